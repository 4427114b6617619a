/*
 * Connects the app to the YWAPI/YWIMKit messaging SDK: it creates the kit, logs in, registers
 * listeners and decides whether each outgoing private message may be sent. initUserSession loads
 * the preference and database helpers, then logs in with saved credentials or fetches them from
 * the server, and separately fetches the unrestricted id list and the forum profile. After a
 * successful login, push listeners fold every incoming one-to-one or group message into a single
 * "openim" CommonMessage row and broadcast an action. The lifecycle listener checks each outgoing
 * P2P message against whitelists, preference flags and a locally stored relation record, and asks
 * the server through checkRelationAndSend when no record exists or when the send counter reaches
 * 20. imKit, sharedPreferencesUtil and messageDao are shared by all these paths, and the last two
 * are set only in initUserSession.
 */
package com.evnotra.crazy.openim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.IYWTribePushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.IYWMessageLifeCycleListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.ui.chat.widget.YWSmilyMgr;
import com.alibaba.mobileim.utility.IMAutoLoginInfoStoreUtil;
import com.alibaba.mobileim.utility.ToastHelper;
import com.alibaba.tcms.env.EnvManager;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.OpenIMRelation;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.Oauth;
import com.evnotra.crazy.entity.OauthItem;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.SPUtil;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Eagerly created singleton, so every caller shares one kit, one set of listeners and one pair of
 * helpers through getInstance.
 */
public class LoginHelper {
    /**
     * Server-side ids, compared after ConversationHelper.toServerId, whose outgoing P2P messages
     * skip the permission, limit and relation checks; several ids appear twice, which only means
     * the loop in onMessageLifeBeforeSend matches the earlier copy.
     */
    public static final String[] whitelistUserIds = {"32405887", "2038218", "1150964", "32356973",
            "1", "9", "159755", "766229", "788551", "1061544", "1150964", "1158977", "1196798",
            "1204117", "1248531", "1280914", "1320711", "1321446", "1544188", "1559703", "1795299",
            "1928647", "1973510", "1993471", "2038218", "2155274", "32356973", "32358978", "32392811",
            "32405887", "32505327", "32582317", "32805323", "32813519", "33285464", "34575321",
            "35031957"};
    /**
     * Created at class load, before init(Application) runs, so its fields stay null until init,
     * initIMKit and initUserSession fill them.
     */
    private static LoginHelper instance = new LoginHelper();
    /**
     * Replaced on every initIMKit call; loginIM, registerConnectionListener, registerPushListeners
     * and logoutIM do nothing while it is null, and isLoggedIn needs initIMKit to have run first.
     */
    private YWIMKit imKit;
    private Application application;

    /**
     * Assigned only in initUserSession; the re-login dialogs, push listeners and send checks read
     * it, so initUserSession must run before any of those paths fire.
     */
    private SPUtil sharedPreferencesUtil = null;
    /**
     * Assigned only in initUserSession and read by both push listeners and the send checks, so the
     * same call order applies as for the preferences helper.
     */
    private DbNormalUtils messageDao = null;
    /**
     * Scratch reference that both push listeners reload from the database on every push before
     * changing and saving it.
     */
    private CommonMessage commonMessage = null;

    public static LoginHelper getInstance() {
        return instance;
    }

    /**
     * Null until setShowDialogListener is called; the send checks call it with flags 1 to 4, so it
     * must be set before any P2P message can be blocked.
     */
    private ShowDialogListener showDialogListener = null;

    /**
     * Flag 1 means chatting is not allowed, 2 means chatting is limited, 3 means a message was
     * already sent to a contact whose relationship is 0 or 2, and 4 means five or more relation
     * records are already stored.
     */
    public interface ShowDialogListener {
        // flag 为需要弹出的提示对话框类型（1~4）
        public void onShowDialog(int flag);
    }

    public void setShowDialogListener(ShowDialogListener showDialogListener) {
        this.showDialogListener = showDialogListener;
    }

