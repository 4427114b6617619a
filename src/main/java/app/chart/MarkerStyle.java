/*
 * Carries a labelled chart marker: two int positions, a third int, a label, a colour and a text
 * size. When the colour and text size are omitted, the defaults are black and 14.
 */
package app.chart;

import android.graphics.Color;

public class MarkerStyle {
    
    public static final int DEFAULT_TEXT_SIZE = 14;
    
    public static final int DEFAULT_COLOR = Color.BLACK;
    
    public int x;
    public int y;
    public int size;
    public String label;
    public int color;
    public int textSize;
    
    public MarkerStyle(int startX, int endX, int y, String label) {
        this(startX, endX, y, label, DEFAULT_COLOR, DEFAULT_TEXT_SIZE);
    }
    
    /**
     * Stores startX in x, endX in y and the third int argument in size.
     */
    public MarkerStyle(int startX, int endX, int y, String label, int color, int textSize) {
        this.x = startX;
        this.y = endX;
        this.size = y;
        this.label = label;
        this.color = color;
        this.textSize = textSize;
    }
}
