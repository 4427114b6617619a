/*
 * Collects a name, phone number and ID-card number for a 卟声 service whose id and price arrive as
 * intent extras, validates them, and pays through the channel chosen in the payment option view.
 * Each channel first posts the same form arguments to the server to get an order, with a progress
 * dialog handed to the observer, and then passes the order to the matching helper. Alipay results
 * come back through a listener. WeChat results arrive as a local broadcast, which the receiver
 * registered in onCreate and unregistered in onDestroy filters by its payFrom extra. Both success
 * paths open the pay success screen.
 */
package com.evnotra.crazy.ui.bscan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.PaySuccessActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.alipay.AlipayHelper;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.PaymentOptionView;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.crazy.wxpay.WeChatPayHelper;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

/** 卟声确认预约页面 */
public class BscanPayConfirmActivity extends BaseFragmentActivity {

  /**
   * Extra keys shared by launch and getIntentData, so both must use the same strings.
   */
  private static final String KEY_SERVER_ID = "server_id";
  private static final String KEY_SERVER_PRICE = "server_price";

  private String mServeId;
  private String mServePrice;
  private String mRealName;
  private String mPhoneNum;
  private String mIDCard;
  /**
   * 1 selects WeChat and any other value selects Alipay, as confirmPay reads it. It is overwritten
   * from the option view on every confirm.
   */
  private int mPayType = 1;//支付方式

  private PaymentOptionView pay_option_view;
  private EditText et_real_name;
  private EditText et_phone_num;
  private EditText et_id_card;
  private TextView tv_serve_price;

  private DefineProgressDialog mDialog = null;
  private WeChatPayHelper mWeChatPayHelper = null;
  private PayResultReceiver payResultReceiver;//支付回调广播接收者

  public static void launch(Context context, @Nullable String serverId, @Nullable String serverPrice) {
    Intent intent = new Intent(context, BscanPayConfirmActivity.class);
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or
    // the platform throws.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.putExtra(KEY_SERVER_ID, serverId);
    intent.putExtra(KEY_SERVER_PRICE, serverPrice);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_bscan_pay_confirm);

