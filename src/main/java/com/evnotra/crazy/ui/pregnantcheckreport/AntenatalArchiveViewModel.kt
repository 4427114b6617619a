package com.evnotra.crazy.ui.pregnantcheckreport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.UploadFile
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.ImagePicUtils
import com.evnotra.crazy.utils.RxSchedulers
import com.evnotra.crazy.utils.StatusResult
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Adds, edits and deletes an antenatal archive (nickname, avatar, due date, hospital) on the
 * server; each action reports through its own result.
 */
class AntenatalArchiveViewModel(application: Application) : AndroidViewModel(application) {

    private val avatarResult = MutableLiveData<StatusResult<String>>()
    private val saveResult = MutableLiveData<StatusResult<JsonElement>>()
    private val deleteResult = MutableLiveData<StatusResult<JsonElement>>()

    /** Holds the uploaded avatar url on success. */
    fun getAvatarResult(): LiveData<StatusResult<String>> = avatarResult

    fun getSaveResult(): LiveData<StatusResult<JsonElement>> = saveResult

    fun getDeleteResult(): LiveData<StatusResult<JsonElement>> = deleteResult

    /**
     * Compresses the picked picture into cacheDir, falling back to the original when that fails,
     * and uploads it.
     */
    fun uploadAvatar(path: String, cacheDir: String) {
        avatarResult.value = StatusResult.loading()
        Observable.fromCallable { ImagePicUtils.compressImage(path, cacheDir) ?: File(path) }
            .subscribeOn(Schedulers.io())
            .flatMap { TServerImpl.uploadFile(getApplication(), it, "image/png") }
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DialogErrorObserver<UploadFile>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    avatarResult.value = StatusResult.error(e)
                }

                override fun onNext(data: UploadFile) {
                    super.onNext(data)
                    avatarResult.value = StatusResult.success(data.url)
                }
            })
    }

    /**
     * An id of 0 creates a new archive; any other id updates that archive. dueDate is in epoch
     * seconds.
     */
    fun saveArchive(id: Int, nickname: String, avatar: String?, dueDate: Long, hospital: String) {
        val request = if (id == 0) {
            TServerImpl.postAntenatalRecord(getApplication(), nickname, avatar, dueDate, hospital)
        } else {
            TServerImpl.postAntenatalArchive(getApplication(), id, nickname, avatar, dueDate, hospital)
        }
        saveResult.value = StatusResult.loading()
        request.compose(RxSchedulers.applySchedulers())
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    saveResult.value = StatusResult.error(e)
                }

                override fun onNext(json: JsonElement) {
                    super.onNext(json)
                    saveResult.value = StatusResult.success(json)
                }
            })
    }

    /**
     * Deletes the archive on the server and, once that succeeded, the check records filed under
     * it on this device.
     */
    fun deleteArchive(id: Int) {
        deleteResult.value = StatusResult.loading()
        TServerImpl.getApiService(getApplication()).delArchivesId(id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DialogErrorObserver<JsonElement>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    deleteResult.value = StatusResult.error(e)
                }

                override fun onNext(json: JsonElement) {
                    super.onNext(json)
                    val dbUtil = DbNormalUtils.getInstance(getApplication())
                    dbUtil.getAntenatalFilesByFileId(id).forEach { dbUtil.removeAntenatalFile(it) }
                    deleteResult.value = StatusResult.success(json)
                }
            })
    }
}
