package com.evnotra.crazy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.fragments.OverlayGuard;
import com.evnotra.crazy.module.weight.presentation.main.WeightMainFragment;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;

/**
 * Deep Link 路由分发。
 */
public class DeepLinkRouter {

    /**
     * 按 path 路由到对应页面，先做 OverlayGuard 检查，检查命中时不跳转。
     */
    public static void handleUri(@NonNull FragmentActivity currentActivity, @Nullable String path) {
        // Only exact path matches route; a null path, an unknown path or a trailing slash falls
        // through every branch and nothing opens.
        if ("/calendar".equals(path)) {
            // The guards run in order and the first one that hits returns at once, so a dialog
            // that is showing drops the link rather than deferring it.
            if (OverlayGuard.hasBlockingDialog(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasPendingPopup(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasLoginPrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            CalendarNewActivity.launch(currentActivity);
        } else if ("/temperature".equals(path)) {
            if (OverlayGuard.hasBlockingDialog(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasUpdatePrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasPendingPopup(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasLoginPrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            TemperatureChartActivity.launch(currentActivity);
        } else if ("/pager".equals(path)) {
            if (OverlayGuard.hasBlockingDialog(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasUpdatePrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasPendingPopup(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasLoginPrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            OvulationMainActivity.launch(currentActivity);
        } else if ("/bchao".equals(path)) {
            if (OverlayGuard.hasBlockingDialog(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasUpdatePrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasPendingPopup(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasLoginPrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            BscanActivityNew.launch(currentActivity);
        } else if ("/dietetic_assistant".equals(path)) {
            // The diet page opens with no overlay check at all, so it can land on top of a dialog
            // that would block the other pages.
            PregnancyDietListActivity.launch(currentActivity);
        } else if ("/weight".equals(path)) {
            if (OverlayGuard.hasBlockingDialog(currentActivity.getSupportFragmentManager())) {
                return;
            }
            if (OverlayGuard.hasLoginPrompt(currentActivity.getSupportFragmentManager())) {
                return;
            }
            WeightMainFragment.start(currentActivity);
        }
    }

    /**
     * 判断 Intent 中携带的 URI 是否是App支持的 Deep Link（URI 中包含 "crazy://com.evnotra.crazy"）。
     */
    public static boolean isCrazyUri(@Nullable Intent intent) {
        // A null intent or an intent without data counts as not a deep link.
        Uri uri = intent != null ? intent.getData() : null;
        // This is a substring match on the whole URI text, so the scheme and host may be preceded
        // or followed by anything, query parameters included.
        return uri != null && uri.toString().contains("crazy://com.evnotra.crazy");
    }

    /**
     * 解析 MainActivity 启动 Intent 中携带的 Deep Link，并返回对应的目标 tab index。
     *
     * <p>支持形如：
     * <pre>
     *   crazy://com.evnotra.crazy/main?tab=community
     *   crazy://com.evnotra.crazy/main?tab=clinic
     * </pre>
     *
     * <p>仅当 path 为 "/main" 时才解析 tab；
     * 其他 path 交给 {@link #handleUri(FragmentActivity, String)} 路由。
     *
     * @return 目标 tab index，无需切 tab 时返回 null。
     */
    @Nullable
    public static Integer getMainTab(@NonNull FragmentActivity currentActivity, @Nullable Intent intent) {
        // Any path other than "/main" is routed here as a side effect, so a caller that only wants
        // the tab index still triggers navigation.
        Uri uri = intent != null ? intent.getData() : null;
        if (uri != null) {
            String path = uri.getPath();
            if ("/main".equals(path)) {
                String tab = uri.getQueryParameter("tab");
                // An unknown or missing tab value on "/main" returns null, the same as "no tab
                // switch".
                if ("community".equals(tab)) {
                    // These indexes must stay in step with MainActivity's tab order: community is
                    // 2 and clinic is 4.
                    return 2;
                } else if ("clinic".equals(tab)) {
                    return 4;
                }
            } else {
                handleUri(currentActivity, path);
            }
        }
        return null;
    }

    /**
     * 携带原 Intent 的 URI 启动 {@link com.evnotra.crazy.ui.main.MainActivity}。
     */
    public static void openMainActivity(Context context, @NonNull Intent intent) {
        Uri uri = intent.getData();
        Intent openMainActivity = new Intent(context, MainActivity.class);
        openMainActivity.setData(uri);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws at startActivity.
        if (!(context instanceof Activity)) {
            openMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(openMainActivity);
    }

}
