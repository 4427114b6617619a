/*
 * Binds a LinearLayout-rooted layout holding four EditTexts, each resolved once by bind and kept
 * in a final field. The inflate overloads differ only in whether a parent supplies layout params
 * and receives the root; both finish in bind, which throws on the first missing child.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LPeriodManagerHelpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBloodDaysMax;

  @NonNull
  public final EditText etBloodDaysMin;

  @NonNull
  public final EditText etPeriodMax;

  @NonNull
  public final EditText etPeriodMin;

  private LPeriodManagerHelpSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBloodDaysMax, @NonNull EditText etBloodDaysMin,
      @NonNull EditText etPeriodMax, @NonNull EditText etPeriodMin) {
    this.rootView = rootView;
    this.etBloodDaysMax = etBloodDaysMax;
    this.etBloodDaysMin = etBloodDaysMin;
    this.etPeriodMax = etPeriodMax;
    this.etPeriodMin = etPeriodMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LPeriodManagerHelpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LPeriodManagerHelpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, so bind always gets the layout's own root; parent, if
    // given, only supplies layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.l_period_manager_help_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LPeriodManagerHelpSettingBinding bind(@NonNull View rootView) {
    // Holds the last ID tried so a failed lookup can be named after the break.
    int id;
    missingId: {
      // Checked in field order; if etBloodDaysMax and etBloodDaysMin exist but etPeriodMax does
      // not, the lookup stops there, id stays R.id.etPeriodMax, and etPeriodMin is never searched.
      id = R.id.etBloodDaysMax;
      EditText etBloodDaysMax = ViewBindings.findChildViewById(rootView, id);
      if (etBloodDaysMax == null) {
        break missingId;
      }

      id = R.id.etBloodDaysMin;
      EditText etBloodDaysMin = ViewBindings.findChildViewById(rootView, id);
      if (etBloodDaysMin == null) {
        break missingId;
      }

      id = R.id.etPeriodMax;
      EditText etPeriodMax = ViewBindings.findChildViewById(rootView, id);
      if (etPeriodMax == null) {
        break missingId;
      }

      id = R.id.etPeriodMin;
      EditText etPeriodMin = ViewBindings.findChildViewById(rootView, id);
      if (etPeriodMin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise a ClassCastException is
      // thrown here.
      return new LPeriodManagerHelpSettingBinding((LinearLayout) rootView, etBloodDaysMax,
          etBloodDaysMin, etPeriodMax, etPeriodMin);
    }
    // Reached only by a break; the resource name makes the NullPointerException message readable
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
