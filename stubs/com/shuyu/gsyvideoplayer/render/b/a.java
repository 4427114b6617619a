/*
 * Stand-in for GSYVideoPlayer's OpenGL renderer settings (com.shuyu.gsyvideoplayer.render, kept
 * under the short name the callers use): GL rendering is not done by this stand-in.
 */
package com.shuyu.gsyvideoplayer.render.b;

public class a {
}
