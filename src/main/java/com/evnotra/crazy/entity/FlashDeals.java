/*
 * Wraps a response with an error code, an error message and a list of FlashDeal items. Each item
 * is a set of public fields with a 0/1 flag helper and a field-by-field toString.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class FlashDeals implements JsonTag {
    private static final long serialVersionUID = 1L;

    public int error_code;
    public String error_message;
    /**
     * May be null; no empty default is provided.
     */
    public List<FlashDeal> data;

    /**
     * 闪购商品
     */
    public static class FlashDeal {
        public String id;   //商品id
        public int type;    //商品类型 2表示为淘宝客商品 进入qiapp；5表示联合活动商品，进入联合
        public String link; //商品link 目前只有联合才用到 图片进入网页的链接
        public String productid;    // type =5时，为联合商品id
        public int is_tbk;  // is_tbk=1，则是淘宝客3.0
        public String reserve_price; // 原价
        public String price_wap;    // 闪购价格
        public String open_id;  // 联合商品id
        public String open_iid; // 联合商品id 与open_id重复 或者说是2.0 跟3.0
        public String pic_url;  // 图片
        public String title;    // 标题
        public int viewtype;    // 当为100时，显示网页广告，当type=5时才会有

        /**
         * Only 1 counts; 0 and any other value give false.
         */
        public boolean isTbk() {
            return is_tbk == 1;
        }

        @Override
        @NonNull
        public String toString() {
            // Only link, open_id, open_iid, pic_url and title are wrapped in single quotes. id,
            // productid and the two price strings print bare, and any null field prints as the
            // text null.
            return "FlashDeal{" +
                    "id=" + id +
                    ", type=" + type +
                    ", link='" + link + '\'' +
                    ", productid=" + productid +
                    ", is_tbk=" + is_tbk +
                    ", reserve_price=" + reserve_price +
                    ", price_wap=" + price_wap +
                    ", open_id='" + open_id + '\'' +
                    ", open_iid='" + open_iid + '\'' +
                    ", pic_url='" + pic_url + '\'' +
                    ", title='" + title + '\'' +
                    ", viewtype=" + viewtype +
                    '}';
        }
    }
}
