/*
 * Wraps the l_sync_thermometer_data_header layout, whose root is a LinearLayout; no child views
 * are bound, so the binding exposes only that root. Inflation creates the root detached, adds it
 * to a parent only when asked, and passes it to bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class LSyncThermometerDataHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LSyncThermometerDataHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LSyncThermometerDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LSyncThermometerDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_sync_thermometer_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LSyncThermometerDataHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only test of the argument. A null root fails here,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new LSyncThermometerDataHeaderBinding((LinearLayout) rootView);
  }
}
