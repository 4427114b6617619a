/*
 * Java wrapper around a native data cache that Loader fills with downloaded bytes. Every
 * configuration, lifecycle, write and seek-query method forwards straight to a matching native
 * function. Loader drives it in order: setCacheSize, realize, then repeated write calls at file
 * offsets while it polls completed, needSeek and findUselessBlock. The notify methods post preload
 * and read-progress values through a main-looper Handler to the listener. The static initializer
 * runs nativeClassInitialize once at class load, before any instance exists.
 */
package com.duanqu.qupai.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;

public class DataCache extends ANativeObject {

    private static final String TAG = "DataCache";

    /**
     * No Java code in this class assigns this field or the length below. Loader reads both through
     * the getters only after findUselessBlock returns true, and treats them as the range [pos, pos
     * + length) to download next.
     */
    private long _NativeUselessBlockPos;
    private long _NativeUselessBlockLength;

    private OnCacheInfoListener _CacheInfoListener;

    private static final int WHAT_PRELOAD_SIZE = 1;
    private static final int WHAT_READ_PROGRESS = 2;

    private Handler _Handler;
    /**
     * Routes each message by what to the matching listener method, passing arg1 as the value. The
     * listener is checked on every message because it can be replaced or cleared after a message
     * was posted. Returning false also lets the Handler's own empty handleMessage run.
     */
    private Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean $Result;
            $Result = false;
            switch (msg.what) {
                case WHAT_PRELOAD_SIZE:
                    if (_CacheInfoListener != null) {
                        _CacheInfoListener.onPreloadSize(msg.arg1);
                    }
                    break;
                case WHAT_READ_PROGRESS:
                    if (_CacheInfoListener != null) {
                        _CacheInfoListener.onReadProgress(msg.arg1);
                    }
                    break;
            }
            return $Result;
        }
    };

    public interface OnCacheInfoListener {
        void onPreloadSize(int preloadSize);
        void onReadProgress(int readSize);
    }

    public DataCache(String uri, String preloadUri) {
        nativeInitialize(uri,preloadUri);
        // listener callbacks are delivered on the main thread
        _Handler = new Handler(Looper.getMainLooper(),CALLBACK);
    }

    /**
     * Loader passes the HTTP body length here, which is -1 when no response header gave a usable
     * length.
     */
    public void setCacheSize(long size) {
        nativeSetCacheSize(size);
    }

    public void setCacheUpperLimit(long size) {
        nativeSetCacheUpperLimit(size);
    }

    /**
     * Loader turns off both write and read blocking whenever its load ends on an open or realize
     * failure.
     */
    public void setWriteBlocking(boolean blocking) {
        nativeSetWriteBlocking(blocking);
    }

    public void setReadBlocking(boolean blocking) {
        nativeSetReadBlocking(blocking);
    }

    public void setCacheInfoListener(OnCacheInfoListener listener) {
        _CacheInfoListener = listener;
    }

    /**
     * Loader treats a negative result as failure and passes it unchanged to onError.
     */
    public int realize() {
        return nativeRealize();
    }

    public void unrealize() {
        nativeUnrealize();
    }

    /**
     * bufsize bytes of buf belong at currentFileOffset in the resource. Loader passes the offset
     * it captured before fetching the chunk.
     */
    public void write(long currentFileOffset,byte[] buf,int bufsize) {
        nativeWrite(currentFileOffset,buf,bufsize);
    }

    /**
     * Loader polls this on every loop pass. When it is true, Loader takes the wanted offset from
     * seekToPosition and gives it to findUselessBlock.
     */
    public boolean needSeek() {
        return nativeNeedSeek();
    }

    public long getUselessBlockPos() {
        return _NativeUselessBlockPos;
    }

    public long getUselessBlockLength() {
        return _NativeUselessBlockLength;
    }

    /**
     * Loader calls this with a seek position, or with 0 once the stream is exhausted; a false
     * result in the second case ends loading.
     */
    public boolean findUselessBlock(long currentFileOffset) {
        return nativeFindUselessBlock(currentFileOffset);
    }

    public long seekToPosition() {
        return nativeSeekToPosition();
    }

    public boolean completed() {
        return nativeCompleted();
    }

    public void dispose() {
        nativeDispose();
    }

    /**
     * Posts to the main looper instead of calling the listener, so the listener always runs on the
     * main thread whatever thread calls this; the value travels in arg1.
     */
    @CalledByNative
    private void notifyPreloadSize(int PreloadSize) {
        _Handler.obtainMessage(WHAT_PRELOAD_SIZE,PreloadSize,0).sendToTarget();
    }

    @CalledByNative
    private void notifyReadProgress(int size) {
        _Handler.obtainMessage(WHAT_READ_PROGRESS,size,0).sendToTarget();
    }

    static {
        // Runs once when the class loads, before any constructor can reach nativeInitialize.
        nativeClassInitialize();
    }

    private static native void nativeClassInitialize();

    private native void nativeInitialize(String cache_uri, String preload_uri);

    private native void nativeSetCacheSize(long size);

    private native void nativeSetCacheUpperLimit(long size);

    private native void nativeSetWriteBlocking(boolean blocking);

    private native void nativeSetReadBlocking(boolean blocking);

    private native int nativeRealize();

    private native void nativeUnrealize();

    private native void nativeWrite(long currentFileOffset,byte[] buf,int bufsize);

    private native boolean nativeNeedSeek();

    private native boolean nativeFindUselessBlock(long currentFileOffset);

    private native long nativeSeekToPosition();

    private native boolean nativeCompleted();

    private native void nativeDispose();

}
