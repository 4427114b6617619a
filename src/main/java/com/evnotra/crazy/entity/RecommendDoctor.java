package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A doctor (circle) recommended to follow: cid is the circle's id. Parcelable so that the dialog
 * that offers them can keep the list in its arguments.
 */
public class RecommendDoctor implements JsonTag, Parcelable {

    public int cid;
    public String name;
    public String intro;
    public String pic;

    public RecommendDoctor() {
    }

    protected RecommendDoctor(Parcel in) {
        cid = in.readInt();
        name = in.readString();
        intro = in.readString();
        pic = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cid);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendDoctor> CREATOR = new Creator<RecommendDoctor>() {
        @Override
        public RecommendDoctor createFromParcel(Parcel in) {
            return new RecommendDoctor(in);
        }

        @Override
        public RecommendDoctor[] newArray(int size) {
            return new RecommendDoctor[size];
        }
    };
}
