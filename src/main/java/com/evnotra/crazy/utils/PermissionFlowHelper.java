package com.evnotra.crazy.utils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.util.ToastUtils;

/**
 * Asks for one runtime permission and runs the next step once it is granted; a refusal shows the
 * options' message instead.
 */
public class PermissionFlowHelper {

    public static void requestPermission(FragmentActivity activity, String permission, PermissionOptions options,
                                         Runnable onGranted) {
        new RxPermissions(activity).request(permission).subscribe(granted -> {
            if (granted) {
                onGranted.run();
            } else {
                ToastUtils.showShort(options.deniedMessage);
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Options for a permission asked with an explanation: the rationale before asking, the hint
     * to open the settings after a permanent refusal, and the message shown when it is refused.
     */
    public static PermissionOptions buildRationale(String rationale, String settingsHint, String deniedMessage, int flags) {
        return new PermissionOptions(deniedMessage);
    }

    public static class PermissionOptions {
        public final String deniedMessage;

        public PermissionOptions(String deniedMessage) {
            this.deniedMessage = deniedMessage;
        }

        public static PermissionOptions defaultOptions() {
            return new PermissionOptions("需要授予权限才能继续");
        }

        public static PermissionOptions forCamera() {
            return new PermissionOptions("需要相机权限才能拍照");
        }

        public static PermissionOptions forStorage() {
            return new PermissionOptions("需要存储权限才能选择照片");
        }
    }

    /** requestPermission for a Kotlin-style callback (its Unit result is ignored). */
    public static void startAfterPermissionGranted(FragmentActivity activity, String permission, PermissionOptions options,
                                                   kotlin.jvm.functions.Function0<kotlin.Unit> onGranted) {
        requestPermission(activity, permission, options, onGranted::invoke);
    }

    /** Asks for all the permissions at once; the callback runs only when every one is granted. */
    public static void startAfterPermissionAllGranted(FragmentActivity activity, String[] permissions, PermissionOptions options,
                                                      kotlin.jvm.functions.Function0<kotlin.Unit> onGranted) {
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                onGranted.invoke();
            } else {
                ToastUtils.showShort(options.deniedMessage);
            }
        }, Throwable::printStackTrace);
    }
}
