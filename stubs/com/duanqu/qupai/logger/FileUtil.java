// Stand-in for the Qupai recorder SDK: where the recorder's log files go.
package com.duanqu.qupai.logger;

import android.os.Environment;

public class FileUtil {
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