    // Order matters, because initUI reads the price that getIntentData stores.
    getIntentData();
    initUI();
    registerCloseReceiver();
  }

  @SuppressWarnings("ConstantConditions") private void getIntentData() {
    mServeId = getIntent().getStringExtra(KEY_SERVER_ID);
    mServePrice = getIntent().getStringExtra(KEY_SERVER_PRICE);

    // Without a service id no order can be requested, so the screen closes. finish only schedules
    // the close, so the rest of onCreate still runs, including registering the receiver.
    if (TextUtils.isEmpty(mServeId)) {
      finish();
    }
  }

  @Override public void initUI() {
    setTopBar();
    setTopBarTitle("确认预约");

    pay_option_view = ViewUtils.findView(this, R.id.pay_option_view);
    // Preselects 1, the same value mPayType starts with, so the view and the field agree before
    // the first confirm.
    pay_option_view.setPayType(1);

    ViewUtils.findViewOnClick(this, R.id.btn_view_service, this);
    et_real_name = ViewUtils.findView(this, R.id.et_real_name);
    et_phone_num = ViewUtils.findView(this, R.id.et_phone_num);
    et_id_card = ViewUtils.findView(this, R.id.et_id_card);
    tv_serve_price = ViewUtils.findView(this, R.id.tv_serve_price);

    // The price is shown with the 元 suffix only when it is non-empty; otherwise the layout's own
    // text stays.
    if (mServePrice != null && !TextUtils.isEmpty(mServePrice)) {
      tv_serve_price.setText(mServePrice + "元");
    }
  }

  //注册支付结果广播监听
  private void registerCloseReceiver() {
    payResultReceiver = new PayResultReceiver();
    // The action must match the one the WeChat payment entry broadcasts. LocalBroadcastManager
    // delivers only broadcasts sent inside this process.
    IntentFilter filter = new IntentFilter("com.evnotra.crazy.wxapi.WXPayEntryActivity.RECIVE");
    LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, filter);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_view_service:
        confirmPay();
        break;
    }
  }

  //确认支付
  private void confirmPay() {
    // Stored in fields because genRequestArgs reads them later when it builds either request.
    mRealName = et_real_name.getText().toString().trim();
    mPhoneNum = et_phone_num.getText().toString().trim();
    mIDCard = et_id_card.getText().toString().trim();
    // Checks run in order and stop at the first failure, so only one toast shows. For example, an
    // empty name together with a bad phone reports only the name.
    if (TextUtils.isEmpty(mRealName)) {
      showToast("请输入姓名");
      return;
    }
    if (!NumberUtil.isValidPhone(mPhoneNum)) {
      showToast("请输入正确手机号");
      return;
    }
    if (!NumberUtil.isValidIdCard(mIDCard)) {
      showToast("请输入正确的身份证号码");
      return;
    }

    // Read at confirm time, so a change of option made after the screen opened is honoured.
    mPayType = pay_option_view.getPayType();

    if (mPayType == 1) {//跳转至微信支付
      sendWXPayRequest();
    } else {
      sendAlipayRequest();//跳转至支付宝支付
    }
  }

  //请求获取订单信息(支付宝)
  private void sendAlipayRequest() {
    // Each request creates a new dialog and replaces the earlier reference in mDialog.
    mDialog = DialogUtils.createProgressDialog(this, null);

    HttpApi.alipayOrder2(this, genRequestArgs())
        .subscribe(new ProgressSingleObserver<AlipayOrder>(mDialog) {
          @Override
          public void onNext(AlipayOrder result) {
            // A null order ends with no feedback. payConfirming means the result is not final yet,
            // so no success screen opens.
            if (result != null) {//开始调起支付宝支付
              AlipayHelper.pay(BscanPayConfirmActivity.this, result, new AlipayHelper.OnAlipayResultListener() {
                @Override public void paySuccess() {
                  intentTOPaySuccessActivity();
                }

                @Override public void payFailed() {
                  Toast.makeText(BscanPayConfirmActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }

                @Override public void payConfirming() {
                  Toast.makeText(BscanPayConfirmActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                }
              });
            }
          }
        });
  }

  //请求获取订单信息(微信支付)
  private void sendWXPayRequest() {
    mDialog = DialogUtils.createProgressDialog(this, null);
    // Sends the same arguments as the Alipay path; only the endpoint and the order type differ.
    HttpApi.wxpayOrder2(this, genRequestArgs())
        .subscribe(new ProgressSingleObserver<WXPreOrder>(mDialog) {
          @Override public void onNext(WXPreOrder result) {
            if (result != null) {
              mWeChatPayHelper = new WeChatPayHelper(BscanPayConfirmActivity.this);
              // The payment outcome does not come back here; it arrives later through
              // PayResultReceiver.
              mWeChatPayHelper.pay(result, 1);
            }
          }
        });
  }

  private ArrayMap<String, String> genRequestArgs() {
    // Capacity 5 matches the five keys put below.
    ArrayMap<String, String> params = new ArrayMap<>(5);
    params.put("serve_id", mServeId);// 卟声服务id
    params.put("phone", mPhoneNum);// 手机号
    params.put("id_card", mIDCard);// 身份证号
    params.put("realname", mRealName);// 真实姓名
    // The type is always "1" on this screen.
    params.put("type", String.valueOf(1));// 服务类型
    return params;
  }

  //支付成功
  private void intentTOPaySuccessActivity() {
    PaySuccessActivity.launch(this);
  }

  //微信支付回调接收者
  class PayResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      Toast.makeText(CrazyApplication.getInstance(), "广播接收到了", Toast.LENGTH_LONG);
      // Missing extras default to -5 for the code and 0 for payFrom. Such intents match no branch
      // and are ignored, and so are broadcasts on this action with any payFrom other than 1.
      int payResult = intent.getIntExtra("payErrCode", -5);
      String errMsg = intent.getStringExtra("payErrStr");
      int payFrom = intent.getIntExtra("payFrom", 0);// 1:卟声的
      if (payFrom == 1) {
        // 0 opens the success screen, -2 and -1 give a toast, and any other code is dropped with
        // no feedback.
        if (payResult == 0) {// 支付成功
          intentTOPaySuccessActivity();
        } else if (payResult == -2) {// 用户取消
          showToast("用户取消!");
        } else if (payResult == -1) {// 支付失败；
          Toast.makeText(context, "支付失败:" + errMsg, Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  @Override protected void onDestroy() {
    // Pairs with registerCloseReceiver. Without it, the local broadcast manager keeps this
    // receiver, and through it the activity, after destroy.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
    super.onDestroy();
  }
}
