/*
 * Models one page of a feed: a list of Content items plus a group block (ImGroupEntity) and a
 * hard-ad block (HardAdEntity) held outside the list. The three static converters turn a banner
 * Advertise, a HardAdEntity or an ImGroupEntity into a Content with its own type (TYPE_BANNER_AD,
 * TYPE_CUSTOM_HARD_AD, TYPE_CUSTOM_IM_GROUP), so these can sit in the same list as ordinary items.
 * Within Content, the type field decides which of its many fields matter, and the is-helpers turn
 * 0/1 int flags into booleans.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class FeedFlowEntity1 implements JsonTag {
    public static final int ORDER_LAST_REPLY = 1;//最后回复
    public static final int ORDER_LAST_POST = 2;//最新发布
    public static final int ORDER_HOT = 3;//最热
    public static final int ORDER_ESSENCE = 4;//最新精华

    public int page;
    /**
     * May be null; this class supplies no empty default for it.
     */
    public List<Content> list;
    /**
     * Kept apart from list; imGroup2ListContent turns it into a list item.
     */
    public ImGroupEntity im_group;
    public HardAdEntity hard_ad;

    /**
     * A single feed entry. Types 1 to 11 follow the inline numbering, while 101 and 102 are the
     * custom types that the converters below assign.
     */
    public static class Content implements JsonTag {
        public static final int TYPE_SYSTEM_AD = 1;//广告类型1
        public static final int TYPE_LIVE = 2;//直播类型2
        public static final int TYPE_THREAD = 3;//帖子类型3
        public static final int TYPE_LIMIT_ACTIVITY = 4;//限时活动4
        public static final int TYPE_UNION_AD = 5;//联盟广告5
        public static final int TYPE_STORE_BUY = 6;//商城跳转外链提示6
        public static final int TYPE_ZAOZAO_VIDEO = 7;//早早视频7
        public static final int TYPE_BANNER_AD = 11;//横幅广告
        public static final int TYPE_CUSTOM_HARD_AD = 101;//硬广自定义类型
        public static final int TYPE_CUSTOM_IM_GROUP = 102;//名群自定义类型

        public int id;//ID
        public int fid;//版块ID
        public int tid;
        public int typeid;
        public String subject;
        public List<String> img;
        public List<String> avatars;//avatars为长度大于2的用户头像列表
        public String im_group_conv_id;
        public int im_group_user_count;
        public int im_group;
        public int type;//所属模块,广告为1，直播为2,详见TYPE_xxx
        /**
         * Null unless an advertise payload was set; getNormal passes that null straight through.
         */
        @Nullable
        private Advertise normal;

        private String location;
        public String image_url;//图片地址
        public String tid_url;//点击跳转
        public String username; //圈子昵称
        public String avatar;
        public String hat_avatar;
        public int replies; //回复数
        /**
         * Read only through isVideoNotAutoPlay, which is true only for 0. Since 0 is also the int
         * default and there is no setter, any Content made with new Content(), including every one
         * the converters build, reports not auto-play.
         */
        private int video_auto_play; // 是否自动播放视频，默认1自动，0不自动必须手动
        /**
         * Private, with a getter that turns null into an empty list, so readers never get null
         * from getIm_group_msg_list.
         */
        private List<GroupChatPostEntity.ListBean.ImGroupMsgListBean> im_group_msg_list;//名群

        private List<GroupChatPostEntity.ListBean.ImGroupUserListBean> im_group_user_list;//名群

        // 名群自定义类型时的成员数与头像
        public int count;
        /**
         * users and count are filled by imGroup2ListContent from the top-level im_group block;
         * users stays null if that block had none.
         */
        public List<UsersEntity> users;

        /**
         * 最热、最新精华时，点击跳转的链接。
         */
        public String jump_link;

        private Department department;//所属科室信息

        /**
         * Creates a bare entry of the given type; every other field keeps its Java default.
         */
        public Content(int type) {
            this.type = type;
        }

        /**
         * The converters use this constructor and then set type themselves.
         */
        public Content() {}

        public Department getDepartment() {
            return department;
        }

        public void setDepartment(Department department) {
            this.department = department;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * 是否是VIP标志。等于1认为用户是VIP用户
         */
        public int is_right;

        /**
         * True only for exactly 1; 0, the default, and any other value count as non-VIP.
         */
        public boolean isVipRight() {
            return is_right == 1;
        }

        public List<MedalEntity> medals;
        public String share_link;

        public int views;//浏览量
        /**
         * Sub-rows of this entry. ListContent carries shop fields and live fields side by side, so
         * each row fills only some of them.
         */
        public List<ListContent> list;
        public String title;//标题

        public int price;//积分
        public String sub_title; //子标题
        public int uid;
        public String url;//建议：非必需。直播间才有此属性。
        public int width;// 图片宽度
        public int height;//图片高度
        public String thumb_pic;// 视频缩略图地址
        public int is_big_pic;// 是否是大图 1是 0否
        public int useful; //点赞数
        public int end_time;// 结束时间
        public int start_time;// 开始时间
        public int special; //1投票、2商品评论、3悬赏、4活动、5辩论

        public int is_favorite;//是否已收藏

        /**
         * Nullable; isVideoPost treats both null and an empty list as not a video post.
         */
        @Nullable
        private List<VideoContentBean> video_content;

        public int is_useful; // 1 已点赞，0 未点赞

        public int tag_id; //帖子tag id
        public String tag_name; //帖子tag 名称

        public String content;

        public int lastpost;
        public String lastposter;
        public String link;
        public int category;
        public int ad_id; //广告ID
        public int is_puthat; //是否置顶 1是 0否

        //以下数据来自早知道：
        //type为7时，才会返回这些数据
        public int attachment;
        public int pid;
        public int posttableid;
        public String author;
        public int authorid;
        public int dateline;
        public int digest;
        public String message;
        public String field;
        public FName fname;

        /**
         * Holds the forum name and id as a nested object rather than as a flat string.
         */
        public static class FName implements JsonTag {
            public String fname;
            public int fid;
        }


        @NonNull
        public List<GroupChatPostEntity.ListBean.ImGroupMsgListBean> getIm_group_msg_list() {
            // Returns Collections.emptyList() in place of null so callers can iterate without a
            // check. That list is immutable, so calling add on the result throws
            // UnsupportedOperationException when the field was null.
            return im_group_msg_list == null ? Collections.emptyList() : im_group_msg_list;
        }


        @NonNull
        public List<GroupChatPostEntity.ListBean.ImGroupUserListBean> getIm_group_user_list() {
            // Same null-to-empty rule as getIm_group_msg_list, with the same read-only empty list.
            return im_group_user_list == null ? Collections.emptyList() : im_group_user_list;
        }

        @Nullable
        public List<VideoContentBean> getVideo_content() {
            // Unlike the two group-list getters, this one can return null; isVideoPost wraps the
            // needed check.
            return video_content;
        }

        public void setVideo_content(@Nullable List<VideoContentBean> video_content) {
            this.video_content = video_content;
        }

        @Nullable
        public Advertise getNormal() {
            return normal;
        }

        public void setNormal(@Nullable Advertise normal) {
            this.normal = normal;
        }

        public boolean isPuthat() {
            // Only 1 counts as pinned.
            return is_puthat == 1;
        }

        public boolean isVideoPost() {
            // Needs a non-null list with at least one element; an empty list gives false.
            return video_content != null && video_content.size() > 0;
        }

        public boolean isVotePost() {  // 是否是投票贴
            // Also requires type TYPE_THREAD. For example, special 1 with type 3 gives true, but
            // special 1 with type 1 gives false.
            return isPost() && special == 1;
        }

        public boolean isVideoNotAutoPlay() {
            return video_auto_play == 0;
        }

        public boolean isBigPicAd() {
            // True only for 1. Banner items built by bannerAd2ListContent leave is_big_pic at 0,
            // so they never count as big-picture ads.
            return is_big_pic == 1;
        }

        public boolean isAdOrHardAd() {
            // Covers system ads (1) and hard ads converted by hardAdEntity2ListContent (101).
            // Banner ads (11) and union ads (5) return false.
            return TYPE_SYSTEM_AD == type || TYPE_CUSTOM_HARD_AD == type;
        }

        public boolean isDoctorType() {
            // Reads category, not type. hardAdEntity2ListContent copies category across, so a
            // converted hard ad whose category is 3 also passes.
            return category == 3;
        }

        public boolean isPost() {
            return TYPE_THREAD == type;
        }

        /**
         * One sub-row of an entry. Some fields share a name with Content but differ in type: id,
         * price and end_time are strings here but ints in Content, so values can't be assigned
         * between the two without conversion.
         */
        public static class ListContent implements JsonTag {
            public int tid;
            public String title;//本条分类的标题
            public String link;
            //商城
            public int follow_count;//跟贴数量
            public String id;//商品id
            public String price;//商品售价
            public String cost_price;//市场价
            public String tag;//行间优惠标签
            public String cover_pic;//商品主图链接
            public String addr;
            public int dateline;

            public String ttile;

            public int area_id;
            public int number;
            public String thumb_pic;
            public String pic_url;
            public String length;
            /**
             * 直播结束时间
             */
            public String end_time;
            /**
             * 直播开始时间
             */
            public int start_time;
            public int stock;


        }


    }


    /**
     * Top-level group block; imGroup2ListContent copies its count and users into a list item.
     */
    public static class ImGroupEntity implements JsonTag {
        public List<UsersEntity> users;
        public int count;
    }


    /**
     * Holds only an avatar per user; used both by the top-level group block and by Content.users.
     */
    public static class UsersEntity implements JsonTag {
        public String avatar;
    }


    /**
     * Top-level hard-ad block. hardAdEntity2ListContent copies every field except type into a
     * Content and sets TYPE_CUSTOM_HARD_AD in its place.
     */
    public static class HardAdEntity implements JsonTag {
        public String title;
        public String avatar;
        public String sub_title;//子标题
        public String content;
        public String image_url;
        public String link;//硬广点击跳转的链接
        public int width;// 图片宽度
        public int height;//图片高度

        public int is_big_pic;// 是否是大图 1是 0否
        public String username;
        public int type;//所属模块,广告为1，直播为2,详见TYPE_xxx
        public int category;
        public int uid;
        public int ad_id;
    }

    @NonNull
    public static Content bannerAd2ListContent(@NonNull Advertise bannerEntity) {
        Content content = new Content();
        content.type = Content.TYPE_BANNER_AD;
        // Only the id, the first link URL and the first image URL are taken from the Advertise.
        content.ad_id = bannerEntity.id;
        content.link = bannerEntity.getFirstLinkUrl();
        content.image_url = bannerEntity.getFirstAdImgUrl();
        // Size is fixed at 720 by 300 rather than read from the ad, so every banner item reports
        // the same 2.4:1 ratio (720 / 300), whatever the real image is.
        content.width = 720;
        content.height = 300;
        return content;
    }

    @NonNull
    public static Content hardAdEntity2ListContent(@NonNull HardAdEntity hardAdEntity) {
        Content content = new Content();
        // Always the custom type; the incoming hardAdEntity.type is ignored.
        content.type = Content.TYPE_CUSTOM_HARD_AD;
        content.title = hardAdEntity.title;
        content.content = hardAdEntity.content;
        content.image_url = hardAdEntity.image_url;
        content.avatar = hardAdEntity.avatar;
        content.username = hardAdEntity.username;
        content.sub_title = hardAdEntity.sub_title;
        content.uid = hardAdEntity.uid;
        content.link = hardAdEntity.link;
        content.width = hardAdEntity.width;
        content.height = hardAdEntity.height;
        content.is_big_pic = hardAdEntity.is_big_pic;
        content.ad_id = hardAdEntity.ad_id;
        content.category = hardAdEntity.category;
        return content;
    }

    @NonNull
    public static Content imGroup2ListContent(@NonNull ImGroupEntity imGroupEntity) {
        Content content = new Content();
        content.type = Content.TYPE_CUSTOM_IM_GROUP;
        content.count = imGroupEntity.count;
        // Shares the users list reference rather than copying it, so a null users stays null.
        content.users = imGroupEntity.users;
        return content;
    }
}
