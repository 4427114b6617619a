/*
 * Models a store page payload made of three lists: service entries, store areas that each hold
 * sell items, and text ads that a FlipTextView can show. Every nested class is static, so each
 * bean can be built without an outer instance, and all of them are filled through public setters
 * and read through getters. Of the three lists, only textad has a null-guarded reader. TextadBean
 * turns its raw fields into styled display text through getText.
 */
package com.evnotra.crazy.entity;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.views.FlipTextView;

import java.util.Collections;
import java.util.List;

public class TelmeRioStore implements JsonTag {

    private List<ServiceBean> service;
    private List<StoreBean> store;
    private List<TextadBean> textad;

    /**
     * getService, getStore and getTextad return null while the field is unset; only textad has the
     * null-guarded variant below.
     */
    public List<ServiceBean> getService() {
        return service;
    }

    public List<StoreBean> getStore() {
        return store;
    }

    public List<TextadBean> getTextad() {
        return textad;
    }

    @NonNull
    public List<TextadBean> optTextad() {
        // Returns the stored list itself when present. When it is null, this returns the shared
        // immutable empty list, so callers can loop without a null check but must not add to the
        // result.
        return textad == null ? Collections.emptyList() : textad;
    }

    public void setService(List<ServiceBean> service) {
        this.service = service;
    }

    public void setStore(List<StoreBean> store) {
        this.store = store;
    }

    public void setTextad(List<TextadBean> textad) {
        this.textad = textad;
    }

    /**
     * One store area, with its display name, sort key, optional banner picture and link, rule and
     * view-all URLs, a layout code and the sell items shown in it.
     */
    public static class StoreBean {

        /**
         * These are the layout codes for makeup_type. The numbers do not follow the names in order
         * (1XN is 4), so compare against the constants rather than deriving a code from a shape.
         * Nothing here rejects any other value.
         */
        public static final int MAKEUP_TYPE_NX1 = 1;
        public static final int MAKEUP_TYPE_2XN = 2;
        public static final int MAKEUP_TYPE_3XN = 3;
        public static final int MAKEUP_TYPE_1XN = 4;
        private int makeup_type;
        private int area_sort;
        private String area_name;
        private String area_ad_pic;
        private String area_ad_link;
        private String rule_url;
        private String all_url;
        private List<SellItemBean> list;

        public String getAll_url() {
            return all_url;
        }

        public String getArea_ad_link() {
            return area_ad_link;
        }

        public String getArea_ad_pic() {
            return area_ad_pic;
        }

        public String getArea_name() {
            return area_name;
        }

        public int getArea_sort() {
            return area_sort;
        }

        /**
         * Reads makeup_type, which is written through setMakeup_type; the getter and setter names
         * do not match each other.
         */
        public int getMakeupType() {
            return makeup_type;
        }

        public String getRule_url() {
            return rule_url;
        }

        /**
         * Returns the field list, which setList assigns. Both hold the same list reference, so
         * changes made through either side are seen by the other.
         */
        public List<SellItemBean> getSellItems() {
            return list;
        }

        public void setAll_url(String all_url) {
            this.all_url = all_url;
        }

        public void setArea_ad_link(String area_ad_link) {
            this.area_ad_link = area_ad_link;
        }

