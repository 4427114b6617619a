// Stand-in for the Qupai recorder SDK: the settings a capture session is opened with (preview and
// picture size, display orientation, recording hint, preview frame rate, exposure compensation,
// focus mode).
package com.duanqu.qupai.android.camera;

public class SessionRequest implements Cloneable {
    public int previewWidth;
    public int previewHeight;
    public int picture_width;
    public int picture_height;
    /** Degrees (0, 90, 180, 270) the preview is turned by on the display. */
    public int displayOrientation;
    public boolean recording;
    /** Frames per second the preview runs at; 0 leaves the camera's default. */
    public int previewFrameRate;
    /** In the camera's exposure compensation steps; 0 is none. */
    public int mExposureCompensation;
    /** A camera focus mode name ("auto", "continuous-video", ...), or null for the camera's default. */
    public String mFocusMode;

    /** Preview width as shown, i.e. after turning by displayOrientation. */
    public int getPreviewDisplayWidth() {
        return displayOrientation % 180 == 0 ? previewWidth : previewHeight;
    }

    public int getPreviewDisplayHeight() {
        return displayOrientation % 180 == 0 ? previewHeight : previewWidth;
    }

    @Override
    public SessionRequest clone() {
        try {
            return (SessionRequest) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
