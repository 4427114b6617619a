/*
 * Holds typed references to the views of the header_post_detail layout listed as fields, so
 * callers can reach them without repeated lookups. Callers get an instance through inflate, which
 * builds the layout and hands its root to bind, or call bind directly on a view tree already built
 * from that layout. bind looks up each required id beneath the root in a fixed order. It stops at
 * the first id that is absent and throws with that id's resource name; otherwise it passes every
 * found view to the private constructor. The included notify layout is wrapped in its own
 * WechatNotifyLayoutBinding rather than stored as a plain view, and all fields are final and set
 * once.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.GroupChatHistoryView;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailCirclesView;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailInviteDoctorView;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailInviteUserView;
import com.evnotra.crazy.ui.communitys.post.detail.PostMainContentView;
import com.evnotra.crazy.ui.communitys.post.detail.VoteView;
import com.evnotra.crazy.ui.communitys.post.detail.view.DownLoadSgyeView;
import com.evnotra.crazy.ui.communitys.post.detail.view.PostRewardDetailView;
import com.evnotra.crazy.ui.communitys.post.detail.view.SpecialPostHeadView;
import com.evnotra.crazy.ui.communitys.post.detail.view.UserInfoBarView;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

/**
 * Instances only come from bind, because the constructor is private and bind throws before
 * constructing if any lookup fails, so every field is non-null once an instance exists.
 */
