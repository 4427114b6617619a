/*
 * Loads the user's collected items one page at a time and sets an item's collected flag on the
 * server, publishing each result through read-only LiveData for the UI to observe. Both requests
 * go through TServerImpl, are composed with the ioToMainSingle transformer, and are subscribed
 * with a DialogErrorObserver that only overrides onNext. The pageNum counter is state shared
 * across loadPage calls: a refresh resets it, and only a successful response moves it forward.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.aichat.entity.CollectPageEntity
import com.evnotra.crazy.utils.RxSchedulers
import com.google.gson.JsonElement

/** 收藏相关 */
class CollectVModel(application: Application) : AndroidViewModel(application) {

    /**
     * Last page loaded successfully, with 0 meaning none yet; for example, after a successful
     * refresh it is 1, so the next plain loadPage requests page 2.
     */
    var pageNum = 0
    private val pageData = MutableLiveData<CollectPageEntity>()
    fun getPageData(): LiveData<CollectPageEntity> {
        return pageData
    }

    fun loadPage(isRefresh: Boolean = false) {
        if (isRefresh) pageNum = 0
        // Requests the page after the current one, so the first request after a refresh asks for page 1, not 0.
        val nextPage = pageNum + 1
        TServerImpl.getCollectList(getApplication(), nextPage)
            .compose(RxSchedulers.ioToMainSingle())
            .subscribe(object : DialogErrorObserver<CollectPageEntity>() {
                // The page number only advances on success, so a retry requests the same
                // page.
                override fun onNext(t: CollectPageEntity) {
                    super.onNext(t)
                    pageNum = nextPage
                    // LiveData.setValue is only valid on the main thread, so this relies on the
                    // scheduler transformer above delivering onNext there.
                    pageData.value = t
                }
            })
    }

    private val collectState = MutableLiveData<Boolean>()
    fun getCollectState(): LiveData<Boolean> {
        return collectState
    }

    fun collectItem(id: Int, collect: Boolean) {
        TServerImpl.setCollected(getApplication(), id, collect)
            .compose(RxSchedulers.ioToMainSingle())
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onNext(t: JsonElement) {
                    super.onNext(t)
                    // Publishes the requested state, not anything read from the response body, and
                    // only after the call succeeds; on failure the value is left unchanged. The
                    // value carries no item id.
                    collectState.value = collect
                }
            })
    }
}
