/*
 * Wires the views of a PersonTopLoginView to its fields and click handlers. The constructor looks
 * up seven views in the source view by id. Five are stored as CheckedTextView fields on the
 * target, and all seven get a click listener from the shared login-listener classes, each built
 * with this binding and the target. References to the clicked views are kept here so that unbind
 * can detach those listeners later. unbind may run once; it clears the target's fields and this
 * binding's references.
 */
package com.evnotra.crazy.ui.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

import app.shared.core.ui.main.LoginAgreementClickListener;
import app.shared.core.ui.main.LoginOtherClickListener;
import app.shared.core.ui.main.LoginPhoneClickListener;
import app.shared.core.ui.main.LoginPrivacyClickListener;
import app.shared.core.ui.main.LoginQqClickListener;
import app.shared.core.ui.main.LoginWeiboClickListener;
import app.shared.core.ui.main.LoginWechatClickListener;

public class PersonTopLoginView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public PersonTopLoginView target;

  public View viewLoginPhone;

  public View viewLoginQq;

  public View viewLoginWeibo;

  public View viewLoginWechat;

  public View viewLoginOther;

  public View viewLoginAgreement;

  public View viewLoginPrivacyAgreement;

  @UiThread
  public PersonTopLoginView_ViewBinding(final PersonTopLoginView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the described field and method when the id is
    // missing from the layout, so a layout lacking any of these views cannot be bound.
    view = Utils.findRequiredView(source, R.id.ctv_login_phone, "field 'ctvLoginPhone' and method 'onViewClicked'");
    // The same view is then checked and cast to CheckedTextView before it is stored on the target.
    target.ctvLoginPhone = Utils.findRequiredViewAsType(view, R.id.ctv_login_phone, "field 'ctvLoginPhone'", CheckedTextView.class);
    viewLoginPhone = view;
    view.setOnClickListener(new LoginPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ctv_login_wechat, "field 'ctvLoginWechat' and method 'onViewClicked'");
    target.ctvLoginWechat = Utils.findRequiredViewAsType(view, R.id.ctv_login_wechat, "field 'ctvLoginWechat'", CheckedTextView.class);
    viewLoginWechat = view;
    view.setOnClickListener(new LoginWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ctv_login_qq, "field 'ctvLoginQq' and method 'onViewClicked'");
    target.ctvLoginQq = Utils.findRequiredViewAsType(view, R.id.ctv_login_qq, "field 'ctvLoginQq'", CheckedTextView.class);
    viewLoginQq = view;
    view.setOnClickListener(new LoginQqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ctv_login_weibo, "field 'ctvLoginWeibo' and method 'onViewClicked'");
    target.ctvLoginWeibo = Utils.findRequiredViewAsType(view, R.id.ctv_login_weibo, "field 'ctvLoginWeibo'", CheckedTextView.class);
    viewLoginWeibo = view;
    view.setOnClickListener(new LoginWeiboClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ctv_login_other, "field 'ctvLoginOther' and method 'onViewClicked'");
    target.ctvLoginOther = Utils.findRequiredViewAsType(view, R.id.ctv_login_other, "field 'ctvLoginOther'", CheckedTextView.class);
    viewLoginOther = view;
    view.setOnClickListener(new LoginOtherClickListener(this, target));
    // The two agreement links have no target field; only their listeners and the references held
    // here are set.
    view = Utils.findRequiredView(source, R.id.login_agreement, "method 'onViewClicked'");
    viewLoginAgreement = view;
    view.setOnClickListener(new LoginAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.login_privacy_agreement, "method 'onViewClicked'");
    viewLoginPrivacyAgreement = view;
    view.setOnClickListener(new LoginPrivacyClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonTopLoginView target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the rest of the work, so the binding counts as released from this
    // point on.
    this.target = null;

    target.ctvLoginPhone = null;
    target.ctvLoginWechat = null;
    target.ctvLoginQq = null;
    target.ctvLoginWeibo = null;
    target.ctvLoginOther = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // listener objects that were built with this binding and the target.
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWeibo.setOnClickListener(null);
    viewLoginWeibo = null;
    viewLoginOther.setOnClickListener(null);
    viewLoginOther = null;
    viewLoginAgreement.setOnClickListener(null);
    viewLoginAgreement = null;
    viewLoginPrivacyAgreement.setOnClickListener(null);
    viewLoginPrivacyAgreement = null;
  }
}
