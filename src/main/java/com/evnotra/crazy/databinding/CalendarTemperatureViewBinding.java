/*
 * Wraps the calendar_temperature_view layout, whose only bound view is the tvAddTemp text view.
 * inflate attaches the layout into the given parent and binds against that parent, which becomes
 * the root, and bind throws a NullPointerException naming tv_add_temp if that view is not found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CalendarTemperatureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAddTemp;

  private CalendarTemperatureViewBinding(@NonNull View rootView, @NonNull TextView tvAddTemp) {
    this.rootView = rootView;
    this.tvAddTemp = tvAddTemp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarTemperatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so each call adds another copy of the layout, while bind returns
    // whichever tv_add_temp it finds first among the parent's children.
    inflater.inflate(R.layout.calendar_temperature_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarTemperatureViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_add_temp;
      TextView tvAddTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTemp == null) {
        break missingId;
      }

      return new CalendarTemperatureViewBinding(rootView, tvAddTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
