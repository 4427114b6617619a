package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.PregnancyChanges;
import app.util.JsonUtils;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpObserver;
import com.evnotra.crazy.views.PregnancyChangeView;

/**
 * Observer of the pregnancy changes of one day for the home card: on an answer the day is marked
 * as loaded, the answer is cached as a bare PregnancyChanges (so the next start draws it at once)
 * and the card is drawn from it. A failure leaves the day unmarked, so the next call asks again.
 */
public class ChangeResultSubscriber extends HttpObserver<PregnancyChanges> {

    private final PregnancyChangeView view;
    private final int day;

    public ChangeResultSubscriber(@NonNull PregnancyChangeView view, int day) {
        this.view = view;
        this.day = day;
    }

    @Override
    public void onNext(@NonNull PregnancyChanges changes) {
        super.onNext(changes);
        view.mPregDayOld = day;
        CacheFactory.getInstance().saveJson(ApiUrls.CACHE_PREGNANCY_CHANGE, JsonUtils.toJson(changes));
        view.handleGrowthChangeInfoResult(changes);
    }
}
