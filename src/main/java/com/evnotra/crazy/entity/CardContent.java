/*
 * Holds a card price summary of a discount and the minimum and maximum current and original
 * prices. isEmpty treats a missing card or a zero max_price as no data.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.Nullable;

/**
 * 卡片内容
 */
public class CardContent implements JsonTag {

    /**
     * card : {"discount":1.7,"max_original_price":80000,"max_price":80000,"min_original_price":0,"min_price":10000}
     */

    public CardBean card;

    public CardBean getCard() {
        return card;
    }

    public void setCard(CardBean card) {
        this.card = card;
    }

    /**
     * Fields are public and can also be reached through the getters and setters, which only read
     * and assign.
     */
    public static class CardBean {
        /**
         * discount : 1.7
         * max_original_price : 80000
         * max_price : 80000
         * min_original_price : 0
         * min_price : 10000
         */

        public double discount;
        public int max_original_price;
        public int max_price;
        public int min_original_price;
        public int min_price;

        /**
         * Only max_price is checked: a card with max_price 0 and min_price 10000 still counts as
         * empty, and a null card counts as empty too.
         */
        public static boolean isEmpty(@Nullable CardBean cardBean) {
            return null == cardBean || 0 == cardBean.max_price;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getMax_original_price() {
            return max_original_price;
        }

        public void setMax_original_price(int max_original_price) {
            this.max_original_price = max_original_price;
        }

        public int getMax_price() {
            return max_price;
        }

        public void setMax_price(int max_price) {
            this.max_price = max_price;
        }

        public int getMin_original_price() {
            return min_original_price;
        }

        public void setMin_original_price(int min_original_price) {
            this.min_original_price = min_original_price;
        }

        public int getMin_price() {
            return min_price;
        }

        public void setMin_price(int min_price) {
            this.min_price = min_price;
        }
    }
}
