/*
 * Bundles a calendar month item layout, whose root is a LinearLayout, with typed references to its
 * week bar, month calendar and date text, so callers skip repeated id lookups. inflate builds the
 * view tree and passes its root to bind; bind can also be called alone on an already inflated
 * view, and it fails fast if any required child is absent.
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
import com.evnotra.crazy.views.initcalendar.MonthCalendar;
import com.necer.view.WeekBar;

public final class CalendarMonthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WeekBar floMeWeekBar;

  @NonNull
  public final MonthCalendar mcMonth;

  @NonNull
  public final TextView tvDate;

  private CalendarMonthItemBinding(@NonNull LinearLayout rootView, @NonNull WeekBar floMeWeekBar,
      @NonNull MonthCalendar mcMonth, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.floMeWeekBar = floMeWeekBar;
    this.mcMonth = mcMonth;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent only supplies layout params here,
    // and the root is added by hand below so that bind receives the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.calendar_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floMeWeekBar;
      WeekBar floMeWeekBar = ViewBindings.findChildViewById(rootView, id);
      if (floMeWeekBar == null) {
        break missingId;
      }

      id = R.id.mcMonth;
      MonthCalendar mcMonth = ViewBindings.findChildViewById(rootView, id);
      if (mcMonth == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CalendarMonthItemBinding((LinearLayout) rootView, floMeWeekBar, mcMonth, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
