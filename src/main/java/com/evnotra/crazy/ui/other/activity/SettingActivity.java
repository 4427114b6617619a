/*
 * Builds the settings screen. It shows an update-check row, a password-lock switch, the cache size
 * and entries for sound, about, sharing and clearing the cache. The cache size is summed on an io
 * thread from the Glide disk cache and any cache entries whose names contain "webview", then
 * posted back to the label. The isCodeSet flag is shared by onResume and the switch listener, so
 * that syncing the switch with the stored password does not open the lock screen. Three quick taps
 * on the title can reveal a developer-mode entry. The progress dialog is created once, reused and
 * dismissed in onDestroy.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.ShareCrazy;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AppVersionInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.service.UpdateService;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.fragment.DevModeFragment;
import com.evnotra.crazy.utils.SpannableUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.webview.WebViewClearUtil;
import app.util.FileUtils;
import app.util.AppInfoUtil;
import app.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SettingActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_dev_mode)
    TextView tvDevMode;
    @BindView(R.id.tvUpgrade)
    TextView tvUpgrade;
    @BindView(R.id.cbLock)
    Switch cbLock;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;

    private boolean isCodeSet = false;
    private long clickTimes = 0; //点击次数
    private long lastClickTime = 0; //最后一次点击的时间
    private DefineProgressDialog dialog;

    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is required
        // there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.a_setting);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle(R.string.title_setting);
        // The googleplay channel hides the upgrade row entirely, so doCheckUpgrade can only be
        // reached on other channels.
        boolean isGooglePlay = AppInfoUtil.getChannel(this).equals("googleplay");
        tvUpgrade.setVisibility(isGooglePlay ? View.GONE : View.VISIBLE);
        tvUpgrade.setText(getVersionStr());
        // When isCodeSet is true, the change came from setScreenLockCheckBoxByCode, so the flag is
        // cleared and nothing else happens. Any other toggle, on or off, reports the event and
        // opens LockActivity with true.
        cbLock.setOnCheckedChangeListener((compoundButton, b) -> {
            if (isCodeSet) {
                isCodeSet = false;
            } else {
                AnalyticsEvents.reportEvent("个人V2", "设置", "开启密码锁");
                LockActivity.launch(compoundButton.getContext(), true);
            }
        });
        setUpCacheSize();
        threeClickListener();
    }

    private CharSequence getVersionStr() {
        // The trailing spaces leave room for the badge image that spanWithImage adds when the
        // application flags a new version.
        CharSequence versionString = "检查更新(当前版本:" + AppInfoUtil.getVersionName((Context) this) + ")  ";
        CrazyApplication myApp = CrazyApplication.getInstance();
        if (!myApp.isHasNewVersion()) {
            return versionString;
        }
        return SpannableUtils.spanWithImage(versionString, ContextCompat.getDrawable(this, R.drawable.bg_version_new));
    }

    private void setUpCacheSize() {
        // Walking the cache folders is file I/O, so it runs on Schedulers.io(). Only the setText
        // call is posted back to the main thread.
        Completable.fromAction(() -> {
            final String formattedMenuT = FileUtils.formatFileSize(getCacheSize());
            runOnUiThread(() -> tvCacheSize.setText(formattedMenuT));
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Adds Glide's disk cache files, skipping its journal, to the recursive size of every cacheDir
     * entry named with "webview". For example, image files of 100, 200 and 300 bytes plus a
     * 50-byte journal give 600, before any webview data is added.
     */
    private long getCacheSize() {
        File glideFiles = new File(getCacheDir() + "/image_manager_disk_cache");
        long cacheSize = 0;
        for (File file : glideFiles.exists() ? glideFiles.listFiles() : new File[0]) { // absent until Glide keeps its first image
            if (!file.getName().equals("journal"))
                cacheSize += file.length();
        }

        File[] files = new File(getCacheDir().getAbsolutePath()).listFiles();
        for (File file : files) {
            if (file.getName().contains("webview")) {
                cacheSize += getFolderSize(file);
            }
        }
        return cacheSize;
    }

    /**
     * Recurses into subdirectories and adds up file lengths. If an exception is thrown, the sum
     * gathered up to that point is returned.
     */
    public static long getFolderSize(@NonNull File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 连续快速点击标题三次进入开发者模式
    private void threeClickListener() {
        // Each tap within 500 ms of the previous one adds 1, and a slower tap resets the count to
        // 0. Taps at 0, 300 and 700 ms give counts of 0, 1 and 2, so the third tap triggers the
        // message and resets the count.
        findViewById(R.id.tv_title).setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime <= 500) {
                clickTimes++;
            } else {
                clickTimes = 0;
            }
            lastClickTime = currentTime;
            if (clickTimes >= 2) {
                ToastUtils.showShort("已进入开发者模式!");
                // The developer entry only becomes visible when Tools.isDisabled() returns true;
                // the message is shown either way.
                if (Tools.isDisabled())
                    tvDevMode.setVisibility(View.VISIBLE);
                clickTimes = 0;
            }
        });
    }

    @Override
    protected void onResume() {
        // This runs on every resume, including the return from LockActivity, so the switch follows
        // the stored password rather than the user's last tap.
        setScreenLockCheckBoxByCode(isScreenLockSeted());
        super.onResume();
    }

    /**
     * 检查用户是否已经设置过锁屏密码
     */
    private boolean isScreenLockSeted() {
        // A password counts as set only when the stored string is non-null and non-empty.
        String code = spfUtil.getLockPwd();
        if (TextUtils.isEmpty(code)) { // 无密码
            return false;
        } else { // 有密码
            return true;
        }
    }

    private void setScreenLockCheckBoxByCode(boolean isOn) {
        // setChecked notifies the listener only on a real change, so the flag is raised only then.
        // Otherwise it would stay true and swallow the next user tap.
        if (cbLock.isChecked() != isOn) {
            isCodeSet = true;
            cbLock.setChecked(isOn);
        }
    }

    @OnClick(R.id.tvSound)
    protected void onTvSoundClicked(@NonNull View v) {
        AnalyticsEvents.reportEvent("个人V2", "设置", "提醒声音");
        ModifyNotificationSoundActivity.launch(v.getContext());
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.tvAbout)
    public void doShowAbout() {
        MobclickAgent.onEvent(this, "关于-设置");
        CommonActivity.launchWebView(this, "https://common.site.example/cms/content.html?type=page&id=527b541ca3c3b1a16c000001");
    }

    @OnClick(R.id.tvUpgrade)
    public void doCheckUpgrade() {
        MobclickAgent.onEvent(this, "检查更新-设置");
        // DialogObserver shows a progress dialog during the request. A server versionCode equal to
        // or below the installed one only shows the up-to-date toast.
        HttpApi.fetchUpdate(this, "疯狂造人")
                .compose(new DialogObserver(this, "正在检查... ..."))
                .subscribe(new ProgressSingleObserver<AppVersionInfo>() {
                    @Override
                    public void onNext(AppVersionInfo versionInfo) {
                        int currVersionCode = AppInfoUtil.getVersionCode(SettingActivity.this);
                        if (versionInfo.versionCode > currVersionCode) {
                            showNewVersionDialog(versionInfo);
                        } else {
                            showToast("您已经是最新版本!");
                        }
                    }
                });
    }

    private void showNewVersionDialog(@NonNull AppVersionInfo versionInfo) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("发现新版本")
                .setMessage(versionInfo.log)
                .setLeftButtonText("关闭")
                .setRightButtonText("立即升级")
                .setOnDialogButtonClickListener((fragment, isPositive) -> {
                    // The download starts only on the callback where isPositive is false; the
                    // other button press just closes the dialog.
                    if (!isPositive) {
                        startDownLoad(versionInfo.download_url);
                    }
                });
        dialog.show(getSupportFragmentManager(), "Upgrate");
    }

    private void startDownLoad(String download_url) {
        Intent intent = new Intent(this, UpdateService.class);
        // The download address is passed to UpdateService under the "URL" extra key.
        intent.putExtra("URL", download_url);
        startService(intent);
    }

    @OnClick(R.id.tvFriend)
    protected void doShareToFriend() {
        AnalyticsEvents.reportEvent("个人V2", "设置", "邀请好友");
        String message = getString(R.string.sms_content_no_code);
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        // Without a loaded config, the built-in SMS text is shared. With one, the message is the
        // Weibo text followed by the site URL.
        if (configEntry != null) {
            message = configEntry.getWbMsg() + configEntry.getWxSiteURL();
        }
        // The callback runs once a platform is chosen and rereads the config. Weibo gets only its
        // own text and image. Every other platform gets the WeChat text, title and icon, and all
        // three link fields point to the same site URL. With no config, the parameters are left as
        // passed in.
        ShareCrazy.showShareDialog(this, message, new ArrayList<>(), null, (platform, paramsToShare) -> {

            HashMap<String, String> umMap = new HashMap<>();
            umMap.put("分享好友", platform.getName());
            MobclickAgent.onEvent(getContext(), "分享", umMap);

            ConfigEntry configEntry1 = CrazyApplication.getInstance().getCrazyConfig();
            if (configEntry1 != null) {
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(configEntry1.getWbMsg());
                    paramsToShare.setImageUrl(configEntry1.getWbImgURL());
                } else {
                    paramsToShare.setText(configEntry1.getWxMsg());
                    paramsToShare.setTitle(configEntry1.getWxTitle());
                    paramsToShare.setImageUrl(configEntry1.getWxIconURL());
                    paramsToShare.setSiteUrl(configEntry1.getWxSiteURL());
                    paramsToShare.setUrl(configEntry1.getWxSiteURL());
                    paramsToShare.setTitleUrl(configEntry1.getWxSiteURL());
                }
            }
        }, "邀请好友");
    }

    @OnClick(R.id.tv_dev_mode)
    public void onTvDevModeClicked(@NonNull View view) {
        DevModeFragment.launch(view.getContext());
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.ll_clear_cache)
    public void onClickClearCache() {
        // The dialog is created lazily on the first click and then reused by later clicks.
        if (dialog == null)
            dialog = DialogUtils.createProgressDialog(this, "正在清理缓存");
        dialog.show();
        // The work is delayed by 1 s on the label's handler. The size is measured before clearing,
        // so the toast reports what was removed. The label is then set to "0B" directly instead of
        // being measured again, because the image cache is cleared asynchronously and may not be
        // empty yet.
        tvCacheSize.postDelayed(() -> {
            long sizeBeforeClear = getCacheSize();
            showToast(String.format("已清除%s缓存", FileUtils.formatFileSize(sizeBeforeClear)));
            WebViewClearUtil.clearWebViewData(this);
            ImageLoader.getInstance().clearDiskCacheAsync(this);
            tvCacheSize.setText("0B");
            dialog.dismiss();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the Activity is destroyed, so it does not outlive its
        // window.
        DialogUtils.dismissDialog(dialog);
        super.onDestroy();
    }
}
