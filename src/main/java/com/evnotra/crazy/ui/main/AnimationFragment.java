/*
 * Hosts a Cocos2d-x OpenGL surface inside a fragment. onCreate tries to load the native engine
 * library from the app's private "libs" directory and then initialises Cocos2dxHelper. It records
 * in isCocos2dxLoadSuccess whether that worked, and onCreateView builds the GL surface and
 * renderer only when it did. The fragment is the helper's listener, so the engine can post work to
 * the render thread through runOnGLThread. The pause and resume callbacks pass the lifecycle on to
 * both the helper and the surface.
 */
package com.evnotra.crazy.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;

import engine.gl.config.EglConfigChooser;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class AnimationFragment extends Fragment implements Cocos2dxHelper.Cocos2dxHelperListener {

    public boolean isCocos2dxLoadSuccess = false;
    public Cocos2dxGLSurfaceView mGLSurfaceView = null;

    /**
     * Builds a fresh surface whose EGL setup follows the renderer's context attributes; when the
     * fourth attribute is positive, the surface holder switches to a translucent pixel format.
     * onCreateView calls it only after the native load succeeded.
     */
    public Cocos2dxGLSurfaceView getInitedSurfaceView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(getActivity());
        int[] attribs = Cocos2dxRenderer.getGLContextAttrs();
        if (attribs[3] > 0) {
            glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        if (Cocos2dxHelper.c()) {
            // GLSurfaceView's fixed chooser asks for 8 bits each of red, green, blue and alpha, a
            // 16-bit depth buffer and no stencil buffer; the other branch builds a chooser from
            // the full attribute array.
            glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        } else {
            glSurfaceView.setEGLConfigChooser(new EglConfigChooser(attribs));
        }
        return glSurfaceView;
    }

    public boolean isCocos2dxLoadSuccess() {
        return isCocos2dxLoadSuccess;
    }

    /**
     * Loads the engine from the private "libs" directory only if the file is there. A missing file
     * or a failed load is only printed, so the outcome is decided by the Cocos2dxHelper.init call
     * in onCreate.
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    public void loadNativeLibraries() {
        try {
            File dirFiles = getActivity().getDir("libs", Context.MODE_PRIVATE);
            File file = new File(dirFiles, "libcocos2dcpp.so");
            if (file.exists()) {
                System.load(file.getAbsolutePath());
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadNativeLibraries();
        try {
            // Init needs the native code, so it must follow loadNativeLibraries. An
            // UnsatisfiedLinkError here leaves the flag false, so no surface is created; other
            // exception types are not caught.
            Cocos2dxHelper.init(this);
            isCocos2dxLoadSuccess = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            isCocos2dxLoadSuccess = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(lp);
        // The returned FrameLayout always fills its parent, and without the engine it stays empty.
        if (isCocos2dxLoadSuccess) {
            mGLSurfaceView = getInitedSurfaceView();
            Cocos2dxRenderer renderer = new Cocos2dxRenderer();
            mGLSurfaceView.setCocos2dxRenderer(renderer);
            FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            frameLayout.addView(mGLSurfaceView, frameLp);
        }
        return frameLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        Cocos2dxHelper.onPause();
        // The surface exists only when the engine loaded and the view was created, hence the null
        // checks here and in onResume.
        if (mGLSurfaceView != null) {
            mGLSurfaceView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Cocos2dxHelper.onResume();

        if (mGLSurfaceView != null) {
            mGLSurfaceView.onResume();
        }
    }

    @Override
    public void runOnGLThread(Runnable runnable) {
        // Queues the runnable on the surface's GL thread, so mGLSurfaceView must already have been
        // created by onCreateView.
        mGLSurfaceView.queueEvent(runnable);
    }

    @Override
    public void showDialog(String title, String message) {
    }

    @Override
    public void showEditTextDialog(String title, String message, int inputMode, int inputFlag, int returnType, int maxLength) {

    }

}
