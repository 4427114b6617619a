/*
 * Turns the l_usercenter_post_item layout into typed references for a post entry: tag flow layout,
 * title, subtitle, picture, bottom info block and view count. inflate builds the tree without
 * attaching through the inflater, optionally adds it to the parent, and passes the root to bind.
 * bind checks each required child in order and throws with the name of the first missing id. The
 * LinearLayout root serves both as getRoot's result and as postDetailLayout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.lib.utilandview.view.RatioImageView;

public final class LUsercenterPostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final LinearLayout postDetailLayout;

  @NonNull
  public final TextView postSubTitle;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final RatioImageView rivPic;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final TextView tvViewCount;

  private LUsercenterPostItemBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flTags,
      @NonNull LinearLayout postDetailLayout, @NonNull TextView postSubTitle,
      @NonNull TextView postTitle, @NonNull RatioImageView rivPic,
      @NonNull RelativeLayout rlBottomInfo, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.flTags = flTags;
    this.postDetailLayout = postDetailLayout;
    this.postSubTitle = postSubTitle;
    this.postTitle = postTitle;
    this.rivPic = rivPic;
    this.rlBottomInfo = rlBottomInfo;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LUsercenterPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LUsercenterPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this item's root, which bind needs; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.l_usercenter_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LUsercenterPostItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fl_tags;
      // findChildViewById returns the view typed to the declared variable, so a view of another
      // class under fl_tags fails with ClassCastException on this assignment rather than a
      // missing-view error.
      FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      // postDetailLayout is not looked up: it is the root view itself, so it needs no null check,
      // and a root that is not a LinearLayout throws ClassCastException here before the remaining
      // lookups run.
      LinearLayout postDetailLayout = (LinearLayout) rootView;

      id = R.id.post_sub_title;
      TextView postSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (postSubTitle == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.riv_pic;
      RatioImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.rl_bottom_info;
      RelativeLayout rlBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root and postDetailLayout receive the same view object, so changes through either
      // field affect one view.
      return new LUsercenterPostItemBinding((LinearLayout) rootView, flTags, postDetailLayout,
          postSubTitle, postTitle, rivPic, rlBottomInfo, tvViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
