// Stand-in for the Qupai recorder SDK: a SurfaceLink that follows a SurfaceHolder: the surface is
// attached (with the whole surface as viewport) when it changes and detached when it goes.
package com.duanqu.qupai.stage.android;

import android.view.SurfaceHolder;

public class SurfaceHolderLink extends SurfaceLink implements SurfaceHolder.Callback {

    public SurfaceHolderLink(ComplexStageOutput output) {
        super(output);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        removeSurfaceChecked();
        setViewport(0, 0, width, height);
        addSurface(holder.getSurface());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        removeSurfaceChecked();
    }
}
