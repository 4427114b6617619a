// Stand-in for the Qupai recorder SDK: names of device quirks the recorder looks up in QuirksStorage.
package com.duanqu.qupai.quirks;

public enum Quirk {
    /** The camera should be opened with the recording hint set. */
    CAMERA_RECORDING_HINT,
    /** The camera never calls back after auto focus. */
    CAMERA_NO_AUTO_FOCUS_CALLBACK,
    /** The front camera's preview data comes already mirrored. */
    FRONT_CAMERA_PREVIEW_DATA_MIRRORED,
}
