/*
 * Saves each BBSUserInfo it receives through SPUtil, then hands it to ErrorHandlerObserver's own
 * onNext.
 */
package com.evnotra.crazy.ui.vip

import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.evnotra.crazy.utils.SPUtil

class UserInfoObserver : ErrorHandlerObserver<BBSUserInfo>() {

    override fun onNext(bbsUserInfo: BBSUserInfo) {
        SPUtil.getInstance().saveUserInfo(bbsUserInfo)
        super.onNext(bbsUserInfo)
    }
}
