/*
 * Sets up an EGL display, an 8-bit RGB config and an ES 2.0 context in the constructor, and leaves
 * that context current on the constructing thread. If the driver refuses to bind a context with no
 * surface, a 1x1 pbuffer is bound instead. setEGLSurface later swaps in a window surface for an
 * Android Surface, swapBuffers presents it, and release unbinds the context. Because
 * eglMakeCurrent binds per thread, GL work on this session belongs on the thread that made it
 * current.
 */
package com.duanqu.qupai.egl;

import android.util.Log;
import android.view.Surface;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class Session {

    private static final String TAG = "Session";

    public Session()
    throws EGLException {

        _EGL = (EGL10)EGLContext.getEGL();
        _Display = _EGL.eglGetDisplay(EGL11.EGL_DEFAULT_DISPLAY);

        // init
        int[] tmp = new int[2];
        _EGL.eglInitialize(_Display, tmp);
        _VersionMajor = tmp[0];
        _VersionMinor = tmp[1];


        // conf count
        int[] configCount = new int[1];
        // Called with a null config array only to learn how many configs the display has, which
        // sizes the array below.
        if (!_EGL.eglGetConfigs(_Display, null, 0, configCount))
            throw new EGLException("eglGetConfigs", _EGL.eglGetError());

        // conf
        EGLConfig[] configs  = new EGLConfig[configCount[0]];
        int[] attrList = new int[] {
                EGL11.EGL_RED_SIZE, 8,
                EGL11.EGL_GREEN_SIZE, 8,
                EGL11.EGL_BLUE_SIZE, 8,
                EGL11.EGL_SURFACE_TYPE, EGL11.EGL_PBUFFER_BIT | EGL11.EGL_WINDOW_BIT,
                0x3040, 4, // EGL_RENDERABLE_TYPE: EGL_OPENGL_ES2_BIT
                0x3042, 4, // EGL_CONFORMANT: EGL_OPENGL_ES2_BIT
                EGL11.EGL_NONE,
        };
        // Asks for a single config; configCount is overwritten with the number actually returned,
        // so it ends as 0 or 1.
        boolean result = _EGL.eglChooseConfig(_Display, attrList, configs, 1, configCount);

        if (!result)
            throw new EGLException("failed to choose config", _EGL.eglGetError());

        if (configCount[0] == 0)
            throw new EGLException("unable to find any suitable EGLConfig", 0x3000);

        // With at most one config returned, this is configs[0], the best match in EGL's sort
        // order.
        _Config = configs[configCount[0] - 1];

        // Size attributes in eglChooseConfig are minimums, so a config with, say, 10-bit red could
        // be chosen; these checks reject anything that is not exactly 8.
        verifyConfigAttrib(EGL11.EGL_RED_SIZE, 8);
        verifyConfigAttrib(EGL11.EGL_GREEN_SIZE, 8);
        verifyConfigAttrib(EGL11.EGL_BLUE_SIZE, 8);

        // 0x3098: EGL_CONTEXT_CLIENT_VERSION
        _Context = _EGL.eglCreateContext(_Display, _Config, EGL11.EGL_NO_CONTEXT, new int[] { 0x3098, 2, EGL11.EGL_NONE});
        if (EGL11.EGL_NO_CONTEXT == _Context) {
            throw new EGLException("failed to create context", _EGL.eglGetError());
        }

        // Try binding the context with no surface first, so no pbuffer is allocated when the
        // driver allows it.
        if(_EGL.eglMakeCurrent(_Display, EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_SURFACE, _Context)){
            _Surface = EGL11.EGL_NO_SURFACE;
        }else{
            Log.w(TAG, "not support eglMakeCurent without surface, warning " + _EGL.eglGetError());
            EGLSurface surface = _EGL.eglCreatePbufferSurface(_Display, _Config, new int[]{EGL11.EGL_WIDTH, 1, EGL11.EGL_HEIGHT, 1, EGL11.EGL_NONE});
            if (EGL11.EGL_NO_SURFACE == surface) {
                int errCode = _EGL.eglGetError();
                // Destroy the context before throwing so a failed constructor leaves nothing
                // allocated.
                _EGL.eglDestroyContext(_Display, _Context);
                throw new EGLException("failed to create pbuffer surface", errCode);
            }

            if (!_EGL.eglMakeCurrent(_Display, surface, surface, _Context)) {
                int errCode = _EGL.eglGetError();
                _EGL.eglDestroyContext(_Display, _Context);
                _EGL.eglDestroySurface(_Display, surface);
                throw new EGLException("failed to make current", errCode);
            }
            _Surface = surface;
        }

    }

    private void makeCurrent(){
        // On failure the previously current binding stays in effect; only a warning is logged.
        if(!_EGL.eglMakeCurrent(_Display, _Surface, _Surface, _Context)){
            Log.w(TAG, "makeCurrent failed, keep prior, error " + _EGL.eglGetError());
        }
    }

    public void setEGLSurface(Surface surface){

        if(_Display == EGL11.EGL_NO_DISPLAY) return;
        int[] attrList = {EGL11.EGL_NONE};
        EGLSurface eglSurface = _EGL.eglCreateWindowSurface(_Display, _Config, surface, attrList);
        if (eglSurface == null || eglSurface == EGL11.EGL_NO_SURFACE) {
            throw new RuntimeException("surface was null");
        }

        EGLSurface previous = _Surface;
        _Surface = eglSurface;
        makeCurrent();
        if (previous != EGL11.EGL_NO_SURFACE) {
            _EGL.eglDestroySurface(_Display, previous);
        }
    }

    public void swapBuffers(){

        // Nothing to present when no window surface has been set.
        if(_Display == EGL11.EGL_NO_DISPLAY || _Surface == EGL11.EGL_NO_SURFACE) return;
        if(!_EGL.eglSwapBuffers(_Display, _Surface))
            Log.e(TAG, "swapBuffers error " + _EGL.eglGetError());
    }

    public void release(){
        // Only unbinds; the context, config and display remain allocated.
        _EGL.eglMakeCurrent(_Display, EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_SURFACE, EGL11.EGL_NO_CONTEXT);
    }

    /**
     * Reads one attribute of the chosen config and throws unless it equals expect exactly.
     */
    private void verifyConfigAttrib(int attrib, int expect) throws EGLException {
        int[] tmp = new int[1];
        if (!_EGL.eglGetConfigAttrib(_Display, _Config, attrib, tmp))
            throw new EGLException("unable to get attrib value: " + attrib, _EGL.eglGetError());

        if (tmp[0] != expect) {
            String msg =
                    "attrib value mismatch: " +
                    attrib + ": " +
                    tmp[0] + " vs " + expect;
            throw new EGLException(msg, _EGL.eglGetError());
        }
    }


    private EGLDisplay _Display;
    private EGL10 _EGL;
    private final EGLConfig _Config;
    private final EGLContext _Context;
    private final int _VersionMajor, _VersionMinor;
    /**
     * EGL_NO_SURFACE while the context is current without a surface, else the 1x1 pbuffer; replaced
     * by the window surface in setEGLSurface, which destroys the surface it replaces.
     */
    private EGLSurface _Surface;

}
