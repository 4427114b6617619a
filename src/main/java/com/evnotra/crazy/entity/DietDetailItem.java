/*
 * Models a food's detail page: statuses, category, nodes, an optional ad and an optional buy link.
 * An ad travels in the node list as a DietNode with a sentinel title and the FoodAd's JSON in
 * content. FoodAd.toAdNode builds such a node, and DietNode.formAdNode reads it back into an
 * Advertise.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.JsonUtils;

import java.util.List;

public class DietDetailItem implements JsonTag {
    public String category;
    public String zid;
    public String title;
    public String sub_title;
    public int code;
    public int node_status1;
    public int node_status2;
    public int node_status3;
    public String thumb;
    public FoodAd food_ad;
    public List<DietNode> node_list;
    public CategoryItem category_info;
    private FoodBuy food_buy;

    /**
     * Needs both a FoodAd and a non-empty img, so an ad with an empty img counts as absent.
     */
    public boolean hasFoodAdExists() {
        return food_ad != null && !TextUtils.isEmpty(food_ad.img);
    }

    @Nullable
    public String getBuyUrl() {
        return food_buy != null ? food_buy.view_url : null;
    }

    public static class DietNode implements JsonTag {
        private static final String AD_TITLE = "@广告@";
        public String title;
        public String sub_title;
        public String content;

        /**
         * Returns null for an ordinary node, or when JsonUtils.fromJson yields null. Otherwise it
         * builds an Advertise tagged diet_detail from the ad's id, img and view_url.
         */
        @Nullable
        public static Advertise formAdNode(@NonNull DietNode node) {
            if (node.isAdNode()) {
                FoodAd foodAd = JsonUtils.fromJson(node.content, FoodAd.class);
                if (foodAd != null) {
                    return new Advertise("diet_detail", foodAd.id, foodAd.img, foodAd.view_url);
                }
            }
            return null;
        }

        public boolean isAdNode() {
            return AD_TITLE.equals(title);
        }
    }

    public static class FoodAd implements JsonTag {
        public String img;
        public String view_url;
        public int id;

        /**
         * Builds the node that formAdNode recognises: a sentinel title, this ad as JSON in
         * content, and sub_title left null.
         */
        public DietNode toAdNode() {
            DietNode node = new DietNode();
            node.title = DietNode.AD_TITLE;
            node.content = JsonUtils.toJsonString(this);
            return node;
        }
    }

    public static class FoodBuy implements JsonTag {

        int id;
        String view_url;

        /**
         * Private, so code outside DietDetailItem can't create a FoodBuy directly.
         */
        private FoodBuy() {
        }

    }
}
