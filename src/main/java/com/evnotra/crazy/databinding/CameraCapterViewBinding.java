/*
 * Gives typed access to the seven views of the camera_capter_view layout: two images, one text
 * view and four plain views. As with the calendar bindings, inflate adds the layout's views into
 * the caller's parent, and that parent is both searched by bind and returned by getRoot. bind
 * fetches the views in field order and either builds the full binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CameraCapterViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAnimate;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvUnLevel;

  /**
   * Typed only as View, so the binding offers no widget-specific methods for this or the other
   * three cover views; the lookup accepts any view type under these ids.
   */
  @NonNull
  public final View vBottomCover;

  @NonNull
  public final View vEndCover;

  @NonNull
  public final View vStartCover;

  @NonNull
  public final View vTopCover;

  private CameraCapterViewBinding(@NonNull View rootView, @NonNull ImageView ivAnimate,
      @NonNull ImageView ivCenter, @NonNull TextView tvUnLevel, @NonNull View vBottomCover,
      @NonNull View vEndCover, @NonNull View vStartCover, @NonNull View vTopCover) {
    this.rootView = rootView;
    this.ivAnimate = ivAnimate;
    this.ivCenter = ivCenter;
    this.tvUnLevel = tvUnLevel;
    this.vBottomCover = vBottomCover;
    this.vEndCover = vEndCover;
    this.vStartCover = vStartCover;
    this.vTopCover = vTopCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" because the views need a container to be attached to
    // and to be searched in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.camera_capter_view, parent);
    // Binding the parent rather than an inflated child lets the lookups reach the views that were
    // just added to it.
    return bind(parent);
  }

  @NonNull
  public static CameraCapterViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If, say, v_start_cover is absent, the first five lookups succeed, the block is left at the
    // sixth check, and the exception names v_start_cover; the views found so far are not kept.
    missingId: {
      id = R.id.iv_animate;
      ImageView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tv_un_level;
      TextView tvUnLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLevel == null) {
        break missingId;
      }

      id = R.id.v_bottom_cover;
      View vBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (vBottomCover == null) {
        break missingId;
      }

      id = R.id.v_end_cover;
      View vEndCover = ViewBindings.findChildViewById(rootView, id);
      if (vEndCover == null) {
        break missingId;
      }

      id = R.id.v_start_cover;
      View vStartCover = ViewBindings.findChildViewById(rootView, id);
      if (vStartCover == null) {
        break missingId;
      }

      id = R.id.v_top_cover;
      View vTopCover = ViewBindings.findChildViewById(rootView, id);
      if (vTopCover == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what lets every field carry
      // @NonNull.
      return new CameraCapterViewBinding(rootView, ivAnimate, ivCenter, tvUnLevel, vBottomCover,
          vEndCover, vStartCover, vTopCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
