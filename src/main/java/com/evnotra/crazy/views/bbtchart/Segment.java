/*
 * Straight segment between two points with a color and stroke width, plus a helper that gives its
 * bounding rectangle.
 */
package com.evnotra.crazy.views.bbtchart;

import android.graphics.PointF;
import android.graphics.RectF;

public class Segment  {
	public float startX, startY, endX, endY;
	public int color = 0x00000000;
	public int strokeWidth = 0;
	
	public Segment(PointF start, PointF end, int color, int strokeWidth) {
		// A null start or end leaves those coordinates at 0.
		if (start != null) {
			startX = start.x;
			startY = start.y;
		}
		if (end != null) {
			endX = end.x;
			endY = end.y;
		}
		this.strokeWidth = strokeWidth;
		this.color = color;
	}
	
	/**
	 * Uses min and max so the rectangle is normalized whichever way the segment runs; start (10,5)
	 * and end (2,8) give left 2, top 5, right 10, bottom 8.
	 */
	public RectF toRect() {
		float minX = Math.min(startX, endX);
		float minY = Math.min(startY, endY);
		float maxX = Math.max(startX, endX);
		float maxY = Math.max(startY, endY);
		return new RectF(minX, minY, maxX, maxY);
	}
	
	@Override
	public String toString() {
		return "Segment [startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY + "]";
	}
}
