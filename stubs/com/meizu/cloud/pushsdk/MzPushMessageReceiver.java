// Stand-in for the Meizu push SDK's MzPushMessageReceiver: no push server is reached; a broadcast
// sent to the receiver with EXTRA_PUSH_ID (a registration), EXTRA_MESSAGE (a pass-through message)
// or EXTRA_CLICKED (a tapped notification's platform extra, with EXTRA_TITLE and EXTRA_TEXT) is
// handed to the app's callbacks as the SDK would.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_PUSH_ID = "mz.pushId";
    public static final String EXTRA_MESSAGE = "mz.message";
    public static final String EXTRA_CLICKED = "mz.clicked";
    public static final String EXTRA_TITLE = "mz.title";
    public static final String EXTRA_TEXT = "mz.text";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_PUSH_ID)) {
            onRegister(context, intent.getStringExtra(EXTRA_PUSH_ID));
        } else if (intent.hasExtra(EXTRA_MESSAGE)) {
            onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
        } else if (intent.hasExtra(EXTRA_CLICKED)) {
            onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_TEXT),
                    intent.getStringExtra(EXTRA_CLICKED));
        }
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onMessage(Context context, String message);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    public abstract void onUnRegister(Context context, boolean result);

    public void onNotificationClicked(Context context, String title, String content, String selfDefineContentString) {
    }
}
