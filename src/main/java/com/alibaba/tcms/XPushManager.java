package com.alibaba.tcms;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.mipush.MiPushManager;
import com.alibaba.tcms.action.param.CallTcmsParam;
import com.alibaba.tcms.client.ResultMessage;
import com.alibaba.tcms.client.SDKHelper;
import com.alibaba.tcms.client.ServiceChooseHelper;
import com.alibaba.tcms.env.TcmsEnvType;
import com.alibaba.tcms.notice.NotificationAppConfig;
import com.alibaba.tcms.parser.TCMResultParser;
import com.alibaba.tcms.service.TCMSService;
import com.alibaba.tcms.utils.PushLog;
import com.alibaba.tcms.vconn.AppInstallListener;
import com.alibaba.tcms.vconn.ChannelConnectionListener;
import com.alibaba.wxlib.log.DumpCenter;
import com.alibaba.wxlib.store.PersistManager;
import com.alibaba.wxlib.thread.WXThreadPoolMgr;
import com.alibaba.wxlib.util.AppMonitorWrapper;
import com.alibaba.wxlib.util.IMPrefsTools;
import com.alibaba.wxlib.util.MIUICheckUtil;
import com.alibaba.wxlib.util.SysUtil;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * A single process-wide instance, which also registers itself with DumpCenter so that a dump
 * request can print its ids.
 */
public class XPushManager implements IPushManager, DumpCenter.IDumpListener {

    private static final String TAG = "XPushManager";

    /**
     * Set by init and read by every service call; while it is null or empty, those calls return a
     * result with code 98 and do not contact the service.
     */
    public static String appKey;

    /**
     * 由开发者设置的额外的配置信息<br>
     * 内部不做重复数据处理，格式如extra1=value1;extra2=value2;
     */
    public static StringBuffer extraInfo;

    /**
     * Guards init against running twice; recycle clears it so that init can run again.
     */
    private boolean inited;
    private int smallIconId;
    private int largeIconId;
    private int soundId;

    private String miPushAppId;
    private String miPushAppKey;

    private String deviceId;
    private String appName;

    /**
     * Shared fallback results returned whenever the service gives no reply or an unparseable one,
     * so every caller on that path gets this same instance back.
     */
    private static TCMResult<String> emptyStringResult = new TCMResult<String>();

    private static TCMResult<Boolean> emptyBooleanResult = new TCMResult<Boolean>();

    /**
     * Created lazily by the synchronized getInstance.
     */
    private static XPushManager instance;

