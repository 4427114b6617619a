/*
 * Handles messages that WeChat forwards to the app through the ShareSDK WeChat handler activity. A
 * "get message" request relaunches the app through its own package launch intent. A "show message"
 * carrying an app-extend object opens that object's extInfo in a web view, and opens the main
 * screen first when a stored access token exists.
 */
package com.evnotra.crazy.wxapi;

import android.util.Log;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {

            if (wxMediaMessage.mediaObject != null && (wxMediaMessage.mediaObject instanceof WXAppExtendObject)) {
                WXAppExtendObject appmsg = (WXAppExtendObject) wxMediaMessage.mediaObject;
                Log.i("wx_msg", String.valueOf(appmsg.extInfo));
                if (SPUtil.getInstance().hasAccessToken()) {
                    MainActivity.launch(this);
                }
                // The web view launch runs whether or not the token check passed, so having a
                // token only adds the main screen launch before it.
                CommonActivity.launchWebView(this, appmsg.extInfo);
            }
        }
    }
}
