// Stand-in for the Qupai recorder SDK: runs a configured MediaCodec and hands each output buffer to a
// Sink on a drain thread; the sink gives the buffer back with releaseOutputBuffer.
package com.duanqu.qupai.android.media;

import android.media.MediaCodec;
import android.util.Log;

import java.nio.ByteBuffer;

public class MediaCodecSession {
    private static final String TAG = "MediaCodecSession";
    private static final long TIMEOUT_US = 10000;

    public static abstract class Sink {
        protected abstract void onOutputBuffer(int index, MediaCodec.BufferInfo info, ByteBuffer buffer);

        protected abstract void onEndOfStream();
    }

    private final MediaCodec _Codec;
    private final Sink _Sink;
    private Thread _Thread;
    private volatile boolean _Running;

    public MediaCodecSession(MediaCodec codec, Sink sink) {
        _Codec = codec;
        _Sink = sink;
    }

    public void start() {
        _Codec.start();
        _Running = true;
        _Thread = new Thread(new Runnable() {
            @Override
            public void run() {
                drain();
            }
        }, TAG);
        _Thread.start();
    }

    private void drain() {
        final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (_Running) {
            final int index;
            try {
                index = _Codec.dequeueOutputBuffer(info, TIMEOUT_US);
            } catch (IllegalStateException e) {
                Log.e(TAG, "codec stopped", e);
                return;
            }
            if (index < 0) continue;
            final ByteBuffer buffer = _Codec.getOutputBuffer(index);
            if (buffer != null) {
                buffer.position(info.offset);
                buffer.limit(info.offset + info.size);
            }
            _Sink.onOutputBuffer(index, info, buffer);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                _Sink.onEndOfStream();
                return;
            }
        }
    }

    public void releaseOutputBuffer(int index) {
        _Codec.releaseOutputBuffer(index, false);
    }

    public void stop() {
        _Running = false;
        if (_Thread != null) {
            try {
                _Thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            _Thread = null;
        }
        _Codec.stop();
    }

    public void release() {
        _Codec.release();
    }
}
