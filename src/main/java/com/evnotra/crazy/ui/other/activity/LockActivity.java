/*
 * Presents a password field for the app lock in one of three modes, chosen from the stored lock
 * and the launch flag: setting a new password when none is stored, clearing it when opened from
 * settings, or validating otherwise. Each completed entry reaches onNumCompleted, which counts
 * attempts and hands the entry to setUpPwd or checkPsw. The field is cleared after a short delay,
 * and completions during that delay are ignored. Only a hash of the password is stored and
 * compared. Too many wrong entries, or confirming the forgot-password dialog, logs the user out
 * and opens the guide screen.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.SimplePasswordEditText;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import app.util.AppInfoUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 锁屏界面
 */
public class LockActivity extends BaseFragmentActivity implements SimplePasswordEditText.OnNumCompleListener {
    public static final int MODE_SETUP = 1;// 设置模式
    public static final int MODE_CLEAN = 2;// 清除模式
    public static final int MODE_VALIDATE = 3;// 验证模式

    /**
     * Holds the default only until onCreate replaces it, before initUI reads it.
     */
    private int currentMode = 3;// 当前的模式
    private SimplePasswordEditText spet;
    private TextView tvRetryTimes, tvForget;
    private static final int MAX_TRY_TIMES = 5;
    private static final int MAX_LENGTH = 4;
    /**
     * In setup mode 1 means the first entry and 2 the confirmation. In the other modes it is the
     * number of attempts made so far.
     */
    private int inputTimes = 0;
    /**
     * The first setup entry is kept unhashed until the confirmation matches or fails.
     */
    private String lastInputPwd = "";

