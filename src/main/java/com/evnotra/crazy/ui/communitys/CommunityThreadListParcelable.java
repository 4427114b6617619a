package com.evnotra.crazy.ui.communitys;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One thread of a forum's post list, as the server sends it (parsed with Gson) and as it is handed
 * between screens. Sorting puts pinned threads (larger displayorder) first; the sort is stable, so
 * threads of equal order keep the server's order.
 */
public class CommunityThreadListParcelable implements Parcelable, Comparable<CommunityThreadListParcelable> {
    public int tid;
    public int fid;
    public String subject;
    public String author;
    public String avatar;
    public int views;
    public int replies;
    public int digest;
    public int special;
    public int attachment;
    public int displayorder;
    public int status;
    public long timestamp;
    public int is_zhibo;
    public String circle_name;
    public int area_id;

    public CommunityThreadListParcelable() {
    }

    protected CommunityThreadListParcelable(Parcel in) {
        tid = in.readInt();
        fid = in.readInt();
        subject = in.readString();
        author = in.readString();
        avatar = in.readString();
        views = in.readInt();
        replies = in.readInt();
        digest = in.readInt();
        special = in.readInt();
        attachment = in.readInt();
        displayorder = in.readInt();
        status = in.readInt();
        timestamp = in.readLong();
        is_zhibo = in.readInt();
        circle_name = in.readString();
        area_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tid);
        dest.writeInt(fid);
        dest.writeString(subject);
        dest.writeString(author);
        dest.writeString(avatar);
        dest.writeInt(views);
        dest.writeInt(replies);
        dest.writeInt(digest);
        dest.writeInt(special);
        dest.writeInt(attachment);
        dest.writeInt(displayorder);
        dest.writeInt(status);
        dest.writeLong(timestamp);
        dest.writeInt(is_zhibo);
        dest.writeString(circle_name);
        dest.writeInt(area_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommunityThreadListParcelable> CREATOR = new Creator<CommunityThreadListParcelable>() {
        @Override
        public CommunityThreadListParcelable createFromParcel(Parcel in) {
            return new CommunityThreadListParcelable(in);
        }

        @Override
        public CommunityThreadListParcelable[] newArray(int size) {
            return new CommunityThreadListParcelable[size];
        }
    };

    @Override
    public int compareTo(CommunityThreadListParcelable other) {
        return Integer.compare(other.displayorder, displayorder);
    }

    public int getTid() {
        return tid;
    }

    public int getFid() {
        return fid;
    }

    public String getSubject() {
        return subject;
    }

    public String getAuthor() {
        return author;
    }

    public int getViews() {
        return views;
    }

    public int getReplies() {
        return replies;
    }

    public int getDigest() {
        return digest;
    }

    public int getSpecial() {
        return special;
    }

    public int getAttachment() {
        return attachment;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public int getStatus() {
        return status;
    }
}
