/*
 * Represents one chart point: an int x, a float y, an optional icon resource id (0 when not given)
 * and an optional attached object. The shorter constructors fill these defaults by delegating to
 * the four-argument one.
 */
package app.chart;

import androidx.annotation.NonNull;

public class LineDataEntry implements Comparable<LineDataEntry> {
    
    public int x;
    public float y;
    public int iconRes;
    public Object data;
    
    public LineDataEntry(int x, float y) {
        this(x, y, 0, null);
    }
    
    public LineDataEntry(int x, float y, int iconResId) {
        this(x, y, iconResId, null);
    }
    
    public LineDataEntry(int x, float y, int iconResId, Object data) {
        this.x = x;
        this.y = y;
        this.iconRes = iconResId;
        this.data = data;
    }
    
    @Override
    public int compareTo(@NonNull LineDataEntry entry) {
        // Ordering uses y only, so sorting a list orders points by value, not by x. Float.compare
        // places NaN after every number and -0.0 before 0.0.
        return Float.compare(y, entry.y);
    }
    
    @NonNull
    @Override
    public String toString() {
        return "LineDataEntry [x=" + x + ", y=" + y + ", iconRes=" + iconRes + ", data=" + (data == null ? "null" :
                data.toString()) + "]";
    }
}
