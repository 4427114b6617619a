/*
 * Holds the values, labels, icons and colors that describe one bar of a bar chart. Most fields are
 * package-private, so code in the same package can read them without accessors; setters and
 * getters cover the rest. The constructor turns the two numbers into decimal text for the x and y
 * labels, so a label setter is only needed to replace that text. Setting the second x label also
 * sets the two-row flag, which keeps the flag in step with the text. Each text color has a
 * highlight partner beside it; this class only stores them.
 */
package com.evnotra.crazy.views.luckbarchartview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

/**
 * barchart数据源. 可以设置bar的颜色，X、Y的lable等
 */
public class LuckBarData {

    public static final int BAR_COLOR = Color.parseColor("#FFB3C4");
    public static final int BAR_COLOR_HIGHLIGHT = Color.parseColor("#FF668C");//默认高亮颜色
    private static final int HIGHLIGHT_TEXT_COLOR = Color.parseColor("#FF668C");//默认高亮文字颜色
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#666666");//默认横坐标第一行没有高亮颜色
    private static final int SECONDARY_TEXT_COLOR = Color.parseColor("#999999");
    private static final int Y_LABEL_COLOR = Color.parseColor("#FF8CA9");//默认纵坐标label颜色

    /**
     * barColorHighLight holds BAR_COLOR_HIGHLIGHT unless setShadowColor changes it.
     */
    int barColor = BAR_COLOR;
    int barColorHighLight = BAR_COLOR_HIGHLIGHT;

    /**
     * The labels are copied from these numbers only in the constructor, so changing yValue or
     * xValue later leaves xLabel and yLabel as they were.
     */
    int yValue;//bar高度
    int xValue;

    String xLabel = "";// 横坐标label,可以更改，默认为xValue
    String xLabelSec = "";
    String yLabel = ""; // bar 顶部label,默认是yValue

    Bitmap icon,bottomIcon;
    /**
     * Defaults to true; setIcon(Bitmap) keeps it true and only the two-argument setIcon can turn
     * it off.
     */
    boolean showIcon = true;// 判断bar上面是否是icon

    /**
     * Changed only by setXLabelSec, so it stays false until a non-empty second label is set.
     */
    private boolean hasTwoRow = false;//横坐标是否有两行
    private int xLabelColor = DEFAULT_TEXT_COLOR; //横坐标label颜色
    private int xLabelColorHighlight = HIGHLIGHT_TEXT_COLOR; //高亮横坐标label颜色
    private int xLabelSecColor = SECONDARY_TEXT_COLOR; //横坐标下面一行颜色
    private int xLabelSecColorHighlight = HIGHLIGHT_TEXT_COLOR; //高亮横坐标下面一行颜色
    private int yLabelColor = Y_LABEL_COLOR; //纵坐标label颜色
    private int yLabelColorHighlight = HIGHLIGHT_TEXT_COLOR; //高亮纵坐标label颜色

    /**
     * @param yValue 纵坐标
     * @param xValue 横坐标
     */
    public LuckBarData(int yValue, int xValue) {
        this.yValue = yValue;
        this.xValue = xValue;
        // For example, new LuckBarData(5, 3) gives xLabel "3" and yLabel "5".
        this.xLabel = xValue + "";
        this.yLabel = yValue + "";
    }

    /**
     * Caller-owned object carried with the bar; it is left out of toString.
     */
    private Object tag;

    public void setXLabelColor(int color) {
        xLabelColor = color;
    }

    public void setYLabelColor(int color) {
        yLabelColor = color;
    }

    public void setXLabelSec(String xLabelSec) {
        this.xLabelSec = xLabelSec;
        // TextUtils.isEmpty treats both null and "" as empty, so either one turns the second row
        // off, but null is still stored in xLabelSec instead of the default "".
        hasTwoRow = !TextUtils.isEmpty(xLabelSec);
    }

    /**
     * 设置横坐标label高亮字体颜色
     * @param color
     */
    public void setXLabelColorHighlight(int color) {
        xLabelColorHighlight = color;
    }

    /**
     * 设置tag
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isTwoRow() {
        return hasTwoRow;
    }

    /**
     * 设置bar上面的icon
     *
     * @param icon bar上面的icon
     */
    public void setIcon(Bitmap icon) {
        // Always passes true, so calling this after setIcon(icon, false) shows the icon again.
        setIcon(icon, true);
    }

    /**
     * 设置bar上面是否是icon
     *
     * @param icon     bar上面的icon
     * @param showIcon true 显示icon
     */
    public void setIcon(Bitmap icon, boolean showIcon) {
        this.icon = icon;
        this.showIcon = showIcon;
    }
    /**
     * 设置bar下面的icon
     */
    public void setBottomIcon(Bitmap icon) {
        this.bottomIcon = icon;
    }
    /**
     * 设置bar顶部label
     */
    public void setYLabel(String yLabel) {
        this.yLabel = yLabel;
    }

    /**
     * 设置bar的颜色
     */
    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    /**
     * 设置横坐标
     */
    public void setXLabel(String xLabel) {
        this.xLabel = xLabel;
    }

    public int getXLabelColor() {
        return xLabelColor;
    }
    public int getXLabelColorHighlight() {
        return xLabelColorHighlight;
    }
    public int getXLabelSecColor() {
        return xLabelSecColor;
    }

    public void setXLabelSecColor(int xLabelSecColor) {
        this.xLabelSecColor = xLabelSecColor;
    }
    public int getXLabelSecColorHighlight() {
        return xLabelSecColorHighlight;
    }

    public void setXLabelSecColorHighlight(int xLabelSecColorHighlight) {
        this.xLabelSecColorHighlight = xLabelSecColorHighlight;
    }

    public int getYLabelColor() {
        return yLabelColor;
    }

    /**
     * Lists every color, value and label field, but not the icons or the tag.
     */
    @Override
    public String toString() {
        return "BarData{" +
                "barColor=" + barColor +
                ", barColorHighLight=" + barColorHighLight +
                ", yValue=" + yValue +
                ", xValue=" + xValue +
                ", xLabel='" + xLabel + '\'' +
                ", xLabelSec='" + xLabelSec + '\'' +
                ", yLabel='" + yLabel + '\'' +
                ", hasTwoRow=" + hasTwoRow +
                ", xLabelColor=" + xLabelColor +
                ", xLabelColorHeightlight=" + xLabelColorHighlight +
                ", xlabelSecColor=" + xLabelSecColor +
                ", xlabelSecColorHeightlight=" + xLabelSecColorHighlight +
                ", yLabelColor=" + yLabelColor +
                ", yLabelColorHeightlight=" + yLabelColorHighlight +
                '}';
    }

    /** Sets the colour the bar takes while it is the highlighted (selected) one. */
    public void setShadowColor(int color) {
        this.barColorHighLight = color;
    }
}
