// Stand-in for the Qupai recorder SDK: the draw passes of the engine's beauty filter (camera copy,
// two blur passes, skin smoothing). No GL engine here, so the passes draw nothing.
package com.duanqu.qupai.gl;

import java.nio.FloatBuffer;

public class BeautySkinning {
    public static void drawFirstCameraTexture(GlProgram program, int textureTarget, int textureID,
                                              FloatBuffer vertexArray, FloatBuffer textureCoord,
                                              float[] textureTransform, float[] scaleTranslation) {
    }

    public static void drawSecondGaussTexture(GlProgram program, int frameBufferID, int textureID,
                                              FloatBuffer vertexArray, FloatBuffer textureCoord,
                                              float stepX, float stepY, int width, int height) {
    }

    public static void drawThirdSmoothLevelTexture(GlProgram program, int cameraTextureID,
                                                   int gaussTextureID, int smoothTextureID,
                                                   FloatBuffer vertexArray, FloatBuffer textureCoord) {
    }
}
