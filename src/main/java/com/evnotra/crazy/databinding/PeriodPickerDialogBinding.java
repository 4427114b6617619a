/*
 * Binds the period picker dialog layout: a ConstraintLayout root holding a WheelView and two
 * TextViews with the ids tvCancel and tvConfirm. Both inflate overloads end in bind. bind resolves
 * each child by id and stops at the first absent one, naming it in the exception. Only when all
 * three are found does it build the holder, whose fields and getRoot simply return those
 * references.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class PeriodPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView npPeriods;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PeriodPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelView npPeriods, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.npPeriods = npPeriods;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is left to addView below. That is
    // why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.period_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodPickerDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.npPeriods;
      WheelView npPeriods = ViewBindings.findChildViewById(rootView, id);
      if (npPeriods == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and otherwise throws ClassCastException rather than the missing-view
      // message.
      return new PeriodPickerDialogBinding((ConstraintLayout) rootView, npPeriods, tvCancel,
          tvConfirm);
    }
    // id still holds the lookup that broke out. For example, a missing tvCancel gives a message
    // ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
