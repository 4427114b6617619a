// Stand-in for the OpenIM SDK's YWIMCore (the real one talks only to its maker's server): one IM
// account on this device (the app's IM user id) with its sign-in, conversations, contacts and tribes.
//
// The local store (in memory, per process) is shared by all accounts: message threads by
// conversation id ("p2p:<a>|<b>" for two users, "tribe<id>" for a tribe), the tribes with their
// members, and the contact profiles. Each account keeps its own conversations, unread counts,
// black list and listeners. A message sent through a conversation's YWMessageSender runs through the
// sender's IYWMessageLifeCycleListener, is stored in its thread, counts as unread for the other
// side and reaches the other side's push listeners (when that account is signed in) and conversation
// listeners; a local message (setIsLocal) shows in the sender's view only.
//
// A message from another account (e.g. in a test), delivered to this one:
//     YWIMCore.getInstance("me").receiveMessage("other", YWMessageChannel.createTextMessage("hi"));
//     YWIMCore.getInstance("me").receiveTribeMessage(tribeId, "other", message);
// A tribe with members: YWIMCore.createTribe("name", "owner", Arrays.asList("a", "b")).
// A contact's profile: YWIMCore.putContactProfile("user id", () -> "name") (the name is read each time it is asked).
package com.alibaba.mobileim;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageLoader;
import com.alibaba.mobileim.conversation.YWMessageSender;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.IYWLoginService;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.tribe.IYWTribeService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

public class YWIMCore {
    private static final Object LOCK = new Object();
    private static final Map<String, YWIMCore> ACCOUNTS = new HashMap<>();
    private static final Map<String, List<YWMessage>> THREADS = new HashMap<>();
    private static final Map<Long, YWTribe> TRIBES = new LinkedHashMap<>();
    private static final Map<Long, List<YWTribeMember>> TRIBE_MEMBERS = new HashMap<>();
    private static final Map<String, IYWContact> CONTACTS = new HashMap<>();
    private static long nextId = 1;

    private final String userId;
    private volatile YWLoginState loginState = YWLoginState.idle;
    private final Map<String, LocalConversation> conversations = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Set<String> blackList = new HashSet<>();
    private final List<String> topConversations = new ArrayList<>();
    private final List<IYWConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<IYWP2PPushListener> p2pListeners = new CopyOnWriteArrayList<>();
    private final List<IYWTribePushListener> tribeListeners = new CopyOnWriteArrayList<>();
    private final List<IYWConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    private volatile IYWMessageLifeCycleListener lifeCycleListener;

    private final IYWConversationService conversationService = new ConversationService();
    private final IYWContactService contactService = new ContactService();
    private final IYWTribeService tribeService = new TribeService();
    private final IYWLoginService loginService = new LoginService();

    private YWIMCore(String userId) {
        this.userId = userId;
    }

    public static YWIMCore getInstance(String userId) {
        synchronized (LOCK) {
            YWIMCore core = ACCOUNTS.get(userId);
            if (core == null) {
                core = new YWIMCore(userId);
                ACCOUNTS.put(userId, core);
            }
            return core;
        }
    }

    public String getLoginUserId() {
        return userId;
    }

    public YWLoginState getLoginState() {
        return loginState;
    }

    public void addConnectionListener(IYWConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }

    public IYWContactService getContactService() {
        return contactService;
    }

