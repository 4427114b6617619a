package com.evnotra.crazy.views;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The loading dialog under the name most screens use: DefineProgressDialog's message, animation
 * and counted show/dismiss; dismissDialog closes it at once whatever the count.
 */
public class LoadingDialog extends DefineProgressDialog {

    public LoadingDialog(@NonNull Activity context) {
        super(context);
    }

    public LoadingDialog(@NonNull Activity context, @Nullable String message) {
        super(context, message);
    }

    public void dismissDialog() {
        dismissNow();
    }
}
