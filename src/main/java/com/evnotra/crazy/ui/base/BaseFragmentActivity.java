/*
 * Supplies behaviour shared by the app's activities. onCreate colours the status bar, resets the
 * font scale, registers the activity in ActivityStack and sets up swipe-back in portrait. onStop
 * records whether the whole app went to the background and when. The next onStart uses that record
 * to show the lock screen and, after a long enough absence, the splash advertisement. When the
 * network is down, onStop and onResume hand off a sync alarm through a flag. Helpers wire the
 * title bar, replace fragments and forward activity results to one optional listener.
 */
package com.evnotra.crazy.ui.base;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.ui.other.activity.LockActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.swipeback.SwipeBackActivity;
import com.evnotra.crazy.views.swipeback.SwipeBackLayout;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import app.util.StatusBarUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends SwipeBackActivity implements
        View.OnClickListener{

    /**
     * Twelve minutes in milliseconds (12 × 60 × 1000 = 720000), used when the config has no splash
     * ad interval.
     */
    private static final long DEFAULT_AD_SHOW_INTERVAL = 12 * 60 * 1000;
    /** 震动持续时间20毫秒 **/
    private static final int VIBRATE_DURATION = 20;
    protected CrazyApplication application;
    public SPUtil spfUtil = SPUtil.getInstance();
    /**
     * Set in every onStop and read by the next onStart; nothing clears it in between, so it
     * reflects the most recent stop.
     */
    private boolean isAppFromBackground = false;
    protected boolean isCanLock = true;

    /**
     * Set true by onStop when there is no network, and cleared by onResume once it has rescheduled
     * the sync alarm.
     */
    private boolean isOnForegroud = false;
    // 退到后台的时间
    private long goToBackgroundTimeMillis = 0;

    // 退到后台超过该时间间隔后重新展示广告
    private long timeInterval;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColors(this, Color.WHITE, Color.BLACK, true);
        application = (CrazyApplication) getApplication();
        // Runs before any content is set, so views inflated afterwards measure text at the default
        // font scale.
        ignoreSystemLargerTextSet();
        // Paired with the removal in onDestroy; onStart also checks this stack to see whether the
        // activity is on top.
        ActivityStack.getInstance().push(this);
        // Removing the window background means the window draws no background layer beneath the
        // layout's own one.
        getWindow().setBackgroundDrawable(null);
        PushManager.setUp(application);

        // 设置左滑手势
        if (!isOrientationLandscape()){
            // In landscape the edge size, vibration feedback and enable state are not set here and
            // stay as SwipeBackActivity leaves them.
            SwipeBackLayout swipeBack = getSwipeBackLayout();
            // The edge is 10 dp converted to pixels, so it has the same physical width at every
            // screen density.
            swipeBack.setEdgeSize(DensityUtil.dip2px(10.0F));
            swipeBack.addSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onScrollStateChange(int state, float scrollPercent) {

                }

                @Override
                public void onEdgeTouch(int oritention) {
                    // Gives a 20 ms buzz when a finger lands on the swipe edge, and another when
                    // the drag passes the threshold.
                    vibrate(VIBRATE_DURATION);
                }

                @Override
                public void onScrollOverThreshold() {
                    vibrate(VIBRATE_DURATION);
                }
            });
            // Subclasses turn swipe-back off by overriding isGestureBackEnable.
            if (isGestureBackEnable()) {
                setSwipeBackEnable(true);
            } else {
                setSwipeBackEnable(false);
            }
        }

        // Read once per activity, so a changed config affects only activities created afterwards.
        timeInterval = getADShowInterval();
    }

    private long getADShowInterval() {
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        if (config != null && config.splash_ad != null) {
            // The configured interval is in seconds; for example 300 becomes 300000 ms. The
            // default is used when the config or its splash_ad entry is missing.
            return config.splash_ad.android_interval * 1000;
        } else {
            return DEFAULT_AD_SHOW_INTERVAL;
        }
    }

    private void vibrate(long milliseconds) {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Pattern {0, ms} with repeat index -1 means start at once, vibrate once for ms
        // milliseconds, and never repeat.
        vibrator.vibrate(new long[]{0, milliseconds}, -1);
    }

    // 忽略系统的字体大小设置
    private void ignoreSystemLargerTextSet() {
        Resources res = getResources();
        // A fresh Configuration reset to defaults carries a font scale of 1.0; applying it
        // overrides a larger system text size for this activity's resources.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Defaults to true; override and return false to disable swipe-back in portrait.
     */
    protected boolean isGestureBackEnable() {
        return true;
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        // Reschedules only when an earlier onStop found no network and a user is signed in (uid
        // not 0); the flag is then cleared so this happens once per such stop.
        if (isOnForegroud && SPUtil.getInstance().getUid() != 0) {
            AlarmNotifier.setSyncAlarm(this, Constant.SYNC_TIME_RUNNING);
            isOnForegroud = false;
        }

        DebugLog.error("onResume()..........");
    }
    
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
    
    protected void onStop() {
        // Evaluated before super.onStop, this records whether the stop sent the whole app to the
        // background; the timestamp is taken only in that case.
        isAppFromBackground = Tools.isAppInBackground(getApplicationContext());
        if (isAppFromBackground) {
            goToBackgroundTimeMillis = System.currentTimeMillis();
        }

        super.onStop();
        // With no network at stop time, the sync alarm switches to the not-running interval, and
        // the flag tells onResume to switch it back.
        if (!AppInfoUtil.isNetworkConnected(this)) {
            AlarmNotifier.setSyncAlarm(this, Constant.SYNC_TIME_NORUNNING);
            isOnForegroud = true;
        }
    }



    /**
     * 从后台回到前台时的处理：
     * <ol>
     * <li>设置了锁且允许加锁时，显示锁屏幕
     * <li>当前activity在栈顶且在后台停留超过设定时间时，重新展示广告
     * </ol>
     */
    protected void onStart() {
        // The lock shows only when a lock value is stored, the app is returning from the
        // background, and this screen has not turned locking off through setCanLock.
        if (!TextUtils.isEmpty(SPUtil.getInstance().getLock()) && isAppFromBackground && isCanLock) {
            DebugLog.debug("test5", "lock baseFragmengActivity");
            LockActivity.launch(this, false);
        }

        // 广告展示的条件是
        // 1.从后台返回
        // 2.当前activity在栈顶
        // 3.在后台停留的时间超过timeInterval
        if (isAppFromBackground && ActivityStack.getInstance().isTop(this)
                && (System.currentTimeMillis() - goToBackgroundTimeMillis) > timeInterval) {
            DebugLog.debug("test5", "show ad view");
            // With the default interval, an app sent to the background at 1,000,000 ms and back at
            // 1,800,000 ms gives 800,000 > 720,000, so the splash screen opens again. Only the
            // activity on top of the stack does this, so one return shows one ad.
            WelcomeActivity.launch(this, true);
        }
        super.onStart();
    }

    protected void setBackBtnToIndexStyle() {
        // A layout without a btn_back view is left unchanged.
        View btn_back = ViewUtils.findView(this, R.id.btn_back);
        if (btn_back != null) {
            btn_back.setBackgroundResource(R.drawable.sl_title_back_crazy);
        }
    }

    // 设置是否启用锁
    protected void setCanLock(boolean canLock) {
        // Subclasses can also set the protected isCanLock field directly; onStart reads it on each
        // return from the background.
        isCanLock = canLock;
    }


    public void setTopBarTitle(String title) {
        // Looks up tv_title on every call and does nothing when the current layout has none.
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTopBarTitle(int title) {
        setTopBarTitle(getString(title));
    }

    public void setTopBarTitleColor(int color) {
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    // 隐藏title的下划线
    protected void setBottomLineInvisible() {
        // Hides view_line_bottom with GONE so it frees its space; does nothing when the view is
        // absent.
        View bottomLine = ViewUtils.findView(this, R.id.view_line_bottom);
        if (bottomLine != null) {
            bottomLine.setVisibility(View.GONE);
        }
    }

    public PoMenses getAppPoMenses() {
        return CrazyApplication.getInstance().getPoMenses();
    }

    // 头部/编辑状态栏的颜色，可以不设置
    protected int getTopColor() {
        // Override to recolour the title areas that setTopBar paints.
        return ContextCompat.getColor(this, R.color.white);
    }

    public void setTopBar(View view) {
        setTopBar(view, true);
    }

    /**
     * Searches only inside the given view, not the activity's content. When hasBack is false,
     * neither the back nor the right button gets a listener.
     */
    public void setTopBar(View view, boolean hasBack) {
        // 设置头部背景
        View rp_title_real = view.findViewById(R.id.rl_title_real);
        if (rp_title_real != null) {
            rp_title_real.setBackgroundColor(getTopColor());
        }
        View rp_title = view.findViewById(R.id.rl_title);
        if (rp_title != null) {
            rp_title.setBackgroundColor(getTopColor());
        }

        if (hasBack) {
            // 返回按钮
            View backBtn = view.findViewById(R.id.btn_back);
            if (backBtn != null) {
                backBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The back tap goes through onBackPressed, so an override of it handles
                        // the title button and the system back key alike.
                        onBackPressed();
                    }
                });
            }
            View rightBtn = view.findViewById(R.id.btn_title_right);
            if (rightBtn != null) {
                // The right button goes to this activity's abstract onClick, where subclasses tell
                // views apart by id.
                rightBtn.setOnClickListener(this);
            }
        }
    }

    public void setTopBar() {
        setTopBar(true);
    }

    /**
     * Works on the activity's own content; the back and right buttons are wired whenever they
     * exist, whatever hasBack says.
     */
    public void setTopBar(boolean hasBack) {
        // 设置头部背景
        View rp_title_real = findViewById(R.id.rl_title_real);
        if (rp_title_real != null) {
            rp_title_real.setBackgroundColor(getTopColor());
        }
        View rp_title = findViewById(R.id.rl_title);
        if (rp_title != null) {
            rp_title.setBackgroundColor(getTopColor());
        }

        // 返回按钮
        View backBtn = findViewById(R.id.btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
        View rightBtn = findViewById(R.id.btn_title_right);
        if (rightBtn != null) {
            rightBtn.setOnClickListener(this);
        }
    }

    protected void showToast(String str) {
        ToastUtils.showShort(str);
    }

    protected void showToast(int id) {
        ToastUtils.showShort(id);
    }

    protected void replace(int id, Fragment fragment) {
        replace(id,fragment,null);
    }
    /**
     * commitAllowingStateLoss lets the replacement run even after the activity's state was saved,
     * but the change may be lost if the activity is recreated.
     */
    protected void replace(int id,Fragment fragment,String tag){
        getSupportFragmentManager().beginTransaction()
        .replace(id, fragment,tag).commitAllowingStateLoss();
    }

    public Advertise showAdvertise(AutoScrollADDisplayer adView,String adUrl){
        // Delegates to AdvertiseManager with 0 as the third argument and returns the Advertise it
        // gives back.
        return AdvertiseManager.getInstance().showAdvertise(adView,adUrl, 0);
    }

    public abstract void initUI();

    @Override public abstract void onClick(View view);

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The listener gets the result before super, so it runs ahead of the framework's own
        // handling.
        if (onActivityResultListener != null) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Holds a single listener; a later setOnActivityResultListener call replaces the earlier one,
     * and null stops forwarding.
     */
    private OnActivityResultListener onActivityResultListener;

    public void setOnActivityResultListener(OnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }

    public FragmentActivity getContext() {
        return this;
    }


    /** The title bar's back button closes the screen through onBackPressed. */
    public void setLeftButtonAsBack() {
        View backBtn = findViewById(R.id.btn_back);
        if (backBtn != null) {
            backBtn.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * The husband's version only shows the wife's records: true (after telling the user) when the
     * signed-in user is not the woman, so the caller stops the edit.
     */
    public boolean checkHusbandVersion() {
        if (SPUtil.getInstance().getSex() == SPUtil.SEX_WOMAN) {
            return false;
        }
        com.evnotra.crazy.ui.dialog.ConfirmDialogFragment config = com.evnotra.crazy.ui.dialog.ConfirmDialogFragment.newInstance();
        config.setDialogTitle("小播提示");
        config.setDialogMessage("老公版用户只能看老婆的记录哦");
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        androidx.fragment.app.Fragment prev = getSupportFragmentManager().findFragmentByTag("sex_man");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.commit();
        config.show(getSupportFragmentManager(), "sex_man");
        return true;
    }

    /** Told of every touch before the views get it (a screen hides its keyboard on a tap outside). */
    public interface OnDispatchTouchEventListener {
        void onDispatchTouchEvent(MotionEvent event);
    }

    private OnDispatchTouchEventListener dispatchTouchEventListener;

    public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
        dispatchTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchTouchEventListener != null) dispatchTouchEventListener.onDispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