        public void setArea_ad_pic(String area_ad_pic) {
            this.area_ad_pic = area_ad_pic;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setArea_sort(int area_sort) {
            this.area_sort = area_sort;
        }

        public void setList(List<SellItemBean> list) {
            this.list = list;
        }

        public void setMakeup_type(int makeup_type) {
            this.makeup_type = makeup_type;
        }

        public void setRule_url(String rule_url) {
            this.rule_url = rule_url;
        }

        /**
         * One item inside an area, with display data, counts, int flags and timing fields. The
         * flags are stored as ints and read back as booleans by the is-methods below.
         */
        public static class SellItemBean {

            /**
             * Nothing in this class compares status with these constants; getStatus hands back the
             * raw int, including values outside 0 to 2.
             */
            public static final int STATUS_ING = 0;
            public static final int STATUS_ED = 1;
            public static final int STATUS_PRE = 2;

            /**
             * type is a free string, so any value is kept as-is. These values differ in case
             * (Trialthrough starts upper-case, the rest lower-case), so an exact match must keep
             * that case.
             */
            public static final String TYPE_COUPON = "coupon";
            public static final String TYPE_TRIALTHROUGH = "Trialthrough";
            public static final String TYPE_HANGING = "hanging";
            public static final String TYPE_AUCTION = "auction";
            public static final String TYPE_1KEDOUBUY = "1kedoubuy";
            public static final String TYPE_1KEDOUTRIAL = "1kedoutrial";
            public static final String TYPE_NORMAL = "normal";
            private String id;
            private String name;
            private String img;
            private String type;//有别于1kedoubuy的 1kedoutrial等
            private int status; //是否已被抢完 0未被抢完 1已被抢完
            private int telmerio;
            private String btn_text;
            private String url;
            private int kedoubuy_count;
            private int exchange_count;
            private int show_kedoubuy_progressbar;//余量进度比
            private int show_kedoubuy_icon;//柯豆图标
            private int undated;//非限时

            private int is_end_down;//活动结束
            /**
             * end_time and service_time are plain longs with no unit or conversion applied here.
             * yugao_time is kept as a string, not a number.
             */
            private long end_time;
            private long service_time;
            private String yugao_time;
            /**
             * Untyped slot with package access, read and written only through getTimer and
             * setTimer. The bean never creates or clears it, so whoever stores an object here is
             * responsible for it.
             */
            Object timer;

            public String getBtn_text() {
                return btn_text;
            }

            public long getEnd_time() {
                return end_time;
            }

            public int getExchange_count() {
                return exchange_count;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public int getTelmerio() {
                return telmerio;
            }

            public int getKedoubuy_count() {
                return kedoubuy_count;
            }

            public String getName() {
                return name;
            }

            public long getService_time() {
                return service_time;
            }

            public int getShow_kedoubuy_icon() {
                return show_kedoubuy_icon;
            }

            public int getStatus() {
                return status;
            }

            public Object getTimer() {
                return timer;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getYugao_time() {
                return yugao_time;
            }

            /**
             * Returns true only for exactly 1; 0, 2 or any other stored value reads as false. The
             * same rule holds for the two checks below.
             */
            public boolean isEndDown() {
                return is_end_down == 1;
            }

            public boolean isShowKedoubuyProgressbar() {
                return show_kedoubuy_progressbar == 1;
            }

            public boolean isUndated() {
                return undated == 1;
            }

            public void setBtn_text(String btn_text) {
                this.btn_text = btn_text;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public void setExchange_count(int exchange_count) {
                this.exchange_count = exchange_count;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIs_end_down(int is_end_down) {
                this.is_end_down = is_end_down;
            }

            public void setTelmerio(int telmerio) {
                this.telmerio = telmerio;
            }

            public void setKedoubuy_count(int kedoubuy_count) {
                this.kedoubuy_count = kedoubuy_count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setService_time(long service_time) {
                this.service_time = service_time;
            }

            public void setShow_kedoubuy_icon(int show_kedoubuy_icon) {
                this.show_kedoubuy_icon = show_kedoubuy_icon;
            }

            public void setShow_kedoubuy_progressbar(int show_kedoubuy_progressbar) {
                this.show_kedoubuy_progressbar = show_kedoubuy_progressbar;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTimer(Object timer) {
                this.timer = timer;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUndated(int undated) {
                this.undated = undated;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setYugao_time(String yugao_time) {
                this.yugao_time = yugao_time;
            }
        }
    }

    /**
     * One service entry with a link, picture, name, remarks and an order number. Nothing here
     * sorts by order; the number is only stored.
     */
    public static class ServiceBean {

        private String link;
        private int order;
        private String pic;
        private String name;
        private String remarks;

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        public String getPic() {
            return pic;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * Text ad entry. As a FlipTextView.TextAble it supplies its display text through getText, and
     * the link and id are kept alongside it.
     */
    public static class TextadBean implements JsonTag, FlipTextView.TextAble {

        private String ad_id;
        private String ad_link;
        private String ad_text;

        public String getAd_id() {
            return ad_id;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getAd_text() {
            return ad_text;
        }

        @NonNull
        @Override
        public CharSequence getText() {
            // A trailing '>' is added only when ad_link is non-empty. For example, ad_text "Sale"
            // with link "x" gives "Sale>", while a null or empty link leaves just "Sale".
            String text = TextUtils.isEmpty(ad_link) ? ad_text : ad_text + ">";
            // Wraps the text in a grey font tag and parses it with Html.fromHtml, so any HTML
            // inside ad_text is read as markup rather than shown literally. "Sale>" becomes grey
            // styled text reading Sale>.
            return Html.fromHtml("<font color='#666666'>" + text + "</font>");
        }


        public void setAd_id(String ad_id) {
            this.ad_id = ad_id;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }

        public void setAd_text(String ad_text) {
            this.ad_text = ad_text;
        }
    }
}
