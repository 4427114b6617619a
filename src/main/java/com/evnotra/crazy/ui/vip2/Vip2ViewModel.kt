/*
 * Holds the VIP screen state as three LiveData values: the index result, the user's VIP flag and
 * the discount offer. loadIndexData and loadDiscount both write the index result. The discount
 * request merges its prices into the index data that was held when the request started. The index
 * and discount requests run on the io scheduler and deliver on the main thread, where the LiveData
 * values are set directly.
 */
package com.evnotra.crazy.ui.vip2

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.crazy.entity.VipDiscountEntity
import com.evnotra.crazy.entity.VipIndexData
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.crazy.utils.extention.asLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class Vip2ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each MutableLiveData below is kept private and paired with the result of asLiveData, which
     * the public getters return.
     */
    private val vipIndexData = MutableLiveData<StatusResult<VipIndexData>>()
    private val vipIndexLiveData = vipIndexData.asLiveData()
    private val vipFlag = MutableLiveData<Boolean>()
    private val vipFlagLiveData = vipFlag.asLiveData()
    private val discountEntity = MutableLiveData<VipDiscountEntity>()
    private val discountLiveData = discountEntity.asLiveData()

    companion object {
        const val APP_INDEX = "app_index"
        const val VIP_INDEX = "vip_index"
    }

    fun loadDiscount(from: String) {
        val app = CrazyApplication.getInstance()
        // Nothing is requested unless the config entry's isShow is true, and once a discount has
        // been received, later calls return at once.
        if (app.getConfigEntry()?.app_index_vip_preferential?.isShow() != true) return
        if (discountEntity.value != null) return
        // This snapshot is taken before the request, so if no index data is held yet, the prices
        // are not merged even when the index arrives later.
        val indexData = vipIndexData.value?.data()
        TServerImpl.getVipDiscount(from)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Loading is posted only when no index data is held, so a success already
                // delivered is kept for the merge below.
                if (vipIndexData.value?.data() == null) vipIndexData.value = StatusResult.loading()
            }
            .subscribe(object : DialogErrorObserver<VipDiscountEntity>() {
                override fun onNext(t: VipDiscountEntity) {
                    super.onNext(t)
                    discountEntity.value = t
                    // my_price is written into the existing vip_list items, so the earlier success
                    // result changes too. For example, an item with key k gets the my_price of the
                    // discount entry with key k, and items with no match keep their own.
                    val data = indexData?.vip_list
                    if (data != null) {
                        // copy the discounted price onto the vip item with the same key
                        data.forEach { index ->
                            val find = t.list.find { it.key == index.key }
                            if (find != null) {
                                index.my_price = find.my_price
                            }
                        }
                        vipIndexData.value = StatusResult.success(indexData?.apply { this.vip_list = data })
                    }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun loadIndexData() {
        TServerImpl.getVipIndex()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                vipIndexData.value = StatusResult.loading()
            }
            .subscribe(object : DialogErrorObserver<VipIndexData>() {
                override fun onNext(t: VipIndexData) {
                    super.onNext(t)
                    vipIndexData.value = StatusResult.success(t)
                }

                // The success value is then replaced by complete, so observers have to act on the
                // success emission when it arrives.
                override fun onComplete() {
                    super.onComplete()
                    vipIndexData.value = StatusResult.complete()
                }
            })
    }

    val vipIndex: LiveData<StatusResult<VipIndexData>>
        get() = vipIndexLiveData

    fun getVipFlag(): LiveData<Boolean> {
        return vipFlagLiveData
    }

    val discountEntityLiveData: LiveData<VipDiscountEntity>
        get() = discountLiveData

    fun loadUserVipStatus() {
        TServerImpl.getBbsUserInfoWithRefresh(getApplication(), true).subscribe(object : DialogErrorObserver<BBSUserInfo>() {
            override fun onNext(t: BBSUserInfo) {
                super.onNext(t)
                vipFlag.value = t.isVip
            }
        })
    }
}
