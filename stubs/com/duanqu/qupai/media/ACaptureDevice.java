// Stand-in for the Qupai recorder SDK: base of a capture device (audio capture, audio encoder) that
// runs its lifecycle on one looper thread: start() sets the device up and creates it the first
// time (onSetup, onCreate) and then starts it (onStart); stop() calls onStop and release() calls
// onDestroy. Without a looper it runs on its own HandlerThread, which release() ends.
package com.duanqu.qupai.media;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

public abstract class ACaptureDevice {
    private static final String TAG = "ACaptureDevice";

    private final HandlerThread _Thread;
    private final Looper _Looper;
    private final Handler _Handler;

    private boolean _Created;
    private boolean _Started;

    protected ACaptureDevice(Looper looper, String name) {
        if (looper == null) {
            _Thread = new HandlerThread(name != null ? name : getClass().getSimpleName());
            _Thread.start();
            _Looper = _Thread.getLooper();
        } else {
            _Thread = null;
            _Looper = looper;
        }
        _Handler = new Handler(_Looper);
    }

    public Looper getLooper() {
        return _Looper;
    }

    public void start() {
        _Handler.post(new Runnable() {
            @Override
            public void run() {
                doStart();
            }
        });
    }

    public void stop() {
        _Handler.post(new Runnable() {
            @Override
            public void run() {
                if (_Started) {
                    _Started = false;
                    onStop();
                }
            }
        });
    }

    public void release() {
        _Handler.post(new Runnable() {
            @Override
            public void run() {
                if (_Started) {
                    _Started = false;
                    onStop();
                }
                if (_Created) {
                    _Created = false;
                    onDestroy();
                }
                if (_Thread != null) {
                    _Thread.quitSafely();
                }
            }
        });
    }

    public int getSampleDepth() {
        return 16;
    }

    private void doStart() {
        if (_Started) return;
        if (!_Created) {
            if (!onSetup() || !onCreate()) {
                Log.e(TAG, "capture device could not be created");
                return;
            }
            _Created = true;
        }
        _Started = onStart();
    }

    protected abstract boolean onSetup();

    protected abstract boolean onCreate();

    protected abstract boolean onStart();

    protected abstract void onStop();

    protected abstract void onDestroy();
}