    public YWIMKit getIMKit() {
        return imKit;
    }


    /**
     * 初始化云旺IMKit
     *
     * @param userid
     * @param appkey
     */
    public void initIMKit(String userid, String appkey) {
        // The kit is assigned before the helper calls because registerConnectionListener reads
        // imKit to attach its listener to the new kit's core.
        imKit = YWAPI.getIMKitInstance(userid, appkey);
        registerConnectionListener();
        IMSetupHelper.setup();
        NotificationInitHelper.init();

    }

    /**
     * Called once with the Application; if the SDK kept the last login user and appkey, the kit is
     * rebuilt here, so IMKit UI widgets work before any new login.
     */
    public void init(Application application) {
        this.application = application;
        // The returned environment type is not used; only the call itself is made.
        EnvManager.getInstance().getCurrentEnvType(this.application);
        // SDK初始化
        YWAPI.init(this.application, "YOUR_APP_KEY");
        //判断条件：用户上次APP退出的时候保存了登录状态.
        String userid = IMAutoLoginInfoStoreUtil.getLoginUserId();
        String appKey = IMAutoLoginInfoStoreUtil.getAppkey();
        // Both values must be non-empty; if either is missing the kit stays null until
        // initUserSession reaches loginWithCredentials.
        if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(appKey)) {
            //保存了登录状态的话，可以在此处手动初始化，以便使用IMKit提供的UI控件
            initIMKit(userid, appKey);
            NotificationInitHelper.init();
            IMSetupHelper.setup();
        }
        NotificationInitHelper.init();


