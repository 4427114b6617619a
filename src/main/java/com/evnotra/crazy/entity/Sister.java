package com.evnotra.crazy.entity;

import java.util.List;

/**
 * One page of the sisters feed: the posts of followed users and recommended posts (feedflow), and
 * on the first page the follow count with a few recommended users (master_list).
 */
public class Sister implements JsonTag {

    private List<FeedflowEntity> feedflow;
    private MasterListEntity master_list;

    public List<FeedflowEntity> getFeedflow() {
        return feedflow;
    }

    public void setFeedflow(List<FeedflowEntity> feedflow) {
        this.feedflow = feedflow;
    }

    public MasterListEntity getMaster_list() {
        return master_list;
    }

    public void setMaster_list(MasterListEntity master_list) {
        this.master_list = master_list;
    }

    /** A feed entry; type 1 is a post of a followed user, type 2 a recommended post. */
    public static class FeedflowEntity implements JsonTag {
        private int type;
        private int tid;
        private long uid;
        private String username;
        private String avatar;
        private String title;
        private String sub_title;
        private String tags;
        private String thumb_pic;
        private String fname;
        private int view_count;
        private int digest;
        private int is_follow;
        public List<MyPost.Tag> tag_list;
        /** The gradient drawable chosen for an entry without a picture; not from the server. */
        private transient int randomImg;

        public int getType() {
            return type;
        }

        public int getTid() {
            return tid;
        }

        public long getUid() {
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

        public String getSub_title() {
            return sub_title;
        }

        public String getTags() {
            return tags;
        }

        public String getThumb_pic() {
            return thumb_pic;
        }

        public String getFname() {
            return fname;
        }

        public int getView_count() {
            return view_count;
        }

        public int getDigest() {
            return digest;
        }

        public boolean isFollow() {
            return is_follow == 1;
        }

        public void setFollow(boolean follow) {
            this.is_follow = follow ? 1 : 0;
        }

        public int getRandomImg() {
            return randomImg;
        }

        public void setRandomImg(int randomImg) {
            this.randomImg = randomImg;
        }
    }

    public static class MasterListEntity implements JsonTag {
        private int follow_count;
        private List<UserListEntity> user_list;

        public int getFollow_count() {
            return follow_count;
        }

        public List<UserListEntity> getUser_list() {
            return user_list;
        }

        /** A recommended user. */
        public static class UserListEntity implements JsonTag {
            private long uid;
            private String username;
            private String avatar;
            private String desc;
            private String tags;

            public long getUid() {
                return uid;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getDesc() {
                return desc;
            }

            public String getTags() {
                return tags;
            }
        }
    }
}
