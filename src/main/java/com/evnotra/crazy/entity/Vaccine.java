package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One dose of the baby vaccine schedule, as read from the schedule data: its name, the age it is
 * due at (monthDesc, shown once per age group), the dose number
 * (0 when the vaccine has a single dose), a short introduction, whether it is a free (planned)
 * vaccine, and the detail sections shown on the vaccine's page.
 */
public class Vaccine {
    private String name;
    private String monthDesc;
    private int orderId;
    private String introduction;
    private boolean useful;
    private List<VaccineContent> desclist;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public void setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isUseful() {
        return useful;
    }

    public void setUseful(boolean useful) {
        this.useful = useful;
    }

    public List<VaccineContent> getDesclist() {
        return desclist;
    }

    public void setDesclist(List<VaccineContent> desclist) {
        this.desclist = desclist;
    }

    /**
     * A titled section of a vaccine's detail page; handed to the detail screen in the intent.
     */
    public static class VaccineContent implements Parcelable {
        private String title;
        private String content;

        public VaccineContent() {
        }

        protected VaccineContent(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }

        public static final Creator<VaccineContent> CREATOR = new Creator<VaccineContent>() {
            @Override
            public VaccineContent createFromParcel(Parcel in) {
                return new VaccineContent(in);
            }

            @Override
            public VaccineContent[] newArray(int size) {
                return new VaccineContent[size];
            }
        };
    }
}
