/*
 * On each broadcast it receives, creates an IWXAPI for the given context and registers the app id
 * with WeChat.
 */
package com.evnotra.crazy.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatRegisterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String APP_ID = "YOUR_WECHAT_APP_ID";
        // A new IWXAPI is built for each broadcast and not kept afterwards.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(APP_ID);
    }
}
