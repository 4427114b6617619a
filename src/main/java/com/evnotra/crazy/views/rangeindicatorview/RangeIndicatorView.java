/*
 * Draws a row of segments, one per RangeBarData. Each segment is a bar above a text row that holds
 * its label in the center and its upper bound at its right edge. onMeasure records mWidth and
 * mHeight, then onDraw uses them with the list size to work out the segment width and draws each
 * segment from left to right. A segment flagged as the indicator also gets a triangle pointer, a
 * rounded bubble with its value and a vertical line at that position. All sizes are pixels
 * converted from dp or sp at construction.
 */
package com.evnotra.crazy.views.rangeindicatorview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * 颜色范围指示器
 */
public class RangeIndicatorView extends View {


    // 默认值
    private static final int BAR_WIDTH_DEFAULT = 100;
    /**
     * These are dp or sp values that initData converts to pixels; barWidth is recomputed on every
     * draw of a non-empty list.
     */
    private static final int BAR_HEIGHT_DEFAULT = 10;
    private static final int BAR_SPACE_DEFAULT = 1;
    private static final int XLABEL_SIZE_DEFAULT = 12;

    /**
     * The list is held by reference, so later changes to it show up on the next draw.
     */
    private ArrayList<RangeBarData> mDataList;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;

    private int barWidth;// 每个Bar的宽度
    private int barHeight; // 每个Bar的高度
    private int barSpace; // bar 之间的间隔
    private int xLabelSize;//横坐标字体大小
    /**
     * Drawing uses only these fields for side insets, not the View padding set in initUI.
     */
    private int paddingLeft;
    private int paddingRight;

    // 横坐标高度
    private int xLabelHeight;

    public ArrayList<RangeBarData> getDataList() {
        return mDataList;
    }

    /**
     * 设置数据源
     */
    public void setDataList(ArrayList<RangeBarData> dataArrayList) {
        mDataList = dataArrayList;
        // Asks for a new measure pass so the new list is measured and laid out.
        requestLayout();
    }

    public RangeIndicatorView(Context context) {
        this(context, null);
    }

