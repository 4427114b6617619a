/*
 * Drives a started MediaCodec from its own HandlerThread by polling. The constructor starts the
 * thread and posts a first poll. Each poll feeds at most one input step, drains at most one output
 * buffer, then reposts itself 20 ms later. Every codec call runs on that thread. release posts a
 * quit message and joins the thread, so no poll is running once it returns.
 */
package com.duanqu.qupai.trim.codec.internal;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.duanqu.qupai.utils.ThreadUtil;

import java.nio.ByteBuffer;

/**
 * Poll MediaCodec input/output buffers.
 *
 * @see android.media.MediaCodec
 * @see android.media.MediaCodec#dequeueInputBuffer(long)
 * @see android.media.MediaCodec#dequeueOutputBuffer(android.media.MediaCodec.BufferInfo, long)
 */
class CodecRunner {
    /**
     * One callback serves every runner, because each message carries its runner in obj.
     */
    private static final Handler.Callback CALLBACK;
    static {
        CALLBACK = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                CodecRunner runner = (CodecRunner)msg.obj;
                switch (msg.what) {
                case WHAT_POLL:
                    runner.doPoll();
                    break;
                case WHAT_QUIT:
                    runner.doQuit();
                    break;
                }
                return false;
            }
        };
    }

    /**
     * Timeout for both dequeue calls, in the microseconds MediaCodec expects, so a poll blocks
     * only briefly when no buffer is ready.
     */
    private static final int MEDIA_CODEC_TIME_OUT = 50;

    private static final int WHAT_POLL = 1;
    private static final int WHAT_QUIT = 2;

    private final HandlerThread mThread;
    private final Handler       mHandler;

    private final MediaCodec mCodec;

    private final CodecSession.InputBufferCallback  mInputBufferCB;
    private final CodecSession.InputSurfaceCallback mInputSurfaceCB;
    private final CodecSession.OutputBufferCallback  mOutputBufferCB;
    private final CodecSession.OutputSurfaceCallback mOutputSurfaceCB;

    private ByteBuffer[] mInputBuffers;
    private ByteBuffer[] mOutputBuffers;

    private final MediaCodec.BufferInfo mBufferInfo;

    /**
     * Set once an input callback returns true; after that no input is fed, but output is still
     * drained.
     */
    private boolean isEOS;

    public CodecRunner(CodecSession session) {
        isEOS = false;
        mBufferInfo = new MediaCodec.BufferInfo();
        mThread     = new HandlerThread("CodecRunner");
        mThread.start();
        mHandler    = new Handler(mThread.getLooper(), CALLBACK);

        mCodec  = session.getCodec();
        mInputBufferCB  = session.getInputBufferCB();
        mInputSurfaceCB = session.getInputSurfaceCB();
        mOutputBufferCB  = session.getOutputBufferCB();
        mOutputSurfaceCB = session.getOutputSurfaceCB();

        mInputBuffers = mCodec.getInputBuffers();
        mOutputBuffers = mCodec.getOutputBuffers();

        mHandler.obtainMessage(WHAT_POLL, this).sendToTarget();
    }

    public void release() {
        mHandler.obtainMessage(WHAT_QUIT, this).sendToTarget();
        ThreadUtil.join(mThread);
    }

    private void schedulePoll() {
        Message msg = mHandler.obtainMessage(WHAT_POLL, this);
        mHandler.sendMessageDelayed(msg, 20);
    }

    private void doPoll() {
        while (true) {
            int index;

            if (mInputBufferCB != null && !isEOS) {
                index = mCodec.dequeueInputBuffer(MEDIA_CODEC_TIME_OUT);
                if (index >= 0) {
                    ByteBuffer buffer = mInputBuffers[index];
                    isEOS = mInputBufferCB.onInputBuffer(mCodec, index, buffer);
                }
            }

            // The surface callback is passed index -1, since surface input has no buffer to
            // dequeue.
            if (mInputSurfaceCB != null && !isEOS) {
                isEOS = mInputSurfaceCB.onInputSurface(mCodec, -1);
            }

            index = mCodec.dequeueOutputBuffer(mBufferInfo,
                    MEDIA_CODEC_TIME_OUT);
            // When the output buffer set changes, the cached array is refreshed and the whole pass
            // is retried, including the input step.
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                mOutputBuffers = mCodec.getOutputBuffers();
                continue;
            }
            // Any other negative result, such as a timeout or a format change, ends this pass
            // until the next scheduled poll.
            if (index < 0) {
                break;
            }

            if (mOutputBufferCB != null) {
                ByteBuffer buffer = mOutputBuffers[index];

                mOutputBufferCB.onOutputBuffer(mCodec, index, buffer, mBufferInfo);
                // CodecSession's constructors set only one output callback, so each index is
                // released once: unrendered for buffer output, rendered to the surface for surface
                // output.
                mCodec.releaseOutputBuffer(index, /*render = */false);
            }

            if (mOutputSurfaceCB != null) {
                mOutputSurfaceCB.onOutputSurface (mCodec, index, null, mBufferInfo);
                mCodec.releaseOutputBuffer(index, /*render = */true);
            }
            break;
        }

        schedulePoll();
    }

    /**
     * Runs on the codec thread; quitting the looper discards any poll still queued.
     */
    private void doQuit() {
        mThread.quit();
    }
}
