/*
 * Base class for this package's activities. onCreate sets up shared helpers (preferences and the
 * API client), registers the activity with ActivityHelper, and onDestroy removes it. onStop
 * records whether the app has left the foreground. The next onStart opens LockActivity when a lock
 * password is saved, the app came back from the background and the page allows locking. Subclasses
 * supply initUI and onClick and use the title, back-button and context helpers.
 */
package com.evnotra.crazy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.utils.ActivityHelper;
import com.evnotra.crazy.utils.Loger;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    /**
     * Both helpers are created in onCreate and stay null before super.onCreate runs, so subclasses
     * must call super first.
     */
    protected SPUtil spfUtil = null;
    protected ApiClient apiClient = null;
    protected boolean isCanLock = true;// 该页面是否可以锁屏

    /**
     * Written in onStop and read in the following onStart: it is true when the app was no longer
     * in the foreground as this activity stopped.
     */
    private boolean isAppFromBackground = false; // 程序是否在后台

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spfUtil = new SPUtil(this);
        apiClient = new ApiClient(this);
        ActivityHelper.getInstance().addActivity(this);
        // 把背景设为空避免过度绘制
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onStop() {
        // 程序是否在后台
        isAppFromBackground = !app.util.AppInfoUtil.isAppInForeground(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        Loger.d("test", "isAppInBackground:" + isAppFromBackground);

        // 设置了锁屏密码且程序从后台返回时，弹出密码验证窗口
        if (!TextUtils.isEmpty(spfUtil.getLockPwd()) && isAppFromBackground && isCanLock) {
            startActivity(new Intent(this, LockActivity.class));
        }
        super.onStart();
    }

    protected void setCanLock(boolean isCanLock) {
        this.isCanLock = isCanLock;
    }

    @Override
    protected void onDestroy() {
        ActivityHelper.getInstance().remove(this);
        super.onDestroy();
    }

    public abstract void initUI();

    public abstract void onClick(View v);

    /**
     * Layouts without a tv_title view are left alone rather than failing.
     */
    public void setTopBarTitle(String mTitle) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(mTitle);
        }
    }

    public void setTopBarTitle(int resId) {
        setTopBarTitle(getString(resId));
    }

    /**
     * 描述:设置左边按钮为回退按钮。
     */
    public void setLeftButtonAsBack() {
        // Does nothing if the layout has no btn_back view; otherwise a tap finishes this activity.
        ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Returns this activity, for subclasses that need an Activity or Context, including from inner
     * classes.
     */
    public Activity getContext() {
        return BaseActivity.this;
    }

}
