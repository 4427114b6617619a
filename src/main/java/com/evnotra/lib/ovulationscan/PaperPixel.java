package com.evnotra.lib.ovulationscan;

import android.graphics.Color;

/** One pixel of a test paper photo: its place and colour, and the colour tests PaperScanner makes. */
public class PaperPixel {
    public final int x;
    public final int y;
    public final int color;

    public PaperPixel(int x, int y, int color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }

    /** Luminance 0 (black) to 255 (white). */
    public int getGray() {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }

    /** The colour of a test line: red or purple, red clearly above green. */
    public boolean isRightColor() {
        return Color.red(color) > Color.green(color) + 20;
    }

    /** The green of the printed flower between the lines. */
    public boolean isGreenColor() {
        return Color.green(color) > Color.red(color) && Color.green(color) > Color.blue(color);
    }
}
