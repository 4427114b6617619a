/*
 * Stand-in for AChartEngine's cubic line chart (org.achartengine.chart): draws the grid, the axis
 * labels (numbers, or the renderer's text and bitmap labels) and each series as a smoothed line,
 * filled below when its renderer asks. When an indicator is set, a vertical line is drawn through
 * the middle of the plot, with a marker where each series named by addIndicate crosses it.
 */
package org.achartengine.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CubicLineChart {
    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final float mSmoothness;
    private final List<Integer> mIndicated = new ArrayList<>();
    private final Rect mPlot = new Rect();
    private float mIndicatorWidth;
    private int mIndicatorColor;
    private Bitmap mIndicatorBitmap;

    public CubicLineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, float smoothness) {
        mDataset = dataset;
        mRenderer = renderer;
        mSmoothness = smoothness;
    }

    public XYMultipleSeriesRenderer getRenderer() {
        return mRenderer;
    }

    /** The series at this index gets a marker on the indicator line. */
    public void addIndicate(int seriesIndex) {
        mIndicated.add(seriesIndex);
    }

    public void setIndicator(float lineWidth, int color, Bitmap marker) {
        mIndicatorWidth = lineWidth;
        mIndicatorColor = color;
        mIndicatorBitmap = marker;
    }

    /** The area the series are drawn in, from the last draw. */
    public Rect getPlotRect() {
        return mPlot;
    }

    private float toScreenX(double x) {
        return (float) (mPlot.left + (x - mRenderer.getXAxisMin()) * mPlot.width() / (mRenderer.getXAxisMax() - mRenderer.getXAxisMin()));
    }

    private float toScreenY(double y) {
        return (float) (mPlot.bottom - (y - mRenderer.getYAxisMin()) * mPlot.height() / (mRenderer.getYAxisMax() - mRenderer.getYAxisMin()));
    }

    public double toRealX(float screenX) {
        return mRenderer.getXAxisMin() + (screenX - mPlot.left) * (mRenderer.getXAxisMax() - mRenderer.getXAxisMin()) / mPlot.width();
    }

    public double toRealY(float screenY) {
        return mRenderer.getYAxisMin() + (mPlot.bottom - screenY) * (mRenderer.getYAxisMax() - mRenderer.getYAxisMin()) / mPlot.height();
    }

    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        int[] m = mRenderer.getMargins();
        mPlot.set(x + m[1], y + m[0], x + width - m[3], y + height - m[2]);
        if (mPlot.width() <= 0 || mPlot.height() <= 0) return;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mRenderer.getMarginsColor());
        canvas.drawRect(x, y, x + width, mPlot.top, paint);
        canvas.drawRect(x, mPlot.bottom, x + width, y + height, paint);
        canvas.drawRect(x, mPlot.top, mPlot.left, mPlot.bottom, paint);
        canvas.drawRect(mPlot.right, mPlot.top, x + width, mPlot.bottom, paint);
        paint.setTextSize(mRenderer.getLabelsTextSize());
        drawXAxis(canvas, paint);
        drawYAxis(canvas, paint);
        canvas.save();
        canvas.clipRect(mPlot);
        for (int i = 0; i < mDataset.getSeriesCount() && i < mRenderer.getSeriesRendererCount(); i++) {
            drawSeries(canvas, paint, mDataset.getSeriesAt(i), mRenderer.getSeriesRendererAt(i));
        }
        canvas.restore();
        drawIndicator(canvas, paint);
        paint.setColor(mRenderer.getAxesColor());
        canvas.drawLine(mPlot.left, mPlot.bottom, mPlot.right, mPlot.bottom, paint);
        canvas.drawLine(mPlot.left, mPlot.top, mPlot.left, mPlot.bottom, paint);
    }

    private void drawXAxis(Canvas canvas, Paint paint) {
        paint.setTextAlign(mRenderer.getXLabelsAlign());
        float labelY = mPlot.bottom + paint.getTextSize() * 1.3f;
        double min = mRenderer.getXAxisMin();
        double max = mRenderer.getXAxisMax();
        int count = mRenderer.getXLabels();
        for (int i = 0; count > 0 && i <= count; i++) {
            double value = min + (max - min) * i / count;
            xLine(canvas, paint, toScreenX(value), String.valueOf(Math.round(value)), labelY);
        }
        for (Map.Entry<Double, String> label : mRenderer.getXTextLabels().entrySet()) {
            if (label.getKey() >= min && label.getKey() <= max) xLine(canvas, paint, toScreenX(label.getKey()), label.getValue(), labelY);
        }
        for (Map.Entry<Double, Bitmap> label : mRenderer.getXBitmapLabels().entrySet()) {
            if (label.getKey() < min || label.getKey() > max) continue;
            Bitmap bitmap = label.getValue();
            float sx = toScreenX(label.getKey());
            canvas.drawBitmap(bitmap, sx - bitmap.getWidth() / 2f, labelY + paint.getTextSize() * 0.4f, paint);
        }
    }

    private void xLine(Canvas canvas, Paint paint, float sx, String text, float labelY) {
        if (mRenderer.isShowGridX()) {
            paint.setColor(mRenderer.getGridColor());
            canvas.drawLine(sx, mPlot.top, sx, mPlot.bottom, paint);
        }
        if (mRenderer.isShowLabels()) {
            paint.setColor(mRenderer.getXLabelsColor());
            canvas.drawText(text, sx, labelY, paint);
        }
    }

    private void drawYAxis(Canvas canvas, Paint paint) {
        paint.setTextAlign(mRenderer.getYLabelsAlign());
        float labelX = mPlot.left - 4 - mRenderer.getYLabelsPadding();
        double min = mRenderer.getYAxisMin();
        double max = mRenderer.getYAxisMax();
        if (mRenderer.isYbpLabels()) {
            for (Map.Entry<Double, Bitmap> label : mRenderer.getYBitmapLabels().entrySet()) {
                Bitmap bitmap = label.getValue();
                float sy = toScreenY(label.getKey());
                canvas.drawBitmap(bitmap, labelX - bitmap.getWidth() / 2f, sy - bitmap.getHeight(), paint);
            }
            return;
        }
        int count = mRenderer.getYLabels();
        for (int i = 0; count > 0 && i <= count; i++) {
            double value = min + (max - min) * i / count;
            float sy = toScreenY(value);
            if (mRenderer.isShowGridY()) {
                paint.setColor(mRenderer.getGridColor());
                canvas.drawLine(mPlot.left, sy, mPlot.right, sy, paint);
            }
            if (mRenderer.isShowLabels()) {
                paint.setColor(mRenderer.getYLabelsColor());
                canvas.drawText(String.format(java.util.Locale.US, "%.1f", value), labelX, sy + paint.getTextSize() / 3, paint);
            }
        }
    }

    private void drawSeries(Canvas canvas, Paint paint, XYSeries series, SimpleSeriesRenderer simple) {
        int n = series.getItemCount();
        if (n == 0) return;
        XYSeriesRenderer renderer = simple instanceof XYSeriesRenderer ? (XYSeriesRenderer) simple : new XYSeriesRenderer();
        Path path = new Path();
        float prevX = toScreenX(series.getX(0));
        float prevY = toScreenY(series.getY(0));
        path.moveTo(prevX, prevY);
        for (int i = 1; i < n; i++) {
            float sx = toScreenX(series.getX(i));
            float sy = toScreenY(series.getY(i));
            float dx = (sx - prevX) * mSmoothness;
            path.cubicTo(prevX + dx, prevY, sx - dx, sy, sx, sy);
            prevX = sx;
            prevY = sy;
        }
        if (renderer.isFillBelowLine()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, mPlot.bottom);
            fill.lineTo(toScreenX(series.getX(0)), mPlot.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getFillBelowLineColor());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(renderer.getLineWidth());
        paint.setColor(renderer.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        for (int i = 0; i < n; i++) {
            float sx = toScreenX(series.getX(i));
            float sy = toScreenY(series.getY(i));
            if (renderer.isFillPoints()) canvas.drawCircle(sx, sy, Math.max(3, renderer.getLineWidth() * 1.5f), paint);
            if (renderer.isDisplayChartValues()) canvas.drawText(String.valueOf(series.getY(i)), sx, sy - 6, paint);
        }
    }

    /** y of the series at x, on the straight line between its neighbouring points; NaN outside it. */
    private double valueAt(XYSeries series, double x) {
        for (int i = 1; i < series.getItemCount(); i++) {
            double x0 = series.getX(i - 1);
            double x1 = series.getX(i);
            if (x >= x0 && x <= x1) {
                return x1 == x0 ? series.getY(i) : series.getY(i - 1) + (series.getY(i) - series.getY(i - 1)) * (x - x0) / (x1 - x0);
            }
        }
        return series.getItemCount() == 1 && series.getX(0) == x ? series.getY(0) : Double.NaN;
    }

    private void drawIndicator(Canvas canvas, Paint paint) {
        if (mIndicatorWidth <= 0) return;
        float cx = mPlot.centerX();
        paint.setColor(mIndicatorColor);
        paint.setStrokeWidth(mIndicatorWidth);
        canvas.drawLine(cx, mPlot.top, cx, mPlot.bottom, paint);
        paint.setStrokeWidth(0);
        if (mIndicatorBitmap == null) return;
        double x = toRealX(cx);
        for (int index : mIndicated) {
            if (index >= mDataset.getSeriesCount()) continue;
            double value = valueAt(mDataset.getSeriesAt(index), x);
            if (Double.isNaN(value)) continue;
            float sy = toScreenY(value);
            canvas.drawBitmap(mIndicatorBitmap, cx - mIndicatorBitmap.getWidth() / 2f, sy - mIndicatorBitmap.getHeight() / 2f, paint);
        }
    }
}
