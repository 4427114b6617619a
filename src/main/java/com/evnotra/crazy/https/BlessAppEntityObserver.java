package com.evnotra.crazy.https;

import android.app.Dialog;

import androidx.annotation.Nullable;

/**
 * Observer of a login or user request, with an optional progress dialog; it is an HttpObserver.
 */
public class BlessAppEntityObserver<T> extends HttpObserver<T> {

    public BlessAppEntityObserver() {
        super();
    }

    public BlessAppEntityObserver(@Nullable Dialog dialog) {
        super(dialog);
    }
}
