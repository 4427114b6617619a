/*
 * Color range options, each holding its integer code in value.
 */
package com.duanqu.qupai.media;

public enum ColorRange {
    UNSPECIFIED(0),
    MPEG(1),
    JPEG(2);

    public final int value;

    private ColorRange(int value) {
        this.value = value;
    }
}
