/*
 * Lets the user enter an amount and start a payment for the activity id passed through launch. The
 * amount field keeps at most two decimals, and doCrazyPay converts the amount and hands it to
 * WeChatPayHelper.requestOrder. The outcome arrives as a local broadcast handled by
 * PayResultReceiver. On success a dialog is shown, and dismissing it sends a refresh broadcast and
 * closes the screen. The receiver is registered in onCreate and unregistered in onDestroy, and a
 * missing activity id closes the screen at once.
 */
package com.evnotra.crazy.wxpay;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.wxpay.WeChatPayHelper;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

/*
 * 送子灵庙界面
 */
public class SongZiLingMiaoActivity extends BaseFragmentActivity {

    /**
     * Extra key written by launch and read back in onCreate.
     */
    private static final String KEY_ACTIVITY_ID = "activityId";

    private String activityId = "";

    /**
     * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added. A null id
     * still starts the screen, but onCreate then finishes it.
     */
    public static void launch(Context context, @Nullable String activityId) {
        Intent intent = new Intent(context, SongZiLingMiaoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    private WeChatPayHelper weChatPayHelper;

    private EditText etCount;
    private RelativeLayout rl_container;

    private PayResultReceiver payResultReceiver;

    @Override
    public void initUI() {
        setTopBarTitle("送子灵庙");
        setTopBar();

        // setBackGround resizes this container, so onCreate has to call initUI before it.
        rl_container = ViewUtils.findView(this, R.id.rl_container);

        etCount = ViewUtils.findView(this, R.id.et_count);
        etCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String result = editable.toString();
                int decimalIndex = result.indexOf(".");
                // Returns when there is no dot or the dot comes first, so ".123" is left as typed.
                if (decimalIndex <= 0) {
                    return;
                }
                // keep at most two decimal places
                if (result.length() - decimalIndex - 1 > 2) {
                    // Removes the single character at the third decimal place. Editing here
                    // re-enters the watcher, so "1.2345" loses "4" and then "5", ending as "1.23".
                    editable.delete(decimalIndex + 3, decimalIndex + 4);
                }
            }
        });
        // Posted with a 500 ms delay on the field's queue instead of being called at once.
        etCount.postDelayed(() -> hideKeyboard(), 500);
    }

    private void hideKeyboard() {
        AppInfoUtil.hideSoftInput(etCount, getContext());
    }

    private void onSuccessDialogDismiss(DialogInterface dialog) {
        // A fixed local action that any registered receiver can react to before the screen closes.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("com.evnotra.crazy.activity.AboutActivity.ReflashBroadcastReceiver"));
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_zi_ling_miao);

        weChatPayHelper = new WeChatPayHelper(this);

        initUI();
        setBackGround();

        // Registered before the id check. If the screen finishes right away, onDestroy still
        // unregisters it.
        registerCloseReceiver();

        activityId = getIntent().getStringExtra(KEY_ACTIVITY_ID);
        // Catches both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(activityId)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    private void registerCloseReceiver() {
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.wxapi.WXPayEntryActivity.RECIVE");
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, filter);
    }

    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing code defaults to -5, which matches no branch, so nothing is shown.
            int error = intent.getIntExtra("payErrCode", -5);
            String errorStr = intent.getStringExtra("payErrStr");

            int payFrom = intent.getIntExtra("payFrom", 0);
            // Only broadcasts with payFrom 3 are handled. Codes other than 0, -2 and -1 show
            // nothing.
            if (payFrom == 3) {
                if (error == 0) {
                    showSuccesDialog();
                } else if (error == -2) {
                    showToast("用户取消!");
                } else if (error == -1) {
                    showToast("支付发生错误!");
                }
            }
        }
    }

    private void setBackGround() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image size is read, and no bitmap is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.childtemple_donation_container, options);

        // The image is scaled to screen width. For example, a 750×500 image on a 1080-pixel-wide
        // screen gives a factor of 1.44 and a height of 720.
        float factory = (float)DensityUtil.getScreenWidth() / options.outWidth;
        int containerHeight = (int)(options.outHeight * factory);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, containerHeight);
        rl_container.setLayoutParams(param);
    }

    private void showSuccesDialog() {
        // Dialog creation is deferred to a later pass of the main thread's message queue.
        etCount.post(() -> showConfirmDialog());
    }

    private void showConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_transparet);
        dialog.setContentView(R.layout.l_szlm_dialog);
        // The button only dismisses. The dismiss listener does the broadcast and finish, so
        // closing the dialog any other way also closes the screen.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(dialog1 -> onSuccessDialogDismiss(dialog1));
        dialog.show();
    }

    public void doCrazyPay(View view) {
        // The amount is converted to the smallest currency unit. For example, "12.34" becomes
        // 1234. Rounding to the nearest unit absorbs float error, and text that cannot be
        // parsed gives 0 and is rejected.
        int amount = Math.round(NumberUtil.parseFloat(etCount.getText().toString(), 0.0F) * 100);
        // Rounding can also give 0, for example "0.004", and that is rejected like unparsable
        // text.
        if (amount > 0) {
            weChatPayHelper.requestOrder(activityId, "送子灵庙", amount);
        } else {
            showToast("请输入正确的金额!");
        }
    }
}
