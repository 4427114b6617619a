/*
 * Caches the forum user info a request delivers into SPUtil before the base observer's own
 * handling; BindPhoneHelper.needsPhoneBind reads that cache.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

public class UserInfoObserver extends ErrorHandlerObserver<BBSUserInfo> {
    @Override
    public void onNext(@NonNull BBSUserInfo bbsUserInfo) {
        SPUtil.getInstance().saveBbsUserInfo(bbsUserInfo);
        super.onNext(bbsUserInfo);
    }
}
