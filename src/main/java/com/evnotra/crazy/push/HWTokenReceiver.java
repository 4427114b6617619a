package com.evnotra.crazy.push;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;

import com.evnotra.crazy.utils.SPUtil;

/**
 * Saves the Huawei push token into SPUtil before handing it to the base receiver, from both
 * onToken overloads.
 */
public class HWTokenReceiver extends PushReceiver {
    @Override
    public void onToken(Context context, String token) {
        Log.i("Tpush2", "华为token:" + token);
        SPUtil.setPushToken(token);
        super.onToken(context, token);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Log.i("Tpush2", "华为token2:" + token);
        SPUtil.setPushToken(token);
        super.onToken(context, token, extras);
    }
}