    /**
     * @param context
     * @param isFromSetting true: 从设置界面进入，false:从其他界面进入
     */
    public static void launch(Context context, boolean isFromSetting) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra("isFromSetting", isFromSetting);
        // A new task is needed only when the context is not an Activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_lock);
        currentMode = getCurrentMode();
        initUI();
    }

    private int getCurrentMode() {
        // An empty stored lock always gives setup mode, even when opened from settings. For
        // example, a stored hash together with isFromSetting true gives MODE_CLEAN.
        boolean isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);

        String psw = SPUtil.getInstance().getLock();
        if (TextUtils.isEmpty(psw)) {
            return MODE_SETUP;
        } else if (isFromSetting) {
            return MODE_CLEAN;
        } else {
            return MODE_VALIDATE;
        }
    }

    @Override
    public void initUI() {
        setTopBar();
        ImageButton ibBack = (ImageButton) findViewById(R.id.btn_back);
        // In validate mode back is hidden and onBackPressed is empty, so the screen closes only on
        // the right password or after logout.
        ibBack.setVisibility(currentMode == MODE_VALIDATE ? View.INVISIBLE : View.VISIBLE);
        ibBack.setOnClickListener(this);

        spet = (SimplePasswordEditText) findViewById(R.id.spet_passw);
        spet.setOnNumCompleListener(this);
        showSoftInput();

        tvForget = (TextView) findViewById(R.id.tvForget);

        tvRetryTimes = (TextView) findViewById(R.id.tvRetryTimes);

        setTopBarTitle("输入密码");

        // Setup mode keeps the "输入密码" title. The other modes show the app name, the attempt limit
        // and a forgot-password link.
        if (currentMode != MODE_SETUP) {
            setTopBarTitle(R.string.app_name);
            tvRetryTimes.setText("您最大有" + MAX_TRY_TIMES + "次密码输入机会!");
            tvForget.setText("忘记密码?");
            tvForget.setTextColor(Color.parseColor("#FF668C"));
            tvForget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doGetHelp(v);
                }
            });
        }
    }

    private void showSoftInput() {
        // The keyboard is requested 500 ms later through the view's queue rather than at once.
        spet.postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 AppInfoUtil.showSoftInput(spet.getEditText(), getContext());
                             }
                         }
                , 500);

    }

    @Override
    public void onBackPressed() {
    }

    private boolean isDelayClearing = false;

    @Override
    public void onNumCompleted(String password) {
        // Completions while a clear is pending are dropped and not counted as attempts.
        if (isDelayClearing) return;
        inputTimes++;
        if (currentMode == MODE_SETUP) {
            setUpPwd(password);
        } else {
            checkPsw(password);
        }
    }

    //密码设置
    private void setUpPwd(String password) {
        // The first entry is remembered and the field cleared. A matching second entry stores its
        // hash and closes the screen. A mismatch resets both the counter and lastInputPwd, so the
        // next entry starts over as a first entry.
        if (inputTimes < 2) {
            tvForget.setText("请再次输入密码");
            tvRetryTimes.setText("以验证");
            lastInputPwd = password;
            delayClear();
        } else {
            if (lastInputPwd.equals(password)) {
                MobclickAgent.onEvent(getContext(), "开启密码锁");
                SPUtil.getInstance().setLock(FileHashUtil.hash(lastInputPwd));
                finish();
            } else {
                showToast("两次密码不相同,请重新输入!");
                delayClear();
                inputTimes = 0;
                lastInputPwd = "";
            }
        }
    }

    private void delayClear() {
        // The flag blocks onNumCompleted until the runnable clears the field 400 ms later and
        // resets it.
        isDelayClearing = true;

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                spet.clearEdit();
                isDelayClearing = false;
            }
        }, 400);
    }

    //密码验证
    private void checkPsw(String password) {
        String conformPsw = SPUtil.getInstance().getLock();// 真正的密码

        // The typed entry is hashed the same way as in setUpPwd before comparing. The fifth wrong
        // attempt logs out. Before that, the remaining count is shown: after the second wrong try
        // it is 5 - 2 = 3.
        if (!FileHashUtil.hash(password).equals(conformPsw)) {
            if (inputTimes >= MAX_TRY_TIMES) {
                showToast("密码输入错误次数超过最大限制!");
                exitAccount();
            } else {
                showToast("密码错误,请重新输入!");
                tvRetryTimes.setText("您输入的密码有误,还有" + (MAX_TRY_TIMES - inputTimes) + "次机会!");
                delayClear();
            }
        } else {
            if (currentMode == MODE_CLEAN) {
                // An empty stored value is read by getCurrentMode as no password, so the next
                // launch enters setup mode.
                SPUtil.getInstance().setLock("");
                finish();
                showToast("密码已清空!");
            } else if (currentMode == MODE_VALIDATE) {
                finish();
            }
        }
    }

    // 点击忘记密码
    public void doGetHelp(View v) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("提示").setMessage("退出当前帐号重新登录即可重置密码.").setCartoonPic(0);
        dialog.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
            @Override
            public void onButtonClick(CommonDialogFragment dialog, boolean isNegative) {
                // Only the positive button logs out.
                if (!isNegative) {
                    exitAccount();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "HelpDialog");
    }

    private void exitAccount() {
        // 显示数据未同步提示
        String tips = application.checkSync() > 0 ? "您还有数据未同步。建议您立即重新登录，以同步您的本地数据。" : "";
        showToast("您已成功退出!" + tips);

        // 取消推送的绑定
        PushManager.unbindAlias(application, UrlConfig.appPrefix + SPUtil.getInstance().getUid());
        PushManager.subscribeUserTopics();

        // 停止同步
        CrazyApplication.getInstance().stopSync();
        IMManager.getInstance().logout();
        // 清理退出前的用户数据
        Tools.clearUserData(getContext());
        // 进入登录页面
        goLoginActivity(false);
        finish();
    }

    @SuppressLint("InlinedApi")
    public void goLoginActivity(boolean hideLoginBar) {
        Intent intent = new Intent(getContext(), GuideActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing activities, so the guide screen
        // starts a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (hideLoginBar) intent.putExtra("hideLoginBar", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
