/*
 * Gives typed access to the four required child views of the temperature_analysis_dialog layout,
 * whose root is a LinearLayout. The one-argument inflate delegates to the three-argument form with
 * no parent. That form inflates without attaching, adds the root to the parent itself only when
 * asked, and then calls bind. bind looks up each child by id and either constructs the binding or
 * throws with the name of the first missing view.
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
import com.evnotra.lib.utilandview.view.HtmlTextView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

import pl.droidsonroids.gif.GifImageView;

public final class TemperatureAnalysisDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView ivDuck;

  @NonNull
  public final BZRoundTextView tvOk;

  @NonNull
  public final HtmlTextView tvRecordDays;

  @NonNull
  public final TextView tvRecordTip;

  private TemperatureAnalysisDialogBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView ivDuck, @NonNull BZRoundTextView tvOk,
      @NonNull HtmlTextView tvRecordDays, @NonNull TextView tvRecordTip) {
    this.rootView = rootView;
    this.ivDuck = ivDuck;
    this.tvOk = tvOk;
    this.tvRecordDays = tvRecordDays;
    this.tvRecordTip = tvRecordTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemperatureAnalysisDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemperatureAnalysisDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root can take layout params from the
    // parent without being added yet. Adding is done explicitly below.
    View root = inflater.inflate(R.layout.temperature_analysis_dialog, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here. A null parent is fine when attachToParent is false but
      // throws NullPointerException when it is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemperatureAnalysisDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below, with id still set to the view that
    // was missing.
    missingId: {
      id = R.id.ivDuck;
      GifImageView ivDuck = ViewBindings.findChildViewById(rootView, id);
      if (ivDuck == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BZRoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRecordDays;
      HtmlTextView tvRecordDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDays == null) {
        break missingId;
      }

      id = R.id.tvRecordTip;
      TextView tvRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a wrong root type.
      return new TemperatureAnalysisDialogBinding((LinearLayout) rootView, ivDuck, tvOk,
          tvRecordDays, tvRecordTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
