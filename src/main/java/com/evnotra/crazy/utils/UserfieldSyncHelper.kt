/*
 * Uploads the user's current state to the server and stores the field text that comes back.
 * uploadUserfield gathers the latest pregnancy, the ordered babies and the period state type,
 * wraps them in one UserfieldPut inside a JSON array string, and subscribes. onNext saves
 * userfield.field through SPUtil, and completion or failure can then send a broadcast.
 * syncUserfield is the variant that sends no broadcast.
 */
package com.evnotra.crazy.utils

import android.content.Intent
import com.alibaba.fastjson.JSON
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.UserfieldPut
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.evnotra.crazy.entity.Userfield

object UserfieldSyncHelper {

    @JvmStatic
    fun syncUserfield() {
        uploadUserfield()
    }

    @JvmStatic
    @JvmOverloads
    fun uploadUserfield(sendBc: Boolean = false) {
        val dbNormalUtils = DbNormalUtils.getInstance(CrazyApplication.getInstance())
        val pregnancyInfo = dbNormalUtils.latestPregnancy
        val babies = dbNormalUtils.babiesOrdered
        val stateType = PeriodStateManager.getInstance().currentStateType
        // The list is serialized and parsed back by fastjson so that toString yields JSON array
        // text holding a single element.
        TServerImpl.getUserfield(
            CrazyApplication.getInstance(),
            JSON.parseArray(
                JSON.toJSONString(
                    listOf(
                        UserfieldPut(
                            when (stateType) {
                                // Maps the period state type to the value sent: 1 sends 0, 2 sends
                                // 1, 3 sends 3, and any other type also sends 0.
                                1 -> 0
                                2 -> 1
                                3 -> 3
                                else -> 0
                            },
                            pregnancyInfo?.due_date_final ?: 0L,
                            babies
                        )
                    )
                )
            ).toString()
        ).subscribe(object : ErrorHandlerObserver<Userfield>() {
            override fun onNext(userfield: Userfield) {
                super.onNext(userfield)
                SPUtil.setFieldText(userfield.field)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                onComplete()
            }

            override fun onComplete() {
                super.onComplete()
                // The broadcast is sent from onComplete, which onError also calls, so listeners are
                // notified whether the upload succeeded or failed.
                if (sendBc) {
                    CrazyApplication.getInstance().sendBroadcast(Intent("com.evnotra.crazy.pregnantstatue"))
                }
            }
        })
    }
}
