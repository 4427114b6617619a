/*
 * Declares the data-binding type for the l_user_info_dialog layout: sixteen view fields, one
 * bindable UserLoginInfo held in mUser, and an abstract setUser that a subclass implements to
 * write the user's details into the views. The inflate overloads without a component fill in
 * DataBindingUtil's default component and, like the deprecated ones, end in
 * ViewDataBinding.inflateInternal with this layout id. bind works the same way through
 * ViewDataBinding.bind, so callers always get an instance typed as this class and set the user on
 * it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.UserLoginInfo;

public abstract class LUserInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastTitle;

  @NonNull
  public final TextView tvLastip;

  @NonNull
  public final TextView tvLastipTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRegip;

  @NonNull
  public final TextView tvRegipTitle;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUidTitle;

  @NonNull
  public final TextView tvUserInfoTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameTitle;

  /**
   * Written by the subclass's setUser and read by getUser and by the subclass when it copies user
   * details into the text views; it may be null.
   */
  @Bindable
  protected UserLoginInfo mUser;

  /**
   * The view arguments must arrive in the same order as the fields they are stored in;
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields, which the
   * subclass sets to zero.
   */
  public LUserInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llTop, TextView tvLast, TextView tvLastTitle, TextView tvLastip,
      TextView tvLastipTitle, TextView tvLeft, TextView tvRegip, TextView tvRegipTitle,
      TextView tvRegister, TextView tvRegisterTitle, TextView tvRight, TextView tvUid,
      TextView tvUidTitle, TextView tvUserInfoTitle, TextView tvUsername,
      TextView tvUsernameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tvLast = tvLast;
    this.tvLastTitle = tvLastTitle;
    this.tvLastip = tvLastip;
    this.tvLastipTitle = tvLastipTitle;
    this.tvLeft = tvLeft;
    this.tvRegip = tvRegip;
    this.tvRegipTitle = tvRegipTitle;
    this.tvRegister = tvRegister;
    this.tvRegisterTitle = tvRegisterTitle;
    this.tvRight = tvRight;
    this.tvUid = tvUid;
    this.tvUidTitle = tvUidTitle;
    this.tvUserInfoTitle = tvUserInfoTitle;
    this.tvUsername = tvUsername;
    this.tvUsernameTitle = tvUsernameTitle;
  }

  public abstract void setUser(@Nullable UserLoginInfo user);

  @Nullable
  public UserLoginInfo getUser() {
    return mUser;
  }

  @NonNull
  public static LUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into root, attaching when attachToRoot is true, and
    // returns the binding created for this layout id, cast to this type.
    return ViewDataBinding.<LUserInfoDialogBinding>inflateInternal(inflater, R.layout.l_user_info_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LUserInfoDialogBinding>inflateInternal(inflater, R.layout.l_user_info_dialog, null, false, component);
  }

  public static LUserInfoDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LUserInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class for the given layout id, so the view passed in is expected
    // to be the root of an l_user_info_dialog layout.
    return (LUserInfoDialogBinding)bind(component, view, R.layout.l_user_info_dialog);
  }
}
