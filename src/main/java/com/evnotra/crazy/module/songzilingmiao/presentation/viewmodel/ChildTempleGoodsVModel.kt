/*
 * Backs a temple goods screen: it fetches a goods list, turns the user's chosen quantities into a
 * JSON string, and submits bless requests. Each request runs on the io scheduler and delivers
 * results on the main thread to DialogErrorObserver subclasses, which write into private
 * MutableLiveData fields. The screen observes those fields only through their read-only LiveData
 * views. A shared loading flag is set before each list or bless request and cleared when that
 * request ends, whether it succeeds or fails. A no-balance error code triggers a one-shot event.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessGoodsEntity
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessListEntity.BlessItemEntity
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessPayInfo
import com.evnotra.crazy.module.songzilingmiao.presentation.ChildTempleWishGoodsAdapter
import com.evnotra.crazy.utils.extention.asLiveData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChildTempleGoodsVModel : ViewModel() {

    companion object {
        /**
         * Server error code that blessWithAttr checks before emitting GoodsUiEvent;
         * blessWithoutAttr does not check it.
         */
        const val ERROR_CODE_NO_BALANCE = 6000
    }

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    private val mutableGoods = MutableLiveData<List<BlessGoodsEntity>>()
    val goods: LiveData<List<BlessGoodsEntity>> = mutableGoods
    private val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount
    private val mutableItem = MutableLiveData<BlessItemEntity?>()
    val item: LiveData<BlessItemEntity?> = mutableItem
    private val mutableEvent = MutableLiveData<GoodsUiState?>()
    /**
     * Emits GoodsUiEvent only briefly, because the no-balance handler sets null right after it, so
     * an observer that starts later sees null instead of a stale event.
     */
    val event = mutableEvent.asLiveData()

    /**
     * Named observer for closeStatus; it adds nothing to DialogErrorObserver.
     */
    class GoodsJsonSubscriber : DialogErrorObserver<JsonElement>()

    /**
     * Sends closeStatus for the temple and pushes no result into any LiveData here; a null or
     * empty id sends nothing.
     */
    fun loadGoods(templeId: String?) {
        if (templeId.isNullOrEmpty()) {
            return
        }
        TServerImpl.closeStatus(templeId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(GoodsJsonSubscriber())
    }

    /**
     * Returns a JSON object that maps each goods id (as a string) to its quantity, or null when no
     * quantity is above zero. For example, id 3 with num 2 and id 5 with num 0 give {"3":2}. If an
     * id repeats, the later entry replaces the earlier one.
     */
    fun toSelectedGoodsJson(selectedGoods: List<ChildTempleWishGoodsAdapter.GoodsAndNumState>): String? {
        val temp = selectedGoods.filter { it.num > 0 }
        if (temp.isEmpty()) return null
        return Gson().toJson(JsonObject().also {
            for (value in temp) {
                it.addProperty(
                    /* property = */ value.goods.id.toString(),
                    /* value = */ value.num
                )
            }
        })
    }

    fun loadGoodsList() {
        mutableLoading.value = true
        TServerImpl.getBlessGoods().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DialogErrorObserver<List<BlessGoodsEntity>>() {
                // Rx delivers either onError or onComplete, never both, so calling onComplete here
                // lets failures clear the loading flag too.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onComplete()
                }

                override fun onComplete() {
                    super.onComplete()
                    mutableLoading.value = false
                }

                override fun onNext(contentList: List<BlessGoodsEntity>) {
                    super.onNext(contentList)
                    mutableGoods.value = contentList
                }
            })
    }

    /**
     * Only stores the value; nothing in this class reads it back.
     */
    fun setCount(count: Int) {
        mutableCount.value = count
    }

    fun blessWithAttr(goodAttr: String, num: Int?, content: String) {
        mutableLoading.value = true
        // Passes goodAttr with a trailing flag of 1, while blessWithoutAttr passes null and 0.
        TServerImpl.getBlessItem(
            BlessPayInfo.BlessCaseParams(goodAttr, num, content, 1)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DialogErrorObserver<BlessItemEntity>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onComplete()
                }

                override fun onComplete() {
                    super.onComplete()
                    mutableLoading.value = false
                }

                override fun onNext(t: BlessItemEntity) {
                    super.onNext(t)
                    mutableItem.value = t
                    // A successful bless clears any pending no-balance event.
                    mutableEvent.value = null
                }

                // Error overload from DialogErrorObserver that carries a server code. It is the
                // only place GoodsUiEvent is emitted.
                override fun onError(code: Int, error: String?) {
                    super.onError(code, error)
                    // Emit the state and clear it right away so it is delivered only once
                    if (code == ERROR_CODE_NO_BALANCE) {
                        mutableEvent.value = GoodsUiEvent
                    }
                    mutableEvent.value = null
                }
            })
    }

    fun blessWithoutAttr(num: Int?, content: String) {
        mutableLoading.value = true
        TServerImpl.getBlessItem(
            BlessPayInfo.BlessCaseParams(null, num, content, 0)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DialogErrorObserver<BlessItemEntity>() {
                // Same failure path as above: the loading flag is cleared, but no event is emitted
                // for any error code.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onComplete()
                }

                override fun onComplete() {
                    super.onComplete()
                    mutableLoading.value = false
                }

                override fun onNext(t: BlessItemEntity) {
                    super.onNext(t)
                    mutableItem.value = t
                }
            })
    }

    /**
     * Sealed, so GoodsUiEvent is the only state event can carry; otherwise it holds null.
     */
    sealed class GoodsUiState

    object GoodsUiEvent : GoodsUiState()
}
