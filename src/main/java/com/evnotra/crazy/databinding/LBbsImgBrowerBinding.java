/*
 * Binds a layout rooted in a FrameLayout that holds a GestureImageView and a ProgressBar. inflate
 * builds the tree and hands it to bind, which resolves the GestureImageView, then the ProgressBar,
 * and builds the binding only when both exist. Callers reach the image and the progress bar
 * through the giImg and pb1 fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.polites.android.GestureImageView;

public final class LBbsImgBrowerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GestureImageView giImg;

  @NonNull
  public final ProgressBar pb1;

  private LBbsImgBrowerBinding(@NonNull FrameLayout rootView, @NonNull GestureImageView giImg,
      @NonNull ProgressBar pb1) {
    this.rootView = rootView;
    this.giImg = giImg;
    this.pb1 = pb1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LBbsImgBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LBbsImgBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the FrameLayout root is returned; attaching, if requested, happens next.
    View root = inflater.inflate(R.layout.l_bbs_img_brower, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LBbsImgBrowerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gi_img;
      GestureImageView giImg = ViewBindings.findChildViewById(rootView, id);
      if (giImg == null) {
        break missingId;
      }

      id = R.id.pb_1;
      ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another type throws ClassCastException.
      return new LBbsImgBrowerBinding((FrameLayout) rootView, giImg, pb1);
    }
    // If gi_img is missing, pb_1 is never looked up and the message names gi_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
