/*
 * Decodes a video asset with MediaPlayer into a Surface that is backed by a SurfaceTexture bound
 * to a new external OES GL texture. realize must run on a thread with a current GL context to
 * create the texture, and then start opens the asset and prepares it asynchronously. onPrepared
 * turns on looping and starts playback. After that, each update call latches the newest frame into
 * the texture and copies its transform matrix. stop only resets the player; unrealize releases the
 * surface objects, and release frees the player itself.
 */
package com.duanqu.qupai.render;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import com.duanqu.qupai.gl.Texture;

import java.io.IOException;

public final class OverlayTextureProvider implements  MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * The single MediaPlayer is created with this object and reused across start and stop cycles
     * until release.
     */
    public OverlayTextureProvider(AssetManager assets) {
        _MediaPlayer.setOnPreparedListener(this);
        _MediaPlayer.setOnErrorListener(this);
        _MediaPlayer.setOnCompletionListener(this);
        this._Assets = assets;
    }

    public void setDataSource(String source) {
        _Source = source;
    }

    public Texture getTexture() {
        return _Texture;
    }

    /**
     * glGenTextures needs a current GL context on the calling thread. The listener is told about
     * new frames, and it must call update to latch them.
     */
    public void realize(SurfaceTexture.OnFrameAvailableListener listener) {
        final int[] t = new int[1];
        GLES20.glGenTextures(1, t, 0);

        _Texture = new Texture();
        _Texture.id = t[0];
        _Texture.target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

        _SurfaceTexture = new SurfaceTexture(t[0]);
        _SurfaceTexture.setOnFrameAvailableListener(listener);
        _Surface = new Surface(_SurfaceTexture);
    }

    /**
     * Overrides the surface made in realize, which is then no longer the one passed to the player.
     */
    public void setSurface(Surface surface) {
        _Surface = surface;
    }

    public void start() {
        if (_Source == null
                || _Surface == null)
            throw new IllegalStateException();

        // Resetting first lets start be called again after an earlier start or stop.
        _MediaPlayer.reset();

        AssetFileDescriptor afd = null;
        try {
            // The source is an asset path opened through the AssetManager, and the player reads it
            // by descriptor, offset and length.
            afd = _Assets.openFd(_Source);
            _MediaPlayer.setDataSource(
                    afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
        } catch (IOException e) {
            // Playback is abandoned after logging; the finally block still closes the descriptor.
            onError(_MediaPlayer, 0, 0);
            return;
        }finally {
            try {
                if(afd != null) {
                    afd.close();
                }
            } catch (IOException e) {
                onError(_MediaPlayer, 0, 0);
                // Returning from finally also skips setSurface and prepareAsync when closing
                // fails.
                return;
            }
        }

        _MediaPlayer.setSurface(_Surface);
        // Playback begins later in onPrepared, not here.
        _MediaPlayer.prepareAsync();
    }

    public void stop() {
        _MediaPlayer.reset();
    }

    public void unrealize() {

        if (_SurfaceTexture != null) {
            _SurfaceTexture.release();
            _SurfaceTexture = null;
        }

        if (_Surface != null) {
            _Surface.release();
            _Surface = null;
        }

    }

    public Boolean isPlaying() {
        return _MediaPlayer.isPlaying();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        // Looping keeps the overlay playing without end; onCompletion also restarts the player if
        // completion is reported.
        _MediaPlayer.setLooping(true);

        if(_MediaPlayer.isPlaying()){
            return;
        }

        // The player is started only while the SurfaceTexture still exists, so no playback begins
        // after unrealize.
        if (_SurfaceTexture != null) {
            _MediaPlayer.start();
        }
    }

    /**
     * Must run on the thread whose GL context owns the texture; the 16-float matrix is written
     * into the caller's array.
     */
    public void update(float[] textureTransform) {
        _SurfaceTexture.updateTexImage();
        _SurfaceTexture.getTransformMatrix(textureTransform);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e(TAG, "MediaPlayer error "+what+" "+extra);
        // Returning true marks the error as handled by this listener.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        _MediaPlayer.start();
    }

    /**
     * Afterwards the player can no longer be reset or started, so the provider cannot be reused.
     */
    public void release(){
        _MediaPlayer.release();
    }

    private final MediaPlayer _MediaPlayer = new MediaPlayer();

    private final AssetManager _Assets;

    private Texture _Texture;

    private SurfaceTexture _SurfaceTexture;
    private Surface _Surface;

    private String _Source;

    private static final String TAG = "OverlayTextureProvider";
}
