/*
 * Binds the dialog_datetime layout: a RelativeLayout root holding a DatePicker, a TimePicker and
 * three TextViews. It follows the same path as the date-only dialog binding, with one more
 * required view. inflate builds the tree, bind resolves the five IDs in order, and the private
 * constructor stores them. Any missing ID makes bind throw, naming the first one not found.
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
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.views.picker.TimePicker;

public final class DialogDatetimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DatePicker myDatepicker;

  @NonNull
  public final TimePicker myTimepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only once all five views have been found.
   */
  private DialogDatetimeBinding(@NonNull RelativeLayout rootView,
      @NonNull DatePicker myDatepicker, @NonNull TimePicker myTimepicker,
      @NonNull TextView tvCancel, @NonNull TextView tvConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.myDatepicker = myDatepicker;
    this.myTimepicker = myTimepicker;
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
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and the explicit addView does the attaching, so passing true
    // with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatetimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, and the first null result breaks out. That leaves id
    // on the missing view, e.g. R.id.my_timepicker when only the time picker is absent.
    missingId: {
      id = R.id.my_datepicker;
      DatePicker myDatepicker = ViewBindings.findChildViewById(rootView, id);
      if (myDatepicker == null) {
        break missingId;
      }

      id = R.id.my_timepicker;
      TimePicker myTimepicker = ViewBindings.findChildViewById(rootView, id);
      if (myTimepicker == null) {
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

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new DialogDatetimeBinding((RelativeLayout) rootView, myDatepicker, myTimepicker,
          tvCancel, tvConfig, tvTitle);
    }
    // Reached only via a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
