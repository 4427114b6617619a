/*
 * Binds every header view of the post detail fragment's ViewHolder from a source view, and clears
 * them again. The constructor looks up each id under the source and stores the typed view in the
 * matching holder field. unbind later nulls those same fields. Construction must come before
 * unbind, and unbind may run only once: the stored target is what marks the binding as live.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

public class PostDetailFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is non-null from construction until unbind, and unbind uses it to
     * detect a second call.
     */
    private PostDetailFragment.ViewHolder target;

    @UiThread
    public PostDetailFragment$ViewHolder_ViewBinding(PostDetailFragment.ViewHolder target, View source) {
        this.target = target;
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        target.ivSofa = Utils.findRequiredViewAsType(source, R.id.iv_sofa, "field 'ivSofa'", ImageView.class);
        target.ivSolved = Utils.findRequiredViewAsType(source, R.id.iv_solved, "field 'ivSolved'", ImageView.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.tvHeaderDes = Utils.findRequiredViewAsType(source, R.id.tv_header_des, "field 'tvHeaderDes'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lz_name, "field 'tvLzName'", TextView.class);
        target.tvLzViews = Utils.findRequiredViewAsType(source, R.id.tv_lz_views, "field 'tvLzViews'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvHideStatus = Utils.findRequiredViewAsType(source, R.id.tv_hide_status, "field 'tvHideStatus'", TextView.class);
        target.llMedalContainer = Utils.findRequiredViewAsType(source, R.id.ll_medal_container, "field 'llMedalContainer'", LinearLayout.class);
        target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
        // The holder field ll is bound from view id ll; the name is kept exactly as the layout
        // gives it.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.llPostMain = Utils.findRequiredViewAsType(source, R.id.ll_post_main, "field 'llPostMain'", LinearLayout.class);
        target.llVote = Utils.findRequiredViewAsType(source, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvHideTip = Utils.findRequiredViewAsType(source, R.id.tv_hide_tip, "field 'tvHideTip'", TextView.class);
        target.tvRewardDetail = Utils.findRequiredViewAsType(source, R.id.tv_reward_detail, "field 'tvRewardDetail'", TextView.class);
        target.llHeadContainer = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'llHeadContainer'", LinearLayout.class);
        target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
        target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        target.btnActivity = Utils.findRequiredViewAsType(source, R.id.btn_activity, "field 'btnActivity'", Button.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
        target.tvBrownNum = Utils.findRequiredViewAsType(source, R.id.tv_brown_num, "field 'tvBrownNum'", TextView.class);
        target.tvEssence = Utils.findRequiredViewAsType(source, R.id.tv_essence, "field 'tvEssence'", TextView.class);
        target.tvImportTips = Utils.findRequiredViewAsType(source, R.id.tv_import_tips, "field 'tvImportTips'", TextView.class);
        target.tvSofa = Utils.findRequiredViewAsType(source, R.id.tv_sofa, "field 'tvSofa'", TextView.class);
        target.adDisplayer = Utils.findRequiredViewAsType(source, R.id.ad_displayer, "field 'adDisplayer'", AutoScrollADDisplayer.class);
        // These separator lines are looked up as plain View, so no type check is applied and any
        // view type under the id is accepted.
        target.vAdLine = Utils.findRequiredView(source, R.id.v_ad_line, "field 'vAdLine'");
        target.vLineSofa = Utils.findRequiredView(source, R.id.v_line_sofa, "field 'vLineSofa'");
        // The field name and id differ here: flGuessYouLike comes from fl_guess_youlike_space.
        // Renaming either side must keep this pairing.
        target.flGuessYouLike = Utils.findRequiredViewAsType(source, R.id.fl_guess_youlike_space, "field 'flGuessYouLike'", FrameLayout.class);
        target.llDownloadSgye = Utils.findRequiredViewAsType(source, R.id.ll_download_sgye, "field 'llDownloadSgye'", LinearLayout.class);
        target.rlDownloadSgye = Utils.findRequiredViewAsType(source, R.id.rl_download_sgye, "field 'rlDownloadSgye'", RelativeLayout.class);
        target.tvSgyeContent = Utils.findRequiredViewAsType(source, R.id.tv_sgye_content, "field 'tvSgyeContent'", TextView.class);
        target.ivDeleteSgye = Utils.findRequiredViewAsType(source, R.id.iv_delete_sgye, "field 'ivDeleteSgye'", ImageView.class);
        // From here the invite, reward and doctor fields use long tv_post_detail_header_ or
        // ll_post_detail_header_ ids whose names do not match the field names. Match them by the
        // id in each lookup, not by the field name.
        target.mTvInviteController = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_invite_controller, "field 'mTvInviteController'", TextView.class);
        target.mLlInviteUserRoot = Utils.findRequiredViewAsType(source, R.id.ll_post_detail_header_invite_user_root, "field 'mLlInviteUserRoot'", LinearLayout.class);
        target.mLlRewardDetail = Utils.findRequiredViewAsType(source, R.id.ll_reward_detail, "field 'mLlRewardDetail'", LinearLayout.class);
        target.mTvInvitedUserToSolve = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_invited_user_to_solve, "field 'mTvInvitedUserToSolve'", TextView.class);
        // mLineGuessLike is bound as a plain View, like vAdLine and vLineSofa, so its type is not
        // checked.
        target.mLineGuessLike = Utils.findRequiredView(source, R.id.v_line_guess_like, "field 'mLineGuessLike'");
        target.mTvInviteToSolveTip = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_invite_to_solve_tip, "field 'mTvInviteToSolveTip'", TextView.class);
        target.mTvDoctorCoupon = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_doctor_coupon, "field 'mTvDoctorCoupon'", TextView.class);
        target.mTvDoctorRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_doctor_real_price, "field 'mTvDoctorRealPrice'", TextView.class);
        target.mTvDoctorOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_doctor_original_price, "field 'mTvDoctorOriginalPrice'", TextView.class);
        target.mLlInviteDoctorRoot = Utils.findRequiredViewAsType(source, R.id.ll_post_detail_header_invite_doctor_root, "field 'mLlInviteDoctorRoot'", LinearLayout.class);
        // PostDetailCirclesView resolves from this same package, which is why it needs no import.
        // It is bound from id pdcv_1.
        target.postDetailCirclesView = Utils.findRequiredViewAsType(source, R.id.pdcv_1, "field 'postDetailCirclesView'", PostDetailCirclesView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostDetailFragment.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing this.target before the fields is what makes any later unbind reach the
            // exception above.
            this.target = null;
            // Every field set in the constructor is nulled here, in the same order. A field added
            // to one list must be added to the other, or it will keep holding its view after
            // unbind.
            target.ivHeadBg = null;
            target.ivSofa = null;
            target.ivSolved = null;
            target.tvHeaderTitle = null;
            target.tvSubject = null;
            target.tvHeaderDes = null;
            target.rlTop = null;
            target.ivAvatar = null;
            target.tvLzName = null;
            target.tvLzViews = null;
            target.tvLevel = null;
            target.tvHideStatus = null;
            target.llMedalContainer = null;
            target.llActivity = null;
            target.ll = null;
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
            target.tvEssence = null;
            target.tvImportTips = null;
            target.tvSofa = null;
            target.adDisplayer = null;
            target.vAdLine = null;
            target.vLineSofa = null;
            target.flGuessYouLike = null;
            target.llDownloadSgye = null;
            target.rlDownloadSgye = null;
            target.tvSgyeContent = null;
            target.ivDeleteSgye = null;
            target.mTvInviteController = null;
            target.mLlInviteUserRoot = null;
            target.mLlRewardDetail = null;
            target.mTvInvitedUserToSolve = null;
            target.mLineGuessLike = null;
            target.mTvInviteToSolveTip = null;
            target.mTvDoctorCoupon = null;
            target.mTvDoctorRealPrice = null;
            target.mTvDoctorOriginalPrice = null;
            target.mLlInviteDoctorRoot = null;
            // After this last field, the holder object itself remains, but every view field on it
            // is null. Any access through these fields after unbind sees null.
            target.postDetailCirclesView = null;
        }
    }
}
