/*
 * Draws camera frames either straight to the render output or through a skin-smoothing chain,
 * chosen each frame by the beauty flag. With beauty on, the input texture is copied into a
 * crop-sized offscreen texture and blurred twice through two more offscreen buffers. The result is
 * then combined with the unblurred copy and a palette texture onto the output. The progress value
 * picks both the palette level and the blur program through BeautySkinTool; both are built lazily
 * and kept in caches that realize and unrealize empty. setBeautyOn and updateProgress write their
 * fields under the renderer's lock.
 */
package com.duanqu.qupai.render;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.duanqu.qupai.gl.BeautySkinning;
import com.duanqu.qupai.gl.GlFilter;
import com.duanqu.qupai.gl.GlFrameBuffer;
import com.duanqu.qupai.gl.GlProgram;
import com.duanqu.qupai.gl.GlTexture;
import com.duanqu.qupai.gl.Texture;

import java.io.IOException;
import java.io.InputStream;

public class BeautyRenderer  implements Renderer {
    private static final String TAG = "BeautyRenderer";
    /**
     * Shared by every cached blur program; its square root divided by the crop size sets the
     * sample step in draw.
     */
    private final float _Sigma = 2.f;
    private AssetManager _AssetManager;

    private GlProgram _CameraProgram;
    private GlTexture _CameraTexture;
    private GlFrameBuffer _CameraFrameBuffer;

    private GlTexture _GaussTexture1;
    private GlFrameBuffer _GaussFrameBuffer1;
    private GlTexture _GaussTexture2;
    private GlFrameBuffer _GaussFrameBuffer2;

    RenderOutput _RenderOutput;
    private GlProgram _SmoothProgram;
    private GlTexture _SmoothTexture;
    private GlProgram _GaussProgram;

    /**
     * Defaults used until setInputSize supplies real sizes; realize allocates the offscreen
     * textures at the crop size.
     */
    private int _PreviewWidth = 640, _PreviewHeight = 360;
    private Rect _Crop = new Rect(0, 0, 640, 360);
    /**
     * Set this before realize, because the camera program's fragment shader is built for this
     * texture target.
     */
    private int _InputTextureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

    private volatile boolean _BeautyOn = false;
    private volatile int _Progress = 80;

    private float[] _TextureTransform;
    private Texture _InputTexture;
    /**
     * Indexed by level minus one (levels 1..7) and by radius minus one (radii 1..4), matching
     * BeautySkinTool's ranges.
     */
    private GlTexture[] _SmoothList = new GlTexture[7];
    private GlProgram[] _GaussProgramList = new GlProgram[4];



    public BeautyRenderer(AssetManager assets){

        _AssetManager = assets;
    }


    @Override
    public void realize() {

        _CameraTexture = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
        _CameraFrameBuffer = new GlFrameBuffer(_CameraTexture.getID());

        _GaussTexture1 = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
        _GaussFrameBuffer1 = new GlFrameBuffer(_GaussTexture1.getID());
        _GaussTexture2 = new GlTexture(GLES20.GL_TEXTURE_2D, _Crop.width(), _Crop.height());
        _GaussFrameBuffer2 = new GlFrameBuffer(_GaussTexture2.getID());

        _CameraProgram = new GlProgram(
                GlFilter.getStandardVertShader(),
                GlFilter.getStandardFragShader(_InputTextureTarget));
        _SmoothProgram = new GlProgram(
                GlFilter.getBeautySkinningVertShader(),
                GlFilter.getBeautySkinningFragShader());

        // Both are chosen per frame in draw. The release calls below empty entries cached under an
        // earlier realize so that they are rebuilt on demand.
        _SmoothTexture = null;
        _GaussProgram = null;

        releaseSmoothTexture();
        releaseGaussProgram();
    }

