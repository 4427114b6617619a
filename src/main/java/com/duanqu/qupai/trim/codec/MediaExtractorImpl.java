/*
 * Wraps Android MediaExtractor behind the Extractor interface. setDataSource opens the file and
 * records one video track and one audio track, enableStream selects them, and readSampleData
 * copies each sample out of a reused buffer and then advances. Each index stays -1 until a track
 * of that kind is found.
 */
package com.duanqu.qupai.trim.codec;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaExtractorImpl implements Extractor {

    private ByteBuffer mBuffer;
    private int mAudioIndex;
    private int mVideoIndex;
    private MediaFormat mVideoFormat;
    private MediaFormat mAudioFormat;

    private MediaExtractor mExtractor;

    public MediaExtractorImpl() {

        mVideoIndex = -1;
        mAudioIndex = -1;
        // Shared 800 KB read buffer; every sample is read into it, so it must hold the largest
        // sample.
        mBuffer = ByteBuffer.allocate(800 * 1024);
        mExtractor = new MediaExtractor();

    }

    public void setDataSource(String path) {
        try {
            mExtractor.setDataSource(path);
        } catch (IOException e) {
            throw new IllegalArgumentException("extractor cannot open data source", e);
        }
        // When a file has several tracks of one kind, the last one wins.
        for (int i = 0; i < mExtractor.getTrackCount(); i++) {
            MediaFormat format = mExtractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                mVideoFormat = format;
                mVideoIndex = i;
            }
            if (mime.startsWith("audio/")) {
                mAudioFormat = format;
                mAudioIndex = i;
            }
        }
    }

    // stream: 1 = video, 2 = audio, 3 = both
    public void enableStream(int stream) {
        if (stream == 1 || stream == 3) {
            if (mVideoIndex >= 0) {
                mExtractor.selectTrack(mVideoIndex);
            } else {
                throw new IllegalArgumentException("extractor not find video index");
            }
        }
        if (stream == 2 || stream == 3) {
            if (mAudioIndex >= 0) {
                mExtractor.selectTrack(mAudioIndex);
            } else {
                throw new IllegalArgumentException("extractor not find audio index");
            }
        }
    }

    public int getVideoIndex() {
        return mVideoIndex;
    }

    public int getAudioIndex() {
        return mAudioIndex;
    }

    public MediaFormat getVideoFormat() {
        return mVideoFormat;
    }

    public MediaFormat getAudioFormat() {
        return mAudioFormat;
    }

    /**
     * Mode 0 is SEEK_TO_PREVIOUS_SYNC, so reading resumes at the sync sample at or before timeUs.
     */
    public void seekTo(long timeUs, int stream) {
        mExtractor.seekTo(timeUs, 0);
    }

    /**
     * Copies the bytes out because the next read overwrites mBuffer. The extractor advances even
     * when size is negative, and that negative size is returned so callers can detect end of
     * stream; sample is left untouched unless size is positive.
     */
    public int readSampleData(SampleData sample) {
        int size = mExtractor.readSampleData(mBuffer, 0);
        if (size > 0) {
            sample.size = size;
            sample.data = new byte[size];
            mBuffer.get(sample.data, 0, size);
            sample.timeUs = mExtractor.getSampleTime();
        }
        mExtractor.advance();
        return size;
    }

    public void release() {
        mExtractor.release();
    }


}
