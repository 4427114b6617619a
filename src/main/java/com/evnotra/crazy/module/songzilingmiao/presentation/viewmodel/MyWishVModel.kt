/*
 * Loads two separate blessing records from TServerImpl and publishes each into its own LiveData.
 * fetchLighting and refreshLighting both write lightingData from different endpoints, so whichever
 * response arrives last wins. refreshBlessData writes blessData. The two refresh methods share one
 * loading flag: they set it true on start and false on completion or error, while fetchLighting
 * never touches it.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessDataEntity
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessLightingEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 送子灵庙-我的祝福VM
 */
class MyWishVModel : ViewModel() {

    /**
     * Shared by both refreshes. If they overlap, the first to finish clears the indicator while
     * the other is still running.
     */
    private val loading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loading

    private val blessData: MutableLiveData<BlessDataEntity> = MutableLiveData()
    val blessDataLive: LiveData<BlessDataEntity> = blessData
    private val lightingData: MutableLiveData<BlessLightingEntity> = MutableLiveData()
    val lightingLive: LiveData<BlessLightingEntity> = lightingData

    /**
     * 获取点灯记录详细信息
     */
    fun fetchLighting() {
        // No onError override here, so a failure runs only the base observer's handling.
        // lightingData then keeps its previous value.
        TServerImpl.getBlessLightingInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DialogErrorObserver<BlessLightingEntity>() {
                override fun onNext(t: BlessLightingEntity) {
                    super.onNext(t)
                    lightingData.value = t
                }
            })
    }

    /**
     * 刷新点灯记录
     */
    fun refreshLighting() {
        loading.value = true
        TServerImpl.getBlessLighting()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DialogErrorObserver<BlessLightingEntity>() {
                override fun onNext(t: BlessLightingEntity) {
                    super.onNext(t)
                    lightingData.value = t
                }

                // onComplete (also run after onError) resets loading whether the request succeeds or fails, so the indicator
                // always clears.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    onComplete()
                }

                override fun onComplete() {
                    super.onComplete()
                    loading.value = false
                }
            })
    }

    /**
     * 刷新祝福热度数据
     */
    fun refreshBlessData() {
        loading.value = true
        TServerImpl.getBlessData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DialogErrorObserver<BlessDataEntity>() {
                // Each response replaces blessData as a whole rather than merging into the old
                // value.
                override fun onNext(t: BlessDataEntity) {
                    super.onNext(t)
                    blessData.value = t
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    onComplete()
                }

                override fun onComplete() {
                    super.onComplete()
                    loading.value = false
                }
            })
    }
}
