/*
 * Bottom sheet that pays for one service. launch stores the title, amount in cents and service id
 * as arguments and hands over the host activity and success listener. onViewCreated reads them
 * back and registers a local receiver for the WeChat pay result. Confirming builds a JSON order
 * and sends it to the server through the checked channel, then starts the matching payment SDK.
 * Either an Alipay success callback or a WeChat broadcast with code 0 ends in dismissWithSuccess,
 * which closes the dialog and notifies the listener.
 */
package com.evnotra.crazy.ui.moreservice;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.MoreservicePayDialogBinding;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.dialog.BaseBottomDialogFragment;
import com.evnotra.crazy.wxpay.WeChatPayHelper;
import com.evnotra.crazy.wxpay.WXPreOrder;

import app.pay.AliPayHelper;

import app.util.StringUtils;
import app.util.ToastUtils;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务支付对话框
 *
 */
public class ServicePayDialog extends BaseBottomDialogFragment {
    public static final String KEY_TITLE = "title";
    public static final String KEY_MONEY = "money";
    public static final String KEY_SERVICE_ID = "serviceId";

    public MoreservicePayDialogBinding binding;

    public FragmentActivity activity;
    public PaySuccessListener paySuccessListener;
    public PayResultReceiver payResultReceiver;
    /**
     * Amount in cents, read from arguments in onViewCreated and sent as total_fee.
     */
    public int money;
    public int serviceId;

    // 微信支付成功回调后发出广播, 接收
    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing code defaults to -5, which matches none of the branches, so the broadcast
            // is ignored.
            int payErrCode = intent.getIntExtra("payErrCode", -5);
            String payErrStr = intent.getStringExtra("payErrStr");
            int payFrom = intent.getIntExtra("payFrom", 0);

