/*
 * Presents a two-row payment method picker, one row for WeChat Pay and one for Alipay, inflated
 * into this vertical layout. It records the chosen method in mPayType as TYPE_WECHAT_PAY or
 * TYPE_ALIPAY, which stays 0 until something is chosen. Callers first use setNeedShowPayTypes to
 * hide unavailable rows and preselect one, then read getPayType; taps on a row or on its radio
 * button update the same field.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import app.util.ViewUtils;

public class PaymentOptionView extends LinearLayout {
    public static final int TYPE_WECHAT_PAY = 1;
    public static final int TYPE_ALIPAY = 2;
    private RelativeLayout rl_wechat_pay;
    private RelativeLayout rl_alipay;
    private RadioButton rb_choose_wechat;
    private RadioButton rb_choose_alipay;

    /**
     * Indexed by pay type minus one, so type 1 maps to the WeChat radio and type 2 to the Alipay
     * radio.
     */
    private int[] ids = new int[]{R.id.rb_choose_wechat, R.id.rb_choose_alipay};

    private View mView = null;
    private int mPayType = 0;

    public PaymentOptionView(Context context) {
        super(context);
        initUI(context);
    }

    public PaymentOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    /**
     * Each of the first two characters gates one row, and '0' hides it: "01" hides WeChat and
     * selects Alipay, "10" hides Alipay and selects WeChat, "11" keeps both and selects Alipay,
     * and "00" hides both and selects nothing.
     */
    public void setNeedShowPayTypes(String types) {
        if (TextUtils.isEmpty(types)) {
            return;
        }
        int realPayType = TYPE_ALIPAY;
        if (types.charAt(0) == '0') {
            rl_wechat_pay.setVisibility(GONE);
        }
        if (types.charAt(1) == '0') {
            rl_alipay.setVisibility(GONE);
            realPayType = TYPE_WECHAT_PAY;
        }
        if (types.equals("00")) {
            return;
        }
        setPayType(realPayType);
    }

    public int getPayType() {
        return mPayType;
    }

    public void setPayType(int payType) {
        // 1 weixin 2 alipay
        this.mPayType = payType;
        if (payType < 1) {
            payType = 1;//默认：微信支付
        }
        int selectedPayId = ids[payType - 1];
        if (mView != null) {
            RadioButton selectedRB = ViewUtils.findView(mView, selectedPayId);
            selectedRB.setChecked(true);
        }
    }

    private void initUI(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        this.mView = inflater.inflate(R.layout.l_payment_option, this);

        rl_wechat_pay = ViewUtils.findView(mView, R.id.rl_wechat_pay);
        rl_alipay = ViewUtils.findView(mView, R.id.rl_alipay);
        rb_choose_wechat = ViewUtils.findView(mView, R.id.rb_choose_wechat);
        rb_choose_alipay = ViewUtils.findView(mView, R.id.rb_choose_alipay);

        // A row tap checks its radio and sets the type; a direct radio tap only sets the type,
        // since the radio checks itself.
        rl_wechat_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_choose_wechat.setChecked(true);
                mPayType = TYPE_WECHAT_PAY;
            }
        });

        rb_choose_wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = TYPE_WECHAT_PAY;
            }
        });

        rb_choose_alipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayType = TYPE_ALIPAY;
            }
        });

        rl_alipay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_choose_alipay.setChecked(true);
                mPayType = TYPE_ALIPAY;
            }
        });
    }
}
