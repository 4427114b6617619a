package com.alibaba.mobileim.lib.presenter.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.SocketChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.message.IMsg;
import com.alibaba.mobileim.channel.upload.UploadManager;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.DeviceInfoHelper;
import com.alibaba.mobileim.channel.util.HandlerInstance;
import com.alibaba.mobileim.channel.util.WXUtil;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.IYWSecurityListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWConversationDraft;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageBody;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.alibaba.mobileim.conversation.YWMessageLoader;
import com.alibaba.mobileim.conversation.YWMessageSender;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.conversation.YWSecurityMessageSender;
import com.alibaba.mobileim.gingko.model.contact.ISearchable;
import com.alibaba.mobileim.lib.model.conversation.ConversationModel;
import com.alibaba.mobileim.lib.model.datamodel.DataBaseUtils;
import com.alibaba.mobileim.lib.model.message.Message;
import com.alibaba.mobileim.lib.model.message.SystemMessage;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;
import com.alibaba.mobileim.lib.model.provider.Constract;
import com.alibaba.mobileim.lib.model.provider.ConversationsConstract;
import com.alibaba.mobileim.lib.presenter.account.Account;
import com.alibaba.mobileim.lib.presenter.contact.IContactManager;
import com.alibaba.mobileim.lib.presenter.message.IMessagePresenter;
import com.alibaba.mobileim.lib.presenter.message.MessageList;
import com.alibaba.mobileim.lib.presenter.message.MessageLoader;
import com.alibaba.mobileim.lib.presenter.message.MessagePresenter;
import com.alibaba.mobileim.utility.AccountInfoTools;
import com.alibaba.mobileim.utility.IMMessageUtil;
import com.alibaba.mobileim.utility.IMPrefsTools;
import com.alibaba.mobileim.utility.IMSyncRunInMainThread;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.OriginalImageRelatedProcesser;
import com.alibaba.mobileim.utility.PinYinUtil;
import com.alibaba.mobileim.utility.custommsg.DeviceMsgPProcesser;
import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.exception.WXRuntimeException;
import com.alibaba.wxlib.thread.WXThreadPoolMgr;
import com.alibaba.wxlib.util.WXFileTools;

import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话
 */
