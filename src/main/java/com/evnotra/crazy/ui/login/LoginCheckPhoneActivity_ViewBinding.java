/*
 * Connects LoginCheckPhoneActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id, puts the typed views into the activity's fields and installs
 * debouncing click listeners that call onClick, onTvHelpClicked or onBtnLoginClicked. Every view
 * that gets a listener is also kept here so unbind can detach it and drop the reference. The
 * activity holds this object as its Unbinder and calls unbind from onDestroy; a second unbind
 * throws.
 */
package com.evnotra.crazy.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class LoginCheckPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is what marks the bindings as already cleared.
     */
    public LoginCheckPhoneActivity target;

    /**
     * Kept only so unbind can remove their listeners; this includes ib_back, login_agreement,
     * login_privacy_agreement, tv_help and btn_login, which have no field on the activity.
     */
    public View tvLoginTypeView;
    public View ctvLoginWechatView;
    public View ctvLoginQqView;
    public View ctvLoginWeiboView;
    public View ctvLoginFacebookView;
    public View ibBackView;
    public View loginAgreementView;
    public View loginPrivacyAgreementView;
    public View tvHelpView;
    public View btnLoginView;

    @UiThread
    public LoginCheckPhoneActivity_ViewBinding(final LoginCheckPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onClick'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        tvLoginTypeView = view;
        // DebouncingOnClickListener ignores a further click that arrives before it re-enables
        // after the current one, so a fast double tap does not start two actions. The listener
        // passes the clicked view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The table gets no listener here; its own child views are bound by
        // LoginTableView_ViewBinding.
        target.ltv1 = Utils.findRequiredViewAsType(source, R.id.ltv_1, "field 'ltv1'", LoginTableView.class);
        view = Utils.findRequiredView(source, R.id.ctv_login_wechat, "field 'ctvLoginWechat' and method 'onClick'");
        target.ctvLoginWechat = Utils.castView(view, R.id.ctv_login_wechat, "field 'ctvLoginWechat'", CheckedTextView.class);
        ctvLoginWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_login_qq, "field 'ctvLoginQq' and method 'onClick'");
        target.ctvLoginQq = Utils.castView(view, R.id.ctv_login_qq, "field 'ctvLoginQq'", CheckedTextView.class);
        ctvLoginQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_login_weibo, "field 'ctvLoginWeibo' and method 'onClick'");
        target.ctvLoginWeibo = Utils.castView(view, R.id.ctv_login_weibo, "field 'ctvLoginWeibo'", CheckedTextView.class);
        ctvLoginWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ctv_login_facebook, "field 'ctvLoginFacebook' and method 'onClick'");
        target.ctvLoginFacebook = Utils.castView(view, R.id.ctv_login_facebook, "field 'ctvLoginFacebook'", CheckedTextView.class);
        ctvLoginFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View because the activity only animates it.
        target.llAgreement = Utils.findRequiredView(source, R.id.llAgreement, "field 'llAgreement'");
        target.cbLabelAgreement = Utils.findRequiredViewAsType(source, R.id.cb_label_agreement, "field 'cbLabelAgreement'", CheckBox.class);

        // From here on the views only get listeners; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_agreement, "method 'onClick'");
        loginAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_privacy_agreement, "method 'onClick'");
        loginPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "method 'onTvHelpClicked'");
        tvHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because onTvHelpClicked takes its Context from it
                // to reach the clipboard service.
                target.onTvHelpClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onBtnLoginClicked'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onBtnLoginClicked takes no argument, so the clicked view is not passed.
                target.onBtnLoginClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginCheckPhoneActivity target = this.target;
        // The activity's null check on its unbinder does not stop a repeat call; this guard turns
        // a second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a repeat call always reaches the guard above.
        this.target = null;

        target.tvLoginType = null;
        target.ltv1 = null;
        target.ctvLoginWechat = null;
        target.ctvLoginQq = null;
        target.ctvLoginWeibo = null;
        target.ctvLoginFacebook = null;
        target.llAgreement = null;
        target.cbLabelAgreement = null;

        // Removing each listener drops the anonymous listener that refers to the activity, and
        // then the held view itself is released.
        tvLoginTypeView.setOnClickListener(null);
        tvLoginTypeView = null;
        ctvLoginWechatView.setOnClickListener(null);
        ctvLoginWechatView = null;
        ctvLoginQqView.setOnClickListener(null);
        ctvLoginQqView = null;
        ctvLoginWeiboView.setOnClickListener(null);
        ctvLoginWeiboView = null;
        ctvLoginFacebookView.setOnClickListener(null);
        ctvLoginFacebookView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        loginAgreementView.setOnClickListener(null);
        loginAgreementView = null;
        loginPrivacyAgreementView.setOnClickListener(null);
        loginPrivacyAgreementView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
