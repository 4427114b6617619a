// Stand-in for the Qupai recorder SDK: the native muxer/streamer task that the packet writers feed.
// No native engine here: it keeps its output settings, and starting it writes nothing.
package com.duanqu.qupai.recorder;

import android.os.Looper;
import android.util.Log;

public class RecorderTask {
    private static final String TAG = "RecorderTask";

    private final Looper _Looper;
    private final boolean _Live;
    private String _OutputUrl;
    private String _OutputFormat;
    private boolean _Started;

    public RecorderTask(Looper looper, boolean live) {
        _Looper = looper;
        _Live = live;
    }

    public void setOutPut(String url, String format) {
        _OutputUrl = url;
        _OutputFormat = format;
    }

    /** arg is the native task's start argument; there is no native task, so no file is written. */
    public void start(Object arg) {
        Log.w(TAG, "no recorder engine: " + _OutputFormat + " output to " + _OutputUrl + " is not written");
        _Started = true;
    }

    public void stop() {
        _Started = false;
    }

    public void dispose() {
        _Started = false;
    }
}