public class Conversation extends YWConversation implements ISearchable<String>,
        IConversation, Comparable<Conversation> {
    public static final String DINGDONG_EVENT = "com.alibaba.openim.dingdong.EVENT";
    private static final long TIME_MONTH = 2592000L;
    private static final String TAG = Conversation.class.getSimpleName()
            + "@tribe";
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 会话的IMessage监听器
     */
    protected CopyOnWriteArraySet<IYWMessageListener> mConversationListeners = new CopyOnWriteArraySet<IYWMessageListener>();
    /**
     * 当前会话跟IConversationManager.IConversationListListener是同一个
     */
    protected IConversationListListener mConversationListListener;

    protected Context mContext;
    /**
     * 会话模型
     */
    protected ConversationModel mConversationModel;
    protected IContactManager mContactManager;
    private Set<IYWSecurityListener> mSercurityListener = new HashSet<IYWSecurityListener>();

    /**
     * wx帐号
     */
    public Account mWxAccount;

    /**
     * 消息control
     */
    protected IMessagePresenter mMessagePresenter = new MessagePresenter();
    /**
     * 消息队列
     */
    protected MessageList mMessageList;

    protected EServiceContact eServiceContact = null;
    /**
     * 正在发送的消息列表
     */
    private Set<YWMessage> mSendingMessageSet = Collections.synchronizedSet(new HashSet<YWMessage>());

    // 发送消息的sender
    private YWMessageSender sender = new YWSecurityMessageSender() {

        @Override
        public void sendMessage(YWMessage message,
                                long timeout, IWxCallback result) {
            Message wxMessage = (Message) message;
            boolean isDeleted = false;
            if (wxMessage.getSubType() == 1) {
                if (TextUtils.isEmpty(wxMessage.getMimeType()) && !wxMessage.getContent().startsWith("http")) {// 图片为空则从数据库中删除此消息
                    deleteMessage(message);
                    isDeleted = true;
                }
            }

            if (!isDeleted) {
                if (mMessageLifeCycleListener == null) {
                    mMessageLifeCycleListener = mWxAccount.getConversationManager().getMessageLifeCycleListener();
                }
                if (mMessageLifeCycleListener != null) {
                    message = mMessageLifeCycleListener.onMessageLifeBeforeSend(Conversation.this, message);
                }
                if (message != null) {
                    Message msg = (Message) message;
                    if (!TextUtils.isEmpty(msg.getAuthorId())) {
                        //do nothing
                    } else {
                        // 有些消息是自动生成的，直接在内部发送，未设置authorId，设置之
                        if (message instanceof Message) {
                            if (mWxAccount != null && mWxAccount.getLid() != null) {
                                msg.setAuthorId(AccountUtils
                                        .tbIdToHupanId(mWxAccount.getLid()));
                            }
                        }
                    }
                    if (message.getSubType() == 1) {
                        if (!message.getContent().startsWith(StorageConstant.getFilePath())) {
                            sendImageMessage(message, timeout, result);
                        } else {
                            Conversation.this.sendMessage(message, timeout, result);
                        }
                    } else {
                        Conversation.this.sendMessage(message, timeout, result);
                    }
                }
            }
        }

        @Override
        public void addSecurityListener(IYWSecurityListener listener) {
            Conversation.this.addSecurityListener(listener);
        }

        @Override
        public void removeSecurityListener(IYWSecurityListener listener) {
            Conversation.this.removeSecurityListener(listener);
        }

    };

    // 消息的loader
    private YWMessageLoader loader = new YWMessageLoader() {

        @Override
        public void loadMoreMessage(int count, IWxCallback result) {
            Conversation.this.loadMoreMessage(count, result);
        }

        @Override
        public void loadMoreMessage(IWxCallback result) {
            Conversation.this.loadMoreMessage(loadCount, result);
        }

        @Override
        public void updateMessageTODB(YWMessage message) {
            Conversation.this.updateToDB((Message) message);
        }

        @Override
        public void removeMessageListener(IYWMessageListener listener) {
            Conversation.this.removeMessageListener(listener);
        }

        @Override
        public List<YWMessage> loadMsgContext(YWMessage message,
                                              int beginCount, int endCount, IWxCallback result) {
            return Conversation.this.loadMsgContext(message, beginCount,
                    endCount, result);
        }

        @Override
        public List<YWMessage> loadMessage(int count, IWxCallback result) {
            return Conversation.this.loadMessage(count, result);
        }

        @Override
        public List<YWMessage> loadMessage(int count, long msgId,
                                           boolean containMsgId, IWxCallback result) {
            return Conversation.this.loadMessage(count, msgId,
                    containMsgId, result);
        }

        @Override
        public void loadAtMessages(int count, IWxCallback result) {
            Conversation.this.loadAtMessage(count, result);
        }

        @Override
        public void loadAtMessages(YWMessage oneMsg, int count,
                                   IWxCallback result) {
            Conversation.this.loadAtMessage(oneMsg, count, result);
        }

        @Override
        public void loadAllImageMessage(IWxCallback result) {
            Conversation.this.loadAllImageMessage(result);
        }

        @Override
        public void deleteMessage(YWMessage message) {
            Conversation.this.deleteMessage(message);
        }

        @Override
        public void deleteAllMessage() {
            Conversation.this.deleteAllMessage();
        }

        @Override
        public void addMessageListener(IYWMessageListener listener) {
            Conversation.this.addMessageListener(listener);
        }

        @Override
        public void loadAllCustomMessage(IWxCallback result, long customType) {
            Conversation.this.loadAllCustomMessage(result, customType);
        }

        @Override
        public void loadAtMessages(YWMessage oneMsg, int count, int direction,
                                   IWxCallback result) {
            Conversation.this.loadAtMessages(oneMsg, count, direction, result);
        }

        @Override
        public void loadLatestMessagesFromDB(int count, long fromMsgId,
                                             IWxCallback callback) {
            Conversation.this.loadLatestMessagesFromDB(count, fromMsgId,
                    callback);
        }

    };
    private String userId;
    protected String mCvsName;
    private boolean isTemp;
    public String shortname;
    protected transient String[] shortNames;
    private String[] nameSpells;
    private String nameSpell;

    private boolean isFirstCharChinese;
    private boolean isFirstCharEnglish;
    private String firstChar = "";

    private static long sLastSetTopTime = System.currentTimeMillis();

    private static final Collator collator = Collator.getInstance();
    private boolean msgTimeVisible;
    private MessageTimeVisibilityChangeListener visibilityChangeListener;

    protected Conversation(Account wxAccount,
                           IConversationListListener listener, ConversationModel model, Context context) {
        mConversationModel = model;
        mConversationListListener = listener;
        mContactManager = wxAccount.getContactManager();
        mContext = context;
        mWxAccount = wxAccount;
        mMessageList = new MessageList(mContext,
                mWxAccount, mConversationModel.getConversationId(),
                getConversationType());
        mMessageList.addListener(mListener);
        mMessageLifeCycleListener = mWxAccount.getConversationManager().getMessageLifeCycleListener();
    }


    /**
     * 判断YWMessage是否在正在发送，还没发送完成的消息集合中
     *
     * @param msg YWMessage对象
     * @return true表示在集合中，false表示不在集合中
     */
    public boolean isSendingMessage(YWMessage msg) {
        return mSendingMessageSet.contains(msg);
    }

    /**
     * 当YWMessage不在发送中的时候要从集合中删除
     *
     * @param msg YWMessage对象
     * @return true表示从集合中删除成功，false表示从集合中删除失败
     */
    public boolean sendingMessageFinished(YWMessage msg) {
        return mSendingMessageSet.remove(msg);
    }

    public MessageList getMessageList() {
        return mMessageList;
    }

    /**
     * 获取该会话的最后一条消息
     *
     * @return
     */
    public String getLatestContent() {
        return mConversationModel.getContent();
    }

    /**
     * 获取该会话的联系人列表
     *
     * @return
     */
    public String[] getContactLids() {
        return mConversationModel.getContactLids();
    }

    /**
     * 获取该会话未读数（网络不稳定下获取到的未读数会实时调整）
     *
     * @return
     */
    public int getUnreadCount() {
        return mConversationModel.getUnreadCount()
                + mConversationModel.getLocalUnreadCount();
    }


    /**
     * 获取会话的id
     *
     * @return
     */
    public String getConversationId() {
        return mConversationModel.getConversationId();
    }

    /**
     * 获取该会话的名称
     *
     * @return
     */
    public String getConversationName() {
        return mConversationModel.getConversationName();
    }

    /**
     * 获取最近一条消息的发送时间
     *
     * @return
     */
    public long getLatestTime() {
        return mConversationModel.getLatestTime();
    }

    /**
     * 获取最近一条消息的发送时间（毫秒）
     *
     * @return
     */
    public long getLatestTimeInMillisecond() {
        return mConversationModel.getLatestTime() * 1000;
    }

    /**
     * 获取该会话的类型
     *
     * @return
     */
    public YWConversationType getConversationType() {
        return mConversationModel.getConversationType();
    }

    protected void markAllRead(boolean clearLocalUnread) {
        if (mConversationModel.getUnreadCount() > 0
                || mConversationModel.getLocalUnreadCount() > 0) {
            mConversationModel.setUnReadCount(0);
            if (!clearLocalUnread) {
                mConversationModel.setLocalUnreadCount(0);
            }
            updateToDB();
        }
        mMessageList.markAllRead();
    }

    /**
     * 更新当前会话的结果到数据库
     */
    public void updateToDB() {
        DataBaseUtils.updateValue(mContext,
                ConversationsConstract.Conversations.CONTENT_URI, mWxAccount.getLid(), "conversationId=?",
                new String[]{mConversationModel.getConversationId()},
                mConversationModel.getContentValues());
    }

    /**
     * 插入当前会话的结果到数据库
     */
    protected void insertToDB() {
        DataBaseUtils.replaceValue(mContext,
                ConversationsConstract.Conversations.CONTENT_URI, mWxAccount.getLid(), mConversationModel.getContentValues());
    }

    /**
     * 从数据库删除当前会话
     */
    protected void deleteFromDB() {
        DataBaseUtils.deleteValue(mContext,
                ConversationsConstract.Conversations.CONTENT_URI, mWxAccount.getLid(), "conversationId=?",
                new String[]{mConversationModel.getConversationId()});

        //删除@消息相关的数据库字段
        DataBaseUtils.deleteValue(mContext,
                Constract.AtMessageRelated.CONTENT_URI, mWxAccount.getLid(), "conversationId=?",
                new String[]{mConversationModel.getConversationId()});
    }

    public void loadMoreMessage(int count, IWxCallback result) {
        mMessageList.loadMoreMessage(count, result);
    }

    /**
     * 当前会话是否是置顶会话
     *
     * @return
     */
    public boolean isTop() {
        return mConversationModel.getSetTopTime() > 0;
    }

    /**
     * 设置会话置顶
     *
     * @param top
     */
    public void setTop(boolean top) {
        if (top) {
            long now = System.currentTimeMillis();
            if (now <= sLastSetTopTime) {
                now = sLastSetTopTime + 1;
            }
            sLastSetTopTime = now;
            mConversationModel.setSetTopTime(now);
        } else {
            mConversationModel.setSetTopTime(0);
        }
    }


    public ConversationModel getConversationModel() {
        return mConversationModel;
    }

    /**
     * 更新当前会话到列表中，会触发界面更新
     */
    protected void updateConversation() {
        mConversationListListener.onSelfAdded(this);
    }

    /**
     * 初始化YWMessage消息
     *
     * @param msg
     */

    protected void initMessage(YWMessage msg) {

        if (msg instanceof Message) {
            Message eMsg = (Message) msg;
            if (TextUtils.isEmpty(eMsg.getAuthorId())) {
                eMsg.setAuthorId(AccountUtils.tbIdToHupanId(mWxAccount
                        .getLid()));
                IYWContact contact = mWxAccount.getYwAccount().getContactManager()
                        .getContactProfileInfo(mWxAccount.getSid(), mWxAccount.getAppkey());
                if (contact != null) {
                    eMsg.setAuthorName(contact.getShowName());
                }
                if (TextUtils.isEmpty(eMsg.getAuthorName())) {
                    eMsg.setAuthorName(mWxAccount.getShowName());
                }
            } else {
                mConversationModel.setLocalUnreadCount(mConversationModel
                        .getLocalUnreadCount()
                        + eMsg.getLocalMessageUnreadCount());
            }
            if (eMsg.getTime() <= 0) {
                eMsg.setTime(mWxAccount.getServerTime() / 1000);
            }
            eMsg.setConversationId(mConversationModel.getConversationId());
            eMsg.setHasDownload(YWMessageType.DownloadState.success);
            if (!eMsg.getIsLocal()) {
                eMsg.setHasSend(YWMessageType.SendState.sending);
            }
            if (eServiceContact != null) {
                WxLog.d(TAG, "eServiceContact =" + eServiceContact.toString());
                if (msgExInfo == null) {
                    msgExInfo = new HashMap<String, String>();
                } else {
                    msgExInfo.clear();
                }

                //是否需要转发人工接待
                if (eServiceContact.isNeedByPass()) {
                    msgExInfo.put(ES_FLAG_KEY, String.valueOf(1));
                } else {
                    msgExInfo.put(ES_FLAG_KEY, String.valueOf(0));
                }
                if (eServiceContact.getGroupId() > 0) {
                    msgExInfo.put(ES_GROPU_KEY, String.valueOf(eServiceContact.getGroupId()));
                }
                eMsg.setMsgExInfo(msgExInfo);
            }

            // 用于反馈会话，附加反馈信息
            String feedbackAccount = IMPrefsTools.getStringPrefs(
                    IMChannel.getApplication(), "FeedbackAccount", "");
            if (!TextUtils.isEmpty(feedbackAccount)
                    && feedbackAccount.equals(eMsg.getConversationId())) {
                Map<String, String> extraMap = eMsg.getMsgExInfo();

                JSONObject feedbackInfo = new JSONObject();
                try {
                    feedbackInfo.put("msg_id", eMsg.getMsgId());
                    feedbackInfo.put("msg_type", eMsg.getSubType());
                    feedbackInfo.put("message", eMsg.getContent());
                    feedbackInfo.put("send_time", eMsg.getTime());
                    feedbackInfo.put("send_id", eMsg.getAuthorId());
                    if (extraMap != null && extraMap.get("parent_id") != null) {
                        feedbackInfo.put("parent_id", extraMap.get("parent_id"));
                        //将父亲节点从map中移除，避免重复上报
                        extraMap.remove("parent_id");
                    }
                    Map<String, String> deviceInfoMap = DeviceInfoHelper
                            .getDeviceInfo(IMChannel.getApplication());
                    String fbCustomInfo = IMPrefsTools.getStringPrefs(
                            IMChannel.getApplication(),
                            "FbCustomInfo");
                    if (!TextUtils.isEmpty(fbCustomInfo)) {
                        try {
                            JSONObject custom = new JSONObject(fbCustomInfo);
                            deviceInfoMap.put("feedback_message_attri",
                                    custom.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (deviceInfoMap != null && deviceInfoMap.size() > 0) {
                        for (Map.Entry<String, String> entry : deviceInfoMap
                                .entrySet()) {
                            feedbackInfo.put(entry.getKey(), entry.getValue());
                        }
                    }
                    feedbackInfo.put("os", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                extraMap = eMsg.getMsgExInfo();
                if (extraMap == null) {
                    extraMap = new HashMap<String, String>();
                }
                extraMap.put("feedback_info", feedbackInfo.toString());
                eMsg.setMsgExInfo(extraMap);
            }

            com.alibaba.wxlib.log.LogHelper.d("im@msgsend",
                    "[Message-initMessage]init message authorId =" + eMsg.getAuthorId()
                    + " time=" + eMsg.getTime() + " conversationId" + eMsg.getConversationId());

        }
    }

    Map<String, String> msgExInfo;
    protected static final String ES_FLAG_KEY = "es_flag";
    protected static final String ES_GROPU_KEY = "es_groupid";

    /**
     * 更新当个消息到数据库
     *
     * @param msg
     */
    public void updateToDB(Message msg) {
        if (IMMessageUtil.isTransParentMessage(msg)) {
            return;
        }
        DataBaseUtils.updateValue(mContext, Constract.Messages.CONTENT_URI,
                mWxAccount.getLid(), "messageId=? and sendId=? and conversationId=?", new String[]{
                String.valueOf(msg.getMsgId()), msg.getAuthorId(),
                msg.getConversationId()}, msg.getContentValues());
    }

    /**
     * 更新消息的阅读属性到数据库
     *
     * @param msg
     */
    public void updateMsgReallyReadFlagToDB(Message msg) {
        DataBaseUtils.updateValue(mContext, Constract.Messages.CONTENT_URI,
                mWxAccount.getLid(), "messageId=? and sendId=? and conversationId=?", new String[]{
                        String.valueOf(msg.getMsgId()), msg.getAuthorId(),
                        msg.getConversationId()}, msg.getMsgReallyFlagContentValue());
    }

    /**
     * 处理push消息
     *
     * @param list
     * @param currentTime
     * @param unreadCount
     * @param conversationType
     * @return
     */
    protected boolean onPushMessage(List<IMsg> list, long currentTime,
                                    int unreadCount, int conversationType, boolean isSync) {
        if (null != list && list.size() > 0) {
            com.alibaba.wxlib.log.LogHelper.d("im@msgrecv",
                    "[MsgRecv-onPushMessage]timeStamp = " + currentTime);
            int count = list.size();
            boolean ret = mMessageList.onPushMessage(getConversationId(), list);
            if (ret) {
                for (int i = 0; i < list.size(); i++) {
                    IMsg msg = list.get(i);
                    if (AccountUtils.equalAccount(msg.getAuthorId(), mWxAccount.getLid())
                            || msg.getTime() < currentTime
                            || msg.getSubType() == 7
                            || msg.isAtMsgAck()
                            || msg
                            .getSubType() == 9
                            || msg.getSubType() == WXType.WXTribeMsgType.updateMemberNick
                            .getValue()) {
                        count--;

                        /**
                         * 群名片修改没有增加本地消息，所以需要从list中移除掉
                         */
                        if (msg.getSubType() == WXType.WXTribeMsgType.updateMemberNick.getValue()) {
                            list.remove(msg);
                        }
                        com.alibaba.wxlib.log.LogHelper
                                .d("im@msgrecv",
                                        "[MsgRecv-onPushMessage]onPushMessage Not counting unread, msgTime = "
                                                + msg.getTime());
                    }

                    if (msg.getSecurityTips() != null
                            && msg.getSecurityTips().size() > 0) {
                        count -= msg.getSecurityTips().size();
                        com.alibaba.wxlib.log.LogHelper.d("im@msgrecv",
                                "[MsgRecv-onPushMessage]onPushMessage msg has SecurityTips");
                    }
                }

                WxLog.d(TAG, "unReadCount = " + unreadCount);
                if (unreadCount < 0) {
                    mConversationModel.setUnReadCount(mConversationModel
                            .getUnreadCount() + count);
                } else {
                    mConversationModel.setUnReadCount(unreadCount);
                }
                return true;
            }
        }
        return false;
    }

    protected boolean onPushContactSysMessage(List<SystemMessage> list) {
        if (IMChannel.DEBUG) {
            WxLog.d(TAG,
                    "onPushSysMessage, unreadCount = "
                            + mConversationModel.getUnreadCount());
        }
        return mMessageList.onPushContactSysMessage(getConversationId(), list,
                mConversationModel.getUnreadCount());
    }


    /**
     * 处理push的系统消息
     *
     * @param list
     * @param conversationType
     * @return
     */
    protected boolean onPushSysMessage(List<SystemMessage> list,
                                       int conversationType, boolean isSync) {
        if (IMChannel.DEBUG) {
            WxLog.d(TAG,
                    "onPushSysMessage, unreadCount = "
                            + mConversationModel.getUnreadCount());
        }
        boolean result = mMessageList.onPushSysMessage(getConversationId(),
                list, mConversationModel.getUnreadCount());
        if (result) {
            mConversationModel.setUnReadCount(mConversationModel
                    .getUnreadCount() + list.size());
        }
        updateSysConversation(list.get(list.size() - 1), list.size(),
                isSync, conversationType, mConversationModel.getUnreadCount());
        return true;
    }

    /**
     * 获取当前会话存储的未读数
     *
     * @return
     */
    protected int getPubPrivateUnreadMsgCount() {
        if (mConversationModel != null) {
            return mConversationModel.getUnreadCount();
        } else {
            return -1;
        }
    }

    protected boolean onPushMessage(List<IMsg> list, long timeStamp, int unReadCount, boolean isSync) {
        return onPushMessage(list, timeStamp, -1, unReadCount, isSync);
    }


    /**
     * 更新当前会话列表中的显示内容
     *
     * @param msgCount
     * @param isSync
     * @param conversationType
     * @param unReadCount
     */
    protected IMsg updateConversation(int msgCount, boolean isSync, int conversationType, int unReadCount) {
        IMsg msg = (IMsg) mMessageList.getLastestMsg();
        if (msg != null) {
            if (msg.getSubType() == WXType.WXTribeMsgType.updateMemberNick
                    .getValue()) {
                return null;
            }

            long prevTime = mConversationModel.getLatestTime();
            long time = msg.getTime();
            if (time >= prevTime) {
                mConversationModel.setContent(IMUtil.getContent((YWMessage) msg,
                        mWxAccount.getSid(), mConversationModel.getConversationType()));
                mConversationModel.setLastestMessage((YWMessage) msg);
                mConversationModel.setMessageTime(time);
                mConversationModel.setLatestAuthorId(msg
                        .getAuthorId());
                mConversationModel.setLatestAuthorName(msg
                        .getAuthorName());
                if (this instanceof TribeConversation) {
                    YWMessage atMsg = getLatestUnreadAtMsg();
                    if ((atMsg == null || atMsg.getAtFlag() != 1 || msg.getAtFlag() == 1)
                            && msg.getAtFlag() > 0 && !msg.isAtMsgHasRead()
                            && !msg.getAuthorId().equals(mWxAccount.getLid())) {
                        TribeConversation load = (TribeConversation) this;
                        load.setLatestUnreadAtMessage((YWMessage) msg);
                        load.setLatestUnreadAtMsgId(msg.getMsgId());
                        load.setHasUnreadAtMsg(true);
                    }
                }
            }
            WxLog.d(TAG,
                    "bNotify:" + (isSync && msgCount > 0)
                            + "needNotify:" + mConversationListeners.size());

            com.alibaba.wxlib.log.LogHelper.d("im@msgrecv",
                    "[MsgRecv-updateConversation]bNotify:"
                            + (isSync && msgCount > 0) + "needNotify:"
                            + mConversationListeners.size());

        }
        return msg;
    }


    /**
     * 更新当前会话列表中的显示内容
     *
     * @param msgCount
     * @param isSync
     * @param conversationType
     * @param unReadCount
     */
    protected IMsg updateContactSysConversation(int msgCount, boolean isSync, int conversationType, int unReadCount, Message message) {

        if (message != null) {

            long prevTime = mConversationModel.getLatestTime();
            long time = message.getTime();
            if (time >= prevTime) {

                //如果是添加好友
                if (TextUtils.equals(getConversationId(), "sysfrdreq")) {
                    if (message instanceof YWSystemMessage) {
                        String content = message.getContent();
                        String userId = AccountUtils
                                .getShortUserID(message.getAuthorId());
                        if(!TextUtils.isEmpty(content)){
                            mConversationModel.setContent(userId + "请求加你为好友:" + content);
                        }else{
                            mConversationModel.setContent(userId + "请求加你为好友");
                        }
                        //如果是群通知
                    }
                } else if (TextUtils.equals(getConversationId(), "sysTribe")) {
                    mConversationModel.setContent(IMUtil.getContent(message,
                            mWxAccount.getSid(), getConversationType()));
                    //默认的逻辑
                } else {
                    mConversationModel.setContent(IMUtil.getContent(message,
                            mWxAccount.getSid(), mConversationModel.getConversationType()));
                }
                mConversationModel.setLastestMessage(message);
                mConversationModel.setMessageTime(time);
                mConversationModel.setLatestAuthorId(message
                        .getAuthorId());
                mConversationModel.setLatestAuthorName(message
                        .getAuthorName());
            }
        }
        WxLog.d(TAG, "bNotify:" + (isSync && msgCount > 0) + "needNotify:" + mConversationListeners.size());
        com.alibaba.wxlib.log.LogHelper.d("im@msgrecv",
                "[MsgRecv-updateConversation]bNotify:"
                        + (isSync && msgCount > 0) + "needNotify:"
                        + mConversationListeners.size());
        return message;
    }

    /**
     * 更新当前会话列表中的显示内容
     *
     * @param msgCount
     * @param isSync
     * @param conversationType
     * @param unReadCount
     */
    protected IMsg updateSysConversation(YWSystemMessage msg, int msgCount, boolean isSync, int conversationType, int unReadCount) {
        if (msg != null) {

            long prevTime = mConversationModel.getLatestTime();
            long time = msg.getTime();
            if (time >= prevTime) {

                //如果是添加好友
                if (TextUtils.equals(getConversationId(), "sysfrdreq")) {
                    if (msg instanceof YWSystemMessage) {
                        String content = msg.getContent();
                        String userId = AccountUtils
                                .getShortUserID(msg.getAuthorId());
                        if(!TextUtils.isEmpty(content)){
                            mConversationModel.setContent(userId + "请求加你为好友:" + content);
                        }else{
                            mConversationModel.setContent(userId + "请求加你为好友");
                        }
                        //如果是群通知
                    }
                } else if (TextUtils.equals(getConversationId(), "sysTribe")) {
                    mConversationModel.setContent(IMUtil.getContent(msg,
                            mWxAccount.getSid(), getConversationType()));
                    //默认的逻辑
                } else {
                    mConversationModel.setContent(IMUtil.getContent(msg,
                            mWxAccount.getSid(), mConversationModel.getConversationType()));
                }
                mConversationModel.setLastestMessage(msg);
                mConversationModel.setMessageTime(time);
                mConversationModel.setLatestAuthorId(msg
                        .getAuthorId());
                mConversationModel.setLatestAuthorName(msg
                        .getAuthorName());
            }
        }
        WxLog.d(TAG, "bNotify:" + (isSync && msgCount > 0) + "needNotify:" + mConversationListeners.size());
        com.alibaba.wxlib.log.LogHelper.d("im@msgrecv",
                "[MsgRecv-updateConversation]bNotify:"
                        + (isSync && msgCount > 0) + "needNotify:"
                        + mConversationListeners.size());
        return msg;
    }


    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }


    public void setSyncPassword(String pwd, IWxCallback result) {
        mMessageList.setSyncPassword(pwd, result);
    }


    public void setSyncState(boolean sync, IWxCallback result) {
        mMessageList.setSyncState(sync, result);
    }


    public void cancelLoadMessage(String operationGroup,
                                  Object operationId, IWxCallback result) {
        mMessageList.cancelLoadMessage(operationGroup, operationId, result);
    }


    public long getMsgReadTimeStamp() {
        return mConversationModel.getMsgReadTimeStamp();
    }


    public void setMsgReadTimeStamp(long time) {
        mConversationModel.setMsgReadTimeStamp(time);
        updateToDB();
    }


    public Message insertMessage(long time) {
        return mMessageList.insertMessage(time, true);
    }


    public Message insertMessageWithContent(long time, List<String> content,
                                            int direction) {
        return mMessageList.insertMessage(time, content, true, direction);
    }


    public void onNeedAuthCheck(long msgId, final String cvsId,
                                final String sessionId) {
        WxLog.d(TAG, "cvsId:" + cvsId + ",mConversationModel.getConversationId():" + mConversationModel.getConversationId());
        handler.post(new Runnable() {

            @Override
            public void run() {
                List<YWMessage> list = mMessageList.getList();
                for (YWMessage msg : list) {
                    if (msg.getMsgId() == msgId) {
                        Message eMsg = (Message) msg;
                        eMsg.setHasSend(YWMessageType.SendState.init);
                        updateToDB(eMsg);
                        break;
                    }
                }
                for (IYWSecurityListener listener : mSercurityListener) {
                    listener.onNeedAuthCheck(msgId, cvsId, sessionId);
                }
            }
        });
    }

    public void removeMessage(YWMessage msg) {
        mMessageList.delMessage((IMsg) msg, false);
    }

    public void resetMessage(YWMessage message) {
        if (message instanceof Message) {
            Message eMsg = (Message) message;
            eMsg.setHasSend(YWMessageType.SendState.init);
            updateToDB(eMsg);
        }
    }


    public void updateMessage(final Message msg, boolean deleted) {
        ContentValues values = msg.getContentValues();
        if (deleted) {
            values.put("deleted", 1);
        } else {
            values.put("deleted", 0);
        }
        DataBaseUtils.updateValue(mContext, Constract.Messages.CONTENT_URI,
                mWxAccount.getLid(), "messageId=? and sendId=? and conversationId=?", new String[]{
                String.valueOf(msg.getMsgId()), msg.getAuthorId(),
                msg.getConversationId()}, values);

        if (msg.getAtFlag() > 0) {
            DataBaseUtils.updateValue(mContext, Constract.AtMessageRelated.CONTENT_URI,
                    mWxAccount.getLid(), "msgId=? and conversationId=?",
                    new String[]{String.valueOf(msg.getMsgId()), msg.getConversationId()},
                    values);
        }
        YWMessage _msg = null;
        List<YWMessage> list = mMessageList.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSubType() == -4) {
                _msg = list.get(i);
                break;
            }
        }
        if (_msg != null)
            mMessageList.delMessage((IMsg) _msg, false);

        if (!deleted) {
            mMessageList.addMessage(msg, false);
            mConversationModel.setLatestAuthorId(msg.getAuthorId());
            mConversationModel.setLatestAuthorName(msg.getAuthorName());
            mConversationModel.setContent(IMUtil.getContent(msg,
                    mWxAccount.getSid(), getConversationType()));
            mConversationModel.setLastestMessage(msg);
            mConversationModel.setMessageTime(msg.getTime());
            updateConversation();
        }
    }


    public void addUnreadCountChangeListener(
            IUnreadCountChangeListener listener) {
        mConversationModel.addUnreadCountChangeListener(listener);
    }


    public void removeUnreadCountChangeListeners(
            IUnreadCountChangeListener listener) {
        mConversationModel.removeUnreadCountChangeListeners(listener);
    }


    protected IMessagePresenter.IMessageListener mListener = new IMessagePresenter.IMessageListener() {

        @Override
        public boolean onItemUpdated() {
            return false;
        }

        @Override
        public boolean onItemComing() {
            for (IYWMessageListener listener : mConversationListeners) {
                listener.onItemComing();
            }
            return mConversationListeners.size() > 0;
        }

        @Override
        public boolean onItemChanged() {
            for (IYWMessageListener messageListener : mConversationListeners) {
                messageListener.onItemUpdated();
            }
            return mConversationListeners.size() > 0;
        }
    };

    /**
     * 发送消息
     *
     * @param msg
     * @param extraData
     * @param result
     */
    public void sendMessage(YWMessage msg, long extraData,
                            IWxCallback result) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WXRuntimeException("sendMessage 方法必须在UI线程调用");
        } else if (!(msg instanceof Message)) {
            throw new WXRuntimeException("发送的消息必须通过YWMessageFactory创建");
        } else if (msg.getSubType() == 9) {
            return;
        } else if (msg.getSubType() == 67) {
            mMessagePresenter.sendAutoReplyRsp(mWxAccount.getWXContext(), msg, extraData, result);
            return;
        }

        IMsg m = (IMsg) msg;
        //不需要保存的透明消息直接返回
        if (IMMessageUtil.isTransParentMessage(m) && !msg.getNeedSave()) {
            return;
        }
        initMessage(msg);
        /**
         *  from为local的消息不加入正在发送的消息集合
         */
        String from = ((com.alibaba.mobileim.lib.model.message.Message) msg).getFrom();
        boolean isLocalMessage = false;
        if (!TextUtils.isEmpty(from) && from.equals("local")) {
            isLocalMessage = true;
        }
        if (!isLocalMessage) {
            mSendingMessageSet.add(msg);
        }
        boolean ret = mMessageList.addMessage(msg, true);
        if (ret) {
            mConversationModel.setLatestAuthorId(m.getAuthorId());
            mConversationModel.setLatestAuthorName(m.getAuthorName());
            mConversationModel.setContent(IMUtil.getContent((YWMessage) m,
                    mWxAccount.getSid(), getConversationType()));
            mConversationModel.setLastestMessage((YWMessage) m);
            mConversationModel.setMessageTime(msg.getTime());
            updateConversation();
        }
    }

    public List<YWMessage> loadMessage(int count, IWxCallback result) {
        loadCount = count;
        mMessageList.loadMessage(count, mConversationModel.getUnreadCount(),
                new MsgLoadCallback(result));
        return mMessageList.getList();
    }

    public List<YWMessage> loadMessage(int count, long msgId,
                                       boolean containMeesageId, IWxCallback result) {
        mMessageList.clear();
        WxLog.w(TAG, "clear message, start loadMessageFromlocal!");
        mMessageList.loadMessageFromlocal(count, msgId, containMeesageId,
                new MsgLoadCallback(result));
        return mMessageList.getList();
    }


    public void loadAtMessage(int count, IWxCallback result) {
        mMessageList.loadAtMessage(count, result);
    }

    public void loadAtMessage(YWMessage oneMsg, int count, IWxCallback result) {
        mMessageList.loadAtMessage(oneMsg, count, result);
    }

    public void deleteAllMessage() {
        if(Looper.myLooper() != Looper.getMainLooper()){
            throw new WXRuntimeException("deleteAllMessage 方法必须在UI线程调用");
        }
        mMessageList.removeAll();
        mConversationModel.setContent("");
        mConversationModel.setLatestAuthorName("");
        mConversationModel.setLatestAuthorId("");
        mConversationModel.setLastestMessage(null);

    }

    public void deleteMessage(YWMessage message) {
        if(Looper.myLooper() != Looper.getMainLooper()){
            throw new WXRuntimeException("deleteMessage 方法必须在UI线程调用");
        }
        IMsg msg = mMessageList.delMessage((IMsg) message, true);
        if (msg != null) {
            if (msg != message) {
                mConversationModel.setContent(IMUtil.getContent((YWMessage) msg,
                        mWxAccount.getSid(), mConversationModel.getConversationType()));
                mConversationModel.setLastestMessage((YWMessage) msg);
                mConversationModel.setLatestAuthorId(msg.getAuthorId());
                mConversationModel.setLatestAuthorName(msg.getAuthorName());
            }
        } else {
            mConversationModel.setLastestMessage(null);
            mConversationModel.setContent("");
            mConversationModel.setLatestAuthorId("");
            mConversationModel.setLatestAuthorName("");
        }
        updateToDB();
    }

    public List<YWMessage> loadMsgContext(YWMessage msg,
                                          int beginCount, int endCount, final IWxCallback result) {
        mMessageList.loadMsgContext(msg, beginCount, endCount,
                new IWxCallback() {

                    @Override
                    public void onSuccess(Object... arg0) {
                        result.onSuccess(arg0);
                    }

                    @Override
                    public void onProgress(int arg0) {

                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        result.onError(errorCode, message);
                    }
                });
        return mMessageList.getList();
    }

    public void loadAllImageMessage(IWxCallback clientCallback) {
        AsyncLoadImageMessageTask loadCustomMessageTask = new AsyncLoadImageMessageTask(
                clientCallback);
        loadCustomMessageTask.execute();
    }

    public void loadAllCustomMessage(IWxCallback clientCallback,
                                     long serviceUid) {
        AsyncLoadCustomMessageTask loadCustomMessageTask = new AsyncLoadCustomMessageTask(
                clientCallback);
        loadCustomMessageTask.execute(serviceUid);
    }

    private int loadCount = 20;

    /**
     * 添加消息监听器
     *
     * @param messageListener
     */
    public void addMessageListener(IYWMessageListener messageListener) {
        mConversationListeners.add(messageListener);
    }

    /**
     * 删除消息监听器
     *
     * @param messageListener
     */
    public void removeMessageListener(IYWMessageListener messageListener) {
        mConversationListeners.remove(messageListener);
        if (mConversationListeners.size() == 0) {
            mMessageList.clear();
            mMessageList.recycle();
        }
    }

    /**
     * 添加会话的IYWSecurityListener监听器
     *
     * @param listener
     */
    public void addSecurityListener(IYWSecurityListener listener) {
        mSercurityListener.add(listener);
    }

    /**
     * 删除会话的IYWSecurityListener监听器
     *
     * @param listener
     */
    public void removeSecurityListener(IYWSecurityListener listener) {
        mSercurityListener.remove(listener);
    }

    // 发送图片消息
    private void sendImageMessage(final YWMessage message, final long timeout,
                                  final IWxCallback callback) {
        WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {

            @Override
            public void run() {
                String content = message.getContent();
                if (content.startsWith("http")) {

                } else {
                    String newContent = StorageConstant.getFilePath()
                            + File.separator + WXUtil.getMD5FileName(content);
                    if (WXFileTools.copyFile(new File(content), new File(
                            newContent))) {
                        message.setContent(newContent);
                    }
                }
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        sendMessage(message, timeout, callback);
                    }
                });
            }
        });

    }

    public YWMessageSender getMessageSender() {
        return sender;
    }

    public YWMessageLoader getMessageLoader() {
        return loader;
    }

    public YWConversationBody getConversationBody() {
        YWConversationBody body = new YWConversationBody() {
        };
        return body;
    }

    public YWMessage getLastestMessage() {
        return mConversationModel.getLastestMessage();
    }


    public void addUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        mConversationModel.getConversationUnreadChangeListeners()
                .add(listener);
    }


    public void removeUnreadChangeListener(IYWConversationUnreadChangeListener listener) {
        mConversationModel.getConversationUnreadChangeListeners()
                .remove(listener);
    }

    public List<YWMessage> getAtMsgInConversation(final String lid, int direction) {
        return getAtMessageInConversation(lid, direction, false);
    }


    public List<YWMessage> getUnreadAtMsgInConversation(final String lid) {
        return getAtMessageInConversation(lid, 1, true);
    }

    private List<YWMessage> getAtMessageInConversation(final String lid,int direction, boolean bOnlyGetUnRead) {
        final List<YWMessage> atMessages = new ArrayList<YWMessage>();
        Cursor cursor4At = null;
        Cursor msgCursor = null;
        long delayTime = mWxAccount.getServerTime() / 1000 - TIME_MONTH;
        try {
            StringBuilder selection = new StringBuilder();
            selection.append("conversationId");
            selection.append("=?");
            selection.append(" and ");
            selection.append("direction");
            selection.append("=?");
            if (bOnlyGetUnRead) {
                selection.append(" and ");
                selection.append("readState");
                selection.append("=?");
            }
            String[] args = null;
            if (bOnlyGetUnRead) {
                args = new String[3];
                args[0] = getConversationId();
                args[1] = String.valueOf(direction);
                args[2] = String.valueOf(0);
            }else{
                args = new String[2];
                args[0] = getConversationId();
                args[1] = String.valueOf(direction);
            }
            cursor4At = DataBaseUtils.doContentResolverQueryWrapper(
                    mContext,
                    Constract.AtMessageRelated.CONTENT_URI,
                    lid,
                    new String[]{"msgId",
                            "senderId",
                            "readState",
                            "readCount",
                            "unReadCount"},
                    selection.toString(), args,
                    "sendTime desc");
            if (cursor4At != null && cursor4At.moveToFirst()) {
                do {
                    WxLog.d(TAG,
                            "msgId:" + cursor4At.getLong(cursor4At
                                    .getColumnIndex("msgId")));
                    msgCursor = DataBaseUtils.doContentResolverQueryWrapper(
                            mContext,
                            Constract.Messages.CONTENT_URI,
                            lid,
                            null,
                            "messageId=? and conversationId=? and sendId=? and deleted=? and time>?",
                            new String[]{
                                    String.valueOf(cursor4At.getLong(cursor4At
                                            .getColumnIndex("msgId"))),
                                    getConversationId(),
                                    cursor4At.getString(cursor4At
                                            .getColumnIndex("senderId")),
                                    String.valueOf(0), String.valueOf(delayTime)}, null);
                    if (msgCursor != null && msgCursor.moveToFirst()) {
                        Message msg = new Message(msgCursor);
                        msg.setAtMsgHasRead(cursor4At.getInt(cursor4At
                                .getColumnIndex("readState")) == 1 ? true
                                : false);
                        msg.setReadCount(cursor4At.getInt(cursor4At
                                .getColumnIndex("readCount")));
                        msg.setUnreadCount(cursor4At.getInt(cursor4At
                                .getColumnIndex("unReadCount")));
                        msg.setDirection(direction);
                        atMessages.add(msg);
                        // 过滤掉自己的@消息
                        if (msg.getAuthorId().equals(lid)
                                && direction == 1) {
                            msg.setAtMsgHasRead(true);
                            msg.setReadCount(1);
                            msg.setUnreadCount(0);
                            atMessages.remove(msg);
                        }
                        msgCursor.close();
                        msgCursor = null;
                    } else {
                        if (null != msgCursor) {
                            msgCursor.close();
                            msgCursor = null;
                        }
                    }
                } while (cursor4At.moveToNext());
                cursor4At.close();
                cursor4At = null;
            } else {
                if (cursor4At != null) {
                    cursor4At.close();
                    cursor4At = null;
                }
            }
        } catch (Exception e) {
            WxLog.e(TAG, e.toString());
        } finally {
            if (cursor4At != null) {
                cursor4At.close();
                cursor4At = null;
            }
            if (msgCursor != null) {
                msgCursor.close();
                msgCursor = null;
            }
        }

        return atMessages;
    }


    public void updateAtMsgInConversationRead(final String lid) {
        ContentValues values = new ContentValues();
        values.put("readState",
                1);
        DataBaseUtils.updateValue(
                mContext,
                Constract.AtMessageRelated.CONTENT_URI,
                lid,
                "conversationId=? and "
                        + "direction=?",
                new String[]{getConversationId(), String.valueOf(1)}, values);
    }


    public void updateAtMsgRead(final YWMessage atMessage, final String lid) {
        ContentValues values = new ContentValues();
        values.put("readState",
                1);
        DataBaseUtils.updateValue(
                mContext,
                Constract.AtMessageRelated.CONTENT_URI,
                lid,
                "msgId=? and "
                        + "direction=? and "
                        + "senderId=? and "
                        + "conversationId=?",
                new String[]{String.valueOf(atMessage.getMsgId()),
                        String.valueOf(String.valueOf(1)),
                        atMessage.getAuthorId(), atMessage.getConversationId()},
                values);
    }

    @Override
    public void updateAtMsgsRead(final List<YWMessage> messages, final String lid) {
        if (null == messages || messages.size() == 0) {
            return;
        }

        ContentValues[] contentValues = new ContentValues[messages.size()];
        List<String[]> selectionArgs = new ArrayList<String[]>();
        StringBuilder sb = new StringBuilder();
        String[] tempArgs = null;
        ContentValues tempValues = null;
        sb.append("msgId").append("=? and ")
                .append("direction").append("=? and ")
                .append("conversationId").append("=?");
        for (int i = 0; i < messages.size(); i++) {
            tempArgs = new String[3];
            tempArgs[0] = String.valueOf(messages.get(i).getMsgId());
            tempArgs[1] = String.valueOf(String.valueOf(1));
            tempArgs[2] = getConversationId();
            selectionArgs.add(tempArgs);
            tempValues = new ContentValues();
            tempValues.put("readState",
                    1);
            contentValues[i] = tempValues;
        }
        DataBaseUtils.updateValue(mContext, Constract.AtMessageRelated.CONTENT_URI, lid, sb.toString(),
                selectionArgs, contentValues);
    }

    class AsyncLoadImageMessageTask extends
            AsyncTask<Void, Void, List<Message>> {
        private IWxCallback callBack;

        public AsyncLoadImageMessageTask(IWxCallback _callBack) {
            callBack = _callBack;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callBack.onProgress(0);
        }

        @Override
        protected List<Message> doInBackground(Void... params) {
            String selection = new String(
                    "deleted=? and conversationId=? and mimeType in (4,6,1)");
            String lid = mWxAccount.getLid();
            String conversationId = null;
            String[] selectionArgs = new String[]{"0",
                    mConversationModel.getConversationId()};
            conversationId = mConversationModel.getConversationId();
            if (null == conversationId || null == lid) {
                return null;
            }
            List<Message> messages = new ArrayList<Message>();
            Cursor cursor = null;
            try {
                cursor = DataBaseUtils.doContentResolverQueryWrapper(
                        YWChannel.getApplication(), Constract.Messages.CONTENT_URI,
                        lid, null, selection, selectionArgs, "time asc, _id asc");
                if (cursor == null) {
                    return null;
                } else {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        Message msg = new Message(cursor);
                        OriginalImageRelatedProcesser.reworkMessageToSetSendImageResolutionByURL(msg);
                        messages.add(msg);
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {

            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

            return messages;
        }

        @Override
        protected void onPostExecute(List<Message> result) {
            super.onPostExecute(result);
            if (callBack != null) {
                callBack.onSuccess(result);
            }
        }
    }

    class AsyncLoadCustomMessageTask extends
            AsyncTask<Long, Void, List<Message>> {
        private IWxCallback callBack;
        private int index = 0;

        public AsyncLoadCustomMessageTask(IWxCallback _callBack) {
            callBack = _callBack;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            callBack.onProgress(0);
        }

        @Override
        protected List<Message> doInBackground(Long... params) {
            String selection = new String(
                    "deleted=? and conversationId=? and mimeType = 66");
            long lMsgId = params[0];
            String lid = mWxAccount.getLid();
            String conversationId = null;
            String[] selectionArgs = new String[]{"0",
                    mConversationModel.getConversationId()};
            conversationId = mConversationModel.getConversationId();
            if (null == conversationId || null == lid) {
                return null;
            }
            List<Message> messages = new ArrayList<Message>();
            Cursor cursor = null;
            try {
                cursor = DataBaseUtils.doContentResolverQueryWrapper(
                        YWChannel.getApplication(), Constract.Messages.CONTENT_URI,
                        lid, null, selection, selectionArgs, "time asc, _id asc");
                if (cursor == null) {
                    return null;
                } else {
                    cursor.moveToFirst();
                    int i = 0;
                    while (!cursor.isAfterLast()) {
                        Message msg = new Message(cursor);

                        if (DeviceMsgPProcesser.isQianniuDeviceMsg(msg)) {
                            try {
                                if (DeviceMsgPProcesser.unpackDeviceMessage(msg).getType() == 2) {
                                    if (msg.getMsgId() == lMsgId) {
                                        index = i;
                                    }
                                    messages.add(msg);
                                    i++;
                                }
                            } catch (JSONException e) {

                            }

                        }
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {

            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }

            return messages;
        }

        @Override
        protected void onPostExecute(List<Message> result) {
            super.onPostExecute(result);
            callBack.onSuccess(result, new Integer(index));
        }
    }

    public interface MessageTimeVisibilityChangeListener {
        void onVisibilityChange(boolean visibility);
    }


    public String getCvsName() {
        return mCvsName;
    }

    public void setCvsName(String mCvsName) {
        this.mCvsName = mCvsName;
    }


    public String getIcon() {
        return mCvsName;
    }


    public String[] getShortPinyins() {
        return shortNames;
    }


    public String[] getPinyins() {
        return nameSpells;
    }


    public boolean isFirstCharChinese() {
        return isFirstCharChinese;
    }


    public String getFirstChar() {
        return firstChar;
    }


    public boolean isFirstCharEnglish() {
        return isFirstCharEnglish;
    }


    public String getId() {
        return getConversationId();
    }


    public String getUserId() {
        return mCvsName;
    }


    public String getShowName() {
        return mCvsName;
    }


    public void generateSpell() {
        String name = getShowName();
        if (!TextUtils.isEmpty(name)) {
            List<String> shortnames = new ArrayList<String>();
            List<String> fullnames = new ArrayList<String>();
            int length = name.length();
            for (int i = 0; i < length; i++) {
                char ch = name.charAt(i);
                ArrayList<String> pinyins = PinYinUtil.findPinyin(ch);
                if (pinyins != null && pinyins.size() > 0) {
                    int nameCount = shortnames.size();
                    List<String> shortNameList = new ArrayList<String>();
                    List<String> fullNameList = new ArrayList<String>();
                    for (int pinyinIndex = 0, size = pinyins.size(); pinyinIndex < size; pinyinIndex++) {
                        String spell = pinyins.get(pinyinIndex);
                        if (spell != null) {
                            if (nameCount == 0) {
                                shortNameList.add(String.valueOf(spell
                                        .charAt(0)));
                                fullNameList.add(spell);
                            } else {
                                for (int j = 0; j < nameCount; j++) {
                                    try {
                                        shortNameList.add(shortnames.get(j)
                                                + String.valueOf(spell.charAt(0)));
                                        fullNameList.add(fullnames.get(j) + spell);
                                    } catch (OutOfMemoryError e) {

                                    }

                                }
                            }
                        }

                    }
                    if (shortNameList.size() > 0) {
                        shortnames.clear();
                        shortnames.addAll(shortNameList);
                        fullnames.clear();
                        fullnames.addAll(fullNameList);
                    }
                }
            }
            nameSpells = fullnames.toArray(new String[0]);
            try {
                nameSpell = TextUtils.join(SPELL_SPLIT, nameSpells);
            } catch (OutOfMemoryError e) {
            }
            shortNames = shortnames.toArray(new String[0]);
            try {
                shortname = TextUtils.join(SPELL_SPLIT, shortNames);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (shortNames.length > 0 && !TextUtils.isEmpty(shortNames[0])) {
                char firstChar = shortNames[0].charAt(0);
                isFirstCharEnglish = IMUtil.isEnglishOnly(firstChar);
                this.firstChar = String.valueOf(firstChar);
            }
        }

    }

    public static final String SPELL_SPLIT = "\r";


    public int compareTo(Conversation another) {
        if (another == null) {
            return -1;
        }
        boolean isEnglish = isFirstCharEnglish();
        boolean isAnotherEnglish = another.isFirstCharEnglish();
        if (!isEnglish) {
            if (isAnotherEnglish) {
                return 1;
            }
        } else {
            if (!isAnotherEnglish) {
                return -1;
            }
        }

        int result = collator.compare(getFirstChar(), another.getFirstChar());
        if (result == 0) {
            if (getShowName() == null) {
                if (another.getShowName() == null) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                if (another.getShowName() == null) {
                    return -1;
                } else {
                    return collator.compare(getShowName(),
                            another.getShowName());
                }
            }
        } else {
            return result;
        }
    }


    public String getLatestMessageAuthorId() {
        return AccountUtils.getShortUserID(mConversationModel.getLatestAuthorId());
    }

    public String getLatestMessageAuthorAppKey() {
        if(!TextUtils.isEmpty(mConversationModel.getLatestAuthorId()) && mConversationModel.getLatestAuthorId().length() > 8){
            return AccountInfoTools.getAppKey(mConversationModel.getLatestAuthorId().substring(0,8));
        }else{
            return "";
        }
    }

    /**
     * 发送消息被读的通知给服务器
     *
     * @param msg
     */
    public void setMsgReadedStatusToServer(YWMessage msg, IWxCallback callback) {
        List<YWMessage> msgList = new ArrayList<YWMessage>();
        msgList.add(msg);
        setMsgReadedStatusToServer(msgList, callback);
    }

    /**
     * 发送消息被读的通知给服务器
     *
     * @param msgs
     */

    public void setMsgReadedStatusToServer(List<YWMessage> msgs, IWxCallback callback) {
        MyCallback myCallback = new MyCallback(msgs, callback, false);
        List<IMsg> reqMsgs = new ArrayList<IMsg>();
        for (YWMessage msg : msgs) {
            reqMsgs.add((IMsg) msg);
        }
        SocketChannel.getInstance().reqSetMsgReaded(mWxAccount.getWXContext(), reqMsgs, myCallback);
    }

    public void getMsgReadedStatusFromServer(YWMessage msg, IWxCallback callback) {
        List<YWMessage> msgList = new ArrayList<YWMessage>();
        msgList.add(msg);
        getMsgReadedStatusFromServer(msgList, callback);
    }

    public void getMsgReadedStatusFromServer(List<YWMessage> msgs, IWxCallback callback) {
        WxLog.d(TAG, "msgReallyread getFromServer msgsSize=" + msgs.size());
        MyCallback myCallback = new MyCallback(msgs, callback, true);
        List<IMsg> reqMsgs = new ArrayList<IMsg>();
        for (YWMessage msg : msgs) {
            reqMsgs.add((IMsg) msg);
            WxLog.d(TAG, "msgReallyread getFromServer msgid=" + msg.getMsgId() + " time=" + msg.getTime());
        }
        HttpChannel.getInstance().syncP2PMessagesReadFlag(mWxAccount.getWXContext(), reqMsgs, getConversationId(), myCallback);

    }

    private class MsgLoadCallback implements IWxCallback {
        private IWxCallback callback;

        MsgLoadCallback(IWxCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object... arg0) {
            if (mMessageList.size() > 0) {
                IMsg latestMsg = null;
                if (TextUtils.equals(getConversationId(), "sysfrdreq")
                        || TextUtils.equals(getConversationId(), "sysTribe")) {
                    latestMsg = (IMsg) mMessageList.getLatestSysMsg();
                } else {
                    latestMsg = (IMsg) mMessageList.getLastestMsg();
                }
                mConversationModel
                        .setLatestAuthorId(latestMsg.getAuthorId());
                mConversationModel.setLatestAuthorName(latestMsg
                        .getAuthorName());
                if (TextUtils.equals(getConversationId(), "sysfrdreq")) {
                    if (latestMsg instanceof YWSystemMessage) {
                        String content = latestMsg.getContent();
                        String userId = AccountUtils
                                .getShortUserID(latestMsg.getAuthorId());
                        if(!TextUtils.isEmpty(content)){
                            mConversationModel.setContent(userId + "请求加你为好友:" + content);
                        }else{
                            mConversationModel.setContent(userId + "请求加你为好友");
                        }
                        //如果是群通知
                    }
                } else if (TextUtils.equals(getConversationId(), "sysTribe")) {
                    mConversationModel.setContent(IMUtil.getContent((YWMessage) latestMsg,
                            mWxAccount.getSid(), getConversationType()));
                    //默认的逻辑
                } else {
                    mConversationModel.setContent(IMUtil.getContent((YWMessage) latestMsg,
                            mWxAccount.getSid(), mConversationModel.getConversationType()));
                }
                mConversationModel
                        .setLastestMessage((YWMessage) latestMsg);
                mConversationModel
                        .setMessageTime(latestMsg.getTime());
                updateConversation();
            }
            if (callback != null) {
                callback.onSuccess(arg0);
            }
        }

        @Override
        public void onError(int arg0, String arg1) {
            if (callback != null) {
                callback.onError(arg0, arg1);
            }
        }

        @Override
        public void onProgress(int arg0) {
            if (callback != null) {
                callback.onProgress(arg0);
            }
        }

    }

    /**
     * 加载@消息
     */
    public void loadAtMessages(YWMessage oneMsg, int count, int direction,
                               final IWxCallback result) {
        mMessageList.loadAtMessage(oneMsg, count, direction, new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                result.onSuccess(arg0);
            }

            @Override
            public void onProgress(int arg0) {

            }

            @Override
            public void onError(int errorCode, String message) {
                result.onError(errorCode, message);
            }
        });
    }

    public void loadLatestMessagesFromDB(int count, long fromMsgId,
                                         IWxCallback callback) {
        mMessageList.loadLatestMessagesFromDB(count, fromMsgId, callback);

    }


    protected class SendMsgCallback implements IWxCallback {

        protected YWMessage msg;
        private IWxCallback result;
        private Conversation conversation;

        protected SendMsgCallback(YWMessage msg, IWxCallback result, Conversation conversation) {
            this.msg = msg;
            this.result = result;
            this.conversation = conversation;
        }

        @Override
        public void onSuccess(Object... arg0) {
            WxLog.d(TAG + UploadManager.TAG, "msgId = " + msg.getMsgId() + ", sendState = " + msg.getHasSend());
            ((com.alibaba.mobileim.lib.model.message.Message) (msg)).setHasSend(YWMessageType.SendState.sended);
            updateChunkMsg();
            updateToDB((Message) this.msg);
            HandlerInstance.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    new IMSyncRunInMainThread().syncRun(new Runnable() {
                        @Override
                        public void run() {
                            YWMessage msg = updateChunkMsg();
                            ((com.alibaba.mobileim.lib.model.message.Message) (msg)).setHasSend(YWMessageType.SendState.sended);
                            sendingMessageFinished(msg);
                        }
                    });
                    checkDeleteLocalFile();
                }
            });

            mListener.onItemChanged();

            if (result != null) {
                result.onSuccess(arg0);
            }
            if (mMessageLifeCycleListener != null) {
                mMessageLifeCycleListener.onMessageLifeFinishSend(msg, YWMessageType.SendState.sended);
            }
        }

        /**
         * 删除已发送消息的本地文件和本地预览图
         */
        private void checkDeleteLocalFile() {
            if (isChunkMessage()) {
                String localPath = ((Message) msg).getLocalPath();
                if (!TextUtils.isEmpty(localPath)) {
                    File file = new File(localPath);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                        if (UploadManager.UPDEV) {
                            WxLog.d(UploadManager.TAG, localPath + " >> deleted ");
                        }
                    } else {
                        if (UploadManager.UPDEV) {
                            WxLog.d(UploadManager.TAG, localPath + " >> does'nt exist ");
                        }
                    }
                } else {
                    if (UploadManager.UPDEV) {
                        WxLog.d(UploadManager.TAG, "msgid = " + msg.getMsgId() + " >> localPath empty ");
                    }
                }

                /**如有预览图，同时删除本地预览图*/
                localPath = ((Message) msg).getLocalPreviewPath();
                if (!TextUtils.isEmpty(localPath)) {
                    File file = new File(localPath);
                    if (file.exists() && file.isFile()) {
                        file.delete();
                        if (UploadManager.UPDEV) {
                            WxLog.d(UploadManager.TAG, localPath + " >> deleted ");
                        }
                    } else {
                        if (UploadManager.UPDEV) {
                            WxLog.d(UploadManager.TAG, localPath + " >> does'nt exist ");
                        }
                    }
                } else {
                    if (UploadManager.UPDEV) {
                        WxLog.d(UploadManager.TAG, "msgid = " + msg.getMsgId() + " >> localPreviewPath empty ");
                    }
                }
            }
        }

        private YWMessage updateChunkMsg() {

            YWMessage message = msg;
            if (isChunkMessage()) {
                List<YWMessage> msgs = conversation.getMessageList().getList();
                ArrayList<YWMessage> processMsgs = new ArrayList<YWMessage>(msgs);
                boolean hasMsg = false;
                for (YWMessage msg : processMsgs) {
                    if (msg.getMsgId() == this.msg.getMsgId()) {
                        message = msg;
                        hasMsg = true;
                        break;
                    }
                }
                if (hasMsg) {
                    Message updateMsg = (Message) message;
                    updateMsg.setHasSend(YWMessageType.SendState.sended);
                    //同步已发送消息的内容和预览地址
                    message.setContent(this.msg.getContent());
                    updateMsg.setPreviewUrl(((Message) this.msg).getImagePreUrl());
                }
            }
            return message;
        }

        /**
         * 是否是增量消息
         *
         * @return
         */
        private boolean isChunkMessage() {
            if (msg.getSubType() == 2 ||
                    msg.getSubType() == 4 ||
                    msg.getSubType() == 1 ||
                    msg.getSubType() == 3) {
                return true;
            }
            return false;
        }

        @Override
        public void onProgress(int arg0) {
            WxLog.d(TAG, "progress" + arg0);
            if (result != null) {
                result.onProgress(arg0);
            }

        }

        @Override
        public void onError(int arg0, String arg1) {
            if (msg.getConversationId().startsWith("tribe") && arg0 == 21) {
                YWMessage sysLocalMessage = YWMessageChannel.createLocalSystemMessage("您的消息无法发送给对方，因其中可能包含了恶意网址、违规广告及其他类关键词，请停止发送类似消息");
                sendMessage(sysLocalMessage, 120, null);
            }
            ((com.alibaba.mobileim.lib.model.message.Message) msg)
                    .setHasSend(YWMessageType.SendState.failed);
            mListener.onItemChanged();
            updateToDB((Message) msg);
            if (result != null) {
                result.onError(arg0, arg1);
            }
            if (mMessageLifeCycleListener != null) {
                mMessageLifeCycleListener.onMessageLifeFinishSend(msg, YWMessageType.SendState.failed);
            }
            sendingMessageFinished(msg);
        }

    }

    private class MyCallback implements IWxCallback {

        private IWxCallback mCallback;
        private List<YWMessage> msgList;
        private boolean isGetMsgReaded;

        MyCallback(List<YWMessage> msgList, IWxCallback callback, boolean getMsgReaded) {
            this.mCallback = callback;
            this.msgList = msgList;
            this.isGetMsgReaded = getMsgReaded;
        }

        private void parseResult(String json) {
            try {
                JSONObject jobj = new JSONObject(json);
                JSONArray items = jobj.getJSONObject("result").getJSONArray("msgs");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject jItem = items.getJSONObject(i);
                    int msgFlag = jItem.getInt("readflag");
                    if (msgFlag != 0) {
                        long msgId = jItem.getLong("uuid");
                        long msgTime = jItem.getLong("time");
                        Boolean intForUI = false;
                        for (YWMessage msg : msgList) {
                            if (msg.getMsgId() == msgId && msg.getTime() == msgTime && !IMMessageUtil.isTransParentMessage((IMsg) msg)) {
                                intForUI = true;
                                msg.setMsgReadStatus(1);
                                updateMsgReallyReadFlagToDB((Message) msg);
                                break;
                            }
                        }
                        if (mCallback != null) {
                            mCallback.onSuccess(intForUI);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                WxLog.d(TAG, "json=" + json);
            }
        }

        @Override
        public void onSuccess(final Object... result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WxLog.d(TAG, "msgReallyReaded success isGetMsgReaded=" + isGetMsgReaded);
                    if (isGetMsgReaded) {
                        if (result[0] instanceof String) {
                            parseResult(result[0].toString());
                        }
                    } else {
                        Boolean intForUI = false;
                        for (YWMessage msg : msgList) {
                            if (!IMMessageUtil.isTransParentMessage((IMsg) msg)) {
                                intForUI = true;
                                msg.setMsgReadStatus(1);
                                updateMsgReallyReadFlagToDB((Message) msg);
                            }
                        }
                        if (mCallback != null) {
                            mCallback.onSuccess(intForUI);
                        }
                    }
                }
            });
        }

        @Override
        public void onError(final int code, final String info) {
            if (mCallback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        WxLog.d(TAG, "msgReallyReaded error isGetMsgReaded=" + isGetMsgReaded + " code=" + code + "  info=" + info);
                        mCallback.onError(code, info);
                    }
                });
            }
        }

        @Override
        public void onProgress(final int arg0) {
            if (mCallback != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onProgress(arg0);
                    }
                });
            }
        }

    }


    public EServiceContact geteServiceContact() {
        return eServiceContact;
    }



    public void seteServiceContact(EServiceContact eServiceContact) {
        this.eServiceContact = eServiceContact;
    }

    /**
     * 消息生命周期监听器
     */
    private IYWMessageLifeCycleListener mMessageLifeCycleListener;

    /**
     * 获取该会话的草稿
     *
     * @return YWConversationDraft
     */
    public YWConversationDraft getConversationDraft() {
        return mConversationModel.getConversationDraft();
    }

    public void setConversationDraft(YWConversationDraft draft) {
        mConversationModel.setConversationDraft((ConversationDraft) draft);
    }

    /**
     * 保存草稿到数据库
     */
    public void saveDraft() {
        ConversationDraft draft = mConversationModel.getConversationDraft();
        ContentValues myContentVaues = new ContentValues();
        if (draft == null) {
            myContentVaues.put("draft", "");
            myContentVaues.put("draft_time", 0);
        } else {
            myContentVaues.put("draft", draft.getContent());
            myContentVaues.put("draft_time", draft.getTime());
        }
        DataBaseUtils.updateValue(mContext, ConversationsConstract.Conversations.CONTENT_URI,
                mWxAccount.getLid(), "conversationId=?", new String[]{mConversationModel.getConversationId()},
                myContentVaues);
    }

    @Override
    public String getLatestEServiceContactId() {
        String id = null;
        String[] userIds = mConversationModel.getUserIds();
        if (userIds != null && userIds.length > 0) {
            String latestUserId = userIds[userIds.length - 1];
            if (latestUserId.length() > 8) {
                id = latestUserId.substring(8);
            }
        }
        return id;
    }

    /**
     * 标记消息是否已读
     */

    public void updateMessageReadStatus(YWConversation ywConversation, long msgTime) {
        List<YWMessage> myMessage = getMessageList().getList();

        for (YWMessage msg : myMessage) {
            if (msg.getMsgId() == msgTime && msg.getMsgReadStatus() != 1) {
                WxLog.d(TAG, "msgreallyreaded setFlag=1");
                msg.setMsgReadStatus(1);
                updateMsgReallyReadFlagToDB((Message) msg);
                break;
            }
        }
        getMessageList().notifyMsgListChanged();
    }

    @Override
    public void addFailedInternalMessageLocally(YWConversation ywConversation, YWMessage msg) {
        if (msg instanceof com.alibaba.mobileim.lib.model.message.Message) {
            ((com.alibaba.mobileim.lib.model.message.Message) (msg)).setHasSend(YWMessageType.SendState.failed);
            updateToDB((Message) msg);
        }
    }


    public void updateSelfReadStatusToDB(final Message msg) {
        DataBaseUtils.updateValue(mContext, Constract.Messages.CONTENT_URI,
                mWxAccount.getLid(), "messageId=? and sendId=? and conversationId=?", new String[]{
                String.valueOf(msg.getMsgId()), msg.getAuthorId(),
                msg.getConversationId()}, msg.getMsgContentValue());
    }

    /**
     * 更新自定义消息的扩展数据
     *
     * @param ywConversation 会话对象
     * @param message        自定义消息;
     */
    public void updateCustomMessageExtraData(YWConversation ywConversation, YWMessage message) {
        List<YWMessage> msgList = getMessageList().getList();
        for (YWMessage ywMessage : msgList) {
            if (ywMessage.getMsgId() != message.getMsgId()) {
                continue;
            }
            YWMessageBody body = ywMessage.getMessageBody();
            YWMessageBody messageBody = message.getMessageBody();
            byte[] bytes = messageBody.getExtraData();
            body.setExtraData(bytes);
            ((com.alibaba.mobileim.lib.model.message.Message) ywMessage)
                    .setMessageBody(body);
            updateSelfReadStatusToDB((Message) ywMessage);
            break;
        }

        getMessageList().notifyMsgListChanged();
    }

    /**
     * 创建空草稿
     */
    public YWConversationDraft createDraft() {
        ConversationDraft draft = new ConversationDraft();
        draft.setContent("");
        draft.setTime(0);
        setConversationDraft(draft);
        return draft;
    }

    /**
     * 创建草稿
     *
     * @param content 草稿内容
     * @param time    草稿时间
     */
    public YWConversationDraft createDraft(String content, long time) {
        ConversationDraft draft = new ConversationDraft(content, time);
        setConversationDraft(draft);
        return draft;
    }

    private void saveEServiceContactId(Conversation mConversation) {
        if (mConversation.geteServiceContact() != null) {
            EServiceContact eServ = mConversation.geteServiceContact();
            String userIds[] = mConversation.getConversationModel().getUserIds();
            int oldsize = userIds == null ? 0 : userIds.length;
            String newUserIds[] = new String[oldsize + 1];
            for (int i = 0; i < oldsize; i++) {
                newUserIds[i] = userIds[i];
            }
            newUserIds[oldsize] = "cnhhupan" + eServ.userId;
            mConversation.getConversationModel().setUserIds(newUserIds);
        }
    }

    public void updateTribeSysMsgToDB(Message msg, int subType){
        updateToDB(msg);
        if (msg instanceof SystemMessage) {
            SystemMessage sm = new SystemMessage();
            sm.setSubType(subType);
            sm.setAuthorId(msg.getAuthorId());
            sm.setFrom(msg.getFrom());

            String key = MessageLoader.getDistinctKey(msg
                    .getConversationId(), sm, mWxAccount.getLid());
            mMessageList.getCacheMessages()
                    .remove(key);
            mMessageList.getSysMsgIds().remove(
                    sm.getFrom() + sm.getAuthorId() + sm.getSubType());
            mMessageList.getTribeSysIds().remove(
                    sm.getFrom() + sm.getAuthorId() + sm.getSubType());
            List<YWMessage> tribeSysList = mMessageList.getTribeList();
            Iterator<YWMessage> tribeSysListIterator = tribeSysList.iterator();
            while (tribeSysListIterator.hasNext()) {
                YWMessage clientMessage = tribeSysListIterator.next();
                if (msg.getMsgId() == clientMessage.getMsgId()) {
                    tribeSysList.remove(clientMessage);
                    break;
                }
            }
        }
    }


    public boolean isMessageTimeVisible() {
        return msgTimeVisible;
    }


    public void setMessageTimeVisible(boolean visible) {
        this.msgTimeVisible = visible;
        if (visibilityChangeListener != null) {
            visibilityChangeListener.onVisibilityChange(visible);
        }
    }

    public void setMessageTimeVisibilityChangeListener(MessageTimeVisibilityChangeListener listener) {
        this.visibilityChangeListener = listener;
    }


    public boolean isP2PConversation() {
        return false;
    }


    public boolean hasUnreadAtMsg() {
        return false;
    }


    public void sendInputStatus(WXType.WXInpuState state) {
    }


    public YWMessage getLatestUnreadAtMsg() {
        return null;
    }


    public void getAtMsgReadUnReadCount(YWMessage msg, IWxCallback callback) {

    }


    public void getAtMsgReadUnReadCount(List<YWMessage> msgList, IWxCallback callback) {

    }


    public void sendAtMsgReadAck(YWMessage msg, IWxCallback callback) {

    }


    public void sendAtMsgReadAckBatch(List<YWMessage> msgList, IWxCallback callback) {

    }


    public void getAtMsgReadUnreadList(YWMessage msg, IWxCallback callback) {

    }


    public void getAtMsgReadUnreadTribeMemberList(YWMessage msg, IWxCallback callback) {

    }

    private void broadCastUnReadMsgCount(final int unReadMsgCount, final int tribeId) {
    }


}
