/*
 * Holds the app's server configuration as one object built from JSON by fromJsonStr, with nested
 * static classes for each section. Most sections may be missing, so the instance methods turn a
 * null section or field into a default such as an empty string, null, false or 0 rather than
 * throwing. A few checks compare config values with the running app's version name, version code
 * and channel, read through AppInfoUtil on the CrazyApplication instance. Random choices, a search
 * keyword and a tip delay, use a Random seeded with the current time on each call. The object
 * keeps no state beyond its fields, and nothing here synchronizes access to them.
 */
package com.evnotra.crazy.entity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.utils.Tools;

import app.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Any field can be null or zero when its section is absent from the parsed config, so callers
 * should prefer the null-checked accessors below over reading sections directly.
 */
public class ConfigEntry {
    //通知栏广告展示开关  1:展示通知栏广告，0:不展示通知栏广告
    public int Type4AdNoLimit;
    /**
     * Each of these nine sections carries its own ImageUploadParams, so one feature's upload
     * settings can change without affecting the others.
     */
    public ImageUploadParams report;//报告上传sts
    public ImageUploadParams askDoctor;//在线提问图片上传
    public ImageUploadParams page;//页面菜单建议图片上传
    public ImageUploadParams feedback;//意见反馈图片上传
    public ImageUploadParams antenatal;//孕期上传图片
    public ImageUploadParams baby;//宝宝sts
    public ImageUploadParams rili;//日历备注图片sts
    public ImageUploadParams bchao;//生命百科上传图片sts
    public ImageUploadParams zzy;
    public OptionsBean options;
    public List<SearchAdKeyword> search_ad_keyword;
    /**
     * Private, so other classes reach it only through getSsp_gdt_ad and setSsp_gdt_ad.
     */
    private SspGdtAd ssp_gdt_ad;
    private SspBaiduAd ssp_baidu_ad;
    public SignAlert sign_alert;
    public List<SplashAdvertise> start;
    /**
     * Only the values of this map are used; getWhiteList_h1 drops the keys.
     */
    public Map<String, String> whiteList_h;
    public DailyPregnancy daily_pregnancy;
    public TestPaperConfig test_paper_topic;//备孕测试试题
    /**
     * Private; every read goes through the null-checked VIP accessors such as isNew,
     * getVipScreenImg and isVipOpenToStage.
     */
    private BzVipVersion bz_vip_version;
    public CrazyAndroidReviewing android_crazy_reviewing;
    public AndroidHideClinic android_hide_clinic;
    /**
     * Read only through isSemenHelpADShow, which treats a missing section as not shown.
     */
    private SemenAnalysisShow semen_analysis_show; // 精液分析帮助页面的广告位是否展示，0:不展示,1:展示
    private IndexSignEntry index_sign_entry;
    /**
     * Read by isShowBBTHardware, getBBTHardwarePic and getBBTHardwareUrl, each of which handles
     * null.
     */
    private HardwareConfig hardware_bbt = null;
    /**
     * Supplies the lower bound time1 and upper bound time2 used by getHcgReportTipDuration and
     * getHcgReportTipMaxTime.
     */
    public HcgTime HCG_TIME;
    public List<BBSTab2> bbs_tab2;
    private LoginWechat login_wechat;
    public MeasuringRow measuring_row;
    private BlessActivityBean bless_activity;
    private MemberAvatar member_avatar;
    /**
     * isBlessShow treats only 1 as shown, so 2, any other value and the default 0 all hide the
     * activity.
     */
    private int bless_show; // 祝福活动配置是否展示,1:展示，2:不展示
    public GoodLuckShow goodLuckShow;
    public IndexVipPreferential app_index_vip_preferential; // 会员中心-自动提醒-会员特权-加入会员优惠规则
    public VipKefu vip_kefu; // Crown 王冠顾问带来的福利
    public ChildTempleTopAd childtemple_top_ad; // 孕育有好报
    public GuideBtn guide_btn; // 决策树同款
    public HospitalTag hospital_tag;
    private AdVideo adVideo;
    public SameBabyAge sameBabyAge;
    public Contact contact;
    public SplashAd splash_ad;
    public String ai_welcome; // 小精灵出生欢迎语

    // 根据阶段获取未隐藏的帖子tab
    public ArrayList<BBSTab2> getBBSTopEntryByState(ProStage proStage) {
        ArrayList<BBSTab2> list = new ArrayList<>();
        // When Tools.isNotEmpty rejects the list, the loop is skipped and an empty list is
        // returned.
        if (Tools.isNotEmpty(bbs_tab2)) {
            for (BBSTab2 tab : bbs_tab2) {
                // proStage must not be null: a switch on a null enum throws NullPointerException
                // as soon as there is at least one tab.
                switch (proStage) {
                    case HuaiYun:
                        if (!tab.isHiddenOnPregnancy()) {
                            list.add(tab);
                        }
                        break;
                    case RECOVERY:
                        if (!tab.isHiddenOnRecovery()) {
                            list.add(tab);
                        }
                        break;
                    // Every stage other than HuaiYun and RECOVERY, the preparing stage included,
                    // uses the is_beiyun_hide flag.
                    default:
                        if (!tab.isHiddenInBeiYun()) {
                            list.add(tab);
                        }
                        break;
                }
            }
        }
        // A new list on every call, so a caller may change it without touching bbs_tab2.
        return list;
    }

