/*
 * Stage output that shows frames in Android Surfaces. addWindow places a surface at an x, y, width
 * and height and returns a long id, and removeWindow takes that id to detach it.
 */
package com.duanqu.qupai.stage.android;

import android.view.Surface;

public class ComplexStageOutput extends StageOutput {

    ComplexStageOutput(Stage stage) {
        nativeInitialize(stage);
    }

    long addWindow(Surface surface, int x, int y, int w, int h) {

        return nativeAddWindow(surface, x, y, w, h);
    }

    void removeWindow(long windowId) {
        nativeRemoveWindow(windowId);
    }

    private native void nativeInitialize(Stage scene);

    private native long nativeAddWindow(Surface surface, int x, int y, int w, int h);

    private native void nativeRemoveWindow(long wid);
}
