/*
 * Runs a payment for an order passed in by a calling screen and reports the outcome back to it.
 * startPay launches the screen for a result with the order fields as extras. onCreate must call
 * readIntentExtras before initUI, because initUI renders those fields, and then registers a local
 * broadcast receiver for WeChat payment results. The pay button dispatches on the selected pay
 * type: Alipay results arrive through an AliPayHelper listener, and WeChat results arrive through
 * PayResultReceiver. Both paths end in putPayResult or putPayResultAndFinish, which set the result
 * data for the caller.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.crazy.views.PaymentOptionView;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.crazy.wxpay.WeChatPayHelper;

import app.pay.AliPayHelper;
import app.util.StringUtils;
import app.util.ViewUtils;

public class CommonPayActivity extends BaseFragmentActivity {

    /**
     * Keys of the result intent's extras. The activity result code is always RESULT_OK, so the
     * caller must read EXTRA_PAY_RESULT to learn the outcome.
     */
    public static final String EXTRA_PAY_RESULT = "PAY_RESULT";
    public static final String EXTRA_PAY_MSG = "PAY_MSG";
    public static final String EXTRA_PAY_LOG_ID = "PAY_LOG_ID";
    /**
     * Values stored under EXTRA_PAY_RESULT.
     */
    public static final int PAY_RESULT_SUCCESS = 1;
    public static final int PAY_RESULT_FAILURE = 0;
    public static final int PAY_RESULT_CANCEL = -1;
    /**
     * Order fields copied from the launch intent by readIntentExtras. orderPrice is in hundredths
     * of the shown amount, and orderItems is sent as the "data" parameter to both order endpoints.
     */
    public String orderType;
    public int orderPrice;
    public String orderName;
    public String orderDetail;
    public String orderItems;
    public LoadingDialog loadingDialog;
    public PayResultReceiver payResultReceiver;

    /**
     * The extra keys here must match the ones readIntentExtras reads. The caller gets the result
     * back in onActivityResult under this request code.
     */
    public static void startPay(Activity activity, String orderType, int orderPrice, String orderName, String orderDetail, String orderItems) {
        Intent intent = new Intent(activity, CommonPayActivity.class);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderPrice", orderPrice);
        intent.putExtra("orderName", orderName);
        intent.putExtra("orderDetail", orderDetail);
        intent.putExtra("orderItems", orderItems);
        activity.startActivityForResult(intent, 1274);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("订单支付");
        ((TextView) ViewUtils.findView(this, R.id.tv_money)).setText(formatPriceText(orderPrice));
        ((TextView) ViewUtils.findView(this, R.id.tv_name)).setText(orderName);
        ((TextView) ViewUtils.findView(this, R.id.tv_desc)).setText(orderDetail);

        PaymentOptionView paymentOptionView = (PaymentOptionView) ViewUtils.findView(this, R.id.pov_view);
        // A non-empty orderType restricts which options the view offers. Otherwise type 2 is
        // preselected, which startPayByType routes to Alipay.
        if (!TextUtils.isEmpty(orderType)){
            paymentOptionView.setNeedShowPayTypes(orderType);
        }else {
            //默认支付宝支付
            paymentOptionView.setPayType(2);
        }
        Button btnPay = (Button) ViewUtils.findView(this, R.id.btn_pay);
        // This is double division, so 1205 shows as "12.05" but 1200 shows as "12.0", unlike the
        // padded formatPriceText.
        btnPay.setText("确认支付¥" + orderPrice / 100d);
        btnPay.setOnClickListener(v -> onPayClick(paymentOptionView, v));
        // The same loading dialog is handed to both order-request observers.
        loadingDialog = DialogUtils.createLoadingDialog(this, null);
    }

    public final void requestAlipayOrder() {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("data", orderItems);
        TServerImpl.submitAlipayOrder(this, params).subscribe(new DialogErrorObserver<AlipayOrder>(loadingDialog) {
            @Override
            public void onNext(@NonNull final AlipayOrder order) {
                // super.onNext still runs after payment starts, so the base observer's own
                // handling is kept.
                if (order != null) {
                    AliPayHelper.startPay(CommonPayActivity.this, order, new AliPayHelper.PayStatusListener() {
                        @Override
                        public void onSuccess() {
                            CommonPayActivity.this.putPayResultAndFinish(PAY_RESULT_SUCCESS, "", order.logid);
                        }

                        @Override
                        public void onPending() {
                            // A pending result only shows a toast; no result is set and the screen
                            // stays open.
                            CommonPayActivity.this.showToast("支付结果确认中...");
                        }

                        @Override
                        public void onCancel() {
                            // Cancel records the result without finishing, so the user can retry.
                            // A later setResult replaces this data.
                            CommonPayActivity.this.putPayResult(PAY_RESULT_CANCEL, "用户取消", order.logid);
                        }

                        @Override
                        public void onFailure() {
                            CommonPayActivity.this.putPayResultAndFinish(PAY_RESULT_FAILURE, "支付失败", order.logid);
                        }
                    });
                }
                super.onNext(order);
            }
        });
    }

    /**
     * 根据支付类型调用相应方法进行支付
     *
     * @param payType 1 为微信支付, 2 为支付宝支付
     */
    public final void startPayByType(int payType) {
        // Any pay type other than 1 or 2 does nothing.
        switch (payType) {
            case 1:
                requestWxPreOrder();
                break;

            case 2:
                requestAlipayOrder();
                break;
        }
    }

    public final void requestWxPreOrder() {
        ArrayMap<String, String> params = new ArrayMap<>(1);
        params.put("data", orderItems);
        TServerImpl.submitWxPreOrder(this, params).subscribe(new DialogErrorObserver<WXPreOrder>(loadingDialog) {
            @Override
            public void onNext(@NonNull WXPreOrder wxPreOrder) {
                if (wxPreOrder != null) {
                    // The 4 passed here is the payFrom value that PayResultReceiver checks before
                    // acting on a broadcast.
                    new WeChatPayHelper(CommonPayActivity.this).pay(wxPreOrder, 4);
                }
                super.onNext(wxPreOrder);
            }
        });
    }

    public final void readIntentExtras() {
        orderType = getIntent().getStringExtra("orderType");
        // A missing price defaults to 0, which shows as ¥0.00.
        orderPrice = getIntent().getIntExtra("orderPrice", 0);
        orderName = getIntent().getStringExtra("orderName");
        orderDetail = getIntent().getStringExtra("orderDetail");
        orderItems = getIntent().getStringExtra("orderItems");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_pay);
        readIntentExtras();
        initUI();
        payResultReceiver = new PayResultReceiver();
        // Registered before the pay button can be used, and unregistered in onDestroy so the
        // receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter("com.evnotra.crazy.wxapi.WXPayEntryActivity.RECIVE"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    /**
     * The amount is split into a 20sp whole part and 12sp symbol and cents. For example, 1205
     * gives "¥", "12" and ".05".
     */
    public final CharSequence formatPriceText(int price) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringUtils.applySpans("¥", new AbsoluteSizeSpan(12, true)));
        int l = price / 100;
        builder.append(StringUtils.applySpans(l + "", new AbsoluteSizeSpan(20, true)));
        int r = price % 100;
        // A one-digit remainder is zero-padded, so 5 becomes "05" rather than ".5".
        builder.append(StringUtils.applySpans("." + (r < 10 ? "0" + r : r + ""), new AbsoluteSizeSpan(12, true)));
        return builder;
    }

    public final void onPayClick(PaymentOptionView paymentOptionView, View v) {
        startPayByType(paymentOptionView.getPayType());
    }

    /**
     * Unlike putPayResultAndFinish, this leaves the activity open.
     */
    public final void putPayResult(int resultType, String msg, String logid) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PAY_RESULT, resultType);
        data.putExtra(EXTRA_PAY_MSG, msg);
        data.putExtra(EXTRA_PAY_LOG_ID, logid);
        setResult(RESULT_OK, data);
    }

    public final void putPayResultAndFinish(int resultType, String msg, String logid) {
        Intent data = new Intent();
        data.putExtra(EXTRA_PAY_RESULT, resultType);
        data.putExtra(EXTRA_PAY_MSG, msg);
        data.putExtra(EXTRA_PAY_LOG_ID, logid);
        setResult(RESULT_OK, data);
        finish();
    }

    /*微信支付回调*/
    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing code defaults to -5, which matches no branch, so the broadcast is ignored.
            int errCode = intent.getIntExtra("payErrCode", -5);
            String errStr = intent.getStringExtra("payErrStr");
            int from = intent.getIntExtra("payFrom", 0);
            String logid = intent.getStringExtra("logid");
            // Only broadcasts tagged with the payFrom value used by requestWxPreOrder are handled;
            // others are ignored.
            if (from == 4) {
                if (errCode == 0) {// 支付成功
                    putPayResultAndFinish(PAY_RESULT_SUCCESS, "", logid);
                } else if (errCode == -2) {// 用户取消
                    CommonPayActivity.this.showToast("用户取消!");
                    putPayResult(PAY_RESULT_CANCEL, "用户取消", logid);
                } else if (errCode == -1) {// 支付失败
                    putPayResultAndFinish(PAY_RESULT_FAILURE, errStr, logid);
                }
            }
        }
    }
}
