// Stand-in for the chat kit's LCIMProfileCache: the chat users' profiles (name, avatar) known on
// this device, by user id. cacheUser() adds one; a lookup of an unknown id answers null.
package cn.leancloud.chatkit.cache;

import java.util.HashMap;
import java.util.Map;

import cn.leancloud.callback.LCCallback;
import cn.leancloud.chatkit.LCChatKitUser;

public class LCIMProfileCache {
    private static final LCIMProfileCache INSTANCE = new LCIMProfileCache();
    private final Map<String, LCChatKitUser> users = new HashMap<>();

    private LCIMProfileCache() {
    }

    public static LCIMProfileCache getInstance() {
        return INSTANCE;
    }

    public synchronized void cacheUser(LCChatKitUser user) {
        users.put(user.getUserId(), user);
    }

    public void getCachedUser(String id, LCCallback<LCChatKitUser> callback) {
        LCChatKitUser user;
        synchronized (this) {
            user = users.get(id);
        }
        callback.internalDone(user, null);
    }

    public void getUserName(String id, LCCallback<String> callback) {
        LCChatKitUser user;
        synchronized (this) {
            user = users.get(id);
        }
        callback.internalDone(user == null ? null : user.getName(), null);
    }
}
