/*
 * Gives typed access to the views of l_post_item_video, a post row that uses the same IDs as
 * l_post_item_normal for its seventeen shared views and adds vLogPlayer. Unlike the normal
 * binding, inflate puts the layout's views straight into a parent the caller supplies and then
 * binds that parent, so the holder's root is the caller's container, not a view from the layout.
 * bind checks eighteen children in a fixed order and throws with the name of the first one
 * missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.live.view.VideoPlayer;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

public final class LPostItemVideoBinding implements ViewBinding {
  /**
   * A plain View because bind does no cast; after inflate it is the parent container that was
   * passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivItemPostDelete;

  @NonNull
  public final ImageView ivPostItemNormalLikeNum;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMedalContainer;

  @NonNull
  public final LinearLayout llPostItemNormalLikeNum;

  @NonNull
  public final DrawableCenterTextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvItemPostCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostItemNormalLikeNum;

  @NonNull
  public final DrawableCenterTextView tvView;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final VideoPlayer vLogPlayer;

  /**
   * Reached only from bind; as in the normal binding, several parameters share a type, so the
   * order must match bind's call exactly.
   */
  private LPostItemVideoBinding(@NonNull View rootView, @NonNull CircleImageView civHead,
      @NonNull FrameLayout flRight, @NonNull ImageView ivAuth, @NonNull ImageView ivCrown,
      @NonNull ImageView ivItemPostDelete, @NonNull ImageView ivPostItemNormalLikeNum,
      @NonNull ImageView ivVipBg, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMedalContainer, @NonNull LinearLayout llPostItemNormalLikeNum,
      @NonNull DrawableCenterTextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvItemPostCreateTime, @NonNull TextView tvName,
      @NonNull TextView tvPostItemNormalLikeNum, @NonNull DrawableCenterTextView tvView,
      @NonNull TextView tvViewAll, @NonNull VideoPlayer vLogPlayer) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.flRight = flRight;
    this.ivAuth = ivAuth;
    this.ivCrown = ivCrown;
    this.ivItemPostDelete = ivItemPostDelete;
    this.ivPostItemNormalLikeNum = ivPostItemNormalLikeNum;
    this.ivVipBg = ivVipBg;
    this.llBottom = llBottom;
    this.llMedalContainer = llMedalContainer;
    this.llPostItemNormalLikeNum = llPostItemNormalLikeNum;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvItemPostCreateTime = tvItemPostCreateTime;
    this.tvName = tvName;
    this.tvPostItemNormalLikeNum = tvPostItemNormalLikeNum;
    this.tvView = tvView;
    this.tvViewAll = tvViewAll;
    this.vLogPlayer = vLogPlayer;
  }

  /**
   * After inflate this is the caller's parent, so it can also hold views that are not from this
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no form without a parent and no attach flag: the layout can only be inflated into an
   * existing container.
   */
  @NonNull
  public static LPostItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit check is what stops a null parent from
    // reaching inflater.inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no third argument, LayoutInflater attaches the new views to parent
    // and returns parent; the result is ignored because the next line binds parent directly.
    inflater.inflate(R.layout.l_post_item_video, parent);
    // Binding parent makes the lookups search all of parent's children; if parent already holds
    // other views with these IDs, a lookup can return one of those instead of this layout's.
    return bind(parent);
  }

  /**
   * Takes any View without casting, and uses the same stop-at-first-missing rule as the normal
   * binding.
   */
  @NonNull
  public static LPostItemVideoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_item_post_delete;
      ImageView ivItemPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPostDelete == null) {
        break missingId;
      }

      id = R.id.iv_post_item_normal_like_num;
      ImageView ivPostItemNormalLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (ivPostItemNormalLikeNum == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_medal_container;
      LinearLayout llMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMedalContainer == null) {
        break missingId;
      }

      id = R.id.ll_post_item_normal_like_num;
      LinearLayout llPostItemNormalLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (llPostItemNormalLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      DrawableCenterTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_item_post_create_time;
      TextView tvItemPostCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPostCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_item_normal_like_num;
      TextView tvPostItemNormalLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostItemNormalLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_view;
      DrawableCenterTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Checked last, so a missing player is reported only when all seventeen other views are
      // present.
      id = R.id.vLogPlayer;
      VideoPlayer vLogPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vLogPlayer == null) {
        break missingId;
      }

      // rootView goes in unchanged, so getRoot later returns exactly what the caller passed to
      // bind.
      return new LPostItemVideoBinding(rootView, civHead, flRight, ivAuth, ivCrown, ivItemPostDelete,
          ivPostItemNormalLikeNum, ivVipBg, llBottom, llMedalContainer, llPostItemNormalLikeNum,
          tvComment, tvContent, tvItemPostCreateTime, tvName, tvPostItemNormalLikeNum, tvView,
          tvViewAll, vLogPlayer);
    }
    // As in the normal binding, the resource name replaces the int ID in the message, and the
    // exception is thrown instead of returning a partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
