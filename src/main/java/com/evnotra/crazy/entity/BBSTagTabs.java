/*
 * Holds forum tag tabs for three stages, each a list of TagBean, plus a map of followed circles
 * keyed by integer. getBBSTagTabByState picks the list for a ProStage and returns a fresh copy.
 * update writes the user's city into the TYPE_SAME_CITY tab of every stage list in place, adding
 * that tab when it is missing. TagBean and TabCircle are Parcelable, so each writes and reads its
 * fields in one fixed order, and TagBean sorts by type.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Тип   описание
 * 85  同城
 * 34  同期望入住小区
 * 51  同排卵日小区
 * 68  同生日小区
 */
public class BBSTagTabs implements JsonTag {

    /**
     * Tab lists per stage; getBBSTagTabByState reads huaiyun for HuaiYun, yunyu for RECOVERY and
     * beiyun for every other stage.
     */
    public List<TagBean> beiyun, huaiyun, yunyu;
    public long update_time;
    /**
     * May stay null; read it through getFollow_tag_list, which never returns null.
     */
    private Map<Integer, List<TabCircle>> follow_tag_list;

    public static class TagBean implements Parcelable, Comparable<TagBean> {
        public static final int TYPE_SAME_CITY = 85;//同城对应type==85
        public static final int TYPE_SAME_EXPECT_DATE = 34;//同期望入住小区对应type==34
        public static final int TYPE_SAME_OVULATION_DATE = 51;//同排卵日小区对应type==51
        public static final int TYPE_SAME_SAME_BIRTHDAY = 68;//同生日小区对应type==68

        public int tag_id;

        public String tag_name;
        public int order;
        public int type;
        public int is_show;//0/1

        public TagBean(String tag_name, int type, int is_show) {
            this.tag_name = tag_name;
            this.type = type;
            this.is_show = is_show;
            // tag_id mirrors type, so a TYPE_SAME_CITY tab built here gets tag_id 85.
            this.tag_id = type;
        }

        /**
         * Leaves type and is_show at 0, so such a tag reports isShow false and sorts as type 0.
         */
        public TagBean(int tag_id, String tag_name, int order) {
            this.tag_id = tag_id;
            this.tag_name = tag_name;
            this.order = order;
        }

        public TagBean(Parcel source) {
            // Reads in the exact order writeToParcel writes: tag_id, tag_name, order, type,
            // is_show; changing one side alone shifts every later field.
            tag_id = source.readInt();
            tag_name = source.readString();
            order = source.readInt();
            type = source.readInt();
            is_show = source.readInt();
        }


        public boolean isShow() {
            // Only 1 counts as shown; any other value, not just 0, reads as hidden.
            return this.is_show == 1;
        }

        public void setShowStatus(boolean mIsShow) {
            this.is_show = mIsShow ? 1 : 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tag_id);
            dest.writeString(tag_name);
            dest.writeInt(order);
            dest.writeInt(type);
            dest.writeInt(is_show);
        }

        public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
            @Override
            public TagBean createFromParcel(Parcel source) {
                return new TagBean(source);
            }

            @Override
            public TagBean[] newArray(int size) {
                return new TagBean[size];
            }
        };

        @Override
        public int compareTo(@NonNull BBSTagTabs.TagBean o) {
            // Ascending by type: comparing type 34 with 85 gives -51, so 34 sorts first.
            return type - o.type;
        }


    }

    public static class TabCircle implements Parcelable {
        public int tag_id;
        public String follow_cover;
        public String font_color;
        public String tag_name;

        public TabCircle() {
        }

        public TabCircle(Parcel source) {
            // Must match writeToParcel's order: tag_id, then follow_cover, font_color, tag_name.
            tag_id = source.readInt();
            follow_cover = source.readString();
            font_color = source.readString();
            tag_name = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tag_id);
            dest.writeString(follow_cover);
            dest.writeString(font_color);
            dest.writeString(tag_name);
        }

        public static final Creator<TabCircle> CREATOR = new Creator<TabCircle>() {
            @Override
            public TabCircle createFromParcel(Parcel source) {
                return new TabCircle(source);
            }

            @Override
            public TabCircle[] newArray(int size) {
                return new TabCircle[size];
            }
        };
    }

    /**
     * Renames only the first TYPE_SAME_CITY tab found, stopping at the break; if none exists,
     * appends a shown tab whose tag_id and type are both 85. A null list is skipped, and city is
     * stored as given, even when null.
     */
    private void updateSameCityData(List<TagBean> list, String city) {
        if (list != null) {
            boolean exist = false;
            for (TagBean bean : list) {
                if (TagBean.TYPE_SAME_CITY == bean.type) {
                    bean.tag_name = city;
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                list.add(new TagBean(city, TagBean.TYPE_SAME_CITY, 1));
            }
        }
    }

    @NonNull
    public List<TagBean> getBBSTagTabByState(ProStage stage) {
        // A new list, so callers can add, remove or reorder without touching the stored lists,
        // though the TagBean objects inside are shared.
        List<TagBean> showList = new ArrayList<>();
        switch (stage) {
            case HuaiYun:
                showList.addAll(huaiyun);
                break;
            case RECOVERY:
                showList.addAll(yunyu);
                break;
            default:
                showList.addAll(beiyun);
        }
        return showList;
    }

    public @NonNull Map<Integer, List<TabCircle>> getFollow_tag_list() {
        // Collections.emptyMap is immutable, so writing into the result when no map was set throws
        // UnsupportedOperationException.
        return follow_tag_list == null ? Collections.<Integer, List<TabCircle>>emptyMap() : follow_tag_list;
    }

    /**
     * Changes the three stage lists in place and returns this for chaining.
     */
    public BBSTagTabs update(@NonNull PersonalInformation personInfor) {
        String city = personInfor.city;
        if (beiyun != null) {
            updateSameCityData(beiyun, city);
        }
        if (huaiyun != null) {
            updateSameCityData(huaiyun, city);
        }
        if (yunyu != null) {
            updateSameCityData(yunyu, city);
        }
        return this;
    }
}
