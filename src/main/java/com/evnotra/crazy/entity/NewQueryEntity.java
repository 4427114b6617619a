/*
 * Pairs a record type code with a title and a timestamp for one query result. type is meant to
 * hold one of the TYPE_ constants, which number the record kinds from 1 to 12 without gaps, but
 * nothing here enforces that.
 */
package com.evnotra.crazy.entity;

/**
 * 查询实体类
 */
public class NewQueryEntity {

    /**
     * 排卵日
     */
    public static final int TYPE_PAI_LUAN_RI = 4;
    /**
     * 经期
     */
    public static final int TYPE_JING_QI = 1;
    /**
     * 痛经
     */
    public static final int TYPE_TONG_JING = 2;
    /**
     * 备忘录
     */
    public static final int TYPE_BEI_WANG_LU = 9;
    /**
     * 吃叶酸
     */
    public static final int TYPE_CHI_YE_SUAN = 6;
    /**
     * 白带
     */
    public static final int TYPE_BAI_DAI = 7;
    /**
     * 怀孕记录
     */
    public static final int TYPE_HUAI_YUN_JI_LU = 11;
    /**
     * 心情
     */
    public static final int TYPE_XIN_QING = 8;
    /**
     * 血量
     */
    public static final int TYPE_XUE_LIANG = 3;
    public static final int TYPE_ZAO_YUN_SHI_ZHI = 10;
    public static final int TYPE_TI_ZHONG = 5;
    public static final int TYPE_ZHENG_ZHUANG = 12;
    public int type;

    public String title;

    /**
     * Stored as an int, so a millisecond epoch value would not fit. A seconds value does.
     */
    public int timestamp;

    /**
     * Fields are assigned as given, without checking type against the constants.
     */
    public NewQueryEntity(int type, String title, int timestamp) {
        this.type = type;
        this.title = title;
        this.timestamp = timestamp;
    }
}
