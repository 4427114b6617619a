/*
 * Holds the parsed response for one community thread: thread-level settings and counters, the list
 * of floors in `data`, an optional `best` floor, a `recommend` list, and small nested records for
 * activity, forum, quality column, sort options, AI references and keywords. Fields are filled by
 * Gson from keys that match their names or their @SerializedName values, so renaming a field
 * changes the JSON key it reads. Author details for a floor are looked up in a caller-supplied map
 * keyed by author id, with a per-floor default record as fallback. The boolean helpers turn
 * numeric flags into checks, mostly by comparing with 1 or by testing bits of `status`.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.utils.Tools;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.Getter;

/**
 * Root object of the thread detail response. The thread-level `status` and `special` fields drive
 * `hasHiddened`, `isEvent` and `isTopImageVisible`, while per-floor questions such as video or VIP
 * are answered from the first entry of `data`.
 */
public class PostDetail implements JsonTag {

    /**
     * Header kinds for a floor; they are meant to be compared against `DataEntity.headType`, which
     * starts at 0, the same value as HEAD_TYPE_NONE, so a floor shows no header until
     * `setHeadType` is called.
     */
    public static final int HEAD_TYPE_NONE = 0;//不显示header
    public static final int HEAD_TYPE_DEFAULT = 1;//默认
    public static final int HEAD_TYPE_NEWEST = 2;//最新评论
    public static final int HEAD_TYPE_MOST_LIKE = 3;//最多点赞
    public static final int HEAD_TYPE_RECOMMEND = 4;//推荐
    public static final int HEAD_TYPE_BEST = 5;//最佳答案
    /**
     * Has the same value, 2, as HEAD_TYPE_NEWEST, so any comparison with either constant matches
     * both; a switch on headType cannot list both as separate cases.
     */
    public static final int HEAD_TYPE_NEWEST_REPLY = 2;//最新回复
    /**
     * Used as a bit mask rather than a plain value: `isTopImageVisible` checks `(status & 4) ==
     * 4`, so it holds whenever that bit is set, whatever other bits `status` carries.
     */
    public static final int STATUS_ROB_FLOOR = 4;//抢楼贴

    /**
     * Values of the thread `special` field; `isEvent` compares against HUODONG (4), and
     * `isTopImageVisible` compares against XUANSHANG (3) and HUODONG (4).
     */
    public static final int COMMUNITY_SPECIAL_TOUPIAO = 1;//投票帖
    public static final int COMMUNITY_SPECIAL_SHANGPIN = 2;//商品帖
    public static final int COMMUNITY_SPECIAL_XUANSHANG = 3;//悬赏帖
    public static final int COMMUNITY_SPECIAL_HUODONG = 4;//活动帖
    public static final int COMMUNITY_SPECIAL_BIANLUN = 5;//辩论帖

    /**
     * Details of an event thread (the `activity` field); apart from `isActivityExpired` it only
     * stores what Gson reads.
     */
    public static class ActivityEntity implements JsonTag {
        private int aid;
        private int applynumber;
        private String attachurl;
        private String classname;
        private int cost;
        private int credit;
        /**
         * A value of 0 makes `isActivityExpired` report not expired, whatever the date.
         */
        private int expiration;
        private int gender;
        private int number;
        private String place;
        private int starttimefrom;
        private int starttimeto;
        private int tid;
        private int uid;

        public int getAid() {
            return aid;
        }

        public int getApplynumber() {
            return applynumber;
        }

        public String getAttachurl() {
            return attachurl;
        }

        public String getClassname() {
            return classname;
        }

        public int getCost() {
            return cost;
        }

        public int getCredit() {
            return credit;
        }

        public int getExpiration() {
            return expiration;
        }

        public int getGender() {
            return gender;
        }

        public int getNumber() {
            return number;
        }

        public String getPlace() {
            return place;
        }

        public int getStarttimefrom() {
            return starttimefrom;
        }

