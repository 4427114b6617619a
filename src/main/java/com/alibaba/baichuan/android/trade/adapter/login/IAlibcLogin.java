/*
 * Declares the login operations the trade SDK relies on: showing login with a callback, logging
 * out, reading the current session, and checking whether a user is logged in.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import android.app.Activity;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.callback.LogoutCallback;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

public abstract interface IAlibcLogin {
    public abstract void showLogin(Activity paramActivity, AlibcLoginCallback paramAlibcLoginCallback);

    public abstract void logout(Activity paramActivity, LogoutCallback paramLogoutCallback);

    public abstract Session getSession();

    public abstract boolean isLogin();
}
