// Stand-in for MobTech ShareSDK's WXAppExtendObject: the extra info of an app message from WeChat.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
