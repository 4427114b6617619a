/*
 * Wraps a native audio renderer: the constructor creates the native side, each setter forwards one
 * value (source, content, active state, time, weight) to native code, and dispose releases it.
 */
package com.duanqu.qupai.orch.android;

import com.duanqu.qupai.jni.ANativeObject;

import javax.annotation.Nonnull;

public final class AudioRenderer extends ANativeObject {

    public AudioRenderer(){
        nativeInitialize();
    }

    public void setSource(@Nonnull final String str) {
        nativeSetSource(str);
    }

    public void setContent(@Nonnull final String str) {
        nativeSetContent(str);
    }

    /**
     * True sends STATE_EXECUTING and false sends STATE_UNREALIZED, so STATE_REALIZED is never set
     * through this method.
     */
    public void setActive(boolean v) { nativeSetState(v ? STATE_EXECUTING : STATE_UNREALIZED); }

    public void setTime(float v) {
        nativeSetTime(v);
    }

    public void setWeight(float weight) { nativeSetWeight(weight); }

    /**
     * Frees the native resources created in the constructor.
     */
    public void dispose() {
        nativeDispose();
    }

    private native void nativeInitialize();

    private native void nativeSetSource(String str);

    private native void nativeSetContent(String str);

    private native void nativeSetState(int v);

    private native void nativeSetTime(float v);

    private native void nativeSetWeight(float weight);

    private native void nativeDispose();

    public static final int STATE_UNREALIZED = 1;

    public static final int STATE_REALIZED = 2;

    public static final int STATE_EXECUTING = 3;
}
