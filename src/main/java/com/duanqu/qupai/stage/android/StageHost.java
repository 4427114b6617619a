/*
 * Hosts a native stage on its own HandlerThread: the constructor starts the thread, posts an
 * initialize message and blocks until native initialization is reported. dispose posts the
 * matching dispose message before stopping the thread, so both native calls run on that one looper
 * thread, whose Handler SurfaceTextureAdapter also shares. Native code calls back into
 * readTextureURL to upload an image into the bound GL texture, trying the Builder's
 * BitmapResolvers in the order they were added.
 */
package com.duanqu.qupai.stage.android;

import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.duanqu.qupai.jni.ANativeObject;
import com.duanqu.qupai.jni.CalledByNative;
import com.duanqu.qupai.utils.HandlerUtil;
import com.duanqu.qupai.utils.ThreadUtil;

import java.io.File;
import java.util.ArrayList;

public class StageHost extends ANativeObject {
    private static final String TAG        = "StageHost";

    private final HandlerThread             _Thread           = new HandlerThread("StageHost");
    final         Handler                   _Handler;

    private final BitmapResolver[]          _BitmapResolverList;

    private static final int WHAT_INITIALIZE = 1;
    private static final int WHAT_DISPOSE    = 2;

    private StageHost(Builder b) {
        // Copied once here, so resolvers added to the Builder afterwards never reach this host.
        _BitmapResolverList = b._ResolverList.toArray(new BitmapResolver[0]);

        _Thread.start();
        _Handler = new Handler(_Thread.getLooper(), CALLBACK);

        sendMessage(WHAT_INITIALIZE);

        synchronized (this) {
            // Loops because wait can return before native initialization is done; the handler
            // notifies under this same lock after nativeInitialize returns.
            while (!initCheck()) {
                ThreadUtil.wait(this);
            }
        }
    }

    public void dispose() {
        sendMessage(WHAT_DISPOSE);

        // Quitting safely lets the already queued dispose message run before the looper stops;
        // join then blocks until the thread has exited.
        HandlerUtil.quitSafely(_Handler);
        ThreadUtil.join(_Thread);
    }

    private void sendMessage(int what) {
        _Handler.obtainMessage(what, this).sendToTarget();
    }

    private static final Handler.Callback CALLBACK = new Handler.Callback() {
        @Override public boolean handleMessage(Message m) {
            final StageHost host = (StageHost) m.obj;
            switch (m.what) {
                case WHAT_INITIALIZE:
                    synchronized (host) {
                        host.nativeInitialize();
                        host.notifyAll();
                    }
                    break;
                case WHAT_DISPOSE:
                    host.nativeDispose();
                    break;

                default:
                    // Only the two message codes sent by this class are expected here.
                    throw new AssertionError();
            }
            return true;
        }
    };

    @CalledByNative
    private boolean readTextureURL(String url) {
        final Uri uri;
        if (url.startsWith("/")) {
            uri = Uri.fromFile(new File(url));
        } else {
            uri = Uri.parse(url);
            if (uri == null) {
                Log.e(TAG, "invalid url: " + url);
                return false;
            }
        }

        // The first resolver that returns a non-null bitmap wins; it is uploaded to level 0 of
        // whatever texture is bound to GL_TEXTURE_2D in the calling thread's context and then
        // recycled.
        for (BitmapResolver resolver : _BitmapResolverList) {
            final Bitmap bitmap = resolver.resolveBitmap(uri);
            if (bitmap != null) {
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                bitmap.recycle();
                return true;
            }
        }

        Log.e(TAG, "no bitmap resolver for uri: " + uri);
        return false;
    }

    public SurfaceTextureAdapter createSurfaceTexture(String id) {
        return new SurfaceTextureAdapter(this, id);
    }

    private native void nativeInitialize();

    private native void nativeDispose();

    private static native void nativeClassInitialize();

    static {
        nativeClassInitialize();
    }

    public static class Builder {

        private final ArrayList<BitmapResolver> _ResolverList = new ArrayList<BitmapResolver>();

        public Builder addBitmapResolver(BitmapResolver r) {

            _ResolverList.add(r);
            return this;
        }

        public StageHost get() {
            return new StageHost(this);
        }
    }
}
