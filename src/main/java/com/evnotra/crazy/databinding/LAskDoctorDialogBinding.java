/*
 * Binds the l_ask_doctor_dialog layout: a LinearLayout root with two TextViews found by id.
 * inflate builds the tree and bind checks tv_ask_expert, then tv_ask_sister, throwing with the
 * name of the first one missing. No binding is returned unless both text views exist.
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

public final class LAskDoctorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llTop is the root view itself, so llTop and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvAskExpert;

  @NonNull
  public final TextView tvAskSister;

  private LAskDoctorDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView tvAskExpert, @NonNull TextView tvAskSister) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvAskExpert = tvAskExpert;
    this.tvAskSister = tvAskSister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LAskDoctorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LAskDoctorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. It is attached through addView only when asked, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.l_ask_doctor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LAskDoctorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This step has no id lookup, so it cannot take the missingId path. A root of the wrong type
      // throws ClassCastException here instead.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.tv_ask_expert;
      TextView tvAskExpert = ViewBindings.findChildViewById(rootView, id);
      if (tvAskExpert == null) {
        break missingId;
      }

      // Reached only after tv_ask_expert was found. If this lookup fails, id names tv_ask_sister
      // in the exception.
      id = R.id.tv_ask_sister;
      TextView tvAskSister = ViewBindings.findChildViewById(rootView, id);
      if (tvAskSister == null) {
        break missingId;
      }

      return new LAskDoctorDialogBinding((LinearLayout) rootView, llTop, tvAskExpert, tvAskSister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
