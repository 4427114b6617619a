package com.evnotra.crazy.ui.temperature.hardware;

import com.evnotra.crazy.entity.BindedHardware;
import com.evnotra.crazy.https.ProgressSingleObserver;

import java.util.List;

/**
 * Receives the binded hardware list for ThermometerBindListActivity: stores it on the activity
 * and lets it show whatever lists it has so far.
 */
public class BindedHardwareCallback extends ProgressSingleObserver<List<BindedHardware>> {
    private final ThermometerBindListActivity activity;

    public BindedHardwareCallback(ThermometerBindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<BindedHardware> list) {
        activity.bindedHardwares = list;
        activity.handlerResult();
    }
}
