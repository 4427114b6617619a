/*
 * Sends messages to Android logcat and appends them as timestamped lines to rotating text files
 * under Constant.APP_PATH. Each call goes through saveLog, which writes only when external storage
 * is mounted and the level is at least logSaveLeve. It asks getLogFile for a target and appends
 * the line built by buildLog. The static debug flag gates logcat output only for info and debug
 * calls, while error calls always reach logcat.
 */
package com.evnotra.crazy.utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * 日志管理器
 * 
 */
public class Loger {
	/** debug */
	public static boolean debug = true;

	public static final int MAX_LOG_FILES = 3;
	/**
	 * 0x100000 bytes is 1 MiB, the size below which the newest file keeps being reused.
	 */
	public static final int MAX_LOGFILE_SIZE = 0x100000;

	/**
	 * Levels are compared numerically in saveLog, so with the default LEVE_E only error messages
	 * reach the file.
	 */
	public static final int LEVE_I = 0;
	public static final int LEVE_D = 1;
	public static final int LEVE_E = 2;

	/** 保存到本地的debug级别，大于等于该级别才记入log */
	public static int logSaveLeve = LEVE_E;

	/** error级别 */
	public static void e(String tag, String msg) {
		Log.e(tag, msg);
		saveLog(LEVE_E, tag, msg);

	}

	/** error级别 */
	public static void e(String tag, Exception ex) {
		// A null exception leaves this empty, and an empty message is still logged.
		String result = "";
		if (ex != null) {
			ex.printStackTrace();
			Writer writer = new StringWriter();
			PrintWriter pw = new PrintWriter(writer);
			ex.printStackTrace(pw);

			Throwable cause = ex.getCause();
			// 循环着把所有的异常信息写入writer中
			while (cause != null) {
				cause.printStackTrace(pw);
				cause = cause.getCause();
			}
			pw.close();// 记得关闭
			result = writer.toString();
		}

		e(tag, result);

	}

	/** debug级别 */
	public static void d(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
		saveLog(LEVE_D, tag, msg);
	}

	/**
	 * Passing logSaveLeve as the message level means the threshold check in saveLog always passes.
	 */
	public static void savedD(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
		// 保存
		saveLog(logSaveLeve, tag, msg);
	}

	/** debug级别 */
	public static void D(String tag, String msg) {
		d(tag, msg);
	}

	/** info级别 */
	public static void i(String tag, String msg) {
		if (debug) {
			Log.i(tag, msg);
		}
		saveLog(LEVE_I, tag, msg);
	}

	/** map数据 */
	public static void d(String tag, Map<String, ?> map) {
		if (map == null || map.isEmpty()) {
			d(tag, "map is NULL or Empty");
			return;
		}
		// Only values are logged, one d call per entry, so keys never appear.
		Iterator<String> it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			d(tag, String.valueOf(map.get(key)));
		}

	}

	/** 达到保存级别时写入本地日志文件 */
	private static void saveLog(int msgLeve, String tag, String msg) {
		// 未发现SD卡，或者低于保存的级别，不保存log
		if (!isSDCardAvailable() || msgLeve < logSaveLeve) {
			return;
		}
		File logFile = getLogFile();
		if (logFile != null) {
			String log = buildLog(tag, msg);
			appendLineStr(logFile, log);
		}
	}

	/** 判断是否有SD卡 */
	private static boolean isSDCardAvailable() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	/** 获取保存log的文件。没有就创建 */
	private static File getLogFile() {
		File baseDir = new File(Constant.APP_PATH);
  
		if (!baseDir.exists()) {
			baseDir.mkdirs();
		}

		File file = null;
		// Checked again because mkdirs may fail; a missing directory yields null, and saveLog then
		// writes nothing.
		if (baseDir.exists() && baseDir.isDirectory()) {
			LinkedList<File> fileLinkedList = getLogFiles(baseDir.listFiles());
			//不存在原有的log记录文件，创建新的log文件
			if (fileLinkedList.size() == 0) {
				file = getNewLogFile();
				
			} else {
				// File order compares path names; the names embed a yyyy-MM-dd-HH-mm-ss timestamp,
				// so the oldest file sorts first.
				Collections.sort(fileLinkedList);

				// 超过最大文件数量限制，删除最老插入的文件
				if (fileLinkedList.size() > MAX_LOG_FILES) {
					// Only one file is removed per call.
					File first = fileLinkedList.removeFirst();
					first.delete();
				}

				// 如果文件超过最大大小限制，创建新的文件
				File last = fileLinkedList.getLast();
				if (last != null && last.length() < MAX_LOGFILE_SIZE) {
					file=last;
				}else {
					file = getNewLogFile();
				}
			}
		}
		return file;
	}

	/** 构造log */
	private static String buildLog(String tag, String msg) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.CHINA);
		// 打印时间
		String text = new StringBuilder(sdf.format(new Date()) + " ").toString()
				+ new StringBuilder(tag + " ").toString();

		// 打印msg
		text += msg;

		return text + "";

	}

	/** 把字符串加入到文件中 */
	private static void appendLineStr(File file, String log) {
		// The writer opens in append mode and is closed automatically; I/O errors are printed, not
		// thrown.
		try (BufferedWriter out = new BufferedWriter(new FileWriter(file,
					true))) {
			out.append(log + "\n");
			out.flush();
			
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/** 获取满足命名规则的文件 */
	private static LinkedList<File> getLogFiles(File[] fileNameList) {
		LinkedList<File> fileLinkedList = new LinkedList<File>();
		for (int i = 0; i < fileNameList.length; i++) {
			if (isLogFile(fileNameList[i].getName())) {
				fileLinkedList.add(fileNameList[i]);
			}
		}
		return fileLinkedList;
	}

	/** 是否符合文件命名规则 */
	private static boolean isLogFile(String fileName) {
		// Matches names made by generateNewLogFileName: an 'l0g' prefix (digit zero) and a 'txt'
		// ending.
		return fileName.startsWith("l0g") && fileName.endsWith("txt");
	}

	/** 获取新的log文件 */
	private static File getNewLogFile() {
		String logFileName = generateNewLogFileName();
		File file = new File(Constant.APP_PATH+ logFileName);
		// If creation fails, null is returned and saveLog skips writing.
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}
		return file;
	}

	/** 以时间日期命名文件 */
	private static String generateNewLogFileName() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",
				Locale.CHINA);
		// 打印时间
		String timestamp = sdf.format(new Date());
		return "l0g" + timestamp + ".txt";
	}

}
