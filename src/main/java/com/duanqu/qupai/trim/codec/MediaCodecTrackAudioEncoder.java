/*
 * Encodes PCM samples taken from a SampleBuffer, which the audio decoder fills, and passes each
 * encoded packet to an AudioPacketWriter. initCodec builds the encoder's extra data from the
 * format, configures the writer, then wires the codec's input and output through a CodecSession.
 * Progress goes out as a percentage of the duration limit, so setDurationLimit needs a non-zero
 * value before output arrives.
 */
package com.duanqu.qupai.trim.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.duanqu.qupai.recorder.AudioPacketWriter;
import com.duanqu.qupai.trim.codec.internal.CodecSession;

import java.io.IOException;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MediaCodecTrackAudioEncoder extends MediaCodecTrackCoder {
    private static final String TAG = "AudioEncoder";

    private final SampleBuffer mInputSampleBuffer;
    private final AudioPacketWriter mOutputWriter;

    private byte[] mAACExtraData;

    private MediaCodec mCodec;

    private final int AACExtraDataLength = 2;
    private final int AACSampleCountDefault = 1024;

    public MediaCodecTrackAudioEncoder(SampleBuffer sampleBuffer,
                                       AudioPacketWriter writer) {
        // Placeholder only; initCodec replaces it with the generated extra data before the writer
        // is configured.
        mAACExtraData = new byte[AACExtraDataLength];

        mInputSampleBuffer = sampleBuffer;
        mOutputWriter = writer;
    }

    @Override
    public void initCodec(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int profile = format.getInteger(MediaFormat.KEY_AAC_PROFILE);
        // Built from channel count, sample rate and AAC profile, so the format must carry all
        // three keys or getInteger throws.
        mAACExtraData = MediaCodecUtil.generateAACExtraData(channelCount, sampleRate, profile);
        mOutputWriter.configure(sampleRate, channelCount, mAACExtraData);

        try {
            mCodec = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            throw new IllegalStateException("cannot create encoder for " + mime, e);
        }

        mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        mSession = new CodecSession(mCodec, new CodecSession.InputBufferCallback() {
            @Override
            public boolean onInputBuffer(MediaCodec codec, int index, ByteBuffer buffer) {
                boolean eos = false;
                // One queued sample per input buffer, in the order the decoder added them.
                SampleData data = mInputSampleBuffer.removeFirst();

                // An empty sample or one past the duration ends the input; that covers the
                // decoder's end marker and any sample the decoder timed past the limit.
                if (data.size <= 0 || data.timeUs > mDurationUs) {
                    Log.d(TAG, "AE reach limited timeUs " + data.timeUs + " > " + "duration " + mDurationUs);
                    codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    eos = true;
                } else if (data.timeUs < 0) {
                    Log.w(TAG, "AE sample ignoring");
                    codec.queueInputBuffer(index, 0, 0, 0, 0);
                    eos = false;
                } else {
                    Log.w(TAG, "AE time 3 EI " + data.timeUs);
                    buffer.clear();
                    buffer.put(data.data, 0, data.size);
                    codec.queueInputBuffer(index, 0, data.size, data.timeUs, 0);
                    eos = false;
                }
                return eos;

            }
        }, new CodecSession.OutputBufferCallback() {
            @Override
            public void onOutputBuffer(MediaCodec codec, int index, ByteBuffer buffer,
                                       MediaCodec.BufferInfo info) {
                Log.e(TAG, "AE time 4 EO " + info.presentationTimeUs);
                // Every packet is written with a fixed count of 1024 samples.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    return;
                }
                mOutputWriter.write(buffer, 0, info.size, 0, AACSampleCountDefault);
                if (mProgressListener != null) {
                    // For example, pts 2500000 with a duration of 10000000 reports 25.
                    mProgressListener.onProgress(info.presentationTimeUs * 100 / mDurationUs);
                }

                // The listener hears onLimitReached only when the codec itself flags end of
                // stream, after the last packet has been written.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Log.d(TAG, "AE eos of stream");
                    if (mProgressListener != null) mProgressListener.onLimitReached();
                }
            }
        });
    }
}