    /**
     * A missing section and a configured total of 0 both return 0, so callers cannot tell them
     * apart.
     */
    public int getDailyPregnancy() {
        if (daily_pregnancy != null) {
            return daily_pregnancy.total_num;
        }
        return 0;
    }

    /**
     * Only 1 enables it; the default 0 and any other value mean off.
     */
    public boolean isShowADType4NoLimit() {
        return Type4AdNoLimit == 1;
    }

    /**
     * The private constructor stops other code from creating one with new; getLoginWechatKF and
     * getLoginWechatKF2 read its two fields.
     */
    public static class LoginWechat implements JsonTag {
        String wechat; // 微信
        String start_chat; // 点击开始聊天

        private LoginWechat() {}
    }

    /**
     * Long slot ids for board index, forum and thread positions, in separate ios_ and android_
     * fields; getters and setters store and return values without checks.
     */
    public static class SspGdtAd {
        private long ios_bbs_index_2;
        private long ios_bbs_forum_1;
        private long android_bbs_index_2;
        private long android_bbs_forum_1;
        private long ios_bbs_thread_1;
        private long android_bbs_thread_1;
        private long ios_bbs_thread_2;
        private long android_bbs_thread_2;
        private long ios_bbs_thread_3;
        private long android_bbs_thread_3;

        public long getIos_bbs_index_2() {
            return ios_bbs_index_2;
        }

        public long getIos_bbs_forum_1() {
            return ios_bbs_forum_1;
        }

        public long getAndroid_bbs_index_2() {
            return android_bbs_index_2;
        }

        public long getAndroid_bbs_forum_1() {
            return android_bbs_forum_1;
        }

        public long getIos_bbs_thread_1() {
            return ios_bbs_thread_1;
        }

        public long getAndroid_bbs_thread_1() {
            return android_bbs_thread_1;
        }

        public long getIos_bbs_thread_2() {
            return ios_bbs_thread_2;
        }

        public long getAndroid_bbs_thread_2() {
            return android_bbs_thread_2;
        }

        public long getIos_bbs_thread_3() {
            return ios_bbs_thread_3;
        }

        public long getAndroid_bbs_thread_3() {
            return android_bbs_thread_3;
        }

        public void setIos_bbs_index_2(long ios_bbs_index_2) {
            this.ios_bbs_index_2 = ios_bbs_index_2;
        }

        public void setIos_bbs_forum_1(long ios_bbs_forum_1) {
            this.ios_bbs_forum_1 = ios_bbs_forum_1;
        }

        public void setAndroid_bbs_index_2(long android_bbs_index_2) {
            this.android_bbs_index_2 = android_bbs_index_2;
        }

        public void setAndroid_bbs_forum_1(long android_bbs_forum_1) {
            this.android_bbs_forum_1 = android_bbs_forum_1;
        }

        public void setIos_bbs_thread_1(long ios_bbs_thread_1) {
            this.ios_bbs_thread_1 = ios_bbs_thread_1;
        }

        public void setAndroid_bbs_thread_1(long android_bbs_thread_1) {
            this.android_bbs_thread_1 = android_bbs_thread_1;
        }

        public void setIos_bbs_thread_2(long ios_bbs_thread_2) {
            this.ios_bbs_thread_2 = ios_bbs_thread_2;
        }

        public void setAndroid_bbs_thread_2(long android_bbs_thread_2) {
            this.android_bbs_thread_2 = android_bbs_thread_2;
        }

        public void setIos_bbs_thread_3(long ios_bbs_thread_3) {
            this.ios_bbs_thread_3 = ios_bbs_thread_3;
        }

        public void setAndroid_bbs_thread_3(long android_bbs_thread_3) {
            this.android_bbs_thread_3 = android_bbs_thread_3;
        }
    }

    /**
     * Int slot ids for Android positions only; as in SspGdtAd, values are stored and returned as
     * given.
     */
    public static class SspBaiduAd {
        private int android_bbs_thread_1;
        private int android_bbs_thread_2;
        private int android_bbs_thread_3;
        private int android_bbs_thread_4;
        private int android_bbs_index_1;
        private int android_bbs_index_2;
        private int android_bbs_index_3;
        private int android_bbs_forum_1;
        private int android_bbs_search_1;
        private int android_index_1;
        private int android_bbs_search_2;

        public int getAndroid_bbs_thread_1() {
            return android_bbs_thread_1;
        }

        public int getAndroid_bbs_thread_2() {
            return android_bbs_thread_2;
        }

        public int getAndroid_bbs_thread_3() {
            return android_bbs_thread_3;
        }

        public int getAndroid_bbs_thread_4() {
            return android_bbs_thread_4;
        }

        public int getAndroid_bbs_index_1() {
            return android_bbs_index_1;
        }

        public int getAndroid_bbs_index_2() {
            return android_bbs_index_2;
        }

        public int getAndroid_bbs_index_3() {
            return android_bbs_index_3;
        }

        public int getAndroid_bbs_forum_1() {
            return android_bbs_forum_1;
        }

        public int getAndroid_bbs_search_1() {
            return android_bbs_search_1;
        }

        public int getAndroid_index_1() {
            return android_index_1;
        }

