/*
 * Resolves the post detail fragment's list, pull-to-refresh container, title bar, bottom bar, ad
 * area and bottom shopping view into the fragment's fields, and attaches click listeners. Each
 * listener forwards the clicked view to the single onClick(View). The constructor must run after
 * the layout is inflated, with every id present, or a lookup throws. unbind then undoes both
 * halves: it clears the fragment's fields and detaches the listeners through the references this
 * class keeps.
 */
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
 * Binds all title bar, list and bottom bar views of the post detail screen. Back, share, reply,
 * like, collect, WeChat and guess-you-like all share onClick(View), so the fragment tells them
 * apart by view id.
 */
public class PostDetailFragment_ViewBinding implements Unbinder {
    public PostDetailFragment target;

    /**
     * Each of these holds a view that got a listener, so unbind can still detach it after the
     * fragment's own fields have been nulled.
     */
    public View backView;
    public View shareView;
    public View guessYouLikeView;
    /**
     * Holds the reply row plus the like, collect and WeChat images, which all get the same
     * listener setup in one loop.
     */
    public View[] bottomViews;

    @UiThread
    public PostDetailFragment_ViewBinding(final PostDetailFragment target, View source) {
        this.target = target;

        View view;
        // Fails with IllegalStateException naming 'lv' if the id is missing or the view is of
        // another type.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", PullZooInListView.class);
        target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pullRefreshView'", PullToRefreshView.class);
        // One lookup serves both the field and the click binding, so the description names both
        // for the error message.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
        // castView checks that the found view is an ImageButton before it is stored, and throws
        // otherwise.
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
        // Kept as a plain View, so no type check applies.
        target.vBottomLine = Utils.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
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
        target.tvReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tvReplyNum'", TextView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
        target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_guess_you_like, "field 'ivGuessYouLike' and method 'onClick'");
        target.ivGuessYouLike = Utils.castView(view, R.id.iv_guess_you_like, "field 'ivGuessYouLike'", ImageView.class);
        guessYouLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id pbsv_1 must resolve to a PostDetaiBottomShoppingView, or construction fails.
        target.bottomShoppingView = Utils.findRequiredViewAsType(source, R.id.pbsv_1, "field 'bottomShoppingView'", PostDetaiBottomShoppingView.class);
        // Reply, like, collect and WeChat in the bottom and title bars reach onClick(View) too.
        bottomViews = new View[]{Utils.findRequiredView(source, R.id.ll_reply, "method 'onClick'"),
                target.ivLike, target.ivCollect, target.ivWechat};
        // ivLike, ivCollect and ivWechat must already be assigned above, because the array reads
        // those fields. If one were still null, setOnClickListener would throw here.
        for (View v : bottomViews) {
            // Each view gets its own debouncing listener. The handler's parameter v shadows the
            // loop variable and is the view actually tapped.
            v.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    /**
     * Clears every bound field, then detaches the listeners. Calling this twice throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PostDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target before anything else means a second unbind sees null and throws,
        // even if this one fails partway.
        this.target = null;

        target.lv = null;
        target.pullRefreshView = null;
        target.ibBack = null;
        target.tvTitle = null;
        target.ivTitle = null;
        target.ivWechat = null;
        target.vBottomLine = null;
        target.ibShare = null;
        target.rlTitle = null;
        target.tvReplyNum = null;
        target.ivLike = null;
        target.mTvCollectNum = null;
        target.ivCollect = null;
        target.tvLikeNum = null;
        target.llBottom = null;
        target.rlAd = null;
        target.ivGuessYouLike = null;
        target.bottomShoppingView = null;

        // These listeners are reached through this class's own references, since fragment fields
        // such as ibBack were nulled just above.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        guessYouLikeView.setOnClickListener(null);
        guessYouLikeView = null;
        // ivLike, ivCollect and ivWechat are still reachable here through the array although their
        // fragment fields are now null, and the reply row was only ever held here.
        for (View v : bottomViews) {
            v.setOnClickListener(null);
        }
        bottomViews = null;
    }
}
