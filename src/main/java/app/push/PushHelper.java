/*
 * Sets up vendor push channels through LeanCloud's LCMixPushManager and PushService, and handles
 * push messages when they are opened. registerPush registers HMS, Xiaomi, Flyme and, where
 * supported, vivo push, then sets the PushService defaults and marks registered. An opened
 * CrazyPushMessage goes through handlePushMessage, which first reports the click through
 * TServerImpl and then opens the message's URL. fetchPendingMessages runs the same path for a
 * message stored by SPUtil and then clears it.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.utils.DebugLog;

import cn.leancloud.LCException;
import cn.leancloud.LCMixPushManager;
import cn.leancloud.callback.LCCallback;
import cn.leancloud.push.PushService;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.push.MeizuReceiver;
import com.evnotra.crazy.push.LeanCloudPushHandlerActivity;
import com.evnotra.crazy.push.MyPushMessageReceiver;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.HonorMagicOsChecker;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import util.DateUtils;

public class PushHelper {
    
    //小米推送appid和appKey。
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    //Flyme推送appid 和appKey
    public static final String FLYME_APP_ID = "YOUR_FLYME_APP_ID";
    public static final String FLYME_APP_KEY = "YOUR_FLYME_APP_KEY";
    
    /**
     * Set to true at the end of registerPush; nothing in this class resets it.
     */
    public static boolean registered;
    public static final String CHANNEL = "crazy";
    public static final String DEFAULT_CHANNEL = "default";
    
    /**
     * Connects to HMS only for Huawei or Honor brands, and not when HonorMagicOsChecker reports an
     * Honor device without Magic OS.
     */
    public static void connectHmsIfNeeded(@NonNull Activity activity) {
        if (isHuaweiDevice() && !HonorMagicOsChecker.isHonorNonMagicOs()) {
            LCMixPushManager.connectHMS(activity);
        }
    }
    
    public static void reportPushClick(@NonNull Context context, @NonNull CrazyPushMessage pushMessage) {
        boolean isTop = isMainActivityTop();
        // The saved record carries the message's tagId, pushId and jobId, the top-activity flag
        // and the current time in seconds from DateUtils.nowSeconds. Errors are passed to
        // ErrorHandlerObserver rather than to the caller.
        TServerImpl.saveRecordEntry(context, pushMessage.tagId, pushMessage.pushId, isTop, DateUtils.nowSeconds(),
                pushMessage.jobId).subscribe(new ErrorHandlerObserver());
    }
    
    public static void openUrl(@NonNull Context context, @Nullable String url) {
        CommonActivity.openUrl(context, url);
    }
    
    public static void handlePushMessage(Context context, @NonNull CrazyPushMessage pushMessage) {
        // Reporting comes first, so isMainActivityTop is read before openUrl starts anything.
        reportPushClick(context, pushMessage);
        openUrl(context, pushMessage.url);
    }
    
    public static void fetchPendingMessages(@NonNull Context context) {
        SPUtil.loadPushMessageObservable().subscribe(new ErrorHandlerObserver<CrazyPushMessage>() {
            @Override
            public void onNext(@NonNull CrazyPushMessage pushMessage) {
                super.onNext(pushMessage);
                handlePushMessage(context, pushMessage);
                // This line runs only after handlePushMessage returns, so if handling throws, the
                // stored message is left in place.
                SPUtil.savePushMessage(null);
            }
        });
    }
    
    public static void registerPush(Context context) {
        // HMS registration uses the application instance, while Xiaomi and Flyme use the passed
        // context; all three use the CHANNEL string.
        LCMixPushManager.registerHMSPush(CrazyApplication.getInstance(), CHANNEL);
        LCMixPushManager.registerXiaomiPush(context, XIAOMI_APP_ID, XIAOMI_APP_KEY, CHANNEL, MyPushMessageReceiver.class);
        LCMixPushManager.registerFlymePush(context, PushHelper.FLYME_APP_ID, PushHelper.FLYME_APP_KEY, CHANNEL,
                MeizuReceiver.class);
        // CHANNEL is passed here as the pushId argument of registerVivoPush.
        registerVivoPush(context, CHANNEL);
        
        // The default channel id is DEFAULT_CHANNEL, not the CHANNEL used for the vendor
        // registrations above.
        PushService.setDefaultChannelId(context, DEFAULT_CHANNEL);
        PushService.setDefaultPushCallback(context, LeanCloudPushHandlerActivity.class);
        // 开启推送的自动唤醒功能。
        PushService.setAutoWakeUp(true);
        // Set only after every call above returns without throwing.
        registered = true;
    }
    
    public static boolean isMainActivityTop() {
        return ActivityStack.getInstance().isTopActivity(MainActivity.class.getSimpleName());
    }
    
    public static boolean isHuaweiDevice() {
        // A null Build.BRAND becomes "", so the comparisons below never see null. Matching ignores
        // case, so "HUAWEI" or "Honor" returns true.
        String BRAND = Build.BRAND != null ? Build.BRAND : "";
        try {
            if (BRAND.equalsIgnoreCase("huawei") || BRAND.equalsIgnoreCase("honor")) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
    
    /**
     * 注册VIVO 推送功能
     */
    public static void registerVivoPush(Context context, String pushId) {
        // 只有Vivo 手机才能打开
        if (LCMixPushManager.isSupportVIVOPush(context)) {
            DebugLog.logDebug("try turn on vivo push");
            // Registers with the application instance rather than the passed context.
            LCMixPushManager.registerVIVOPush(CrazyApplication.getInstance(), pushId, true);
            // turnOnVIVOPush reports its outcome through this callback: a non-null exception is
            // logged with its stack trace, and otherwise success is logged.
            LCMixPushManager.turnOnVIVOPush(new LCCallback<Boolean>() {
                @Override
                public void internalDone0(Boolean aBoolean, LCException e) {
                    if (null != e) {
                        DebugLog.logDebug("failed to turn on vivo push. cause:");
                        e.printStackTrace();
                    } else {
                        DebugLog.logDebug("succeed to turn on vivo push.");
                    }
                }
            });
        } else {
            // Here an unsupported device only gets an error log, and registerPush goes on with its
            // remaining steps.
            DebugLog.logError("register error, is not vivo phone!");
        }
    }
}
