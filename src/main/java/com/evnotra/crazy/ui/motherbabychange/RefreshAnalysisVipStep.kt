/*
 * Ignores its Int input and emits true right away when the stored flag is true. Otherwise it
 * fetches fresh user info and emits the symptom-analysis VIP flag, or false if the request fails.
 */
package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.crazy.https.TServerImpl
import io.reactivex.ObservableSource
import io.reactivex.Observable

internal class RefreshAnalysisVipStep(private val isVip: Boolean?, private val model: ChangeDetailViewModel) :
    (Int) -> ObservableSource<out Boolean> {
    override fun invoke(it: Int): ObservableSource<out Boolean> {
        // A null flag is treated the same as false.
        return if (isVip == true) {
            Observable.just(true)
        } else {
            TServerImpl.getBbsUserInfoWithRefresh(model.getApplication(), true)
                .map { obj: BBSUserInfo -> obj.isSymptomAnalysisVip }
                .onErrorReturnItem(false)
        }
    }
}
