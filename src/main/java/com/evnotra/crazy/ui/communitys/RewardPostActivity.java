/*
 * Shows the reward page for one post and pays the reward through Alipay or WeChat Pay.
 * launchForResult packs the post id, title, author and avatar into the Intent, and onCreate reads
 * them back before building the UI. Four fixed amounts are drawn at random from moneys and bound
 * to the radio buttons, and a fifth button lets the user type an amount. On pay, the amount in
 * cents is checked and sent to the server to create an order. Alipay reports its result through a
 * listener, while WeChat reports it through a local broadcast to PayResultReceiver. Both paths end
 * in the same success or failure dialog.
 */
package com.evnotra.crazy.ui.communitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.collection.ArrayMap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AlipayOrder;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.activity.WithdrawAgreementActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.alipay.AlipayHelper;
import com.evnotra.crazy.views.PaymentOptionView;
import com.evnotra.crazy.wxpay.WXPreOrder;
import com.evnotra.crazy.wxpay.WeChatPayHelper;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

/**
 * 打赏帖子
 */
public class RewardPostActivity extends BaseFragmentActivity {

    private int tid;
    private String userName;
    private String postTitle;
    private String headImgUrl;
    private LinearLayout llMoneyInput;
    private RadioGroup rgMoneys;
    private EditText etMoneyInput;
    private PayResultReceiver payResultReceiver;

    /**
     * Candidate amounts in cents; each screen shows four distinct ones, e.g. 168 is displayed as
     * 1.68元.
     */
    private Integer[] moneys = {168, 188, 222, 666, 668, 888, 1000, 1666, 6666, 10000};

    private PaymentOptionView payRewardView;

    /**
     * @param activity    当前启动的activity，不一定是fragment activity
     * @param requestCode 发请求的请求码
     */
    public static void launchForResult(Activity activity, int tid, String postTitle, String userName, String headImgUrl, int requestCode) {
        // The extra keys here must match the ones getValues reads; the caller gets RESULT_OK only
        // after the user confirms the success dialog.
        Intent intent = new Intent(activity, RewardPostActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("title", postTitle);
        intent.putExtra("author", userName);
        intent.putExtra("avatar", headImgUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_post);
        getValues();
        initUI();
    }

    private void getValues() {
        // A missing "tid" extra yields 0, which getParams sends unchanged.
        this.tid = getIntent().getIntExtra("tid", 0);
        this.userName = getIntent().getStringExtra("author");
        this.postTitle = getIntent().getStringExtra("title");
        this.headImgUrl = getIntent().getStringExtra("avatar");
        payResultReceiver = new PayResultReceiver();
        // Registered once per activity instance and unregistered in onDestroy; the action string
        // must match the one the WeChat pay result is broadcast with.
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter("com.evnotra.crazy.wxapi.WXPayEntryActivity.RECIVE"));
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("打赏" + userName);

        ImageView headView = ViewUtils.findView(this, R.id.iv_head);
        ImageLoader.getInstance().loadImagePlaceholder(this, headImgUrl, headView, R.drawable.post_item_head); // 作者头像
        ((TextView) ViewUtils.findView(this, R.id.tv_post_title)).setText(postTitle);
        payRewardView = ViewUtils.findView(this, R.id.po_reward);
        // Preselects type 1, which doPayReward treats as Alipay.
        payRewardView.setPayType(1);

        ViewUtils.findViewOnClick(this, R.id.btn_pay, this);
        ViewUtils.findViewOnClick(this, R.id.tv_agreement, this);

        llMoneyInput = ViewUtils.findView(this, R.id.ll_money_input);
        rgMoneys = ViewUtils.findView(this, R.id.rg_moneys);
        // Maps radio button id to amount in cents; setRadioButton fills it and getMoney reads it.
        moneyButtonMap = new SparseIntArray(4);
        int[] randomMoneyCents = getRandomMoney();
        setRadioButton(randomMoneyCents[0], ViewUtils.findViewOnClick(this, R.id.rb_money_1, this));
        setRadioButton(randomMoneyCents[1], ViewUtils.findViewOnClick(this, R.id.rb_money_2, this));
        setRadioButton(randomMoneyCents[2], ViewUtils.findViewOnClick(this, R.id.rb_money_3, this));
        setRadioButton(randomMoneyCents[3], ViewUtils.findViewOnClick(this, R.id.rb_money_4, this));
        ViewUtils.findViewOnClick(this, R.id.rb_money_other, this);
        etMoneyInput = ViewUtils.findView(this, R.id.et_money_input);
    }

