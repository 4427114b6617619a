package com.evnotra.crazy.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import app.core.main.utils.AppPrefs;

/**
 * Saves the Huawei push token into AppPrefs before handing it to the base receiver, from both
 * onToken overloads.
 */
public class HWTokenReceiver extends PushReceiver {
    @Override
    public void onToken(Context context, String token) {
        Log.i("Tpush2", "华为token:" + token);
        AppPrefs.setPushToken(token);
        super.onToken(context, token);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.i("Tpush2", "华为token2:" + token);
        AppPrefs.setPushToken(token);
        super.onToken(context, token, extras);
    }
}
