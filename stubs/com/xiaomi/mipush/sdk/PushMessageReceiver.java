// Stand-in for the Xiaomi push SDK's PushMessageReceiver: no push server is reached; a broadcast
// sent to the receiver with a MiPushCommandMessage (EXTRA_COMMAND, register results when its
// command is "register") or a MiPushMessage (EXTRA_MESSAGE, with EXTRA_KIND one of KIND_*) is
// handed to the app's callbacks as the SDK would.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_COMMAND = "mipush.command";
    public static final String EXTRA_MESSAGE = "mipush.message";
    public static final String EXTRA_KIND = "mipush.kind";
    public static final int KIND_PASS_THROUGH = 0;
    public static final int KIND_ARRIVED = 1;
    public static final int KIND_CLICKED = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage message = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                onReceiveRegisterResult(context, message);
            } else {
                onCommandResult(context, message);
            }
            return;
        }
        Object received = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (received instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) received;
            switch (intent.getIntExtra(EXTRA_KIND, KIND_PASS_THROUGH)) {
                case KIND_ARRIVED:
                    onNotificationMessageArrived(context, message);
                    break;
                case KIND_CLICKED:
                    onNotificationMessageClicked(context, message);
                    break;
                default:
                    onReceivePassThroughMessage(context, message);
                    break;
            }
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }
}
