// Stand-in for the Tencent XG push SDK's XGPushBaseReceiver: no push server is reached; a
// broadcast sent to the receiver with EXTRA_TEXT (a pass-through message) or EXTRA_CLICKED (the
// custom content of a tapped notification) is handed to the app's callbacks as the SDK would.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String EXTRA_TEXT = "xg.text";
    public static final String EXTRA_CLICKED = "xg.clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_TEXT)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TEXT)));
        } else if (intent.hasExtra(EXTRA_CLICKED)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(intent.getStringExtra(EXTRA_CLICKED)));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tag);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tag);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);
}
