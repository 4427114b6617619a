package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.ImageButton;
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
import com.evnotra.crazy.views.PullToRefreshView;
import com.evnotra.crazy.views.PullZooInListView;

/**
 * Binds all title bar, list and bottom bar views of the post detail screen. Back, share and
 * guess-you-like all share onClick(View), so the fragment tells them apart by view id.
 */
public class PostDetailFragment_ViewBinding implements Unbinder {
    public PostDetailFragment target;

    public View backView;
    public View shareView;
    public View guessYouLikeView;

    @UiThread
    public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
        this.target = target;

        View view;
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PullZooInListView.class);
        target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pullRefreshView'", PullToRefreshView.class);
        // The back button is both a field and a click source. It is looked up once, then cast, so
        // a wrong widget type in the layout fails with the field name in the message.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        // The listener's view is kept separately from target.ibBack because unbind() nulls the
        // target's fields before removing listeners.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.llYanJiuShengTitle = Utils.findRequiredViewAsType(source, R.id.ll_yan_jiu_sheng_title, "field 'llYanJiuShengTitle'", LinearLayout.class);
        target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lz_name, "field 'tvLzName'", TextView.class);
        target.llMedalContainer = Utils.findRequiredViewAsType(source, R.id.ll_medal_container, "field 'llMedalContainer'", LinearLayout.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
        // The share button is wired the same way as back: looked up as a field, cast, and sent to
        // onClick(View).
        view = Utils.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onClick'");
        target.ibShare = Utils.castView(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        // The guess-you-like image is clickable, and its taps reach the same onClick(View) as back
        // and share.
        view = Utils.findRequiredView(source, R.id.iv_guess_you_like, "field 'ivGuessYouLike' and method 'onClick'");
        target.ivGuessYouLike = Utils.castView(view, R.id.iv_guess_you_like, "field 'ivGuessYouLike'", ImageView.class);
        guessYouLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The layout id pbsv_1 does not match the field name. Renaming either side requires
        // keeping this id mapping in step.
        target.bottomShoppingView = Utils.findRequiredViewAsType(source, R.id.pbsv_1, "field 'bottomShoppingView'", PostDetaiBottomShoppingView.class);
        target.groupChatBubbleView = Utils.findRequiredViewAsType(source, R.id.groupChatBubbleView, "field 'groupChatBubbleView'", GroupChatBubbleView.class);
        target.postBottomNormal = Utils.findRequiredViewAsType(source, R.id.post_bottom_normal, "field 'postBottomNormal'", PostDetailBottomNormal.class);
        target.postBottomLz = Utils.findRequiredViewAsType(source, R.id.post_bottom_lz, "field 'postBottomLz'", PostDetailBottomLz.class);
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
        target.viewMask = Utils.findRequiredView(source, R.id.viewMask, "field 'viewMask'");
        // rlContent is bound as a plain View, so the fragment can use only View methods on it
        // without a cast.
        target.rlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    }

    /**
     * Clears every bound field, then detaches the three listeners. Calling this twice throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lv = null;
        target.pullRefreshView = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.ivTitle = null;
        target.llYanJiuShengTitle = null;
        target.tvLzName = null;
        target.llMedalContainer = null;
        target.tvFollow = null;
        target.vBottomLine = null;
        target.ibShare = null;
        target.rlTitle = null;
        target.rlAd = null;
        target.ivGuessYouLike = null;
        target.bottomShoppingView = null;
        target.groupChatBubbleView = null;
        target.postBottomNormal = null;
        target.postBottomLz = null;
        target.ivGuide = null;
        target.viewMask = null;
        target.rlContent = null;

        // The listeners hold the fragment through the captured target. Removing them keeps the
        // views from keeping the fragment reachable after unbind.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        guessYouLikeView.setOnClickListener(null);
        guessYouLikeView = null;
    }
}
