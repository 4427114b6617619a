/*
 * Looks up each child view of the post-detail header layout by resource id and stores it in the
 * matching field of the holder, then clears those fields again in unbind. The constructor and
 * unbind work as a pair: the holder's view fields hold views only between the two calls. The
 * binding keeps the target reference in the meantime so that unbind knows which object to clear.
 * No listeners are attached here, so tearing down only means nulling fields.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

import butterknife.internal.Utils;

public class PostDetailHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled. It is set back to null by unbind, and that null is
   * what marks the binding as cleared.
   */
  public PostDetailHeaderViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is a required one, so a layout that lacks any of these
   * ids, or holds a view of another class under one, throws at construction instead of leaving a
   * null field. The quoted text only names the field in that error message.
   */
  @UiThread
  public PostDetailHeaderViewHolder_ViewBinding(PostDetailHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source view's hierarchy, so source must be the inflated header root
    // (or an ancestor of it) that contains all of these ids.
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ivSofa = Utils.findRequiredViewAsType(source, R.id.iv_sofa, "field 'ivSofa'", ImageView.class);
    target.ivSolved = Utils.findRequiredViewAsType(source, R.id.iv_solved, "field 'ivSolved'", ImageView.class);
    target.tvHeaderTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvHeaderDes =
        Utils.findRequiredViewAsType(source, R.id.tv_header_des, "field 'tvHeaderDes'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlPostContentTitle =
        Utils.findRequiredViewAsType(source, R.id.rl_post_content_title, "field 'rlPostContentTitle'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lz_name, "field 'tvLzName'", TextView.class);
    target.tvLzViews = Utils.findRequiredViewAsType(source, R.id.tv_lz_views, "field 'tvLzViews'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvHideStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_hide_status, "field 'tvHideStatus'", TextView.class);
    target.llMedalContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_medal_container, "field 'llMedalContainer'", LinearLayout.class);
    target.llActivity =
        Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llPostMain =
        Utils.findRequiredViewAsType(source, R.id.ll_post_main, "field 'llPostMain'", LinearLayout.class);
    // The field is typed VoteView despite its prefix, so the view with id ll_vote must be a
    // VoteView or a subclass; a plain LinearLayout there fails the cast.
    target.llVote = Utils.findRequiredViewAsType(source, R.id.ll_vote, "field 'llVote'", VoteView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHideTip = Utils.findRequiredViewAsType(source, R.id.tv_hide_tip, "field 'tvHideTip'", TextView.class);
    target.tvRewardDetail =
        Utils.findRequiredViewAsType(source, R.id.tv_reward_detail, "field 'tvRewardDetail'", TextView.class);
    target.llHeadContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'llHeadContainer'", LinearLayout.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", Button.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
    target.tvBrownNum = Utils.findRequiredViewAsType(source, R.id.tv_brown_num, "field 'tvBrownNum'", TextView.class);
    target.tvThreadText =
        Utils.findRequiredViewAsType(source, R.id.tv_thread_text, "field 'tvThreadText'", TextView.class);
    target.tvImportTips =
        Utils.findRequiredViewAsType(source, R.id.tv_import_tips, "field 'tvImportTips'", TextView.class);
    target.tvSofa = Utils.findRequiredViewAsType(source, R.id.tv_sofa, "field 'tvSofa'", TextView.class);
    target.adDisplayer =
        Utils.findRequiredViewAsType(source, R.id.ad_displayer, "field 'adDisplayer'", AutoScrollADDisplayer.class);
    // Bound as a plain View with no type check: only its presence in the layout is required, and
    // any view class is accepted.
    target.vAdLine = Utils.findRequiredView(source, R.id.v_ad_line, "field 'vAdLine'");
    target.flGuessYouLike =
        Utils.findRequiredViewAsType(source, R.id.fl_guess_youlike_space, "field 'flGuessYouLike'", FrameLayout.class);
    target.llDownloadSgye =
        Utils.findRequiredViewAsType(source, R.id.ll_download_sgye, "field 'llDownloadSgye'", LinearLayout.class);
    target.rlDownloadSgye =
        Utils.findRequiredViewAsType(source, R.id.rl_download_sgye, "field 'rlDownloadSgye'", RelativeLayout.class);
    target.tvSgyeContent =
        Utils.findRequiredViewAsType(source, R.id.tv_sgye_content, "field 'tvSgyeContent'", TextView.class);
    target.ivDeleteSgye =
        Utils.findRequiredViewAsType(source, R.id.iv_delete_sgye, "field 'ivDeleteSgye'", ImageView.class);
    target.mTvInviteController =
        Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_invite_controller, "field 'mTvInviteController'", TextView.class);
    // The remaining invite, circles and chat-history fields take custom view classes from this
    // package, so the layout has to declare those exact classes under these ids.
    target.inviteUserView =
        Utils.findRequiredViewAsType(source, R.id.pdi_user_view, "field 'inviteUserView'", PostDetailInviteUserView.class);
    target.mLlRewardDetail =
            Utils.findRequiredViewAsType(source, R.id.ll_reward_detail, "field 'mLlRewardDetail'", LinearLayout.class);
    target.mTvInvitedUserToSolve =
        Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_invited_user_to_solve, "field 'mTvInvitedUserToSolve'", TextView.class);
    target.mLineGuessLike = Utils.findRequiredView(source, R.id.v_line_guess_like, "field 'mLineGuessLike'");
    target.mTvInviteToSolveTip =
        Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_invite_to_solve_tip, "field 'mTvInviteToSolveTip'", TextView.class);
    target.inviteDoctorView =
        Utils.findRequiredViewAsType(source, R.id.pdi_doctor_view, "field 'inviteDoctorView'", PostDetailInviteDoctorView.class);
    target.postDetailCirclesView =
        Utils.findRequiredViewAsType(source, R.id.pdcv_1, "field 'postDetailCirclesView'", PostDetailCirclesView.class);
    target.groupChatHistoryView =
        Utils.findRequiredViewAsType(source, R.id.groupChatHistoryView, "field 'groupChatHistoryView'", GroupChatHistoryView.class);
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.vADBottomDivider = Utils.findRequiredView(source, R.id.v_ad_bottom_divider, "field 'vADBottomDivider'");
    // Like vAdLine, this is bound untyped, so the holder sees only View methods on it whatever
    // container the layout uses.
    target.clWeChatNotify = Utils.findRequiredView(source, R.id.cl_wechat_notify, "field 'clWeChatNotify'");
    // The cast is to the appcompat SwitchCompat; a framework Switch under this id would be
    // rejected.
    target.swcNotify = Utils.findRequiredViewAsType(source, R.id.swcNotify, "field 'swcNotify'", SwitchCompat.class);
  }

  /**
   * Overrides of this method must call it (CallSuper). Calling it twice throws, because the first
   * call already nulled target.
   */
  @Override
  @CallSuper
  public void unbind() {
    PostDetailHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields. A failure part-way through clearing the fields
    // therefore still leaves the binding marked as cleared.
    this.target = null;

    // After these assignments, holder code that still touches a header view gets a
    // NullPointerException, so nothing may use the views after unbind.
    target.ivHeadBg = null;
    target.ivSofa = null;
    target.ivSolved = null;
    target.tvHeaderTitle = null;
    target.tvSubject = null;
    target.tvHeaderDes = null;
    target.rlTop = null;
    target.rlPostContentTitle = null;
    target.ivAvatar = null;
    target.tvLzName = null;
    target.tvLzViews = null;
    target.tvLevel = null;
    target.tvHideStatus = null;
    target.llMedalContainer = null;
    target.llActivity = null;
    target.tvFollow = null;
    target.llPostMain = null;
    target.llVote = null;
    target.tvTime = null;
    target.tvHideTip = null;
    target.tvRewardDetail = null;
    target.llHeadContainer = null;
    target.tvReward = null;
    target.tvActivity = null;
    target.btnActivity = null;
    target.tvEdit = null;
    target.tvHide = null;
    target.tvBrownNum = null;
    target.tvThreadText = null;
    target.tvImportTips = null;
    target.tvSofa = null;
    target.adDisplayer = null;
    target.vAdLine = null;
    target.flGuessYouLike = null;
    target.llDownloadSgye = null;
    target.rlDownloadSgye = null;
    target.tvSgyeContent = null;
    target.ivDeleteSgye = null;
    target.mTvInviteController = null;
    target.inviteUserView = null;
    target.mLlRewardDetail = null;
    target.mTvInvitedUserToSolve = null;
    target.mLineGuessLike = null;
    target.mTvInviteToSolveTip = null;
    target.inviteDoctorView = null;
    target.postDetailCirclesView = null;
    target.groupChatHistoryView = null;
    target.spaceView = null;
    target.vADBottomDivider = null;
    target.clWeChatNotify = null;
    target.swcNotify = null;
  }
}
