/*
 * Serializable profile of a forum user: counters, avatars, contact and personal details, bound
 * accounts, plan state and membership data. Most fields are private with plain getters and
 * setters, and the boolean helpers turn integer flags into checks that are each true only for one
 * exact value. Membership is read two ways: right_t and right_end_time decide isVip and
 * isForeverVip, while the fn_un flags decide each per-feature check. formJson builds an instance
 * from server JSON.
 */
package com.evnotra.crazy.entity;

/**
 * 用户信息
 */

public class BBSUserInfo implements java.io.Serializable {
    private static final String TAG = "UserInfo";
    /**
     * Explicit version id for Java serialization; changing it makes data serialized under the old
     * id fail to load.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Public, like regtime and the right_ fields, so it can be read or written directly as well as
     * through getUid and setUid.
     */
    public int uid;
    private String cuid;
    private String username;
    private int credits;//帖币
    private int gold;//金币
    private int newpm;
    private int newprompt;
    private String grade;
    private int titles;//徽章
    private int replys;//回帖数
    private int favorites;
    private int friends;
    private int views;//访问数
    private int coupons;//优惠券
    private String hat_avatar;//头像框
    private int follow_count;//关注数
    private int fans_count;//粉丝数
    private int telmerio;

    private String bavatar;
    private ContactInformation contact;
    /**
     * Exposed as getPersonInfor and setPersonInfor, whose names differ from the field's.
     */
    private PersonalInformation infomation;//基本信息
    public Oauth oauth;//绑定信息
    private int is_admin;//是否管理员
    /**
     * 1表示开启
     */
    private int is_phone_auth;
    /**
     * Read by isVisitor, which is true only for 1.
     */
    private int is_visitor;

    public int regtime; //注册时间

    /**
     * Any value other than 1, -1 or 0 makes isOpenPlan, isQuitPlan and isNotSetUpPlan all false.
     */
    private int is_todo_plan;//1 开启，-1 退出，0 未设置
    private ToDoPlanData todo_plan_no;
    /**
     * isVip treats any non-zero value as membership, and isForeverVip checks for 99.
     */
    public int right_t;//0 非vip，99 永久vip
    public int right_t_count;
    /**
     * Seconds, compared against System.currentTimeMillis() divided by 1000 in isForeverVip.
     */
    public long right_end_time; //vip结束时间（秒）

    /**
     * 1为使用
     */
    public int use_feature_exchange_code;

    /**
     * Null means no feature flags, and every per-feature check then returns false.
     */
    private VipFun fn_un;//会员功能，1表示已开通
    public int is_puthat;//0 否 1 是

    public boolean isHcgTrendVip() {//hcg
        // Each feature check needs fn_un set and its own flag exactly 1; VipFun starts every flag
        // at 0.
        return fn_un != null && fn_un.hcg_trend == 1;
    }

    public boolean isCycleAnalysisVip() {
        return fn_un != null && fn_un.cycle_analysis == 1;
    }

    public boolean isOvulationAnalysisVip() {
        return fn_un != null && fn_un.ovulation_analysis == 1;
    }

    public boolean isSymptomAnalysisVip() {
        return fn_un != null && fn_un.symptom_analysis == 1;
    }

    public boolean isRecordAnalysisVip() {
        return fn_un != null && fn_un.record_analysis == 1;
    }

    public boolean isAntenatalArchiveVip() {
        return fn_un != null && fn_un.fetal_chart == 1;
    }

    public boolean isVisitor() {
        return is_visitor == 1;
    }

    public boolean isAdmin() {
        // Like the other flag helpers, only the value 1 gives true.
        return is_admin == 1;
    }

    public boolean isUseFeatureExchangeCode() {
        return use_feature_exchange_code == 1;
    }

    /**
     * Per-feature flags, each 0 unless set; the feature checks above treat only 1 as enabled.
     */
    public static class VipFun implements JsonTag {
        public int hcg_trend = 0; //  hcg趋势分析
        public int fetal_chart = 0; //胎动图
        public int record_analysis = 0;//记录分析
        public int cycle_analysis = 0;//周期分析
        public int ovulation_analysis = 0;//排卵分析
        public int symptom_analysis = 0;//同症状分析
    }

    public String getHat_avatar() {
        return hat_avatar;
    }

    public String getBavatar() {
        return bavatar;
    }

    public ContactInformation getContact() {
        return contact;
    }

    public PersonalInformation getPersonInfor() {
        return this.infomation;
    }