    public RangeIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
        initUI();

    }


    private void initData() {
        barWidth = dip2px(BAR_WIDTH_DEFAULT);
        barHeight = dip2px(BAR_HEIGHT_DEFAULT);
        barSpace = dip2px(BAR_SPACE_DEFAULT);
        // xLabelHeight is still 0 here, so the max in setXLabelTextSize simply takes the computed
        // height.
        setXLabelTextSize(XLABEL_SIZE_DEFAULT);
        paddingLeft = dip2px(12);
        paddingRight = dip2px(12);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.FILL);

        mDataList = new ArrayList<>();
    }

    private void initUI() {
        setPadding(dip2px(12), 0, dip2px(12), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        calBarWidth();

        if (mDataList == null || mDataList.size() <= 0) return;
        for (int i = 0; i < mDataList.size(); i++) {
            drawBar(canvas, mDataList.get(i), i);
        }
    }

    private void calBarWidth() {
        if (mDataList == null || mDataList.size() <= 0) return;
        int size = mDataList.size();
        // For example, with mWidth 600, insets of 12 px each, barSpace 1 and 3 segments: (600 - 24
        // - 2) / 3 = 191, and integer division leaves the remaining pixel unused at the right.
        barWidth = (mWidth - (paddingLeft + paddingRight) - (size - 1) * barSpace) / size;
    }

    /**
     * 画bar.
     */
    private void drawBar(Canvas canvas, RangeBarData data, int index) {
        // With that width, index 2 starts at 12 + 2*191 + 2*1 = 396.
        int barLeft = paddingLeft + index * barWidth + index * barSpace;
        // 画xLabel
        mPaint.setColor(data.getxLabelColor());
        mPaint.setTextSize(xLabelSize);
        //写名字
        canvas.drawText(data.getxLabel(), barLeft+barWidth/2, mHeight - (xLabelHeight - xLabelSize) / 2, mPaint);
        //写右边数字
        if(index!=mDataList.size()-1) {
            canvas.drawText(String.valueOf(data.getRangeMax()), barLeft+barWidth, mHeight - (xLabelHeight - xLabelSize) / 2, mPaint);
        }


        // 画背景
        mPaint.setColor(data.getBarBackgroundColor());
        // The first segment gets a left half-circle of diameter barHeight (sweep from 90 to 270
        // degrees), and its rectangle starts half a height in, so the end is rounded. A one-item
        // list takes this branch, so only its left end is rounded.
        if (index == 0) {
            canvas.drawArc(new RectF(barLeft, mHeight - barHeight - xLabelHeight, barLeft + barHeight, mHeight - xLabelHeight), 90, 180, true, mPaint);
            canvas.drawRect(barLeft + barHeight / 2, mHeight - barHeight - xLabelHeight, barLeft + barWidth ,mHeight - xLabelHeight, mPaint);

        } else if (index == mDataList.size() - 1) {
            // The last segment mirrors this with a right half-circle (from -90 degrees, sweep
            // 180).
            canvas.drawArc(new RectF(barLeft + barWidth - barHeight, mHeight - barHeight - xLabelHeight, barLeft + barWidth, mHeight - xLabelHeight), -90, 180, true, mPaint);
            canvas.drawRect(barLeft, mHeight - barHeight - xLabelHeight,barLeft + barWidth - barHeight/2, mHeight - xLabelHeight, mPaint);
        } else {
            // Middle segments are plain rectangles; the barSpace gaps between segments stay
            // unpainted.
            canvas.drawRect(barLeft, mHeight - barHeight - xLabelHeight, barLeft + barWidth, mHeight - xLabelHeight, mPaint);
        }

        // 画当前所在
        if (data.isIndicator()) {
            // Drawn after this segment's background, so the marker sits on top of its own bar.
            drawIndicatorDialog(canvas, data, barLeft,index);
        }
    }

    /**
     * 画当前指示
     */
    private void drawIndicatorDialog(Canvas canvas, RangeBarData data, int barLeft,int index) {
        float indicatorLeft = 0; // indicator 的 X坐标
        // The last segment always puts the marker at its middle. Other segments place it in
        // proportion; for example, bounds 10 and 20, value 15 and width 200 give 100.
        if (index == mDataList.size() - 1){
            indicatorLeft = barWidth/2;
        }else {
            indicatorLeft = barWidth * (data.getIndicatorValue() - data.getRangeMin()) / (data.getRangeMax() - data.getRangeMin());
        }

        Path indicatorPath = new Path();
        // The triangle's tip touches the bar top, and its 12dp-wide base lies 6dp above it.
        indicatorPath.moveTo(barLeft + indicatorLeft, mHeight - xLabelHeight - barHeight);
        indicatorPath.rLineTo(-dip2px(6), -dip2px(6));// 箭头左边线
        indicatorPath.rLineTo(dip2px(12), 0);
        indicatorPath.close();
        // The pointer and bubble share the segment's background color, so they read as one shape.
        mPaint.setColor(data.getBarBackgroundColor());
        canvas.drawPath(indicatorPath, mPaint);

        String value = String.valueOf(data.getIndicatorValue());
        // Measured with the text size drawBar last set on the shared paint, which is the same size
        // used to draw the value.
        float valueWidth = mPaint.measureText(value); // 数值 宽度
        // The bubble is the label-row height plus 3dp above and 3dp below, and its bottom lies 6dp
        // above the bar top, on the triangle's base.
        int valueRoundRectHeight = xLabelHeight + dip2px(3) * 2; //中间矩形高度
        //绘制数值背景圆角矩形
        int betweenStroke = dip2px(6);
        canvas.drawRoundRect(
                new RectF(barLeft + indicatorLeft - valueWidth / 2 - betweenStroke, mHeight - xLabelHeight - barHeight - dip2px(6) - valueRoundRectHeight, barLeft + indicatorLeft + valueWidth / 2 + betweenStroke, mHeight - xLabelHeight - barHeight - dip2px(6)), 10, 10, mPaint);
        mPaint.setColor(Color.parseColor("#ffffff"));
        // The baseline is 6dp above the bubble's bottom, because valueRoundRectHeight -
        // xLabelHeight equals 6dp.
        canvas.drawText(value, barLeft + indicatorLeft, mHeight - xLabelHeight - barHeight - dip2px(6) - (valueRoundRectHeight - xLabelHeight), mPaint);
        // This stroke width stays set on the shared mPaint for all later drawing.
        mPaint.setStrokeWidth(dip2px(1));
        // A white line runs across the bar's full height at the marker's x.
        canvas.drawLine(barLeft + indicatorLeft, mHeight - xLabelHeight - barHeight, barLeft + indicatorLeft, mHeight - xLabelHeight, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY ignores the given size and uses 600 px wide and 56dp high.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = 600;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            mHeight = dip2px(56);
        }
        setMeasuredDimension(mWidth, mHeight);
    }


    /**
     * Can be called after construction, but because of the max a smaller text size never shrinks
     * the label row. For example, 12sp at a scaledDensity of 2 gives 24 px text and a 24 + 8 = 32
     * px row at a density of 2.
     */
    public void setXLabelTextSize(int textSize) {
        xLabelSize = sp2px(textSize);
        int lableHeight = xLabelSize + dip2px(4);
        xLabelHeight = Math.max(xLabelHeight, lableHeight);
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel; for example, 12dp at a density
        // of 2.75 gives 33.
        return (int) (dpValue * scale + 0.5f);
    }

    private int sp2px(float spValue) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }


}
