/*
 * Holds one row of reference bounds, keyed by index: a minimum and maximum height and a minimum
 * and maximum weight for boys and for girls. It implements JsonTag and carries no ids or sync
 * fields, unlike the record classes beside it. DbOtherUtils saves and loads lists of these rows.
 * Values are stored exactly as given, with no check that a minimum is below its maximum.
 */
package com.evnotra.crazy.db;

import com.evnotra.crazy.entity.JsonTag;

//宝宝身高体重	BABYHEIGHTWEIGHT
public class BabyHeightWeight implements JsonTag {
    //月龄
    private int index;
    //男的最低身高
    private float boy_min_height;
    //男的最高身高
    private float boy_max_height;
    //女的最低身高
    private float girl_min_height;
    //女的最高身高
    private float girl_max_height;
    //男的最低体重
    private float boy_min_weight;
    //男的最高体重
    private float boy_max_weight;
    //女的最低体重
    private float girl_min_weight;
    //女的最高体重
    private float girl_max_weight;

    /**
     * All eight bounds are floats in this order: boy height min and max, girl height min and max,
     * then the same four for weight. Any swap compiles, so match argument order against this list.
     */
    public BabyHeightWeight(int index, float boy_min_height, float boy_max_height, float girl_min_height, float girl_max_height, float boy_min_weight, float boy_max_weight, float girl_min_weight, float girl_max_weight) {
        this.index = index;
        this.boy_min_height = boy_min_height;
        this.boy_max_height = boy_max_height;
        this.girl_min_height = girl_min_height;
        this.girl_max_height = girl_max_height;
        this.boy_min_weight = boy_min_weight;
        this.boy_max_weight = boy_max_weight;
        this.girl_min_weight = girl_min_weight;
        this.girl_max_weight = girl_max_weight;
    }

    /**
     * Every bound starts at 0f and index at 0 until set.
     */
    public BabyHeightWeight() {
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getBoy_min_height() {
        return this.boy_min_height;
    }

    public void setBoy_min_height(float boy_min_height) {
        this.boy_min_height = boy_min_height;
    }

    public float getBoy_max_height() {
        return this.boy_max_height;
    }

    public void setBoy_max_height(float boy_max_height) {
        this.boy_max_height = boy_max_height;
    }

    public float getGirl_min_height() {
        return this.girl_min_height;
    }

    public void setGirl_min_height(float girl_min_height) {
        this.girl_min_height = girl_min_height;
    }

    public float getGirl_max_height() {
        return this.girl_max_height;
    }

    public void setGirl_max_height(float girl_max_height) {
        this.girl_max_height = girl_max_height;
    }

    public float getBoy_min_weight() {
        return this.boy_min_weight;
    }

    public void setBoy_min_weight(float boy_min_weight) {
        this.boy_min_weight = boy_min_weight;
    }

    public float getBoy_max_weight() {
        return this.boy_max_weight;
    }

    public void setBoy_max_weight(float boy_max_weight) {
        this.boy_max_weight = boy_max_weight;
    }

    public float getGirl_min_weight() {
        return this.girl_min_weight;
    }

    public void setGirl_min_weight(float girl_min_weight) {
        this.girl_min_weight = girl_min_weight;
    }

    public float getGirl_max_weight() {
        return this.girl_max_weight;
    }

    public void setGirl_max_weight(float girl_max_weight) {
        this.girl_max_weight = girl_max_weight;
    }
}
