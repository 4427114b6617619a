// Stand-in for the thermometer SDK's LogUtils (missing from the tree): logs to logcat and, once
// initialised, also to the writer or log file the SDK config names.
package com.jalnolor.bluetoothsdk.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class LogUtils {
    private static final String TAG = "BluetoothSdk";
    private static Writer writer;

    public static void init(Writer out) {
        writer = out;
    }

    public static void init(Context context, String logFilePath) {
        try {
            File file = new File(logFilePath);
            if (!file.isAbsolute() && context != null) {
                file = new File(context.getFilesDir(), logFilePath);
            }
            writer = new FileWriter(file, true);
        } catch (IOException e) {
            Log.e(TAG, "log file not opened: " + logFilePath, e);
        }
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
        write("D", msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
        write("I", msg);
    }

    public static void i(String msg, Throwable tr) {
        Log.i(TAG, msg, tr);
        write("I", msg + " " + tr);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
        write("E", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag.isEmpty() ? TAG : tag, msg);
        write("E", msg);
    }

    private static synchronized void write(String level, String msg) {
        if (writer == null) {
            return;
        }
        try {
            writer.write(level + "/" + TAG + ": " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            writer = null;
        }
    }
}