    private XPushManager() {
        // Registration happens once per process, because the constructor only runs from
        // getInstance.
        DumpCenter.addListener(this);
        try {
            // If the package lookup fails, appName stays null, and initNotificationTitle tries the
            // same lookup again later.
            appName = SysUtil.sApp.getPackageManager().getPackageInfo(SysUtil.sApp.getPackageName(), 0)
                    .applicationInfo.loadLabel(SysUtil.sApp.getPackageManager()).toString();
            PushLog.d(TAG, "appName:" + appName);
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
    }

    /**
     * 获取XPush的实体类
     *
     * @return
     */
    public static synchronized XPushManager getInstance() {
        // getInstance is synchronized, so two threads calling it for the first time cannot create
        // two instances.
        if (instance == null) {
            instance = new XPushManager();
        }
        return instance;
    }

    /**
     * 获取DeviceId
     *
     * @return 返回deviceId
     */
    public synchronized String getDeviceId() {
        // The in-memory value is cached only once it is non-empty, so until a device id is
        // persisted, every call reads the stored preference again.
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        // The stored value holds the device id before the first "___" separator; for example
        // "abc123___extra" yields "abc123".
        String value = PersistManager.getInstance().getString(SysUtil.sApp, "push_device_id_key_v1", "");
        if (!TextUtils.isEmpty(value)) {
            String[]  values = value.split("___");
            // String.split never returns null and gives at least one element for a non-empty
            // input, so in practice this branch always takes values[0].
            if (values != null && values.length > 0 ) {
                deviceId = values[0];
                return values[0];
            } else {
                return "";
            }
        } else {
            return "";
        }
    }


    /**
     * 获取clientId，本地没有可用的缓存时会请求push服务。
     *
     * @return client_id
     * @throws IllegalStateException
     *             如果在UI线程中，则会抛出此异常。
     */
    @Override
    public synchronized TCMResult<String> getClientId() {

        PushLog.d(TAG, "getClientId()");
        // Must run on a worker thread because callPushService waits for the service's reply; on
        // the main thread this throws IllegalStateException.
        checkContext();
        throwIfOnMainThread();

        TCMResult<String> tcmResult = this.emptyStringResult;

        // Code 98 marks a call made before init has stored an appKey; the result is a fresh
        // object, so callers may change it.
        if (TextUtils.isEmpty(appKey)) {
            PushLog.d(TAG, "getClientId(), appKey is empty!");
            TCMResult<String> invokeResult = new TCMResult<String>();
            invokeResult.setCode(98);
            return invokeResult;
        }

        Context context = SysUtil.sApp;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Cached ids are stored per appKey, so apps that share the service keep separate client
        // ids.
        String cid = prefs.getString("push_client_id_key_" + appKey, "");
        if (!TextUtils.isEmpty(cid)) {
            PushLog.i(TAG, "get client id from preferences:" + cid + " appkey:" + appKey);
            String did = getDeviceId();
            // A cached id is trusted only if both ids are longer than 8 characters and their first
            // 8 characters match. For example, cid "ABCDEFGH99" and did "ABCDEFGH01" pass. A short
            // or mismatched pair falls through to asking the service again.
            if (cid.length() > 8 && did.length() > 8) {
                if (cid.substring(0, 8).equals(did.substring(0, 8))) {
                    TCMResult<String> clientIdResult = new TCMResult<String>();
                    clientIdResult.setCode(0);
                    clientIdResult.setData(cid);
                    return clientIdResult;
                } else {
                    // cid 和 did前缀不一样
                    PushLog.d(TAG, "cid和did前缀不一样");
                }
            }
        }

        CallTcmsParam param = new CallTcmsParam(appKey);
        String data = param.toString();
        // When the cache cannot be used, the service is asked for the id; a null reply or an empty
        // body returns the shared empty result.
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/getClientId");
        if(resultMessage == null) {
            return tcmResult;
        }
        // 解析返回结果
        String message = resultMessage.getResult();

        if(TextUtils.isEmpty(message)) {
            return tcmResult;
        } else {
            // Turns the parsed data object into its string form, or null when the reply carries no
            // data.
            TCMResultParser<String> parser = new TCMResultParser<String>() {

                @Override
                protected String convertData(Object data) {
                    if (data != null) {
                        return data.toString();
                    }

                    return null;
                }
            };

            TCMResult<String> clientIdResult = parser.unPackData(message);
            if (clientIdResult == null) {
                clientIdResult = tcmResult;
            }

            // Only a successful reply is cached, and it is checked again before the commit below.
            if (clientIdResult.isSuccess() && clientIdResult.getData() != null) {

                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("push_client_id_key_" + appKey, clientIdResult.getData());
                PushLog.d(TAG, "getClientId()->did:" + getDeviceId() + ", cid:" + clientIdResult.getData());

                // Same 8-character prefix rule as the cache check. On a mismatch, a failure alarm
                // is raised, the cached id is blanked and the empty result is returned instead of
                // the new id.
                if (clientIdResult.getData().length() > 8 && getDeviceId().length() > 8) {
                    if (!clientIdResult.getData().substring(0, 8).equals(getDeviceId().substring(0, 8))) {
                        AppMonitorWrapper.alarmCommitFail("XPush", "XPushIds", -1 + "", "did和cid前缀不一致");
                        clientIdResult = tcmResult;
                        editor.putString("push_client_id_key_" + appKey, "");
                    } else {
                        AppMonitorWrapper.alarmCommitSuccess("XPush", "XPushIds");
                    }
                } else {
                    // If either id is 8 characters or shorter, the new cid is rejected only when a
                    // device id exists. With no device id at all, the new cid is kept and cached.
                    if (!TextUtils.isEmpty(getDeviceId())){
                        AppMonitorWrapper.alarmCommitFail("XPush", "XPushIds", -2 + "", "did:" + getDeviceId() + "或者cid:" + clientIdResult.getData() + "为空!");
                        clientIdResult = tcmResult;
                        editor.putString("push_client_id_key_" + appKey, "");
                    }
                }
                // Either the new cid or the blank value is written in one commit, so a rejected id
                // never stays in the cache.
                editor.commit();
            }

            return clientIdResult;
        }
    }

    /*
     * ================ TAGs =============
     */

    /**
     * 设置标签<br>
     * 一个应用的用户群体可以分成几个小的分组。<br>
     * <br>
     * 每个分组都有一个简单的字符串标识符，称作标签(Tag)。
     *
     * @param tag
     */
    @Override
    public TCMResult<Boolean> setTag(String tag) {

        // Same call pattern as getClientId: off the main thread, appKey required, then one service
        // call and a parse.
        checkContext();
        throwIfOnMainThread();

        TCMResult<Boolean> tcmResult = this.emptyBooleanResult;

        if (TextUtils.isEmpty(appKey)) {
            TCMResult<Boolean> invokeResult = new TCMResult<Boolean>();
            invokeResult.setCode(98);
            return invokeResult;
        }

        CallTcmsParam param = new CallTcmsParam(appKey);
        // The tag travels in str1 of the parameter object, and appKey is set by its constructor.
        param.str1 = tag;

        String data = param.toString();
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/setTags");
        if(resultMessage == null) {
            return tcmResult;
        }
        // 解析返回结果
        String message = resultMessage.getResult();
        if(TextUtils.isEmpty(message)) {
            return tcmResult;
        } else {
            // Boolean.parseBoolean gives true only for the text "true" in any letter case; any
            // other non-null data gives false.
            TCMResultParser<Boolean> parser = new TCMResultParser<Boolean>() {

                @Override
                protected Boolean convertData(Object data) {
                    if (data != null) {
                        return Boolean.parseBoolean(data.toString());
                    }

                    return null;
                }
            };

            TCMResult<Boolean> unPackData = parser.unPackData(message);

            // A reply that cannot be parsed gives the shared empty result rather than null, so
            // callers never get null.
            return unPackData == null ? tcmResult : unPackData;
        }
    }

    /**
     * 为别名绑定tag
     *
     * @param alias
     * @return
     */
    public TCMResult<Boolean> bindAlias(String alias) {
        // Follows the setTag pattern with the bindAlias command; the alias is carried in str1.
        checkContext();
        throwIfOnMainThread();

        TCMResult<Boolean> tcmResult = this.emptyBooleanResult;
        if (TextUtils.isEmpty(appKey)) {
            TCMResult<Boolean> invokeResult = new TCMResult<Boolean>();
            invokeResult.setCode(98);
            return invokeResult;
        }

        CallTcmsParam param = new CallTcmsParam(appKey);
        param.str1 = alias;

        String data = param.toString();
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/bindAlias");
        if(resultMessage == null) {
            return tcmResult;
        }

        // 解析返回结果
        String message = resultMessage.getResult();

        if(TextUtils.isEmpty(message)) {
            return tcmResult;
        } else {
            TCMResultParser<Boolean> parser = new TCMResultParser<Boolean>() {

                @Override
                protected Boolean convertData(Object data) {
                    if (data != null) {
                        return Boolean.parseBoolean(data.toString());
                    }

                    return null;
                }
            };

            TCMResult<Boolean> unPackData = parser.unPackData(message);

            return unPackData == null ? tcmResult : unPackData;
        }
    }

    /**
     * 为别名解绑来自该设备的tag
     *
     * @param tag
     * @return
     */
    public TCMResult<Boolean> unbindAlias(String tag) {
        // Follows the setTag pattern with the unbindAlias command; the value is carried in str1.
        checkContext();
        throwIfOnMainThread();

        TCMResult<Boolean> tcmResult = this.emptyBooleanResult;
        if (TextUtils.isEmpty(appKey)) {
            TCMResult<Boolean> invokeResult = new TCMResult<Boolean>();
            invokeResult.setCode(98);
            return invokeResult;
        }

        CallTcmsParam param = new CallTcmsParam(appKey);
        param.str1 = tag;

        String data = param.toString();
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/unbindAlias");
        if(resultMessage == null) {
            return tcmResult;
        }

        // 解析返回结果
        String message = resultMessage.getResult();
        if(TextUtils.isEmpty(message)) {
            return tcmResult;
        } else {
            TCMResultParser<Boolean> parser = new TCMResultParser<Boolean>() {

                @Override
                protected Boolean convertData(Object data) {
                    if (data != null) {
                        return Boolean.parseBoolean(data.toString());
                    }

                    return null;
                }
            };

            TCMResult<Boolean> unPackData = parser.unPackData(message);

            return unPackData == null ? tcmResult : unPackData;
        }
    }

    /**
     * Every service request goes through this one method; command selects the action and data is
     * the serialized parameter string, which can be null or empty for some commands.
     */
    private ResultMessage callPushService(String data, String command) {
        VConnManager vm = VConnManager.getInstance();
        return vm.callPushService(data, command);
    }

    /*
     * =============== PUSH RECEIVER 回调 =======================
     */

    /**
     * 设置消息监听器
     *
     * @param pushListener
     */
    public void setPushListener(final PushListener pushListener) {
        // Replaces whatever listener init registered, because TCMListenerManager holds one
        // listener.
        TCMListenerManager.getInstance().setTcmListener(pushListener);
    }


    /* =================================== Connection Listener ================================================== */

    /**
     * 初始化push服务
     *
     * @param context
     * @param appkey
     *            由开发者申请的唯一识别字符串
     */
    @Override
    public void init(final Context context, String appkey, final PushListener pushListener) {
        // A repeated init is ignored, including one with a different appkey; call recycle first to
        // start over.
        if (inited) {
            return;
        }
        // The appKey is stored before any early return below, so the service calls can use it even
        // when init stops early.
        appKey = appkey;
        int iconId = context.getApplicationInfo().icon;
        if (MIUICheckUtil.isMIUI()) {
            // On MIUI, if the MiPushManager class cannot be loaded, init returns here. inited
            // stays false, and no channel or listener is set up, so a later init runs again.
            if (!hasMiPushModule()) {
                return;
            }
            PushLog.d(TAG, "MIUI手机，注册小米push");
            if (MiPushManager.getInstance().isSupportMiPush()) {
                //init 小米push参数
                initMiPushParam();
            }
        } else {
            if (SysUtil.isDebug()) {
                PushLog.d(TAG, "非MIUI手机，不注册小米push");
            }
        }
        // MiPush starts whenever both parameters are known. On a non-MIUI device they can only
        // come from an earlier call to the public initMiPushParam(appKey, appId).
        if (!TextUtils.isEmpty(miPushAppKey) && !TextUtils.isEmpty(miPushAppId)) {
            PushLog.d(TAG, "miPushAppKey:" + miPushAppKey + ", miPushAppId:" + miPushAppId);
            MiPushManager.getInstance().setDebug(SysUtil.isDebug());
            MiPushManager.getInstance().init(context, miPushAppId, miPushAppKey, appKey);
        } else {
            if (MIUICheckUtil.isMIUI()) {
                PushLog.e(TAG, "用户没有在AndroidManifest中填写小米push的appKey和appId");
            }
        }

        isSupportGoogleService(context);

        //设置通知的图标
        setNoticeAppIcon(iconId);

        // Channel callbacks: on success the service is started with login; on failure the app's
        // listener is told the service is down.
        VConnManager.getInstance().init(context, appkey, new ChannelConnectionListener() {
            @Override
            public void channelConnectSuccess() {
                ServiceChooseHelper.startServiceWithLogin(context, this.getClass().getName());
            }

            @Override
            public void channelConnectFails() {
                if (pushListener != null) {
                    pushListener.onServiceStatus(false);
                }
            }
        }, new AppInstallListener() {

            @Override
            public void removeApp(Context context, String packageName) {
            }

            // When the app is replaced, the cached client id for the current appKey is blanked, so
            // the next getClientId asks the service again.
            @Override
            public void replaceApp(Context context, String packageName) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("push_client_id_key_" + appKey, "");
                editor.commit();
            }
        });

        // 设置TCMS监听
        TCMListenerManager.getInstance().setTcmListener(pushListener);
        initNotificationTitle();
        // Set only after every step has run, so an early return above leaves init repeatable.
        inited = true;
    }

