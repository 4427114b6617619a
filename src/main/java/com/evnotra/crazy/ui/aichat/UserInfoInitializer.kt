/*
 * Reads the stored BBSUserInfo from SPUtil on each call; the result may be null.
 */
package com.evnotra.crazy.ui.aichat

import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.crazy.utils.SPUtil

object UserInfoInitializer : () -> BBSUserInfo? {

    override fun invoke(): BBSUserInfo? {
        return SPUtil.getInstance().getBbsUserInfo()
    }
}
