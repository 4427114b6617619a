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

import com.evnotra.crazy.views.AutoScrollADDisplayer;

/**
 * Holds the header views of the post detail list. Fields are filled when the constructor binds
 * them against the header view passed in.
 */
public class PostDetailHeaderViewHolder {
    @BindView
    public RelativeLayout rlTop;
    @BindView
    public RelativeLayout rlPostContentTitle;
    @BindView
    public LinearLayout llPostMain;
    @BindView
    public TextView tvSgyeContent;
    @BindView
    public TextView tvThreadText;
    @BindView
    public LinearLayout llDownloadSgye;
    @BindView
    public RelativeLayout rlDownloadSgye;
    @BindView
    public ImageView ivDeleteSgye;
    @BindView
    public LinearLayout llHeadContainer;
    @BindView
    public ImageView ivAvatar;
    @BindView
    public ImageView ivHeadBg;
    @BindView
    public TextView tvLevel;
    @BindView
    public TextView tvBrownNum;
    @BindView
    public TextView tvSubject;
    @BindView
    public TextView tvTime;
    @BindView
    public LinearLayout llMedalContainer;
    @BindView
    public View vADBottomDivider;
    @BindView
    public TextView tvHideTip;
    @BindView
    public TextView tvHide;
    @BindView
    public TextView tvHeaderTitle;
    @BindView
    public TextView tvHeaderDes;
    @BindView
    public TextView tvSofa;
    @BindView
    public ImageView ivSofa;
    @BindView
    public TextView tvFollow;
    @BindView
    public TextView tvLzName;
    @BindView
    public TextView tvLzViews;
    @BindView
    public ImageView ivSolved;
    @BindView
    public TextView tvImportTips;
    @BindView
    public PostDetailCirclesView postDetailCirclesView;
    @BindView
    public GroupChatHistoryView groupChatHistoryView;
    /**
     * llVote is typed as VoteView despite its layout-style name. Code using it gets VoteView's
     * methods.
     */
    @BindView
    public VoteView llVote;
    @BindView
    public LinearLayout mLlRewardDetail;
    @BindView
    public TextView tvReward;
    @BindView
    public TextView tvRewardDetail;
    @BindView
    public View vAdLine;
    @BindView
    public AutoScrollADDisplayer adDisplayer;
    @BindView
    public FrameLayout flGuessYouLike;
    /**
     * The activity button and notify switch sit with llActivity and tvActivity. Nothing here shows
     * whether they are shown or hidden together.
     */
    @BindView
    public Button btnActivity;
    @BindView
    public SwitchCompat swcNotify;
    @BindView
    public LinearLayout llActivity;
    @BindView
    public TextView tvActivity;
    @BindView
    public PostDetailInviteUserView inviteUserView;
    @BindView
    public View spaceView;
    @BindView
    public PostDetailInviteDoctorView inviteDoctorView;
    @BindView
    public TextView mTvInvitedUserToSolve;
    @BindView
    public TextView tvHideStatus;
    /**
     * clWeChatNotify is bound as a plain View, so only View methods apply without a cast.
     */
    @BindView
    public View clWeChatNotify;
    @BindView
    public TextView tvEdit;
    @BindView
    public View mLineGuessLike;
    @BindView
    public TextView mTvInviteController;
    @BindView
    public TextView mTvInviteToSolveTip;

    /**
     * Binding happens in the constructor, so every field is set once it returns. The header view
     * must already be inflated and contain each bound view.
     */
    public PostDetailHeaderViewHolder(View headerView) {
        ButterKnife.bind(this, headerView);
    }

}
