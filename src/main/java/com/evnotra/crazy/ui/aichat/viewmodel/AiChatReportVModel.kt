/*
 * Sends a content report to the server and mirrors the request's progress into reportResult as
 * loading, success or error states.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.RxSchedulers
import com.evnotra.crazy.utils.StatusResult
import com.google.gson.JsonElement
import io.reactivex.disposables.Disposable

class AiChatReportVModel(application: Application) : AndroidViewModel(application) {

    private val reportResult = MutableLiveData<StatusResult<Any>>()
    fun getReportResult(): LiveData<StatusResult<Any>> = reportResult

    /**
     * Each call starts a new request: onSubscribe posts loading, then onNext posts success or
     * onError(code, msg) posts the error.
     */
    fun submitReport(type: Int, selectReason: String, inputReason: String) {
        TServerImpl.reportContent(getApplication(), type, selectReason, inputReason)
            .compose(RxSchedulers.ioToMainSingle<JsonElement>())
            .subscribe(object : DialogErrorObserver<JsonElement>() {

                override fun onError(code: Int, msg: String?) {
                    // super runs first, so DialogErrorObserver's own error handling happens before
                    // the error state reaches observers.
                    super.onError(code, msg)
                    reportResult.value = StatusResult.error(code, msg)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    reportResult.value = StatusResult.loading()
                }

                override fun onNext(t: JsonElement) {
                    super.onNext(t)
                    reportResult.value = StatusResult.success(t)
                }
            })
    }

}
