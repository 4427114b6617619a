package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;

import com.evnotra.crazy.https.ProgressSingleObserver;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

/**
 * Result of the bind request of HardwareBindActivity: on success the screen closes with
 * RESULT_OK, so a caller that started it for a result reloads its hardware lists.
 */
public class BindSubscriber extends ProgressSingleObserver<JsonElement> {
    private final HardwareBindActivity activity;

    public BindSubscriber(HardwareBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(JsonElement element) {
        ToastUtils.showShort("绑定成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
