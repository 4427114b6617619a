package com.evnotra.crazy.entity;

import java.io.Serializable;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Result of a share or bind, handed to web pages as javascript:setShareStatus(status, plantform).
 * The platform numbers follow the order of the web share list (WeixinSession, WeixinTimeline,
 * SinaWeibo, QQFriend, QQSpace), starting at 1; 0 is an unknown platform.
 */
public class ShareCallback implements Serializable {

    private int status;
    private int plantform;

    public ShareCallback(int status) {
        this.status = status;
    }

    public ShareCallback(int status, int plantform) {
        this.status = status;
        this.plantform = plantform;
    }

    public static int getPlantformByName(String name) {
        if (Wechat.NAME.equals(name)) return 1;
        if (WechatMoments.NAME.equals(name)) return 2;
        if (SinaWeibo.NAME.equals(name)) return 3;
        if (QQ.NAME.equals(name)) return 4;
        if (QZone.NAME.equals(name)) return 5;
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public int getPlantform() {
        return plantform;
    }
}
