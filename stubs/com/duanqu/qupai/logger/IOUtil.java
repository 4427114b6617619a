// Stand-in for the Qupai recorder SDK: writes one log line to a file (appending) or to an open writer,
// and reads a boolean from the app's manifest meta-data.
package com.duanqu.qupai.logger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class IOUtil {
    public static void writeToFileSingleLine(String path, String line) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(path, true));
            writer.write(line);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Does nothing when the writer is not open yet. */
    public static void writeToStreamSingleLine(BufferedWriter writer, String line) {
        if (writer == null) return;
        try {
            writer.write(line);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The application's meta-data value under key, or fallback when it is missing or unreadable. */
    public static boolean readBooleanMetaData(Context context, String key, boolean fallback) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? fallback : info.metaData.getBoolean(key, fallback);
        } catch (PackageManager.NameNotFoundException e) {
            return fallback;
        }
    }
}
