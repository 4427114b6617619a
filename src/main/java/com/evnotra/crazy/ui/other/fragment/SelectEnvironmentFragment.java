/*
 * Lets a developer pick a server environment and then restarts the app so the choice takes effect.
 * Picking an entry clears app data and visitor preferences, stores a distinct environment code,
 * and shows a toast. After a 500 ms delay, a one-time alarm for WelcomeActivity is set, every
 * activity is finished, and the process is killed. The alarm is held by the system, so the welcome
 * screen opens after this process has ended.
 */
package com.evnotra.crazy.ui.other.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import app.util.ToastUtils;

public class SelectEnvironmentFragment extends SimpleBaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_environment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("切换环境");
    }

    /**
     * reboot only clears data and posts the restart for later, so the environment code and the
     * toast that follow it still run before the process exits.
     */
    @OnClick({R.id.btn_back, R.id.tv_office, R.id.tv_online, R.id.tv_product})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:    //返回
                getActivity().finish();
                break;
            case R.id.tv_office://切换到office
                reboot();
                // Each environment button writes its own integer code, and the restarted app
                // starts from WelcomeActivity after this value has been written.
                SPUtil.getInstance().setEnvironment(1);
                ToastUtils.showShort("切换到office,系统即将重启");
                break;
            case R.id.tv_online://切换到online
                reboot();
                SPUtil.getInstance().setEnvironment(2);
                ToastUtils.showShort("切换到online,系统即将重启");
                break;
            case R.id.tv_product://切换到product
                reboot();
                SPUtil.getInstance().setEnvironment(3);
                ToastUtils.showShort("切换到product,系统即将重启");
                break;
        }
    }

    private void reboot() {
        // App data and visitor preferences are cleared right away, on the click, before the new
        // environment code is stored.
        Tools.clearUserData(context);
        SPUtil.clearVisitorPrefs();

        // Posting to the title view defers the restart by 500 ms, which gives the caller time to
        // save the setting and show the toast.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                //通过闹钟重新打开WelcomeActivity,然后结束当前进程
                Intent intent = new Intent(CrazyApplication.getInstance().getApplicationContext(),
                        WelcomeActivity.class);
                // The intent and PendingIntent are built from the application context, so they do
                // not depend on this fragment's activity, which is about to be finished.
                PendingIntent restartIntent = PendingIntent.getActivity(CrazyApplication.getInstance()
                        .getApplicationContext(), 0, intent, 1);
                AlarmManager mgr = (AlarmManager) CrazyApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
                // A trigger time of 0 is already in the past, so the alarm is due at once and the
                // system launches WelcomeActivity even after this process dies.
                mgr.set(AlarmManager.RTC, 0, restartIntent);
                exit();
            }
        }, 500);
    }

    private void exit() {
        // Activities are finished first, then the process is killed; System.exit is called as a
        // further step to end the process.
        ActivityStack.getInstance().finishAll();//关闭整个应用的所有Activity
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
