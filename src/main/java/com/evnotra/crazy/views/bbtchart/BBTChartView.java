/*
 * Draws a horizontally scrolling line chart with a y-value grid, vertical bands, horizontal mark
 * lines and a red indicator line that follows the scroll position. The view is made wider than the
 * screen so that a ScrollListenableHorizontalScrollView can pan it. Each scroll moves visibleRect,
 * which limits what onDraw paints, and recomputes indicateX. A listener is told the x value under
 * the indicator, and when scrolling settles the view is nudged so that the indicator lands exactly
 * on that x. Data entries are turned into pixel segments once and kept in pointCache until the
 * scale, size, offsets or minX change. The draw methods share the three Paint objects and reset
 * the style and path effect they change, but each sets its own color and width before drawing.
 */
package com.evnotra.crazy.views.bbtchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.chart.LineDataEntry;
import app.chart.LineDataSet;
import app.chart.MarkerStyle;
import app.chart.Segment;

import com.evnotra.crazy.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BBTChartView extends View implements ScrollListenableHorizontalScrollView.OnScrollListener {
    public void setOnPanListener(@Nullable OnPanListener listener) {
        this.panListener = listener;
    }
    /**
     * Receives the x value nearest the indicator, and the matching entry from pointsByX, on every
     * scroll.
     */
    public OnPanListener panListener;
    /**
     * Pixels kept free below the x labels; plot height is viewHeight - xLabelSize - padding.
     */
    public final int padding = 4;
    public final int originOffset = 0;
    /**
     * Horizontal pixels between consecutive integer x values; it must be above zero before isReady
     * lets drawing run.
     */
    public float xPointSpacing = 0;
    public Paint gridPaint, barPaint, linePaint; //画网格
    /**
     * Y range mapped onto the plot height; pxPerY is derived from it in setYRange and
     * onSizeChanged.
     */
    public float maxY, minY;
    public int minX, maxX;
    //左侧偏移，默认是半屏宽
    public int leftOffset;
    //view的高和宽
    public int viewHeight, viewWidth;
    //屏的高和宽
    public int screenHeight, screenWidth;
    //y轴1个数占px数
    public float pxPerY = 0;
    /**
     * Drawn in list order, so a set inserted at index 0 by addDataSet is painted first and lies
     * under the others.
     */
    public ArrayList<LineDataSet> dataSets;
    /**
     * Vertical bands drawn behind the mark lines and data; see drawBackground for how each field
     * is read.
     */
    public ArrayList<MarkerStyle> bgDataList;
    public boolean showIndicateLine = true;
    /**
     * Strip of the view currently worth drawing: half a screen to the left of the scroll position
     * and half a screen past the right edge, so short scrolls need no new segments.
     */
    public RectF visibleRect;
    /**
     * Pixel x of the indicator, kept indicateOffsetX pixels left of the screen's right edge by
     * onScrolled.
     */
    public float indicateX;
    public int indicateOffsetX = 100; //指示线距屏幕右边缘的偏移量
    public boolean minXSet = false;
    public boolean maxXSet = false;
    public XLabelFormatter xLabelFormatter;
    /**
     * Y value used for the indicator when no segment lies under it; -1 means none, and the
     * indicator then has no icon.
     */
    public float defaultIndicateValue = -1;
    /**
     * 16 px dashes with 8 px gaps for dashed mark lines; the shorter pattern below is for the
     * indicator.
     */
    public final PathEffect dashEffectLong = new DashPathEffect(new float[]{16, 8}, 1);
    public final PathEffect dashEffectShort = new DashPathEffect(new float[]{8, 8}, 1);

    public int yGridCount = 30;  //y轴网格数
    public int bgTextTopMargin =0;
    public boolean showVerticalGrid = true; // 是否显示纵向网格
    public boolean showHorizontalGrid = true; // 是否显示横向网格（y轴）
    public float majorGridWidth = 20, minorGridWidth = 2; //画网格

    public int gridColor = Color.rgb(245, 245, 245);
    public int majorGridColor = Color.rgb(237, 237, 237); //major grid 为 5的倍数个格子

    public int xLabelColor = Color.rgb(102, 102, 102);
    public int yLabelColor = Color.rgb(153, 153, 153);

    public int xLabelSize = 24;
    public String yUnit = "";
    public int yLabelSize = 12;

    public boolean showXLabel = true;

    public float indicatorWidth = 3;
    public int indicatorColor = Color.RED; //指示器颜色
    public int indicateIcon = 0;

    public final static int DEFAULT_LABEL_SIZE = 24;
    /**
     * Horizontal reference lines in y units; they are only removed by clearData.
     */
    public final ArrayList<MarkLine> markLines=new ArrayList<>();

    public static class MarkLine{
        public float value;//相对y轴
        public int color;
        public String text;
        public int textSize;
        public boolean dashed;

        public MarkLine(float value, int color, String text, int textSize,  boolean dashed) {
            this.value = value;
            this.color = color;
            this.text = text;
            this.textSize = textSize;
            this.dashed = dashed;
        }
    }

    /**
     * Replaces the bands instead of adding to them.
     */
    public void setBgData(@NonNull List<MarkerStyle> bgData) {
        bgDataList.clear();
        bgDataList.addAll(bgData);
        postInvalidate();
    }

    public BBTChartView(Context context) {
        super(context);
        init();
    }

    public BBTChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BBTChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setDefaultIndecate(float value) {
        this.defaultIndicateValue = value;
    }

    public void setBgTxtTopMargin(int bgTxtTopMargin){
        this.bgTextTopMargin = bgTxtTopMargin;
    }
    public final void log(String text) {}

    /**
     * Uses the first entry of each set as its smallest x and the last as its largest, so entries
     * must be sorted by x. A bound set through setMinX or setMaxX is never overwritten here. With
     * no entries the bounds keep their values.
     */
    private void getXValueRange() {
        // True until the first non-empty set has been read, so that set's values replace the stale
        // bounds instead of being compared with them.
        boolean first = true;
        for (LineDataSet dataSet : dataSets) {
            int count = dataSet.entries.size();
            if (count > 0) {
                if (!minXSet) {
                    int x = dataSet.entries.get(0).x;
                    if (first) {
                        minX = x;
                    } else {
                        minX = Math.min(x, minX);
                    }
                }
                if (!maxXSet) {
                    int x = dataSet.entries.get(count - 1).x;
                    maxX = first ? x : Math.max(x, maxX);
                }
                first = false;
            }
        }

        new StringBuilder().append("maxX=").append(maxX).append(",minX=").append(minX);
    }

    public void setGridWidths(float majorGridWidth, float minorGridWidth) {
        this.majorGridWidth = dpToPx(majorGridWidth);
        this.minorGridWidth = dpToPx(minorGridWidth);
    }

    /**
     * Inverse of xValueToPx, rounded to the nearest whole x. With screenWidth 1080,
     * indicateOffsetX 100, xPointSpacing 36 and minX 10, a pixel of 1090 gives rint(110 / 36) = 3,
     * so x = 13.
     */
    public int pxToXValue(float x) {
        if (showIndicateLine) {
            return (int) Math.rint((x - screenWidth + indicateOffsetX) / xPointSpacing) + minX;
        }
        return (int) Math.rint(x / xPointSpacing) + minX;
    }

    /**
     * Inverse of yValueToPx; the pixel baseline of minY is the bottom of the plot area.
     */
    public final float pxToYValue(float y) {
        return (viewHeight - xLabelSize - padding - y) / pxPerY + minY;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setMajorGridColor(int majorGridColor) {
        this.majorGridColor = majorGridColor;
    }

    public void setIndicateLine(float width, int color, int icon) {
        this.indicatorWidth = dpToPx(width);
        this.indicatorColor = color;
        this.indicateIcon = icon;
    }

    /**
     * Hiding the vertical grid also hides the x labels, which sets xLabelSize to 0 and so lowers
     * the plot baseline used by both y conversions.
     */
    public void setGridVisibility(boolean showVerticalGrid, boolean showHorizontalGrid) {
        this.showVerticalGrid = showVerticalGrid;
        this.showHorizontalGrid = showHorizontalGrid;
        if (!showVerticalGrid) {
            setShowXLabel(false);
        }
        postInvalidate();
    }

    public void setShowXLabel(boolean show) {
        showXLabel = show;
        // xLabelSize doubles as the height reserved for labels, so hiding them gives the plot that
        // space; pxPerY is only recalculated in setYRange and onSizeChanged.
        xLabelSize = show ? DEFAULT_LABEL_SIZE : 0;
        postInvalidate();
    }


    public void setIndicateIcon(int indicateIcon) {
        this.indicateIcon = indicateIcon;
    }

    /**
     * Must run with the view already in a parent, since it changes the existing layout params.
     */
    public final void updateLayoutWidth() {
        getXValueRange();
        pointCache.clear();
        ViewGroup.LayoutParams lp = getLayoutParams();
        // With the indicator shown, px(maxX) + indicateOffsetX equals (maxX - minX) *
        // xPointSpacing + screenWidth, which is just enough width to scroll maxX under the
        // indicator. The view is never narrower than the screen.
        float px = xValueToPx(maxX);
        lp.width = (int) Math.max(Math.ceil(showIndicateLine ? px + indicateOffsetX : px), screenWidth);
        // The new width is applied in a posted task rather than inside the current call.
        post(() -> setLayoutParams(lp));
    }

    /**
     * Uses the current viewHeight. Before the view is measured, that height is 0, so pxPerY is not
     * positive and isReady stays false until onSizeChanged recalculates it.
     */
    public void setYRange(float minY, float maxY) {
        this.maxY = maxY;
        this.minY = minY;
        pxPerY = (viewHeight - xLabelSize - padding) / (maxY - minY);
        pointCache.clear();
        log("maxY:" + maxY + ",minY:" + minY);
    }

    public int spToPx(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Maps minX to screenWidth - indicateOffsetX when the indicator is shown. That is where the
     * indicator sits at scroll 0, so the first x starts under it. Example: minX 10, spacing 36,
     * screenWidth 1080, offset 100, so x 13 gives 3 * 36 + 980 = 1088.
     */
    public float xValueToPx(int x) {
        if (showIndicateLine) {
            return (x - minX) * xPointSpacing + (screenWidth - indicateOffsetX);
        }
        return (x - minX) * xPointSpacing;
    }

    /**
     * Screen y grows downward, so larger values are drawn higher: minY sits on the plot bottom and
     * each unit moves pxPerY pixels up.
     */
    public float yValueToPx(float y) {
        return viewHeight - xLabelSize - padding - pxPerY * (y - minY);
    }

    @Override
    public void onScrolled(final ScrollListenableHorizontalScrollView view, final int scrollX) {
        // leftOffset is half the screen width, so the rectangle covers from half a screen before
        // scrollX to half a screen past the right screen edge.
        visibleRect.left = scrollX - leftOffset;
        visibleRect.right = scrollX + 1.5f * screenWidth;
        // This works out to scrollX + screenWidth - indicateOffsetX, so at scroll 0 it equals
        // xValueToPx(minX).
        indicateX = getActualIndecateX();
        invalidate();

        //onIndicateChanged
        int x = pxToXValue(indicateX);
        if (panListener != null) {
            // SparseArray.get yields null when the first data set has no entry at that x.
            panListener.onIndicateChanged(x, pointsByX.get(x));
        }
        // Pixel gap between the indicator and the nearest x value, kept for the snap that
        // onScrollSettled performs.
        scrollDistance = (int) (xValueToPx(x) - indicateX);
    }

    private float getActualIndecateX() {
        return visibleRect.right - leftOffset - indicateOffsetX;
    }

    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onScrollSettled(final ScrollListenableHorizontalScrollView view) {
        //对齐指示线到最近的x值
        post(() -> scrollToIndicate(view));
    }

    /**
     * Scrolls by the gap recorded in onScrolled, so the indicator ends on an x value. That scroll
     * fires onScrolled again, which should leave a gap close to zero.
     */
    public final void scrollToIndicate(ScrollListenableHorizontalScrollView view) {
        view.smoothScrollBy(scrollDistance, 0);
    }

    /**
     * Set in onScrolled and read when scrolling settles; it stays 0 until the first scroll.
     */
    public int scrollDistance=0;

    public void addMarkLine(float value, int lineColor, String text, int textSize, boolean dashed) {
        markLines.add(new MarkLine(value, lineColor, text, textSize, dashed));
    }

    public void setXLabelSize(int size) {
        xLabelSize =spToPx(size);
    }

    public void setXLabelFormater(@Nullable XLabelFormatter xLabelFormatter) {
        this.xLabelFormatter = xLabelFormatter;
    }

    public interface XLabelFormatter{
        String formatLabel(int x);
    }

    /**
     * The add flag puts the set at the front of dataSets, otherwise it is appended. Only the set
     * added while dataSets is empty fills pointsByX, which feeds the pan listener. The layout
     * width is then recomputed from the new x range.
     */
    public void addDataSet(@Nullable LineDataSet set, boolean add) {
        if(set==null)return;
        if (dataSets.size() == 0) {
            for (LineDataEntry point : set.entries) {
                pointsByX.put(point.x, point);
            }
        }
        if (add)
            dataSets.add(0,set);
            else
        dataSets.add(set);
        updateLayoutWidth();
        postInvalidate();
    }

    public void appendDataSet(@Nullable LineDataSet set) {
        addDataSet(set,false);
    }

    public float getOneYvalueInPx() {
        return pxPerY;
    }

    public void clearData() {
        dataSets.clear();
        // The cached pixel segments depend on the scale and offsets, so they must go with the
        // data. They are also dropped when the scale, size, indicator offset or minX changes.
        pointCache.clear();
        pointsByX.clear();
        updateLayoutWidth();
        postInvalidate();
        // Mark lines are reset along with the data, unlike the bands in bgDataList.
        markLines.clear();
    }

    /**
     * Pixel segments per data set, built lazily by drawDataSet.
     */
    public HashMap<LineDataSet, ArrayList<Segment>> pointCache;
    /**
     * Entries of the first added set, keyed by x, for the pan listener.
     */
    public SparseArray<LineDataEntry> pointsByX;

    /**
     * Creates one segment per pair of consecutive entries, in entry order. The previous entry's
     * iconRes and the current entry's iconRes are passed with each segment, and drawDataSet later
     * reads them back as the start and end icons. Three entries give two segments. One entry gives
     * a single zero-length segment from the point to itself, so it can still be drawn and hit by
     * the indicator. No entries give an empty list.
     */
    public final ArrayList<Segment> buildLinePoints(@NonNull LineDataSet dataSet) {
        ArrayList<Segment> segments = new ArrayList<>();
        PointF lastPoint = null;
        int lastTempColor = 0;

        for (LineDataEntry current : dataSet.entries) {
            PointF point = new PointF(xValueToPx(current.x), yValueToPx(current.y));
            if (lastPoint == null) {
                lastPoint = point;
            } else {
                segments.add(new Segment(lastPoint, point, lastTempColor, current.iconRes));
                lastPoint = point;
            }
            lastTempColor = current.iconRes;
        }
        if (dataSet.entries.size() == 1) {
            segments.add(new Segment(lastPoint, lastPoint, lastTempColor, lastTempColor));
        }
        return segments;
    }

    /**
     * Centers the drawable on the given point at its intrinsic size; an unresolvable resource
     * draws nothing.
     */
    public final void drawIcon(@NonNull Canvas canvas, int iconResource, float cx, float cy) {
        Drawable icon = ContextCompat.getDrawable(getContext(), iconResource);
        if (icon != null) {
            int left = (int) (cx - (icon.getIntrinsicWidth() / 2.0));
            int top = (int) (cy - (icon.getIntrinsicHeight() / 2.0));
            icon.setBounds(left, top, left + icon.getIntrinsicWidth(), top + icon.getIntrinsicHeight());
            icon.draw(canvas);
        }
    }

    /**
     * Draws a filled dot in the current line color and then a white inner disc, which leaves a
     * ring whose width is radius - innerRadius dp. The color and STROKE style are restored so
     * later line drawing is unaffected.
     */
    public final void drawDot(@NonNull Canvas canvas, float cx, float cy, float radius, float innerRadius) {
        linePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, dpToPx(radius), linePaint);

        int original = linePaint.getColor();
        linePaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, dpToPx(innerRadius), linePaint);
        linePaint.setColor(original);
        linePaint.setStyle(Paint.Style.STROKE);
    }


    /**
     * Each band reads its fill color from size, its start x from x and its length in x units from
     * y. It starts and ends half a spacing before those x values, so it lines up with the vertical
     * grid lines.
     */
    public final void drawBackground(Canvas canvas) {
        for (MarkerStyle data : bgDataList) {
            barPaint.setColor(data.size);
            float startPx = xValueToPx(data.x) - xPointSpacing / 2;
            float endPx = xValueToPx(data.x + data.y) - xPointSpacing / 2;

            if (startPx > visibleRect.right || endPx < visibleRect.left) continue;

            // The band is clipped to visibleRect, and the label is anchored to this clipped left
            // edge, so it stays on screen while the band's start is scrolled away.
            float left = Math.max(startPx, visibleRect.left);
            canvas.drawRect(left, 0, Math.min(endPx, visibleRect.right), viewHeight - xLabelSize - padding, barPaint);

            if (!TextUtils.isEmpty(data.label)) {
                // 文字竖排绘制，每行一个字
                int textSize = spToPx(data.textSize);
                barPaint.setTextSize(textSize);
                barPaint.setColor(data.color);
                // cx2 works out to left + 5 dp. Baselines step by textSize + 5: with textSize 36
                // and no top margin, the characters land at 41, 82, 123 and so on.
                float cx = left + dpToPx(5) + textSize;
                float cx2 = cx - textSize;
                for (int i = 0, stringLength = data.label.length(); i < stringLength; i++) {
                    canvas.drawText(String.valueOf(data.label.charAt(i)), cx2, bgTextTopMargin+(i + 1) * (textSize + 5), barPaint);
                }
            }
        }
    }

    public final void drawMarkLines(Canvas canvas) {
        for (MarkLine data : markLines) {
            // The dash effect is cleared after each line, so a dashed line never leaks its pattern
            // into the next one.
            if (data.dashed) linePaint.setPathEffect(dashEffectLong);
            linePaint.setColor(data.color);
            linePaint.setStrokeWidth(dpToPx(1));

            Path linePath = new Path();
            float y = yValueToPx(data.value);
            linePath.moveTo(visibleRect.left, y);
            linePath.lineTo(visibleRect.right, y);
            canvas.drawPath(linePath, linePaint);
            linePaint.setPathEffect(null);

            if (!TextUtils.isEmpty(data.text)) {
                gridPaint.setColor(Color.WHITE);
                gridPaint.setStyle(Paint.Style.FILL);

                // The label box uses gridPaint's current text size, which is whatever
                // drawGridAndLabels set last in the same onDraw.
                float yy = gridPaint.getTextSize() / 2;
                // visibleRect.right - leftOffset is the screen's right edge, so the white box is
                // right-aligned there. Its width is estimated as text size times character count
                // plus 8 dp of padding on each side.
                float left = visibleRect.right - leftOffset - gridPaint.getTextSize() * data.text.length() - dpToPx(8) * 2;
                float right = visibleRect.right - leftOffset;

                float top = y - yy - dpToPx(8) / 3f;
                float bottom = y + yy + dpToPx(8) / 2f;

                canvas.drawRect(left, top, right, bottom, gridPaint);
                // The text color is taken from the MarkLine's textSize field.
                gridPaint.setColor(data.textSize);
                gridPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(data.text, visibleRect.right - leftOffset - dpToPx(8), y + yy - dpToPx(8) / 8f, gridPaint);
            }
        }
    }

    /**
     * Draws only segments whose bounds meet visibleRect, packing each into four floats for a
     * single drawLines call. When smooth is set, both ends of every visible segment also get an
     * icon if a resource above 0 was stored, or a ring otherwise. Shared points are therefore
     * marked twice.
     */
    public void drawDataSet(Canvas canvas, LineDataSet dataSet) {
        ArrayList<Segment> points = pointCache.get(dataSet);
        if (points == null) {
            points = buildLinePoints(dataSet);
            pointCache.put(dataSet, points);
        }
        ArrayList<Segment> drawPoints = new ArrayList<>();
        for (Segment segment : points) {
            RectF rect = segment.getBounds();
            if (RectF.intersects(visibleRect, rect)) {
                drawPoints.add(segment);
            }
        }
        float[] pts = new float[drawPoints.size() * 4];
        int index = 0;
        for (Segment segment : drawPoints) {
            pts[index++] = segment.startX;
            pts[index++] = segment.startY;
            pts[index++] = segment.endX;
            pts[index++] = segment.endY;
        }
        linePaint.setColor(dataSet.color);
        linePaint.setStrokeWidth(dpToPx(dataSet.lineWidth));
        canvas.drawLines(pts, linePaint);
        if (dataSet.smooth) {
            for (Segment segment : drawPoints) {
                if (segment.color > 0) {
                    drawIcon(canvas, segment.color, segment.startX, segment.startY);
                } else {
                    drawDot(canvas, segment.startX, segment.startY, dataSet.circleRadius, dataSet.circleRadius - dataSet.lineWidth);
                }
                if (segment.style > 0) {
                    drawIcon(canvas, segment.style, segment.endX, segment.endY);
                } else {
                    drawDot(canvas, segment.endX, segment.endY, dataSet.circleRadius, dataSet.circleRadius - dataSet.lineWidth);
                }
            }
        }
        // The indicator is drawn only when there is exactly one data set, because its y is looked
        // up among this set's visible segments.
        if (!showIndicateLine || dataSets.size() != 1) return;
        linePaint.setStrokeWidth(indicatorWidth);
        linePaint.setColor(indicatorColor);
        // Returns -1 when nothing lies under the indicator and no default is set. The dashed line
        // then ends just above the top and no icon is drawn.
        float indicateY = findIndicateY(drawPoints, indicateX);

        linePaint.setStyle(Paint.Style.FILL);
        Path path=createIndicatorPath(indicateX,indicatorWidth);
        canvas.drawPath(path , linePaint);
        linePaint.setStyle(Paint.Style.STROKE);

        linePaint.setPathEffect(dashEffectShort);
        canvas.drawLine(indicateX, 0, indicateX, indicateY, linePaint);
        linePaint.setPathEffect(null);
        if (indicateIcon > 0 && indicateY != -1) {
            drawIcon(canvas, indicateIcon, (int) (indicateX + indicatorWidth / 4), indicateY);
        }
    }

    public final void drawAllDataSets(Canvas canvas) {
        for (LineDataSet dataSet : dataSets) {
            drawDataSet(canvas, dataSet);
        }
    }

    /**
     * Horizontal lines are spread evenly over the y range, with every fifth one in the major width
     * and color. For example, yGridCount 30 with minY 35 and maxY 38 gives a step of 0.1 and major
     * lines at 35.0, 35.5, 36.0 and so on. Vertical lines sit half a spacing before each x, so
     * each x value is centered in its column.
     */
    public final void drawGridAndLabels(Canvas canvas) {

        //横向网格
        if (showHorizontalGrid) {
            float step = (maxY - minY) / yGridCount;
            for (int i = 0; i <= yGridCount; i++) {
                float y = yValueToPx(minY + i * step);
                boolean major = (i % 5) == 0;
                gridPaint.setStrokeWidth(major ? majorGridWidth : minorGridWidth);
                gridPaint.setColor(major ? majorGridColor : gridColor);
                canvas.drawLine(visibleRect.left, y, visibleRect.right, y, gridPaint);
            }

        }

        if (showVerticalGrid) {
            gridPaint.setColor(gridColor);
            gridPaint.setStrokeWidth(minorGridWidth);
            for (int i = minX; i <= maxX; i++) {
                float x = xValueToPx(i) - xPointSpacing / 2;
                if (x < visibleRect.left || x > visibleRect.right) continue;
                canvas.drawLine(x, 0, x, viewHeight - xLabelSize - padding, gridPaint);
            }
        }

        // draw yLabels
        if (showHorizontalGrid) {
            float step = (maxY - minY) / yGridCount;
            for (int i = 0; i <= yGridCount; i++) {
                float y = yValueToPx(minY + i * step);
                // Labels go only on major lines and skip the bottom one at minY, so in the example
                // above the labels read 35.5 through 38.0.
                if (i % 5 != 0 || i == 0) continue;
                gridPaint.setColor(yLabelColor);
                gridPaint.setTextSize(spToPx(yLabelSize));
                gridPaint.setTextAlign(Paint.Align.LEFT);
                // visibleRect.left + leftOffset is the screen's left edge, so y labels stay pinned
                // there while the chart scrolls.
                canvas.drawText(formatYValue(minY + i * step) + yUnit, visibleRect.left + leftOffset + spToPx(5), y + gridPaint.getFontMetrics().descent, gridPaint);
            }
        }

        // draw xLabels (vertical)
        if (showVerticalGrid) {
            gridPaint.setColor(gridColor);
            gridPaint.setStrokeWidth(minorGridWidth);
            for (int i = minX; i <= maxX; i++) {
                float x = xValueToPx(i) - xPointSpacing / 2;
                if (x < visibleRect.left || x > visibleRect.right) continue;
                if (showXLabel) {
                    gridPaint.setColor(xLabelColor);
                    gridPaint.setTextSize(xLabelSize);
                    gridPaint.setTextAlign(Paint.Align.CENTER);
                    // The label is centered on the x position itself and placed on the view's
                    // bottom padding line.
                    canvas.drawText(xLabelFormatter == null ? String.valueOf(i):xLabelFormatter.formatLabel(i), x + xPointSpacing / 2, viewHeight - padding, gridPaint);
                }
            }
        }
    }

    public void setxLabelColor(int xLabelColor) {
        this.xLabelColor = xLabelColor;
    }

    public void setyLabelColor(int yLabelColor) {
        this.yLabelColor = yLabelColor;
    }

    public void setYLabelSize(int yLabelSize) {
        this.yLabelSize = yLabelSize;
    }

    public void setyLabels(int yLabels) {
        this.yGridCount = yLabels;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            gridPaint.setTextSize(spToPx(20));
            canvas.drawText("初始化缺少参数!", 10, 10 + spToPx(20), gridPaint);
            return;
        }
        drawGridAndLabels(canvas);
        drawBackground(canvas);
        drawMarkLines(canvas);
        drawAllDataSets(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        pointCache.clear();
        if (maxY - minY > 0) {
            pxPerY = (viewHeight - xLabelSize - padding) / (maxY - minY);
        }
        new StringBuilder().append("size:").append(w).append(",").append(h);
    }

    public boolean isReady() {
        return xPointSpacing > 0 && pxPerY > 0;
    }

    /**
     * Spacing is set so that pointNum steps fit across the screen, less the padding: a 1080 px
     * screen with 7 points gives (1080 - 4) / 7 ≈ 153.7 px.
     */
    public void setXPointNumInOneScreen(int pointNum) {
        xPointSpacing = (float) (screenWidth - padding) / pointNum;
    }

    /**
     * The offset is given in dp. It shifts every x position, so cached segments are dropped.
     */
    public void setIdecateX(int x) {
        this.indicateOffsetX = dpToPx(x);
        pointCache.clear();
        postInvalidate();
    }

    public void setShowIndicateLine(boolean showIndicateLine) {
        this.showIndicateLine = showIndicateLine;
    }

    public void setYUnit(String yUnit) {
        this.yUnit = yUnit;
    }

    public Bitmap captureBitmap() {
        // Requires a measured view, because a zero width or height cannot make a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float left = visibleRect.left, right = visibleRect.right;
        // visibleRect is widened to the whole view so that every segment and label is drawn into
        // the bitmap. It is restored afterwards so the on-screen drawing is unchanged.
        visibleRect.left = -leftOffset;
        visibleRect.right = viewWidth;
        draw(canvas);
        visibleRect.left = left;
        visibleRect.right = right;
        return bitmap;
    }

    /**
     * Example: 37.46 rounds to 37.5 but stays below the high limit, so it gets no sign; 38.0
     * becomes "≥38.0" and 35.5 becomes "≤35.5".
     */
    public final String formatYValue(float value) {
        // Rounds to one decimal place. Values at or past the limits get a ≥ or ≤ sign. Values
        // above 80 are treated as another unit, and the limits are converted with Tools.celsiusToFahrenheit.
        double rounded = Math.rint(value * 10) / 10;
        String result = "" + rounded;
        double highLimit = value > 80 ? Tools.celsiusToFahrenheit(37.5) : 37.5,
                lowLimit = value > 80 ? Tools.celsiusToFahrenheit(35.5) : 35.5;
        if (value >= highLimit) {
            result = "≥" + result;
        } else if (value <= lowLimit) {
            result = "≤" + result;
        }
        return result;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
        this.maxXSet = true;
    }

    /**
     * Segments are positioned relative to minX, so the cache is cleared here. setMaxX needs no
     * such step because maxX only affects width and grid extent.
     */
    public void setMinX(int minX) {
        this.minX = minX;
        this.minXSet = true;
        pointCache.clear();
    }

    /**
     * Picks the first segment whose x span, widened by 1 px on each side, contains the indicator,
     * and interpolates along it. This treats startX as the left end, which holds when entries are
     * sorted by x.
     */
    public final float findIndicateY(@NonNull ArrayList<Segment> points, float indicateX) {
        Segment found = null;
        for (Segment segment : points) {
            if (segment.startX - 1 <= indicateX && segment.endX + 1 >= indicateX) {
                found = segment;
                break;
            }
        }
        if (found != null) {
            return interpolateY(found.startX, found.startY, found.endX, found.endY, indicateX);
        } else {
            return getDefaultIndecateYpx();
        }
    }

    //@param w//待绘制的指示线宽度 是一个三角形
    public final Path createIndicatorPath(float indicateX, float w) {
        float leftX=indicateX;
        float leftY=w*3;
        float topX=indicateX-leftY;

        float rightX=indicateX+leftY;
        float rightY=0;

        Path path = new Path();
        path.moveTo(leftX, leftY);
        path.lineTo(topX, rightY);
        path.lineTo(rightX, rightY);
        path.close(); // Close the path to complete the triangle
        return path;
    }

    /**
     * Converts the default indicator value to pixels, or passes the -1 marker through when no
     * default was given.
     */
    private float getDefaultIndecateYpx() {
        return defaultIndicateValue != -1 ? yValueToPx(defaultIndicateValue) : -1;
    }

    /**
     * Linear interpolation. From (0, 100) to (40, 60) at x 10 it gives 100 + 10 / 40 * -40 = 90. A
     * zero-width segment returns its y only when both ends match, which is the single-entry case;
     * otherwise it falls back to the default.
     */
    public final float interpolateY(float x1, float y1, float x2, float y2, float indicatorX) {
        float deltaX = x2 - x1;
        float deltaY = y2 - y1;
        if (deltaX != 0) {
            return y1 + (indicatorX - x1) / deltaX * deltaY;
        } else {
            if (y2 == y1) {
                return y2;
            }
            return getDefaultIndecateYpx();
        }
    }

    /**
     * Runs from every constructor. The collections are created here before any setter can use
     * them. visibleRect and indicateX start as they would at scroll position 0.
     */
    public void init() {
        bgDataList = new ArrayList<>();
        dataSets = new ArrayList<>();
        pointCache = new HashMap<>();
        pointsByX = new SparseArray<>();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        leftOffset = screenWidth / 2;
        // The top is 0 and the bottom is the screen height, so vertically every segment inside the
        // plot height counts as visible.
        visibleRect = new RectF(-leftOffset, 0, 1.5f * screenWidth, screenHeight);
        indicateX = getActualIndecateX();
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        linePaint = new Paint();
        // STROKE is the resting style for linePaint; drawDot and the indicator switch to FILL
        // briefly and switch back.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
    }

    /**
     * Implemented by hosts that react to the x value under the indicator; the entry may be null.
     */
    public interface OnPanListener {
        void onIndicateChanged(int x, LineDataEntry entry);
    }
}
