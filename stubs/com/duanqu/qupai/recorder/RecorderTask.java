// Stand-in for the Qupai recorder SDK: the native muxer/streamer task that the packet writers feed.
// No native engine here: it keeps its output settings, and starting it writes nothing; a live task
// with a feedback listener is told once, on its looper, that the output could not be opened (EIO).
package com.duanqu.qupai.recorder;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RecorderTask {
    private static final String TAG = "RecorderTask";

    /** Status reported when the output can't be opened: -EIO, as the native streamer reports it. */
    public static final int STATUS_OUTPUT_ERROR = -5;

    public interface OnFeedbackListener {
        /** Positive statuses are connection events (2 reconnected, 4 reconnect failed), negative ones errors. */
        void OnStatusChange(RecorderTask task, int status);

        /** 1 when the link is free, higher the busier. */
        void OnNetworkBandwidth(RecorderTask task, int bandwidthStatus);
    }

    private final Looper _Looper;
    private final boolean _Live;
    private String _OutputUrl;
    private String _OutputFormat;
    private boolean _Started;
    private final java.util.LinkedHashMap<String, String> _MetaData = new java.util.LinkedHashMap<String, String>();
    private OnFeedbackListener _FeedbackListener;

    public RecorderTask(Looper looper, boolean live) {
        _Looper = looper;
        _Live = live;
    }

    /** A live task on the calling thread's looper (the main one if it has none). */
    public RecorderTask(boolean live) {
        this(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper(), live);
    }

    public void setMetaData(String key, String value) {
        _MetaData.put(key, value);
    }

    /** The push buffer's limits: at most maxSeconds queued, minSeconds kept, dropPercent dropped when full. */
    public void setThreshhold(int maxSeconds, int minSeconds, int dropPercent) {
    }

    public void setFeedbackListener(OnFeedbackListener listener) {
        _FeedbackListener = listener;
    }

    public void setOutPut(String url, String format) {
        _OutputUrl = url;
        _OutputFormat = format;
    }

    /** arg is the native task's start argument; there is no native task, so no file is written. */
    public void start(Object arg) {
        Log.w(TAG, "no recorder engine: " + _OutputFormat + " output to " + _OutputUrl + " is not written");
        _Started = true;
        final OnFeedbackListener listener = _FeedbackListener;
        if (_Live && listener != null) {
            new Handler(_Looper).post(new Runnable() {
                @Override
                public void run() {
                    if (_Started) {
                        listener.OnStatusChange(RecorderTask.this, STATUS_OUTPUT_ERROR);
                    }
                }
            });
        }
    }

    public void stop() {
        _Started = false;
    }

    public void dispose() {
        _Started = false;
    }
}
