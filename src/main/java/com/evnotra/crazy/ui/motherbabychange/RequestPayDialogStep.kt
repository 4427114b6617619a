/*
 * Pairs the VIP flag with pay info. VIP users get a pair with null pay info and no request is
 * made. Other users trigger a "symptom_analysis" pay info request, and the result is emitted as a
 * pair with false.
 */
package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.entity.PayInfo
import com.evnotra.crazy.https.TServerImpl
import io.reactivex.ObservableSource
import io.reactivex.Observable

internal object RequestPayDialogStep : (Boolean) -> ObservableSource<out Pair<Boolean, PayInfo?>> {
    override fun invoke(isVip: Boolean): ObservableSource<out Pair<Boolean, PayInfo?>> {
        return if (isVip) Observable.just(Pair(isVip, null)) else TServerImpl.getPayInfo(
            "symptom_analysis",
            true
        )
            .map { payInfo -> Pair(isVip, payInfo) }
    }
}
