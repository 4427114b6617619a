/*
 * Holds a chat user's id, display name and avatar URL as a mutable value that Android can pass in
 * a Parcel. equals and hashCode both use all three fields. writeToParcel and CREATOR must agree on
 * the field order: id, avatar, then name.
 */
package cn.leancloud.chatkit;

import android.os.Parcel;
import android.os.Parcelable;

public final class LCChatKitUser implements Parcelable {
    public static final Creator<LCChatKitUser> CREATOR = new Creator<LCChatKitUser>() {
        @Override
        public LCChatKitUser createFromParcel(Parcel in) {
            // Reads the strings in writeToParcel's order, then reorders them for the constructor,
            // which takes id, name, avatar.
            String id = in.readString();
            String url = in.readString();
            String nick = in.readString();
            return new LCChatKitUser(id, nick, url);
        }

        @Override
        public LCChatKitUser[] newArray(int size) {
            // A negative size yields an empty array rather than throwing.
            return new LCChatKitUser[Math.max(size, 0)];
        }
    };
    private String avatarUrl;
    private String name;
    private String userId;

    public LCChatKitUser() {

    }

    public LCChatKitUser(String userId, String name, String imgUrl) {
        this.userId = userId;
        this.avatarUrl = imgUrl;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof LCChatKitUser)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        LCChatKitUser inObj = (LCChatKitUser) obj;
        if (null != userId && !userId.equals(inObj.getUserId())) {
            return false;
        }
        if (null == userId && null != inObj.getUserId()) {
            return false;
        }
        if (null != avatarUrl && !avatarUrl.equals(inObj.getAvatarUrl())) {
            return false;
        }
        if (null == avatarUrl && null != inObj.getAvatarUrl()) {
            return false;
        }
        // Uses the raw field, not getName(), so a null name and an empty name differ here even
        // though both read back as an empty string.
        if (null != name && !name.equals(inObj.name)) {
            return false;
        }
        if (null == name && null != inObj.name) {
            return false;
        }
        return true;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        // Never returns null: a missing name reads as an empty string.
        return null == name ? "" : name;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Gives h(id)*73*73 + h(avatar)*73 + h(name), where a null field counts as 0 and int
        // overflow wraps; if all three fields are null the result is 0.
        int value = 0;
        value += null == userId ? 0 : 1 * userId.hashCode();
        value *= 73;
        value += null == avatarUrl ? 0 : 1 * avatarUrl.hashCode();
        value *= 73;
        value += null == name ? 0 : 1 * name.hashCode();
        return value;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.name);
    }
}
