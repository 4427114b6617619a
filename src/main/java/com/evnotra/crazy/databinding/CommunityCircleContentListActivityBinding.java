/*
 * Holds the community_circle_content_list_activity layout: a ScrollCoordinatorLayout root and
 * twelve required views, among them an AppBarLayout, an XTabLayout, a ViewPager, a ToggleButton
 * and several image and text views. Inflation always ends in bind. bind looks up each view by id
 * in declaration order and, only when all twelve are found, passes them to the private
 * constructor. A single missing view aborts binding with a NullPointerException that names the
 * first missing id, so callers can use every field without null checks.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.fragments.ScrollCoordinatorLayout;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class CommunityCircleContentListActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated view to ScrollCoordinatorLayout, so a different
   * top element throws ClassCastException, and only after all twelve lookups pass.
   */
  @NonNull
  private final ScrollCoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton ibCirclePost;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircleBg;

  @NonNull
  public final ImageView ivCircleSendPost;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ToggleButton tbCircleFollow;

  @NonNull
  public final XTabLayout tlCircleContent;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleSearch;

  @NonNull
  public final ViewPager vpCircleContent;

  /**
   * Takes the root plus twelve views in the same order bind finds them. Every argument has been
   * checked non-null before this runs.
   */
  private CommunityCircleContentListActivityBinding(@NonNull ScrollCoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton ibCirclePost,
      @NonNull ImageView ivBack, @NonNull ImageView ivCircleBg, @NonNull ImageView ivCircleSendPost,
      @NonNull LinearLayout llTag, @NonNull RelativeLayout rlTop,
      @NonNull ToggleButton tbCircleFollow, @NonNull XTabLayout tlCircleContent,
      @NonNull TextView tvCircleName, @NonNull TextView tvCircleSearch,
      @NonNull ViewPager vpCircleContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ibCirclePost = ibCirclePost;
    this.ivBack = ivBack;
    this.ivCircleBg = ivCircleBg;
    this.ivCircleSendPost = ivCircleSendPost;
    this.llTag = llTag;
    this.rlTop = rlTop;
    this.tbCircleFollow = tbCircleFollow;
    this.tlCircleContent = tlCircleContent;
    this.tvCircleName = tvCircleName;
    this.tvCircleSearch = tvCircleSearch;
    this.vpCircleContent = vpCircleContent;
  }

  @Override
  @NonNull
  public ScrollCoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCircleContentListActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCircleContentListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. The explicit addView attaches it, so
    // bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.community_circle_content_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCircleContentListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // and returns null when the id is absent, which triggers the break. Each step stores its id
      // before searching, so a break leaves id on the failing entry.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ib_circle_post;
      ImageButton ibCirclePost = ViewBindings.findChildViewById(rootView, id);
      if (ibCirclePost == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_circle_bg;
      ImageView ivCircleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleBg == null) {
        break missingId;
      }

      id = R.id.iv_circle_send_post;
      ImageView ivCircleSendPost = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleSendPost == null) {
        break missingId;
      }

      // If ll_tag and rl_top are both missing, the break happens here, and only ll_tag is named.
      // rl_top is reported only once ll_tag exists.
      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tb_circle_follow;
      ToggleButton tbCircleFollow = ViewBindings.findChildViewById(rootView, id);
      if (tbCircleFollow == null) {
        break missingId;
      }

      id = R.id.tl_circle_content;
      XTabLayout tlCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (tlCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_circle_search;
      TextView tvCircleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleSearch == null) {
        break missingId;
      }

      // This is the last lookup. If only vp_circle_content is missing, the eleven views found
      // earlier are discarded, and the exception names this id.
      id = R.id.vp_circle_content;
      ViewPager vpCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (vpCircleContent == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null, so a partly bound instance never leaves this
      // method.
      return new CommunityCircleContentListActivityBinding((ScrollCoordinatorLayout) rootView,
          appBarLayout, ibCirclePost, ivBack, ivCircleBg, ivCircleSendPost, llTag, rlTop,
          tbCircleFollow, tlCircleContent, tvCircleName, tvCircleSearch, vpCircleContent);
    }
    // Converts id to its package:type/entry name. concat then appends it to the fixed prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
