package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

/**
 * Explains why the app's notifications should be allowed and opens the system page where the user turns them
 * on. Coming back with notifications allowed closes the guide.
 */
public class NotifyPermissionGuideActivity extends AppCompatActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, NotifyPermissionGuideActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context) {
        launch(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText("打开通知权限，及时收到记录提醒和消息回复");
        root.addView(tip);

        Button open = new Button(this);
        open.setText("去开启");
        open.setOnClickListener(v -> openNotificationSettings());
        root.addView(open);

        Button later = new Button(this);
        later.setText("以后再说");
        later.setOnClickListener(v -> finish());
        root.addView(later);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            finish();
        }
    }

    private void openNotificationSettings() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }
}
