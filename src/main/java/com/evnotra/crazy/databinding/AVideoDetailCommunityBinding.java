/*
 * Binds the a_video_detail_community layout to one object holding its root LinearLayout and twelve
 * named children, including a NormalVideoPlayer, a PullToRefreshView and a PullZooInListView.
 * Control runs from either inflate overload to bind, which looks up each child by id. It returns a
 * new instance only if none is missing; otherwise it throws with the name of the missing id.
 * Callers keep the binding for the life of the tree and reach views through its final fields
 * rather than through repeated lookups.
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
import com.evnotra.crazy.ui.communitys.view.NormalVideoPlayer;
import com.evnotra.crazy.views.PullToRefreshView;
import com.evnotra.crazy.views.PullZooInListView;

public final class AVideoDetailCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final PullZooInListView lv;

  @NonNull
  public final NormalVideoPlayer nvpVideoDetailPlayer;

  @NonNull
  public final PullToRefreshView pullRefreshView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * Private, so bind is the only path that creates a binding; it just stores the references it is
   * given, with no checks of its own.
   */
  private AVideoDetailCommunityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull ImageView ivWechat, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llReply, @NonNull PullZooInListView lv,
      @NonNull NormalVideoPlayer nvpVideoDetailPlayer, @NonNull PullToRefreshView pullRefreshView,
      @NonNull RelativeLayout rlAd, @NonNull TextView tvCollectNum, @NonNull TextView tvLikeNum,
      @NonNull TextView tvReplyNum) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivWechat = ivWechat;
    this.llBottom = llBottom;
    this.llReply = llReply;
    this.lv = lv;
    this.nvpVideoDetailPlayer = nvpVideoDetailPlayer;
    this.pullRefreshView = pullRefreshView;
    this.rlAd = rlAd;
    this.tvCollectNum = tvCollectNum;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AVideoDetailCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AVideoDetailCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root itself; when a parent is given, that
    // root still gets layout params generated by the parent, which addView below then uses.
    View root = inflater.inflate(R.layout.a_video_detail_community, parent, false);
    if (attachToParent) {
      // Taking this branch with a null parent throws NullPointerException, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AVideoDetailCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break is the failure path, and falling through to the return is the
    // success path. With twelve lookups, the first null decides the reported id: if both iv_like
    // and rl_ad were absent, only iv_like would be named.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.lv;
      PullZooInListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.nvp_video_detail_player;
      NormalVideoPlayer nvpVideoDetailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (nvpVideoDetailPlayer == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullToRefreshView pullRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_reply_num;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
        break missingId;
      }

      // Reached only after all twelve checks pass, so every argument is non-null, matching the
      // NonNull fields.
      return new AVideoDetailCommunityBinding((LinearLayout) rootView, ivCollect, ivLike, ivWechat,
          llBottom, llReply, lv, nvpVideoDetailPlayer, pullRefreshView, rlAd, tvCollectNum,
          tvLikeNum, tvReplyNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required id fails as soon as bind runs rather than later
    // when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
