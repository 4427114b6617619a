package com.evnotra.crazy.push;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.google.gson.Gson;

/**
 * LeanCloud's default push callback: reads the message JSON LeanCloud puts in the intent,
 * hands it to the launch screen and closes.
 */
public class LeanCloudPushHandlerActivity extends Activity {
    /** Intent extra in which LeanCloud delivers the push payload as JSON. */
    public static final String EXTRA_DATA = "com.avos.avoscloud.Data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent() != null ? getIntent().getStringExtra(EXTRA_DATA) : null;
        CrazyPushMessage message = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                message = new Gson().fromJson(json, CrazyPushMessage.class);
            } catch (RuntimeException ignored) {
                // Malformed payload: just open the app.
            }
        }
        WelcomeActivity.launchForPush(this, message);
        finish();
    }
}
