/*
 * Test screen that creates and pays an order. Tapping tv_jump reads five input fields, posts an
 * order, reads the order number from the reply and posts a payment request for it; a pay type of
 * "1" sends the reply to the WeChat flow, and any other value sends it to Alipay. Alipay reports
 * back through a listener, while WeChat results arrive as a local broadcast that the fragment
 * registers in onViewCreated and unregisters in onDestroy.
 */
package com.evnotra.crazy.ui.other.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.utils.alipay.AlipayHelper;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.crazy.wxpay.WeChatPayHelper;
import app.util.JsonUtil;
import app.util.ToastUtils;
import com.google.gson.JsonElement;

import org.json.JSONObject;

public class TestPayFragment extends SimpleBaseFragment {

    @BindView(R.id.et_order_money)
    EditText mEtMoney;
    @BindView(R.id.et_project_id)
    EditText mEtProjectId;
    @BindView(R.id.et_pay_type)
    EditText mEtPayType;
    @BindView(R.id.et_open_id)
    EditText mEtOpenId;
    @BindView(R.id.et_order_des)
    EditText mEtOrderDes;

    /**
     * Created in onViewCreated and used again in onDestroy to unregister.
     */
    private PayResultReceiver payResultReceiver;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_test_pay;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //注册广播接收器
        payResultReceiver = new PayResultReceiver();
        // The action string must match exactly what the payment result sender broadcasts, or no
        // result toast ever appears.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(payResultReceiver, new IntentFilter("com.evnotra.crazy.wxapi.WXPayEntryActivity.RECIVE"));
    }

    @OnClick({R.id.btn_back, R.id.tv_jump})
    void onEventClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.tv_jump:
                String payType = mEtPayType.getText().toString();
                String orderMoney = mEtMoney.getText().toString();
                String openId = mEtOpenId.getText().toString();
                String orderDes = mEtOrderDes.getText().toString();
                String projectId = mEtProjectId.getText().toString();
                // Only the pay type is checked; the other fields are sent as typed, even when
                // empty.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.showShort("支付类型为空");
                } else {
                    HttpApi.postTestPayOrder2(getContext(),orderMoney,projectId,payType,orderDes,openId)
                            .flatMap(json -> {
                                JSONObject jsonObject = new JSONObject(json.toString());
                                String orderNo = jsonObject.getString("order");
                                return HttpApi.postTestPay2(TestPayFragment.this.getContext(),payType, orderNo,projectId);
                            })
                            .subscribe(new ProgressSingleObserver<JsonElement>() {
                                @Override
                                public void onNext(JsonElement jsonElement) {
                                    String json = jsonElement.toString();
                                    // "1" selects WeChat; every other non-empty value is parsed as
                                    // an Alipay order.
                                    if ("1".equals(payType)) {
                                        WXPreOrder wxPreOrder = JsonUtil.fromJson(json, WXPreOrder.class);
                                        handleWeChatPayResult(wxPreOrder);
                                    } else {
                                        AlipayOrder alipayOrder = JsonUtil.fromJson(json, AlipayOrder.class);
                                        handleAlipayResult(alipayOrder);
                                    }
                                }
                            });
                    // Shown as soon as the requests are sent, before either one finishes.
                    ToastUtils.showShort("跳转");
                }
                break;
        }
    }

    private void handleAlipayResult(AlipayOrder order) {
        // A null order or a fragment no longer attached to an activity ends here without paying.
        if (order == null || getActivity() == null) return;
        AlipayHelper.pay(getActivity(), order, new AlipayHelper.OnAlipayResultListener() {
            @Override
            public void paySuccess() {
                ToastUtils.showShort("支付成功");
            }

            @Override
            public void payFailed() {
                ToastUtils.showShort("支付错误");
            }

            @Override
            public void payConfirming() {
                ToastUtils.showShort("支付确认中...");
            }
        });
    }

    private void handleWeChatPayResult(WXPreOrder result) {
        if (result != null) {
            WeChatPayHelper helper = new WeChatPayHelper(getActivity());
            // The 2 passed here is checked against payFrom in PayResultReceiver, which ignores
            // results carrying any other value.
            helper.pay(result, 2);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered with the same instance that was registered, so results arriving after the
        // fragment is destroyed are not delivered to it.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing code defaults to -5, which matches no branch below, so no toast is shown;
            // only 0, -1 and -2 produce messages.
            int payErrCode = intent.getIntExtra("payErrCode", -5);
            String payErrStr = intent.getStringExtra("payErrStr");
            int from = intent.getIntExtra("payFrom", 0);
            if (from == 2) {
                if (payErrCode == 0) {
                    ToastUtils.showShort("微信支付成功");
                } else if (payErrCode == -1) {
                    ToastUtils.showShort("微信支付失败");
                } else if (payErrCode == -2) {
                    ToastUtils.showShort("取消支付");
                }
            }
        }
    }
}
