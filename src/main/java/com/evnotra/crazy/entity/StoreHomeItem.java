/*
 * Groups three lists of plain data holders: category entries, top entries and zhuanti_list
 * entries, each a nested static class with its own getters and setters. No method here builds,
 * checks or links the lists, so each stays null until its setter is called or the field is filled
 * by other means. Nearly every field is a String even where it holds a number or a time, so
 * callers parse values themselves. The only derived value is ZhuantiListEntity.isTbk, which tests
 * the one int field.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class StoreHomeItem implements JsonTag {

    /**
     * Entry of zhuanti_list; apart from is_tbk every field is text, so begin_time, end_time,
     * dateline, discount and sort must be parsed by the caller before any date or number logic.
     */
    public static class ZhuantiListEntity {

        /**
         * begin_time and end_time are independent strings; nothing here checks that either is
         * present or that begin_time comes before end_time.
         */
        private String begin_time;
        private String category;
        private String coupon_guid;
        private String cover_items;
        private String cover_type;
        private String dateline;
        private String discount;
        private String end_time;
        private String home_show;
        private String id;
        private String imgurl;
        /**
         * Unlike the other fields this one is public, so it can be written directly as well as
         * through setIs_tbk, and isTbk reads it either way; it is 0 until set.
         */
        public  int is_tbk;
        private String is_zxj;
        private String link;
        private String name;
        private String productid;
        private String show_type;
        /**
         * Held as text, so comparing two sort values as strings puts "10" before "9"; numeric
         * ordering needs parsing first.
         */
        private String sort;
        private String status;
        private String taegroupid;
        private String type;
        private String zhuanti_category_id;

        public String getBegin_time() {
            return begin_time;
        }

        public String getCategory() {
            return category;
        }

        public String getCoupon_guid() {
            return coupon_guid;
        }

        public String getCover_items() {
            return cover_items;
        }

        public String getCover_type() {
            return cover_type;
        }

        public String getDateline() {
            return dateline;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getHome_show() {
            return home_show;
        }

        public String getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        /**
         * Returns the raw int; isTbk below gives the exact-1 test.
         */
        public int getIs_tbk() {
            return is_tbk;
        }

        public String getIs_zxj() {
            return is_zxj;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getProductid() {
            return productid;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public String getTaegroupid() {
            return taegroupid;
        }

        public String getType() {
            return type;
        }

        public String getZhuanti_category_id() {
            return zhuanti_category_id;
        }

        /**
         * True only for exactly 1: a value of 0 (the default), 2 or -1 all give false.
         */
        public boolean isTbk(){
            return is_tbk==1;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCoupon_guid(String coupon_guid) {
            this.coupon_guid = coupon_guid;
        }

        public void setCover_items(String cover_items) {
            this.cover_items = cover_items;
        }

        public void setCover_type(String cover_type) {
            this.cover_type = cover_type;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setHome_show(String home_show) {
            this.home_show = home_show;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public void setIs_tbk(int is_tbk) {
            this.is_tbk = is_tbk;
        }

        public void setIs_zxj(String is_zxj) {
            this.is_zxj = is_zxj;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductid(String productid) {
            this.productid = productid;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTaegroupid(String taegroupid) {
            this.taegroupid = taegroupid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZhuanti_category_id(String zhuanti_category_id) {
            this.zhuanti_category_id = zhuanti_category_id;
        }
    }

    /**
     * Entry of the top list: five text fields with no derived values and no checks.
     */
    public static class TopEntity {

        private String cid;
        private String id;
        private String link;
        private String pic_url;
        private String title;

        public String getCid() {
            return cid;
        }

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getTitle() {
            return title;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Entry of the category list; sort is text here too, so the same string-ordering effect as
     * ZhuantiListEntity.sort applies.
     */
    public static class CategoryEntity {
        private String cid;
        private String id;
        private String name;
        private String sort;

        public String getCid() {
            return cid;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSort() {
            return sort;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

    /**
     * All three lists start null, and the getters return the stored reference itself, so callers
     * must null-check, and a change made through a returned list changes this object's list.
     */
    private List<CategoryEntity> category;
    private List<TopEntity> top;
    private List<ZhuantiListEntity> zhuanti_list;

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public List<TopEntity> getTop() {
        return top;
    }

    public List<ZhuantiListEntity> getZhuanti_list() {
        return zhuanti_list;
    }

    /**
     * Stores the caller's list reference as given; later edits to that list are seen through
     * getCategory, and passing null clears it. The two setters below behave the same way.
     */
    public void setCategory(List<CategoryEntity> category) {
        this.category = category;
    }

    public void setTop(List<TopEntity> top) {
        this.top = top;
    }

    public void setZhuanti_list(List<ZhuantiListEntity> zhuanti_list) {
        this.zhuanti_list = zhuanti_list;
    }
}
