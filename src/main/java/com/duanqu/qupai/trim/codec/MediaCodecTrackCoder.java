/*
 * Common base for the four track coders: it holds the CodecSession that each subclass creates in
 * initCodec, the duration limit and seek offset that the subclasses' callbacks measure time
 * against, and the progress listener.
 */
package com.duanqu.qupai.trim.codec;

import android.media.MediaFormat;

import com.duanqu.qupai.trim.codec.internal.CodecSession;
import com.duanqu.qupai.utils.ProgressIndicator;

public abstract class MediaCodecTrackCoder implements ProgressIndicator {
    private static final String TAG = "MediaCodecTrackCoder";

    protected CodecSession mSession;

    protected long mDurationUs, mSeekToUs;
    protected boolean mLimitReached;
    protected ProgressListener mProgressListener;

    /**
     * Must run before start or stop, because it is the only place mSession is assigned.
     */
    public abstract void initCodec(MediaFormat format);

    public void start() {
        mSession.start();
    }

    public void stop() {
        // Stops the session before releasing it.
        mSession.stop();
        mSession.release();
    }

    @Override
    public long getDuration() {
        return mDurationUs;
    }

    @Override
    public void setDurationLimit(long timeUs) {
        mDurationUs = timeUs;
    }

    @Override
    public void setProgressListener(ProgressListener listener) {
        mProgressListener = listener;
    }
}
