/*
 * Holds typed references to the error overlay, close button and video player of a floating
 * live-video layout, found once by ID so callers skip repeated lookups. Unlike the other inflate
 * methods here, inflate adds the layout's views straight into the given parent and then binds
 * against that parent, so the parent itself becomes the root. bind checks each required child in a
 * fixed order and fails on the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.live.view.VideoPlayer;

public final class FloatLiveVideoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clError;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivErrorCover;

  @NonNull
  public final ImageView ivErrorPlay;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final VideoPlayer videoPlayer;

  private FloatLiveVideoViewBinding(@NonNull View rootView, @NonNull ConstraintLayout clError,
      @NonNull ImageButton ibClose, @NonNull ImageView ivErrorCover,
      @NonNull ImageView ivErrorPlay, @NonNull TextView tvErrorInfo,
      @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.clError = clError;
    this.ibClose = ibClose;
    this.ivErrorCover = ivErrorCover;
    this.ivErrorPlay = ivErrorPlay;
    this.tvErrorInfo = tvErrorInfo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLiveVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are added straight into it and bind
    // searches it; without it there would be no root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent when parent is
    // non-null, so no separate addView is needed.
    inflater.inflate(R.layout.float_live_video_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FloatLiveVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first missing view;
    // e.g. if clError and ibClose are found but ivErrorCover is not, the exception names
    // ivErrorCover and the later views are never searched.
    missingId: {
      id = R.id.clError;
      ConstraintLayout clError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivErrorCover;
      ImageView ivErrorCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCover == null) {
        break missingId;
      }

      id = R.id.ivErrorPlay;
      ImageView ivErrorPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPlay == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = (VideoPlayer) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new FloatLiveVideoViewBinding(rootView, clError, ibClose, ivErrorCover,
          ivErrorPlay, tvErrorInfo, videoPlayer);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
