package com.evnotra.lib.ovulationscan;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A rectangle of a test paper photo (a line's band or an edge), in pixels of the grid PaperScanner
 * builds (rows of PaperPixel). Its pixels are read only between the paper's top and bottom edges
 * once they are set.
 */
public class PaperZone {
    public int left;
    public int top;
    public int right;
    public int bottom;
    private int paperTop = Integer.MIN_VALUE;
    private int paperBottom = Integer.MAX_VALUE;

    public PaperZone(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    /** The paper's top and bottom edges (rows). */
    public void setPaperTopAndBottom(int paperTop, int paperBottom) {
        this.paperTop = paperTop;
        this.paperBottom = paperBottom;
    }

    @NonNull
    public List<PaperPixel> getPixelsInZone(@NonNull List<List<PaperPixel>> bitmap) {
        List<PaperPixel> pixels = new ArrayList<>();
        int from = Math.max(Math.max(top, paperTop), 0);
        int to = Math.min(Math.min(bottom, paperBottom), bitmap.size() - 1);
        for (int row = from; row <= to; row++) {
            List<PaperPixel> line = bitmap.get(row);
            for (int col = Math.max(left, 0); col <= Math.min(right, line.size() - 1); col++) {
                pixels.add(line.get(col));
            }
        }
        return pixels;
    }

    /** The mean gray of the zone's pixels; 0 when it holds none. */
    public int getAverageGrayValue(@NonNull List<List<PaperPixel>> bitmap) {
        List<PaperPixel> pixels = getPixelsInZone(bitmap);
        if (pixels.isEmpty()) {
            return 0;
        }
        long sum = 0;
        for (PaperPixel pixel : pixels) {
            sum += pixel.getGray();
        }
        return (int) (sum / pixels.size());
    }

    /** Tallest zone first. */
    @NonNull
    public static Comparator<PaperZone> getHeightComparator() {
        return (a, b) -> Integer.compare(b.getHeight(), a.getHeight());
    }

    @NonNull
    @Override
    public String toString() {
        return "PaperZone[" + left + "," + top + "," + right + "," + bottom + "]";
    }
}
