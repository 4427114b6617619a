/*
 * Holds one hospital listing's details as read-and-write properties, and turns its two price
 * strings into one display text. The opt methods return an empty list in place of a null list, so
 * callers can loop without checks, while the get methods still return the stored value, null
 * included. FeatureBean carries one labelled tag with its colour code.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import app.util.StringUtils;
import com.evnotra.crazy.utils.ActionKeyUtil;

import java.util.Collections;
import java.util.List;

public class HospitalDetail implements JsonTag {

    private String name;
    private String id;
    private String country_pic;
    private String desc;
    /**
     * Start of a price range, kept as text that may contain thousands commas; end_price is its
     * upper bound.
     */
    private String price;
    private String end_price;
    private int appoint_price;
    private String customer_service;
    private String customer_group_id;
    private int apply_count;
    private int views;
    private String district;
    private List<String> pics;
    private List<String> detail;
    private List<FeatureBean> feature;
    private String hospital_id;
    /**
     * currency_symbol : 人民币
     */

    private String currency_symbol;

    public String getCountry_pic() {
        return country_pic;
    }

    public void setCountry_pic(String country_pic) {
        this.country_pic = country_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEnd_price() {
        return end_price;
    }

    public void setEnd_price(String end_price) {
        this.end_price = end_price;
    }

    public String getDisplayPrice() {
        // Commas are stripped before parsing and null text becomes empty, so a missing or
        // unparseable price falls back to the 0.0 passed as default and counts as absent below.
        double start = ActionKeyUtil.parseDouble(StringUtils.nullToEmpty(this.price).replace(",",""), 0.0);
        double end = ActionKeyUtil.parseDouble(StringUtils.nullToEmpty(this.end_price).replace(",",""), 0.0);
        String display;
        if (start > 0 && end >0) {
            // Above ten thousand on either side, both ends are shown in units of ten thousand with
            // the 万 suffix: price "12,000" and end_price "30,000" pass 1.2 and 3.0 to
            // formatNumber, joined by " ~ ".
            boolean flag = start > 10000 || end > 10000;
            if (flag) {
                display = ActionKeyUtil.formatNumber(start / 10000.0) + " ~ " + ActionKeyUtil.formatNumber(end / 10000.0) + "万";
            } else {
                // Smaller ranges keep the original strings with their commas, so "8,000" and
                // "9,500" show as "8,000 ~ 9,500".
                display = this.price + " ~ " + this.end_price;
            }
        } else if (start > 0 || end > 0) {
            // With only one positive end, that end's raw text is shown, and end_price wins when it
            // is positive: price "0" with end_price "5,000" shows "5,000".
            display = end > 0 ? this.end_price : this.price;
        } else {
            // Neither end positive, including both null, gives empty text rather than null.
            display = "";
        }
        return display;
    }

    public int getAppoint_price() {
        return appoint_price;
    }

    public void setAppoint_price(int appoint_price) {
        this.appoint_price = appoint_price;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public void setCustomer_service(String customer_service) {
        this.customer_service = customer_service;
    }

    public String getCustomer_group_id() {
        return customer_group_id;
    }

    public void setCustomer_group_id(String customer_group_id) {
        this.customer_group_id = customer_group_id;
    }

    public int getApply_count() {
        return apply_count;
    }

    public void setApply_count(int apply_count) {
        this.apply_count = apply_count;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public List<String> getDetail() {
        return detail;
    }

    @NonNull
    public List<String> optDetail() {
        // When detail is set, the same list object is returned rather than a copy; only a null
        // detail is replaced by the empty list.
        return detail == null ? Collections.<String>emptyList() : detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    public List<FeatureBean> getFeature() {
        return feature;
    }

    @NonNull
    public List<FeatureBean> optFeature() {
        return feature == null ? Collections.<FeatureBean>emptyList() : feature;
    }

    public void setFeature(List<FeatureBean> feature) {
        this.feature = feature;
    }

    public List<String> getPics() {
        return pics;
    }
    @NonNull
    public List<String> optPics() {
        return pics == null ? Collections.<String>emptyList() : pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    /**
     * One feature tag of the hospital, a name paired with a colour code string.
     */
    public static class FeatureBean {
        /**
         * name : 中文服务
         * rgb_color_code : #ed5776
         */

        private String name;
        private String rgb_color_code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRgb_color_code() {
            return rgb_color_code;
        }

        public void setRgb_color_code(String rgb_color_code) {
            this.rgb_color_code = rgb_color_code;
        }
    }
}
