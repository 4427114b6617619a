package com.app.main.ui.player;

import android.util.Log;
import android.view.SurfaceHolder;

import com.evnotra.crazy.ui.player.PushLiveFragment;

/**
 * Follows the camera preview surface of the live-push screen: when a (new) surface is created it
 * becomes the fragment's preview surface and the recorder is prepared on it again with the current
 * settings; when it goes away the fragment drops it.
 */
public class PushLiveSurfaceCallback implements SurfaceHolder.Callback {

    private final PushLiveFragment fragment;

    public PushLiveSurfaceCallback(PushLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        fragment.preSurface = holder.getSurface();
        if (fragment.mediaRecorder != null && fragment.configure != null) {
            fragment.mediaRecorder.prepare(fragment.configure, fragment.preSurface);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(PushLiveFragment.TAG, "preview surface " + width + "x" + height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        fragment.preSurface = null;
    }
}
