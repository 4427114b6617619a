/*
 * Plugs a fixed height into the player's render setup, building the shown view through
 * CustomTextureSurface.addTextureView with that height instead of a measured one.
 */
package com.evnotra.crazy.ui.communitys.view;

import android.content.Context;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class CustomRenderView extends GSYRenderView {
    /**
     * Stays 0 until setExactHeight is called; read each time addView runs.
     */
    private int exactHeight;

    /**
     * Call before addView, because addView reads the field only when the view is built.
     */
    void setExactHeight(int exactHeight) {
        this.exactHeight = exactHeight;
    }

    @Override
    public void addView(Context context, ViewGroup textureViewContainer, int rotate, IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener, GSYVideoGLView.ShaderInterface shaderRenderCallback, float[] mDisplayMatrix, GSYVideoGLViewBaseRender renderConfig, int surfaceType) {
        // Only context, container, rotation and the two listeners are forwarded with exactHeight;
        // the shader callback, display matrix, render config and surface type go unused.
        mShowView = CustomTextureSurface.addTextureView(context,
                textureViewContainer,
                rotate,
                surfaceListener,
                videoParamsListener,
                exactHeight);
    }
}
