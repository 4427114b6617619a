/*
 * Plays a project by driving a Stage's timeline from the wall clock while an AudioRenderer plays
 * an optional audio track beside it. setContent or setSource loads both, realize starts the
 * surface output, and start seeks to the stored position. Every seek pauses audio and asks the
 * stage for that time. When the stage reports its layout ready, the callback anchors the clock,
 * resumes audio once and calls onUpdate, which requests the next time with the same callback; this
 * loop runs until stop cancels the layout. The surface holder's size follows the scene size.
 */
package com.duanqu.qupai.media.android;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;

import com.duanqu.qupai.media.TimeUnitUtil;
import com.duanqu.qupai.orch.android.AudioRenderer;
import com.duanqu.qupai.stage.android.Stage;
import com.duanqu.qupai.stage.android.StageHost;
import com.duanqu.qupai.stage.android.SurfaceHolderLink;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProjectPlayer implements Stage.OnSceneChangeListener {
    private final Stage _Stage;
    private final SurfaceHolderLink _Output;
    private final AudioRenderer _Audio = new AudioRenderer();
    private boolean _HasAudio = false;
    /**
     * True only between the first layout-ready after a seek and the next seek or stop, so the
     * clock is anchored and audio resumed once per seek rather than on every frame.
     */
    private boolean _AudioActive = false;
    private SurfaceHolder _SurfaceHolder;

    public interface OnProgressCallback {
        public void onProgress(ProjectPlayer player, long currentTimeNano);
    }

    private OnProgressCallback _Callback;
    private boolean _Started = false;
    /**
     * The nanoTime at which position zero would have passed; the play position is always now minus
     * this value.
     */
    private long _AudioStartTime;
    /**
     * Position in nanoseconds; stop leaves it unchanged, so start resumes from here.
     */
    private long _CurrentTime;

    private final Stage.OnLayoutReadyCallback _OnLayoutReadyCallback
            = new Stage.OnLayoutReadyCallback() {
        @Override
        public void onLayoutReady(final Stage stage) {
            if(!_AudioActive) {
                _AudioActive = true;
                // Example: with _CurrentTime at 2e9 ns, the anchor becomes now minus 2 s, so
                // onUpdate later computes 2 s plus the time elapsed since this ready signal.
                _AudioStartTime = System.nanoTime() - _CurrentTime;

                if(_HasAudio)
                    _Audio.setActive(true);
            }
            // onUpdate passes this same callback to the stage again, so each ready signal
            // schedules the next frame.
            onUpdate();
        }
    };

    private boolean _Repeat = true;

    public ProjectPlayer(StageHost host) {
        _Stage = new Stage(host);
        _Stage.setOnSceneChangeListener(this);
        _Output = new SurfaceHolderLink(_Stage.getComplexOutput());
    }

    public void setOnProgressCallback(OnProgressCallback cb) { _Callback = cb; }

    public float getDuration() {
        return TimeUnitUtil.nanosToSeconds(_Stage.getDurationNano());
    }

    public void setContent(@Nonnull String projectPath
                         , @Nullable String audioPath
                         , @Nonnull String resDir) {

        _Stage.setContent(projectPath, resDir);

        if(audioPath != null) {
            _HasAudio = true;
            _Audio.setContent(audioPath);
        } else {
            _HasAudio = false;
        }
    }

    public void setSource(@Nonnull String fd, @Nullable String audioPath) {
        _Stage.setSource(fd);
        if(audioPath != null) {
            _HasAudio = true;
            _Audio.setSource(audioPath);
        } else {
            _HasAudio = false;
        }
    }

    public void realize() {
        _Stage.realize();
        _Output.start();
    }

    public void setRepeat(boolean b) {
        _Repeat = b;
    }

    /**
     * start re-seeks to the stored position, and with _Started now set, that seek arms the
     * layout-ready loop.
     */
    public void start() {
        _Started = true;

        seekNano(_CurrentTime);
    }

    public void seekNano(long time) {
        seek(TimeUnitUtil.nanosToSeconds(time));
    }

    /**
     * Nanosecond seeks also arrive here as float seconds, so their precision is limited to what a
     * float holds.
     */
    public void seek(float time) {
        _CurrentTime = TimeUnitUtil.secondsToNanos(time);

        // audio is paused until the stage reports the layout ready
        _Audio.setActive(false);
        _AudioActive = false;

        // While not started, no callback is passed, so the update loop does not run and audio
        // stays inactive.
        _Stage.setTimeNano(_CurrentTime, _Started ? _OnLayoutReadyCallback : null);
        _Audio.setTime(time);

        if(_Callback != null)
            _Callback.onProgress(this, _CurrentTime);
    }

    public void stop() {
        _Stage.cancelLayout();
        _Audio.setActive(false);
        _AudioActive = false;

        _Started = false;
    }

    private void onUpdate() {
        _CurrentTime = System.nanoTime() - _AudioStartTime;
        // With repeat on, reaching the duration seeks to zero, and since _Started stays true the
        // loop carries on from the start.
        if(_Repeat && _CurrentTime >= _Stage.getDurationNano()) {
            seek(0); // restart from the beginning
        } else {
            // Without repeat the time is clamped: for a duration of 10 s and a clock at 10.5 s, t
            // is 10 s, and that last frame is requested on every ready signal until stop.
            long t = Math.min(_CurrentTime, _Stage.getDurationNano());
            _Stage.setTimeNano(t, _Started ? _OnLayoutReadyCallback : null);

            if(_Callback != null)
                _Callback.onProgress(this, t);
        }
    }

    /**
     * Undoes realize in reverse order: output first, then the stage.
     */
    public void unrealize() {
        _Output.stop();
        _Stage.unrealize();
    }

    public void dispose() {
        _Stage.dispose();
        _Audio.dispose();
    }

    public void setWeight(float f) {
        _Audio.setWeight(f);
    }

    public SurfaceHolder.Callback getSurface() {
        return _Output;
    }

    /**
     * The old holder's callback is removed before it is reported destroyed, so that holder sends
     * no further events to the output.
     */
    public void setSurface(SurfaceHolder holder) {
        if(_SurfaceHolder != null) {
            _SurfaceHolder.removeCallback(_Output);
            _Output.surfaceDestroyed(_SurfaceHolder);
        }
        _SurfaceHolder = holder;
        if(_SurfaceHolder != null) {
            // The new holder is sized to the current scene; onSceneChange keeps it in step
            // afterwards.
            _SurfaceHolder.setFixedSize(_Stage.getSceneWidth(), _Stage.getSceneHeight());
            _SurfaceHolder.setFormat(PixelFormat.OPAQUE);
            _SurfaceHolder.addCallback(_Output);
        }
    }

    @Override
    public void onSceneChange(Stage stage, int width, int height) {
        if(_SurfaceHolder != null) {
            _SurfaceHolder.setFixedSize(width, height);
            _SurfaceHolder.setFormat(PixelFormat.OPAQUE);
        }
    }
}
