/*
 * Holds the invite state of one question as read from JSON: how it was invited, an optional
 * doctor, a coupon, and a list of invite rows. Three nested classes model the doctor, the coupon
 * and each invite row, and @SerializedName binds the snake_case keys to camelCase fields. Callers
 * only read and write through getters and setters, none of which check their input. getInviteList
 * never returns null, so a missing invit_list can be looped over without a check. Three static
 * factories parse fixed JSON strings through JsonUtils to give sample objects with one, two and
 * three invite rows.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import app.util.JsonUtils;

/**
 * A mutable bean with the implicit no-argument constructor, so a reflective JSON reader can create
 * it and fill its fields directly. Every setter stores its argument as given, with no range or
 * null checks.
 */
public class PostDetailInviteEntity {

    /**
     * These are meant as values for invitedType. The sample factories below use 1 with an
     * already-invited row and 2 with rows not yet invited. Nothing in this class compares
     * invitedType against these constants, so any other int from the server is kept unchanged.
     */
    public static final int TYPE_NOT_INVITED   = 0; //未邀请
    public static final int TYPE_INVITED_DOCTOR = 1; //已邀请医生回答(仅显示邀请信息)
    public static final int TYPE_INVITED_USER = 2; //已邀请用户回答（可以邀请他人回答）

    /**
     * The JSON keys differ from the field names, so these annotations do the binding. A field can
     * be renamed freely, but changing an annotation string changes which key is read, and the old
     * key is then ignored.
     */
    @SerializedName("invited_type")
    private int           invitedType;
    /**
     * Left out of toString, so a logged instance does not show which question it belongs to.
     */
    @SerializedName("question_id")
    private int           questionId;
    /**
     * The samples send this as a quoted string such as "0" or "9". Gson reads a quoted whole
     * number into an int field, but a non-numeric string makes the parse fail.
     */
    @SerializedName("status_code")
    private int           statusCode;
    /**
     * Stays null when doctor_info is absent or JSON null, so check the result of getDoctorInfo
     * before reading its fields.
     */
    @SerializedName("doctor_info")
    private DoctorInfo       doctorInfo;
    /**
     * Null when the coupon key is missing; unlike the list, it has no non-null fallback getter.
     */
    @SerializedName("coupon")
    private CouponEntity     couponEntity;
    /**
     * Null when invit_list is missing or JSON null; getInviteList hides that case.
     */
    @SerializedName("invit_list")
    private List<InviteListBean> inviteList;
    /**
     * A top-level boolean, separate from each row's int is_invited flag. In the first sample this
     * is false while its only row has is_invited 1, so the two must not be treated as the same
     * thing.
     */
    @SerializedName("is_invited")
    private boolean isInvited;
    /**
     * The samples set this to an empty string, so callers may see "" rather than null.
     */
    @SerializedName("invited_author")
    private String invitedAuthor;  //记录被用户邀请的人的搜索内容

    public int getInvitedType() {
        return invitedType;
    }

