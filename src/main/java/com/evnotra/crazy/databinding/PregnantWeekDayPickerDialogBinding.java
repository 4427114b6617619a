/*
 * Binds the picker dialog layout to typed references: a RelativeLayout root, two NumberPicker
 * views and three TextView views. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child by id and builds the instance only when all five are found, so every public field
 * is non-null once an instance exists.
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

/**
 * Instances are immutable, and bind is the only caller of the private constructor.
 */
public final class PregnantWeekDayPickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker pickerEnd;

  @NonNull
  public final NumberPicker pickerStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvTitle;

  private PregnantWeekDayPickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker pickerEnd, @NonNull NumberPicker pickerStart,
      @NonNull TextView tvCancel, @NonNull TextView tvConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pickerEnd = pickerEnd;
    this.pickerStart = pickerStart;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not turned into layout params and
   * the view stays detached.
   */
  @NonNull
  public static PregnantWeekDayPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards, so parent only supplies
   * layout params unless attachToParent is true; in that case a null parent makes addView throw.
   */
  @NonNull
  public static PregnantWeekDayPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pregnant_week_day_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first missing view, whose resource name goes into
   * the exception message. rootView must be a RelativeLayout, or the cast on return throws
   * ClassCastException.
   */
  @NonNull
  public static PregnantWeekDayPickerDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.pickerEnd;
      NumberPicker pickerEnd = ViewBindings.findChildViewById(rootView, id);
      if (pickerEnd == null) {
        break missingId;
      }

      id = R.id.pickerStart;
      NumberPicker pickerStart = ViewBindings.findChildViewById(rootView, id);
      if (pickerStart == null) {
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

      return new PregnantWeekDayPickerDialogBinding((RelativeLayout) rootView, pickerEnd,
          pickerStart, tvCancel, tvConfig, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
