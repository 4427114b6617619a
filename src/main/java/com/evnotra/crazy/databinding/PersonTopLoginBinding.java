package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * Binds the views of the merge layout R.layout.person_top_login (the Me page's login entries when
 * signed out); the binding holds the parent its children were added into.
 */
public final class PersonTopLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckedTextView ctvLoginOther;

  @NonNull
  public final CheckedTextView ctvLoginPhone;

  @NonNull
  public final CheckedTextView ctvLoginQq;

  @NonNull
  public final CheckedTextView ctvLoginWechat;

  @NonNull
  public final CheckedTextView ctvLoginWeibo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final TextView loginPrivacyAgreement;

  private PersonTopLoginBinding(@NonNull View rootView,
      @NonNull CheckBox cbAgreement,
      @NonNull CheckedTextView ctvLoginOther,
      @NonNull CheckedTextView ctvLoginPhone,
      @NonNull CheckedTextView ctvLoginQq,
      @NonNull CheckedTextView ctvLoginWechat,
      @NonNull CheckedTextView ctvLoginWeibo,
      @NonNull LinearLayout llAgreement,
      @NonNull TextView loginAgreement,
      @NonNull TextView loginPrivacyAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ctvLoginOther = ctvLoginOther;
    this.ctvLoginPhone = ctvLoginPhone;
    this.ctvLoginQq = ctvLoginQq;
    this.ctvLoginWechat = ctvLoginWechat;
    this.ctvLoginWeibo = ctvLoginWeibo;
    this.llAgreement = llAgreement;
    this.loginAgreement = loginAgreement;
    this.loginPrivacyAgreement = loginPrivacyAgreement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonTopLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.person_top_login, parent);
    return bind(parent);
  }

  @NonNull
  public static PersonTopLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_agreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ctv_login_other;
      CheckedTextView ctvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginOther == null) {
        break missingId;
      }

      id = R.id.ctv_login_phone;
      CheckedTextView ctvLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginPhone == null) {
        break missingId;
      }

      id = R.id.ctv_login_qq;
      CheckedTextView ctvLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginQq == null) {
        break missingId;
      }

      id = R.id.ctv_login_wechat;
      CheckedTextView ctvLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginWechat == null) {
        break missingId;
      }

      id = R.id.ctv_login_weibo;
      CheckedTextView ctvLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginWeibo == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      TextView loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.login_privacy_agreement;
      TextView loginPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyAgreement == null) {
        break missingId;
      }

      return new PersonTopLoginBinding(rootView, cbAgreement, ctvLoginOther, ctvLoginPhone, ctvLoginQq, ctvLoginWechat, ctvLoginWeibo, llAgreement, loginAgreement, loginPrivacyAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
