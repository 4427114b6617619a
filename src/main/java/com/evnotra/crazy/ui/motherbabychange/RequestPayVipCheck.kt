package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.entity.BBSUserInfo

/**
 * Returns true when the user has either general VIP status or symptom-analysis VIP status.
 */
internal object RequestPayVipCheck : (BBSUserInfo) -> Boolean {
    override fun invoke(it: BBSUserInfo): Boolean {
        return it.isVip || it.isSymptomAnalysisVip
    }
}
