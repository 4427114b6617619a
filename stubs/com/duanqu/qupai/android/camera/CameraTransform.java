// Stand-in for the Qupai recorder SDK: the geometry between camera data and the display. Preview data
// (previewWidth x previewHeight as the sensor gives it) is shown mirrored when the camera's data
// is mirrored, then turned by the display rotation; picture data likewise with the picture size.
// "Screen" coordinates are those of the turned preview (the display).
package com.duanqu.qupai.android.camera;

import android.graphics.Matrix;
import android.graphics.RectF;

public class CameraTransform {
    private boolean _Mirrored;
    private int _Rotation;
    private int _PreviewWidth;
    private int _PreviewHeight;
    private int _PictureWidth;
    private int _PictureHeight;

    private final Matrix _PreviewDataDisplay = new Matrix();
    private final Matrix _DisplayPreviewData = new Matrix();
    private final Matrix _PictureDataDisplay = new Matrix();
    private final Matrix _DisplayOriginalPreview = new Matrix();

    public void setCameraInfo(CameraCharacteristics info) {
        _Mirrored = info != null && info.previewDataMirrored;
    }

    public void setPreviewDisplayRotation(int degrees) {
        _Rotation = degrees;
    }

    public void setPreviewSize(int width, int height) {
        _PreviewWidth = width;
        _PreviewHeight = height;
    }

    public void setPictureSize(int width, int height) {
        _PictureWidth = width;
        _PictureHeight = height;
    }

    /** Recomputes the matrices from the values set above. */
    public void update() {
        build(_PreviewDataDisplay, _PreviewWidth, _PreviewHeight, _Mirrored);
        _PreviewDataDisplay.invert(_DisplayPreviewData);
        build(_PictureDataDisplay, _PictureWidth, _PictureHeight, _Mirrored);
        final Matrix unmirrored = new Matrix();
        build(unmirrored, _PreviewWidth, _PreviewHeight, false);
        unmirrored.invert(_DisplayOriginalPreview);
    }

    private void build(Matrix m, int width, int height, boolean mirrored) {
        m.reset();
        if (mirrored) {
            m.postScale(-1, 1, width / 2f, height / 2f);
        }
        m.postRotate(_Rotation);
        final RectF r = new RectF(0, 0, width, height);
        m.mapRect(r);
        m.postTranslate(-r.left, -r.top);
    }

    public void getPreviewDataDisplayMatrix(Matrix out) {
        out.set(_PreviewDataDisplay);
    }

    public void getPictureDataDisplayMatrix(Matrix out) {
        out.set(_PictureDataDisplay);
    }

    /** Maps a display rectangle into (mirrored) preview data coordinates, in place. */
    public void mapScreenToPreviewData(RectF rect) {
        _DisplayPreviewData.mapRect(rect);
    }

    /** Maps a display rectangle into the sensor's own (unmirrored) preview coordinates, in place. */
    public void mapScreenToOriginalPreview(RectF rect) {
        _DisplayOriginalPreview.mapRect(rect);
    }
}
