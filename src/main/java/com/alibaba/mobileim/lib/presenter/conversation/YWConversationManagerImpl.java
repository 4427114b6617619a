/*
 * Exposes the conversation service on top of the current Account's conversation manager,
 * forwarding each call to that manager. Every registered listener is also kept in a per-kind set,
 * so listeners added before login are attached once setCurrentAccount supplies an account. Most
 * lookups and changes must run on the main looper. While no account is set they return null, 0 or
 * false, or do nothing. Conversation ids are built by prefixing: an account or appKey prefix for
 * P2P and shop chats, "tribe" plus a tribe id, and "custom" or "custom_view_conversation" plus a
 * custom id. Forwarding clones or rebuilds a message and sends it through the target
 * conversation's sender. Two AsyncTasks convert history conversation and message models into rows
 * and write them through the content provider.
 */
package com.alibaba.mobileim.lib.presenter.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWMiscMsgListener;
import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.callback.SyncAtMessageCallback;
import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.WxThreadHandler;
import com.alibaba.mobileim.channel.YWEnum;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWAppContactImpl;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationModel;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.IYWMessageModel;
import com.alibaba.mobileim.conversation.IYWSendMessageToContactInBlackListListener;
import com.alibaba.mobileim.conversation.YWAudioMessageBody;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationCreater;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWCustomConversationUpdateModel;
import com.alibaba.mobileim.conversation.YWFileMessageBody;
import com.alibaba.mobileim.conversation.YWGeoMessageBody;
import com.alibaba.mobileim.conversation.YWImageMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWSystemConversation;
import com.alibaba.mobileim.conversation.YWVideoMessageBody;
import com.alibaba.mobileim.lib.model.conversation.ConversationModel;
import com.alibaba.mobileim.lib.model.datamodel.DataBaseUtils;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.model.provider.Constract;
import com.alibaba.mobileim.lib.model.provider.ConversationsConstract;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.IMMessageUtil;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.wxlib.exception.WXRuntimeException;
import com.alibaba.wxlib.util.SysUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理所有会话的类
 *
 */
public class YWConversationManagerImpl implements IYWConversationService {

    /**
     * These sets outlive any single account. Each add and remove method updates both the live
     * manager and the matching set, and setCurrentAccount replays the sets onto a new account's
     * manager. Because they are HashSets, adding the same listener twice leaves one entry.
     */
    private Set<IYWPushListener> mCachedPushListener = new HashSet<IYWPushListener>();
    private Set<IYWP2PPushListener> mCachedP2PPushListener = new HashSet<IYWP2PPushListener>();
    private Set<IYWTribePushListener> mCachedTribePushListener = new HashSet<IYWTribePushListener>();
    private Set<IYWConversationListener> mCachedConversationListener = new HashSet<IYWConversationListener>();
    private Set<IYWConversationUnreadChangeListener> mCachedUnreadChangeListener = new HashSet<IYWConversationUnreadChangeListener>();
    /**
     * Maps "<lid>---<userId>" to the last group id the server accepted for an e-service contact. A
     * request is sent only when the key is missing or holds a different group. The entry is
     * written only in the success callback, so after a failed request the next lookup sends it
     * again.
     */
    private Map<String, Integer> userGroupInfoMap = new HashMap<String, Integer>();
    private Set<IYWMiscMsgListener> mCachedMiscMsgListener = new HashSet<IYWMiscMsgListener>();

    /**
     * Null until setCurrentAccount passes an account. Nearly every method checks it and falls back
     * to a no-op or an empty result while it is null.
     */
    private Account mWxAccount;
    private static final String TAG = "YWConversationManagerImpl";
    /**
     * 30 × 86400 = 2592000 seconds. checkHasUnreadAtMsgs subtracts it from server time / 1000 to
     * set the cutoff for @-messages.
     */
    private static final long TIME_MONTH = 2592000L;  //一个月的总秒数
    /**
     * Remembered even when set before login, and setCurrentAccount applies it to the new account's
     * manager along with the listener sets.
     */
    private IYWMessageLifeCycleListener mMessageLifeCycleListener;
    private IYWSendMessageToContactInBlackListListener mSendMessageToContactInBlackListListener;

    /**
     * Synchronized only against itself, so two account switches cannot interleave their replay
     * loops. A null account just clears the field and keeps the cached sets for the next account.
     * Listeners are not detached from a previous account's manager here; clearListener does that,
     * and must run while the old account is still set.
     */
    public synchronized void setCurrentAccount(Account account) {
        mWxAccount = account;
        WxLog.d(TAG, "setCurrentAccount, wxAccount = " + account);

        if (account != null) {
            IConversationManager manager = account.getConversationManager();

            // Replay order follows the kinds, not registration order, and each HashSet iterates in
            // no fixed order. Listeners should therefore not depend on being attached before one
            // another.
            for (IYWPushListener listener : mCachedPushListener) {
                manager.addConversationListener(listener);
            }

            WxLog.d(TAG, "setCurrentAccount, mCachedP2PPushListener.size = " + mCachedP2PPushListener.size());
            for (IYWP2PPushListener listener : mCachedP2PPushListener) {
                manager.addP2PPushListener(listener);
            }

            WxLog.d(TAG, "setCurrentAccount, mCachedTribePushListener.size = " + mCachedTribePushListener.size());
            for (IYWTribePushListener listener : mCachedTribePushListener) {
                manager.addTribePushListener(listener);
            }

            for (IYWConversationListener listener : mCachedConversationListener) {
                manager.addListener(listener);
            }

            for (IYWConversationUnreadChangeListener listener : mCachedUnreadChangeListener) {
                manager.addTotalUnreadChangeListener(listener);
            }

            for (IYWMiscMsgListener listener : mCachedMiscMsgListener) {
                manager.addMiscMsgListener(listener);
            }

            if (mMessageLifeCycleListener != null) {
                manager.setMessageLifeCycleListener(mMessageLifeCycleListener);
            }
        }
    }

    /**
     * Detaches every cached listener from the current manager but leaves the sets filled, so a
     * later setCurrentAccount attaches them again. With no account it does nothing at all.
     */
    public void clearListener() {
        if (mWxAccount != null) {
            IConversationManager manager = mWxAccount.getConversationManager();

            for (IYWPushListener listener : mCachedPushListener) {
                manager.removeConversationListener(listener);
            }

            for (IYWP2PPushListener listener : mCachedP2PPushListener) {
                manager.removeP2PPushListener(listener);
            }

            for (IYWTribePushListener listener : mCachedTribePushListener) {
                manager.removeTribePushListener(listener);
            }


            for (IYWConversationListener listener : mCachedConversationListener) {
                manager.removeListener(listener);
            }

            for (IYWConversationUnreadChangeListener listener : mCachedUnreadChangeListener) {
                manager.removeTotalUnreadChangeListener(listener);
            }
            for (IYWMiscMsgListener listener : mCachedMiscMsgListener) {
                manager.removeMiscMsgListener(listener);
            }
        }
    }

