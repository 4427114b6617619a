/*
 * Paints weight-range backgrounds behind the chart it extends: a band above an over-weight value,
 * a band below a thin-weight value, and a filled corridor between two WeightLine series. It then
 * draws vertical text tips at both chart ends. onDraw paints these backgrounds first, then the
 * base chart through super.onDraw, then the tips. The corridor shapes are built once into
 * cachedPath and only rebuilt after clearData empties that list. init creates cachedPath, so
 * clearData and drawing both need init to have run first.
 */
package com.evnotra.crazy.views.weightchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.views.bbtchart.BBTChartView;

import com.evnotra.crazy.utils.WeightLine;

import java.util.ArrayList;

public class WeightChartView extends BBTChartView {

    /**
     * Fill colour for the corridor between lineMin and lineMax.
     */
    private static final int PREGN_COLOR = Color.parseColor("#DCEDC8");

    private static final int COLOR_THINWEIGHT_START = Color.parseColor("#E1F5FE");
    private static final int COLOR_THINWEIGHT_END = Color.parseColor("#B3E5FC");
    private static final int COLOR_THINWEIGHT_TEXT = Color.parseColor("#03A9F4");

    private static final int COLOR_OVERWEIGHT_START = Color.parseColor("#FFCC80");
    private static final int COLOR_OVERWEIGHT_END = Color.parseColor("#FFECB3");
    private static final int COLOR_OVERWEIGHT_TEXT = Color.parseColor("#FF5722");

    /**
     * In sp. init converts it once to pixels and stores it in textsizeOverThinWeight.
     */
    private static final int TEXTSIZE_OVER_THIN_WEIGHT_DEFAULT = 14;
    /**
     * Pixel gap between a band label and its line, and from the label's end back toward the right.
     */
    private final int text_padding_over_thin_weight = 20;
    /**
     * 0 means unset, and drawOverWeight then skips the upper band; the same holds for thinWeightY
     * and the lower band.
     */
    private float overWeightY = 0; //偏重y
    private float thinWeightY = 0; //偏瘦y

    private static final int TIPS_COLOR = Color.parseColor("#999999");
    private static final int TIPS_SIZE_IN_SP = 14;
    private static final int TIPS_SPACE_IN_SP = 2;
    private String leftEdgeTips;

    public WeightChartView(Context context) {
        super(context);
    }

    private String rightEdgeTips;

    public WeightChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private int textsizeOverThinWeight;

    public WeightChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * lineMax and lineMin are paired by index in drawPregnWeight, so lineMin needs at least as
     * many points as lineMax.
     */
    @Nullable
    private WeightLine lineMax;
    @Nullable
    private WeightLine lineMin;

    /**
     * Holds one closed quad per lineMax segment, in pixel coordinates.
     */
    private ArrayList<Path> cachedPath;

    @Override
    public void clearData() {
        thinWeightY = 0;
        overWeightY = 0;
        lineMax = null;
        lineMin = null;
        rightEdgeTips = "";
        leftEdgeTips = "";
        // Emptying the cache makes drawPregnWeight rebuild the corridor from the current lines and
        // scales on the next draw.
        cachedPath.clear();
        super.clearData();
    }

    /**
     * 绘制两端边缘提示
     */
    private void drawEdgeTips(@NonNull Canvas canvas) {
        // The left tip is drawn only while the visible window starts within half a screen of x =
        // 0. Its column starts length × 16sp above the vertical middle, and rows step 16sp, so a
        // 3-character tip ends one row above the middle.
        if (!TextUtils.isEmpty(leftEdgeTips) && visibleRect.left < (screenWidth / 2)) {
            drawSignEdgeTips((visibleRect.top + visibleRect.bottom) / 2 - leftEdgeTips.length() * spToPx(16), dpToPx(8), leftEdgeTips, canvas);
        }
        // Pixel x of maxX, the right end of the chart.
        float xValueToPx = xValueToPx(maxX);
        // The right tip appears once the visible right edge is within half a screen of that end.
        // It sits at the end plus indicateX, pulled back by 8dp and one 14sp glyph.
        if (!TextUtils.isEmpty(rightEdgeTips) && visibleRect.right > xValueToPx - (screenWidth / 2)) {
            drawSignEdgeTips((visibleRect.top + visibleRect.bottom) / 2 - rightEdgeTips.length() * spToPx(16), xValueToPx + indicateX - dpToPx(8) - spToPx(14), rightEdgeTips, canvas);
        }
    }

