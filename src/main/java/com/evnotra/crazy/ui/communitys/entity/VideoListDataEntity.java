package com.evnotra.crazy.ui.communitys.entity;

import java.util.List;

/**
 * One page of the community video list as the server sends it. Each video carries its author,
 * counts and size; relation is the viewer's follow state of the author (0 none, 2 following) and
 * currentPosition the playback position kept locally so a rebound row resumes where it stopped.
 */
public class VideoListDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int tid;
        private int fid;
        private int uid;
        private String username;
        private String avatar;
        private String title;
        private String cover_pic;
        private String length;
        private int width;
        private int height;
        private long views;
        private int posts;
        private int relation;
        private transient long currentPosition;

        public int getId() {
            return id;
        }

        public int getTid() {
            return tid;
        }

        public int getFid() {
            return fid;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverPic() {
            return cover_pic;
        }

        /** Duration in seconds, as a decimal string. */
        public String getLength() {
            return length;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public long getViews() {
            return views;
        }

        public int getPosts() {
            return posts;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public long getCurrentPosition() {
            return currentPosition;
        }

        public void setCurrentPosition(long currentPosition) {
            this.currentPosition = currentPosition;
        }

        /** The video file's address. */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
