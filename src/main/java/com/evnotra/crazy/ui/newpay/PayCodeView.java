package com.evnotra.crazy.ui.newpay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.ui.other.activity.CommonActivity;

/**
 * Card of the paid analysis pages that points the user to the VIP adviser: the adviser's picture,
 * a tip and an "add adviser" button (pay_code_view). The button opens the adviser page that the
 * app config names (vip_kefu); without one configured it does nothing.
 */
public class PayCodeView extends FrameLayout {

    public PayCodeView(Context context) {
        this(context, null);
    }

    public PayCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.pay_code_view, this, true);
        findViewById(R.id.btn_add_kefu).setOnClickListener(v -> openKefu());
    }

    private void openKefu() {
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        String url = config != null && config.vip_kefu != null ? config.vip_kefu.url : null;
        if (!TextUtils.isEmpty(url)) {
            CommonActivity.openUrl(getContext(), url);
        }
    }
}
