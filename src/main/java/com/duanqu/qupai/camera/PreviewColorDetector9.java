/*
 * Tracks the range of luma values seen at five fixed pixels across preview frames, so a caller can
 * tell whether the frames show any contrast.
 */
package com.duanqu.qupai.camera;

public class PreviewColorDetector9 {

    private int _LumaValueMin = 0xff;
    private int _LumaValueMax = 0x00;

    private int _Width;
    private int _Height;

    private final int[] _PixelOffsetList = new int[5];

    public void reset(int width, int height) {
        _LumaValueMin = 0xff;
        _LumaValueMax = 0x00;

        _Width = width;
        _Height = height;

        // Samples the first pixel, the start of the second row, the start of the last row, the
        // last pixel and the center. For a 4 by 3 frame the offsets are 0, 4, 8, 11 and 8.
        _PixelOffsetList[0] = 0;
        _PixelOffsetList[1] = _Width;
        _PixelOffsetList[2] = _Width * (_Height - 1);
        _PixelOffsetList[3] = _Width * _Height - 1;
        _PixelOffsetList[4] = _Width * _Height / 2 + _Width / 2;
    }

    /**
     * Reads only the leading Y plane. Returns true if any sample widened the range.
     */
    public boolean addSample(byte[] yuv) {
        boolean v = false;
        for (int i : _PixelOffsetList) {
            v |= addLumaPixel(yuv[i]);
        }
        return v;
    }

    private boolean addLumaPixel(int luma) {
        boolean v = false;

        luma = luma & 0xff;

        if (luma > _LumaValueMax) {
            _LumaValueMax = luma;
            v = true;
        }

        if (luma < _LumaValueMin) {
            _LumaValueMin = luma;
            v = true;
        }

        return v;
    }

    /**
     * True until two samples differ, including when nothing has been sampled yet.
     */
    public boolean isBlank() {
        return  _LumaValueMax <= _LumaValueMin;
    }

    public int getLumaValueMin() {
        return _LumaValueMin;
    }

    public int getLumaValueMax() {
        return _LumaValueMax;
    }
}
