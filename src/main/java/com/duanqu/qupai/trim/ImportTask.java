/*
 * Java side of a native transcoder: setters forward job settings to native code, start, stop,
 * realize and cancel drive the job, and native code calls back the notify methods. Native
 * initialize and dispose always run on the looper thread given at construction. A caller on
 * another thread posts a message and waits on this object's monitor until initCheck changes. Trim
 * bounds are kept in microseconds, and release must follow use.
 */
package com.duanqu.qupai.trim;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.utils.ThreadUtil;

public class ImportTask extends ANativeObject implements Transcoder {
    public static final String TAG = "ImportTask";

    static {
        // Runs once when the class loads, before any instance reaches its native methods.
        nativeClassInitialize();
    }

    private final Handler _Handler;

    /**
     * Trim start in microseconds (milliseconds times 1000), zero until setTrim is called.
     */
    private long _TrimStart;

    private long _TrimEnd;

    private Transcoder.OnCompletionListener _CompletionListener;
    private Transcoder.OnProgressListener _ProgressListener;
    private static final int WHAT_INITIALIZE    = 1;
    private static final int WHAT_DISPOSE       = 2;

    /**
     * One static callback serves every task: msg.obj carries the task, and notifyAll under its
     * monitor wakes the thread waiting in the constructor or in release.
     */
    private static final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final ImportTask that = (ImportTask)msg.obj;

            switch (msg.what) {
                case WHAT_INITIALIZE:
                    synchronized (that) {
                        that.nativeInitialize();
                        that.notifyAll();
                    }
                    break;
                case WHAT_DISPOSE:
                    synchronized (that) {
                        that.nativeDispose();
                        that.notifyAll();
                    }
                    break;
                default:
                    return false;
            }

