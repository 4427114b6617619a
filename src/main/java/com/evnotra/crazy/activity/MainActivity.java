/*
 * The app's main tabbed screen. It shows one of four tab fragments in the fl_content container and
 * switches between them when the rg_tab RadioGroup reports a check change; each fragment is
 * created on first use and cached by radio button id. onCreate and onNewIntent read an optional
 * "Tab" extra and jump to that tab by performing a click on its radio button, so both the
 * check-change path (which switches fragments) and onClick (which handles a repeat tap for
 * scroll-to-top) run. Around the tabs it runs an update check, an upload-key fetch, a guide
 * overlay, a message-tab red dot fed by broadcasts and a fetch on each resume, and a
 * server-configured ibHuoDong button shown only on the WifeFragment tab. The receivers registered
 * in onCreate are unregistered in onDestroy.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.service.UpdateService;
import com.evnotra.crazy.communitys.CommunityHomePage2Fragment;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.AppVersionInfo;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.entity.HuoDongEntity;
import com.evnotra.crazy.fragments.ClinicFragment;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.fragments.MessageFragment;
import com.evnotra.crazy.fragments.WifeFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.utils.CacheUtils;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.SkinUtil;
import com.evnotra.crazy.utils.SyncUtils;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.FragmentUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.AdJumpUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Check changes from rgTab come in through onCheckedChanged, which swaps fragments. Clicks on the
 * same buttons come in separately through onClick, which only handles a tap on the tab that is
 * already showing.
 */
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    // 通知其他tab，finishTab
    public static final String FINISHTABREC_ACTION = "com.evnotra.crazy.activity.MainActivity.FinishTabRec";

    /**
     * These tab numbers are read from the "Tab" intent extra and passed to turnToTheTab, and
     * TAB_MSG is also matched against the "extra_data" value in ClearNewMsgPointReceiver. Any
     * other value, including the default -1, leaves the current tab as it is.
     */
    public static final int TAB_HOME = 1; // 出现-老婆
    public static final int TAB_BBS = 2; // 社区tab
    public static final int TAB_MSG = 3; // 消息tab
    public static final int TAB_HOSPITAL = 4; // 诊所tab

    /**
     * Keys are radio button ids (R.id.rb_*), not the TAB_* numbers. getFragmentByTag fills entries
     * lazily and finishTab removes them, so the next selection of that button builds a new
     * instance.
     */
    private SparseArray<Fragment> fragments = null;// tab fragment集合

    private ImageButton ibHuoDong;// 活动按钮
    private RadioGroup rgTab;

    /**
     * Window focus changes, activity results and double-tap scroll requests are forwarded to this
     * fragment. It is null before the first switch and after finishTab removes the fragment that
     * was showing.
     */
    private MainFragment currentFragment = null;

    private ImageView ivGuide;
    public DbNormalUtils mDbUtils;
    public ImageView ibWiten;

    private ClearNewMsgPointReceiver clearPointRec;
    private ShowNewMsgPointReceiver showPointRec;
    private MessageRedPointReceiver msgRedPointRec;
    private FinishTabRec finishTabRec;
    public RadioButton rbHome;
    public RadioButton rbBBS;
    public RadioButton rbMsg;
    private RadioButton rbHospital;
    private View vTabBg;

    /**
     * Stays true until onResume binds the push alias for a logged-in uid (greater than 0), so the
     * alias is bound at most once for each instance of this activity.
     */
    private boolean hasNotRegeditedPushAlias = true;// push alias绑定
    private HuoDongEntity huoDong = null;// 活动

    /**
     * Set when showFirstGuide starts and cleared when the last guide page is tapped away; callers
     * read it through isGuideShowing().
     */
    private boolean isGuideShowing = false;// 新手引导
    private boolean isFromLogin = false;
    /**
     * Page counter for the guide overlay; it starts at 2 and goes back to 2 when the guide closes.
     * For a pregnant user each tap adds 1: 3, 4, 5 and 6 show pregnancy pages 01 to 04, and 7
     * closes the guide. For a user who is not pregnant, the first tap stays at 2, shows zhiyin2
     * and jumps to 7, and the next tap closes.
     */
    int clickCount = 2;
    /**
     * Time of the first tap in a pending double tap; 0 means no tap is pending.
     */
    private long lastClick = 0;
    /**
     * Set on every tab switch, so the click that caused the switch is not counted as the first tap
     * of a double tap. This works because a RadioButton toggles, and so fires the check change,
     * before its click listener runs.
     */
    private boolean tabSwitched = false;

    /**
     * The community sub-tab to open next. It is handed to CommunityHomePage2Fragment when that
     * fragment is built and again through setBBSTabSubTab, then set to "" so it is applied only
     * once. onNewIntent can set it again from the "SubTab" extra.
     */
    private String mSubTab = "群组";

    /**
     * While false, onCheckedChanged ignores events. onNewIntent uses this to uncheck rbHome
     * without switching fragments.
     */
    private boolean isNeedFireCheckedChange = true;

    // 按两次返回键，才退出程序
    private long lastBackBtnPressTime = 0;

    /**
     * Contract for receivers of window focus changes; the argument is whether the activity's
     * window currently has focus.
     */
    public interface OnActivityFocusChanged {
        void onActivityFocusChanged(boolean isFoucused);
    }

    public ImageButton getIbHuoDong() {
        return ibHuoDong;
    }

    public void setIbHuoDong(ImageButton ibHuoDong) {
        this.ibHuoDong = ibHuoDong;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * Order matters here: fragments must exist before initUI (which calls onCheckedChanged), and
     * turnToTheTab and handlerPushMsg need the radio buttons that initUI assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_main);

        // 初始化下经期
        PeriodStateManager.getInstance().init();

        // 是否直接跳到某一个tab
        int currentTab = -1;
        Intent intent = getIntent();
        if (intent != null) {
            // With no "Tab" extra, currentTab stays -1 and turnToTheTab does nothing, so the home
            // tab chosen in initUI stays visible.
            currentTab = intent.getIntExtra("Tab", -1);
            isFromLogin = intent.getBooleanExtra("isFromLogin", false);
        }
        // getFragmentByTag reads this map during initUI, so it has to be created first.
        fragments = new SparseArray<Fragment>();

        initUI();

        // 手动检测升级
        doCheckAppUpdate();

        // 获取上传图片key
        getImageAuthkey();

        // 重置锁屏回退标记
        spfUtil.setLockBackFlag(false);
        // 查看是否锁住
        String lock = spfUtil.getLockPassword();
        // A non-empty stored lock password opens LockActivity on top of this screen. The main
        // screen is still built underneath it.
        if (!TextUtils.isEmpty(lock)) {
            // 已经锁住
            startActivity(new Intent(this, LockActivity.class));
        }

        // Runs after initUI because it performs a click on the rb fields that initUI assigns.
        turnToTheTab(currentTab);

        // 未读消息
        mDbUtils = DbNormalUtils.getInstance(this);

        // These three use the global registerReceiver, paired with unregisterReceiver in
        // onDestroy. mDbUtils is set just above because loadNewMsgNums, which runs on each resume,
        // reads the OpenIM count through it.
        registerClearPointReceiver();
        registerShowPointReceiver();

        registerMsgRedPointReceiver();

        // 推送消息,跳转
        // 取出推送消息
        handlerPushMsg();

        // Runs after handlerPushMsg, which may already have switched tabs or opened a page from
        // the stored push message.
        PushManager.init(this);

        finishTabRec = new FinishTabRec();
        IntentFilter intentFilter = new IntentFilter(FINISHTABREC_ACTION);
        // Registered through LocalBroadcastManager, so it only hears in-process broadcasts of
        // FINISHTABREC_ACTION; onDestroy unregisters it the same way.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishTabRec, intentFilter);
        // Runs last, so any skin images it applies replace the default drawables that initUI set
        // through dependOnSexUI.
        loadSkin();
    }

    /**
     * 加载皮肤
     */
    private void loadSkin() {
        // Skin images are applied only after the skin loads successfully. If any applySkin call
        // throws, dependOnSexUI puts back the default tab drawables, so the bar never keeps a
        // partly applied skin without a fallback.
        SkinUtil skinUtil = new SkinUtil();
        skinUtil.setOnChangeSkinListener(new SkinUtil.OnChangeSkinListener() {
            @Override
            public void onSuccess() {
                try {
                    // Each call passes the checked-state image first and the unchecked-state image
                    // second. ibWiten is not a radio button, so it gets the unchecked image for
                    // both.
                    SkinUtil.applySkin(vTabBg, "background_banner.jpg", "background_banner.jpg");
                    SkinUtil.applySkin(rbHome, "1_banner_checked.jpg", "1_banner_unchecked.jpg");
                    SkinUtil.applySkin(rbHospital, "2_banner_checked.jpg", "2_banner_unchecked.jpg");
                    SkinUtil.applySkin(ibWiten, "3_banner_unchecked.jpg", "3_banner_unchecked.jpg");
                    SkinUtil.applySkin(rbBBS, "4_banner_checked.jpg", "4_banner_unchecked.jpg");
                    SkinUtil.applySkin(rbMsg, "5_banner_checked.jpg", "5_banner_unchecked.jpg");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Resets the bottom bar to the default look after a failed skin apply.
                    dependOnSexUI();
                }
            }
        });
        skinUtil.load(this);
    }

    /**
     * Acts on the push message held by the application: type 2 opens its tid, type 3 switches to
     * TAB_MSG, and type 5 opens SIGN_URL. Any other type, or no message, does nothing, and the
     * message is left in place.
     */
    private void handlerPushMsg() {
        CrazyPushMessage crazyPushMsg = CrazyApplication.getInstance().pushMsg;
        if (crazyPushMsg != null) {
            if (crazyPushMsg.type == 2) {
                AdJumpUtils.open(this, crazyPushMsg.tid);
            } else if (crazyPushMsg.type == 3) {
                turnToTheTab(3);
            } else if (crazyPushMsg.type == 5) {
                AdJumpUtils.open((Context) this, ApiUrls.SIGN_URL);
            }
        }
    }

    /**
     * onCheckedChanged is called directly rather than through a check, so the home fragment is
     * added and shown at startup. That call runs before the rb fields below are assigned, so
     * nothing on that path may touch them.
     */
    @Override
    public void initUI() {
        ibHuoDong = (ImageButton) findViewById(R.id.ib_huodong);

        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rgTab.setOnCheckedChangeListener(this);
        onCheckedChanged(rgTab, R.id.rb_home);


        ibWiten = (ImageView) findViewById(R.id.ib_witen);
        // Every tab button, plus ibWiten, sends its clicks to this activity's onClick.
        ibWiten.setOnClickListener(this);
        rbBBS = (RadioButton) findViewById(R.id.rb_bbs);
        rbBBS.setOnClickListener(this);
        rbMsg = (RadioButton) findViewById(R.id.rb_msg);
        rbMsg.setOnClickListener(this);
        rbHospital = (RadioButton) findViewById(R.id.rb_hospital);
        rbHospital.setOnClickListener(this);
        rbHome = (RadioButton) findViewById(R.id.rb_home);
        rbHome.setOnClickListener(this);

        vTabBg = findViewById(R.id.v_tab_bg);

        ivGuide = (ImageView) ViewUtils.findView(this, R.id.ivGuide);

        // 显示新手引导
        if (spfUtil.needShowGuide()) {
            showFirstGuide();
        }
        // Gives the bottom bar its default drawables and text colours; loadSkin may replace them
        // later.
        dependOnSexUI();

    }


    public boolean isGuideShowing() {
        return isGuideShowing;
    }

    /**
     * Resets each tab's top drawable and text colour state list to the default look. This also
     * replaces the red-dot drawable that showTabPoint may have set on rbMsg.
     */
    private void updateBottomUI() {

        rbHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bg_tab_home, 0, 0);
        rbBBS.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bg_tab_bbs, 0, 0);
        rbMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bg_tab_msg, 0, 0);
        rbHospital.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bg_tab_hospital, 0, 0);
        rbHome.setTextColor(getResources().getColorStateList(R.color.home_radio_seleoctor));
        rbBBS.setTextColor(getResources().getColorStateList(R.color.home_radio_seleoctor));
        rbMsg.setTextColor(getResources().getColorStateList(R.color.home_radio_seleoctor));
        rbHospital.setTextColor(getResources().getColorStateList(R.color.home_radio_seleoctor));
    }

    /**
     * 是否需要更新ui,注意有可能被调用多次
     */
    private void dependOnSexUI() {
        // This can run more than once (from initUI and after a failed skin load), and every call
        // sets the same values, so repeating it is harmless.
        ibWiten.setVisibility(View.VISIBLE);
        rgTab.setPadding(0, 0, 0, 0);
        updateBottomUI();
    }

    public boolean isFromLogin() {
        return isFromLogin;
    }

    /**
     * 展示新手引导
     */
    private void showFirstGuide() {
        // 是否新注册用户判断

        isGuideShowing = true;
        // onResume can call this method again while the guide is visible. Each call resets the
        // first image and installs a new click listener but leaves clickCount unchanged.
        mDbUtils = DbNormalUtils.getInstance(application);

        // Whether personal data exists is read once here and kept for the listener below, while
        // pregnancy is read again on every tap. A user with no personal data goes straight to
        // clickCount 7 or 8, so the next tap closes the guide.
        final boolean noPersonalData = mDbUtils.getPersonalData() == null;
        ivGuide.setVisibility(View.VISIBLE);
        final boolean isPregnant = PeriodStateManager.getInstance().getState().isPregnant();// 判断是否怀孕
        if (noPersonalData) {
            ivGuide.setBackgroundResource(R.drawable.guide_wife_zhiyin2);
        } else {
            ivGuide.setBackgroundResource(isPregnant ? R.drawable.guide_img_pregnancy00
                    : R.drawable.guide_wife_zhiyin1);
        }
        // Each tap advances clickCount and picks the next page image. Any value outside 2 to 6
        // closes the overlay, saves the shown version and resets the counter.
        ivGuide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean nowIsPregnant = PeriodStateManager.getInstance().getState().isPregnant();// 判断是否怀孕
                if (noPersonalData) {
                    clickCount = 7;
                }
                // Only a pregnant state adds 1, so for a user who is not pregnant the count stays
                // at 2 and the branch below shows the second wife page.
                clickCount += nowIsPregnant ? 1 : 0;

                // Jumping to 7 makes the next tap land in the closing branch. From 7, only a
                // pregnant state could add 1 and reach 8, which still closes.
                if (clickCount == 2) {
                    ivGuide.setBackgroundResource(R.drawable.guide_wife_zhiyin2);
                    clickCount = 7;
                } else {
                    if (clickCount == 3) {
                        ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy01);
                    } else if (clickCount == 4) {
                        ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy02);
                    } else if (clickCount == 5) {
                        ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy03);
                    } else if (clickCount == 6) {
                        ivGuide.setBackgroundResource(R.drawable.guide_img_pregnancy04);
                        // Marking the pregnancy guide as shown makes needShowPregnacyGuide return
                        // false, so onResume stops reopening the guide for pregnancy alone.
                        spfUtil.setPregnancyGuideShown(true);
                    } else {
                        // 重置
                        clickCount = 2;
                        ivGuide.setVisibility(View.GONE);
                        // 记录展示详情
                        spfUtil.setGuideShownVersion(AppInfoUtil.getVersionName(getContext()));
                        isGuideShowing = false;
                    }
                    System.gc();
                }
            }
        });
    }

    /**
     * 显示消息Tab上是否有新消息的红点
     *
     * @param hasNewMsg
     */
    public void showTabPoint(boolean hasNewMsg) {
        // The icon is swapped only when rbMsg has a non-empty label; with an empty label the dot
        // state is left unchanged.
        if (!TextUtils.isEmpty(rbMsg.getText().toString())) {
            rbMsg.setCompoundDrawablesWithIntrinsicBounds(0,
                    hasNewMsg ? R.drawable.bg_tab_msg_new : R.drawable.bg_tab_msg, 0, 0);
        }
    }

    /**
     * For each tab button, a tap while that tab's fragment type is already showing counts toward a
     * double tap; otherwise any pending tap is dropped. ibWiten opens the calendar only when
     * notifyIfNoInitPersonalData finds personal data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_home:
                if (currentFragment instanceof WifeFragment) {
                    doubleClickToScrollToTop();
                } else {
                    lastClick = 0;
                }

                break;
            case R.id.rb_hospital:
                if (currentFragment instanceof ClinicFragment) {
                    doubleClickToScrollToTop();
                } else {
                    lastClick = 0;
                }
                break;
            case R.id.ib_witen:
                if (!notifyIfNoInitPersonalData()) {
                    startActivity(new Intent(this, CalendarNewActivity.class));
                }
                break;
            case R.id.rb_bbs:
                if (currentFragment instanceof CommunityHomePage2Fragment) {
                    doubleClickToScrollToTop();
                } else {
                    lastClick = 0;
                }
                break;
            case R.id.rb_msg:
                if (currentFragment instanceof MessageFragment) {
                    doubleClickToScrollToTop();
                } else {
                lastClick = 0;
            }
                break;
            default:
                break;
        }
    }

    /**
     * Example: a tap at t=1000 stores lastClick=1000. A second tap at t=1300 gives a diff of 300,
     * which is under 500, so currentFragment scrolls to the top and lastClick resets. A second tap
     * at t=1700 gives 700 instead and just becomes the new first tap. With lastClick at 0, the
     * diff is the whole clock value, so a first tap is always recorded.
     */
    private void doubleClickToScrollToTop() {
        if (tabSwitched) {
            tabSwitched = false;
            lastClick = 0;
            return;
        }
        long diff = System.currentTimeMillis() - lastClick;
        if (diff < 500) {
            lastClick = 0;
            currentFragment.scrollToTop();
        } else {
            lastClick = System.currentTimeMillis();
        }
    }

    private void doTest() {
    }

    /**
     * Returns true and shows a confirm dialog (tag "noInitDataDialog") when no personal data is
     * stored. The dialog's button opens InitPeriodActivity. Callers go on with their action only
     * when this returns false.
     */
    public boolean notifyIfNoInitPersonalData() {

        // 判断是否有初始化数据，没有，需要先初始化数据
        mDbUtils = DbNormalUtils.getInstance(application);
        final boolean isDataNull = mDbUtils.getPersonalData() == null;

        if (isDataNull) {

            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance();
            fragment.setDialogLayout(R.layout.dialog_confirm_new_style);
            fragment.setDialogMessage("需要填写初始资料才能计算、推算排卵日、推荐同房时间哦").setButtonText("填写初始资料").setDialogTitle("");
            fragment.setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {

                @Override
                public void onComfirmed(Fragment fragment) {
                    // 打开输入初始添加页面
                    startActivity(new Intent(application, InitPeriodActivity.class));
                }
            });
            FragmentUtils.showDialog(getSupportFragmentManager(), fragment, "noInitDataDialog");
        }
        return isDataNull;
    }


    /**
     * Sends the focus change on to the showing tab fragment, if one exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentFragment != null) {
            currentFragment.onActivityFocusChanged(hasFocus);
        }
    }

    /**
     * Switch flow: get or create the fragment for checkedId, log the analytics event, hide the old
     * tab, add the new fragment if needed, show it and commit. After that, update currentFragment,
     * the pending sub-tab and the ibHuoDong button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (isNeedFireCheckedChange) {

            // The cast requires every fragment from getFragmentByTag to extend MainFragment.
            MainFragment fragment = (MainFragment) getFragmentByTag(checkedId);

            doTabCount(fragment.getClass().getSimpleName());

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                // The outgoing tab gets onPause called directly, since hiding a fragment does not
                // pause it.
                currentFragment.onPause();
                ft.hide(currentFragment);
            }

            boolean hasAdd = false;
            if (!fragment.isAdded()) {
                ft.add(R.id.fl_content, fragment);
            } else {
                hasAdd = true;
            }
            ft.show(fragment);
            // commit() is asynchronous, but currentFragment is updated right away, so code that
            // runs later in this method already sees the new tab.
            ft.commit();

            currentFragment = fragment;
            // Lets doubleClickToScrollToTop ignore the click that comes with this switch.
            tabSwitched = true;
            // Only a fragment that was already added is asked to refresh and told the tab changed;
            // a newly added one gets neither call here.
            if (hasAdd) {
                fragment.onRefresh();
                fragment.onTabChanged();
            }

            setBBSTabSubTab(fragment);

            // The wife tab fetches the ibHuoDong config again. Any other tab goes straight to
            // setHuodongBtn, which hides the button because the tab check fails.
            if (currentFragment instanceof WifeFragment) {
                getHuoDongConfigAndSetBtn();
            } else {
                setHuodongBtn();
            }
        }
    }

    /**
     * Applies a pending community sub-tab once and then clears it; any other fragment leaves
     * mSubTab pending.
     */
    private void setBBSTabSubTab(MainFragment fragment) {
        if (!TextUtils.isEmpty(mSubTab) && fragment instanceof CommunityHomePage2Fragment) {
            ((CommunityHomePage2Fragment) fragment).setCurrentTab(mSubTab, false);
            mSubTab = "";
        }
    }

    /**
     * The event label is chosen by the fragment's simple class name. A name that is not in the
     * switch sends no event, so renaming a tab fragment class stops its event.
     */
    private void doTabCount(String simpleName) {
        String string = "";
        switch (simpleName) {
            case "WifeFragment":
                string = "出现-老婆";
                break;
            case "ClinicFragment":
                string = "诊所Tab";
                break;
            case "CommunityHomePage2Fragment":
                string = "社区Tab";
                break;
            case "PersonFragment":
                string = "个人Tab";
                break;
            case "MessageFragment":
                string = "消息Tab";
                break;

        }
        if (!TextUtils.isEmpty(string)) {
            AnalyticsEvents.onEvent("首页V3plus", "底部Tab", string);
        }

    }

    /**
     * 获取应该显示的活动按钮
     */
    private void getHuoDongConfigAndSetBtn() {
        // Fetches the ibHuoDong config and keeps its data in huoDong. If parsing yields null, the
        // previous huoDong stays. setHuodongBtn checks the current tab again, so a reply that
        // arrives after the user has left the wife tab still hides the button.
        new HttpRequestTask(null).request(this, new com.evnotra.crazy.https.HttpCallback2() {

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(application).doGet(ApiUrls.HUODONG_CONFIG, null);
            }

            @Override
            public void onSuccess(String json) {
                BaseFiled<HuoDongEntity> baseFiled = (BaseFiled<HuoDongEntity>) JsonUtils.fromJson(json,
                        new TypeToken<BaseFiled<HuoDongEntity>>() {

                        }.getType());
                if (baseFiled != null) {
                    huoDong = baseFiled.data;
                    setHuodongBtn();
                }
                super.onSuccess(json);
            }

            @Override
            public boolean onError(int code, String desc) {
                // Error code -9998 is reported as handled without calling super; every other code
                // goes to the default handling.
                if (code == -9998) {
                    return true;
                } else {
                    return super.onError(code, desc);
                }
            }
        });
    }

    /**
     * The button is shown only on the WifeFragment tab, when huoDong.isShow() is true and
     * huoDong.icon is non-empty; otherwise it is GONE. needShowHuoDong is recomputed on every
     * call.
     */
    public void setHuodongBtn() {
        boolean isWifeTab = currentFragment instanceof WifeFragment;
        needShowHuoDong = huoDong != null && huoDong.isShow();
        if (isWifeTab && needShowHuoDong && !TextUtils.isEmpty(huoDong.icon)) {
            ibHuoDong.bringToFront();
            ImageLoader.getInstance().load(huoDong.icon).into(ibHuoDong) ;
            ibHuoDong.setVisibility(View.VISIBLE);
            ibHuoDong.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 活动-统计
                    AnalyticsEvents.onEvent("首页V3", "其他", "活动");
                    // huoDong.url is read at click time, so a later config refresh changes where
                    // the button leads without re-registering.
                    AdJumpUtils.openUrl(getContext(), "活动", huoDong.url, "首页活动", false);
                }
            });
        } else {
            ibHuoDong.setVisibility(View.GONE);
        }
    }

    /**
     * Public copy of the last show decision made by setHuodongBtn. It is false until that method
     * first runs.
     */
    public boolean needShowHuoDong;

    /**
     * 通过Tag获取Fragment
     *
     * @param checkedId
     * @return
     */
    private Fragment getFragmentByTag(int checkedId) {
        Log.d("@@","getFragmentByTag---------------------------------------------");
        // An id with no cached fragment gets a new one. Any id outside the four known buttons also
        // gets a WifeFragment, cached under that id. The community fragment is built with the
        // pending mSubTab.
        Fragment fragment = fragments.get(checkedId);
        if (fragment == null) {
            switch (checkedId) {
                case R.id.rb_home:
                    fragment = new WifeFragment();
                    break;
                case R.id.rb_hospital:
                    fragment = ClinicFragment.newInstance();
                    break;
                case R.id.rb_bbs:
                    fragment = CommunityHomePage2Fragment.newInstance(mSubTab);
                    break;
                case R.id.rb_msg:
                    fragment = new MessageFragment();
                    break;
                default:
                    fragment = new WifeFragment();
                    break;
            }
            // Caching means later switches reuse the same instance, so its added state and view
            // survive hide and show.
            fragments.put(checkedId, fragment);
        }
        return fragment;
    }

    /**
     * 检查app版本更新
     */
    public void doCheckAppUpdate() {
        // On the "baidu" channel, the Baidu SDK runs its own check and UI. On other channels,
        // apiClient.checkAppVersion is parsed as BaseFiled<AppVersionInfo>, and errors are
        // swallowed by returning true.
        String provider = AppInfoUtil.getChannel(this);
        if ("baidu".equals(provider)) {
            doCheckUpgradeByBaiDu();
        } else {
            new HttpRequestTask(null).request(getContext(), new com.evnotra.crazy.https.HttpCallback() {

                @Override
                public void onSuccess(Object data) {
                    BaseFiled<AppVersionInfo> versionInfo = (BaseFiled<AppVersionInfo>) data;
                    handleVersionInfo(versionInfo);
                }

                @NonNull
                @Override
                public Type getAppVersionType() {
                    Type type = new TypeToken<BaseFiled<AppVersionInfo>>() {
                    }.getType();
                    return type;
                }

                @Override
                public String requestHttp() {
                    return apiClient.checkAppVersion();
                }

                public void handleVersionInfo(BaseFiled<AppVersionInfo> obj) {
                    // Only a strictly higher server versionCode counts. For example, 42 against an
                    // installed 41 sets hasNewVersion and shows the dialog, while 41 against 41
                    // does nothing.
                    if (obj != null && obj.data != null) {
                        AppVersionInfo data = obj.data;
                        // 是否有新版本
                        if (data.versionCode > AppInfoUtil.getVersionCode(getContext())) {
                            CrazyApplication.getInstance().setHasNewVersion(true);
                            showNewVersionDialog(data);
                        }

                    }
                }

                @Override
                public boolean onError(int code, String desc) {
                    return true;
                }
            });
        }

    }

    // 版本升级
    public void doCheckUpgradeByBaiDu() {
        // The progress dialog stays up until the SDK calls onCheckComplete.
        final DefineProgressDialog dialog = DialogUtils.createProgressDialog(this, "正在检查... ...");
        DialogUtils.showDialog(dialog);

        BDAutoUpdateSDK.uiUpdateAction(this, new UICheckUpdateCallback() {
            @Override
            public void onCheckComplete() {
                dialog.dismiss();
            }

        });
    }

    /**
     * Skipped when the activity is finishing. Only the right button ("立即升级") starts the download;
     * the left button just closes the dialog.
     */
    private void showNewVersionDialog(final AppVersionInfo info) {
        if (this.isFinishing()) {
            return;
        }
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle("发现新版本").setMessage(info.log).setLeftButtonText("关闭")
                .setRightButtonText("立即升级").setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

                    @Override
                    public void onButtonClick(CommonDialogFragment dialogFragment, boolean leftButton) {
                        if (!leftButton) {
                            startDownLoad(info.download_url);
                        }
                    }
                });
        DialogUtils.showDialogFragment(getSupportFragmentManager(), fragment, "TAG_UPDATA");
    }

    /**
     * UpdateService receives the download link in the "URL" extra.
     */
    private void startDownLoad(String downUrl) {
        Intent intent = new Intent(MainActivity.this, UpdateService.class);
        intent.putExtra("URL", downUrl);
        startService(intent);
    }

    // -----------------------生命周期及被动生命周期回调
    @Override
    protected void onResume() {
        // Each resume may reopen the guide, either while the general guide flag is set or while a
        // pregnant user has not finished the pregnancy pages. It also binds the push alias once,
        // refreshes the message dot and refreshes the ibHuoDong button.
        super.onResume();
        MobclickAgent.onResume(this);

        // 显示新手引导
        if (spfUtil.needShowGuide() || needShowPregnacyGuide()) {
            // This can run while the guide is already open; see showFirstGuide.
            showFirstGuide();
        }

        // 绑定推送alias
        if (hasNotRegeditedPushAlias && spfUtil.getUid() > 0) {
            // The alias is the prefix followed by the uid; for example, uid 1001 gives
            // PUSH_ALIAS_PREFIX + "1001".
            PushManager.bindAlias(this, ApiUrls.PUSH_ALIAS_PREFIX + spfUtil.getUid());
            hasNotRegeditedPushAlias = false;
        }
        // 未读消息
        loadNewMsgNums();

        if (currentFragment instanceof WifeFragment) {
            getHuoDongConfigAndSetBtn();
        } else {
            setHuodongBtn();
        }
    }

    /**
     * True only while the pregnancy guide has not been shown and the current period state is
     * pregnant.
     */
    private boolean needShowPregnacyGuide() {
        return !spfUtil.isPregnancyGuideShown() ? PeriodStateManager.getInstance().getState().isPregnant() : false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 是否直接跳到某一个tab
        int currentTab = -1;
        // "SubTab" replaces mSubTab only when present, so a sub-tab still pending from earlier is
        // kept otherwise.
        super.onNewIntent(intent);
        if (intent != null) {
            currentTab = intent.getIntExtra("Tab", -1);
            isFromLogin = intent.getBooleanExtra("isFromLogin", false);
            if (intent.hasExtra("SubTab")) {
                mSubTab = intent.getStringExtra("SubTab");
            }
        }

        // performClick on a RadioButton that is already checked does not toggle it, so no check
        // change would fire. Unchecking rbHome first, with events suppressed, makes the
        // performClick in turnToTheTab check it again and rerun onCheckedChanged, which refreshes
        // the home fragment.
        isNeedFireCheckedChange = false;

        if (currentTab == TAB_HOME) {
            rbHome.setChecked(false);
        }

        isNeedFireCheckedChange = true;

        // Unknown or missing tab numbers leave the current tab as it is.
        turnToTheTab(currentTab);

    }

    /**
     * 跳转到某一个Tab
     *
     * @param currentTab
     */
    public void turnToTheTab(int currentTab) {
        // Uses performClick so that the check change and onClick both run, as they do for a real
        // tap.
        switch (currentTab) {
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
            default:

                break;
        }
    }

    /**
     * checkedId must be a radio button id, because fragments is keyed that way. The cache entry is
     * always dropped, and the fragment is removed from the manager only if it is added.
     */
    public void finishTab(int checkedId) {
        DebugLog.logDebugWithTag("test4", "finishTab");
        Fragment fragment = fragments.get(checkedId);
        if (fragment != null) {
            fragments.remove(checkedId);
            if (fragment.isAdded()) {
                DebugLog.logDebugWithTag("test4", "finishTab2");
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state has been saved, since this can be triggered by a broadcast at any time.
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

        // When the fragment was not cached, fragment is null and equals is false, so
        // currentFragment is kept.
        if (currentFragment != null && currentFragment.equals(fragment)) {
            currentFragment = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Each unregister call matches a registration made in onCreate: the global receivers
        // through the activity, and finishTabRec through LocalBroadcastManager.
        super.onDestroy();
        unregisterReceiver(clearPointRec);
        unregisterReceiver(showPointRec);
        unregisterReceiver(msgRedPointRec);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishTabRec);
    }

    private void getImageAuthkey() {
        // The network fetch runs only when no key is stored, on a plain background thread. The
        // preference writes happen after all three getString calls, so if any field is missing,
        // the JSONException skips all three writes.
        String authkey = spfUtil.getAuthKey();
        // 不用每次都获取
        if (TextUtils.isEmpty(authkey)) {

            new Thread(new Runnable() {

                @Override
                public void run() {
                    JSONObject json;
                    JSONObject data;
                    HttpClientUtils h = HttpClientUtils.getInstance(getContext());
                    String result = h.doGet(ApiUrls.IMAGE_AUTHKEY, null);

                    if (!TextUtils.isEmpty(result)) {
                        try {
                            json = new JSONObject(result);
                            data = json.optJSONObject("data");
                            if (data != null) {
                                String forcename = data.getString("forcename");
                                String authkey = data.getString("authkey");
                                String callback = data.getString("callback");
                                spfUtil.setForceName(forcename);
                                spfUtil.setAuthKey(authkey);
                                spfUtil.setAuthCallback(callback);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    @Override
    protected boolean isGestureBackEnable() {
        return false;
    }

    /**
     * Exiting takes two presses less than 1000 ms apart. Example: a press at t=5000 shows the
     * toast and stores 5000. A second press at 5600 gives 600 and exits; one at 6200 gives 1200,
     * so the toast shows again and 6200 is stored. The first press always shows the toast because
     * lastBackBtnPressTime starts at 0.
     */
    @Override
    public void onBackPressed() {
        // 1秒内按两下才退出
        long currentBackTime = System.currentTimeMillis();
        // Before finishing, it syncs with SYNC_TIME_NORUNNING, clears the app config and
        // CacheUtils, clears the image loader's memory cache and logs the analytics exit.
        if (currentBackTime - lastBackBtnPressTime < 1000) {
            //结束运动数据的同步
            SyncUtils.sync(this, Constant.SYNC_TIME_NORUNNING);

            // 清除全局缓存
            application.clearCrazyConfig();

            CacheUtils.getInstance().clear();

            // 清除UIL缓存
            if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
                // The memory cache is cleared only when the image loader is already initialized.
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
            }
            AnalyticsEvents.onExit(this);
            finish();
        } else {
            showToast("再按一次退出疯狂造人");
            lastBackBtnPressTime = currentBackTime;
        }
    }

    /**
     * The showing tab fragment also receives activity results from activities that this activity
     * started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        AnalyticsEvents.onPageEnd(this, "疯狂造人");
    }


    // ------------------消息红点处理
    // ---------------------------

    private void loadNewMsgNums() {
        // The message dot is shown when the server "point" count plus the stored OpenIM unread
        // count is above 0. For example, 0 plus 3 shows it, and 0 plus 0 hides it. Network errors
        // are swallowed, and a JSON error leaves the dot unchanged.
        new HttpRequestTask(null).request(this, new HttpCallback2() {

            @Override
            public boolean onError(int code, String desc) {
                return true;
            }

            @Override
            public String requestHttp() {
                return HttpClientUtils.getInstance(getContext()).doGet(ApiUrls.MESSAGE_POINT, null);
            }

            @Override
            public void onSuccess(String json) {
                json = JsonUtil.getData(json);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(json);
                        int numabout = obj.getInt("point");
                        numabout += getOpenIMUnReadCount();
                        if (numabout > 0) {
                            showTabPoint(true);
                        } else {
                            showTabPoint(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * ivGuide doubles as a dim overlay: its image is cleared and it is filled with black_20.
     * Passing false hides the view, which also hides a guide that is showing in it.
     */
    public void setWindowDark(boolean isDark) {
        if (isDark) {
            ivGuide.setImageResource(0);
            ivGuide.setBackgroundColor(getResources().getColor(R.color.black_20));
            ivGuide.setVisibility(View.VISIBLE);
        } else {
            ivGuide.setVisibility(View.GONE);
        }
    }

    /**
     * 监听清除未读红点的广播
     */
    private void registerClearPointReceiver() {
        // Listens for the global action_clear_point broadcast; onDestroy unregisters it.
        clearPointRec = new ClearNewMsgPointReceiver();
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

    /**
     * OpenIM未读消息数
     */
    private int getOpenIMUnReadCount() {
        // Reads the stored message row of type "openim". Its count is used only when the row
        // exists, the count is non-null and isnew is 1; otherwise the result is 0.
        CommonMessage openimMessage = new CommonMessage();
        openimMessage.setType("openim");
        openimMessage = mDbUtils.queryMessage(openimMessage);
        // 有数据
        if (openimMessage != null && openimMessage.getCount() != null && openimMessage.getIsnew() == 1) {
            return openimMessage.getCount();
        }
        return 0;
    }

    /**
     * Clears the dot only when "extra_data" equals TAB_MSG. A missing extra reads as 0 and is
     * ignored.
     */
    public class ClearNewMsgPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int index = intent.getIntExtra("extra_data", 0);
            if (TAB_MSG == index) {
                showTabPoint(false);
            }

        }
    }

    /**
     * Shows the dot for any action_show_point broadcast, without reading extras.
     */
    public class ShowNewMsgPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 显示
            showTabPoint(true);

        }
    }

    /**
     * Same effect as ShowNewMsgPointReceiver, but registered for action_msg_show_point.
     */
    public class MessageRedPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 显示
            showTabPoint(true);

        }
    }

    class FinishTabRec extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // "FinishTab" holds a radio button id for finishTab. Integer.MIN_VALUE is the marker
            // for a missing extra, and such broadcasts are ignored.
            int finishTab = intent.getIntExtra("FinishTab", Integer.MIN_VALUE);
            if (finishTab != Integer.MIN_VALUE) {
                finishTab(finishTab);
            }
        }

    }

}
