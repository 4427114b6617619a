/*
 * Draws a bar chart in which each added BarItem gets an equal-width slot. A slot holds a coloured
 * bar scaled against maxYvalue, an optional heart icon, value text above the bar, vertical text
 * inside it, and one or two labels below an x-axis line. Items are only appended, through
 * addValues or addInVisiableValue. onDraw recomputes barCount from the list, so bar width and
 * positions depend on how many items exist at draw time. Adding items requests no redraw; new
 * items appear on the next draw pass.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;

public class CustermBarView extends View {


    private Context context;

    /**
     * Replaced by dataList.size() on every onDraw; the 7 only matters before the first draw.
     */
    private int barCount = 7; // 柱形数量
    /**
     * Gap as a fraction of bar width: each slot is 1.5 bar widths, with a quarter width of space
     * on each side of its bar.
     */
    private float barSpacePercent = 1f / 2; // 柱与柱之间空余空间的占比



    private int mWidth;
    private int mHeight;


    public CustermBarView(Context context) {
        super(context);

        init(context);
    }

    // 各个柱的数据，添加顺序即为显示的顺序，添加几个柱就显示几个柱
    private ArrayList<BarItem> dataList = null;

    /**
     * hidden suppresses only the bar rectangle; labels, icon, value and inner text are still drawn
     * from the other fields.
     */
    class BarItem {
        public BarItem(int value, boolean showValue, int color, int iconType,
                       String label,
                       String subLabel,
                       boolean hidden, String barText) {
            this.color = color;
            this.iconType = iconType;
            this.label = label;
            this.subLabel = subLabel;
            this.value = value;
            this.showValue = showValue;
            this.hidden = hidden;
            this.barText = barText;
        }

        public BarItem(int value, boolean showValue, int color, int iconType,
                       String label,
                       String subLabel, String barText) {
            this(value, showValue, color, iconType, label, subLabel, false, barText);
        }

        int value;
        String label;
        String barText;
        String subLabel;
        int color;
        boolean showValue = true;
        int iconType;
        boolean hidden = false;
    }

    public static final int NO_ICON = 0;
    public static final int ICON1 = 1;
    public static final int ICON2 = 2;

    private Bitmap xUpBitmap;
    private Bitmap xUpBitmap2;

    private Paint mPaint;

    private static final int TODAY_COLOR = Color.parseColor("#f97190");
    private static final int DATE_TEXT_COLOR = Color.parseColor("#626262");
    /**
     * Height of the label band under the axis, given in dp and converted to pixels once in init.
     */
    private float XlabelHeight = 25;

    private String yFormat = "%1s%%";

    /**
     * Given in dp and converted in init, but setAddedHeight stores its argument as pixels without
     * conversion.
     */
    private float addedHeight = 5; // 比最大的柱整体高出一些，否则顶端和最大的柱顶部意会贴在一起

    private void init(Context context) {
        this.context = context;


        dataList = new ArrayList<>();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1f);
        // Both icons must be bitmap drawables, since they are cast to BitmapDrawable; they are
        // loaded once here.
        xUpBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_heart_normal))
                .getBitmap();
        xUpBitmap2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_heart_click))
                .getBitmap();

        XlabelHeight = dip2px(XlabelHeight);
        addedHeight = dip2px(addedHeight);

    }


    public CustermBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Any mode other than EXACTLY, wrap_content included, falls back to a fixed 400 pixels
        // rather than the size the parent allows.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else {
            mWidth = 400;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else {
            mHeight = 400;
        }

        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        barCount = dataList.size();

        mPaint.setColor(DATE_TEXT_COLOR);
        canvas.drawLine(0, mHeight - XlabelHeight, mWidth, mHeight
                - XlabelHeight, mPaint);

        float w = getBarWidth();
        // Example: a 1050 px wide view with 7 items gets bars 1050 / (1.5 × 7) = 100 px wide and
        // text 40 px high.
        float textSize = 2 * w / 5;

        for (int i = 0; i < barCount; i++) {
            BarItem item = dataList.get(i);
            float startx = getXStart(i);
            drawBar(canvas, startx, item, textSize, w);
        }

        super.onDraw(canvas);
    }

    private void drawBar(Canvas canvas, float startx, BarItem item, float textSize, float w) {
        // On screens wider than 1080 px the labels under the axis use half the text size; the
        // value and inner texts set the full size again.
        if (DensityUtil.getScreenWidth() > 1080) {
            mPaint.setTextSize(textSize / 2);
        } else {
            mPaint.setTextSize(textSize);

        }

        // With no sub-label the single label uses the highlight colour and is centred as if it
        // were about two characters wide.
        if (TextUtils.isEmpty(item.subLabel)) { // 只显示主label（今日）
            mPaint.setColor(TODAY_COLOR);
            canvas.drawText(item.label, startx + (w - textSize * 2) / 2, mHeight - XlabelHeight
                    / 4, mPaint);
        } else { // 显示星期和日期
            mPaint.setColor(DATE_TEXT_COLOR);
            canvas.drawText(item.label, startx, mHeight - XlabelHeight / 2, mPaint);
            canvas.drawText(item.subLabel, startx + (w / 4), mHeight - 3, mPaint);
        }

        if (!item.hidden) {
            mPaint.setColor(item.color);
            // The rectangle's top sits addedHeight above getYTop and its bottom one pixel above
            // the axis, so a value of 0 still shows a short bar about a quarter bar width plus
            // twice addedHeight tall.
            canvas.drawRect(startx, getYTop(item.value) - addedHeight, startx
                            + w, mHeight
                    - XlabelHeight - 1,
                    mPaint);
        }

        if (item.iconType == ICON1) {
            canvas.drawBitmap(xUpBitmap, startx + (w / 4), mHeight - XlabelHeight
                    - xUpBitmap.getHeight(), mPaint);// 画像在x轴上方居中

        } else if (item.iconType == ICON2) {
            canvas.drawBitmap(xUpBitmap2, startx + (w / 4), mHeight - XlabelHeight
                    - xUpBitmap2.getHeight(), mPaint);// 画像在x轴上方居中

        }

        if (item.showValue) { // 显示柱顶"X%"

            mPaint.setTextSize(textSize);
            mPaint.setColor(DATE_TEXT_COLOR);

            // The format receives the int value; with the default format, 42 becomes "42%".
            String temp = String.format(yFormat, item.value);
            canvas.drawText(temp, startx + (w / 4), getYTop(item.value) - textSize / 2
                    - yValueBarPadding,
                    mPaint);
        }

        // 画柱子内部字符 begin
        if (!TextUtils.isEmpty(item.barText)) {
            mPaint.setTextSize(textSize);
            mPaint.setColor(Color.WHITE);
            // In centre mode the padding places the column of characters midway between the bar
            // top and the axis: a 200 px span, 40 px text and 2 characters give 100 - 40 + 8 = 68.
            // The padding field is rewritten for every bar.
            if (isLabelInBarCenterInVies) {
                labelInBarPadding = (mHeight - XlabelHeight - getYTop(item.value)) / 2 -
                        textSize * item.barText.length() / 2 + DEFAULT_LABELINBAR_PADDING;
            } else {
                labelInBarPadding = DEFAULT_LABELINBAR_PADDING;
            }
            // Characters are stacked downward one per line, textSize apart, and centred
            // horizontally on the bar.
            float top = getYTop(item.value) + textSize / 2 + labelInBarPadding;
            float left = startx + w / 2 - textSize / 2;
            int len = item.barText.length();
            for (int pos = 0; pos < len; pos++) {
                canvas.drawText(item.barText.charAt(pos) + "", left, top + textSize * pos, mPaint);
            }

        }

        // 画柱子内部字符 end
    }

    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    private float getXStart(int canvasIndex) {
        if (canvasIndex >= barCount) {
            canvasIndex = barCount - 1;
        }
        // Example with 100 px bars: bar 0 starts at 25 px and bar 1 at 175 px. Indices past the
        // last bar are clamped to it.
        return (barSpacePercent + 1) * getBarWidth() * canvasIndex + getBarWidth()
                * barSpacePercent / 2;
    }

    /**
     * Plain pixels, not converted from dp.
     */
    private static final float DEFAULT_LABELINBAR_PADDING = 8;

    private float getBarWidth() {
        return mWidth / ((barSpacePercent + 1) * barCount * 1);
    }

    private int maxYvalue = 65;

    private float getYTop(int value) {
        int clamped;
        if (value <= maxYvalue) {
            clamped = value;
        } else {
            clamped = maxYvalue;
        }
        // Values above maxYvalue are clamped. The result runs linearly from 0 for maxYvalue to the
        // full usable height for 0, where usable height excludes the label band, a quarter bar
        // width and addedHeight. Example: 315 px usable, maxYvalue 65 and value 13 give 315 × 52 /
        // 65 = 252 px. maxYvalue must be positive, as it is the divisor.
        return (mHeight - XlabelHeight - getBarWidth() / 4 - addedHeight) * (maxYvalue - clamped)
                / maxYvalue;
    }

    private boolean isLabelInBarCenterInVies = false;

    /**
     * 设置Y轴的值显示格式，默认是"%1s%%"<br />
     * 参数是一个字符串值
     */
    public void setYValueFormat(String yformat) {
        yFormat = yformat;
    }

    /**
     * 增加值（柱子内部无文字）
     *
     * @param value
     * @param showValue  是否显示柱顶数值
     * @param color
     * @param iconType
     * @param label
     * @param subLabel   为空表示只显示一行label，否则显示两行label
     */
    public void addValues(int value, boolean showValue, int color, int iconType, String label,
                          String subLabel) {
        addValues(value, showValue, color, iconType, label, subLabel, "");
    }

    /**
     * 增加值
     *
     * @param value      y值
     * @param showValue  是否显示柱顶数值
     * @param color      柱子颜色
     * @param iconType   显示图标类型
     * @param label      主标题
     * @param subLabel   为空表示只显示一行label，否则显示两行label
     * @param middleText 柱子内部文字
     */
    public void addValues(int value, boolean showValue, int color, int iconType,
                          String label,
                          String subLabel, String middleText) {
        BarItem b = new BarItem(value, showValue, color, iconType,
                label, subLabel, middleText);
        dataList.add(b);

    }

    /**
     * Reserves a slot with empty labels and no bar, value or icon, so it changes the spacing
     * without showing data.
     */
    public void addInVisiableValue() {
        BarItem b = new BarItem(0, false, 0, 0, "", "",
                true, "");
        dataList.add(b);
    }

    /**
     * Value that reaches the top of the chart; larger values are drawn at that height.
     */
    public void setYmax(int maxY) {
        maxYvalue = maxY;
    }

    public void setAddedHeight(float addedHeight) {
        this.addedHeight = addedHeight;
    }

    /**
     * 柱子内部文字是否位于view的纵中央显示
     */
    public void setLableInBarCenter(boolean isLabelInBarCenterInVies) {
        this.isLabelInBarCenterInVies = isLabelInBarCenterInVies;
    }

    private float labelInBarPadding = DEFAULT_LABELINBAR_PADDING;
    private float yValueBarPadding = 6;
}
