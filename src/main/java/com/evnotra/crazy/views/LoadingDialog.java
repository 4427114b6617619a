package com.evnotra.crazy.views;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The loading dialog that screens show around server requests: the app's progress dialog
 * (message and animated image, nested shows counted); dismissDialog closes it at once.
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