    public IYWTribeService getTribeService() {
        return tribeService;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    /** Creates a tribe in the store: the owner (role 1) and the members (role 4). */
    public static YWTribe createTribe(String name, String ownerId, List<String> memberIds) {
        synchronized (LOCK) {
            YWTribe tribe = new YWTribe(nextId++, name);
            List<YWTribeMember> members = new ArrayList<>();
            members.add(new YWTribeMember(ownerId, YWTribeMember.ROLE_HOST));
            for (String id : memberIds) {
                if (!id.equals(ownerId)) {
                    members.add(new YWTribeMember(id, YWTribeMember.ROLE_NORMAL));
                }
            }
            TRIBES.put(tribe.getTribeId(), tribe);
            TRIBE_MEMBERS.put(tribe.getTribeId(), members);
            return tribe;
        }
    }

    /** Sets the profile (its name, read each time it is asked; no avatar) that this device knows for a user. */
    public static void putContactProfile(String userId, Supplier<String> showName) {
        synchronized (LOCK) {
            CONTACTS.put(userId, new Contact(userId, null, showName));
        }
    }

    /** Delivers a message that the account fromUserId sends to this one (see the header). */
    public void receiveMessage(String fromUserId, YWMessage message) {
        getInstance(fromUserId).p2pConversation(userId).send(message, null);
    }

    /** Delivers a message that the member fromUserId sends to a tribe of this account. */
    public void receiveTribeMessage(long tribeId, String fromUserId, YWMessage message) {
        LocalConversation conversation = getInstance(fromUserId).tribeConversation(tribeId);
        if (conversation == null) {
            throw new IllegalArgumentException(fromUserId + " is no member of tribe " + tribeId);
        }
        conversation.send(message, null);
    }

    private static IYWContact contact(String userId, String appKey) {
        IYWContact contact = CONTACTS.get(userId);
        if (contact == null) {
            contact = new Contact(userId, appKey, null);
            CONTACTS.put(userId, contact);
        }
        return contact;
    }

    private static boolean isMember(long tribeId, String userId) {
        List<YWTribeMember> members = TRIBE_MEMBERS.get(tribeId);
        if (members != null) {
            for (YWTribeMember member : members) {
                if (member.getUserId().equals(userId)) {
                    return true;
                }
            }
        }
        return false;
    }

    LocalConversation p2pConversation(String peerId) {
        String id = userId.compareTo(peerId) < 0 ? "p2p:" + userId + "|" + peerId : "p2p:" + peerId + "|" + userId;
        synchronized (LOCK) {
            LocalConversation conversation = conversations.get(id);
            if (conversation == null) {
                conversation = new LocalConversation(id, YWConversationType.P2P,
                        new YWP2PConversationBody(contact(peerId, null)), peerId, 0);
                conversations.put(id, conversation);
                if (!THREADS.containsKey(id)) {
                    THREADS.put(id, new ArrayList<YWMessage>());
                }
            }
            return conversation;
        }
    }

    LocalConversation tribeConversation(long tribeId) {
        String id = "tribe" + tribeId;
        synchronized (LOCK) {
            LocalConversation conversation = conversations.get(id);
            if (conversation == null) {
                if (!isMember(tribeId, userId)) {
                    return null;
                }
                conversation = new LocalConversation(id, YWConversationType.Tribe,
                        new YWTribeConversationBody(TRIBES.get(tribeId)), null, tribeId);
                conversations.put(id, conversation);
                if (!THREADS.containsKey(id)) {
                    THREADS.put(id, new ArrayList<YWMessage>());
                }
            }
            return conversation;
        }
    }

    private void notifyConversationListeners() {
        for (IYWConversationListener listener : conversationListeners) {
            listener.onItemUpdated();
        }
    }

    /** A message that reached this account from another one: count it, tell the listeners. */
    private void onReceived(LocalConversation conversation, YWMessage message) {
        synchronized (LOCK) {
            Integer count = unread.get(conversation.id);
            unread.put(conversation.id, count == null ? 1 : count + 1);
        }
        if (loginState == YWLoginState.success) {
            List<YWMessage> messages = Collections.singletonList(message);
            if (conversation.type == YWConversationType.Tribe) {
                YWTribe tribe = ((YWTribeConversationBody) conversation.body).getTribe();
                for (IYWTribePushListener listener : tribeListeners) {
                    listener.onPushMessage(tribe, messages);
                }
            } else {
                IYWContact contact = ((YWP2PConversationBody) conversation.body).getContact();
                for (IYWP2PPushListener listener : p2pListeners) {
                    listener.onPushMessage(contact, messages);
                }
            }
        }
        notifyConversationListeners();
    }

    /** A conversation of this account over a shared thread of the store. */
    final class LocalConversation extends com.alibaba.mobileim.lib.presenter.conversation.Conversation implements YWMessageSender, YWMessageLoader {
        final String id;
        final YWConversationType type;
        final YWConversationBody body;
        final String peerId;
        final long tribeId;

        LocalConversation(String id, YWConversationType type, YWConversationBody body, String peerId, long tribeId) {
            this.id = id;
            this.type = type;
            this.body = body;
            this.peerId = peerId;
            this.tribeId = tribeId;
        }

        @Override
        public String getConversationId() {
            return id;
        }

        @Override
        public YWConversationType getConversationType() {
            return type;
        }

        @Override
        public YWConversationBody getConversationBody() {
            return body;
        }

        /** The thread's messages that this account sees, oldest first. */
        List<YWMessage> visibleMessages() {
            List<YWMessage> result = new ArrayList<>();
            synchronized (LOCK) {
                for (YWMessage message : THREADS.get(id)) {
                    boolean mine = userId.equals(message.getAuthorUserId());
                    if ((mine || !message.isLocal() && !blackList.contains(message.getAuthorUserId()))
                            && !hidden(id).contains(message.getMsgId())) {
                        result.add(message);
                    }
                }
            }
            return result;
        }

        @Override
        public YWMessage getLastestMessage() {
            List<YWMessage> messages = visibleMessages();
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        @Override
        public String getLatestContent() {
            YWMessage last = getLastestMessage();
            return last == null || last.getContent() == null ? "" : last.getContent();
        }

        @Override
        public int getUnreadCount() {
            synchronized (LOCK) {
                Integer count = unread.get(id);
                return count == null ? 0 : count;
            }
        }

        @Override
        public YWMessageSender getMessageSender() {
            return this;
        }

        @Override
        public YWMessageLoader getMessageLoader() {
            return this;
        }

        @Override
        public void sendMessage(YWMessage message, long timeout, IWxCallback callback) {
            IYWMessageLifeCycleListener listener = lifeCycleListener;
            if (listener != null) {
                message = listener.onMessageLifeBeforeSend(this, message);
                if (message == null) {
                    return;
                }
            }
            send(message, callback);
            if (listener != null) {
                listener.onMessageLifeFinishSend(message, message.getHasSend());
            }
        }

        /** Stores the message as this account's and hands it to the other side. */
        void send(YWMessage message, IWxCallback callback) {
            List<YWIMCore> receivers = new ArrayList<>();
            synchronized (LOCK) {
                if (type == YWConversationType.Tribe && !isMember(tribeId, userId)) {
                    message.setHasSend(YWMessageType.SendState.failed);
                    if (callback != null) {
                        callback.onError(-1, "not a member of the tribe");
                    }
                    return;
                }
                IYWContact me = contact(userId, null);
                message.setAuthor(userId, me.getAppKey(), me.getShowName());
                message.setConversationId(id);
                message.setMsgId(nextId++);
                message.setTime(System.currentTimeMillis() / 1000);
                message.setHasSend(YWMessageType.SendState.sended);
                THREADS.get(id).add(message);
                if (!message.isLocal()) {
                    if (type == YWConversationType.Tribe) {
                        for (YWTribeMember member : TRIBE_MEMBERS.get(tribeId)) {
                            if (!member.getUserId().equals(userId)) {
                                receivers.add(getInstance(member.getUserId()));
                            }
                        }
                    } else if (!peerId.equals(userId)) {
                        receivers.add(getInstance(peerId));
                    }
                }
                for (int i = receivers.size() - 1; i >= 0; i--) {
                    if (receivers.get(i).blackList.contains(userId)) {
                        receivers.remove(i);
                    }
                }
            }
            notifyConversationListeners();
            for (YWIMCore receiver : receivers) {
                LocalConversation theirs = type == YWConversationType.Tribe
                        ? receiver.tribeConversation(tribeId) : receiver.p2pConversation(userId);
                receiver.onReceived(theirs, message);
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
        }

        @Override
        public List<YWMessage> loadMessage(int count, IWxCallback callback) {
            List<YWMessage> messages = visibleMessages();
            List<YWMessage> result = new ArrayList<>(messages.subList(Math.max(0, messages.size() - count), messages.size()));
            if (callback != null) {
                callback.onSuccess(result);
            }
            return result;
        }

        /** Deletes a message from this account's view (and from the thread, when it is a local one). */
        @Override
        public void deleteMessage(YWMessage message) {
            synchronized (LOCK) {
                if (message.isLocal()) {
                    THREADS.get(id).remove(message);
                } else {
                    hidden(id).add(message.getMsgId());
                }
            }
            notifyConversationListeners();
        }

        @Override
        public void deleteAllMessage() {
            for (YWMessage message : visibleMessages()) {
                deleteMessage(message);
            }
        }
    }

    private final Map<String, Set<Long>> hiddenMessages = new HashMap<>();

    private Set<Long> hidden(String conversationId) {
        Set<Long> ids = hiddenMessages.get(conversationId);
        if (ids == null) {
            ids = new HashSet<>();
            hiddenMessages.put(conversationId, ids);
        }
        return ids;
    }

    private final class ConversationService implements IYWConversationService, YWConversationCreater {
        @Override
        public void addP2PPushListener(IYWP2PPushListener listener) {
            if (listener != null && !p2pListeners.contains(listener)) {
                p2pListeners.add(listener);
            }
        }

        @Override
        public void removeP2PPushListener(IYWP2PPushListener listener) {
            p2pListeners.remove(listener);
        }

        @Override
        public void addTribePushListener(IYWTribePushListener listener) {
            if (listener != null && !tribeListeners.contains(listener)) {
                tribeListeners.add(listener);
            }
        }

        @Override
        public void removeTribePushListener(IYWTribePushListener listener) {
            tribeListeners.remove(listener);
        }

        @Override
        public void addConversationListener(IYWConversationListener listener) {
            if (listener != null && !conversationListeners.contains(listener)) {
                conversationListeners.add(listener);
            }
        }

        @Override
        public void removeConversationListener(IYWConversationListener listener) {
            conversationListeners.remove(listener);
        }

        @Override
        public void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener) {
            lifeCycleListener = listener;
        }

        @Override
        public List<YWConversation> getConversationList() {
            List<LocalConversation> list;
            synchronized (LOCK) {
                list = new ArrayList<>(conversations.values());
            }
            List<YWConversation> result = new ArrayList<>();
            for (LocalConversation conversation : list) {
                if (conversation.getLastestMessage() != null) {
                    result.add(conversation);
                }
            }
            Collections.sort(result, (a, b) -> Long.compare(b.getLastestMessage().getTime(), a.getLastestMessage().getTime()));
            List<YWConversation> pinned = new ArrayList<>();
            synchronized (LOCK) {
                for (int i = topConversations.size() - 1; i >= 0; i--) {
                    for (YWConversation conversation : result) {
                        if (conversation.getConversationId().equals(topConversations.get(i))) {
                            pinned.add(conversation);
                        }
                    }
                }
            }
            result.removeAll(pinned);
            result.addAll(0, pinned);
            return result;
        }

        @Override
        public void deleteConversation(YWConversation conversation) {
            synchronized (LOCK) {
                conversations.remove(conversation.getConversationId());
                unread.remove(conversation.getConversationId());
                topConversations.remove(conversation.getConversationId());
            }
            notifyConversationListeners();
        }

        @Override
        public void setTopConversation(YWConversation conversation) {
            synchronized (LOCK) {
                topConversations.remove(conversation.getConversationId());
                topConversations.add(conversation.getConversationId());
            }
            notifyConversationListeners();
        }

        @Override
        public YWConversation getConversationByConversationId(String conversationId) {
            synchronized (LOCK) {
                return conversations.get(conversationId);
            }
        }

        @Override
        public YWConversationCreater getConversationCreater() {
            return this;
        }

        @Override
        public YWConversation createConversationIfNotExist(String peerId) {
            return p2pConversation(peerId);
        }

        @Override
        public YWConversation createTribeConversation(long tribeId) {
            return tribeConversation(tribeId);
        }

        @Override
        public int getAllUnreadCount() {
            int total = 0;
            synchronized (LOCK) {
                for (Integer count : unread.values()) {
                    total += count;
                }
            }
            return total;
        }

        @Override
        public void markReaded(YWConversation conversation) {
            synchronized (LOCK) {
                unread.remove(conversation.getConversationId());
            }
            notifyConversationListeners();
        }

        @Override
        public void syncRecentConversations(IWxCallback callback, int size) {
            List<YWConversation> list = getConversationList();
            if (callback != null) {
                callback.onSuccess(new ArrayList<>(list.subList(0, Math.min(size, list.size()))));
            }
        }
    }

    private final class ContactService implements IYWContactService {
        @Override
        public IYWContact getContactProfileInfo(String id, String appKey) {
            synchronized (LOCK) {
                return contact(id, appKey);
            }
        }

        @Override
        public void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback) {
            List<IYWContact> result = new ArrayList<>();
            for (String id : userIds) {
                result.add(getContactProfileInfo(id, appKey));
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        }

        @Override
        public boolean isBlackContact(String id, String appKey) {
            synchronized (LOCK) {
                return blackList.contains(id);
            }
        }

        @Override
        public void addBlackContact(String id, String appKey, IWxCallback callback) {
            changeBlackList(id, appKey, true, callback);
        }

        @Override
        public void removeBlackContact(String id, String appKey, IWxCallback callback) {
            changeBlackList(id, appKey, false, callback);
        }

        private void changeBlackList(String id, String appKey, boolean add, IWxCallback callback) {
            if (!IYWContactService.isBlackListEnable()) {
                if (callback != null) {
                    callback.onError(-1, "black list not enabled");
                }
                return;
            }
            synchronized (LOCK) {
                if (add) {
                    blackList.add(id);
                } else {
                    blackList.remove(id);
                }
            }
            notifyConversationListeners();
            if (callback != null) {
                callback.onSuccess(getContactProfileInfo(id, appKey));
            }
        }
    }

    private final class TribeService implements IYWTribeService {
        @Override
        public void getMembers(IWxCallback callback, long tribeId) {
            List<YWTribeMember> members;
            synchronized (LOCK) {
                members = TRIBE_MEMBERS.get(tribeId);
                members = members == null ? null : new ArrayList<>(members);
            }
            if (members == null) {
                callback.onError(-1, "no tribe " + tribeId);
            } else {
                callback.onSuccess(members);
            }
        }

        @Override
        public void getMembersFromServer(IWxCallback callback, long tribeId) {
            getMembers(callback, tribeId);
        }

        @Override
        public void unblockTribe(YWTribe tribe, IWxCallback callback) {
            boolean member;
            synchronized (LOCK) {
                member = isMember(tribe.getTribeId(), userId);
            }
            if (callback == null) {
                return;
            }
            if (member) {
                callback.onSuccess(tribe);
            } else {
                callback.onError(-1, "not a member of the tribe");
            }
        }
    }

    private final class LoginService implements IYWLoginService {
        @Override
        public void login(YWLoginParam param, IWxCallback callback) {
            if (param == null || TextUtils.isEmpty(param.getUserId()) || !param.getUserId().equals(userId)) {
                loginState = YWLoginState.fail;
                if (callback != null) {
                    callback.onError(1, "wrong user id");
                }
                return;
            }
            loginState = YWLoginState.success;
            for (IYWConnectionListener listener : connectionListeners) {
                listener.onReConnected();
            }
            if (callback != null) {
                callback.onSuccess(param.getUserId());
            }
        }

        @Override
        public void logout(IWxCallback callback) {
            loginState = YWLoginState.idle;
            for (IYWConnectionListener listener : connectionListeners) {
                listener.onDisconnect(0, "logout");
            }
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /** A user's profile: the user id and the name the store was given, read when asked (none: no name), no avatar. */
    private static final class Contact implements IYWContact {
        final String userId;
        final String appKey;
        final Supplier<String> showName;

        Contact(String userId, String appKey, Supplier<String> showName) {
            this.userId = userId;
            this.appKey = appKey;
            this.showName = showName;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }

        @Override
        public String getShowName() {
            return showName == null ? null : showName.get();
        }

        @Override
        public String getAvatarPath() {
            return null;
        }
    }
}
