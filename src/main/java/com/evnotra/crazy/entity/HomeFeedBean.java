/*
 * Models one home feed entry, which by its type field is a post (0), an ad (1) or a topic (2),
 * along with author, counts, media and tags. Most members are plain accessors, and the is and has
 * methods turn integer flags into booleans by comparing them with 1, or with 2 for topics. Read
 * state is looked up lazily: isHasReaded queries SPUtil once per instance and caches the answer in
 * the transient readyStatus, which setHasReaded can overwrite. writeToParcel and the Parcel
 * constructor move a fixed subset of fields in one shared order, and CREATOR links that
 * constructor into Android's Parcelable mechanism.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evnotra.crazy.utils.SPUtil;

import java.util.Collections;
import java.util.List;

/**
 * 首页feed/话题/广告实体
 */
public class HomeFeedBean implements JsonTag, Parcelable {

    /**
     * Post id, which isHasReaded turns into a decimal string for the read-state lookup, so 42
     * becomes "42".
     */
    private int tid;
    private int fid;
    private int typeid;
    private int sortid;
    private String author;
    private int author_stage;
    private int authorid;
    /**
     * 帖子类型
     * 1广告/0帖子/2话题
     */
    private int type;
    private String jump_link;
    private String avatar;
    private String subject;
    private String message;
    private int views;
    private int replies;
    private int like;
    /**
     * hasPraised reads this field, not hasLiked, and counts only the value 1 as praised.
     */
    private int my_like;
    private boolean hasLiked;
    //帖子特殊类型
    private int special;
    //帖子是否精华 1是0不是
    private int digest;
    //发表时间
    private int dateline;
    private List<String> img;
    private String stage;


    /**
     * 数据来源，取值见SOURCE_*常量
     */
    private transient int source;
    private TopicBean topic;
    /**
     * Public and left out of the Parcel, so a parceled copy has medals null.
     */
    public List<MedalEntity> medals;
    //是否已经阅读 0：未知，还未查询 1：已读 2：未读
    private transient int readyStatus = 0;
    /**
     * Changed only through setFixedAD. It is transient and left out of the Parcel, so copies reset
     * it to false.
     */
    private transient boolean isFixedAD = false;
    /**
     * 视频相关
     */
    private PostVideoInfo video;
    /**
     * 话题相关
     */
    private List<ThreadTopic> thread_topic;

    /**
     * 视频描述
     */
    private List<ThreadVideo> thread_video;
    private int is_top;
    private int is_app_thread_video;
    private int recommend;
    private int bucket_id;
    private int app;

    /**
     * May stay null after mapping; getImg_info substitutes an empty list.
     */
    private List<ImgInfo> img_info;
    private Department department;

    /**
     * Leaves every field at its Java default, so type is 0 (a post) and read state is unknown.
     */
    public HomeFeedBean() {
    }

    public int getApp() {
        return app;
    }

    public String getAuthor() {
        return author;
    }

    public int getAuthor_stage() {
        return author_stage;
    }

