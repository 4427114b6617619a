/*
 * Binds the views of a ThirdBindActivity's layout: ten TextView fields for the phone, WeChat, QQ,
 * Weibo and Facebook rows and their bind-status labels. It also routes clicks on the five row
 * containers to the one onViewClicked method, which receives the clicked view so it can tell the
 * rows apart. unbind clears the target first, then removes each listener and nulls every field and
 * stored view, so the activity can be released. Calling unbind a second time throws.
 */
package com.evnotra.crazy.ui.other.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ThirdBindActivity_ViewBinding implements Unbinder {
    public ThirdBindActivity target;

    /**
     * Each clickable row is stored so that unbind can detach its listener; the row views are not
     * handed to the activity.
     */
    public View rlWechatView;
    public View rlQQView;
    public View rlWeiboView;
    public View rlFacebookView;
    public View rlPhoneView;

    @UiThread
    public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
        this.target = target;

        View view;
        // Each field lookup throws at bind time if the id is absent or the view is not a TextView.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQQ'", TextView.class);
        target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tvWeibo'", TextView.class);
        target.tvFacebook = Utils.findRequiredViewAsType(source, R.id.tv_facebook, "field 'tvFacebook'", TextView.class);
        target.mTvWechatBind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_bind, "field 'mTvWechatBind'", TextView.class);
        target.mTvPhoneBind = Utils.findRequiredViewAsType(source, R.id.tv_phone_bind, "field 'mTvPhoneBind'", TextView.class);
        target.mTvQQBind = Utils.findRequiredViewAsType(source, R.id.tv_qq_bind, "field 'mTvQQBind'", TextView.class);
        target.mTvWeiboBind = Utils.findRequiredViewAsType(source, R.id.tv_weibo_bind, "field 'mTvWeiboBind'", TextView.class);
        target.mTvFacebookBind = Utils.findRequiredViewAsType(source, R.id.tv_facebook_bind, "field 'mTvFacebookBind'", TextView.class);
        // Every row shares the onViewClicked handler, and each click goes through a debouncing
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
        rlQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weibo, "method 'onViewClicked'");
        rlWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_facebook, "method 'onViewClicked'");
        rlFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdBindActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvWechat = null;
        target.tvQQ = null;
        target.tvWeibo = null;
        target.tvFacebook = null;
        target.mTvWechatBind = null;
        target.mTvPhoneBind = null;
        target.mTvQQBind = null;
        target.mTvWeiboBind = null;
        target.mTvFacebookBind = null;
        // Listeners are removed before the references are dropped; otherwise the rows would still
        // hold the listeners, which capture the activity.
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlQQView.setOnClickListener(null);
        rlQQView = null;
        rlWeiboView.setOnClickListener(null);
        rlWeiboView = null;
        rlFacebookView.setOnClickListener(null);
        rlFacebookView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
    }
}
