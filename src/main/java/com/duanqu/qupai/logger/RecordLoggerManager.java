/*
 * Static logging facade. It opens a log file named by timestamp on the SD card path, writes each
 * message with a millisecond timestamp in front through FileLogger.d, and closes both the Java
 * file and the native logger. Calls must go createLoggerFile, then log, then closeLoggerFile,
 * because log and closeLoggerFile use mFileLogger without checking for null.
 */
package com.duanqu.qupai.logger;

import android.util.Log;

import com.duanqu.qupai.jni.ANativeObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordLoggerManager extends ANativeObject {

    private static FileLogger mFileLogger;
    /**
     * SimpleDateFormat is not thread safe, so this shared instance is used only inside the lock in
     * log.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("[ yyyy-MM-dd HH:mm:ss: +SSS ]");

    private static final Object lock = new Object();

    private static final String LoggerFormat = "%s      %s";

    public static void createLoggerFile() {

        // This local formatter gives a file-safe stamp, and the file is named "<stamp>_logger.txt"
        // under the ali_live folder.
        final SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy_MM_dd_HH_mm_ss");
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(FileUtil.getSDCardPath()).append(File.separator).
                append("ali_live").append(File.separator).append(sdf.format(new Date(System.currentTimeMillis()))).append("_logger.txt");

        mFileLogger = new FileLogger(pathBuilder.toString());
        mFileLogger.start();
        // Native logging receives the current sDebug value only after the Java file is open.
        _createLoggerFile(FileLogger.sDebug);
    }

    public static void log(String msg) {
        synchronized (lock) {

            Log.i("buffer count", "=====buffer count-- print log");
            String prefix = sdf.format(new Date(System.currentTimeMillis()));
            // The line is the bracketed timestamp, then six spaces, then the message.
            String newMsg = String.format(LoggerFormat, prefix, msg);
            mFileLogger.d(newMsg);
        }
    }

    public static void closeLoggerFile() {

        // The Java writer is flushed and closed before the native logger closes.
        mFileLogger.stop();

        _closeLoggerFile();
    }

    public static native void _initialize();

    public static native void _createLoggerFile(boolean debug);

    public static native void _closeLoggerFile();

}
