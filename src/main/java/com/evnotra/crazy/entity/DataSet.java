package com.evnotra.crazy.entity;

import java.io.Serializable;

/** One pixel of a test-strip picture: its row or column position and its red, green and blue values. */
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
