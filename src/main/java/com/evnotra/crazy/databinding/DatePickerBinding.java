/*
 * Binds the date_picker layout, a LinearLayout holding three NumberPicker children for day, month
 * and year, each exposed as a public field. inflate builds the view tree and passes its root to
 * bind. bind looks the pickers up by id and builds the binding only when all three are present;
 * otherwise it throws.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class DatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker dateDay;

  @NonNull
  public final NumberPicker dateMonth;

  @NonNull
  public final NumberPicker dateYear;

  private DatePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker dateDay,
      @NonNull NumberPicker dateMonth, @NonNull NumberPicker dateYear) {
    this.rootView = rootView;
    this.dateDay = dateDay;
    this.dateMonth = dateMonth;
    this.dateYear = dateYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent afterwards, and only
    // when attachToParent is set, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run day, month, year. The labelled block lets any miss jump straight to the error
    // path, with id still holding the resource that failed.
    missingId: {
      id = R.id.date_day;
      NumberPicker dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_month;
      NumberPicker dateMonth = ViewBindings.findChildViewById(rootView, id);
      if (dateMonth == null) {
        break missingId;
      }

      id = R.id.date_year;
      NumberPicker dateYear = ViewBindings.findChildViewById(rootView, id);
      if (dateYear == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type raises
      // ClassCastException here rather than the missing-view error.
      return new DatePickerBinding((LinearLayout) rootView, dateDay, dateMonth, dateYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
