/*
 * Binds the l_help_video_footer layout, which is added straight into a caller's parent instead of
 * forming its own root. inflate requires a non-null parent, attaches the layout's views to it, and
 * then binds that parent. bind looks up ivPlayVideo and then llPlayVideo by id, and the parent
 * becomes the root returned by getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LHelpVideoFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LinearLayout llPlayVideo;

  private LHelpVideoFooterBinding(@NonNull View rootView, @NonNull ImageView ivPlayVideo,
      @NonNull LinearLayout llPlayVideo) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.llPlayVideo = llPlayVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached overload exists because the layout's views must be added to an existing parent.
   */
  @NonNull
  public static LHelpVideoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views are children of parent, and
    // parent is what bind searches.
    inflater.inflate(R.layout.l_help_video_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static LHelpVideoFooterBinding bind(@NonNull View rootView) {
    // If iv_play_video is missing, the break happens before ll_play_video is searched, and the
    // message names iv_play_video.
    int id;
    missingId: {
      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ll_play_video;
      LinearLayout llPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPlayVideo == null) {
        break missingId;
      }

      // rootView stays typed as View, so bind accepts any view class as root, unlike bindings
      // whose root is cast.
      return new LHelpVideoFooterBinding(rootView, ivPlayVideo, llPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