        public int getAndroid_bbs_search_2() {
            return android_bbs_search_2;
        }

        public void setAndroid_bbs_thread_1(int android_bbs_thread_1) {
            this.android_bbs_thread_1 = android_bbs_thread_1;
        }

        public void setAndroid_bbs_thread_2(int android_bbs_thread_2) {
            this.android_bbs_thread_2 = android_bbs_thread_2;
        }

        public void setAndroid_bbs_thread_3(int android_bbs_thread_3) {
            this.android_bbs_thread_3 = android_bbs_thread_3;
        }

        public void setAndroid_bbs_thread_4(int android_bbs_thread_4) {
            this.android_bbs_thread_4 = android_bbs_thread_4;
        }

        public void setAndroid_bbs_index_1(int android_bbs_index_1) {
            this.android_bbs_index_1 = android_bbs_index_1;
        }

        public void setAndroid_bbs_index_2(int android_bbs_index_2) {
            this.android_bbs_index_2 = android_bbs_index_2;
        }

        public void setAndroid_bbs_index_3(int android_bbs_index_3) {
            this.android_bbs_index_3 = android_bbs_index_3;
        }

        public void setAndroid_bbs_forum_1(int android_bbs_forum_1) {
            this.android_bbs_forum_1 = android_bbs_forum_1;
        }

        public void setAndroid_bbs_search_1(int android_bbs_search_1) {
            this.android_bbs_search_1 = android_bbs_search_1;
        }

        public void setAndroid_index_1(int android_index_1) {
            this.android_index_1 = android_index_1;
        }

        public void setAndroid_bbs_search_2(int android_bbs_search_2) {
            this.android_bbs_search_2 = android_bbs_search_2;
        }
    }

    /**
     * Holds the share texts and the store list; the getWx and getWb accessors of ConfigEntry read
     * through it.
     */
    public static class OptionsBean {
        private int share;
        private ShareContentBean share_content;
        /**
         * getStoreList returns this list itself, not a copy.
         */
        private List<String> store;
        private String ad_envaluate_background; // 发布评价背景图

        public String getAd_envaluate_background() {
            return ad_envaluate_background;
        }