    public void setInvitedType(int invitedType) {
        this.invitedType = invitedType;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public DoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(DoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public CouponEntity getCouponEntity() {
        return couponEntity;
    }

    public void setCouponEntity(CouponEntity couponEntity) {
        this.couponEntity = couponEntity;
    }

    @NonNull
    public List<InviteListBean> getInviteList() {
        // When nothing was parsed this returns the shared immutable empty list. Looping over it is
        // fine, but calling add on it throws UnsupportedOperationException. Call setInviteList
        // with a mutable list before adding rows. When the field is set, the same list instance is
        // returned, so changes to it change this object.
        return inviteList == null ? Collections.emptyList() : inviteList;
    }

    public void setInviteList(List<InviteListBean> inviteList) {
        this.inviteList = inviteList;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public String getInvitedAuthor() {
        return invitedAuthor;
    }

    public void setInvitedAuthor(String invitedAuthor) {
        this.invitedAuthor = invitedAuthor;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints every top-level field except questionId. Nested objects print through their own
        // toString, and null fields print as null.
        return "PostDetailInviteEntity{" +
                "invitedType=" + invitedType +
                ", statusCode=" + statusCode +
                ", doctorInfo=" + doctorInfo +
                ", couponEntity=" + couponEntity +
                ", inviteList=" + inviteList +
                ", isInvited=" + isInvited +
                ", invitedAuthor='" + invitedAuthor + '\'' +
                '}';
    }

    public static class DoctorInfo {

        private String name;
        private String title;
        private String hospital;
        /**
         * An int; a missing key leaves it at 0.
         */
        private int    clinicName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public int getClinicName() {
            return clinicName;
        }

        public void setClinicName(int clinicName) {
            this.clinicName = clinicName;
        }

        @Override
        @NonNull
        public String toString() {
            // Wraps string fields in single quotes; a null field prints as 'null'.
            return "DoctorInfo{" +
                    "name='" + name + '\'' +
                    ", title='" + title + '\'' +
                    ", hospital='" + hospital + '\'' +
                    ", clinicName=" + clinicName +
                    '}';
        }
    }

    /**
     * Only qCouponDenomination reads from a key that differs from its field name. The other
     * fields, qCouponKey included, are read by their own names. The doc comment below shows the
     * values used in the samples.
     */
    public static class CouponEntity {
        /**
         * qAmount : 1
         * qCouponID : 4948
         * qUserCardID : 0
         * qCouponCenomination : 500
         */

        private int qAmount;
        private int qCouponID;
        /**
         * The key on the wire is qCouponCenomination, with a C, and it is bound here to a field
         * spelled with a D. The annotation must keep the server's spelling, or the value stays 0.
         */
        @SerializedName("qCouponCenomination")
        private int qCouponDenomination;
        private int qUserCardID;
        /**
         * No sample sends this key, so it stays null there; toString also leaves it out.
         */
        private String qCouponKey;

        public int getqAmount() {
            return qAmount;
        }

        public void setqAmount(int qAmount) {
            this.qAmount = qAmount;
        }

        public int getqCouponID() {
            return qCouponID;
        }

        public void setqCouponID(int qCouponID) {
            this.qCouponID = qCouponID;
        }

        public int getqCouponDenomination() {
            return qCouponDenomination;
        }

        public void setqCouponDenomination(int qCouponDenomination) {
            this.qCouponDenomination = qCouponDenomination;
        }

        public int getqUserCardID() {
            return qUserCardID;
        }

        public void setqUserCardID(int qUserCardID) {
            this.qUserCardID = qUserCardID;
        }

        public String getqCouponKey() {
            return qCouponKey;
        }

        public void setqCouponKey(String qCouponKey) {
            this.qCouponKey = qCouponKey;
        }

        @Override
        @NonNull
        public String toString() {
            // Prints the four int fields but not qCouponKey.
            return "CouponEntity{" +
                    "qAmount=" + qAmount +
                    ", qCouponID=" + qCouponID +
                    ", qCouponDenomination=" + qCouponDenomination +
                    ", qUserCardID=" + qUserCardID +
                    '}';
        }
    }

    /**
     * One row of the invite list. The keys reply_count, invit_uid, invit_username, is_invited and
     * invited_time are renamed below; the other fields are read from keys that match their names.
     */
    public static class InviteListBean {

        private int    id;
        private int    tid;
        private int    uid;
        private int    fid;
        private String fname;
        @SerializedName("reply_count")
        private int    replyCount;
        /**
         * Filled from invit_uid. In the samples this is the value that tells rows apart, because
         * id and tid repeat.
         */
        @SerializedName("invit_uid")
        private int    invitedId;
        @SerializedName("invit_username")
        private String invitedUserName;
        /**
         * Kept as an int rather than a boolean so the 0 or 1 in the JSON parses directly;
         * hasInvited and setHasInvited convert it.
         */
        @SerializedName("is_invited")
        private int    isInvited;
        /**
         * An int; every sample sends 0.
         */
        @SerializedName("invited_time")
        private int    invitedTime;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTid() {
            return tid;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public int getInvitedId() {
            return invitedId;
        }

        public void setInvitedId(int invitedId) {
            this.invitedId = invitedId;
        }

        public String getInvitedUserName() {
            return invitedUserName;
        }

        public void setInvitedUserName(String invitedUserName) {
            this.invitedUserName = invitedUserName;
        }

        public int getIsInvited() {
            return isInvited;
        }

        /**
         * True only for exactly 1. Values such as 0, 2 or -1 all read as not invited, so
         * getIsInvited can carry more than this method reports.
         */
        public boolean hasInvited() {
            return isInvited == 1;
        }

        public void setIsInvited(int isInvited) {
            this.isInvited = isInvited;
        }

        /**
         * Writes 1 or 0, so afterwards hasInvited and getIsInvited agree. For example,
         * setHasInvited(true) followed by getIsInvited() gives 1.
         */
        public void setHasInvited(boolean invited) {
            isInvited = invited ? 1 : 0;
        }

        public int getInvitedTime() {
            return invitedTime;
        }

        public void setInvitedTime(int invitedTime) {
            this.invitedTime = invitedTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        @NonNull
        public String toString() {
            // Prints all eleven fields; uid is printed after fid even though it is declared before
            // it.
            return "InviteListBean{" +
                    "id=" + id +
                    ", tid=" + tid +
                    ", fid=" + fid +
                    ", uid=" + uid +
                    ", fname='" + fname + '\'' +
                    ", replyCount=" + replyCount +
                    ", invitedId=" + invitedId +
                    ", invitedUserName='" + invitedUserName + '\'' +
                    ", isInvited=" + isInvited +
                    ", invitedTime=" + invitedTime +
                    ", avatar='" + avatar + '\'' +
                    '}';
        }
    }

    //*************测试数据begin

    @NonNull
    public static PostDetailInviteEntity getTestDataU1() {
        // Parses a sample with invited_type 1 (TYPE_INVITED_DOCTOR), status_code "0", a doctor, a
        // coupon with denomination 500, and one row already marked is_invited 1. The string is
        // parsed again on each call. The doctor block's clinic_name key does not match the
        // clinicName field, so that field stays 0.
        return JsonUtils.fromJson(
                "{\n" +
                        "    \"invited_type\": 1,\n" +
                        "    \"question_id\": 2,\n" +
                        "    \"status_code\": \"0\",\n" +
                        "    \"doctor_info\": {\n" +
                        "        \"name\": \"张三2\",\n" +
                        "        \"title\": \"法医\",\n" +
                        "        \"clinic_name\": \"\",\n" +
                        "        \"hospital\": \"中山大学附属第一医院\"\n" +
                        "    },\n" +
                        "    \"coupon\": {\n" +
                        "        \"qAmount\": 1,\n" +
                        "        \"qCouponID\": 4948,\n" +
                        "        \"qUserCardID\": 0,\n" +
                        "        \"qCouponCenomination\": 500\n" +
                        "    },\n" +
                        "    \"invit_list\": [\n" +
                        "        {\n" +
                        "            \"id\": 1,\n" +
                        "            \"tid\": 40076516,\n" +
                        "            \"fid\": 24,\n" +
                        "            \"fname\": \"想要宝宝\",\n" +
                        "            \"reply_count\": 24,\n" +
                        "            \"invit_uid\": 1,\n" +
                        "            \"invit_username\": \"demo_user\",\n" +
                        "            \"is_invited\": 1,\n" +
                        "            \"invited_time\": 0,\n" +
                        "            \"avatar\": \"https://avatar.example/data/avatar/012/96/02/09_avatar_middle.jpg?t=1528253632\"\n" +
                        "        }\n" +
                        "    ],\n" +
                        "    \"is_invited\": false,\n" +
                        "    \"invited_author\": \"\"\n" +
                        "}", PostDetailInviteEntity.class);
    }

    /**
     * Uses the same doctor and coupon as the first sample but sets invited_type 2
     * (TYPE_INVITED_USER) and status_code "9". It has two rows, neither invited, with invit_uid 1
     * and 2 and reply_count 24 and 26. Both rows share id 1 and tid 40076516.
     */
    @NonNull
    public static PostDetailInviteEntity getTestDataU2() {
        return JsonUtils.fromJson(
                "{\n" +
                        "    \"invited_type\": 2,\n" +
                        "    \"question_id\": 2,\n" +
                        "    \"status_code\": \"9\",\n" +
                        "    \"doctor_info\": {\n" +
                        "        \"name\": \"张三2\",\n" +
                        "        \"title\": \"法医\",\n" +
                        "        \"clinic_name\": \"\",\n" +
                        "        \"hospital\": \"中山大学附属第一医院\"\n" +
                        "    },\n" +
                        "    \"coupon\": {\n" +
                        "        \"qAmount\": 1,\n" +
                        "        \"qCouponID\": 4948,\n" +
                        "        \"qUserCardID\": 0,\n" +
                        "        \"qCouponCenomination\": 500\n" +
                        "    },\n" +
                        "    \"invit_list\": [\n" +
                        "        {\n" +
                        "            \"id\": 1,\n" +
                        "            \"tid\": 40076516,\n" +
                        "            \"fid\": 24,\n" +
                        "            \"fname\": \"想要宝宝\",\n" +
                        "            \"reply_count\": 24,\n" +
                        "            \"invit_uid\": 1,\n" +
                        "            \"invit_username\": \"demo_user\",\n" +
                        "            \"is_invited\": 0,\n" +
                        "            \"invited_time\": 0,\n" +
                        "            \"avatar\": \"https://avatar.example/data/avatar/012/96/02/09_avatar_middle.jpg?t=1528253632\"\n" +
                        "        },\n" +
                        "    {\n" +
                        "            \"id\": 1,\n" +
                        "            \"tid\": 40076516,\n" +
                        "            \"fid\": 24,\n" +
                        "            \"fname\": \"想要宝宝\",\n" +
                        "            \"reply_count\": 26,\n" +
                        "            \"invit_uid\": 2,\n" +
                        "            \"invit_username\": \"demo_user2\",\n" +
                        "            \"is_invited\": 0,\n" +
                        "            \"invited_time\": 0,\n" +
                        "            \"avatar\": \"https://avatar.example/data/avatar/012/96/02/09_avatar_middle.jpg?t=1528253632\"\n" +
                        "        }\n" +
                        "\n" +
                        "    ],\n" +
                        "    \"is_invited\": false,\n" +
                        "    \"invited_author\": \"\"\n" +
                        "}", PostDetailInviteEntity.class);
    }

    /**
     * Extends the second sample with a third row that is not invited, with invit_uid 3 and
     * reply_count 27, giving a list of three rows where hasInvited is false for each.
     */
    @NonNull
    public static PostDetailInviteEntity getTestDataU3() {
        return JsonUtils.fromJson(
                "{\n" +
                        "    \"invited_type\": 2,\n" +
                        "    \"question_id\": 2,\n" +
                        "    \"status_code\": \"9\",\n" +
                        "    \"doctor_info\": {\n" +
                        "        \"name\": \"张三2\",\n" +
                        "        \"title\": \"法医\",\n" +
                        "        \"clinic_name\": \"\",\n" +
                        "        \"hospital\": \"中山大学附属第一医院\"\n" +
                        "    },\n" +
                        "    \"coupon\": {\n" +
                        "        \"qAmount\": 1,\n" +
                        "        \"qCouponID\": 4948,\n" +
                        "        \"qUserCardID\": 0,\n" +
                        "        \"qCouponCenomination\": 500\n" +
                        "    },\n" +
                        "    \"invit_list\": [\n" +
                        "        {\n" +
                        "            \"id\": 1,\n" +
                        "            \"tid\": 40076516,\n" +
                        "            \"fid\": 24,\n" +
                        "            \"fname\": \"想要宝宝\",\n" +
                        "            \"reply_count\": 24,\n" +
                        "            \"invit_uid\": 1,\n" +
                        "            \"invit_username\": \"demo_user\",\n" +
                        "            \"is_invited\": 0,\n" +
                        "            \"invited_time\": 0,\n" +
                        "            \"avatar\": \"https://avatar.example/data/avatar/012/96/02/09_avatar_middle.jpg?t=1528253632\"\n" +
                        "        },\n" +
                        "    {\n" +
                        "            \"id\": 1,\n" +
                        "            \"tid\": 40076516,\n" +
                        "            \"fid\": 24,\n" +
                        "            \"fname\": \"想要宝宝\",\n" +
                        "            \"reply_count\": 26,\n" +
                        "            \"invit_uid\": 2,\n" +
                        "            \"invit_username\": \"demo_user2\",\n" +
                        "            \"is_invited\": 0,\n" +
                        "            \"invited_time\": 0,\n" +
                        "            \"avatar\": \"https://avatar.example/data/avatar/012/96/02/09_avatar_middle.jpg?t=1528253632\"\n" +
                        "        },\n" +
                        "  {\n" +
                        "            \"id\": 1,\n" +
                        "            \"tid\": 40076516,\n" +
                        "            \"fid\": 24,\n" +
                        "            \"fname\": \"想要宝宝\",\n" +
                        "            \"reply_count\": 27,\n" +
                        "            \"invit_uid\": 3,\n" +
                        "            \"invit_username\": \"demo_user3\",\n" +
                        "            \"is_invited\": 0,\n" +
                        "            \"invited_time\": 0,\n" +
                        "            \"avatar\": \"https://avatar.example/data/avatar/012/96/02/09_avatar_middle.jpg?t=1528253632\"\n" +
                        "        }\n" +
                        "\n" +
                        "    ],\n" +
                        "    \"is_invited\": false,\n" +
                        "    \"invited_author\": \"\"\n" +
                        "}", PostDetailInviteEntity.class);
    }

    //*************测试数据end
}
