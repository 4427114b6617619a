/*
 * Groups the lines of one zone and derives its size from the first and last line. beginL and endL
 * must be non-null before either size getter is called.
 */
package com.evnotra.crazy.ui.scan;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 横纵线
 */
public class ContinusZone implements Serializable {

    public ContinusLine beginL;
    public ContinusLine endL;
    public List<ContinusLine> lineList;

    public ContinusZone(ContinusLine beginL, ContinusLine endL, List<ContinusLine> list) {
        this.beginL = beginL;
        this.endL = endL;
        this.lineList = list;
    }

    /**
     * 纵线长度
     */
    public int getHeight() {
        // The two lengths are averaged with integer division, so lengths 5 and 6 give 5.
        return (beginL.length + endL.length) / 2;
    }

    /**
     * 横线长度
     */
    public int getWidth() {
        // Counts both edge columns, so xOry values 10 and 19 give a width of 10.
        return endL.xOry - beginL.xOry + 1;
    }
}
