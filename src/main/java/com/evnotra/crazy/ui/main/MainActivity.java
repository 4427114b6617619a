/*
 * Runs the app's main screen: a bottom bar of five radio buttons, each tied to a MainFragment that
 * is created on first use and cached in a SparseArray keyed by the button's view id. A change in
 * the checked button hides the current fragment and shows or adds the next one in a single
 * transaction. onCreate reads the launch intent, either a "Tab" extra or a URI path, to choose a
 * starting tab or to open a feature screen after prerequisite checks. It then starts network
 * checks, reminders and skin loading, and registers the broadcast receivers and event handlers
 * that drive the message-tab red dot and the invitation popup. Back presses go to the home
 * fragment first, and the app exits only on a second press within one second.
 */
package com.evnotra.crazy.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AppCompatDelegate;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.mobileim.YWIMKit;
import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.event.Counter;
import com.evnotra.crazy.event.Unused;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.AppVersionInfo;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.InvitedNumberEntity;
import com.evnotra.crazy.entity.NewsMsgNumber;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.fragments.NewWifeFragment;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.push.PushJobScheduler;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.service.UpdateService;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.clinic.view.ClinicNewFragment;
import com.evnotra.crazy.ui.communitys.NewCommunityHomeFragment;
import com.evnotra.crazy.ui.communitys.VideoListCommunityFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.home.HomePlanBuilder;
import com.evnotra.crazy.ui.hormone.HormoneIndexActivity;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import com.evnotra.crazy.ui.luck.LuckPregnancyActivity;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.ui.other.activity.AddWhiteListGuideActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity;
import com.evnotra.crazy.ui.other.activity.LockActivity;
import com.evnotra.crazy.ui.other.activity.ModifyInitSettingActivity;
import com.evnotra.crazy.ui.other.activity.ThirdBindActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.other.activity.WelcomeActivity;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AutoStartUtils;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SkinUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.StatusBarUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.CenterRadioButton;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ScreenUtils;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.annotations.NonNull;

