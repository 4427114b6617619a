/*
 * Installs itself as the process-wide handler for uncaught exceptions, records the crash, then
 * ends the process. init keeps the previous default handler and puts this single shared instance
 * in its place. On a crash, handleCrash stops sync and shows a toast on a helper thread. It then
 * collects package and Build fields into deviceInfo, writes them with the stack trace to a
 * crash-*.txt file and trims old files. After that, uncaughtException may schedule an error page,
 * waits three seconds and kills the process. init must run before any crash, because context is
 * used throughout.
 */
package com.evnotra.crazy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 抓取异常的handler
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Handler that was the default before init; it is used only when handleCrash declines, which
     * happens only for a null throwable.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Created eagerly with the class; the private constructor leaves this as the only instance.
     */
    private static CrashHandler sharedInstance = new CrashHandler();
    private Context context;
    /**
     * Filled by collectDeviceInfo and read by buildReport; entries stay between calls, and later
     * values overwrite the same keys.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    /**
     * Gives the date part of crash file names as six dash-separated fields, which
     * deleteOldCrashFiles counts on when it splits names.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return sharedInstance;
    }

    /**
     * Keeps the application context rather than the one passed in, so an activity is not held
     * after it ends. The old default must be read before it is replaced, or it would be lost.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleCrash returns false only for a null throwable, so the previous handler runs only
        // then and only if one existed; every other case takes the else branch.
        if (!handleCrash(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            if (Tools.isDisabled()) {
                showCrashPage(ex);
            }
            // The three-second pause gives the toast thread time to show its message before the
            // process is killed.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            exitApp();
        }
    }

    /**
     * 保证程序被kill掉后也能显示
     * 假设application还存活
     */
    private void showCrashPage(Throwable ex) {
        Intent crashPage = new Intent(CrazyApplication.getInstance().getApplicationContext(), CommonActivity.class);
        String error = getStackTrace(ex);
        crashPage.putExtra("error", error);
        SPUtil.setError(error);
        PendingIntent restartIntent = PendingIntent.getActivity(CrazyApplication.getInstance()
                        .getApplicationContext(),
                0, crashPage, 1);
        AlarmManager mgr = (AlarmManager) CrazyApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, 0, restartIntent);
    }

    /**
     * Finishes tracked activities first, then kills its own pid; System.exit(1) follows in case
     * the process is still running.
     */
    private void exitApp() {
        ActivityStack.getInstance().finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * Returns false only for null and true in every other case. The toast runs on a new thread
     * with its own Looper because Toast needs a looper thread and the crashing thread is about to
     * sleep. Looper.loop keeps that thread alive until the process dies.
     */
    private boolean handleCrash(Throwable ex) {
        if (ex == null) {
            return false;
        }

        new Thread(){
            @Override
            public void run() {
                Looper.prepare();

                // Runs on the helper thread, in parallel with the report writing below.
                CrazyApplication.getInstance().stopSync();

                String msg = "很抱歉,程序出现异常," + "即将退出";

                if (Tools.isDisabled()) {
                    msg = "程序出现异常,即将退出,稍后将弹出错误报告";
                }

                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();
        // Device info must be gathered before saveCrashLog, which reads deviceInfo through
        // buildReport.
        collectDeviceInfo(context);
        saveCrashLog(ex);
        // Trimming comes after the new file is written, so the newest crash counts toward the five
        // that are kept.
        deleteOldCrashFiles();
        return true;
    }

    /**
     * versionName falls back to the text "null", and a missing package is printed and skipped.
     * Every declared field of Build is then read by reflection. The argument to get is ignored for
     * static fields, so each value is stored as its string form under the field's name.
     */
    private void collectDeviceInfo(Context ctx) {
        try {
            PackageManager packageManager = ctx.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                String versionCode = packageInfo.versionCode+"";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get("").toString());
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the throwable to the analytics SDK, then writes the report only while external
     * storage is mounted. The name is crash-, the formatted time, a dash, the epoch millis and
     * .txt. Returns that name, or null when storage is not mounted or writing fails.
     */
    private String saveCrashLog(Throwable ex) {
        ex.printStackTrace();

        StringBuilder builder = buildReport(ex);
        MobclickAgent.reportError(context, ex);
        long timestamp = System.currentTimeMillis();
        String filename = "crash-" + dateFormat.format(new Date()) + "-" + timestamp + ".txt";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                File fDir = context.getExternalFilesDir("Crash");
                Log.i("CrashHandler", fDir.toString());
                if (!fDir.exists()) {
                    fDir.mkdir();
                }
                File f = new File(fDir, filename);
                FileOutputStream outStream = new FileOutputStream(f);
                // getBytes uses the platform default charset.
                outStream.write(builder.toString().getBytes());
                outStream.close();
                return filename;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @NonNull
    private StringBuilder buildReport(Throwable ex) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            builder.append(key).append("=").append(value).append("\r\n");
        }

        String stackTrace = getStackTrace(ex);
        builder.append(stackTrace);
        return builder;
    }

    /**
     * printStackTrace already lists the cause chain; the loop then prints each cause again as its
     * own full trace, deepest last. Returns all of the text.
     */
    private String getStackTrace(Throwable ex) {
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        ex.printStackTrace(printWriter);

        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();

        return info.toString();
    }

    /**
     * Keeps at most the five newest crash-*.txt files in the Crash folder and does nothing while
     * storage is not mounted.
     */
    private void deleteOldCrashFiles() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File[] files = context
                    .getExternalFilesDir("Crash")
                    .listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.startsWith("crash-") && filename.endsWith("txt");
                }
            });

            if (files.length > 5) {
                Arrays.sort(files, new Comparator<Object>() {
                    @Override
                    public int compare(Object left, Object right) {
                        return compareCrashFiles((File) left, (File) right);
                    }

                    public int compareCrashFiles(File left, File right) {
                        // A name such as crash-yyyy-MM-dd-HH-mm-ss-millis splits on dashes into
                        // eight parts, the last being the epoch millis. Those are compared as
                        // strings, which gives oldest first while the millis have the same number
                        // of digits. Names with any other part count compare as equal.
                        String[] l_names = left.getName().replace(".txt", "").split("-");
                        String[] r_names = right.getName().replace(".txt", "").split("-");
                        if (l_names.length == 8 && r_names.length == 8) {
                            return l_names[7].compareTo(r_names[7]);
                        } else {
                            return 0;
                        }
                    }
                });

                // Example: with eight files, count is 3, and the first three after the ascending
                // sort (the oldest) are deleted.
                int count = files.length - 5;
                for (int i = 0; i < count; i++) {
                    files[i].delete();
                }
            }
        }
    }
}
