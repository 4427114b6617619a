/*
 * Holds process-wide static state for the library: the application Context, app key, debug flag,
 * share-channel choice and per-connection network types. It also wraps Android system services to
 * answer questions such as whether the app is in front, which process is running and whether the
 * network is up. setApplication must run first, because most methods read sApp and many
 * dereference it without a null check. Several answers are computed once and cached in static
 * fields (process names, main-process flag, debug flag, share channel), so later changes are not
 * seen. getDataNetworkType also drives a watchdog that restarts the TCMS service through
 * reflection when its type stays 0 past a timeout.
 */
package com.alibaba.wxlib.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.exception.WXRuntimeException;
import com.alibaba.wxlib.jnilib.CallJNI;
import com.alibaba.wxlib.log.BaseLog;
import com.alibaba.wxlib.thread.WXThreadPoolMgr;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class SysUtil {
	
    public static final String TAG = "SysUtil";
    
    /**
     * Both default to 0; getDataNetworkType returns them unchanged, and a TCMS value of 0 is what
     * starts the restart timer in checkAndRestartTCMSService.
     */
    public static int sDataNetworkTypeOfTcms = 0;//TCMS的流量类型(WIFI或GPRS)
    public static int sDataNetworkTypeOfTcp = 0;//TCP的流量类型(WIFI或GPRS)
    
    public static final String EXTERNAL_STORAGE_DIRECTORY = StorageConstant.ROOT;

    /**
     * Set by setApplication and read without any locking by almost every method here.
     */
    public static Context sApp;

    public static int sAPPID;
    
    public static boolean UPLOAD_ERROR_LOG = true;

    /**
     * 使用者的appkey
     */
    private static String sAppkey;

    /**
     * 聊天信息存储通道，分为公共和私有通道
     */
    public static final int CHANNEL_PUBLIC = 2;
    /**
     * getShareChannelDomain falls back to "3" (CHANNEL_PRIVATE) when no preference is stored; only
     * CHANNEL_PUBLIC changes what getPrivateChannelNo returns.
     */
    public static final int CHANNEL_PRIVATE = 3;

    /**
     * 聊天信息存储通道的缺省值，缺省使用私有通道
     */
    private static int shareChannel = -1;

    /**
     * 安卓应用发布渠道的市场标识
     */
    public static String sTTID = "";

    /**
     * 安全信息
     */
    public static String sSignature = "";
    
    
    /**
     * Tri-state cache for isMainProcess(): -1 means not yet computed, 0 not main, 1 main; once set
     * it is never reset.
     */
    private static int isMainProcess = -1;
    
    /**
     * 网络设置ID
     */
    public static int sInetMode = -1;
    
    /**
     * 在程序运行开始时执行SysUtil.setApplication()，为获取对最外层Context的唯一定位，
     * 程序启动时，只应该执行一次该语句。
     */
    private static boolean hasSetApplication = false;

    /**
     * 传入程序的Application对象。
     * @param aApp
     */
    public static void setApplication(Context aApp) {
        // A second call is ignored only while sApp is non-null, so a first call with null lets a
        // later call replace it and run CallJNI.init again.
        if (hasSetApplication && sApp != null) {
            return;
        }

        sApp = aApp;
        // CallJNI.init runs after sApp is stored, so anything it reads through getApplication
        // already sees the new Context.
        CallJNI.init();
        hasSetApplication = true;
    }

    /**
     * 设置使用者的App Key，供其他组件读取使用。
     * @param appkey
     */
    public static void setAppkey(String appkey) {
        sAppkey = appkey;
    }

    /**
     * 获取使用者的App Key。
     * @return
     */
    public static String getAppkey() {
        return sAppkey;
    }

    /**
     * 获取对最外层Context的唯一引用
     * @return
     */
    public static Context getApplication() {
        return sApp;
    }

    /**
     * 设置TCp使用的流量类型
     */
    public static void setDataNetworkTypeOfTcp(int type){
    	sDataNetworkTypeOfTcp = type;
    }
    
    
    /**
     * 设置TCMS使用的流量类型
     */
    public static void setDataNetworkTypeOfTcms(int type){
    	sDataNetworkTypeOfTcms = type;
    }
    
    /**
     * 检测app是否在前台
     * @return   true:app在前台  false：app在后台
     */
    public static boolean isForeground() {

        // Without a Context there is nothing to ask, so the app counts as background.
        if (sApp == null) {
            return false;
        }

        // Foreground needs both the top task to belong to this package and the screen to be on;
        // isScreenOn answers 1 when it cannot tell, so an unknown screen state does not block a
        // true result.
        int screenOn = isScreenOn();

        if (_isForegroud(sApp) && screenOn == 1) {
            return true;
        }

        return false;
    }

    private static boolean _isForegroud(Context context) {

        if (context == null) {
            return false;
        }

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> taskList = null;
        try {
            // Only the single top task is requested; any Throwable, such as a refusal by the
            // platform, is treated like missing data and yields false.
            taskList = mActivityManager.getRunningTasks(1);
        } catch (Throwable ex) {
            taskList = null;
        }
        if (taskList == null) {
            return false;
        }
        // An empty list also means background; otherwise the package of the top activity is
        // compared with this app's package.
        return taskList.isEmpty() ? false : taskList.get(0).topActivity.getPackageName().equals(
                context.getPackageName());

    }

    /**
     * @return 1表示屏幕亮着或无法判断，0表示屏幕已关闭
     */
    public static int isScreenOn() {

        if (sApp == null) {
            return 1;
        }

        // isScreenOn is looked up and called through reflection, and every failure, including a
        // missing method or a null service, yields 1 so callers assume the screen is on.
        try {
            Class pm = PowerManager.class;
            Method method = pm.getMethod("isScreenOn");
            Object object = sApp.getSystemService(Context.POWER_SERVICE);
            return (Boolean) method.invoke((PowerManager) object) ? 1 : 0;
        } catch (Exception e) {
            return 1;
        }

    }

    /**
     * 判断手机是否处于锁屏状态
     */
    public final static boolean isScreenLocked(Context c) {
        android.app.KeyguardManager mKeyguardManager = (KeyguardManager) c
                .getSystemService(Context.KEYGUARD_SERVICE);
        // True while the keyguard restricts input, that is, while the lock screen is showing.
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }

    public final static int getDataNetworkType(int type) {
        // Bit 0 of type selects TCMS: type 3 returns sDataNetworkTypeOfTcms and runs the restart
        // watchdog, while type 2 returns sDataNetworkTypeOfTcp with no side effect.
        if ((type & 1) == 1) {//是TCMS
            // Each TCMS query feeds the current TCMS value to the watchdog, so polling this method
            // is what advances the login-timeout check.
            checkAndRestartTCMSService(sDataNetworkTypeOfTcms);
            return sDataNetworkTypeOfTcms;
        }

        return sDataNetworkTypeOfTcp;
    }

    /**
     * 获取函数堆栈信息
     * 
     * @param skip
     *            传0即可
     * @param tryMatch 遇到类名包含该字符串的堆栈时停止输出，为null时输出全部
     */
    public static String getCallStack(int skip, String tryMatch) {
        try {
            // Throwing and catching a local exception captures the current stack; frame 0 is
            // getCallStack itself, so skip 1 drops it.
            throw new RuntimeException("yes");
        } catch (RuntimeException exception) {

            StackTraceElement[] stackTrace = exception.getStackTrace();

            if (stackTrace != null) {

                StringBuilder ret = new StringBuilder();

                int i = skip;

                // Frames are appended from index skip, each followed by two spaces, until one
                // whose class name contains tryMatch; a null tryMatch keeps every remaining frame,
                // and a skip at or past the array length gives an empty string.
                for (; i < stackTrace.length; ++i){
                    if(null != tryMatch && stackTrace[i].getClassName().contains(tryMatch)){
                        break;
                    }
                    ret.append(stackTrace[i]).append("  ");
                }

                return ret.toString();
            }

            return "";
        }
    }

    /**
     * 从/proc读取当前进程的名字
     * @return
     */
    private static String getProcessNameFromProc() {
        BufferedReader bufferedReader = null;
        try {
            // /proc/<pid>/cmdline holds the process name followed by a NUL byte and then any
            // arguments.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/"
                    + android.os.Process.myPid() + "/" + "cmdline")));
            StringBuilder builder = new StringBuilder();
            int c;
            // read returns 0 for the NUL terminator and -1 at end of stream, so the loop stops at
            // whichever comes first and keeps only the name.
            while ((c = bufferedReader.read()) > 0) {
                builder.append((char) c);
            }
            return builder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != bufferedReader) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Any failure to open or read the file yields an empty string.
        return "";
    }

    /**
     * Cache for getCurProcessName; it stays null when no pid matches, so the lookup repeats on the
     * next call.
     */
    private static String currentProcessName;
    /**
     * 获取当前进程名字
     * @param appContext
     * @return
     */
    public static String getCurProcessName(Context appContext) {
        // Only a non-empty cached name short-circuits the lookup.
        if(!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        if(null == activityManager){
            return "";
        }

        List<ActivityManager.RunningAppProcessInfo> runningAppList = activityManager.getRunningAppProcesses();

        // When the system gives no process list, the name comes from /proc instead, and that
        // result is not cached.
        if(null == runningAppList || runningAppList.isEmpty()){
            return getProcessNameFromProc();
        }
        
        if(null == runningAppList) return "";

        // The entry with this process's pid supplies the name; if none matches, the field keeps
        // its previous value, which may be null.
        for (ActivityManager.RunningAppProcessInfo procInfo : runningAppList) {
            if (procInfo.pid == pid) {
                currentProcessName = procInfo.processName;
                break;
            }
        }
        return currentProcessName;
    }

    private static boolean bEnableLogcatProcess = true;
    /**
     * 设置是否开启进程日志输出标记
     * @param bEnable
     */
    public static void enableLogcatProcess(boolean bEnable){
        // Only stored here and read back through isbEnableLogcatProcess.
        bEnableLogcatProcess = bEnable;
    }
    
    public static boolean isbEnableLogcatProcess() {
		return bEnableLogcatProcess;
	}

    /**
     * 判断当前进程是否TCMS服务进程
     */
    public static boolean isTCMSServiceProcess(Context context) {
        // Registers the context as the application first, a no-op if one was already set, so later
        // helpers have sApp.
        setApplication(context);
        String processName = getCurProcessName(context);
        // Processes declared with the ":TcmsService" suffix are matched by substring, so a name
        // such as "pkg:TcmsService" counts.
        if (null != processName && processName.contains(":TcmsService")) {
            return true;
        }
        return false;
    }
    
    /**
     * 判断给定进程名是否TCMS服务进程
     */
    public static boolean isTCMSServiceProcess(String processName) {
        // processName must not be null, since contains is called on it directly.
        if (processName.contains(":TcmsService")) {
            return true;
        }
        return false;
    }

    /**
     * Scans every running service for one owned by packageName whose process name contains
     * ":TcmsService"; sApp must already be set.
     */
    public static boolean isTcmsServiceExist(String packageName){
        boolean result = false;
        ActivityManager manager = (ActivityManager) sApp
                .getSystemService(Context.ACTIVITY_SERVICE);
        if(null == manager){
            return result;
        }
        List<ActivityManager.RunningServiceInfo> runningServiceList = manager.getRunningServices(Integer.MAX_VALUE);
        if(null == runningServiceList){
            return result;
        }
        for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceList){
            if(serviceInfo.service.getPackageName().equals(packageName) && serviceInfo.process.contains(":TcmsService")){
                result = true;
                break;
            }

        }

        return result;
    }

 

    public static String checkHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        BaseLog.v(TAG, "url before:" + url);
        StringBuilder urlConcat = new StringBuilder();
        if (url.startsWith("//")) {
            urlConcat.append("http:");
            urlConcat.append(url);
        } else {
            urlConcat.append(url);
        }

        String urlResult = urlConcat.toString();

        BaseLog.v(TAG, "url after:" + urlResult);
        return urlResult;
    }
    
    
	/**
	 * -1 means not yet resolved; setDebug can force a value, and any value above -1 is returned
	 * without looking at the package.
	 */
	private static int sDebug = -1;
	
    public static boolean isDebug() {
		// Only the value 1 counts as debug, so setDebug(2) makes isDebug false.
		return _isDebug() == 1;
	}
	
	public static void setDebug(int IsDebug) {
		sDebug = IsDebug;
	}
	
	private static int _isDebug() {
		if (sDebug > -1) {
			return sDebug;
		} else if (sApp == null) {
			return 0;
		}
		
		// Cached as 0 before the lookup, so a failing getPackageInfo leaves the app treated as
		// non-debug for the rest of the process.
		sDebug = 0;
		PackageManager pm = sApp.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(sApp.getPackageName(), 0);
			// FLAG_DEBUGGABLE is set when the app is built or declared debuggable.
			if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE ){
				sDebug = 1;
			} 
        } catch (Exception e) {
        	e.printStackTrace();
        }
		
		return sDebug;
	}
	
    /**
     * 返回运营设定分享通道
     * @return
     */
    public static int getShareChannelDomain() {
        if(shareChannel<0) {
            // Read once from the default SharedPreferences key "config_tcms_storage", stored as a
            // string; a missing key gives 3, and a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            shareChannel = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(sApp).getString("config_tcms_storage", "3"));
        }
        return shareChannel;
    }
    
    /**
     * 
     * 配置共享域。立即生效。
     */
    public static boolean setShareChannelDomain(final int type) {
        // The in-memory value changes at once; the preference write happens later on the pool, so
        // a direct reader of the preferences may briefly see the old value.
        shareChannel = type;
        WXThreadPoolMgr.getInstance().doAsyncRun(new Runnable() {

            @Override
            public void run() {
            	// Writes shareChannel as it is when the task runs, not the captured type, so after
            	// two quick calls the newest value is stored.
            	PreferenceManager.getDefaultSharedPreferences(sApp).edit().putString("config_tcms_storage", String.valueOf(shareChannel)).commit();
            }
        }, true);
        
        return true;
    }  
    
    /**
     * 获取日志路径，目录不存在时创建 @return
     */
    public static String getLogPath() {
        // The release path is used unless the app is debug; a debug app also gets it when the SD
        // card is unavailable and external storage is removable, so debug with a card present
        // gives the debug path.
        String path = (!isDebug() || (!WXFileTools.isSdCardAvailable() && Environment
                .isExternalStorageRemovable())) ? StorageConstant.getReleaseLogcatPath()
                : StorageConstant.getDebugLogcatPath();
        File file = new File(path);
        if (!file.exists()) {
            // The result of mkdirs is not checked; the path is returned whether or not the
            // directory now exists.
            file.mkdirs();
        }
        return path;
    }
    
    /**
     * 私有通道的唯一会话标识，初始为空，使用时创建，如#8c4a794b8ec5cf576b8971a2e44727d5
     */
    private static String privateChannelNo = null;

    /**
     * 获取通道标识<br/>
     * 1) 当使用的是公共通道，返回公共会话标识#sdcardchannel.<br/>
     * 2) 其余情况返回私有会话标识.
     * @return
     */
    public static String getPrivateChannelNo() {
        // The public channel shares one fixed identifier; any other channel value uses the
        // per-process random one.
        if (getShareChannelDomain() == CHANNEL_PUBLIC) {
            return "#sdcardchannel";
        }

        if (TextUtils.isEmpty(privateChannelNo)) {
            // Generated once per process from a random UUID, lower-cased with hyphens removed,
            // giving "#" plus 32 hex digits; it lives only in memory, so a restart makes a new
            // one.
            privateChannelNo = "#" + UUID.randomUUID().toString().toLowerCase().replace("-", "");
        }
        
        return privateChannelNo;
    }

    /**
     * 调用某个类中的静态方法
     * @param className
     * @param methodName
     * @param types
     * @param obj
     */
    public static Object invokeObjectStaticMethod(String className, String methodName, Class[] types, Object...obj){
        Class targetClass = null;
        try {
            // The class is found by name at run time, so callers need no compile-time dependency
            // on it; a missing class is logged and gives null.
            targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            BaseLog.e(TAG, className+" not found.");
            return null;
        }
        
        try {
            // getDeclaredMethod finds only methods declared on that class, private ones included,
            // which is why accessibility is forced; invoke gets a null receiver because the target
            // is static.
            Method m = targetClass.getDeclaredMethod(methodName, types);

            if( !m.isAccessible()){
                m.setAccessible(true);
            }
            return m.invoke(null, obj);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        
        // Null comes back both on failure and when the target returns null or is void, so callers
        // cannot tell these apart.
        return null;
        
    }
    
    /**
     * 调用某个类中的静态方法
     * @param className
     * @param methodName
     * @param types
     * @param obj
     */
    public static void invokeVoidStaticMethod(String className, String methodName, Class[] types, Object...obj){
        Class targetClass = null;
        try {
            // Same lookup as invokeObjectStaticMethod but the result is dropped; every failure is
            // only logged, so callers get no sign that the call did not happen.
            targetClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            BaseLog.e(TAG, className+" not found.");
            return;
        }
        
        try {
            Method m = targetClass.getDeclaredMethod(methodName, types);
            
            m.setAccessible(true);
            m.invoke(null, obj);
            
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        
    }
    
    public static void invokeVoidStaticMethodWithException(String className, String methodName, Class[] types, Object...obj) 
    	throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException{
        Class targetClass = null;
        // Unlike the two methods above, failures reach the caller, and the method is not made
        // accessible, so a private target raises IllegalAccessException.
        targetClass = Class.forName(className);
        
        Method m = targetClass.getDeclaredMethod(methodName, types);
        
        m.invoke(null, obj);

    }
    
    public static String getMd5(String source) {
        try {
            // Hashes the UTF-8 bytes of source and builds the string directly from the 16 raw
            // digest bytes; null is returned if the digest or encoding cannot be obtained.
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            byte[] charArray = source.getBytes("UTF-8"); 
            byte[] md5Bytes = digest.digest(charArray); 
            return new String(md5Bytes);
        } catch (Exception e) {
            BaseLog.e(TAG, "inetMd5", e);
        }
        return null;
    }
    
    public static String long2HexCatchException(long number){
    	try {
			// Long.toHexString treats the value as unsigned, so 255 gives "FF" and -1 gives
			// "FFFFFFFFFFFFFFFF"; the decimal fallback is used only if that call throws.
			return Long.toHexString(number).toUpperCase();
		} catch (Exception e) {
			return String.valueOf(number);
		}
    	
    }

    //cache main process name
    private static String mainProcessName;

    /**
     * Resolves the MAIN intent restricted to this package and takes the process its activity runs
     * in, caching the first non-empty answer.
     */
    public static String getMainProcessName(Context context) {
        if(!TextUtils.isEmpty(mainProcessName)) {
            return mainProcessName;
        }
        Intent intent = new Intent("android.intent.action.MAIN");
        String currentName = context.getPackageName();
        BaseLog.i(TAG, "current context packageName:"+currentName);
        intent.setPackage(currentName);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 64);
        if (info != null && info.activityInfo != null) {
            mainProcessName = info.activityInfo.processName;
        }

        // When nothing resolves, or the resolved name contains "system", the package name is used,
        // which is Android's default process name.
        if(TextUtils.isEmpty(mainProcessName) || mainProcessName.contains("system")){
            mainProcessName = context.getPackageName();
        }

        return mainProcessName;
    }

    public static boolean isMainProcess(){
        // Cached answer from an earlier call; it is never recomputed.
        if(isMainProcess >= 0){
            return isMainProcess == 1? true : false;
        }

        String processName = getCurProcessName(sApp);

        // A process whose name cannot be read is cached as not main.
        if(TextUtils.isEmpty(processName)){ //如果进程名为空则设为非主进程
            isMainProcess = 0;
            return false;
        }

        // This local shadows the static field of the same name, which is why the cache below is
        // written through the SysUtil prefix.
        boolean isMainProcess = false;
        String mainProcessName = getMainProcessName(sApp);
        String packageName = sApp.getPackageName();

        BaseLog.i("WxUtil", "current process name:"+processName+"---main process name:"+mainProcessName );
        //analyze from pacakgeName and  activity.process configuration
        if(processName.equals(mainProcessName) || processName.equals(packageName)) {
            isMainProcess = true;
        } else {
            isMainProcess = false;
        }

        if(isMainProcess) {
            SysUtil.isMainProcess = 1;
        }else{
            SysUtil.isMainProcess = 0;
        }
        return isMainProcess;
    }
    
    public static void checkIsMainThread() throws WXRuntimeException{
    	// The current thread is compared with the thread owning the main Looper; any other caller
    	// gets WXRuntimeException.
    	if(!Thread.currentThread().equals(Looper.getMainLooper().getThread())){
    		throw new WXRuntimeException("该方法需要在主线程调用");
    	}
    }
     
    
    public static boolean isIntentAvailable(Intent intent, int filterflag) {
        // True when at least one activity can handle the intent under the given query flags; sApp
        // must be set.
        final PackageManager packageManager = sApp.getPackageManager();
        List<ResolveInfo> list =
                packageManager.queryIntentActivities(intent, filterflag);
        return list != null && list.size() > 0;
    }
    
	/**
	 * @param tag
	 * @param msg
	 * @param tb
	 */
	public static void addErrorTrack(String tag, String msg, Throwable tb) {
		addLogTrack("ErrorLog",tag,msg, tb);
	}
	
    public static void addWarnTrack(String tag, String msg, Throwable tb) {
        addLogTrack("WarnLog",tag, msg, tb);
    }
	
	
	private static void addLogTrack(String errorType, String tag, String msg, Throwable tb){
		
      Properties properties = new Properties();
        // Empty or null tag and msg are stored as empty strings because Properties, being a
        // Hashtable, rejects null values.
        if(TextUtils.isEmpty(tag)) {
            properties.put("tag", "");
        } else {
            properties.put("tag", tag);
        }
        if (TextUtils.isEmpty(msg)) {
            properties.put("msg", "");
        } else {
            properties.put("msg", msg);
        }

        String tbMsg = "";
        if(tb != null && tb.getMessage() != null){
            tbMsg = tb.getMessage();
        }
        // With a throwable, "crash" holds its message and stack trace; without one, a fresh
        // RuntimeException supplies the caller's stack.
        properties.put("crash", null != tb ? tbMsg + " "
                + Log.getStackTraceString(tb) : tbMsg
                + Log.getStackTraceString(new RuntimeException("callstack")));
        

		
	}

    public static boolean isTired(String userId, long maxInterval) {
        // Keeps the two latest call times in seconds per userId and overwrites the older slot with
        // now; it is tired only when both earlier calls fall within maxInterval. With maxInterval
        // 60, earlier calls at 100 and 130 and now 150, the intervals are 50 and 20, so 50 is not
        // over 60 and it is tired, and slot _1 becomes 150. At 200 the intervals are 50 and 70, so
        // it is not tired.
        SharedPreferences sp = sApp.getSharedPreferences(userId + "_istied", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        long start1 = sp.getLong(userId + "_1", 0);
        long start2 = sp.getLong(userId + "_2", 0);
        long now = System.currentTimeMillis() / 1000;
        BaseLog.d(TAG, "start1:" + start1 + " start2:" + start2 + " ctime:" + now);
        //恶意重连场景下，则等待maxInterval
        long interval1 = Math.abs(now - start1);
        long interval2 = Math.abs(now - start2);
        // The larger gap belongs to the older timestamp, so the check measures the span covering
        // the last three calls.
        long interval = interval2 > interval1 ? interval2 : interval1;
        if (start1 > start2) {
            editor.putLong(userId + "_2", now);
        } else {
            editor.putLong(userId + "_1", now);
        }
        // The time is recorded before the decision, so every call, tired or not, counts toward the
        // next check.
        editor.commit();
        if (interval > maxInterval) {
        	BaseLog.d(TAG, "interval:" + interval + "I'm not tired");
            return false;
        }
        BaseLog.d(TAG, "interval:" + interval + "I'm tired");
        return true;
    }

    public static void notTired(String userId) {
    	BaseLog.d(TAG, "I'm not tied.");
        SharedPreferences sp = sApp.getSharedPreferences(userId + "_istied", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // With both slots zero, the next isTired gap equals the full epoch seconds, so it reports
        // not tired.
        editor.putLong(userId + "_1", 0L);
        editor.putLong(userId + "_2", 0L);
        editor.commit();
    }
    
    private static boolean isCnTaobaoInit = false ;
    
	public static boolean isCnTaobaoInit() {
		return isCnTaobaoInit;
	}

	public static void setCnTaobaoInit(boolean isCnTaobaoInit) {
		SysUtil.isCnTaobaoInit = isCnTaobaoInit;
	}

    public static void startServiceSafely(Intent intent) {

        try {
            // Only SecurityException is caught and logged with brand, model and SDK level; any
            // other exception from startService reaches the caller.
            SysUtil.sApp.startService(intent);
        } catch (SecurityException se) {
            BaseLog.e(TAG, "phoneBrand:"+Build.BRAND + Build.MODEL
                            + ", OSVer:" + Build.VERSION.SDK_INT
                            + "\n" + se.getMessage());
        }
    }

    /**以手机启动到当前的时间间隔来计算，不会随手机时间和当地时间变化*/
    private static long getIntervalFromStart(long timeFromStart){
        // elapsedRealtime counts milliseconds since boot, including sleep, so the difference is
        // not affected by wall-clock or time-zone changes.
        long currentFromStart = SystemClock.elapsedRealtime();
        return currentFromStart - timeFromStart;
    }
    
    /**
     * 处理TCMS长时间无法登陆的情况，超时后重启TCMS服务
     */
    private static long imLoginStartTime = 0;
    /**
     * 35 seconds, in milliseconds, to compare with elapsedRealtime differences.
     */
    private static int LOGIN_TIMEOUT = 35*1000;
    private static void checkAndRestartTCMSService(int status){
        // The timer starts on a call with status other than 1 while none is running; only status 0
        // then reaches the timeout check, since any other non-zero status clears it.
        if(imLoginStartTime == 0 &&  status != 1){
            imLoginStartTime = SystemClock.elapsedRealtime();
        }

        //状态非0时无需重启，重置计时
        if(status != 0){
            imLoginStartTime = 0;
            return;
        }

        // 1. 判断网络是否可用
        if(!NetworkUtil.isNetworkAvailable(sApp)){
            // Offline time never counts toward the timeout, so the window restarts once a network
            // returns.
            imLoginStartTime = 0;
            return;
        }

        //防止流量统计和获取不到
        if(SysUtil.sDataNetworkTypeOfTcp == 0){
            SysUtil.sDataNetworkTypeOfTcp = 4;
            invokeVoidStaticMethod("com.alibaba.tcms.VConnManager", "asyncCallPushService", new Class[]{String.class, String.class}, "", "xpushnative://xpush/getConnectStatus");
        }

        long interval = getIntervalFromStart(imLoginStartTime);
        BaseLog.d(TAG, "interval:"+interval+",status:"+status);
        //超时后重置imLoginStartTime
        if(interval > LOGIN_TIMEOUT && isNetworkAvailable()){//确认网络已经连接
            // A null types array is treated by getDeclaredMethod as no parameters, so this finds
            // the no-argument restartTCMSService.
            SysUtil.invokeVoidStaticMethod("com.alibaba.tcms.util.TCMStaticDelegate", "restartTCMSService", null);
            imLoginStartTime = 0;
        }else if(interval > LOGIN_TIMEOUT){
            imLoginStartTime = 0;
        }


    }
    public static boolean isNetworkAvailable() {
        boolean available = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) sApp.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

            // On API 23 and later a missing active NetworkInfo is retried through
            // getActiveNetwork; any exception, including a null sApp, yields false.
            if(networkInfo == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                android.net.Network network = connectivity.getActiveNetwork();
                networkInfo = connectivity.getNetworkInfo(network);
            }

            if (networkInfo != null) {
                available = networkInfo.isConnected();
            }

        } catch (Exception e) {
            available = false;
        }

        return available;
    }

    /**
     * 是否需要保持前台
     */
    private static boolean shouldKeepForeground = false;
    public static void setShouldKeepForeground(boolean keepForeground) {
        // Only stored here and read back through isShouldKeepForeground.
        shouldKeepForeground = keepForeground;
    }

    public static boolean isShouldKeepForeground() {
        return shouldKeepForeground;
    }

    
    /**
     * 从application节点中获取key对应的string value
     * @param key
     */
    public static String readMetaDataFromApplication(String key) {
        String value = "";
        try {
            // Returns "" when the key is absent or holds neither a String nor an Integer; Integer
            // values are converted, so 123 becomes "123". In a debug build that empty case throws
            // WXRuntimeException unless the package name contains the excluded substring.
            android.os.Bundle metaData = sApp.getPackageManager().getApplicationInfo(sApp.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object obj = metaData == null ? null : metaData.get(key);
            if (obj instanceof String) {
                value = (String)obj;
            } else if (obj instanceof Integer) {
                value = String.valueOf(obj);
            } else {
                if (isDebug() && !sApp.getPackageName().contains("qianniu")) {
                    throw new  WXRuntimeException("请在AndroidManifest中配置小米push的appKey和appId!");
                }
            }
            
        } catch (PackageManager.NameNotFoundException e) {
        	BaseLog.e(TAG, "readMetaDataFromApplication错误:"+ e.getMessage());
        }
        
        return value;
    }
    
}