    @Override
    public void unrealize() {
        _CameraFrameBuffer.release();
        _CameraFrameBuffer = null;
        _CameraTexture.release();
        _CameraTexture = null;

        releaseSmoothTexture();

        _GaussFrameBuffer1.release();
        _GaussTexture1.release();
        _GaussTexture1 = null;
        _GaussFrameBuffer1 = null;

        _GaussFrameBuffer2.release();
        _GaussTexture2.release();
        _GaussTexture2 = null;
        _GaussFrameBuffer2 = null;

        _CameraProgram.release();
        _CameraProgram = null;

        releaseGaussProgram();

        _SmoothProgram.release();
        _SmoothProgram = null;
        _SmoothTexture = null;
        _GaussProgram = null;
    }

    @Override
    public void isMirrored(boolean isMirror) {

    }

    @Override
    public void setInputTransform(float[] inputTransform) {
        _TextureTransform = inputTransform;
    }

    @Override
    public void setInputSize(int inputWidth, int inputHeight, Rect crop) {
        _PreviewWidth = inputWidth;
        _PreviewHeight = inputHeight;

        // Offscreen buffers are reallocated only when the crop size changes; a crop of the same
        // size at another origin just replaces _Crop. Each new framebuffer wraps the id of the
        // texture created just before it.
        if(_Crop.width() != crop.width() || _Crop.height() != crop.height()){

            if(_CameraTexture != null)
                _CameraTexture.release();
            _CameraTexture = new GlTexture(GLES20.GL_TEXTURE_2D, crop.width(), crop.height());
            if(_CameraFrameBuffer != null)
                _CameraFrameBuffer.release();
            _CameraFrameBuffer = new GlFrameBuffer(_CameraTexture.getID());

            if(_GaussTexture1 != null)
                _GaussTexture1.release();
            _GaussTexture1 = new GlTexture(GLES20.GL_TEXTURE_2D, crop.width(), crop.height());
            if(_GaussFrameBuffer1 != null)
                _GaussFrameBuffer1.release();
            _GaussFrameBuffer1 = new GlFrameBuffer(_GaussTexture1.getID());

            if(_GaussTexture2 != null)
                _GaussTexture2.release();
            _GaussTexture2 = new GlTexture(GLES20.GL_TEXTURE_2D, crop.width(), crop.height());
            if(_GaussFrameBuffer2 != null)
                _GaussFrameBuffer2.release();
            _GaussFrameBuffer2 = new GlFrameBuffer(_GaussTexture2.getID());

        }
        _Crop = crop;
    }


    @Override
    public void setInputTexture(Texture texture) {
        _InputTexture = texture;
    }

    public void setInputTextureTarget(int texTarget) {
        _InputTextureTarget = texTarget;
    }

    @Override
    public void setRenderOutput(RenderOutput renderOutput) {
        _RenderOutput = renderOutput;
    }

