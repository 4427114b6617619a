/*
 * Mutable holder for one demuxed sample: its bytes, valid byte count, timestamp in microseconds
 * and track index.
 */
package com.duanqu.qupai.trim.codec;

public final class SampleData {

    public static final int BUFFER_FLAG_END_OF_STREAM = -1;

    public byte[] data;
    public int size;
    public long timeUs;
    public int index;

    @Override
    public String toString() {
        return "SampleData{ "+" size=" + size + ", timeUs=" + timeUs + ", index=" + index + "}";
    }
}
