/*
 * Mirrors one blessing-screen response: a streak of days, today's count, a skin of image
 * references, a list of items and first-place info pairing a nickname with the highest donation.
 * Beyond plain fields, only optList and Setting.isShow add logic.
 */
package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

public class BlessAppEntity implements JsonTag {

    public List<Item> optList() {
        // Returns a fresh empty ArrayList when list is null, so callers can iterate or add without
        // a null check. The new list is not stored back, so adding to it leaves list null.
        return list == null ? new ArrayList<Item>() : list;
    }

    public static final long serialVersionUID = 1L;

    public ContinueDay bless;
    public int today_count;
    public CustomSkin skin;
    public List<Item> list;
    public FirstInfo first;

    public static class ContinueDay {
        public int series_day;
    }

    public static class Item {
        public int dateline;
        public String nickname;
        public String blessid;
        public String content;
    }

    public static class FirstBless {
        public String nickname;
    }

    public static class FirstInfo {
        public FirstBless bless;
        public HighestDonation virtue;
    }

    public static class CustomSkin {
        public String name;
        public String skin_pic;
        public String virtue_pic;
        public String shanggong_pic;
        public String gongpin_pic_1;
        public String gongpin_pic_2;
        public String gongpin_pic_3;
        public String btn_backgroup;
        public String xianglu_pic;
        public String xuyuan_pic;
        public String shangxiang_pic;
    }

    public static class Setting {
        /**
         * virtue_show_flag : 0
         * gongpin_1 : 1
         * gongpin_2 : 1
         * gongpin_3 : 1
         */

        public int virtue_show_flag;
        public int gongpin_1;
        public int gongpin_2;
        public int gongpin_3;

        public boolean isShow(int show) {
            // Tests only its argument, not this Setting's fields, so callers pass a flag such as
            // gongpin_1; only 1 means show.
            return show == 1;
        }
    }

    /** Yesterday's highest donation: who gave it and the amount in fen. */
    public static class HighestDonation {
        public String nickname;
        public int total_fee;
    }
}
