package engine.gl.config;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an EGL config from the GL context attributes of the renderer, in the order red, green,
 * blue, alpha, depth, stencil. When no config has exactly those sizes, the first config that has
 * at least them is taken, and failing that any config the display offers.
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private static final int EGL_OPENGL_ES2_BIT = 4;
    private final int[] attribs;

    public EglConfigChooser(int[] attribs) {
        this.attribs = attribs;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] spec = {
                EGL10.EGL_RED_SIZE, attribs[0],
                EGL10.EGL_GREEN_SIZE, attribs[1],
                EGL10.EGL_BLUE_SIZE, attribs[2],
                EGL10.EGL_ALPHA_SIZE, attribs[3],
                EGL10.EGL_DEPTH_SIZE, attribs[4],
                EGL10.EGL_STENCIL_SIZE, attribs[5],
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };
        EGLConfig[] configs = chooseAll(egl, display, spec);
        for (EGLConfig config : configs) {
            if (value(egl, display, config, EGL10.EGL_RED_SIZE) == attribs[0]
                    && value(egl, display, config, EGL10.EGL_GREEN_SIZE) == attribs[1]
                    && value(egl, display, config, EGL10.EGL_BLUE_SIZE) == attribs[2]
                    && value(egl, display, config, EGL10.EGL_ALPHA_SIZE) == attribs[3]
                    && value(egl, display, config, EGL10.EGL_DEPTH_SIZE) == attribs[4]
                    && value(egl, display, config, EGL10.EGL_STENCIL_SIZE) == attribs[5]) {
                return config;
            }
        }
        if (configs.length > 0) {
            return configs[0];
        }
        EGLConfig[] any = chooseAll(egl, display, new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE});
        return any.length > 0 ? any[0] : null;
    }

    private static EGLConfig[] chooseAll(EGL10 egl, EGLDisplay display, int[] spec) {
        int[] count = new int[1];
        if (!egl.eglChooseConfig(display, spec, null, 0, count) || count[0] <= 0) {
            return new EGLConfig[0];
        }
        EGLConfig[] configs = new EGLConfig[count[0]];
        egl.eglChooseConfig(display, spec, configs, count[0], count);
        return configs;
    }

    private static int value(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        int[] out = new int[1];
        return egl.eglGetConfigAttrib(display, config, attribute, out) ? out[0] : 0;
    }
}
