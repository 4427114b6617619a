/*
 * Holds typed references to the dialog_ovulation_select_period layout: a LinearLayout root, a
 * NumberPicker from the shared view library and two TextViews. The inflate overloads build the
 * tree and defer to bind, which requires all three children and throws, naming the first one
 * absent, if any is missing.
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

public final class DialogOvulationSelectPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  private DialogOvulationSelectPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker picker, @NonNull TextView tvCancel, @NonNull TextView tvConfig) {
    this.rootView = rootView;
    this.picker = picker;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOvulationSelectPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOvulationSelectPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only shapes the root's layout parameters, and
    // attachToParent true needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_ovulation_select_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOvulationSelectPeriodBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run picker, tv_cancel, tv_config. If picker is found but tv_cancel is not, id is
    // R.id.tv_cancel at the break, tv_config is never searched, and the message names tv_cancel.
    missingId: {
      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogOvulationSelectPeriodBinding((LinearLayout) rootView, picker, tvCancel,
          tvConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
