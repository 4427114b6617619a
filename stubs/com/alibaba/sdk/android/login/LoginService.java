// Stand-in for the Alibaba TAE SDK's LoginService: no Taobao account service is reached, so
// sign-in ends in onFailure, the session stays signed out and signing out succeeds at once;
// callbacks come on the main looper.
package com.alibaba.sdk.android.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.login.callback.LoginCallback;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.alibaba.sdk.android.session.model.Session;

public class LoginService {
    private final Session session = new Session();

    public void showLogin(Activity activity, final LoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ResultCode.SERVICE_NOT_AVAILABLE.code, ResultCode.SERVICE_NOT_AVAILABLE.message);
            }
        });
    }

    public void logout(Activity activity, final LogoutCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public Session getSession() {
        return session;
    }
}