    public void recycle() {
        if (!inited) {
            return;
        }
        // Stops the service for this app and clears the flag so that init can run again.
        ServiceChooseHelper.stopService(SysUtil.sApp);
        inited = false;
    }

    private TCMResult<Boolean> enablePush(boolean enabled) {

        checkContext();
        throwIfOnMainThread();

        TCMResult<Boolean> tcmResult = this.emptyBooleanResult;
        if (TextUtils.isEmpty(appKey)) {
            TCMResult<Boolean> invokeResult = new TCMResult<Boolean>();
            invokeResult.setCode(98);
            return invokeResult;
        }

        CallTcmsParam param = new CallTcmsParam(appKey);
        // bool1 carries the requested state: true starts push and false stops it.
        param.bool1 = enabled; // true表示启动，false表示停止

        String data = param.toString();
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/setAppStauts");
        if(resultMessage == null) {
            return tcmResult;
        }

        // 解析返回结果
        String message = resultMessage.getResult();
        TCMResult<Boolean> unPackData;
        if(TextUtils.isEmpty(message)) {
            return tcmResult;
        } else {
            TCMResultParser<Boolean> parser = new TCMResultParser<Boolean>() {

                @Override
                protected Boolean convertData(Object data) {
                    if (data != null) {
                        return Boolean.parseBoolean(data.toString());
                    } else {
                        return null;
                    }
                }
            };

            // A reply that cannot be parsed is replaced by the shared empty result, so the checks
            // below always have an object to test.
            unPackData = parser.unPackData(message);
            if (unPackData == null) {
                unPackData = this.emptyBooleanResult;
            }
        }

        Context context = SysUtil.sApp;
        if (unPackData.isSuccess()) {
            // The service chosen to host push can change when this client is enabled or disabled.
            // The chosen app name is compared before and after the SDKHelper call to decide
            // whether a restart is needed.
            if (Boolean.TRUE.equals(unPackData.getData())) {
                String appname = context.getPackageName();
                if (enabled) {

                    String oldname = ServiceChooseHelper.chooseService(context, true).appname;
                    SDKHelper.enableClient(context);
                    String newname = ServiceChooseHelper.chooseService(context, true).appname;

                    // 重新启动
                    if (!oldname.equals(newname)
                            && newname.equals(appname)) {
                        ServiceChooseHelper.stopService(context, oldname);
                        ServiceChooseHelper.startService(context, newname);
                    }
                } else {
                    String oldname = ServiceChooseHelper.chooseService(context, true).appname;
                    SDKHelper.disableClient(context);
                    String newname = ServiceChooseHelper.chooseService(context, true).appname;

                    // 重新启动
                    if (!oldname.equals(newname)
                            && oldname.equals(appname)) {
                        ServiceChooseHelper.stopService(context, oldname);
                        ServiceChooseHelper.startService(context, newname);
                    }
                }
            }
        }
        // The parsed result is returned whether or not a restart happened.
        return unPackData;
    }

