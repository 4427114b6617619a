package com.evnotra.crazy.entity;

import java.io.Serializable;

/**
 * One pixel of the test paper's scan grid: its position along the scan line (y) and its colour
 * channels, as read by the ovulation paper analysis.
 */
public class DataSet implements Serializable {
    public int y;
    public int r;
    public int g;
    public int b;

    public DataSet(int y, int r, int g, int b) {
        this.y = y;
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
