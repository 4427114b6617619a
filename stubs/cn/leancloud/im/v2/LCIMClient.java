// Stand-in for the LeanCloud realtime SDK's LCIMClient (not served at 8.x; the real one talks only
// to its maker's server). One client per client id (the app's user id). All clients of the process
// share one in-memory store: conversations by id with their members, attributes and messages;
// each client keeps its own unread counts. Sending and receiving both go through deliver().
//
// A message from another account (e.g. in a test):
//     LCIMClient.getInstance("42").receiveMessage("conv-1", "7", textMessage);
// stores the message in conversation conv-1 (created with members 7 and 42 if new), counts it as
// unread for every member but the sender and hands it to the handlers registered with
// LCIMMessageManager (chatkit's LCIMMessageHandler posts LCIMIMTypeMessageEvent on the EventBus).
package cn.leancloud.im.v2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class LCIMClient {
    private static final Map<String, LCIMClient> CLIENTS = new HashMap<>();
    /** The shared store: conversation id -> its data. */
    static final Map<String, LCIMConversation.Data> STORE = new HashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final String clientId;
    private final Map<String, LCIMConversation> conversations = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();

    private LCIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized LCIMClient getInstance(String clientId) {
        LCIMClient client = CLIENTS.get(clientId);
        if (client == null) {
            client = new LCIMClient(clientId);
            CLIENTS.put(clientId, client);
        }
        return client;
    }

    public String getClientId() {
        return clientId;
    }

    /** The conversation with this id as this client sees it, or null if the store has none. */
    public LCIMConversation getConversation(String conversationId) {
        synchronized (LCIMClient.class) {
            LCIMConversation.Data data = STORE.get(conversationId);
            if (data == null) {
                return null;
            }
            LCIMConversation conversation = conversations.get(conversationId);
            if (conversation == null) {
                conversation = new LCIMConversation(this, data);
                conversations.put(conversationId, conversation);
            }
            return conversation;
        }
    }

    /** Creates a conversation of these members (this client included) in the store. */
    public LCIMConversation createConversation(List<String> members, String name, Map<String, Object> attributes) {
        synchronized (LCIMClient.class) {
            LCIMConversation.Data data = new LCIMConversation.Data("conv" + NEXT_ID.getAndIncrement());
            data.members.addAll(members);
            data.creator = clientId;
            if (!data.members.contains(clientId)) {
                data.members.add(clientId);
            }
            if (name != null) {
                data.attributes.put("name", name);
            }
            if (attributes != null) {
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    data.attributes.put("attr." + entry.getKey(), entry.getValue());
                }
            }
            STORE.put(data.id, data);
            return getConversation(data.id);
        }
    }

    /** This client's conversations, the one with the newest message first. */
    public List<LCIMConversation> getConversations() {
        List<LCIMConversation> result = new ArrayList<>();
        synchronized (LCIMClient.class) {
            for (LCIMConversation.Data data : STORE.values()) {
                if (data.members.contains(clientId)) {
                    result.add(getConversation(data.id));
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.lastTime(), a.lastTime()));
        return result;
    }

    /** Delivers a message that another account sends (see the header). */
    public void receiveMessage(String conversationId, String fromClientId, LCIMMessage message) {
        synchronized (LCIMClient.class) {
            if (!STORE.containsKey(conversationId)) {
                LCIMConversation.Data data = new LCIMConversation.Data(conversationId);
                data.members.addAll(Arrays.asList(fromClientId, clientId));
                STORE.put(conversationId, data);
            }
        }
        message.setConversationId(conversationId);
        message.setFrom(fromClientId);
        deliver(message);
    }

    int getUnread(String conversationId) {
        synchronized (unread) {
            Integer count = unread.get(conversationId);
            return count == null ? 0 : count;
        }
    }

    void clearUnread(String conversationId) {
        synchronized (unread) {
            unread.remove(conversationId);
        }
    }

    /** Stores a message in its conversation, counts it unread for the other members, tells the handlers. */
    static void deliver(LCIMMessage message) {
        List<String> members;
        synchronized (LCIMClient.class) {
            LCIMConversation.Data data = STORE.get(message.getConversationId());
            if (data == null) {
                throw new IllegalArgumentException("no conversation " + message.getConversationId());
            }
            message.setMessageId("msg" + NEXT_ID.getAndIncrement());
            if (message.getTimestamp() == 0) {
                message.setTimestamp(System.currentTimeMillis());
            }
            message.setMessageStatus(LCIMMessage.MessageStatus.StatusSent);
            data.messages.add(message);
            members = new ArrayList<>(data.members);
        }
        for (String member : members) {
            if (member.equals(message.getFrom())) {
                continue;
            }
            LCIMClient client = getInstance(member);
            synchronized (client.unread) {
                client.unread.put(message.getConversationId(), client.getUnread(message.getConversationId()) + 1);
            }
            LCIMMessageManager.dispatch(message, client.getConversation(message.getConversationId()), client);
        }
    }
}
