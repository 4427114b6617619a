package com.evnotra.crazy.ui.vip

import androidx.lifecycle.ViewModel
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.google.gson.JsonElement

/**
 * The VIP share sheet's requests: tells the server that the user shared their invite code (the
 * share path of zaoren/api/pay/feature/share.json, action "share").
 */
class ShareVipVModel : ViewModel() {

    fun updateShareRecord(code: String) {
        TServerImpl.getApiService(null)
            .postShareVip("share", code)
            .subscribe(ErrorHandlerObserver<JsonElement>())
    }
}
