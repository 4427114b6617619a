/*
 * Holds typed references to every view of the video player layout, so callers avoid repeated
 * lookups. Both inflate overloads build the view tree from R.layout.vp_layout_videoplayer and pass
 * it to bind. bind looks up each required child by ID in a fixed order, then either builds an
 * instance or throws naming the first ID it could not find. Every field is final and is set once
 * by the private constructor, which only bind calls.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.ProgressWheel;

/**
 * vp_layout_videoplayer.xml
 */
public final class VpLayoutVideoplayerBinding implements ViewBinding {
  /**
   * The RelativeLayout that getRoot returns; rlContent refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView curTime;

  @NonNull
  public final FrameLayout flSmall;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final ProgressWheel pwLoading;

  /**
   * bind sets this to the root view itself rather than finding it by ID, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final TextView totalTime;

  private VpLayoutVideoplayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView curTime,
      @NonNull FrameLayout flSmall, @NonNull ImageView ivBig, @NonNull ImageView ivCover,
      @NonNull ImageView ivMute, @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSmall, @NonNull LinearLayout llController,
      @NonNull ProgressWheel pwLoading, @NonNull RelativeLayout rlContent, @NonNull SeekBar seekbar,
      @NonNull SurfaceView surfaceview, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.curTime = curTime;
    this.flSmall = flSmall;
    this.ivBig = ivBig;
    this.ivCover = ivCover;
    this.ivMute = ivMute;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivSmall = ivSmall;
    this.llController = llController;
    this.pwLoading = pwLoading;
    this.rlContent = rlContent;
    this.seekbar = seekbar;
    this.surfaceview = surfaceview;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root view gets no layout parameters from any container and is not
   * attached anywhere.
   */
  @NonNull
  public static VpLayoutVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach set to false, so the parent only supplies layout parameters;
   * the root is added afterwards when attachToParent is true, which needs a non-null parent
   * because addView is called on it.
   */
  @NonNull
  public static VpLayoutVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vp_layout_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants through ViewBindings.findChildViewById. The root
   * is also cast to RelativeLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  public static VpLayoutVideoplayerBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id holds the ID of the
    // latest lookup, so the message names the first absent view: if iv_cover is missing, the three
    // earlier lookups succeed, id stays at R.id.iv_cover, and the message ends with iv_cover's
    // resource name.
    missingId: {
      id = R.id.cur_time;
      TextView curTime = ViewBindings.findChildViewById(rootView, id);
      if (curTime == null) {
        break missingId;
      }

      id = R.id.fl_small;
      FrameLayout flSmall = ViewBindings.findChildViewById(rootView, id);
      if (flSmall == null) {
        break missingId;
      }

      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.pw_loading;
      ProgressWheel pwLoading = ViewBindings.findChildViewById(rootView, id);
      if (pwLoading == null) {
        break missingId;
      }

      // No lookup or null check is needed here, and id is left unchanged by this step.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new VpLayoutVideoplayerBinding((RelativeLayout) rootView, curTime, flSmall, ivBig,
          ivCover, ivMute, ivPause, ivPlay, ivSmall, llController, pwLoading, rlContent, seekbar,
          surfaceview, totalTime);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact layout
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