import java.util.Date;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @name 主界面
 */
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    static {
        // Runs once when the class loads, so vector drawables from resources are enabled before
        // any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Tab codes carried in the "Tab" extra and handled by turnToTheTab. They are not the
     * radio-button ids used as keys in fragments, and any value outside 1..5 (such as the default
     * -1) selects no tab.
     */
    public static final int TAB_HOME = 1;
    public static final int TAB_BBS = 2;
    public static final int TAB_MSG = 3;
    public static final int TAB_HOSPITAL = 4;
    public static final int TAB_MINE = 5;

    /**
     * Stored through setShowMainDialogStatus to remember the answer to the auto-start dialog.
     * setAddWhiteListDialog reads the value back to decide whether to show the dialog again.
     */
    public static final int GO_TO_SET = 34;
    private static final int WAIT_TO_GO = 17;

    // 结束某个Tab的广播
    public static final String FINISHTABREC_ACTION = "com.evnotra.crazy.ui.main.MainActivity.FinishTabRec";

    private RadioGroup rgTab;
    public RadioButton rbHome;
    private ClearNewMsgPointReceiver clearPointRec;
    private ShowNewMsgPointReceiver showPointRec;
    /**
     * Cache keyed by a tab radio button's R.id. getFragmentByTag fills it lazily and finishTab
     * removes entries, so a removed tab is built again the next time it is selected.
     */
    private SparseArray<Fragment> fragments = null;
    /**
     * The fragment most recently shown by onCheckedChanged. It receives focus changes, activity
     * results and scrollToTop. It is null only before the first selection or after finishTab
     * removes it.
     */
    private MainFragment currentFragment = null;
    private FinishTabRec finishTabRec;
    /**
     * True when the last tab tap was on home. A tap on home while this is already true forces a
     * refresh of the home fragment instead of simply switching to it.
     */
    private boolean homeFragmentVisible = true;
    private View vTabBg;
    public DbNormalUtils mDbUtils;
    private ImageView ivGuide;
    public boolean needShowHuoDong;
    public CenterRadioButton rbMsg;
    public RadioButton rbBBS;
    private RadioButton rbHospital;
    private CenterRadioButton rbMine;
    /**
     * Set while the first-run guide overlay on ivGuide is visible, and cleared when its last page
     * is tapped away.
     */
    private boolean isGuideShowing = false;
    private boolean isFromLogin = false;
    private MessageRedPointReceiver msgRedPointRec;
    //是否需要处理弹窗
    private boolean isNeedDealPopupWindow = false;
    /**
     * Built only when the server reports a positive invitation count, so it stays null in every
     * other case.
     */
    private PopupWindow mInviteToSolvePopupWindow;

    /**
     * Screen position computed in showInviteToSolvePopupWindow and reused by handleEvent, so the
     * popup reappears at exactly the same place.
     */
    private int mSavePopupLocationX;
    private int mSavePopupLocationY;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android requires
     * that flag to start an activity from a non-activity context.
     */
    public static Intent getIntent(Context context, int tab) {
        Intent it = new Intent(context, MainActivity.class);
        it.putExtra("Tab", tab);
        if (!(context instanceof Activity)) {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return it;
    }

    public static void launch(Context context) {
        Intent intent = getIntent(context, TAB_HOME);
        context.startActivity(intent);
    }

    /**
     * Activity焦点变化回调
     */
    public interface OnActivityFocusChanged {
        void onActivityFocusChanged(boolean hasFocus);
    }

    /**
     * Makes sure the push alias is bound only once per activity instance: on the first onResume
     * that sees a uid greater than 0.
     */
    private boolean hasNotRegeditedPushAlias = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.error("MainActivity savedInstanceState: " + savedInstanceState);
        // When the activity is recreated from saved state, it starts the welcome screen in a
        // cleared task and finishes itself, without the rest of onCreate.
        if (savedInstanceState != null) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.a_main);

        // 检测是否需要接收华为或魅族推送
        String huaweiAndMeizuPush = SPUtil.getInstance().getHuaweiAndMeizuPush();
        // A push message saved in preferences as JSON is parsed into the application's pushMsg,
        // and the saved copy is cleared so it is consumed only once. handlerPushMsg acts on it
        // later in onCreate.
        if (!TextUtils.isEmpty(huaweiAndMeizuPush)) {
            Gson gson = new Gson();
            CrazyApplication.getInstance().pushMsg = gson.fromJson(huaweiAndMeizuPush, CrazyPushMessage.class);
            SPUtil.getInstance().setHuaweiAndMeizuPush("");
            Log.i("华为推送", "收到华为推送跳转");
        }

        // Refreshes the period cache before anything below reads period data, such as
        // setAlarmRemind and the guide images.
        PeriodStateManager.getInstance().setMenses(CrazyApplication.getInstance().updatePoMenses());
        int tab = -1;
        Intent intent = getIntent();
        if (intent != null) {
            tab = intent.getIntExtra("Tab", -1);
            isFromLogin = intent.getBooleanExtra("isFromLogin", false);
        }
        // Handles a deep link. The path "/main" with tab=community or tab=clinic overrides the
        // extra; for example "/main?tab=clinic" gives TAB_HOSPITAL. Any other path goes to
        // jumpByPath, and tab keeps its value from the extra.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String path = data.getPath();
            if ("/main".equals(path)) {
                String tabGet = data.getQueryParameter("tab");
                if ("community".equals(tabGet)) {
                    tab = TAB_BBS;
                } else if ("clinic".equals(tabGet)) {
                    tab = TAB_HOSPITAL;
                }
            } else {
                jumpByPath(path);
            }
        }
        // Must exist before initUI, because initUI calls onCheckedChanged, which looks up and
        // caches the home fragment through getFragmentByTag.
        fragments = new SparseArray<>();
        initUI();
        checkDownloadApp();

        Tools.showStartupGuideWindow(this, 1, 1);
        getImageAuthkey();

        spfUtil.setFirstRun3(false);
        // Any stored lock value opens the lock screen on top of this one.
        if (!TextUtils.isEmpty(spfUtil.getLock())) {
            DebugLog.debug("test5", "lock MainActivity");
            LockActivity.launch(this, false);
        }
        // Has to run after initUI, because it clicks the radio buttons that initUI looks up.
        turnToTheTab(tab);
        mDbUtils = DbNormalUtils.getInstance(this);
        registerClearPointReceiver();
        registerShowPointReceiver();
        registerMsgRedPointReceiver();
        // Runs after the tabs are set up, because a message of type 3 may switch to the message
        // tab.
        handlerPushMsg();
        PushManager.subscribeAll(this);
        finishTabRec = new FinishTabRec();
        IntentFilter actionFilter = new IntentFilter(FINISHTABREC_ACTION);
        // This receiver is registered with LocalBroadcastManager, so only in-process local
        // broadcasts reach it. The receivers above are registered globally through
        // registerReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishTabRec, actionFilter);
        loadSkin();
        setAlarmRemind();
        loadInviteToSolveNumber();
        // The auto-start reminder dialog is considered only when the manufacturer string matches
        // this one value.
        if ("Xiaomi".equals(AutoStartUtils.getManufacturer())) {
            setAddWhiteListDialog();
        }
        // Called on every creation and matched by the b call on the same EventBus in onDestroy.
        EventBus.getDefault().register(this);
        // Resets HomePlanBuilder's static flags each time the main screen is created.
        HomePlanBuilder.periodStartShown = false;
        HomePlanBuilder.periodEndShown = false;
    }

    /**
     * Each feature path runs its prerequisite checks in a fixed order. Each check shows its own
     * dialog and returns true to stop, so at most one dialog appears, and the feature opens only
     * when every check passes. An unknown path does nothing.
     */
    private void jumpByPath(String path) {
        if ("/pregnancy_rate".equals(path)) {
            if (notifyIfEmptyPeriod()) return;
            LuckPregnancyActivity.launch(this);
        } else if ("/calendar".equals(path)) {
            if (notifyIfNoInitPersonalData()) return;
            if (notifyNoCycleDays()) return;
            if (checkVisitorData()) return;
            CalendarNewActivity.launch(this);
        } else if ("/temperature".equals(path)) {
            if (notifyIfNoInitPersonalData()) return;
            if (notifyIfEmptyPeriod()) return;
            if (notifyNoCycleDays()) return;
            if (checkVisitorData()) return;
            TemperatureChartActivity.launch(this);
        } else if ("/pager".equals(path)) {
            if (notifyIfNoInitPersonalData()) return;
            if (notifyIfEmptyPeriod()) return;
            if (notifyNoCycleDays()) return;
            if (checkVisitorData()) return;
            OvulationMainActivity.launch(this);
        } else if ("/bchao".equals(path)) {
            if (notifyIfNoInitPersonalData()) return;
            if (notifyIfEmptyPeriod()) return;
            if (notifyNoCycleDays()) return;
            if (checkVisitorData()) return;
            BscanActivityNew.launch(this);
        } else if ("/dietetic_assistant".equals(path)) {
            // The diet list opens without any prerequisite check.
            PregnancyDietListActivity.launch(this);
        } else if ("/weight".equals(path)) {
            if (notifyIfNoInitPersonalData()) return;
            if (checkVisitorData()) return;
            WeightChartActivity.launch(this);
        } else if ("/assay".equals(path)) {
            // 激素
            if (checkVisitorData()) return;
            startActivity(new Intent(this, HormoneIndexActivity.class));
        }
    }

    /**
     * 加载邀请解决问题的人数
     */
    private void loadInviteToSolveNumber() {
        // The request is bound to this activity's lifecycle. The popup is built and shown only
        // when the count is greater than 0.
        HttpApi.getInvitedNumber((LifecycleProvider) this).subscribe(new ProgressSingleObserver<InvitedNumberEntity>() {

            @Override
            public void onNext(InvitedNumberEntity invitedNumberEntity) {
                if (invitedNumberEntity.getInvitedNumber() > 0) {
                    View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.pop_home_invite_user, null);
                    ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                    mInviteToSolvePopupWindow = new PopupWindow(view
                            , DensityUtil.dpToPx(170)
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
                    mInviteToSolvePopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    mInviteToSolvePopupWindow.setTouchable(true);
                    mInviteToSolvePopupWindow.setOutsideTouchable(false);
                    // The close button dismisses the popup and clears isNeedDealPopupWindow, so
                    // later handleEvent calls stop bringing it back.
                    ivDelete.setOnClickListener(v -> dismissPopupWindow(v));
                    showInviteToSolvePopupWindow();
                }
            }

            private void dismissPopupWindow(View v) {
                if (mInviteToSolvePopupWindow.isShowing()) {
                    isNeedDealPopupWindow = false;
                    mInviteToSolvePopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * 显示邀请解答的Pop
     */
    private void showInviteToSolvePopupWindow() {
        // Skips showing the popup once the activity is finishing, and skips it if it is already on
        // screen.
        if (isFinishing()) {
            return;
        }

        if (mInviteToSolvePopupWindow.isShowing()) {
            return;
        }

        int statusBarHeight = ScreenUtils.getStatusBarHeight(MainActivity.this);
        int[] position = new int[2];
        rbMsg.getLocationOnScreen(position);
        isNeedDealPopupWindow = true;

        // Centers the 170dp popup over the message tab. Subtracting 85dp (half the width) and
        // adding screenWidth/10 (half of one fifth of the bar) does the centering. For example, a
        // tab at x=432 on a 1080px screen at density 3 gives 432 − 255 + 108 = 285. The y value is
        // the tab's top minus the status bar height.
        mSavePopupLocationX = position[0] - DensityUtil.dpToPx(85) + ScreenUtils.getScreenWidth(MainActivity.this) / 10;
        mSavePopupLocationY = position[1] - statusBarHeight;
        mInviteToSolvePopupWindow.showAtLocation(rbMsg, Gravity.NO_GRAVITY, mSavePopupLocationX, mSavePopupLocationY);
    }

    @Subscribe
    public void handleEvent(Unused unused) {
        if (!isNeedDealPopupWindow) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (mInviteToSolvePopupWindow.isShowing()) {
            if (mInviteToSolvePopupWindow !=null) {
                mInviteToSolvePopupWindow.dismiss();
            }
        } else {
            isNeedDealPopupWindow = true;
            mInviteToSolvePopupWindow.showAtLocation(rbMsg, Gravity.NO_GRAVITY, mSavePopupLocationX, mSavePopupLocationY);
        }
    }

    @Subscribe
    public void handleFeedVideoListEvent(Counter counter) {
        if (51 == counter.getValue()) {
            ContainerWithBackActivity.startContainer(this, VideoListCommunityFragment.class, "造造TV");
        }
    }

    @Subscribe
    public void notifyYwLoginSuccess(Counter counter) {
        // The Counter value 68 refreshes the unread count and the message-tab dot.
        if (68 == counter.getValue()) {
            loadNewMsgNums();
        }
    }

    /**
     * 提示用户加入白名单
     */
    private void setAddWhiteListDialog() {
        // After the user has chosen to go to settings, only the start time is refreshed and the
        // dialog never shows again.
        int showMainDialogStatus = SPUtil.getInstance().getShowMainDialogStatus();
        if (GO_TO_SET == showMainDialogStatus) {
            SPUtil.getInstance().setAppStartTime(new Date().getTime());
            return;
        }

        // offDays counts whole days since the stored start time. A stored 0 (never saved) gives 0
        // days and no dialog. The start time is overwritten on every call, so the gap is measured
        // from the previous visit to this screen.
        long appStartTime = SPUtil.getInstance().getAppStartTime();
        int offDays = 0;
        if (0 != appStartTime) {
            long curTime = new Date().getTime();
            //毫秒转天
            offDays = (int) ((curTime - appStartTime) / (1000 * 60 * 60 * 24));
        }
        SPUtil.getInstance().setAppStartTime(new Date().getTime());
        // After a "wait" answer the gap must exceed 10 days; otherwise it must exceed 5. For
        // example, 8 days after a "wait" shows nothing, while 8 days with no prior answer shows
        // the dialog.
        if (WAIT_TO_GO == showMainDialogStatus) {
            if (offDays <= 10) {
                return;
            }
        }

        if (offDays <= 5) {
            return;
        }

        Random rand = new Random();
        // Adds a random 5..15 days to the gap and caps the total at 99. For example, 7 + 9 gives
        // 16, and 95 + 10 is capped to 99.
        int addDays = rand.nextInt(11) + 5;
        int displayForDays = offDays + addDays > 99 ? 99 : offDays + addDays;
        if (displayForDays < 0) {
            displayForDays = 1;
        }

        String msg = "亲亲，你离开的这段时间，造造有" + displayForDays + "条好孕提醒无法发给你。快打开\"<font color=\"#FF668c\">自启动</font>\"开关，不要再错过啦~";
        MainActivity curA = MainActivity.this;
        CommonDialogFragment tipDialog = new CommonDialogFragment();
        tipDialog.setMessage(Html.fromHtml(msg))
                .setCartoonPic(1)
                .setLeftButtonText("等等再去")
                .setLeftTextColor(Color.parseColor("#666666"))
                .setRightButtonText("去设置")
                .setOnDialogButtonClickListener((dialog, isLeftClick) -> {
                    if (!isLeftClick) {
                        SPUtil.getInstance().setShowMainDialogStatus(GO_TO_SET);
                        AddWhiteListGuideActivity.start(curA);
                        AnalyticsEvents.reportEvent("自启动", "首页", "去设置");
                    } else {
                        SPUtil.getInstance().setShowMainDialogStatus(WAIT_TO_GO);
                        AnalyticsEvents.reportEvent("自启动", "首页", "进入首页");
                    }
                });
        DialogUtils.addFragment(getSupportFragmentManager(), tipDialog, CommonDialogFragment.class.getSimpleName());
    }

    /**
     * 设置提醒
     */
    private void setAlarmRemind() {
        // A pregnancy day whose value mod 7 is 1 sets the week alarm for week pregnancyDays / 7.
        // For example, day 15 gives 15 % 7 = 1 and week 2. Day 0 gives 0 and sets no alarm.
        int today = DateUtils.startOfDayEpochSecondsOf(DateUtils.today());
        //当前处于怀孕周期的第几天
        int pregnancyDays = PeriodStateManager.getInstance().getPregnancyDayIndex(today);
        int goSurvey = pregnancyDays % 7;
        Log.i(MainActivity.class.getSimpleName(), "孕周第" + goSurvey + "天");
        if (1 == goSurvey) {
            int prnCount = pregnancyDays / 7;
            AlarmNotifier.setPregnantWeekAlarm(this, prnCount, false);
        }
        // The class alarm is set when the day before the period's ovulation date is today.
        PeriodInfo periodInfo = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.startOfDayEpochSecondsOf(DateUtils.today()));
        if (null != periodInfo
                && periodInfo.optOvlDate(CrazyApplication.getInstance().getPoMenses()).minusDays(1).isSameDayAs(DateUtils.today())) {
            AlarmNotifier.setHomeworkRecommendAlarm(this, false);
        }
        // Day status codes 16 and 128 each choose a different reminder. Any other status sets
        // neither.
        int todayStatus = PeriodStateManager.getInstance().getDayStatus(DateUtils.getDayStartSeconds(DateUtils.today()));
        // 重要日提醒
        if (todayStatus == 16) {
            AlarmNotifier.setOvulationHomeworkAlarm(this, false);
        }
        if (todayStatus == 128) {
            AlarmNotifier.setLutealHomeworkAlarm(this, false);
        }
    }

    /**
     * 检测网络是否有新版本
     */
    private void checkDownloadApp() {
        // A newer server versionCode raises the application's new-version flag and shows the
        // update dialog. Otherwise, when the forum-version check fails and the status type is 2,
        // it shows the download guide instead. Errors are ignored, so no dialog appears.
        HttpApi.checkAppVersion(this, "疯狂造人").subscribe(new ProgressSingleObserver<AppVersionInfo>() {

            @Override
            public void onNext(@NonNull AppVersionInfo appVersionInfo) {
                //版本有更新 或者 没有安装论坛app 都弹窗提示
                if (appVersionInfo.versionCode > AppInfoUtil.getVersionCode(MainActivity.this.getContext())) {
                    CrazyApplication.getInstance().setHasNewVersion(true);
                    showNewVersionDialog(appVersionInfo);
                } else if (!Tools.isForumVersionAtLeast4() && PeriodStateManager.getInstance().getCurrentStateType() == 2) {
                    showDownloadDialog();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * 显示下载提示
     */
    private void showDownloadDialog() {
        if (isFinishing()) {
            return;
        }
        Tools.showGuideWindow(this, 2);
    }

    /**
     * The listener applies the skin images to the tab bar and every tab. Any exception falls back
     * to the built-in drawables through dependOnSexUI.
     */
    private void loadSkin() {
        SkinUtil skinUtil = new SkinUtil();
        skinUtil.setSkinChangeListener(() -> {
            try {
                // 底部TAB
                skinUtil.setBackgroundStates(vTabBg, "background_banner.jpg", "background_banner.jpg");
                skinUtil.setRadioButtonStates(rbHome, "crazy_banner_checked.jpg", "crazy_banner_unchecked.jpg");
                skinUtil.setRadioButtonStates(rbBBS, "bbs_banner_checked.jpg", "bbs_banner_unchecked.jpg");
                skinUtil.setRadioButtonStates(rbHospital, "clinic_banner_checked.jpg", "clinic_banner_unchecked.jpg");
                skinUtil.setRadioButtonStates(rbMsg, "msg_banner_checked.jpg", "msg_banner_unchecked.jpg");
                skinUtil.setRadioButtonStates(rbMine, "my_banner_checked.jpg", "my_banner_unchecked.jpg");
            } catch (Exception e) {
                e.printStackTrace();
                dependOnSexUI();
            }
        });
        skinUtil.fetchSkin(this);
    }

    /**
     * Acts on the push message stored on the application, which may have been set earlier in
     * onCreate. Type 3 opens a user profile when transfer is 7 and uid is non-zero, and otherwise
     * switches to the message tab. Type 2 opens a post, type 4 opens its url in a web view, and
     * type 5 opens the feedback page. Other types do nothing.
     */
    private void handlerPushMsg() {
        CrazyPushMessage pushMsg = CrazyApplication.getInstance().pushMsg;
        if (null == pushMsg) {
            return;
        }
        switch (pushMsg.type) {
            case 3:
                if (pushMsg.transfer == 7 && pushMsg.uid != 0) {
                    UserInfoActivity.launch(this, pushMsg.uid);
                } else {
                    turnToTheTab(TAB_MSG);
                }
                break;
            case 2:
                AppNavigator.openPostDetail(this, pushMsg.tid);
                break;
            case 4:
                CommonActivity.launchWebView(this, pushMsg.url);
                break;
            case 5:
                CommonActivity.launchWebView(this, UrlConfig.feedbackUrl);
                break;
        }
    }

    @Override
    public void initUI() {
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(this);
        // Called directly so the home fragment is added and shown at once, before the other
        // buttons are looked up.
        onCheckedChanged(rgTab, R.id.rb_home);
        rbBBS = (RadioButton) findViewById(R.id.rb_bbs);
        // Click listeners are set in addition to the check-change listener, because a tap on the
        // already-checked button changes no check state. onClick is what handles refreshes and
        // double-tap scrolling.
        rbBBS.setOnClickListener(this);
        rbMsg = (CenterRadioButton) findViewById(R.id.rb_msg);
        rbMsg.setOnClickListener(this);
        rbHospital = (RadioButton) findViewById(R.id.rb_hospital);
        rbHospital.setOnClickListener(this);
        rbHome = (RadioButton) findViewById(R.id.rb_home);
        rbHome.setOnClickListener(this);
        rbMine = (CenterRadioButton) findViewById(R.id.rb_mine);
        rbMine.setOnClickListener(this);
        vTabBg = findViewById(R.id.v_tab_bg);
        ivGuide = (ImageView) ViewUtils.findView(this, R.id.ivGuide);
        // The first-run guide is shown only while preferences say this is the first entry.
        if (spfUtil.isFirstInMain2()) {
            // 首次进入首页
            showFirstGuide();
        }
        dependOnSexUI();
    }

    public boolean isGuideShowing() {
        return isGuideShowing;
    }


    /**
     * Resets every tab to the built-in icons and the shared text color selector. Also serves as
     * the fallback when skin loading fails.
     */
    private void updateBottomUI() {
        rbHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_bg_tab_home, 0, 0);
        rbBBS.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_bg_tab_bbs, 0, 0);
        rbMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_bg_tab_msg, 0, 0);
        rbHospital.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.new_bg_tab_hospital, 0, 0);
        // 个人最后换
        rbMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bg_tab_mine, 0, 0);
        ColorStateList cs = ContextCompat.getColorStateList(this, R.color.home_radio_seleoctor);
        rbHome.setTextColor(cs);
        rbBBS.setTextColor(cs);
        rbMsg.setTextColor(cs);
        rbHospital.setTextColor(cs);
        rbMine.setTextColor(cs);
    }

    private void dependOnSexUI() {
        rgTab.setPadding(0, 0, 0, 0);
        updateBottomUI();
    }

    @Override
    public void onClick(View v) {
        // A radio button's performClick toggles the check before calling the click listener. So by
        // the time this runs on a tap of a new tab, onCheckedChanged has already swapped
        // currentFragment, and the matching branch starts the double-tap timer.
        switch (v.getId()) {
            case R.id.rb_home:
                if (currentFragment instanceof NewWifeFragment) {
                    // A tap on home while home is already visible forces a refresh of the home
                    // feed.
                    if (homeFragmentVisible) {
                        ((NewWifeFragment) currentFragment).forceRefresh();
                        AnalyticsEvents.reportEvent("首页信息流", "信息流操作", "tab点击刷新");
                    }
                    //第一次进应用引导图
                    if (spfUtil.isFirstInMain2() || needShowPregnancyGuide()) {
                        showFirstGuide();
                    }
                } else {
                    // Leaving a tab resets the double-tap timer, so a tap on one tab and then
                    // another never counts as a double tap.
                    lastClick = 0;
                }
                homeFragmentVisible = true;
                break;
            case R.id.rb_bbs:
                homeFragmentVisible = false;
                if (currentFragment instanceof NewCommunityHomeFragment) {
                    doubleClickToScrollToTop();
                } else {
                    lastClick = 0;
                }
                break;
            case R.id.rb_msg:
                homeFragmentVisible = false;
                if (currentFragment instanceof MessageNavigationFragment) {
                    doubleClickToScrollToTop();
                } else {
                    lastClick = 0;
                }
                break;
            case R.id.rb_hospital:
                homeFragmentVisible = false;
                if (currentFragment instanceof ClinicNewFragment) {
                    doubleClickToScrollToTop();
                } else {
                    lastClick = 0;
                }
                break;
            case R.id.rb_mine:
                homeFragmentVisible = false;
                if (currentFragment instanceof PersonFragment) {
                    doubleClickToScrollToTop();
                } else {
                    lastClick = 0;
                }
                break;
        }
    }

    /**
     * True only when the pregnancy guide has not been shown yet and today's status is pregnant.
     */
    private boolean needShowPregnancyGuide() {
        return !spfUtil.isHadShowGuide() && PeriodStateManager.getInstance().getState().isPregnant();
    }

    /**
     * Page state for the first-run guide. It starts at 2 and goes back to 2 when the guide closes.
     */
    int clickCount = 2;//点击次数
    private int[] GUIDE_IMAGES = {
            R.drawable.guide_community_home_first, R.drawable.guide_community_home_second, R.drawable.guide_community_home_third
    };

    public boolean isFromLogin() {
        return isFromLogin;
    }

    /**
     * With no init data, the guide shows a single page, and any tap sets clickCount to 7 or more,
     * which closes it. With init data and no pregnancy, the first tap moves from 2 to the second
     * page and sets 7, and the next tap closes. When pregnant, each tap first adds 1: 3, 4, 5 and
     * 6 show pregnancy pages 01 to 04 (page 04 marks the guide as shown), and 7 closes. isWife is
     * captured once, but pregnancy status is read again on every tap.
     */
    private void showFirstGuide() {
        isGuideShowing = true;
        mDbUtils = DbNormalUtils.getInstance(application);
        boolean isWife = mDbUtils.getValidInitPersonal() == null;
        ivGuide.setVisibility(View.VISIBLE);
        boolean isPrg = PeriodStateManager.getInstance().getState().isPregnant();
        if (isWife) {//还没初始化
            ivGuide.setBackgroundResource(R.drawable.guide_wife_zhiyin2);
        } else {
            ivGuide.setBackgroundResource(isPrg ? R.drawable.guide_img_pregnancy00 : R.drawable.guide_wife_zhiyin1);
        }
        ivGuide.setOnClickListener(v -> {
            boolean isPrgNow = PeriodStateManager.getInstance().getState().isPregnant();
            if (isWife) {
                clickCount = 7;
            }
            if (isPrgNow) {
                clickCount++;
            }
            if (clickCount == 2) {
                ivGuide.setBackgroundResource(R.drawable.guide_wife_zhiyin2);
                clickCount = 7;
                return;
            }
            if (clickCount == 3) {
                ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy01);
            } else if (clickCount == 4) {
                ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy02);
            } else if (clickCount == 5) {
                ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy03);
            } else if (clickCount == 6) {
                ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy04);
                spfUtil.setHadShowGuide(true);
            } else {
                clickCount = 2;
                ivGuide.setVisibility(View.GONE);
                // Closing the guide records the current version name through setFirstInMain2.
                spfUtil.setFirstInMain2(AppInfoUtil.getVersionName(getContext()));
                isGuideShowing = false;
            }
            System.gc();
        });
    }

    /**
     * 社区指引
     */
    public void showCommunityGuide(@Nullable Runnable cb) {
        ivGuide.setVisibility(View.VISIBLE);
        ivGuide.setBackgroundResource(GUIDE_IMAGES[0]);
        ivGuide.setTag(1);
        ivGuide.setOnClickListener(v -> {
            int i;
            if (v.getTag() == null) {
                i = 0;
            } else {
                i = NumberUtil.parseInt(v.getTag().toString(), 0);
            }
            boolean end = i >= GUIDE_IMAGES.length;
            if (!end) {
                ivGuide.setBackgroundResource(GUIDE_IMAGES[i]);
                ivGuide.setTag(i + 1);
            } else {
                spfUtil.setCommunityGuideStatus(false);
                ivGuide.setVisibility(View.GONE);
                if (cb != null) {
                    cb.run();
                }
            }
        });
    }

    public void showTabPoint(boolean isShow) {
        rbMsg.setShowRed(isShow);
    }

    public void showMineTabRedPoint(boolean isShow) {
        rbMine.setShowRed(isShow);
    }

    /**
     * Reassigns mDbUtils and returns true when there is no valid init personal record, after
     * showing a dialog that leads to the init screen. A true result blocks the caller's feature.
     */
    public boolean notifyIfNoInitPersonalData() {
        mDbUtils = DbNormalUtils.getInstance(application);
        boolean isWife = mDbUtils.getValidInitPersonal() == null;
        if (isWife) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
            dialog.setDialogLayout(R.layout.dialog_confirm_new_style);
            dialog.setDialogMessage("需要填写初始资料才能计算、推算排卵日、推荐同房时间哦").setButtonText("填写初始资料").setDialogTitle("");
            dialog.setOnComfirmClickListener(v -> InitPeriodActivity.launch(getContext()));
            Tools.showDialogFragmentSafely(getSupportFragmentManager(), dialog, "noInitDataDialog");
        }
        return isWife;
    }

    /**
     * Blocks the feature and explains why when there is no period data.
     */
    public boolean notifyIfEmptyPeriod() {
        if (PeriodStateManager.getInstance().hasNoPeriodInfo()) {
            showNoPeriodDialog();
            return true;
        }
        return false;
    }

    /**
     * Uses mDbUtils as already assigned. Blocks only when a record exists and its cycle is 0; a
     * missing record passes this check.
     */
    public boolean notifyNoCycleDays() {
        InitPersonal initPersonal = mDbUtils.getInitPersonal();
        boolean isNoCycleDays = initPersonal != null && initPersonal.getCycle() == 0;
        if (isNoCycleDays) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance();
            dialog.setDialogLayout(R.layout.dialog_confirm_new_style);
            dialog.setDialogMessage("请进入初始资料，将【周期平均天数】的0改为正确数据。如果周期不规律，可以填写平均值，系统会自动调整。").setButtonText("去填写").setDialogTitle("");
            dialog.setOnComfirmClickListener(v -> ModifyInitSettingActivity.start(getContext()));
            Tools.showDialogFragmentSafely(getSupportFragmentManager(), dialog, "noCycleDaysDialog");
        }
        return isNoCycleDays;
    }

    /**
     * 检测是否为 游客数据
     * true 属于游客数据
     */
    public boolean checkVisitorData() {
        if (spfUtil.isVisitor()) {
            CommonDialogFragment dialogFragment = new CommonDialogFragment();
            dialogFragment.setMessage("为避免忘记帐号造成数据丢失，游客体验版需要绑定帐号才能记录信息。")
                    .setLeftButtonText("稍后再说")
                    .setLeftTextColor(Color.parseColor("#333333"))
                    .setRightButtonText("去绑定")
                    .setOnDialogButtonClickListener((dialog, isLeftClick) -> {
                        if (isLeftClick) {
                            dialog.dismiss();
                        } else {
                            ThirdBindActivity.launch(MainActivity.this, null);
                        }
                    });
            dialogFragment.show(getSupportFragmentManager(), "cdf");
            return true;
        }

        return false;
    }

    private void showNoPeriodDialog() {
        ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance();
        cdf.setDialogMessage("此功能以周期为依据，请在经期记录添加周期后再进入");
        Tools.showDialogFragmentSafely(getSupportFragmentManager(), cdf, "NoPeriodDialog");
    }

    /**
     * Forwards window focus changes to the visible tab fragment.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentFragment != null) {
            currentFragment.onActivityFocusChanged(hasFocus);
        }
    }

    /**
     * Cleared briefly by onNewIntent so that unchecking the home button does not run any fragment
     * switch.
     */
    private boolean isNeedFireCheckedChange = true;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!isNeedFireCheckedChange) {//重置选中状态时不处理
            return;
        }
        MainFragment next = (MainFragment) getFragmentByTag(checkedId);
        // 统计：选中tab
        doTabCount(next.getClass().getSimpleName());

        boolean hasAdd = true;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            currentFragment.onPause();
            ft.hide(currentFragment);
        }
        if (!next.isAdded()) {
            ft.add(R.id.fl_content, next);
            hasAdd = false;
        }
        ft.show(next);
        ft.commitAllowingStateLoss();
        currentFragment = next;
        if (hasAdd) {
            next.onRefresh();
            next.onTabChanged();
        }

        // The home tab gets its own status bar color. Every other tab gets white and also closes
        // any home-guide popup.
        if (currentFragment instanceof NewWifeFragment) {
            StatusBarUtil.setStatusBarColors(this, ContextCompat.getColor(this, R.color.home_bg_wife), Color.BLACK, true);
        } else {
            StatusBarUtil.setStatusBarColors(this, Color.WHITE, Color.BLACK, true);
            //切换tab的时候关闭首页引导的pop（如果有）
            hideTipPopupWindow();
        }
    }

    /**
     * 如果首页在展示引导，隐藏之
     */
    public void hideTipPopupWindow() {
        // Does nothing when the home fragment has not been created yet or was removed by
        // finishTab.
        NewWifeFragment wifeFragment = (NewWifeFragment) fragments.get(R.id.rb_home);
        if (wifeFragment != null) {
            wifeFragment.showTipPopupWindow(false);
        }
    }

    /**
     * 统计：底部Tab的选中
     */
    private void doTabCount(String className) {
        // Maps a fragment's simple class name to an analytics label. A name with no label logs no
        // event.
        String strTab = "";
        switch (className) {
            case "NewWifeFragment":
                strTab = "出现-老婆";
                break;
            case "NewCommunityHomeFragment":
                strTab = "社区Tab";
                break;
            case "MessageNavigationFragment":
                strTab = "消息";
                break;
            case "ClinicNewFragment":
                strTab = "诊所Tab";
                break;
            case "PersonFragment":
                strTab = "个人Tab";
                break;
        }
        if (!TextUtils.isEmpty(strTab)) {
            AnalyticsEvents.reportEvent("首页V3plus", "底部Tab", strTab);
        }
    }

    /**
     * Time of the last tap on the current tab, used to detect double taps. 0 means no pending
     * first tap.
     */
    private long lastClick = 0;

    /**
     * 双击TAB滚动到顶部
     */
    private void doubleClickToScrollToTop() {
        // Two taps within 500ms scroll the current fragment to the top. For example, taps at
        // t=1000 and t=1300 are 300ms apart and scroll. Resetting to 0 means a third quick tap
        // starts a new pair.
        if (System.currentTimeMillis() - lastClick < 500) {//双击事件
            lastClick = 0;
            currentFragment.scrollToTop();
        } else {
            lastClick = System.currentTimeMillis();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the cached fragment for a button id, or creates and caches one. An unknown id falls
     * back to a new home fragment but is cached under that id.
     */
    private Fragment getFragmentByTag(int checkedId) {
        Log.d("@@", "getFragmentByTag---------------------------------------------");
        Fragment fragment = fragments.get(checkedId);
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb_home:
                    fragment = new NewWifeFragment();
                    break;
                case R.id.rb_bbs:
                    fragment = NewCommunityHomeFragment.newInstance();
                    break;
                case R.id.rb_hospital:
                    fragment = ClinicNewFragment.newInstance();
                    break;
                case R.id.rb_msg:
                    fragment = new MessageNavigationFragment();
                    break;
                case R.id.rb_mine:
                    fragment = PersonFragment.newInstance();
                    break;
                default:
                    fragment = new NewWifeFragment();
                    break;
            }
            fragments.put(checkedId, fragment);
        }
        return fragment;
    }

    /**
     * When AppUtils reports that the external downloader app is installed, the right button opens
     * its app-details URI for this package in a new task. Otherwise the right button starts
     * UpdateService with the download URL. The button labels and the left color change to match
     * the path taken.
     */
    private void showNewVersionDialog(AppVersionInfo appVersionInfo) {
        if (isFinishing()) {
            return;
        }
        boolean isTencentDownloaderInstalled = Tools.isTencentDownloaderInstalled(this);
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment
                .setTitle("发现新版本")
                .setMessage(appVersionInfo.log)
                .setLeftButtonText(isTencentDownloaderInstalled ? "暂不更新" : "关闭")
                .setLeftTextColor(ContextCompat.getColor(this, isTencentDownloaderInstalled ? R.color.dialog_text : R.color.dialog_confirm_text))
                .setRightButtonText(isTencentDownloaderInstalled ? "省流量更新" : "立即升级")
                .setOnDialogButtonClickListener((dialog, isLeftClick) -> {
                    if (!isLeftClick) {
                        if (isTencentDownloaderInstalled) {//如果安装了应用宝，走应用宝升级
                            Intent updateIntent = new Intent(Intent.ACTION_VIEW);
                            updateIntent.setData(Uri.parse("tmast://appdetails?pname=" + getPackageName() + "&via=ANDROIDYYB.UPDATE.CRAZY&oplist=1;2"));
                            updateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(updateIntent);
                        } else {//未安装应用宝走自家升级
                            startDownLoad(appVersionInfo.download_url);
                        }
                    }
                });
        DialogUtils.addFragment(getSupportFragmentManager(), dialogFragment, "TAG_UPDATA");
    }

    private void startDownLoad(String
                                       downloadURL) {
        // UpdateService receives the download address under the extra key "URL".
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("URL", downloadURL);
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds the push alias once, on the first resume with a logged-in uid, using the
        // configured prefix plus the uid.
        if (hasNotRegeditedPushAlias && spfUtil.getUid() > 0) {
            PushManager.bindAlias(this, UrlConfig.appPrefix + spfUtil.getUid());
            hasNotRegeditedPushAlias = false;
        }
        // Refreshes the unread count on every resume so the message-tab dot stays current.
        loadNewMsgNums();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tab = -1;
        if (intent != null) {
            tab = intent.getIntExtra("Tab", -1);
            isFromLogin = intent.getBooleanExtra("isFromLogin", false);
        }
        // Unchecks home with the listener muted. Because a radio button's performClick only checks
        // a button that is unchecked, this lets turnToTheTab(TAB_HOME) fire onCheckedChanged again
        // even when home was already selected.
        if (tab == TAB_HOME || tab == TAB_BBS || tab == TAB_MSG || tab == TAB_HOSPITAL || tab == TAB_MINE) {
            isNeedFireCheckedChange = false;
            rbHome.setChecked(false);
            isNeedFireCheckedChange = true;
        }
        turnToTheTab(tab);
    }

    /**
     * Uses performClick so that both the check-change listener and onClick run, just as for a user
     * tap.
     */
    public void turnToTheTab(int tab) {
        switch (tab) {
            case TAB_HOME:
                rbHome.performClick();
                break;
            case TAB_BBS:
                rbBBS.performClick();
                break;
            case TAB_MSG:
                rbMsg.performClick();
                break;
            case TAB_HOSPITAL:
                rbHospital.performClick();
                break;
            case TAB_MINE:
                rbMine.performClick();
                break;
        }
    }

    /**
     * 接收结束某个Tab的广播
     */
    class FinishTabRec extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Integer.MIN_VALUE marks a missing extra. The extra is used as a key into fragments,
            // so it must be a radio-button id, not a TAB_ code.
            int finishTab = intent.getIntExtra("FinishTab", Integer.MIN_VALUE);
            if (finishTab != Integer.MIN_VALUE) {
                finishTab(finishTab);
            }
        }
    }

    /**
     * Drops the tab's cached fragment and removes it from the manager, so the next selection of
     * that tab builds a new one. currentFragment is cleared when it was the removed fragment, so
     * onCheckedChanged does not try to hide it later.
     */
    public void finishTab(int tabId) {
        DebugLog.debug("test4", "finishTab");
        Fragment fragment = fragments.get(tabId);
        if (fragment != null) {
            fragments.remove(tabId);
            if (fragment.isAdded()) {
                DebugLog.debug("test4", "finishTab2");
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

        if (currentFragment != null && currentFragment.equals(fragment)) {
            currentFragment = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A restored instance finished in onCreate before it registered anything.
        if (finishTabRec == null) {
            return;
        }

        // Unregisters every receiver and the EventBus entry that onCreate set up, each one from
        // the same manager it was registered with.
        unregisterReceiver(clearPointRec);
        unregisterReceiver(showPointRec);
        unregisterReceiver(msgRedPointRec);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishTabRec);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the upload parameters only when no auth key is stored yet. It then saves the force
     * name, auth key and callback together in preferences.
     */
    private void getImageAuthkey() {
        if (TextUtils.isEmpty(SPUtil.getInstance().getAuthKey())) {
            HttpApi.getImageUploadParams(this).subscribe(new ErrorHandlerObserver<ImageUploadParams>() {
                @Override
                public void onNext(ImageUploadParams params) {
                    SPUtil.getInstance().setForcename(params.forcename);
                    SPUtil.getInstance().setAuthKey(params.authkey);
                    SPUtil.getInstance().setCallBack(params.callback);
                    super.onNext(params);
                }
            });
        }
    }

    /**
     * Lets the home fragment consume the back press by closing its function popup. Returns false
     * on any other tab.
     */
    private boolean checkDismiss() {
        if (currentFragment instanceof NewWifeFragment) {
            NewWifeFragment homeFirstFragment = (NewWifeFragment) currentFragment;
            return homeFirstFragment.dismissFunctionPopWindow();
        }
        return false;
    }

    /**
     * Lets the home fragment consume the back press by returning to its top.
     */
    private boolean returnHomeTop() {
        if (currentFragment instanceof NewWifeFragment) {
            NewWifeFragment homeFirstFragment = (NewWifeFragment) currentFragment;
            return homeFirstFragment.returnHomeTop();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The home popup and the home scroll get the first chance to handle back. After that, two
        // presses within 1000ms exit; for example, presses at t=5000 and t=5600 exit, while a
        // second press at t=6200 only shows the toast again.
        if (checkDismiss()) {
            return;
        }
        if (returnHomeTop()) {
            return;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackBtnPressTime < 1000) {
            // Before exiting, this schedules the push job, sets the sync alarm and finishes every
            // activity in the stack. It also pauses image requests, reports the exit, removes
            // expired cache files and resets the download-manager flag.
            PushJobScheduler.schedule(this);//启动推送线程
            AlarmNotifier.setSyncAlarm(this, Constant.SYNC_TIME_NORUNNING);//启动同步闹钟
            ActivityStack.getInstance().finishAll();
            ImageLoader.getInstance().pauseRequests(this);
            BuryTracker.onAppExit(this);
            Tools.removeExpiredCacheFiles(this);
            SPUtil.getInstance().setDownloadManagerStatus(false);
            finish();
        } else {
            showToast("再按一次退出疯狂造人");
            lastBackBtnPressTime = currentTime;
        }
    }

    /**
     * Time of the previous back press. 0 means no pending first press.
     */
    private long lastBackBtnPressTime = 0;

    @Override
    protected boolean isGestureBackEnable() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the visible tab fragment.
        if (null != currentFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BuryTracker.onPagePause(this, "疯狂造人");
    }

    public class ClearNewMsgPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only extra_data 3 clears the message-tab dot. A missing extra reads as 0 and is
            // ignored.
            int type = intent.getIntExtra("extra_data", 0);

            if (3 == type) {
                // 消息中心点击时候，消除挂在底部tab的点
                showTabPoint(false);
            }
        }
    }

    public class MessageRedPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with this action shows the dot, whatever its extras.
            showTabPoint(true);
        }
    }

    public class ShowNewMsgPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            showTabPoint(true);
            // Besides showing the dot, this passes the transfer type (-1 when absent) on for extra
            // handling.
            int transferType = intent.getIntExtra("transfer_type", -1);
            dealExtraPerform(transferType);
        }
    }

    /**
     * 根据Transfer对红点做额外的操作
     *
     * @param transferType 由推送解析出的Transfer
     */
    private void dealExtraPerform(int transferType) {
        // Transfer type 5 increments the count on the "doctor" common-message record and saves it
        // back. When no such record exists, nothing is stored.
        if (transferType == 5) {
            // 1对1咨询信息
            CommonMessage message = mDbUtils.getCommonMessageByType("doctor");
            if (message != null) {
                message.setCount(message.getCount() + 1);
                mDbUtils.saveCommonMessages(message);
            }
        }
    }

    private void registerClearPointReceiver() {
        clearPointRec = new ClearNewMsgPointReceiver();
        // These action strings are registered through registerReceiver, unlike finishTabRec, which
        // uses LocalBroadcastManager. Each receiver is unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.fragments.action_clear_point");
        registerReceiver(clearPointRec, filter);
    }

    private void registerMsgRedPointReceiver() {
        msgRedPointRec = new MessageRedPointReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.action_msg_show_point");
        registerReceiver(msgRedPointRec, filter);
    }

    private void registerShowPointReceiver() {
        showPointRec = new ShowNewMsgPointReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.fragments.action_show_point");
        registerReceiver(showPointRec, filter);
    }

    private void loadNewMsgNums() {
        HttpApi.getNewMsgNumber(this).subscribe(new ErrorHandlerObserver<NewsMsgNumber>() {
            @Override
            public void onNext(NewsMsgNumber number) {
                // Adds the server's point count to the IM unread count. The dot shows when the sum
                // is greater than 0; for example, 0 + 2 shows it.
                int unReadMessage = number.point;
                unReadMessage += getOpenIMUnReadCount();
                showTabPoint(unReadMessage > 0);
            }
        });
    }

    /**
     * 获取未读消息
     */
    private int getOpenIMUnReadCount() {
        // Returns 0 when the IM kit is not available.
        int unReadMessage = 0;
        YWIMKit kit = IMManager.getInstance().getImKit();
        if (null != kit) {
            unReadMessage = kit.getConversationService().getAllUnreadCount();
        }
        return unReadMessage;
    }


    /**
     * Reuses the guide ImageView as a full overlay. Dark mode removes its image and fills it with
     * the black_20 color; otherwise the overlay is hidden.
     */
    public void setWindowDark(boolean isDark) {
        if (isDark) {
            ivGuide.setImageResource(0);
            ivGuide.setBackgroundColor(ContextCompat.getColor(this, R.color.black_20));
            ivGuide.setVisibility(View.VISIBLE);
        } else {
            ivGuide.setVisibility(View.GONE);
        }
    }

    /** Sets the mine tab's icon for the user: VIP first, then visitor, else the plain icon. */
    public void updateMineIcon() {
        int iconRes = R.drawable.bg_tab_mine;
        if (SPUtil.isUserVip()) {
            iconRes = R.drawable.new_tab_icon_vip_common;
        } else if (SPUtil.getInstance().isVisitorInMachine()) {
            iconRes = R.drawable.bg_tab_mine_unlogin;
        }
        rbMine.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
    }
}
