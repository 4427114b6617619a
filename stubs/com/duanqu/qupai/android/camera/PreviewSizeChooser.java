// Stand-in for the Qupai recorder SDK: picks the smallest preview size that, turned by the display
// orientation, covers the content size (and, when sameAspect is set, has the content's aspect).
package com.duanqu.qupai.android.camera;

public class PreviewSizeChooser {
    private final boolean _SameAspect;

    public PreviewSizeChooser(boolean sameAspect) {
        _SameAspect = sameAspect;
    }

    /** The chosen size, or null when no preview size fits. */
    public Size choose(CameraCharacteristics chara, int contentWidth, int contentHeight, int displayOrientation) {
        if (chara.previewSizeList == null) return null;
        final boolean turned = displayOrientation == 90 || displayOrientation == 270;
        Size best = null;
        for (Size s : chara.previewSizeList) {
            final int w = turned ? s.height : s.width;
            final int h = turned ? s.width : s.height;
            if (w < contentWidth || h < contentHeight) continue;
            if (_SameAspect && (long) w * contentHeight != (long) h * contentWidth) continue;
            if (best == null || (long) s.width * s.height < (long) best.width * best.height) {
                best = s;
            }
        }
        return best;
    }
}
