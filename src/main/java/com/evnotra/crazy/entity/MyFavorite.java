/*
 * Describes one saved favorite as plain public fields for JSON mapping, with an optional nested
 * video entry. getAvailableTitle picks the title to show: the video's title when a video is
 * attached, otherwise the favorite's own title, and it never returns null. toString lists most
 * fields for logging but leaves out state and timestamp.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 我的帖子收藏
 */
public class MyFavorite implements JsonTag {
    private static final long serialVersionUID = 1L;

    public int favid;
    public int uid;
    public int id;
    public String idtype;
    public int spaceuid;
    public String title;
    public String description;
    public String dateline;
    public String author;
    public boolean state;
    public VideoInfoEntity video;
    public long timestamp;

    public
    @NonNull
    String getAvailableTitle() {
        // A present video wins even if its title is null. In that case the result becomes ""
        // rather than falling back to this.title.
        String availableTitle = this.video != null ? this.video.title : this.title;
        return availableTitle != null ? availableTitle : "";
    }

    @Override
    public
    @NonNull
    String toString() {
        return "MyFavorite{" +
                "favid=" + favid +
                ", uid=" + uid +
                ", id=" + id +
                ", idtype='" + idtype + '\'' +
                ", spaceuid=" + spaceuid +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", dateline='" + dateline + '\'' +
                ", author='" + author + '\'' +
                ", video=" + video +
                '}';
    }

    /**
     * Nested video details. Its title takes precedence over the outer title in getAvailableTitle.
     */
    public static class VideoInfoEntity implements JsonTag {
        public int id;
        public int tid;
        /**
         * Gson maps the JSON key cover_pic to coverPic through SerializedName. The other fields
         * rely on their names matching the keys.
         */
        @SerializedName("cover_pic")
        public String coverPic;
        public String url;
        public String title;
        public String length;

        @Override
        public
        @NonNull
        String toString() {
            return "VideoInfoEntity{" +
                    "id=" + id +
                    ", tid=" + tid +
                    ", coverPic='" + coverPic + '\'' +
                    ", url='" + url + '\'' +
                    ", title='" + title + '\'' +
                    ", length='" + length + '\'' +
                    '}';
        }
    }
}
