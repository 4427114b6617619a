// Stand-in for the Qupai recorder SDK: a GL filter stage that draws the camera texture onto a
// RenderOutput (beauty renderers implement it).
package com.duanqu.qupai.render;

import android.graphics.Rect;

import com.duanqu.qupai.gl.Texture;

public interface Renderer {

    /** Where a Renderer draws a frame: the output is bound between beginFrame and endFrame. */
    interface RenderOutput {
        void beginFrame();

        void endFrame();
    }

    void realize();

    void unrealize();

    void isMirrored(boolean mirrored);

    void setInputTransform(float[] transform);

    void setInputSize(int width, int height, Rect crop);

    void setInputTexture(Texture texture);

    void setRenderOutput(RenderOutput output);

    void draw();
}
