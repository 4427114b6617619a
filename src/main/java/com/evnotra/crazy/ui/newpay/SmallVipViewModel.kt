package com.evnotra.crazy.ui.newpay

import androidx.lifecycle.ViewModel
import com.evnotra.crazy.utils.SPUtil

/**
 * Answers whether the user may use one paid function (fn_id, see PayInfo): a VIP may use every
 * function; otherwise the function must be unlocked on its own in the user's info.
 */
class SmallVipViewModel : ViewModel() {

    private var functionType: String = ""

    fun setFunctionType(type: String) {
        functionType = type
    }

    fun isVip(): Boolean {
        val sp = SPUtil.getInstance()
        if (sp.isVip()) return true
        val info = sp.getBbsUserInfo() ?: return false
        return when (functionType) {
            "cycle_analysis" -> info.isCycleAnalysisVip
            "symptom_analysis" -> info.isSymptomAnalysisVip
            "ovulation_analysis" -> info.isOvulationAnalysisVip
            "record_analysis" -> info.isRecordAnalysisVip
            "fetal_chart" -> info.isAntenatalArchiveVip
            "hcg_trend" -> info.isHcgTrendVip
            else -> false
        }
    }
}
