/*
 * Binds the phone-binding fragment's views and click handlers to an inflated layout, and later
 * releases them. The constructor looks up each view by id and stores it on the fragment. For the
 * five clickable views it also keeps the view in a field of this binding and attaches a listener
 * built from both this binding and the fragment. unbind reverses that: it clears the fragment's
 * view fields and detaches each listener. The constructor must run before unbind, and unbind may
 * run only once.
 */
package com.evnotra.crazy.ui.other.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import lib.shared.app.ui.other.listener.AreaCodeClickListener;
import lib.shared.app.ui.other.listener.VerifyCodeClickListener;
import lib.shared.app.ui.other.listener.ShowPswClickListener;
import com.evnotra.crazy.utils.SubmitClickListener;
import lib.shared.app.ui.other.listener.BindPhoneBackClickListener;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  public BindPhoneFragment target;

  public View viewTvAreaCode;

  public View viewBtnGetVerifyCode;

  public View viewBtnShowPsw;

  public View viewBtnSubmit;

  /**
   * The five View fields exist so that unbind can remove their listeners. btn_back has no field on
   * the fragment, so viewBtnBack is the only reference kept to it.
   */
  public View viewBtnBack;

  /**
   * Runs on the UI thread. ButterKnife's findRequiredView throws if an id is absent from source,
   * and castView throws if the view is not of the requested class. The quoted descriptions appear
   * only in those error messages.
   */
  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each clickable view is fetched once as a plain View, cast for the fragment field, and that
    // same instance receives the listener, so the field and the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onAreaCodeClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    viewTvAreaCode = view;
    view.setOnClickListener(new AreaCodeClickListener(this, target));
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onBtnGetVerifyCodeClicked'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    viewBtnGetVerifyCode = view;
    view.setOnClickListener(new VerifyCodeClickListener(this, target));
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_show_psw, "field 'btnShowPsw' and method 'onBtnShowPswClicked'");
    target.btnShowPsw = Utils.castView(view, R.id.btn_show_psw, "field 'btnShowPsw'", Button.class);
    viewBtnShowPsw = view;
    view.setOnClickListener(new ShowPswClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    // tvTips, llSetPsw and vSpace are bound as plain View, with no cast and no listener.
    target.tvTips = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.llSetPsw = Utils.findRequiredView(source, R.id.ll_set_psw, "field 'llSetPsw'");
    target.vSpace = Utils.findRequiredView(source, R.id.v_space, "field 'vSpace'");
    // btn_back is bound only for its click handler, and the fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new BindPhoneBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAreaCode = null;
    target.etPhone = null;
    target.btnGetVerifyCode = null;
    target.etVerifyCode = null;
    target.etPsw = null;
    target.btnShowPsw = null;
    target.btnSubmit = null;
    target.tvTips = null;
    target.llSetPsw = null;
    target.vSpace = null;

    // Each listener is removed before its field is dropped, so the views stop referencing
    // listeners that hold this binding and the fragment.
    viewTvAreaCode.setOnClickListener(null);
    viewTvAreaCode = null;
    viewBtnGetVerifyCode.setOnClickListener(null);
    viewBtnGetVerifyCode = null;
    viewBtnShowPsw.setOnClickListener(null);
    viewBtnShowPsw = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
