/*
 * Static helpers that show, build and close dialogs and toasts, plus a throttled prompt asking the
 * user to turn notifications on. The prompt runs through tryShowNotificationDialog or
 * tryShowNotificationDialogForPermissions. Each first checks that notifications are off, then asks
 * canShowNotificationDialog to test the per-source count and last-shown time stored in SPUtil.
 * When both pass, showNotificationDialog opens a two-button fragment and incrementShowCount
 * records the showing, so the next check sees the new count and time. Later members forward to
 * earlier ones under other names and add small list and text checks.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.other.activity.NotifyPermissionGuideActivity;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.LoadingDialog;

import app.util.AppInfoUtil;
import app.util.ToastUtils;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.Collection;
import java.util.List;

// Dialog 工具
// source: 1 为论坛信息，2 为首页通知，其他为功能提醒
public class DialogUtils {

    // 判断是否可以展示通知弹窗
    public static boolean canShowNotificationDialog(@NonNull SPUtil spUtil, int source) {
        // Each source reads its own pair from SPUtil, the same slot incrementShowCount writes.
        // Element 0 is how many times the prompt has been shown, and element 1 is the last showing
        // in seconds.
        int[] datas;
        switch (source) {
            case 2:
                datas = spUtil.getIndexNotificationTimes();
                break;
            case 1:
                datas = spUtil.getBbsNotificationTimes();
                break;
            default:
                datas = spUtil.getActionNotificationTimes();
        }

        int showedTimes = datas[0];
        DateTime lastShowedDate = DateUtils.fromSecondsLocal(datas[1]);
        // daysBetween is the day count from the last showing to today, as date4j's numDaysFrom
        // computes it.
        int daysBetween = lastShowedDate.numDaysFrom(DateUtils.today());
        DebugLog.logVerboseWithTag("test3", "showedTimes:" + showedTimes + ", lastShowedDate: " + lastShowedDate + ",daysBetween: " + daysBetween);
        // The first three showings may come a day apart, and after that the gap grows to a week.
        // Example: count 2 with the last showing 1 day ago gives 1 >= 1, so true. Count 3 with the
        // last showing 5 days ago gives 5 < 7, so false.
        if (showedTimes < 3) {
            return daysBetween >= 1;
        } else {
            return daysBetween >= 7;
        }
    }

    // 安全关闭 Dialog
    public static void dismissSafely(@Nullable Dialog dialog) {
        // A null dialog is ignored, and any exception from dismiss is printed and swallowed, so
        // callers can dismiss during teardown without guarding.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 安全显示一个 dialog，如果正在显示，什么也不做
    public static void showSafely(@NonNull Dialog dialog) {
        try {
            // The isShowing check keeps a repeated call from showing the same dialog twice.
            // Exceptions from show are printed and swallowed.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建一个 Loading progress 的 dialog
    @NonNull
    public static LoadingDialog createLoadingDialog(@NonNull Activity activity, @Nullable String text) {
        // The dialog is created but not shown. showLoadingDialog shows it at once, and the caller
        // keeps the reference to close it later.
        return new LoadingDialog(activity, text);
    }

    // 显示一个 loading progress 的 dialog
    @NonNull
    public static LoadingDialog showLoadingDialog(@NonNull Activity activity, @Nullable String text) {
        LoadingDialog loadingDialog = createLoadingDialog(activity, text);
        loadingDialog.show();
        return loadingDialog;
    }

    // 安全关闭一个 loading progress 的 dialog
    public static void dismissLoadingDialog(@Nullable LoadingDialog loadingDialog) {
        // Only a dialog that is showing is closed, and it is closed through LoadingDialog's own
        // dismissDialog rather than Dialog.dismiss. Null is ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
    }

    // 显示重新链接的对话框
    public static void showReconnectDialog(@NonNull FragmentActivity activity, @NonNull String operatorName) {
        // The fixed tag names this reconnect prompt whatever the operation is, and the message
        // quotes operatorName.
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setStyleMode(1);
        dialogFragment.setTitleText("信息提示");
        dialogFragment.setMessageText("操作\"" + operatorName + "\"需要连接网络，请检查您的网络连接后重试");
        dialogFragment.setCancelable(false);
        Tools.showDialog(activity, dialogFragment, "CalendarReconnection");
    }

    // 显示确认信息的提示对话框，tag 由标题和内容组成
    public static void showConfirmDialog(@NonNull androidx.fragment.app.FragmentManager manager, String title, String message) {
        ConfirmDialogFragment dialogFragment = new ConfirmDialogFragment();
        dialogFragment.setStyleMode(1);
        dialogFragment.setTitleText(title);
        dialogFragment.setMessageText(message);
        dialogFragment.setCancelable(false);
        // The tag is the title and message joined, so two prompts with the same text share a tag.
        // Title "A" with message "B" gives tag "AB", and a null part joins as "null".
        Tools.showDialogByManager(manager, dialogFragment, title + message);
    }

    // 显示一个 Dialog Fragment， tag 是 Dialog 的 key
    public static void showDialogFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, @NonNull String tag) {
        // The fragment is added with no container, which suits a dialog fragment.
        // commitAllowingStateLoss lets the add go through after the activity has saved its state,
        // instead of throwing. The cost is that the add may be dropped if that saved state is
        // later restored.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragment, tag);
        ft.commitAllowingStateLoss();
    }

    // 显示一个 support 库的 Dialog Fragment， tag 是 Dialog 的 key
    public static void showSupportDialogFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull androidx.fragment.app.Fragment fragment, @NonNull String tag) {
        // Same steps as showDialogFragment, for the androidx fragment classes. cannotShowDialog
        // below reports the saved-state or destroyed case that this commit tolerates.
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragment, tag);
        ft.commitAllowingStateLoss();
    }

    // 构造一个默认的确认信息的对话框，按键是确定
    @NonNull
    public static Dialog buildConfirmDialog(@NonNull Context context, @NonNull String content, @NonNull String title) {
        // Note the argument order: content comes before title. The single button sits in the
        // negative slot, is labelled 确定 and closes the dialog. The dialog is returned unshown.
        AlertDialog dialog = (new AlertDialog.Builder(context))
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton("确定", (dialog1, which) -> {
                    dismissOnClick(dialog1, which);
                }).create();
        return dialog;
    }

    // 点击关闭 Dialog 的方法
    public static void dismissOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static boolean tryShowNotificationDialogForPermissions(@NonNull FragmentActivity activity, int source, boolean isPregnancy, @NonNull List<String> allNotificationChannel) {
        // Starts true and turns false at the first disabled channel, where the loop stops. An
        // empty channel list leaves it true, so no prompt is shown and false is returned.
        boolean allChannelEnable = true;
        for (String channelId : allNotificationChannel) {
            if (!AlarmNotifier.isNotificationChannelEnabled(activity, channelId)) {
                allChannelEnable = false;
                break;
            }
        }

        SPUtil spUtil = SPUtil.getInstance();
        // The prompt is shown only when some channel is off and the per-source throttle allows it.
        // The count is raised right after showing, so the throttle sees this showing next time.
        if (!allChannelEnable && DialogUtils.canShowNotificationDialog(spUtil, source)) {
            DialogUtils.showNotificationDialog(activity, source, isPregnancy);
            incrementShowCount(spUtil, source);
            return true;
        }
        return false;
    }

    // 尝试显示开启通知的对话框，如果失败了，返回 false
    public static boolean tryShowNotificationDialog(@NonNull FragmentActivity activity, int source, boolean isPregnancy) {
        SPUtil spUtil = SPUtil.getInstance();
        boolean success = false;
        // Same flow as tryShowNotificationDialogForPermissions, but keyed on the app-wide
        // notification switch instead of single channels.
        if (!AppInfoUtil.isNotificationEnabled(activity) && DialogUtils.canShowNotificationDialog(spUtil, source)) {
            DialogUtils.showNotificationDialog(activity, source, isPregnancy);
            incrementShowCount(spUtil, source);
            success = true;
        }
        return success;
    }

    // 显示开启通知弹框 Dialog
    public static void showNotificationDialog(@NonNull FragmentActivity activity, int source, boolean isPregnancy) {
        @StringRes int messageResId;
        String onAppear;
        String onCancel;
        String onConfirm;
        // The source picks the message and the three analytics labels. Only source 2 looks at
        // isPregnancy, and any value other than 1 or 2 falls to the feature-reminder texts.
        switch (source) {
            case 1:
                messageResId = R.string.enable_notification_dialog_bbs;
                onAppear = "论坛信息-出现";
                onCancel = "论坛信息-等等再去";
                onConfirm = "论坛信息-去设置";
                break;
            case 2:
                messageResId = isPregnancy ? R.string.enable_notification_dialog_index_in_pregncy : R.string.enable_notification_dialog_index;
                onAppear = "首页通知-出现";
                onCancel = "首页通知-等等再去";
                onConfirm = "首页通知-去设置";
                break;
            default:
                messageResId = R.string.enable_notification_dialog_action;
                onAppear = "功能提醒-出现";
                onCancel = "功能提醒-等等再去";
                onConfirm = "功能提醒-去设置";
        }

        // The appear event is logged before the fragment is added, whether or not the add later
        // takes effect.
        AnalyticsEvents.onEvent("首页V3", "用户状态", onAppear);
        CommonDialogFragment builder = new CommonDialogFragment();
        // The message resource is parsed as HTML, so markup in the string renders as styled text.
        // The left button is the decline choice and the right one leads to settings; both are
        // routed to handleNotificationAction.
        builder.setContent(Html.fromHtml(activity.getString(messageResId)))
                .setStyleMode(1)
                .setLeftButtonText("等等再去").setLeftButtonTextColor(Color.parseColor("#666666"))
                .setRightButtonText("去设置")
                .setOnButtonClickListener((dialog, isLeft) -> handleNotificationAction(activity, onConfirm, onCancel, dialog, isLeft));
        DialogUtils.showSupportDialogFragment(activity.getSupportFragmentManager(), builder, "NotificationDialog");
    }

    // 更新展示次数
    public static void incrementShowCount(@NonNull SPUtil spUtil, int source) {
        int[] datas;
        switch (source) {
            case 2:
                datas = spUtil.getIndexNotificationTimes();
                break;
            case 1:
                datas = spUtil.getBbsNotificationTimes();
                break;
            default:
                datas = spUtil.getActionNotificationTimes();
        }
        // The slot is read with the same source mapping as canShowNotificationDialog. The count
        // then goes up by one and the time becomes now in seconds. Example: a stored count of 2
        // becomes 3, which moves the next check to the seven-day gap.
        int showedTimes = datas[0];
        showedTimes++;
        long lastShowedDate = DateUtils.nowSeconds();
        switch (source) {
            case 2:
                spUtil.setIndexNotificationTimes(showedTimes, lastShowedDate);
                break;
            case 1:
                spUtil.setBbsNotificationTimes(showedTimes, lastShowedDate);
                break;
            default:
                spUtil.setActionNotificationTimes(showedTimes, lastShowedDate);
        }
    }

    public static void handleNotificationAction(FragmentActivity activity, String onConfirm, String onCancel, CommonDialogFragment dialog, boolean isLeft) {
        // isLeft is true for the left 等等再去 button, which only logs the cancel label. The right
        // button opens the permission guide and then logs the confirm label.
        if (!isLeft) {
            NotifyPermissionGuideActivity.launch(activity);
            AnalyticsEvents.onEvent("首页V3", "用户状态", onConfirm);
        } else {
            AnalyticsEvents.onEvent("首页V3", "用户状态", onCancel);
        }
    }

    // Names the callers use for the members above.

    public static void showToast(@Nullable Context context, @Nullable CharSequence message) {
        // A null message shows nothing. Otherwise the text is passed as a String to a short toast.
        if (message != null) {
            ToastUtils.showShort(message.toString());
        }
    }

    public static void showMessage(@Nullable Context context, @Nullable String message) {
        // Unlike showToast, the message goes to ToastUtils without a null check.
        ToastUtils.showShort(message);
    }

    @NonNull
    public static DefineProgressDialog createProgressDialog(@NonNull Activity activity, @Nullable String text) {
        // Returned unshown; showProgressDialog creates one and shows it straight away.
        return new DefineProgressDialog(activity, text);
    }

    @NonNull
    public static DefineProgressDialog getProgressDialog(@NonNull Activity activity, @Nullable String text) {
        return createProgressDialog(activity, text);
    }

    @NonNull
    public static DefineProgressDialog showProgressDialog(@NonNull Activity activity, @Nullable String text) {
        DefineProgressDialog dialog = createProgressDialog(activity, text);
        dialog.show();
        return dialog;
    }

    @NonNull
    public static ProgressDialog showMyPd(@NonNull Context context, @Nullable String text) {
        // Uses the framework ProgressDialog rather than DefineProgressDialog and shows it through
        // showSafely. The caller keeps the result to dismiss it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        showSafely(dialog);
        return dialog;
    }

    public static void showProgressDialog(@Nullable Dialog dialog) {
        showDialog(dialog);
    }

    public static void showDialog(@Nullable Dialog dialog) {
        // Null is skipped here because showSafely requires a dialog.
        if (dialog != null) {
            showSafely(dialog);
        }
    }

    @NonNull
    public static LoadingDialog createLoadingDialog(@NonNull Context context, @Nullable String text) {
        // The context must be an Activity; any other Context fails the cast with a
        // ClassCastException.
        return createLoadingDialog((Activity) context, text);
    }

    @NonNull
    public static LoadingDialog getLoadingDialog(@NonNull Activity activity, @Nullable String text) {
        return createLoadingDialog(activity, text);
    }

    @NonNull
    public static LoadingDialog showLoading(@NonNull Context context, @Nullable String text) {
        // Same cast rule as createLoadingDialog(Context): the context must be an Activity.
        return showLoadingDialog((Activity) context, text);
    }

    public static void dismissDialog(@Nullable Dialog dialog) {
        // This and the two dismiss names after it share dismissSafely's handling of null and
        // exceptions.
        dismissSafely(dialog);
    }

    public static void dismiss(@Nullable Dialog dialog) {
        dismissSafely(dialog);
    }

    public static void dismissProgressDialog(@Nullable Dialog dialog) {
        dismissSafely(dialog);
    }

    public static void showDialog(@NonNull androidx.fragment.app.FragmentManager manager, String title, String message) {
        // This and the other title-and-message names below all lead to showConfirmDialog, so they
        // share its title-plus-message tag.
        showConfirmDialog(manager, title, message);
    }

    public static void showTipDialog(@NonNull androidx.fragment.app.FragmentManager manager, String title, String message) {
        showConfirmDialog(manager, title, message);
    }

    public static void showMessageDialog(@NonNull androidx.fragment.app.FragmentManager manager, String title, String message) {
        showConfirmDialog(manager, title, message);
    }

    public static void showAlert(@NonNull androidx.fragment.app.FragmentManager manager, String title, String message) {
        showConfirmDialog(manager, title, message);
    }

    @NonNull
    public static Dialog createAlertDialog(@NonNull Context context, @NonNull String content, @NonNull String title) {
        return buildConfirmDialog(context, content, title);
    }

    public static void showDialogFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull androidx.fragment.app.Fragment fragment, @NonNull String tag) {
        // Each of these androidx overloads ends in showSupportDialogFragment's
        // commitAllowingStateLoss add.
        showSupportDialogFragment(fragmentManager, fragment, tag);
    }

    public static void addFragment(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull androidx.fragment.app.Fragment fragment, @NonNull String tag) {
        showSupportDialogFragment(fragmentManager, fragment, tag);
    }

    public static void show(@NonNull androidx.fragment.app.FragmentManager fragmentManager, @NonNull androidx.fragment.app.Fragment fragment, @NonNull String tag) {
        showSupportDialogFragment(fragmentManager, fragment, tag);
    }

    public static boolean maybeShowNotificationGuide(@NonNull FragmentActivity activity, int source, boolean isPregnancy) {
        // Checks only the app-wide switch, not single channels, and returns whether the prompt was
        // shown.
        return tryShowNotificationDialog(activity, source, isPregnancy);
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        // Null and an empty collection both count as empty.
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(@Nullable CharSequence text) {
        // Null and an empty string count as empty; a string of spaces does not.
        return text != null && text.length() > 0;
    }

    public static boolean isListNotEmpty(@Nullable Collection<?> collection) {
        return !isEmpty(collection);
    }

    @Nullable
    public static <T> T getItemSafely(@Nullable List<T> list, int index) {
        // Returns null for a null list or an index outside 0..size-1. With three items, index 3 or
        // -1 gives null. A null result can also be a null element stored at that index.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Nullable
    public static <T> T getSafely(@Nullable List<T> list, int index) {
        return getItemSafely(list, index);
    }

    /** A tip dialog with a message and no title. */
    public static void showTipDialog(@NonNull androidx.fragment.app.FragmentActivity activity, String message) {
        // The empty title makes the confirm tag equal to the message alone.
        showTipDialog(activity.getSupportFragmentManager(), "", message);
    }

    /**
     * Asks a user whose records suggest a pregnancy whether to switch to the pregnancy state;
     * confirming opens the due-date entry. Nothing is shown when the user is already pregnant.
     * The source names the asking screen in the analytics event.
     */
    public static void showModifyPregnancyStatusDialog(@NonNull androidx.fragment.app.FragmentActivity activity, @NonNull SPUtil sp, String source) {
        // A finishing activity gets no dialog either.
        if (activity.isFinishing() || PeriodStateManager.getInstance().getState().isPregnant()) {
            return;
        }
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("切换怀孕状态")
                .setMessage("根据您的记录，您可能怀孕了，是否切换到怀孕状态？")
                .setLeftButtonText("暂不")
                .setRightButtonText("去切换");
        // The event is reported under the given source before the launch. The left button does
        // nothing beyond what CommonDialogFragment does itself.
        dialog.setOnDialogButtonClickListener((d, isLeftClick) -> {
            if (!isLeftClick) {
                AnalyticsEvents.reportEvent(source, "切换怀孕状态", "去切换");
                com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity.launch(activity, false);
            }
        });
        showDialogFragment(activity.getSupportFragmentManager(), dialog, "ModifyPregnancyStatusDialog");
    }

    /** Whether a dialog can't be shown through this manager now: its state is saved or it is destroyed. */
    public static boolean cannotShowDialog(@NonNull androidx.fragment.app.FragmentManager fragmentManager) {
        return fragmentManager.isStateSaved() || fragmentManager.isDestroyed();
    }

    /**
     * The LH value shown for a scanned test paper. The calendar and the ovulation list show the
     * stored value as it is, for both paper types; a smart paper is told apart by the text colour
     * (R.color.smart_lh) that the caller sets, so the number stays the stored one.
     */
    public static int getDisplayLhValue(int lhValue, boolean isSmartTestPaper) {
        return lhValue;
    }

    /** The LH value shown for a stored reading: its value (the user's own when set), as getDisplayLhValue shows it. */
    public static int getLhValue(com.evnotra.crazy.db.Ovulation ovulation) {
        // The smart flag is true only when getIs_smart equals SMART_TEST_PAPER; any other stored
        // value counts as a plain paper.
        return getDisplayLhValue(ovulation.getLHValue(), ovulation.getIs_smart() == com.evnotra.crazy.db.Ovulation.SMART_TEST_PAPER);
    }

    public static void showToast(@Nullable Context context, int resId) {
        // A null context is skipped because the string resource can't be resolved without it. The
        // resolved string then goes through the CharSequence overload.
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }
}
