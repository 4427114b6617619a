package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * Binding for the merge layout ovulation_indicator_view: the LH scale (marks and labels per value), its seek bar and the indicator; the root is the given parent.
 */
public final class OvulationIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivIndicatorColor;

  @NonNull
  public final ImageView ivLh0;

  @NonNull
  public final ImageView ivLh5;

  @NonNull
  public final ImageView ivLh10;

  @NonNull
  public final ImageView ivLh15;

  @NonNull
  public final ImageView ivLh20;

  @NonNull
  public final ImageView ivLh25;

  @NonNull
  public final ImageView ivLh30;

  @NonNull
  public final ImageView ivLh40;

  @NonNull
  public final ImageView ivLh55;

  @NonNull
  public final ImageView ivLh75;

  @NonNull
  public final SeekBar sbLh;

  @NonNull
  public final TextView tvLh0;

  @NonNull
  public final TextView tvLh5;

  @NonNull
  public final TextView tvLh10;

  @NonNull
  public final TextView tvLh15;

  @NonNull
  public final TextView tvLh20;

  @NonNull
  public final TextView tvLh25;

  @NonNull
  public final TextView tvLh30;

  @NonNull
  public final TextView tvLh40;

  @NonNull
  public final TextView tvLh55;

  @NonNull
  public final TextView tvLh75;

  private OvulationIndicatorViewBinding(@NonNull View rootView, @NonNull ImageView ivIndicator, @NonNull ImageView ivIndicatorColor, @NonNull ImageView ivLh0, @NonNull ImageView ivLh5, @NonNull ImageView ivLh10, @NonNull ImageView ivLh15, @NonNull ImageView ivLh20, @NonNull ImageView ivLh25, @NonNull ImageView ivLh30, @NonNull ImageView ivLh40, @NonNull ImageView ivLh55, @NonNull ImageView ivLh75, @NonNull SeekBar sbLh, @NonNull TextView tvLh0, @NonNull TextView tvLh5, @NonNull TextView tvLh10, @NonNull TextView tvLh15, @NonNull TextView tvLh20, @NonNull TextView tvLh25, @NonNull TextView tvLh30, @NonNull TextView tvLh40, @NonNull TextView tvLh55, @NonNull TextView tvLh75) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivIndicatorColor = ivIndicatorColor;
    this.ivLh0 = ivLh0;
    this.ivLh5 = ivLh5;
    this.ivLh10 = ivLh10;
    this.ivLh15 = ivLh15;
    this.ivLh20 = ivLh20;
    this.ivLh25 = ivLh25;
    this.ivLh30 = ivLh30;
    this.ivLh40 = ivLh40;
    this.ivLh55 = ivLh55;
    this.ivLh75 = ivLh75;
    this.sbLh = sbLh;
    this.tvLh0 = tvLh0;
    this.tvLh5 = tvLh5;
    this.tvLh10 = tvLh10;
    this.tvLh15 = tvLh15;
    this.tvLh20 = tvLh20;
    this.tvLh25 = tvLh25;
    this.tvLh30 = tvLh30;
    this.tvLh40 = tvLh40;
    this.tvLh55 = tvLh55;
    this.tvLh75 = tvLh75;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationIndicatorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A merge layout: its children are added straight to parent, which becomes the root.
    inflater.inflate(R.layout.ovulation_indicator_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OvulationIndicatorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_indicator_color;
      ImageView ivIndicatorColor = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorColor == null) {
        break missingId;
      }

      id = R.id.iv_lh0;
      ImageView ivLh0 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh0 == null) {
        break missingId;
      }

      id = R.id.iv_lh5;
      ImageView ivLh5 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh5 == null) {
        break missingId;
      }

      id = R.id.iv_lh10;
      ImageView ivLh10 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh10 == null) {
        break missingId;
      }

      id = R.id.iv_lh15;
      ImageView ivLh15 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh15 == null) {
        break missingId;
      }

      id = R.id.iv_lh20;
      ImageView ivLh20 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh20 == null) {
        break missingId;
      }

      id = R.id.iv_lh25;
      ImageView ivLh25 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh25 == null) {
        break missingId;
      }

      id = R.id.iv_lh30;
      ImageView ivLh30 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh30 == null) {
        break missingId;
      }

      id = R.id.iv_lh40;
      ImageView ivLh40 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh40 == null) {
        break missingId;
      }

      id = R.id.iv_lh55;
      ImageView ivLh55 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh55 == null) {
        break missingId;
      }

      id = R.id.iv_lh75;
      ImageView ivLh75 = ViewBindings.findChildViewById(rootView, id);
      if (ivLh75 == null) {
        break missingId;
      }

      id = R.id.sb_lh;
      SeekBar sbLh = ViewBindings.findChildViewById(rootView, id);
      if (sbLh == null) {
        break missingId;
      }

      id = R.id.tv_lh0;
      TextView tvLh0 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh0 == null) {
        break missingId;
      }

      id = R.id.tv_lh5;
      TextView tvLh5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh5 == null) {
        break missingId;
      }

      id = R.id.tv_lh10;
      TextView tvLh10 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh10 == null) {
        break missingId;
      }

      id = R.id.tv_lh15;
      TextView tvLh15 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh15 == null) {
        break missingId;
      }

      id = R.id.tv_lh20;
      TextView tvLh20 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh20 == null) {
        break missingId;
      }

      id = R.id.tv_lh25;
      TextView tvLh25 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh25 == null) {
        break missingId;
      }

      id = R.id.tv_lh30;
      TextView tvLh30 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh30 == null) {
        break missingId;
      }

      id = R.id.tv_lh40;
      TextView tvLh40 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh40 == null) {
        break missingId;
      }

      id = R.id.tv_lh55;
      TextView tvLh55 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh55 == null) {
        break missingId;
      }

      id = R.id.tv_lh75;
      TextView tvLh75 = ViewBindings.findChildViewById(rootView, id);
      if (tvLh75 == null) {
        break missingId;
      }

      return new OvulationIndicatorViewBinding(rootView, ivIndicator, ivIndicatorColor, ivLh0, ivLh5, ivLh10, ivLh15, ivLh20, ivLh25, ivLh30, ivLh40, ivLh55, ivLh75, sbLh, tvLh0, tvLh5, tvLh10, tvLh15, tvLh20, tvLh25, tvLh30, tvLh40, tvLh55, tvLh75);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
