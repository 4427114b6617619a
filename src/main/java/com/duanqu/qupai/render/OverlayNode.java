/*
 * Plays a looping video from the app assets into an external OES texture and blits it over the
 * current output with the shared blit shader. OverlayTextureProvider owns the media player and the
 * SurfaceTexture, and this node registers itself as the frame listener. Each new video frame is
 * latched into the texture, and its texture matrix is written into _SurfaceTextureTransform.
 * setDataSource and setShaderCache must be called before realize, because realize starts playback
 * and builds the pass; draw only issues the pass while the player is playing.
 */
package com.duanqu.qupai.render;

import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.GLES20;
import android.util.Log;

import com.duanqu.qupai.gl.DrawingPass;
import com.duanqu.qupai.gl.Pipeline;
import com.duanqu.qupai.gl.Program;
import com.duanqu.qupai.gl.RendererImpl;
import com.duanqu.qupai.gl.URIProgramSource;

public class OverlayNode extends Node implements SurfaceTexture.OnFrameAvailableListener {

    public OverlayNode(final AssetManager asset) {
        super(Kind.BLEND);
        _TextureProvider = new OverlayTextureProvider(asset);
    }

    /**
     * Stops realize from creating a second texture and pass; both unrealize and stop clear it, so
     * the next realize rebuilds everything.
     */
    private boolean _Realized = false;

    public void setDataSource(String url) {
        _TextureProvider.setDataSource(url);
    }

    public void release(){
        _TextureProvider.unrealize();
        _TextureProvider.release();
    }

    @Override
    public void realize() {

        if(_Realized){
            return;
        }

        _Realized = true;

        super.realize();

        Log.v("QupaiRenderer", "GL_VERSION: " + GLES20.glGetString(GLES20.GL_VERSION));

        // The texture and surfaces of an earlier realize, left by unrealize or stop, are released
        // before new ones are made.
        _TextureProvider.unrealize();
        if (_TextureProvider.getTexture() != null) {
            GLES20.glDeleteTextures(1, new int[]{_TextureProvider.getTexture().id}, 0);
        }
        // The texture and surface must exist before start, which throws IllegalStateException if
        // there is no surface or no source.
        _TextureProvider.realize(this);
        _TextureProvider.start();

        _BlitPass = createDrawingPass();
    }

    @Override
    public void unrealize() {
        _Realized = false;
        _TextureProvider.stop();
        // Clears the geometry and pass but does not call super.unrealize; the provider's texture and
        // surfaces are released by the next realize.
        _GeometryData = null;

        _BlitPass     = null;
    }

    public void start(){
        _TextureProvider.start();
    }

    public void stop(){
        _TextureProvider.stop();
        _Realized = false;
    }

    @Override
    public void draw() {


        // Before playback starts no frame has been latched, so nothing is drawn.
        if(_TextureProvider.isPlaying())
        {
            if(_FrameAvailable){
                _FrameAvailable = false;
                try{
                    _TextureProvider.update(_SurfaceTextureTransform);
                }catch (Throwable t){

                }
            }
            _GeometryData.commit();
            _Renderer.draw(_BlitPass);
        }


    }

    @Override
    public void refresh()
    {

    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only marks the frame; draw latches it on the GL thread and fills _SurfaceTextureTransform
        // in place, the same array given to the pass as uTexTransform. Any Throwable from update
        // is swallowed in draw and does not propagate.
        _FrameAvailable = true;
    }

    /**
     * Same shader as CameraNode but without VERT_TRANSFORM, so the clip-space quad from Node is
     * drawn as it is. Returns null if the program cannot be loaded.
     */
    private DrawingPass createDrawingPass() {
        final Program.CreateInfo info = new URIProgramSource.Builder()
                .define("TEX_TRANSFORM", "1")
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

        pass.vertexAccessorList[aPosition] = POSITION_ACCESSOR;
        pass.vertexAccessorList[aTexCoord] = TEX_COORD_ACCESSOR;

        pass.vertexBufferList[aPosition] = _GeometryData.id;
        pass.vertexBufferList[aTexCoord] = _GeometryData.id;

        final int uTexTransform = pass.findUniform("uTexTransform");
        pass.setUniformData(uTexTransform, _SurfaceTextureTransform, 0);

        final int sTexture = pass.findSampler("sTexture");
        // Samples the external OES texture that the provider created in realize.
        pass.setSamplerData(sTexture, _TextureProvider.getTexture(), TEXTURE_SAMPLER);

        pass.elementCount = 4;
        pass.vertexOffset = 0;

        return pass;
    }

    /**
     * Always null, even if createRenderTarget was called.
     */
    @Override
    public RenderTarget getRenderTarget() {
        return null;
    }

    private final RendererImpl _Renderer = new RendererImpl();

    private final float[]                   _SurfaceTextureTransform = new float[16];

    private volatile boolean                _FrameAvailable = false;

    private final OverlayTextureProvider    _TextureProvider;
    private DrawingPass                     _BlitPass;

    private final static String TAG = "OverlayNode";
}
