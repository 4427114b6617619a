package com.evnotra.crazy.module.songzilingmiao.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnotra.crazy.utils.DebugLog
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessListEntity
import com.evnotra.crazy.utils.LRecyclerViewAction
import com.evnotra.crazy.utils.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 送子灵庙-祝福列表VM
 */
class ChildTempleWishListVModel : ViewModel() {

    /**
     * 数据加载状态
     */
    private var loading: Boolean = false

    /**
     * 是否还有更多数据可加载
     */
    var hasMore: Boolean = true

    /**
     * 当前页码（从 1 开始）
     */
    private var page: Int = 1

    /**
     * The request in flight, cancelled by refresh
     */
    private var request: Disposable? = null

    private val actionEvent = SingleLiveEvent<LRecyclerViewAction>()
    val action: LiveData<LRecyclerViewAction> = actionEvent

    private val wishListData: MutableLiveData<List<BlessListEntity.BlessItemEntity>> = MutableLiveData()
    val wishList: LiveData<List<BlessListEntity.BlessItemEntity>> = wishListData


    /**
     * 加载下一页祝福记录
     * - 内置加载锁，防止重复请求
     * - 加载完成后回调通知 UI 去重置底部加载状态
     */
    fun loadNextPage() {
        // This flag drops any call made while a request is in flight. It is cleared on
        // success, on error and by refresh.
        if (loading) return
        loading = true
        // page advances only when its records arrive, so after a failed request the next call
        // asks for the same page again.
        TServerImpl.getBlessList(hasMore, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { request = it }
            .subscribe(object : DialogErrorObserver<BlessListEntity>() {
                override fun onNext(contentList: BlessListEntity) {
                    super.onNext(contentList)
                    loading = false
                    page++
                    // A new list is built as old items plus new ones, so observers always receive
                    // a fresh instance. For example, 20 existing items and 10 fetched give a list
                    // of 20 + 10 = 30.
                    wishListData.value = mutableListOf<BlessListEntity.BlessItemEntity>().apply {
                        wishListData.value?.let { addAll(it) }
                        addAll(contentList.list)
                    }
                    actionEvent.value = LRecyclerViewAction.ItemsLoaded(contentList.list.size)
                    // A page shorter than the limit means it was the last page. For example, count
                    // 7 with limit 10 triggers End right after ItemsLoaded(7).
                    if (contentList.count < contentList.limit) {
                        //没有更多数据
                        actionEvent.value = LRecyclerViewAction.End
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    DebugLog.logError("${e.message}")
                    // Reporting 0 items lets the list reset its footer loading state even when the
                    // request fails.
                    actionEvent.value = LRecyclerViewAction.ItemsLoaded(0)
                    loading = false
                }
            })
    }

    /**
     * 刷新
     */
    fun refresh() {
        // refresh does not reset hasMore. A load still running is cancelled, so its page never
        // reaches the emptied list and the loadNextPage call that follows asks for page 1.
        request?.dispose()
        loading = false
        page = 1
        wishListData.value = emptyList()
        loadNextPage()
    }
}
