package com.evnotra.crazy.ui.scan;

import com.evnotra.crazy.entity.DataSet;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 与数据集一一对应
 */
public class ContinusLine implements Serializable {
    /**
     * 起始像素
     */
    public int begin;
    /**
     * 起始坐标(在宽度上的截距)
     */
    public int xOry;
    /**
     * 连续线的长度
     */
    public int length;
    /**
     * 该连续线的数据集合
     */
    public List<DataSet> datasets;

    /**
     * @param begin    起始像素
     * @param xOry     起始坐标(截距-非斜率)
     * @param length   是指横线的竖直长度,也是纵线的水平长度。
     * @param datasets 数据集合
     */
    public ContinusLine(int begin, int xOry, int length, List<DataSet> datasets) {
        // The list reference is kept as passed, with no copy, so later changes by the caller show
        // through datasets.
        this.begin = begin;
        this.xOry = xOry;
        this.length = length;
        this.datasets = datasets;
    }
}
