/*
 * Binds the adapter_post_detail layout to typed view references for code that fills in one post
 * row. inflate builds the view tree and passes it to bind, which looks up each required child by
 * id in a fixed order and hands everything to the private constructor. Four of the children are
 * wrapped in their own binding classes, and the root itself doubles as llAll. The result holds
 * only final references: callers read views through its fields and reach the children of included
 * layouts through the nested bindings. A missing id ends bind with a NullPointerException naming
 * that id, and no binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.view.AiReferenceView;

/**
 * Holds 36 public references: 35 come from id lookups in bind, and llAll is the root itself.
 */
public final class AdapterPostDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the same object is also exposed as llAll.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own view class. The generic lookup result is cast to this type on
   * assignment, so a view of another class under R.id.aiReferenceView makes bind fail with
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final AiReferenceView aiReferenceView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLz;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivPostVoiceAnim;

  @NonNull
  public final ImageView ivVOfficial;

  @NonNull
  public final ImageView ivVipBg;

  /**
   * This and the next two fields hold bindings, not views, each built from the view found under
   * the matching id; their children are reached through them.
   */
  @NonNull
  public final ItemPostDetailFootBinding lPostDetailFoot;

  @NonNull
  public final ItemPostDetailFootAllReplyBinding lPostDetailFootAllReply;

  @NonNull
  public final ItemPostDetailReplyHeadBinding lPostDetailReplyHead;

  /**
   * Not found by id: bind assigns the root view here, so llAll and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llMedalContainer;

  @NonNull
  public final LinearLayout llMood;

  @NonNull
  public final LinearLayout llPostMain;

  @NonNull
  public final LinearLayout llReply;

  /**
   * Holds a binding, not a LinearLayout, created from the view found under R.id.ll_reply_wechat.
   */
  @NonNull
  public final WechatNotifySmallLayoutBinding llReplyWechat;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlPostVoice;

  @NonNull
  public final RelativeLayout rlQuote;

  /**
   * Only the reference is kept; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHideStatus;

  @NonNull
  public final TextView tvHideTip;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvRewardFloor;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBottomLine;

  /**
   * Private and called only from bind, once all lookups have passed. Argument order must match the
   * call there: most neighbouring parameters share a type, so a swapped pair would still compile
   * but point fields at the wrong views.
   */
  private AdapterPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AiReferenceView aiReferenceView, @NonNull ImageView ivAuth,
      @NonNull ImageView ivComment, @NonNull ImageView ivCrown, @NonNull ImageView ivHead,
      @NonNull ImageView ivLike, @NonNull ImageView ivLz, @NonNull ImageView ivMood,
      @NonNull ImageView ivPostVoiceAnim, @NonNull ImageView ivVOfficial,
      @NonNull ImageView ivVipBg, @NonNull ItemPostDetailFootBinding lPostDetailFoot,
      @NonNull ItemPostDetailFootAllReplyBinding lPostDetailFootAllReply,
      @NonNull ItemPostDetailReplyHeadBinding lPostDetailReplyHead, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llMedalContainer, @NonNull LinearLayout llMood,
      @NonNull LinearLayout llPostMain, @NonNull LinearLayout llReply,
      @NonNull WechatNotifySmallLayoutBinding llReplyWechat, @NonNull RelativeLayout rlAd,
      @NonNull RelativeLayout rlPostVoice, @NonNull RelativeLayout rlQuote,
      @NonNull RecyclerView rvPic, @NonNull TextView tvEdit, @NonNull TextView tvFloor,
      @NonNull TextView tvHideStatus, @NonNull TextView tvHideTip, @NonNull TextView tvLevel,
      @NonNull TextView tvLikeNum, @NonNull TextView tvMood, @NonNull TextView tvName,
      @NonNull TextView tvQuote, @NonNull TextView tvRewardFloor, @NonNull TextView tvTime,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.aiReferenceView = aiReferenceView;
    this.ivAuth = ivAuth;
    this.ivComment = ivComment;
    this.ivCrown = ivCrown;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivLz = ivLz;
    this.ivMood = ivMood;
    this.ivPostVoiceAnim = ivPostVoiceAnim;
    this.ivVOfficial = ivVOfficial;
    this.ivVipBg = ivVipBg;
    this.lPostDetailFoot = lPostDetailFoot;
    this.lPostDetailFootAllReply = lPostDetailFootAllReply;
    this.lPostDetailReplyHead = lPostDetailReplyHead;
    this.llAll = llAll;
    this.llMedalContainer = llMedalContainer;
    this.llMood = llMood;
    this.llPostMain = llPostMain;
    this.llReply = llReply;
    this.llReplyWechat = llReplyWechat;
    this.rlAd = rlAd;
    this.rlPostVoice = rlPostVoice;
    this.rlQuote = rlQuote;
    this.rvPic = rvPic;
    this.tvEdit = tvEdit;
    this.tvFloor = tvFloor;
    this.tvHideStatus = tvHideStatus;
    this.tvHideTip = tvHideTip;
    this.tvLevel = tvLevel;
    this.tvLikeNum = tvLikeNum;
    this.tvMood = tvMood;
    this.tvName = tvName;
    this.tvQuote = tvQuote;
    this.tvRewardFloor = tvRewardFloor;
    this.tvTime = tvTime;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Returns the LinearLayout that bind cast the root to, the same object held in llAll.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterPostDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups follow the field order, so the first absent id in this sequence is the one
      // reported, even if later ids are also missing.
      id = R.id.aiReferenceView;
      AiReferenceView aiReferenceView = ViewBindings.findChildViewById(rootView, id);
      if (aiReferenceView == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_lz;
      ImageView ivLz = ViewBindings.findChildViewById(rootView, id);
      if (ivLz == null) {
        break missingId;
      }

      id = R.id.ivMood;
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.iv_post_voice_anim;
      ImageView ivPostVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivPostVoiceAnim == null) {
        break missingId;
      }

      id = R.id.ivVOfficial;
      ImageView ivVOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivVOfficial == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.lPostDetailFoot;
      View lPostDetailFoot = ViewBindings.findChildViewById(rootView, id);
      if (lPostDetailFoot == null) {
        break missingId;
      }
      // The included view is bound right after it is found; any failure in that bind surfaces
      // before the remaining lookups here run.
      ItemPostDetailFootBinding binding_lPostDetailFoot = ItemPostDetailFootBinding.bind(lPostDetailFoot);

      id = R.id.lPostDetailFootAllReply;
      View lPostDetailFootAllReply = ViewBindings.findChildViewById(rootView, id);
      if (lPostDetailFootAllReply == null) {
        break missingId;
      }
      // Same pattern as the foot include: find, null-check, then wrap in its own binding.
      ItemPostDetailFootAllReplyBinding binding_lPostDetailFootAllReply = ItemPostDetailFootAllReplyBinding.bind(lPostDetailFootAllReply);

      id = R.id.lPostDetailReplyHead;
      View lPostDetailReplyHead = ViewBindings.findChildViewById(rootView, id);
      if (lPostDetailReplyHead == null) {
        break missingId;
      }
      ItemPostDetailReplyHeadBinding binding_lPostDetailReplyHead = ItemPostDetailReplyHeadBinding.bind(lPostDetailReplyHead);

      // The root is taken as is, with no lookup and no null check. This cast and the one in the
      // final return both require the layout's root to be a LinearLayout, and each throws
      // ClassCastException otherwise.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.ll_medal_container;
      LinearLayout llMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMedalContainer == null) {
        break missingId;
      }

      id = R.id.llMood;
      LinearLayout llMood = ViewBindings.findChildViewById(rootView, id);
      if (llMood == null) {
        break missingId;
      }

      id = R.id.ll_post_main;
      LinearLayout llPostMain = ViewBindings.findChildViewById(rootView, id);
      if (llPostMain == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_reply_wechat;
      View llReplyWechat = ViewBindings.findChildViewById(rootView, id);
      if (llReplyWechat == null) {
        break missingId;
      }
      // The fourth nested binding, wrapped straight after its null check like the three above.
      WechatNotifySmallLayoutBinding binding_llReplyWechat = WechatNotifySmallLayoutBinding.bind(llReplyWechat);

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_post_voice;
      RelativeLayout rlPostVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPostVoice == null) {
        break missingId;
      }

      id = R.id.rl_quote;
      RelativeLayout rlQuote = ViewBindings.findChildViewById(rootView, id);
      if (rlQuote == null) {
        break missingId;
      }

      // Found like any other child; its items are not touched here.
      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_hide_status;
      TextView tvHideStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHideStatus == null) {
        break missingId;
      }

      id = R.id.tv_hide_tip;
      TextView tvHideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHideTip == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvMood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_reward_floor;
      TextView tvRewardFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardFloor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null; the arguments must stay in the
      // constructor's parameter order.
      return new AdapterPostDetailBinding((LinearLayout) rootView, aiReferenceView, ivAuth,
          ivComment, ivCrown, ivHead, ivLike, ivLz, ivMood, ivPostVoiceAnim, ivVOfficial, ivVipBg,
          binding_lPostDetailFoot, binding_lPostDetailFootAllReply, binding_lPostDetailReplyHead,
          llAll, llMedalContainer, llMood, llPostMain, llReply, binding_llReplyWechat, rlAd,
          rlPostVoice, rlQuote, rvPic, tvEdit, tvFloor, tvHideStatus, tvHideTip, tvLevel, tvLikeNum,
          tvMood, tvName, tvQuote, tvRewardFloor, tvTime, vBottomLine);
    }
    // Example: if only tv_time is absent, every earlier check passes, id still holds R.id.tv_time,
    // and the message is the fixed prefix followed by that id's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
