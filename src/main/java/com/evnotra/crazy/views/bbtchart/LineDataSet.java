/*
 * Groups the entries of one chart line with its drawing settings: color, line width, point size
 * and whether the line is smoothed. The shorter constructors fill in a width of 3 and a point size
 * of 5, and the one-argument form also uses defaultColor with smoothing on.
 */
package com.evnotra.crazy.views.bbtchart;

import android.graphics.Color;

import java.util.ArrayList;

public class LineDataSet {
	public ArrayList<LineDataEntry> entries;
	public static final int defaultColor = Color.rgb(165, 41, 122);
	public int color;
	public int lineWidth;
	public int pointSize;
	public boolean smooth = true;

	public LineDataSet(ArrayList<LineDataEntry> entries) {
		this(entries, defaultColor, 3, 5, true);
	}
	
	public LineDataSet(ArrayList<LineDataEntry> entries, int color, boolean smooth) {
		this(entries, color, 3, 5, smooth);
	}
	
	public LineDataSet(ArrayList<LineDataEntry> entries, int color, int width, int pointSize, boolean smooth) {
		// The list is kept as the same reference, so later changes by the caller show up in this
		// set.
		this.entries = entries;
		this.color = color;
		this.lineWidth = width;
		this.pointSize = pointSize;
		this.smooth = smooth;
	}
}
