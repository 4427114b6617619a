/*
 * Wraps a native media player and delivers its callbacks to a Client on a chosen Looper thread,
 * the main one by default. Native code calls the notify methods on its own threads. Each one packs
 * its values into a Message for a Handler whose shared static CALLBACK unpacks them, so client
 * methods run only on that Looper. Native initialization also happens on the looper thread. If the
 * constructor runs there, it initializes directly; otherwise it posts WHAT_INITIALIZE and blocks
 * until initCheck reports success. Control methods call the native side directly on the caller's
 * thread.
 */
package com.duanqu.qupai.media.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.media.CopyStream;
import com.duanqu.qupai.utils.ThreadUtil;

public final class XAMediaPlayer extends ANativeObject {

    public static interface Client {

        void onError(XAMediaPlayer player, int err);

        void onProgress(long progress);

        void onState(int state);

        void onVideoStreamInfo(XAMediaPlayer player, int width, int height, int num, int den);
    }

    private static final String TAG = "XAMediaPlayer";

    private final Client _Client;
    private final Handler _Handler;

    public XAMediaPlayer(final Client client) {
        this(client, Looper.getMainLooper());
    }

    public XAMediaPlayer(final Client client, final Looper looper) {
        _Client = client;
        _Handler = new Handler(looper, CALLBACK);

        // Checking for the same thread avoids a deadlock: posting to its own looper and then
        // waiting would block the very thread that must handle the message.
        if(Looper.myLooper() == looper)
            nativeInitialize();
        else {
            // initialize on the looper thread and wait until it is done
            _Handler.obtainMessage(WHAT_INITIALIZE, this).sendToTarget();

            // The lock is held from the check until wait releases it, and the handler calls
            // notifyAll under the same lock, so a wakeup cannot be lost. The loop also rechecks
            // after spurious wakeups and waits as long as initCheck stays false.
            synchronized (this) {
                while (!initCheck()) {
                    ThreadUtil.wait(this);
                }
            }
        }
    }

    public void setSurface(Surface surface) {
        nativeSetSurface(surface);
    }

    public void setStream(CopyStream streams) {
        nativeSetStream(streams);
    }

    public int prepare() {
        return nativePrepare();
    }

    public void start() {
        nativeStart();
    }

    public void pause() {
        nativePause();
    }

    public void stop() {
        nativeStop();
    }

    public void release() {
        nativeRelease();
    }

    public void dispose() {
        nativeDispose();
    }

    public boolean isPlaying() {
        return nativePlaying();
    }

    public void setMute(boolean b) {
        nativeSetMute(b);
    }

    public void setVolumeLevel(int level) {
        nativeSetVolumeLevel(level);
    }

    public Client getClient() {
        return _Client;
    }

    // notify

    @CalledByNative
    private void notifyVideoStreamInfo(int width, int height, int num, int den) {
        // Order matters: CALLBACK reads index 0 as width, 1 as height, 2 as num and 3 as den.
        final int[] streamInfo = new int[] { width, height, num, den };
        Message msg = Message.obtain();
        msg.what = WHAT_INFO;
        msg.obj = this;

        Bundle bundle = new Bundle();
        bundle.putIntArray(STREAMINFO_KEY, streamInfo);

        msg.setData(bundle);
        _Handler.sendMessage(msg);
    }

    @CalledByNative
    private void notifyState(int state) {
        // State and error codes fit in arg1, so no Bundle is needed; arg2 is unused.
        _Handler.obtainMessage(WHAT_STATE, state, 0, this).sendToTarget();
    }

    @CalledByNative
    private void notifyProgress(long progress) {
        // A long progress value does not fit the int args, so it goes in a Bundle under
        // STREAMINFO_PROGRESS.
        Message msg = Message.obtain();
        msg.what = WHAT_PROGRESS;
        msg.obj = this;

        Bundle bundle = new Bundle();
        bundle.putLong(STREAMINFO_PROGRESS, progress);

        msg.setData(bundle);
        _Handler.sendMessage(msg);
    }

    @CalledByNative
    private void notifyError(int err) {
        _Handler.obtainMessage(WHAT_ERROR, err, 0, this).sendToTarget();
    }

    // native interface

    private native void nativeInitialize();

    private native void nativeSetSurface(Surface surface);

    private native void nativeSetStream(CopyStream streams);

    private native int nativePrepare();

    private native void nativeStart();

    private native void nativePause();

    private native void nativeStop();

    private native void nativeRelease();

    private native void nativeDispose();

    private native boolean nativePlaying();

    private native void nativeSetMute(boolean b);

    private native void nativeSetVolumeLevel(int level);

    private static native void nativeClassInitialize();

    static {
        nativeClassInitialize();
    }

    // class constants

    private static final int WHAT_INITIALIZE    = 1;
    private static final int WHAT_ERROR         = 2;
    private static final int WHAT_INFO          = 3;
    private static final int WHAT_STATE         = 4;
    private static final int WHAT_PROGRESS      = 5;

    private static final String STREAMINFO_KEY      = "STREAMINFO_KEY";
    private static final String STREAMINFO_PROGRESS = "STREAMINFO_PROGRESS_KEY";

    /**
     * One static callback serves every instance; the target player always comes from msg.obj,
     * which each sender sets to this.
     */
    private static final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message m) {

            final XAMediaPlayer obj = (XAMediaPlayer)m.obj;

            switch (m.what) {
                // Runs on the looper thread, then wakes the constructor waiting on the same
                // object.
                case WHAT_INITIALIZE:
                    obj.nativeInitialize();
                    synchronized (obj) {
                        obj.notifyAll();
                    }

                    break;
                case WHAT_ERROR: {
                    // With a null client, errors and all other notifications are dropped silently.
                    if(obj.getClient() != null)
                        obj.getClient().onError(obj, m.arg1);
                    break;
                }
                case WHAT_INFO: {
                    if(obj.getClient() != null) {
                        // the stream info is carried in the message's Bundle
                        int[] streamInfo = m.getData().getIntArray(STREAMINFO_KEY);
                        obj.getClient().onVideoStreamInfo(obj
                                , streamInfo[0]
                                , streamInfo[1]
                                , streamInfo[2]
                                , streamInfo[3]
                        );
                    }
                    break;
                }
                case WHAT_STATE: {
                    if(obj.getClient() != null)
                        obj.getClient().onState(m.arg1);
                    break;
                }
                case WHAT_PROGRESS: {
                    if(obj.getClient() != null)
                        obj.getClient().onProgress(m.getData().getLong(STREAMINFO_PROGRESS));
                    break;
                }
            }

            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    };
}
