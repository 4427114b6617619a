/*
 * Pulls samples from a CodecExtractor on its own HandlerThread and routes each into a bounded
 * video or audio SampleBuffer by track index, so consumers on other threads take them at their own
 * pace. A buffer exists only for a track the extractor reports. start posts a single loading
 * message that keeps reading until the extractor yields an empty sample.
 */
package com.duanqu.qupai.trim.codec;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.duanqu.qupai.utils.ThreadUtil;

public final class SampleLoader {

    private static final int WHAT_LOADING = 1;
    private static final int WHAT_QUIT    = 2;

    private final HandlerThread mThread;
    private final Handler mHandler;

    private SampleBuffer mVideoBuffer;
    private SampleBuffer mAudioBuffer;


    private final CodecExtractor mExtractor;

    public SampleLoader(CodecExtractor extractor) {
        mThread = new HandlerThread("sampleLoader");
        mThread.start();
        mHandler = new Handler(mThread.getLooper(), CALLBACK);

        mExtractor = extractor;

        // A buffer is made only for a non-negative track index; otherwise the matching getter
        // returns null. Video is held to 5 queued samples and audio to 12.
        if (extractor.getVideoIndex() >= 0) {
            mVideoBuffer = new SampleBuffer(5);
        }

        if(extractor.getAudioIndex() >= 0) {
            mAudioBuffer = new SampleBuffer(12);
        }
    }

    public SampleBuffer getVideoBuffer() {
        return mVideoBuffer;
    }

    public SampleBuffer getAudioBuffer() {
        return mAudioBuffer;
    }

    public void start() {
        mHandler.obtainMessage(WHAT_LOADING,this).sendToTarget();
    }

    public void stop() {
        // The quit message queues behind any running doLoading, so it is handled only after
        // loading returns.
        mHandler.obtainMessage(WHAT_QUIT,this).sendToTarget();
        ThreadUtil.wait(mThread);
    }

    private void doLoading() {

        for(;;) {

            // Each pass uses a fresh SampleData because the object itself is handed to a consumer
            // and must not be overwritten.
            SampleData sampleData = new SampleData();

            mExtractor.readSampleData(sampleData);

            // A size of zero or less ends the loop.
            if(sampleData.size <= 0){
                break;
            }

            // addLast blocks while a buffer is full, which pauses reading for both tracks; a
            // sample whose index matches neither track is dropped.
            if(sampleData.index == mExtractor.getVideoIndex() && mVideoBuffer != null) {
                mVideoBuffer.addLast(sampleData);
            }

            if(sampleData.index == mExtractor.getAudioIndex() && mAudioBuffer != null) {
                mAudioBuffer.addLast(sampleData);
            }
        }


    }

    private void doQuit() {
        mThread.quit();
    }

    /**
     * The callback is static and takes the loader from message.obj, which is why start and stop
     * pass this.
     */
    private static final Handler.Callback CALLBACK = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {

            SampleLoader loader = (SampleLoader) message.obj;

            switch (message.what) {
                case WHAT_LOADING:
                    loader.doLoading();
                    break;

                case WHAT_QUIT:

                    loader.doQuit();
                    break;
            }

            return false;
        }
    };
}
