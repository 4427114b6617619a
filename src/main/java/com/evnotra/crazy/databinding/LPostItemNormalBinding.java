/*
 * Holds typed references to the views of the l_post_item_normal layout, so code that fills a post
 * row does not have to look each view up again. The inflate methods turn the layout into views and
 * pass the layout's root to bind. bind looks up thirty required children by ID in a fixed order
 * and builds the holder only if every one is found. If one is absent, bind stops at that ID and
 * throws an exception naming it, so no holder is ever built with a null field. Every field is
 * final and is set once, in the private constructor.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.FlowAvatarLayout;
import com.evnotra.crazy.views.listcells.GroupChatCardBubbleView;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.evnotra.lib.utilandview.view.RatioImageView;

/**
 * The root here is a LinearLayout, which bind enforces with a cast, and getRoot returns that
 * narrower type so callers can use LinearLayout methods without casting.
 */
public final class LPostItemNormalBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, the same object passed to bind; every child field below
   * was found somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child whose ID is its name in snake case, for example civHead from
   * R.id.civ_head; a few IDs, such as R.id.ivCrown, R.id.ivVipBg and R.id.groupChatCardBubbleView,
   * are already in camel case.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FlowAvatarLayout flowAvatarLayout;

  @NonNull
  public final GroupChatCardBubbleView groupChatCardBubbleView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivChattingIcon;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivItemPostDelete;

  @NonNull
  public final ImageView ivPostItemNormalLikeNum;

  @NonNull
  public final RatioImageView ivRight;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChattedDesc;

  @NonNull
  public final LinearLayout llChatting;

  @NonNull
  public final LinearLayout llChattingDesc;

  @NonNull
  public final LinearLayout llImgs;

  @NonNull
  public final LinearLayout llMedalContainer;

  @NonNull
  public final LinearLayout llPostItemNormalLikeNum;

  @NonNull
  public final TextView tvChatting;

  @NonNull
  public final TextView tvChattingNum;

  @NonNull
  public final DrawableCenterTextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvGroupChatDesc;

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

  /**
   * Private, so the only way to get a holder is through bind, which has already checked that each
   * view is non-null. Many parameters share a type, so the argument order here must match the call
   * in bind exactly; swapping two TextViews would still compile and would give fields the wrong
   * views.
   */
  private LPostItemNormalBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civHead,
      @NonNull FrameLayout flRight, @NonNull FlowAvatarLayout flowAvatarLayout,
      @NonNull GroupChatCardBubbleView groupChatCardBubbleView, @NonNull ImageView ivAuth,
      @NonNull ImageView ivChattingIcon, @NonNull ImageView ivCrown,
      @NonNull ImageView ivItemPostDelete, @NonNull ImageView ivPostItemNormalLikeNum,
      @NonNull RatioImageView ivRight, @NonNull ImageView ivRightIcon, @NonNull ImageView ivVipBg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llChattedDesc,
      @NonNull LinearLayout llChatting, @NonNull LinearLayout llChattingDesc,
      @NonNull LinearLayout llImgs, @NonNull LinearLayout llMedalContainer,
      @NonNull LinearLayout llPostItemNormalLikeNum, @NonNull TextView tvChatting,
      @NonNull TextView tvChattingNum, @NonNull DrawableCenterTextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvEmptyMsg, @NonNull TextView tvGroupChatDesc,
      @NonNull TextView tvItemPostCreateTime, @NonNull TextView tvName,
      @NonNull TextView tvPostItemNormalLikeNum, @NonNull DrawableCenterTextView tvView,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.flRight = flRight;
    this.flowAvatarLayout = flowAvatarLayout;
    this.groupChatCardBubbleView = groupChatCardBubbleView;
    this.ivAuth = ivAuth;
    this.ivChattingIcon = ivChattingIcon;
    this.ivCrown = ivCrown;
    this.ivItemPostDelete = ivItemPostDelete;
    this.ivPostItemNormalLikeNum = ivPostItemNormalLikeNum;
    this.ivRight = ivRight;
    this.ivRightIcon = ivRightIcon;
    this.ivVipBg = ivVipBg;
    this.llBottom = llBottom;
    this.llChattedDesc = llChattedDesc;
    this.llChatting = llChatting;
    this.llChattingDesc = llChattingDesc;
    this.llImgs = llImgs;
    this.llMedalContainer = llMedalContainer;
    this.llPostItemNormalLikeNum = llPostItemNormalLikeNum;
    this.tvChatting = tvChatting;
    this.tvChattingNum = tvChattingNum;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvGroupChatDesc = tvGroupChatDesc;
    this.tvItemPostCreateTime = tvItemPostCreateTime;
    this.tvName = tvName;
    this.tvPostItemNormalLikeNum = tvPostItemNormalLikeNum;
    this.tvView = tvView;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Returns the view bind received; with the three-argument inflate and attachToParent true, this
   * is the row just added to parent, not parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the XML are not built against any
   * container; inside a list, where the parent is known, the three-argument form keeps them.
   */
  @NonNull
  public static LPostItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LPostItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent is still used to build the root's layout parameters. Attaching is done
    // by hand below so that bind receives the row's root.
    View root = inflater.inflate(R.layout.l_post_item_normal, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws while the row is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as a recycled row. Lookups search
   * beneath rootView, not rootView itself, and the first missing ID ends the search, so further
   * absent views are not reported.
   */
  @NonNull
  public static LPostItemNormalBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // break missingId jumps past the return at the end of this block to the error lines after it;
    // the block can only be left normally through that return, so the throw runs only when a
    // lookup fails.
    missingId: {
      // The order of these checks decides which ID the error names: if both civ_head and tv_name
      // are absent, the message names civ_head because it is checked first.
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

      id = R.id.flow_avatar_layout;
      FlowAvatarLayout flowAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowAvatarLayout == null) {
        break missingId;
      }

      id = R.id.groupChatCardBubbleView;
      GroupChatCardBubbleView groupChatCardBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (groupChatCardBubbleView == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_chatting_icon;
      ImageView ivChattingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChattingIcon == null) {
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

      id = R.id.iv_right;
      RatioImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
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

      id = R.id.ll_chatted_desc;
      LinearLayout llChattedDesc = ViewBindings.findChildViewById(rootView, id);
      if (llChattedDesc == null) {
        break missingId;
      }

      id = R.id.ll_chatting;
      LinearLayout llChatting = ViewBindings.findChildViewById(rootView, id);
      if (llChatting == null) {
        break missingId;
      }

      id = R.id.ll_chatting_desc;
      LinearLayout llChattingDesc = ViewBindings.findChildViewById(rootView, id);
      if (llChattingDesc == null) {
        break missingId;
      }

      id = R.id.ll_imgs;
      LinearLayout llImgs = ViewBindings.findChildViewById(rootView, id);
      if (llImgs == null) {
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

      id = R.id.tv_chatting;
      TextView tvChatting = ViewBindings.findChildViewById(rootView, id);
      if (tvChatting == null) {
        break missingId;
      }

      id = R.id.tv_chatting_num;
      TextView tvChattingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChattingNum == null) {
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

      id = R.id.tvEmptyMsg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_group_chat_desc;
      TextView tvGroupChatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatDesc == null) {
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

      // The cast ties this binding to a LinearLayout root; any other view type throws
      // ClassCastException here, even after all thirty lookups have succeeded.
      return new LPostItemNormalBinding((LinearLayout) rootView, civHead, flRight, flowAvatarLayout,
          groupChatCardBubbleView, ivAuth, ivChattingIcon, ivCrown, ivItemPostDelete,
          ivPostItemNormalLikeNum, ivRight, ivRightIcon, ivVipBg, llBottom, llChattedDesc,
          llChatting, llChattingDesc, llImgs, llMedalContainer, llPostItemNormalLikeNum,
          tvChatting, tvChattingNum, tvComment, tvContent, tvEmptyMsg, tvGroupChatDesc,
          tvItemPostCreateTime, tvName, tvPostItemNormalLikeNum, tvView, tvViewAll);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a holder with nulls, means a layout edit that drops or
    // renames one of these IDs fails on the first bind call instead of later at some field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
