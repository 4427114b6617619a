/*
 * Draws a bitmap watermark as a textured quad in one corner of the output frame. setWatermark
 * records the image path, pixel margins and corner. realize then decodes the image into a GL
 * texture, which also fixes the quad's pixel size. It converts the corner placement into
 * clip-space vertices and builds a pass that samples that texture. draw uploads the vertex data
 * and issues the pass each frame. Because realize reads the path and margins, setWatermark must be
 * called before it, and a changed watermark takes effect only on the next realize.
 */
package com.duanqu.qupai.render;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.duanqu.qupai.gl.ArrayGeometryData;
import com.duanqu.qupai.gl.DrawingPass;
import com.duanqu.qupai.gl.GLES20Util;
import com.duanqu.qupai.gl.Pipeline;
import com.duanqu.qupai.gl.Program;
import com.duanqu.qupai.gl.Texture;
import com.duanqu.qupai.gl.URIProgramSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class WatermarkNode extends Node{
    private static final String TAG = "WatermarkNode";
    /**
     * Corner codes accepted as setWatermark's site argument; any other value makes realize throw
     * IllegalArgumentException while building the geometry.
     */
    public static final int TOPRIGHT = 1;
    public static final int TOPLEFT = 2;
    public static final int BOTTOMRIGHT = 3;
    public static final int BOTTOMLEFT = 4;

    private String mWatermark;
    /**
     * Margins in output pixels between the watermark and the two edges of its corner; 14 each
     * unless setWatermark overrides them.
     */
    private int mDx = 14;
    private int mDy = 14;
    private int mSite = WatermarkNode.TOPRIGHT;
    private AssetManager mAsset;
    /**
     * Cleared when no bitmap can be decoded, so needWatermark reports false from then on; nothing
     * here sets it back to true.
     */
    private boolean mNeedWatermark = true;
    private DrawingPass mWatermarkPass;
    private Texture mTexture;
    /**
     * Watermark size in pixels, taken from the decoded bitmap; keeps its previous value (0 at
     * first) if decoding fails.
     */
    private int mWidth;
    private int mHeight;

    public WatermarkNode(AssetManager asset) {
        super(Kind.BLEND);
        mAsset = asset;
    }

    /**
     * Only stores the values; nothing is loaded or recomputed until realize runs.
     */
    public void setWatermark(String watermark, int dx, int dy, int site){
        mWatermark = watermark;
        mDx = dx;
        mDy = dy;
        mSite = site;
    }

    /**
     * True only when a path has been set and no earlier load attempt ended without a bitmap.
     */
    public boolean needWatermark(){
        return mWatermark!=null && mNeedWatermark;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void realize(){
        super.realize();
        // Must run before the geometry is built, because loading the bitmap is what sets mWidth
        // and mHeight.
        mTexture = loadWatermark();

        // For TOPRIGHT on a 720-pixel-wide output with a 100-pixel-wide image and dx 14, the quad
        // spans x from 1 - 2*114/720 ≈ 0.683 to 1 - 28/720 ≈ 0.961.
        float[] array = getGeometryDataContent(mSite, _OutWidth, _OutHeight, mWidth, mHeight, mDx, mDy);
        _GeometryData = ArrayGeometryData.wrap(array);
        // Built last because the pass reads both _GeometryData.id and mTexture.
        mWatermarkPass = createDrawingPass();
    }

    @Override
    public void unrealize(){
        super.unrealize();
        // The GL texture is deleted and the reference dropped; a later realize decodes and uploads
        // the image again.
        if(mTexture!=null){
            GLES20.glDeleteTextures(1, new int[]{mTexture.id}, 0);
        }
        mTexture = null;
    }

    @Override
    public void draw(){
        // Commits the vertex data before each draw, then issues the single pass prepared in
        // realize.
        _GeometryData.commit();
        _Impl.draw(mWatermarkPass);
    }

    /**
     * Converts a pixel rectangle to clip space, where x = -1 + 2*px/outWidth. It returns four
     * vertices of four floats each (pos.x, pos.y, tex.u, tex.v), ordered bottom-left,
     * bottom-right, top-left, top-right so that they form a triangle strip. v is 1 at the bottom
     * and 0 at the top, so the bitmap's first row appears at the top.
     */
    private static float[] getGeometryDataContent(int site, int outWidth, int outHeight, int width, int height, int dx, int dy){
        float[] array = null;
        switch (site){
            // Right-anchored corners measure from x = 1 inward and left-anchored ones from x = -1;
            // top corners measure down from y = 1 and bottom ones up from y = -1.
            case WatermarkNode.TOPRIGHT:
                array = new float[]{
                        /* pos.x              pos.y               tex.u tex.v*/
                        1f - 2f*(dx+width)/outWidth, 1f-2f*(dy+height)/outHeight, 0, 1,
                        1f - 2f*dx/outWidth    ,     1f-2f*(dy+height)/outHeight, 1, 1,
                       1f - 2f*(dx+width)/outWidth, 1f-2f*dy/outHeight   , 0, 0,
                         1f - 2f*dx/outWidth    ,  1f-2f*dy/outHeight   , 1, 0
                };
                break;
            case WatermarkNode.TOPLEFT:
                array = new float[]{
                        /* pos.x              pos.y               tex.u tex.v*/
                        -1f + 2f*dx/outWidth, 1f-2f*(dy+height)/outHeight, 0, 1,
                        -1f + 2f*(dx+width)/outWidth,     1f-2f*(dy+height)/outHeight, 1, 1,
                        -1f + 2f*dx/outWidth, 1f-2f*dy/outHeight   , 0, 0,
                        -1f + 2f*(dx+width)/outWidth,     1f-2f*dy/outHeight   , 1, 0
                };
                break;
            case WatermarkNode.BOTTOMRIGHT:
                array = new float[]{
                        /* pos.x              pos.y               tex.u tex.v*/
                        1f - 2f*(dx+width)/outWidth, -1f + 2f*dy/outHeight, 0, 1,
                        1f - 2f*dx/outWidth,-1f + 2f*dy/outHeight   , 1, 1,
                        1f - 2f*(dx+width)/outWidth,-1f + 2f*(dy+height)/outHeight, 0, 0,
                        1f - 2f*dx/outWidth,-1f + 2f*(dy+height)/outHeight, 1, 0
                };
                break;
            case WatermarkNode.BOTTOMLEFT:
                array = new float[]{
                        /* pos.x              pos.y               tex.u tex.v*/
                        -1f + 2f*dx/outWidth, -1f + 2f*dy/outHeight, 0, 1,
                        -1f + 2f*(dx+width)/outWidth,-1f + 2f*dy/outHeight   , 1, 1,
                        -1f + 2f*dx/outWidth,-1f + 2f*(dy+height)/outHeight, 0, 0,
                        -1f + 2f*(dx+width)/outWidth,-1f + 2f*(dy+height)/outHeight, 1, 0
                };
                break;
            default:
                throw new IllegalArgumentException();
        }
        return array;
    }

    private DrawingPass createDrawingPass(){
        Program.CreateInfo info = new URIProgramSource.Builder()
                .addFragmentShader(Uri.parse("assets://Qupai/GLESv2/Shader/Blit.fsh"))
                .addVertexShader(Uri.parse("assets://Qupai/GLESv2/Shader/Blit.vsh")).get();

        Program program;
        try {
            // A program that fails to load is logged, and the method returns null instead of
            // throwing.
            program = _ShaderCache.add(info);
        } catch (Throwable e){
            Log.e("QupaiRenderer", "failed to load filter", e);
            return null;
        }
        Pipeline pipeline = new Pipeline.Builder().setProgram(program).get();
        DrawingPass pass = new DrawingPass.Builder().setPipeline(pipeline).get();
        final int attribPosition = pass.findAttrib("aPosition");
        final int attribTexCoord0 = pass.findAttrib("aTexCoord0");
        // Both attributes read the same buffer of four-float vertices; the two accessors select
        // which part of each vertex each attribute reads.
        pass.vertexBufferList[attribPosition] = _GeometryData.id;
        pass.vertexBufferList[attribTexCoord0] = _GeometryData.id;
        pass.vertexAccessorList[attribPosition] =  POSITION_ACCESSOR;
        pass.vertexAccessorList[attribTexCoord0] =  TEX_COORD_ACCESSOR;
        // Binds the uploaded watermark texture to the shader's sTexture sampler, so loadWatermark
        // must already have run.
        pass.setSamplerData(pass.findSampler("sTexture"), mTexture, TEXTURE_SAMPLER);
        // Four vertices, matching the four emitted by getGeometryDataContent.
        pass.elementCount = 4;
        pass.vertexOffset = 0;

        return pass;
    }

    /**
     * Returns null when no bitmap could be decoded or when an I/O error occurs before the texture
     * is created; the input stream is closed in every case. The GL calls here need the render
     * thread's current context.
     */
    private Texture loadWatermark(){
        InputStream is = null;
        Texture texture = null;
        Bitmap bitmap = null;
        try {
            try {
                if(mWatermark.startsWith("/")){
                    bitmap = BitmapFactory.decodeFile(mWatermark);
                }
                else {
                    if(mWatermark.startsWith("assets://")){
                        is = mAsset.open(mWatermark.replace("assets://", ""));
                    } else {
                        is = mAsset.open(mWatermark);
                    }
                    bitmap = BitmapFactory.decodeStream(is);
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                Log.e(TAG, "can not find watermark file with path '" + mWatermark + "'");
            }

            // Also reached when BitmapFactory cannot decode the data, since it returns null rather
            // than throwing.
            if(bitmap==null){
                mNeedWatermark = false;
                return null;
            }
            mWidth = bitmap.getWidth();
            mHeight = bitmap.getHeight();

            texture = new Texture();
            //创建文理
            texture.id = GLES20Util.genTexture();
            texture.target = GLES20.GL_TEXTURE_2D;

            GLES20.glBindTexture(texture.target, texture.id);
            GLES20Util.checkGLError();

            // Uploads level 0 as RGBA bytes, so the texture has the bitmap's pixel size, matching
            // mWidth and mHeight.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bitmap, GLES20.GL_UNSIGNED_BYTE, 0);

            GLES20Util.checkGLError();

            // Linear filtering with edge clamping. No mipmaps are generated, so the minification
            // filter must stay a non-mipmap mode for the texture to be complete.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR);
            GLES20Util.checkGLError();
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR);
            GLES20Util.checkGLError();
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE);
            GLES20Util.checkGLError();
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
            GLES20Util.checkGLError();
        } catch (IOException e2){
            e2.printStackTrace();
        } finally {
            if(is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return texture;
    }
}