public final class HeaderPostDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoScrollADDisplayer adDisplayer;

  @NonNull
  public final Button btnActivity;

  @NonNull
  public final DownLoadSgyeView dsv1;

  @NonNull
  public final FrameLayout flGuessYoulikeSpace;

  @NonNull
  public final GroupChatHistoryView groupChatHistoryView;

  /**
   * A nested binding for the included layout, not a View; its own views are reached through this
   * object, and its root view through incNotify.getRoot().
   */
  @NonNull
  public final WechatNotifyLayoutBinding incNotify;

  @NonNull
  public final ImageView ivSofa;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final PostMainContentView llPostMain;

  @NonNull
  public final VoteView llVote;

  @NonNull
  public final PostDetailCirclesView pdcv1;

  @NonNull
  public final PostDetailInviteDoctorView pdiDoctorView;

  @NonNull
  public final PostDetailInviteUserView pdiUserView;

  @NonNull
  public final PostRewardDetailView prdv1;

  @NonNull
  public final View spaceView;

  @NonNull
  public final SpecialPostHeadView sphv1;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvBrownNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHideStatus;

  @NonNull
  public final TextView tvHideTip;

  @NonNull
  public final TextView tvPostDetailHeaderInviteController;

  @NonNull
  public final TextView tvPostDetailHeaderInviteToSolveTip;

  @NonNull
  public final TextView tvPostDetailHeaderInvitedUserToSolve;

  @NonNull
  public final TextView tvSofa;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvThreadText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final UserInfoBarView uibv1;

  @NonNull
  public final View vAdBottomDivider;

  @NonNull
  public final View vAdLine;

  @NonNull
  public final View vLineGuessLike;

  /**
   * Called only from bind after every lookup succeeded. The argument order must match that call
   * exactly, since many parameters share the type TextView or View and a swapped pair would still
   * compile.
   */
  private HeaderPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollADDisplayer adDisplayer, @NonNull Button btnActivity,
      @NonNull DownLoadSgyeView dsv1, @NonNull FrameLayout flGuessYoulikeSpace,
      @NonNull GroupChatHistoryView groupChatHistoryView,
      @NonNull WechatNotifyLayoutBinding incNotify, @NonNull ImageView ivSofa,
      @NonNull LinearLayout llActivity, @NonNull PostMainContentView llPostMain,
      @NonNull VoteView llVote, @NonNull PostDetailCirclesView pdcv1,
      @NonNull PostDetailInviteDoctorView pdiDoctorView, @NonNull PostDetailInviteUserView pdiUserView,
      @NonNull PostRewardDetailView prdv1, @NonNull View spaceView,
      @NonNull SpecialPostHeadView sphv1, @NonNull TextView tvActivity,
      @NonNull TextView tvBrownNum, @NonNull TextView tvEdit, @NonNull TextView tvHideStatus,
      @NonNull TextView tvHideTip, @NonNull TextView tvPostDetailHeaderInviteController,
      @NonNull TextView tvPostDetailHeaderInviteToSolveTip,
      @NonNull TextView tvPostDetailHeaderInvitedUserToSolve, @NonNull TextView tvSofa,
      @NonNull TextView tvSubject, @NonNull TextView tvThreadText, @NonNull TextView tvTime,
      @NonNull UserInfoBarView uibv1, @NonNull View vAdBottomDivider, @NonNull View vAdLine,
      @NonNull View vLineGuessLike) {
    this.rootView = rootView;
    this.adDisplayer = adDisplayer;
    this.btnActivity = btnActivity;
    this.dsv1 = dsv1;
    this.flGuessYoulikeSpace = flGuessYoulikeSpace;
    this.groupChatHistoryView = groupChatHistoryView;
    this.incNotify = incNotify;
    this.ivSofa = ivSofa;
    this.llActivity = llActivity;
    this.llPostMain = llPostMain;
    this.llVote = llVote;
    this.pdcv1 = pdcv1;
    this.pdiDoctorView = pdiDoctorView;
    this.pdiUserView = pdiUserView;
    this.prdv1 = prdv1;
    this.spaceView = spaceView;
    this.sphv1 = sphv1;
    this.tvActivity = tvActivity;
    this.tvBrownNum = tvBrownNum;
    this.tvEdit = tvEdit;
    this.tvHideStatus = tvHideStatus;
    this.tvHideTip = tvHideTip;
    this.tvPostDetailHeaderInviteController = tvPostDetailHeaderInviteController;
    this.tvPostDetailHeaderInviteToSolveTip = tvPostDetailHeaderInviteToSolveTip;
    this.tvPostDetailHeaderInvitedUserToSolve = tvPostDetailHeaderInvitedUserToSolve;
    this.tvSofa = tvSofa;
    this.tvSubject = tvSubject;
    this.tvThreadText = tvThreadText;
    this.tvTime = tvTime;
    this.uibv1 = uibv1;
    this.vAdBottomDivider = vAdBottomDivider;
    this.vAdLine = vAdLine;
    this.vLineGuessLike = vLineGuessLike;
  }

  /**
   * Returns the root whose descendants were searched in bind; when the binding was inflated
   * without attaching, this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached, so
   * the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static HeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * Either way the new tree goes through bind, so a layout missing any required id fails here
   * instead of later.
   */
  @NonNull
  public static HeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // for the root and never attaches it itself.
    View root = inflater.inflate(R.layout.header_post_detail, parent, false);
    // Attaching by hand after inflation keeps the returned root as the layout's own root rather
    // than the parent, which bind needs in order to search and cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of header_post_detail, or a tree with the same ids, and must itself
   * be a LinearLayout; otherwise the cast before construction throws ClassCastException.
   */
  @NonNull
  public static HeaderPostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are checked in this order, so when several are missing only the first is reported. For
    // example, with tv_edit and tv_time both absent, id holds R.id.tv_edit when the block is left,
    // and the message names tv_edit.
    missingId: {
      id = R.id.ad_displayer;
      AutoScrollADDisplayer adDisplayer = ViewBindings.findChildViewById(rootView, id);
      if (adDisplayer == null) {
        break missingId;
      }

      id = R.id.btn_activity;
      Button btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.dsv1;
      DownLoadSgyeView dsv1 = ViewBindings.findChildViewById(rootView, id);
      if (dsv1 == null) {
        break missingId;
      }

      id = R.id.fl_guess_youlike_space;
      FrameLayout flGuessYoulikeSpace = ViewBindings.findChildViewById(rootView, id);
      if (flGuessYoulikeSpace == null) {
        break missingId;
      }

      id = R.id.groupChatHistoryView;
      GroupChatHistoryView groupChatHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (groupChatHistoryView == null) {
        break missingId;
      }

      id = R.id.incNotify;
      // Looked up as a plain View because it is the root of an included layout. It is wrapped only
      // after the null check, so the nested bind always receives a real view.
      View incNotify = ViewBindings.findChildViewById(rootView, id);
      if (incNotify == null) {
        break missingId;
      }
      WechatNotifyLayoutBinding binding_incNotify = WechatNotifyLayoutBinding.bind(incNotify);

      id = R.id.iv_sofa;
      ImageView ivSofa = ViewBindings.findChildViewById(rootView, id);
      if (ivSofa == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_post_main;
      PostMainContentView llPostMain = ViewBindings.findChildViewById(rootView, id);
      if (llPostMain == null) {
        break missingId;
      }

      id = R.id.ll_vote;
      VoteView llVote = ViewBindings.findChildViewById(rootView, id);
      if (llVote == null) {
        break missingId;
      }

      id = R.id.pdcv_1;
      PostDetailCirclesView pdcv1 = ViewBindings.findChildViewById(rootView, id);
      if (pdcv1 == null) {
        break missingId;
      }

      id = R.id.pdi_doctor_view;
      PostDetailInviteDoctorView pdiDoctorView = ViewBindings.findChildViewById(rootView, id);
      if (pdiDoctorView == null) {
        break missingId;
      }

      id = R.id.pdi_user_view;
      PostDetailInviteUserView pdiUserView = ViewBindings.findChildViewById(rootView, id);
      if (pdiUserView == null) {
        break missingId;
      }

      id = R.id.prdv1;
      PostRewardDetailView prdv1 = ViewBindings.findChildViewById(rootView, id);
      if (prdv1 == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.sphv1;
      SpecialPostHeadView sphv1 = ViewBindings.findChildViewById(rootView, id);
      if (sphv1 == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_brown_num;
      TextView tvBrownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrownNum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      id = R.id.tv_post_detail_header_invite_controller;
      TextView tvPostDetailHeaderInviteController = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderInviteController == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_invite_to_solve_tip;
      TextView tvPostDetailHeaderInviteToSolveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderInviteToSolveTip == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_invited_user_to_solve;
      TextView tvPostDetailHeaderInvitedUserToSolve = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderInvitedUserToSolve == null) {
        break missingId;
      }

      id = R.id.tv_sofa;
      TextView tvSofa = ViewBindings.findChildViewById(rootView, id);
      if (tvSofa == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_thread_text;
      TextView tvThreadText = ViewBindings.findChildViewById(rootView, id);
      if (tvThreadText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.uibv1;
      UserInfoBarView uibv1 = ViewBindings.findChildViewById(rootView, id);
      if (uibv1 == null) {
        break missingId;
      }

      id = R.id.v_ad_bottom_divider;
      View vAdBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (vAdBottomDivider == null) {
        break missingId;
      }

      id = R.id.v_ad_line;
      View vAdLine = ViewBindings.findChildViewById(rootView, id);
      if (vAdLine == null) {
        break missingId;
      }

      id = R.id.v_line_guess_like;
      View vLineGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (vLineGuessLike == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the root itself is a
      // LinearLayout, which none of the checks above verifies.
      return new HeaderPostDetailBinding((LinearLayout) rootView, adDisplayer, btnActivity, dsv1,
          flGuessYoulikeSpace, groupChatHistoryView, binding_incNotify, ivSofa, llActivity,
          llPostMain, llVote, pdcv1, pdiDoctorView, pdiUserView, prdv1, spaceView, sphv1, tvActivity,
          tvBrownNum, tvEdit, tvHideStatus, tvHideTip, tvPostDetailHeaderInviteController,
          tvPostDetailHeaderInviteToSolveTip, tvPostDetailHeaderInvitedUserToSolve, tvSofa,
          tvSubject, tvThreadText, tvTime, uibv1, vAdBottomDivider, vAdLine, vLineGuessLike);
    }
    // Only reached through a break, so id is the first missing one; getResourceName turns it into
    // the package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
