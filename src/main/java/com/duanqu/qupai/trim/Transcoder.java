/*
 * Contract for a transcoding job: set the listeners, input and output, trim, geometry and codec
 * settings, then drive it with start, stop, realize and cancel, and free it with release. Progress
 * arrives as an int, and each job ends in completion or an error code.
 */
package com.duanqu.qupai.trim;

public interface Transcoder{
    public interface OnProgressListener {
        public void onProgress(int progress);
    }

    /**
     * One listener receives both outcomes: onCompletion on success, or onError with a numeric
     * code.
     */
    public interface OnCompletionListener{
        public void onCompletion();
        public void onError(int errorCode);
    }
    public void setCompletionListener(OnCompletionListener listener);
    public void setProgressListener(OnProgressListener listener);

    public void setInputURL(String url);
    public void setOutputURL(String url);
    public void setTrim(long start, long end);

    public void setRotate(int rotate);

    public void setScale(int scale_wd,int scale_ht);

    public void setVideoCodec(int framerate, int fps, int gop);
    public void setCrop(int crop_x,int crop_y,int crop_wd,int crop_ht);

    public void setOutputSize(int width, int height);

    public int getVideoRotate();

    public int getVideoWidth();

    public int getVideoHeight();

    void start();
    void stop();
    public int realize();
    public void cancel();
    public void release();
}
