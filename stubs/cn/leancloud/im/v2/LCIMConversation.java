// Stand-in for the LeanCloud realtime SDK's LCIMConversation: one conversation of the store kept by
// LCIMClient, as one client sees it (its unread count is that client's). Attributes are kept under
// their full keys ("name", "attr.xxx", "mu" ...).
package cn.leancloud.im.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.leancloud.im.v2.callback.LCIMConversationCallback;
import cn.leancloud.im.v2.callback.LCIMMessagesQueryCallback;

public class LCIMConversation {
    /** A conversation's data in the shared store. */
    static final class Data {
        final String id;
        final List<String> members = new ArrayList<>();
        final Map<String, Object> attributes = new HashMap<>();
        final List<LCIMMessage> messages = new ArrayList<>();
        String creator;

        Data(String id) {
            this.id = id;
        }
    }

    private final LCIMClient client;
    private final Data data;

    LCIMConversation(LCIMClient client, Data data) {
        this.client = client;
        this.data = data;
    }

    public String getConversationId() {
        return data.id;
    }

    public List<String> getMembers() {
        synchronized (LCIMClient.class) {
            return new ArrayList<>(data.members);
        }
    }

    public Object get(String key) {
        synchronized (LCIMClient.class) {
            return data.attributes.get(key);
        }
    }

    public void set(String key, Object value) {
        synchronized (LCIMClient.class) {
            data.attributes.put(key, value);
        }
    }

    public LCIMMessage getLastMessage() {
        synchronized (LCIMClient.class) {
            return data.messages.isEmpty() ? null : data.messages.get(data.messages.size() - 1);
        }
    }

    long lastTime() {
        LCIMMessage last = getLastMessage();
        return last == null ? 0 : last.getTimestamp();
    }

    public int getUnreadMessagesCount() {
        return client.getUnread(data.id);
    }

    /** Marks the conversation read for this client. */
    public void read() {
        client.clearUnread(data.id);
    }

    /** Sends a message from this client: it is stored and reaches the other members' handlers. */
    public void sendMessage(LCIMMessage message, LCIMConversationCallback callback) {
        message.setConversationId(data.id);
        message.setFrom(client.getClientId());
        message.setMessageStatus(LCIMMessage.MessageStatus.StatusSending);
        LCIMException error = null;
        try {
            LCIMClient.deliver(message);
        } catch (RuntimeException e) {
            message.setMessageStatus(LCIMMessage.MessageStatus.StatusFailed);
            error = new LCIMException(-1, e.getMessage());
        }
        if (callback != null) {
            callback.done(error);
        }
    }

    /** The newest messages of the store, at most limit of them, oldest first. */
    public void queryMessagesFromCache(int limit, LCIMMessagesQueryCallback callback) {
        List<LCIMMessage> result;
        synchronized (LCIMClient.class) {
            int from = Math.max(0, data.messages.size() - Math.max(limit, 0));
            result = new ArrayList<>(data.messages.subList(from, data.messages.size()));
        }
        callback.done(result, null);
    }

    /** The client id of the member who created the conversation (null when it began by a delivery). */
    public String getCreator() {
        synchronized (LCIMClient.class) {
            return data.creator;
        }
    }

    /** This client leaves the conversation: it is no longer a member and no longer lists it. */
    public void quit(LCIMConversationCallback callback) {
        synchronized (LCIMClient.class) {
            data.members.remove(client.getClientId());
        }
        client.clearUnread(data.id);
        if (callback != null) {
            callback.done(null);
        }
    }

    @Override
    public String toString() {
        return "LCIMConversation{" + data.id + ", members=" + getMembers() + "}";
    }
}
