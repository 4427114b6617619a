/*
 * Stores one line segment as start and end coordinates plus an int colour and style, both 0 unless
 * given. The PointF constructors copy coordinates only from non-null points, so a null start or
 * end leaves those fields at 0f. toArray and getBounds expose the same coordinates as a four-float
 * array and as a rectangle.
 */
package app.chart;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class Segment {
    
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public int color;
    public int style;
    
    public Segment(PointF start, PointF end) {
        if (start != null) {
            this.startX = start.x;
            this.startY = start.y;
        }
        if (end != null) {
            this.endX = end.x;
            this.endY = end.y;
        }
        this.style = 0;
        this.color = 0;
    }
    
    public Segment(PointF start, PointF end, int color, int style) {
        if (start != null) {
            this.startX = start.x;
            this.startY = start.y;
        }
        if (end != null) {
            this.endX = end.x;
            this.endY = end.y;
        }
        this.style = style;
        this.color = color;
    }
    
    public Segment(float startX, float startY, float endX, float endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.style = 0;
        this.color = 0;
    }
    
    public Segment(float startX, float startY, float endX, float endY, int color, int style) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.color = color;
        this.style = style;
    }
    
    public float[] toArray() {
        // The array order is startX, startY, endX, endY.
        return new float[]{startX, startY, endX, endY};
    }
    
    /**
     * Uses min and max so the rectangle is normalised whatever the segment's direction. For
     * example, start (10, 40) and end (30, 5) give left 10, top 5, right 30 and bottom 40.
     */
    public RectF getBounds() {
        float left = Math.min(startX, endX);
        float top = Math.min(startY, endY);
        float right = Math.max(startX, endX);
        float bottom = Math.max(startY, endY);
        return new RectF(left, top, right, bottom);
    }
    
    @NonNull
    @Override
    public String toString() {
        // Colour and style are not included in the text.
        return "Segment [startX=" + startX + ", startY=" + startY + ", endX=" + endX + ", endY=" + endY + "]";
    }
}
