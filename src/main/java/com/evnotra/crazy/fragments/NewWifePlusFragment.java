/*
 * Drives the home screen whose layout follows the user's cycle stage: a collapsing header with an
 * ad carousel, an arc menu of tool shortcuts and, during pregnancy, a baby block with a native
 * animation, sitting above a one-page pager that hosts a post feed. onCreateView binds the views,
 * takes a snapshot of the stage through preparPeriodInformation, starts the network loads and
 * registers two broadcast receivers. onResume and onRefresh both lead into reflashUI, which
 * re-reads the stage and redraws the shortcuts, the date line and the to-do strip. The app bar
 * offset listener and the feed's direction callback share oldDirection and the floated flag, and
 * use them to switch the header between its expanded and collapsed looks. Prompts and tips are
 * PopupWindows gathered in popupWindows, and pending alerts wait for window focus before they
 * show; when the animation library is missing it is downloaded, checked by MD5 and loaded, with
 * progress reported through mDownloadBabyHandler.
 */
package com.evnotra.crazy.fragments;

import com.evnotra.crazy.utils.OnScrollDirectionChangeListener;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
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

import com.evnotra.bury.BuryAgent;
import com.evnotra.bury.log.BuryLog;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.cache.json.CacheManager;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.AccumulateWallAd;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.BindInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HuoDongEntity;
import com.evnotra.crazy.entity.OvulationAd;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.StatisticsNumbers;
import com.evnotra.crazy.entity.TextAd;
import com.evnotra.crazy.https.ApiService;
import com.evnotra.crazy.https.ApiUrl;
import com.evnotra.crazy.https.OkhttpDownloader;
import com.evnotra.crazy.https.ResultSubscriber;
import com.evnotra.crazy.push.PushUtil;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.clinic.view.AskInfoActivity;
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.OvulationAdFragment;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.hormone.HormoneIndexActivity;
import com.evnotra.crazy.ui.luck.LuckPregnancyActivity;
import com.evnotra.crazy.ui.main.AnimationFragment;
import com.evnotra.crazy.ui.main.BaiBaoBoxActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.openim.OpenImManager;
import com.evnotra.crazy.openim.OpenImUtil;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.ui.other.activity.PersonActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.prenatalchart.PrenatalChartFragment;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.todo.ToDoHelper;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.utils.AdManager;
import com.evnotra.crazy.utils.AnalyticsUtil;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DrawableUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.LoginUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.OnImageViewReadied;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.PrefUtil;
import com.evnotra.crazy.utils.ProgressDialogUtil;
import com.evnotra.crazy.utils.SkinUtil;
import com.evnotra.crazy.utils.SyncUtil;
import com.evnotra.crazy.utils.ViewAnimUtil;
import com.evnotra.crazy.utils.WebViewUtil;
import com.evnotra.crazy.views.ArcScrollView;
import com.evnotra.crazy.views.AutoScrollADDisplayer2;
import com.evnotra.crazy.views.CustomTodoView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.FeedFlowFlipTextView;
import com.evnotra.crazy.views.FixAppBarLayoutBehavior;
import com.evnotra.crazy.views.HeaderContainerView;
import com.evnotra.crazy.views.HomeEnterView;
import com.evnotra.crazy.views.PregnancyChangeView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.DeviceUtil;
import com.evnotra.lib.utilandview.utils.Md5Util;
import app.util.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;
import com.evnotra.lib.utilandview.view.animation.Rotate3dAnimation;
import com.google.gson.JsonElement;
import com.luck.picture.lib.tools.ScreenUtils;
import com.router.PageRouter;

import hirondelle.date4j.DateTime;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

import org.cocos2dx.cpp.JniHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for bound views and for popup menu items, as the feed adapter's
 * community and image callbacks, and as the PostFragment refresh listener. The application field,
 * showToast and the focus, tab and scroll hooks it overrides come from MainFragment.
 */
