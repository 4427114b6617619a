/*
 * Moves prenatal check records from the old table into the new antenatal file table, using a flag
 * in SPUtil so the move happens once. mergeData checks the flag and both tables, then asks the
 * server to create a file record. When the server replies, saveMergedFiles writes one new row per
 * old record under the returned id. calcGestationWeekDay turns each check date into the pregnancy
 * week and day stored on the row. mergeStatus only reports progress for runs that reach the
 * server.
 */
package com.evnotra.crazy.ui.pregnantcheckreport

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnotra.crazy.db.AntenatalFile
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.Pregnancy
import com.evnotra.crazy.db.Prenatal
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.StatusResult
import com.google.gson.JsonElement
import com.evnotra.crazy.utils.DebugLog
import util.DateUtils

class AntenatalMergeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays unset when mergeData returns early, so observers only see loading, error or success
     * for runs that call the server.
     */
    private val mutableMergeStatus = MutableLiveData<StatusResult<Boolean>>()
    val mergeStatus: LiveData<StatusResult<Boolean>> = mutableMergeStatus

    /**
     * 合并数据
     */
    fun mergeData() {
        if (SPUtil.isAntenatalMergeSuccess()) {
            DebugLog.logDebug("已迁移 skip")
            return
        }

        val dbUtil = DbNormalUtils.getInstance(getApplication())

        // Any rows already in the new table count as a finished merge, so the flag is set and no
        // second copy is written.
        if (dbUtil.antenatalFileDao.loadAll().isNotEmpty()) {
            DebugLog.logDebug("新产检表有数据,就表示已迁移 skip")
            SPUtil.setAntenatalMergeSuccess(true)
            return
        }

        // Only records not marked deleted and holding a suggestion or an image are carried over.
        val prenatalsForMerge = dbUtil.prenatalsGroupedBySid.filter { it.isdelete == 0 && it.hasSuggestOrImg() }

        if (prenatalsForMerge.isEmpty()) {
            DebugLog.logDebug("旧产检表没有有效数据  skip")
            SPUtil.setAntenatalMergeSuccess(true)
            return
        }

        // The final due date is used when it is positive, otherwise the one from the period; every
        // migrated row's gestation is measured against it.
        val latestPregnancy = dbUtil.latestPregnancy ?: Pregnancy()
        val dueDate = if (latestPregnancy.due_date_final > 0) {
            latestPregnancy.due_date_final
        } else {
            latestPregnancy.due_date_period
        }

        mutableMergeStatus.value = StatusResult.loading()
        val username = SPUtil.getInstance().username
        TServerImpl.postAntenatalRecord(getApplication(), username, "", dueDate, "")
            .subscribe(object : DialogErrorObserver<JsonElement>() {

                // The flag is left unset here, so the next mergeData call tries the whole merge
                // again.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    mutableMergeStatus.value = StatusResult.error(Throwable("未能创建产检档案,数据迁移失败!"))
                }

                override fun onNext(json: JsonElement) {
                    super.onNext(json)

                    // The reply must carry an integer id, which becomes fileid on every migrated
                    // row.
                    val fileId = json.asJsonObject.getAsJsonPrimitive("id").asInt
                    DebugLog.logDebug("id : $fileId, json: $json")

                    saveMergedFiles(dbUtil, prenatalsForMerge, dueDate, fileId)

                    DebugLog.logDebug("prenatalsForMerge:  ${prenatalsForMerge.joinToString { it.toString() }}")

                    // Set only after the rows are written, so a failure before this point leaves
                    // the merge to be retried.
                    SPUtil.setAntenatalMergeSuccess(true)

                    mutableMergeStatus.value = StatusResult.success(true)
                }
            })
    }

    /**
     * Builds one AntenatalFile per old record, all under the same fileId, copying date, suggestion
     * and picurl and stamping createtime with the current seconds. The whole list then goes to
     * updateAntenatalFiles in one call.
     */
    private fun saveMergedFiles(dbUtil: DbNormalUtils, prenatalsForMerge: List<Prenatal>, dueDate: Long, fileId: Int) {
        val antenatalFiles = prenatalsForMerge.map {
            val (week, day) = calcGestationWeekDay(dueDate, it.date)
            AntenatalFile().apply {
                this.fileid = fileId
                this.date = it.date
                this.week = week
                this.day = day
                this.suggest = it.suggest
                this.imgs = it.picurl
                this.createtime = DateUtils.nowSeconds()
            }
        }
        dbUtil.updateAntenatalFiles(antenatalFiles)
    }

    /**
     * 计算检测时的孕周天
     */
    fun calcGestationWeekDay(dueDate: Long, date: Long): Pair<Int, Int> {
        val dueDateTime = DateUtils.timestamp2DateTime(dueDate, true)

        // Counts back 280 days (40 weeks of 7) from the due date to get the start of pregnancy,
        // then takes the day count from there to the check date.
        val days = dueDateTime.minusDays(280).numDaysFrom(DateUtils.timestampToDateTime(date))

        // Example: 100 days gives week 14, day 2; 300 days gives week 42, clamped to 40, and day
        // 6; -3 days gives week 0 and day -3, clamped to 0.
        val week = (days / 7).coerceIn(0, 40)
        val day = (days % 7).coerceIn(0, 6)
        return week to day
    }

}
