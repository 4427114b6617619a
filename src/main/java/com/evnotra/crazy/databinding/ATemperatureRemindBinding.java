/*
 * Holds typed references to the two reminder switches, their containers and the text views of the
 * a_temperature_remind layout, under a LinearLayout root. Both inflate overloads build the view
 * tree and hand it to bind, which finds each child by id and calls the private constructor only
 * once all eight are present. The public fields are therefore never null. A missing child ends in
 * a NullPointerException that names the first absent id.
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

public final class ATemperatureRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat cbCoerceRemind;

  @NonNull
  public final SwitchCompat cbRemind;

  @NonNull
  public final LinearLayout llCoerceRemind;

  @NonNull
  public final LinearLayout rlTemperatureSelect;

  @NonNull
  public final TextView tvCoerceRemind;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSuggestTime;

  @NonNull
  public final TextView tvTime;

  private ATemperatureRemindBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat cbCoerceRemind, @NonNull SwitchCompat cbRemind,
      @NonNull LinearLayout llCoerceRemind, @NonNull LinearLayout rlTemperatureSelect,
      @NonNull TextView tvCoerceRemind, @NonNull TextView tvContent,
      @NonNull TextView tvSuggestTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbCoerceRemind = cbCoerceRemind;
    this.cbRemind = cbRemind;
    this.llCoerceRemind = llCoerceRemind;
    this.rlTemperatureSelect = rlTemperatureSelect;
    this.tvCoerceRemind = tvCoerceRemind;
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
  public static ATemperatureRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATemperatureRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.a_temperature_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when it throws for a missing child the new view is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ATemperatureRemindBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in this order and stop at the first miss, so with both cb_remind and tv_time
    // absent only cb_remind is reported.
    missingId: {
      id = R.id.cb_coerce_remind;
      // The assignment casts to SwitchCompat, so a view that has this id but a different class
      // throws ClassCastException here instead of failing the null check.
      SwitchCompat cbCoerceRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbCoerceRemind == null) {
        break missingId;
      }

      id = R.id.cb_remind;
      SwitchCompat cbRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbRemind == null) {
        break missingId;
      }

      id = R.id.ll_coerce_remind;
      LinearLayout llCoerceRemind = ViewBindings.findChildViewById(rootView, id);
      if (llCoerceRemind == null) {
        break missingId;
      }

      id = R.id.rl_temperature_select;
      LinearLayout rlTemperatureSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperatureSelect == null) {
        break missingId;
      }

      id = R.id.tv_coerce_remind;
      TextView tvCoerceRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCoerceRemind == null) {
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

      // The root is cast only after all eight children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ATemperatureRemindBinding((LinearLayout) rootView, cbCoerceRemind, cbRemind,
          llCoerceRemind, rlTemperatureSelect, tvCoerceRemind, tvContent, tvSuggestTime, tvTime);
    }
    // getResourceName returns the full "package:id/entry" form, so the message ends in something
    // like ":id/tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
