// Stand-in for the OpenIM support library's StorageConstant: where the IM code keeps its files on
// the device (a folder "im" in external storage).
package com.alibaba.wxlib.config;

import android.os.Environment;

import java.io.File;

public class StorageConstant {
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "im";

    public static String getFilePath() {
        return ROOT + File.separator + "files";
    }

    public static String getReleaseLogcatPath() {
        return ROOT + File.separator + "log";
    }

    public static String getDebugLogcatPath() {
        return ROOT + File.separator + "debuglog";
    }
}