            return true;
        }
    };

    public ImportTask() {
        // Looper.myLooper() is null on a thread without a looper, which makes the other
        // constructor throw NullPointerException.
        this(Looper.myLooper());
    }

    public ImportTask(Looper looper) {
        if (looper == null) throw new NullPointerException();

        _Handler = new Handler(looper, CALLBACK);

        // On the looper thread itself, the native work runs directly, because posting a message
        // and then waiting would block the very thread that must handle it.
        if (looper == Looper.myLooper()) {
            nativeInitialize();
        } else {
            _Handler.obtainMessage(WHAT_INITIALIZE, this).sendToTarget();

            synchronized (this) {
                // The loop re-checks after every wakeup, so the constructor returns only once
                // initCheck reports true.
                while (!initCheck()) {
                    ThreadUtil.wait(this);
                }
            }
        }
    }

    public void setCompletionListener(Transcoder.OnCompletionListener completionListener) {
        this._CompletionListener = completionListener;
    }

    public void setProgressListener(Transcoder.OnProgressListener progressListener) {
        this._ProgressListener = progressListener;
    }

    public void setInputURL(String url) {
        nativeSetSourceURL(url);
    }

    public void setOutputURL(String url) {
        nativeSetOutputURL(url);
    }

    public void setVideoEncoder(String encoder) {
        nativeSetVideoEncoder(encoder);
    }

    public void setAudioEncoder(String encoder) {
        nativeSetAudioEncoder(encoder);
    }

    public void setVideoFilterProfile(String profile) {
        nativeSetVideoFilterProfile(profile);
    }

    public void setAudioFilterProfile(String profile) {
        nativeSetAudioFilterProfile(profile);
    }

    public void setOutputSize(int outputWidth, int outputHeight, int rotation){
        // For 90 and 270 the sides are swapped, so (720, 1280, 90) reaches native code as (1280,
        // 720).
        switch (rotation){
            case 0:
            case 180:
                nativeSetOutputSize(outputWidth, outputHeight);
                break;
            case 90:
            case 270:
                nativeSetOutputSize(outputHeight, outputWidth);
                break;
            default:
                nativeSetOutputSize(outputWidth, outputHeight);
                break;
        }

    }

    public void start() {
        nativeStart();
    }

    public void stop() {
        nativeStop();
    }

    public int realize() {
        return nativeRealize();
    }

    public void cancel() {
        nativeCancel();
    }

    public void release() {
        // Mirrors the constructor: disposal runs on the looper thread, and a foreign caller waits
        // until initCheck reports false.
        if (Looper.myLooper() == _Handler.getLooper()) {
            nativeDispose();
        } else {
            _Handler.obtainMessage(WHAT_DISPOSE, this).sendToTarget();

            synchronized (this) {
                while (initCheck()) {
                    ThreadUtil.wait(this);
                }
            }
        }
    }

    public void setTrim(long startMS, long endMS) {
        // Native code receives milliseconds, while the fields hold microseconds: setTrim(1000,
        // 3000) stores 1,000,000 and 3,000,000.
        _TrimStart = startMS * 1000;
        _TrimEnd = endMS * 1000;
        nativeSetDuration(startMS, endMS);
    }

    public long getDuration() {
        // Result is in microseconds, 2,000,000 for the example above, and 0 before setTrim.
        return _TrimEnd - _TrimStart;
    }

    public long getVideoDuration(){
        return nativeGetVideoDuration();
    }

    public void setRotate(int rotate) {
        nativeSetRotate(rotate);
    }

    public void setScale(int width, int height) {
        nativeSetScale(width, height);
    }

    public void setVideoCodec(int bps, int fps, int gop) {
        // Values are forwarded as bits per second, frame rate and GOP, in that order.
        nativeSetBps(bps);
        nativeSetFps(fps);
        nativeSetGop(gop);
    }

    public void setCrop(int x, int y, int width, int height) {
        nativeSetCrop(width, height);
    }

    public void setOutputSize(int outputWidth, int outputHeight){
        nativeSetOutputSize(outputWidth, outputHeight);
    }

    public void setCrop(int width, int height) {
        nativeSetCrop(width, height);
    }

    public void setFps(int fps) {
        nativeSetFps(fps);
    }

    public void setBps(int bps) {
        nativeSetBps(bps);
    }

    public void setGop(int gop) {
        nativeSetGop(gop);
    }

    public int getVideoRotate() {
        return nativeGetAngle();
    }

    public int getVideoWidth() {
        return nativeGetWidth();
    }

    public int getVideoHeight() {
        return nativeGetHeight();
    }

    @CalledByNative
    private void notifyError(int errorCode) {
        // Called from native code; the error is dropped when no completion listener is set.
        if (_CompletionListener != null) {
            _CompletionListener.onError(errorCode);
        }
    }

    @CalledByNative
    private void notifyProgress(long pos) {
        if (_ProgressListener != null)
            _ProgressListener.onProgress((int) pos);
    }

    @CalledByNative
    private void notifyCompletion() {
        // Unlike notifyError, this does not check for a listener, so setCompletionListener must be
        // called before a job can complete.
        _CompletionListener.onCompletion();
    }


    private static native void nativeClassInitialize();

    private native void nativeInitialize();

    private native void nativeDispose();

    private native void nativeSetSourceURL(String sourceURL);

    private native void nativeSetOutputURL(String outputURL);

    private native void nativeSetVideoEncoder(String encoder);

    private native void nativeSetAudioEncoder(String encoder);

    private native void nativeSetVideoFilterProfile(String profile);

    private native void nativeSetAudioFilterProfile(String profile);

    private native void nativeStart();

    private native void nativeStop();

    private native int nativeRealize();

    private native void nativeCancel();

    private native void nativeSetDuration(long startMS, long endMS);

    private native long nativeGetVideoDuration();

    private native int nativeGetAngle();

    private native void nativeSetRotate(int rotate);

    private native void nativeSetScale(int width, int height);

    private native void nativeSetOutputSize(int width, int height);

    private native void nativeSetBps(int bps);

    private native void nativeSetFps(int fps);

    private native void nativeSetCrop(int width, int height);

    private native void nativeSetGop(int gop);


    private native int nativeGetWidth();

    private native int nativeGetHeight();
}
