/*
 * Playback contract that QuPlayerExt drives, covering lifecycle calls, surface, data source and
 * cache, volume, looping, position queries and three listener interfaces. Factory.newInstance
 * returns a new QuPlayerImpl on each call.
 */
package com.duanqu.qupai.mediaplayer;

import android.view.Surface;

public interface QuPlayer {

    /**
     * QuPlayerExt treats a return of 0 as success and anything else as failure.
     */
    int prepare();
    void start();
    void pause();
    void resume();
    void stop();
    void release();
    void seekTo(long post);
    void dispose();

    void setSurface(Surface surface);

    void setDataSource(DataSpec dataSource);

    void setMute(boolean mute);

    void setVolumeLevel(int volume);

    int getMaxVolumeLevel();

    int getMinVolumeLevel();

    int getVolumeLevel();

    void setLooping(boolean loop);

    long getDuration();
    long getCurrentPositon();

    boolean isPlaying();

    void setErrorListener(OnErrorListener listener);

    void setInfoListener(OnInfoListener listener);

    void setSeeCompleteListener(OnSeekCompleteListener listener);

    void setDataCache(DataCache dataCache);

    interface OnInfoListener {
        public void onStart();
        public void onStop();
        public void onProgress(long pos);
        public void onVideoStreamInfo(int width, int height);
        public void onAndroidBufferQueueCount(int count);
    }

    interface OnErrorListener {
        public void onError(int error);
    }

    interface OnSeekCompleteListener {
        public void onSeekCompletion();
    }

    final class Factory {

        /**
         * Private so Factory is used only through its static method.
         */
        private Factory() {}

        public static QuPlayer newInstance() {
            return new QuPlayerImpl();
        }

    }
}
