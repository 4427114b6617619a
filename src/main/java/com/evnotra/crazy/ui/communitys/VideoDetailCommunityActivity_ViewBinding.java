/*
 * Binds the video detail screen to a VideoDetailCommunityActivity: the player, reply list,
 * pull-to-refresh wrapper, ad area, bottom bar and several counters become activity fields. The
 * collect, like, reply and WeChat views all send clicks to onEventClick(View), so that method has
 * to branch on the view it gets. unbind is the single teardown: it clears fields and listeners and
 * throws on a repeat call.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.view.NormalVideoPlayer;
import com.evnotra.crazy.views.PullToRefreshView;
import com.evnotra.crazy.views.PullZooInListView;

public class VideoDetailCommunityActivity_ViewBinding implements Unbinder {
  public VideoDetailCommunityActivity target;

  /**
   * These four fields exist only so unbind can reach the click views; ll_reply and iv_wechat have
   * no field in the activity.
   */
  public View ivCollectView;

  public View ivLikeView;

  public View llReplyView;

  public View ivWechatView;

  @UiThread
  public VideoDetailCommunityActivity_ViewBinding(final VideoDetailCommunityActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // Each required lookup throws when source lacks the id or the view is not of the named class;
    // the quoted text only fills that error message.
    target.mVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.nvp_video_detail_player, "field 'mVideoPlayerView'", NormalVideoPlayer.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", PullZooInListView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pullRefreshView'", PullToRefreshView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
    target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
    // ivCollect and ivLike are both fields and click targets, so one lookup serves both and
    // castView checks the type.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onEventClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap sends one onEventClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onEventClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventClick(v);
      }
    });
    target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
    target.mLlayBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlayBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_reply, "method 'onEventClick'");
    llReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onEventClick'");
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailCommunityActivity target = this.target;
    // Stops a second unbind before it touches the view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so activity code that runs after unbind must not
    // rely on them.
    target.mVideoPlayerView = null;
    target.mListView = null;
    target.pullRefreshView = null;
    target.tvLikeNum = null;
    target.rlAd = null;
    target.tvReplyNum = null;
    target.ivCollect = null;
    target.ivLike = null;
    target.mTvCollectNum = null;
    target.mLlayBottom = null;

    // Listeners hold the activity; removing them keeps clicks and references from reaching it
    // after teardown.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    llReplyView.setOnClickListener(null);
    llReplyView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