        // One-shot registration: the callback unregisters itself by passing null once the default
        // smileys are ready.
        YWSmilyMgr.setSmilyInitNotify(new YWSmilyMgr.SmilyInitNotify() {
            @Override
            public void onDefaultSmilyInitOk() {
                // 取消注册
                YWSmilyMgr.setSmilyInitNotify(null);
            }
        });
    }

    /**
     * Check if user has login openIM
     *
     * @return return true if successfully login openIM else return false.
     */
    public boolean isLoggedIn() {
        // A login still in progress counts as logged in, so only the success and logining states
        // return true.
        return imKit.getIMCore().getLoginState() == YWLoginState.success
                || imKit.getIMCore().getLoginState() == YWLoginState.logining;
    }


    /**
     * Right button re-creates the kit from stored credentials, logs in, and on success shows a
     * toast and opens a chat with userId; the left button and any login error do nothing more. A
     * context that is not a FragmentActivity throws IllegalArgumentException, because the dialog
     * needs its support FragmentManager.
     */
    public void showLoginElsewhereDialog(final Context context, final String userId) {
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("context is not type of FragmentActivity");
        } else {
            CommonDialogFragment dialogFragment = new CommonDialogFragment();
            dialogFragment.setMessage("您的帐号在其他地方登录了，请重新登录！").setLeftButtonText("稍后再说")
                    .setRightButtonText("登录")
                    .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                        @Override
                        public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                            if (!isLeftButton) {
                                // Credentials come from the preferences written by
                                // fetchCredentialsAndLogin, so this needs initUserSession to have
                                // run.
                                String loginUserId = sharedPreferencesUtil.getOpenIMUserId();
                                String pwd = sharedPreferencesUtil.getOpenIMPassword();
                                // The kit is rebuilt before loginIM, because loginIM does nothing
                                // without a kit and logs in through the kit created here.
                                LoginHelper.this.initIMKit(loginUserId, "YOUR_APP_KEY");
                                LoginHelper.this.loginIM(loginUserId, pwd, "YOUR_APP_KEY",
                                        new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... result) {
                                                Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT).show();
                                                ConversationHelper.openChat((FragmentActivity) context, userId);
                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }

                                            @Override
                                            public void onError(int code, String info) {

                                            }

                                        });
                            }
                        }
                    });
            // The same tag is used by all three re-login dialog variants.
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),
                    "BINT_TIP_DIALOG");
        }
    }

    /**
     * Same flow as showLoginElsewhereDialog, except that type is passed to the three-argument
     * openChat after a successful login.
     */
    public void showLoginElsewhereDialogWithType(final Context context, final String userId,
                                                 final int type) {
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("context is not type of FragmentActivity");
        } else {
            CommonDialogFragment dialogFragment = new CommonDialogFragment();
            dialogFragment.setMessage("您的帐号在其他地方登录了，请重新登录！").setLeftButtonText("稍后再说")
                    .setRightButtonText("登录")
                    .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

                        @Override
                        public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                            if (!isLeftButton) {
                                String loginUserId = sharedPreferencesUtil.getOpenIMUserId();
                                String pwd = sharedPreferencesUtil.getOpenIMPassword();
                                LoginHelper.this.initIMKit(loginUserId, "YOUR_APP_KEY");
                                LoginHelper.this.loginIM(loginUserId, pwd, "YOUR_APP_KEY",
                                        new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... result) {
                                                Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT).show();
                                                ConversationHelper.openChat((FragmentActivity) context, userId, type);
                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }

                                            @Override
                                            public void onError(int code, String info) {

                                            }

                                        });
                            }
                        }
                    });
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),
                    "BINT_TIP_DIALOG");
        }
    }

    /**
     * Variant for a numeric uid, turned into text only when the chat opens, so 1150964L opens the
     * chat for "1150964"; the local userId inside is the logged-in IM account, not the chat
     * target.
     */
    public void showLoginElsewhereDialogForUid(final Context context, final long uid) {
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalArgumentException("context is not type of FragmentActivity");
        } else {
            CommonDialogFragment dialogFragment = new CommonDialogFragment();
            dialogFragment.setMessage("您的帐号在其他地方登录了，请重新登录！").setLeftButtonText("稍后再说")
                    .setRightButtonText("登录")
                    .setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
                        @Override
                        public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
                            if (!isLeftButton) {
                                String userId = sharedPreferencesUtil.getOpenIMUserId();
                                String pwd = sharedPreferencesUtil.getOpenIMPassword();
                                LoginHelper.this.initIMKit(userId, "YOUR_APP_KEY");
                                LoginHelper.this.loginIM(userId, pwd, "YOUR_APP_KEY",
                                        new IWxCallback() {
                                            @Override
                                            public void onSuccess(Object... result) {
                                                Toast.makeText(context, "登录成功！", Toast.LENGTH_SHORT).show();
                                                ConversationHelper.openChat((FragmentActivity) context, String.valueOf(uid));
                                            }

                                            @Override
                                            public void onProgress(int progress) {

                                            }

                                            @Override
                                            public void onError(int code, String info) {

                                            }

                                        });
                            }
                        }
                    });
            dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(),
                    "BINT_TIP_DIALOG");
        }
    }

    /**
     * 登录云旺服务器
     *
     * @param userid   登录IM的用户id
     * @param pwd      登录IM的密码
     * @param appKey   appKey
     * @param callback 登录回调
     */
    public void loginIM(String userid, String pwd, String appKey, final IWxCallback callback) {
        // With no kit nothing happens and the callback is never called.
        if (imKit != null) {
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, pwd);
            // An empty appKey or either of these two values switches the login to server type 0
            // and plain password type; any other appKey keeps the SDK defaults.
            if (TextUtils.isEmpty(appKey) || appKey.equals("cntaobao")
                    || appKey.equals("cnhhupan")) {
                loginParam.setServerType(0);
                loginParam.setPwdType(YWPwdType.pwd);
            }
            imKit.getLoginService().login(loginParam, callback);
        }
    }

    /**
     * One instance for the object's lifetime, so the remove-then-add in registerConnectionListener
     * always handles the same reference.
     */
    private ConnectionListener connectionListener = new ConnectionListener();

    /**
     * 注册连接状态监听器
     *
     */
    private void registerConnectionListener() {
        if (imKit == null) {
            return;
        }
        YWIMCore imCore = imKit.getIMCore();
        // Removing before adding means a repeated registration on the same core leaves only one
        // copy of this listener.
        imCore.removeConnectionListener(connectionListener);
        imCore.addConnectionListener(connectionListener);
    }

    /**
     * Turns each incoming one-to-one message into the shared "openim" summary row and notifies the
     * UI.
     */
    private IYWP2PPushListener p2pPushListener = new IYWP2PPushListener() {

        @Override
        public void onPushMessage(IYWContact iywContact, YWMessage ywMessage) {
            // Profile lookup failures are swallowed, leaving yWUserInfo null, so the summary falls
            // back to the bare message content.
            IYWContact yWUserInfo = null;
            try {
                yWUserInfo = LoginHelper.getInstance().getIMKit().getContactService()
                        .getContactProfileInfo(iywContact.getUserId(), "YOUR_APP_KEY");
            } catch (Exception e) {
            }
            // All conversations share one row keyed by type "openim"; a new row is created only
            // when none is stored yet.
            commonMessage = messageDao.getCommonMessage("openim");
            if (commonMessage == null) {
                commonMessage = new CommonMessage();
            }
            commonMessage.setType("openim");
            commonMessage.setTitle("私信");
            try {
                // A server id that is not numeric throws NumberFormatException, which is caught,
                // so the row keeps the uid it was loaded with.
                int uid = Integer.valueOf(
                        ConversationHelper.toServerId(iywContact.getUserId()));
                commonMessage.setUid(uid);
            } catch (Exception e) {

            }
            if (yWUserInfo != null) {
                // The sender's show name is put in front of the content, so the name "Kim" and the
                // content "hi" give "Kim:hi"; an empty or null name leaves only the content.
                if (yWUserInfo.getShowName() != null && !TextUtils
                        .isEmpty(yWUserInfo.getShowName())) {
                    commonMessage
                            .setMessage(yWUserInfo.getShowName() + ':' + ywMessage.getContent());
                } else {
                    commonMessage.setMessage(ywMessage.getContent());
                }
            } else {
                commonMessage.setMessage(ywMessage.getContent());
            }
            commonMessage.setDateline(ywMessage.getTime());
            // isnew 1 marks the row unread, and count takes the kit's total unread count across
            // all conversations, not just this sender's.
            commonMessage.setIsnew(1);
            commonMessage.setCount(getInstance().getIMKit().getUnreadCount());
            messageDao.saveCommonMessage(commonMessage);
            // Sent through the application instance so any registered receiver can show the
            // new-message dot.
            Intent intent = new Intent("com.evnotra.crazy.action_msg_show_point");
            CrazyApplication.getInstance().sendBroadcast(intent);
        }
    };

    /**
     * Same summary update as the P2P listener, but the prefix is the group's name and the uid is
     * left as stored.
     */
    private IYWTribePushListener tribePushListener = new IYWTribePushListener() {
        @Override
        public void onPushMessage(YWTribe tribe, YWMessage ywMessage) {
            commonMessage = messageDao.getCommonMessage("openim");
            if (commonMessage == null) {
                commonMessage = new CommonMessage();
            }
            commonMessage.setType("openim");
            commonMessage.setTitle("私信");
            if (!TextUtils.isEmpty(tribe.getTribeName())) {
                commonMessage
                        .setMessage(tribe.getTribeName() + ':' + ywMessage.getContent());
            } else {
                commonMessage.setMessage(ywMessage.getContent());
            }

            commonMessage.setDateline(ywMessage.getTime());
            commonMessage.setIsnew(1);
            commonMessage.setCount(getInstance().getIMKit().getUnreadCount());
            messageDao.saveCommonMessage(commonMessage);
            Intent intent = new Intent("com.evnotra.crazy.action_msg_show_point");
            CrazyApplication.getInstance().sendBroadcast(intent);
        }
    };
    private List<Map<YWTribe, YWTribeMember>> tribeMemberMaps = new ArrayList<>();
    private IYWMessageLifeCycleListener messageLifeCycleListener;


    /**
     * Called only from the login success callback in loginWithCredentials; remove-then-add keeps
     * one registration of each listener when the login runs again.
     */
    private void registerPushListeners() {

        if (imKit == null) {
            return;
        }
        IYWConversationService conversationService = imKit.getConversationService();
        conversationService.removeP2PPushListener(p2pPushListener);
        conversationService.addP2PPushListener(p2pPushListener);
        conversationService.removeTribePushListener(tribePushListener);
        conversationService.addTribePushListener(tribePushListener);
    }

    /**
     * 初始化MessageLifeCycleListener（消息生命周期监听回调类）
     */
    public void initMessageLifeCycleListener() {

        // Returning ywMessage lets the SDK send the message; returning null holds it back, and on
        // the relation paths checkRelationAndSend later sends it itself.
        messageLifeCycleListener = new IYWMessageLifeCycleListener() {

            @Override
            public YWMessage onMessageLifeBeforeSend(YWConversation conversation, YWMessage ywMessage) {
                try {
                    // Group messages are never gated.
                    if (conversation
                            .getConversationType() == YWConversationType.Tribe) {
                        return ywMessage;
                    }
                    // The contact is taken from the P2P body, and the two unrestricted checks
                    // below pass the message before any network or permission test.
                    IYWContact iywContact = ((YWP2PConversationBody) conversation
                            .getConversationBody()).getContact();
                    if (ConversationHelper.isUnrestrictedConversation(conversation)) {
                        return ywMessage;
                    }
                    if(ConversationHelper.isUnrestrictedUser(iywContact.getUserId())){
                        return ywMessage;
                    }
                    if (conversation
                            .getConversationType() == YWConversationType.P2P) {
                        DebugLog.logDebugWithTag("Loghelper", "onMessageLifeBeforeSend  " + "运行了");


                        // Offline P2P messages are dropped without a dialog.
                        if (!AppInfoUtil.isNetworkAvailable(CrazyApplication.getInstance())) {
                            return null;
                        }

                        if (sharedPreferencesUtil.isOpenIMUnrestricted()) {
                            return ywMessage;
                        }

                        // 白名单
                        if (whitelistUserIds.length > 0) {
                            for (String id : whitelistUserIds) {
                                if (id.equals(ConversationHelper
                                        .toServerId(iywContact.getUserId()))) {
                                    return ywMessage;
                                }
                            }
                        }

                        if (!(sharedPreferencesUtil.isOpenIMChatAllowed())) {
                            showDialogListener.onShowDialog(1);
                            return null;
                        }

                        if (sharedPreferencesUtil.isOpenIMChatLimited()) {
                            showDialogListener.onShowDialog(2);
                            return null;
                        }

                        // Relation records are keyed by the IM user id, not the server id.
                        OpenIMRelation openIMRelation = messageDao
                                .getOpenIMRelation(
                                        iywContact.getUserId());
                        // Without a record the message is held, and checkRelationAndSend fetches
                        // the relation, saves a record and then sends the message.
                        if (openIMRelation == null) {
                            // 本地没有关系记录，先请求接口查询关系再发送
                            checkRelationAndSend(conversation, ywMessage,
                                    iywContact);

                            return null;
                        } else {
                            // Relationships 0 and 2 allow only one message per contact (msgcount
                            // above 0 gives dialog 3) and only while fewer than five records exist
                            // (dialog 4); for example, with four stored records and a count of 0
                            // the message passes and the count becomes 1, so the next message
                            // gives dialog 3.
                            if ((openIMRelation.getRelationship() == 0
                                    || openIMRelation.getRelationship() == 2)) {
                                if (openIMRelation.getMsgcount() > 0) {
                                    showDialogListener.onShowDialog(3);
                                    return null;
                                }
                                if (messageDao.countOpenIMRelations() >= 5) {
                                    showDialogListener.onShowDialog(4);
                                    return null;
                                }
                            }

                            // Each passing message raises msgcount by one; at 19 the message is
                            // sent and 20 is saved, and the next message resets the count to 0 and
                            // goes through a fresh server check, so the relation is refreshed
                            // after every twenty direct sends.
                            if (openIMRelation.getMsgcount() >= 20) {
                                // 往该用户累计发送消息20条,更新数据库计数,send
                                openIMRelation.setMsgcount(0);
                                messageDao.saveOpenIMRelation(openIMRelation, false);

                                checkRelationAndSend(conversation, ywMessage,
                                        iywContact);

                                return null;
                            } else {
                                // 往该用户累计发送消息未到达20条,更新数据库计数
                                openIMRelation.setMsgcount(openIMRelation.getMsgcount() + 1);
                                messageDao.saveOpenIMRelation(openIMRelation, false);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception during the checks falls through to the final return, so the
                    // message is sent unchecked.
                    ex.printStackTrace();
                }
                return ywMessage;

            }

            @Override
            public void onMessageLifeFinishSend(YWMessage ywMessage, YWMessageType.SendState sendState) {


            }
        };

        // The old listener is cleared before the new one is set; with a null kit the exception is
        // swallowed and no listener is registered.
        try {
            imKit.getConversationService()
                    .setMessageLifeCycleListener(null);
            imKit.getConversationService()
                    .setMessageLifeCycleListener(
                            messageLifeCycleListener);
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server for the contact's relation, saves the block flag and the relation record,
     * then sends the held message; when the request fails or returns an error code the held
     * message is never sent.
     */
    private void checkRelationAndSend(final YWConversation conversation, final YWMessage ywMessage,
                                      final IYWContact iywContact) {
        final String uid = ConversationHelper
                .toServerId(iywContact.getUserId());
        // Captured when the check starts and used as the time of a newly created record.
        final int timestamp = DateUtils.toUnixTimestamp(DateUtils.now());
        HttpRequestTask httpRequestTask = new HttpRequestTask(null);
        httpRequestTask.execute(CrazyApplication.getInstance(), new HttpCallback2() {
            @Override
            public String requestHttp() {
                String url = ApiUrls.OPENIM_RELATION + "uid=" + uid;
                return HttpClientUtils.getInstance(CrazyApplication.getInstance()).doGet(url, null);
            }

            @Override
            public void onSuccess(String result) {

                try {
                    // An empty response or a non-zero error code returns before anything is saved
                    // or sent.
                    if (TextUtils
                            .isEmpty(result) || JsonUtil.getErrorCode(result) != 0) {
                        return;
                    }
                    JSONObject data = JsonUtil.getDataJson(result);

                    int relation = data.getInt("relation");
                    // Only a block value of 1 counts as blocked; the flag is kept in preferences
                    // for the whole account, not per contact.
                    boolean blockFlag = data.getInt("block") == 1;
                    sharedPreferencesUtil.setOpenIMBlocked(blockFlag);
                    OpenIMRelation openIMRelation = messageDao.getOpenIMRelation(
                            iywContact.getUserId());
                    if (openIMRelation == null) {
                        // A new record starts with a message count of 0, and the uid falls back to
                        // 0 when the server id does not parse.
                        openIMRelation = new OpenIMRelation(null,
                                iywContact.getUserId(), Tools
                                .parseInt(uid, 0), iywContact.getShowName(),
                                Long.valueOf(timestamp), 0, relation);
                    } else {
                        openIMRelation.setRelationship(relation);
                    }
                    // Saved before sending, so the next message to this contact finds a record and
                    // takes the counter path.
                    messageDao.saveOpenIMRelation(openIMRelation, false);
                    // The timeout argument is 2 * 1000, and only a send error gives the user
                    // feedback, through a failure toast.
                    conversation.getMessageSender()
                            .sendMessage(ywMessage, 2 * 1000, new IWxCallback() {

                                @Override
                                public void onSuccess(Object... result) {

                                }

                                @Override
                                public void onProgress(int progress) {

                                }

                                @Override
                                public void onError(int code, String info) {
                                    ToastHelper
                                            .showToastMsg(CrazyApplication.getInstance(),
                                                    "消息发送失败！");
                                }

                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                // Request errors end here, so the held message is not sent.
                return true;
            }
        });
    }

    /**
     * All handlers are empty, so connection changes cause no action here.
     */
    private class ConnectionListener implements IYWConnectionListener {

        @Override
        public void onDisconnect(int code, String info) {
        }

        @Override
        public void onReConnected() {


        }

        @Override
        public void onReConnecting() {

        }

    }

    /**
     * 退出云旺服务器
     *
     */
    public void logoutIM() {
        // Without a kit nothing happens; the kit reference is kept after logout, and the result is
        // ignored.
        if (imKit != null) {
            imKit.getLoginService().logout(new IWxCallback() {

                @Override
                public void onSuccess(Object... result) {

                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onError(int code, String info) {

                }
            });
        }
    }


    // 用本地保存的帐号登录云旺，没有保存则先从服务器获取帐号
    public void initUserSession() {
        // Must run before the dialogs, push listeners and send checks, because it creates the
        // database and preference helpers they all use.
        messageDao = DbNormalUtils.getInstance(CrazyApplication.getInstance());
        sharedPreferencesUtil = new SPUtil(CrazyApplication.getInstance());
        String userId = sharedPreferencesUtil.getOpenIMUserId();
        String pwd = sharedPreferencesUtil.getOpenIMPassword();
        // Both values are needed; if either is empty the account is fetched from the server
        // instead.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(pwd)) {
            fetchCredentialsAndLogin();
        } else {
            // The login here and the two fetches below start one after another without waiting for
            // each other.
            loginWithCredentials(userId, pwd);
        }
        fetchUserIdList();
        fetchUserInfo();
    }

    private void loginWithCredentials(String userId, String pwd) {
        // Builds a fresh kit for the user; only a successful login sets up the SDK and registers
        // the push listeners, and errors are ignored.
        LoginHelper.this.initIMKit(userId, "YOUR_APP_KEY");
        LoginHelper.this.loginIM(userId, pwd, "YOUR_APP_KEY", new IWxCallback() {
            @Override
            public void onSuccess(Object... result) {
                IMSetupHelper.setup();
                LoginHelper.this.registerPushListeners();

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String info) {

            }
        });

    }

    /**
     * Fetches the IM account, logs in with it, then stores the user id, password and admin flag in
     * preferences.
     */
    private void fetchCredentialsAndLogin() {

        HttpRequestTask httpRequestTask = new HttpRequestTask(null);
        httpRequestTask.execute(application, new HttpCallback2() {
            @Override
            public String requestHttp() {
                String url = ApiUrls.OPENIM_ACCOUNT;
                return HttpClientUtils.getInstance(application)
                        .doGet(url, null);
            }

            @Override
            public void onSuccess(String result) {

                try {
                    if (TextUtils.isEmpty(result)
                            || JsonUtil.getErrorCode(result) != 0) {
                        return;
                    }
                    JSONObject jsonObject = JsonUtil
                            .getDataJson(result);

                    // A missing field throws JSONException, which is caught, so nothing is logged
                    // in or stored.
                    String userId = jsonObject.getString("userid");
                    String pwd = jsonObject.getString("password");
                    // Only an isadmin value of 1 counts as admin.
                    boolean isadmin = jsonObject
                            .getInt(
                                    "isadmin") == 1;
                    // The login starts before the credentials are saved, but they are written
                    // right after, in the same callback.
                    LoginHelper.this.loginWithCredentials(userId, pwd);
                    sharedPreferencesUtil.setOpenIMUserId(userId);
                    sharedPreferencesUtil.setOpenIMPassword(pwd);
                    sharedPreferencesUtil.setOpenIMAdmin(isadmin);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                return true;
            }
        });
    }

    // 获取用户id列表并保存到本地
    public void fetchUserIdList() {
        // Stores the server's id list as plain comma-separated text for use elsewhere.
        HttpRequestTask httpRequestTask = new HttpRequestTask(null);
        httpRequestTask.execute(application, new HttpCallback2() {
            @Override
            public String requestHttp() {
                String url = ApiUrls.OPENIM_USER_ID_LIST;
                return HttpClientUtils.getInstance(application)
                        .doGet(url, null);
            }

            @Override
            public void onSuccess(String result) {

                try {
                    if (TextUtils.isEmpty(result)
                            || JsonUtil.getErrorCode(result) != 0) {
                        return;
                    }
                    String idlists = JsonUtil
                            .getData(result);
                    // Every bracket is removed, so "[12,34]" is saved as "12,34".
                    idlists = idlists.replace("[", "").replace("]", "");
                    sharedPreferencesUtil.setOpenIMUserIdList(idlists);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                return true;
            }
        });


    }


    /**
     * Fetches the forum profile so the OAuth binding state can be recorded; unlike the other
     * fetches, the error code is not checked.
     */
    private void fetchUserInfo() {
        HttpRequestTask requestTask = new HttpRequestTask(null);
        requestTask.execute(application, new HttpCallback2() {
            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(application).doGet(ApiUrls.BBS_USER_INFO, null);
            }

            @Override
            public void onSuccess(String result) {
                String data = JsonUtil.getData(result);
                BBSUserInfo userInfo = BBSUserInfo.formJson(data);
                if (userInfo != null) {
                    updateOauthBindState(userInfo);
                }
            }

            @Override
            public boolean onError(int errorCode, String msg) {
                return true;
            }
        });
    }


    /**
     * Writes true when any of the four providers is bound and false when none is; nothing is
     * written when userInfo or its oauth is null. For example, only sina bound gives true.
     */
    private void updateOauthBindState(BBSUserInfo userInfo) {
        if (userInfo != null) {
            Oauth oauth = userInfo.getOauth();
            if (oauth != null) {
                boolean oauthBinded = false;
                OauthItem wechat = oauth.getWechat();
                OauthItem qzone = oauth.getQzone();
                OauthItem sina = oauth.getSina();
                OauthItem facebook = oauth.getFacebook();
                if (wechat != null && wechat.isBinded()) {
                    oauthBinded = true;
                }
                if (qzone != null && qzone.isBinded()) {
                    if (!oauthBinded) {
                        oauthBinded = true;
                    }
                }
                if (sina != null && sina.isBinded()) {
                    if (!oauthBinded) {
                        oauthBinded = true;
                    }
                }
                if (facebook != null && facebook.isBinded()) {
                    if (!oauthBinded) {
                        oauthBinded = true;
                    }
                }
                sharedPreferencesUtil.setOauthBinded(oauthBinded);
            }
        }
    }

    /**
     * True when no user is signed in; then a dialog offers to go to the sign-in screen, and the
     * caller stops its action.
     */
    public static boolean needLogin(androidx.fragment.app.FragmentManager manager) {
        // Returns as soon as the dialog is shown, not when the user answers; it reads preferences
        // through SPUtil.getInstance, so it does not depend on initUserSession.
        if (!com.evnotra.crazy.utils.SPUtil.getInstance().needLogin()) return false;
        com.evnotra.crazy.ui.dialog.CommonDialogFragment dialog = new com.evnotra.crazy.ui.dialog.CommonDialogFragment();
        dialog.setMessage("登录后才能继续哦~").setLeftButtonText("取消").setRightButtonText("去登录")
                .setOnButtonClickListener((fragment, leftClick) -> {
                    fragment.dismiss();
                    if (!leftClick) {
                        com.evnotra.crazy.activity.GuideActivity.launch(com.evnotra.crazy.CrazyApplication.getInstance(),
                                new int[]{android.content.Intent.FLAG_ACTIVITY_NEW_TASK});
                    }
                });
        dialog.show(manager, "LoginDialog");
        return true;
    }
}
