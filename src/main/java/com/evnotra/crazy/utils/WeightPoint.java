package com.evnotra.crazy.utils;

/**
 * One point of a weight chart line: x is the day index, y the weight on that day.
 */
public class WeightPoint {
    public final int x;
    public final float y;

    public WeightPoint(int x, float y) {
        this.x = x;
        this.y = y;
    }
}
