/*
 * Draws the camera's input texture through the shared blit shader, which applies a texture
 * transform and a pixel-space position transform. setInputSize, setTexTransform, setInputTexture
 * and setShaderCache must all be called before realize. realize builds a plain quad and a mirrored
 * quad in preview pixels, turns the crop rect into an ortho matrix, and bakes all of these into
 * one DrawingPass. Each draw then picks the quad that matches the mirror flag, re-sends the
 * texture transform and commits that quad before issuing the pass.
 */
package com.duanqu.qupai.render;

import android.graphics.Rect;
import android.net.Uri;
import android.opengl.Matrix;
import android.util.Log;

import com.duanqu.qupai.gl.ArrayGeometryData;
import com.duanqu.qupai.gl.DrawingPass;
import com.duanqu.qupai.gl.Pipeline;
import com.duanqu.qupai.gl.Program;
import com.duanqu.qupai.gl.Texture;
import com.duanqu.qupai.gl.URIProgramSource;

public class CameraNode extends Node {

    /**
     * Texture matrix that is passed as uTexTransform both when the pass is built and again on
     * every draw.
     */
    private float[]                 _TexTransform;
    private Texture           	    _InputTexture;
    private int                     _PreWidth;
    private int                     _PreHeight;
    /**
     * Angle in degrees that picks the non-mirrored vertex layout; the three-argument setInputSize
     * resets it to 0.
     */
    private int                     _Rotate;
    /**
     * Pixel region of the preview quad that is mapped onto clip space by orthoM; it must be set
     * before realize.
     */
    private Rect                    _Crop;
    private boolean                 _Mirrored;
    private DrawingPass             _CameraPass;
    private float[]                 _PositionTransform;
    /**
     * Alternative quad used instead of the inherited _GeometryData while _Mirrored is true.
     */
    private ArrayGeometryData       _GeometryDataMirrored;

    public CameraNode() {
        super(Kind.IO);
    }

    public void setTexTransform(float[] texTransform) {
        _TexTransform = texTransform;
    }

    public void setInputTexture(Texture texture) {
        _InputTexture = texture;
    }

    /**
     * Only stores values; changes take effect at the next realize, which rebuilds the geometry and
     * position matrix from them.
     */
    public void setInputSize(int width, int height, Rect crop){
        _PreWidth = width;
        _PreHeight = height;
        _Crop = crop;
        _Rotate = 0;
    }

    public void setInputSize(int width, int height, Rect crop, int rotate){
        _PreWidth = width;
        _PreHeight = height;
        _Crop = crop;
        _Rotate = rotate;
    }

    public void isMirrored(boolean mirrored) {
        _Mirrored = mirrored;
    }

    @Override
    public void realize() {
        super.realize();
        // Replaces the full-screen quad that super.realize just installed with one sized in
        // preview pixels, so that the crop ortho matrix can map it.
        _GeometryData = ArrayGeometryData.wrap(getGeometryDataContent(_PreWidth, _PreHeight, false));
        _GeometryDataMirrored = ArrayGeometryData.wrap(getGeometryDataContent(_PreWidth, _PreHeight, true));
        _PositionTransform = orthoM(_Crop);
        // Must come last, because createDrawingPass reads _GeometryData.id and _PositionTransform.
        _CameraPass = createDrawingPass();
    }

    @Override
    public void draw() {
        // The mirror flag can change between frames, so both attributes are rebound to the
        // matching buffer before every draw.
        int aPosition = _CameraPass.findAttrib("aPosition");
        int aTexCoord = _CameraPass.findAttrib("aTexCoord0");
        // Both attributes read from the same interleaved buffer; the accessors set in
        // createDrawingPass choose offset 0 or 8 within each 16-byte vertex.
        _CameraPass.vertexBufferList[aPosition] = _Mirrored ? _GeometryDataMirrored.id : _GeometryData.id;
        _CameraPass.vertexBufferList[aTexCoord] = _Mirrored ? _GeometryDataMirrored.id : _GeometryData.id;

        final int uTexTransform = _CameraPass.findUniform("uTexTransform");
        // Sent again each frame, so whatever is in _TexTransform at draw time is what gets used.
        _CameraPass.setUniformData(uTexTransform, _TexTransform, 0);

        if (_Mirrored)
        {
            _GeometryDataMirrored.commit();
        }
        else
        {
            _GeometryData.commit();
        }

        _Impl.draw(_CameraPass);
    }

    @Override
    public void unrealize() {
        super.unrealize();
        _CameraPass = null;
    }

