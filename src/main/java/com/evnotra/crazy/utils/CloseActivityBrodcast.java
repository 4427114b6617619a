/*
 * Finishes the activity handed to the constructor when a broadcast reaches this receiver; the
 * activity is held in a public field.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;

/**
 * 广播接收器,用于关闭其它的activity
 */
public class CloseActivityBrodcast extends BroadcastReceiver {

    public Activity activity;

    public CloseActivityBrodcast(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // An activity that is already finishing is left alone, so finish is not called twice.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
