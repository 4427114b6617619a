/*
 * Binds the report_img_normal_item layout, a FrameLayout root holding an ImageView ivDel and a
 * RoundedImageView rivPic. inflate only creates the layout and delegates to bind. Both children
 * must be found for bind to return a holder; otherwise it throws with the missing id's name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ReportImgNormalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final RoundedImageView rivPic;

  private ReportImgNormalItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull RoundedImageView rivPic) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.rivPic = rivPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportImgNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImgNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the FrameLayout itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.report_img_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImgNormalItemBinding bind(@NonNull View rootView) {
    // Lookups run ivDel first, then rivPic. If both are missing, id still holds R.id.ivDel at the
    // break, so the exception names ivDel.
    int id;
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rivPic;
      RoundedImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ReportImgNormalItemBinding((FrameLayout) rootView, ivDel, rivPic);
    }
    // Converts the missing int id into its resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
