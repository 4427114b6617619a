/*
 * One chart point: an integer x position, a float y value, an optional icon resource id (0 when
 * none) and an arbitrary payload object. Its natural ordering uses yValue only, so sorting a list
 * of entries orders them by value, not by x.
 */
package com.evnotra.crazy.views.bbtchart;

import androidx.annotation.NonNull;

@SuppressWarnings("rawtypes")
public class LineDataEntry implements Comparable {
	
	public int xPosition;
	public float yValue;
	public int iconRes = 0;
	public Object data;
	
	public LineDataEntry(int xPosition, float yValue) {
		this(xPosition, yValue, 0, null);
	}
	
	public LineDataEntry(int xPosition, float yValue, int iconRes) {
		this(xPosition, yValue, iconRes, null);
	}
	
	public LineDataEntry(int xPosition, float yValue, int iconRes, Object data) {
		this.xPosition = xPosition;
		this.yValue = yValue;
		this.iconRes = iconRes;
		this.data = data;
	}
	

	@Override
	public String toString() {
		return "LineDataEntry [x=" + xPosition + ", y=" + yValue + ", iconRes=" + iconRes + ", data="
				+ (data == null ? "null" : data.toString()) + "]";
	}

	@Override
	public int compareTo(@NonNull Object another) {
		// The cast throws ClassCastException if the argument is not a LineDataEntry.
		return compareByY((LineDataEntry) another);
	}
	
	public int compareByY(@NonNull LineDataEntry another) {
		// Float.compareTo gives a total order, so NaN sorts after every other value and equal
		// values return 0 whatever their x positions.
		return Float.valueOf(yValue).compareTo(another.yValue);
	}
}
