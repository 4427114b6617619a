/*
 * Demuxer contract used by the track coders: choose streams with the bit flags, optionally seek,
 * then pull samples until readSampleData returns a negative value.
 */
package com.duanqu.qupai.trim.codec;

import android.media.MediaFormat;

public interface Extractor {
    int ENABLE_VIDEO_STREAM = 1;
    int ENABLE_AUDIO_STREAM = 2;

    void setDataSource(String source);

    void enableStream(int flags);

    int getVideoIndex();

    int getAudioIndex();

    MediaFormat getVideoFormat();

    MediaFormat getAudioFormat();

    void seekTo(long timeUs, int mode);

    int readSampleData(SampleData holder);

    void release();
}
