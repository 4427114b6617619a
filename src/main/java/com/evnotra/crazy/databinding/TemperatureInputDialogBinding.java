/*
 * Gives typed access to the twelve required child views of the temperature_input_dialog layout,
 * whose root is a LinearLayout. The one-argument inflate forwards to the three-argument form with
 * no parent. That form inflates the tree unattached, optionally adds it to a parent, and then
 * calls bind. bind resolves the twelve ids one after another and constructs the binding only when
 * all are present. The first id that fails is reported by resource name in a NullPointerException.
 * The public final fields are then read directly by callers, and getRoot supplies the top view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.InputTemperatureEditText;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class TemperatureInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BZRoundConstraintLayout cstContent;

  @NonNull
  public final InputTemperatureEditText etInput;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final BZRoundLinearLayout llToTemperatureAnalyser;

  @NonNull
  public final BZRoundTextView tvChangeUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvToTemperatureAnalyser;

  @NonNull
  public final TextView tvValidTip;

  /**
   * Private, so bind is the only way to obtain an instance. This guarantees that every field was
   * found before assignment.
   */
  private TemperatureInputDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull BZRoundConstraintLayout cstContent, @NonNull InputTemperatureEditText etInput,
      @NonNull ImageView ivAd, @NonNull ImageView ivClose, @NonNull LinearLayout llTip,
      @NonNull BZRoundLinearLayout llToTemperatureAnalyser, @NonNull BZRoundTextView tvChangeUnit,
      @NonNull TextView tvDate, @NonNull TextView tvRecord,
      @NonNull TextView tvToTemperatureAnalyser, @NonNull TextView tvValidTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cstContent = cstContent;
    this.etInput = etInput;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.llTip = llTip;
    this.llToTemperatureAnalyser = llToTemperatureAnalyser;
    this.tvChangeUnit = tvChangeUnit;
    this.tvDate = tvDate;
    this.tvRecord = tvRecord;
    this.tvToTemperatureAnalyser = tvToTemperatureAnalyser;
    this.tvValidTip = tvValidTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot itself, for instance as a
    // dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself. This keeps the inflated root as the view
    // passed to bind, whatever the flag says.
    View root = inflater.inflate(R.layout.temperature_input_dialog, parent, false);
    if (attachToParent) {
      // Runs only when the caller asks for attachment. A null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureInputDialogBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that the catch-all throw below knows which view was
    // missing.
    int id;
    // Twelve lookups run in declaration order, and the block exits at the first null. If ivAd and
    // tvValidTip are both absent, ivAd is reported, as it is checked fourth and tvValidTip
    // twelfth. Views later in the order are not looked up at all.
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

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.llToTemperatureAnalyser;
      BZRoundLinearLayout llToTemperatureAnalyser = ViewBindings.findChildViewById(rootView, id);
      if (llToTemperatureAnalyser == null) {
        break missingId;
      }

      id = R.id.tvChangeUnit;
      BZRoundTextView tvChangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUnit == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvToTemperatureAnalyser;
      TextView tvToTemperatureAnalyser = ViewBindings.findChildViewById(rootView, id);
      if (tvToTemperatureAnalyser == null) {
        break missingId;
      }

      id = R.id.tvValidTip;
      TextView tvValidTip = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTip == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The cast then needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new TemperatureInputDialogBinding((LinearLayout) rootView, btnConfirm, cstContent,
          etInput, ivAd, ivClose, llTip, llToTemperatureAnalyser, tvChangeUnit, tvDate, tvRecord,
          tvToTemperatureAnalyser, tvValidTip);
    }
    // Only reachable through a break, so id is the first required view the search below the root
    // did not find. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