    /**
     * Null is ignored. The listener goes onto the live manager only when an account exists, but it
     * is always cached, so it survives account changes. The other add methods below follow the
     * same pattern.
     */
    @Override
    public void addPushListener(IYWPushListener listener) {
        if (listener == null) {
            return;
        }

        WxLog.i(TAG, "addPushListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().addConversationListener(listener);
        }

        mCachedPushListener.add(listener);
    }

    /**
     * Removes from both the live manager and the cache, so the listener is not replayed by the
     * next setCurrentAccount.
     */
    @Override
    public void removePushListener(IYWPushListener listener) {
        if (listener == null) {
            return;
        }
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeConversationListener(listener);
        }

        WxLog.i(TAG, "removePushListener listener=" + listener);
        mCachedPushListener.remove(listener);
        WxLog.i(TAG, "removePushListener after remove listener size=" + mCachedPushListener.size());
    }

    /**
     * Without an account this only logs. The listener is still cached and will be attached by
     * setCurrentAccount.
     */
    @Override
    public void addP2PPushListener(IYWP2PPushListener listener) {
        if (listener == null) {
            return;
        }

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().addP2PPushListener(listener);
        } else {
            WxLog.i(TAG, "addP2PPushListener fail, mWxAccount == null");
        }

        mCachedP2PPushListener.add(listener);
        WxLog.i(TAG, "addP2PPushListener listener=" + listener);
        WxLog.i(TAG, "addP2PPushListener after add listener size=" + mCachedP2PPushListener.size());
    }

    @Override
    public void removeP2PPushListener(IYWP2PPushListener listener) {
        if (listener == null) {
            return;
        }

        WxLog.i(TAG, "removeP2PPushListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeP2PPushListener(listener);
        }

        mCachedP2PPushListener.remove(listener);
    }

    @Override
    public void addTribePushListener(IYWTribePushListener listener) {
        if (listener == null) {
            return;
        }

        WxLog.i(TAG, "addTribePushListener");

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().addTribePushListener(listener);
        }

        mCachedTribePushListener.add(listener);
    }

    @Override
    public void removeTribePushListener(IYWTribePushListener listener) {
        if (listener == null) {
            return;
        }

        WxLog.i(TAG, "removeTribePushListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeTribePushListener(listener);
        }

        mCachedTribePushListener.remove(listener);
    }


    /**
     * Returns the manager's list as it comes back, or null rather than an empty list before login.
     * Callers must null-check, as saveConversationDrafts does.
     */
    @Override
    public List<YWConversation> getConversationList() {
        if (mWxAccount != null) {
            return mWxAccount.getConversationManager().getConversationList();
        }

        return null;
    }

    /**
     * Skipped before login, and callback is then never invoked.
     */
    @Override
    public void loadMoreConversations(IWxCallback callback) {
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().loadMoreConversations(callback);
        }
    }

    @Override
    public void deleteConversation(YWConversation conversation) {
        // keepMsg false: the conversation's stored messages go with it.
        deleteConversationImpl(conversation, false);
    }

    @Override
    public void deleteConversationAndKeepMsg(YWConversation conversation) {
        // keepMsg true: the conversation entry is removed while its messages are kept.
        deleteConversationImpl(conversation, true);
    }

    /**
     * Main-thread only, and a null conversation is ignored. The conversation is marked read first,
     * through markReaded, and only then removed from the manager with keepMsg passed through.
     * Before login it is still marked read (which itself does nothing then), but nothing is
     * removed.
     */
    private void deleteConversationImpl(YWConversation conversation, boolean keepMsg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("deleteConversation 方法必须在UI线程调用");
        }

        if (conversation == null) {
            return;
        }

        WxLog.i(TAG, "deleteConversation");

        markReaded(conversation);

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeConversation(conversation, keepMsg);
        }
    }

    @Override
    public void deleteAllConversation() {
        deleteAllConversationImpl(false);
    }

    @Override
    public void deleteAllConversationAndKeepMsg() {
        deleteAllConversationImpl(true);
    }

    /**
     * Same order as deleteConversationImpl, applied to every conversation: markAllReaded first,
     * then removeAllConversation with keepMsg passed through.
     */
    private void deleteAllConversationImpl(boolean keepMsg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("deleteAllConversation 方法必须在UI线程调用");
        }
        WxLog.i(TAG, "deleteAllConversation");

        markAllReaded();

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeAllConversation(keepMsg);
        }
    }

    /**
     * Before login this returns 0, which callers cannot tell apart from having no unread messages.
     */
    @Override
    public int getAllUnreadCount() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("getAllUnreadCount 方法必须在UI线程调用");
        }

        if (mWxAccount != null) {
            return mWxAccount.getConversationManager().getTotalUnreadMsgCount();
        }
        return 0;
    }

    /**
     * Conversation-list listeners are registered with the manager's addListener and cached for
     * replay.
     */
    @Override
    public void addConversationListener(IYWConversationListener listener) {
        if (listener == null) {
            return;
        }
        WxLog.i(TAG, "addConversationListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().addListener(listener);
        }

        mCachedConversationListener.add(listener);
    }

    @Override
    public void removeConversationListener(IYWConversationListener listener) {
        if (listener == null) {
            return;
        }
        WxLog.i(TAG, "removeConversationListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeListener(listener);
        }

        mCachedConversationListener.remove(listener);
    }

    @Override
    public YWConversation getConversation(String userId) {
        // Delegates to getConversationByUserId(String), which prepends the current account's
        // prefix, so userId must be given without one.
        return getConversationByUserId(userId);
    }

    /**
     * Main-thread only, and returns null for an empty target or before login. A target that
     * AccountUtils.isCnTaobaoUserId accepts is rewritten by tbIdToHupanId before lookup. The
     * manager receives the type's integer value. The creater and the forward methods call this
     * with ids they have already prefixed, such as "tribe" + tribeId.
     */
    public YWConversation createConversationIfNotExist(String target, YWConversationType type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("createConversationIfNotExist 方法必须在UI线程调用");
        }

        if (TextUtils.isEmpty(target)) {
            return null;
        }
        WxLog.i(TAG, "createConversationIfNotExist");
        if (mWxAccount != null) {
            if (AccountUtils.isCnTaobaoUserId(target)) {
                target = AccountUtils.tbIdToHupanId(target);
            }
            return mWxAccount.getConversationManager().createTempConversation(target, type.getValue());
        }

        return null;
    }

    /**
     * Checks the main thread before the null test, so a null conversation off the main thread
     * still throws. Passes true and a null callback to setTop.
     */
    @Override
    public void setTopConversation(YWConversation conversation) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("setTopConversation 方法必须在UI线程调用");
        }

        WxLog.v(TAG, "top:setTopConversation, conversation = " + conversation);
        if (conversation == null) {
            return;
        }

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().setTop(conversation, true, null);
        }
    }

    /**
     * Passes false to setTop with no callback, so there is no completion signal.
     */
    @Override
    public void removeTopConversation(YWConversation conversation) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("removeTopConversation 方法必须在UI线程调用");
        }

        if (conversation == null) {
            return;
        }

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().setTop(conversation, false, null);
        }
    }

    /**
     * Main-thread only. Also runs from deleteAllConversationImpl, whose own check has passed by
     * then.
     */
    @Override
    public void markAllReaded() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("markAllReaded 方法必须在UI线程调用");
        }
        WxLog.i(TAG, "markAllReaded");

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().markAllReaded();
        }
    }

    /**
     * Delegates to the manager's markAllRead for this one conversation. deleteConversationImpl
     * calls it before each removal.
     */
    @Override
    public void markReaded(YWConversation conversation) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("markReaded 方法必须在UI线程调用");
        }

        if (conversation == null) {
            return;
        }

        WxLog.i(TAG, "markReaded");

        if (mWxAccount != null) {
            mWxAccount.getConversationManager().markAllRead(conversation);
        }
    }

    /**
     * Finds, but never creates, the P2P conversation for an e-service contact. The contact's
     * userId is first normalized by ConversationIdFetcher and must not come back empty. The group
     * id is then pushed to the server asynchronously when the cache disagrees, and the lookup does
     * not wait for that push.
     */
    @Override
    public YWConversation getConversation(EServiceContact contact) {
        if (contact == null) {
            WxLog.e(TAG, "eServiceSetting is null!");
            return null;
        }
        final int groupId = contact.groupId;
        String userId = ConversationIdFetcher.fetchConversationId(contact.userId);
        if (TextUtils.isEmpty(userId)) {
            WxLog.e(TAG, "eServiceSetting userId is empty!");
            return null;
        }
        if (mWxAccount == null) {
            return null;
        }
        final String key = mWxAccount.getLid() + "---" + userId;
        Integer tempGroupId = userGroupInfoMap.get(key);
        // The request goes out when the key is missing or when the cached group differs. Example:
        // key "L---u" cached as 2 with contact.groupId 3 triggers a request, and once it succeeds
        // the map holds 3, so later calls with 3 skip it.
        if (tempGroupId == null || (tempGroupId != null && tempGroupId != groupId)) {
            HttpChannel.getInstance().setEServiceContactGroupId(mWxAccount.getLid(), userId, groupId, new IWxCallback() {

                @Override
                public void onSuccess(Object... result) {
                    WxLog.e(TAG, result == null ? null : result.toString());
                    userGroupInfoMap.put(key, groupId);
                }

                @Override
                public void onError(int code, String info) {
                    WxLog.e(TAG, "onError:" + info);
                }

                @Override
                public void onProgress(int progress) {
                }
            });
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("getConversation 方法必须在UI线程调用");
        }

        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        WxLog.d(TAG, "getConversationByUserId prefix=" + mWxAccount.getPrefix());
        if (mWxAccount != null) {
            // By default both ids get the cn-hupan prefix. The lookup key is built from the
            // normalized userId, while targetId keeps contact.userId as given.
            String contactPrefix = AccountUtils.addCnhHupanPrefix(userId);
            String targetId = AccountUtils.addCnhHupanPrefix(contact.userId);
            if (!TextUtils.isEmpty(contact.getAppkey())) {//当使用新的获取客服方式时，置入appkey
                contactPrefix = AccountInfoTools.getPrefix(contact.getAppkey()) + userId;
                targetId = AccountInfoTools.getPrefix(contact.getAppkey()) + contact.userId;
            }
            // A found conversation gets the contact and target id written onto it on every lookup.
            // When none exists the result is null; forwardMsgToEService then falls back to the
            // creater.
            P2PConversation p2pCnv = (P2PConversation) mWxAccount.getConversationManager().getConversation(contactPrefix);
            if (p2pCnv != null) {
                p2pCnv.seteServiceContact(contact);
                p2pCnv.setTargetId(targetId);
            }
            return p2pCnv;
        }
        return null;
    }

    @Override
    public YWConversationCreater getConversationCreater() {
        // Returns the anonymous creater defined at the end of the class. Every method on it ends
        // up in createConversationIfNotExist.
        return creater;
    }

    /**
     * 获取联系人的appKey前缀，为空时根据appKey生成
     *
     * @param contact
     * @return
     */
    private String getPrefix(YWAppContactImpl contact) {
        // An empty derived prefix is stored as well, so it is derived again on the next call.
        String appKeyPrefix = contact.getPrefix();

        if (TextUtils.isEmpty(appKeyPrefix)) {
            appKeyPrefix = AccountInfoTools.getPrefix(contact.getAppKey());
            //缓存，不必每一次都重新生成
            contact.setPrefix(appKeyPrefix);
        }
        return appKeyPrefix;
    }


    @Override
    @Deprecated
    public YWConversation getConversationById(String conversationId) {
        // Kept as an alias. It passes the id through unchanged to getConversationByConversationId.
        return getConversationByConversationId(conversationId);
    }

    @Override
    public YWConversation getCustomConversation(String customId) {
        // Example: customId "abc" is looked up as "customabc".
        return getConversationByConversationId("custom" + customId);
    }

    @Override
    public YWSystemConversation getSystemConversation() {
        // The fixed id "sysTribe" is cast to YWSystemConversation. A missing conversation gives
        // null rather than a failed cast.
        YWConversation conversation = getConversationByConversationId("sysTribe");
        if (conversation != null) {
            return (YWSystemConversation) conversation;
        }
        return null;
    }

    @Override
    public YWConversation getConversation(long tribeId) {
        // Identical to getTribeConversation. Both look up "tribe" + tribeId, e.g. 42 becomes
        // "tribe42".
        return getConversationByConversationId("tribe" + tribeId);
    }

    @Override
    public YWConversation getTribeConversation(long tribeId) {
        return getConversationByConversationId("tribe" + tribeId);
    }

    @Override
    public YWConversation getConversationByUserId(String target) {
        // Main-thread only. The current account's prefix is prepended to target, so a target that
        // already carries a prefix would be looked up with the prefix twice.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("getConversation 方法必须在UI线程调用");
        }

        if (TextUtils.isEmpty(target)) {
            return null;
        }

        if (mWxAccount != null) {
            WxLog.d(TAG, "getConversationByUserId prefix=" + mWxAccount.getPrefix());
        }

        if (mWxAccount != null) {
            return mWxAccount.getConversationManager().getConversation(mWxAccount.getPrefix() + target);
        }
        return null;
    }

    @Override
    public YWConversation getConversationByUserId(String target, String appKey) {

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("getConversation 方法必须在UI线程调用");
        }

        if (TextUtils.isEmpty(target)) {
            return null;
        }
        // The prefix is derived from appKey instead of the account, so this reaches conversations
        // with users of another app. Example: a derived prefix P and target "bob" look up "Pbob".
        final String appKeyPrefix = AccountInfoTools.getPrefix(appKey);
        WxLog.d(TAG, "getConversationByUserId prefix=" + appKeyPrefix);

        if (mWxAccount != null) {
            return mWxAccount.getConversationManager().getConversation(appKeyPrefix + target);
        }
        return null;
    }

    @Override
    public YWConversation getConversationByConversationId(String conversationId) {
        // Takes a full conversation id, prefixes included. The custom, tribe and system lookups
        // all funnel through here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("getConversation 方法必须在UI线程调用");
        }
        if (TextUtils.isEmpty(conversationId)) {
            return null;
        }
        if (mWxAccount != null) {
            return mWxAccount.getConversationManager().getConversation(conversationId);
        }

        return null;
    }

    @Override
    public boolean updateOrCreateCustomConversation(YWCustomConversationUpdateModel model) {
        // Main-thread only. An empty identity throws even before login, while a missing account
        // only logs and returns false. The manager's updateCustomConversation result is returned
        // as is.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("getConversation 方法必须在UI线程调用");
        }
        if (TextUtils.isEmpty(model.getIdentity())) {
            throw new WXRuntimeException("customConversation.getIdentity() is empty");
        }
        if (mWxAccount != null) {
            return mWxAccount.getConversationManager().updateCustomConversation(model);
        } else {
            WxLog.e(TAG, "mAccount is null ,请在登录成功后添加");
        }
        return false;
    }

    @Override
    public void syncRecentConversations(IWxCallback callback, int size) {
        // Always asks the manager with sync true and filterNormalConversation false, wrapping
        // callback in PresenterResultCallBack with the account. Before login callback gets error
        // code 0 at once, and a null callback is tolerated.
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().getRecentConversations(size, true, false, new PresenterResultCallBack(callback, mWxAccount));
        } else if (callback != null) {
            callback.onError(0, "np");
        }
    }

    @Override
    public void addTotalUnreadChangeListener(
            IYWConversationUnreadChangeListener listener) {
        if (listener == null) {
            return;
        }
        WxLog.i(TAG, "addTotalUnreadChangeListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().addTotalUnreadChangeListener(listener);
        }

        mCachedUnreadChangeListener.add(listener);
    }

    @Override
    public void removeTotalUnreadChangeListener(
            IYWConversationUnreadChangeListener listener) {
        if (listener == null) {
            return;
        }
        WxLog.i(TAG, "removeTotalUnreadChangeListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeTotalUnreadChangeListener(listener);
        }

        mCachedUnreadChangeListener.remove(listener);
    }

    @Override
    public void getRecentConversations(int countLimit, boolean sync, boolean filterNormalConversation, IWxCallback callback) {
        if (mWxAccount != null) {
            // Unlike syncRecentConversations, this does nothing before login and never invokes
            // callback.
            mWxAccount.getConversationManager().getRecentConversations(countLimit, sync, filterNormalConversation, callback);
        }
    }

    public Account getmWxAccount() {
        return mWxAccount;
    }

    /**
     * Runs a two-step database lookup on the handler from WxThreadHandler and reports to callback
     * from that thread, not the caller's. It first reads the at-message table for a row in this
     * conversation with direction 1 and readState 0. It then loads the matching message row.
     */
    @Override
    public void checkHasUnreadAtMsgs(final Context context, final YWConversation conversation, final IWxCallback callback) {
        Handler mHandler = WxThreadHandler.getInstance().getHandler();
        final Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // mWxAccount is read inside the posted task, so it must still be set when the task
                // runs. Example: a server time of 1,700,000,000,000 gives 1,700,000,000, and a
                // cutoff of 1,697,408,000.
                long time = (mWxAccount.getServerTime() / 1000);
                final long timeCond = time - TIME_MONTH;

                android.database.Cursor cursor = null;
                android.database.Cursor UnReadAtMsg = null;
                Message unReadAtMessage = null;
                try {
                    cursor = DataBaseUtils.doContentResolverQueryWrapper(context, Constract.AtMessageRelated.CONTENT_URI
                            , mWxAccount.getLid(), new String[]{"msgId", "senderId", "conversationId"}
                            , "direction = ? and readState = ? and conversationId = ?"
                            , new String[]{String.valueOf(1), String.valueOf(0), conversation.getConversationId()}, null);

                    // Only the first matching at-row is used. Its msgId, senderId and
                    // conversationId drive the second query. This cursor is closed here before the
                    // next query opens and again in finally.
                    if (cursor != null && cursor.moveToFirst()) {
                        long unReadAtMsgId = cursor.getLong(cursor.getColumnIndex("msgId"));
                        String conversationId = cursor.getString(cursor.getColumnIndex("conversationId"));
                        String senderId = cursor.getString(cursor.getColumnIndex("senderId"));
                        cursor.close();

                        // Filters on id, sender, conversation, deleted = 0 and a time later than
                        // timeCond, newest first. Only the first row is turned into a Message.
                        UnReadAtMsg = DataBaseUtils.doContentResolverQueryWrapper(context
                                , Constract.Messages.CONTENT_URI
                                , mWxAccount.getLid(), null
                                , "messageId = ? and sendId = ? and conversationId = ? and deleted = ? and time > ?"
                                , new String[]{String.valueOf(unReadAtMsgId), senderId, conversationId, String.valueOf(0), String.valueOf(timeCond)}
                                , "time desc");
                        if (UnReadAtMsg != null && UnReadAtMsg.moveToFirst()) {

                            unReadAtMessage = new Message(UnReadAtMsg);

                        }
                        if (UnReadAtMsg != null) {
                            UnReadAtMsg.close();
                        }
                        // onSuccess carries the loaded Message only when the message row exists
                        // inside the window. If the at-row exists but the message row does not,
                        // onError is called.
                        if (callback != null && unReadAtMessage != null) {
                            callback.onSuccess(unReadAtMessage);
                            WxLog.d(TAG, "unReadAtMessage:" + unReadAtMessage.getMsgId() + " " + unReadAtMessage.getContent());
                        } else if (callback != null) {
                            callback.onError(0, "No Unread At Message!");
                        }
                    } else {
                        // Reached only when no at-row matches, or the cursor is null. Error code 0
                        // is used.
                        if (callback != null) {
                            callback.onError(0, "No Unread At Message!");
                        }

                    }

                } catch (Exception e) {
                    // An exception while querying is only logged, and callback receives nothing.
                    WxLog.e(TAG, e.getMessage());
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (UnReadAtMsg != null) {
                        UnReadAtMsg.close();
                    }
                }
            }
        };
        // Only a failure to post reaches callback.onError here. The runnable is removed first so
        // it cannot run afterwards.
        try {
            mHandler.post(runnable);
        } catch (Exception e) {
            WxLog.e(TAG, e.getMessage());
            mHandler.removeCallbacks(runnable);
            if (callback != null) {
                callback.onError(0, "Error in query DB!");
            }
        }
    }

    @Override
    public void getAtMsgList(Context context, List<YWConversation> ycvs, int msgCountLimit, IWxCallback callback) {
        WxLog.d(TAG, "----------------------执行网络请求查询@消息-----------------------");
        // Only Tribe and HJTribe conversations load @-messages, each with msgCountLimit. The same
        // callback goes into a separate SyncAtMessageCallback for each, together with this
        // service. An empty list, or one without tribes, starts nothing.
        for (YWConversation cv : ycvs) {
            if (cv.getConversationType() == YWConversationType.Tribe
                    || cv.getConversationType() == YWConversationType.HJTribe) {
                cv.getMessageLoader().loadAtMessages(msgCountLimit, new SyncAtMessageCallback(context, cv, this, callback));
            }
        }

    }

    @Override
    public boolean updateOrCreateCustomViewConversation(YWCustomConversationUpdateModel model) {
        // Mirrors updateOrCreateCustomConversation, with the same checks and false return before
        // login, but calls the manager's updateCustomViewConversation.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("getConversation 方法必须在UI线程调用");
        }
        if (TextUtils.isEmpty(model.getIdentity())) {
            throw new WXRuntimeException("customConversation.getIdentity() is empty");
        }
        if (mWxAccount != null) {
            return mWxAccount.getConversationManager().updateCustomViewConversation(model);
        } else {
            WxLog.e(TAG, "mAccount is null ,请在登录成功后添加");
        }
        return false;
    }

    @Override
    public YWConversation getCustomConversationByConversationId(String customConversationId) {
        // "sysfrdreq" and "sysTribe" are already full ids and are looked up unchanged. Any other
        // id gets "custom" prepended, so "abc" becomes "customabc".
        if (TextUtils.equals(customConversationId, "sysfrdreq") || TextUtils.equals(customConversationId, "sysTribe")) {
            return getConversationByConversationId(customConversationId);
        }
        return getConversationByConversationId("custom" + customConversationId);
    }

    @Override
    public YWConversation getCustomViewConversationByConversationId(String customViewConversationId) {
        // Example: "abc" is looked up as "custom_view_conversationabc".
        return getConversationByConversationId("custom_view_conversation"
                + customViewConversationId);
    }

    @Override
    public void setMessageLifeCycleListener(IYWMessageLifeCycleListener listener) {
        // This is a single listener that is replaced, not added to. Null is ignored, so it cannot
        // be cleared through this method.
        if (listener == null) {
            return;
        }
        WxLog.i(TAG, "addMessageLifeCycleListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().setMessageLifeCycleListener(listener);
        }

        mMessageLifeCycleListener = listener;
    }

    @Override
    public void setSendMessageToContactInBlackListListener(IYWSendMessageToContactInBlackListListener listener) {
        if (listener == null) {
            return;
        }
        WxLog.i(TAG, "setSendMessageToContactInBlackListListener");

        // Again a single listener rather than a set. The stored field is not re-applied when the
        // account changes.
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().setSendMessageToContactInBlackListListener(listener);
        }

        mSendMessageToContactInBlackListListener = listener;
    }

    @Override
    public void forwardMsgToContact(IYWContact contact, YWMessage message, IWxCallback callback) {
        if (mWxAccount != null) {


            // IMUtil.dealIfNotHasUseridAndAppkeyContact decides whether the contact can be used.
            // On false the method returns without calling callback.
            if (!IMUtil.dealIfNotHasUseridAndAppkeyContact(contact)) {
                return ;
            }

            // The long user id built from appKey and userId becomes the P2P target.
            // createConversationIfNotExist creates it if needed and requires the main thread, so
            // forwarding does too.
            String target = AccountInfoTools.getLongUserId(contact.getAppKey(), contact.getUserId());
            YWConversation p2pConversation = createConversationIfNotExist(target, YWConversationType.P2P);

            cloneAndSendMsg(message, callback, p2pConversation, YWConversationType.P2P);
        }
    }

    @Override
    public void forwardMsgToTribe(long tribeId, YWMessage message, IWxCallback callback) {
        if (mWxAccount != null) {
            // The conversation id is used as the target, so the temp conversation is created with
            // id "tribe" + tribeId and type Tribe.
            String tribeConversationId = "tribe" + tribeId;
            YWConversation tribeConversation = createConversationIfNotExist(tribeConversationId, YWConversationType.Tribe);

            cloneAndSendMsg(message, callback, tribeConversation, YWConversationType.Tribe);
        }
    }

    @Override
    public void forwardMsgToEService(EServiceContact contact, YWMessage message, IWxCallback callback) {
        if (mWxAccount != null) {

            // Looking up the existing conversation may also push the contact's group id to the
            // server. The creater is used only when no conversation exists, and the message then
            // goes through the SHOP branch of cloneAndSendMsg.
            YWConversation serverConversation = getConversation(contact);
            if (serverConversation == null && creater != null) {
                serverConversation = creater.createConversation(contact);
            }
            cloneAndSendMsg(message, callback, serverConversation, YWConversationType.SHOP);
        }
    }

    /**
     * Subtypes 0, 1, 3, 4 and 8 are copied with YWMessageChannel.cloneMessage and sent unchanged.
     * Subtypes 17 and 66 are rebuilt as new custom messages from the original body. Any other
     * subtype throws in debug builds and is dropped silently in release. Every send passes 120 and
     * the caller's callback to the conversation's sender.
     */
    private void cloneAndSendMsg(YWMessage message, IWxCallback callback, YWConversation serverConversation, YWConversationType conversationType) {
        if (serverConversation != null && message != null) {

            int curMsgType = message.getSubType();
            switch (curMsgType) {
                case 0:
                case 1:
                case 4:
                case 3:
                case 8:
                    YWMessage clonedMessage = YWMessageChannel.cloneMessage(message);
                    if (clonedMessage != null) {
                        serverConversation.getMessageSender().sendMessage(clonedMessage, 120, callback);
                    }
                    break;
                case 66:
                case 17:
                    YWMessage m = null;
                    // A P2P target rebuilds the body without the transparent-message test applied
                    // to shop and tribe targets. Tribe targets use createTribeCustomMessage
                    // instead of createCustomMessage.
                    if (conversationType.equals(YWConversationType.P2P)) {
                        m = YWMessageChannel.createCustomMessage(message.getMessageBody());
                    } else if (conversationType.equals(YWConversationType.SHOP)) {
                        if (message instanceof IMsg && !IMMessageUtil.isTransParentMessage((IMsg) message)) {
                            m = YWMessageChannel.createCustomMessage(message.getMessageBody());
                        } else {
                            if (SysUtil.isDebug())
                                throw new RuntimeException(" dont support forward TransParentMessage message  to EService ! curMsgType = " + curMsgType);
                        }
                    } else if (conversationType.equals(YWConversationType.Tribe)) {
                        if (message instanceof IMsg && !IMMessageUtil.isTransParentMessage((IMsg) message)) {
                            m = YWMessageChannel.createTribeCustomMessage(message.getMessageBody());
                        } else {
                            if (SysUtil.isDebug())
                                throw new RuntimeException(" dont support forward TransParentMessage message  to Tribe ! curMsgType = " + curMsgType);
                        }
                    }
                    // m stays null for a non-IMsg or transparent message in release builds, and
                    // for a conversation type without a branch here. In those cases nothing is
                    // sent and callback is not called.
                    if (m != null) {
                        serverConversation.getMessageSender().sendMessage(m, 120, callback);
                    }
                    break;
                default:
                    if (SysUtil.isDebug())
                        throw new RuntimeException("currently dont support forward this type of message  ! type = " + curMsgType);
                    break;
            }
        } else {
            // A null conversation or message is only logged, in debug builds, and callback is
            // never invoked.
            if (SysUtil.isDebug())
                WxLog.d("YWConversationManagerImpl@forward", "to forward conversation is null or message is null,please check conversationId and message !");
        }
    }

    @Override
    public void saveConversationDrafts() {
        // getConversationList returns null only without an account, so mWxAccount is non-null
        // wherever the update below runs.
        List<YWConversation> conversations = getConversationList();
        if (conversations != null && conversations.size() > 0) {
            ContentValues[] mContentValue = new ContentValues[conversations.size()];
            List<String[]> ids = new ArrayList<String[]>(conversations.size());
            int i = 0;
            for (YWConversation c : conversations) {
                ContentValues values = new ContentValues();
                // A missing draft writes an empty draft and time 0, which overwrites any stored
                // draft for that conversation.
                if (((ConversationDraft) c.getConversationDraft()) == null) {
                    values.put("draft", "");
                    values.put("draft_time", 0);
                } else {
                    values.put("draft", c.getConversationDraft().getContent());
                    values.put("draft_time", c.getConversationDraft().getTime());
                }
                // Row values and ids are filled in step: index i of mContentValue pairs with entry
                // i of ids for the "conversationId=?" update.
                mContentValue[i++] = values;
                String[] id = {c.getConversationId()};
                ids.add(id);

            }
            DataBaseUtils.updateValue(IMChannel.getApplication(), ConversationsConstract.Conversations.CONTENT_URI
                    , mWxAccount.getLid(), "conversationId=?", ids, mContentValue);
        }
    }


    @Override
    public void insertHistoryConversationsToDB(final List<IYWConversationModel> list, final IWxCallback callback) {
        // A null or empty list returns at once, without calling callback.
        if (list == null || list.size() == 0) {
            return;
        }

        // Conversion and insert run in doInBackground. callback is delivered from onPostExecute,
        // which AsyncTask runs on the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {


                ContentValues[] mContentValue = new ContentValues[list.size()];
                List<String[]> ids = new ArrayList<String[]>(list.size());
                int i = 0;
                for (IYWConversationModel conversationModel : list) {

                    ConversationModel model;
                    // Models already of type ConversationModel are used directly. Others are
                    // converted, and that conversion reads mWxAccount before the account check
                    // below.
                    if (conversationModel instanceof ConversationModel) {
                        model = (ConversationModel) conversationModel;
                    } else {
                        model = iYWConversationModelToConversationModel(conversationModel);
                    }
                    mContentValue[i++] = model.getContentValues();
                    String[] id = {conversationModel.getConversationId()};
                    ids.add(id);
                }

                // This check guards only the insert. A false result reaches callback.onError with
                // code 0.
                if (mWxAccount == null) {
                    return false;
                }

                WxLog.d(TAG, "start insertHistoryConversationsToDB");
                DataBaseUtils.insertValue(IMChannel.getApplication(), ConversationsConstract.Conversations.CONTENT_URI
                        , mWxAccount.getLid(), mContentValue);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (callback != null) {
                    if (result) {
                        callback.onSuccess();
                    } else {
                        callback.onError(0, "初始化为完成，account为空，请稍后再调用该方法！");
                    }
                }
            }
        }.execute();
    }

    /**
     * Restores the stored id form: Custom ids get "custom" and Tribe ids get "tribe", so a Tribe
     * model with id "123" is saved as "tribe123". Other types keep the id as given. The
     * ConversationModel is first constructed with the raw id and then overwritten by
     * setConversationId.
     */
    private ConversationModel iYWConversationModelToConversationModel(IYWConversationModel conversationModel) {
        ConversationModel model = new ConversationModel(conversationModel.getConversationId(), mWxAccount);

        String conversationIdStr = conversationModel.getConversationId();
        YWConversationType type = conversationModel.getConversationType();
        if (type == YWConversationType.Custom) {
            model.setConversationId("custom" + conversationIdStr);
        } else if (type == YWConversationType.Tribe) {
            model.setConversationId("tribe" + conversationIdStr);
        }

        model.setConversationType(conversationModel.getConversationType());
        model.setConversationDraft((ConversationDraft) (conversationModel.getConversationDraft()));
        model.setExtraData(conversationModel.getExtraData());
        model.setLatestAuthorId(conversationModel.getLatestAuthorId());
        model.setLatestAuthorName(conversationModel.getLatestAuthorName());
        model.setContent(conversationModel.getLatestContent());
        model.setMessageTime(conversationModel.getLatestMsgTime());
        model.setLastestMessage(conversationModel.getLatestMessage());
        model.setUnReadCount(conversationModel.getUnreadCount());
        model.setMsgReadTimeStamp(conversationModel.getMsgReadTimeStamp());
        model.setSetTopTime(conversationModel.getSetTopTime());
        model.setUserIds(conversationModel.getEServiceUserIds());
        return model;
    }

    @Override
    public void insertHistoryMessagesToDB(final List<IYWMessageModel> list, final IWxCallback callback) {

        if (list == null || list.size() == 0) {
            return;
        }

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {

                // Entries are filled only for messages that convert. A model whose body does not
                // match its subtype gives null and is skipped, and i advances only for kept
                // messages.
                ContentValues[] mContentValue = new ContentValues[list.size()];
                List<String[]> ids = new ArrayList<String[]>(list.size());
                int i = 0;
                for (IYWMessageModel messageModel : list) {
                    Message message;
                    if (messageModel instanceof Message) {
                        message = (Message) messageModel;
                    } else {
                        message = iYWMessageModelToMessage(messageModel);
                    }

                    if (message != null) {

                        mContentValue[i++] = message.getContentValues();
                        String[] id = {String.valueOf(message.getID())};
                        ids.add(id);
                    }
                }
                if (mWxAccount == null) {
                    return false;
                }
                WxLog.d(TAG, "start insertHistoryMessagesToDB");
                // Writes through replaceValue, where insertHistoryConversationsToDB uses
                // insertValue. The success and error reporting are the same.
                DataBaseUtils.replaceValue(IMChannel.getApplication(), Constract.Messages.CONTENT_URI
                        , mWxAccount.getLid(), mContentValue);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                if (callback != null) {
                    if (result) {
                        callback.onSuccess();
                    } else {
                        callback.onError(0, "初始化为完成，account为空，请稍后再调用该方法！");
                    }
                }
            }
        }.execute();


    }

    /**
     * Copies the common fields, then fills subtype-specific fields through setMessageBoyd. Returns
     * null when the body does not fit the subtype, which the caller treats as a message to skip. A
     * null model also gives null.
     */
    private Message iYWMessageModelToMessage(IYWMessageModel messageModel) {
        if (messageModel == null) {
            return null;
        }
        int msgType = messageModel.getSubType();
        Message message = new Message();
        message.setMsgId(messageModel.getMsgId());
        message.setConversationId(messageModel.getConversationId());
        message.setSubType(messageModel.getSubType());
        message.setAtFlag(messageModel.getAtFlag());
        message.setContent(messageModel.getContent());
        message.setTime(messageModel.getTime());
        message.setHasSend(messageModel.getHasSend());
        message.setMsgReadStatus(messageModel.getMsgReadStatus());
        // The author id is the author appKey's prefix followed by the author user id. Example:
        // prefix P and user "u1" give "Pu1".
        message.setAuthorId(AccountInfoTools.getPrefix(messageModel.getAuthorAppkey()) + messageModel.getAuthorUserId());
        message.setAuthorName(messageModel.getAuthorUserName());
        message.setIsLocal(messageModel.getIsLocal());
        message.setNeedSave(messageModel.getNeedSave());
        boolean result = setMessageBoyd(msgType, messageModel.getMessageBody(), message);
        if (result)
            return message;
        else
            return null;

    }

    /**
     * Runs only after checkMessageBody accepts the body class. Subtype 2 reads an audio body and
     * fixes the mime type "amr". Subtype 3 reads a video body and uses its frame picture as
     * preview. Subtypes 1, 4 and 6 read an image body with the thumbnail as preview. Subtype 8
     * reads a geo body and replaces content with the address. Subtypes 17 and 66 keep the body
     * object itself. Other subtypes keep only the common fields.
     */
    private boolean setMessageBoyd(int type, YWMessageBody body, Message message) {
        if (!checkMessageBody(type, body)) {
            return false;
        }
        switch (type) {
            case 2:
                YWAudioMessageBody audioBody = (YWAudioMessageBody) body;
                message.setPlayTime(audioBody.getPlayTime());
                message.setHasRead(audioBody.getHasRead());
                message.setMimeType("amr");
                // Both setFileMessageBody and subtype 8 overwrite the content copied earlier in
                // iYWMessageModelToMessage.
                setFileMessageBody(body, message);
                break;
            case 3:
                YWVideoMessageBody videoBody = (YWVideoMessageBody) body;
                message.setPlayTime(videoBody.getPlayTime());
                message.setWidth(videoBody.getWidth());
                message.setHeight(videoBody.getHeight());
                message.setPreviewUrl(videoBody.getFramePic());
                message.setHasRead(videoBody.getHasRead());
                setFileMessageBody(body, message);
                break;
            case 1:
            case 4:
            case 6:
                YWImageMessageBody imageBody = (YWImageMessageBody) body;
                message.setWidth(imageBody.getWidth());
                message.setHeight(imageBody.getHeight());
                //设置缩略图
                message.setPreviewUrl(imageBody.getContent(YWEnum.ShowImageResolutionType.THUMNAIL_IMAGE));
                message.setMimeType(imageBody.getMimeType());
                setFileMessageBody(body, message);
                break;
            case 8:
                YWGeoMessageBody gpsBody = (YWGeoMessageBody) body;
                message.setLatitude(gpsBody.getLatitude());
                message.setLongitude(gpsBody.getLongitude());
                message.setContent(gpsBody.getAddress());
                break;
            case 17:
            case 66:
                message.setMessageBody(body);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only subtypes with a typed branch are checked; every other subtype passes, including 17 and
     * 66. Example: subtype 2 with a YWImageMessageBody fails. A mismatch throws in debug builds,
     * but in release it is only logged and returns false, so the message is dropped.
     */
    private boolean checkMessageBody(int type, YWMessageBody body) {
        boolean result = false;
        switch (type) {
            case 1:
            case 4:
            case 6:
                if (body instanceof YWImageMessageBody) {
                    result = true;
                }
                break;
            case 2:
                if (body instanceof YWAudioMessageBody) {
                    result = true;
                }
                break;
            case 3:
                if (body instanceof YWVideoMessageBody) {
                    result = true;
                }
                break;
            case 8:
                if (body instanceof YWGeoMessageBody) {
                    result = true;
                }
                break;
            default:
                result = true;
                break;
        }

        if (!result) {
            RuntimeException e = new RuntimeException("messageBody类型错误，请确保消息类型与messageBody类型一一对应，msgType = " + type);
            if (SysUtil.isDebug()) {
                throw e;
            } else {
                WxLog.e(TAG, e.toString(), e);
            }
        }
        return result;
    }

    /**
     * Reached only for subtypes 1, 2, 3, 4 and 6. The cast relies on their body classes being
     * YWFileMessageBody instances. Content, download progress, download state and file size are
     * copied.
     */
    private void setFileMessageBody(YWMessageBody body, Message message) {
        YWFileMessageBody fb = (YWFileMessageBody) body;
        message.setContent(fb.getContent());
        message.setDownloadProgress(fb.getDownloadProgress());
        message.setHasDownload(fb.getDownloadState());
        message.setFileSize(fb.getFileSize());
    }

    @Override
    public void updateConversationPositionInCvsList(
            YWConversation conversation) {
        // mWxAccount is dereferenced before any check, so this needs a logged-in account. The
        // manager is cast to ConversationManager and the conversation to Conversation so the list
        // model can move the entry.
        ConversationManager conversationManager = (ConversationManager) mWxAccount.getConversationManager();
        if (conversationManager != null) {
            ConversationListModel listModel = conversationManager.getConversationListModel();
            if (listModel != null) {
                listModel.updateConversationPosition((Conversation) conversation);
            }
        }
    }

    @Override
    public void addMiscMsgListener(IYWMiscMsgListener listener) {
        // Misc-message listeners follow the same live-plus-cache pattern and are replayed by
        // setCurrentAccount.
        if (listener == null) {
            return;
        }

        WxLog.i(TAG, "addMiscMsgListener");
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().addMiscMsgListener(listener);
        }

        mCachedMiscMsgListener.add(listener);
    }

    @Override
    public void removeMiscMsgListener(IYWMiscMsgListener listener) {
        if (listener == null) {
            return;
        }

        WxLog.i(TAG, "removeMiscMsgListener");
        // Removing from the cache keeps this listener from being attached again after the next
        // account switch.
        if (mWxAccount != null) {
            mWxAccount.getConversationManager().removeMiscMsgListener(listener);
        }

        mCachedMiscMsgListener.remove(listener);
    }

    /**
     * Every method builds a full conversation id and delegates to the outer
     * createConversationIfNotExist. All of them therefore inherit its main-thread rule and its
     * null result before login.
     */
    private YWConversationCreater creater = new YWConversationCreater() {
        @Override
        public YWConversation createConversationIfNotExist(String userId) {
            checkLoginStatus();
            if (mWxAccount == null) {
                return null;
            }
            // Prepends the current account's prefix, so userId must be given without one.
            return YWConversationManagerImpl.this.createConversationIfNotExist(mWxAccount.getPrefix() + userId, YWConversationType.P2P);
        }

        // Throws only when IMChannel.DEBUG is set. Otherwise it returns normally even without an
        // account.
        private void checkLoginStatus() {
            boolean isIllegal = mWxAccount == null;
            if ((isIllegal) && IMChannel.DEBUG) {
                throw new IllegalStateException("创建会话必须先调用登录");
            }
        }

        @Override
        public YWConversation createConversationIfNotExist(IYWContact contact) {
            checkLoginStatus();
            String target;
            // Prefix order: a YWAppContactImpl's stored prefix, else the prefix derived from its
            // appKey, which is stored back on the contact after creation. Other contacts use a
            // non-empty appKey's prefix, else the current account's prefix. An appKey that derives
            // an empty prefix logs and returns null instead of falling back to the account prefix.
            if (contact instanceof YWAppContactImpl) {
                YWAppContactImpl c = (YWAppContactImpl) contact;
                if (!TextUtils.isEmpty(c.getPrefix())) {
                    target = c.getPrefix() + c.getUserId();
                    return YWConversationManagerImpl.this.createConversationIfNotExist(target, YWConversationType.P2P);
                } else {
                    String prefix = AccountInfoTools.getPrefix(c.getAppKey());
                    if (!TextUtils.isEmpty(prefix)) {
                        target = prefix + c.getUserId();
                        YWConversation ywc = YWConversationManagerImpl.this.createConversationIfNotExist(target, YWConversationType.P2P);
                        c.setPrefix(prefix);
                        return ywc;
                    }
                }
                WxLog.e(TAG, "appKey错误，请仔细检查appKey");
                return null;
            } else {
                if (!TextUtils.isEmpty(contact.getAppKey())) {
                    String prefix = AccountInfoTools.getPrefix(contact.getAppKey());
                    if (!TextUtils.isEmpty(prefix)) {
                        String p2pId = prefix + contact.getUserId();
                        return YWConversationManagerImpl.this.createConversationIfNotExist(p2pId, YWConversationType.P2P);
                    }
                    WxLog.e(TAG, "appKey错误，请仔细检查appKey");
                    return null;
                }
                target = mWxAccount.getPrefix() + contact.getUserId();
                return YWConversationManagerImpl.this.createConversationIfNotExist(target, YWConversationType.P2P);
            }

        }

        @Override
        public YWConversation createTribeConversation(long tribeId) {
            checkLoginStatus();
            // Uses the same "tribe" + tribeId id that getTribeConversation looks up, so the two
            // find the same entry.
            return YWConversationManagerImpl.this.createConversationIfNotExist("tribe" + tribeId, YWConversationType.Tribe);
        }

        @Override
        public YWConversation createConversation(EServiceContact contact) {
            // Identical to createConversationIfNotExist(EServiceContact). forwardMsgToEService
            // reaches it when no conversation exists.
            return createConversationIfNotExist(contact);
        }

        @Override
        public YWConversation createConversationIfNotExist(EServiceContact contact) {
            // Works on the lower-cased userId throughout: the group cache key, the server request
            // and the conversation id all use it. getConversation(EServiceContact) instead keys on
            // the ConversationIdFetcher result.
            final int groupId = contact.groupId;
            final String userId = contact.userId;
            if (TextUtils.isEmpty(userId)) {
                WxLog.e(TAG, "eServiceSetting userId is empty!");
                return null;
            }
            final String lowCaseUserId = userId.toLowerCase();
            checkLoginStatus();
            if (mWxAccount == null) {
                return null;
            }
            // Example: lid L and userId "ShopA" give the key "L---shopa" and the request id
            // "shopa".
            final String key = mWxAccount.getLid() + "---" + lowCaseUserId;
            Integer tempGroupId = userGroupInfoMap.get(key);
            if (tempGroupId == null || (tempGroupId != null && tempGroupId != groupId)) {
                HttpChannel.getInstance().setEServiceContactGroupId(mWxAccount.getLid(), lowCaseUserId, groupId, new IWxCallback() {

                    @Override
                    public void onSuccess(Object... result) {
                        WxLog.e(TAG, result == null ? null : result.toString());
                        userGroupInfoMap.put(key, groupId);
                    }

                    @Override
                    public void onError(int code, String info) {
                        WxLog.e(TAG, "onError:" + info);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }
            checkLoginStatus();
            String prefix = AccountUtils.addCnhHupanPrefix(lowCaseUserId);
            // By default the id gets the cn-hupan prefix. With an appKey the appKey's prefix plus
            // the lower-cased id is used, and this full id is created with type SHOP.
            if (!TextUtils.isEmpty(contact.getAppkey())) {//当使用新的获取客服方式时，置入appkey
                prefix = AccountInfoTools.getPrefix(contact.getAppkey()) + lowCaseUserId;
            }

            YWConversation conversation = YWConversationManagerImpl.this.createConversationIfNotExist(prefix,
                    YWConversationType.SHOP);
            // Storing the contact on the conversation keeps its group number for later use, as the
            // Chinese comment says.
            if (conversation instanceof Conversation) {
                //保存客服所在分组号码，用来后继设置
                ((Conversation) conversation).seteServiceContact(contact);
            }
            // contact.userId was already checked as non-empty above, so in practice only the
            // instanceof test decides. The shop conversation is retargeted to the same prefixed id
            // it was created under.
            if (conversation instanceof ShopConversation
                    && !TextUtils.isEmpty(contact.userId)) {
                ((ShopConversation) conversation).changeTarget(prefix);
            }
            return conversation;
        }

        @Override
        public YWConversation createCustomConversation(String conversationId,
                                                       YWConversationType type) {
            // conversationId is used as given, with no "custom" prefix added, unlike
            // getCustomConversation. The caller's type is passed through unchanged.
            return YWConversationManagerImpl.this.createConversationIfNotExist(conversationId, type);
        }
    };

}
