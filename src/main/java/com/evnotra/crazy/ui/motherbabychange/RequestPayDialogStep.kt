package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.entity.PayInfo
import com.evnotra.crazy.https.TServerImpl
import io.reactivex.ObservableSource as e0_2
import io.reactivex.Observable as z_2

internal object RequestPayDialogStep : (Boolean) -> e0_2<out Pair<Boolean, PayInfo?>> {
    override fun invoke(isVip: Boolean): e0_2<out Pair<Boolean, PayInfo?>> {
        // VIP users get no pay info, so the second value is null only for them.
        return if (isVip) z_2.just(Pair(isVip, null)) else TServerImpl.getPayInfo(
            "symptom_analysis",
            true
        )
            .map { payInfo -> Pair(isVip, payInfo) }
    }
}
