/*
 * Fills each field of a PostDetailAdapter.NormalViewHolder with the view of the matching id in a
 * reply row, and clears them all again on unbind. The constructor does every lookup at once, so a
 * layout missing any of these ids fails at bind time, not when the field is later used. unbind can
 * run only once for each binding.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PostDetailAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private PostDetailAdapter.NormalViewHolder target;

    /**
     * Runs on the UI thread. findRequiredViewAsType fails with a message naming the field when the
     * id is absent or the view is not of the requested class, so every id here must exist in the
     * layout with a matching type.
     */
    @UiThread
    public PostDetailAdapter$NormalViewHolder_ViewBinding(PostDetailAdapter.NormalViewHolder target, View source) {
        this.target = target;

        target.tvReplyType = Utils.findRequiredViewAsType(source, R.id.tv_reply_type, "field 'tvReplyType'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.ivLz = Utils.findRequiredViewAsType(source, R.id.iv_lz, "field 'ivLz'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llMedalContainer = Utils.findRequiredViewAsType(source, R.id.ll_medal_container, "field 'llMedalContainer'", LinearLayout.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
        target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tvQuote'", TextView.class);
        target.tvHideTip = Utils.findRequiredViewAsType(source, R.id.tv_hide_tip, "field 'tvHideTip'", TextView.class);
        target.llPostMain = Utils.findRequiredViewAsType(source, R.id.ll_post_main, "field 'llPostMain'", LinearLayout.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvHideStatus = Utils.findRequiredViewAsType(source, R.id.tv_hide_status, "field 'tvHideStatus'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_hide, "field 'tvHide'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        // vBottomLine, vLine, vTop and vLeft are plain View fields, so they are looked up without
        // a type check; setNormal and setHeaderAndFooter cast their layout params to
        // LinearLayout.LayoutParams, so their parents must be LinearLayouts.
        target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        target.tvFooterMore = Utils.findRequiredViewAsType(source, R.id.tv_footer_more, "field 'tvFooterMore'", TextView.class);
        target.llFooterMore = Utils.findRequiredViewAsType(source, R.id.ll_footer_more, "field 'llFooterMore'", LinearLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvRewardFloor = Utils.findRequiredViewAsType(source, R.id.tv_reward_floor, "field 'tvRewardFloor'", TextView.class);
        target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
        target.llAllReply = Utils.findRequiredViewAsType(source, R.id.ll_footer_all_reply, "field 'llAllReply'", LinearLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
        target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
        target.mIvPostVoiceAnim = Utils.findRequiredViewAsType(source, R.id.iv_post_voice_anim, "field 'mIvPostVoiceAnim'", ImageView.class);
        target.mRlPostVoice = Utils.findRequiredViewAsType(source, R.id.rl_post_voice, "field 'mRlPostVoice'", RelativeLayout.class);
        // rl_ad is not bound here; setNormal looks it up with findViewById on each bind.
        target.mRlQuote = Utils.findRequiredViewAsType(source, R.id.rl_quote, "field 'mRlQuote'", RelativeLayout.class);
    }

    /**
     * The target is cleared before the fields, so a second call throws IllegalStateException
     * instead of touching a holder it no longer owns. Nulling the fields drops the holder's
     * references to the row views.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostDetailAdapter.NormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReplyType = null;
        target.tvSort = null;
        target.llHead = null;
        target.ivHead = null;
        target.ivLz = null;
        target.tvName = null;
        target.llMedalContainer = null;
        target.tvLevel = null;
        target.tvFloor = null;
        target.tvQuote = null;
        target.tvHideTip = null;
        target.llPostMain = null;
        target.rvPic = null;
        target.tvTime = null;
        target.tvHideStatus = null;
        target.ivComment = null;
        target.ivLike = null;
        target.tvLikeNum = null;
        target.tvHide = null;
        target.tvEdit = null;
        target.vBottomLine = null;
        target.tvFooterMore = null;
        target.llFooterMore = null;
        target.llAll = null;
        target.tvRewardFloor = null;
        target.llReply = null;
        target.llAllReply = null;
        target.vLine = null;
        target.vTop = null;
        target.vLeft = null;
        target.mIvPostVoiceAnim = null;
        target.mRlPostVoice = null;
        target.mRlQuote = null;
    }
}
