/*
 * Runs the home screen and switches between three layouts: a pregnancy header with fetal data and
 * a downloadable native animation, a pre-pregnancy panel, and a recovery layout, chosen from the
 * period stage cached from PeriodStateManager. onCreateView binds views, wires listeners, starts
 * the async fetches and registers broadcast receivers; the fetches cover the text ad, bind info,
 * initial personal data, the collection feed and the wall ad. onResume, feed refreshes and the
 * receivers all lead into refreshUI, which re-reads the stage and rebuilds the header, to-do
 * strip, entry scroller and baby list. An AppBarLayout offset listener tracks collapse to swap the
 * head UI and flip the bottom buttons, while a one-page ViewPager hosts the PostFragment feed.
 * onDestroyView unregisters the receivers and dismisses the popups shown here.
 */
package com.evnotra.crazy.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.bury.BuryTracker;
import com.evnotra.bury.log.BuryLogger;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.entity.AccumulateWallAd;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.entity.HomeGuideBean;
import com.evnotra.crazy.entity.OvulationAd;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.VipDiscountEntity;
import com.evnotra.crazy.fragments.quickrecord.QuickRecordDialogHelper;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.StatisticsNumbers;
import com.evnotra.crazy.entity.TextAd;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.OkhttpDownloader;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.baby.BabyGrowthActivity;
import com.evnotra.crazy.ui.baby.BabyInfoActivity;
import com.evnotra.crazy.ui.baby.BabyVaccineActivity;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.calendar.CalendarUtils;
import com.evnotra.crazy.ui.clinic.view.AskInfoActivity;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.communitys.view.EasyDeliveryFragment;
import com.evnotra.crazy.ui.dialog.CancelPregnantReasonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.HomeGuideDialog;
import com.evnotra.crazy.ui.dialog.HomeMoreDialogFragment;
import com.evnotra.crazy.ui.dialog.OvulationAdFragment;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.home.PreparePregnancyPlanDetailActivity;
import com.evnotra.crazy.ui.vip2.HomeVipDiscountDialog;
import com.evnotra.crazy.ui.hormone.HormoneIndexActivity;
import com.evnotra.crazy.ui.initdata.InitPeriodActivity;
import com.evnotra.crazy.ui.luck.LuckPregnancyActivity;
import com.evnotra.crazy.ui.main.AnimationFragment;
import com.evnotra.crazy.ui.main.BaiBaoBoxActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.ui.im.floatchatview.FloatChatViewManager;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity;
import com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity;
import com.evnotra.crazy.ui.other.activity.ModifyBirthDateActivity;
import com.evnotra.crazy.ui.other.activity.ModifyInitSettingActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.other.activity.ThirdBindActivity;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.prenatalchart.PrenatalChartFragment;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.todo.TodoHelper;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.utils.PromptArrowDrawables;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SimpleAnimationListener;
import com.evnotra.crazy.utils.SkinUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ViewAnimationUtil;
import com.evnotra.crazy.views.AutoScrollADDisplayer2;
import com.evnotra.crazy.views.CustomTodoView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.FixAppBarLayoutBehavior;
import com.evnotra.crazy.views.FlipTextView;
import com.evnotra.crazy.views.HeaderContainerView;
import com.evnotra.crazy.views.HorizontalCenterScrollView;
import com.evnotra.crazy.views.PregnancyChangeView;
import com.evnotra.crazy.views.PreparePregnancyView;
import com.evnotra.crazy.views.RecoverStageHomeEnterView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import app.util.AppInfoUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.google.gson.JsonElement;
import com.luck.picture.lib.tools.ScreenUtils;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import kotlin.Unit;

import okhttp3.Call;

