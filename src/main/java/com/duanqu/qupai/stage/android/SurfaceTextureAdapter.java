/*
 * Bridges an Android SurfaceTexture to the native stage: native code creates and releases the
 * texture through onRealize and onUnrealize, latches frames through updateSurfaceTexture, and is
 * told of new frames by onFrameAvailable. A listener given to setListener is assigned on the
 * host's handler thread and is told of creation even if the texture already exists by then.
 */
package com.duanqu.qupai.stage.android;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import com.duanqu.qupai.jni.ANativeHandle;
import com.duanqu.qupai.jni.AccessedByNative;
import com.duanqu.qupai.jni.CalledByNative;

public final class SurfaceTextureAdapter extends ANativeHandle implements SurfaceTexture.OnFrameAvailableListener {

    public interface SurfaceTextureListener {
        void onSurfaceTextureCreate(SurfaceTextureAdapter v, SurfaceTexture st);
        void onSurfaceTextureDestroy(SurfaceTextureAdapter v);
        void onSurfaceTextureFrame(SurfaceTextureAdapter v);
    }

    /**
     * Filled by updateSurfaceTexture with the texture's 4x4 transform matrix, 16 floats, for
     * native code to read.
     */
    @AccessedByNative private final float[] TransformMatrix_ = new float[16];

    @AccessedByNative private long Timestamp_;

    private SurfaceTexture         _Texture;
    private SurfaceTextureListener _Listener;

    private final Handler _Handler;

    SurfaceTextureAdapter(StageHost host, String id) {

        _Handler = host._Handler;

        nativeInitialize(host, id);
    }

    private native void nativeInitialize(StageHost host, String id);

    private static native void nativeClassInitialize();

    static {
        nativeClassInitialize();
    }

    private native void nativeNotifyFrameAvailable(SurfaceTexture texture);

    public void setListener(final SurfaceTextureListener l) {
        _Handler.post(new Runnable() {
            @Override
            public void run() {
                doSetListener(l);
            }
        });
    }

    private void doSetListener(SurfaceTextureListener l) {
        _Listener = l;
        if (_Texture != null) {
            // the listener is not ready when the surface created
            _Listener.onSurfaceTextureCreate(this, _Texture);
        }
    }

    @CalledByNative
    private void onRealize(int id) {

        // Wraps the GL texture name supplied by native code and routes its frame notifications to
        // this adapter.
        _Texture = new SurfaceTexture(id);
        _Texture.setOnFrameAvailableListener(this);

        if (_Listener != null) {
            _Listener.onSurfaceTextureCreate(this, _Texture);
        }
    }

    @CalledByNative
    private void onUnrealize() {
        // The listener hears of destruction before the texture is released.
        if (_Listener != null) {
            _Listener.onSurfaceTextureDestroy(this);
        }

        _Texture.release();
        _Texture = null;
    }

    public long getTimestamp() {
        return Timestamp_;
    }

    @CalledByNative
    private void updateSurfaceTexture(SurfaceTexture st) {
        // Latches the newest frame; updateTexImage must run on the thread whose GL context owns
        // the texture, and the matrix and timestamp of that frame are then stored.
        st.updateTexImage();
        st.getTransformMatrix(TransformMatrix_);
        Timestamp_ = st.getTimestamp();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        nativeNotifyFrameAvailable(st);
        if (_Listener != null) {
            _Listener.onSurfaceTextureFrame(this);
        }
    }
}
