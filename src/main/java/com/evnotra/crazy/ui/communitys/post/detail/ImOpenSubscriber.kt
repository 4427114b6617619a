/*
 * After the base observer handles a successful open call, shows a fixed short toast and sets
 * im_is_open to 1 on the fragment's post detail when one is loaded.
 */
package com.evnotra.crazy.ui.communitys.post.detail

import com.evnotra.crazy.https.DialogErrorObserver
import com.google.gson.JsonElement

import app.util.ToastUtils

/**
 * IM开启功能订阅者
 */
class ImOpenSubscriber(
    private val fragment: PostDetailFragment
) : DialogErrorObserver<JsonElement>() {

    override fun onNext(jsonElement: JsonElement) {
        super.onNext(jsonElement)
        ToastUtils.postShowShort("\u64cd\u4f5c\u6210\u529f")
        PostDetailFragment.getPostDetail(fragment)?.im_is_open = 1
    }
}
