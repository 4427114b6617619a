/*
 * Binds the d_weight_input layout to eight typed final fields under a RelativeLayout root: a
 * Button, an EditText, two LinearLayouts and four TextViews. The inflate overloads create the tree
 * and delegate to bind. bind resolves each ID below the root in declaration order and builds the
 * binding only when all eight resolve. Field names mirror the layout IDs, for example
 * et_temperature becomes etTemperature.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DWeightInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeUnit;

  @NonNull
  public final EditText etTemperature;

  /**
   * Exposed as a LinearLayout container, so callers can reach its children or change its
   * visibility without another lookup.
   */
  @NonNull
  public final LinearLayout inputL;

  /**
   * Also typed as a LinearLayout; code that treats it as a clickable widget only gets LinearLayout
   * methods.
   */
  @NonNull
  public final LinearLayout loginTwoButton;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  private DWeightInputBinding(@NonNull RelativeLayout rootView, @NonNull Button changeUnit,
      @NonNull EditText etTemperature, @NonNull LinearLayout inputL,
      @NonNull LinearLayout loginTwoButton, @NonNull TextView tvCancel, @NonNull TextView tvConfig,
      @NonNull TextView tvRecord, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.changeUnit = changeUnit;
    this.etTemperature = etTemperature;
    this.inputL = inputL;
    this.loginTwoButton = loginTwoButton;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DWeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DWeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent; the
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.d_weight_input, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DWeightInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each missing view breaks out here with id set to its ID. For example, if input_l is absent,
    // change_unit and et_temperature are found first and the error names input_l.
    missingId: {
      id = R.id.change_unit;
      Button changeUnit = ViewBindings.findChildViewById(rootView, id);
      if (changeUnit == null) {
        break missingId;
      }

      id = R.id.et_temperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.input_l;
      LinearLayout inputL = ViewBindings.findChildViewById(rootView, id);
      if (inputL == null) {
        break missingId;
      }

      id = R.id.login_two_button;
      LinearLayout loginTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (loginTwoButton == null) {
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

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new DWeightInputBinding((RelativeLayout) rootView, changeUnit, etTemperature, inputL,
          loginTwoButton, tvCancel, tvConfig, tvRecord, tvTitle);
    }
    // Converts the failing ID to its resource name; the NullPointerException carries that name in
    // its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
