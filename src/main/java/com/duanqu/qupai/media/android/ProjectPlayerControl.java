/*
 * Gates ProjectPlayer playback on three flags: visible, activity resumed, and an explicit start
 * request. Playback runs only while all three hold. onStart and onStop map to realize and
 * unrealize, and onDestroy disposes the player and then the host. The progress callback is given
 * to the player only while it runs and is cleared on every internal stop, so no progress arrives
 * while playback is paused, hidden or stopped.
 */
package com.duanqu.qupai.media.android;

import com.duanqu.qupai.stage.android.StageHost;

import java.io.File;

public class ProjectPlayerControl {
    private final StageHost _Host;
    private final ProjectPlayer _Impl;

    private ProjectPlayer.OnProgressCallback _ProgressCallback;
    /**
     * _Visible starts true but _Resumed starts false, so nothing plays until onResume, even after
     * start.
     */
    private boolean _Visible = true;
    private boolean _Resumed;
    private boolean _StartRequested;

    public StageHost getStageHost() { return _Host; }

    public ProjectPlayerControl(StageHost host) {
        // the host is disposed in onDestroy
        _Host = host;
        _Impl = new ProjectPlayer(_Host);
    }

    public void onResume() {
        _Resumed = true;

        internalStart();
    }

    public void onPause() {
        internalStop();
        // Cleared after stopping so that a later start or setVisible(true) stays blocked until
        // onResume.
        _Resumed = false;
    }

    public void onStart() {
        _Impl.realize();
    }

    public void onStop() {
        _Impl.unrealize();
    }

    public void onDestroy() {
        _Impl.dispose();
        _Host.dispose();
    }

    public void setVisible(boolean v) {
        _Visible = v;

        if (_Visible)
            internalStart();
        else
            internalStop();
    }

    public void start() {
        _StartRequested = true;

        internalStart();
    }

    /**
     * The position is stored before start, and start seeks to it again. If the state blocks the
     * start, a later onResume still begins at this time.
     */
    public void startAt(float time) {
        _Impl.seek(time);
        start();
    }

    public void startAtNano(long time) {
        _Impl.seekNano(time);
        start();
    }

    public void seek(float time) {
        _Impl.seek(time);
    }

    public void seekNano(long time) {
        _Impl.seekNano(time);
    }

    /**
     * Stopping first means the seek runs without a layout-ready callback, so the update loop is
     * not re-armed.
     */
    public void stopAt(float time) {
        stop();

        _Impl.seek(time);
    }

    public void stopAtNano(long time) {
        stop();

        _Impl.seekNano(time);
    }

    public void stop() {
        internalStop();
        _StartRequested = false;
    }

    private void internalStart() {
        if(!_Visible || !_Resumed || !_StartRequested)
            return; // do not start in this state

        _Impl.setOnProgressCallback(_ProgressCallback);
        _Impl.start();
    }

    private void internalStop() {
        _Impl.stop();

        // Cleared after stop, so a callback set while running is not called again until
        // internalStart passes it back in.
        _Impl.setOnProgressCallback(null);
    }

    public ProjectPlayer getImpl() {
        return _Impl;
    }

    public float getDuration() {
        return _Impl.getDuration();
    }

    public void setOnProgressCallback(ProjectPlayer.OnProgressCallback cb) {
        _ProgressCallback = cb;
    }

    public void setContent(String projectPath, String audioPath, String resDir) {
        // Stop leaves _StartRequested set, so after the new content loads, playback resumes only
        // on the next start, onResume or setVisible(true).
        _Impl.stop();
        _Impl.setContent(projectPath, audioPath, resDir);
    }

    public void update(File overlay, File audioPath) {
        _Impl.stop();

        String v = null;
        if(overlay != null) {
            v = overlay.getAbsolutePath();
        }

        String a = null;
        // A null audio file gives a null path, and setSource then marks the player as having no
        // audio.
        if(audioPath != null) {
            a = audioPath.getAbsolutePath();
        }

        _Impl.setSource(v, a);
    }
}
