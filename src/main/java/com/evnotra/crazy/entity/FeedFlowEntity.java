/*
 * Data model for a feed response: a FeedFlow block of item lists grouped by time slot, with
 * campaigns and two ad lists, plus a list of scrolling text ads. FlipText builds a colored HTML
 * span for FlipTextView, and optTextAds lets callers iterate the text ads without a null check.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.Nullable;
import android.text.Html;

import com.evnotra.crazy.views.FlipTextView;

import java.util.ArrayList;
import java.util.List;

public class FeedFlowEntity implements JsonTag{

    public static final long serialVersionUID = 1L;

    public FeedFlow feedflow;
    public List<FlipText> textad;

    /**
     * Every list here stays null when the response omits its key; no default is set.
     */
    public static class FeedFlow{
        public List<FeedFlowType.FeedFlowAdvertise> ad_list;
        public List<FeedFlowItem> time_7;
        public List<FeedFlowItem> time_12;
        public List<FeedFlowItem> time_18;
        public List<FeedFlowCampaign> activity;
        public List<FeedFlowType.BigPicAdvertise> ad;
    }

    /**
     * The flag helpers read raw ints: is_puthat counts only at exactly 1, digest at any positive
     * value, and category only at 3.
     */
    public static class FeedFlowItem implements IFeedFlowData {
        public int date;
        public String username;
        public int uid;
        public String sub_title;
        public String jump_content;
        public String title;
        public String thumb_pic;
        public int digest;
        public String tid_url;
        public int type;
        public int view_count;
        public int realPosition;//这篇帖子应该在的位置（会散出那些广告）
        public int is_puthat;//是否frontpage，1是，0否
        public String hat_avatar;//遮帽的地址，只有is_puthat=1的时候才会出现
        public String fid_url;
        public int height;
        public int width;
        public String avatar;

        public int category;// 3 为医生
        public int status;//1-实名认证，2-等级认证，3-大V
        public int sort;//排序时用的秒数

        public boolean isPuthat() {
            return is_puthat == 1;
        }
        public boolean isDigest() {
            return digest > 0;
        }

        public boolean isDoctorType() {
            return category == 3;
        }
    }

    public static class FeedFlowCampaign implements IFeedFlowData {
        public String addr;
        public String end_time;
        public int area_id;
        public String title;
        public int number;
        public String link;
        public String start_time;
        public int stock;
        public int follow_count;
        public int tid;
        public String thumb_pic;
    }

    public static class FlipText implements FlipTextView.TextAble,JsonTag {
        public String ad_id;
        public String ad_text;
        public String ad_link;
        public String ad_color;

        @Override
        @Nullable
        public CharSequence getText() {
            // The color and text are joined into a font tag before parsing, so ad_color #ff0000
            // with text Hi gives <font color='#ff0000'>Hi</font>, and a null field is written as
            // the text null.
            return Html.fromHtml("<font color='"+ad_color+"'>"+ad_text+"</font>");
        }
    }

    /**
     * textad为null时返回空列表
     */
    public List<FlipText> optTextAds() {
        if (null == textad) {
            // Returns a new list on each call while textad is null, so items added to it are not
            // kept in textad.
            return new ArrayList<>();
        }
        return textad;
    }
}
