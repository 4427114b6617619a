/*
 * Drives a native render job that turns clip and program scripts, or content plus scripts, into
 * output at the URL set by setOutputURL. Callers configure it through setters that forward to
 * native code, load a source, call start, and finally stop and dispose; the native side calls back
 * into notifyProgress and notifyCompletion to report to the listener. A Handler on the
 * constructing thread's Looper can also deliver the same two events on that thread.
 */
package com.duanqu.qupai.frontend.android;

import android.os.Handler;
import android.os.Message;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.stage.android.StageHost;

import java.util.Map;

public class RenderTask extends ANativeObject{

    public static final String PIXEL_FORMAT_RGBA = "rgba";
    public static final String PIXEL_FORMAT_NV12 = "nv12";

    /**
     * Message codes handled by CALLBACK.
     */
    private static final int WHAT_RENDER_TASK_PROGRESS = 1;
    private static final int WHAT_RENDER_TASK_COMPLETON = 2;

    public RenderTask(StageHost host) {
        nativeInitialize(host);
        // CALLBACK is already set here because field initializers run before the constructor body;
        // new Handler(Callback) binds to the current thread's Looper and throws if that thread has
        // none.
        _Handler = new Handler(CALLBACK);
    }

    public void setOnRenderTaskListener(OnRenderTaskListener listener){
        _OnRenderTaskListener = listener;
    }

    public void setOutputURL(String url) {
        nativeSetOutputURL(url);
    }

    public void configureVideo(Map<String, String> config) {
        // Each entry becomes one native call, in the map's iteration order; an empty map sends
        // nothing.
        for (Map.Entry<String, String> e : config.entrySet())
            nativeConfigureVideo(e.getKey(), e.getValue());
    }

    /**
     * 设置编码器输出的显示格式。可选的有"rgba","nv12"等
     * @param pixFmt
     */
    public void setVideoPixelFormat(String pixFmt){
        nativeSetVideoPixelFormat(pixFmt);
    }

    public void setFileFormat(String fmt) {
        nativeSetFileFormat(fmt);
    }

    public void configureMuxer(Map<String, String> config) {
        for (Map.Entry<String, String> e : config.entrySet())
            nativeConfigureMuxer(e.getKey(), e.getValue());
    }

    public void setSource(String clipScript, String progScript) {
        nativeSetSource(clipScript, progScript);
        // Cache the duration once the native side has loaded the source; getDuration reads this
        // cache and returns 0 until a source or content is set.
        _Duration = nativeGetDuration();
    }

    public void setContent(String content, String clipScript, String progScript) {
        nativeSetContent(content, clipScript, progScript);
        _Duration = nativeGetDuration();
    }

    public float getDuration(){
        return _Duration;
    }

    public void start() {
        nativeStart();
    }

    public void stop() {
        nativeStop();
    }

    public void dispose() {
        nativeDispose();
    }

    @CalledByNative
    private void notifyProgress(float progress) {
        if (null != _OnRenderTaskListener)
            _OnRenderTaskListener.onProgress(this, progress);
    }

    @CalledByNative
    private void notifyCompletion() {
        if (null != _OnRenderTaskListener)
            _OnRenderTaskListener.onCompletion(this);
    }

    private native void nativeInitialize(StageHost stage);
    private native void nativeDispose();

    private native void nativeSetOutputURL(String url);
    private native void nativeConfigureVideo(String key, String value);
    private native void nativeConfigureMuxer(String key, String value);
    private native void nativeSetVideoPixelFormat(String pixFmt);
    private native void nativeSetFileFormat(String fmt);
    private native void nativeSetContent(String content, String clipScript, String progScript);
    private native void nativeSetSource(String clipScript, String progScript);
    private native void nativeStart();
    private native void nativeStop();
    private native float nativeGetDuration();

    private static native void nativeClassInitialize();
    static { nativeClassInitialize(); }

    public static interface OnRenderTaskListener {
        void onProgress(RenderTask task, float progress);
        void onCompletion(RenderTask task);
    }

    private Handler.Callback CALLBACK = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what){
                case WHAT_RENDER_TASK_PROGRESS:
                    if (null != _OnRenderTaskListener)
                        _OnRenderTaskListener.onProgress(RenderTask.this, msg.arg1);
                    break;
                case WHAT_RENDER_TASK_COMPLETON:
                    _OnRenderTaskListener.onCompletion(RenderTask.this);
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    };

    private OnRenderTaskListener _OnRenderTaskListener;

    private float _Duration;

    private Handler _Handler;
}