    private void drawOverWeight(Canvas canvas) {
        // Skipped when unset or above maxY. A value below minY is clamped to minY, so the band
        // then covers the full plotted height.
        if (overWeightY == 0 || overWeightY > maxY) return;
        float linePixel = yValueToPx(Math.max(minY, overWeightY));
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, linePixel, COLOR_OVERWEIGHT_START, COLOR_OVERWEIGHT_END, Shader.TileMode.MIRROR);
        barPaint.setShader(linearGradient);
        canvas.drawRect(visibleRect.left, visibleRect.top, visibleRect.right, linePixel, barPaint);
        // barPaint is shared with the corridor and the base chart, so the gradient must not stay
        // on it.
        barPaint.setShader(null);
        barPaint.setColor(COLOR_OVERWEIGHT_TEXT);
        barPaint.setTextSize(textsizeOverThinWeight);
        // The label ends at the right edge of the screen that is centred on visibleRect.right.
        // It is offset by about two characters plus padding and sits just above the line.
        canvas.drawText("偏重", visibleRect.right - (screenWidth / 2) - 2 * textsizeOverThinWeight - text_padding_over_thin_weight, linePixel - text_padding_over_thin_weight, barPaint);
    }

    private void drawPregnWeight(Canvas canvas) {
        // Without both lines and their points the corridor is skipped and cachedPath is left
        // untouched.
        if (lineMax == null || lineMax.points.isEmpty() || lineMin == null || lineMin.points.isEmpty()) return;
        // Paths are built once and reused on every frame. If the axes scale or the lines change,
        // clearData must run, or stale pixel positions stay cached.
        if (cachedPath.isEmpty()) {
            // For n points in lineMax this makes n−1 quads, each running along lineMax from i to
            // i+1 and back along lineMin from i+1 to i. For example, 3 points give 2 quads.
            for (int i = 0; i < lineMax.points.size() - 1; i++) {
                Path path = new Path();
                path.moveTo(xValueToPx(lineMax.points.get(i).x), yValueToPx(lineMax.points.get(i).y));
                path.lineTo(xValueToPx(lineMax.points.get(i + 1).x), yValueToPx(lineMax.points.get(i + 1).y));
                path.lineTo(xValueToPx(lineMin.points.get(i + 1).x), yValueToPx(lineMin.points.get(i + 1).y));
                path.lineTo(xValueToPx(lineMin.points.get(i).x), yValueToPx(lineMin.points.get(i).y));
                path.close();
                cachedPath.add(path);
            }
        }
        barPaint.setColor(PREGN_COLOR);
        for (Path path : cachedPath) {
            canvas.drawPath(path, barPaint);
        }
    }


    /**
     * Writes one character per row with the baseline of the first at top, each row 14 + 2 = 16sp
     * below the last. The alignment, colour and size set here stay on gridPaint afterwards.
     */
    private void drawSignEdgeTips(float top, float left, @NonNull String tips, @NonNull Canvas canvas) {
        gridPaint.setTextAlign(Paint.Align.LEFT);
        gridPaint.setColor(TIPS_COLOR);
        gridPaint.setTextSize(spToPx(TIPS_SIZE_IN_SP));
        int space = spToPx(TIPS_SIZE_IN_SP + TIPS_SPACE_IN_SP);

        int length = tips.length();
        for (int i = 0; i < length; i++) {
            canvas.drawText(String.valueOf(tips.charAt(i)), left, top + space * i, gridPaint);
        }
    }

    private void drawThinWeight(Canvas canvas) {
        // Skipped when unset or below minY. A value above maxY is clamped to maxY.
        if (thinWeightY == 0 || thinWeightY < minY) return;
        float linePixel = yValueToPx(Math.min(thinWeightY, maxY));
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, linePixel - visibleRect.bottom, COLOR_THINWEIGHT_START, COLOR_THINWEIGHT_END, Shader.TileMode.MIRROR);
        barPaint.setShader(linearGradient);
        canvas.drawRect(visibleRect.left, linePixel, visibleRect.right, visibleRect.bottom, barPaint);
        barPaint.setShader(null);
        barPaint.setColor(COLOR_THINWEIGHT_TEXT);
        barPaint.setTextSize(textsizeOverThinWeight);
        // The baseline sits one text size plus padding below the line, so the label hangs under
        // it, mirroring the over-weight label above its line.
        canvas.drawText("偏瘦", visibleRect.right - (screenWidth / 2) - 2 * textsizeOverThinWeight - text_padding_over_thin_weight, linePixel + textsizeOverThinWeight + text_padding_over_thin_weight, barPaint);
    }

    /**
     * Both bands come before the corridor, so the corridor covers them where they overlap.
     */
    private void drawWeightBg(Canvas canvas) {
        drawOverWeight(canvas);
        drawThinWeight(canvas);
        drawPregnWeight(canvas);
    }

    @Override
    public void init() {
        super.init();
        textsizeOverThinWeight = spToPx(TEXTSIZE_OVER_THIN_WEIGHT_DEFAULT);
        cachedPath = new ArrayList<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Until the x and y scales are set (see isReady) the bands cannot be placed, so only a
        // notice is drawn.
        if (!isReady()) {
            canvas.drawText("初始化缺少参数!", 10, spToPx(20) + 10, gridPaint);
            return;
        }
        drawWeightBg(canvas);
        super.onDraw(canvas);
        drawEdgeTips(canvas);
    }

    /**
     * None of these setters requests a redraw. New lines also reuse old paths until clearData
     * empties cachedPath.
     */
    public void setLeftEdgeTips(@NonNull String leftEdgeTips) {
        this.leftEdgeTips = leftEdgeTips;
    }

    public void setLineMax(@Nullable WeightLine lineMax) {
        this.lineMax = lineMax;
    }

    public void setLineMin(@Nullable WeightLine lineMin) {
        this.lineMin = lineMin;
    }

    public void setOverWeightY(float overWeightY) {
        this.overWeightY = overWeightY;
    }

    public void setRightEdgeTips(@NonNull String rightEdgeTips) {
        this.rightEdgeTips = rightEdgeTips;
    }

    public void setThinWeightY(float thinWeightY) {
        this.thinWeightY = thinWeightY;
    }
}
