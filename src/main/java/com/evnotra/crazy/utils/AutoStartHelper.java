/*
 * Opens a vendor screen where the user can let this app start on its own, choosing the target by
 * Build.MANUFACTURER. Xiaomi, Huawei, vivo and OPPO each get their own action or explicit
 * component, and any other maker gets this app's details page in system settings. If starting the
 * activity throws, OPPO gets one more explicit component, and every maker can end on the general
 * settings screen.
 */
package com.evnotra.crazy.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class AutoStartHelper {

    // 手机厂商
    public static final String MANUFACTURER_HUAWEI = "HUAWEI"; //华为
    /**
     * The maker strings are compared with equals, so case must match Build.MANUFACTURER exactly; a
     * device reporting "xiaomi" in lower case goes to the default branch.
     */
    public static final String MANUFACTURER_XIAOMI = "Xiaomi"; //小米
    public static final String MANUFACTURER_OPPO = "OPPO"; //oppo
    public static final String MANUFACTURER_VIVO = "vivo"; //vivo

    // 获取手机厂商
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 跳转到设置-》应用-》自启动管理-》允许应用自启动界面
     */
    public static void openAutoStartSettings(@NonNull Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // NEW_TASK is set because the context passed in need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName componentName = null;
            new StringBuilder().append("******************当前手机型号为：").append(getManufacturer());
            if (getManufacturer().equals(MANUFACTURER_XIAOMI)) { // 小米
                intent.setAction("miui.intent.action.OP_AUTO_START");
                intent.addCategory("android.intent.category.DEFAULT");
                // The custom action is tried first. Only when no activity resolves for it is an
                // explicit security-center component set, and that component then decides which
                // activity starts.
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                }
            } else if (getManufacturer().equals(MANUFACTURER_HUAWEI)) { // 华为
                intent.setAction("huawei.intent.action.HSM_BOOTAPP_MANAGER");

            } else if (getManufacturer().equals(MANUFACTURER_VIVO)) {// vivo
                componentName = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity");
                // resolveActivity is asked about the intent as it stands, without componentName,
                // and the choice between the two components rests on that result.
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    componentName = ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.SoftPermissionDetailActivity");
                }
            } else if (getManufacturer().equals(MANUFACTURER_OPPO)) {//oppo
                // Each later if may replace componentName with the next candidate, so the last
                // assignment made is the one started.
                componentName = ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity");
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity");
                }
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    componentName = ComponentName.unflattenFromString("com.color.safecenter/.permission.startup.StartupAppListActivity");
                }
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    componentName = ComponentName.unflattenFromString("com.coloros.safecenter/.permission.startup.StartupAppListActivity");
                }
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    componentName = ComponentName.unflattenFromString("com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity");
                }
            } else {
                //其它机型
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // componentName stays null on this path, so setComponent(null) leaves the intent
                // implicit and the details page is found by action and a package URI of the form
                // package:<own package name>.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
            }

            // A non-null component makes the intent explicit; an ActivityNotFoundException from
            // startActivity lands in the catch below.
            intent.setComponent(componentName);
            context.startActivity(intent);

        } catch (Exception e) {
            // On OPPO the same intent is retried with one fixed component, and the return skips
            // general settings only when that component resolves.
            if (getManufacturer().equals(MANUFACTURER_OPPO)) {
                intent.setComponent(ComponentName.unflattenFromString("com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"));
                context.startActivity(intent);
                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    return;
                }
            }
            // The final fallback is a fresh intent to the top-level settings screen, without the
            // NEW_TASK flag added above.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
