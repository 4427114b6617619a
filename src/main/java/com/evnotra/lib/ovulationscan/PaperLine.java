package com.evnotra.lib.ovulationscan;

import androidx.annotation.NonNull;

/** A run of dark pixels in one row (x1..x2) or one column (y1..y2); lines sort shortest first. */
public class PaperLine implements Comparable<PaperLine> {
    public int x1;
    public int y1;
    public int x2;
    public int y2;

    public PaperLine(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public int getLength() {
        return Math.max(x2 - x1, y2 - y1);
    }

    @Override
    public int compareTo(@NonNull PaperLine other) {
        return Integer.compare(getLength(), other.getLength());
    }
}
