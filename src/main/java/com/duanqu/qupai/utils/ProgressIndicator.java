/*
 * Contract for a source that accepts a duration limit, reports its duration, and sends progress
 * positions and a limit-reached event to one listener.
 */
package com.duanqu.qupai.utils;

public interface ProgressIndicator {

    public void setProgressListener(ProgressListener listener);

    public void setDurationLimit(long usec);

    public long getDuration();

    public interface ProgressListener {

        public void onProgress(long pts);

        public void onLimitReached();
    }
}
