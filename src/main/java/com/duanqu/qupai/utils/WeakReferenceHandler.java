/*
 * A Handler that holds its target only weakly, so queued messages do not keep the target alive. It
 * passes each message, together with the target, to a subclass.
 */
package com.duanqu.qupai.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class WeakReferenceHandler<T> extends Handler {

    private WeakReference<T> _Reference;

    public WeakReferenceHandler(Looper looper, T reference) {
        super(looper);
        this._Reference = new WeakReference<T>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        T reference = this._Reference.get();
        // Messages that arrive after the target has been collected are dropped.
        if (reference == null) {
            return;
        }
        this.handleMessage(reference, msg);
    }

    protected abstract void handleMessage(T reference, Message msg);
}
