// Stand-in for the Xiaomi push SDK's MiPushClient: no push server is reached; the alias, topics
// and accepted hours are kept in this process.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    private static final Set<String> topics = new LinkedHashSet<>();
    private static String alias;
    private static int[] acceptTime;

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin, String category) {
        acceptTime = new int[]{startHour, startMin, endHour, endMin};
    }

    public static void setAlias(Context context, String newAlias, String category) {
        alias = newAlias;
    }

    public static void subscribe(Context context, String topic, String category) {
        topics.add(topic);
    }

    public static void unsetAlias(Context context, String oldAlias, String category) {
        if (oldAlias != null && oldAlias.equals(alias)) {
            alias = null;
        }
    }
}
