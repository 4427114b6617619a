/*
 * Bridges a member SDK login result to the trade SDK's login callback, first recording the outcome
 * through AlibcLogin's usability logging and then forwarding it.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import com.ali.auth.third.core.callback.LoginCallback;
import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.android.trade.callback.AlibcLoginCallback;

class LoginCallbackAdapter implements LoginCallback {
    LoginCallbackAdapter(AlibcLogin login, AlibcLoginCallback loginCallback) {
        this.login = login;
        this.callback = loginCallback;
    }

    final AlibcLogin login;
    final AlibcLoginCallback callback;

    @Override
    public void onFailure(int code, String msg) {
        this.login.logLoginFailure(code, "code = " + code + " ,msg=" + msg);
        this.callback.onFailure(code, msg);
    }

    @Override
    public void onSuccess(Session session) {
        this.login.logLoginSuccess();
        this.callback.onSuccess();
    }
}
