/*
 * Wraps a native demuxer behind the Extractor interface. Every call except the two format getters
 * goes straight to a native method, acting on the state that nativeInitialize sets up in the
 * constructor. The formats come from a MediaFormatHolder instead, and release disposes the native
 * side, so release belongs at the very end of use.
 */
package com.duanqu.qupai.trim.codec;

import android.media.MediaFormat;

import com.duanqu.qupai.jni.ANativeObject;

public class CodecExtractor extends ANativeObject implements Extractor {

    /**
     * Answers getVideoFormat and getAudioFormat; those two getters never call into the native
     * side.
     */
    private MediaFormatHolder       mHolder = new MediaFormatHolder();

    public CodecExtractor() {
        nativeInitialize();
    }

    @Override
    public void setDataSource(String path) {
        nativeSetDataSource(path);
    }

    @Override
    public void enableStream(int flags) {
        nativeEnableStream(flags);
    }

    @Override
    public int getVideoIndex() {
        return nativeGetVideoIndex();
    }

    @Override
    public int getAudioIndex() {
        return nativeGetAudioIndex();
    }

    @Override
    public MediaFormat getVideoFormat() {
        return mHolder.getVideoFormat();
    }

    @Override
    public MediaFormat getAudioFormat() {
        return mHolder.getAudioFormat();
    }

    @Override
    public void seekTo(long timeUs, int mode) {
        // The long returned by the native seek is dropped, because the interface's seekTo returns
        // nothing.
        nativeSeekTo(timeUs, mode);
    }

    @Override
    public int readSampleData(SampleData holder) {
        return nativeReadSampleData(holder);
    }

    @Override
    public void release() {
        nativeDispose();
    }

    private native void nativeInitialize();

    private static native void nativeClassInitialize();

    private native void nativeSetDataSource(String source);

    private native void nativeEnableStream(int flags);

    private native int nativeGetVideoIndex();

    private native int nativeGetAudioIndex();

    private native long nativeSeekTo(long timeUs, int mode);

    private native int nativeReadSampleData(SampleData holder);

    private native void nativeDispose();

    static {
        // Runs once when the class loads, so it always comes before any constructor calls
        // nativeInitialize.
        nativeClassInitialize();
    }
}
