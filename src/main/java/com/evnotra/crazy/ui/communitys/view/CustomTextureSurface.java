package com.evnotra.crazy.ui.communitys.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

/**
 * The video's TextureView for CustomRenderView: as wide as the container, and as high as the given
 * height (a height of 0 or less fills the container). Surface events go to the player's listener.
 */
public class CustomTextureSurface extends TextureView implements TextureView.SurfaceTextureListener {

    private final IGSYSurfaceListener surfaceListener;
    private Surface surface;

    public CustomTextureSurface(Context context, IGSYSurfaceListener surfaceListener) {
        super(context);
        this.surfaceListener = surfaceListener;
        setSurfaceTextureListener(this);
    }

    /** Builds the view, adds it to the container and returns it. */
    public static View addTextureView(Context context, ViewGroup textureViewContainer, int rotate,
                                      IGSYSurfaceListener surfaceListener,
                                      MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
                                      int exactHeight) {
        CustomTextureSurface view = new CustomTextureSurface(context, surfaceListener);
        view.setRotation(rotate);
        int height = exactHeight > 0 ? exactHeight : ViewGroup.LayoutParams.MATCH_PARENT;
        textureViewContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height, Gravity.CENTER));
        return view;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (surfaceListener != null) surfaceListener.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (surfaceListener != null) surfaceListener.onSurfaceSizeChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surfaceListener != null) surfaceListener.onSurfaceDestroyed(surface);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        if (surfaceListener != null) surfaceListener.onSurfaceUpdated(surface);
    }
}
