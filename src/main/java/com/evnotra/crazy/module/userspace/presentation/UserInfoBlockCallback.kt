/*
 * Marks the activity's loaded user as blocked (is_block = 1) after the base observer has handled
 * the response.
 */
package com.evnotra.crazy.module.userspace.presentation

import com.evnotra.crazy.https.DialogErrorObserver
import com.google.gson.JsonElement

class UserInfoBlockCallback(
    private val activity: UserInfoActivity,
) : DialogErrorObserver<JsonElement>() {
    override fun onNext(jsonElement: JsonElement) {
        super.onNext(jsonElement)
        // Throws if the activity's userInfo is null.
        activity.userInfo!!.is_block = 1
    }
}
