/*
 * Opens a settings screen where the user can manage this app's auto-start, choosing the intent by
 * the exact device manufacturer string. Known vendors get a vendor-specific action or an explicit
 * component. All other devices get this app's details page in system settings. The chosen
 * component is applied just before starting. If starting throws, one vendor gets a retry with a
 * further component, and otherwise the general settings screen is opened.
 */
package com.evnotra.crazy.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class AutoStartUtils {

    /**
     * 获取手机厂商，可用来判断是哪个厂家的手机
     */
    public static String getManufacturer() {
        // Callers compare this value with equals, so matching is exact and case-sensitive.
        return Build.MANUFACTURER;// 手机制造商
    }

    public static void openAutoStartSettings(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // NEW_TASK lets the activity start even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(AutoStartUtils.class.getSimpleName(), "******************当前手机型号为：" + getManufacturer());
            ComponentName comp = null;
            if (getManufacturer().equals("Xiaomi")) {//小米
                intent.setAction("miui.intent.action.OP_AUTO_START");
                intent.addCategory(Intent.CATEGORY_DEFAULT);//为了检查是否存在该Activity
                // When no activity answers the vendor action, an explicit security-center
                // component is chosen; once set on the intent, that component decides which
                // activity opens.
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    comp = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");//自启动路径
                }
            } else if (getManufacturer().equals("HUAWEI")) {//华为
                intent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");
            } else if (getManufacturer().equals("vivo")) {//vivo
                comp = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    comp = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.SoftPermissionDetailActivity");
                }
            } else if (getManufacturer().equals("OPPO")) {//OPPO
                comp = ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity");
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    comp = ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity");
                }
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    comp = ComponentName.unflattenFromString("com.color.safecenter/.permission.startup.StartupAppListActivity");
                }
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    comp = ComponentName.unflattenFromString("com.coloros.safecenter/.permission.startup.StartupAppListActivity");
                }
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    comp = ComponentName.unflattenFromString("com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity");
                }
            } else {
                // Other vendors open the app details page, addressed by a package URI for this
                // app; on SDK 8 and below the settings activity is named directly and the package
                // is passed as an extra.
                if (Build.VERSION.SDK_INT >= 9) {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                }
            }
            // comp stays null in the action-only and generic branches, so the intent is then
            // resolved by its action and data alone.
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any exception from building or starting the intent lands here, for example when no
            // activity handles it.
            if (getManufacturer().equals("OPPO")) {
                intent.setComponent(ComponentName.unflattenFromString("com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"));
                context.startActivity(intent);
                // If the retried component resolves the method returns; otherwise the general
                // settings screen is started as well.
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    return;
                }
            }
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
