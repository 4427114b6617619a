/*
 * Wraps an inflated custom_picker layout, whose root is a LinearLayout, in an object with final
 * references to three NumberPicker views and three text views. The inflate overloads build the
 * view tree and pass it to bind. bind looks up the six children by id in a fixed order and builds
 * the instance only if all of them are present. The binding sets no picker ranges or values, so
 * callers configure the pickers through these fields after binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class CustomPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerLeft;

  @NonNull
  public final NumberPicker pickerMiddle;

  @NonNull
  public final NumberPicker pickerRight;

  @NonNull
  public final TextView tvMid1;

  @NonNull
  public final TextView tvMid2;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind after all six references have been checked.
   */
  private CustomPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker pickerLeft,
      @NonNull NumberPicker pickerMiddle, @NonNull NumberPicker pickerRight,
      @NonNull TextView tvMid1, @NonNull TextView tvMid2, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.pickerLeft = pickerLeft;
    this.pickerMiddle = pickerMiddle;
    this.pickerRight = pickerRight;
    this.tvMid1 = tvMid1;
    this.tvMid2 = tvMid2;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; any parent-dependent layout parameters are left
    // out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is a separate step, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.custom_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: if picker_middle is absent, id is R.id.picker_middle when
    // the break happens, and picker_right and the text views are never searched.
    missingId: {
      id = R.id.picker_left;
      // The result is cast to NumberPicker on assignment, so a view of another class at
      // picker_left throws ClassCastException rather than being reported as missing.
      NumberPicker pickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (pickerLeft == null) {
        break missingId;
      }

      id = R.id.picker_middle;
      NumberPicker pickerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (pickerMiddle == null) {
        break missingId;
      }

      id = R.id.picker_right;
      NumberPicker pickerRight = ViewBindings.findChildViewById(rootView, id);
      if (pickerRight == null) {
        break missingId;
      }

      id = R.id.tv_mid_1;
      TextView tvMid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMid1 == null) {
        break missingId;
      }

      id = R.id.tv_mid_2;
      TextView tvMid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMid2 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if the tree has a different
      // root type.
      return new CustomPickerBinding((LinearLayout) rootView, pickerLeft, pickerMiddle, pickerRight,
          tvMid1, tvMid2, tvUnit);
    }
    // id holds the id of the failed lookup, which is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
