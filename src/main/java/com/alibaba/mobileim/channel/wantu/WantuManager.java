/*
 * Wraps the optional WantuService media SDK. It detects once whether the SDK class is on the
 * classpath, configures and lazily creates the shared service, and posts its asynchronous init to
 * the main looper. The singleton keeps two records of uploads in progress keyed by file path, a
 * set and a map from path to vid, which callers start and finish themselves. Static helpers gate
 * their work on isWantuEnabled, request an upload token ahead of time, and turn upload error codes
 * into log messages.
 */
package com.alibaba.mobileim.channel.wantu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.EgoAccount;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.constant.WXType;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.sdk.android.media.Config;
import com.alibaba.sdk.android.media.WantuService;
import com.alibaba.util.ShortVideoProtocalProcesser;
import com.alibaba.wxlib.util.SysUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WantuManager {

    private static String TAG = "WantuManager";

    /**
     * service 未绑定 namespace 的错误码
     */
    public static final int WANTU_HAVENT_BIND_NAMESPACE_ERRCODE = -10;

    /**
     * Assigned only in initService, so it stays null when the SDK class is absent.
     */
    public static WantuService wantuService = null;

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static volatile WantuManager mInstance = null;

    //是否启用wantu
    public static boolean sWantuEnable = false;

    //是否初始化了属性
    public static boolean isInited = false;

    /**
     * On first use this runs initService and sleeps 100 ms on the calling thread. The result is
     * still null when isWantuEnabled is false, and even when set, asyncInit may not have run yet
     * because it is posted to the main looper.
     */
    public static WantuService getWantuService(Context ctx) {
        if (wantuService == null) {
            initService(ctx);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (IMChannel.DEBUG)
                WxLog.d(TAG + "@sv@pub", "wantuService null while getWantuService");

            return wantuService;

        } else {
            return wantuService;
        }
    }

    private WantuManager() {

    }

    public boolean isUploading(String filePath) {

        return mUploadingSet.contains(filePath);
    }

    public boolean uploadingFinished(String filePath) {
        return mUploadingSet.remove(filePath);
    }

    public void uploadingStart(String filePath) {
        mUploadingSet.add(filePath);
    }


    /**
     * Paths added by uploadingStart and not yet removed by uploadingFinished; starting the same
     * path twice keeps a single entry.
     */
    private Set<String> mUploadingSet = new HashSet<String>();

    /**
     * Maps a file path to its vid; taskUploadingStart on an existing path replaces the vid, and
     * taskUploadingFinished reports whether a vid was present.
     */
    private Map<String, String> mUploadingTasks = new HashMap<String, String>();

    public boolean isTaskUploading(String filePath) {

        return mUploadingTasks.containsKey(filePath);
    }

    public boolean taskUploadingFinished(String filePath) {
        return mUploadingTasks.remove(filePath) != null;
    }

    public String getTaskUploading(String filePath) {
        return mUploadingTasks.get(filePath);
    }

    public void taskUploadingStart(String filePath, String vid) {

        mUploadingTasks.put(filePath, vid);
    }



    public static WantuManager getInstance() {

        // Double-checked locking; mInstance is volatile, so a thread that skips the lock still
        // sees a fully built instance.
        if (mInstance == null) {
            synchronized (WantuManager.class) {
                if (mInstance == null) {
                    mInstance = new WantuManager();
                }
            }
        }
        return mInstance;
    }

    public static void initService(final Context ctx) {

        if (!WantuManager.isWantuEnabled()) {
            return;
        }

        // All static switches and the upload host are set before the service instance is fetched
        // and its init is posted.
        WantuService.enableHttpDNS();

        // When AccountUtils.isAliGroupAppId accepts the channel's app id, the SDK's media UT
        // initial step is turned off.
        if (AccountUtils.isAliGroupAppId(IMChannel.getAppId())) {
            WantuService.turnOffMediaUTInitial();

            WxLog.d(TAG + "@offCheck", " WantuService MediaUTInitial off !");

        } else {

            WxLog.d(TAG + "@offCheck", " WantuService MediaUTInitial on !");

        }

        if (SysUtil.isDebug()) {
            WantuService.enableLog();

            WxLog.d(TAG + "@offCheck", " WantuService Debug on !");

        }


        // Only the pre environment overrides Config.UPLOAD_HOST; online and any other type keep
        // the existing value and just log it.
        if (IMChannel.getEnvType() == WXType.WXEnvType.pre) {
            Config.UPLOAD_HOST = "http://203.0.113.10";
            WxLog.d(TAG + "@pub", " EnvType.PRE, Config.UPLOAD_HOST " + Config.UPLOAD_HOST);
        } else if (IMChannel.getEnvType() == WXType.WXEnvType.online) {
            WxLog.d(TAG + "@pub", "set EnvType.ONLINE, Config.UPLOAD_HOST " + Config.UPLOAD_HOST);
        } else {
            WxLog.d(TAG + "@pub", " EnvType = " + IMChannel.getEnvType() + ", Config.UPLOAD_HOST " + Config.UPLOAD_HOST);
        }
        wantuService = WantuService.getInstance();

        // The instance is assigned synchronously, but asyncInit runs later on the main thread,
        // even when initService is already called there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                wantuService.asyncInit(ctx);
            }
        });

    }

    /**
     * 判断是否启用wantu
     * @return
     */
    public static boolean isWantuEnabled() {

        // Probes the SDK class once by reflection and caches the answer; catching Throwable means
        // a missing class or a linkage error both yield false.
        if (!isInited) {
            try {
                Class.forName("com.alibaba.sdk.android.media.WantuService");
                sWantuEnable = true;

            } catch (Throwable e) {

                WxLog.i(TAG, "WantuService not found e=" + e.getMessage());
                sWantuEnable = false;
            }
            isInited = true;
            return sWantuEnable;
        } else {
            return sWantuEnable;
        }
    }


    /**
     * 预先从服务器获取旺图上传token
     */
    public void preGetWantuUploadToken(EgoAccount account) {

        if (!WantuManager.isWantuEnabled()) {
            return;
        }

        String logTag = TAG + "@sv@pub";
        // A null account sends no request; it is logged only when IMChannel.DEBUG is on.
        if (account != null) {
            ShortVideoProtocalProcesser.preGetWantuToken(account);
        } else {
            if (IMChannel.DEBUG)
                WxLog.d(logTag, " mEgoAccount is null when preGetWantuUploadToken");
        }
    }




    //处理错误码的提示
    public static void handleUploadErrorCode(int code, String msg) {

        // Logs a fixed hint only when both the HTTP-style code and a marker substring in msg
        // match; a null msg, an unlisted code or an unmatched marker logs nothing.
        switch (code) {
            case 200:

                // A 200 still logs when msg contains CallbackError, which marks an upload that
                // succeeded but whose callback failed.
                if (msg != null && msg.contains("CallbackError")) {
                    String state = "上传成功，\t200\t但回调失败（包括业务服务器异常、tae服务器异常以及tae服务器间的网络异常），重试或加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            case 400:

                // Markers are tested in order and the first match wins, so at most one hint is
                // logged per call.
                if (msg != null && msg.contains("ServiceStop")) {
                    String state = "服务被暂停\t400\t看是否有欠费，若无欠费记录，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);

                } else if (msg != null && msg.contains("LimitExceeded")) {
                    String state = "文件大小超过限制\t400\t单次上传文件大小不能超过10M 也不能超过上传策略中大小限制，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);

                } else if (msg != null && msg.contains("NonEmpty")) {
                    String state = "非空目录不能删除\t400\t先删除子目录或文件，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);

                } else if (msg != null && msg.contains("InvalidNamespace")) {
                    String state = "Namespace非法\t400\t检查namespace是否正确，是否是控制台里的namespace，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            case 401:

                if (msg != null && msg.contains("Unauthorized")) {
                    String state = "授权失败\t401\t检查key和secret是否正确，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            case 403:

                // NotAllowedFileType is tested before NotAllowed because the latter is a substring
                // of it; otherwise a msg of "NotAllowedFileType" would take the generic branch.
                if (msg != null && msg.contains("NotAllowedFileType")) {
                    String state = "\t403\t不允许的文件类型，一般是因为用户被限制，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);

                } else if (msg != null && msg.contains("NotAllowed")) {
                    String state = "\t403\t不允许的调用，有可能因为用户非白名单，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            case 404:

                if (msg != null && msg.contains("ResourceNotFound")) {
                    String state = "文件或目录不存在\t404\t控制台检查文件或目录是否存在，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            case 429:

                if (msg != null && msg.contains("RequestThrottled")) {
                    String state = "服务被限流\t429\t降低访问频率，重试或加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            case 500:

                if (msg != null && msg.contains("InternalError")) {
                    String state = "\t500\t服务端内部错误，加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            case 504:

                if (msg != null && msg.contains("Timeout")) {
                    String state = "请求超时，\t504\t服务端超时，重试或加入1000000001旺旺群咨询问题，或通过百川官网多媒体服务指引联系小二";
                    WxLog.e(TAG, state);
                }

                break;

            default:
                break;
        }
    }

    public static void handleGetTokenErrorCode(int code) {
    }
}
