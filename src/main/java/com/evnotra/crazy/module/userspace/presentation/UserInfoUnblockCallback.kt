/*
 * After base handling, shows a short toast and marks the activity's user as not blocked (is_block
 * = 0).
 */
package com.evnotra.crazy.module.userspace.presentation

import com.evnotra.crazy.https.DialogErrorObserver
import com.google.gson.JsonElement
import app.util.ToastUtils

class UserInfoUnblockCallback(
    private val activity: UserInfoActivity,
) : DialogErrorObserver<JsonElement>() {
    override fun onNext(jsonElement: JsonElement) {
        super.onNext(jsonElement)
        ToastUtils.postShowShort("\u5df2\u89e3\u9664\u62c9\u9ed1")
        // Throws if the activity's userInfo is null.
        activity.userInfo!!.is_block = 0
    }
}
