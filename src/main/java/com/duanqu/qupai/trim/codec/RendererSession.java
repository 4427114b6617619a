/*
 * Takes decoded video frames through a SurfaceTexture-backed input Surface, redraws each one
 * through a CameraNode with crop, rotation and scaling, and presents it on a caller-supplied
 * output Surface. All GL work runs on one HandlerThread: start posts initialization, each
 * frame-available callback posts a texture update that in turn posts a render, and stop tears
 * everything down and quits the thread. Sizes, crop, rotation and the output surface must be set
 * before start, because initialization reads them once on that thread.
 */
package com.duanqu.qupai.trim.codec;

import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES10;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.duanqu.qupai.android.camera.mediacodec.opengl.QpEgl11Core;
import com.duanqu.qupai.android.camera.mediacodec.opengl.QpOpenglUtils;
import com.duanqu.qupai.gl.ShaderCache;
import com.duanqu.qupai.gl.Texture;
import com.duanqu.qupai.render.CameraNode;
import com.duanqu.qupai.utils.ThreadUtil;

import javax.microedition.khronos.egl.EGLSurface;

public class RendererSession implements SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "RendererSession";

    /**
     * Message codes handled by CALLBACK; every GL call is made while handling one of them on
     * mThread.
     */
    private static final int WHAT_FRAME_AVAILABLE = 1;
    private static final int WHAT_REQUEST_RENDER  = 2;
    private static final int WHAT_INITIALIZE      = 3;
    private static final int WHAT_STOP            = 4;


    private int mInputVideoWidth;
    private int mInputVideoHeight;
    private int mOutputVideoWidth;
    private int mOutputVideoHeight;
    private int mRotate;

    private Rect mCrop;

    private final HandlerThread mThread;
    private final Handler mHandler;
    private final AssetManager mAsset;
    /**
     * One-slot handoff of presentation times between the side that sets them and the side that
     * reads them.
     */
    private final SynTimeQueue mSynClock;

    private ShaderCache mCache;

    private CameraNode mCameraNode;

    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    private Surface mOutSurface;
    private Texture mTexture;
    /**
     * The decoder draws into an external OES texture, so the texture object is created with this
     * target.
     */
    private int mTextureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    /**
     * Texture transform copied from the SurfaceTexture on each update and passed to the CameraNode
     * before drawing.
     */
    private float[] mStMatrix = new float[16];

    private QpEgl11Core mQpEgl11Core;
    private EGLSurface mEGLSurface;
    private EGLSurface mOutputSurface;


    public RendererSession(AssetManager asset) {
        mSynClock = new SynTimeQueue();
        mAsset = asset;
        mThread = new HandlerThread("outputSurface");
        mThread.start();
        mHandler = new Handler(mThread.getLooper(), CALLBACK);
    }

    public void crop(Rect crop) {
        mCrop = crop;
    }

    public void setRotate(int degree) {
        mRotate = degree;
    }

    public void setInputSize(int width, int height) {
        mInputVideoWidth = width;
        mInputVideoHeight = height;
    }

    public void setOutputSize(int width, int height) {
        mOutputVideoWidth = width;
        mOutputVideoHeight = height;
    }


    /**
     * Blocks while a previously set time has not yet been read by getPresentationTimeUs, so times
     * pass over one at a time in order.
     */
    public void setPresentationTimeUs(long timeUs) {
        mSynClock.set(timeUs);
    }

    /**
     * Blocks until a time has been set, then frees the slot so the next set call can proceed.
     */
    public long getPresentationTimeUs() {
        return mSynClock.get();
    }

    public void signalTimeEOS() {

    }

    /**
     * Only doInitialize assigns mSurface, so this waits until start has been called and
     * initialization has run on mThread.
     */
    public Surface getInputSurface() {

        synchronized (this) {
            while (mSurface == null) {
                ThreadUtil.wait(this);
            }

            return mSurface;
        }

    }


    public void setOutputSurface(Surface outSurface) {
        mOutSurface = outSurface;
    }


    public void start() {
        // Initialization runs on mThread so the EGL context it makes current belongs to the thread
        // that later renders.
        mHandler.obtainMessage(WHAT_INITIALIZE).sendToTarget();
    }

    public void stop() {
        mHandler.obtainMessage(WHAT_STOP).sendToTarget();
    }

    /**
     * The work is reposted so that updateTexImage runs on mThread, where the GL context is
     * current.
     */
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        mHandler.obtainMessage(WHAT_FRAME_AVAILABLE).sendToTarget();
    }




     private void doInitialize(){

         // A 1x1 pbuffer gives the new context a current surface before any window surface exists,
         // so the texture and shader setup below have a context to run in.
         mQpEgl11Core = new QpEgl11Core(null,1);

         mEGLSurface = mQpEgl11Core.createPbufferSurface(1,1);

         mQpEgl11Core.makeCurrent(mEGLSurface);

         // mOutSurface is read here, so setOutputSurface must be called before start.
         mOutputSurface = mQpEgl11Core.createWindowSurface(mOutSurface);

         int textureID = QpOpenglUtils.createTextureObject(mTextureTarget);

         mTexture = new Texture();
         mTexture.id = textureID;
         mTexture.target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

         // mSurface is published under the lock, and notifyAll wakes any thread blocked in
         // getInputSurface.
         synchronized (this) {
             mSurfaceTexture = new SurfaceTexture(mTexture.id);
             mSurface = new Surface(mSurfaceTexture);
             mSurfaceTexture.setOnFrameAvailableListener(this);
             notifyAll();
         }

         mCache = new ShaderCache(mAsset);
         mCameraNode = new CameraNode();
         mCameraNode.setShaderCache(mCache);


         // The node takes input size, crop and rotation only here, so changing them after start
         // does not reach it.
         mCameraNode.setInputSize(mInputVideoWidth, mInputVideoHeight,mCrop,mRotate);
         mCameraNode.setInputTexture(mTexture);
         mCameraNode.setSize(mOutputVideoWidth, mOutputVideoHeight);
         mCameraNode.realize();



    }


    private void doStop() {
        // The node and shader cache are released while the EGL core still exists; quitting the
        // thread comes last so this message can finish.
        mQpEgl11Core.releaseSurface(mEGLSurface);
        mQpEgl11Core.releaseSurface(mOutputSurface);
        mCameraNode.unrealize();
        mCache.clear();
        mCameraNode = null;
        mCache = null;
        // Detaching the listener first keeps further frame callbacks from posting work once the
        // texture is gone.
        mSurfaceTexture.setOnFrameAvailableListener(null);
        mSurfaceTexture.release();
        mSurfaceTexture = null;
        mSurface.release();
        mQpEgl11Core.release();
        mQpEgl11Core = null;
        mThread.quit();
    }

    private void doRender() {

        // Switches from the pbuffer to the output window surface; binding framebuffer 0 targets
        // that surface's default framebuffer.
        mQpEgl11Core.makeCurrent(mOutputSurface);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        GLES10.glClearColor(0f, 0f, 0f, 0f);
        GLES10.glClear(GLES10.GL_COLOR_BUFFER_BIT);

        // The viewport covers the whole output size set through setOutputSize.
        GLES10.glViewport(0, 0, mOutputVideoWidth, mOutputVideoHeight);

        mCameraNode.setTexTransform(mStMatrix);

        mCameraNode.draw();

        mQpEgl11Core.swapBuffers(mOutputSurface);
    }


    private void updateSurfaceTexture() {
        // Latches the newest decoded frame into the external texture and refreshes mStMatrix to
        // match; drawing is queued as a separate message after this one.
        mSurfaceTexture.updateTexImage();
        mSurfaceTexture.getTransformMatrix(mStMatrix);
        mHandler.obtainMessage(WHAT_REQUEST_RENDER,this).sendToTarget();
    }

    private final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            switch (message.what) {
                case WHAT_FRAME_AVAILABLE:
                    updateSurfaceTexture();
                    break;
                case WHAT_REQUEST_RENDER:
                    doRender();
                    break;
                case WHAT_INITIALIZE:
                    doInitialize();
                    break;
                case WHAT_STOP:
                    doStop();
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which a plain
            // Handler leaves empty.
            return false;
        }
    };
}
