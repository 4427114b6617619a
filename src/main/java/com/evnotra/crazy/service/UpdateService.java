/*
 * Downloads an APK over HttpURLConnection on a background thread into down.apk, shows progress in
 * a custom-layout notification and starts installation when the download is done. onStartCommand
 * builds the notification and starts a DownloadThread. The thread reports only through messages to
 * a main-looper Handler, which edits the shared notif and manager fields, so these are assigned
 * before the thread starts. MSG_UPDATE carries an Integer percentage, MSG_FINISH installs saveFile
 * and stops the service, and MSG_ERROR carries an optional String reason and also stops the
 * service.
 */
package com.evnotra.crazy.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.Tools;
import com.mob.mobapm.instrumentation.MobInstrumented;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    public static final String EXTRA_APP_ICON = "extra_app_icon";
    public static final String EXTRA_APP_NAME = "extra_app_name";

    /**
     * Fixed id, so every notify and cancel in this class acts on the same notification entry.
     */
    private final static int NOTIF_ID = 9527;

    private static final int CONNECTION_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 20000;

    private File saveFile = null;
    private NotificationManager manager;
    private Notification notif;
    private static final int MSG_UPDATE = 0;
    private static final int MSG_FINISH = 1;
    private static final int MSG_ERROR = 2;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_UPDATE:
                    // The worker boxes its int progress into msg.obj, so this cast matches; the
                    // bar's maximum stays fixed at 100.
                    Integer progress = (Integer) msg.obj;
                    notif.contentView.setTextViewText(R.id.tvProgress, progress + "%");
                    notif.contentView.setProgressBar(R.id.pbProgress, 100, progress, false);
                    manager.notify(NOTIF_ID, notif);
                    break;

                case MSG_FINISH:
                    notif.contentView.setTextViewText(R.id.tvProgress, getString(R.string.download_complete_tip_to_install));
                    notif.contentView.setProgressBar(R.id.pbProgress, 100, 100, false);
                    Tools.installApk(UpdateService.this, saveFile);
                    Toast.makeText(UpdateService.this, R.string.download_complete, Toast.LENGTH_SHORT).show();
                    // The notification is removed right after installation is requested, so the
                    // completion text set above is never posted with notify.
                    manager.cancel(NOTIF_ID);
                    stopSelf();
                    break;

                case MSG_ERROR:
                    String error = (String) msg.obj;
                    // A null reason arrives from the IOException branch, which attaches no object;
                    // it is replaced by the bad-network text before the failure suffix is added.
                    if (TextUtils.isEmpty(error)) error = getString(R.string.error_bad_network);
                    error = error + "," + getString(R.string.download_faild);

                    notif.contentView.setTextViewText(R.id.tvProgress, getString(R.string.download_faild));
                    // Auto-cancel lets the user dismiss the failure notice, unlike the ongoing
                    // flag used while downloading.
                    notif.flags |= Notification.FLAG_AUTO_CANCEL;
                    manager.notify(NOTIF_ID, notif);
                    Toast.makeText(UpdateService.this, error, Toast.LENGTH_SHORT).show();
                    stopSelf();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate() {
        // One fixed file name, and the output stream opens without append, so each download
        // overwrites the previous one.
        saveFile = new File(getExternalFilesDir(null), "down.apk");

        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (null != intent) {
            // 通知消息
            String appName = intent.getStringExtra(EXTRA_APP_NAME);
            int iconId = intent.getIntExtra(EXTRA_APP_ICON, 0);
            if (TextUtils.isEmpty(appName)) {
                appName = getString(R.string.app_name);
            }
            // Zero means no icon extra was supplied, so the bundled update logo is used.
            if (0 == iconId) {
                iconId = R.drawable.bdp_update_logo;
            }

            Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
            notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            notificationIntent.setComponent(new ComponentName(getPackageName(), "com.evnotra.crazy.activity.WelcomeActivity"));
            String className = getClass().getName();
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            // Tapping the notification opens WelcomeActivity as a launcher entry;
            // FLAG_UPDATE_CURRENT reuses request code 0 and refreshes any existing pending intent.
            PendingIntent contentItent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notif = new Notification();
            notif.icon = iconId;
            notif.tickerText = appName;
            notif.contentView = new RemoteViews(getPackageName(), R.layout.notifi_layout);
            notif.contentView.setTextViewText(R.id.tvAppName, appName);
            notif.contentView.setTextColor(R.id.tvAppName, getResources().getColor(R.color.common_text));
            notif.contentView.setTextColor(R.id.tvProgress, getResources().getColor(R.color.common_text));
            notif.flags = Notification.FLAG_ONGOING_EVENT; //通知栏不清除
            notif.contentIntent = contentItent;
            manager.notify(NOTIF_ID, notif);

            // The URL extra is read under the literal key "URL"; an empty value is reported
            // through the handler as an error, which also stops the service.
            String url = intent.getStringExtra("URL");
            if (TextUtils.isEmpty(url)) {
                Message msg = handler.obtainMessage(MSG_ERROR, getString(R.string.error_url_empty));
                handler.sendMessage(msg);
            } else {
                // The thread starts only when external storage is mounted, since saveFile is
                // stored there.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    new DownloadThread(url).start();
                } else {
                    Message msg = handler.obtainMessage(MSG_ERROR, getString(R.string.error_sdcard_not_available));
                    handler.sendMessage(msg);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Streams url into saveFile and reports progress, completion or failure to the handler; its
     * counters are written only by this thread.
     */
    @MobInstrumented
    public class DownloadThread extends Thread {

        public final String url;
        public int progress = 0;
        public long downloadedBytes = 0;
        public int totalBytes = 0;

        public DownloadThread(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            HttpURLConnection urlConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;

            try {
                if (null != saveFile && !saveFile.exists()) {
                    saveFile.createNewFile();
                }
                // The result of createNewFile is not checked; this existence test turns any
                // failure into an exception whose message becomes the error text.
                if (null == saveFile || !saveFile.exists()) {
                    throw new Exception(getString(R.string.error_create_faild));
                }

                urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(url).openConnection());
                urlConnection.setRequestProperty("User-Agent", "PacificHttpClient");
                urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
                urlConnection.setReadTimeout(READ_TIMEOUT);

                // getContentLength returns -1 when the server sends no length, which disables the
                // proportional progress check below.
                totalBytes = urlConnection.getContentLength();
                String progressMsg = "updateTotalSize:" + totalBytes;

                // Only 404 is rejected here; other error codes make getInputStream throw an
                // IOException, which is reported as the generic network error.
                if (urlConnection.getResponseCode() == 404) {
                    throw new Exception(getString(R.string.error_http_404));
                }

                // 文件下载
                inputStream = urlConnection.getInputStream();
                fileOutputStream = new FileOutputStream(saveFile, false);
                byte[] buffer = new byte[4096];
                int readSize;

                while ((readSize = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, readSize);
                    downloadedBytes += readSize;
                    // 进度每增加超过5%才刷新一次通知
                    if (progress == 0 || (totalBytes > 0 && (int) (downloadedBytes * 100 / totalBytes) - progress > 5)) {
                        // The first chunk always sends 5%. After that, a step needs the real
                        // percentage to exceed the shown value by more than 5, and each step adds
                        // only 5; for example, with totalBytes 1000 and 120 bytes read, the real
                        // value is 12, 12-5=7 exceeds 5, so the shown value becomes 10. Without a
                        // known length, only the first 5% is ever shown.
                        progress += 5;
                        Message msg = handler.obtainMessage(MSG_UPDATE, progress);
                        handler.sendMessage(msg);
                    }
                }

                handler.sendEmptyMessage(MSG_FINISH);

            } catch (final IOException e) {
                // No object is attached, so the handler substitutes its bad-network text.
                handler.sendEmptyMessage(MSG_ERROR);
                e.printStackTrace();
            } catch (final Exception e) {
                // Catches the exceptions thrown above, such as the 404 and file-creation errors,
                // and passes their messages on.
                String errMsg = e.getMessage();
                Message msg = handler.obtainMessage(MSG_ERROR, errMsg);
                handler.sendMessage(msg);
                e.printStackTrace();

            } finally {
                // 关闭连接
                if (null != urlConnection) {
                    // Each stream close below has its own catch, so a failure closing one does not
                    // skip closing the other.
                    urlConnection.disconnect();
                }

                try {
                    if (null != inputStream) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    if (null != fileOutputStream) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            super.run();
        }
    }

}
