/*
 * Forwards every rendering call to a native beauty-filter object that is created in the
 * constructor, and keeps Java-side copies of the settings so they can be replayed into native
 * code. haveInit gates most calls, so the native side only receives settings between realize and
 * unrealize. The input size, the crop and the texture transform feed nativeSetArea and
 * nativeSetMat. draw renders the bound texture, and while a NativeFrameCapture is attached it also
 * hands the native frame to that capture together with a microsecond timestamp.
 */
package com.duanqu.qupai.render;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

import com.duanqu.qupai.gl.Texture;

public class NativeBeautyRenderer implements Renderer {

    /**
     * -1 means no texture has been set yet, and draw skips native drawing until setInputTexture
     * supplies one.
     */
    private int                     textureId = -1;
    private long                    nativeAddress = 0;
    private int                     inputWidth = 0;
    private int                     inputHeight = 0;
    private int                     outputWidth = 0;
    private int                     outputHeight = 0;
    private Renderer.RenderOutput   output;
    private NativeFrameCapture      capture;
    private Rect                    cropRect;
    private float[]                 _TextureTransform;

    private float beauty_blur = 0.44f;
    private float beauty_white = 0.76f;
    private float beauty_sat = 0.14f;

    private String TAG = "nativebeautyrender";

    /**
     * Always sent as 0 by setInputSize; together with ratio it is passed to nativeSetArea.
     */
    private float cropSet = 0.0f;
    private float ratio = 0.0f;

    private boolean haveInit = false;

    /**
     * SDK level threshold; the boolean from comparing Build.VERSION.SDK_INT against it is passed
     * to nativeSetPhoneType along with Build.HARDWARE.
     */
    private final int higher = 23;
    boolean beautyOn = true;

    /**
     * Set by stopRecord and consumed at the end of the next draw, so the capture still receives
     * the frame drawn in that call.
     */
    private boolean callStop = false;

    /**
     * Kept even before realize, so that realize can replay the last window size into the native
     * object.
     */
    private int windowWidth = 0;
    private int windowHeight = 0;

    public interface NativeFrameCapture {

        void getFrame(long nativeAddress, int width, int height, long timestamp);
    }

    public NativeBeautyRenderer(){
        realize();
    }

    /**
     * Replays every cached setting into the fresh native object, and the haveInit flag makes a
     * repeated call do nothing.
     */
    @Override
    public void realize() {
        if(!haveInit){
            haveInit = true;
            nativeAddress = nativeRealize();
            nativeSwitchBeauty(beautyOn);
            nativeSetBeautyParam(beauty_blur, beauty_white, beauty_sat);
            nativeSetPhoneType(Build.VERSION.SDK_INT >= higher, Build.HARDWARE);
            nativeOnWidthSizeChanged(windowWidth, windowHeight);
        }
    }

    @Override
    public void unrealize() {
        if(haveInit){
            haveInit = false;
            nativeUnrealize();
            // Zeroing the cached sizes ensures that the next setInputSize after a new realize does
            // not take the "unchanged" early return.
            inputWidth = 0;
            inputHeight = 0;
            outputWidth = 0;
            outputHeight = 0;
        }
    }

    @Override
    public void setInputTransform(float[] inputTransform) {
        if(!haveInit)return;
        // Compares by reference, so an array that is changed in place and passed again is not
        // re-sent.
        if(_TextureTransform != inputTransform ){
            _TextureTransform = inputTransform;
            // The area is pushed again before the matrix, using the sizes stored by the latest
            // setInputSize.
            nativeSetArea(outputWidth, outputHeight, ratio, cropSet);
            nativeSetMat(_TextureTransform);
        }
    }

    @Override
    public void setInputSize(int width, int height, Rect cropRect ){
        if(!haveInit)return;
        // Skips the work when the input size and the crop dimensions are unchanged from the stored
        // values.
        if(inputWidth == width && inputHeight == height && outputWidth == cropRect.right - cropRect.left && outputHeight == cropRect.bottom - cropRect.top){
            return;
        }
        inputWidth = width;
        inputHeight = height;
        this.cropRect = cropRect;
        outputWidth = this.cropRect.right - this.cropRect.left;
        outputHeight = this.cropRect.bottom - this.cropRect.top;

        cropSet = 0.0f;
        // Height over width; for example, a 720x1280 input gives 1280/720 ≈ 1.78.
        ratio = (float)inputHeight / (float)inputWidth;

        nativeSetArea(outputWidth, outputHeight, ratio, cropSet);

        // The matrix is re-sent only if one has arrived already; otherwise setInputTransform will
        // send it later.
        if(_TextureTransform != null)
        {
            nativeSetMat(_TextureTransform);
        }
    }

    @Override
    public void isMirrored(boolean isMirrored) {

    }

    @Override
    public void setInputTexture(Texture texture) {
        if(!haveInit)return;
        textureId = texture.id;
    }

    @Override
    public void setRenderOutput(RenderOutput output) {
        this.output = output;
    }

    public void startRecord(NativeFrameCapture capture){
        if(!haveInit)return;
        this.capture = capture;
        callStop = false;
        nativeStartRecord();
    }

    public void stopRecord(){
        if(!haveInit)return;
        callStop = true;
        nativeStopRecord();
    }

    public void onWindowSizeChanged(int width, int height)
    {
        windowWidth = width;
        windowHeight = height;
        if(!haveInit)return;

        nativeOnWidthSizeChanged(width, height);
    }

    @Override
    public void draw() {
        if (output!=null)
            output.beginFrame();

        if(textureId != -1){
            if(capture == null){
                nativeDraw(textureId, 0);
            }else{
                // Timestamp in microseconds, taken before the native draw.
                long  time =System.nanoTime() / 1000L;
                // The second argument is 1 while recording and 0 otherwise, letting native code
                // know the frame will be captured.
                nativeDraw(textureId, 1);
                Log.e(TAG, "rotate b");
                // The capture receives the native object address and the crop size, not the input
                // size.
                capture.getFrame(nativeAddress, cropRect.width(), cropRect.height(), time);
                Log.e(TAG, "rotate E");
            }
        }

        if(callStop)
        {
            capture = null;
            callStop = false;
        }

        if (output!=null) {
            output.endFrame();
        }
    }

    /**
     * Unlike the other setters, this one calls native code even when haveInit is false.
     */
    public void setBeautyParam(float blur, float white, float sat){
        beauty_blur = blur;
        beauty_white = white;
        beauty_sat = sat;
        nativeSetBeautyParam(beauty_blur, beauty_white, beauty_sat);
    }

    public void switchBeauty(boolean on)
    {
        if(!haveInit)return;
        synchronized (this)
        {
            beautyOn = on;
            nativeSwitchBeauty(beautyOn);
        }
    }

    private native long  nativeRealize();
    private native void  nativeUnrealize();
    private native void  nativeDraw(int textureId, int recording);
    private native void  nativeSetArea(int outWidth, int outHeight, float ratio, float crop);
    private native void  nativeSetMat(float[] Mat);
    private native void  nativeSetBeautyParam(float blur, float white, float sat);
    private native void  nativeSwitchBeauty(boolean on);
    private native void  nativeSetPhoneType(boolean high, String version);
    private native void  nativeStartRecord();
    private native void  nativeStopRecord();
    private native void  nativeOnWidthSizeChanged(int width, int height);
}