public class NewWifePlusFragment extends MainFragment
        implements View.OnClickListener, FeedFlowAdapter.CommunityIndexClickListener, PostFragment.OnRefreshListener, OnImageViewReadied {

    /**
     * onActivityResult restarts NewSyncService whenever a result arrives with this request code,
     * whatever the result code is.
     */
    public static final int EAT_FOLATE_REQUEST_CODE = 6;
    /**
     * Read from ViewConfiguration in onCreateView. The offset listener flips the bottom-button
     * direction only when the app bar moves more than this many pixels between two callbacks, so
     * small jitters leave the buttons alone.
     */
    private int touchSlop;
    /**
     * Arc menu of shortcuts. initUI forwards its touch events to rlArcContent, and several layout
     * paths move its vertical centre through setCenterVertOffset.
     */
    @BindView(R.id.arc_scrollView)
    ArcScrollView arcScrollView;
    /**
     * Placeholder whose width and height setBabyAnimationWeek sets to match the animation size for
     * the current week.
     */
    @BindView(R.id.baby_animation)
    View babyAnimationPlaceHolder;
    /**
     * Container with id baby_animation_new. addAnimationFragmentIfNot puts the AnimationFragment
     * here, and the show methods toggle it between INVISIBLE and VISIBLE while it is resized.
     */
    @BindView(R.id.baby_animation_new)
    FrameLayout flBabyAnimation;
    @BindView(R.id.btn_baby_download)
    Button btnBabyDownload;
    @BindView(R.id.coordinator_layout)
    ScrollCoordinatorLayout coordinatorLayout;
    @BindView(R.id.ctv_all_functions)
    CustomTodoView ctvAllFuncs;
    @BindView(R.id.ctv_baibao_box)
    CustomTodoView ctvBaibaoBox;
    @BindView(R.id.ctv_bscan)
    CustomTodoView ctvBscan;
    @BindView(R.id.ctv_diet)
    CustomTodoView ctvDiet;
    /**
     * The plain and "another" shortcut views come in pairs that route to the same click case.
     * setFunctionUI shows ctvDiet only during pregnancy and ctvDietAnother only outside it.
     */
    @BindView(R.id.ctv_diet_another)
    CustomTodoView ctvDietAnother;
    @BindView(R.id.ctv_ivf)
    CustomTodoView ctvIvf;
    @BindView(R.id.ctv_paper)
    CustomTodoView ctvPaper;
    @BindView(R.id.ctv_prenatal_chart)
    CustomTodoView ctvPrenatalChart;
    @BindView(R.id.ctv_sexrecord)
    CustomTodoView ctvSexRecord;
    @BindView(R.id.ctv_table)
    CustomTodoView ctvTable;
    /**
     * ctvTemp is shown outside pregnancy and ctvTempAnother during it. Both open the temperature
     * chart, and FunctionStatusHelper refreshes both together.
     */
    @BindView(R.id.ctv_temp)
    CustomTodoView ctvTemp;
    @BindView(R.id.ctv_temp_another)
    CustomTodoView ctvTempAnother;
    @BindView(R.id.ctv_testreport)
    CustomTodoView ctvTestReport;
    /**
     * ctvWeight is shown outside pregnancy and ctvWeightAnother during it. Both reach the same
     * weight chart case in onClick.
     */
    @BindView(R.id.ctv_weight)
    CustomTodoView ctvWeight;
    @BindView(R.id.ctv_weight_another)
    CustomTodoView ctvWeightAnother;
    @BindView(R.id.ctv_yunji)
    CustomTodoView ctvYunJi;
    /**
     * Flipping text ad in the header. Its visibility depends on hasTextAd in the expanded state
     * and it is GONE in the collapsed state.
     */
    @BindView(R.id.ftv_ad)
    public FeedFlowFlipTextView ftvAd;
    @BindView(R.id.home_enter)
    HomeEnterView homeEnter;
    @BindView(R.id.hsv_todo)
    HorizontalScrollView hsvToDo;
    @BindView(R.id.iv_default_baby_img)
    ImageView ivBabyDefaultImg;
    /**
     * Back-to-top arrow. It is visible only in the collapsed header set by setHeadUI(false).
     */
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Red dot on the personal entry. setPersonIconRedPoint drives it from several pref flags, and
     * PersonRedPointReceiver also turns it on.
     */
    @BindView(R.id.iv_point)
    View ivPersonPoint;
    /**
     * Sign-in icon. reflashUI restarts signInRotation on it at every refresh.
     */
    @BindView(R.id.iv_sign_in)
    ImageView ivSignIn;
    @BindView(R.id.ll_arc_bottom)
    View llArcBottom;
    @BindView(R.id.ll_baby_avatar)
    LinearLayout llBabyAvatar;
    @BindView(R.id.ll_baby_download)
    LinearLayout llBabyDownload;
    @BindView(R.id.ll_baby_downloading)
    LinearLayout llBabyDownloading;
    /**
     * Block holding the good-pregnancy-rate carousel. hideAutoADDelay hides it in pregnancy and
     * hideAutoADDelayForPrg shows it otherwise; setLuckAd's title cross-fade only runs while it is
     * VISIBLE.
     */
    @BindView(R.id.ll_cal_new)
    View llCalNew;
    /**
     * Placeholder shown when no personal record exists in the local database. Its click either
     * opens the post composer or asks for the initial data.
     */
    @BindView(R.id.ll_cal_nodata_new)
    View llCalNodataNew;
    /**
     * Pregnancy block with the baby animation and body data. setBabyAnimationWeek replaces its
     * click listener every time it sizes the animation.
     */
    @BindView(R.id.ll_wife_pregnant)
    RelativeLayout llPregnant;
    @BindView(R.id.ll_scjs)
    View llScjs;
    @BindView(R.id.ll_todo_container)
    LinearLayout llToDoContainer;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ib_wife_activity)
    ImageButton mIbActivity;
    @BindView(R.id.ib_wife_post)
    ImageButton mIbPost;
    /**
     * Bottom button bar. ViewAnimUtil.animateBottomBtn animates it with direction 1 or 2, taken
     * from the app bar offset listener or from the feed fragment's scroll callback.
     */
    @BindView(R.id.ll_wife_bottom_btn)
    LinearLayout mLlayBottomBtn;
    @BindView(R.id.nsv_wife)
    NestedScrollView mNestedScrollView;
    /**
     * One-page pager whose only page is the PostFragment built by getFragment.
     */
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.pb_download_baby)
    ProgressBar pbDownloadBaby;
    @BindView(R.id.pcv_view)
    PregnancyChangeView pcvView;
    @BindView(R.id.rl_arc_content)
    RelativeLayout rlArcContent;
    @BindView(R.id.rl_baby_data)
    RelativeLayout rlBabyData;
    @BindView(R.id.rl_baby_download_all)
    RelativeLayout rlBabyDownloadAll;
    /**
     * Row of up to three baby avatars. reflashMyBabyLayout rebuilds it on every refresh.
     */
    @BindView(R.id.rl_my_baby)
    View rlMyBaby;
    @BindView(R.id.rl_recommend)
    public RelativeLayout rlRecommend;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_title_other)
    RelativeLayout rlTitleOther;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_cal_preg_rate)
    TextView tvCalPregRate;
    @BindView(R.id.tv_pre_title)
    TextView tvPreTitle;
    @BindView(R.id.tv_preg_title_nodata)
    TextView tvPregTitleNodata;
    /**
     * Header title. It reads 推荐 at size 20 while expanded and 返回 at size 16 while collapsed, and
     * tapping it scrolls back only in the collapsed state.
     */
    @BindView(R.id.tv_recommend)
    public TextView tvRecommend;
    @BindView(R.id.tv_wife_search)
    public DrawableCenterTextView tvWifeSearch;
    @BindView(R.id.v_arc_bottom)
    ImageView vArcBottom;
    /**
     * Auto-scrolling ad carousel. Position 1 holds the custom HeaderContainerView that
     * onAddCustomViewListener builds, and setLuckAd configures and reloads it.
     */
    @BindView(R.id.wife_luck_pregnacy_add)
    AutoScrollADDisplayer2 wifeLuckPregnacyAdd;
    /**
     * Mirrors the last value passed to onActivityFocusChanged. The delayed popups check it again
     * when their 500 ms wait ends, so they are skipped if focus was lost in between.
     */
    private boolean hasActivityFocused = false;
    /**
     * Built once in initSignInRotation and started again by each reflashUI.
     */
    private Rotate3dAnimation signInRotation;
    /**
     * Lets arcScrollView.animateMenus run only on the first focus gain.
     */
    private boolean isFirstIn = true;
    /**
     * The first hideAutoADDelay call hides llCalNew after a 1000 ms delay and later calls hide it
     * at once. The flag is cleared inside the delayed runnable only if llCalNew is still bound.
     */
    private boolean isFirstInForAd = true;
    /**
     * Same first-call delay rule as isFirstInForAd, but for hideAutoADDelayForPrg, which shows
     * llCalNew and sets the carousel visibility.
     */
    private boolean isFirstInForPrgAd = true;
    private ToDoHelper toDoHelper;
    private DefineProgressDialog pDialog2;
    /**
     * Yesterday's share count taken from yt_total in the home data. A value of 0 or less stops the
     * yesterday popup, and a response whose yt_total is zero leaves the previous value as it was.
     */
    private int yestodayPrenNum = 0;
    private DbNormalUtils dbUtils;
    /**
     * Null until addAnimationFragmentIfNot creates it. showBabyShowFailedLayout sets it back to
     * null, so the next showBabyAnimationLayout adds a fresh fragment and goes through the
     * first-time path again.
     */
    private AnimationFragment animationFragment = null;
    private int mPregnantDay = 0;
    /**
     * Starts as today in initData and is replaced by the due date once a pregnancy start date
     * exists. setBabyBodyData counts the days remaining from it.
     */
    private DateTime birthDay = null;
    /**
     * Lazily loaded string arrays indexed directly by mPregnantDay. Because that index reaches
     * 280, the resources need at least 281 entries.
     */
    private String[] babyHeights = null;
    private String[] babyWeights = null;
    /**
     * Arc centre offset computed in setBabyAnimationWeek. The baby block's click handler reapplies
     * it.
     */
    private int mArcViewSize = 0;
    private PersonRedPointReceiver personRedPointReceiver;
    private SyncReceiver syncReceiver;
    /**
     * Home tip popup. showTips creates it once and reuses it. It is not added to popupWindows;
     * setTopExpand(true), showTipPopupWindow(false) and onDestroy dismiss it directly.
     */
    private PopupWindow popupWindow;
    private View mRootView = null;
    /**
     * All-functions menu. showAllFunctionPopWindow replaces it with a new window on each call, and
     * dismissFunctionPopWindow closes only the most recent one.
     */
    private PopupWindow mMenuPopupWindow = null;
    /**
     * Every HeaderContainerView the carousel asked for. reflashDateLine calls refresh on each of
     * them outside pregnancy.
     */
    private List<HeaderContainerView> mCalLuckPregnacyViews = null;
    /**
     * The PostFragment last returned by getFragment. It stays null until the pager instantiates
     * its page, which is why every use checks it first.
     */
    private PostFragment mFragment;
    /**
     * Behavior of the app bar, cast from its CoordinatorLayout params. Its floated flag is the
     * shared record of whether the header is fully collapsed.
     */
    private FixAppBarLayoutBehavior mFixAppBarLayoutBehavior;

    /**
     * Stage snapshot taken by preparPeriodInformation. oldCachedProStage is assigned only before
     * the first reflashUI, so it keeps the stage seen at creation.
     */
    private ProStage cachedProStage, oldCachedProStage;
    /**
     * True only for ProStage.HuaiYun. A recovery state is first turned into RECOVERY, so this is
     * false during recovery.
     */
    private boolean cachedIsPregenacy;

    /**
     * True while the app bar is not fully collapsed. The listener uses it to run the collapse
     * transition once each time the bar reaches the floated state.
     */
    private boolean isExpand = true;
    /**
     * Last bottom-button direction, 2 after an upward collapse and 1 after a downward expand, and
     * 0 before any movement. It is shared with PostFragment in both directions.
     */
    private int oldDirection;
    /**
     * App bar offset from the previous listener callback. Its difference from the new offset
     * decides the direction.
     */
    private int oldVerticalOffset;

    /**
     * The carousel calls this for its custom slots. Only position 1 produces a view; any other
     * position returns null. Each call for position 1 builds a new HeaderContainerView and appends
     * it to mCalLuckPregnacyViews, creating the list on first use.
     */
    private AutoScrollADDisplayer2.OnAddCustomViewListener onAddCustomViewListener = new AutoScrollADDisplayer2.OnAddCustomViewListener() {
        @Override
        public View onAddCustomView(int position) {
            HeaderContainerView headerContainerView = null;
            switch (position) {
                case 1:
                    if (mCalLuckPregnacyViews == null) {
                        mCalLuckPregnacyViews = new ArrayList<>();
                    }
                    headerContainerView = new HeaderContainerView(getActivity());
                    // Tapping the header opens the luck-pregnancy screen. With no period data,
                    // notifyIfEmptyPeriod shows its dialog and returns true, and the click stops
                    // there.
                    headerContainerView.addOnCalLuckPregnancyViewLis(v -> {
                        if (notifyIfEmptyPeriod()) {
                            return;
                        }
                        startActivity(new Intent(getActivity(), LuckPregnancyActivity.class));
                        AnalyticsUtil.onEvent("首页V3", "首页", "好孕率");
                    });
                    // Runs after the header recomputes its rate and mirrors the result into
                    // tvLuckPregnancy. For example, textRate 35 and text X give 好孕率:35%  X, an
                    // UNKNOW stage gives 无周期数据, and a hot state adds the right-hand icon.
                    headerContainerView.addOnRefreshUIFinishedLister((currentPregnancyStage, textRate, finalTextToDisplay, isHotState) -> {
                        String showTextToDispaly;
                        if (currentPregnancyStage == ProStage.UNKNOW) {
                            showTextToDispaly = "无周期数据";
                        } else {
                            showTextToDispaly = "好孕率:" + textRate + "%" + "  " + finalTextToDisplay;
                        }
                        tvLuckPregnancy.setText(showTextToDispaly);
                        // A resource id of 0 clears the drawable, so the icon disappears when the
                        // state is no longer hot.
                        tvLuckPregnancy.setCompoundDrawablesWithIntrinsicBounds(0, 0, isHotState ? R.drawable.bbt_icon_itcrcm : 0, 0);
                        tvLuckPregnancy.setGravity(Gravity.CENTER);
                    });
                    mCalLuckPregnacyViews.add(headerContainerView);
                    break;
            }
            return headerContainerView;
        }
    };

    private Unbinder unbinder;
    @BindView(R.id.tv_yunchan_nodata)
    TextView tvYunchanNodata;
    @BindView(R.id.tv_luck_pregnancy)
    TextView tvLuckPregnancy;
    @BindView(R.id.tv_download_baby_pb)
    TextView tvDownloadBabyPb;
    /**
     * Set by showPeriodAlertPop(String) and cleared when that popup is dismissed. While it is
     * true, the yesterday, share and scroll-top popups all return early, so the period alert shows
     * first.
     */
    private boolean showPeriodAlertPop = false;
    private String periodAlertPopStr = "";

    /**
     * AppBarLayout reports 0 when fully expanded and more negative values as it collapses. The bar
     * counts as floated once the absolute offset reaches the total scroll range; with a range of
     * 600, an offset of -600 is floated and -599 is not.
     */
    private AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = (appBarLayout, verticalOffset) -> {
        boolean floated = false;
        if (Math.abs(verticalOffset) >= mAppBarLayout.getTotalScrollRange()) {
            floated = true;
        }
        mFixAppBarLayoutBehavior.setFloated(floated);
        // A drop in offset larger than touchSlop means the header is moving up, giving direction
        // 2, and a matching rise gives direction 1. With a slop of 8, going from -100 to -120 is a
        // 20 px drop, so the direction becomes 2. The animation runs only when the direction
        // actually changes.
        if (oldVerticalOffset - verticalOffset > touchSlop) {
            if (oldDirection != 2) {
                oldDirection = 2;
                ViewAnimUtil.animateBottomBtn(mLlayBottomBtn, oldDirection);
            }

        } else if ((verticalOffset - oldVerticalOffset) > touchSlop) {
            if (oldDirection != 1) {
                oldDirection = 1;
                ViewAnimUtil.animateBottomBtn(mLlayBottomBtn, oldDirection);
            }
        }
        // Passes the direction to the feed so its own scroll tracking starts from the same value
        // and does not animate the buttons a second time.
        if (mFragment != null)
            mFragment.setOldDirection(oldDirection);

        if (oldVerticalOffset != verticalOffset) {
            oldVerticalOffset = verticalOffset;
        }

        // Back at full expansion the stored offset is reset and coordinator scrolling is enabled
        // again; setTopExpand(true) had disabled it while it animated the bar open.
        if (verticalOffset == 0) {
            oldVerticalOffset = 0;
            coordinatorLayout.setCanScroll(true);
        }

        // On the first callback in the floated state, the feed gets pull-to-refresh and the header
        // switches to its collapsed look. Any offset short of the range marks it expanded again
        // and turns pull-to-refresh off, so the feed's pull gesture is only live while the header
        // is out of the way.
        if (floated) {
            if (isExpand) {
                if (mFragment != null)
                    mFragment.setPullRefreshEnable(true);
                isExpand = false;
                setTopExpand(isExpand);
                setHeadUI(isExpand);
            }
        } else {
            isExpand = true;
            if (mFragment != null)
                mFragment.setPullRefreshEnable(false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife must bind before any field is used. The behavior and touchSlop must be set
        // before the offset listener is added, since the listener uses both.
        mRootView = inflater.inflate(R.layout.f_new_wife_plus_index, container, false);
        unbinder = ButterKnife.bind(this, mRootView);

        ivBack.setOnClickListener(v -> {
            AnalyticsUtil.onEvent("首页信息流", "信息流操作", "返回顶部");
            setHeadUI(true);
            setTopExpand(true);
        });

        tvRecommend.setOnClickListener(v -> {
            if (mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
                AnalyticsUtil.onEvent("首页信息流", "信息流操作", "返回顶部");
                setHeadUI(true);
                setTopExpand(true);
            }
        });

        mFixAppBarLayoutBehavior = (FixAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop();
        mAppBarLayout.addOnOffsetChangedListener(onOffsetChangedListener);
        initTextAd();

        loadBindInfo();
        getHuoDongConfigAndSetBtn();
        preparPeriodInformation();
        initData();
        initUI();
        doGetInitData();
        checkNeedInput();
        loadData();
        // Starts the sync service now and schedules periodic syncing with SyncUtil. A finished
        // sync reaches SyncReceiver, which refreshes the to-do strip.
        getActivity().startService(new Intent(getActivity(), NewSyncService.class));
        SyncUtil.start(getActivity(), Constant.SYNC_TIME_RUNNING);
        showPopAd();
        loadAccumulateWallAd();
        OpenImManager.getInstance().login();
        DialogUtils.init(getActivity());
        umengStatics();
        getWelfareRedPoint();
        return mRootView;
    }

    /**
     * Shows the activity button only when the config says to show it and an icon URL is present;
     * otherwise the button is GONE. The click opens the entity's url in a web view under the title
     * 活动.
     */
    private void getHuoDongConfigAndSetBtn() {
        ApiService.getHuoDongConfig(getActivity()).subscribe(new ResultSubscriber.SimpleCallback<HuoDongEntity>() {
            @Override
            public void onNext(HuoDongEntity entity) {
                if (entity != null && entity.isShow() && !TextUtils.isEmpty(entity.icon)) {
                    ImageLoader.getInstance().loadImage(getActivity(), entity.icon, mIbActivity);
                    mIbActivity.setVisibility(View.VISIBLE);
                    mIbActivity.setOnClickListener(v -> {
                        AnalyticsUtil.onEvent("首页V3", "其他", "活动");
                        WebViewUtil.openWebView(getContext(), "活动", entity.url, "首页活动", false);
                    });
                } else {
                    mIbActivity.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Remembers whether a text ad loaded, so setHeadUI(true) can restore it as VISIBLE, or as
     * INVISIBLE to keep its space.
     */
    private boolean hasTextAd = false;

    /**
     * true gives the expanded header: the ad is shown and the back arrow and search are hidden.
     * false gives the collapsed header: back arrow and search are shown and the ad is GONE.
     */
    private void setHeadUI(boolean b) {
        if (b) {
            ivBack.setVisibility(View.GONE);
            if (hasTextAd) {
                ftvAd.setVisibility(View.VISIBLE);
            } else {
                ftvAd.setVisibility(View.INVISIBLE);
            }
            tvWifeSearch.setVisibility(View.GONE);

        } else {
            ivBack.setVisibility(View.VISIBLE);
            ftvAd.setVisibility(View.GONE);
            tvWifeSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the flipping ad. A tap at index i logs 文字轮播广告位位置 with i + 1 and opens that item's
     * ad_link. A missing ad or an empty list marks hasTextAd false and leaves the slot invisible.
     */
    private void initTextAd() {
        ApiService.getTextAd(getActivity()).subscribe(new ResultSubscriber<TextAd>() {
            @Override
            public void onNext(TextAd ad) {
                super.onNext(ad);
                if (ad != null && !DialogUtils.isEmpty(ad.list)) {
                    hasTextAd = true;
                    ftvAd.setVisibility(View.VISIBLE);
                    ftvAd.setData(ad.list, new FeedFlowFlipTextView.ItemDataListener() {
                        @Override
                        public void onItemClick(int position) {
                            final TextAd.Content content = ad.list.get(position);
                            AnalyticsUtil.onEvent("首页V3", "首页", "文字轮播广告位位置" + (position + 1));
                            CommonActivity.launchWebView(getActivity(), content.ad_link);
                        }
                    }, ftvAd);
                } else {
                    hasTextAd = false;
                    ftvAd.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * Expanding scrolls the feed to the top and, if the bar is floated, animates it open and
     * blocks coordinator scrolling until the offset listener sees 0. Collapsing relabels the title
     * and shows the tip until its close button has stored the home-tip flag.
     */
    private void setTopExpand(boolean expand) {
        if (expand) {
            if (mFragment != null) {
                mFragment.scrollTop();
            }
            if (mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
                mAppBarLayout.setExpanded(true, true);
                coordinatorLayout.setCanScroll(false);
            }
            tvRecommend.setText("推荐");
            tvRecommend.setTextSize(20);

            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            tvRecommend.setText("返回");
            tvRecommend.setTextSize(16);
            if (!PrefUtil.getInstance().isHomeTipShown())
                showTips();
        }
    }

    /**
     * 返回首页顶部
     */
    public boolean returnHomeTop() {
        if (mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
            setTopExpand(true);
            setHeadUI(true);
            AnalyticsUtil.onEvent("首页信息流", "信息流操作", "返回顶部");
            return true;
        }
        return false;
    }

    /**
     * Maps pager position to the fragment getItem returned.
     */
    protected SparseArray<Fragment> fragments = new SparseArray<>();
    public TabPageIndicatorAdapter adapter;
    /**
     * Page titles. The adapter constructor assigns them, so getCount can read TITLE.length as soon
     * as the pager asks for a count.
     */
    private String[] TITLE;

    /**
     * The adapter is created here, after onCreateView. Until the pager calls getItem, mFragment
     * stays null, and the onCreateView work must tolerate that.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        TITLE = getTitles();
        adapter.notifyDataSetChanged();
    }

    /**
     * Posted to the root view, so the request starts after the current message has finished. The
     * result is only stored in prefs.
     */
    private void loadBindInfo() {
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                ApiService.getBindInfo(getActivity(), 1).subscribe(new ResultSubscriber.SimpleCallback<BindInfo>() {
                    @Override
                    public void onNext(BindInfo bindInfo) {
                        PrefUtil.getInstance().saveBindInfo(bindInfo);
                    }
                });
            }
        });
    }

    /**
     * Once the skin loads, the arc bottom and every shortcut icon are swapped for named skin
     * images. Paired views get the same image name. setFunctionUI calls this on every refresh.
     */
    private void loadSkin() {
        SkinUtil skinUtil = new SkinUtil();
        skinUtil.setOnChangeSkinListener(new SkinUtil.OnChangeSkinListener() {
            @Override
            public void onSuccess() {
                SkinUtil.setArcBottomSkin(vArcBottom);
                SkinUtil.setSkinImage(ctvDiet.ivMain, "food_icon.jpg");
                SkinUtil.setSkinImage(ctvYunJi.ivMain, "yunji_icon.jpg");
                SkinUtil.setSkinImage(ctvWeightAnother.ivMain, "weight_icon.jpg");
                SkinUtil.setSkinImage(ctvTemp.ivMain, "temperature_icon.jpg");
                SkinUtil.setSkinImage(ctvPaper.ivMain, "page_icon.jpg");
                SkinUtil.setSkinImage(ctvBscan.ivMain, "bchao_icon.jpg");
                SkinUtil.setSkinImage(ctvSexRecord.ivMain, "aa_icon.jpg");
                SkinUtil.setSkinImage(ctvTestReport.ivMain, "paper_icon.jpg");
                SkinUtil.setSkinImage(ctvPrenatalChart.ivMain, "antenatal_icon.jpg");
                SkinUtil.setSkinImage(ctvWeight.ivMain, "weight_icon.jpg");
                SkinUtil.setSkinImage(ctvTable.ivMain, "period_icon.jpg");
                SkinUtil.setSkinImage(ctvIvf.ivMain, "shiguan_icon.jpg");
                SkinUtil.setSkinImage(ctvDietAnother.ivMain, "food_icon.jpg");
                SkinUtil.setSkinImage(ctvTempAnother.ivMain, "temperature_icon.jpg");
                SkinUtil.setSkinImage(ctvBaibaoBox.ivMain, "tool_icon.jpg");
                SkinUtil.setSkinImage(ctvAllFuncs.ivMain, "all_icon.jpg");
            }
        });
        skinUtil.changeSkin(getActivity());
    }

    /**
     * A recovery state replaces the stored stage with RECOVERY. isInitReflash is true only before
     * the first reflashUI, so oldCachedProStage is set only from the snapshot taken in
     * onCreateView.
     */
    private void preparPeriodInformation() {
        cachedProStage = PeriodStateManager.getInstance().getState().getProStage(); // 用户阶段
        cachedProStage = PeriodStateManager.getInstance().getState().isRecoveryState() ? ProStage.RECOVERY : cachedProStage;  // 是否产后恢复阶段
        cachedIsPregenacy = cachedProStage == ProStage.HuaiYun; // 是否为怀孕阶段
        if (isInitReflash) {
            oldCachedProStage = cachedProStage;
        }
    }

    /**
     * Sends the user-status event once, guarded by a pref flag. Recovery takes priority, then the
     * pregnant or preparing label.
     */
    private void umengStatics() {
        if (!PrefUtil.getInstance().isStatusSent()) {
            PrefUtil.getInstance().markStatusSent();
            String result = cachedIsPregenacy ? "怀孕用户" : "备孕用户";
            AnalyticsUtil.onEvent("首页V3", "用户状态", PeriodStateManager.getInstance().getState().isRecoveryState() ? "产后恢复" : result);
        }
    }

    /**
     * Runs at most once per cycle. It skips when the pop ad was already shown or when the stored
     * ovulation-ad day equals the current cycle's first_day. It also needs today to fall in the
     * ovulation stage.
     */
    private void showPopAd() {
        if (PrefUtil.getInstance().isPopAdShown())
            return;
        final PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
        if (poMenses != null && !PrefUtil.getInstance().getOvulationAdDay().equals(poMenses.first_day) && isTodayInOvulateStage()) {
            loadOvulationAd();
        }
    }

    private boolean isTodayInOvulateStage() {
        return PoMensesUtil.isOvulateStage(PoMensesUtil.getDayStage(DateUtils.startOfDay(DateUtils.getToday())));
    }

    private void loadOvulationAd() {
        ApiService.getOvulationAd(getActivity()).subscribe(new ResultSubscriber.SimpleCallback<OvulationAd>() {
            @Override
            public void onNext(@NonNull OvulationAd ovulationAd) {
                showOvulationAdFragment(ovulationAd);
            }
        });
    }

    /**
     * first_day is stored only after show returns. If show throws, for example because the
     * activity state has already been saved, the exception is printed, the day is not recorded and
     * a later launch can try again.
     */
    private void showOvulationAdFragment(@androidx.annotation.NonNull OvulationAd ovulationAd) {
        try {
            new OvulationAdFragment()
                    .setAdData(ovulationAd)
                    .show(getActivity().getSupportFragmentManager(), "ovulationAdDialog");

            final PoMenses poMenses = CrazyApplication.getInstance().getPoMenses();
            if (poMenses != null)
                PrefUtil.getInstance().setOvulationAdDay(poMenses.first_day);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When true, loadAccumulateWallAd's result is dropped instead of opening a page.
     */
    private boolean isPageSwitch;

    /**
     * Type 3 opens val as a web address. Any other type treats val as a post id, so val must then
     * parse as an integer.
     */
    private void loadAccumulateWallAd() {
        ApiService.getAccumulateWallAd(getActivity()).subscribe(new ResultSubscriber.SimpleCallback<AccumulateWallAd>() {
            @Override
            public void onNext(@NonNull AccumulateWallAd accumulateWallAd) {
                if (!isPageSwitch) {
                    if (accumulateWallAd.types == 3) {
                        CommonActivity.launchWebView(getActivity(), accumulateWallAd.val);
                    } else {
                        CommonActivity.launchPostDetail(getActivity(),
                                Integer.valueOf(accumulateWallAd.val), 0, false, false);
                    }
                }
            }
        });
    }

    private void initData() {
        CrazyApplication.getInstance().dataChanged = false;
        PushUtil.init();
        birthDay = DateUtils.getToday();
        dbUtils = DbNormalUtils.getInstance(application);
        toDoHelper = new ToDoHelper(getActivity());
    }

    /**
     * Sets the initial layout: the to-do strip is scrolled 76 dp after a 100 ms delay so it
     * already has a size, arc touches go to rlArcContent, and the no-data block shows only when no
     * personal record is stored.
     */
    private void initUI() {
        toDoHelper.fragment = this;
        homeEnter.setAllFunctionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllFunctionPopWindow();
            }
        });
        hsvToDo.postDelayed(new Runnable() {
            @Override
            public void run() {
                hsvToDo.scrollTo(DensityUtil.dip2px(76), 0);
            }
        }, 100);
        arcScrollView.setDispatchListener(new ArcScrollView.DispatchListener() {
            @Override
            public boolean onDispath(MotionEvent motionEvent) {
                return rlArcContent.dispatchTouchEvent(motionEvent);
            }
        });

        registerSyncReceiver();
        registerPersonRedPointReceiver();
        pDialog2 = ProgressDialogUtil.createDialog(getActivity(), null);
        rlTitleOther.setVisibility(View.GONE);
        initSignInRotation();
        boolean hasPersonalInfo = dbUtils.getPersonal() != null;
        llCalNew.setVisibility(View.VISIBLE);
        llCalNodataNew.setVisibility(hasPersonalInfo ? View.GONE : View.VISIBLE);
        llPregnant.setVisibility(View.GONE);
        pbDownloadBaby.setMax(MAX_DOWNLOAD_PB);
        flBabyAnimation.setVisibility(View.GONE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
        // Looks up the avatar row again inside rlMyBaby, replacing the instance ButterKnife bound.
        llBabyAvatar = (LinearLayout) ViewUtils.findView(rlMyBaby, R.id.ll_baby_avatar);
        pcvView.setVisibility(View.GONE);
        setIVFunctionVisible();
        ctvYunJi.setImageRes(R.drawable.say_to_baby);

        setLuckAd();

        FeedFlowAdapter adapter = new FeedFlowAdapter(getActivity());
        adapter.setOnImageViewReadied(NewWifePlusFragment.this);
        adapter.setOnCommunityIndexClickListener(NewWifePlusFragment.this);

        loadUserInfoAndSetHeadImg(ivHead);
    }

    /**
     * Rebuilds the carousel: its custom page sits at position 1, the indicator is at the bottom
     * with a 20 dp margin, and it scrolls every 5000 ms. Ads for the home_topPregnancy slot are
     * loaded into it. onRefresh calls this again when the carousel has scrolled out of view.
     */
    private void setLuckAd() {
        wifeLuckPregnacyAdd.reset();
        wifeLuckPregnacyAdd.addCustomeView(1);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(20));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wifeLuckPregnacyAdd.setCpiLayoutParam(layoutParams);
        wifeLuckPregnacyAdd.setDelayTime(5000);
        wifeLuckPregnacyAdd.setOnAddCustomViewListener(onAddCustomViewListener);
        wifeLuckPregnacyAdd.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position + 1 + offset maps the scroll onto pages 1, 2, 3. For example, position
                // 0 with offset 0.3 gives 1.3, so rlTitle gets alpha 0.3 and rlTitleOther 0.7.
                // Exactly 2 shows rlTitle fully, values above 3 show only rlTitleOther, and exact
                // 1 or 3 fall to the last branch.
                if (llCalNew.getVisibility() == View.VISIBLE) {
                    float mPositionInAdView = position + 1 + positionOffset;
                    if (mPositionInAdView > 1 && mPositionInAdView < 2) {
                        rlTitle.setAlpha(positionOffset);
                        rlTitleOther.setAlpha(1 - positionOffset);
                    } else if (mPositionInAdView > 2 && mPositionInAdView < 3) {
                        rlTitle.setAlpha(1 - positionOffset);
                        rlTitleOther.setAlpha(positionOffset);
                    } else if (mPositionInAdView > 3) {
                        rlTitle.setAlpha(0);
                        rlTitleOther.setAlpha(1);
                    } else if (mPositionInAdView == 2) {
                        rlTitle.setAlpha(1);
                        rlTitleOther.setAlpha(0);
                    } else {
                        rlTitle.setAlpha(0);
                        rlTitleOther.setAlpha(1);
                    }
                }
            }
        });
        AdManager.getInstance().loadAd(wifeLuckPregnacyAdd, "home_topPregnancy", 0);
    }

    /**
     * Shows at most the first three stored babies in reverse order; five babies a to e show as c,
     * b, a. Recovery or an empty list hides the row. Old avatars are removed first, so repeated
     * refreshes do not stack them.
     */
    private void reflashMyBabyLayout() {
        List<Baby> babies = dbUtils.getBabies();
        List<Baby> showBabies = babies.subList(0, Math.min(babies.size(), 3));
        if (PeriodStateManager.getInstance().getState().isRecoveryState() || showBabies.isEmpty()) {
            rlMyBaby.setVisibility(View.GONE);
            return;
        }
        rlMyBaby.setVisibility(View.VISIBLE);
        llBabyAvatar.removeAllViews();
        int avatarSize = DensityUtil.dip2px(32);
        Collections.reverse(showBabies);
        for (Baby baby : showBabies) {
            CircleImageView v = new CircleImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            // The right margin is a quarter of the 32 dp avatar, which is 8 dp.
            lp.rightMargin = avatarSize / 4;
            llBabyAvatar.addView(v, lp);
            ImageLoader.getInstance().loadImage(getActivity(), baby.getAvatar(), v);
        }
        rlMyBaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.open("babyGrowth");
            }
        });
    }

    /**
     * Stores the fetched user info in prefs. reflashHeadImg then reads it back from there rather
     * than using the response directly.
     */
    private void loadUserInfoAndSetHeadImg(ImageView ivHead) {
        ApiService.getBbsUserInfo(getActivity()).subscribe(new ResultSubscriber.SimpleCallback<BBSUserInfo>() {
            @Override
            public void onNext(BBSUserInfo userInfo) {
                PrefUtil.getInstance().saveUserInfo(userInfo);
                reflashHeadImg();
            }
        });
    }

    /**
     * During pregnancy this shows diet, all-functions, both "another" alternates and, when the
     * config's due_alert show value is 1, yunji. Outside pregnancy it shows temp, diet-another,
     * paper, bscan, table, ivf and weight. Here ivf depends only on the stage, which replaces the
     * config-based choice made in initUI.
     */
    private void setFunctionUI() {
        ctvDiet.setVisibility(cachedIsPregenacy ? View.VISIBLE : View.GONE);

        final ConfigEntry.DueAlert dueAlert = CrazyApplication.getInstance().getCrazyConfig().getDue_alert();
        if (dueAlert != null && dueAlert.getShow() == 1 && cachedIsPregenacy) {
            ctvYunJi.setVisibility(View.VISIBLE);
        } else {
            ctvYunJi.setVisibility(View.GONE);
        }

        ctvAllFuncs.setVisibility(cachedIsPregenacy ? View.VISIBLE : View.GONE);

        ctvTemp.setVisibility(cachedIsPregenacy ? View.GONE : View.VISIBLE);
        ctvTempAnother.setVisibility(cachedIsPregenacy ? View.VISIBLE : View.GONE);
        ctvDietAnother.setVisibility(cachedIsPregenacy ? View.GONE : View.VISIBLE);
        ctvPaper.setVisibility(cachedIsPregenacy ? View.GONE : View.VISIBLE);
        ctvBscan.setVisibility(cachedIsPregenacy ? View.GONE : View.VISIBLE);
        ctvTable.setVisibility(cachedIsPregenacy ? View.GONE : View.VISIBLE);
        ctvIvf.setVisibility(cachedIsPregenacy ? View.GONE : View.VISIBLE);
        ctvWeight.setVisibility(cachedIsPregenacy ? View.GONE : View.VISIBLE);
        ctvWeightAnother.setVisibility(cachedIsPregenacy ? View.VISIBLE : View.GONE);

        // 重置菜单起始角度
        arcScrollView.setStartAngleDefault();
        loadSkin();
    }

    /**
     * Builds a 3D spin from 0 to 359 degrees lasting 1500 ms, repeating indefinitely with a 1500
     * ms start offset. Its pivot is half the icon's width and height as DensityUtil reports them
     * at this moment.
     */
    private void initSignInRotation() {
        float toDegrees = 359;
        float centerX = DensityUtil.getViewWidth(ivSignIn) / 2.0f;
        float centerY = DensityUtil.getViewHeight(ivSignIn) / 2.0f;
        signInRotation = new Rotate3dAnimation(
                getActivity(),
                0,
                toDegrees,
                centerX, centerY, 1.0f, true);
        signInRotation.setDuration(1500);
        signInRotation.setRepeatCount(Animation.INFINITE);
        signInRotation.setStartOffset(1500);
        signInRotation.setFillAfter(true);
        signInRotation.setInterpolator(new AccelerateInterpolator());
    }

    /**
     * Both receivers are registered on the activity here and released in onDestroy.
     */
    private void registerSyncReceiver() {
        syncReceiver = new SyncReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.sync.SyncActivity");
        getActivity().registerReceiver(syncReceiver, filter);
    }

    private void registerPersonRedPointReceiver() {
        personRedPointReceiver = new PersonRedPointReceiver();
        IntentFilter filter = new IntentFilter("com.evnotra.crazy.fragments.person_red_point");
        getActivity().registerReceiver(personRedPointReceiver, filter);
    }


    /**
     * Unregisters the red-point receiver. onDestroy calls it together with the next method, which
     * unregisters the sync receiver, so both registrations are released.
     */
    private void unRegisterSyncReceiver() {
        getActivity().unregisterReceiver(personRedPointReceiver);
    }

    private void unRegisterPersonRedPointReceiver() {
        getActivity().unregisterReceiver(syncReceiver);
    }

    /**
     * ivf is visible only when the config exists and its IVF URL is non-empty. onIvfClicked uses
     * the same test before opening that URL.
     */
    private void setIVFunctionVisible() {
        final ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        if (crazyConfig != null && !TextUtils.isEmpty(crazyConfig.getIvfAssistantUrl())) {
            ctvIvf.setVisibility(View.VISIBLE);
        } else {
            ctvIvf.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the stored personal record with the server copy. Error code -9998 is ignored
     * silently and every other error goes to the default handling.
     */
    private void doGetInitData() {
        ApiService.getInitPersonal(getContext()).subscribe(new ResultSubscriber<InitPersonal>() {
            @Override
            public void onNext(InitPersonal initPersonal) {
                // 先删除旧记录，再保存新记录
                dbUtils.clearPersonal();
                dbUtils.savePersonal(initPersonal);
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (errorCode != -9998) {
                    super.onError(errorCode, msg);
                }
            }
        });
    }

    /**
     * Only local-login users who are not pregnant and have at least one period record get here.
     * The last entry of periodInfoList counts as the current period. This only queues a message;
     * showPeriodAlertPop() displays it on the next focus gain.
     */
    private void checkNeedInput() {

        //非本地登陆，不用填写姨妈
        if (PrefUtil.getInstance().getLoginType() != PrefUtil.TYPE_LOCAL) {
            return;
        }
        // 孕期用户不需要提示
        if (cachedIsPregenacy) {
            return;
        }
        DateTime today = DateUtils.getToday();
        PeriodInfo currentPeriod = null;
        PoMenses poMenses = application.getPoMenses();
        if (poMenses != null && !poMenses.periodInfoList.isEmpty()) {
            int lastIdx = poMenses.periodInfoList.size() - 1;
            currentPeriod = poMenses.periodInfoList.get(lastIdx);
        }
        if (currentPeriod == null) { // 没有经期记录时不提示
            return;
        }
        //经期已结束
        if (!PoMensesUtil.isInPeriod(getContext(), currentPeriod)) {
            // After the period has ended, a first date 6 to 14 days back queues a message such as
            // 姨妈已经来了8天, at most once per day, using the stored check date.
            boolean todayChecked = PrefUtil.getInstance().getLastCheckDate().equals(DateUtils.formatDate(today));
            int offset = currentPeriod.firstDate.numDaysFrom(today);
            if (offset >= 6 && offset <= 14 && !todayChecked) {
                MainActivity mainActivity = (MainActivity) getActivity();
                // While the guide is showing, nothing is recorded, so the same check can queue the
                // message on a later call that day.
                if (mainActivity.isGuideShowing()) {
                    return;
                }
                showPeriodAlertPop("姨妈已经来了" + offset + "天");
                PrefUtil.getInstance().setLastCheckDate(DateUtils.formatDate(today));
            }
        } else {
            //经期未结束
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity.isGuideShowing()) {
                return;
            }
            // While the period is still running, a positive mensesDelay of 3 queues 姨妈已晚3天, once
            // per day through the stored delay date.
            boolean noticed = PrefUtil.getInstance().getLastDelayDate().equals(DateUtils.formatDate(today));
            int mensesDelay = poMenses.mensesDelay;
            if (mensesDelay > 0 && !noticed) {
                showPeriodAlertPop("姨妈已晚" + mensesDelay + "天");
                PrefUtil.getInstance().setLastDelayDate(DateUtils.formatDate(today));
            }
        }

    }

    /**
     * Only stores the message. Setting the flag also holds back the other tip popups until the
     * alert is dismissed.
     */
    private void showPeriodAlertPop(String str) {
        showPeriodAlertPop = true;
        periodAlertPopStr = str;
    }

    /**
     * Shows the queued alert centred on the root view. Tapping it or touching outside dismisses
     * it; dismissal clears the flag and then offers the share popup to pregnant users or the
     * yesterday popup to everyone else.
     */
    private void showPeriodAlertPop() {
        if (TextUtils.isEmpty(periodAlertPopStr) || !showPeriodAlertPop) {
            return;
        }
        final TextView view = new TextView(getActivity());
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        view.setGravity(Gravity.CENTER);
        view.setText(periodAlertPopStr);
        view.setBackgroundResource(R.drawable.bbt_img_tipspink);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches dismiss the window on older platform
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPeriodAlertPop = false;
                if (cachedIsPregenacy)
                    showSharePopWindow();
                else
                    showYesterdayNumPopup();
            }
        });
        popupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        popupWindows.add(popupWindow);
    }

    /**
     * Draws the cached home JSON first so the screen fills at once, then requests fresh data with
     * the channel. Pregnant users also send start_day, the adjusted day count since the start
     * date. A non-empty response is cached and drawn again.
     */
    private void loadData() {
        String localCache = CacheManager.getInstance().getJson(ApiUrl.HOME_DATA_KEY);
        if (!TextUtils.isEmpty(localCache)) {
            handlerResult(localCache);
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("qudao", DeviceUtil.getChannel(getActivity()));
        if (cachedIsPregenacy) {
            DateTime today = DateUtils.getToday();
            DateTime mStartPeriodDate = PoMensesUtil.getPregnancyStartDate();
            if (mStartPeriodDate != null) {
                final int deltaDays = mStartPeriodDate.numDaysFrom(today);
                final int mWeeks = PoMensesUtil.adjustDays(deltaDays);
                map.put("start_day", mWeeks + "");
            }
        }
        ApiService.getHomeData(getActivity(), map).subscribe(new ResultSubscriber<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                String result = jsonElement.toString();
                if (!TextUtils.isEmpty(result)) {
                    CacheManager.getInstance().saveJson(ApiUrl.HOME_DATA_KEY, result);
                    handlerResult(result);
                }
            }
        });
    }

    private void handlerResult(String data) {
        try {
            JSONObject result = new JSONObject(data);
            String json = result.optString("data");
            if (!TextUtils.isEmpty(json)) {
                result = new JSONObject(json);
            }
            if (result.has("shares")) {// 分享数量
                handlerShareNums(result.optJSONObject("shares"));
            }
            if (result.has("todo")) {// todo
                handlerTodo(result.optJSONArray("todo"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the total share count. A positive yt_total becomes yestodayPrenNum and, outside
     * pregnancy, triggers the yesterday popup. lastPregPeoples is fixed text in pregnancy;
     * otherwise it reads 昨天N人分享好孕! with N = 12 giving 昨天12人分享好孕!, or empty when the count is zero.
     */
    private void handlerShareNums(JSONObject data) {
        int total = data.optInt("total");
        int ytTotal = data.optInt("yt_total");
        PrefUtil.getInstance().setShareTotal(total);
        if (ytTotal > 0) {
            yestodayPrenNum = ytTotal;
            if (!cachedIsPregenacy) {
                showYesterdayNumPopup();
            }
        }
        application.lastPregPeoples = "";
        if (cachedIsPregenacy) {
            application.lastPregPeoples = "撒好孕棒";
        } else {
            application.lastPregPeoples = yestodayPrenNum > 0 ? "昨天" + yestodayPrenNum + "人分享好孕!" : "";
        }
    }

    private void handlerTodo(JSONArray data) {
        toDoHelper.proStage = cachedProStage;
        toDoHelper.pregnantDay = mPregnantDay;
        toDoHelper.parseJson(data.toString());
        toDoHelper.show(llToDoContainer);
    }

    /**
     * ButterKnife wires the listed ids. The all-functions popup and btn_born also use this
     * fragment as their listener, and that is how the askdoc, baby photo, vaccine and born cases
     * are reached. Cases that begin with dismissFunctionPopWindow close the menu even when a later
     * guard stops the click.
     */
    @Override
    @OnClick({R.id.btn_baby_download, R.id.ll_sign_in, R.id.ll_scjs, R.id.ll_cal_new,
            R.id.ctv_ivf, R.id.ctv_paper, R.id.ctv_bscan, R.id.ctv_table, R.id.ctv_all_functions, R.id.ib_wife_post,
            R.id.ll_cal_nodata_new, R.id.ctv_diet_another, R.id.ctv_yunji, R.id.ctv_sexrecord, R.id.ctv_temp, R.id.ctv_weight, R.id.ctv_testreport, R.id.ctv_diet, R.id.ctv_weight_another, R.id.ctv_baibao_box, R.id.ctv_temp_another, R.id.tv_home_person_2, R.id.ll_home_person, R.id.tv_luck_pregnancy, R.id.tv_wife_search, R.id.tv_wife_search1,
            R.id.ctv_prenatal_chart})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ctv_temp:
            case R.id.ctv_temp_another: // 基础体温
                dismissFunctionPopWindow();
                // When MainActivity reports that it prompted for missing initial data, the click
                // ends here.
                if (((MainActivity) getActivity()).notifyIfNoInitPersonalData()) {
                    return;
                }
                if (notifyIfEmptyPeriod()) {
                    return;
                }
                AnalyticsUtil.onEvent("首页V3", "首页", "基础体温");
                startActivity(new Intent(getActivity(), TemperatureChartActivity.class));
                break;
            case R.id.ctv_weight: // 体重曲线
            case R.id.ctv_weight_another:
                dismissFunctionPopWindow();
                if (((MainActivity) getActivity()).notifyIfNoInitPersonalData()) {
                    return;
                }
                startActivity(new Intent(getActivity(), WeightChartActivity.class));
                break;
            case R.id.ctv_testreport: // 检查报告
                startActivity(new Intent(getActivity(), HormoneIndexActivity.class));
                break;
            case R.id.ctv_diet_another:
            case R.id.ctv_diet: // 饮食助手
                dismissFunctionPopWindow();
                AnalyticsUtil.onEvent("首页V3", "首页", "饮食助手");
                PregnancyDietListActivity.launch(getContext());
                break;
            case R.id.ctv_paper: // 排卵试纸
                dismissFunctionPopWindow();
                if (((MainActivity) getActivity()).notifyIfNoInitPersonalData()) {
                    return;
                }
                if (notifyIfEmptyPeriod()) {
                    return;
                }
                AnalyticsUtil.onEvent("首页V3", "首页", "排卵试纸");
                startActivity(new Intent(getActivity(), OvulationMainActivity.class));
                break;
            case R.id.ctv_bscan: // B超测排
                dismissFunctionPopWindow();
                if (((MainActivity) getActivity()).notifyIfNoInitPersonalData()) {
                    return;
                }

                if (notifyIfEmptyPeriod()) {
                    return;
                }
                AnalyticsUtil.onEvent("首页V3", "首页", "B超测排");
                startActivity(new Intent(getActivity(), BscanActivityNew.class));
                break;
            case R.id.ctv_table: // 经期管理
                dismissFunctionPopWindow();
                if (((MainActivity) getActivity()).notifyIfNoInitPersonalData()) {
                    return;
                }
                AnalyticsUtil.onEvent("首页V3", "首页", "经期管理");
                startActivity(new Intent(getActivity(), PeriodManagerNewActivity.class));
                break;
            case R.id.ctv_ivf:
                AnalyticsUtil.onEvent("首页V3", "首页", "试管助手");
                onIvfClicked();
                break;
            case R.id.ll_sign_in:
                CommonActivity.launch(getActivity(), IMallFragment.class, false);
                break;

            // Only the all-functions popup exposes this id.
            case R.id.ctv_askdoc:
                dismissFunctionPopWindow();
                AnalyticsUtil.onEvent("诊所", "提问", "进入提问页");
                AskInfoActivity.launch(getActivity(), null, null, null, null);
                break;

            case R.id.ll_cal_nodata_new:
                long lastTime = PrefUtil.getInstance().getLastTime();
                // For pregnant users whose stored last_time is not a period day, the tap opens the
                // post composer with type 3 after a login check. Otherwise it falls through to the
                // initial-data prompt.
                if (cachedIsPregenacy && !PeriodStateManager.getInstance().isPeriodDay((int) lastTime)) {
                    if (!LoginUtil.showLoginIfNeeded(getFragmentManager())) {
                        CommunitySendPostNewActivity.launch(getActivity(), null, false,
                                false, null, 3, null, null);
                    }
                    return;
                }
                ((MainActivity) getActivity()).notifyIfNoInitPersonalData();
                break;
            case R.id.ll_cal_new:
            case R.id.tv_luck_pregnancy: // 好孕率
                if (notifyIfEmptyPeriod()) {
                    return;
                }
                startActivity(new Intent(getActivity(), LuckPregnancyActivity.class));
                AnalyticsUtil.onEvent("首页V3", "首页", "好孕率");
                break;
            case R.id.ll_scjs:
                WebViewUtil.openWebViewByType((Context) getActivity(), 2, 7);
                break;
            case R.id.btn_born:
                PageRouter.openWithArg("babyInfo", 1);
                break;
            // The same path runs when showBabyAnimationLayout performs a click on this button over
            // Wi-Fi.
            case R.id.btn_baby_download: // 下载全部
                showBabyDownloadingLayout();
                startDownloadLib();
                break;
            case R.id.ll_home_person:
            case R.id.tv_home_person_2:
                AnalyticsUtil.onEvent("首页V3plus", "个人", "入口");
                startActivity(new Intent(getActivity(), PersonActivity.class));
                break;
            case R.id.ctv_yunji:
                dismissFunctionPopWindow();
                AnalyticsUtil.onEvent("首页V3", "首页", "孕迹暖暖");
                // Stores the click time in seconds.
                PrefUtil.getInstance().setYunjiClickTime(System.currentTimeMillis() / 1000);
                CommonActivity.launchWebView(getActivity(), ApiUrl.YUNJI_URL);
                break;
            case R.id.ctv_sexrecord: // 同房记录
                dismissFunctionPopWindow();
                if (((MainActivity) getActivity()).notifyIfNoInitPersonalData()) {
                    return;
                }
                AnalyticsUtil.onEvent("首页V3", "首页", "同房记录");
                startActivity(new Intent(getActivity(), RecodeActivityNew.class));
                break;
            case R.id.ib_wife_post:
                sendPost();
                break;
            case R.id.ctv_all_functions:
                showAllFunctionPopWindow();
                BuryAgent.onEvent(getActivity(), "全部功能");
                break;
            case R.id.ctv_baibao_box:
                dismissFunctionPopWindow();
                AnalyticsUtil.onEvent("首页V3", "首页", "百宝箱");
                startActivity(new Intent(getActivity(), BaiBaoBoxActivity.class));
                break;
            case R.id.ctv_baby_photo:
                dismissFunctionPopWindow();
                CommonActivity.launchWebView(getActivity(), "https://articles.example/baby-photo");
                break;
            case R.id.ctv_baby_vaccine:
                dismissFunctionPopWindow();
                PageRouter.open("babyVaccine");
                break;
            case R.id.ctv_prenatal_chart: // 产检时间表
                CommonActivity.launch(getActivity(), PrenatalChartFragment.class, "产检时间表");
                break;
            case R.id.tv_wife_search:
            case R.id.tv_wife_search1:
                AnalyticsUtil.onEvent("首页信息流", "信息流操作", "信息流搜索");
                CommunitySearchActivity.launch(getActivity(), null);
                break;
        }
    }

    /**
     * Stops if a login dialog had to be shown; otherwise opens the composer with type 1.
     */
    public void sendPost() {
        if (LoginUtil.showLoginIfNeeded(getFragmentManager())) return;
        CommunitySendPostNewActivity.launch(getActivity(), null, false,
                true, null, 1, null, null);
    }

    /**
     * Returns true after showing the no-period dialog, and callers abort their action on true.
     */
    public boolean notifyIfEmptyPeriod() {
        if (PeriodStateManager.getInstance().hasNoPeriodInfo()) {
            showNoPeriodDialog();
            return true;
        } else {
            return false;
        }
    }

    private void showNoPeriodDialog() {
        ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance();
        dialogFragment.setDialogMessage("此功能以周期为依据，请在经期管理或日历添加周期后再进入");
        DialogUtils.showDialogFragment(getChildFragmentManager(), dialogFragment, "NoPeriodDialog");
    }

    private void onIvfClicked() {
        final ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        if (crazyConfig != null && !TextUtils.isEmpty(crazyConfig.getIvfAssistantUrl())) {
            CommonActivity.launchWebView(getActivity(), crazyConfig.getIvfAssistantUrl());
        }
    }

    /**
     * On focus gain: the arc menu animates the first time only, non-pregnant users may get the
     * yesterday popup, and the bind dialog is requested once per fragment after a login with bind
     * status 4. Any queued period alert is then shown.
     */
    @Override
    public void onActivityFocusChanged(boolean isFocuse) {
        hasActivityFocused = isFocuse;
        if (hasActivityFocused) {
            if (isFirstIn && arcScrollView != null) {
                arcScrollView.animateMenus();
                isFirstIn = false;
            }
            if (!cachedIsPregenacy)
                showYesterdayNumPopup();
            if (((MainActivity) getActivity()) == null) {
                return;
            }
            if (((MainActivity) getActivity()).isFromLogin()
                    && PrefUtil.getInstance().getBindStatus() == 4
                    && !isFirstBindShowed) {
                isFirstBindShowed = true;
                getFirstBindInfo();
            }
            showPeriodAlertPop();
        }
    }

    /**
     * Keeps getFirstBindInfo to one call per fragment instance.
     */
    boolean isFirstBindShowed = false;

    /**
     * The dialog appears only when the account is bound and the activity is still alive and not
     * finishing.
     */
    private void getFirstBindInfo() {
        ApiService.getFirstBindInfo(getActivity(), 1).subscribe(new ResultSubscriber.SimpleCallback<BindInfo>() {
            @Override
            public void onNext(BindInfo bindInfo) {
                if (!bindInfo.hasBinded()) {
                    return;
                }
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                showSuccessDialog(bindInfo.getMitao_head_img_url(), bindInfo.getMitao_nickname());
            }

            private void showSuccessDialog(String headImg, String nickname) {
                CommonDialogStyle2Fragment dialogFragment = new CommonDialogStyle2Fragment();
                dialogFragment.setMessage("您已与微信账号" + nickname + "进行绑定")
                        .setLeftButtonText("").setShowExitBtn(true)
                        .setHeadImgUrl(headImg, R.drawable.head_default_man);
                ProgressDialogUtil.showDialog(getChildFragmentManager(), dialogFragment, "firstBindDialog");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EAT_FOLATE_REQUEST_CODE) {
            getActivity().startService(new Intent(application, NewSyncService.class));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One-per-fragment guard that works alongside the once-per-day pref date.
     */
    private boolean hasYestodayNumPopupShowed = false;

    /**
     * Returns early if today's date is already stored, there is no activity, a push message is
     * pending, the guide is showing, a period alert is queued or the count is not positive. After
     * 500 ms it checks the activity and focus again before showing the popup.
     */
    public void showYesterdayNumPopup() {
        if (DateUtils.today().equals(PrefUtil.getInstance().getYesterdayPopDate())) {
            return;
        }
        if (((MainActivity) getActivity()) == null) {
            return;
        }
        if (CrazyApplication.getInstance().pushMsg != null) {
            return;
        }
        if (((MainActivity) getActivity()).isGuideShowing()) {
            return;
        }
        if (showPeriodAlertPop) {
            return;
        }
        if (yestodayPrenNum <= 0) {
            return;
        }
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                TextView view = new TextView(getActivity());
                view.setBackgroundDrawable(DrawableUtil.getBubbleDrawable(getActivity(), true, 0));
                view.setText("昨天" + yestodayPrenNum + "人分享好孕!");
                view.setTextColor(Color.WHITE);
                int padding = DensityUtil.dip2px(10);
                view.setPadding(padding / 2, padding, padding / 2, padding + padding / 2);
                final PopupWindow popupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                if (hasActivityFocused) {
                    if (hasYestodayNumPopupShowed) {
                        return;
                    }
                    hasYestodayNumPopupShowed = true;
                    // The left shift is a quarter of the text length times 14 dp. 昨天12人分享好孕! has
                    // 10 characters, giving 35 dp, and the popup sits 90 dp above the community
                    // tab. It closes after 3000 ms.
                    popupWindow.showAsDropDown(
                            ((MainActivity) getActivity()).rbBBS, -DensityUtil.dpToPx(view.getText().toString().length() * 14 / 4), -DensityUtil.dip2px(90));
                    popupWindows.add(popupWindow);
                    PrefUtil.getInstance().setYesterdayPopDate(DateUtils.today());
                    ((MainActivity) getActivity()).rbBBS.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 3000);
                }
            }
        }, 500);
    }

    /**
     * Same guards as the yesterday popup, except it does not depend on a count and has no
     * per-fragment flag; only the stored date limits it to once a day.
     */
    private void showSharePopWindow() {
        if (DateUtils.today().equals(PrefUtil.getInstance().getSharePopDate())) {
            return;
        }
        final MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (CrazyApplication.getInstance().pushMsg != null) {
            return;
        }
        if (activity.isGuideShowing()) {
            return;
        }
        if (showPeriodAlertPop) {
            return;
        }

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                TextView view = new TextView(getActivity());
                view.setBackgroundDrawable(DrawableUtil.getBubbleDrawable(getActivity(), true, 0));
                view.setText("撒好孕棒");
                view.setTextColor(Color.WHITE);
                int padding = DensityUtil.dip2px(10);
                view.setPadding(padding / 2, padding, padding / 2, padding + padding / 2);
                final PopupWindow popupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);
                if (hasActivityFocused) {
                    // 撒好孕棒 has 4 characters: 4 × 14 / 4 − 10 gives 4 dp of left shift.
                    popupWindow.showAsDropDown(
                            ((MainActivity) getActivity()).rbBBS, -DensityUtil.dpToPx(view.getText().toString().length() * 14 / 4 - 10), -DensityUtil.dip2px(90));
                    popupWindows.add(popupWindow);
                    PrefUtil.getInstance().setSharePopDate(DateUtils.today());
                    ((MainActivity) getActivity()).rbBBS.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 3000);
                }
            }
        }, 500);
    }

    /**
     * Every popup added here is dismissed in onDestroy if it is still showing.
     */
    private HashSet<PopupWindow> popupWindows = new HashSet<>();

    /**
     * Shows a 双击返回到顶部 tip under the home tab for 2000 ms. It is guarded by the scroll-top pref, a
     * pending push, the guide and a queued period alert.
     */
    private void showScrollToTopPopWindow() {
        if (PrefUtil.getInstance().isScrollTopPopShown() || ((MainActivity) getActivity()) == null) {
            return;
        }
        if (CrazyApplication.getInstance().pushMsg != null) {
            return;
        }
        if (((MainActivity) getActivity()).isGuideShowing()) {
            return;
        }
        if (showPeriodAlertPop) {
            return;
        }

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                TextView view = new TextView(getActivity());
                view.setBackgroundDrawable(DrawableUtil.getBubbleDrawable(getActivity(), true, 50));
                view.setText("双击返回到顶部");
                view.setTextColor(Color.WHITE);
                int padding = DensityUtil.dip2px(10);
                view.setPadding(padding / 2, padding, padding / 2, padding + padding / 2);
                final PopupWindow popupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(false);
                if (hasActivityFocused) {
                    popupWindow.showAsDropDown(
                            ((MainActivity) getActivity()).rbHome, DensityUtil.dip2px(10), -DensityUtil.dip2px(90));
                    popupWindows.add(popupWindow);
                    PrefUtil.getInstance().setSharePopDate(DateUtils.today());
                    ((MainActivity) getActivity()).rbHome.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 2000);
                }
            }
        }, 500);
    }


    /**
     * Persists the red-point flag and shows the dot. The null check covers broadcasts that arrive
     * while views are not bound.
     */
    public class PersonRedPointReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ivPersonPoint != null) {
                PrefUtil.getInstance().setPersonRedPoint(true);
                ivPersonPoint.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Reacts only when the intent carries extra_boolean true. It redraws the to-do strip from the
     * helper's stored data using the current stage and day.
     */
    private class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 同步完成后，刷新
            if (intent != null && intent.getBooleanExtra("extra_boolean", false)) {
                toDoHelper.proStage = cachedProStage;
                toDoHelper.pregnantDay = mPregnantDay;
                toDoHelper.refresh(llToDoContainer);
            }
        }

    }

    /**
     * Inflates a full-screen menu whose items call back into onClick. The yunji item follows the
     * same config and stage rule as setFunctionUI, and skins are applied to every item. Each call
     * makes a new window and adds it to popupWindows.
     */
    private void showAllFunctionPopWindow() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_wife_all_function, null);
        ImageView btnClose = (ImageView) ViewUtils.findView(popupView, R.id.btn_function_close);
        CustomTodoView ctvDiet = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_diet, this);
        CustomTodoView ctvYunji = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_yunji, this);
        CustomTodoView ctvTemp = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_temp, this);
        CustomTodoView ctvPaper = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_paper, this);
        CustomTodoView ctvBscan = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_bscan, this);
        CustomTodoView ctvSexrecord = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_sexrecord, this);
        CustomTodoView ctvTestReport = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_testreport, this);
        CustomTodoView ctvWeight = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_weight, this);
        CustomTodoView ctvTable = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_table, this);
        CustomTodoView ctvIvf = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_ivf, this);
        CustomTodoView ctvPrenatalChart = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_prenatal_chart, this);

        CustomTodoView ctvAskdoc = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_askdoc, this);
        CustomTodoView ctvBaibao = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_baibao_box, this);
        CustomTodoView ctvBabyphoto = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_baby_photo, this);
        CustomTodoView ctvVaccine = (CustomTodoView) ViewUtils.findViewOnClick(popupView, R.id.ctv_baby_vaccine, this);

        //有孕迹并且当前是孕期时才显示
        final ConfigEntry.DueAlert dueAlert = CrazyApplication.getInstance().getCrazyConfig().getDue_alert();
        if (dueAlert != null && dueAlert.getShow() == 1 && cachedIsPregenacy) {
            ctvYunji.setVisibility(View.VISIBLE);
        } else {
            ctvYunji.setVisibility(View.GONE);
        }

        ctvYunji.setImageRes(R.drawable.say_to_baby);

        SkinUtil.setTodoViewSkins(getActivity(),ctvDiet,ctvYunji,ctvTemp,ctvPaper,ctvBscan,ctvSexrecord,ctvTestReport,ctvWeight,ctvTable,ctvIvf,ctvAskdoc,ctvBaibao,ctvPrenatalChart,ctvBabyphoto,ctvVaccine);

        mMenuPopupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPopupWindow.dismiss();
            }
        });
        mMenuPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMenuPopupWindow.setOutsideTouchable(true);
        mMenuPopupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        popupWindows.add(mMenuPopupWindow);
    }

    /**
     * Returns true only when it actually closed a visible menu.
     */
    public boolean dismissFunctionPopWindow() {
        if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
            mMenuPopupWindow.dismiss();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Dismisses the progress dialog and the tracked popups, releases both receivers, unbinds the
     * views, then cancels any running download so no more progress messages are produced.
     */
    @Override
    public void onDestroy() {
        ProgressDialogUtil.dismissDialog((Dialog) pDialog2);
        java.util.Iterator<PopupWindow> iter = popupWindows.iterator();
        while (iter.hasNext()) {
            PopupWindow p = iter.next();
            if (p != null && p.isShowing()) {
                p.dismiss();
            }
        }
        unRegisterSyncReceiver();
        unRegisterPersonRedPointReceiver();
        unbinder.unbind();
        if (downloadCall != null) {
            downloadCall.cancel();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 宝宝动画基准宽度(dp)
     */
    private static final int CELL_WIDTH = 160;

    @Override
    public void scrollToTop() {
        super.scrollToTop();
    }

    /**
     * Kept so reflashUI can restart the most recently attached hot-post animation.
     */
    private AnimationDrawable hotPostAnimation;

    /**
     * Each call loads a new animation drawable, sets it as the image view's background and starts
     * it. Only the latest one is stored.
     */
    @Override
    public void onImageViewReadied(ImageView iv) {
        hotPostAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.feed_flow_community_hot);
        iv.setBackgroundDrawable(hotPostAnimation);
        hotPostAnimation.start();
    }

    @Override
    public void onRefreshData() {

    }

    @Override
    public void communityClick() {
        ((MainActivity) getActivity()).rbBBS.performClick();
    }

    /**
     * Posted to the decor view so positions are measured after layout. getLocalVisibleRect returns
     * false when the carousel is entirely off screen; if that happens while the app bar is
     * visible, the carousel is rebuilt before the UI refresh.
     */
    @Override
    public void onRefresh() {
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                int screenWidth = ScreenUtils.getScreenWidth(getActivity());
                int screenHeight = ScreenUtils.getScreenHeight(getActivity());
                Rect rect = new Rect(0, 0, screenWidth, screenHeight);
                int[] location = new int[2];
                wifeLuckPregnacyAdd.getLocationInWindow(location);
                if (!wifeLuckPregnacyAdd.getLocalVisibleRect(rect) && mAppBarLayout.getVisibility() == View.VISIBLE) {
                    setLuckAd();
                }
                reflashUI();
            }
        });

    }

    /**
     * Creates a new PostFragment on every call and replaces mFragment. Its direction callback
     * writes the same oldDirection field the offset listener uses and animates the bottom bar.
     */
    protected Fragment getFragment(int position) {
        mFragment = new PostFragment();
        mFragment.setOnRefreshListener(this);
        mFragment.setOnScrollDirectionChangeListener(new PostFragment.OnScrollDirectionChangeListener() {
            @Override
            public void onScrollDirectionChange(int oldDirection) {
                NewWifePlusFragment.this.oldDirection = oldDirection;
                ViewAnimUtil.animateBottomBtn(mLlayBottomBtn, NewWifePlusFragment.this.oldDirection);
            }
        });
        return mFragment;
    }

    /**
     * A single title, so getCount returns 1 and the pager has one page.
     */
    public String[] getTitles() {
        return new String[] {
                "热帖推荐"
        };
    }

    /**
     * When the tab is selected again, the tip is re-shown if the header is collapsed and the tip
     * has not been closed.
     */
    @Override
    public void onTabChanged() {
        BuryLog.debug("WifeFragment-onTabChanged()...");
        BuryAgent.onEvent(getActivity(), "疯狂造人");
        showTipPopupWindow(true);
    }

    /**
     * The show event is logged every time, but the page event and reflashUI run only while the
     * fragment is not hidden.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (!isHidden()) {
            BuryLog.debug("WifeFragment-onResume()...");
            BuryAgent.onEvent(getActivity(), "疯狂造人");
        }

        AnalyticsUtil.onEvent("首页V3", "首页", "展示次数");
        OpenImUtil.onResume(getActivity());

        if (isHidden()) {
            return;
        }
        reflashUI();
    }

    private void reflashUI() {
        if (hotPostAnimation != null)
            hotPostAnimation.start();
        if (!isInitReflash) {
            preparPeriodInformation();
        }
        if (toDoHelper.proStage != cachedProStage && mFragment != null && !isInitReflash) {
            mFragment.forceRefresh();
        }
        setFunctionUI();
        refreshFunctionsStatus(cachedProStage);
        reflashDateLine(cachedProStage);

        if (dbUtils.getPersonal() == null) {
            arcScrollView.setCenterVertDefault();
        }
        reflashToDo();
        isInitReflash = false;
        if (ivSignIn != null && signInRotation != null) {
            ivSignIn.startAnimation(signInRotation);
        }
        // The record-changed dialog shows only when data changed since initData and the pop-ad
        // flag is not yet set.
        if (CrazyApplication.getInstance().dataChanged && !PrefUtil.getInstance().isPopAdShown()) {
            ProgressDialogUtil.showRecordChangedDialog(getActivity(), 2, cachedIsPregenacy);
        }
        // 个人中心红点
        setPersonIconRedPoint();
        if (PeriodStateManager.getInstance().getState().hasPrenatal()) {
            ctvPrenatalChart.setVisibility(View.VISIBLE);
        } else {
            ctvPrenatalChart.setVisibility(View.GONE);
        }
        reflashHeadImg();
        homeEnter.loadHomeEnter();

        reflashMyBabyLayout();
        // 产后恢复阶段才显示
        llScjs.setVisibility(PeriodStateManager.getInstance().getState().isRecoveryState() ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing happens until user info has been saved to prefs.
     */
    private void reflashHeadImg() {
        BBSUserInfo userInfo = PrefUtil.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoader.getInstance().loadAvatar(getActivity(), userInfo.getBavatar(), userInfo.getHat_avatar(), ivHead, userInfo.isPuthat());
        }
    }

    /**
     * The dot is shown when any of the unread message, unread notice, welfare, new follow or new
     * version flags is set.
     */
    private void setPersonIconRedPoint() {
        // 如果有未读消息或新版本，红点显示
        boolean isShow = PrefUtil.getInstance().hasUnreadMessage()
                || PrefUtil.getInstance().hasUnreadNotice()
                || PrefUtil.getInstance().hasWelfareRedPoint()
                || PrefUtil.getInstance().hasNewFollow()
                || CrazyApplication.getInstance().isHasNewVersion();
        ivPersonPoint.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Any successful response turns the welfare flag on, whatever its content.
     */
    private void getWelfareRedPoint() {
        ApiService.getWelfareRedPoint(getActivity()).subscribe(new ResultSubscriber.SimpleCallback<JsonElement>() {
            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                PrefUtil.getInstance().setWelfareRedPoint(true);
                setPersonIconRedPoint();
            }
        });
    }

    private void refreshFunctionsStatus(ProStage proStage) {
        FunctionStatusHelper.refreshTempStatus(getActivity(),ctvTemp, ctvTempAnother);
        FunctionStatusHelper.refreshPaperStatus(getActivity(), ctvPaper, proStage);
        FunctionStatusHelper.refreshBscanStatus(getActivity(), ctvBscan, proStage);
        FunctionStatusHelper.refreshSexRecordStatus(getActivity(), ctvSexRecord);
        FunctionStatusHelper.refreshTestReportStatus(getActivity(), ctvTestReport);
        FunctionStatusHelper.refreshYunjiStatus(getActivity(), ctvYunJi, proStage);
    }

    /**
     * True until the first reflashUI finishes. While true, preparPeriodInformation keeps its
     * creation-time snapshot and reflashToDo goes to the network.
     */
    private boolean isInitReflash = true;

    /**
     * Without a personal record the luck block shows with the carousel hidden and a 40 dp overlap.
     * Pregnancy goes to setPregnacy. Other stages get a 60 dp overlap, a visible carousel, a 5 s
     * pause and, in recovery, the recovery layout.
     */
    private void reflashDateLine(ProStage proStage) {
        setTitleAphlaDelay();
        boolean hasPersonalInfo = dbUtils.getPersonal() != null;
        if (!hasPersonalInfo) {
            hideAutoADDelayForPrg(true);
            resetArcBottom(false);
        } else {
            setDefaultHeadUI();
            switch (proStage) {
                case HuaiYun://孕期
                    setPregnacy();
                    break;
                default:
                    resetArcBottom(true);
                    hideAutoADDelayForPrg(false);
                    delayScrollForLuckyAd();
                    if (proStage == ProStage.RECOVERY) {
                        setRecoveryStage();
                    }
                    if (DialogUtils.isNotEmpty(mCalLuckPregnacyViews)) {
                        for (HeaderContainerView lucAndPregnacy : mCalLuckPregnacyViews) {
                            lucAndPregnacy.refresh(proStage);
                        }
                        // The arc centre is the header height, a 1.8 fraction of screen width,
                        // minus the title height and 20 dp. A 1080 px width gives 600; with a 150
                        // px title and 60 px for 20 dp the offset is 390.
                        int titleDp = 20;
                        int pcvHeightDp = (int) (DensityUtil.getScreenWidth() / 1.8F);
                        int mArcMenusCircleRadius = pcvHeightDp - DensityUtil.getViewHeight(rlTitle) - DensityUtil.dip2px(titleDp);
                        arcScrollView.setCenterVertOffset(mArcMenusCircleRadius);
                    }
                    break;
            }
        }
    }

    /**
     * Hides the arc and pulls the bottom row up 80 dp. setDefaultHeadUI restores the margin and
     * the arc on the next non-recovery refresh.
     */
    private void setRecoveryStage() {
        arcScrollView.setVisibility(View.GONE);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) llArcBottom.getLayoutParams();
        llp.topMargin = -DensityUtil.dip2px(80);
        llArcBottom.requestLayout();
        llCalNodataNew.setVisibility(View.GONE);
        tvLuckPregnancy.setVisibility(View.INVISIBLE);
    }

    /**
     * Places the arc bottom image below rl_top_content with a negative top margin, overlapping it
     * by 60 dp when reset is true and by 40 dp otherwise.
     */
    private void resetArcBottom(boolean reset) {
        int margin = 40;
        if (reset) {
            margin = 60;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, -DensityUtil.dip2px(margin), 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_top_content);
        vArcBottom.setLayoutParams(layoutParams);
    }

    /**
     * With two or more real items, auto-scroll is paused for 5 s, so the first page stays put
     * after a refresh.
     */
    private void delayScrollForLuckyAd() {
        if (wifeLuckPregnacyAdd.getRealCount() >= 2) {
            wifeLuckPregnacyAdd.setPause(true);
            wifeLuckPregnacyAdd.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (wifeLuckPregnacyAdd != null)
                        wifeLuckPregnacyAdd.setPause(false);
                }
            }, 5 * 1000);
        }
    }

    /**
     * Recovery hides the to-do strip. Otherwise cached helper data is redrawn when it is valid and
     * either the user is not pregnant or the pregnant day is unchanged. Any other case fetches the
     * list again, and the empty onError drops failures without the default handling.
     */
    private void reflashToDo() {
        if (PeriodStateManager.getInstance().getState().isRecoveryState()) { // 产后恢复隐藏
            hsvToDo.setVisibility(View.GONE);
            return;
        } else {
            hsvToDo.setVisibility(View.VISIBLE);
        }

        // 孕期需要判断妊娠天数是否变化
        boolean needRefreshTodo = !cachedIsPregenacy || toDoHelper.pregnantDay == mPregnantDay;
        if (!isInitReflash && toDoHelper.hasData && toDoHelper.isDataValid && needRefreshTodo) {
            toDoHelper.proStage = cachedProStage;
            toDoHelper.pregnantDay = mPregnantDay;
            toDoHelper.refresh(llToDoContainer);
        } else {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("qudao", DeviceUtil.getChannel(getActivity()));
            if (cachedProStage == ProStage.HuaiYun) {
                map.put("start_day", mPregnantDay + "");
            }
            ApiService.getTodoList(getActivity(), map).subscribe(new ResultSubscriber<JsonElement>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(JsonElement jsonElement) {
                    String data = jsonElement.toString();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            JSONArray result = new JSONArray(data);
                            handlerTodo(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets the header to the non-pregnant defaults and undoes the recovery margin and the hidden
     * arc, so a stage change does not leave stale layout behind.
     */
    private void setDefaultHeadUI() {
        boolean hasPersonalInfo = dbUtils.getPersonal() != null;
        rlTitleOther.setVisibility(View.VISIBLE);
        llCalNew.setVisibility(hasPersonalInfo ? View.VISIBLE : View.GONE);
        llCalNodataNew.setVisibility(hasPersonalInfo ? View.GONE : View.VISIBLE);
        llPregnant.setVisibility(View.GONE);
        pcvView.setVisibility(View.GONE);
        tvPregTitleNodata.setText("今天好运率");
        tvCalPregRate.setVisibility(View.VISIBLE);
        tvYunchanNodata.setText("周期第？天？期");
        tvPreTitle.setVisibility(View.GONE);
        flBabyAnimation.setVisibility(View.GONE);
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) llArcBottom.getLayoutParams();
        llp.topMargin = 0;
        llArcBottom.setLayoutParams(llp);
        arcScrollView.setVisibility(View.VISIBLE);
        tvLuckPregnancy.setVisibility(View.VISIBLE);
    }

    /**
     * setPregnacyDateLine runs first because setBabyBodyData inside it updates mPregnantDay, which
     * pcvView then uses.
     */
    private void setPregnacy() {
        setPregnacyDateLine();
        pcvView.setPregnacyChange(mPregnantDay);
    }

    /**
     * Shows the pregnancy block and starts the animation logic. It then fetches statistics and
     * stores last_time. If last_time is not a period day the share popup is tried; otherwise the
     * yesterday popup is tried. The download handler also calls this when the library arrives.
     */
    private void setPregnacyDateLine() {
        llCalNodataNew.setVisibility(View.GONE);
        resetArcBottom(false);
        hideAutoADDelay();
        llPregnant.setVisibility(View.VISIBLE);
        tvPreTitle.setVisibility(View.VISIBLE);
        tvPreTitle.setText(PoMensesUtil.getPregnancyDesc(DateUtils.getToday(), false));
        showBabyAnimationLayout();
        setPregDateLineByTime();
        ApiService.getStatisticsNumbers(getActivity()).subscribe(new ResultSubscriber.SimpleCallback<StatisticsNumbers>() {
            @Override
            public void onNext(StatisticsNumbers statisticsNumbers) {
                PrefUtil.getInstance().setLastTime(statisticsNumbers.last_time);
                if (!PeriodStateManager.getInstance().isPeriodDay((int) statisticsNumbers.last_time)) {
                    showSharePopWindow();
                } else {
                    showYesterdayNumPopup();
                }
            }
        });
    }

    /**
     * After 200 ms it puts back full alpha on rlTitle and zero on rlTitleOther, overriding
     * whatever the carousel's cross-fade left.
     */
    private void setTitleAphlaDelay() {
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlTitle.setAlpha(1);
                rlTitleOther.setAlpha(0);
            }
        }, 200);
    }

    /**
     * 延时隐藏好孕率广告区域
     */
    private void hideAutoADDelay() {
        if (isFirstInForAd) {
            llCalNew.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (llCalNew != null) {
                        llCalNew.setVisibility(View.GONE);
                        isFirstInForAd = false;
                    }
                }
            }, 1000);
        } else {
            if (llCalNew != null) llCalNew.setVisibility(View.GONE);
        }
    }

    /**
     * The first call waits 1000 ms and later calls act at once. hideLuckAD true hides the carousel
     * and false shows it; llCalNew is shown in both cases.
     */
    private void hideAutoADDelayForPrg(final boolean hideLuckAD) {
        if (isFirstInForPrgAd) {
            llCalNew.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (llCalNew != null) {
                        llCalNew.setVisibility(View.VISIBLE);
                    }
                    if (wifeLuckPregnacyAdd != null) {
                        if (hideLuckAD) {
                            wifeLuckPregnacyAdd.setVisibility(View.GONE);
                        } else {
                            wifeLuckPregnacyAdd.setVisibility(View.VISIBLE);
                        }
                    }
                    isFirstInForPrgAd = false;
                }
            }, 1000);
        } else {
            if (hideLuckAD) {
                wifeLuckPregnacyAdd.setVisibility(View.GONE);
            } else {
                wifeLuckPregnacyAdd.setVisibility(View.VISIBLE);
            }
            llCalNew.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置孕期文字及宝宝数据
     */
    private void setPregDateLineByTime() {
        DateTime today = DateUtils.getToday();
        tvYunchanNodata.setText(PoMensesUtil.getPregnancyDesc(today, true));
        setBabyBodyData();
    }

    /**
     * 初始化宝宝身高体重
     */
    private void setBabyBodyData() {
        if (!cachedIsPregenacy) {
            rlBabyData.setVisibility(View.GONE);
            return;
        }
        rlBabyData.setVisibility(View.VISIBLE);
        if (babyHeights == null)
            babyHeights = getResources().getStringArray(R.array.homepage_baby_height);
        if (babyWeights == null)
            babyWeights = getResources().getStringArray(R.array.homepage_baby_weight);
        DateTime today = DateUtils.getToday();
        DateTime mStartPeriodDate = PoMensesUtil.getPregnancyStartDate();
        if (mStartPeriodDate != null) {
            final int deltaDays = mStartPeriodDate.numDaysFrom(today);
            mPregnantDay = deltaDays;
            birthDay = PoMensesUtil.getDueDate(mStartPeriodDate);
        }
        mPregnantDay = Math.max(0, mPregnantDay);
        mPregnantDay = Math.min(40 * 7, mPregnantDay);
        int babyDay = PoMensesUtil.adjustDays(today.numDaysFrom(birthDay));
        TextView tvBabyDay = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_day);
        TextView tvBabyHeight = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_height);
        TextView tvBabyWeight = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_weight);
        tvBabyDay.setText(String.valueOf(babyDay));
        tvBabyHeight.setText(babyHeights[mPregnantDay]);
        tvBabyWeight.setText(babyWeights[mPregnantDay]);
        TextView tvBabyHeightTile = (TextView) ViewUtils.findView(llPregnant, R.id.tv_baby_height_title);
        tvBabyHeightTile.setText(mPregnantDay >= 3 * 7 * 7 ? "头脚长" : "头臀长");
        ViewUtils.findViewOnClick(llPregnant, R.id.btn_born, this).setVisibility(mPregnantDay < (40 * 7) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The popup is built once. Its close button stores the home-tip flag, which stops later
     * showings. It is placed at half the title width minus 9 dp across and status bar height plus
     * 45 dp down.
     */
    public void showTips() {
        if (popupWindow == null) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.pop_home_tips, null);
            ImageView iv = (ImageView) v.findViewById(R.id.iv_delete);
            popupWindow = new PopupWindow(v, -2, -2);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            iv.setOnClickListener(v1 -> {
                PrefUtil.getInstance().setHomeTipShown();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            });
        }

        if (!getActivity().isFinishing() && !popupWindow.isShowing()) {
            int height = ScreenUtils.getStatusBarHeight(getActivity());
            popupWindow.showAtLocation(tvRecommend, Gravity.NO_GRAVITY,
                    tvRecommend.getWidth() / 2 - DensityUtil.dip2px(9),
                    height + DensityUtil.dip2px(45));
        }
    }

    public void forceRefresh() {
        if (mFragment != null) {
            mFragment.forceRefresh();
        }
    }

    /**
     * Does nothing until showTips has created the window or once the tip has been closed. true
     * shows it only while the header is floated; false hides it.
     */
    public void showTipPopupWindow(boolean isShow) {
        if (popupWindow != null) {
            boolean isHomeTipShown = PrefUtil.getInstance().isHomeTipShown();
            if (!isHomeTipShown) {
                if (isShow) {
                    if (!popupWindow.isShowing() && mFixAppBarLayoutBehavior != null && mFixAppBarLayoutBehavior.isFloated()) {
                        int height = ScreenUtils.getStatusBarHeight(getActivity());
                        popupWindow.showAtLocation(tvRecommend, Gravity.NO_GRAVITY,
                                tvRecommend.getWidth() / 2 - DensityUtil.dip2px(9),
                                height + DensityUtil.dip2px(45));
                    }
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        }
    }

    /**
     * getItemPosition returns POSITION_NONE, so notifyDataSetChanged destroys and recreates the
     * page, which calls getFragment and replaces mFragment.
     */
    protected class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
            TITLE = getTitles();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment mFragment = getFragment(position);
            fragments.put(position, mFragment);
            return mFragment;
        }

        @Override
        public int getCount() {
            return TITLE.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title is shown as an empty string.
            if (TITLE[position] == null) return "";
            return TITLE[position];
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 160 times the screen density, so a density of 3.0 gives 480.
     */
    public static int getDPI() {
        return (int) (160 * CrazyApplication.getInstance().getResources().getDisplayMetrics().density);
    }

    /**
     * 根据宝宝动画是否加载成功显示相应UI
     */
    private void showBabyAnimatonAccordingToLoadCondition(boolean delay) {
        if (animationFragment.isCocos2dxLoadSuccess()) {
            showBabyAnimation(delay);
        } else {
            showBabyShowFailedLayout();
            int downloadHei = DensityUtil.getViewHeight(rlBabyDownloadAll);
            int arcBottomHei = Float.valueOf(DensityUtil.getViewHeight(vArcBottom) * 202 / 438f).intValue();
            int ofsetY = downloadHei - DensityUtil.getViewHeight(rlTitle) + arcBottomHei - DensityUtil.dip2px(40);
            arcScrollView.setCenterVertOffset(ofsetY);
        }
    }

    /**
     * 显示宝宝动图
     */
    private void showBabyAnimation(boolean delay) {
        if (!delay) {
            showBabyAnimationFirstTime();
        } else {
            showBabyAnimationNotFirst();
        }
    }

    /**
     * 非首次显示宝宝动图
     */
    private void showBabyAnimationNotFirst() {
        flBabyAnimation.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int week = PoMensesUtil.getPregnancyWeek();
                setBabyAnimationWeek(week);
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (flBabyAnimation != null)
                    flBabyAnimation.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * 首次显示宝宝动图
     */
    private void showBabyAnimationFirstTime() {
        flBabyAnimation.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setBabyAnimationWeek(40);
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int week = PoMensesUtil.getPregnancyWeek();
                setBabyAnimationWeek(week);
                flBabyAnimation.setVisibility(View.VISIBLE);
            }
        }, 1000);
    }

    /**
     * 依据当前孕周设置宝宝动图的宽、高
     *
     * @param week
     */
    private void setBabyAnimationWeek(final int week) {
        if (animationFragment == null) {
            return;
        }
        float cellScale = JniHelper.GetCellScale(String.valueOf(week));

        final int dp = CELL_WIDTH;
        final int babySize = (int) (DensityUtil.dip2px(dp) * cellScale);
        int babyTopMagnify = babySize - DensityUtil.getViewHeight(rlTitle);
        int dealBabyRealHeightOfLength = DensityUtil.dip2px(130);
        if (babySize < dealBabyRealHeightOfLength) {
            babyTopMagnify = dealBabyRealHeightOfLength - DensityUtil.getViewHeight(rlTitle);
        }

        // 动图占位View的宽高
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(babySize,
                babyTopMagnify);
        babyAnimationPlaceHolder.setLayoutParams(params);

        llPregnant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtil.onEvent("首页V3", "首页", "宝宝图");
                JniHelper.ClickBaby(String.valueOf(week));
                // Data and title are hidden for 1000 ms only when they are visible, so taps during
                // that second send the click to the native side but do not restart the timer.
                if (rlBabyData.getVisibility() == View.VISIBLE) {
                    rlBabyData.setVisibility(View.INVISIBLE);
                    tvPreTitle.setVisibility(View.INVISIBLE);
                    arcScrollView.setCenterVertOffset(mArcViewSize);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rlBabyData.setVisibility(View.VISIBLE);
                            tvPreTitle.setVisibility(View.VISIBLE);
                        }
                    }, 1000);
                }
            }
        });
        int arcLimit = DensityUtil.dip2px(130) + DensityUtil.dip2px(40);
        mArcViewSize = 0;
        if (babySize <= arcLimit) {
            mArcViewSize = arcLimit - DensityUtil.getViewHeight(rlTitle);
        } else {
            mArcViewSize = babySize - DensityUtil.getViewHeight(rlTitle);
        }
        arcScrollView.setCenterVertOffset(mArcViewSize);

        // 重置Fragment的宽高
        resizeFragment(animationFragment, babySize, babySize);

        DebugLog.logDebugWithTag("test6", "babySize: " + babySize);

        JniHelper.SendInfo(String.valueOf(week));
    }

    /**
     * Uses FrameLayout params because the fragment sits in flBabyAnimation, and does nothing while
     * its view is not created.
     */
    private void resizeFragment(AnimationFragment animationFragment, int width, int height) {
        if (animationFragment != null) {
            ViewGroup view = (ViewGroup) animationFragment.getView();
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 尝试显示宝宝动态图或下载so
     */
    private void showBabyAnimationLayout() {
        try {
            if (isDownloadingBabySo) { // 如果正在下载就不做处理
                return;
            }

            if (isBabySoExist()) {//宝宝so已存在
                DebugLog.logInfo("baby:so exists");
                rlBabyDownloadAll.setVisibility(View.GONE);
                boolean once = animationFragment != null;
                addAnimationFragmentIfNot();
                if (!once) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBabyAnimatonAccordingToLoadCondition(false);
                        }
                    }, 50);
                } else {
                    showBabyAnimatonAccordingToLoadCondition(true);
                }
            } else {//宝宝so不存在
                int downloadHei = DensityUtil.getViewHeight(rlBabyDownloadAll);
                int arcBottomHei = Float.valueOf(DensityUtil.getViewHeight(vArcBottom) * 202 / 438f).intValue();
                int ofsetY = downloadHei - DensityUtil.getViewHeight(rlTitle) + arcBottomHei - DensityUtil.dip2px(40);
                arcScrollView.setCenterVertOffset(ofsetY);

                if (DeviceUtil.isWifi(getActivity())) { // wifi 直接下载
                    DebugLog.logInfo("baby:wifi--");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnBabyDownload.performClick();
                        }
                    }, 1000);
                } else {
                    DebugLog.logInfo("baby:not wifi--");
                    showBabyDownloadLayout();
                }
            }
        } catch (Exception e) {
            showBabyDownloadLayout();
        }
    }

    /**
     * 宝宝动图so是否存在
     */
    @SuppressLint("UnsafeDynamicallyLoadedCode")
    private boolean isBabySoExist() {
        try {
            File dirDest = getActivity().getDir("libs", Context.MODE_PRIVATE);
            File fileDest = new File(dirDest, "libcocos2dcpp.so");
            if (fileDest.exists()) {
                System.load(fileDest.getAbsolutePath());
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the fragment only once. commitAllowingStateLoss avoids an exception when the commit
     * happens after state was saved.
     */
    private void addAnimationFragmentIfNot() {
        if (animationFragment == null) {
            DebugLog.logInfo("baby:addAnimationFragmentIfNot");
            animationFragment = new AnimationFragment();
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.baby_animation_new, animationFragment, "Animation").commitAllowingStateLoss();
        }
    }

    /**
     * 显示宝宝下载中的UI
     */
    private void showBabyDownloadingLayout() {
        rlBabyDownloadAll.setVisibility(View.VISIBLE);
        llBabyDownloading.setVisibility(View.VISIBLE);
        llBabyDownload.setVisibility(View.GONE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
    }

    /**
     * 显示宝宝下载的UI
     */
    private void showBabyDownloadLayout() {
        rlBabyDownloadAll.setVisibility(View.VISIBLE);
        llBabyDownloading.setVisibility(View.GONE);
        llBabyDownload.setVisibility(View.VISIBLE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_default);
    }

    /**
     * 宝宝动图加载失败的UI
     */
    private void showBabyShowFailedLayout() {
        rlBabyDownloadAll.setVisibility(View.VISIBLE);
        llBabyDownloading.setVisibility(View.GONE);
        llBabyDownload.setVisibility(View.GONE);
        ivBabyDefaultImg.setImageResource(R.drawable.home_img_fetus_failtoload);
        animationFragment = null;
    }

    //////////////////////////////下载宝宝so动图/////////////////////////////
    private boolean isDownloadingBabySo = false;//当前是否正在下载宝宝so文件
    /**
     * Message codes for mDownloadBabyHandler; progress messages carry 0 to 100 in arg1.
     */
    public static final int UPDATE_DOWNLOAD_PROGRESS = 1;
    public static final int DOWNLOAD_BABY_COMPLETE = 2;
    public static final int DOWNLOAD_BABY_FAILED = 3;
    public static final int MAX_DOWNLOAD_PB = 100;
    /**
     * Created when the fragment is constructed, so it runs on that thread whatever thread the
     * download callbacks use. Exceptions, for example from views unbound after onDestroy, are
     * swallowed.
     */
    private Handler mDownloadBabyHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            try {
                switch (msg.what) {
                    case UPDATE_DOWNLOAD_PROGRESS:
                        int progress = msg.arg1;
                        tvDownloadBabyPb.setText(getString(R.string.baby_download_pb_str, String.valueOf(progress)));
                        pbDownloadBaby.setProgress(progress);
                        break;
                    case DOWNLOAD_BABY_COMPLETE:
                        isDownloadingBabySo = false;
                        rlBabyDownloadAll.setVisibility(View.GONE);
                        // Completion redraws the pregnancy layout only for pregnant users; that
                        // pass finds the library and starts the animation.
                        if (cachedIsPregenacy)
                            setPregnacyDateLine(); // 显示动漫和孕周和预产期
                        break;
                    case DOWNLOAD_BABY_FAILED:
                        showToast("下载失败，请重新下载");
                        isDownloadingBabySo = false;
                        showBabyDownloadLayout();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Cancelled in onDestroy.
     */
    private Call downloadCall;

    /**
     * Downloads into the same private libs directory that isBabySoExist checks. The remote path
     * includes DialogUtils.getLibVersion().
     */
    private void startDownloadLib() {
        isDownloadingBabySo = true;
        downloadCall = OkhttpDownloader.download("https://downloads.example/android/android_baby_animation/libs/" + DialogUtils.getLibVersion() + "/libcocos2dcpp.so", getContext().getDir("libs", Context.MODE_PRIVATE).getAbsolutePath(), "libcocos2dcpp.so", new OkhttpDownloader.DownloadListener() {
            @Override
            public void onDownloadProgress(long total, long current) {
                // Computed in long before the cast, so large sizes do not overflow; 3,000,000 of
                // 6,000,000 gives 50. total must be positive, since zero would make the long
                // division throw.
                int progress = (int) (current * 100L / total);//1%-100%
                Message.obtain(mDownloadBabyHandler, UPDATE_DOWNLOAD_PROGRESS, progress, 0).sendToTarget();
            }

            @Override
            public void onDownloadSuccess(File file) {
                // A mismatched MD5, or a null one after a hashing error, deletes the file because
                // equalsIgnoreCase(null) is false. isBabySoExist then both checks for the file and
                // loads it, and its result picks the complete or failed message.
                String md5 = null;
                try {
                    md5 = Md5Util.getFileMd5(file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!DialogUtils.getLibMd5().equalsIgnoreCase(md5)) {
                    file.delete();
                }
                boolean isSuccess = isBabySoExist();
                Message.obtain(mDownloadBabyHandler, isSuccess ? DOWNLOAD_BABY_COMPLETE : DOWNLOAD_BABY_FAILED).sendToTarget();
            }

            @Override
            public void onDownloadFail(String err) {
                // A failed transfer leads to the failure toast and brings back the download button
                // through the handler.
                Message.obtain(mDownloadBabyHandler, DOWNLOAD_BABY_FAILED).sendToTarget();
            }
        });
    }
}