    /**
     * 解绑设置的tag
     *
     * @param tag
     * @return
     */
    @Override
    public TCMResult<Boolean> unsetTag(String tag) {
        // Follows the setTag pattern with the unsetTag command; the tag is carried in str1.
        checkContext();
        throwIfOnMainThread();

        TCMResult<Boolean> tcmResult = this.emptyBooleanResult;

        if (TextUtils.isEmpty(appKey)) {
            TCMResult<Boolean> invokeResult = new TCMResult<Boolean>();
            invokeResult.setCode(98);
            return invokeResult;
        }

        CallTcmsParam param = new CallTcmsParam(appKey);
        param.str1 = tag;

        String data = param.toString();
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/unsetTag");
        if(resultMessage == null) {
            return tcmResult;
        }

        // 解析返回结果
        String message = resultMessage.getResult();
        if(TextUtils.isEmpty(message)) {
            return tcmResult;
        } else {
            TCMResultParser<Boolean> parser = new TCMResultParser<Boolean>() {

                @Override
                protected Boolean convertData(Object data) {
                    if (data != null) {
                        return Boolean.parseBoolean(data.toString());
                    }

                    return null;
                }
            };

            TCMResult<Boolean> unPackData = parser.unPackData(message);

            return unPackData == null ? tcmResult : unPackData;
        }
    }

