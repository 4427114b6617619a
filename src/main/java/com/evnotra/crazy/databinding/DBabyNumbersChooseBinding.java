/*
 * Wraps an inflated d_baby_numbers_choose layout, whose root is a RelativeLayout, in an object
 * with final references to one NumberPicker and three text views. The inflate overloads create the
 * view tree and pass it to bind. bind finds the four children by id in order, and throws on the
 * first one that is absent. The fields are fixed after construction, and the binding holds no
 * other state.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class DBabyNumbersChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as NumberPicker, so the view bound at my_datepicker must be a NumberPicker or the
   * cast in bind fails.
   */
  @NonNull
  public final NumberPicker myDatepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so each instance is built by bind with all four children found.
   */
  private DBabyNumbersChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker myDatepicker, @NonNull TextView tvCancel, @NonNull TextView tvConfig,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.myDatepicker = myDatepicker;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DBabyNumbersChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which is the only case where a null parent is
    // allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DBabyNumbersChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added separately, and a null parent with
    // attachToParent true throws NullPointerException at the add.
    View root = inflater.inflate(R.layout.d_baby_numbers_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DBabyNumbersChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it at the first missing view; with
    // tv_config missing, the error names tv_config and tv_title is never searched.
    missingId: {
      id = R.id.my_datepicker;
      NumberPicker myDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (myDatepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so any other root type throws ClassCastException
      // after all children were found.
      return new DBabyNumbersChooseBinding((RelativeLayout) rootView, myDatepicker, tvCancel,
          tvConfig, tvTitle);
    }
    // Resolves the failed id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
