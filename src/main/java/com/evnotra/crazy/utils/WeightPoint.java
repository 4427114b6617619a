package com.evnotra.crazy.utils;

import app.chart.LineDataEntry;

/** One point of a weight chart line: x is a DayIndex day, y the weight in the display unit. */
public class WeightPoint extends LineDataEntry {

    public WeightPoint(int x, float y) {
        super(x, y);
    }
}
