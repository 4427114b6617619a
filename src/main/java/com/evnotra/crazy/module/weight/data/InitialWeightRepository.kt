package com.evnotra.crazy.module.weight.data

import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.db.Pregnancy
import com.evnotra.crazy.utils.PregnancyHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The pre-pregnancy (initial) weight in kg, kept on the current Pregnancy record and synced with it.
 */
class InitialWeightRepository {

    /** 0 when no pregnancy record or no initial weight exists. */
    suspend fun getInitialWeight(): Double = withContext(Dispatchers.IO) {
        PregnancyHelper.getPregnancy()?.weigth_before ?: 0.0
    }

    suspend fun saveInitialWeight(weight: Double): Unit = withContext(Dispatchers.IO) {
        val pregnancy = PregnancyHelper.getPregnancy() ?: Pregnancy().apply {
            date = PregnancyHelper.getCurrentRecordDayIndex()
        }
        pregnancy.weigth_before = weight
        DbNormalUtils.getInstance(CrazyApplication.getInstance()).updatePregnancySync(pregnancy)
    }
}
