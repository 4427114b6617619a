/*
 * Fills the header ViewHolder's view fields by id from the header layout, and clears them again on
 * unbind.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DealEventRecyclerView;
import com.evnotra.crazy.views.SpannableTextView;

/**
 * Keeps a reference to the holder so that unbind can null its fields later.
 */
public class VideoDetailCommunityActivity$ViewHolder_ViewBinding implements Unbinder {
    private VideoDetailCommunityActivity.ViewHolder holder;

    /**
     * Each lookup is required: a view missing from the header, or of the wrong type, fails here,
     * and the message names the field. mLineGuessLike and vLineSofa are plain Views, so they are
     * fetched without a type cast.
     */
    @UiThread
    public VideoDetailCommunityActivity$ViewHolder_ViewBinding(VideoDetailCommunityActivity.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        viewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_video_detail_title, "field 'mTvTitle'", TextView.class);
        viewHolder.mIvArrow = Utils.findRequiredViewAsType(view, R.id.iv_video_detail_arrow, "field 'mIvArrow'", ImageView.class);
        viewHolder.mLlayVideoInfo = Utils.findRequiredViewAsType(view, R.id.ll_video_detail_info, "field 'mLlayVideoInfo'", LinearLayout.class);
        viewHolder.mRvSelections = Utils.findRequiredViewAsType(view, R.id.rv_video_detail_selections, "field 'mRvSelections'", DealEventRecyclerView.class);
        viewHolder.mIvAvatar = Utils.findRequiredViewAsType(view, R.id.iv_video_detail_avatar, "field 'mIvAvatar'", ImageView.class);
        viewHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_video_detail_name, "field 'mTvName'", TextView.class);
        viewHolder.mTvBrowseNum = Utils.findRequiredViewAsType(view, R.id.tv_video_detail_browse_num, "field 'mTvBrowseNum'", TextView.class);
        viewHolder.mTvFollow = Utils.findRequiredViewAsType(view, R.id.tv_video_detail_follow, "field 'mTvFollow'", TextView.class);
        viewHolder.mTvFans = Utils.findRequiredViewAsType(view, R.id.tv_video_detail_fans, "field 'mTvFans'", TextView.class);
        viewHolder.mTvDesc = Utils.findRequiredViewAsType(view, R.id.tv_video_detail_desc, "field 'mTvDesc'", SpannableTextView.class);
        viewHolder.mRlInfo = Utils.findRequiredViewAsType(view, R.id.rl_video_detail_info, "field 'mRlInfo'", RelativeLayout.class);
        viewHolder.flGuessYouLike = Utils.findRequiredViewAsType(view, R.id.fl_guess_youlike_space, "field 'flGuessYouLike'", FrameLayout.class);
        viewHolder.mLineGuessLike = Utils.findRequiredView(view, R.id.v_line_guess_like, "field 'mLineGuessLike'");
        viewHolder.tvSofa = Utils.findRequiredViewAsType(view, R.id.tv_sofa, "field 'tvSofa'", TextView.class);
        viewHolder.ivSofa = Utils.findRequiredViewAsType(view, R.id.iv_sofa, "field 'ivSofa'", ImageView.class);
        viewHolder.vLineSofa = Utils.findRequiredView(view, R.id.v_line_sofa, "field 'vLineSofa'");
    }

    /**
     * Drops the holder reference first, then nulls every field, so the views can be released. A
     * second call finds the holder already null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoDetailCommunityActivity.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            this.holder = null;
            viewHolder.mTvTitle = null;
            viewHolder.mIvArrow = null;
            viewHolder.mLlayVideoInfo = null;
            viewHolder.mRvSelections = null;
            viewHolder.mIvAvatar = null;
            viewHolder.mTvName = null;
            viewHolder.mTvBrowseNum = null;
            viewHolder.mTvFollow = null;
            viewHolder.mTvFans = null;
            viewHolder.mTvDesc = null;
            viewHolder.mRlInfo = null;
            viewHolder.flGuessYouLike = null;
            viewHolder.mLineGuessLike = null;
            viewHolder.tvSofa = null;
            viewHolder.ivSofa = null;
            viewHolder.vLineSofa = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
