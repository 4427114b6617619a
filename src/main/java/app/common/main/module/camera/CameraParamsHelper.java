package app.common.main.module.camera;

import android.hardware.Camera;
import android.util.Log;

import java.util.List;

/** Settings of a camera's parameters for scanning: focus mode, torch and exposure. */
public final class CameraParamsHelper {

    private static final String TAG = "CameraParamsHelper";
    /** Exposure compensation, in EV, with the torch off; with it on no compensation is used. */
    private static final float EXPOSURE_WITHOUT_LIGHT = 1.5f;

    private CameraParamsHelper() {
    }

    /**
     * Picks the focus mode: with autoFocus, continuous picture focus unless it is disabled or in
     * safe mode, else plain auto focus; without it, macro, then extended depth of field. A mode the
     * camera does not support is skipped.
     */
    public static void configureParameters(Camera.Parameters parameters, boolean autoFocus,
                                           boolean disableContinuousFocus, boolean safeMode) {
        String focusMode = null;
        if (autoFocus) {
            if (safeMode || disableContinuousFocus) {
                focusMode = firstSupported(parameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                focusMode = firstSupported(parameters.getSupportedFocusModes(),
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                        Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        if (!safeMode && focusMode == null) {
            focusMode = firstSupported(parameters.getSupportedFocusModes(),
                    Camera.Parameters.FOCUS_MODE_MACRO, Camera.Parameters.FOCUS_MODE_EDOF);
        }
        if (focusMode != null && !focusMode.equals(parameters.getFocusMode())) {
            parameters.setFocusMode(focusMode);
        }
    }

    /** Torch on, or flash off; left as it is when the camera supports neither. */
    public static void setFlash(Camera.Parameters parameters, boolean on) {
        String mode = on
                ? firstSupported(parameters.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_ON)
                : firstSupported(parameters.getSupportedFlashModes(), Camera.Parameters.FLASH_MODE_OFF);
        if (mode != null && !mode.equals(parameters.getFlashMode())) {
            parameters.setFlashMode(mode);
        }
    }

    /** Brightens the exposure when there is no light, within the camera's compensation range. */
    public static void setExposure(Camera.Parameters parameters, boolean lightOn) {
        int min = parameters.getMinExposureCompensation();
        int max = parameters.getMaxExposureCompensation();
        float step = parameters.getExposureCompensationStep();
        if ((min == 0 && max == 0) || step <= 0f) {
            Log.i(TAG, "Camera does not support exposure compensation");
            return;
        }
        float target = lightOn ? 0f : EXPOSURE_WITHOUT_LIGHT;
        int index = Math.max(min, Math.min(max, Math.round(target / step)));
        if (parameters.getExposureCompensation() != index) {
            parameters.setExposureCompensation(index);
        }
    }

    private static String firstSupported(List<String> supported, String... wanted) {
        if (supported == null) {
            return null;
        }
        for (String mode : wanted) {
            if (supported.contains(mode)) {
                return mode;
            }
        }
        return null;
    }
}
