// Stand-in for MobTech ShareSDK's WechatHandlerActivity (the WeChat entry activity): no WeChat
// client talks to the app here; a start that carries WeChat's answer to a sign-in or share (the
// opensdk's BaseResp bundle) is told to the one handed to WeChat (Platform.answer), a start whose
// intent carries EXTRA_EXT_INFO is taken as WeChat showing an app message with that extra info,
// any other start as WeChat asking for a message.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;

import com.tencent.mm.opensdk.constants.ConstantsAPI;

public class WechatHandlerActivity extends Activity {
    public static final String EXTRA_EXT_INFO = "wechat.extInfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String extInfo = getIntent() != null ? getIntent().getStringExtra(EXTRA_EXT_INFO) : null;
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        int command = extras != null ? extras.getInt("_wxapi_command_type", 0) : 0;
        WXMediaMessage message = new WXMediaMessage();
        if (command == ConstantsAPI.COMMAND_SENDAUTH || command == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            Platform.answer(command == ConstantsAPI.COMMAND_SENDAUTH ? Platform.ACTION_AUTHORIZING : Platform.ACTION_SHARE,
                    extras.getInt("_wxapi_baseresp_errcode"), extras.getString("_wxapi_baseresp_errstr"));
        } else if (extInfo != null) {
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