    /**
     * Unregisters the client id under the current static appKey.
     */
    TCMResult<Boolean> unRegClientId() {
        return unRegClientId(appKey);
    }

    /**
     * Unlike the other calls, the raw appname string is sent as the data with no CallTcmsParam
     * wrapper, but a non-empty static appKey is still required.
     */
    TCMResult<Boolean> unRegClientId(String appname) {
        PushLog.i(TAG, "unRegClientId for:" + appname);

        checkContext();
        throwIfOnMainThread();

        TCMResult<Boolean> tcmResult = this.emptyBooleanResult;

        if (TextUtils.isEmpty(appKey)) {
            TCMResult<Boolean> invokeResult = new TCMResult<Boolean>();
            invokeResult.setCode(98);
            return invokeResult;
        }

        String data = appname;
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/unregClientId");
        if(resultMessage == null) {
            return tcmResult;
        }

        // 解析返回结果
        String message = resultMessage.getResult();
        if(TextUtils.isEmpty(message)) {
            return tcmResult;
        } else {
            TCMResultParser<Boolean> parser = new TCMResultParser<Boolean>() {

                @Override
                protected Boolean convertData(Object data) {
                    if (data != null) {
                        return Boolean.parseBoolean(data.toString());
                    }

                    return null;
                }
            };

            TCMResult<Boolean> unPackData = parser.unPackData(message);

            return unPackData == null ? tcmResult : unPackData;
        }
    }


    /*
     * =================== 在intent里获取的消息相关字段 =======================
     */
    /**
     * 消息体的类别标记
     *
     * @param intent 由系统分发的消息分发，包含消息类别、消息ID等
     * @return 消息类别
     */
    @Override
    public String getMessageType(Intent intent) {
        // These getters only read extras from the delivered intent; a missing string extra gives
        // null.
        return intent.getStringExtra("xpush_type");
    }

    /**
     * 消息ID
     *
     * @param intent
     * @return messageId
     */
    public long getMessageId(Intent intent) {
        // A missing message id gives 0.
        return intent.getLongExtra("xpush_msg_id", 0);
    }

    /**
     * 服务器推送的消息的具体内容
     *
     * @param intent
     * @return 消息内容
     */
    @Override
    public String getMessage(Intent intent) {
        return intent.getStringExtra("xpush_data");
    }

    @Override
    public String getMessageSign(Intent intent) {
        return intent.getStringExtra("xpush_msg_sign");
    }

    @Override
    public TCMResult<Boolean> enablePush() {
        // enablePush and disablePush share the private method, which may also restart the hosting
        // service.
        return enablePush(true);
    }

    @Override
    public TCMResult<Boolean> disablePush() {
        return enablePush(false);
    }

    /**
     * 通知栏图标
     *
     * @param appNoticeIcon
     */
    @Override
    public void setNoticeAppIcon(final int appNoticeIcon) {
        // These setters only store values in NotificationAppConfig statics, which the notification
        // code reads later.
        NotificationAppConfig.appIcon = appNoticeIcon;
    }

    /**
     * 通知栏声音文件
     *
     * @param appNoticeSound
     */
    @Override
    public void setNoticeSound(final int appNoticeSound) {
        NotificationAppConfig.appNoticeSound = appNoticeSound;
    }

    private void checkContext() {
    }

