/*
 * Builds a typed holder for the a_bscan_remind layout: the LinearLayout root and five required
 * child views. The inflate overloads create the views and hand the root to bind. bind looks up
 * each id in order and either builds the holder through the private constructor or throws, naming
 * the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ABscanRemindBinding implements ViewBinding {
  /**
   * Private, and returned unchanged by getRoot. Its type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat cbRemind;

  @NonNull
  public final LinearLayout rlTemperatureSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSuggestTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only through bind, after every view has passed its null check.
   */
  private ABscanRemindBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat cbRemind,
      @NonNull LinearLayout rlTemperatureSelect, @NonNull TextView tvContent,
      @NonNull TextView tvSuggestTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbRemind = cbRemind;
    this.rlTemperatureSelect = rlTemperatureSelect;
    this.tvContent = tvContent;
    this.tvSuggestTime = tvSuggestTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABscanRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABscanRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself. The parent only supplies layout
    // params, and attaching is done just below.
    View root = inflater.inflate(R.layout.a_bscan_remind, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers must supply a parent in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABscanRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. If cb_remind and tv_time are both
      // absent, the exception names cb_remind.
      id = R.id.cb_remind;
      SwitchCompat cbRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbRemind == null) {
        break missingId;
      }

      id = R.id.rl_temperature_select;
      // Assigned to LinearLayout, so a different container class under rl_temperature_select
      // throws ClassCastException here instead of being reported as missing.
      LinearLayout rlTemperatureSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperatureSelect == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_suggest_time;
      TextView tvSuggestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and fails if the root is not a
      // LinearLayout.
      return new ABscanRemindBinding((LinearLayout) rootView, cbRemind, rlTemperatureSelect,
          tvContent, tvSuggestTime, tvTime);
    }
    // Reached only through a break, so id holds the missing view's id, which getResourceName turns
    // into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
