package com.evnotra.crazy.ui.pregnantcheckreport

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.db.AntenatalFile
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.AntenatalArchiveBean
import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.RxSchedulers
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * State of the antenatal archive home: the user's archives (cached copy first, then the server's),
 * the one selected, the check records filed under it on this device, and the chart picture made
 * for sharing.
 */
class AntenatalArchiveHomeViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableArchives = MutableLiveData<List<AntenatalArchiveBean>>()
    val archives: LiveData<List<AntenatalArchiveBean>> = mutableArchives

    private val mutableSelected = MutableLiveData<AntenatalArchiveBean?>()
    val selectedArchive: LiveData<AntenatalArchiveBean?> = mutableSelected

    private val mutableRecords = MutableLiveData<List<AntenatalFile>>()
    val records: LiveData<List<AntenatalFile>> = mutableRecords

    /** Local path of the chart picture to share, with the name of the chart shown in it. */
    private val mutableShareChart = MutableLiveData<Pair<String, String>>()
    val shareChartPath: LiveData<Pair<String, String>> = mutableShareChart

    /** Set once the invite code was redeemed and the user info reloaded. */
    private val mutableCodeExchanged = MutableLiveData<Boolean>()
    val codeExchanged: LiveData<Boolean> = mutableCodeExchanged

    /** The ad shown beside the chart; this build shows no ad, so it stays null. */
    private val mutableAd = MutableLiveData<Any?>()
    val ad: LiveData<Any?> = mutableAd

    /**
     * Shows the archives cached in preferences at once, then replaces them with the server's list
     * (which TServerImpl caches again).
     */
    fun loadArchives() {
        SPUtil.loadAntenatalArchivesObservable().subscribe({ setArchives(it) }, { })
        TServerImpl.getAntenatalArchives(getApplication())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorHandlerObserver<com.evnotra.crazy.entity.AntenatalArchives>() {
                override fun onNext(t: com.evnotra.crazy.entity.AntenatalArchives) {
                    super.onNext(t)
                    // Gson leaves a missing list null despite the type.
                    setArchives(t.list ?: emptyList())
                }
            })
    }

    private fun setArchives(list: List<AntenatalArchiveBean>) {
        mutableArchives.value = list
        // Keeps the archive chosen before when it is still there, else takes the first one.
        val selectedId = mutableSelected.value?.id
        selectArchive(list.firstOrNull { it.id == selectedId } ?: list.firstOrNull())
    }

    fun selectArchive(index: Int) {
        selectArchive(mutableArchives.value?.getOrNull(index))
    }

    private fun selectArchive(archive: AntenatalArchiveBean?) {
        mutableSelected.value = archive
        loadRecords()
    }

    /** Newest check first. */
    fun loadRecords() {
        val archive = mutableSelected.value
        mutableRecords.value = if (archive == null) {
            emptyList()
        } else {
            DbNormalUtils.getInstance(getApplication()).getAntenatalFilesByFileIdOrdered(archive.id, false)
        }
    }

    /**
     * Writes the chart picture to the cache directory off the main thread and hands its path on,
     * with the chart name, for the share panel.
     */
    fun shareChart(bitmap: Bitmap, name: String) {
        val cacheDir = getApplication<Application>().cacheDir
        Observable.fromCallable {
            val file = File(cacheDir, "fetal_chart_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file.absolutePath
        }
            .subscribeOn(Schedulers.io())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorHandlerObserver<String>() {
                override fun onNext(t: String) {
                    super.onNext(t)
                    mutableShareChart.value = t to name
                }
            })
    }

    /** Drops the ad shown so far; this build serves no ads, so none is loaded in its place. */
    fun reloadAd() {
        mutableAd.value = null
    }

    /**
     * Redeems the invite code shared with the user, then reloads the user info so the VIP check
     * sees the unlocked function.
     */
    fun exchangeInviteCode(code: String) {
        TServerImpl.exchangeCode(code)
            .flatMap { TServerImpl.getBbsUserInfoWithRefresh(getApplication(), true) }
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : DialogErrorObserver<BBSUserInfo>() {
                override fun onNext(data: BBSUserInfo) {
                    super.onNext(data)
                    mutableCodeExchanged.value = true
                }
            })
    }
}
