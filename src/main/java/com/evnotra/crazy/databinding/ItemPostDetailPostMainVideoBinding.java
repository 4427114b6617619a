/*
 * Binds a layout whose root is a VideoPlayerView and exposes that view both as getRoot and as
 * videoPlayer. inflate creates the view and optionally attaches it, then bind checks for null and
 * casts; no child lookups run.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.videoplayer.VideoPlayerView;

public final class ItemPostDetailPostMainVideoBinding implements ViewBinding {
  @NonNull
  private final VideoPlayerView rootView;

  /**
   * Same object as rootView; there is no separate child view.
   */
  @NonNull
  public final VideoPlayerView videoPlayer;

  private ItemPostDetailPostMainVideoBinding(@NonNull VideoPlayerView rootView,
      @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public VideoPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailPostMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailPostMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_post_main_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailPostMainVideoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is taken by cast because child lookups would not match the root itself. A root of
    // another type fails with ClassCastException.
    VideoPlayerView videoPlayer = (VideoPlayerView) rootView;

    return new ItemPostDetailPostMainVideoBinding((VideoPlayerView) rootView, videoPlayer);
  }
}
