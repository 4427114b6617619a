/*
 * Camera output link that builds a new PreviewSource9 each time the camera asks for its output,
 * sized from the session's preview dimensions with the client's crop and display matrix. The last
 * built source is kept for getSource, and the buffer count must be set before getOutput to take
 * effect.
 */
package com.duanqu.qupai.camera;

import android.graphics.Rect;
import android.graphics.RectF;

import com.duanqu.qupai.android.camera.CameraCharacteristics;
import com.duanqu.qupai.android.camera.CameraClient;
import com.duanqu.qupai.android.camera.CameraOutputLink;
import com.duanqu.qupai.android.camera.SessionRequest;

public class PreviewSource9CameraLink implements CameraOutputLink {

    private PreviewSource9 _Source;
    private final CameraClient _Client;
    /**
     * Pool size passed to each new source; 10 unless changed.
     */
    private int mReleasableBufferCount=10;

    public PreviewSource9CameraLink(final CameraClient client) {
        _Client = client;
    }
    public void setReleasableBufferCount(int bufferCount){
    	this.mReleasableBufferCount=bufferCount;
    }
    public PreviewSource9 getSource() {
        return _Source;
    }

    @Override
    public Object getOutput(final CameraCharacteristics info, final SessionRequest request) {
        final RectF cp = _Client.getPreviewDataCrop();
        // Casting truncates the float crop toward zero, e.g. a left of 0.9 becomes 0.
        final Rect crop = new Rect((int)cp.left, (int)cp.top, (int)cp.right, (int)cp.bottom);

        _Source = new PreviewSource9(
                request.previewWidth,
                request.previewHeight,
                crop,
                _Client.getPreviewDataDisplayMatrix(),
                mReleasableBufferCount);

        return _Source;
    }

}
