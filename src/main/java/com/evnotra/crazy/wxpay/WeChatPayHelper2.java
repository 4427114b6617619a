package com.evnotra.crazy.wxpay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.wxapi.WXPayEntryActivity;

/**
 * A WeChat payment whose end is told to a listener: the pay request goes out through
 * {@link WeChatPayHelper}, and the answer that {@link WXPayEntryActivity} broadcasts for it (WeChat's
 * errCode: 0 paid, -2 cancelled by the user, anything else failed) goes to the listener once. No
 * answer means nothing was paid.
 */
public class WeChatPayHelper2 {

    private static final int ERR_OK = 0;
    private static final int ERR_USER_CANCEL = -2;

    private final Activity activity;

    public WeChatPayHelper2(Activity activity) {
        this.activity = activity;
    }

    public void pay(WXPreOrder order, int payOrderType, WxPayListener listener) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity.getApplicationContext());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                manager.unregisterReceiver(this);
                if (listener == null) return;
                int errCode = intent.getIntExtra("payErrCode", Integer.MIN_VALUE);
                if (errCode == ERR_OK) {
                    listener.onSuccess();
                } else if (errCode == ERR_USER_CANCEL) {
                    listener.onCancel();
                } else {
                    listener.onFailure(intent.getStringExtra("payErrStr"));
                }
            }
        };
        manager.registerReceiver(receiver, new IntentFilter(WXPayEntryActivity.WXPAY_RECIVE_ACTION));
        new WeChatPayHelper(activity).pay(order, payOrderType);
    }
}
