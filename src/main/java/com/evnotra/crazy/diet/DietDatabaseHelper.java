/*
 * Copies the bundled diet.db from the app's assets into the app's databases directory and opens it
 * from there. copyDatabaseFromAssets has to run first, because openDatabase returns null while the
 * file is absent. getInstance keeps the first helper it builds in a static field, so a context
 * passed on any later call goes unused.
 */
package com.evnotra.crazy.diet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.evnotra.crazy.utils.DebugLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DietDatabaseHelper {
    private String databasesDir;
    private String databasePath;
    private Context context;
    private static DietDatabaseHelper instance;

    public DietDatabaseHelper(Context context) {
        this.context = context;
        // For package com.example the directory is the data directory followed by
        // /data/com.example/databases, and diet.db is appended to that below.
        databasesDir = Environment.getDataDirectory()
                + "/data/" + this.context.getPackageName() + "/databases";
        databasePath = databasesDir + "/diet.db";
    }

    public static DietDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DietDatabaseHelper(context);
        }
        return instance;
    }

    /**
     * 数据库放在data区
     *
     * @return 打开数据库，如果数据库文件不存在则返回null,
     * 需要调用copyDatabaseFromAssets把assets中的数据库文件复制到data区
     */
    public SQLiteDatabase openDatabase() {
        File file = new File(databasePath);

        if (file.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }

        return null;
    }

    /**
     * 复制assets中的数据库文件到data区
     */
    public void copyDatabaseFromAssets() {
        File file = new File(databasePath);

        // An existing file is never replaced, so a changed asset is not copied while the old file
        // stays.
        if (file.exists()) return;

        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            File fileDir = new File(databasesDir);
            // mkdir also returns false when the directory already exists; the result is only
            // logged, and the copy goes on either way.
            boolean result = fileDir.mkdir();

            if (result) {
                DebugLog.logDebugWithTag("test", "创建成功");
            } else {
                DebugLog.logDebugWithTag("test", "创建失败");
            }

            inputStream = context.getAssets().open("diet.db");
            DebugLog.logDebugWithTag("diet", "" + inputStream);
            fos = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int len;

            // read gives -1 at the end of the asset, which stops the loop; only the len bytes just
            // read are written.
            while ((len = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }

            // On an IOException the streams are closed and the partial file is deleted.
            fos.flush();
            fos.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(fos);
            // The partial file has to go, or the existence check above would skip the copy next
            // time and openDatabase would open a truncated file.
            file.delete();
        } finally {
            closeQuietly(inputStream);
            closeQuietly(fos);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
