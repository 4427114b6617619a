/*
 * Turns the l_test_tube_hospital_item layout into typed view references. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up five required children by id and
 * either returns an instance holding them with the RelativeLayout root, or throws naming the first
 * id it could not find. Instances come only from bind, since the constructor is private.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LTestTubeHospitalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final TextView tvAddressFollow;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private LTestTubeHospitalItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llFeature, @NonNull TextView tvAddressFollow, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llFeature = llFeature;
    this.tvAddressFollow = tvAddressFollow;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LTestTubeHospitalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not resolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LTestTubeHospitalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the item's own root rather than the
    // parent, and attaching is done by hand below; if attachToParent is true while parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.l_test_tube_hospital_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LTestTubeHospitalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the id that
    // failed; because lookups run in this order, a layout missing both iv_img and tv_tag reports
    // iv_img.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_feature;
      LinearLayout llFeature = ViewBindings.findChildViewById(rootView, id);
      if (llFeature == null) {
        break missingId;
      }

      id = R.id.tv_address_follow;
      TextView tvAddressFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressFollow == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, so bind on any other view type throws
      // ClassCastException.
      return new LTestTubeHospitalItemBinding((RelativeLayout) rootView, ivImg, llFeature,
          tvAddressFollow, tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
