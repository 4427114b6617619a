/*
 * Stand-in for GSYVideoPlayer's OpenGL renderer settings
 * (com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender): GL rendering is not done
 * by this stand-in.
 */
package com.shuyu.gsyvideoplayer.render.glrender;

public class GSYVideoGLViewBaseRender {
}
