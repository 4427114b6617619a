/*
 * Produces thumbnails one at a time by seeking a Stage: requests wait in a priority queue,
 * earliest time first by default, and only one is outstanding on the stage while _Idle is false.
 * When composition completes, the bitmap output is read into a new ARGB_8888 bitmap on the stage's
 * callback thread. The result is posted to the given looper, where the in-flight request is
 * answered and the next one, if any, is sent.
 */
package com.duanqu.qupai.stage.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.PriorityQueue;

public class Thumbnailer implements Stage.OnCompositionCompleteCallback, Stage.OnLayoutReadyCallback {

    private static final String TAG = "Thumbnailer";

    private final Stage _Stage;
    private final BitmapStageOutput _Output;
    private final Handler _Handler;
    private final int _Width;
    private final int _Height;

    private final PriorityQueue<Request> _RequestQueue;
    private int _RequestCounter = 0;

    private final ArrayDeque<Request> _ResponseQueue = new ArrayDeque<Request>();

    private boolean _Idle = true;

    public Thumbnailer(Stage stage, int width, int height, Looper looper, Comparator<Request> cmp) {
        _Handler = new Handler(looper);
        _Width = width;
        _Height = height;
        _Stage = stage;
        _Stage.setOnCompositionCompleteCallback(this);
        _Output = stage.createBitmapOutput(width, height);
        _RequestQueue = new PriorityQueue<Request>(16, cmp);
    }

    public Thumbnailer(Stage stage, int width, int height, Looper looper) {
        this(stage, width, height, looper, new SmallerTime());
    }

    public int requestImage(float time, OnBitmapReadyCallback cb) {

        // Ids start at 1 and increase by one per request, whatever order the queue later serves
        // them in.
        ++_RequestCounter;
        _RequestQueue.add(new Request(_RequestCounter, time, cb));
        sendRequestIfIdle();
        return _RequestCounter;
    }

    public boolean cancelRequest(int id) {
        // Only still-queued requests can be cancelled; one already sent to the stage sits in
        // _ResponseQueue and is still answered.
        for (Request r : _RequestQueue) {
            if (r.id == id) {
                _RequestQueue.remove(r);
                return true;
            }
        }
        return false;
    }

    private void sendRequestIfIdle() {
        if (_Idle) {
            _Idle = false;
            sendRequest();
        }
    }

    private void sendRequest() {
        // Callers only reach this with a non-empty queue: right after an add, or after checking
        // isEmpty in onBitmapReady.
        final Request r = _RequestQueue.poll();
        _Stage.setTimeSeconds(r.time, this);
        _ResponseQueue.push(r);
    }

    @Override
    public void onCompositionComplete(Stage c) {

        final Bitmap image = Bitmap.createBitmap(_Width, _Height, Bitmap.Config.ARGB_8888);
        final float time = _Output.readImage(image);

        _Handler.post(new Runnable() { @Override public void run() {
            onBitmapReady(image, time);
        }});
    }

    private void onBitmapReady(Bitmap image, float time) {

        // pop the current request
        final Request r = _ResponseQueue.pop();

        // A mismatch is only logged; the callback still receives the time actually read from the
        // output.
        if (r.time != time) {
            Log.e(TAG, "response time mismatch id(" + r.id + "): " + time + " vs " + r.time);
        }

        r.callback.onBitmapReady(this, image, time);

        if (_RequestQueue.isEmpty()) {
            _Idle = true;
        }
        else {
            sendRequest();
        }
    }

    @Override
    public void onLayoutReady(Stage layout) {
    }

    public static interface OnBitmapReadyCallback {

        void onBitmapReady(Thumbnailer thumbnailer, Bitmap image, float time);
    }

    private static class Request {
        final int                   id;
        final float                 time;
        final OnBitmapReadyCallback callback;

        public Request(int id, float time, OnBitmapReadyCallback callback) {
            this.id = id;
            this.time = time;
            this.callback = callback;
        }
    }

    private static final class SmallerTime implements Comparator<Request> {

        @Override
        public int compare(Request a, Request b) {

            // For times 1.5 and 2.0 the delta is -0.5, giving -1, so the earlier time is polled
            // first; equal times give 0 and leave their order to the queue.
            final float delta = a.time - b.time;

            return delta < 0 ? -1 : delta > 0 ? 1 : 0;
        }
    }
}
