/*
 * Binds an input layout rooted in a RelativeLayout, exposing one EditText and three TextViews.
 * Both inflate overloads feed the inflated root to bind. bind resolves et_temperature, tv_cancel,
 * tv_config and tv_title in that order and throws at the first one it cannot find. A returned
 * binding therefore always carries all four views, and callers read the entered text from
 * etTemperature and attach handlers to the TextViews through the fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LBscanInitInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvTitle;

  private LBscanInitInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTemperature,
      @NonNull TextView tvCancel, @NonNull TextView tvConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etTemperature = etTemperature;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LBscanInitInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets default layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LBscanInitInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the RelativeLayout root; parent only resolves layout params, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.l_bscan_init_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LBscanInitInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_temperature;
      // The view with this id must be an EditText for the assignment to hold.
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new LBscanInitInputBinding((RelativeLayout) rootView, etTemperature, tvCancel,
          tvConfig, tvTitle);
    }
    // With et_temperature, tv_cancel and tv_config present but tv_title absent, id equals
    // R.id.tv_title and its resource name appears in the message. Only the first missing id is
    // ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
