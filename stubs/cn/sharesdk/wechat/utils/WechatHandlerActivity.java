// Stand-in for MobTech ShareSDK's WechatHandlerActivity (the WeChat entry activity): no WeChat
// client talks to the app here; a start whose intent carries EXTRA_EXT_INFO is taken as WeChat
// showing an app message with that extra info, any other start as WeChat asking for a message.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    public static final String EXTRA_EXT_INFO = "wechat.extInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String extInfo = getIntent() != null ? getIntent().getStringExtra(EXTRA_EXT_INFO) : null;
        WXMediaMessage message = new WXMediaMessage();
        if (extInfo != null) {
            WXAppExtendObject object = new WXAppExtendObject();
            object.extInfo = extInfo;
            message.mediaObject = object;
            onShowMessageFromWXReq(message);
        } else {
            onGetMessageFromWXReq(message);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