        public void setAd_envaluate_background(String ad_envaluate_background) {
            this.ad_envaluate_background = ad_envaluate_background;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public ShareContentBean getShare_content() {
            return share_content;
        }

        public void setShare_content(ShareContentBean share_content) {
            this.share_content = share_content;
        }

        public List<String> getStore() {
            return store;
        }

        public void setStore(List<String> store) {
            this.store = store;
        }

        /**
         * One block of share content per channel: weixin, sms and weibo.
         */
        public static class ShareContentBean {
            private WeixinBean weixin;
            private SmsBean sms;
            private WeiboBean weibo;

            public WeixinBean getWeixin() {
                return weixin;
            }

            public void setWeixin(WeixinBean weixin) {
                this.weixin = weixin;
            }

            public SmsBean getSms() {
                return sms;
            }

            public void setSms(SmsBean sms) {
                this.sms = sms;
            }

            public WeiboBean getWeibo() {
                return weibo;
            }

            public void setWeibo(WeiboBean weibo) {
                this.weibo = weibo;
            }

            public static class WeixinBean {
                private String titile;
                private String message;
                private String webpage;
                private String thumb;

                public String getTitile() {
                    return titile;
                }

                public void setTitile(String titile) {
                    this.titile = titile;
                }

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getWebpage() {
                    return webpage;
                }

                public void setWebpage(String webpage) {
                    this.webpage = webpage;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }

            public static class SmsBean {
                private String message;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }
            }

            public static class WeiboBean {
                private String message;
                private String thumb;

                public String getMessage() {
                    return message;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }
        }
    }

    /**
     * Its total_num is read by getDailyPregnancy.
     */
    public static class DailyPregnancy {
        public int total_num;
    }

    /**
     * show and version gate isShowBBTHardware; version is a dotted version name compared by
     * compareVersionNames, while pic and url are passed out as given.
     */
    public static class HardwareConfig implements JsonTag {
        String pic;
        String url;
        int show;
        String version;

        private HardwareConfig() {}
    }

    public static class BBSTab2 implements JsonTag {
        public static final int COLUMN_LUCK = 1; // 好孕运
        public static final int COLUMN_DOCTOR = 2; // 大夫门诊
        public static final int COLUMN_VIDEO = 3; // 怀孕视频
        public static final int COLUMN_SISTER = 4; // 怀孕姐妹
        public static final int COLUMN_IMMEDIATE_DELIVERY = 5; // 难孕速递
        public static final int COLUMN_GOOD_PREGNANCY_CAMP = 6; // 好孕营
        public static final int COLUMN_PREGNANCY_STRATEGY = 7; // 备孕攻略
        public static final int COLUMN_LIVE_BROADCAST = 8; // 直播
        public static final int COLUMN_ASSIST_PREGNANCY = 9; // 助孕

        public String column_name;
        public String url; // 跳转地址
        public int column_id; // 即aidid
        public int is_point; // 是否有小红点,0:不带小红点,1:带小红点
        public String icon; // 图标链接
        public int type; // 点击后的处理方式,1:处理跳转,0:使用aidid
        /**
         * Each hide flag counts as hidden only at 1; getBBSTopEntryByState checks just one flag
         * per stage.
         */
        public int is_beiyun_hide; // 是否在备孕时隐藏,0.显示,1.隐藏
        public int is_pregnancy_hide; // 是否在怀孕时隐藏,0.显示,1.隐藏
        public int is_yunyu_hide; // 是否在孕育时隐藏,0.显示,1.隐藏

        /**
         * True only for type 1; any other value, including the default 0, gives false.
         */
        public boolean isHandleByNative() {
            return 1 == type;
        }

        public boolean isHiddenInBeiYun() {
            return is_beiyun_hide == 1;
        }

        public boolean isHiddenOnPregnancy() {
            return is_pregnancy_hide == 1;
        }

        /**
         * Reads is_yunyu_hide, the flag getBBSTopEntryByState uses for the RECOVERY stage.
         */
        public boolean isHiddenOnRecovery() {
            return is_yunyu_hide == 1;
        }
    }

    /**
     * Its version is compared by isInReviewing with the installed version name as an exact string
     * match.
     */
    public static class CrazyAndroidReviewing implements JsonTag {
        public String version;
    }

    /**
     * The fields and constructor are private, so other code reads them through the static extract
     * helpers, which dereference their argument directly; the ConfigEntry accessors check for null
     * before calling them.
     */
    public static class BzVipVersion {
        private String version;//        Vip广告的版本号
        private String screen_image;//       开屏页图片url
        private String discount_copywriting;//        优惠文案
        /**
         * isVipOpenToStage searches this string for a stage digit, so one value such as "1,3" can
         * open several stages.
         */
        private String open_status;//        开放阶段,1:备孕,2:怀孕,3:孕育
        private String clinic_banner;//Vip广告的诊所banner图url
        private int is_new;

        private BzVipVersion() {}

        public static String extractVersion(BzVipVersion o) {
            return o.version;
        }

        public static String extractScreenImage(BzVipVersion o) {
            return o.screen_image;
        }

        public static String extractDiscountCopywriting(BzVipVersion o) {
            return o.discount_copywriting;
        }

        public static String extractOpenStatus(BzVipVersion o) {
            return o.open_status;
        }

        public static String extractClinicBanner(BzVipVersion o) {
            return o.clinic_banner;
        }

        public static int extractIsNew(BzVipVersion o) {
            return o.is_new;
        }
    }

    public static class BlessActivityBean {
        String activityid;

        private BlessActivityBean() {}
    }

    /**
     * isShow is true only for is_show 1.
     */
    public static class IndexVipPreferential implements JsonTag {
        public int is_show;
        public int price;
        public String title;
        public String button_text;
        public String button_link;

        public boolean isShow() {
            return is_show == 1;
        }
    }

    public static class ChildTempleTopAd implements JsonTag {
        public String img;
        public String url;
    }

    public static class VipKefu implements JsonTag {
        public int valid;
        public String url;
    }

    /**
     * channel is a comma-separated list of channel names and version a minimum version code, both
     * used by hideClinic.
     */
    public static class AndroidHideClinic implements JsonTag {
        private String channel;
        private int version;

        private AndroidHideClinic() {}

        public static String extractChannel(AndroidHideClinic o) {
            return o.channel;
        }

        public static int extractVersion(AndroidHideClinic o) {
            return o.version;
        }
    }

    /**
     * The getGDT accessors read the a_ pair and the getBaidu accessors the baidu_ pair;
     * show_skip_btn and sdk_enable count as on only at 1.
     */
    public static class SplashAd implements JsonTag {
        String a_appid;
        String a_placementId;
        String baidu_a_appid;
        String baidu_a_placementId;
        public int android_interval; // 广告展示的间隔小时数
        int show_skip_btn; // 广告页面是否显示跳过按钮   1:展示, 0:不展示
        int sdk_enable;

    }

    /**
     * getURL can return null even when the section is present.
     */
    public static class IndexSignEntry implements JsonTag {
        private String URL;

        private IndexSignEntry() {}

        public String getURL() {
            return URL;
        }
    }

    public static class MeasuringRow {
        public String help_link;
    }

    /**
     * Read through getAvatarAgreement, getAvatarAura and getLittleCrown, which replace a null with
     * an empty string.
     */
    public static class MemberAvatar implements JsonTag {
        String agreement;
        String avatar_aura;
        String little_crown;
    }

    /**
     * show is kept as a String, so callers compare it as text rather than as a number.
     */
    public static class GoodLuckShow implements JsonTag {
        private String icon;
        private String show;
        private String url;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Pairs with getHcgReportTipDuration, which picks a value in the range from time1 up to, but
     * not including, time2.
     */
    public static class HcgTime implements JsonTag {
        public int time1;
        public int time2;
    }

    // 签到弹窗
    public static class SignAlert implements JsonTag {
        public int show; // 控制是否显示签到弹窗,0:不显示,1:显示
        public String title;
        public String txt;
        public String btn;
        public String btn_url; // 按钮点击地址

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getBtn() {
            return btn;
        }

        public void setBtn(String btn) {
            this.btn = btn;
        }

        public String getBtn_url() {
            return btn_url;
        }

        public void setBtn_url(String btn_url) {
            this.btn_url = btn_url;
        }
    }

    // 联系方式
    public static class Contact implements JsonTag {
        private String qrcode;
        private String wechat;
        private String phone;

        public static String extractPhone(Contact o) {
            return o.phone;
        }

        public static String extractWechat(Contact o) {
            return o.wechat;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * One entry of search_ad_keyword; getRandomSearchAdKeyword returns one of these.
     */
    public static class SearchAdKeyword implements JsonTag {

        private int ad_id;
        private String title;
        private String content;
        private String link;
        private String ad_name;

        public int getAd_id() {
            return ad_id;
        }

        public void setAd_id(int ad_id) {
            this.ad_id = ad_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAd_name() {
            return ad_name;
        }

        public void setAd_name(String ad_name) {
            this.ad_name = ad_name;
        }
    }

    /**
     * isSemenHelpADShow checks is_show for 1.
     */
    public static class SemenAnalysisShow {
        public int is_show;

        private SemenAnalysisShow() {}
    }

    /**
     * The fields and constructor are private; the static getters take the instance as an argument
     * and dereference it, so callers must check for null first, as the video ad accessors of
     * ConfigEntry do.
     */
    public static class AdVideo implements JsonTag {
        private String Baidu_Android_PlacementID;
        private String Baidu_Android_appid;
        private String Google_android_PlacementID;
        private String Google_android_appid;
        private String Toutiao_Android_PlacementID;
        private String Toutiao_Android_appid;

        private AdVideo() {}

        public static String getBaiduPlacementID(AdVideo adVideo) {
            return adVideo.Baidu_Android_PlacementID;
        }

        public static String getBaiduAppID(AdVideo adVideo) {
            return adVideo.Baidu_Android_appid;
        }

        public static String getGooglePlacementID(AdVideo adVideo) {
            return adVideo.Google_android_PlacementID;
        }

        public static String getGoogleAppID(AdVideo adVideo) {
            return adVideo.Google_android_appid;
        }

        public static String getToutiaoPlacementID(AdVideo adVideo) {
            return adVideo.Toutiao_Android_PlacementID;
        }

        public static String getToutiaoAppID(AdVideo adVideo) {
            return adVideo.Toutiao_Android_appid;
        }
    }

    /**
     * showSameBabyAge treats only show 1 as on.
     */
    public static class SameBabyAge implements JsonTag {
        public int show;
    }

    public static class GuideBtn {
        public String content; // 入口文案
        public String jump_link; // 跳转连接
    }

    public static class HospitalTag {
        public String content;
        public int dateline;
    }

    /**
     * Null when the config has no test paper section.
     */
    public TestPaperConfig getTestPaperTopic() {
        return test_paper_topic;
    }

    /**
     * Never returns null: a missing avatar section and a missing agreement both give an empty
     * string, as in the next two getters.
     */
    @NonNull
    public String getAvatarAgreement() {
        if (member_avatar != null && member_avatar.agreement != null) {
            return member_avatar.agreement;
        }
        return "";
    }

    @NonNull
    public String getAvatarAura() {
        if (member_avatar != null && member_avatar.avatar_aura != null) {
            return member_avatar.avatar_aura;
        }
        return "";
    }

    @NonNull
    public String getLittleCrown() {
        if (member_avatar != null && member_avatar.little_crown != null) {
            return member_avatar.little_crown;
        }
        return "";
    }

    /**
     * Both a missing section and a missing id give an empty string.
     */
    @NonNull
    public String getBlessActivityId() {
        if (bless_activity != null) {
            return bless_activity.activityid != null ? bless_activity.activityid : "";
        } else {
            return "";
        }
    }

    // 随机取一个搜索广告关键词
    @Nullable
    public SearchAdKeyword getRandomSearchAdKeyword() {
        // The size check keeps nextInt from getting 0, which would throw; nextInt(n) returns 0 to
        // n-1, so with three keywords the index is 0, 1 or 2.
        if (search_ad_keyword != null && search_ad_keyword.size() > 0) {
            // A new Random is seeded with the clock on every call, so two calls within the same
            // millisecond return the same keyword.
            int random = new Random(System.currentTimeMillis()).nextInt(search_ad_keyword.size());
            return search_ad_keyword.get(random);
        }
        return null;
    }

    /**
     * False when the VIP section is missing or is_new is anything but 1.
     */
    public boolean isNew() {
        return bz_vip_version != null && BzVipVersion.extractIsNew(bz_vip_version) == 1;
    }

    /**
     * Each VIP getter here returns null both when the section is missing and when its field is.
     */
    @Nullable
    public String getVipScreenImg() {
        return bz_vip_version != null ? BzVipVersion.extractScreenImage(bz_vip_version) : null;
    }

    @Nullable
    public String getVipDiscountTxt() {
        return bz_vip_version != null ? BzVipVersion.extractDiscountCopywriting(bz_vip_version) : null;
    }

    @Nullable
    public String getVipAdVersion() {
        return bz_vip_version != null ? BzVipVersion.extractVersion(bz_vip_version) : null;
    }

    @Nullable
    public String getClinicBanner() {
        return bz_vip_version != null ? BzVipVersion.extractClinicBanner(bz_vip_version) : null;
    }

    /**
     * Empty string when the section or the account is missing.
     */
    @NonNull
    public String getLoginWechatKF() { // 订阅号微信账号
        return login_wechat != null && login_wechat.wechat != null ? login_wechat.wechat : "";
    }

    @NonNull
    public String getLoginWechatKF2() { // 开始聊天链接
        // Unlike getLoginWechatKF, a missing value falls back to the built-in chat link instead of
        // an empty string.
        return login_wechat != null && login_wechat.start_chat != null ? login_wechat.start_chat : "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
    }

    /**
     * A missing reviewing section is compared as an empty name.
     */
    public boolean isInReviewing() {
        String name = android_crazy_reviewing != null ? android_crazy_reviewing.version : "";

        // equals is an exact string match, so "7.1" and "7.1.0" differ here, unlike the
        // part-by-part comparison used by isShowBBTHardware.
        return AppInfoUtil.getVersionName(CrazyApplication.getInstance()).equals(name);
    }

    /**
     * True only when the app's channel is in the configured list and its version code is at least
     * the configured version; with no section the list is empty and the result is false.
     */
    public boolean hideClinic() {
        List<String> channels = new ArrayList<>();
        if (android_hide_clinic != null && !TextUtils.isEmpty(AndroidHideClinic.extractChannel(android_hide_clinic))) {
            // Entries are kept as written and not trimmed, so " b" in the list does not match a
            // channel named "b".
            channels.addAll(Arrays.asList(TextUtils.split(AndroidHideClinic.extractChannel(android_hide_clinic), ",")));
        }

        // With no section the minimum becomes 0, but the empty channel list already makes the
        // result false.
        int version = android_hide_clinic != null ? AndroidHideClinic.extractVersion(android_hide_clinic) : 0;

        // Example: channel "a,b" and version 100; an app on channel "b" with version code 120 gets
        // true, and the same app with code 90 gets false.
        return channels.contains(AppInfoUtil.getChannel(CrazyApplication.getInstance()))
                && AppInfoUtil.getVersionCode(CrazyApplication.getInstance()) >= version;
    }

    /**
     * An empty list is created only when options is missing; otherwise the stored list itself is
     * returned.
     */
    public List<String> getStoreList() {
        List<String> storeList = new ArrayList<>();
        if (options != null) {
            storeList = options.getStore();
        }
        return storeList;
    }

    /**
     * False when the section is missing or is_show is not 1.
     */
    public boolean isSemenHelpADShow() {
        return semen_analysis_show != null && semen_analysis_show.is_show == 1;

    }

    /**
     * Empty string when the section is missing; a present section may still yield null from
     * getURL.
     */
    public String getIndexSignEntry() {
        return index_sign_entry != null ? index_sign_entry.getURL() : "";
    }

    /**
     * Needs the Context only to read the installed version name.
     */
    public boolean isShowBBTHardware(Context context) {
        if (hardware_bbt != null && hardware_bbt.show == 1) {
            String version = AppInfoUtil.getVersionName(context);
            // Versions are compared part by part as numbers. The entry shows when the configured
            // version is at or before the installed version name, and is hidden when it is missing.
            return hardware_bbt.version != null && compareVersionNames(hardware_bbt.version, version) <= 0;
        }
        return false;
    }

    /**
     * Returns negative, zero or positive like Integer.compare, comparing number by number; "7.10"
     * against "7.9" compares 7 with 7, then 10 with 9, and is positive, where a plain string
     * comparison would call it smaller.
     */
    private static int compareVersionNames(String a, String b) {
        // The dot is escaped because split takes a regular expression, and an unescaped "." would
        // match every character.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Runs to the longer array; versionPart gives 0 for missing positions, so "7.1" and
        // "7.1.0" compare equal.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int diff = Integer.compare(versionPart(pa, i), versionPart(pb, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * Reads the leading digits of part i as a number, giving 0 when i is past the end.
     */
    private static int versionPart(String[] parts, int i) {
        int n = 0;
        if (i < parts.length) {
            for (char c : parts[i].trim().toCharArray()) {
                // Stops at the first non-digit, so "3-beta" reads as 3 and "beta" or an empty part
                // reads as 0.
                if (c < '0' || c > '9') {
                    break;
                }
                n = n * 10 + (c - '0');
            }
        }
        return n;
    }

    /**
     * Null when the hardware section is missing; the same holds for getBBTHardwareUrl.
     */
    @Nullable
    public String getBBTHardwarePic() {
        return hardware_bbt != null ? hardware_bbt.pic : null;
    }

    @Nullable
    public String getBBTHardwareUrl() {
        return hardware_bbt != null ? hardware_bbt.url : null;
    }

    @Nullable
    public String getMeasuringHelpLink() {
        return measuring_row != null ? measuring_row.help_link : null;
    }

    /**
     * Only 1 counts as shown.
     */
    public boolean isBlessShow() {
        return bless_show == 1;
    }

    /**
     * Never null: a missing section or a missing phone gives an empty string, as in
     * getContactWechat.
     */
    @NonNull
    public String getContactPhone() {
        return contact != null && Contact.extractPhone(contact) != null ? Contact.extractPhone(contact) : "";
    }

    @NonNull
    public String getContactWechat() {
        return contact != null && Contact.extractWechat(contact) != null ? Contact.extractWechat(contact) : "";
    }

    /**
     * Only options is null-checked here and in the other share getters, so once options exists
     * they need share_content and its weixin or weibo block to be present.
     */
    public String getWxTitle() {
        return options != null ? this.options.getShare_content().getWeixin().getTitile() : "";
    }

    public String getWxMsg() {
        return options != null ? this.options.getShare_content().getWeixin().getMessage() : "";
    }

    public String getWxSiteURL() {
        return options != null ? this.options.getShare_content().getWeixin().getWebpage() : "";
    }

    public String getWxIconURL() {
        return options != null ? this.options.getShare_content().getWeixin().getThumb() : "";
    }

    /**
     * Reads the weibo block; same precondition as the weixin getters above.
     */
    public String getWbMsg() {
        return options != null ? this.options.getShare_content().getWeibo().getMessage() : "";
    }

    public String getWbImgURL() {
        return options != null ? this.options.getShare_content().getWeibo().getThumb() : "";
    }

    public OptionsBean getOptions() {
        return options;
    }

    public void setOptions(OptionsBean options) {
        this.options = options;
    }

    public SignAlert getSign_alert() {
        return sign_alert;
    }

    public void setSign_alert(SignAlert sign_alert) {
        this.sign_alert = sign_alert;
    }

    // Splash Ad
    public String getBaiduSplashAdId() {
        // The four splash ad getters return an empty string, never null, when the section or the
        // id is missing.
        return splash_ad != null && splash_ad.baidu_a_placementId != null ? splash_ad.baidu_a_placementId : "";
    }

    public String getBaiduSplashAdAppId() {
        return splash_ad != null && splash_ad.baidu_a_appid != null ? splash_ad.baidu_a_appid : "";
    }

    public String getGDTSplashAdId() {
        return splash_ad != null && splash_ad.a_placementId != null ? splash_ad.a_placementId : "";
    }

    public String getGDTSplashAdAppId() {
        return splash_ad != null && splash_ad.a_appid != null ? splash_ad.a_appid : "";
    }

    /**
     * Needs sdk_enable 1 and at least one network with both ids set; with sdk_enable 1 but only a
     * Baidu app id and no placement id, and no GDT ids, the result is false.
     */
    public boolean isSDKSplashAdEnable() {
        return splash_ad != null && splash_ad.sdk_enable == 1 && (isBaiduAvailable() || isGDTAvailable());
    }

    /**
     * Returns the map's values in its iteration order; keys are dropped.
     */
    public List<String> getWhiteList_h1() {
        if (whiteList_h != null) {
            // A copy, so changes by the caller do not reach whiteList_h.
            return new ArrayList<>(whiteList_h.values());
        } else {
            // Collections.emptyList is immutable, so a caller that tries to add to it gets
            // UnsupportedOperationException.
            return Collections.emptyList();
        }
    }

    public SspBaiduAd getSsp_baidu_ad() {
        return ssp_baidu_ad;
    }

    public void setSsp_baidu_ad(SspBaiduAd ssp_baidu_ad) {
        this.ssp_baidu_ad = ssp_baidu_ad;
    }

    public SspGdtAd getSsp_gdt_ad() {
        return ssp_gdt_ad;
    }

    public void setSsp_gdt_ad(SspGdtAd ssp_gdt_ad) {
        this.ssp_gdt_ad = ssp_gdt_ad;
    }

    /**
     * Both the app id and the placement id must be non-empty; isGDTAvailable applies the same rule
     * to the GDT pair.
     */
    public boolean isBaiduAvailable() {
        return !TextUtils.isEmpty(getBaiduSplashAdAppId()) && !TextUtils.isEmpty(getBaiduSplashAdId());
    }

    public boolean isGDTAvailable() {
        return !TextUtils.isEmpty(getGDTSplashAdAppId()) && !TextUtils.isEmpty(getGDTSplashAdId());
    }

    public boolean showSplashAdSkipBtn() {
        return splash_ad != null && splash_ad.show_skip_btn == 1;
    }

    /**
     * Stage HuaiYun looks for "2", RECOVERY for "3", and every other stage for "1" in open_status;
     * a missing section or status gives false.
     */
    public boolean isVipOpenToStage(@NonNull ProStage proStage) {
        String openStatus = bz_vip_version != null ? BzVipVersion.extractOpenStatus(bz_vip_version) : null;
        // contains matches a substring, so with open_status "1,3" HuaiYun gets false and RECOVERY
        // gets true.
        return openStatus != null && (proStage == ProStage.HuaiYun ? openStatus.contains("2") : proStage == ProStage.RECOVERY ? openStatus.contains("3") : openStatus.contains("1"));
    }

    /**
     * Returns time2 widened to long, or 0 when the section is missing.
     */
    public long getHcgReportTipMaxTime() {
        return HCG_TIME != null ? HCG_TIME.time2 : 0;
    }

    // 计算出一个随机提示出现时的时间
    public long getHcgReportTipDuration() {
        // Stays 0 when HCG_TIME is missing.
        int duration = 0;
        if (HCG_TIME != null) {
            int interval = HCG_TIME.time2 - HCG_TIME.time1;
            duration = HCG_TIME.time1;
            // nextInt throws for a bound of 0 or less, so when time2 is not greater than time1 the
            // result is just time1.
            if (interval > 0) {
                Random rnd = new Random(System.currentTimeMillis());
                // Example: time1 10 and time2 30 give interval 20, so the result lies from 10 to
                // 29.
                duration += rnd.nextInt(interval);
            }
        }
        return duration;
    }

    // 头条
    public boolean isToutiaoAdVideoAvailable() {
        // Both ids must be non-empty; TextUtils.isEmpty treats null as empty, as it does for the
        // other video ad checks.
        return !TextUtils.isEmpty(getToutiaoAdVideoAppID()) && !TextUtils.isEmpty(getToutiaoAdVideoPlacementID());
    }

    @Nullable
    public String getToutiaoAdVideoPlacementID() {
        // Despite @Nullable, a missing section gives an empty string; null comes only from a
        // present section whose field is null, and the other video ad getters behave the same way.
        return adVideo != null ? AdVideo.getToutiaoPlacementID(adVideo) : "";
    }

    @Nullable
    public String getToutiaoAdVideoAppID() {
        return adVideo != null ? AdVideo.getToutiaoAppID(adVideo) : "";
    }

    // 百度
    public boolean isBaiduAdVideoAvailable() {
        // Same rule as isToutiaoAdVideoAvailable, applied to the Baidu pair.
        return !TextUtils.isEmpty(getBaiduAdVideoAppID()) && !TextUtils.isEmpty(getBaiduAdVideoPlacementID());
    }

    @Nullable
    public String getBaiduAdVideoPlacementID() {
        return adVideo != null ? AdVideo.getBaiduPlacementID(adVideo) : "";
    }

    @Nullable
    public String getBaiduAdVideoAppID() {
        return adVideo != null ? AdVideo.getBaiduAppID(adVideo) : "";
    }

    // 谷歌
    public boolean isGoogleAdVideoAvailable() {
        // Same rule, applied to the Google pair.
        return !TextUtils.isEmpty(getGoogleAdVideoAppID()) && !TextUtils.isEmpty(getGoogleAdVideoPlacementID());
    }

    @Nullable
    public String getGoogleAdVideoPlacementID() {
        return adVideo != null ? AdVideo.getGooglePlacementID(adVideo) : "";
    }

    @Nullable
    public String getGoogleAdVideoAppID() {
        return adVideo != null ? AdVideo.getGoogleAppID(adVideo) : "";
    }

    public boolean showSameBabyAge() {
        // False when the section is missing or show is not 1.
        return sameBabyAge != null && sameBabyAge.show == 1;
    }

    /**
     * 好孕攻略: per-tab picture and button link of the pregnancy strategy help pages; an empty
     * field keeps the bundled images and hides the button.
     */
    public PregnancyStrategy pregnancy_strategy;

    /**
     * Eight strings, one picture and one button link for each of the four help tabs.
     */
    public static class PregnancyStrategy implements JsonTag {
        public String menstrual_pic;
        public String menstrual_btn_url;
        public String temperature_pic;
        public String temperature_btn_url;
        public String ovulation_pic;
        public String ovulation_btn_url;
        public String b_ultrasound_pic;
        public String b_ultrasound_btn_url;
    }

    /** Guide window that Tools.showGuideWindow shows; null when the config names none. */
    public GuideWindow guide_window;

    /** The home screen entries of the config ("home_enter"); its assistant is the IVF assistant page. */
    public HomeEnter home_enter;

    public HomeEnter getHome_enter() {
        return home_enter;
    }

    /** The IVF assistant page from home_enter, or null when the config has none. */
    public String getIvfAssistantUrl() {
        return home_enter != null ? home_enter.assistant : null;
    }

    public String baby_so_md5;//胎宝宝动画库的md5

    public int show_haoyunlibao;//是否显示好孕礼包入口, 1 显示

    /** Whether the config switches the pregnancy gift entry on. */
    public boolean showHaoyunlibao() {
        // Only 1 turns the entry on; the default 0 keeps it off.
        return show_haoyunlibao == 1;
    }

    /** The config from its stored JSON text (SPUtil.getConfig); null when there is none. */
    @Nullable
    public static ConfigEntry fromJsonStr(@Nullable String json) {
        // Null or empty text returns null without calling the parser; otherwise the result and any
        // parse failure come from JsonUtil.fromJson.
        return TextUtils.isEmpty(json) ? null : app.util.JsonUtil.fromJson(json, ConfigEntry.class);
    }

    /**
     * Pictures shown at the two ends of the home toolbar's sliding entries: the _1 pair in the
     * pregnancy stage, the plain pair in the preparing stage.
     */
    public HomeToolbarSlideImg home_toolbar_slide_end_picture;

    public static class HomeToolbarSlideImg implements JsonTag {
        public String left_pic;
        public String right_pic;
        public String left_pic_1;
        public String right_pic_1;

        public String getLeft_pic() {
            return left_pic;
        }

        public String getRight_pic() {
            return right_pic;
        }

        public String getLeft_pic_1() {
            return left_pic_1;
        }

        public String getRight_pic_1() {
            return right_pic_1;
        }
    }

    /** Support account id of the paid services (the service list's support button). */
    public String service_global_kefu_id;

    /**
     * Returns the field as stored, possibly null.
     */
    public String getServiceGlobalKefuId() {
        return service_global_kefu_id;
    }
}
