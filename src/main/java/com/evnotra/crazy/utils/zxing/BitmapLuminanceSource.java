/*
 * Adapts an Android Bitmap into the one-byte-per-pixel array that the ZXing reader reads. The
 * whole array is built once in the constructor and then served as a full matrix or one row at a
 * time.
 */
package com.evnotra.crazy.utils.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {
    private byte bitmapPixels[];

    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());
        int[] data = new int[bitmap.getWidth() * bitmap.getHeight()];
        this.bitmapPixels = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(data, 0, getWidth(), 0, 0, getWidth(), getHeight());

        for (int i = 0; i < data.length; ++i) {
            // Luminance is approximated from the red, green and blue channels of each packed ARGB
            // int, with green weighted double.
            int r = (data[i] >> 16) & 0xff;
            int g = (data[i] >> 8) & 0xff;
            int b = data[i] & 0xff;
            this.bitmapPixels[i] = (byte) ((r + 2 * g + b) / 4);
        }
    }

    @Override
    public byte[] getMatrix() {
        return bitmapPixels;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Row y starts at offset y * width in the flat array. The caller must pass a row array at
        // least getWidth() long.
        System.arraycopy(bitmapPixels, y * getWidth(), row, 0, getWidth());
        return row;
    }
}
