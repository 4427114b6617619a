// Stand-in for MobTech ShareSDK's ShareSDK: hands out the stand-in platforms by name and keeps
// the developer settings it is given.
package cn.sharesdk.framework;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new LinkedHashMap<>();
    private static final ArrayList<HashMap<String, String>> devInfos = new ArrayList<>();
    private static boolean removeCookieOnAuthorize;

    static {
        for (Platform platform : new Platform[]{new Wechat(), new WechatMoments(), new SinaWeibo(),
                new QQ(), new QZone(), new Facebook()}) {
            platforms.put(platform.getName(), platform);
        }
    }

    public static Platform getPlatform(String name) {
        return platforms.get(name);
    }

    public static Platform[] getPlatformList() {
        return platforms.values().toArray(new Platform[0]);
    }

    public static void removeCookieOnAuthorize(boolean remove) {
        removeCookieOnAuthorize = remove;
    }

    public static void setPlatformDevInfos(ArrayList<HashMap<String, String>> infos) {
        devInfos.clear();
        devInfos.addAll(infos);
    }
}