    /**
     * 绑定按钮和金额的关系用于查找，需要金额显示为XX元
     */
    @SuppressLint("SetTextI18n")
    private void setRadioButton(int moneyCents, RadioButton radioButton) {
        moneyButtonMap.put(radioButton.getId(), moneyCents);
        // Dividing by 100.0 gives a double, so 168 shows as "1.68元" and 1000 as "10.0元".
        radioButton.setText(moneyCents / 100.0 + "元");
    }

    private SparseIntArray moneyButtonMap;

    /**
     * 随机选择数组中的4个数，不能重复
     */
    private int[] getRandomMoney() {
        int[] ranMoney = new int[4];
        // Works on a copy, so removing picks never changes moneys itself.
        ArrayList<Integer> moneysList = new ArrayList<>(Arrays.asList(moneys));

        Random random = new Random(System.currentTimeMillis());
        int selectIndex;
        for (int i = 0; i < ranMoney.length; i++) {
            // Removing each pick before the next draw keeps the four amounts distinct; the list
            // must hold at least four entries or nextInt gets a bound of 0.
            selectIndex = random.nextInt(moneysList.size());
            ranMoney[i] = moneysList.get(selectIndex);
            moneysList.remove(selectIndex);
        }
        return ranMoney;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                // Amount in cents, from either the chosen fixed button or the typed value.
                int moneyCent = getMoney();//打赏金额
                // Rejects anything below 10 cents, including the 0 that getMoney returns for no
                // selection or unparsable input.
                if (isMoneyAvailable(moneyCent)) {
                    doPayReward(payRewardView.getPayType(), moneyCent);
                } else {
                    showToast("打赏金额请不要少于0.1元");
                }
                break;

            case R.id.tv_agreement: // 网站协议
                WithdrawAgreementActivity.launch(v.getContext(), true);
                break;

            //区别指定金额和自定义；为自定义时显示输入框
            case R.id.rb_money_other:
                // Only the "other" choice shows the input box; getMoney reads the box only when
                // this button is checked.
                llMoneyInput.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_money_1:
            case R.id.rb_money_2:
            case R.id.rb_money_3:
            case R.id.rb_money_4:
                llMoneyInput.setVisibility(View.GONE); // 隐藏输入框
                break;
        }
    }

    /**
     * 获取打赏金额
     * 指定额度选中了返回打赏的金额，自定义则获取TextView的文本，
     *
     * @return 返回指定额度的金额或自定义的金额，单位为分
     */
    private int getMoney() {
        // With nothing checked this is -1, which is not in moneyButtonMap, so the default 0 is
        // returned.
        int selectRbId = rgMoneys.getCheckedRadioButtonId();
        if (selectRbId == R.id.rb_money_other) {
            // Typed yuan become cents with rounding, e.g. "1.005" → 100.49999… → 100 and "2.5" →
            // 250; text that does not parse falls back to 0.
            return (int) Math.round(NumberUtil.parseDouble(etMoneyInput.getText().toString(), 0.00) * 100);
        } else {
            return moneyButtonMap.get(selectRbId, 0);
        }
    }


    /**
     * 支付类型：1、支付宝；2、微信
     *
     * @param payType  支付类型
     * @param moneyFen 金额，单位为分
     */
    private void doPayReward(int payType, int moneyFen) {
        // Stays null for any pay type other than 1 or 2, in which case no request is made.
        Observable observable = null;
        if (payType == 2) {//weixin
            observable = HttpApi.getWeChatPreOrder(this, getParams(moneyFen));
        } else if (payType == 1) {//alipay
            observable = HttpApi.getAlipayOrder(this, getParams(moneyFen));
        }
        if (null != observable) {
            observable.subscribe(new ProgressSingleObserver<Object>() {

                @Override
                public void onNext(Object bean) {
                    // One observer serves both requests, so the order type is told apart by the
                    // runtime class of the result.
                    if (bean instanceof AlipayOrder) {//alipay支付
                        handleAlipayResult((AlipayOrder) bean);
                    } else if (bean instanceof WXPreOrder) {//wx支付
                        handleWeChatPayResult((WXPreOrder) bean);
                    }
                }
            });
        }

    }

    /**
     * @param totalFee unit in cent
     */
    private ArrayMap<String, String> getParams(int totalFee) {
        // Request body for both order endpoints; total_fee is the amount in cents as a decimal
        // string, e.g. 188 → "188".
        ArrayMap<String, String> map = new ArrayMap<>(5);
        map.put("type", "2");
        map.put("from", "1");
        map.put("tid", tid + "");
        map.put("total_fee", totalFee + "");
        map.put("body", "打赏帖子");
        return map;
    }

    private void handleAlipayResult(AlipayOrder bean) {
        if (bean != null) {
            // Alipay reports back through this listener; the "confirming" case shows only a toast
            // and leaves the page open.
            AlipayHelper.pay(getContext(), bean, new AlipayHelper.OnAlipayResultListener() {
                @Override
                public void paySuccess() {
                    onPaySuccess();
                }

                @Override
                public void payFailed() {
                    onPayFailed("支付发生错误!");
                }

                @Override
                public void payConfirming() {
                    showToast("支付结果确认中");
                }
            });
        }
    }

    private void handleWeChatPayResult(WXPreOrder body) {
        if (body != null) {
            WeChatPayHelper wechatPayHelper = new WeChatPayHelper(getContext());
            // No result comes back here; the outcome arrives later through PayResultReceiver. The
            // 2 passed here is the same payFrom value the receiver accepts.
            wechatPayHelper.pay(body, 2);
        }
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing code defaults to -5, which matches none of the branches below, so such a
            // broadcast is ignored.
            int errCode = intent.getIntExtra("payErrCode", -5);
            String errStr = intent.getStringExtra("payErrStr");
            int payFrom = intent.getIntExtra("payFrom", 0);
            // Broadcasts with any other payFrom are ignored. Code 0 means success, -1 shows the
            // failure dialog with the sent text, and -2 shows a cancel toast.
            if (payFrom == 2) {
                if (errCode == 0) {
                    onPaySuccess();
                } else if (errCode == -1) {
                    onPayFailed(errStr);
                } else if (errCode == -2) {
                    showToast("用户取消!");
                }
            }
        }

    }

    private void onPaySuccess() {
        // Posting through a view runs the dialog code on the UI thread, whichever thread the pay
        // callback arrived on.
        etMoneyInput.post(() -> {
            CommonDialogStyle2Fragment dialog = new CommonDialogStyle2Fragment();
            dialog.setOnDialogButtonClickListener((dialogFragment1, left) -> {
                // The left button has empty text, so only the right "确定" button returns RESULT_OK
                // and closes the page.
                if (!left) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });

            dialog.setTitle("已成功打赏")
                    .setMessage("谢谢亲的支持!")
                    .setLeftButtonText("")
                    .setRightButtonText("确定")
                    .setShowExitBtn(true)
                    .setShowPicRes(R.drawable.common_img_forbox_positive);

            DialogUtils.addFragment(getSupportFragmentManager(), dialog, "RewardSuccessed");
        });
    }

    private void onPayFailed(String message) {
        etMoneyInput.post(() -> {
            CommonDialogStyle2Fragment dialog = new CommonDialogStyle2Fragment();
            dialog.setOnDialogButtonClickListener((dialogFragment, left) -> {

            });

            dialog.setTitle("打赏失败")
                    .setMessage(NumberUtil.toSafeString(message))
                    .setLeftButtonText("")
                    .setRightButtonText("确定")
                    .setShowExitBtn(true)
                    .setShowPicRes(R.drawable.common_img_forbox_negative);

            DialogUtils.addFragment(getSupportFragmentManager(), dialog, "RewardFailed");
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in getValues, so no broadcast reaches this activity after it
        // is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);

        super.onDestroy();
    }


    private boolean isMoneyAvailable(int moneyCent) {
        // 10分(0.1元)起
        return moneyCent >= 10;
    }


}
