/*
 * Holds direct references to the many child views of the post detail header, so code that fills
 * the header can reach each one without repeated lookups. The constructor hands the inflated
 * header view to ButterKnife, which finds each annotated id inside it and assigns the matching
 * public field. Every field is therefore set once, at construction, and only from views under that
 * header. The holder has no methods beyond the constructor.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

public class PostDetailHeaderViewHolder {
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R.id.rl_post_content_title)
    public RelativeLayout rlPostContentTitle;
    @BindView(R.id.ll_post_main)
    public LinearLayout llPostMain;
    @BindView(R.id.tv_sgye_content)
    public TextView tvSgyeContent;
    @BindView(R.id.tv_thread_text)
    public TextView tvThreadText;
    @BindView(R.id.ll_download_sgye)
    public LinearLayout llDownloadSgye;
    @BindView(R.id.rl_download_sgye)
    public RelativeLayout rlDownloadSgye;
    @BindView(R.id.iv_delete_sgye)
    public ImageView ivDeleteSgye;
    @BindView(R.id.ll_head_container)
    public LinearLayout llHeadContainer;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.iv_head_bg)
    public ImageView ivHeadBg;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_brown_num)
    public TextView tvBrownNum;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ll_medal_container)
    public LinearLayout llMedalContainer;
    /**
     * The field capitalizes AD while the id does not; only the annotation's id decides the lookup.
     */
    @BindView(R.id.v_ad_bottom_divider)
    public View vADBottomDivider;
    @BindView(R.id.tv_hide_tip)
    public TextView tvHideTip;
    @BindView(R.id.tv_hide)
    public TextView tvHide;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tv_header_des)
    public TextView tvHeaderDes;
    @BindView(R.id.tv_sofa)
    public TextView tvSofa;
    @BindView(R.id.iv_sofa)
    public ImageView ivSofa;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.tv_lz_name)
    public TextView tvLzName;
    @BindView(R.id.tv_lz_views)
    public TextView tvLzViews;
    @BindView(R.id.iv_solved)
    public ImageView ivSolved;
    @BindView(R.id.tv_import_tips)
    public TextView tvImportTips;
    /**
     * Bound by id pdcv_1. The view found must be a PostDetailCirclesView, which has its own
     * binding class for its count label and circle list.
     */
    @BindView(R.id.pdcv_1)
    public PostDetailCirclesView postDetailCirclesView;
    @BindView(R.id.groupChatHistoryView)
    public GroupChatHistoryView groupChatHistoryView;
    /**
     * Despite the ll prefix, this field is typed VoteView, so the ll_vote element must be of that
     * class or binding fails.
     */
    @BindView(R.id.ll_vote)
    public VoteView llVote;
    @BindView(R.id.ll_reward_detail)
    public LinearLayout mLlRewardDetail;
    @BindView(R.id.tv_reward)
    public TextView tvReward;
    @BindView(R.id.tv_reward_detail)
    public TextView tvRewardDetail;
    @BindView(R.id.v_ad_line)
    public View vAdLine;
    @BindView(R.id.ad_displayer)
    public AutoScrollADDisplayer adDisplayer;
    /**
     * The annotation's id, which ends in _space, decides which view is bound here, not the field
     * name.
     */
    @BindView(R.id.fl_guess_youlike_space)
    public FrameLayout flGuessYouLike;
    @BindView(R.id.btn_activity)
    public Button btnActivity;
    @BindView(R.id.swcNotify)
    public SwitchCompat swcNotify;
    @BindView(R.id.ll_activity)
    public LinearLayout llActivity;
    @BindView(R.id.tv_activity)
    public TextView tvActivity;
    @BindView(R.id.pdi_user_view)
    public PostDetailInviteUserView inviteUserView;
    @BindView(R.id.spaceView)
    public View spaceView;
    @BindView(R.id.pdi_doctor_view)
    public PostDetailInviteDoctorView inviteDoctorView;
    @BindView(R.id.tv_post_detail_header_invited_user_to_solve)
    public TextView mTvInvitedUserToSolve;
    @BindView(R.id.tv_hide_status)
    public TextView tvHideStatus;
    /**
     * Declared as plain View, so any view type with this id is accepted.
     */
    @BindView(R.id.cl_wechat_notify)
    public View clWeChatNotify;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.v_line_guess_like)
    public View mLineGuessLike;
    @BindView(R.id.tv_post_detail_header_invite_controller)
    public TextView mTvInviteController;
    @BindView(R.id.tv_post_detail_header_invite_to_solve_tip)
    public TextView mTvInviteToSolveTip;

    /**
     * headerView must already be inflated and contain every annotated id. A missing one makes
     * construction throw IllegalStateException.
     */
    public PostDetailHeaderViewHolder(View headerView) {
        // The Unbinder that bind returns is not kept, so nothing in this class clears these fields
        // later.
        ButterKnife.bind(this, headerView);
    }

}
