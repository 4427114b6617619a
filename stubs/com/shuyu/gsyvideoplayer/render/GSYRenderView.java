/*
 * Stand-in for GSYVideoPlayer's render view holder (com.shuyu.gsyvideoplayer.render.GSYRenderView):
 * addView puts a TextureView in the player's container, fitted to the video's aspect ratio, and
 * passes its surface to the surface listener.
 */
package com.shuyu.gsyvideoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYRenderView {
    /** The view that shows the video. */
    protected View mShowView;

    public View getShowView() {
        return mShowView;
    }

    public void addView(Context context, ViewGroup textureViewContainer, int rotate, IGSYSurfaceListener surfaceListener,
                        MeasureHelper.MeasureFormVideoParamsListener videoParamsListener, GSYVideoGLView.ShaderInterface effect,
                        float[] matrixGL, GSYVideoGLViewBaseRender renderer, int mode) {
        mShowView = new FittedTextureView(context, surfaceListener, videoParamsListener);
        mShowView.setRotation(rotate);
        textureViewContainer.addView(mShowView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private static class FittedTextureView extends TextureView implements TextureView.SurfaceTextureListener {
        private final IGSYSurfaceListener mSurfaceListener;
        private final MeasureHelper.MeasureFormVideoParamsListener mParams;
        private Surface mSurface;

        FittedTextureView(Context context, IGSYSurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener params) {
            super(context);
            mSurfaceListener = surfaceListener;
            mParams = params;
            setSurfaceTextureListener(this);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = getDefaultSize(0, heightMeasureSpec);
            int videoW = mParams.getCurrentVideoWidth();
            int videoH = mParams.getCurrentVideoHeight();
            if (videoW > 0 && videoH > 0 && width > 0 && height > 0) {
                if ((long) videoW * height > (long) width * videoH) height = (int) ((long) width * videoH / videoW);
                else width = (int) ((long) height * videoW / videoH);
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            mSurface = new Surface(texture);
            mSurfaceListener.onSurfaceAvailable(mSurface);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            mSurfaceListener.onSurfaceSizeChanged(mSurface, width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            mSurfaceListener.onSurfaceDestroyed(mSurface);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            mSurfaceListener.onSurfaceUpdated(mSurface);
        }
    }
}
