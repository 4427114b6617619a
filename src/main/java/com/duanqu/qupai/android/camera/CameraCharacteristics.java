/*
 * Holds a camera's fixed capabilities as an immutable snapshot. The nested Builder's fields are
 * filled in directly, then get() copies every field into a new CameraCharacteristics whose fields
 * are final. Arrays are handed over by reference, so the snapshot and the Builder share the same
 * array objects. The flash mode list must be set through setFlashMode before get(), because
 * findFlashMode needs it sorted and non-null.
 */
package com.duanqu.qupai.android.camera;

import java.util.Arrays;

public final class CameraCharacteristics {


    /**
     * Mutable staging object whose protected fields are also reachable from the same package.
     * get() may be called more than once, and each call gives a new snapshot over the same arrays.
     */
    public static class Builder{

        protected int id;

        protected int _SensorOrientation;

        /**
         * The lens facing direction of this camera.
         */
        protected int _LensFacing;

        protected boolean _PreviewDataMirrored;

        /**
         * The rotation in degrees of the picture data.
         */

        protected int _PictureDataRotation;

        protected Size[] _PreviewSizeList;
        protected Size _PreferredPreviewSizeForVideo;
        protected Size[] mSupportedPictureSizes;

        /**
         * The supported zoom ratios, or null if zoom is not supported.
         */
        protected int[] _ZoomRatioList;

        protected int _MinExposureCompensation;
        protected int _MaxExposureCompensation;
        protected float _ExposureCompensationStep;

        protected boolean _VideoStabilizationSupported;

        /**
         * Private, unlike the other fields, so the only way to set it is setFlashMode, which keeps
         * the list sorted.
         */
        private String[] _FlashModeList;

        protected String _DefaultFlashMode;

        protected int _MaxFocusAreaCount;

        protected int _MaxDetectedFaceCount;

        protected boolean _KeepSurfaceAfterPreviewStop = false;

        protected Size _ActiveArraySize;

        public int getMaxExposureCompensation() {
            return _MaxExposureCompensation;
        }

        // Sorted so that findFlashMode can use a binary search.
        protected void setFlashMode(String[] flashModeList) {
            // Sorts the caller's array in place, so that array is reordered too. A null list makes
            // Arrays.sort throw.
            _FlashModeList = flashModeList;
            Arrays.sort(_FlashModeList);
        }

        public CameraCharacteristics get() {
            return new CameraCharacteristics(this);
        }
    }


    public final int id;

    /**
     * The orientation of the camera image.
     */
    public final int sensorOrientation;

    /**
     * The lens facing direction of this camera.
     */
    public final int lensFacing;

    public final boolean previewDataMirrored;

    /**
     * The rotation in degrees of the picture data.
     */
    public final int pictureDataRotation;

    public final Size[] previewSizeList;

    public final Size preferredPreviewSizeForVideo;

    /**
     * Support depends only on nullness, so an empty ratio array still counts as supported.
     */
    public final boolean isZoomSupported(){
        return zoomRatioList != null;
    }

    /**
     * The supported zoom ratios, or null if zoom is not supported.
     */
    public final int[] zoomRatioList;

    public final int    minExposureCompensation;

    public final int    maxExposureCompensation;

    public final float  exposureCompensationStep;

    public final boolean videoStabilizationSupported;

    public final String[] flashModeList;

    /**
     * Arrays.binarySearch returns the index on a hit and a negative insertion point on a miss.
     * Matching uses case-sensitive String order. With the sorted list {"auto","off","on"}, "off"
     * gives 1 and so true, while "torch" gives -4 and so false. If the list was never set, the
     * call throws NullPointerException.
     */
    public boolean findFlashMode(String mode){
        return Arrays.binarySearch(flashModeList, mode) >= 0;
    }

    public final String defaultFlashMode;

    public final Size[] supportedPictureSizes;

    public final int maxFocusAreaCount;

    /**
     * A count of zero, the default, or any negative count means face detection is unsupported.
     */
    public final boolean isFaceDetectionSupported(){ return maxDetectedFaceCount > 0; }
    public final int maxDetectedFaceCount;

    /**
     * Whether to keep surface after camera.stopPreview.
     * */
    public final boolean keepSurfaceAfterPreviewStop;

    /**
     * The largest rectangularly cropped area of the active pixel array
     */
    public final Size    activeArraySize;

    /**
     * Copies the fields one by one and checks nothing. Anything the Builder never set stays 0,
     * false or null.
     */
    public CameraCharacteristics(Builder builder){
        id = builder.id;
        sensorOrientation = builder._SensorOrientation;
        lensFacing = builder._LensFacing;
        previewDataMirrored = builder._PreviewDataMirrored;
        pictureDataRotation = builder._PictureDataRotation;
        previewSizeList = builder._PreviewSizeList;
        preferredPreviewSizeForVideo = builder._PreferredPreviewSizeForVideo;
        zoomRatioList = builder._ZoomRatioList;
        minExposureCompensation = builder._MinExposureCompensation;
        maxExposureCompensation = builder._MaxExposureCompensation;
        exposureCompensationStep = builder._ExposureCompensationStep;
        videoStabilizationSupported = builder._VideoStabilizationSupported;
        flashModeList = builder._FlashModeList;
        defaultFlashMode = builder._DefaultFlashMode;
        supportedPictureSizes = builder.mSupportedPictureSizes;
        maxFocusAreaCount = builder._MaxFocusAreaCount;
        maxDetectedFaceCount = builder._MaxDetectedFaceCount;
        keepSurfaceAfterPreviewStop = builder._KeepSurfaceAfterPreviewStop;
        activeArraySize = builder._ActiveArraySize;
    }
}