    public Oauth getOauth() {
        return oauth;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return username;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getFollow_count() {
        return follow_count;
    }

    public int getCredits() {
        return credits;
    }

    public int getGold() {
        return gold;
    }

    public int getTelmerio() {
        return telmerio;
    }

    public int getReplys() {
        return replys;
    }

    public int getFriends() {
        return friends;
    }

    public int getViews() {
        return views;
    }

    public int getFavorites() {
        return favorites;
    }


    public int getCoupons() {
        return coupons;
    }

    public int getNewpm() {
        return newpm;
    }

    public int getNewprompt() {
        return newprompt;
    }

    public String getGrade() {
        return grade;
    }

    public int getTitles() {
        return titles;
    }

    public int getIs_phone_auth() {
        return is_phone_auth;
    }

    public int getIs_todo_plan() {
        return is_todo_plan;
    }

    public int getIs_visitor() {
        return is_visitor;
    }

    public ToDoPlanData getTodo_plan_no() {
        return todo_plan_no;
    }

    public boolean isOpenPlan() {
        return 1 == is_todo_plan;
    }

    public boolean isQuitPlan() {
        return -1 == is_todo_plan;
    }

    public boolean isNotSetUpPlan() {
        return 0 == is_todo_plan;
    }

    public boolean hasOpenPhoneAuth() {
        return is_phone_auth == 1;
    }

    public boolean isVip() {
        // Any non-zero right_t counts, negative values included, so this is broader than
        // isForeverVip.
        return right_t != 0;
    }

    public boolean isForeverVip() {
        // True for right_t 99, or for a positive right_t whose end time is at least 315,360,000
        // seconds (10 * 365 days) ahead. Example: right_t 1 ending 320,000,000 seconds from now
        // gives true, and ending 300,000,000 seconds from now gives false. The product fits in an
        // int, so it does not overflow.
        return right_t == 99 || (right_t > 0 && (right_end_time - System.currentTimeMillis() / 1000L) >= 10 * 365 * 24 * 3600);
    }

    public boolean hasThirdBind() {
        // True if any of the four accounts, wechat, qzone, mobile or sina, exists and reports
        // bound; a null oauth or null entry counts as unbound rather than failing.
        return oauth != null && (
                (oauth.getWechat() != null && oauth.getWechat().isBinded())
                        || (oauth.getQzone() != null && oauth.getQzone().isBinded())
                        || (oauth.getMobile() != null && oauth.getMobile().isBinded())
                        || (oauth.getSina() != null && oauth.getSina().isBinded()));
    }

    public boolean isPuthat() {
        return is_puthat == 1;
    }

    public boolean hasBindPhone() {
        // Same null-guarded check as hasThirdBind, limited to the mobile entry.
        return oauth != null && oauth.getMobile() != null && (oauth.getMobile().isBinded());
    }

    public boolean hasBindWechat() {
        return oauth != null && oauth.getWechat() != null && (oauth.getWechat().isBinded());
    }

//-----------------------------setters-----------------------------

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String username) {
        this.username = username;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setTelmerio(int telmerio) {
        this.telmerio = telmerio;
    }

    public void setReplys(int replys) {
        this.replys = replys;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public void setFollow_count(int follow_count) {
        this.follow_count = follow_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public void setNewpm(int newpm) {
        this.newpm = newpm;
    }

    public void setNewprompt(int newprompt) {
        this.newprompt = newprompt;

    }

    public void setHat_avatar(String hat_avatar) {
        this.hat_avatar = hat_avatar;
    }

    public void setBavatar(String Bavatar) {
        this.bavatar = Bavatar;
    }

    public void setContact(ContactInformation contact) {
        this.contact = contact;
    }

    public void setOauth(Oauth oauth) {
        this.oauth = oauth;
    }

    public void setTitles(int titles) {
        this.titles = titles;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIs_visitor(int is_visitor) {
        this.is_visitor = is_visitor;
    }


    public void setIs_phone_auth(int is_phone_auth) {
        this.is_phone_auth = is_phone_auth;
    }


    public void setIs_todo_plan(int is_todo_plan) {
        this.is_todo_plan = is_todo_plan;
    }

    public void setTodo_plan_no(ToDoPlanData todo_plan_no) {
        this.todo_plan_no = todo_plan_no;
    }


    /**
     * Replaces the whole personal-information object, which is stored by reference and not copied.
     */
    public void setPersonInfor(PersonalInformation personInfor) {
        this.infomation = personInfor;
    }

    public static class ToDoPlanData implements java.io.Serializable {

        private String desc;
        private String img;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    @Override
    public String toString() {
        // Lists every instance field, including cuid, which has no getter; nested objects print
        // through their own toString.
        return "BBSUserInfo{" +
                "uid=" + uid +
                ", cuid='" + cuid + '\'' +
                ", username='" + username + '\'' +
                ", credits=" + credits +
                ", gold=" + gold +
                ", newpm=" + newpm +
                ", newprompt=" + newprompt +
                ", grade='" + grade + '\'' +
                ", titles=" + titles +
                ", replys=" + replys +
                ", favorites=" + favorites +
                ", friends=" + friends +
                ", views=" + views +
                ", coupons=" + coupons +
                ", hat_avatar='" + hat_avatar + '\'' +
                ", follow_count=" + follow_count +
                ", fans_count=" + fans_count +
                ", telmerio=" + telmerio +
                ", bavatar='" + bavatar + '\'' +
                ", contact=" + contact +
                ", infomation=" + infomation +
                ", oauth=" + oauth +
                ", is_admin=" + is_admin +
                ", is_phone_auth=" + is_phone_auth +
                ", is_visitor=" + is_visitor +
                ", is_todo_plan=" + is_todo_plan +
                ", todo_plan_no=" + todo_plan_no +
                ", right_t=" + right_t +
                ", right_t_count=" + right_t_count +
                ", right_end_time=" + right_end_time +
                ", use_feature_exchange_code=" + use_feature_exchange_code +
                ", regtime=" + regtime +
                ", fn_un=" + fn_un +
                ", is_puthat=" + is_puthat +
                '}';
    }

    /** The user parsed from the server's JSON, or null when it doesn't parse. */
    public static BBSUserInfo formJson(String json) {
        return app.util.JsonUtils.fromJson(json, BBSUserInfo.class);
    }
}