    @Override
    public void draw() {
        if(_BeautyOn) {
            // Resolved at the start of each frame, so a progress change takes effect on the next
            // draw.
            updateTextureByProgress(_Progress);

            // Pass one draws the input texture, transformed by _TextureTransform and scaled to the
            // crop, into the camera framebuffer at crop size.
            beginFrame(_CameraFrameBuffer.getID(), _Crop.width(), _Crop.height());
            BeautySkinning.drawFirstCameraTexture(_CameraProgram, _InputTextureTarget, _InputTexture.id,
                    GlProgram.getVertexArray(_PreviewWidth, _PreviewHeight), GlProgram.mTextureCoord,
                    _TextureTransform, GlProgram.getScaleTranslation(_Crop));

            // Pass two runs the same blur program twice: camera texture into the first blur
            // buffer, then that result into the second. The step is sqrt(2) over the crop size,
            // about 0.0022 for a crop 640 wide.
            BeautySkinning.drawSecondGaussTexture(_GaussProgram, _GaussFrameBuffer1.getID(),
                    _CameraTexture.getID(),
                    GlProgram.mVertexLocation, GlProgram.mTextureCoord,
                    (float) Math.sqrt(_Sigma) / _Crop.width(), (float) Math.sqrt(_Sigma) / _Crop.height(),
                    _Crop.width(),
                    _Crop.height());

            BeautySkinning.drawSecondGaussTexture(_GaussProgram, _GaussFrameBuffer2.getID(),
                    _GaussTexture1.getID(),
                    GlProgram.mVertexLocation, GlProgram.mTextureCoord,
                    (float) Math.sqrt(_Sigma) / _Crop.width(), (float) Math.sqrt(_Sigma) / _Crop.height(),
                    _Crop.width(),
                    _Crop.height());

            // Pass three draws onto the output, combining the unblurred copy, the doubly blurred
            // copy and the palette texture.
            _RenderOutput.beginFrame();
            BeautySkinning.drawThirdSmoothLevelTexture(_SmoothProgram, _CameraTexture.getID(),
                    _GaussTexture2.getID(),
                    _SmoothTexture.getID(),
                    GlProgram.mVertexLocation, GlProgram.mTextureCoord);
            _RenderOutput.endFrame();
        }else{
            // Clearing the current choices means that turning beauty back on resolves them again
            // from the caches for the current progress.
            _SmoothTexture = null;
            _GaussProgram = null;

            _RenderOutput.beginFrame();
            BeautySkinning.drawFirstCameraTexture(_CameraProgram, _InputTextureTarget, _InputTexture.id,
                    GlProgram.getVertexArray(_PreviewWidth, _PreviewHeight), GlProgram.mTextureCoord,
                    _TextureTransform, GlProgram.getScaleTranslation(_Crop));
            _RenderOutput.endFrame();
        }
    }

    public void setBeautyOn(boolean on) {
        synchronized (this){
            _BeautyOn = on;
        }
    }

    /**
     * Binds the target framebuffer, clears it to transparent black and sets the viewport, so each
     * offscreen pass starts from an empty buffer.
     */
    private void beginFrame(int frameBufferID, int width, int height) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferID);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glViewport(0, 0, width, height);
    }

    public void updateProgress(int progress) {
        synchronized (this){
            _Progress = progress;
        }
    }

    private void updateTextureByProgress(int progress){

        // For progress 80 the level is 80/16+1 = 6 and the radius is table entry 5 = 3, so
        // beauty_6.png and the radius-3 blur program are used.
        int bl = BeautySkinTool.getBeautyLevel(progress);
        _SmoothTexture = findSmoothTexture(bl);

        int br = BeautySkinTool.getBeautyRadius(progress);
        _GaussProgram = findGaussProgram(br);
    }

    /**
     * Loads beauty_<level>.png once and keeps the GlTexture; if the asset cannot be opened the
     * slot stays null and the load is tried again on the next frame.
     */
    private GlTexture findSmoothTexture(int level){
        int index = level - 1;

        if(_SmoothList[index] == null) {
            String name = String.format("Qupai/SkinBeautifier/beauty_%d.png", level);
            InputStream is = null;
            try {
                is = _AssetManager.open(name);
                final Bitmap bitmap = BitmapFactory.decodeStream(is);
                _SmoothList[index] = new GlTexture(bitmap);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return _SmoothList[index];
    }

    private void releaseSmoothTexture(){
        for(int i=0;i<7;i++){
            if(!(_SmoothList[i]==null)) {
                _SmoothList[i].release();
                _SmoothList[i] = null;
            }
        }
    }

    /**
     * Builds one program per radius, with shaders generated for that radius and the shared sigma.
     */
    private GlProgram findGaussProgram(int radius){
        int index = radius - 1;
        if(_GaussProgramList[index] == null){
            _GaussProgramList[index] = new GlProgram(
                    GlFilter.getVertexShaderForOptimizedBlurOfRadius(radius, _Sigma),
                    GlFilter.getFragmentShaderForOptimizedBlurOfRadius(radius, _Sigma));
        }
        return _GaussProgramList[index];
    }

    /**
     * Clears every slot, so later lookups compile fresh programs.
     */
    private void releaseGaussProgram(){
        for(int i=0;i<4;i++){
            if(!(_GaussProgramList[i]==null)) {
                _GaussProgramList[i].release();
                _GaussProgramList[i] = null;
            }
        }
    }
}
