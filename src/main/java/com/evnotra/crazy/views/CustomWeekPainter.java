/*
 * Draws the cells of a week calendar strip. Today shows a pale filled circle with the label "今天"
 * in place of its day number, and gets a pink ring as well when the flag is set. Other days of the
 * current month or week show their day number, in pink with a ring when the flag is set and dark
 * grey otherwise. Cells outside the current month and disabled dates draw nothing. The three
 * paints are reused for every cell, so each draw call sets the colour, style and size it needs
 * before drawing.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.necer.entity.NDate;
import com.necer.painter.CalendarPainter;

public class CustomWeekPainter implements CalendarPainter {
    /**
     * Used by both drawFilledCircle and drawRingCircle. Each helper sets its own style and colour
     * first, so a ring drawn in one cell does not turn the next cell's fill into an outline.
     */
    private Paint circlePaint;
    private Paint ringPaint;
    private Paint textPaint;
    /**
     * Kept only so that dp values can be converted to pixels at draw time.
     */
    private Context context;

    public CustomWeekPainter(Context context) {
        this.context = context;
        circlePaint = createPaint();
        ringPaint = createPaint();
        textPaint = createPaint();
    }

    /**
     * 创建画笔
     */
    private Paint createPaint() {
        Paint paint = new Paint();
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 设置文字横向居中
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * 绘制今天的背景圈和文本
     */
    @Override
    public void onDrawToday(Canvas canvas, Rect rectF, NDate date, boolean isSelectTodayOrFirstDayOfWeek) {
        // Both branches draw the same filled circle; the flag only adds the 1 dp ring on top of
        // it.
        if (isSelectTodayOrFirstDayOfWeek) {
            // 绘制有背景的底圈
            drawFilledCircle(canvas, rectF);
            // 绘制环圈
            ringPaint.setStyle(Paint.Style.STROKE);
            // com.necer.utils.Util.dp2px is called with a dp value throughout; the ring and filled
            // circle both use 15 for the radius so they stay concentric.
            ringPaint.setStrokeWidth(com.necer.utils.Util.dp2px(context, 1));
            ringPaint.setColor(Color.parseColor("#FF8CA9"));
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), com.necer.utils.Util.dp2px(context,  15), ringPaint);
        } else {
            // 绘制有背景的圈
            drawFilledCircle(canvas, rectF);
        }
        // Colour and size are set on every call because the text paint is shared with
        // onDrawCurrentMonthOrWeek, which switches it between pink and grey.
        textPaint.setColor(Color.parseColor("#FF668C"));
        textPaint.setTextSize(com.necer.utils.Util.dp2px(context, 12));
        // 绘制文本
        canvas.drawText("今天", rectF.centerX(), getTextBaseline(rectF), textPaint);
    }

    /**
     * 绘制当前月份文本和圈
     */
    @Override
    public void onDrawCurrentMonthOrWeek(Canvas canvas, Rect rectF, NDate nDate, boolean isSelectTodayOrFirstDayOfWeek) {
        // When the flag is set, the day gets the ring only, with no filled circle, which keeps it
        // visually distinct from today.
        if (isSelectTodayOrFirstDayOfWeek) {
            // 绘制环圈
            drawRingCircle(canvas, rectF);
            textPaint.setColor(Color.parseColor("#FF668C"));
        } else {
            textPaint.setColor(Color.parseColor("#333333"));
        }
        // 设置字体大小
        textPaint.setTextSize(com.necer.utils.Util.dp2px(context, 12));
        // 绘制文本
        canvas.drawText(nDate.localDate.getDayOfMonth() + "", rectF.centerX(), getTextBaseline(rectF), textPaint);
    }

    /**
     * 绘制不是当前月份的东西
     */
    @Override
    public void onDrawNotCurrentMonth(Canvas canvas, Rect rectF, NDate date) {

    }

    /**
     * 绘制不可用的日期
     */
    @Override
    public void onDrawDisableDate(Canvas canvas, Rect rectF, NDate date) {

    }

    /**
     * 获取文本的基准线
     */
    private int getTextBaseline(Rect rectF) {
        // Reads the metrics of whatever text size was set last, so callers must set the size
        // before asking for the baseline.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;//基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        // top is negative and bottom positive, so this shifts the baseline down to centre the
        // glyphs vertically. With top = -30, bottom = 8 and centerY = 50, the result is 50 + 15 -
        // 4 = 61.
        return (int) (rectF.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
    }

    /**
     * The radius is a fixed 15 dp regardless of cell size, so cells narrower than 30 dp clip the
     * circle.
     */
    private void drawFilledCircle(Canvas canvas, Rect rectF){
        // 设置Style
        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 设置颜色
        circlePaint.setColor(Color.parseColor("#FFF2F5"));
        //绘制圈
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), com.necer.utils.Util.dp2px(context, 15), circlePaint);
    }

    private void drawRingCircle(Canvas canvas, Rect rectF){
        // 设置Style
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(com.necer.utils.Util.dp2px(context, 1));
        // 设置颜色
        circlePaint.setColor(Color.parseColor("#FF8CA9"));
        //绘制圈
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), com.necer.utils.Util.dp2px(context, 15), circlePaint);
    }
}
