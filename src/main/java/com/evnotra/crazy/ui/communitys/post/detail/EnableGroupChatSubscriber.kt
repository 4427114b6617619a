/*
 * On a successful group-chat request, runs the base handling, shows a short toast saying group
 * chat is open and has the fragment refresh its group-chat state.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import com.evnotra.crazy.https.DialogErrorObserver
import com.google.gson.JsonElement
import app.util.ToastUtils

class EnableGroupChatSubscriber(val fragment: PostDetailFragment) : DialogErrorObserver<JsonElement>() {
    override fun onNext(data: JsonElement) {
        super.onNext(data)
        ToastUtils.postShowShort("已开启群聊")
        fragment.updateGroupChatState()
    }
}
