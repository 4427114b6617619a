package com.evnotra.crazy.utils;

import java.util.ArrayList;

import app.chart.LineDataEntry;
import app.chart.LineDataSet;

/**
 * A line of the weight chart: a chart data set whose points stay available as WeightPoints (the
 * chart fills the band between its max and min lines from them).
 */
public class WeightLine extends LineDataSet {
    public final ArrayList<WeightPoint> points;
    /** Whether the chart draws a dot on each point (the standard weight lines have none). */
    public boolean showPoint = true;
    /** 0 for a solid line, 1 for a dashed one. */
    public int lineStyle = 0;

    public WeightLine(ArrayList<WeightPoint> points) {
        super(new ArrayList<LineDataEntry>(points));
        this.points = points;
    }
}
