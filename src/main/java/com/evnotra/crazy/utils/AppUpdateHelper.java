package com.evnotra.crazy.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AppVersionInfo;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;

import app.util.AppInfoUtil;
import app.util.ToastUtils;

public class AppUpdateHelper {
    /**
     * Shared static state read through isUpdateAvailable; it stays false while a request is
     * pending and after a failed one.
     */
    public static boolean updateAvailable;

    public static void setUpdateAvailable(boolean updateAvailable) {
        AppUpdateHelper.updateAvailable = updateAvailable;
    }

    /**
     * 检查更新
     */
    public static void checkUpdate(@NonNull FragmentActivity activity) {
        updateAvailable = false;
        TServerImpl.getAppVersion(activity, "疯狂造人")
                .compose(new LoadingTransformer<>(activity, "正在检查... ..."))
                .subscribe(new DialogErrorObserver<AppVersionInfo>() {

                    @Override
                    public void onNext(@NonNull AppVersionInfo info) {
                        // The server's version code, read as a number by the entity.
                        int versionCode = info.versionCode;
                        // Only a strictly higher server code counts: a server code of 12 against
                        // an installed 12 shows the toast, not the dialog.
                        if (versionCode > AppInfoUtil.getVersionCode(activity)) {
                            setUpdateAvailable(true);
                            openUpdateDialog(activity, info);
                        } else {
                            ToastUtils.postShowShort("您已经是最新版本!");
                        }
                        // The parent observer's onNext still runs after the comparison, whichever
                        // branch was taken.
                        super.onNext(info);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                    }
                });
    }

    /**
     * 静默检查更新
     */
    public static void checkUpdateSilently(@NonNull FragmentActivity activity) {
        // Reset here as in checkUpdate; without a loading transformer the request runs with no
        // visible indicator.
        updateAvailable = false;
        TServerImpl.getAppVersion(activity, "疯狂造人")
                .subscribe(new DialogErrorObserver<AppVersionInfo>() {

                    @Override
                    public void onNext(@NonNull AppVersionInfo info) {
                        int versionCode = info.versionCode;
                        if (versionCode > AppInfoUtil.getVersionCode(activity)) {
                            setUpdateAvailable(true);
                            openUpdateDialog(activity, info);
                        }
                        super.onNext(info);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // ignore
                    }
                });
    }


    public static boolean isUpdateAvailable() {
        return updateAvailable;
    }

    /**
     * 显示更新对话框
     */
    public static void openUpdateDialog(FragmentActivity activity, AppVersionInfo info) {
        buildUpdateDialog(activity, info);
    }

    public static void onUpdateAction(boolean saveTrafficMode, FragmentActivity activity, CommonDialogFragment dialog, boolean isLeft) {
        // Only the right button acts; the left button leads to no call in this method.
        if (!isLeft) {
            if (saveTrafficMode) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("tmast://appdetails?pname=" + activity.getPackageName() + "&via=ANDROIDYYB.UPDATE.CRAZY&oplist=1;2"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                Tools.openAppMarket(activity, activity.getPackageName());
            }
        }
    }

    public static void buildUpdateDialog(@NonNull FragmentActivity activity, AppVersionInfo info) {
        // A response that arrives while the activity is finishing shows no dialog.
        if (activity.isFinishing()) {
            return;
        }
        // Read once; the lambda below captures this same value, so the click action always matches
        // the button labels and colors chosen here.
        boolean saveTrafficMode = Tools.canUseSaveTrafficUpdate(activity);

        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("发现新版本")
                .setMessage(info.log)
                .setLeftButtonText(saveTrafficMode ? "暂不更新" : "关闭")
                .setLeftButtonTextColor(ContextCompat.getColor(activity, saveTrafficMode ? R.color.dialog_text : R.color.dialog_confirm_text))
                .setRightButtonText(saveTrafficMode ? "省流量更新" : "立即升级")
                .setOnButtonClickListener((fragment, isLeft) -> onUpdateAction(saveTrafficMode, activity, fragment, isLeft));
        DialogUtils.showSupportDialogFragment(activity.getSupportFragmentManager(), dialog, "TAG_UPDATA");
    }
}
