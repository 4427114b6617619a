/*
 * Shows a short toast with the message, using the context held by SdkContextHolder and falling
 * back to the caller's context only when that one is null.
 */
package com.jalnolor.bluetoothsdk.util;

import android.content.Context;
import android.widget.Toast;

import com.jalnolor.bluetoothsdk.SdkContextHolder;

public class ToastUtils {

    public static void show(Context mContext, String msg) {
        Toast toast = null;
        if (SdkContextHolder.getInstance().getContext() != null) {
            toast = Toast.makeText(SdkContextHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }

}
