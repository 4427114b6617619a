/*
 * Stand-in for AChartEngine (org.achartengine.renderer): the look of a whole line chart: axis
 * ranges, margins (top, left, bottom, right), grid, label counts and colours, custom text and
 * bitmap labels on the axes, pan limits (x min, x max, y min, y max) and the series renderers.
 */
package org.achartengine.renderer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
    private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<>();
    private final TreeMap<Double, String> mXTextLabels = new TreeMap<>();
    private final TreeMap<Double, Bitmap> mXBitmapLabels = new TreeMap<>();
    private final TreeMap<Double, Bitmap> mYBitmapLabels = new TreeMap<>();
    private double mXMin = 0, mXMax = 10, mYMin = 0, mYMax = 10;
    private int[] mMargins = {20, 30, 10, 20};
    private int mMarginsColor = Color.TRANSPARENT;
    private int mAxesColor = Color.LTGRAY;
    private int mGridColor = Color.argb(75, 200, 200, 200);
    private int mXLabelsColor = Color.LTGRAY;
    private int mYLabelsColor = Color.LTGRAY;
    private boolean mShowGridX;
    private boolean mShowGridY;
    private boolean mShowLabels = true;
    private boolean mYBitmapLabelsShown;
    private boolean mPanX = true;
    private int mXLabels = 5;
    private int mYLabels = 5;
    private float mLabelsTextSize = 10;
    private float mYLabelsPadding;
    private Paint.Align mXLabelsAlign = Paint.Align.CENTER;
    private Paint.Align mYLabelsAlign = Paint.Align.CENTER;
    private double[] mPanLimits;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) { mRenderers.add(renderer); }
    public int getSeriesRendererCount() { return mRenderers.size(); }
    public SimpleSeriesRenderer getSeriesRendererAt(int index) { return mRenderers.get(index); }

    public void setXAxisMin(double min) { mXMin = min; }
    public void setXAxisMin(double min, int scale) { mXMin = min; }
    public void setXAxisMax(double max) { mXMax = max; }
    public void setXAxisMax(double max, int scale) { mXMax = max; }
    public void setYAxisMin(double min) { mYMin = min; }
    public void setYAxisMax(double max) { mYMax = max; }
    public double getXAxisMin() { return mXMin; }
    public double getXAxisMax() { return mXMax; }
    public double getYAxisMin() { return mYMin; }
    public double getYAxisMax() { return mYMax; }

    public void setMargins(int[] margins) { mMargins = margins; }
    public int[] getMargins() { return mMargins; }
    public void setMarginsColor(int color) { mMarginsColor = color; }
    public int getMarginsColor() { return mMarginsColor; }
    public void setAxesColor(int color) { mAxesColor = color; }
    public int getAxesColor() { return mAxesColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getGridColor() { return mGridColor; }
    public void setXLabelsColor(int color) { mXLabelsColor = color; }
    public int getXLabelsColor() { return mXLabelsColor; }
    public void setYLabelsColor(int scale, int color) { mYLabelsColor = color; }
    public int getYLabelsColor() { return mYLabelsColor; }

    public void setShowGrid(boolean show) { mShowGridX = show; mShowGridY = show; }
    public void setShowGridX(boolean show) { mShowGridX = show; }
    public void setShowGridY(boolean show) { mShowGridY = show; }
    public boolean isShowGridX() { return mShowGridX; }
    public boolean isShowGridY() { return mShowGridY; }
    public void setShowLabels(boolean show) { mShowLabels = show; }
    public boolean isShowLabels() { return mShowLabels; }
    /** The legend is not drawn by this stand-in. */
    public void setShowLegend(boolean show) { }
    /** Zooming is not offered by this stand-in. */
    public void setZoomEnabled(boolean enabled) { }
    public void setZoomEnabled(boolean x, boolean y) { }
    /** Only horizontal panning is offered. */
    public void setPanEnabled(boolean x, boolean y) { mPanX = x; }
    public boolean isPanXEnabled() { return mPanX; }
    public void setPanLimits(double[] limits) { mPanLimits = limits; }
    public double[] getPanLimits() { return mPanLimits; }

    /** Number of numeric labels on each axis; 0 leaves only the custom labels. */
    public void setXLabels(int count) { mXLabels = count; }
    public int getXLabels() { return mXLabels; }
    public void setYLabels(int count) { mYLabels = count; }
    public int getYLabels() { return mYLabels; }
    public void setLabelsTextSize(float size) { mLabelsTextSize = size; }
    public float getLabelsTextSize() { return mLabelsTextSize; }
    public void setXLabelsAlign(Paint.Align align) { mXLabelsAlign = align; }
    public Paint.Align getXLabelsAlign() { return mXLabelsAlign; }
    public void setYLabelsAlign(Paint.Align align) { mYLabelsAlign = align; }
    public Paint.Align getYLabelsAlign() { return mYLabelsAlign; }
    public void setYLabelsPadding(float padding) { mYLabelsPadding = padding; }
    public float getYLabelsPadding() { return mYLabelsPadding; }

    public void addXTextLabel(double x, String text) { mXTextLabels.put(x, text); }
    public TreeMap<Double, String> getXTextLabels() { return mXTextLabels; }
    public void addXBitmapLabel(double x, Bitmap bitmap) { mXBitmapLabels.put(x, bitmap); }
    public TreeMap<Double, Bitmap> getXBitmapLabels() { return mXBitmapLabels; }
    public void addYBitmapLabel(double y, Bitmap bitmap) { mYBitmapLabels.put(y, bitmap); }
    public TreeMap<Double, Bitmap> getYBitmapLabels() { return mYBitmapLabels; }
    /** Whether the bitmap Y labels are drawn instead of numbers. */
    public void setYbpLabels(boolean show) { mYBitmapLabelsShown = show; }
    public boolean isYbpLabels() { return mYBitmapLabelsShown; }

    /** Chart and axis titles are not drawn by this stand-in. */
    public void setChartTitle(String title) { }
    public void setXTitle(String title) { }
    public void setYTitle(String title) { }
}
