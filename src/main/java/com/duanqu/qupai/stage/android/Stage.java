/*
 * Java peer of a native stage. Construction hands a StageHost to native code. setSource or
 * setContent loads a scene and caches its duration and size before calling the scene-change
 * listener. setTimeSeconds asks native code to lay out a moment, and the answer comes back through
 * notifyLayoutReady. A stage holds at most one output, either a windowed ComplexStageOutput or a
 * BitmapStageOutput. The layout-ready callback is posted to the Handler of the constructing
 * thread, while composition-complete is called directly on the native caller's thread.
 */
package com.duanqu.qupai.stage.android;

import android.os.Handler;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.media.TimeUnitUtil;

public final class Stage extends ANativeObject {

    public interface OnCompositionCompleteCallback {
        public void onCompositionComplete(Stage stage);
    }

    public interface OnLayoutReadyCallback {
        public void onLayoutReady(Stage stage);
    }

    public interface OnSceneChangeListener {

        public void onSceneChange(Stage stage, int width, int height);
    }

    public Stage(StageHost host) {

        nativeInitialize(host);
    }

    public void setOnCompositionCompleteCallback(OnCompositionCompleteCallback listener) {
        _CompositionCompleteCallback = listener;
    }

    public void setOnSceneChangeListener(OnSceneChangeListener listener) {

        _OnSceneChangeListener = listener;
    }

    private void dispatchOnSceneChange() {

        if(_OnSceneChangeListener != null) {
            _OnSceneChangeListener.onSceneChange(this, _SceneWidth, _SceneHeight);
        }
    }

    public ComplexStageOutput getComplexOutput() {
        if(_Output != null) {
            // Returns any existing output cast to ComplexStageOutput, creating a new one only when
            // there is none.
            return (ComplexStageOutput) _Output;
        }
        _Output = new ComplexStageOutput(this);
        return (ComplexStageOutput)_Output;
    }

    public BitmapStageOutput createBitmapOutput(int width, int height) {

        // Only one output may exist; any earlier output makes this throw.
        if(_Output != null) throw new IllegalStateException();

        _Output = new BitmapStageOutput(this, width, height);
        return (BitmapStageOutput)_Output;
    }

    public BitmapStageOutput getBitmapOutput() {
        return (BitmapStageOutput)_Output;
    }

    public long getDurationNano() {
        return _DurationNano;
    }

    public int getSceneWidth() {
        return _SceneWidth;
    }

    public int getSceneHeight() {
        return _SceneHeight;
    }

    private void loadSceneInfo() {
        _DurationNano = TimeUnitUtil.secondsToNanos(nativeGetDuration());
        _SceneWidth = nativeGetSceneWidth();
        _SceneHeight = nativeGetSceneHeight();
    }

    public void setSource(String uri) {

        nativeSetSource(uri);

        // Scene values are refreshed before the listener runs, so it sees the new duration and
        // size.
        loadSceneInfo();

        dispatchOnSceneChange();
    }

    public void setContent(String source, String content) {

        nativeSetContent(source, content);

        loadSceneInfo();

        dispatchOnSceneChange();
    }

    public void setTimeNano(long nano, OnLayoutReadyCallback callback) {
        setTimeSeconds(TimeUnitUtil.nanosToSeconds(nano), callback);
    }

    public void setTimeSeconds(float time, OnLayoutReadyCallback callback) {

        _Time = time;

        nativeSetTime(time);

        // A new request replaces any pending callback, and the replaced callback is never called.
        _LayoutReadyCallback = callback;
    }

    public void cancelLayout() {
        // _Time is kept, so the matching notification is still consumed, but no callback runs.
        _LayoutReadyCallback = null;
    }

    public void realize() { nativeRealize();}
    public void unrealize() { nativeUnrealize();}

    public void dispose() { nativeDispose(); }

    private void onLayoutReady(float time) {
        // Only a notification for the latest requested time counts, compared by exact float
        // equality.
        if(time != _Time) return;

        // Marks the request as done, so a repeated notification for the same time is ignored.
        _Time = Float.POSITIVE_INFINITY;

        if(_LayoutReadyCallback != null) {
            final OnLayoutReadyCallback callback = _LayoutReadyCallback;
            // The field is cleared before the call, so the callback can start a new request from
            // inside onLayoutReady.
            _LayoutReadyCallback = null;
            callback.onLayoutReady(this);
        }
    }

    @CalledByNative
    private void notifyLayoutReady(final float time) {
        // Posting moves onLayoutReady onto the looper thread of _Handler, away from the native
        // caller.
        _Handler.post(new Runnable() {
            @Override
            public void run() { onLayoutReady(time); }
        });
    }

    @CalledByNative
    private void notifyCompositionComplete() {
        // Runs directly on whatever thread native code calls from, with no Handler hop.
        if(_CompositionCompleteCallback != null) {
            _CompositionCompleteCallback.onCompositionComplete(this);
        }
    }

    private native void nativeInitialize(StageHost host);

    private static native void nativeClassInitialize();

    private native void nativeSetSource(String source);

    private native void nativeSetContent(String source, String content);

    private native void nativeSetTime(float time_secs);

    private native float nativeGetDuration();

    private native int nativeGetSceneWidth();

    private native int nativeGetSceneHeight();

    private native void nativeRealize();
    private native void nativeUnrealize();

    private native void nativeDispose();

    private OnCompositionCompleteCallback _CompositionCompleteCallback;
    private OnLayoutReadyCallback _LayoutReadyCallback;
    private OnSceneChangeListener _OnSceneChangeListener;
    private StageOutput _Output;

    private long _DurationNano;
    private float _Time;
    private int _SceneWidth;
    private int _SceneHeight;
    /**
     * Bound to the constructing thread's Looper, so a Stage must be built on a thread that has
     * one.
     */
    private final Handler _Handler = new Handler();


    static {
        // Native class setup runs once when the class loads, before any instance is constructed.
        nativeClassInitialize();
    }

}
