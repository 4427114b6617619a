// Stand-in for the chat kit's LCIMNotificationUtils: the tags of conversations now on screen, whose
// new messages need no unread notice.
package cn.leancloud.chatkit.utils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LCIMNotificationUtils {
    private static final Set<String> TAGS = Collections.synchronizedSet(new HashSet<String>());

    public static void addTag(String tag) {
        TAGS.add(tag);
    }

    public static void removeTag(String tag) {
        TAGS.remove(tag);
    }

    public static boolean isShowing(String tag) {
        return TAGS.contains(tag);
    }
}
