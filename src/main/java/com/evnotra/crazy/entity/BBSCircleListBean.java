/*
 * Holds a list of circle entries, and an entry can also stand for a synthetic tab. Static
 * factories build entries with negative tag_ids for the followed group, the more entry and four
 * "same" tabs, and the is-checks recognise these entries by id. Entries can nest children and
 * store follow and pin state as 0/1 ints. They implement Parcelable, so writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BBSCircleListBean implements JsonTag {
    private List<BBSCircleBean> list;

    @NonNull
    public List<BBSCircleBean> getList() {
        return null != list ? list : Collections.<BBSCircleBean>emptyList();
    }

    public static class BBSCircleBean implements JsonTag, Parcelable {

        public static final int TAG_ID_SAME_CITY = -55;
        public static final int TAG_ID_SAME_EXPECT_DATE = -22;
        public static final int TAG_ID_SAME_OVULATION_DATE = -33;
        public static final int TAG_ID_SAME_SAME_BIRTHDAY = -44;
        private static final int TAG_ID_FOLLOWED = -4;
        private static final int TAG_ID_MORE = -5;
        /**
         * This is an instance array, rebuilt for every entry; isHot checks tag_id against it.
         */
        private final Integer[] HOT_CIRCLES = new Integer[]{15, 23, 36, 37, 41, 42, 43};

        public int tag_id;
        public String tag_name;
        public String icon;
        public int thread_count;
        private int is_follow;
        public String follow_cover;

        /**
         * eg:#FFFFFF
         */
        public String font_color;

        public long follow_time;

        public int is_top;

        private List<BBSCircleBean> child;

        /**
         * This flag is not written to the parcel, so isShow is false again after a parcel round
         * trip.
         */
        private boolean isShow;

        /**
         * Groups the given children under the followed-circle id so that isFollowedCircle matches
         * the entry; the list is stored as given, not copied.
         */
        public static BBSCircleBean getFollowedCircle(@NonNull List<BBSCircleBean> child) {
            BBSCircleBean clb = new BBSCircleBean();
            clb.tag_id = TAG_ID_FOLLOWED;
            clb.tag_name = "关注的圈子";
            clb.child = child;
            return clb;
        }

        public static BBSCircleBean getMore() {
            BBSCircleBean clb = new BBSCircleBean();
            clb.tag_id = TAG_ID_MORE;
            clb.tag_name = "更多";
            return clb;
        }

        public static BBSCircleBean getSameAgeDate() {
            BBSCircleBean clb = new BBSCircleBean();
            clb.tag_id = TAG_ID_SAME_SAME_BIRTHDAY;
            clb.tag_name = "同龄圈";
            return clb;
        }

        /**
         * The city string becomes the tab name, but the id stays the shared same-city id, so every
         * city tab has the same tag_id.
         */
        public static BBSCircleBean getSameCityDate(@NonNull String city) {
            BBSCircleBean clb = new BBSCircleBean();
            clb.tag_id = TAG_ID_SAME_CITY;
            clb.tag_name = city;
            return clb;
        }

        public static BBSCircleBean getSameExpectDate() {
            BBSCircleBean clb = new BBSCircleBean();
            clb.tag_id = TAG_ID_SAME_EXPECT_DATE;
            clb.tag_name = "同预产期";
            return clb;
        }

        public static BBSCircleBean getSameOvulationDate() {
            BBSCircleBean clb = new BBSCircleBean();
            clb.tag_id = TAG_ID_SAME_OVULATION_DATE;
            clb.tag_name = "同排卵日";
            return clb;
        }

        @NonNull
        public List<BBSCircleBean> getChild() {
            // A missing child list gives a new empty ArrayList on each call, so items added to it
            // are not kept on this entry.
            return null != child ? child : new ArrayList<BBSCircleBean>();
        }

        public boolean hasFollowed() {
            return is_follow == 1;
        }

        public boolean isFollowedCircle() {
            return TAG_ID_FOLLOWED == tag_id;
        }

        public boolean isHot() {
            // Boxes tag_id to an Integer and compares it by equals against HOT_CIRCLES; for
            // example, tag_id 23 is hot and 24 is not.
            return Arrays.asList(HOT_CIRCLES).contains(tag_id);
        }

        public boolean isMore() {
            return TAG_ID_MORE == tag_id;
        }

        public boolean isShow() {
            return isShow;
        }

        public boolean isTop() {
            // A circle counts as pinned only while it is also followed: is_follow 1 with is_top 1
            // gives true, while is_follow 0 with is_top 1 gives false.
            return is_follow == 1 && is_top == 1;
        }

        public void setHasFollowed(boolean isFollow) {
            // Stores the flag as 1 or 0 so that hasFollowed, which checks for 1, reads it back.
            is_follow = isFollow ? 1 : 0;
        }

        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        public void setTop(boolean isTop) {
            this.is_top = isTop ? 1 : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor exactly; child is written
            // with writeList.
            dest.writeInt(this.tag_id);
            dest.writeString(this.tag_name);
            dest.writeString(this.icon);
            dest.writeInt(this.thread_count);
            dest.writeInt(this.is_follow);
            dest.writeString(this.follow_cover);
            dest.writeString(this.font_color);
            dest.writeLong(this.follow_time);
            dest.writeInt(this.is_top);
            dest.writeList(this.child);
        }

        /**
         * Parcelable needs this creator so Android can rebuild single entries and arrays of
         * entries from a Parcel.
         */
        public static final Creator<BBSCircleBean> CREATOR = new Creator<BBSCircleBean>() {
            @Override
            public BBSCircleBean createFromParcel(Parcel source) {
                return new BBSCircleBean(source);
            }

            @Override
            public BBSCircleBean[] newArray(int size) {
                return new BBSCircleBean[size];
            }
        };

        /**
         * @return 是否为 同城，同预产期，同排卵日，同龄圈中的一个
         */
        public boolean isVirtualTab() {
            return isVirtualTab(tag_id);
        }

        public BBSCircleBean() {
        }

        public static boolean isVirtualTab(int tagId) {
            // The static form lets callers test a raw id. The four same-tab ids count as virtual
            // tabs; the followed and more ids do not.
            return TAG_ID_SAME_CITY == tagId || TAG_ID_SAME_EXPECT_DATE == tagId || TAG_ID_SAME_OVULATION_DATE == tagId || TAG_ID_SAME_SAME_BIRTHDAY == tagId;
        }

        public BBSCircleBean(Parcel in) {
            this.tag_id = in.readInt();
            this.tag_name = in.readString();
            this.icon = in.readString();
            this.thread_count = in.readInt();
            this.is_follow = in.readInt();
            this.follow_cover = in.readString();
            this.font_color = in.readString();
            this.follow_time = in.readLong();
            this.is_top = in.readInt();
            // A fresh list is created before readList fills it, so child is non-null after
            // unparcelling.
            this.child = new ArrayList<BBSCircleBean>();
            in.readList(this.child, BBSCircleBean.class.getClassLoader());
        }
    }
}
