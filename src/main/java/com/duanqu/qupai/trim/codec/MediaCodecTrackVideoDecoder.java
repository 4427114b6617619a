/*
 * Decodes a video track from an Extractor onto the renderer's input surface. For each decoded
 * frame it tells the renderer the presentation time relative to mSeekToUs, and it signals end with
 * SynTimeQueue.TIME_EOS. The output callback decides when the duration limit is passed and sets
 * mLimitReached, which makes the next input callback queue end of stream. The listener gets
 * progress as a percentage and one onLimitReached.
 */
package com.duanqu.qupai.trim.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.duanqu.qupai.trim.codec.internal.CodecSession;

import java.io.IOException;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MediaCodecTrackVideoDecoder extends MediaCodecTrackCoder {
    private static final String TAG = "TrackVideoDecoder";

    private final Extractor mInputExtractor;
    private final RendererSession mOutputRenderer;

    private long mTimeMinIntervalUs;

    private MediaCodec mCodec;

    public MediaCodecTrackVideoDecoder(Extractor extractor,
                                       RendererSession renderer) {
        mInputExtractor = extractor;
        mOutputRenderer = renderer;
    }

    @Override
    public void initCodec(MediaFormat format) {
        mLimitReached = false;
        String mime = format.getString(MediaFormat.KEY_MIME);
        // One frame's duration, for example 1000000 / 30 = 33333 µs; a frame rate of 0 throws
        // ArithmeticException.
        mTimeMinIntervalUs = 1000000 / format.getInteger(MediaFormat.KEY_FRAME_RATE);

        try {
            mCodec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            throw new IllegalStateException("failed to create decoder for " + mime, e);
        }

        // Output goes to the renderer's surface, so decoded frames never reach this class as
        // bytes.
        mCodec.configure(format, mOutputRenderer.getInputSurface(), null, 0);

        mSession = new CodecSession(mCodec, new CodecSession.InputBufferCallback() {
            @Override
            public boolean onInputBuffer(MediaCodec codec, int index, ByteBuffer buffer) {
                boolean eos = false;
                // Resets position and limit so the sample is written from offset 0, matching the
                // offset queued below.
                buffer.clear();
                SampleData data = new SampleData();
                int result = mInputExtractor.readSampleData(data);
                Log.d(TAG, "VD input timeUs " + data.timeUs + " size " + data.size);
                // Ends input when the extractor is exhausted or the output side has already passed
                // the duration limit.
                if (result < 0 || mLimitReached) {
                    Log.e(TAG, "VD input eos");
                    codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    eos = true;
                } else {
                    Log.i(TAG, "VD input buffer position " + buffer.position()
                            + " remaining " + buffer.remaining());
                    buffer.put(data.data, 0, data.size);
                    codec.queueInputBuffer(index, 0, data.size, data.timeUs, 0);
                    Log.v(TAG, "VD input sample timeUs " + data.timeUs);
                    eos = false;
                }

                return eos;
            }
        }, new CodecSession.OutputSurfaceCallback() {
            @Override
            public void onOutputSurface(MediaCodec codec, int index, ByteBuffer buffer,
                                        MediaCodec.BufferInfo info) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // Both end paths check mLimitReached first, so the renderer and listener are
                    // told about the end only once.
                    if (!mLimitReached) {
                        mLimitReached = true;
                        mOutputRenderer.setPresentationTimeUs(SynTimeQueue.TIME_EOS);
                        if (mProgressListener != null) mProgressListener.onLimitReached();
                        Log.e(TAG, "VD output eos of BUFFER_FLAG_END_OF_STREAM");
                    }
                    return;
                }

                long timeUs = info.presentationTimeUs - mSeekToUs;
                Log.v(TAG, "VD output " + info.presentationTimeUs + " size " + info.size);

                // Frames before the seek point are skipped without giving the renderer a time.
                if (timeUs < 0L) {
                    Log.d(TAG, "VD output ignoring ( " + info.presentationTimeUs + " < " + mSeekToUs + " )");
                } else if (timeUs > mDurationUs + mTimeMinIntervalUs) {
                    if (!mLimitReached) {
                        mLimitReached = true;
                        mOutputRenderer.setPresentationTimeUs(SynTimeQueue.TIME_EOS);
                        if (mProgressListener != null) mProgressListener.onLimitReached();
                        Log.e(TAG, "VD output eos of > duration");
                    }
                } else {
                    // The relative time passes on to the renderer, which the video encoder later
                    // reads back for its packets.
                    mOutputRenderer.setPresentationTimeUs(timeUs);
                    if (mProgressListener != null) {
                        // Needs a non-zero duration limit, or this division throws.
                        mProgressListener.onProgress(timeUs * 100 / mDurationUs);
                    }
                }
            }
        });
    }
}
