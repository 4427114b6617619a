// Stand-in for the Qupai recorder SDK: the shader sources of the beauty filter. The standard pair
// draws a (2D or external) texture through a texture transform; the engine's own skin-smoothing
// and blur shaders are not here, so those ask for the same plain pass-through drawing.
package com.duanqu.qupai.gl;

import android.opengl.GLES11Ext;

public class GlFilter {
    private static final String STANDARD_VERT =
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAG_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final String FRAG_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public static String getStandardVertShader() {
        return STANDARD_VERT;
    }

    public static String getStandardFragShader(int textureTarget) {
        return textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES ? FRAG_EXT : FRAG_2D;
    }

    public static String getBeautySkinningVertShader() {
        return STANDARD_VERT;
    }

    public static String getBeautySkinningFragShader() {
        return FRAG_2D;
    }

    public static String getVertexShaderForOptimizedBlurOfRadius(int radius, float sigma) {
        return STANDARD_VERT;
    }

    public static String getFragmentShaderForOptimizedBlurOfRadius(int radius, float sigma) {
        return FRAG_2D;
    }
}
