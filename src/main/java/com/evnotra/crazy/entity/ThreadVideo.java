/*
 * Carries a video URL with its cover image URL and cover size, and can be passed through an
 * Android Parcel.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreadVideo implements JsonTag,Parcelable {

    public String cover;
    public String url;
    public int cover_width;
    public int cover_height;

    public ThreadVideo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes cover, url, cover_width, cover_height in that order; the Parcel constructor reads
        // them back in the same order, so adding or moving a field means changing both places.
        dest.writeString(cover);
        dest.writeString(url);
        dest.writeInt(cover_width);
        dest.writeInt(cover_height);
    }

    public ThreadVideo(Parcel in) {
        cover =in.readString();
        url =in.readString();
        cover_width =in.readInt();
        cover_height=in.readInt();
    }
    public static final Creator<ThreadVideo> CREATOR = new Creator<ThreadVideo>() {
        @Override
        public ThreadVideo createFromParcel(Parcel in) {
            return new ThreadVideo(in);
        }

        @Override
        public ThreadVideo[] newArray(int size) {
            return new ThreadVideo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