    public int getAuthorid() {
        return authorid;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBucket_id() {
        return bucket_id;
    }

    public int getDateline() {
        return dateline;
    }

    public Department getDepartment() {
        return department;
    }

    public int getFid() {
        return fid;
    }

    public List<String> getImg() {
        return img;
    }

    @NonNull
    public List<ImgInfo> getImg_info() {
        // Collections.emptyList is immutable, so callers can iterate the result, but adding to it
        // throws UnsupportedOperationException when the field was null.
        return img_info == null ? Collections.emptyList() : img_info;
    }

    public int getIs_top() {
        return is_top;
    }

    public String getJump_link() {
        return jump_link;
    }

    public int getLike() {
        return like;
    }

    public String getMessage() {
        return message;
    }

    public int getMy_like() {
        return my_like;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getReplies() {
        return replies;
    }

    public int getSortid() {
        return sortid;
    }

    public int getSource() {
        return source;
    }

    public int getSpecial() {
        return special;
    }

    public String getStage() {
        return stage;
    }

    public String getSubject() {
        return subject;
    }

    public List<ThreadTopic> getThread_topic() {
        return thread_topic;
    }

    @NonNull
    public List<ThreadVideo> getThread_video() {
        // Uses the same empty-list fallback, with the same no-add rule, as getImg_info.
        return thread_video == null ? Collections.emptyList() : thread_video;
    }

    public int getTid() {
        return tid;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public int getTypeid() {
        return typeid;
    }

    public PostVideoInfo getVideo() {
        return video;
    }

    @NonNull
    public String getVideoCover() {
        // Returns an empty string instead of null when video is unset. When video is set, its
        // cover URL is returned as is.
        return video != null ? video.getCover_url() : "";
    }

    public int getViews() {
        return views;
    }

    public boolean hasPraised() {
        return my_like == 1;
    }

    public boolean isAD() {
        return type == 1;
    }

    public boolean isEssence() {
        return digest == 1;
    }

    public boolean isFixedAD() {
        return isFixedAD;
    }

    /**
     * Touches SPUtil only while readyStatus is unknown, and after that, or after any setHasReaded
     * call, answers from the cached value. For example, a fresh bean with tid 7 calls
     * hasReadPost("7"); if that is false, readyStatus becomes 2, and later calls return false with
     * no further lookup.
     */
    public boolean isHasReaded() {
        // 是否已经阅读
        if (readyStatus == READEDSTATUS_UNKNOW) {
            boolean hasReaded = SPUtil.getInstance().hasReadPost(String.valueOf(tid));
            readyStatus = hasReaded ? READEDSTATUS_READED : READEDSTATUS_NO_READED;
        }
        return readyStatus == READEDSTATUS_READED;
    }

    public boolean isTop() {
        return is_top == 1;
    }

    public boolean isTopic() {
        return type == 2;
    }

    public boolean isVLog() {
        // Depends only on is_app_thread_video, not on the video field, so it can disagree with
        // isVideo.
        return is_app_thread_video == 1;
    }

    public boolean isVideo() {
        // Needs both a video object and its hasVideoSeted flag. A bean rebuilt from a Parcel has
        // no video, so for it this returns false.
        return video != null && video.hasVideoSeted();
    }

    public void setApp(int app) {
        this.app = app;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_stage(int author_stage) {
        this.author_stage = author_stage;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBucket_id(int bucket_id) {
        this.bucket_id = bucket_id;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setFixedAD(boolean fixedAD) {
        isFixedAD = fixedAD;
    }

    public void setHasLiked(boolean aBoolean) {
        this.hasLiked = aBoolean;
    }

    public void setHasReaded(boolean hasReaded) {
        // Overrides the cache without writing to SPUtil, so the choice lasts only for this
        // instance.
        this.readyStatus = hasReaded ? READEDSTATUS_READED : READEDSTATUS_NO_READED;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setImg_info(List<ImgInfo> img_info) {
        this.img_info = img_info;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public void setJump_link(String jump_link) {
        this.jump_link = jump_link;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMy_like(int my_like) {
        this.my_like = my_like;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpecial(int special) {
        this.special = special;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThread_topic(List<ThreadTopic> thread_topic) {
        this.thread_topic = thread_topic;
    }

    public void setThread_video(List<ThreadVideo> thread_video) {
        this.thread_video = thread_video;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setVideo(PostVideoInfo video) {
        this.video = video;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @NonNull
    @Override
    public String toString() {
        // Reads readyStatus directly, so logging a bean does not trigger the SPUtil lookup, and an
        // unknown read state prints as 0.
        return "HomeFeedBean{" +
                "tid=" + tid +
                ", fid=" + fid +
                ", typeid=" + typeid +
                ", sortid=" + sortid +
                ", author='" + author + '\'' +
                ", author_stage=" + author_stage +

                ", authorid=" + authorid +
                ", type=" + type +
                ", jump_link='" + jump_link + '\'' +
                ", avatar='" + avatar + '\'' +
                ", subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                ", views=" + views +
                ", replies=" + replies +
                ", like=" + like +
                ", my_like=" + my_like +
                ", hasLiked=" + hasLiked +
                ", special=" + special +
                ", digest=" + digest +
                ", dateline=" + dateline +
                ", img=" + img +
                ", stage='" + stage + '\'' +
                ", topic=" + topic +
                ", video=" + video +
                ", thread_topic=" + thread_topic +
                ", thread_video=" + thread_video +
                ", is_top=" + is_top +
                ", source=" + source +
                ", readyStatus=" + readyStatus +
                ", isFixedAD=" + isFixedAD +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tid);
        dest.writeInt(this.fid);
        dest.writeInt(this.typeid);
        dest.writeInt(this.sortid);
        dest.writeString(this.author);
        dest.writeInt(this.author_stage);
        dest.writeInt(this.authorid);
        dest.writeInt(this.type);
        dest.writeString(this.jump_link);
        dest.writeString(this.avatar);
        dest.writeString(this.subject);
        dest.writeString(this.message);
        dest.writeInt(this.views);
        dest.writeInt(this.replies);
        dest.writeInt(this.like);
        dest.writeInt(this.my_like);
        // The boolean goes out as one byte, 1 or 0, and the constructor turns it back with
        // readByte() != 0.
        dest.writeByte(this.hasLiked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.digest);
        dest.writeInt(this.special);
        dest.writeInt(this.dateline);
        dest.writeStringList(this.img);
        dest.writeString(this.stage);
        // Items go through ThreadVideo's own Parcelable code and come back through
        // ThreadVideo.CREATOR, so the two sides must agree on ThreadVideo's format.
        dest.writeTypedList(this.thread_video);
        dest.writeInt(this.is_top);
        dest.writeInt(this.is_app_thread_video);
        dest.writeInt(recommend);
        dest.writeInt(bucket_id);
        dest.writeInt(app);
    }

    @Override
    public int describeContents() {
        // Writes no file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * 当前数据来源
     */
    public static final int SOURCE_SOURCE_NONE = 0; // 没有设置
    public static final int SOURCE_SOURCE_FEED = 1; // 首页feeds流来源
    public static final int SOURCE_SOURCE_BBS = 2; // 中长篇或模块
    public static final int SOURCE_TOPIC_FEED = 3; // 话题
    public static final int SOURCE_MORE_PUBLISH = 4; // 发现新内容第一条
    public static final int SOURCE_MORE_LIKE = 5; // 猜你喜欢第一条
    public static final int SOURCE_MORE_SPACE = 6; // 他人主页
    public static final int SOURCE_SAME_CITY = 7; // 同城帖圈
    public static final int SOURCE_SAME_TRANS = 8; // 同症帖圈
    public static final int SOURCE_HOSPITAL_COMMUNICATION = 9; // 医院帖圈
    public static final int SOURCE_SAME_ILL = 10; // 同病帖圈

    /**
     * Zero matches the default int value, so every new instance, including one from the Parcel
     * constructor, starts in the unknown state.
     */
    private static final int READEDSTATUS_UNKNOW = 0;
    /**
     * 已读帖子
     */
    private static final int READEDSTATUS_READED = 1;
    /**
     * 未读帖子
     */
    private static final int READEDSTATUS_NO_READED = 2;

    /**
     * Reads in exactly the writeToParcel order. Fields that are not in the Parcel keep their
     * defaults, such as source 0 and video null.
     */
    public HomeFeedBean(Parcel in) {
        this.tid = in.readInt();
        this.fid = in.readInt();
        this.typeid = in.readInt();
        this.sortid = in.readInt();
        this.author = in.readString();
        this.author_stage = in.readInt();
        this.authorid = in.readInt();
        this.type = in.readInt();
        this.jump_link = in.readString();
        this.avatar = in.readString();
        this.subject = in.readString();
        this.message = in.readString();
        this.views = in.readInt();
        this.replies = in.readInt();
        this.like = in.readInt();
        this.my_like = in.readInt();
        this.hasLiked = in.readByte() != 0;
        this.digest = in.readInt();
        this.special = in.readInt();
        this.dateline = in.readInt();
        this.img = in.createStringArrayList();
        this.stage = in.readString();
        this.thread_video = in.createTypedArrayList(ThreadVideo.CREATOR);
        this.is_top = in.readInt();
        this.is_app_thread_video = in.readInt();
        this.recommend = in.readInt();
        this.bucket_id = in.readInt();
        this.app = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances: createFromParcel calls the Parcel
     * constructor, and newArray makes typed arrays of the requested size.
     */
    public static final Parcelable.Creator<HomeFeedBean> CREATOR = new Parcelable.Creator<HomeFeedBean>() {
        @Override
        public HomeFeedBean createFromParcel(Parcel source) {
            return new HomeFeedBean(source);
        }

        @Override
        public HomeFeedBean[] newArray(int size) {
            return new HomeFeedBean[size];
        }
    };
}
