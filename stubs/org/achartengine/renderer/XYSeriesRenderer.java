/* Stand-in for AChartEngine (org.achartengine.renderer): how one line is drawn (width, points, fill below). */
package org.achartengine.renderer;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    private float mLineWidth = 1f;
    private boolean mFillPoints;
    private boolean mFillBelowLine;
    private int mFillBelowLineColor;

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void setFillBelowLine(boolean fill) {
        mFillBelowLine = fill;
    }

    public boolean isFillBelowLine() {
        return mFillBelowLine;
    }

    public void setFillBelowLineColor(int color) {
        mFillBelowLineColor = color;
    }

    public int getFillBelowLineColor() {
        return mFillBelowLineColor;
    }
}
