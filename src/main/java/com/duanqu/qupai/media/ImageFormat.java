package com.duanqu.qupai.media;

/**
 * <p>
 * Describes image formats.
 * </p>
 */
public class ImageFormat {

    /**
     * RGBA format.
     */
    public static final int RGBA = 1;

    /**
     * YCrCb NV21 format, same value as {@link android.graphics.ImageFormat#NV21}.
     */
    public static final int NV21 = 0x11;

}
