/*
 * Receives the member SDK's init result for AlibcLogin. On success it fetches the login service so
 * later calls find it ready; on failure it only logs the code and message.
 */
package com.alibaba.baichuan.android.trade.adapter.login;

import com.ali.auth.third.core.callback.InitResultCallback;
import com.alibaba.baichuan.android.trade.utils.log.AlibcLogger;

class MemberSdkInitCallback implements InitResultCallback {
    MemberSdkInitCallback(AlibcLogin login) {
        this.login = login;
    }

    final AlibcLogin login;

    @Override
    public void onSuccess() {
        this.login.ensureLoginService();
        AlibcLogger.d(AlibcLogin.loginTag, "MemberSDK init success");
    }

    @Override
    public void onFailure(int code, String msg) {
        AlibcLogger.e(AlibcLogin.loginTag, "MemberSDK init error, code: " + code + " message: " + msg);
    }
}
