/*
 * Stand-in for GSYVideoPlayer's OpenGL render view (com.shuyu.gsyvideoplayer.render.view): GL
 * effects are not drawn by this stand-in; only the effect type the render calls pass on is kept.
 */
package com.shuyu.gsyvideoplayer.render.view;

public final class GSYVideoGLView {
    private GSYVideoGLView() {
    }

    /** An OpenGL effect applied to the video. */
    public interface ShaderInterface {
    }
}
