/*
 * Decodes one audio track pulled from an Extractor and sends the PCM output either to an
 * AudioWriter or into a SampleBuffer for the audio encoder. Output time is measured from
 * mSeekToUs, and output past the duration limit ends the track. The output callback sets
 * mLimitReached, and the input callback then queues end of stream on its next call. Call initCodec
 * with the track's format before start.
 */
package com.duanqu.qupai.trim.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.duanqu.qupai.recorder.AudioWriter;
import com.duanqu.qupai.trim.codec.internal.CodecSession;

import java.io.IOException;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MediaCodecTrackAudioDecoder extends MediaCodecTrackCoder {
    private static final String TAG = "AudioDecoder";

    private final Extractor mExtractor;
    private final AudioWriter mWriter;
    private final SampleBuffer mSampleBuffer;

    /**
     * mAdts holds the format's csd-0 bytes, queued once as codec config before any sample.
     * mMinTimeIntervalUs is the span the cut-off arithmetic assumes one output buffer covers.
     */
    private ByteBuffer mAdts;
    private long mMinTimeIntervalUs;
    private int mSampleRate;
    /**
     * Separate from the base class field of the same name; the callbacks below read and write this
     * one.
     */
    private boolean mLimitReached = false;
    private boolean mCodecConfigOnce = false;

    private MediaCodec mCodec;

    /**
     * The two public constructors leave exactly one of writer and sampleBuffer non-null, which
     * picks the output path.
     */
    private MediaCodecTrackAudioDecoder(Extractor extractor,
                                AudioWriter writer, SampleBuffer sampleBuffer) {
        mExtractor = extractor;
        mWriter = writer;
        mSampleBuffer = sampleBuffer;
    }

    public MediaCodecTrackAudioDecoder(Extractor extractor, AudioWriter writer) {
        this(extractor, writer, null);
    }

    public MediaCodecTrackAudioDecoder(Extractor extractor, SampleBuffer buffer) {
        this(extractor,  null, buffer);
    }

    @Override
    public void initCodec(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        mAdts = format.getByteBuffer("csd-0");
        mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // Integer division, for example 2048000000 / 44100 = 46439 µs; a zero sample rate throws
        // ArithmeticException.
        mMinTimeIntervalUs = 2048000000 / mSampleRate;

        if (mWriter != null) {
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            mWriter.configure(sampleRate, channelCount);
        }

        try {
            mCodec = MediaCodec.createDecoderByType(mime);
        } catch (IOException e) {
            e.printStackTrace();
            throw new IllegalStateException("cannot create decoder for " + mime, e);
        }

        mCodec.configure(format, null, null, 0);

        // Input and output both run through this session, which mSession holds for start and stop
        // in the base class.
        mSession = new CodecSession(mCodec, new CodecSession.InputBufferCallback() {
            @Override
            public boolean onInputBuffer(MediaCodec codec, int index, ByteBuffer buffer) {
                // The first input buffer carries csd-0 flagged as codec config, and it returns
                // false so decoding goes on; every later call feeds real samples.
                if (!mCodecConfigOnce) {
                    mCodecConfigOnce = true;

                    buffer.put(mAdts);
                    codec.queueInputBuffer(index, 0, mAdts.array().length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                    return false;
                } else {
                    boolean eos = false;
                    /* obtain exactive audio buffer */
                    SampleData data = new SampleData();
                    int result = mExtractor.readSampleData(data);
                    Log.w(TAG, "AD input sample size " + data.size
                            + " buffer position " + buffer.position()
                            + " remaining " + buffer.remaining());

                    // End of stream is queued either when the extractor runs dry or after the
                    // output side has passed the duration limit.
                    if (result < 0 || mLimitReached) {
                        codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        eos = true;
                    } else {
                        Log.v(TAG, "AD input timeUs " + data.timeUs);
                        buffer.put(data.data, 0, data.size);
                        codec.queueInputBuffer(index, 0, data.size, data.timeUs, 0);
                        eos = false;
                    }
                    return eos;
                }
            }
        }, new CodecSession.OutputBufferCallback() {
            @Override
            public void onOutputBuffer(MediaCodec codec, int index, ByteBuffer buffer,
                                       MediaCodec.BufferInfo info) {
                if (mWriter != null) {
                    long start = System.nanoTime();
                    // just calculate timeUs, not changing the reference
                    long timeUs = info.presentationTimeUs - mSeekToUs;

                    Log.d(TAG, "AD output buffer size " + info.size +
                            " timeUs " + info.presentationTimeUs);

                    // Buffers starting more than one interval before the seek point are dropped
                    // entirely. Those starting past the duration set the limit and are not
                    // written.
                    if (timeUs >= -mMinTimeIntervalUs) {
                        // ignore those monsters
                        if (timeUs > mDurationUs) {
                            Log.e(TAG, "AD output eos");
                            mLimitReached = true;
                            if (mProgressListener != null) mProgressListener.onLimitReached();
                        } else {
                            Log.i(TAG, "AD output timeUs " + info.presentationTimeUs
                                    + " seekToUs " + mSeekToUs);

                            // The buffer straddles the seek point, so only its tail is kept, in
                            // proportion to the time after the seek point. With interval 46439,
                            // pts = seek - 20000 and size 8192, cutsize = 26439 * 8192 / 46439 =
                            // 4663, rounded down to 4660. This assumes the buffer spans one
                            // interval.
                            if (timeUs < 0) {
                                // cut it off if necessary
                                int cutsize = (int) ((info.presentationTimeUs + mMinTimeIntervalUs - mSeekToUs)
                                        * info.size / mMinTimeIntervalUs);
                                // Rounds down to a multiple of 4 bytes.
                                cutsize = cutsize - (cutsize % 4);

                                byte[] fixed = new byte[cutsize];
                                byte[] origin = new byte[info.size];
                                buffer.get(origin);

                                // Copies from the end of the decoded buffer, keeping the samples
                                // that lie after the seek point.
                                System.arraycopy(origin, info.size - cutsize, fixed, 0, cutsize);
                                Log.v(TAG, "AD fix buffer size " + cutsize);
                                mWriter.write(ByteBuffer.wrap(fixed), cutsize, 0);
                            } else {
                                mWriter.write(buffer, info.size, 0);
                            }
                        }
                    }

                    /* just take a note */
                    Log.d(TAG, "AD output spend time " + (System.nanoTime() - start) / 1000000.0F);
                }

                // After the end marker has been queued, mLimitReached stops any further samples
                // from being added.
                if  (mSampleBuffer != null && !mLimitReached) {
                    SampleData data = new SampleData();
                    data.data = new byte[info.size];
                    buffer.get(data.data);
                    data.size = info.size;
                    // Stored relative to the seek point; the encoder skips negative times and ends
                    // on a time past the duration.
                    data.timeUs = info.presentationTimeUs - mSeekToUs;

                    // A fresh SampleData is pushed as the end marker. The audio encoder ends its
                    // stream when a sample has size <= 0 or a time past the duration.
                    if (data.timeUs > mDurationUs) {
                        SampleData endstream = new SampleData();
                        mSampleBuffer.addLast(endstream);
                        Log.d(TAG, "AD eos of stream");
                        mLimitReached = true;
                    } else {
                        Log.d(TAG, "AD time 2 DO " + data.timeUs);
                        mSampleBuffer.addLast(data);
                    }
                }
            }
        });
    }
}
