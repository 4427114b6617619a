package com.evnotra.crazy.ui.temperature.hardware;

import com.evnotra.crazy.entity.ReadiedHardware;
import com.evnotra.crazy.https.ProgressSingleObserver;

import java.util.List;

/**
 * Receives the readied hardware list for ThermometerBindListActivity: stores it on the activity
 * and lets it show whatever lists it has so far.
 */
public class ReadiedHardwareCallback extends ProgressSingleObserver<List<ReadiedHardware>> {
    private final ThermometerBindListActivity activity;

    public ReadiedHardwareCallback(ThermometerBindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<ReadiedHardware> list) {
        activity.readiedHardwareList = list;
        activity.handlerResult();
    }
}
