/*
 * Renders a skin-smoothing pass as a graph node. One shader samples the first dependency's output,
 * the second dependency's output, and a palette texture chosen by a level from 1 to 7. realize
 * builds the drawing pass and an empty seven-slot palette cache, so the dependencies' render
 * targets must already exist at that point; palette images are loaded from assets on first use.
 * refresh rebinds the palette for the current level and draw commits the shared geometry before
 * issuing the pass. Both lock the node, so a palette swap never falls inside a draw.
 */
package com.duanqu.qupai.render;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.duanqu.qupai.gl.DrawingPass;
import com.duanqu.qupai.gl.GLES20Util;
import com.duanqu.qupai.gl.Pipeline;
import com.duanqu.qupai.gl.Program;
import com.duanqu.qupai.gl.Texture;
import com.duanqu.qupai.gl.URIProgramSource;

import java.io.IOException;
import java.io.InputStream;

public class BeautifierNode extends Node {

    private static final String TAG = "BeautifierNode";
    private AssetManager _Assets;


    public BeautifierNode(AssetManager assets){
        super(Kind.IO);
        _Assets = assets;
    }

    private DrawingPass _BeautifierPass;
    private Texture[]   _BeautifierTextures;
    /**
     * Kept in 1..7 so that level minus one indexes the seven cache slots.
     */
    private int _BeautifierLevel = 7;

    private static final float SKINBLUE = 140 /255.f;
    private static final float SKINRED = 127 /255.f;

    public void setBeautifierLevel(int level){
        // changed compares the raw argument before clamping, so asking for 9 while at 7 still
        // notifies the listener although the stored level stays 7.
        boolean changed = _BeautifierLevel != level;
        if(level > 7){
            _BeautifierLevel = 7;
        }else if(level < 1){
            _BeautifierLevel = 1;
        }else{
            _BeautifierLevel = level;
        }
        if(changed && _DataChangedListener != null){
            _DataChangedListener.onDataChanged(this);
        }
    }

    private DrawingPass createDrawingPass(){

        Program program;
        // The skin constants are compiled in as preprocessor defines, so changing them requires
        // building a new program.
        final URIProgramSource.Builder builder = new URIProgramSource.Builder()
                .define("SKIN_RED",Float.toString(SKINRED))
                .define("SKIN_BLUE",Float.toString(SKINBLUE))
                .addVertexShader(Uri.parse("assets://Qupai/GLESv2/Shader/Blit.vsh"))
                .addFragmentShader(Uri.parse("assets://Qupai/GLESv2/Shader/SkinBeautify.fsh"));

        final Program.CreateInfo info = builder.get();

        // A program that fails to build is logged and yields a null pass, which realize stores as
        // is.
        try{
            program = _ShaderCache.add(info);
        } catch (Throwable t) {
            Log.e(TAG, "createBeautiferDrawingPass failed");
            return null;
        }

        final Pipeline pipeline = new Pipeline.Builder().setProgram(program).get();

        final DrawingPass result = new DrawingPass.Builder().setPipeline(pipeline).get();

        // Both attributes read from the same geometry buffer, and each accessor selects its own
        // part of that buffer.
        final int aPosition = result.findAttrib("aPosition");
        final int aTexCoord0  = result.findAttrib("aTexCoord0");

        result.vertexAccessorList[aPosition]  = POSITION_ACCESSOR;
        result.vertexAccessorList[aTexCoord0]  = TEX_COORD_ACCESSOR;
        result.vertexBufferList[aPosition] = _GeometryData.id;
        result.vertexBufferList[aTexCoord0] = _GeometryData.id;

        final int sTexture = result.findSampler("sTexture");
        // Dependency 0 supplies the image to smooth and dependency 1 the image bound as
        // sGaussianTexture; both must already have render targets.
        result.setSamplerData(sTexture, _RelyNodes.get(0).getRenderTarget().getTexture(), TEXTURE_SAMPLER);
        final int sGaussianTexture = result.findSampler("sGaussianTexture");
        result.setSamplerData(sGaussianTexture, _RelyNodes.get(1).getRenderTarget().getTexture(), TEXTURE_SAMPLER);
        final int sColorPalette = result.findSampler("sColorPalette");
        final Texture texture = findBeautifierTexture(_BeautifierLevel);
        result.setSamplerData(sColorPalette, texture, TEXTURE_SAMPLER);
        result.elementCount = 4;
        result.vertexOffset = 0;

        return result;
    }

    /**
     * Loads beauty_<level>.png on first request and caches the uploaded texture. The parameter
     * shadows the field, so any level from 1 to 7 can be fetched.
     */
    private Texture findBeautifierTexture(int _BeautifierLevel){
        int index = _BeautifierLevel - 1;
        if(_BeautifierTextures[index] == null){
            String name = String.format("Qupai/SkinBeautifier/beauty_%d.png", _BeautifierLevel);
            InputStream is = null;
            try {
                is = _Assets.open(name);
                final Bitmap bitmap = BitmapFactory.decodeStream(is);
                Texture texture = new Texture();
                texture.id = GLES20Util.genTexture();
                texture.target = GLES20.GL_TEXTURE_2D;
                GLES20.glBindTexture(texture.target, texture.id);
                GLES20Util.checkGLError();
                // Uploads the decoded bitmap as RGBA bytes; linear filtering with edge clamping
                // keeps lookups near the palette border from wrapping.
                GLUtils.texImage2D(texture.target, 0, GLES20.GL_RGBA, bitmap, GLES20.GL_UNSIGNED_BYTE, 0);
                GLES20Util.checkGLError();
                GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20Util.checkGLError();
                GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20Util.checkGLError();
                GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20Util.checkGLError();
                GLES20.glTexParameteri(texture.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20Util.checkGLError();
                _BeautifierTextures[index] = texture;
            } catch (IOException e) {
                // On a read failure the slot stays null and null is returned, so the next call
                // tries the asset again.
                e.printStackTrace();
            } finally {
                if(is != null) {
                    try {
                        is.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return _BeautifierTextures[index];
    }

    @Override
    public synchronized void refresh(){
        // Only the palette sampler is rebound; the program and the dependency samplers stay as
        // realize set them.
        final Texture texture = findBeautifierTexture(_BeautifierLevel);
        final int sColorPalette = _BeautifierPass.findSampler("sColorPalette");
        _BeautifierPass.setSamplerData(sColorPalette, texture, TEXTURE_SAMPLER);
    }

    @Override
    public void realize() {
        super.realize();
        // The cache must exist before createDrawingPass, which reads it through
        // findBeautifierTexture.
        _BeautifierTextures = new Texture[7];
        _BeautifierPass = createDrawingPass();
    }

    @Override
    public synchronized void draw() {
        _GeometryData.commit();
        _Impl.draw(_BeautifierPass);
    }

    @Override
    public void unrealize() {
        super.unrealize();
        _BeautifierPass = null;
        if(_BeautifierTextures != null){
            for(Texture texture : _BeautifierTextures){
                if(texture != null){
                    GLES20.glDeleteTextures(1, new int[]{texture.id}, 0);
                }
            }
        }
        _BeautifierTextures = null;
    }
}
