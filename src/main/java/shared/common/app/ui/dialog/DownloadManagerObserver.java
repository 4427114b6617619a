package shared.common.app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.service.DownloadManagerService;
import com.evnotra.crazy.service.UpdateService;
import com.evnotra.crazy.ui.dialog.DownLoadYunJiDialogFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import app.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observer of the download address that DownLoadYunJiDialogFragment asks for, doing what the
 * community's install entry does with it: with a "url" the app is downloaded through the system
 * download manager when the downloads provider is enabled (only a toast when a download is already
 * queued), else through UpdateService; without one the app market opens.
 */
public class DownloadManagerObserver extends ErrorHandlerObserver<JsonElement> {

    private static final String APP_NAME = "孕迹暖暖";
    private static final String APP_PACKAGE = "com.evnotra.forum";

    private final DownLoadYunJiDialogFragment fragment;

    public DownloadManagerObserver(@NonNull DownLoadYunJiDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
        super.onNext(result);
        // The dialog may have gone meanwhile; the download still starts, from the application.
        Context context = fragment.getActivity() != null ? fragment.getActivity() : CrazyApplication.getInstance();
        try {
            String url = new JSONObject(result.toString()).optString("url");
            if (TextUtils.isEmpty(url)) {
                Tools.openMarket(context, APP_PACKAGE);
            } else if (Tools.isDownloadsProviderEnabled(context)) {
                if (SPUtil.getInstance().isDownloadManagerStatus()) {
                    ToastUtils.showShort(APP_NAME + "已在下载列表");
                } else {
                    DownloadManagerService.startDownloadManagerService(context, APP_NAME, url);
                }
            } else {
                Intent intent = new Intent(context, UpdateService.class);
                intent.putExtra("URL", url);
                intent.putExtra("extra_app_name", APP_NAME);
                intent.putExtra("extra_app_icon", R.drawable.ic_yunji_launcher);
                context.startService(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
