/*
 * Holds the payload of a web-page share request and turns its list of requested platforms into
 * ShareSDK platform names. Callers read the plain public fields for share text, links and images,
 * and call getShareList to learn which platforms to offer.
 */
package com.evnotra.crazy.entity;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;

public class WebShareEntity implements JsonTag {
    public static String TYPE_SHARE = "webShare";

    /**
     * Platform identifiers as they appear in shareList; getShareList matches each entry against
     * them exactly, case included.
     */
    public static String SHARE_PLATFORM_WEIXI = "ShareTypeWeixinSession";
    public static String SHARE_PLATFORM_WEIXICOMMENTS = "ShareTypeWeixinTimeline";
    public static String SHARE_PLATFORM_SINAWEIBO = "ShareTypeSinaWeibo";
    public static String SHARE_PLATFORM_QZONE = "ShareTypeQQSpace";

    public String type;
    public String code;
    public String from;
    public String weixinTimelineTitle;
    public String weixinTimelineUrl;
    public String weixinTimelineContent;
    public String weixinTimelineImage;
    public String weixinSessionTitle;
    public String weixinSessionUrl;
    public String weixinSessionContent;
    public String weixinSessionImage;
    public String qqSpaceUrl;
    public String qqSpaceTitle;
    public String qqSpaceImage;
    public String title;
    public String content;
    public String url;
    public String image;
    public String description;
    public ArrayList<String> shareList;

    /**
     * Builds a fresh list on each call, keeping input order and duplicates and dropping
     * unrecognised entries; a null shareList gives an empty list. For example, [ShareTypeQQSpace,
     * unknown, ShareTypeSinaWeibo] yields [QZone.NAME, SinaWeibo.NAME].
     */
    public ArrayList<String> getShareList() {
        ArrayList<String> strings = new ArrayList<>();
        if (shareList != null) {
            for (String str : shareList) {
                if (SHARE_PLATFORM_SINAWEIBO.equals(str)) { //新浪微博
                    strings.add(SinaWeibo.NAME);
                } else if (SHARE_PLATFORM_WEIXI.equals(str)) { //微信
                    strings.add(Wechat.NAME);
                } else if (SHARE_PLATFORM_WEIXICOMMENTS.equals(str)) {  //朋友圈
                    strings.add(WechatMoments.NAME);
                } else if (SHARE_PLATFORM_QZONE.equals(str)) {  //QQ空间
                    strings.add(QZone.NAME);
                }
            }
        }
        return strings;
    }
}
