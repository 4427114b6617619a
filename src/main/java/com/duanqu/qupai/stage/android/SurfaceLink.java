/*
 * A window is registered with the output only while the link is both started and holding a
 * surface, and _Token, nonzero while registered, tracks that registration so every add is paired
 * with one remove.
 */
package com.duanqu.qupai.stage.android;

import android.view.Surface;

/**
 * State proxy for the content transfer link between a stage output and a surface,
 * so the surface can be attached and detached while the link is started or stopped.
 */
public class SurfaceLink {
    private final ComplexStageOutput _Output;

    private boolean _Enabled;
    private Surface _Surface;
    private long    _Token;

    private int     _ViewportX;
    private int     _ViewportY;
    private int     _ViewportWidth;
    private int     _ViewportHeight;

    public SurfaceLink(ComplexStageOutput output) {
        _Output = output;
    }

    /**
     * Read only when the window is added, so a change takes effect on the next start or
     * addSurface, not on an already registered window.
     */
    public void setViewport(int viewportX, int viewportY, int viewportWidth, int viewportHeight) {
        _ViewportX = viewportX;
        _ViewportY = viewportY;
        _ViewportWidth = viewportWidth;
        _ViewportHeight = viewportHeight;
    }

    /**
     * start transfer to the output
     */
    public void start() {
        if (_Enabled) {
            throw new IllegalStateException();
        }
        _Enabled = true;
        if (_Surface != null) {
            doAdd();
        }
    }

    /**
     * stop transfer to the output
     */
    public void stop() {
        if (!_Enabled) {
            throw new IllegalStateException();
        }
        _Enabled = false;
        if (_Surface != null) {
            doRemove();
        }
    }

    private void doAdd() {
        // Guards against a second registration, for example addSurface called again while started
        // without removing the first surface.
        if (_Token != 0) {
            throw new IllegalStateException();
        }
        _Token = _Output.addWindow(_Surface, _ViewportX, _ViewportY, _ViewportWidth, _ViewportHeight);
    }

    private void doRemove() {
        if (_Token == 0) {
            throw new IllegalStateException();
        }
        _Output.removeWindow(_Token);
        _Token = 0;
    }

    /**
     * @param surface can be obtained from surface holder callback
     */
    public void addSurface(Surface surface) {
        _Surface = surface;
        if (_Enabled) {
            doAdd();
        }
    }

    /**
     * @see #addSurface(Surface)
     */
    public Surface removeSurface() {
        if (_Enabled) {
            doRemove();
        }
        Surface surface = _Surface;
        _Surface = null;
        return surface;
    }

    /**
     * Returns null when no surface is held instead of calling removeSurface, which would throw
     * through doRemove while started because _Token is 0.
     */
    public Surface removeSurfaceChecked() {
        if (_Surface == null) {
            return null;
        }
        return removeSurface();
    }
}
