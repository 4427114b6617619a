/*
 * Stand-in for AChartEngine's chart view (org.achartengine): draws a CubicLineChart and, when the
 * renderer allows horizontal panning, moves the visible x range with the finger, kept within the
 * renderer's pan limits; PanListeners are told after each move. setLineIndicate turns on the
 * chart's middle indicator line; getRealMidderPoint gives the data (x, y) at the plot's centre.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.CubicLineChart;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.tools.PanListener;

import java.util.ArrayList;
import java.util.List;

public class GraphicalView extends View {
    private final CubicLineChart mChart;
    private final Paint mPaint = new Paint();
    private final List<PanListener> mPanListeners = new ArrayList<>();
    private float mLastX;

    public GraphicalView(Context context, CubicLineChart chart) {
        super(context);
        mChart = chart;
    }

    public void setLineIndicate(float lineWidth, int color, Bitmap marker) {
        mChart.setIndicator(lineWidth, color, marker);
        invalidate();
    }

    public void addPanListener(PanListener listener) {
        mPanListeners.add(listener);
    }

    /** Data x and y at the centre of the plot; null before the first draw. */
    public double[] getRealMidderPoint() {
        Rect plot = mChart.getPlotRect();
        if (plot.isEmpty()) return null;
        return new double[]{mChart.toRealX(plot.centerX()), mChart.toRealY(plot.centerY())};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mChart.draw(canvas, 0, 0, getWidth(), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        XYMultipleSeriesRenderer renderer = mChart.getRenderer();
        Rect plot = mChart.getPlotRect();
        if (!renderer.isPanXEnabled() || plot.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                double range = renderer.getXAxisMax() - renderer.getXAxisMin();
                double shift = -(event.getX() - mLastX) * range / plot.width();
                mLastX = event.getX();
                double min = renderer.getXAxisMin() + shift;
                double[] limits = renderer.getPanLimits();
                if (limits != null) min = Math.max(limits[0], Math.min(limits[1] - range, min));
                renderer.setXAxisMin(min);
                renderer.setXAxisMax(min + range);
                invalidate();
                for (PanListener listener : mPanListeners) listener.panApplied();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