            // Only results tagged 4 are handled, the same tag payWithWechat passes to
            // WeChatPayHelper.pay. Broadcasts from payments started elsewhere are skipped.
            if (payFrom == 4) {
                if (payErrCode == 0) {
                    dismissWithSuccess();
                } else if (payErrCode == -2) {
                    ToastUtils.showShort("用户取消!");
                } else if (payErrCode == -1) {
                    ToastUtils.showShort("支付失败: " + payErrStr);
                }
            }
        }
    }

    /**
     * The paySuccessListener will be called when pay finished
     *
     * @param service_id      服务id
     * @param paySuccessListener 支付成功后回调
     */
    public static void launch(@NonNull FragmentActivity activity, @NonNull String title, int money, int service_id, @Nullable PaySuccessListener paySuccessListener) {
        // The title, amount and service id go into arguments so they survive re-creation of the
        // fragment.
        ServicePayDialog dialog = new ServicePayDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putInt(KEY_MONEY, money);
        args.putInt(KEY_SERVICE_ID, service_id);
        dialog.setArguments(args);
        // The listener is a plain field, not an argument, so it is lost if the system re-creates
        // the dialog; the activity is taken again from the host in onViewCreated.
        dialog.setPaySuccessListener(paySuccessListener);
        dialog.setActivity(activity);
        // The listener and activity are set before show so they are in place when the view is
        // created.
        dialog.show(activity.getSupportFragmentManager(), "servicePayDialog");
    }


    public static void enableView(View view) {
        view.setEnabled(true);
    }

    private void dismissFromView(View view) {
        dismiss();
    }

    public final void payWithAlipay(View view, String data) {
        ToastUtils.showShort("跳转支付宝支付...");
        // The order JSON is sent as a single "data" field; the server returns the Alipay order
        // that is passed to the SDK.
        TServerImpl.submitAlipayOrder(view.getContext(), Collections.singletonMap("data", data)).subscribe(new DialogErrorObserver<AlipayOrder>() {
            @Override
            public void onNext(@NonNull AlipayOrder alipayOrder) {
                if (alipayOrder != null) {
                    // Uses the host activity, given at launch and set again in onViewCreated.
                    AliPayHelper.startPay(activity, alipayOrder, new AliPayHelper.PayStatusListener() {
                        @Override
                        public void onSuccess() {
                            dismissWithSuccess();
                        }

                        @Override
                        public void onPending() {
                            ToastUtils.showShort("支付结果确认中...");
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.showShort("取消支付");
                        }

                        @Override
                        public void onFailure() {
                            ToastUtils.showShort("支付失败");
                        }
                    });
                }
                // The base observer's onNext still runs after the SDK has been started.
                super.onNext(alipayOrder);
            }
        });
    }

    public final void payWithWechat(View view, String data) {
        ToastUtils.showShort("跳转微信支付...");
        // Only starts the WeChat client. The outcome arrives later through PayResultReceiver and
        // not through this observer.
        TServerImpl.submitWxPreOrder(view.getContext(), Collections.singletonMap("data", data)).subscribe(new DialogErrorObserver<WXPreOrder>() {
            @Override
            public void onNext(@NonNull WXPreOrder wxPreOrder) {
                if (wxPreOrder != null) {
                    new WeChatPayHelper(activity).pay(wxPreOrder, 4);
                }
                super.onNext(wxPreOrder);
            }
        });
    }

    public final void onPayChannelChanged(RadioGroup group, int checkedId) {
        // Turns on the confirm button as soon as any channel is checked.
        binding.tvConfirmPay.setEnabled(true);
    }

    // 支付成功调用
    public final void dismissWithSuccess() {
        // Allowing state loss lets this run from a payment callback that arrives after the
        // activity has saved its state.
        dismissAllowingStateLoss();
        if (paySuccessListener != null) {
            paySuccessListener.onPaySuccess();
        }
    }

    public void onConfirmPay(View view) {
        // Disabled for one second so quick repeated taps cannot submit duplicate orders.
        view.setEnabled(false);
        view.postDelayed(() -> enableView(view), 1000);

        JSONObject data = new JSONObject();
        try {
            data.put("type", 11);
            data.put("total_fee", money); // 总金额 单位: 分
            data.put("service_id", serviceId); // 服务id
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no channel checked, neither branch runs and no order is sent.
        int id = binding.rgPayChannel.getCheckedRadioButtonId();
        if (id == R.id.rb_alipay) {
            payWithAlipay(view, data.toString());
        } else if (id == R.id.rb_wechat) {
            payWithWechat(view, data.toString());
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setPaySuccessListener(PaySuccessListener paySuccessListener) {
        this.paySuccessListener = paySuccessListener;
    }

    public interface PaySuccessListener {
        void onPaySuccess();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MoreservicePayDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in onViewCreated, so results arriving after the view
        // is gone are not delivered.
        if (payResultReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(payResultReceiver);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the activity set at launch with the current host, which is needed after
        // re-creation.
        activity = requireActivity();

        Bundle args = getArguments();
        if (args != null) {
            // Title defaults to an empty string; money and serviceId default to 0 when their keys
            // are missing.
            String title = args.getString(KEY_TITLE, "");
            binding.tvTitle.setText(title);

            money = args.getInt(KEY_MONEY);
            binding.tvMoney.setText("¥ " + StringUtils.formatCentsWithCommas(money));

            serviceId = args.getInt(KEY_SERVICE_ID);

        }

        binding.rgPayChannel.setOnCheckedChangeListener(this::onPayChannelChanged);

        // 微信支付
        payResultReceiver = new PayResultReceiver();
        // The action string must match the one the WeChat pay result screen broadcasts, or success
        // is never seen.
        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(payResultReceiver,
                new IntentFilter("com.evnotra.crazy.wxapi.WXPayEntryActivity.RECIVE"));

        binding.ibClose.setOnClickListener(this::dismissFromView);
        binding.tvConfirmPay.setOnClickListener(this::onConfirmPay);
    }
}