    /**
     * Returns null when the shader program cannot be added to the cache; the error is logged under
     * QupaiRenderer. VERT_TRANSFORM enables the uPositionTransform uniform that carries the crop
     * matrix.
     */
    private DrawingPass createDrawingPass() {
        final Program.CreateInfo info = new URIProgramSource.Builder()
                .define("TEX_TRANSFORM", "1")
                .define("VERT_TRANSFORM", "1")
                .define("SAMPLER", "1")
                .addFragmentShader(Uri.parse("assets://Qupai/GLESv2/Shader/Blit.fsh"))
                .addVertexShader(Uri.parse("assets://Qupai/GLESv2/Shader/Blit.vsh"))
                .get();

        final Program program;
        try {
            program = _ShaderCache.add(info);
        } catch (final Throwable t) {
            Log.e("QupaiRenderer", "failed to load filter", t);
            return null;
        }

        final Pipeline pipeline = new Pipeline.Builder()
                .setProgram(program)
                .get();

        final DrawingPass pass = new DrawingPass.Builder()
                .setPipeline(pipeline)
                .get();

        final int aPosition = pass.findAttrib("aPosition");
        final int aTexCoord = pass.findAttrib("aTexCoord0");

        pass.vertexBufferList[aPosition] = _GeometryData.id;
        pass.vertexBufferList[aTexCoord] = _GeometryData.id;

        pass.vertexAccessorList[aPosition] = POSITION_ACCESSOR;

        pass.vertexAccessorList[aTexCoord] = TEX_COORD_ACCESSOR;

        final int uTexTransform = pass.findUniform("uTexTransform");
        pass.setUniformData(uTexTransform, _TexTransform, 0);

        final int uPositionTransform = pass.findUniform("uPositionTransform");
        pass.setUniformData(uPositionTransform, _PositionTransform, 0);

        final int sTexture = pass.findSampler("sTexture");
        pass.setSamplerData(sTexture, _InputTexture, TEXTURE_SAMPLER);

        // Four vertices: one quad from the four-vertex arrays built by getGeometryDataContent.
        pass.elementCount = 4;
        pass.vertexOffset = 0;

        return pass;
    }

    /**
     * Each vertex is x, y in preview pixels followed by u, v. Unmirrored, the rotation case
     * decides which corner receives each texture corner; for 90, texture (0,0) lands at pixel
     * (0,0) and (1,0) lands at (0, preHeight). When mirrored, the rotation is ignored and u is
     * swapped left to right on the 0-degree layout.
     */
    private float[] getGeometryDataContent(float preWidth, float preHeight ,boolean _mirrored){
        if(!_mirrored){
            switch (_Rotate) {
                case 0:
                case 360:
                    return new float[]{
                            0, preHeight,          0f, 0f,
                            preWidth, preHeight,   1f, 0f,
                            0, 0,                  0f, 1f,
                            preWidth, 0,           1f, 1f,
                    };
                case 90:
                    return new float[]{
                            0, 0,                  0f, 0f,
                            0, preHeight,          1f, 0f,
                            preWidth, 0,           0f, 1f,
                            preWidth, preHeight,   1f, 1f,
                    };
                case 180:
                    return new float[]{
                            preWidth, 0,           0f, 0f,
                            0, 0,                  1f, 0f,
                            preWidth, preHeight,   0f, 1f,
                            0, preHeight,          1f, 1f,
                    };
                case -90:
                case 270:
                    return new float[]{
                            preWidth, preHeight,   0f, 0f,
                            preWidth, 0,           1f, 0f,
                            0, preHeight,          0f, 1f,
                            0, 0,                  1f, 1f,
                    };
            }
        }else{
            return new float[]{
                    0, preHeight,          1f, 0f,
                    preWidth, preHeight,   0f, 0f,
                    0, 0,                  1f, 1f,
                    preWidth, 0,           0f, 1f,
            };
        }
        // Reached only for unmirrored rotations other than 0, 360, 90, 180, -90 and 270.
        return null;
    }

    /**
     * Rect.top is smaller than bottom, so passing bottom as the ortho bottom flips y. For example,
     * with a crop of (0,0,720,1280), x=0 maps to -1, x=720 to +1, y=1280 to -1 and y=0 to +1. Near
     * and far are 1 and -1, so z=0 stays inside the clip range.
     */
    private static float[] orthoM(Rect crop) {
        final float[] m = new float[16];
        Matrix.orthoM(m, 0, crop.left, crop.right,
                crop.bottom, crop.top,
                1f, -1f);
        return m;
    }

    @Override
    public void refresh()
    {

    }
}
