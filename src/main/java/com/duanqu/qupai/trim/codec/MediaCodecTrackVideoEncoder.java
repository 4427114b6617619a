/*
 * Encodes frames drawn by the renderer onto this encoder's input surface and writes the packets to
 * a PacketWriter. The renderer supplies each packet's timestamp, and a negative one ends the
 * track. The codec-config buffer is kept and handed to the writer with the frame size. initCodec
 * must run before getInputSurface returns anything, and callers draw into that surface.
 */
package com.duanqu.qupai.trim.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.duanqu.qupai.recorder.PacketWriter;
import com.duanqu.qupai.trim.codec.internal.CodecSession;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaCodecTrackVideoEncoder extends MediaCodecTrackCoder {
    private static final String TAG = "TrackVideoEncoder";

    private final RendererSession mInputRenderer;
    private final PacketWriter mOutputWriter;

    private Surface mInputSurface;

    private MediaCodec mCodec;
    private byte[] mConfigData;
    private int mWidth, mHeight;

    public MediaCodecTrackVideoEncoder(RendererSession renderer,
                                       PacketWriter writer) {
        mInputRenderer = renderer;
        mOutputWriter  = writer;
    }

    @Override
    public void initCodec(MediaFormat format) {
        mLimitReached = false;
        String mime = format.getString(MediaFormat.KEY_MIME);
        mWidth  = format.getInteger(MediaFormat.KEY_WIDTH);
        mHeight = format.getInteger(MediaFormat.KEY_HEIGHT);

        try {
            mCodec = MediaCodec.createEncoderByType(mime);
        } catch (IOException e) {
            throw new RuntimeException("cannot create encoder for " + mime, e);
        }

        mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec allows an input surface only after configure and before start, hence this
        // order.
        mInputSurface = mCodec.createInputSurface();

        mSession = new CodecSession(mCodec, new CodecSession.InputSurfaceCallback() {
            @Override
            public boolean onInputSurface(MediaCodec codec, int index) {
                // Input arrives through the surface, so there is no buffer to fill and no end of
                // stream to report here.
                return false;
            }
        }, new CodecSession.OutputBufferCallback() {
            @Override
            public void onOutputBuffer(MediaCodec codec, int index, ByteBuffer buffer,
                                       MediaCodec.BufferInfo info) {
                // The config buffer is kept rather than written, and it goes to the writer with
                // every later frame.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    setCodecSpecificData(info, buffer);
                    return;
                }

                if (mLimitReached) return;
                // The timestamp comes from the renderer, not from info.presentationTimeUs, so
                // packets carry the decoder's seek-relative times.
                long timeUs = mInputRenderer.getPresentationTimeUs();

                if (timeUs < 0) {
                    mLimitReached = true;
                    if (mProgressListener != null) mProgressListener.onLimitReached();
                    Log.e(TAG, "VE output eos of timeUs < 0");
                    return;
                }

                // Called before every write, because the config data only exists once the config
                // buffer has arrived.
                mOutputWriter.configure(mWidth, mHeight, mConfigData);

                boolean keyframe = (info.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0;
                mOutputWriter.write(buffer, info.size, info.offset, timeUs, keyframe);

                if (mProgressListener != null) mProgressListener.onProgress(100L * timeUs / mDurationUs);

                // The frame at or past the limit is still written, and then everything after it is
                // dropped by the mLimitReached check above.
                if (timeUs >= mDurationUs) {
                    mLimitReached = true;
                    Log.e(TAG, "VE output eos of timeUs >= durationUs");

                    if (mProgressListener != null) mProgressListener.onLimitReached();
                }
            }
        });
    }

    public Surface getInputSurface() {
        return mInputSurface;
    }

    /**
     * Copies info.size bytes of config data into a new array each time a config buffer arrives.
     */
    private void setCodecSpecificData(MediaCodec.BufferInfo bufferInfo, ByteBuffer buffer) {
        mConfigData = new byte[bufferInfo.size];
        buffer.position(bufferInfo.offset);
        buffer.get(mConfigData, 0, bufferInfo.size);
    }
}
