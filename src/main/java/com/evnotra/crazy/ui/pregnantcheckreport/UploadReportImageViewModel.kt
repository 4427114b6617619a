package com.evnotra.crazy.ui.pregnantcheckreport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.ImagePicUtils
import com.evnotra.crazy.utils.RxSchedulers
import com.evnotra.crazy.utils.StatusResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Uploads the pictures of a check report, one after the other, and reports the urls they got in
 * the order picked.
 */
class UploadReportImageViewModel(application: Application) : AndroidViewModel(application) {

    private val status = MutableLiveData<StatusResult<List<String>>>()

    fun uploadStatus(): LiveData<StatusResult<List<String>>> = status

    /**
     * Each picture is compressed into the cache directory first, the original being sent when
     * that fails, as the archive avatar is; one failed upload fails the whole list.
     */
    fun uploadImages(list: List<String>) {
        val cacheDir = getApplication<Application>().cacheDir.absolutePath
        status.value = StatusResult.loading()
        Observable.fromIterable(list)
            .concatMap { path ->
                Observable.fromCallable { ImagePicUtils.compressImage(path, cacheDir) ?: File(path) }
                    .subscribeOn(Schedulers.io())
                    .flatMap { TServerImpl.uploadFile(getApplication(), it, "image/png") }
            }
            .map { it.url }
            .toList()
            .toObservable()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DialogErrorObserver<List<String>>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    status.value = StatusResult.error(e)
                }

                override fun onNext(data: List<String>) {
                    super.onNext(data)
                    status.value = StatusResult.success(data)
                }
            })
    }
}
