/*
 * Returns true when the user has either general VIP status or symptom-analysis VIP status.
 */
package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.entity.BBSUserInfo

internal object BuyVipFreeBtnCheck : (BBSUserInfo) -> Boolean {
    override fun invoke(it: BBSUserInfo): Boolean {
        return it.isVip || it.isSymptomAnalysisVip
    }
}
