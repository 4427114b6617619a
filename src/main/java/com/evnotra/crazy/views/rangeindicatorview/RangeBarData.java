/*
 * Describes one segment of a range indicator: its lower and upper bounds, its label and colors,
 * and, when it is marked as the indicator, the current value to point at inside it. Every member
 * is a plain getter or setter with no checks, so keeping the bounds and value consistent is up to
 * the caller.
 */
package com.evnotra.crazy.views.rangeindicatorview;

import android.graphics.Color;

import com.evnotra.crazy.entity.JsonTag;

public class RangeBarData implements JsonTag {
    /**
     * This class assigns none of these three; a new segment's background starts as
     * BAR_BACKGROUND_COLOR_DEFAULT until setBarBackgroundColor is called.
     */
    public static final int BAR_COLOR_LOW = Color.parseColor("#4FC3F7");
    public static final int BAR_COLOR_NORMAL = Color.parseColor("#69E069");
    public static final int BAR_COLOR_HIGH = Color.parseColor("#FF738A");
    /** Low, but in early pregnancy, where a low value is expected to rise: told apart from plain low. */
    public static final int BAR_COLOR_LOW_EARLY_PREGNANCY = Color.parseColor("#FFB74D");
    private static final int X_LABEL_COLOR_DEFAULT = Color.parseColor("#666666");//默认横坐标label颜色
    private static final int BAR_BACKGROUND_COLOR_DEFAULT = Color.parseColor("#DCDCDC");//背景颜色
    private static final int INDICATOR_VALUE_COLOR_DEFAULT = Color.parseColor("#FFFFFF");//当前位置数值颜色
    /**
     * Both bounds start at 0. RangeIndicatorView divides by rangeMax - rangeMin to place the
     * marker on any indicator segment but the last, so they must differ there.
     */
    private float rangeMin;
    private float rangeMax;
    private String xLabel = "";
    private int xLabelColor = X_LABEL_COLOR_DEFAULT;// 横坐标label颜色
    /**
     * When false, indicatorValue is ignored by RangeIndicatorView.
     */
    private boolean isIndicator = false;// 判断是否是当前进度值
    private int barBackgroundColor = BAR_BACKGROUND_COLOR_DEFAULT;// 背景颜色
    /**
     * Placed in proportion between the bounds; a value outside them puts the marker outside the
     * segment. For example, with bounds 0 and 10, a value of 15 lands 1.5 segment widths from the
     * segment's left edge.
     */
    private float indicatorValue;// 当前进度值
    private int indicatorValueColor = INDICATOR_VALUE_COLOR_DEFAULT;// 当前进度值颜色

    public float getRangeMin() {
        return rangeMin;
    }

    public void setRangeMin(float rangeMin) {
        this.rangeMin = rangeMin;
    }

    public float getRangeMax() {
        return rangeMax;
    }

    public void setRangeMax(float rangeMax) {
        this.rangeMax = rangeMax;
    }

    public String getxLabel() {
        return xLabel;
    }

    public void setxLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public int getxLabelColor() {
        return xLabelColor;
    }

    public void setxLabelColor(int xLabelColor) {
        this.xLabelColor = xLabelColor;
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    public int getBarBackgroundColor() {
        return barBackgroundColor;
    }

    public void setBarBackgroundColor(int barBackgroundColor) {
        this.barBackgroundColor = barBackgroundColor;
    }

    public float getIndicatorValue() {
        return indicatorValue;
    }

    public void setIndicatorValue(float indicatorValue) {
        this.indicatorValue = indicatorValue;
    }

    public int getIndicatorValueColor() {
        return indicatorValueColor;
    }

    public void setIndicatorValueColor(int indicatorValueColor) {
        this.indicatorValueColor = indicatorValueColor;
    }
}
