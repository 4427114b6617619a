/*
 * Lets the user enter a coupon code and redeem it with the server, opening the URL the server
 * returns and closing on success. A text watcher enables the exchange button only for a valid
 * code, and on start a valid code already on the clipboard is filled in. A valid code has 1 to 10
 * characters after trimming and no Chinese characters.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.google.gson.JsonElement;

import app.util.AppInfoUtil;
import app.util.StringUtils;
import app.util.ViewUtils;

import com.evnotra.lib.utilandview.utils.watcher.SimpleTextWatcher;

public class ExchangeCouponsActivity extends BaseFragmentActivity {
    public static final int MIN_CODE_LENGTH = 1;
    public static final int MAX_CODE_LENGTH = 10;
    public EditText codeInput;
    public LoadingDialog loadingDialog;

    public static boolean checkCodeValid(ExchangeCouponsActivity activity, CharSequence code) {
        return activity.isValidCode(code);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeCouponsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_coupons);

        initUI();
        // Runs after initUI because it writes into codeInput. setText fires the watcher, so a
        // pasted valid code also enables the exchange button and shows the clear button.
        pasteClipboardCode();
    }

    @Override
    public void onDestroy() {
        DialogUtils.dismissSafely(loadingDialog);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Hides the keyboard whenever the screen is left.
        AppInfoUtil.hideSoftInput(this);
        super.onPause();

    }

    @Override
    public void initUI() {
        setTopBarTitle("优惠券兑换");
        setTopBar();
        ImageButton clearButton = ViewUtils.findViewOnClick(this, R.id.btn_clear, this);
        Button exchangeButton = ViewUtils.findViewOnClick(this, R.id.btn_exchange, this);
        codeInput = ViewUtils.findView(this, R.id.et_code);
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                //输入框被内容后立即生效
                exchangeButton.setEnabled(checkCodeValid(ExchangeCouponsActivity.this, s));

                //根据输入框内容，更新清除按钮的隐藏/显示
                clearButton.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);

                super.afterTextChanged(s);
            }
        });
        ViewUtils.findViewOnClick(this, R.id.tv_mycode, this);
        // One dialog is created here and reused by every exchange request.
        loadingDialog = DialogUtils.createLoadingDialog(this, null);
    }

    /**
     * 剪切板中有合法的优惠码时填入优惠码输入栏
     */
    public final void pasteClipboardCode() {
        //从剪切板中获取
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            // Only the first clipboard item is read. A non-text item gives null text, which
            // isValidCode rejects as length 0.
            ClipData.Item item = clipData.getItemAt(0);
            CharSequence itemCharSequence = item.getText();
            if (isValidCode(itemCharSequence)) {
                codeInput.setText(itemCharSequence);
            }
        }
    }

    public final void exchangeCode(String code) {
        TServerImpl.postCouponItem(this, code).subscribe(new DialogErrorObserver<JsonElement>(loadingDialog) {
            @Override
            public void onNext(@NonNull JsonElement response) {
                // The screen opens the URL and finishes only when the response object has a
                // non-empty url field; otherwise the user stays on this screen.
                if (response.getAsJsonObject().has("url")) {
                    String url = response.getAsJsonObject().getAsJsonPrimitive("url").getAsString();
                    if (!TextUtils.isEmpty(url)) {
                        CommonActivity.openUrl(ExchangeCouponsActivity.this.getContext(), url);
                        ExchangeCouponsActivity.this.finish();
                    }
                }
                super.onNext(response);
            }
        });
    }

    /**
     * Example: "  AB12  " trims to length 4 and passes. An all-space string trims to 0 and an
     * 11-character code exceeds the maximum, so both fail.
     */
    public final boolean isValidCode(CharSequence code) {
        int len = (code == null ? 0 : code.toString().trim().length());
        // The length check runs on the trimmed text, matching the trimmed text that onClick sends.
        return len >= MIN_CODE_LENGTH && len <= MAX_CODE_LENGTH && !StringUtils.containsChinese(code);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_exchange) {
            exchangeCode(codeInput.getText().toString().trim());
        } else if (id == R.id.tv_mycode) {
            StoreWebUtil.getInstance(this).openCoupons();
        } else if (id == R.id.btn_clear) {
            // Clearing the text fires the watcher, which disables the exchange button and hides
            // the clear button.
            codeInput.setText("");
        }
    }

}
