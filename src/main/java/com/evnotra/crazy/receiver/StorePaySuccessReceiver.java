/*
 * A pay-result receiver tied to one activity: registerPayAction registers it on that activity for
 * a caller-chosen action. onReceive acts only on "action_pay_success" with a non-empty order_id,
 * so that action must be the one registered for anything to happen. It then shows a gift dialog
 * whose button callback goes to showGiftResult, which opens the draw page or shows a toast.
 */
package com.evnotra.crazy.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.DebugLog;

/**
 * Description：支付结果回调页面回调处理
 **/
public class StorePaySuccessReceiver extends BroadcastReceiver {
    public final Activity activity;
    public StorePaySuccessReceiver self;

    public StorePaySuccessReceiver(Activity activity) {
        this.activity = activity;
        self = this;
    }

    /**
     * When isOk is false, it opens ApiUrls.DRAW_URL with the order id appended, so order "A1"
     * opens DRAW_URL + "A1". Otherwise it only tells the user that the gift arrives within 24
     * hours.
     */
    public static void showGiftResult(Activity activity, String orderId, CommonDialogFragment d, boolean isOk) {
        if (!isOk) {
            CommonActivity.openUrl(activity, ApiUrls.DRAW_URL + orderId);
        } else {
            Toast.makeText(activity, "礼包将会在24小时内发到你的账号\n请留意系统消息", Toast.LENGTH_LONG).show();
        }
    }

    public void registerPayAction(String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // From Android 13 (TIRAMISU) onward, a runtime-registered receiver must declare whether it
        // is exported; RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(this, filter);
        }
    }

    public void showPaySuccessDialog(Activity activity, String orderId) {
        try {
            DebugLog.logDebug("StoreWebUtil-showPaySuccessDialog()..." + activity.getLocalClassName());
            final CommonDialogFragment d = new CommonDialogFragment();
            d.setTitle("支付成功,获得购物礼包");
            d.setTitleTextColorRes(R.color.common_title_color);
            d.isShowImgContent(true);
            d.setImgContent(R.drawable.integral_img_popgift);
            d.setLeftButtonText("稍后查看");
            d.setLeftTextColorRes(R.color.common_title_color);
            d.setRightButtonText("拆开礼包");
            d.setRightTextColorRes(R.color.dialog_confirm_text);
            d.setOnButtonClickListener((d1, isOk) -> {
                showGiftResult(activity, orderId, d1, isOk);
            });
            // The cast requires the activity to be a FragmentActivity; a ClassCastException here,
            // or an exception thrown by show, is caught below and only printed.
            d.show(((FragmentActivity) activity).getSupportFragmentManager(), "successDialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("action_pay_success".equals(action)) {
            String orderId = intent.getStringExtra("order_id");
            // A missing or empty order_id shows no dialog.
            if (!TextUtils.isEmpty(orderId)) {
                showPaySuccessDialog(activity, orderId);
            }
        }
    }
}
