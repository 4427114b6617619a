/*
 * Catches uncaught exceptions for the whole process and records device details plus the stack
 * trace in a timestamped log file. It then passes the crash on to the handler that was installed
 * before it. One shared instance installs itself through init, which runs once and only when crash
 * tracking is enabled; a registered callback hears of each crash first. collectDeviceInfo fills
 * the infos map and saveCrashInfo2File writes it out, so they run in that order. A separate path
 * zips a log file, posts it over HTTP, and deletes the local copies.
 */
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.mobileim.YWChannel;
import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.Base64;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.util.SimpleKVStore;
import com.alibaba.wxlib.util.WXFileTools;
import com.alibaba.wxlib.util.ZipCompressor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";
	// CrashHandler实例
	private static CrashHandler INSTANCE = new CrashHandler();
	// 上下文对象
	private Context mContext;
	/**
	 * 崩溃回调接口
	 * */
	public interface WXCrashCallBack {
		/**
		 * 崩溃时的回调函数
		 * 
		 * @param t
		 * @param e
		 */
		public void onCrash(Thread t, Throwable e);
	}

	/**
	 * Optional hook; it runs on the crashing thread before any logging.
	 */
	private WXCrashCallBack mCallBack;

	public void setCrashCallBack(WXCrashCallBack callBack) {
		this.mCallBack = callBack;
	}

	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;
	// 用来存储设备信息和异常信息
	private Map<String, String> infos = new HashMap<String, String>();

	/** 保证只有一个CrashHandler实例 */
	private CrashHandler() {
	}
	private static final String url = "aHR0cDovL3dhbmd3YW5ncmVwb3J0OnhHMkZjMkh2TVZTeHNAd2FuZ3hpbi50YW9iYW8uY29tL3VwX3Bhc3MvYW5kZXJyb3J1cC5waHA=";
	/**
	 * Decoded once from the Base64 constant when the class loads; uploadLogInternal posts to this
	 * endpoint.
	 */
	private static final String realUrl = new String(Base64.decode(url, 0));

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		// mContext doubles as the installed flag. It is set only after the tracking check passes,
		// so a call made while tracking is off can still install the handler later.
		if (this.mContext != null) {// 已经初始化，直接返回
			return;
		}
		if (!com.alibaba.tcms.track.CrashHandler.getInstance().isEnable())// 统计未启用时，不开启捕获
			return;
		mContext = context;

		// The previous default is saved before being replaced, so crashes still reach it after
		// logging.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该重写的方法来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (mCallBack != null) {
			mCallBack.onCrash(thread, ex);
		}
		// 记录日志
		try {
			if (IMChannel.DEBUG) {
				ex.printStackTrace();
			}
			// Any failure while logging is swallowed, so the saved handler below is still called.
			handleException(ex);
		} catch (Throwable e) {
			// no way to fix
		}
		if (mDefaultHandler != null) {
			// 收集完信息后，交给系统自己处理崩溃
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	private boolean handleException(Throwable ex) {
		// Always returns false; uncaughtException does not use the result.
		if (ex == null) {
			return false;
		}
		// 收集设备参数信息
		collectDeviceInfo(mContext);
		saveCrashInfo2File(ex);
		return false;
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = IMChannel.getIMVersion();
				// versionName is the IM library version, while versionCode is the host app's
				// package version code.
				String versionCode = pi.versionCode + "";
				infos.put("versionName", versionName);
				infos.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			WxLog.e(TAG, "an error occured when collect package info", e);
		}
		// Reads every static field of Build by reflection; a field that fails, such as one whose
		// value is null, is logged and skipped. The map is kept between calls, so later values
		// overwrite earlier ones.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				infos.put(field.getName(), field.get(null).toString());
				WxLog.d(TAG, field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				WxLog.e(TAG, "an error occured when collect crash info", e);
			}
		}
	}

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex
	 * @return 保存的文件，失败时返回null
	 */
	private File saveCrashInfo2File(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		sb.append("memory="
				+ MemoryManager.getInstance().memStatisticsToString());

		// On OutOfMemoryError, a heap dump named heap_ plus the current milliseconds is tried in
		// the heap directory first. Any failure there, including a Throwable from the dump, is
		// logged and the text log is still written.
		if (ex instanceof OutOfMemoryError) {
			try {
				String heapPath = StorageConstant.getHeapPath();
				File heapDir = new File(heapPath);
				if (!heapDir.exists()) {
					if (!heapDir.mkdirs()) {
						throw new IOException("heap dir not created: " + heapPath);
					}
				}

				Debug.dumpHprofData(StorageConstant.getHeapPath()
						+ File.separator + "heap_"
						+ System.currentTimeMillis());
			} catch (IOException e) {
				WxLog.w(TAG, e);
			} catch (Throwable e) {
				WxLog.w(TAG, e);
			}
		}

		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		// Appends the stack trace of each cause in the getCause chain after the top trace.
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		String fileName = null;
		FileOutputStream fos = null;
		File uploadFile = null;
		String path = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.getDefault());
			long timeStamp = Calendar.getInstance().getTimeInMillis();
			// Gives file names a UTC+8 clock reading whatever the device zone. At a raw offset of
			// +2h, now minus 2h plus 28800000 ms (8h), formatted in the +2h zone, reads as UTC+8.
			// Daylight saving is not part of the raw offset.
			timeStamp = timeStamp - TimeZone.getDefault().getRawOffset();
			Date date = new Date(timeStamp + 28800000);
			String time = sdf.format(date);
			
			fileName = IMChannel.getIMVersion() + "_" + time + ".log";
			// Without mounted external storage, nothing is written and null is returned; a failed
			// directory creation also returns null.
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				return null;
			}

			path = StorageConstant.getCrashPath();
			File dir = new File(path);
			if (!dir.exists()) {
				if (!dir.mkdirs()) {
					return null;
				}
			}

			// A write failure is only logged, and the File is still returned below.
			try {
				fos = new FileOutputStream(path + File.separator + fileName);
				fos.write(sb.toString().getBytes());
			} catch (Exception e) {
				WxLog.w(TAG, e);
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e1) {
						WxLog.w(TAG, e1);
					}
				}
			}
			uploadFile = new File(path, fileName);
			return uploadFile;
		} catch (Exception e) {
			WxLog.e(TAG, "an error occured while writing file...", e);
		}
		return null;
	}

	private void uploadLogInternal(boolean isCrash, String filePath) {
		if (isCrash) {
			File file = new File(filePath);
			// Crash logs under 1 MiB (1048576 bytes) that are empty or lack the text "at
			// com.alibaba.mobileim" are deleted and not uploaded; larger files skip this check.
			if (file.exists() && file.isFile() && file.length() < 1024 * 1024) {// 小于1M
				String content = WXFileTools.readTextFile(filePath);
				if (TextUtils.isEmpty(content)
						|| !content.contains("at com.alibaba.mobileim")) {// 必须要包含mobileim的代码段
					deleteFile(filePath);
					return;
				}
			}
		}
		String currentAccount = SimpleKVStore.getStringPrefs("degrade_currentAccount", "");
		String date = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault())
				.format(System.currentTimeMillis());
		// Builds "<yyyyMMdd_HHmmss>_openIM_<version>_<account>_appkey_<appkey>_crash.zip", or
		// "_track.zip", inside the crash directory.
		StringBuilder uploadFilePath = new StringBuilder();
		uploadFilePath.append(StorageConstant.getCrashPath());
		uploadFilePath.append(File.separator);
		uploadFilePath.append(date);
		uploadFilePath.append("_openIM_");
		uploadFilePath.append(IMChannel.getIMVersion());
		uploadFilePath.append("_");
		uploadFilePath.append(currentAccount);
		uploadFilePath.append("_appkey_"+YWChannel.getInstance().getAppKey());
		if (isCrash) {
			uploadFilePath.append("_crash");
		} else {
			uploadFilePath.append("_track");
		}
		uploadFilePath.append(".zip");
		try {
			ZipCompressor compressor = new ZipCompressor(
					uploadFilePath.toString());
			// The source log is deleted only after compression succeeds; on failure it is kept and
			// nothing is uploaded.
			compressor.compress(filePath);
			deleteFile(filePath);
		} catch (Exception e) {
			WxLog.e("WxException", e.getMessage(), e);
			return;
		}

		Map<String, String> property = new HashMap<String, String>();
		Map<String, String> attachment = new HashMap<String, String>();
		attachment.put("upfile", uploadFilePath.toString());
		if (IMChannel.DEBUG) {
			WxLog.d(TAG,
					"file length:"
							+ new File(uploadFilePath.toString()).length());
		}
		// Posts the zip as the "upfile" attachment; the zip is deleted whether the upload succeeds
		// or fails.
		HttpChannel.getInstance().syncPostRequest(realUrl, property,
				attachment, new IWxCallback() {

					@Override
					public void onError(int code, String info) {
						WxLog.d(TAG, "uploadLog failed");
						deleteFile(uploadFilePath.toString());
					}

					@Override
					public void onSuccess(Object... arg0) {
						WxLog.d(TAG, "uploadLog success");
						deleteFile(uploadFilePath.toString());
					}

					@Override
					public void onProgress(int arg0) {

					}
				});
	}

	private void deleteFile(String filePath) {
		// Empty paths and missing files are ignored, and a failed delete is not reported.
		if (TextUtils.isEmpty(filePath))
			return;
		File f = new File(filePath);
		if (f.exists()) {
			f.delete();
		}
	}
}
