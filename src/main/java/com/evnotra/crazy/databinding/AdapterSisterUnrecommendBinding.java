/*
 * Binds the adapter_sister_unrecommend layout, a LinearLayout root containing three ImageViews, a
 * nested LinearLayout, a RelativeLayout and five TextViews. inflate builds the tree from the
 * layout resource and passes the root to bind. bind resolves the ten children by ID, each exactly
 * once, and the resulting object exposes them as final fields. A layout that lacks any of the ten
 * IDs cannot be bound at all.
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

public final class AdapterSisterUnrecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivPic;

  /**
   * Found by the ll_personal ID among the root's descendants, so it is a child container distinct
   * from the root returned by getRoot().
   */
  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final RelativeLayout rlPost;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle1;

  private AdapterSisterUnrecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivBlack, @NonNull ImageView ivPic, @NonNull LinearLayout llPersonal,
      @NonNull RelativeLayout rlPost, @NonNull TextView tvFollow, @NonNull TextView tvName,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTags, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBlack = ivBlack;
    this.ivPic = ivPic;
    this.llPersonal = llPersonal;
    this.rlPost = rlPost;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
    this.tvTags = tvTags;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSisterUnrecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSisterUnrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout params. The actual attach is done by
    // addView below when requested, so bind sees the same view tree either way.
    View root = inflater.inflate(R.layout.adapter_sister_unrecommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSisterUnrecommendBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: iv_bg, iv_black, iv_pic, ll_personal, rl_post, then the five
    // text IDs. This order decides which ID the error names when several are missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_black;
      ImageView ivBlack = ViewBindings.findChildViewById(rootView, id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      // findChildViewById returns the view cast to the variable's type. An ID that matches a view
      // of another class therefore fails with ClassCastException rather than with the missing-view
      // error.
      LinearLayout llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.rl_post;
      RelativeLayout rlPost = ViewBindings.findChildViewById(rootView, id);
      if (rlPost == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new AdapterSisterUnrecommendBinding((LinearLayout) rootView, ivBg, ivBlack, ivPic,
          llPersonal, rlPost, tvFollow, tvName, tvSubTitle, tvTags, tvTitle1);
    }
    // id holds the ID whose lookup returned null. The thrown message is the fixed prefix followed
    // by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
