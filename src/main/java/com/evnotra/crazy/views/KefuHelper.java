package com.evnotra.crazy.views;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import app.util.ToastUtils;

/** Opens the customer service page that the app config names. */
public final class KefuHelper {

    private KefuHelper() {
    }

    public static void open(@NonNull Activity activity) {
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        String url = config != null && config.vip_kefu != null ? config.vip_kefu.url : null;
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("暂无客服入口");
            return;
        }
        CommonActivity.openUrl(activity, url);
    }
}