        public int getStarttimeto() {
            return starttimeto;
        }

        public int getTid() {
            return tid;
        }

        public int getUid() {
            return uid;
        }

        /**
         * Compares whole days, not times. The expiration value is turned into a date by
         * DateUtils.fromSecondsLocal and measured against DateUtils.today(). With date4j,
         * `numDaysFrom(current)` is positive only when today is a later day than the expiry date.
         */
        public boolean isActivityExpired() {
            // Zero is treated as no expiry at all, so the date conversion below never runs for it.
            if (expiration == 0) return false;
            DateTime current = DateUtils.today();
            DateTime expire = DateUtils.fromSecondsLocal(expiration);
            // Worked case: expiry on day D and today is also D gives 0 days, so the event is not
            // expired; on day D+1 the count is 1 and it is. An expiry date in the future gives a
            // negative count and false.
            return expire.numDaysFrom(current) > 0;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public void setApplynumber(int applynumber) {
            this.applynumber = applynumber;
        }

        public void setAttachurl(String attachurl) {
            this.attachurl = attachurl;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public void setExpiration(int expiration) {
            this.expiration = expiration;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setStarttimefrom(int starttimefrom) {
            this.starttimefrom = starttimefrom;
        }

        public void setStarttimeto(int starttimeto) {
            this.starttimeto = starttimeto;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * One floor of the thread: the opening post or a reply. The same type is reused for nested
     * replies (`childlist`), for the `best` answer and for `recommend` entries, so changes to it
     * affect all four uses.
     */
    public static class DataEntity implements JsonTag {
        public static final int POST_TYPE_NORMAL = 1;
        public static final int POST_TYPE_AD = 2;
        public static final int POST_TYPE_SDK_AD = 3;

        private int attachment;
        private String author;
        private int authorid;
        private int is_follow;
        private String avatar;
        private int black;
        private int child_posts;
        /**
         * Nested replies of the same type, which can nest again; Gson leaves this null when the
         * key is absent, so callers need a null check before iterating.
         */
        private List<PostDetail.DataEntity> childlist;
        private String content;
        private String dateline;
        private int fid;
        private String field;
        private int first;
        private int floor;
        private int image_height;
        private String image_url;
        private int image_width;
        private int is_admin;
        private int is_block;
        private int is_puthat;
        private int isad;// 广告
        private String mainText;
        private String link;
        /**
         * The body is kept as a raw JsonElement rather than a fixed type. It is parsed only on
         * demand, as `isVideoPost` does through `PostDetailUtilKt.parseMessageList`.
         */
        private JsonElement message;
        private int my_useful;
        private int parent_pid;
        private int pid;
        private int questionId;
        private int rewardfloor;
        private String sign;
        private int special;
        private int status;
        private String subject;
        private int timestamp;
        private String title;
        private String toreply_author;
        private int toreply_authorid;
        private int uid;
        private int useful;
        private UsergroupEntity usergroup;
        private List<MedalEntity> medal;
        private String hat_avatar;
        /**
         * Public and without an accessor, so Gson and callers read and write it directly.
         */
        public PostMeme.ListBean meme_info;

        // VIP
        public int is_right;
        private Department department;

        private int wechat_reply_notice;
        private int post_type;
        @Nullable
        private AiReferencesEntity ai_references;

        /**
         * Read from the JSON key "partner_key" rather than the field name.
         */
        @SerializedName("partner_key")
        private String partnerKey;
        public String getPartnerKey() {
            return partnerKey;
        }

        public void setPartnerKey(String partnerKey) {
            this.partnerKey = partnerKey;
        }

        private String whenfield3;
        public String getWhenfield3() {
            return whenfield3;
        }

        public AiReferencesEntity getAi_references() {
            return ai_references;
        }

        public int getAttachment() {
            return attachment;
        }

        public String getAuthor() {
            return author;
        }

        public int getAuthorid() {
            return authorid;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getChild_posts() {
            return child_posts;
        }

        public List<PostDetail.DataEntity> getChildlist() {
            return childlist;
        }

        public String getContent() {
            return content;
        }

        public String getDateline() {
            return dateline;
        }

        public Department getDepartment() {
            return department;
        }

        public int getFid() {
            return fid;
        }

        public String getField() {
            return field;
        }

        public int getFirst() {
            return first;
        }

        public int getFloor() {
            return floor;
        }

        /**
         * Lombok generates `getFootType()` and `getHeadType()` for these two fields, while the
         * setters below are written out by hand.
         */
        @Getter
        private int footType = 0;
        /**
         * Starts at 0, which equals HEAD_TYPE_NONE; `headType` and `footType` are only changed
         * through the setters after parsing, unless the JSON happens to carry keys with these
         * names.
         */
        @Getter
        private int headType = 0;
        public String getHat_avatar() {
            return hat_avatar;
        }

        public int getImage_height() {
            return image_height;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getImage_width() {
            return image_width;
        }

        /**
         * Author-dependent values like this one come from `getListEntity`, so they reflect the
         * shared author map rather than fields on this floor.
         */
        public String getInstitution_slogan(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getInstitution_slogan();
        }

        public int getIs_admin() {
            return is_admin;
        }

        public int getIs_block() {
            return is_block;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public int getIs_institution(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getIs_institution();
        }

        public int getIsad() {
            return isad;
        }

        public String getLink() {
            return link;
        }

        public String getMainText() {
            return mainText;
        }

        public List<MedalEntity> getMedal() {
            return medal;
        }

        public JsonElement getMessage() {
            return message;
        }

        public int getMy_useful() {
            return my_useful;
        }

        public int getParent_pid() {
            return parent_pid;
        }

        public int getPid() {
            return pid;
        }

        public int getPost_type() {
            return post_type;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getRewardfloor() {
            return rewardfloor;
        }

        public String getSign() {
            return sign;
        }

        public int getSpecial() {
            return special;
        }

        public int getStatus() {
            return status;
        }

        public String getSubject() {
            return subject;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public String getToreply_author() {
            return toreply_author;
        }

        public int getToreply_authorid() {
            return toreply_authorid;
        }

        public int getUid() {
            return uid;
        }

        public int getUseful() {
            return useful;
        }

        public UsergroupEntity getUsergroup() {
            return usergroup;
        }

        public int getWechat_reply_notice() {
            return wechat_reply_notice;
        }

        /**
         * Tests bit index 11 of this floor's own `status` through Tools.isBitSet; the thread-level
         * `hasHiddened` runs the same test on the thread's `status`, and the two can differ.
         */
        public boolean hasHiddened() {
            return Tools.isBitSet(status, 11);
        }

        /**
         * `black` and `is_block` are separate flags, each true only when equal to 1; any other
         * value, including 2, counts as false.
         */
        public boolean isBlack() {
            return 1 == black;
        }

        public boolean isBlackByOther() {
            return is_block == 1;
        }

        public boolean isMy_useful() {
            return my_useful == 1;
        }

        /**
         * Filled from the JSON key "thread_authorid", separate from this floor's own `authorid`.
         */
        @SerializedName("thread_authorid")
        private int threadAuthorId;
        public int getThreadAuthorId() {
            return threadAuthorId;
        }

        private boolean doctorAsk;
        public boolean isDoctorAsk() {
            return doctorAsk;
        }

        @SerializedName("doctor_name")
        private String doctorName;
        public String getDoctorName() {
            return doctorName;
        }

        /**
         * Public, nullable and read directly, with no accessor.
         */
        @Nullable
        public String location;

        @SerializedName("doctor_url")
        private String doctorUrl;
        public String getDoctorUrl() {
            return doctorUrl;
        }

        private boolean isRecommend;
        public boolean isRecommend() {
            return isRecommend;
        }

        public void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        private boolean recommendShowAll;
        public boolean isRecommendShowAll() {
            return recommendShowAll;
        }

        public void setRecommendShowAll(boolean recommendShowAll) {
            this.recommendShowAll = recommendShowAll;
        }

        /**
         * Plain stored flag with no logic attached here; it is read and written only through its
         * getter and setter.
         */
        private boolean timeFlag;
        public boolean isTimeFlag() {
            return timeFlag;
        }
        public void setTimeFlag(boolean timeFlag) {
            this.timeFlag = timeFlag;
        }

        public boolean isWechatReplyNoticeOn() {
            return wechat_reply_notice == 1;
        }

        /**
         * Takes its value from the author map through `getListEntity`, whereas `getIs_puthat()`
         * returns this floor's own parsed `is_puthat`, so the two can disagree.
         */
        public boolean isPutHat(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getIs_puthat() == 1;
        }
        public int getIs_puthat() {
            return is_puthat;
        }

        public void setAi_references(AiReferencesEntity ai_references) {
            this.ai_references = ai_references;
        }

        public void setAttachment(int attachment) {
            this.attachment = attachment;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBlack(int black) {
            this.black = black;
        }

        public void setChild_posts(int child_posts) {
            this.child_posts = child_posts;
        }

        public void setChildlist(List<PostDetail.DataEntity> childlist) {
            this.childlist = childlist;
        }

        public void setContent(String content) {
            this.content=content;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDepartment(Department department) {
            this.department = department;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public void setFloor(int floor) {
            this.floor = floor;
        }

        public void setFootType(int footType) {
            this.footType = footType;
        }

        public void setHat_avatar(String hat_avatar) {
            this.hat_avatar = hat_avatar;
        }

        public void setHeadType(int headType) {
            this.headType = headType;
        }

        public void setImage_height(int image_height) {
            this.image_height = image_height;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage_width(int image_width) {
            this.image_width = image_width;
        }

        public void setIs_admin(int is_admin) {
            this.is_admin = is_admin;
        }

        public void setIs_block(int is_block) {
            this.is_block = is_block;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public void setIs_puthat(int is_puthat) {
            this.is_puthat = is_puthat;
        }

        public void setIsad(int isad) {
            this.isad = isad;
        }

        public void setLink(String link) {
            this.link = link;
        }

        //获取用户更多资料的实体对象
        PostAuthorList.ListEntity listEntity = new PostAuthorList.ListEntity();
        
        /**
         * Looks up `authorid` in the given map and falls back to this floor's own `listEntity`,
         * which starts as an empty ListEntity and can be replaced by `setListEntity`. So the
         * delegating getters never hit a null from the lookup unless that setter was given null.
         * The map must not be null, since `get` is called on it.
         */
        public PostAuthorList.ListEntity getListEntity(@NonNull Map<Integer, PostAuthorList.ListEntity> entityMap) {
            // A missing key and a key mapped to null are treated alike; both return the fallback.
            PostAuthorList.ListEntity mapEntity = entityMap.get(authorid);
            return mapEntity == null ? listEntity : mapEntity;
        }

        public void setListEntity(PostAuthorList.ListEntity listEntity) {
            this.listEntity = listEntity;
        }
    
        public void setMainText(String mainText) {
            this.mainText = mainText;
        }
    
        public void setMedal(List<MedalEntity> medal) {
            this.medal = medal;
        }

        public void setMessage(JsonElement message) {
            this.message = message;
        }

        public void setMy_useful(int my_useful) {
            this.my_useful = my_useful;
        }

        public void setParent_pid(int parent_pid) {
            this.parent_pid = parent_pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPost_type(int post_type) {
            this.post_type = post_type;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setRewardfloor(int rewardfloor) {
            this.rewardfloor = rewardfloor;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setSpecial(int special) {
            this.special = special;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setThreadAuthorId(int threadAuthorId) {
            this.threadAuthorId = threadAuthorId;
        }

        public void setDoctorAsk(boolean doctorAsk) {
            this.doctorAsk = doctorAsk;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDoctorUrl(String doctorUrl) {
            this.doctorUrl = doctorUrl;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToreply_author(String toreply_author) {
            this.toreply_author = toreply_author;
        }

        public void setToreply_authorid(int toreply_authorid) {
            this.toreply_authorid = toreply_authorid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUseful(int useful) {
            this.useful = useful;
        }

        public void setUsergroup(UsergroupEntity usergroup) {
            this.usergroup = usergroup;
        }

        public void setWechat_reply_notice(int wechat_reply_notice) {
            this.wechat_reply_notice = wechat_reply_notice;
        }

        public void setWhenfield3(String whenfield3) {
            this.whenfield3 = whenfield3;
        }

        /**
         * The overload that takes a map reads the author record, while the no-argument
         * `getField()` returns this floor's own `field`.
         */
        public String getField(@NonNull Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getField();
        }

        public String getHat_avatar(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getHat_avatar();
        }

        /**
         * Unlike the other map-based getters, a missing author falls back to this floor's own
         * `is_admin` field, not to the default ListEntity. For example, `authorid` absent from the
         * map with `is_admin = 1` returns 1.
         */
        public int getIs_admin(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            PostAuthorList.ListEntity mapEntity = entityMap.get(authorid);
            return mapEntity == null ? is_admin : mapEntity.getIs_admin();
        }

        public int getIs_follow(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getIs_follow();
        }

        public List<MedalEntity> getMedal(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getMedal();
        }

        public UsergroupEntity getUsergroup(Map<Integer, PostAuthorList.ListEntity> entityMap) {
            return getListEntity(entityMap).getUsergroup();
        }

        /**
         * Parses `message` again on every call and stops at the first entry whose `isVideo()` is
         * true. A parsed list with no video entries, including an empty one, returns false.
         */
        public boolean isVideoPost(){
            List<MessageEntity> list = PostDetailUtilKt.parseMessageList(message);
            for (MessageEntity entity : list) {
                if (entity.isVideo()) return true;
            }
            return false;
        }

        public boolean isVipRight() {
            return is_right == 1;
        }
    }

    /**
     * Forum settings attached to the thread: an open flag and a jump URL, stored as parsed with no
     * logic.
     */
    public static class Forum implements JsonTag {
        private int is_open;
        private String jump_url;

        public int getIs_open() {
            return is_open;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }

    /**
     * Quality-column data for the thread (`quality` field); it is only stored and has no derived
     * values.
     */
    public static class QualityEntity implements JsonTag {
        private int column_id;
        private String column_name;
        private int telmerio;
        private int type;

        public int getColumn_id() {
            return column_id;
        }

        public String getColumn_name() {
            return column_name;
        }

        public int getTelmerio() {
            return telmerio;
        }

        public int getType() {
            return type;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setColumn_name(String column_name) {
            this.column_name = column_name;
        }

        public void setTelmerio(int telmerio) {
            this.telmerio = telmerio;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Sort information: a name and a list of title/value options, both kept as strings.
     */
    public static class SortEntity implements JsonTag {
        private String name;
        private List<OptionlistEntity> optionlist;

        public String getName() {
            return name;
        }

        public List<OptionlistEntity> getOptionlist() {
            return optionlist;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptionlist(List<OptionlistEntity> optionlist) {
            this.optionlist = optionlist;
        }

        /**
         * One option of a sort: a display title and its value string.
         */
        public static class OptionlistEntity {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * AI-reference block attached to a floor (`DataEntity.ai_references`); all three parts are
     * plain strings.
     */
    public static class AiReferencesEntity implements JsonTag {
        private String title;
        private String content;
        private String kefu;

        public String getContent() {
            return content;
        }

        public String getKefu() {
            return kefu;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setKefu(String kefu) {
            this.kefu = kefu;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Lists all three fields for logging; null fields print as the text null inside the
         * quotes.
         */
        @Override
        public String toString() {
            return "AiReferencesEntity{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", kefu='" + kefu + '\'' +
                    '}';
        }
    }



    /**
     * Keyword entry for the thread; `id` is a string while `tid` and `type` are ints, matching how
     * Gson reads them.
     */
    public static class Keywords implements JsonTag {
        private String id;
        private String keyword;
        private int tid;
        private String url;
        private int type;

        public String getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getTid() {
            return tid;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Thread-level fields from here on. Ints that act as flags are exposed through helpers that
     * compare against exact values, so only those values count as on.
     */
    private ActivityEntity activity;
    private String author;
    private int authorid;
    /**
     * The best answer, parsed as a full floor record; it may be null when the key is absent.
     */
    private DataEntity best;
    private int closed;
    private int count;
    /**
     * Floors of the current page; `isVideoPost` and `isVipRight` look only at the first entry, so
     * their answers depend on its order.
     */
    private List<DataEntity> data;
    private int deliver_choice_status;
    private int displayorder;
    /**
     * A 0/1 flag tested by `isFavorite`; the separate count below is filled from "favorite_count".
     */
    private int favorite;
    //收藏值
    @SerializedName("favorite_count")
    private int favoriteCount;
    private String ficon;
    private int fid;
    private String fname;
    private Forum forum;
    private String hat_avatar;
    private int im_group;
    private String im_group_conversation_id;
    private int im_group_is_join;
    private int im_is_open;
    private int is_puthat;
    private int isfloor;
    private List<Keywords> keywords;

    private int limit;
    private int page;
    private int price;
    private int readperm;
    private List<DataEntity> recommend;
    private int replies;

    /**
     * A String at thread level, while `DataEntity.rewardfloor` is an int, so the two cannot be
     * compared directly.
     */
    private String rewardfloor;

    /**
     * Getter placed before its field; the setter is further down.
     */
    public int getSharetimes() {
        return sharetimes;
    }
    private int sharetimes;
    // 微信小程序分享
    @SerializedName("is_wechat_smartapp_share")
    private int smartAppShare;
    /**
     * Parsed sort block; `sortid` is the number compared against fid pairs in `isTopImageVisible`.
     */
    private SortEntity sort;
    private int sortid;
    private int special;
    private int starttimefrom;
    private int starttimeto;
    private int status;
    private int stopfloor;
    private String subject;
    private int typeid;
    private int useful;
    private int views;
    private int voted;

    private QualityEntity quality;
    /**
     * Public and read directly, with no accessor.
     */
    public YanJiuShengEntity yanjiusheng;
    
    private String zhibo_link;
    private int is_zhibo;
    private int is_jump_zhibo_view;
    private int tofloor;
    private boolean is_shiguan;
    private boolean is_special;
    private CircleContentListBean.TagBean tag;

    public int getAuthorid() {
        return authorid;
    }
    public int getClosed() {
        return closed;
    }
    public int getCount() {
        return count;
    }
    /**
     * Live-stream flags count as on only for exactly 1.
     */
    public boolean isZhibo() {
        return is_zhibo == 1;
    }
    public boolean isJumpZhiboView() {
        return is_jump_zhibo_view == 1;
    }

    public String getZhibo_link() {
        return zhibo_link;
    }
    /**
     * Never returns null: a missing list becomes Collections.emptyList(), which is immutable, so
     * callers must not add to the returned list.
     */
    public List<Keywords> getKeywords() {
        return keywords == null ? Collections.<Keywords>emptyList() : keywords;
    }

    public void setKeywords(List<Keywords> keywords) {
        this.keywords = keywords;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFid() {
        return fid;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPrice() {
        return price;
    }

    public int getReadperm() {
        return readperm;
    }

    public int getReplies() {
        return replies;
    }

    public String getRewardfloor() {
        return rewardfloor;
    }

    public void setSharetimes(int sharetimes) {
        this.sharetimes = sharetimes;
    }

    public int getSpecial() {
        return special;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public int getViews() {
        return views;
    }

    public int getVoted() {
        return voted;
    }

    public boolean isPutHat() {
        return is_puthat == 1;
    }
    public int getIs_puthat() {
        return is_puthat;
    }

    public void setIs_puthat(int is_puthat) {
        this.is_puthat = is_puthat;
    }

    public int getTypeid() {
        return typeid;
    }

    public int getTofloor() {
        return tofloor;
    }

    public void setTofloor(int tofloor) {
        this.tofloor = tofloor;
    }

    /**
     * Both accessors return the same field, and the same holds for `is_shiguan()` and
     * `isIs_shiguan()`, so either name can be used.
     */
    public boolean is_special() {
        return is_special;
    }

    public boolean isIs_special() {
        return is_special;
    }

    public boolean is_shiguan() {
        return is_shiguan;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }
    public void setClosed(int closed) {
        this.closed = closed;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public void setIs_special(boolean is_special) {
        this.is_special = is_special;
    }
    public void setIs_zhibo(int is_zhibo) {
        this.is_zhibo = is_zhibo;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    public void setZhibo_link(String zhibo_link) {
        this.zhibo_link = zhibo_link;
    }

    public int getStarttimefrom() {
        return starttimefrom;
    }
    public int getStarttimeto() {
        return starttimeto;
    }
    public CircleContentListBean.TagBean getTag() {
        return tag;
    }
    public SortEntity getSort() {
        return sort;
    }
    public int getSortid() {
        return sortid;
    }
    public void setSort(SortEntity sort) {
        this.sort = sort;
    }
    public void setSortid(int sortid) {
        this.sortid = sortid;
    }
    public void setSpecial(int special) {
        this.special = special;
    }

    /**
     * True only when `special` is 4, the HUODONG value.
     */
    public boolean isEvent(){
        return special == COMMUNITY_SPECIAL_HUODONG;
    }

    public int getDeliver_choice_status() {
        return deliver_choice_status;
    }

    public void setDeliver_choice_status(int deliver_choice_status) {
        this.deliver_choice_status = deliver_choice_status;
    }

    public int getUseful() {
        return useful;
    }

    public void setUseful(int useful) {
        this.useful = useful;
    }

    public boolean isIs_shiguan() {
        return is_shiguan;
    }

    public void setIs_shiguan(boolean is_shiguan) {
        this.is_shiguan = is_shiguan;
    }

    public void setTag(CircleContentListBean.TagBean tag) {
        this.tag = tag;
    }

    public void setStarttimefrom(int starttimefrom) {
        this.starttimefrom = starttimefrom;
    }

    public void setStarttimeto(int starttimeto) {
        this.starttimeto = starttimeto;
    }

    public int getStopfloor() {
        return stopfloor;
    }

    public void setStopfloor(int stopfloor) {
        this.stopfloor = stopfloor;
    }

    public String getFicon() {
        return ficon;
    }

    public void setFicon(String ficon) {
        this.ficon = ficon;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    // 以第一条数据为准
    public boolean isVideoPost() {
        // Only the first floor decides; a null or empty `data` gives false without any parsing.
        return data != null && data.size() > 0 && data.get(0).isVideoPost();
    }

    // 以第一条数据为准
    public boolean isVipRight() {
        // Same rule as `isVideoPost`: only the first floor is checked, and a null or empty `data`
        // returns false.
        if (data != null && data.size() > 0) {
            return data.get(0).isVipRight();
        }
        return false;
    }

    public void setIm_is_open(int im_is_open) {
        this.im_is_open = im_is_open;
    }

    public void setIm_group(int im_group) {
        this.im_group = im_group;
    }

    public void setIm_group_conversation_id(String im_group_conversation_id) {
        this.im_group_conversation_id = im_group_conversation_id;
    }

    public int getIm_is_open() {
        return im_is_open;
    }

    public int getIm_group() {
        return im_group;
    }

    public String getIm_group_conversation_id() {
        return im_group_conversation_id;
    }

    public int getIm_group_is_join() {
        return im_group_is_join;
    }

    public void setIm_group_is_join(int im_group_is_join) {
        this.im_group_is_join = im_group_is_join;
    }

    /**
     * Permission reads `im_is_open`, while open, closed and paused all read `im_group`. Those
     * three checks compare against different values (1, 0 and 30), so at most one can be true, and
     * any other value makes all three false.
     */
    public boolean hasGroupChatPermission() {
        return 1 == im_is_open;
    }

    public boolean isOpenGroupChat() {
        return 1 == im_group;
    }

    public boolean isJoinGroupChat() {
        return 1 == im_group_is_join;
    }

    /**
     * 群聊是否已关闭
     */
    public boolean isGroupChatClosed() {
        // True for exactly 0, which is also the default when the key is missing from the JSON.
        return 0 == im_group;
    }

    /**
     * 群聊是否已暂停
     */
    public boolean isPausedGroupChat() {
        // True only for the exact value 30, so that value counts as neither open nor closed.
        return 30 == im_group;
    }

    public void setHat_avatar(String hat_avatar) {
        this.hat_avatar = hat_avatar;
    }

    public String getHat_avatar() {
        return hat_avatar;
    }

    public int getIsfloor() {
        return isfloor;
    }

    public void setIsfloor(int isfloor) {
        this.isfloor = isfloor;
    }

    public void setActivity(ActivityEntity activity) {
        this.activity = activity;
    }

    public ActivityEntity getActivity() {
        return activity;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /**
     * Counts as favorited only when `favorite` equals 1.
     */
    public boolean isFavorite() {
        return favorite == 1;
    }
    

    public void setBest(DataEntity best) {
        this.best = best;
    }

    public DataEntity getBest() {
        return best;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }


    public Forum getForum() {
        return forum;
    }

    public void setForum(Forum forum) {
        this.forum = forum;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    public void setReadperm(int readperm) {
        this.readperm = readperm;
    }

    public void setRecommend(List<DataEntity> recommend) {
        this.recommend = recommend;
    }

    public List<DataEntity> getRecommend() {
        return recommend;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public QualityEntity getQuality() {
        return quality;
    }

    public void setQuality(QualityEntity quality) {
        this.quality = quality;
    }

    public void setRewardfloor(String rewardfloor) {
        this.rewardfloor = rewardfloor;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    public boolean isSmartAppShare() {
        return smartAppShare == 1;
    }

    public void setSmartAppShare(int smartAppShare) {
        this.smartAppShare = smartAppShare;
    }

    /**
     * Same bit test as `DataEntity.hasHiddened`, but on the thread's own `status`.
     */
    public boolean hasHiddened() {
        return Tools.isBitSet(status, 11);
    }

    /**
     * True when any one condition holds: `special` is reward (3) or event (4); one of three exact
     * `fid`/`sortid` pairs matches; or the rob-floor bit is set in `status`.
     */
    public boolean isTopImageVisible() {
        // Worked cases: `special` 0, `fid` 25 and `sortid` 15 give true through the pair check;
        // `fid` 25 with `sortid` 3 matches no pair. `status` 6 has bit 4 set (6 & 4 = 4), so it
        // gives true, while `status` 3 gives 3 & 4 = 0.
        if(COMMUNITY_SPECIAL_XUANSHANG == special || COMMUNITY_SPECIAL_HUODONG == special ||
                (2258 == fid && 3 == sortid) ||
                (1929 == fid && 26 == sortid) ||
                (25 == fid && 15 == sortid) ||
                (STATUS_ROB_FLOOR == (status & STATUS_ROB_FLOOR))
        ) {
            return true;
        }
        return false;
    }
}
