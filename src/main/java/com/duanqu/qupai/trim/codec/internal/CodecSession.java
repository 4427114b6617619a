/*
 * Pairs a MediaCodec with one input handler, buffer or surface, and one output handler, buffer or
 * surface, chosen by which public constructor is used. It also manages the lifetime of the polling
 * CodecRunner. Calls go in the order start, stop, release. start starts the codec and then creates
 * a runner, which reads the codec and callbacks through the package-private getters. stop shuts
 * the runner's thread down before stopping the codec, so no poll touches a stopped codec.
 */
package com.duanqu.qupai.trim.codec.internal;

import android.annotation.TargetApi;
import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * Manage the {@link android.media.MediaCodec}'s life-cycle and feed its input buffers
 * and handle its output buffers with delegates.
 *
 * @see android.media.MediaCodec
 */
@TargetApi(16)
public final class CodecSession {

    /**
     * Return true to signal end of input; the runner then stops feeding the codec.
     */
    public interface InputBufferCallback {
        /**
         * Called when input buffer available.
         */
        public boolean onInputBuffer(MediaCodec codec, int index, ByteBuffer buffer);
    }
    public interface OutputBufferCallback {
        /**
         * Called when output buffer available.
         */
        public void onOutputBuffer(MediaCodec codec, int index, ByteBuffer buffer, MediaCodec.BufferInfo info);
    }
    /**
     * Called on each poll with index -1 while input is open; returning true ends input, as with
     * the buffer variant.
     */
    public interface InputSurfaceCallback {
        public boolean onInputSurface(MediaCodec codec, int index);
    }
    /**
     * Receives a null buffer; the runner then releases the index with rendering to the codec's
     * output surface.
     */
    public interface OutputSurfaceCallback {
        public void onOutputSurface(MediaCodec codec, int index, ByteBuffer buffer, MediaCodec.BufferInfo info);
    }

    private final MediaCodec mCodec;
    private final InputBufferCallback mInputBufferCallback;
    private final InputSurfaceCallback mInputSurfaceCallback;
    private final OutputBufferCallback mOutputBufferCallback;
    private final OutputSurfaceCallback mOutputSurfaceCallback;

    private CodecRunner mRunner;

    public CodecSession(MediaCodec codec, InputBufferCallback ibcb, OutputBufferCallback obcb) {
        this(codec, ibcb, null, obcb, null);
    }
    public CodecSession(MediaCodec codec, InputBufferCallback ibcb, OutputSurfaceCallback obcb) {
        this(codec, ibcb, null, null, obcb);
    }
    public CodecSession(MediaCodec codec, InputSurfaceCallback ibcb, OutputBufferCallback obcb) {
        this(codec, null, ibcb, obcb, null);
    }
    public CodecSession(MediaCodec codec, InputSurfaceCallback ibcb, OutputSurfaceCallback obcb) {
        this(codec, null, ibcb, null, obcb);
    }

    /**
     * Every public constructor leaves exactly one of ibcb and isbcb non-null, and exactly one of
     * obcb and osbcb.
     */
    private CodecSession(MediaCodec codec,
                         InputBufferCallback ibcb, InputSurfaceCallback isbcb,
                         OutputBufferCallback obcb, OutputSurfaceCallback osbcb) {
        mCodec = codec;
        mInputBufferCallback = ibcb;
        mInputSurfaceCallback = isbcb;
        mOutputBufferCallback = obcb;
        mOutputSurfaceCallback = osbcb;
    }

    public void start() {
        mCodec.start();
        mRunner = new CodecRunner(this);
    }

    public void stop() {
        mRunner.release();
        mRunner = null;
        mCodec.stop();
    }

    public void release() {
        mCodec.release();
    }

    MediaCodec getCodec() { return mCodec; }
    InputSurfaceCallback getInputSurfaceCB () { return mInputSurfaceCallback; }
    InputBufferCallback getInputBufferCB() { return mInputBufferCallback; }
    OutputBufferCallback getOutputBufferCB() { return mOutputBufferCallback; }
    OutputSurfaceCallback getOutputSurfaceCB() { return mOutputSurfaceCallback; }
}