    private void throwIfOnMainThread() {
        // Compares this thread's Looper with the main one; a worker thread with no Looper gets
        // null and passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("TCMSManager must be invoked not in the main thread.");
        }
    }

    /**
     * 获取xpush服务端的时间，获取失败时返回本地时间
     *
     * @return 服务器当前时间的毫秒数
     */
    @Override
    public long getServiceTime() {
        throwIfOnMainThread();

        // The local time is taken before the call and returned whenever the service gives no
        // reply, cannot be parsed, fails, or reports a value of 0 or less.
        long timestamp = System.currentTimeMillis();

        ResultMessage resultMessage = callPushService(null, "xpushnative://xpush/getServiceTime");
        if(resultMessage == null) {
            return timestamp;
        }

        // 解析返回结果
        String message = resultMessage.getResult();
        if(TextUtils.isEmpty(message)) {
            return timestamp;
        } else {
            TCMResultParser<Long> parser = new TCMResultParser<Long>() {

                @Override
                protected Long convertData(Object data) {
                    if (data != null) {
                        return Long.parseLong(data.toString());
                    }

                    return null;
                }
            };

            TCMResult<Long> unPackData = parser.unPackData(message);

            if (unPackData == null) {
                unPackData = new TCMResult<Long>();
            }

            // Only a successful, positive server time replaces the local fallback.
            if (unPackData.isSuccess() && unPackData.getData() != null && unPackData.getData() > 0) {
                timestamp = unPackData.getData();
            }
            return timestamp;
        }
    }

    /**
     * 设置push服务的debug标志位
     *
     * @param flag
     */
    public void setDebug(final int flag) {
        // Runs on a new thread, so it can be called from the main thread even though
        // callPushService cannot run there. The flag is sent as decimal text, and the reply is
        // ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                callPushService(flag + "", "xpushnative://xpush/setDebug");
            }
        }).start();
    }

    /**
     * 切换push环境
     *
     * @param type 切换类型
     */
    public void switchEnv(TcmsEnvType type) {
        // The environment travels as the enum's ordinal; for example, the first constant is sent
        // as "0".
        final int index = type.ordinal();
        new Thread(new Runnable() {
            @Override
            public void run() {
                callPushService(index + "", "xpushnative://xpush/switchEnv");
            }
        }).start();
        // 清除所有的本地缓存
        Context context = SysUtil.sApp;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Every entry in the default SharedPreferences is cleared, including all cached client
        // ids. This runs on the calling thread and can finish before the background switch request
        // is sent.
        editor.clear();
        editor.commit();
    }

    /**
     * 上传push的log文件
     */
    public void uploadLogFile() {
        // Fire-and-forget request on its own thread; the reply is ignored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                callPushService("", "xpushnative://xpush/fileLogUpload");
            }
        }).start();
    }

    /**
     * 追加一条额外信息，以";"分隔
     *
     * @param info
     */
    public static synchronized void addExtraInfo(String info) {
        // Static and synchronized, so appends from several threads do not interleave. Each call
        // adds info plus ";", so adding "a=1" twice gives "a=1;a=1;".
        if (extraInfo == null) {
            extraInfo = new StringBuffer();
        }
        extraInfo.append(info).append(";");
    }

    /**
     * 写埋点<br>
     * arg1,arg2,arg3,argsKV:
     *     只能是字符串,可选标识，用于区分事件<br>
     * appKey:<br>
     *     不为空时随埋点一起提交<br>
     * withReportOrNot:<br>
     *     是否立即上报打点
     *
     * @param logType
     * @param ctrlId
     * @param pageName
     * @param arg1
     * @param arg2
     * @param arg3
     * @param argsKV
     * @param withReportOrNot
     * @param appKey
     */
    public void commitEvent(int logType, String ctrlId,
                            String pageName, String arg1, String arg2, String arg3,
                            Properties argsKV, boolean withReportOrNot, String appKey) {
        // The event is not sent through callPushService. It is delivered as a service-start Intent
        // whose extras carry the command and the fields.
        throwIfOnMainThread();

        Intent intent = new Intent();
        intent.putExtra("command", "xpushnative://xpush/userTrackEvent?null");
        intent.putExtra("log_type", logType);
        intent.putExtra("log_event_id", ctrlId);
        // Null texts are sent as empty strings, so the receiver always finds these extras.
        intent.putExtra("log_page", pageName == null ? "" : pageName);
        intent.putExtra("log_arg1", arg1 == null ? "" : arg1);
        intent.putExtra("log_arg2", arg2 == null ? "" : arg2);
        intent.putExtra("log_arg3", arg3 == null ? "" : arg3);
        if(!TextUtils.isEmpty(appKey)) {
            intent.putExtra("log_appkey",appKey);
        }
        intent.putExtra("log_with_report", withReportOrNot);
        if (!TextUtils.isEmpty(extraInfo)) {
            intent.putExtra("log_extra", extraInfo.toString());
        }

        String sign = SysUtil.sSignature;// 组件签名
        if (!TextUtils.isEmpty(sign)) {
            intent.putExtra("log_sig", sign);
        }

        if(argsKV!=null && !argsKV.isEmpty()) {
            // Each Properties key and value is cast to String, so a non-String entry throws
            // ClassCastException. A key that matches a fixed extra name overwrites it.
            for(Map.Entry<Object, Object> argsKVEntry : argsKV.entrySet()) {
                intent.putExtra((String) argsKVEntry.getKey(),
                        (String) argsKVEntry.getValue());
            }
        }

        // The intent targets TCMSService inside whichever app is currently chosen to host push,
        // which may be another package.
        String appname = ServiceChooseHelper.chooseService(SysUtil.sApp, true).appname;
        ComponentName chooseAtlasComponent = new ComponentName(appname, TCMSService.class.getName());
        intent.setComponent(chooseAtlasComponent);

        SysUtil.startServiceSafely(intent);
    }

    public void stopService() {
        VConnManager.getInstance().stopService();
    }

    public void startService() {
        VConnManager.getInstance().startService();
    }

    public TcmsEnvType getCurrentEnv() {
        Context context = SysUtil.sApp;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // TCMS_ENV holds an enum ordinal and defaults to 0. A value at or past the number of
        // constants maps to ONLINE.
        int envValue = prefs.getInt("TCMS_ENV", 0);

        if (envValue >= TcmsEnvType.values().length) {
            return TcmsEnvType.ONLINE;
        } else {
            return TcmsEnvType.values()[envValue];
        }
    }

    /**
     * 开启XPush
     */
    public void trunXPushOn(Context context, String serviceId) {
        // Registers or checks the given service first, then makes the helper choose the hosting
        // service again; the choice it returns is not used here.
        ServiceChooseHelper.checkServiceAndReg(context, serviceId);
        ServiceChooseHelper.chooseService(context, true);
    }

    /**
     * 关闭XPush
     */
    public void turnXPushOff(Context context) {
        ServiceChooseHelper.exitService(context);
    }

    @Override
    public void dump(FileDescriptor fd, PrintWriter pw, String[] args) {
        // Prints only when the first dump argument is exactly "XPushManager"; any other request,
        // or none, prints nothing.
        if (args == null) {
            return;
        }
        if (args.length < 1) {
            return;
        }
        String cmd = args[0];
        if (TAG.equals(cmd) == false) {
            return;
        }
        pw.println(TAG + " Info:");
        pw.println(" appKey:" + appKey);
        pw.println(" did:" + getDeviceId());
        // Shows the raw cached cid without the prefix check that getClientId applies.
        String value = PreferenceManager.getDefaultSharedPreferences(SysUtil.sApp).getString("push_client_id_key_" + appKey, "");
        pw.println(" AppCid:" + value);
    }

    /**
     * 异步更新DeviceToken
     */
    public void updateDeviceToken() {
        // Runs on the shared thread pool, so it can be started from the main thread even though
        // the synchronous overload throws there.
        WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {
            @Override
            public void run() {
                DeviceToken xPushToken = getXPushToken();
                List<DeviceToken> tokens = new ArrayList<DeviceToken>();
                tokens.add(xPushToken);
                // The MiPush token is added only on MIUI devices.
                if (MIUICheckUtil.isMIUI()) {
                    DeviceToken miToken = getMiPushToken();
                    tokens.add(miToken);
                }
                // The cid comes from the preference cache through getClientId(String), so no
                // service call is made to obtain it; an empty cache makes the overload return 901.
                int retCode = updateDeviceToken(getClientId(appKey), tokens.toArray(new DeviceToken[tokens.size()]));
                if (retCode != 0) {
                    PushLog.w(TAG, "updateDeviceToken failed,retCode: " + retCode);
                    AppMonitorWrapper.alarmCommitFail("XPUSH", "XPUSH_UDTOKEN", String.valueOf(retCode), "updateDeviceToken failed!");
                } else {
                    PushLog.d(TAG, "updateDeviceToken success,retCode: " + retCode);
                    AppMonitorWrapper.alarmCommitSuccess("XPUSH", "XPUSH_UDTOKEN");
                }
            }
        });
    }

    /**
     * 用于上报deviceToken的接口，并返回错误码
     *
     * @param clientId
     * @param tokens
     * @return 错误码
     */
    public int updateDeviceToken(String clientId, DeviceToken  ...tokens) {
        throwIfOnMainThread();
        PushLog.d(TAG, "clientId:" + clientId + ", DeviceToken:" + Arrays.toString(tokens));
        // An empty client id, a null array or an empty array returns code 901 without contacting
        // the service.
        if (TextUtils.isEmpty(clientId) || tokens == null || tokens.length == 0) {
            return 901;
        }
        TCMResult<String> result = emptyStringResult;
        CallTcmsParam param = null;

        PushLog.d(TAG, "updateDeviceToken size:" + tokens.length);
        param = new CallTcmsParam(appKey);
        param.str1 = clientId;
        // The varargs array is copied into an ArrayList, which is the type CallTcmsParam.tokens
        // expects.
        ArrayList<DeviceToken> tKens = new ArrayList<DeviceToken>(tokens.length);
        for (DeviceToken token : tokens) {
            tKens.add(token);
        }
        param.tokens = tKens;

        String data = param.toString();
        ResultMessage resultMessage = callPushService(data, "xpushnative://xpush/updateDeviceToken");
        TCMResultParser<String> parser = new TCMResultParser<String>() {
            @Override
            protected String convertData(Object data) {
                if (data != null) {
                    return data.toString();
                }
                return null;
            }
        };

        // With no reply, the call returns the code of the shared empty result; with a reply, it
        // returns the parsed code. A return of 0 counts as success in the async caller.
        if(resultMessage == null) {
            return result.getCode();
        }

        // 解析返回结果
        TCMResult<String> unPackData = parser.unPackData(resultMessage.getResult());
        if (unPackData == null) {
            unPackData = result;
        }

        return unPackData.getCode();
    }

    private DeviceToken getMiPushToken() {
        DeviceToken miToken = new DeviceToken();
        //获取小米push的regId
        String preAppId = IMPrefsTools.getPreferences(SysUtil.sApp, "push_sp")
                .getString("miPush_regId_key_"
                        + MiPushManager.getInstance().getAppKey(), "");

        miToken.setCert("production");// 生产
        miToken.setType(2);// 小米推送
        miToken.setValue(preAppId);
        return miToken;
    }

    public DeviceToken getXPushToken() {
        // Reads only the cached cid; returns null when nothing is cached.
        String cId = getClientId(appKey);
        if (TextUtils.isEmpty(cId)) {
            return null;
        }
        DeviceToken token = new DeviceToken();
        token.setCert("production");
        token.setType(6);// 自建推送
        token.setValue(cId);
        return token;
    }

    /**
     * Only the type is set; no cert or value is filled in.
     */
    public DeviceToken getHWPushToken() {
        DeviceToken token = new DeviceToken();
        token.setType(3);// 华为推送
        return token;
    }

    /**
     * Only the type is set; no cert or value is filled in.
     */
    public DeviceToken getGCMToken() {
        DeviceToken token = new DeviceToken();

        token.setType(4);// GCM

        return token;
    }

    /**
     * 获取cid
     *
     * @return client id，注册不成功的话会返回为空字符串
     */
    public String getClientId(String appKey) {
        // Reads the cache only, without any device-id prefix check; an unregistered appKey gives
        // "".
        Context context = SysUtil.sApp;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String cid = prefs.getString("push_client_id_key_" + appKey, "");
        return cid;
    }


    /*=============================以下接入小米================================================================================*/

    private boolean hasMiPushModule() {
        Class clazz = null;
        try {
            // Looks the class up by name at runtime and returns false when it cannot be loaded.
            clazz = Class.forName("com.alibaba.mipush.MiPushManager");
        } catch (ClassNotFoundException e) {
        }
        return clazz != null;
    }

    private void initMiPushParam() {
        // Manifest meta-data is read only for values that are still empty, so values passed
        // earlier through initMiPushParam(appKey, appId) take precedence.
        if (TextUtils.isEmpty(miPushAppId)) {
            //从manifest中获取
            miPushAppId = SysUtil.readMetaDataFromApplication("miPushAppId");
        }

        if (TextUtils.isEmpty(miPushAppKey)) {
            //从manifest中获取
            miPushAppKey = SysUtil.readMetaDataFromApplication("miPushAppKey");
        }
    }

    /**
     * The argument order is appKey first and then appId, the reverse of the field order in the
     * MiPush init call. Call this before init for it to take effect.
     */
    public void initMiPushParam(String appKey, String appId) {
        miPushAppId = appId;
        miPushAppKey = appKey;
    }

    /*初始化notification的标题*/
    private void initNotificationTitle() {
        try {
            // Repeats the constructor's label lookup if it failed there. Any exception is logged,
            // so init still completes.
            if (TextUtils.isEmpty(appName)) {
                appName = SysUtil.sApp.getPackageManager().getPackageInfo(SysUtil.sApp.getPackageName(), 0)
                        .applicationInfo.loadLabel(SysUtil.sApp.getPackageManager()).toString();
            }
            // Sends the app name and key to TCMSService in this app's own package with the
            // "set_app_name" action.
            ComponentName component = new ComponentName(SysUtil.sApp, TCMSService.class.getName());
            Intent intent = new Intent();
            intent.setComponent(component);
            intent.setAction("set_app_name");
            intent.putExtra("AppName", appName);
            intent.putExtra("AppKey", appKey);
            SysUtil.startServiceSafely(intent);
        } catch (Exception e) {
            PushLog.e(TAG, e.getCause());
        }

    }

    public void setNeedShortcutBadger(boolean needShortcutBadger) {
        // The intent has no action; TCMSService reads the NeedShortcutBadger extra together with
        // the AppKey.
        ComponentName component = new ComponentName(SysUtil.sApp, TCMSService.class.getName());
        Intent intent = new Intent();
        intent.setComponent(component);
        intent.putExtra("AppKey", appKey);
        intent.putExtra("NeedShortcutBadger", needShortcutBadger);
        SysUtil.startServiceSafely(intent);
    }

    public void initNotificationIcon(int smallIconId, int soundId) {
        // Does nothing, not even storing the ids, unless the lowest bit of SysUtil.sInetMode is
        // set.
        if ((SysUtil.sInetMode & 1) == 0) {
            return;
        }
        // The ids are stored for the getters below and are also sent to TCMSService with the
        // "init_notification" action.
        this.smallIconId = smallIconId;
        this.soundId = soundId;
        ComponentName component = new ComponentName(SysUtil.sApp, TCMSService.class.getName());
        Intent intent = new Intent();
        intent.setComponent(component);
        intent.setAction("init_notification");
        intent.putExtra("AppKey", appKey);
        intent.putExtra("SmallIconId", smallIconId);
        intent.putExtra("SoundId", soundId);
        SysUtil.startServiceSafely(intent);
    }

    public int getSmallIconId() {
        return smallIconId;
    }

    public int getSoundId() {
        return soundId;
    }

    public String getAppName() {
        return appName;
    }


    private boolean isSupportGoogleService(Context context) {
        // Always returns true without using the context; init calls it and ignores the result.
        return true;
    }

}
