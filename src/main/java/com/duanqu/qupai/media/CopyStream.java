/*
 * Wraps a native stream copier: Java calls pass a data URL and start or stop the work, and native
 * code reports start, completion and errors through the @CalledByNative methods. Those methods
 * post messages to a Handler, so Client callbacks run on the looper of the thread that built the
 * object, which must have one. Start and stop are guarded by a flag so that repeated calls do
 * nothing.
 */
package com.duanqu.qupai.media;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;

public class CopyStream extends ANativeObject{
    public static final String TAG = "CopyStream";

    private Handler _Handler;
    private Client  _Client;

    private static final int WHAT_STREAM_START      = 1;
    private static final int WHAT_STREAM_COMPLETION = 2;
    private static final int WHAT_STREAM_ERROR      = 3;

    public interface Client {
        void onStart();
        void onCompletion();
        void onError(int errcode);
    }

    public CopyStream() {
        nativeInitialize();
        // Instance field initializers run before the constructor body, so CALLBACK is already set.
        // A Handler built without a Looper binds to the calling thread's looper.
        _Handler = new Handler(CALLBACK);
    }

    public void setClient(final Client client) {
        _Client = client;
    }

    /**
     * 设置视频本地文件路径或流地址
     * @param url
     */
    public void setDataURL(final String url) {
        nativeSetDataURL(url);
    }

    public long getFlowSize() {
        return nativeGetFlowSize();
    }

    //获取包数量
    public long getPacketCount() {
        return nativeGetPacketCount();
    }

    /**
     * Makes start and stop idempotent: nativeStart runs only when not started, nativeStop only
     * when started.
     */
    private boolean isStart = false;
    public void start() {
        if (!isStart) {
            nativeStart();
            isStart = true;
        }
    }

    public void stop() {
        if (isStart) {
            nativeStop();
            isStart = false;
        }
    }

    public void dispose() {
        nativeDispose();
    }

    /**
     * Runs on the handler's thread. Every event is dropped when no client is set.
     */
    private final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case WHAT_STREAM_START:
                    if (_Client != null)
                        _Client.onStart();
                    break;
                case WHAT_STREAM_COMPLETION:
                    Log.i(TAG, "CopyStream complete");
                    if (_Client != null)
                        _Client.onCompletion();
                    break;
                case WHAT_STREAM_ERROR:
                    // The error code arrives in arg1, as set by notifyError.
                    if (_Client != null)
                        _Client.onError(msg.arg1);
                    break;
            }
            return false;
        }
    };

    @CalledByNative
    private void notifyStart() {
        _Handler.obtainMessage(WHAT_STREAM_START)
                .sendToTarget();
    }

    @CalledByNative
    private void notifyCompletion() {
        _Handler.obtainMessage(WHAT_STREAM_COMPLETION)
                .sendToTarget();
    }

    @CalledByNative
    private void notifyError(final int error) {
        // The error travels as arg1 so that no object needs allocating.
        _Handler.obtainMessage(WHAT_STREAM_ERROR, error, 0)
                .sendToTarget();
    }

    static {
        // Runs once when the class loads, before any instance calls nativeInitialize.
        nativeClassInitialize();
    }

    private static native void
    nativeClassInitialize();

    private native void
    nativeInitialize();

    private native void
    nativeDispose();

    private native void
    nativeSetDataURL(final String url);

    private native long
    nativeGetFlowSize();

    private native long
    nativeGetPacketCount();

    private native void
    nativeStart();

    private native void
    nativeStop();
}
