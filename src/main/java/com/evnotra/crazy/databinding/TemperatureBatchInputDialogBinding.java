/*
 * Gives typed access to the seven required child views of the temperature_batch_input_dialog
 * layout, rooted at a LinearLayout. The inflate overloads follow one path: inflate the layout
 * without attaching it, optionally add it to a parent, then hand the root to bind. bind resolves
 * each id in declaration order and constructs the binding only when every view exists. The first
 * absent id ends the search and is reported by resource name in a NullPointerException. All fields
 * are final and assigned once.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.InputTemperatureEditText;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class TemperatureBatchInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BZRoundConstraintLayout cstContent;

  @NonNull
  public final InputTemperatureEditText etInput;

  @NonNull
  public final BZRoundTextView tvChangeUnit;

  @NonNull
  public final BZRoundTextView tvComplete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvValidTip;

  private TemperatureBatchInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull BZRoundConstraintLayout cstContent,
      @NonNull InputTemperatureEditText etInput, @NonNull BZRoundTextView tvChangeUnit,
      @NonNull BZRoundTextView tvComplete, @NonNull TextView tvDate,
      @NonNull TextView tvValidTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cstContent = cstContent;
    this.etInput = etInput;
    this.tvChangeUnit = tvChangeUnit;
    this.tvComplete = tvComplete;
    this.tvDate = tvDate;
    this.tvValidTip = tvValidTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureBatchInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent. In this case the root's own layout attributes are not
    // resolved against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureBatchInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, whatever attachToParent says. Attachment is handled separately
    // so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.temperature_batch_input_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureBatchInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. If both etInput and tvDate are missing, the error names
    // etInput, because it is checked third while tvDate is checked sixth.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cstContent;
      BZRoundConstraintLayout cstContent = ViewBindings.findChildViewById(rootView, id);
      if (cstContent == null) {
        break missingId;
      }

      id = R.id.etInput;
      InputTemperatureEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvChangeUnit;
      BZRoundTextView tvChangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUnit == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      BZRoundTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvValidTip;
      TextView tvValidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTip == null) {
        break missingId;
      }

      // The cast to LinearLayout is valid only when the layout's root really is a LinearLayout.
      // Any other root throws ClassCastException here, after all seven children have been found.
      return new TemperatureBatchInputDialogBinding((LinearLayout) rootView, btnConfirm, cstContent,
          etInput, tvChangeUnit, tvComplete, tvDate, tvValidTip);
    }
    // This line is reached only through a break, so id is the first required view that
    // findChildViewById could not find below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
