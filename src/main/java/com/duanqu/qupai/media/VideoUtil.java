/*
 * Declares two static native methods that take file paths and return int status values.
 */
package com.duanqu.qupai.media;

public class VideoUtil {

    public static native int getThumbnail(String path, int frameSize, int renderSize, int[] data);

    public static native int joinMp4(String[] inputPath, String output);

}