import org.cocos2dx.cpp.JniHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewWifeFragment extends MainFragment implements View.OnClickListener, PostFragment.OnRefreshListener {

    /**
     * Page titles for TabPageIndicatorAdapter; the array length is the pager's page count. It is
     * filled from getTitles both in the adapter constructor and in onViewCreated, so getCount
     * never sees null.
     */
    private String[] TITLE;
    @BindView(R.id.rl_wife_root)
    RelativeLayout mRlWifeRoot;
    @BindView(R.id.pcv_view)
    PregnancyChangeView pcvView;
    @BindView(R.id.recover_stage_home_enter_view)
    RecoverStageHomeEnterView mRecoverStageHomeEnterView;
    @BindView(R.id.hcs_wife_scroll)
    HorizontalCenterScrollView mHorizontalCenterScrollView;
    @BindView(R.id.baby_animation)
    View babyAnimationPlaceHolder;
    // 广告
    @BindView(R.id.ftv_ad)
    public FlipTextView ftvAd;
    @BindView(R.id.rl_baby_data)
    RelativeLayout rlBabyData;
    // 怀孕日期
    @BindView(R.id.ll_wife_pregnant)
    RelativeLayout llPregnant;
    // 返回按钮
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_wife_tadpole_anim)
    ImageView mIvTadpoleAnim;

    @BindView(R.id.ll_wife_top)
    LinearLayout mLlWifeTop;
    @BindView(R.id.wife_luck_pregnacy_add)
    AutoScrollADDisplayer2 wifeLuckPregnancyAdd;//月历轮播
    @BindView(R.id.ll_arc_bottom)
    View llArcBottom;
    @BindView(R.id.ll_baby_avatar)
    LinearLayout llBabyAvatar;//我的宝宝头像列表
    @BindView(R.id.tv_pre_title)
    TextView tvPreTitle;
    @BindView(R.id.ll_cal_new)
    View llCalNew;
    @BindView(R.id.ll_cal_nodata_new)
    View llCalNodataNew;//月历无数据布局
    @BindView(R.id.tv_cal_preg_rate)
    TextView tvCalPregRate;
    @BindView(R.id.ll_wife_top2)
    LinearLayout mLlWifeTop2;
    // 生产介绍
    @BindView(R.id.ll_scjs)
    View llScjs;
    // 搜索按钮
    @BindView(R.id.tv_wife_search)
    public DrawableCenterTextView tvWifeSearch;
    @BindView(R.id.hsv_todo)
    HorizontalScrollView hsvToDo;
    @BindView(R.id.ll_todo_container)
    LinearLayout llToDoContainer;
    @BindView(R.id.iv_default_baby_img)
    ImageView ivBabyDefaultImg;
    // 我的宝宝布局
    @BindView(R.id.rl_my_baby)
    View rlMyBaby;
    // 准备怀孕
    @BindView(R.id.ppv_wife_top)
    PreparePregnancyView preparePregnancyView;
    @BindView(R.id.ll_recommend_back)
    LinearLayout llRecommendBack;
    @BindView(R.id.tv_recommend_back)
    TextView tvRecommendBack;
    @BindView(R.id.tv_recommend_back_search)
    TextView tvRecommendSearch;
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.rl_arc_content)
    RelativeLayout rlArcContent;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ib_wife_post)
    ImageButton mIbPost;
    @BindView(R.id.ib_wife_activity)
    ImageButton mIbActivity;
    @BindView(R.id.coordinator_layout)
    ScrollCoordinatorLayout coordinatorLayout;
    @BindView(R.id.ll_wife_bottom_btn)
    LinearLayout mLlayBottomBtn;
    @BindView(R.id.tv_recommend)
    public TextView tvRecommend;
    @BindView(R.id.rl_recommend)
    public RelativeLayout rlRecommend;
    @BindView(R.id.nsv_wife)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_new_wife_search)
    TextView mTvSearch;
    @BindView(R.id.tv_new_wife_search_two)
    TextView mTvSearchTwo;
    /**
     * 我的宝宝
     */
    @BindView(R.id.pb_download_baby)
    ProgressBar pbDownloadBaby;
    @BindView(R.id.rl_baby_download_all)
    RelativeLayout rlBabyDownloadAll;
    @BindView(R.id.ll_baby_downloading)
    LinearLayout llBabyDownloading;
    @BindView(R.id.ll_baby_download)
    LinearLayout llBabyDownload;
    @BindView(R.id.tv_download_baby_pb)
    TextView tvDownloadBabyPb;
    @BindView(R.id.btn_baby_download)
    Button btnBabyDownload;
    @BindView(R.id.baby_animation_new)
    FrameLayout flBabyAnimation;
    /**
     * Tips popup built lazily by showTips and reused afterwards; setTopExpand, showTipPopupWindow
     * and onDestroyView dismiss it.
     */
    private PopupWindow popupWindow;
    private Unbinder unbinder;
    private PostFragment mFragment;
    SPUtil spUtil;
    @BindView(R.id.v_arc_bottom)
    ImageView vArcBottom;
    private DefineProgressDialog pDialog2;
    private TodoHelper toDoHelper;
    /**
     * Mirrors the activity's window focus as set by onActivityFocusChanged. The delayed share and
     * yesterday-count popups only appear while this is true.
     */
    private boolean hasActivityFocused = false;
    private boolean isFirstIn = true;
    /**
     * True until the first call to hideAutoADDelayForPrg, which picks the branch that null-checks
     * the carousel views on that first pass.
     */
    private boolean isFirstInForPrgAd = true;
    /**
     * Collects popups as they are shown so onDestroyView can dismiss any still on screen. Each
     * call to showAllFunctionPopWindow adds a new instance.
     */
    private HashSet<PopupWindow> popupWindows = new HashSet<>();
    /**
     * Yesterday's share count taken from the collection response; a value of zero or less keeps
     * the yesterday-count popup from showing.
     */
    private int yestodayPrenNum = 0;
    /**
     * Null until addAnimationFragmentIfNot adds the native animation page.
     * showBabyShowFailedLayout resets it to null so the next showBabyAnimationLayout adds a fresh
     * one.
     */
    private AnimationFragment animationFragment = null;
    private DbNormalUtils dbUtils;
    /**
     * One-based day of pregnancy, clamped to 1..280 by setBabyBodyData. It indexes babyHeights and
     * babyWeights as day-1 and is sent as start_day when to-dos are fetched.
     */
    private int mPregnantDay = 1;//怀孕天数
    /**
     * Starts as today in initData; setBabyBodyData replaces it with the due date once a pregnancy
     * start date exists, and the days-left count is measured to it.
     */
    private DateTime birthDay = null;
    /**
     * Loaded once from string resources and indexed by mPregnantDay - 1, so each array needs at
     * least 280 entries for day 280 to work.
     */
    private String[] babyHeights = null;//胎高
    private String[] babyWeights = null;//胎重
    private View mRootView = null;//根视图
    /**
     * Holds the latest all-functions popup so dismissFunctionPopWindow can close it before a
     * feature screen opens.
     */
    private PopupWindow mMenuPopupWindow = null;//全部功能
    /**
     * Header views created by onAddCustomViewListener for carousel slot 1. The list stays null
     * until the carousel asks for that slot, which is why callers check it first.
     */
    private List<HeaderContainerView> mCalLuckPregnancyViews = null;
    /**
     * True until the first refreshUI completes. On that first pass it forces a network to-do fetch
     * and suppresses the forced feed refresh.
     */
    private boolean isInitRefresh = true;
    /**
     * Feed pages created by the adapter, keyed by pager position.
     */
    protected SparseArray<Fragment> fragments = new SparseArray<>();
    public TabPageIndicatorAdapter adapter;
    private PersonRedPointReceiver personRedPointReceiver;//红点广播
    /**
     * Last expanded state seen by the offset listener, so that the collapse handling runs once per
     * transition and not on every scroll callback.
     */
    private boolean isExpand = true;
    /**
     * Stage, pregnancy flag and data-presence flags cached by preparePeriodInformation, initUI and
     * refreshUI so that later steps read one consistent snapshot.
     */
    private ProStage cachedProStage;
    private boolean cachedIsPregnancy;
    private boolean isExistsInitPersonalData;
    private boolean isPeriodDataEmpty;
    private ConfigEntry crazyConfig;
    /**
     * Called by the carousel to build a custom page. Number 1 (the only one setLuckAd registers)
     * creates a HeaderContainerView whose luck-pregnancy click first checks for period data. Every
     * other number returns null and adds no custom view.
     */
    private AutoScrollADDisplayer2.OnAddCustomViewListener onAddCustomViewListener = number -> {
        HeaderContainerView container = null;
        switch (number) {
            case 0:
                break;
            case 1: {
                if (mCalLuckPregnancyViews == null) {
                    mCalLuckPregnancyViews = new ArrayList<>();
                }
                container = new HeaderContainerView(mContext);
                container.addOnCalLuckPregnancyViewLis(v -> {
                    if (notifyIfEmptyPeriod()) return;
                    LuckPregnancyActivity.launch(v.getContext());
                    AnalyticsEvents.onEventWithParam("", "", "");
                });
                mCalLuckPregnancyViews.add(container);
                break;
            }
        }
        return container;
    };
    /**
     * Set by initTextAd and read by setHeadUI to decide between VISIBLE and INVISIBLE for the
     * flipping ad in the default header.
     */
    private boolean hasTextAd = false;
    /**
     * Keyword currently shown in the search boxes and passed on to the search screen; it stays
     * null while the config lists no keywords.
     */
    private ConfigEntry.SearchAdKeyword currentSearchAdKeyword;//搜索框关键字

    /**
     * Registered by registerPregnancyStatus for the pregnancy-status action; any broadcast
     * triggers a full refreshUI so the header matches the new stage.
     */
    public BroadcastReceiver updatePregnancyStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DebugLog.debug("test6", "onReceive ");
            refreshUI();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.f_new_wife, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        spUtil = SPUtil.getInstance();
        // The back arrow in the collapsed bar restores the default header, scrolls the feed to its
        // top and expands the app bar.
        ivBack.setOnClickListener(v -> {
            AnalyticsEvents.onEventWithParam("", "", "");
            setHeadUI(true);
            setTopExpand(true);
        });
        // The recommend title and the back label act only while the app bar is collapsed; when it
        // is expanded a tap does nothing.
        tvRecommend.setOnClickListener(v -> {
            if (mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
                AnalyticsEvents.onEventWithParam("", "", "");
                setHeadUI(true);
                setTopExpand(true);
            }
        });
        tvRecommendBack.setOnClickListener(v -> {
            if (mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
                AnalyticsEvents.onEventWithParam("", "", "");
                setHeadUI(true);
                setTopExpand(true);
            }
        });
        // The behavior has to be fetched before the offset listener is attached, because that
        // listener calls setFloated on it without a null check.
        mFixAppBarLayoutBehavior = (FixAppBarLayoutBehavior)
                ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        // The minimum offset change the offset listener needs before it flips the bottom buttons,
        // so that tiny scroll jitter is ignored.
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mAppBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        mHorizontalCenterScrollView.setOnJudgeClickListener(onJudgeClickListener);
        mHorizontalCenterScrollView.setOnCenterViewSelectedListener(onCenterViewSelectedListener);
        preparePregnancyView.setOnJudgeClickListener(onJudgeClickListener);
        preparePregnancyView.setOnPreparePregnancyClickListener(onPreparePregnancyClickListener);
        initTextAd();//异步
        loadBindInfo();//异步
        getHuoDongConfigAndSetBtn();//获取首页活动广告位并设置按钮
        preparePeriodInformation();
        initData();
        initUI();
        doGetInitData();
        loadData();
        // Starts the sync service and schedules the recurring sync alarm. A successful sync is
        // broadcast back and handled by SyncReceiver.
        mContext.startService(new Intent(mContext, NewSyncService.class));
        AlarmNotifier.setSyncAlarm(mContext, Constant.SYNC_TIME_RUNNING);
        loadAccumulateWallAd();
        IMManager.getInstance().autoLogin();
        Tools.removeMismatchedLib(mContext);
        umengStatics();
        // The pregnancy-status receiver is registered here and unregistered in onDestroyView; the
        // two calls must stay paired.
        registerPregnancyStatus();
        loadSearchAdKeyword();
        return mRootView;
    }

    /**
     * 注册孕期广播接收
     * 用于进行头布局更改
     */
    private void registerPregnancyStatus() {
        // Listens for the pregnancy-status action so that a stage change made on another screen
        // updates this header.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evnotra.crazy.pregnantstatue");
        mContext.registerReceiver(updatePregnancyStatusReceiver, filter);
    }

    //搜索框关键字
    private void loadSearchAdKeyword() {
        // Chooses one configured keyword at random; with 3 keywords, nextInt(3) yields index 0, 1
        // or 2. The same text goes into all four search fields. When the list is null or empty,
        // the fields and currentSearchAdKeyword keep their previous values.
        List<ConfigEntry.SearchAdKeyword> list = crazyConfig.search_ad_keyword;
        if (list != null && list.size() > 0) {
            ConfigEntry.SearchAdKeyword searchAdKeyword = list.get(new Random().nextInt(list.size()));
            if (searchAdKeyword != null) {
                mTvSearch.setText(searchAdKeyword.getContent());
                mTvSearchTwo.setText(searchAdKeyword.getContent());
                tvWifeSearch.setText(searchAdKeyword.getContent());
                tvRecommendSearch.setText(searchAdKeyword.getContent());
                currentSearchAdKeyword = searchAdKeyword;
                // Only the pre-pregnancy panel carries its own search box, so it is updated only
                // in that mode.
                if (isPreparePregnancy) {
                    preparePregnancyView.setSearchAdKeyword(currentSearchAdKeyword);
                }
            }
        }
    }

    /**
     * 从服务器获取最新的用户信息
     */
    private void loadBBSUserInfo() {
        // Reads the stored copy before the request so the new copy can be compared against it. The
        // panel is updated only when no stored copy existed or the to-do-plan flag changed, and
        // only in pre-pregnancy mode.
        final BBSUserInfo localBbsInfo = spUtil.getBbsUserInfo();
        HttpApi.fetchBBSUserInfo(mContext).subscribe(new ProgressSingleObserver<BBSUserInfo>() {
            @Override
            public void onNext(BBSUserInfo bbsUserInfo) {
                if ((localBbsInfo == null || localBbsInfo.getIs_todo_plan() != bbsUserInfo.getIs_todo_plan())
                        && isPreparePregnancy) {
                    preparePregnancyView.setUserInfoData(bbsUserInfo);
                }
                // Each response is persisted, and the visitor flag is derived from is_visitor == 1
                // before updateVisitorFlag applies it.
                spUtil.saveBbsUserInfo(bbsUserInfo);
                spUtil.setVisitorInMachine(1 == bbsUserInfo.getIs_visitor());
                spUtil.updateVisitorFlag();
            }
        });
    }

    /**
     * 获取首页活动广告，并设置按钮图标和跳转
     */
    private void getHuoDongConfigAndSetBtn() {
        // Uses only the first ad in the homeActivity slot. With no ads the button is hidden; empty
        // URL or link lists fall back to an empty string rather than causing an index error.
        ArrayList<Advertise> activtyAds = AdvertiseManager.getInstance().getAdvertises("homeActivity", 0);
        if (activtyAds.isEmpty()) {
            mIbActivity.setVisibility(View.GONE);
        } else {
            Advertise advertise = activtyAds.get(0);
            String url = advertise.getUrls().isEmpty() ? "" : advertise.getUrls().get(0);
            ImageLoader.getInstance().loadImage(getActivity(), url, mIbActivity);
            mIbActivity.setVisibility(View.VISIBLE);
            mIbActivity.setOnClickListener(v -> {
                AnalyticsEvents.onEventWithParam("", "", "");
                String link = advertise.getLinks().isEmpty() ? "" : advertise.getLinks().get(0);
                CommonActivity.launchWebView(mContext, link);
            });
        }
    }

    /**
     * 设置头布局
     * @param isDefaultUI 是否是默认的头部UI
     */
    private void setHeadUI(boolean isDefaultUI) {
        // The default header hides the back arrow and search field; the ad keeps its space as
        // INVISIBLE when there is no text ad. The collapsed header shows the back arrow and search
        // field instead.
        if (isDefaultUI) {
            ivBack.setVisibility(View.GONE);
            if (hasTextAd) {
                ftvAd.setVisibility(View.VISIBLE);
            } else {
                ftvAd.setVisibility(View.INVISIBLE);
            }
            tvWifeSearch.setVisibility(View.GONE);
            llRecommendBack.setVisibility(View.GONE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ftvAd.setVisibility(View.GONE);
            tvWifeSearch.setVisibility(View.VISIBLE);
            if (isPreparePregnancy) {
                // In pre-pregnancy mode the back bar slides in. Visibility is set in
                // onAnimationStart so the bar appears exactly as the animation begins rather than
                // before it.
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.down_in_fast);
                anim.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        super.onAnimationStart(animation);
                        llRecommendBack.setVisibility(View.VISIBLE);
                    }
                });
                llRecommendBack.startAnimation(anim);
            }
        }
    }

    /**
     * 初始化文字广告，点击后打开webview
     */
    private void initTextAd() {
        // On a non-empty list it records hasTextAd for setHeadUI and hands the items to the
        // flipper. A tap passes the zero-based item position to openTextAdLink.
        HttpApi.fetchTextAd(mContext).subscribe(new ProgressSingleObserver<TextAd>() {
            @Override
            public void onNext(final TextAd textAd) {
                super.onNext(textAd);
                if (textAd != null && !Tools.isEmptyList(textAd.list)) {
                    hasTextAd = true;
                    ftvAd.setVisibility(View.VISIBLE);
                    ftvAd.setDrawableLeft(R.drawable.notice_icon);
                    ftvAd.setData(textAd.list, postion -> openTextAdLink(textAd, postion));
                } else {
                    hasTextAd = false;
                    ftvAd.setVisibility(View.INVISIBLE);
                }
            }

            private void openTextAdLink(TextAd textAd, int postion) {
                final TextAd.Content content = textAd.list.get(postion);
                // Analytics reports the position one-based, so the first item (index 0) is logged
                // as 1.
                AnalyticsEvents.onEventWithParam("", "", "" + (postion + 1));
                CommonActivity.launchWebView(mContext, content.ad_link);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 设置顶部导航的展开或折叠状态
     * @param isExpand 是否展开
     */
    private void setTopExpand(boolean isExpand) {
        // Expanding scrolls the feed to its top, animates the app bar open if it was collapsed,
        // and turns off coordinator scrolling; the offset listener turns it back on once the
        // offset reaches 0. Collapsing shrinks the title from 20 to 16 and shows the tips popup
        // until the user closes it.
        if (isExpand) {//回到顶部
            if (mFragment != null) {
                mFragment.scrollTop();
            }
            if (mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
                mAppBarLayout.setExpanded(true, true);
                coordinatorLayout.setCanScroll(false);
            }
            tvRecommend.setText("");
            tvRecommend.setTextSize(20);
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            tvRecommend.setText("");
            tvRecommend.setTextSize(16);
            if (!spUtil.isTipsShown()) {
                showTips();
            }
        }
    }

    /**
     * Returns true only when the header was collapsed and has just been restored, which tells the
     * caller the action was handled here.
     */
    public boolean returnHomeTop() {
        if (mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
            setTopExpand(true);
            setHeadUI(true);
            AnalyticsEvents.onEventWithParam("", "", "");
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the child fragment manager so the feed pages are nested in this fragment. TITLE is
        // set again after the adapter is created, then the adapter is told to rebuild its pages.
        adapter = new TabPageIndicatorAdapter(this.getChildFragmentManager());
        pager.setAdapter(adapter);
        TITLE = this.getTitles();
        adapter.notifyDataSetChanged();
    }

    private void loadBindInfo() {
        // Posting to the root view starts the request after the view is attached. The second post
        // makes the bind info get saved, and the ad manager's user state get set, on the UI
        // thread.
        mRootView.post(() -> HttpApi.postBindInfo2(mContext, 1).subscribe(new ErrorHandlerObserver<BindInfo>() {
            @Override
            public void onNext(BindInfo bindInfo) {
                mRootView.post(() -> {
                    spfUtil.saveBindInfo(bindInfo);
                    AdvertiseManager.getInstance().setUserState(bindInfo.validCookie());
                });
            }
        }));
    }

    /**
     * 加载皮肤
     */
    private void loadSkin() {
        // The skin listener resets the arc image to its default whenever the fetched skin changes.
        SkinUtil skinUtil = new SkinUtil();
        skinUtil.setSkinChangeListener(() -> skinUtil.setDefaultImage(vArcBottom));
        skinUtil.fetchSkin(mContext);
    }

    /**
     * 获取并缓存今天的周期状态
     */
    private void preparePeriodInformation() {
        // A recovery state overrides the stage: if the state reports recovery, the stage becomes
        // RECOVERY even when getProStage returned HuaiYun. cachedIsPregnancy is then true only for
        // HuaiYun.
        cachedProStage = PeriodStateManager.getInstance().getState().getProStage();
        cachedProStage = PeriodStateManager.getInstance().getState().isRecoveryState() ? ProStage.RECOVERY : cachedProStage;
        cachedIsPregnancy = cachedProStage == ProStage.HuaiYun;//判断是否是怀孕
    }

    //用户状态统计
    private void umengStatics() {
        // Sends the user-status event at most once per day, using a stored record date; the
        // recovery state takes priority over the pregnancy type in the reported value.
        if (!spUtil.isUserStatusRecordedToday()) {
            spUtil.updateUserStatusRecordDate();
            String type = cachedIsPregnancy ? "" : "";
            AnalyticsEvents.onEventWithParam("", "", PeriodStateManager.getInstance().getState().isRecoveryState() ? "" : type);
        }
    }

    /**
     * 首页弹窗：按优先级展示一个（数据来自上次 IndexDataManager.refreshAll），已有弹窗时不再叠加
     */
    private void showPopAd() {
        // Shows nothing on the first entry into main. It also stops if any child DialogFragment is
        // already attached, so popups never stack.
        if (spUtil.isFirstInMain2()) {
            return;
        }
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return;
            }
        }
        // IndexDataManager chooses one popup from data gathered by refreshAll and calls back with
        // its type. The callback returns Unit.INSTANCE because the dispatcher expects a Kotlin
        // function.
        IndexDataManager.dispatchIndexPopup((type, data) -> {
            showIndexPopup(type, data);
            return Unit.INSTANCE;
        });
    }

    // The home's own ovulation-ad check and fetch (same rule as IndexDataManager's, which showPopAd now asks).
    //判断今天是否是排卵期
    private boolean isTodayInOvulateStage() {
        // Looks up today's day status in the period manager and tests whether it is an
        // ovulation-phase status.
        return PeriodStateManager.isPaiLuanStatus(PeriodStateManager.getInstance().getDayStatus(DateUtils.toTimestamp(DateUtils.getToday())));
    }

    private void loadOvulationAd() {
        // Fetches the ovulation ad and shows it directly, without the checks that showPopAd
        // applies.
        HttpApi.fetchOvulationAd(mContext).subscribe(new ErrorHandlerObserver<OvulationAd>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull OvulationAd ad) {
                showOvulationAdFragment(ad);
            }
        });
    }

    /**
     * Casts the payload to whatever class each type carries. Types without a case fall through and
     * show nothing.
     */
    private void showIndexPopup(int type, Object data) {
        switch (type) {
            case IndexDataManager.TYPE_VIP_DISCOUNT:
                HomeVipDiscountDialog.Companion.show(getChildFragmentManager(), (VipDiscountEntity) data);
                break;
            case IndexDataManager.TYPE_HOME_GUIDE:
                HomeGuideDialog.newInstance((HomeGuideBean) data).show(getChildFragmentManager(), "home_guide");
                break;
            case IndexDataManager.TYPE_QUICK_RECORD:
                QuickRecordDialogHelper.showDialog(getChildFragmentManager());
                break;
            case IndexDataManager.TYPE_OVULATION_AD:
                showOvulationAdFragment((OvulationAd) data);
                break;
            default: // push notify, analysis VIP, week tip, member coupon: no class in the tree shows them
                break;
        }
    }

    private void showOvulationAdFragment(@NonNull OvulationAd ad) {
        // After showing the ad, stores the first day of the current period. A failure from show,
        // such as a state-loss exception, is caught and logged so the home screen keeps working.
        try {
            new OvulationAdFragment().setAdData(ad).show(getChildFragmentManager(), "ovulationAdDialog");
            PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
            if (poMenses != null) {
                spUtil.setLastShowOvulationAdPeriodFirstDay(poMenses.first_day);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAccumulateWallAd() {
        HttpApi.fetchAccumulateWallAd(mContext).subscribe(new ErrorHandlerObserver<AccumulateWallAd>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull AccumulateWallAd bean) {
                // isPageSwitch is set in onPause, so a response that arrives after the user left
                // the page does not open anything.
                if (!isPageSwitch) {//页面已切换时不再打开
                    // Type 3 carries a web address in val; every other type treats val as a
                    // numeric post id and opens that post.
                    if (bean.types == 3) {
                        CommonActivity.launchWebView(mContext, bean.val);
                    } else {//直接打开帖子详情
                        int tid = Integer.valueOf(bean.val);
                        CommonActivity.launchPostDetail(mContext, tid, 0, false, false);
                    }
                }
            }
        });
    }

    /**
     * 初始化变量
     */
    private void initData() {
        // Clears dataChanged; refreshUI checks it later to decide on the notification guide.
        CrazyApplication.getInstance().dataChanged = false;
        PushManager.resubscribeTopics();
        birthDay = DateUtils.getToday();//获取今天日期
        dbUtils = DbNormalUtils.getInstance(application);
        if (getActivity() == null || isDetached()) {
            return;
        }
        toDoHelper = new TodoHelper(getActivity());
        crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
    }

    /**
     * 初始化新首页UI和注册广播
     */
    private void initUI() {
        // Gives the helper a back-reference to this fragment, used while it renders the to-do
        // items.
        toDoHelper.wifeFragment = this;
        mRecoverStageHomeEnterView.setAllFunctionClickListener(v -> showAllFunctionPopWindow());//查看全部功能
        //延迟滚动待办列表
        hsvToDo.postDelayed(() -> {
            if (hsvToDo != null) {
                hsvToDo.scrollTo(DensityUtil.dip2px(76), 0);
            }
        }, 100);
        registerSyncReceiver();//数据同步成功后刷新首页
        pDialog2 = DialogUtils.createProgressDialog(getActivity(), null);
        mLlWifeTop2.setVisibility(View.GONE);

        // The no-data calculation area shows when either the initial personal data is missing or
        // there is no period information; both flags are recomputed in refreshUI.
        isExistsInitPersonalData = dbUtils.getValidInitPersonal() != null;
        isPeriodDataEmpty = PeriodStateManager.getInstance().hasNoPeriodInfo();

        llCalNew.setVisibility(View.VISIBLE);
        llCalNodataNew.setVisibility(isExistsInitPersonalData && !isPeriodDataEmpty ? View.GONE : View.VISIBLE);
        llPregnant.setVisibility(View.GONE);
        pbDownloadBaby.setMax(MAX_DOWNLOAD_PB);
        flBabyAnimation.setVisibility(View.GONE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
        // Looks up the avatar row again inside the baby section, replacing the view ButterKnife
        // bound.
        llBabyAvatar = (LinearLayout) ViewUtils.findView(rlMyBaby, R.id.ll_baby_avatar);//我的宝宝头像列表
        pcvView.setVisibility(View.GONE);
        setLuckAd();
        // mutate() gives this view its own drawable, so the alpha of 191 (about 75% of 255) does
        // not spread to other users of that background.
        tvRecommendSearch.getBackground().mutate().setAlpha(191);
    }


    /**
     * 设置月历轮播新样式
      */
    private void setLuckAd() {
        // Clears the carousel, registers custom slot 1 (built by onAddCustomViewListener), puts
        // the page indicator 20 dp above the bottom and sets a 5000 ms auto-scroll interval.
        wifeLuckPregnancyAdd.reset();
        wifeLuckPregnancyAdd.addCustomeView(1);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(0, 0, 0, DensityUtil.dip2px(20));
        lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wifeLuckPregnancyAdd.setCpiLayoutParam(lParams);
        wifeLuckPregnancyAdd.setDelayTime(5000);
        wifeLuckPregnancyAdd.setOnAddCustomViewListener(onAddCustomViewListener);
        wifeLuckPregnancyAdd.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Cross-fades the two title rows while paging, and only while the calendar area is
                // visible.
                if (llCalNew.getVisibility() == View.VISIBLE && mLlWifeTop != null && mLlWifeTop2 != null) {
                    // p = position + 1 + offset. For example, position 0 at offset 0.4 gives p =
                    // 1.4: the top row's alpha is 0.4 and the second row's is 0.6. Position 1 at
                    // offset 0.3 gives p = 2.3: the alphas are 0.7 and 0.3. Exactly 2 shows the
                    // top row fully, and exactly 1 falls to the final branch, which shows the
                    // second row.
                    float p = (position + 1 + positionOffset);
                    if (p > 1 && p < 2) {
                        mLlWifeTop.setAlpha(positionOffset);
                        mLlWifeTop2.setAlpha(1 - positionOffset);
                    } else if (p > 2 && p < 3) {
                        mLlWifeTop.setAlpha(1 - positionOffset);
                        mLlWifeTop2.setAlpha(positionOffset);
                    } else if (p > 3) {
                        mLlWifeTop.setAlpha(0);
                        mLlWifeTop2.setAlpha(1);
                    } else if (p == 2) {
                        mLlWifeTop.setAlpha(1);
                        mLlWifeTop2.setAlpha(0);
                    } else {
                        mLlWifeTop.setAlpha(0);
                        mLlWifeTop2.setAlpha(1);
                    }
                }
            }
        });
        // Fills the carousel with the ads for this slot; the custom page from slot 1 sits among
        // them.
        AdvertiseManager.getInstance().showAdvertise(wifeLuckPregnancyAdd, "home_topPregnancy", 0);//月历轮播位

    }

    /**
     * 我的宝宝功能，显示最多3个宝宝头像
     */
    private void refreshMyBabyLayout() {
        // Takes at most the first three ordered babies and reverses them, so avatars are added in
        // reverse order. Each avatar is 32 dp with a right margin of a quarter of that, 8 dp. The
        // section is hidden in recovery or when there are no babies.
        List<Baby> babies = dbUtils.getBabiesOrdered();
        List<Baby> previewBabies = babies.subList(0, Math.min(babies.size(), 3));
        if (PeriodStateManager.getInstance().getState().isRecoveryState() || previewBabies.isEmpty()) {
            rlMyBaby.setVisibility(View.GONE);
        } else {//不在恢复期
            rlMyBaby.setVisibility(View.VISIBLE);
            llBabyAvatar.removeAllViews();
            int r = DensityUtil.dip2px(32);
            Collections.reverse(previewBabies);
            for (Baby baby : previewBabies) {
                CircleImageView civ = new CircleImageView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(r, r);
                lp.rightMargin = r / 4;
                llBabyAvatar.addView(civ, lp);
                ImageLoader.getInstance().loadImage(mContext, baby.getAvatar(), civ);
            }
            rlMyBaby.setOnClickListener(v -> BabyGrowthActivity.launch(mContext));
        }
    }


    private SyncReceiver syncReceiver;

    private void registerSyncReceiver() {

        // Listens for the sync-finished action; SyncReceiver reloads the to-dos after a successful
        // sync.
        syncReceiver = new SyncReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.sync.SyncActivity");
        mContext.registerReceiver(syncReceiver, filter);
    }

    private void registerPersonRedPointReceiver() {

        personRedPointReceiver = new PersonRedPointReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.fragments.person_red_point");//我的界面红点监听
        mContext.registerReceiver(personRedPointReceiver, filter);
    }

    private void unRegisterSyncReceiver() {
        // Each unregister must match exactly one earlier registration, because
        // Context.unregisterReceiver throws for a receiver that is not registered.
        mContext.unregisterReceiver(syncReceiver);
    }

    private void unRegisterPersonRedPointReceiver() {
        mContext.unregisterReceiver(personRedPointReceiver);
    }

    private void unRegisterPregnancyStatusReceiver() {
        mContext.unregisterReceiver(updatePregnancyStatusReceiver);
    }

    private void doGetInitData() {
        // Replaces the local record: the old row is deleted before the fresh one is saved, so only
        // one remains. Error code -9998 is not passed to the default error handling.
        BlessApi.getInitPersonal(getContext())
                .subscribe(new ProgressSingleObserver<InitPersonal>() {
                    @Override
                    public void onNext(InitPersonal initPersonal) {
                        dbUtils.deleteInitPersonal();
                        dbUtils.saveInitPersonal(initPersonal);
                    }

                    @Override
                    public void onError(int error_code, String error_msg) {
                        if (error_code != -9998) {//-9998时不提示
                            super.onError(error_code, error_msg);
                        }
                    }
                });
    }

    private void showPeriodAlertPop() {
        // Pregnant users get the share prompt; everyone else gets yesterday's share-count prompt.
        if (cachedIsPregnancy) {
            showSharePopWindow();
        } else {
            showYesterdayNumPopup();
        }
    }

    /**
     * 先加载缓存，再从网络获取最新数据并覆盖缓存
     */
    private void loadData() {
        // Refreshes the index data that showPopAd later uses. It then renders the cached
        // collection right away so the screen is not empty, and the network response overwrites
        // both the cache and the UI.
        IndexDataManager.refreshAll();
        final String collectionUrl = UrlConfig.collectionUrl;
        String cache = CacheFactory.getInstance().getJson(UrlConfig.collectionUrl);
        if (!TextUtils.isEmpty(cache)) {//先取缓存
            handlerResult(cache);
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("qudao", AppInfoUtil.getChannel(mContext));
        if (cachedIsPregnancy) {
            DateTime today = DateUtils.getToday();//获取今天时间
            // start_day is a one-based day count passed through toDisplayDays. A start date 10
            // days ago gives numDaysFrom 10, then 11, and then toDisplayDays(11) is sent.
            DateTime huaiYun_dateTime = PeriodStateManager.getPregnancyStartDate();//获取怀孕开始的时间
            if (huaiYun_dateTime != null) {
                int huaiyun_days = huaiYun_dateTime.numDaysFrom(today);
                huaiyun_days = 1 + huaiyun_days;
                huaiyun_days = PoMensesUtil.toDisplayDays(huaiyun_days);
                params.put("start_day", "" + huaiyun_days);
            }
        }
        HttpApi.fetchGoodPregnancyRateCollection(mContext, params).subscribe(new ProgressSingleObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                String body = jsonElement.toString();
                if (!TextUtils.isEmpty(body)) {
                    // The body is cached under the collection URL before rendering, so the next
                    // cold start shows it immediately.
                    CacheFactory.getInstance().saveJson(collectionUrl, body);
                    handlerResult(body);
                }
            }
        });
    }

    /**
     * 处理网络或缓存返回的数据
     * @param body
     */
    private void handlerResult(String body) {
        try {
            JSONObject joResult = new JSONObject(body);
            String data = joResult.optString("data");
            if (!TextUtils.isEmpty(data)) {
                joResult = new JSONObject(data);
            }
            if (joResult.has("shares")) {
                JSONObject joShare = joResult.optJSONObject("shares");
                handlerShareNums(joShare);
            }
            if (joResult.has("todo")) {
                JSONArray jaTodo = joResult.optJSONArray("todo");
                //加载功能模块区
                handlerTodo(jaTodo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理分享好孕人数
     * @param shares
     */
    private void handlerShareNums(JSONObject shares) {
        // The total is always persisted. A positive yesterday count is stored and, outside
        // pregnancy, triggers the count popup, which applies its own once-per-day guard.
        int total = shares.optInt("total");//分享总数；
        int yesterday_num = shares.optInt("yt_total");//昨日分享数；
        spUtil.setHuaiYuns(total);
        if (yesterday_num > 0) {
            yestodayPrenNum = yesterday_num;
            if (!cachedIsPregnancy) {
                showYesterdayNumPopup();
            }
        }
        application.lastPregPeoples = "";
        if (cachedIsPregnancy) {
            application.lastPregPeoples = "";
        } else {
            application.lastPregPeoples = yestodayPrenNum <= 0
                    ? ""
                    : "" + yestodayPrenNum + "";
        }
    }

    /**
     * 根据待办JSON刷新功能模块区
     * @param ja
     */
    private void handlerTodo(JSONArray ja) {
        // Pushes the stage and pregnancy day into the helper before parsing, so that rendering and
        // later checks in refreshUI and refreshToDo compare against these values.
        toDoHelper.proStage = cachedProStage;
        toDoHelper.pregnancyDays = mPregnantDay;
        toDoHelper.parseTodoJson(ja.toString());
        toDoHelper.renderTodos(llToDoContainer);
    }

    @OnClick({R.id.ll_cal_nodata_new, R.id.ll_scjs, R.id.iv_wife_sign, R.id.ll_cal_new, R.id.btn_baby_download,
            R.id.ib_wife_post, R.id.tv_new_wife_search, R.id.tv_new_wife_search_two, R.id.iv_wife_pregnancy,
            R.id.tv_wife_search, R.id.tv_recommend_back_search})
    @Override
    public void onClick(final View v) {
        // One switch serves both the bound views and the popup grid items. The feature entries run
        // their guards in a fixed order (initial data, visitor, period data, cycle days); the
        // first guard that fails shows its dialog and returns.
        switch (v.getId()) {
            case R.id.ctv_askdoc:
                dismissFunctionPopWindow();
                AnalyticsEvents.onEventWithParam("", "", "");
                AskInfoActivity.launch(mContext, null, null, null, null);
                break;
            case R.id.ctv_sexrecord:
                dismissFunctionPopWindow();
                if (notifyIfNoInitPersonalData()) return;
                if (checkVisitorData()) return;
                if (notifyNoCycleDays())//周期天数没设置的提示
                {
                    return;
                }
                AnalyticsEvents.onEventWithParam("", "", "");
                RecodeActivityNew.launch(v.getContext());
                break;
            case R.id.ctv_ivf:
                if (checkVisitorData()) return;
                AnalyticsEvents.onEventWithParam("", "", "");
                // Opens the configured IVF assistant page, after checking only whether the user is
                // a visitor.
                onIvfClicked();
                break;
            case R.id.ctv_temp:
                dismissFunctionPopWindow();
                if (notifyIfNoInitPersonalData()) return;
                if (checkVisitorData()) return;
                if (notifyIfEmptyPeriod()) return;
                if (notifyNoCycleDays())//周期天数没设置的提示
                {
                    return;
                }
                AnalyticsEvents.onEventWithParam("", "", "");
                TemperatureChartActivity.launch(v.getContext());
                break;
            case R.id.ctv_paper:
                dismissFunctionPopWindow();
                if (notifyIfNoInitPersonalData()) return;
                if (checkVisitorData()) return;
                if (notifyIfEmptyPeriod()) return;
                if (notifyNoCycleDays())//周期天数没设置的提示
                {
                    return;
                }
                AnalyticsEvents.onEventWithParam("", "", "");
                OvulationMainActivity.launch(v.getContext());
                break;
            case R.id.ctv_table:
                dismissFunctionPopWindow();
                if (notifyIfNoInitPersonalData()) return;
                if (checkVisitorData()) return;
                if (notifyNoCycleDays()) {
                    return;
                }
                CalendarNewActivity.launch(v.getContext());
                break;
            case R.id.ctv_bscan:
                dismissFunctionPopWindow();
                if (notifyIfNoInitPersonalData()) return;
                if (checkVisitorData()) return;
                if (notifyIfEmptyPeriod()) return;
                if (notifyNoCycleDays())//周期天数没设置的提示
                {
                    return;
                }
                AnalyticsEvents.onEventWithParam("", "", "");
                BscanActivityNew.launch(v.getContext());
                break;
            case R.id.ctv_weight:
                dismissFunctionPopWindow();
                if (notifyIfNoInitPersonalData()) return;
                if (checkVisitorData()) return;
                WeightChartActivity.launch(v.getContext());
                break;
            case R.id.ctv_diet:
                dismissFunctionPopWindow();
                AnalyticsEvents.onEventWithParam("", "", "");
                PregnancyDietListActivity.launch(getContext());
                break;
            case R.id.ctv_testreport:
                if (checkVisitorData()) return;
                startActivity(new Intent(mContext, HormoneIndexActivity.class));
                break;
            case R.id.ctv_prenatal_chart:
                CommonActivity.launch(mContext, PrenatalChartFragment.class, "");
                break;
            case R.id.ctv_baby_vaccine:
                dismissFunctionPopWindow();
                BabyVaccineActivity.launch(mContext);
                break;
            case R.id.ctv_baby_photo:
                dismissFunctionPopWindow();
                CommonActivity.launchWebView(mContext, UrlConfig.miniProgramUrl);
                break;
            case R.id.ctv_baibao_box:
                dismissFunctionPopWindow();
                AnalyticsEvents.onEventWithParam("", "", "");
                BaiBaoBoxActivity.launch(v.getContext());
                break;
            case R.id.iv_wife_pregnancy: {
                // day is the whole number of days since the pregnancy record: 8 days gives 691200
                // / 86400 = 8, which makes canDelete false. A stored due date of 0 is replaced by
                // one computed from the first period date.
                Pregnancy preg = PregnancyHelper.getOrCreatePregnancy();
                if (preg == null) break;
                int preTime = preg.getDate();
                if (preTime == 0) break;
                int nowTime = DateUtils.getNowTimestamp();
                int delTime = nowTime - preTime;
                int day = delTime / (24 * 60 * 60);
                DebugLog.info("day: " + day + "," + delTime);
                int due_date_final = (int) preg.getDue_date_final();
                //兼容本地数据
                if (due_date_final == 0) {
                    DateTime dueDateTime = PoMensesUtil.getDueDate(PeriodStateManager.getFirstPeriodDate());
                    if (dueDateTime != null) {
                        due_date_final = DateUtils.toTimestamp(dueDateTime);
                    }
                }
                String msg = "根据您的记录，您的预产期为" + DateUtils.formatMillis(due_date_final * 1000L, "")
                        + "，您可根据产检信息来调整您的预产期。";
                CommonDialogFragment dialog = new CommonDialogFragment();
                // The clickable and colour spans cover only the text appended after msg; tapping
                // it opens due-date editing and closes the dialog.
                SpannableString ss = new SpannableString(msg + "");
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ModifyBirthDateActivity.start(mContext);
                        AnalyticsEvents.onEventWithParam("", "shouyeV8.0", "");
                        dialog.dismiss();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(mContext, R.color.main_text_pink));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                };
                ss.setSpan(clickableSpan, msg.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_text_pink));
                ss.setSpan(foregroundColorSpan, msg.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                final boolean canDelete = day <= 7;
                dialog.setTitle("")
                        .setTitleTextColorRes(R.color.black)
                        .setMessageGravity(Gravity.START)
                        .setMessageTextColorRes(R.color.main_common_color)
                        .setMessage(ss)
                        .setLeftButtonText(canDelete ? "" : "")
                        .setLeftTextColor(ContextCompat.getColor(mContext, R.color.text_gary))
                        .setRightButtonText("")
                        .setRightTextColor(ContextCompat.getColor(mContext, R.color.main_text_pink))
                        .setOnDialogButtonClickListener((dialog1, which) -> {
                            // On the button that reports true, a record of seven days or less is
                            // deleted outright; an older one opens the cancellation-reason dialog.
                            if (which) {
                                if (canDelete) {
                                    doDelPregnancyRecord();
                                } else {
                                    showCancelPregnantDialog();
                                }
                            }
                        });
                DialogUtils.showDialogFragment(getChildFragmentManager(), dialog, PreparePregnancyView.class.getSimpleName());
                AnalyticsEvents.onEventWithParam("", "shouyeV8.0", "");
                break;
            }
            case R.id.iv_wife_sign:
                // Opens the configured sign-in page when one is set, and falls back to the mall
                // otherwise.
                if (!TextUtils.isEmpty(crazyConfig.getIndexSignEntry())) {
                    CommonActivity.launchWebView(mContext, crazyConfig.getIndexSignEntry());
                } else {
                    IMallFragment.start(mContext);
                }
                break;

            case R.id.tv_recommend_back_search:
            case R.id.tv_wife_search:
            case R.id.tv_new_wife_search:
            case R.id.tv_new_wife_search_two:
                AnalyticsEvents.onEventWithParam("", "", "");
                // All four search fields open the same search screen with the keyword currently
                // shown.
                CommunitySearchActivity.launch(mContext, null, currentSearchAdKeyword);
                break;
            case R.id.ll_scjs:/*生产介绍*/
                ContainerWithBackActivity.startContainer(mContext, EasyDeliveryFragment.class, "");
                break;
            case R.id.ll_cal_new:
                if (notifyIfEmptyPeriod()) return;
                LuckPregnancyActivity.launch(v.getContext());
                AnalyticsEvents.onEventWithParam("", "", "");
                break;
            case R.id.ll_cal_nodata_new:
                // Tapping the no-data area runs the same checks that lead either to the rate
                // calculation or to a data prompt.
                calculatePregnancyRate();
                break;
            case R.id.ib_wife_post:
                sendPost();
                break;
            case R.id.btn_baby_download:
                // The downloading layout is shown before the download starts, so progress messages
                // have a visible bar to update.
                showBabyDownloadingLayout();
                startDownloadLib();
                break;
            case R.id.btn_born:
                if (getActivity() == null || isDetached()) return;
                // Request code 1 with RESULT_OK makes onActivityResult show the pregnancy guide
                // windows.
                BabyInfoActivity.launchForResult(getActivity(), 1);
                break;
            default:
                break;
        }
    }


    /**
     * 计算好孕率
     */
    private void calculatePregnancyRate() {
        // With initial data present but no periods, it prompts for periods and stops. A pregnant
        // user whose last share falls outside the current pregnancy goes to the post screen when
        // checkBindPhone does not block it. Every other case goes through
        // notifyIfNoInitPersonalData, which only shows a prompt when data is missing.
        if (isExistsInitPersonalData && notifyIfEmptyPeriod()) {
            return;
        }
        long latest_share_time = spUtil.getLastPregShareTime();
        if (cachedIsPregnancy && !PeriodStateManager.getInstance().isPregnant((int) latest_share_time)) {
            if (!BindPhoneHelper.checkBindPhone(getActivity())) {
                if (getActivity() == null || isDetached()) return;
                CommunitySendPostNewActivity.launch(getActivity(), null, false, null, null, null);
            }
        } else {
            notifyIfNoInitPersonalData();
        }
    }


    /**
     * 取消怀孕状态
     */
    protected void doDelPregnancyRecord() {
        // Finds the pregnancy stage covering today and sets its record day's pregnancy value to 0.
        // If the stage already ended on or before today, the end-date record is cleared as well.
        // Both records are saved together, with topic resubscription as the success callback.
        DateTime dtNow = DateUtils.toDateOnly(DateUtils.getNow());
        PregnancyStage ps = PeriodStateManager.getInstance().getPregnancyStageAt(DateUtils.toTimestamp(dtNow));
        if (ps != null) {
            Calendar calHuaiYun = mDbUtils.getCalendar(DateUtils.toTimestamp(ps.recordDate));
            JSONObject joHuaiYun = calHuaiYun.setPregnancyJo(0);
            //兼容孕期在今天之前的数据处理。
            JSONObject joHuaiYun_endDate = null;
            if (ps.endDate.lteq(DateUtils.getToday())) {
                Calendar calHuaiYun_endDate = mDbUtils.getCalendar(DateUtils.toTimestamp(ps.endDate));
                joHuaiYun_endDate = calHuaiYun_endDate.setPregnancyJo(0);
            }
            Runnable successCallBack = PushManager::resubscribeTopics;
            CalendarUtils.saveRecords(getActivity(), calHuaiYun, null, successCallBack, joHuaiYun, joHuaiYun_endDate);
        }
    }

    /**
     * 取消怀孕弹窗
     */
    private void showCancelPregnantDialog() {
        CancelPregnantReasonDialogFragment dialogFragment = new CancelPregnantReasonDialogFragment();
        // Reason 1 opens baby info for request code 1. Any other reason, unless the user keeps the
        // current state, clears an already-passed end-date record and marks today with pregnancy
        // value 2 plus the reason text and code.
        dialogFragment.setOnReasonSelected((dialog, reasonInt, reasonText, isKeepCurrent) -> {
            if (reasonInt == 1) {
                if (getActivity() == null || isDetached()) return;
                BabyInfoActivity.launchForResult(getActivity(), 1);
            } else {//其他原因
                Runnable successCallBack = PushManager::resubscribeTopics;
                if (!isKeepCurrent) {
                    List<Calendar> calendars = new ArrayList<>();
                    JSONObject joHuaiYun_endDate = null;
                    JSONObject joReason_endDate = null, joReason_int_endDate = null;
                    //兼容孕期在今天之前的数据处理。
                    PregnancyStage ps = PeriodStateManager.getInstance().getPregnancyStageAt(DateUtils.toTimestamp(DateUtils.getToday()));
                    if (ps != null) {
                        if (ps.endDate.lteq(DateUtils.getToday())) {
                            Calendar calHuaiYun_endDate = mDbUtils.getCalendar(DateUtils.toTimestamp(ps.endDate));
                            joHuaiYun_endDate = calHuaiYun_endDate.setPregnancyJo(0);
                            joReason_endDate = calHuaiYun_endDate.setCancelPregnancyReason("");
                            joReason_int_endDate = calHuaiYun_endDate.setCancelPregnancyReasonInt(0);
                            calendars.add(calHuaiYun_endDate);
                        }
                    }
                    //取消今天的怀孕
                    Calendar calNow = mDbUtils.getCalendar(DateUtils.toTimestamp(DateUtils.getToday()));
                    JSONObject joNow = calNow.setPregnancyJo(2);
                    JSONObject joReason_now = calNow.setCancelPregnancyReason(reasonText);
                    JSONObject joReason_int = calNow.setCancelPregnancyReasonInt(reasonInt);
                    calendars.add(calNow);
                    // Passes every modified calendar together with every changed JSON fragment so
                    // one save writes them all; fragments that are still null belong to the
                    // skipped end-date branch.
                    CalendarUtils.saveRecords(getActivity(), calNow, calendars, successCallBack, joNow, joReason_now,
                            joReason_int, joHuaiYun_endDate, joReason_endDate, joReason_int_endDate);
                }
            }
        });
        Tools.showDialogFragment(getActivity(), dialogFragment, "CancelPregnant");
    }

    public void sendPost() {
        // checkBindPhone returning true stops the launch here, matching its use in
        // calculatePregnancyRate.
        if (BindPhoneHelper.checkBindPhone(getActivity())) return;
        if (getActivity() == null || isDetached()) return;
        CommunitySendPostNewActivity.launch(getActivity(), null, false, null, null, null);
    }

    /**
     * 游客需要绑定帐号后才能记录信息
     * @return 是游客时返回true
     */
    public boolean checkVisitorData() {
        // Returns true and shows the bind prompt for visitors so callers stop. In the dialog, true
        // only dismisses it, and false opens the account-binding screen.
        if (spfUtil.isVisitor()) {
            CommonDialogFragment comDia = new CommonDialogFragment();
            comDia.setMessage("为避免忘记帐号造成数据丢失，游客体验版需要绑定帐号才能记录信息。")
                    .setLeftButtonText("")
                    .setLeftTextColor(ContextCompat.getColor(mContext, R.color.text_gary))
                    .setRightButtonText("")
                    .setOnDialogButtonClickListener((dialog, buttonFlag) -> {
                        if (buttonFlag) {
                            dialog.dismiss();
                        } else {
                            ThirdBindActivity.launch(mContext, null);
                        }
                    });
            comDia.show(getChildFragmentManager(), "");
            return true;
        }
        return false;
    }

    /**
     * Returns true after showing the no-period dialog, so callers can use it as a single guard.
     */
    public boolean notifyIfEmptyPeriod() {
        PeriodStateManager pm = PeriodStateManager.getInstance();
        if (pm.hasNoPeriodInfo()) {
            showNoPeriodDialog();
            return true;
        }
        return false;
    }

    /**
     * 周期平均天数为0时提示修改初始资料
     * @return 需要提示时返回true
     */
    public boolean notifyNoCycleDays() {
        // Prompts only when a record exists, its cycle length is 0 and getLaw() is true. A missing
        // record returns false, which leaves that case to notifyIfNoInitPersonalData.
        boolean hasNoData = false;
        InitPersonal initPersonal = mDbUtils.getInitPersonal();
        if (initPersonal != null && initPersonal.getCycle() == 0 && initPersonal.getLaw()) {
            hasNoData = true;
        }
        if (hasNoData) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance();
            dialogFragment.setDialogLayout(R.layout.dialog_confirm_new_style);
            dialogFragment.setDialogMessage("请进入初始资料，将【周期平均天数】的0改为正确数据。" +
                            "如果周期不规律，可以填写平均值，系统会自动调整。")
                    .setButtonText("").setDialogTitle("");
            dialogFragment.setOnComfirmClickListener(v1 -> ModifyInitSettingActivity.start(getContext()));
            Tools.showDialogFragmentSafely(getChildFragmentManager(), dialogFragment, "noCycleDaysDialog");
        }
        return hasNoData;
    }

    private void showNoPeriodDialog() {
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance();
        dialogFragment.setDialogMessage("此功能以周期为依据，请在经期记录添加周期后再进入");
        Tools.showDialogFragmentSafely(getChildFragmentManager(), dialogFragment, "NoPeriodDialog");
    }

    private void onIvfClicked() {
        // Reads the config fresh instead of the cached field and does nothing when the URL is
        // empty.
        ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        if (crazyConfig != null && !TextUtils.isEmpty(crazyConfig.getIvfAssistantUrl())) {
            CommonActivity.launchWebView(mContext, crazyConfig.getIvfAssistantUrl());
        }
    }

    //显示昨日分享好孕人数提示
    public void showYesterdayNumPopup() {
        // Shows at most once per day: the date is stored only after a real show, so attempts while
        // unfocused are retried later. It also skips while a push message is pending, the guide is
        // showing, or the count is not positive.
        final String todayString = DateUtils.getTodayDateString();
        if (todayString.equals(spUtil.getHaoYunNumShowDate())) {
            return;
        }
        final MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        if (CrazyApplication.getInstance().pushMsg != null || activity.isGuideShowing()) {
            return;
        }
        if (yestodayPrenNum <= 0) return;

        // Runs 500 ms later and re-checks that the activity is still alive.
        // hasYesterdayNumPopupShowed also limits the popup to once per fragment instance.
        new Handler().postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            TextView contentView = new TextView(mContext);
            Drawable drawableOrangeArrow = PromptArrowDrawables.getArrowDownOrange(mContext, true, 0);
            contentView.setBackground(drawableOrangeArrow);
            int padding = DensityUtil.dip2px(10);
            contentView.setText(String.format("昨天%s人分享好孕!", yestodayPrenNum));
            contentView.setTextColor(Color.WHITE);
            contentView.setPadding(padding / 2, padding, padding / 2, padding * 3 / 2);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            if (hasActivityFocused) {
                if (hasYesterdayNumPopupShowed) return;
                hasYesterdayNumPopupShowed = true;
                // The x offset scales with text length: a 10-character label gives 10 * 14 / 4 =
                // 35 sp to the left. The y offset of -90 dp lifts the popup above the tab, and it
                // closes itself after 3000 ms.
                popupWindow.showAsDropDown(((MainActivity) getActivity()).rbBBS, -DensityUtil.sp2px(contentView.getText().toString().length() * 14 / 4), -DensityUtil.dip2px(90));
                popupWindows.add(popupWindow);
                spUtil.setHaoYunNumShowDate(DateUtils.getTodayDateString());
                ((MainActivity) getActivity()).rbBBS.postDelayed(popupWindow::dismiss, 3000);
            }
        }, 500);
    }

    private void showSharePopWindow() {
        // Follows the same once-per-day and delay rules as the yesterday popup, but has no
        // per-instance flag, and its x offset is 10 sp smaller.
        if (DateUtils.getTodayDateString().equals(spUtil.getSharePopShowDate())) {
            return;
        }
        final MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        if (CrazyApplication.getInstance().pushMsg != null || activity.isGuideShowing()) {
            return;
        }

        new Handler().postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            TextView contentView = new TextView(mContext);
            Drawable drawableOrangeArrow = PromptArrowDrawables.getArrowDownOrange(mContext, true, 0);
            contentView.setBackgroundDrawable(drawableOrangeArrow);
            int padding = DensityUtil.dip2px(10);
            contentView.setText("");
            contentView.setTextColor(Color.WHITE);
            contentView.setPadding(padding / 2, padding, padding / 2, padding * 3 / 2);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            if (hasActivityFocused) {
                popupWindow.showAsDropDown(((MainActivity) getActivity()).rbBBS, -DensityUtil.sp2px(contentView.getText().toString().length() * 14 / 4 - 10), -DensityUtil.dip2px(90));
                popupWindows.add(popupWindow);
                spUtil.setSharePopShowDate(DateUtils.getTodayDateString());
                ((MainActivity) getActivity()).rbBBS.postDelayed(popupWindow::dismiss, 3000);
            }
        }, 500);
    }

    /**
     * Collapse behavior of the app bar, read by the click handlers and the offset listener to
     * check whether the header is floated.
     */
    private FixAppBarLayoutBehavior mFixAppBarLayoutBehavior;
    /**
     * Last bottom-button direction (1 or 2) and last app-bar offset; the offset listener and the
     * feed's scroll callback both update them.
     */
    private int oldDirection;
    private int oldVerticalOffset;
    private int touchSlop;
    /**
     * Set in onPause so a wall ad that arrives late does not open over another page.
     */
    private boolean isPageSwitch;//页面跳转
    private boolean hasYesterdayNumPopupShowed = false;

    @Override
    public void onActivityFocusChanged(boolean hasFocus) {
        // Each focus gain retries the prompts that need focus. The login check runs once per
        // instance, and only when arriving from login with channel 4.
        hasActivityFocused = hasFocus;
        if (hasActivityFocused) {
            if (isFirstIn) {
                isFirstIn = false;
            }
            if (!cachedIsPregnancy) {
                showYesterdayNumPopup();
            }

            if (getActivity() == null || isDetached()) return;
            if (((MainActivity) getActivity()).isFromLogin() && spUtil.getLoginChannel() == 4 && !isFirstBindShowed) {
                isFirstBindShowed = true;
                getFirstBindInfo();
            }
            // showPeriodAlertPop may ask for the yesterday popup a second time, but that popup's
            // own guards keep it from appearing twice.
            showPeriodAlertPop();
        }
    }

    /**
     * 首次登录时已绑定微信帐号，显示弹窗。
     */
    boolean isFirstBindShowed = false;

    private void getFirstBindInfo() {
        // Shows the bind-success dialog only when the account is already bound and the activity is
        // still running.
        HttpApi.fetchBindInfo(mContext, 1).subscribe(new ErrorHandlerObserver<BindInfo>() {
            @Override
            public void onNext(BindInfo bindInfo) {
                if (bindInfo.hasBinded()) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    showBindSuccessDialog(bindInfo.getMitao_head_img_url(), bindInfo.getMitao_nickname());
                }
            }

            private void showBindSuccessDialog(String headImgUrl, String nickname) {
                final CommonDialogStyle2Fragment bindSuccessDialog = new CommonDialogStyle2Fragment();
                bindSuccessDialog.setMessage("您已与微信账号" + nickname + "")
                        .setLeftButtonText("").setShowExitBtn(true)
                        .setHeadImgUrl(headImgUrl, R.drawable.head_default_man);
                DialogUtils.showDialogFragment(getChildFragmentManager(), bindSuccessDialog, "firstBindDialog");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 6 (EAT_FOLATE_REQUEST_CODE) starts a sync. Request code 1 with RESULT_OK,
        // from baby info or expected birth date, shows the pregnancy guide windows.
        if (requestCode == EAT_FOLATE_REQUEST_CODE) {
            mContext.startService(new Intent(application, NewSyncService.class));
        } else if (requestCode == 1 && Activity.RESULT_OK == resultCode) {
            showPregnantBigGifDialog();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Posted to the decor view so the refresh runs after the feed finishes its current frame;
        // it also re-shows the tip when collapsed and picks a new keyword.
        if (getActivity() == null || isDetached()) return;
        getActivity().getWindow().getDecorView().post(() -> {
            refreshUI();
            showTipPopupWindow(true);
            loadSearchAdKeyword();
        });
    }

    @Override
    public void onTabChanged() {
        BuryLogger.log("WifeFragment-" + "onTabChanged()...");
        BuryTracker.trackPage(mContext, "");
    }

    @Override
    public void onResume() {
        // Tracks the page only when visible. A hidden fragment returns before refreshing, so
        // switching tabs does not rebuild this screen.
        super.onResume();
        if (!isHidden()) {
            BuryLogger.log("WifeFragment-" + "onResume()...");
            BuryTracker.trackPage(mContext, "");
        }
        AnalyticsEvents.onEventWithParam("", "", "");
        FloatChatViewManager.INSTANCE.showUnClosedFloatChatViewIfHad();
        if (isHidden()) return;
        refreshUI();
        showPopAd();
        preparePregnancyView.startADScroll();

    }

    /**
     * 刷新首页各区域的数据和界面
     */
    private void refreshUI() {
        // Recomputes the stage first; pre-pregnancy mode means neither pregnant nor in recovery.
        // Every later step in this method depends on the updated cached fields.
        if (hotPostAnimation != null) {
            hotPostAnimation.start();
        }
        preparePeriodInformation();
        isPreparePregnancy = !cachedIsPregnancy && cachedProStage != ProStage.RECOVERY;//备孕状态
        mRlWifeRoot.setVisibility(isPreparePregnancy ? View.GONE : View.VISIBLE);
        rlRecommend.setVisibility(isPreparePregnancy ? View.GONE : View.VISIBLE);//推荐栏
        preparePregnancyView.setVisibility(isPreparePregnancy ? View.VISIBLE : View.GONE);//备孕栏
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) rlTop.getLayoutParams();
        // In pre-pregnancy mode a 44 dp minimum height with EXIT_UNTIL_COLLAPSED keeps a 44 dp bar
        // pinned. Other modes drop the minimum and use ENTER_ALWAYS_COLLAPSED.
        if (isPreparePregnancy) {//备孕模式
            preparePregnancyView.provideData(CrazyApplication.getInstance().getPoMenses(), cachedProStage);
            preparePregnancyView.setUserInfoData(spUtil.getBbsUserInfo());
            rlTop.setMinimumHeight(DensityUtil.dip2px(44));
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            preparePregnancyView.refreshView();
        } else {
            rlTop.setMinimumHeight(0);
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);
        }
        rlTop.setLayoutParams(layoutParams);
        loadBBSUserInfo();

        // The feed is force-refreshed only when the stage differs from the one the to-do helper
        // last saw, and never on the first pass.
        if (toDoHelper.proStage != cachedProStage && mFragment != null && !isInitRefresh) {
            mFragment.forceRefresh();
        }
        loadSkin();

        // The data flags are recomputed here because refreshDateLine and the calculation area read
        // them.
        isPeriodDataEmpty = PeriodStateManager.getInstance().hasNoPeriodInfo();
        isExistsInitPersonalData = dbUtils.getValidInitPersonal() != null;
        refreshDateLine(cachedProStage);
        refreshToDo();
        isInitRefresh = false;
        // Offers the notification guide after data changed, except on the first entry into main.
        if (application.dataChanged && !spUtil.isFirstInMain2()) {
            DialogUtils.maybeShowNotificationGuide(getActivity(), 2, cachedIsPregnancy);
        }
        mHorizontalCenterScrollView.setProStage(cachedProStage);
        mHorizontalCenterScrollView.loadHomeEnterData();
        mHorizontalCenterScrollView.refreshSpecialData();
        mRecoverStageHomeEnterView.loadHomeEnter();
        refreshMyBabyLayout();
        //恢复期显示生产介绍
        llScjs.setVisibility(PeriodStateManager.getInstance().getState().isRecoveryState() ? View.VISIBLE : View.GONE);
    }

    /**
     * With initial data or period data missing, it shows the calculation area with its label,
     * hides the carousel, uses the smaller arc overlap and stops. Otherwise HuaiYun builds the
     * pregnancy header, while recovery and the other stages show the carousel and refresh its
     * header views.
     */
    private void refreshDateLine(ProStage stage) {
        setTitleAlphaDelay();
        setDefaultHeadUI();
        if (!isExistsInitPersonalData || isPeriodDataEmpty) {
            llCalNodataNew.setVisibility(View.VISIBLE);//展示计算区域
            if (isPeriodDataEmpty) {
                tvCalPregRate.setText("");
            }
            if (!isExistsInitPersonalData) {//无初始化资料
                tvCalPregRate.setText("计算我的好孕率");
            }
            hideAutoADDelayForPrg(true);
            resetArcBottom(false);
            return;
        }
        switch (stage) {
            case HuaiYun:
                setPregnancy();
                break;
            case RECOVERY:
                hideAutoADDelayForPrg(false);
                resetArcBottom(true);
                delayScrollForLuckyAd();
                setRecoveryStage();
                if (Tools.isNotEmpty(mCalLuckPregnancyViews)) {
                    for (HeaderContainerView view : mCalLuckPregnancyViews) {
                        view.refresh(stage);
                    }
                }
                break;
            default:
                hideAutoADDelayForPrg(false);
                resetArcBottom(true);
                delayScrollForLuckyAd();
                if (Tools.isNotEmpty(mCalLuckPregnancyViews)) {
                    for (HeaderContainerView view : mCalLuckPregnancyViews) {
                        view.refresh(stage);
                    }
                }
                break;
        }
    }

    private void setRecoveryStage() {
        llCalNodataNew.setVisibility(View.GONE);
    }

    /**
     * Pulls the arc image up under the top content: -60 dp when the carousel shows and -40 dp
     * otherwise.
     */
    private void resetArcBottom(boolean show) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (show) {
            lp.setMargins(0, -DensityUtil.dip2px(60), 0, 0);
        } else {
            lp.setMargins(0, -DensityUtil.dip2px(40), 0, 0);
        }
        lp.addRule(RelativeLayout.BELOW, R.id.rl_top_content);//头布局之下
        if (vArcBottom != null) {
            vArcBottom.setLayoutParams(lp);
        }
    }

    private void delayScrollForLuckyAd() {
        // With two or more real pages, auto-scroll pauses for 5000 ms so the refreshed header is
        // not immediately paged away.
        if (wifeLuckPregnancyAdd.getRealCount() >= 2) {//有2个及以上月历
            wifeLuckPregnancyAdd.setPause(true);
            //延迟5秒恢复轮播
            wifeLuckPregnancyAdd.postDelayed(() -> {
                if (wifeLuckPregnancyAdd != null) wifeLuckPregnancyAdd.setPause(false);
            }, 5000);
        }
    }

    private void refreshToDo() {
        // Recovery hides the to-do strip. The list is fetched again on the first refresh, when the
        // helper has not loaded both lists, or when a pregnant user's day has changed (for
        // example, the helper saw day 100 and it is now day 101). Otherwise it re-renders from
        // what is already loaded.
        if (PeriodStateManager.getInstance().getState().isRecoveryState()) {//恢复期隐藏
            hsvToDo.setVisibility(View.GONE);
            return;
        }
        hsvToDo.setVisibility(View.VISIBLE);
        boolean isHuaiYun = cachedIsPregnancy;
        if (isInitRefresh || !toDoHelper.todoLoaded || !toDoHelper.customTodoLoaded || (isHuaiYun && toDoHelper.pregnancyDays != mPregnantDay)) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("qudao", AppInfoUtil.getChannel(mContext));
            if (cachedProStage == ProStage.HuaiYun) {
                // mPregnantDay was just updated by refreshDateLine in refreshUI, so the server
                // receives the current day.
                params.put("start_day", "" + mPregnantDay);
            }
            HttpApi.fetchDailyWorkData(mContext, params).subscribe(new ProgressSingleObserver<JsonElement>() {
                @Override
                public void onNext(JsonElement jsonElement) {
                    final String body = jsonElement.toString();
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            JSONArray ja = new JSONArray(body);
                            handlerTodo(ja);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Fetch errors are swallowed and the strip keeps its current items.
                @Override
                public void onError(Throwable e) {
                }

            });
        } else {
            toDoHelper.proStage = cachedProStage;
            toDoHelper.pregnancyDays = mPregnantDay;
            toDoHelper.reloadTodos(llToDoContainer);
        }
    }

    /**
     * Resets the header to its non-pregnant default. The calculation label is set for missing
     * periods first and then overridden when the initial data is also missing.
     */
    private void setDefaultHeadUI() {
        mLlWifeTop2.setVisibility(View.VISIBLE);
        llCalNew.setVisibility(isExistsInitPersonalData && !isPeriodDataEmpty ? View.VISIBLE : View.GONE);
        llCalNodataNew.setVisibility(isExistsInitPersonalData && !isPeriodDataEmpty ? View.GONE : View.VISIBLE);
        llPregnant.setVisibility(View.GONE);
        pcvView.setVisibility(View.GONE);
        tvCalPregRate.setVisibility(View.VISIBLE);
        tvPreTitle.setVisibility(View.GONE);
        flBabyAnimation.setVisibility(View.GONE);
        LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) llArcBottom.getLayoutParams();
        lps.topMargin = 0;
        if (llArcBottom != null) {
            llArcBottom.setLayoutParams(lps);
        }

        if (isPeriodDataEmpty) {
            tvCalPregRate.setText("");
        }
        if (!isExistsInitPersonalData) {
            tvCalPregRate.setText("计算我的好孕率");
        }
    }

    /**
     * 怀孕状态：设置怀孕头布局
     */
    private void setPregnancy() {
        // setPregnancyDateLine computes mPregnantDay before the change view reads it, so this
        // order must stay.
        setPregnancyDateLine();
        pcvView.setPregnacyChange(mPregnantDay);
    }

    /**
     * 显示怀孕头布局、宝宝动画和宝宝数据，并请求分享统计数据决定显示哪种提示
     */
    private void setPregnancyDateLine() {
        // Hides the calculation area and carousel, shows the week title, animation and fetal data,
        // then fetches share statistics. A last share outside the current pregnancy gets the share
        // prompt; otherwise the yesterday-count prompt is used.
        llCalNodataNew.setVisibility(View.GONE);
        hideAutoADDelay();
        resetArcBottom(false);

        llPregnant.setVisibility(View.VISIBLE);//展示头布局
        tvPreTitle.setVisibility(View.VISIBLE);
        tvPreTitle.setText(PeriodStateManager.getInstance().formatPregnancyWeeks(DateUtils.toEpochSeconds(DateUtils.getToday())));
        showBabyAnimationLayout();
        setPregDateLineByTime();
        HttpApi.fetchShareNums(mContext).subscribe(new ErrorHandlerObserver<StatisticsNumbers>() {
            @Override
            public void onNext(StatisticsNumbers statisticsNumbers) {
                spUtil.setLastPregShareTime(statisticsNumbers.last_time);
                if (!PeriodStateManager.getInstance().isPregnant((int) statisticsNumbers.last_time)) {
                    showSharePopWindow();
                } else {
                    showYesterdayNumPopup();
                }
            }
        });
    }

    private void setTitleAlphaDelay() {
        // After 200 ms the title alphas are reset to the first-page state, undoing any cross-fade
        // left over from the carousel.
        mRootView.postDelayed(() -> {
            if (mLlWifeTop != null) mLlWifeTop.setAlpha(1);
            if (mLlWifeTop2 != null) mLlWifeTop2.setAlpha(0);
        }, 200);
    }

    private void hideAutoADDelay() {
        if (llCalNew != null) llCalNew.setVisibility(View.GONE);
    }

    /**
     * 显示月历区域，并根据参数显示或隐藏月历轮播
     *
     * @param pregnant 为true时隐藏月历轮播
     */
    private void hideAutoADDelayForPrg(boolean pregnant) {
        // Both branches apply the same result, but only the first call null-checks the views. The
        // true argument hides the carousel and false sizes and shows it, and in both cases the
        // calendar area is shown.
        if (isFirstInForPrgAd) {
            if (llCalNew != null) llCalNew.setVisibility(View.VISIBLE);
            if (wifeLuckPregnancyAdd != null) {
                if (pregnant) {
                    wifeLuckPregnancyAdd.setVisibility(View.GONE);
                } else {
                    setAdHeight();
                    wifeLuckPregnancyAdd.setVisibility(View.VISIBLE);
                }
            }
            isFirstInForPrgAd = false;
        }
        else {
            if (pregnant) {
                wifeLuckPregnancyAdd.setVisibility(View.GONE);
            } else {
                setAdHeight();
                wifeLuckPregnancyAdd.setVisibility(View.VISIBLE);
            }
            llCalNew.setVisibility(View.VISIBLE);
        }
    }

    private void setAdHeight() {
        // The carousel height is screen width / 1.8; a 1080 px wide screen gives 600 px.
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        ViewGroup.LayoutParams lp = wifeLuckPregnancyAdd.getLayoutParams();
        int height = (int) (screenWidth / 1.8f);
        lp.height = height;
        if (wifeLuckPregnancyAdd != null) wifeLuckPregnancyAdd.setLayoutParams(lp);
    }

    /**
     * 设置孕期时间
     */
    private void setPregDateLineByTime() {
        setBabyBodyData();
    }

    //设置宝宝天数、胎高、胎重
    private void setBabyBodyData() {
        // Hides the fetal data outside pregnancy. A start date 99 days ago makes the day 100, and
        // that value is clamped to 1..280 before indexing the arrays.
        if (!cachedIsPregnancy) {
            rlBabyData.setVisibility(View.GONE);
            return;
        }
        rlBabyData.setVisibility(View.VISIBLE);
        if (babyHeights == null) {
            String[] items = getResources().getStringArray(R.array.homepage_baby_height);
            babyHeights = items;
        }
        if (babyWeights == null) {
            String[] items = getResources().getStringArray(R.array.homepage_baby_weight);
            babyWeights = items;
        }
        DateTime todayDate = DateUtils.getToday();//获取今天时间
        DateTime huaiYun_dateTime = PeriodStateManager.getPregnancyStartDate();//获取怀孕开始的时间
        if (huaiYun_dateTime != null) {
            mPregnantDay = huaiYun_dateTime.numDaysFrom(todayDate) + 1;
            birthDay = PoMensesUtil.getDueDate(huaiYun_dateTime);
        }
        mPregnantDay = Math.max(1, mPregnantDay);
        mPregnantDay = Math.min(280, mPregnantDay);
        // Days left is the distance from today to the due date, passed through toDisplayDays;
        // without a pregnancy start it measures to the birthDay set in initData.
        int day_int = todayDate.numDaysFrom(birthDay);
        int baby_day = PoMensesUtil.toDisplayDays(day_int);
        TextView tvBabyDay = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_day);
        TextView tvIns = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_height);
        TextView tvWeight = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_weight);
        tvBabyDay.setText(String.valueOf(baby_day));
        tvIns.setText(babyHeights[mPregnantDay - 1]);
        tvWeight.setText(babyWeights[mPregnantDay - 1]);
        TextView tvOther = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_height_title);
        // The label switches once the day reaches 147, and the born button becomes visible only at
        // day 280.
        tvOther.setText(mPregnantDay >= 147 ? "" : "");
        TextView btnBorn = (TextView) ViewUtils.findViewOnClick(llPregnant, R.id.btn_born, this);
        btnBorn.setVisibility(mPregnantDay < 280 ? View.INVISIBLE : View.VISIBLE);
    }

    public void showTips() {
        // Built once and reused. Touches outside do not close it; only the delete icon does, which
        // also records that the tip was seen so it never returns.
        if (popupWindow == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_home_tips, null);
            ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            ivDelete.setOnClickListener(v -> {
                spUtil.setTipsShown();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });
        }
        if (getActivity() != null && !getActivity().isFinishing() && !popupWindow.isShowing()) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(mContext);
            // Placed half the title width minus 9 dp from the left, and 45 dp below the status
            // bar.
            popupWindow.showAtLocation(tvRecommend, Gravity.NO_GRAVITY, tvRecommend.getWidth() / 2 - DensityUtil.dip2px(9), statusBarHeight + DensityUtil.dip2px(45));
        }
    }

    public void forceRefresh() {
        if (mFragment != null) {
            mFragment.forceRefresh();
        }
    }

    public void showTipPopupWindow(boolean isFloated) {
        // Acts only when the tip exists and has not been closed by the user. true shows it while
        // collapsed, and false hides it.
        if (popupWindow != null && !spUtil.isTipsShown()) {
            if (isFloated) {
                if (!popupWindow.isShowing() && mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
                    int statusBarHeight = ScreenUtils.getStatusBarHeight(mContext);
                    popupWindow.showAtLocation(tvRecommend, Gravity.NO_GRAVITY, tvRecommend.getWidth() / 2 - DensityUtil.dip2px(9), statusBarHeight + DensityUtil.dip2px(45));
                }
            } else {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    }

    public boolean notifyIfNoInitPersonalData() {
        // Shows the initial-data prompt and returns true so callers stop. Confirming opens the
        // initial-data setup screen.
        boolean noInitData = mDbUtils.getValidInitPersonal() == null;
        if (noInitData) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance();
            dialogFragment.setDialogLayout(R.layout.dialog_confirm_new_style);
            dialogFragment.setDialogMessage("需要填写初始资料才能计算、推算排卵日、推荐同房时间哦")
                    .setButtonText("").setDialogTitle("");
            dialogFragment.setOnComfirmClickListener(v1 -> InitPeriodActivity.launch(getContext()));
            Tools.showDialogFragmentSafely(getChildFragmentManager(), dialogFragment, "noInitDataDialog");
        }
        return noInitData;
    }

    @Override
    public void onRefreshData() {
    }

    private AnimationDrawable hotPostAnimation;

    /**
     * The bar counts as floated when |offset| reaches the total scroll range; with a range of 600,
     * an offset of -600 is floated.
     */
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> {
        boolean isFloated = false;
        if (Math.abs(verticalOffset) >= mAppBarLayout.getTotalScrollRange()) {//折叠了
            isFloated = true;
        }
        mFixAppBarLayoutBehavior.setFloated(isFloated);

        // 底部按钮收回和出现
        if (oldVerticalOffset - verticalOffset > touchSlop) {
            if (oldDirection != 2) {
                oldDirection = 2;
                ViewAnimationUtil.flipView(mLlayBottomBtn, oldDirection);
            }
        } else if (verticalOffset - oldVerticalOffset > touchSlop) {
            if (oldDirection != 1) {
                oldDirection = 1;
                ViewAnimationUtil.flipView(mLlayBottomBtn, oldDirection);
            }
        }
        if (mFragment != null) {
            mFragment.setOldDirection(oldDirection);
        }

        // 记录滚动位置
        if (oldVerticalOffset != verticalOffset) {
            oldVerticalOffset = verticalOffset;
        }
        // Reaching 0 turns coordinator scrolling back on after setTopExpand turned it off.
        if (verticalOffset == 0) {//滚动到顶部
            oldVerticalOffset = 0;
            coordinatorLayout.setCanScroll(true);
        }

        // 展开折叠状态切换
        if (isFloated) {
            if (isExpand) {
                if (mFragment != null) mFragment.setPullRefreshEnable(true);
                isExpand = false;
                setTopExpand(false);
                setHeadUI(false);
            }
        } else {
            isExpand = true;
            if (mFragment != null) mFragment.setPullRefreshEnable(false);
        }
    };

    /**
     * 显示全部功能弹窗
     */
    private void showAllFunctionPopWindow() {
        // Every grid item routes to this fragment's onClick. Skins are applied only when a config
        // is present.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_wife_all_function, null);
        ImageView btnClose = (ImageView) ViewUtils.findView(view, R.id.btn_function_close);
        CustomTodoView ctvDiet = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_diet, this);
        CustomTodoView ctvTemp = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_temp, this);
        CustomTodoView ctvPaper = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_paper, this);
        CustomTodoView ctvBscan = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_bscan, this);
        CustomTodoView ctvSexrecord = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_sexrecord, this);
        CustomTodoView ctvTestreport = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_testreport, this);
        CustomTodoView ctvWeight = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_weight, this);
        CustomTodoView ctvTable = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_table, this);
        CustomTodoView ctvIvf = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_ivf, this);
        CustomTodoView ctvPrenatalChart = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_prenatal_chart, this);
        CustomTodoView ctvAskdoc = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_askdoc, this);
        CustomTodoView ctvBaibaoBox = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_baibao_box, this);
        CustomTodoView ctvBabyPhoto = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_baby_photo, this);
        CustomTodoView ctvBabyVaccine = (CustomTodoView) ViewUtils.findViewOnClick(view, R.id.ctv_baby_vaccine, this);
        if (CrazyApplication.getInstance().getCrazyConfig() != null) {
            SkinUtil.setTodoIconSkins(mContext, ctvDiet,
                    ctvTemp, ctvPaper, ctvBscan, ctvSexrecord, ctvTestreport, ctvWeight, ctvTable, ctvIvf, ctvAskdoc, ctvBaibaoBox,
                    ctvPrenatalChart, ctvBabyPhoto, ctvBabyVaccine);
        }
        // Each call builds a new full-screen popup with a transparent background and adds it to
        // popupWindows for cleanup.
        mMenuPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//全屏显示
        btnClose.setOnClickListener(v -> mMenuPopupWindow.dismiss());
        mMenuPopupWindow.setBackgroundDrawable(new ColorDrawable(0));//透明背景
        mMenuPopupWindow.setOutsideTouchable(true);

        mMenuPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        popupWindows.add(mMenuPopupWindow);
    }

    /**
     * Returns true only when an open all-functions popup was closed.
     */
    public boolean dismissFunctionPopWindow() {
        if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
            mMenuPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Dialogs and popups are closed before unbinding the views. Receivers are released, and
        // the download call is cancelled so no new progress starts. Handler messages already
        // queued are absorbed by its try/catch.
        DialogUtils.dismissDialog((Dialog) pDialog2);
        for (PopupWindow p : popupWindows) {
            if (p != null && p.isShowing()) {
                p.dismiss();
            }
        }
        unRegisterSyncReceiver();
        unRegisterPregnancyStatusReceiver();
        unbinder.unbind();//注销绑定
        if (downloadCall != null) downloadCall.cancel();
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
        super.onDestroyView();
    }

    /**
     * Each call creates a new feed page and makes it the current mFragment. The feed's
     * scroll-direction callback updates the shared direction and flips the bottom buttons.
     */
    protected Fragment getFragment() {
        mFragment = new PostFragment();
        mFragment.setOnRefreshListener(this);
        mFragment.setOnScrollDirectionChangeListener(direction -> {
            oldDirection = direction;
            ViewAnimationUtil.flipView(mLlayBottomBtn, oldDirection);
        });
        return mFragment;
    }

    /**
     * A single title, so the pager has exactly one page.
     */
    public String[] getTitles() {
        return new String[]{""};
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged rebuild the pages through getFragment, which
     * in turn replaces mFragment.
     */
    protected class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {
        TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
            TITLE = NewWifeFragment.this.getTitles();

        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = getFragment();
            fragments.put(position, fragment);
            return fragment;

        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (TITLE[position] == null) {
                return "";
            }
            return TITLE[position];

        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Request code whose result triggers a sync in onActivityResult.
     */
    public static final int EAT_FOLATE_REQUEST_CODE = 6;

    /**
     * Upper bound of the download progress bar, matching the percentage computed in
     * onDownloadProgress.
     */
    public static final int MAX_DOWNLOAD_PB = 100;

    private Call downloadCall;

    /**
     * The flag blocks overlapping downloads. The file goes into the app-private libs directory,
     * and progress is reported as a percentage: 512 KB of 2048 KB gives 25.
     */
    private void startDownloadLib() {
        if (isDownloadingBabySo) return;
        isDownloadingBabySo = true;
        downloadCall = OkhttpDownloader.download("https://static.example/downloads/android/android_baby_animation/libs/" + Tools.getAbiType() + "",
                mContext.getDir("libs", Context.MODE_PRIVATE).getAbsolutePath(), "", new OkhttpDownloader.DownloadListenerAdapter() {
                    @Override
                    public void onDownloadProgress(long totalSize, long downloadBytes) {
                        int progress = (int) (downloadBytes * 100 / totalSize);
                        // Progress and the result reach the UI through mDownloadBabyHandler, which
                        // runs on the looper of the thread that created this fragment.
                        Message.obtain(mDownloadBabyHandler, UPDATE_DOWNLOAD_PROGRESS, progress, 0).sendToTarget();
                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        //校验so的md5
                        String md5 = null;
                        try {
                            md5 = FileHashUtil.getFileMd5(file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A file whose MD5 does not match the expected value is deleted.
                        // isBabySoExist then decides between complete and failed, and loads the
                        // library when it is present.
                        if (!Tools.getSoMd5().equalsIgnoreCase(md5)) {//md5不一致，删除文件
                            file.delete();
                        }
                        boolean soExists = isBabySoExist();
                        Message.obtain(mDownloadBabyHandler, soExists ? DOWNLOAD_BABY_COMPLETE : DOWNLOAD_BABY_FAILED).sendToTarget();
                    }

                    @Override
                    public void onDownloadFail(String msg) {
                        Message.obtain(mDownloadBabyHandler, DOWNLOAD_BABY_FAILED).sendToTarget();
                    }
                });
    }

    /**
     * Needs initial data and at least one period. If the latest period began more than 280 days
     * ago (for example 300), a confirmation comes first; otherwise the pregnancy is started
     * directly.
     */
    private void periodPregnantCallBack() {
        PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
        if (mDbUtils.getValidInitPersonal() == null || poMenses == null
                || poMenses.periodInfoList.size() <= 0) {
            return;
        }
        DateTime todayDate = DateUtils.getToday();
        PeriodInfo lastPoMenses = PeriodStateManager.getInstance().getState().getPeriodInfo();
        if (lastPoMenses != null) {
            int day = lastPoMenses.firstDate.numDaysFrom(todayDate);//周期开始至今的天数
            if (day > 280) {
                showCommonDialog();
            } else {
                startPregnant();
            }
        } else {
            startPregnant();
        }
    }

    private void showCommonDialog() {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("");
        dialogFragment.setMessage("预产期已经过去，确认是否操作正确");
        // Only the button that reports false goes on to start the pregnancy.
        dialogFragment.setOnDialogButtonClickListener((dialog, which) -> {
            if (!which) startPregnant();
        });
        dialogFragment.show(getChildFragmentManager(), "confirmDialog");
    }

    private void startPregnant() {
        // Requires a network connection. Today's status comes from the current period info; the
        // four listed status codes send the user to the in-period tip instead.
        if (!AppInfoUtil.isNetworkAvailable(getActivity())) {
            DialogUtils.showTipDialog(getActivity(), "");
            return;
        }
        int today = DateUtils.toTimestamp(DateUtils.getToday());
        Calendar calendar = mDbUtils.getCalendar(today);
        PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getPeriodInfo();
        if (periodInfo != null) {
            calendar.luaPeriodStatus = periodInfo.getDayStatus(today);
        }
        if (calendar.luaPeriodStatus != 2 && calendar.luaPeriodStatus != 4 && calendar.luaPeriodStatus != 8
                && calendar.luaPeriodStatus != 512) {
            // Only the last period may be marked pregnant.
            if (periodInfo != null && !periodInfo.isLastPeriod) {
                ToastUtils.showShort("只有最后一个周期才能操作怀孕");
                return;
            }
            PeriodInfoEx periodInfoEx = PeriodStateManager.getInstance().getPeriodInfoAt(calendar.getDate());
            // Marks today with pregnancy value 1 when today is not already 2 and no stage has
            // ended on or before today. After saving, it resubscribes topics, shows the guide
            // windows and refreshes.
            if (calendar.getPregnancy() != 2
                    && (periodInfoEx.pregnancyStage == null
                    || !periodInfoEx.pregnancyStage.endDate.lteq(DateUtils.fromTimestamp(calendar.getDate())))) {
                calendar.setPregnancyJo(1);
                CalendarUtils.saveRecords(getActivity(), calendar, null, () -> {
                    PushManager.resubscribeTopics();
                    showPregnantBigGifDialog();
                    refreshUI();
                }, new JSONObject[]{});
                return;
            }
            // Otherwise a toast names the record date of the conflicting stage when one is known.
            String recordDay = "";
            if (periodInfoEx.pregnancyStage != null) {
                recordDay = DateUtils.toDateString(periodInfoEx.pregnancyStage.recordDate);
            }
            if (!TextUtils.isEmpty(recordDay)) {
                ToastUtils.showShort(getString(R.string.cancel_other_preg_day, recordDay));
            } else {
                ToastUtils.showShort("当天是孕期结束了!");
            }
            return;
        }
        CalendarUtils.showInPeriodTip(getActivity());
    }

    /**
     * Base width in dp of the animation cell before it is scaled by the native cell scale.
     */
    private static final int CELL_WIDTH = 160;
    /**
     * Message codes shared by the download callbacks and mDownloadBabyHandler.
     */
    public static final int UPDATE_DOWNLOAD_PROGRESS = 1;
    public static final int DOWNLOAD_BABY_COMPLETE = 2;
    public static final int DOWNLOAD_BABY_FAILED = 3;

    private boolean isDownloadingBabySo = false;
    /**
     * The try/catch absorbs messages that arrive after the views were unbound. Completion hides
     * the download layer and rebuilds the pregnancy header. Failure deletes the partial file,
     * cancels the call and shows the download button again.
     */
    private Handler mDownloadBabyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //防止时序问题和退出后收到消息
            try {
                int progress;
                switch (msg.what) {
                    case UPDATE_DOWNLOAD_PROGRESS:
                        progress = msg.arg1;
                        tvDownloadBabyPb.setText(getString(R.string.baby_download_pb_str, String.valueOf(progress)));
                        pbDownloadBaby.setProgress(progress);
                        break;
                    case DOWNLOAD_BABY_COMPLETE:
                        isDownloadingBabySo = false;
                        rlBabyDownloadAll.setVisibility(View.GONE);
                        if (cachedIsPregnancy) setPregnancyDateLine();
                        break;
                    case DOWNLOAD_BABY_FAILED:
                        showToast("下载失败，请重新下载");
                        try {
                            File abi = mContext.getDir("libs", Context.MODE_PRIVATE);
                            File baby = new File(abi, "");
                            if (baby.exists()) baby.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        downloadCall.cancel();//取消
                        isDownloadingBabySo = false;
                        showBabyDownloadLayout();
                        break;
                    default:
                        break;
                }
            } catch (Exception ignored) {
            }
        }
    };

    private void showPregnantBigGifDialog() {
        // Shows the two pregnancy guide windows, after a confirmed pregnancy or a returned result.
        Tools.showGuideWindow(getActivity(), 3, 1);
        Tools.showGuideWindow(getActivity(), 1);
    }

    @Override
    public void onPause() {
        // Stops the hot-post animation and marks the page as switched, so a late wall ad is
        // ignored.
        super.onPause();
        if (hotPostAnimation != null) {
            hotPostAnimation.stop();
        }
        isPageSwitch = true;
    }


    /**
     * Screen density times 160 gives the dpi value; a density of 3.0 gives 480.
     */
    public static int getDPI() {
        return (int) (CrazyApplication.getInstance().getResources().getDisplayMetrics().density * 160.0f);
    }

    /**
     * cocos2dx加载成功时显示宝宝动画，否则显示加载失败布局
     */
    private void showBabyAnimationAccordingToLoadCondition(boolean notFirst) {
        // Uses the animation only when the native engine reports it loaded; otherwise it shows the
        // load-failed layout, which also resets animationFragment.
        if (animationFragment != null && animationFragment.isCocos2dxLoadSuccess()) {
            showBabyAnimation(notFirst);
        } else {
            showBabyShowFailedLayout();
        }
    }

    /**
     * 根据是否首次显示选择动画方式
     */
    private void showBabyAnimation(boolean notFirst) {
        // The first show runs the week-40 preview before the current week; later shows go straight
        // to the current week.
        if (!notFirst) {
            showBabyAnimationFirstTime();
        } else {
            showBabyAnimationNotFirst();
        }
    }

    //不是第一次进入显示
    private void showBabyAnimationNotFirst() {
        // Hidden first, the current week is applied after 500 ms, and the view is revealed after
        // 1000 ms so the resize does not show.
        if (flBabyAnimation != null) {
            flBabyAnimation.setVisibility(View.INVISIBLE);
        }
        new Handler().postDelayed(() -> setBabyAnimationWeek(PoMensesUtil.getPregnancyWeek(DateUtils.nowSeconds())), 500);
        new Handler().postDelayed(() -> {
            if (flBabyAnimation != null) {
                flBabyAnimation.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    //第一次进入显示
    private void showBabyAnimationFirstTime() {
        // Applies week 40 at 500 ms, then at 1000 ms applies the current week and reveals the
        // view, which shows the baby shrinking to its current size.
        if (flBabyAnimation != null) {
            flBabyAnimation.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(() -> setBabyAnimationWeek(40), 500);
            new Handler().postDelayed(() -> {
                setBabyAnimationWeek(PoMensesUtil.getPregnancyWeek(DateUtils.nowSeconds()));
                if (flBabyAnimation != null) {
                    flBabyAnimation.setVisibility(View.VISIBLE);
                }
            }, 1000);
        }
    }

    //根据对应的孕周设置控件显示
    private void setBabyAnimationWeek(int week) {
        // Size = CELL_WIDTH dp times the native scale, with height at least 130 dp. At density 3
        // and scale 0.5 that is 480 * 0.5 = 240 px wide, and the height rises to the 390 px
        // minimum.
        if (animationFragment == null) {
            return;
        }
        float cellScale = JniHelper.GetCellScale(String.valueOf(week));
        int babySize = (int) (DensityUtil.dip2px(CELL_WIDTH) * cellScale);
        int minHeightTop = DensityUtil.dip2px(130);
        int height = babySize >= minHeightTop ? babySize : minHeightTop;
        RelativeLayout.LayoutParams babyparams = new RelativeLayout.LayoutParams(babySize, height);
        if (babyAnimationPlaceHolder != null) babyAnimationPlaceHolder.setLayoutParams(babyparams);

        if (llPregnant != null) {
            // Tapping the header plays the baby's tap action and hides the data and title for 1000
            // ms so they do not cover it.
            llPregnant.setOnClickListener(v -> {
                AnalyticsEvents.onEventWithParam("", "", "");
                JniHelper.ClickBaby(String.valueOf(week));
                if (rlBabyData.getVisibility() == View.VISIBLE) {
                    rlBabyData.setVisibility(View.INVISIBLE);
                    tvPreTitle.setVisibility(View.INVISIBLE);
                    new Handler().postDelayed(() -> {
                        rlBabyData.setVisibility(View.VISIBLE);
                        tvPreTitle.setVisibility(View.VISIBLE);
                    }, 1000);
                }

            });
        }

        // The animation page is sized as a babySize square, while the placeholder also gets the
        // taller minimum height.
        resizeFragment(animationFragment, babySize, babySize);
        DebugLog.debug("test6", "babySize: " + babySize);
        JniHelper.SendInfo(String.valueOf(week));
    }

    /**
     * 重置动画控件大小
     */
    private void resizeFragment(AnimationFragment f, int w, int h) {
        // Resizes only when the fragment and its view exist, using FrameLayout params because it
        // lives in the FrameLayout it was added to.
        if (f != null) {
            ViewGroup view = (ViewGroup) f.getView();
            if (view != null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    private void showBabyAnimationLayout() {
        try {
            // Returns during a download. With the library present, it adds the animation page and
            // waits 50 ms for a new page to load. On Wi-Fi it starts the download after 1000 ms,
            // and otherwise it offers the download button. Any exception also leads to the button.
            if (isDownloadingBabySo) return;//正在下载
            if (isBabySoExist()) {
                DebugLog.error("baby:so exists");
                rlBabyDownloadAll.setVisibility(View.GONE);
                boolean alreadyInited = animationFragment != null;
                addAnimationFragmentIfNot();
                DebugLog.error("isAnimationFragmentAlreadyInit:" + alreadyInited);
                if (!alreadyInited) {//首次显示，等待动画fragment加载后再显示
                    new Handler().postDelayed(() -> showBabyAnimationAccordingToLoadCondition(false), 50);
                } else {
                    showBabyAnimationAccordingToLoadCondition(true);
                }
            } else if (AppInfoUtil.isWifi(mContext)) {//wifi下自动下载
                DebugLog.error("baby:wifi--");
                new Handler().postDelayed(() -> btnBabyDownload.performClick(), 1000);
            } else {
                DebugLog.error("baby:not wifi--");
                showBabyDownloadLayout();
            }
        } catch (Exception e) {
            showBabyDownloadLayout();
        }
    }

    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private boolean isBabySoExist() {
        // Loads the library as a side effect when the file exists. Any exception or
        // UnsatisfiedLinkError counts as missing, so the caller shows the download layout.
        try {
            File abi = mContext.getDir("libs", Context.MODE_PRIVATE);
            File baby = new File(abi, "");
            if (baby.exists()) {
                System.load(baby.getAbsolutePath());
                return true;
            } else {
                return false;
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }

    private void addAnimationFragmentIfNot() {
        // commitAllowingStateLoss lets the page be added even after the activity has saved its
        // state.
        if (animationFragment == null) {
            DebugLog.error("baby:addAnimationFragmentIfNot");
            animationFragment = new AnimationFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.baby_animation_new, animationFragment, "Animation").commitAllowingStateLoss();
        }
    }

    /**
     * Downloading state: the progress row shows, the button row hides, and the default fetus image
     * is used.
     */
    private void showBabyDownloadingLayout() {
        rlBabyDownloadAll.setVisibility(View.VISIBLE);
        llBabyDownloading.setVisibility(View.VISIBLE);
        llBabyDownload.setVisibility(View.GONE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
    }

    private void showBabyDownloadLayout() {
        rlBabyDownloadAll.setVisibility(View.VISIBLE);
        llBabyDownloading.setVisibility(View.GONE);
        llBabyDownload.setVisibility(View.VISIBLE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
    }

    /**
     * Clears animationFragment so that the next showBabyAnimationLayout adds a fresh page.
     */
    private void showBabyShowFailedLayout() {
        rlBabyDownloadAll.setVisibility(View.VISIBLE);
        llBabyDownloading.setVisibility(View.GONE);
        llBabyDownload.setVisibility(View.GONE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_failtoload);
        animationFragment = null;
    }

    private class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a sync reported as successful reloads the to-dos with the cached stage and day;
            // in pre-pregnancy mode it also reloads the plan.
            if (intent != null) {
                boolean success = intent.getBooleanExtra("extra_boolean", false);
                if (success) {
                    toDoHelper.proStage = cachedProStage;
                    toDoHelper.pregnancyDays = mPregnantDay;
                    toDoHelper.reloadTodos(llToDoContainer);
                    if (isPreparePregnancy) {
                        preparePregnancyView.refreshPlanData();//刷新备孕计划数据
                    }
                }
            }

        }
    }

    public class PersonRedPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the red point on the Mine tab only while the fragment is attached to an
            // activity.
            if (getActivity() == null || isDetached()) return;
            ((MainActivity) getActivity()).showMineTabRedPoint(true);
        }
    }

    /**
     * Set by refreshUI; it decides which panel and search boxes get updated and whether the back
     * bar animates.
     */
    private boolean isPreparePregnancy;

    //备孕点击
    private PreparePregnancyView.OnPreparePregnancyClickListener onPreparePregnancyClickListener = new PreparePregnancyView.OnPreparePregnancyClickListener() {

        // The restart dialog restarts the plan only on the button that reports false.
        private void restartPlanOnRightButton(CommonDialogFragment dialog, boolean which) {
            if (!which) {
                preparePregnancyView.restartPregnancyPlan();
            }
        }

        @Override
        public void onPregnancyClick() {
            // When initial data, a computed due date and at least one period all exist, a
            // confirmation shows that due date. Otherwise the expected-birth-date screen opens for
            // request code 1.
            DateTime shouldbirth_dateTime = PoMensesUtil.getDueDate(PeriodStateManager.getFirstPeriodDate());
            PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
            if (mDbUtils.getValidInitPersonal() != null && shouldbirth_dateTime != null
                    && poMenses.periodInfoList.size() > 0) {
                Spanned msg = Html.fromHtml("如果您已经成功怀孕，根据您的末次月经记录，造造已帮您推算预产期为"
                        + "<font color=\"#FF668C\">" + DateUtils.formatDate("", DateUtils.toMillis(shouldbirth_dateTime))
                        + "</font>" + "。");
                CommonDialogFragment dialog = new CommonDialogFragment();
                dialog.setTitle("")
                        .setTitleTextColorRes(R.color.black)
                        .setMessageGravity(Gravity.START)
                        .setMessageTextColorRes(R.color.main_common_color)
                        .setMessage(msg)
                        .setLeftButtonText("")
                        .setLeftTextColor(ContextCompat.getColor(mContext, R.color.text_gary))
                        .setRightButtonText("")
                        .setRightTextColor(ContextCompat.getColor(mContext, R.color.main_text_pink))
                        .setOnDialogButtonClickListener(this::startPregnancyOnRightButton);
                DialogUtils.showDialogFragment(getChildFragmentManager(), dialog, PreparePregnancyView.class.getSimpleName());
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, ExpectedBirthDateActivity.class);
                startActivityForResult(intent, 1);
            }
        }

        private void startPregnancyOnRightButton(CommonDialogFragment dialog, boolean which) {
            if (!which) {
                // Confirming goes through periodPregnantCallBack, which checks the last period's
                // age before starting.
                periodPregnantCallBack();
            }
        }

        @Override
        public void onCalculatePregnancyRate(int status) {
            // Status codes are paired as the cases show: two lead to the rate calculation, two to
            // the card page, one to the plan detail and one to the restart dialog. Any other value
            // is ignored.
            switch (status) {
                case 17:
                case 85:
                    calculatePregnancyRate();
                    break;
                case 34:
                case 102:
                    //跳转至备孕卡片
                    CommonActivity.launchWebView(mContext, UrlConfig.beiyunUrl);
                    AnalyticsEvents.onEventWithParam("", "", "开启备孕卡片");
                    break;
                case 51:
                    PreparePregnancyPlanDetailActivity.launch(mContext);
                    AnalyticsEvents.onEventWithParam("", "", "");
                    break;
                case 68:
                    final CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                    commonDialogFragment.setTitle("重新开启计划").setTitleTextColorRes(R.color.black)
                            .setMessageGravity(Gravity.START)
                            .setMessageTextColorRes(R.color.main_common_color)
                            .setMessage("造造将为您重新开启备孕计划，当进入排卵期之后，造造将提醒您进行排卵检测，祝您早日好孕！")
                            .setLeftButtonText("")
                            .setRightButtonText("")
                            .setRightTextColor(ContextCompat.getColor(mContext, R.color.main_text_pink))
                            .setOnDialogButtonClickListener(this::restartPlanOnRightButton);
                    DialogUtils.showDialogFragment(getChildFragmentManager(), commonDialogFragment, "restartPregnancyPlan");
                    AnalyticsEvents.onEventWithParam("", "", "");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Hands the scroll view the fragment's own guards and dialogs, so its entries follow the same
     * prompts as the grid. The more-functions dialog receives this same listener.
     */
    private HorizontalCenterScrollView.OnJudgeClickListener onJudgeClickListener = new HorizontalCenterScrollView.OnJudgeClickListener() {
        @Override
        public void onShowAllFunctionPopWindow() {//打开全部功能
            showAllFunctionPopWindow();
        }

        @Override
        public boolean onJudgeNotifyIfNoInitPersonalData() {
            return notifyIfNoInitPersonalData();
        }

        @Override
        public boolean onNotifyIfEmptyPeriod() {
            return NewWifeFragment.this.notifyIfEmptyPeriod();
        }

        @Override
        public boolean onNotifyIfNoCycleDays() {
            return notifyNoCycleDays();
        }

        @Override
        public boolean onCheckVisitorData() {
            return NewWifeFragment.this.checkVisitorData();
        }


        @Override
        public void onShowMoreFunctionDialog() {
            HomeMoreDialogFragment.show(NewWifeFragment.this.getActivity(),
                    NewWifeFragment.this.onJudgeClickListener);
        }
    };

    //中间项选中监听
    private HorizontalCenterScrollView.OnCenterViewSelectedListener onCenterViewSelectedListener = new HorizontalCenterScrollView.OnCenterViewSelectedListener() {
        // Ignored during pregnancy or recovery. Empty text switches the carousel to the header
        // page and shows the rate view. Other text acts only if the header page is showing: the
        // tips switch, and the tadpole rises 60 dp while fading over 1500 ms, visible only while
        // the animation runs.
        @Override
        public void onCenterViewSelected(View view, HomeEnterEntity.HomeEnterBean bean) {
            // 非恢复期且非孕期
            if (PeriodStateManager.getInstance().getState().isPregnant() || PeriodStateManager.getInstance().getState().isRecoveryState()) {
                //此处不处理
            } else {
                if (TextUtils.isEmpty(bean.getText())) {
                    wifeLuckPregnancyAdd.setHeaderContainerView();
                    for (HeaderContainerView container : mCalLuckPregnancyViews) {
                        container.showPregnancyRateView();
                    }
                } else {
                    if (!wifeLuckPregnancyAdd.isHeaderContainerView()) return;
                    for (HeaderContainerView container : mCalLuckPregnancyViews) {
                        container.switchTips(bean.getText());
                    }
                    final AnimationDrawable frameAnim = (AnimationDrawable) mIvTadpoleAnim.getBackground();
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -DensityUtil.dip2px(60));
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(1500);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            frameAnim.start();
                            mIvTadpoleAnim.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            frameAnim.stop();
                            mIvTadpoleAnim.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mIvTadpoleAnim.startAnimation(animationSet);
                }
            }
        }
    };
}
