/*
 * Holds one line series for the chart: the entries plus colour, line width, point radius and a
 * smoothing flag. The shorter constructors delegate to the five-argument one, defaulting the width
 * to 3 and the radius to 5. The one-argument form also uses DEFAULT_COLOR and turns smoothing on.
 */
package app.chart;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {
    
    public static final int DEFAULT_CIRCLE_RADIUS = 5;
    public static final int DEFAULT_LINE_WIDTH = 3;
    public static final int DEFAULT_COLOR = Color.rgb(165, 41, 122);
    
    /**
     * Assigned by reference, so later changes to the caller's list show up in this set.
     */
    public ArrayList<LineDataEntry> entries;
    public int color;
    public int lineWidth;
    public int circleRadius;
    public boolean smooth;
    /**
     * No constructor sets this field, so it stays 0 until assigned directly.
     */
    public int id;
    
    public LineDataSet(ArrayList<LineDataEntry> entries) {
        this(entries, DEFAULT_COLOR, DEFAULT_LINE_WIDTH, DEFAULT_CIRCLE_RADIUS, true);
    }
    
    public LineDataSet(ArrayList<LineDataEntry> entries, int color, boolean smooth) {
        this(entries, color, DEFAULT_LINE_WIDTH, DEFAULT_CIRCLE_RADIUS, smooth);
    }
    
    public LineDataSet(ArrayList<LineDataEntry> entries, int color, int lineWidth, int circleRadius,
            boolean smooth) {
        this.entries = entries;
        this.color = color;
        this.lineWidth = lineWidth;
        this.circleRadius = circleRadius;
        this.smooth = smooth;
    }
}
