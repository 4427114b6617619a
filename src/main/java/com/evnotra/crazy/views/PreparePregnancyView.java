package com.evnotra.crazy.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.CustomPlanDetailEntity;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PlanDataEntity;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.ui.baby.BabyGrowthActivity;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.communitys.search.CommunitySearchActivity;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.ui.home.HomePlanBuilder;
import app.core.base.ui.home.TodoScheduleUtil;
import com.evnotra.crazy.ui.home.PreparePregnancyPlanDetailActivity;
import com.evnotra.crazy.ui.luck.LuckPregnancyActivity;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.TemperatureTextWatcher;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ToastUtils;
import com.google.gson.JsonElement;

import de.hdodenhof.circleimageview.CircleImageView;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 首页 备孕UI
 */
public class PreparePregnancyView extends LinearLayout {
    /**
     * ButterKnife fills all the bound fields below from the layout inflated in init, so they are
     * unset until the constructor has finished.
     */
    @BindView(R.id.pptv_toolbar_view)
    PreparePregnancyToolbarView preparePregnancyToolbarView;
    @BindView(R.id.iv_not_set_up_pregnancy_cover)
    ImageView mIvNotSetCover;
    @BindView(R.id.tv_not_set_up_pregnancy_title)
    TextView mTvNotSetTitle;
    @BindView(R.id.tv_not_set_up_pregnancy_desc)
    TextView mTvNotSetDesc;
    @BindView(R.id.tv_pregnancy_rate)
    TextView mTvPregnancyRate;
    @BindView(R.id.tv_pregnancy_rate_level)
    TextView mTvPregnancyRateLevel;
    @BindView(R.id.tv_calculate_pregnancy_rate)
    TextView mTvCalculatePregnancyRate;
    @BindView(R.id.ll_prepare_pregnancy_bg)
    LinearLayout
            mLlPreparePregnancyTop;
    @BindView(R.id.ll_not_set_up_pregnancy_plan)
    LinearLayout mLlNotSetUpPregnancyPlan;
    @BindView(R.id.ll_pregnancy_rate_container)
    LinearLayout mLlPregnancyRateContainer;
    @BindView(R.id.ll_prepare_pregnancy_plan_data)
    LinearLayout mLlPreparePregnancyPlanData;
    @BindView(R.id.tv_prepare_pregnancy_days)
    TextView mTvDays;
    @BindView(R.id.tv_prepare_pregnancy_search)
    TextView mTvPreparePregnancySearch;
    @BindView(R.id.tv_pregnancy_date_left_tip)
    TextView tvDateLeftTip;
    @BindView(R.id.tv_pregnancy_date_right_tip)
    TextView tvDateRightTip;
    @BindView(R.id.tv_pregnancy_date_tip)
    TextView mTvStageTip;
    @BindView(R.id.ad_display)
    AutoScrollADDisplayer adDisplayer;
    @BindView(R.id.fl_prepare_pregnancy_bg)
    FrameLayout mFlPreparePregnancyTop;
    @BindView(R.id.rl_baby_list)
    RelativeLayout rlBaby;

    /**
     * Current cycle stage from provideData. getGoodPregnancyRateTip switches on it, and a switch
     * on a null enum throws, so it must be set before refreshView.
     */
    private ProStage proStage;
    private Context mContext;
    /**
     * Cycle data from provideData. getTodayCustomToDoData, dealPlanData and the countdown code all
     * read it, so provideData has to run before them.
     */
    private PoMenses poMenses;
    /**
     * Rows drawn by dynamicAddChildViewAndDealEvent. dealNotSetUpPlan and dealPlanData clear and
     * refill this same list object rather than replacing it.
     */
    private List<PlanDataEntity> planDataEntityList;
    /**
     * Besides choosing the layout in switchStatus, these codes are also compared with
     * PlanDataEntity.getType() when a plan row is clicked.
     */
    public static final int TYPE_NO_CYCLE_DATA = 85;//没有周期记录的
    public static final int TYPE_NO_INITIAL_DATA = 17;//没有建档的
    public static final int TYPE_CUSTOM_TODO_NOT_SET_UP_PLAN = 102;//自定义备孕卡片但未开启计划
    public static final int TYPE_NOT_SET_UP_PLAN = 34;//未设置计划的
    public static final int TYPE_OPEN_PLAN = 51;//开启计划的
    public static final int TYPE_PLAN_QUIT = 68;//计划被放弃
    /**
     * Holds one of the TYPE_ codes, or 0 until setUserInfoData picks one. refreshPlanData,
     * switchStatus and the row click handlers all branch on it.
     */
    private int currentPlanType;
    /**
     * Keyword shown in the search box and handed on to the search screen when the box is clicked.
     */
    private ConfigEntry.SearchAdKeyword currentSearchAdKeyword;
    private OnPreparePregnancyClickListener onPreparePregnancyClickListener;

    private Unbinder unbinder;
    private SPUtil spUtil;
    /**
     * Optional click gate. When either of its two checks returns true, the pending click action is
     * dropped.
     */
    private HorizontalCenterScrollView.OnJudgeClickListener onJudgeClickListener;
    /**
     * Server data for the not-set-up card. When it is null, switchStatus leaves that card's image
     * and texts as they were.
     */
    private BBSUserInfo.ToDoPlanData toDoPlanData;
    private DbNormalUtils dbNormalUtils;

    public PreparePregnancyView(Context context) {
        this(context, null);
    }

    public PreparePregnancyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs exactly once per instance and the children are
     * bound before any public method can be called.
     */
    public PreparePregnancyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout before ButterKnife binds, so every
        // @BindView field can resolve.
        View view = inflate(mContext, R.layout.layout_prepare_pregnancy, this);
        // The unbinder is kept so onDetachedFromWindow can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        spUtil = SPUtil.getInstance();
        planDataEntityList = new ArrayList<>();
        dbNormalUtils = DbNormalUtils.getInstance(mContext);
        // mutate keeps the alpha change (191 of 255, about three quarters opaque) off other views
        // that share the same background drawable.
        mTvPreparePregnancySearch.getBackground().mutate().setAlpha(191);
        loadTextAd();
    }

    /**
     * Only the first ad in the homeBanner slot is shown. An empty list hides the banner with GONE
     * so it takes no space.
     */
    private void loadTextAd() {
        adDisplayer.setManualWidth(DensityUtil.getScreenWidth() - DensityUtil.dip2px(30));
        adDisplayer.setRoundCorner(true);
        List<Advertise> list = AdvertiseManager.getInstance().getAdvertises("homeBanner", 0);
        if (list.isEmpty()) {
            adDisplayer.setVisibility(GONE);
        } else {
            adDisplayer.setVisibility(VISIBLE);
            adDisplayer.setAdvertise(list.get(0));
        }
    }

    /**
     * Starts the banner scroll only while this whole view is visible; a hidden view leaves the
     * banner still.
     */
    public void startADScroll() {
        if (getVisibility() == View.VISIBLE) {
            adDisplayer.startScroll();
        }
    }

    /**
     * Local data wins over the server: a missing profile or missing cycle records override
     * whatever the user info says about the plan. Example: with no profile and no cycles both ifs
     * run, and the later one leaves TYPE_NO_INITIAL_DATA. A null user info changes nothing. So
     * does one where none of the three plan checks holds; the previous state stays and nothing is
     * redrawn.
     */
    public void setUserInfoData(BBSUserInfo bbsUserInfo) {
        if (bbsUserInfo != null) {
            toDoPlanData = bbsUserInfo.getTodo_plan_no();
            boolean dbEmpty = dbNormalUtils.getValidInitPersonal() == null;
            boolean isPeriodInfoEmpty = PeriodStateManager.getInstance().hasNoPeriodInfo();
            if (dbEmpty || isPeriodInfoEmpty) {
                if (isPeriodInfoEmpty) {
                    //没有周期记录的
                    currentPlanType = TYPE_NO_CYCLE_DATA;
                }
                if (dbEmpty) {
                    //没有建档的
                    currentPlanType = TYPE_NO_INITIAL_DATA;
                }
                switchStatus(currentPlanType);
            } else {
                // Reached only when both a profile and cycle records exist.
                if (bbsUserInfo.isNotSetUpPlan()) {
                    //未设置计划的
                    dealNotSetUpPlan();
                    switchStatus(currentPlanType);
                } else if (bbsUserInfo.isOpenPlan()) {
                    //开启计划的
                    currentPlanType = TYPE_OPEN_PLAN;
                    // No redraw here. dealPlanData's callback calls switchStatus once the server
                    // answers.
                    dealPlanData();
                } else if (bbsUserInfo.isQuitPlan()) {
                    //已退出计划的
                    currentPlanType = TYPE_PLAN_QUIT;
                    switchStatus(currentPlanType);
                }
            }
        }
    }

    private void dealNotSetUpPlan() {
        List<PlanDataEntity> customList = getTodayCustomToDoData();
        if (customList.size() == 0) {
            //原始的未设置计划
            currentPlanType = TYPE_NOT_SET_UP_PLAN;
        } else {
            //自定义添加未设置计划
            if (customList.size() > 2) {
                customList = customList.subList(0, 2);
            }
            // The shared list is emptied first so earlier rows do not survive into the new set.
            planDataEntityList.clear();
            PlanDataEntity entity = new PlanDataEntity();
            // Rows of type 153 open the plan web page when clicked in
            // dynamicAddChildViewAndDealEvent.
            entity.setTitle("开启备孕计划")
                    .setType(153)
                    .setIconRes(R.drawable.cld_icon_memo)
                    .setLabel("open_plan");
            customList.add(entity);
            planDataEntityList.addAll(customList);
            currentPlanType = TYPE_CUSTOM_TODO_NOT_SET_UP_PLAN;
        }
    }

    /**
     * Runs asynchronously: the view redraws only when the fetch succeeds, using whatever
     * currentPlanType holds at that moment. The server's label list works as a whitelist over
     * today's built plans, keeping the builder's order, and only the first three survive. For
     * example, six built plans with four matching labels give the first three of those four.
     */
    private void dealPlanData() {
        HttpApi.fetchCustomPlanListData(mContext)
                .subscribe(new ProgressSingleObserver<CustomPlanDetailEntity>() {
                    @Override
                    public void onNext(CustomPlanDetailEntity customPlanDetailEntity) {
                        super.onNext(customPlanDetailEntity);
                        List<String> includd = customPlanDetailEntity.getLabelList();

                        List<PlanDataEntity> filtered = new ArrayList<>();
                        // Needs poMenses from provideData, and always builds for today's date.
                        List<PlanDataEntity> planDataEntities = HomePlanBuilder.buildPlans(mContext, poMenses, true, DateUtils.getToday());
                        for (PlanDataEntity planData : planDataEntities) {
                            if (includd.contains(planData.getLabel())) {
                                filtered.add(planData);
                            }
                        }
                        if (filtered.size() > 3) {
                            filtered = filtered.subList(0, 3);
                        }
                        PreparePregnancyView.this.planDataEntityList.clear();
                        PreparePregnancyView.this.planDataEntityList.addAll(filtered);
                        if (unbinder != null) {
                            switchStatus(currentPlanType);
                        }
                    }
                });
    }

    /**
     * Changes the existing layout params objects in place, with heights given in dp and converted
     * to pixels, and toggles which sections are visible. For the two plan states it also discards
     * and rebuilds every plan row. A type not listed in the switch only makes the calculate button
     * visible.
     */
    public void switchStatus(int type) {
        ViewGroup.LayoutParams preparePregnancyTopParams = mLlPreparePregnancyTop.getLayoutParams();
        ViewGroup.LayoutParams preparePregnancyBgParams = mFlPreparePregnancyTop.getLayoutParams();
        FrameLayout.LayoutParams preparePregnancyRateParams = ((FrameLayout.LayoutParams) mTvCalculatePregnancyRate.getLayoutParams());
        // Made visible up front because every case below shows this button.
        mTvCalculatePregnancyRate.setVisibility(View.VISIBLE);
        // Both drawables need bounds before setCompoundDrawables, or they would draw with zero
        // size.
        Drawable rightArrow = mContext.getResources().getDrawable(R.drawable.common_arrow_pinkcycle);
        rightArrow.setBounds(0, 0, rightArrow.getMinimumWidth(), rightArrow.getMinimumHeight());
        Drawable startDrawable = mContext.getResources().getDrawable(R.drawable.icon_pregnancy_pink_star);
        startDrawable.setBounds(0, 0, startDrawable.getMinimumWidth(), startDrawable.getMinimumHeight());
        switch (type) {
            case TYPE_PLAN_QUIT:
                preparePregnancyTopParams.height = DensityUtil.dip2px(185);
                preparePregnancyBgParams.height = DensityUtil.dip2px(205);
                preparePregnancyRateParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                preparePregnancyRateParams.topMargin = 0;
                mLlPregnancyRateContainer.setVisibility(View.VISIBLE);
                mLlPreparePregnancyPlanData.setVisibility(View.GONE);
                mLlNotSetUpPregnancyPlan.setVisibility(View.GONE);
                mTvCalculatePregnancyRate.setCompoundDrawables(null, null, rightArrow, null);
                mTvCalculatePregnancyRate.setText("开启我的备孕计划");
                break;
            case TYPE_NO_INITIAL_DATA:
            case TYPE_NO_CYCLE_DATA:
                preparePregnancyTopParams.height = DensityUtil.dip2px(94);
                preparePregnancyBgParams.height = DensityUtil.dip2px(114);
                preparePregnancyRateParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                preparePregnancyRateParams.topMargin = 0;
                mLlPregnancyRateContainer.setVisibility(View.GONE);
                mLlPreparePregnancyPlanData.setVisibility(View.GONE);
                mTvCalculatePregnancyRate.setCompoundDrawables(null, null, rightArrow, null);
                // Uses currentPlanType rather than the type argument to tell the two merged cases
                // apart.
                mTvCalculatePregnancyRate.setText(currentPlanType == TYPE_NO_CYCLE_DATA ? "无周期数据" : "计算我的怀孕几率");
                break;
            case TYPE_NOT_SET_UP_PLAN:
                preparePregnancyTopParams.height = DensityUtil.dip2px(296);
                preparePregnancyBgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                preparePregnancyRateParams.gravity = Gravity.CENTER_HORIZONTAL;
                preparePregnancyRateParams.topMargin = DensityUtil.dip2px(165);
                mLlPregnancyRateContainer.setVisibility(View.VISIBLE);
                mLlPreparePregnancyPlanData.setVisibility(View.VISIBLE);
                mLlNotSetUpPregnancyPlan.setVisibility(View.VISIBLE);
                // Without server card data, the cover, title and description keep their previous
                // contents.
                if (toDoPlanData != null) {
                    ImageLoader.getInstance().loadImageFade(mContext, toDoPlanData.getImg(), mIvNotSetCover, true);
                    mTvNotSetTitle.setText(toDoPlanData.getTitle());
                    mTvNotSetDesc.setText(toDoPlanData.getDesc());
                }
                mTvCalculatePregnancyRate.setCompoundDrawables(startDrawable, null, rightArrow, null);
                mTvCalculatePregnancyRate.setText("备孕计划");
                break;
            case TYPE_CUSTOM_TODO_NOT_SET_UP_PLAN:
            case TYPE_OPEN_PLAN:
                preparePregnancyTopParams.height = DensityUtil.dip2px(296);
                preparePregnancyBgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                preparePregnancyRateParams.gravity = Gravity.CENTER_HORIZONTAL;
                preparePregnancyRateParams.topMargin = DensityUtil.dip2px(165);
                mLlPregnancyRateContainer.setVisibility(View.VISIBLE);
                mLlPreparePregnancyPlanData.setVisibility(View.VISIBLE);
                mLlNotSetUpPregnancyPlan.setVisibility(View.GONE);
                mTvCalculatePregnancyRate.setCompoundDrawables(startDrawable, null, rightArrow, null);
                mTvCalculatePregnancyRate.setText("备孕计划");
                // Old rows are removed first; otherwise each redraw would append a second copy of
                // every row.
                mLlPreparePregnancyPlanData.removeAllViews();
                dynamicAddChildViewAndDealEvent();
                break;
        }
    }

    /**
     * Inflates one row per entry in planDataEntityList, in list order, and wires its clicks
     * according to the entry's type.
     */
    private void dynamicAddChildViewAndDealEvent() {
        for (PlanDataEntity planDataEntity : planDataEntityList) {
            int type = planDataEntity.getType();
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.layout_prepare_pregnancy_plan_record, mLlPreparePregnancyPlanData, false);
            TextView titeTv = view.findViewById(R.id.tv_plan_record_title);
            TextView recordTv = view.findViewById(R.id.tv_plan_record);
            ImageView iconLeftIv = view.findViewById(R.id.iv_plan_record);
            ImageView iconRightIv = view.findViewById(R.id.iv_plan_record_add);
            String title = planDataEntity.getTitle();
            // Long titles are cut to 12 characters plus an ellipsis. A 15-character title keeps
            // its first 12 characters followed by "...".
            if (title.length() > 12) {
                title = title.substring(0, 12) + "...";
            }
            titeTv.setText(title);
            String value = planDataEntity.getValue();
            // Types 136 and 119 get a different add icon from all other row types.
            iconRightIv.setImageResource(136 == type || 119 == type ?
                    R.drawable.common_icon_gx_hs : R.drawable.common_icon_tjjl);
            // A row shows either its recorded value or the add icon, never both. An empty or null
            // value shows the icon and hides the text.
            iconRightIv.setVisibility(!TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
            recordTv.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
            recordTv.setText(value);
            iconLeftIv.setImageResource(planDataEntity.getIconRes());
            if (type == TYPE_OPEN_PLAN) {
                // The gate runs before the action. Because of ||, onNotifyIfNoCycleDays is asked
                // only when onCheckVisitorData returns false.
                iconRightIv.setOnClickListener(v -> {
                    if (onJudgeClickListener != null) {
                        if (onJudgeClickListener.onCheckVisitorData() || onJudgeClickListener.onNotifyIfNoCycleDays()) {
                            return;
                        }
                    }
                    showTempInputDialog(DateUtils.getToday());
                    AnalyticsEvents.onEventWithParam("beiyunjihua_v8.0.0", "caozuo", "记录");
                });
                view.setOnClickListener(clickedView -> {
                    if (onJudgeClickListener != null) {
                        if (onJudgeClickListener.onCheckVisitorData() || onJudgeClickListener.onNotifyIfNoCycleDays()) {
                            return;
                        }
                    }
                    TemperatureChartActivity.launch(clickedView.getContext());
                    AnalyticsEvents.onEventWithParam("beiyunjihua_v8.0.0", "caozuo", "详情点击");
                });
            } else if (type == 136) {
                if (TYPE_OPEN_PLAN == currentPlanType) {
                    view.setOnClickListener(clickedView -> {
                        PreparePregnancyPlanDetailActivity.launch(mContext);
                        AnalyticsEvents.onEventWithParam("beiyunjihua_v8.0.0", "caozuo", "详情点击");
                    });
                }
                iconRightIv.setOnClickListener(v -> {
                    Todo toDoTask = planDataEntity.getToDoTask();
                    if (toDoTask != null && !toDoTask.isCompleted()) {//如果待办对象不为空
                        toDoTask.setRecord_time(DateUtils.toEpochSeconds(DateUtils.getToday()));
                        dbNormalUtils.updateTodo(toDoTask);
                        if (currentPlanType == TYPE_CUSTOM_TODO_NOT_SET_UP_PLAN) {
                            dealNotSetUpPlan();
                            switchStatus(currentPlanType);
                        } else if (currentPlanType == TYPE_OPEN_PLAN) {
                            dealPlanData();
                        }
                        AnalyticsEvents.onEventWithParam("beiyunjihua_v8.0.0", "caozuo", "记录");
                    }
                });
            } else {
                // Every other type gets one row-wide handler that dispatches on the type. An
                // unmatched type opens nothing but still logs the analytics event.
                view.setOnClickListener(v -> {
                    switch (type) {
                        case TYPE_CUSTOM_TODO_NOT_SET_UP_PLAN:
                            if (onJudgeClickListener != null) {
                                if (onJudgeClickListener.onCheckVisitorData() || onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                    return;
                                }
                            }
                            RecodeActivityNew.launch(mContext);
                            break;
                        case TYPE_NO_INITIAL_DATA:
                        case TYPE_NOT_SET_UP_PLAN:
                            //跳转日历
                            if (onJudgeClickListener != null) {
                                if (onJudgeClickListener.onCheckVisitorData() || onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                    return;
                                }
                            }
                            CalendarNewActivity.launch(v.getContext());
                            break;
                        case TYPE_PLAN_QUIT:
                            if (onJudgeClickListener != null) {
                                if (onJudgeClickListener.onCheckVisitorData() || onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                    return;
                                }
                            }
                            OvulationMainActivity.launch(mContext);
                            break;
                        case TYPE_NO_CYCLE_DATA:
                            if (onJudgeClickListener != null) {
                                if (onJudgeClickListener.onCheckVisitorData() || onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                    return;
                                }
                            }
                            BscanActivityNew.launch(mContext);
                            break;
                        case 119:
                            // Without a network connection a toast is shown and the method
                            // returns, so nothing opens and no event is logged.
                            String url = UrlConfig.fkzrEatUrl;
                            if (!AppInfoUtil.isNetworkAvailable(mContext)) {
                                Toast.makeText(mContext, "造造提醒,请检查您的网络!", Toast.LENGTH_SHORT)
                                        .show();
                                return;
                            }
                            // Started for a result with request code 6, which casts mContext and
                            // so needs it to be an Activity.
                            CommonActivity.launchWebViewForActivityResult((Activity) mContext, url, "", null, 6);
                            break;
                        case 153:
                            CommonActivity.launchWebView(mContext, UrlConfig.beiyunUrl);
                            break;
                    }
                    // Type 153 is logged as opening the plan card; all other types are logged as a
                    // detail click.
                    AnalyticsEvents.onEventWithParam("beiyunjihua_v8.0.0", "caozuo",
                            153 == type ? "开启备孕卡片" : "详情点击");
                });
            }
            mLlPreparePregnancyPlanData.addView(view);
        }
    }

    private List<PlanDataEntity> getTodayCustomToDoData() {
        DateTime day = DateUtils.getToday();

        List<Todo> todos = dbNormalUtils.getTodosOrderedAsc();
        Collections.reverse(todos);
        List<PlanDataEntity> unfinish = new ArrayList<>();
        List<PlanDataEntity> finish = new ArrayList<>();

        List<PlanDataEntity> list = new ArrayList<>();
        for (Todo todo : todos) {
            if (todo.getDerail() != 1) {
                //无效任务
                continue;
            }
            // poMenses is dereferenced here, so this fails if provideData has not run.
            DateTime
                    pregnancyDate = new DateTime(poMenses.first_day);
            if (TodoScheduleUtil.isTodoInCycle(pregnancyDate, todo, day)) {
                // 只显示已起效的
                PlanDataEntity
                        entity = new PlanDataEntity().setTitle(todo.getTitle())
                        .setType(136)
                        .setIconRes(R.drawable.cld_icon_memo)
                        .setToDo(todo)
                        .setTime(todo.getClockTime())
                        .setValue(todo.isCompleted() ? "已打卡" : "");
                if (todo.isCompleted()) {
                    finish.add(entity);
                } else {
                    unfinish.add(entity);
                }
            }
        }
        list.addAll(unfinish);
        list.addAll(finish);
        return list;
    }

    /**
     * Must run before setUserInfoData and refreshView, which read these values. It also forwards
     * the stage to the toolbar.
     */
    public void provideData(PoMenses menses, ProStage proStage) {
        this.poMenses = menses;
        this.proStage = proStage;
        preparePregnancyToolbarView.provideData(proStage);
    }

    /**
     * Acts only in the open-plan state, and only when a profile and cycle records exist.
     * switchStatus redraws at once from the current rows, and dealPlanData's callback redraws
     * again when the fetch finishes.
     */
    public void refreshPlanData() {
        boolean hasHistoryData = dbNormalUtils.getValidInitPersonal() != null;
        boolean isPeriodInfoEmpty = PeriodStateManager.getInstance().hasNoPeriodInfo();
        if (hasHistoryData && !isPeriodInfoEmpty) {
            if (currentPlanType != 0 && TYPE_OPEN_PLAN == currentPlanType) {
                dealPlanData();
                switchStatus(currentPlanType);
            }
        }
    }

    /**
     * Redraws the countdown and rate, the toolbar's data and the baby avatars. proStage and
     * poMenses must already be set.
     */
    public void refreshView() {
        getGoodPregnancyRateTip();
        preparePregnancyToolbarView.refreshSpecialData();
        refreshMyBabyLayout();
    }

    /**
     * Shows up to three babies as overlapping 32dp avatars. The row is hidden when today's period
     * status is empty or there are no babies. The list is reversed so the first baby is added last
     * and drawn on top. With three babies the left margins are 0, d/2 and d, that is 0, 16 and
     * 32dp.
     */
    private void refreshMyBabyLayout() {
        List<Baby> dataList = dbNormalUtils.getBabiesOrdered();
        // subList with Math.min caps the list at three without failing on shorter lists.
        dataList = dataList.subList(0, Math.min(dataList.size(), 3));
        boolean periodEmpty = PeriodStateManager.getInstance().getState().getPeriodInfo() == null;
        if (periodEmpty || dataList.isEmpty()) {
            rlBaby.setVisibility(View.GONE);
        } else {
            rlBaby.setVisibility(View.VISIBLE);
            // Old avatars are removed so repeated refreshes do not stack duplicates.
            rlBaby.removeAllViews();

            int avatarSize = DensityUtil.dip2px(32);
            Collections.reverse(dataList);
            for (int i = 0; i < dataList.size(); i++) {
                Baby baby = dataList.get(i);
                CircleImageView circleImageView = new CircleImageView(mContext);
                circleImageView.setBorderColor(Color.parseColor("#FFFFFF"));
                circleImageView.setBorderWidth(DensityUtil.dip2px(1));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
                lp.leftMargin = i * (avatarSize / 2);

                rlBaby.addView(circleImageView, lp);
                ImageLoader.getInstance().loadImage(mContext, baby.getAvatar(), circleImageView);
            }
            rlBaby.setOnClickListener(v -> {
                BabyGrowthActivity.launch(mContext);
                AnalyticsEvents.onEventWithParam("首页V3", "shouyeV8.0", "新增宝宝");
            });
        }
    }

    /**
     * Fills the countdown: tip is the label, day the value, and ri and shang are the words around
     * the value. success stays true only on paths that break out early; then the value stands
     * alone, for example 明天, and the surrounding words are hidden. Every other path ends with
     * success false, which keeps those words visible.
     */
    private void getGoodPregnancyRateTip() {
        int todaySec = DateUtils.getDayStartSeconds(DateUtils.getToday());
        PeriodInfo periodInfo = PeriodStateManager.getInstance().getPeriodInfoAt(todaySec);
        boolean success = true;
        String tip = "";
        String day = "";
        String ri = "还有";
        String shang = "天";
        switch (proStage) {
            case YueJin: {
                tip = "距排卵期";
                if (periodInfo != null) {
                    DateRange range = periodInfo.getOvulaPeriodRange();
                    if (range != null) {
                        DateTime start = range.getStart();
                        DateTime end = range.getEnd();
                        if (start != null) {
                            // Days until the ovulation window starts. If daysAgo returned -5 for a
                            // start five days ahead, this gives 4; a return of -1 gives 0, which
                            // is shown as 明天.
                            long lastTime = Math.abs(DateUtils.daysAgo(start.getMilliseconds(TimeZone.getDefault())) + 1);
                            // A one-day window is labelled as the ovulation day rather than the
                            // ovulation period.
                            if (start.isSameDayAs(end)) {
                                tip = "距排卵日";
                            }
                            day = String.valueOf(lastTime);
                            if (0 == lastTime) {
                                tip = "预计进入排卵期";
                                if (start.isSameDayAs(end)) {
                                    tip = "预计进入排卵日";
                                }
                                day = "明天";
                                break;
                            }
                        }
                    }
                }
                success = false;
                break;
            }
            case AnQuan: {
                if (periodInfo != null) {
                    DateRange range = periodInfo.getOvulaPeriodRange();
                    if (range != null) {
                        DateTime start = range.getStart();
                        DateTime end = range.getEnd();
                        if (start != null) {
                            long lastTime = DateUtils.daysAgo(start.getMilliseconds(TimeZone.getDefault()));
                            // A negative value, as the comment below says, means the window still
                            // lies ahead. The count then works as in the YueJin case.
                            if (lastTime < 0) {
                                // 排卵期还未开始
                                tip = "距排卵期";
                                long daysLeft = lastTime + 1;
                                day = String.valueOf(Math.abs(daysLeft));
                                if (start.isSameDayAs(end)) {
                                    tip = "距排卵日";
                                }
                                if (0 == daysLeft) {
                                    tip = "预计进入排卵期";
                                    if (start.isSameDayAs(end)) {
                                        tip = "预计进入排卵日";
                                    }
                                    day = "明天";
                                    break;
                                }
                                success = false;
                                break;
                            }
                            // Otherwise counts to the period's endDate. A result of 0 shows 明天
                            // with the surrounding words hidden.
                            tip = "距月经来潮";
                            long periodTime = DateUtils.daysAgo(Math.abs(periodInfo.endDate.getMilliseconds(TimeZone.getDefault())));
                            day = String.valueOf(Math.abs(periodTime));
                            if (0 == periodTime) {
                                tip = "预计月经来潮";
                                day = "明天";
                            } else {
                                success = false;
                            }
                            // A delayed period replaces the countdown with the cycle day, read as
                            // 周期 第 N 天. For example, cycle day 40 shows 40 with both words
                            // visible.
                            if (HomePlanBuilder.isMensesDelayed(poMenses)) {
                                day = String.valueOf(PeriodStateManager.getInstance().getState().getPeriodDay());
                                success = false;
                                tip = "周期";
                                ri = "第";
                            }
                            break;
                        }
                    }
                }
                success = false;
                break;
            }
            case PaiLuan: {
                // Today's sex plan is looked up in the built plans by today's date formatted as
                // year-month-day.
                DaySexPlans daySexPlans = PoMensesUtil.getSexPlans(poMenses, dbNormalUtils)
                        .get(DateUtils.formatDateYmd(DateUtils.getToday()));
                if (daySexPlans != null) {
                    SexPlan bestPlan = daySexPlans.getBestPlan();
                    // A plan with a time shows as 今天 <time> 之前. A date-only plan shows just 今天 on
                    // its own.
                    if (!bestPlan.isOnlyDatePart) {
                        //同房日提醒
                        day = DateUtils.formatTimeFromSeconds(bestPlan.planTimestamp);
                        ri = "今天";
                        shang = "之前";
                        success = false;
                    } else {
                        day = "今天";
                    }
                    tip = "推荐同房时间";
                    break;
                }
                // Without a plan for today, falls back to the days until the ovulation window
                // ends; a result of 0 shows 明天.
                tip = "距排卵期结束";
                if (periodInfo != null) {
                    DateRange range = periodInfo.getOvulaPeriodRange();
                    if (range != null) {
                        DateTime end = range.getEnd();
                        if (end != null) {
                            long lastTime = Math.abs(DateUtils.daysAgo(end.getMilliseconds(TimeZone.getDefault())));
                            day = String.valueOf(lastTime);
                            if (0 == lastTime) {
                                tip = "预计排卵期结束";
                                day = "明天";
                                break;
                            }
                        }
                    }
                }
                success = false;
                break;
            }
            // Other stages, UNKNOW included, leave tip and day empty while the default words 还有
            // and 天 stay visible.
            default:
                success = false;
                break;
        }
        tvDateLeftTip.setText(ri);
        tvDateRightTip.setText(shang);
        mTvStageTip.setText(tip);
        tvDateLeftTip.setVisibility(success ? GONE : VISIBLE);
        tvDateRightTip.setVisibility(success ? GONE : VISIBLE);
        LayoutParams layoutParams = (LayoutParams) mTvDays.getLayoutParams();

        // Non-numeric values such as 明天 or a time use smaller text pushed down 10dp. Numbers use
        // larger text and are capped on display, so 120 shows as 99+. An empty day takes the first
        // branch, which also keeps parseInt from seeing it.
        if (TextUtils.isEmpty(day) || !TextUtils.isDigitsOnly(day)) {
            layoutParams.topMargin = DensityUtil.dip2px(10);
            mTvDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            mTvDays.setText(day);
        } else {
            int dayCount = Integer.parseInt(day);
            mTvDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
            mTvDays.setText((dayCount > 99) ? "99+" : day);
            layoutParams.topMargin = 0;
        }
        mTvDays.setLayoutParams(layoutParams);
        String value = "";
        // YueJin always shows <1 at the low level. UNKNOW leaves the value empty and the level
        // text unchanged.
        switch (proStage) {
            case YueJin:
                value = "<1";
                setLuckPregnancyRateStyle("低");
                break;
            case UNKNOW:
                break;
            default:
                int score = PeriodStateManager.getInstance().getState().getRateScore();
                value = String.valueOf(score);
                String level = PoMensesUtil.getLevelLabel(score);
                // During ovulation, a high level becomes 最高 when today's score reaches the peak
                // chance computed from today's period info.
                if (proStage == ProStage.PaiLuan && "高".equals(level)) {
                    PeriodInfo info = PeriodStateManager.getInstance().getState().getPeriodInfo();
                    if (score >= PoMensesUtil.getMaxOvulationScore(info.getOvlDate(), info.firstDate, info.bloodDays, info.periodDays)) {
                        level = "最高";
                    }
                }
                setLuckPregnancyRateStyle(level);
                break;
        }
        mTvPregnancyRate.setText(value);
    }

    /**
     * Any level string other than the four listed displays as 高.
     */
    private void setLuckPregnancyRateStyle(String level) {
        switch (level) {
            case "低":
                mTvPregnancyRateLevel.setText("低");
                break;
            case "中":
                mTvPregnancyRateLevel.setText("中");
                break;
            case "高":
                mTvPregnancyRateLevel.setText("高");
                break;
            case "最高":
                mTvPregnancyRateLevel.setText("最高");
                break;
            default:
                mTvPregnancyRateLevel.setText("高");
                break;
        }
    }

    /**
     * On server success it switches to the open-plan state and starts the plan fetch, which
     * redraws later. It opens the detail screen without waiting for that fetch.
     */
    public void restartPregnancyPlan() {
        HttpApi.postPreparePregnancyPlanStatus2(mContext, 1, "")
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        currentPlanType = TYPE_OPEN_PLAN;
                        dealPlanData();
                        PreparePregnancyPlanDetailActivity.launch(mContext);
                    }
                });
    }

    /**
     * searchAdKeyword must not be null, since its content is read here.
     */
    public void setSearchAdKeyword(ConfigEntry.SearchAdKeyword searchAdKeyword) {
        this.currentSearchAdKeyword = searchAdKeyword;
        mTvPreparePregnancySearch.setText(searchAdKeyword.getContent());
    }

    /**
     * @param view 以上点击事件：顶部切换怀孕按钮、计算我的怀孕几率、计划背景内所有事件、搜索框
     */
    @OnClick({R.id.iv_prepare_pregnancy, R.id.iv_prepare_pregnancy_sign,
            R.id.ll_not_set_up_pregnancy_plan, R.id.ll_pregnancy_rate_container,
            R.id.tv_calculate_pregnancy_rate, R.id.tv_prepare_pregnancy_search})
    public void onEventClick(View view) {
        // ButterKnife routes the six listed ids here, and the switch picks the action by view id.
        switch (view.getId()) {
            case R.id.iv_prepare_pregnancy_sign:
                //签到
                ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
                // Without a config or a sign-in entry URL, the mall screen opens instead of the
                // web page.
                if (config == null || TextUtils.isEmpty(config.getIndexSignEntry())) {
                    CommonActivity.start(mContext, IMallFragment.class);
                } else {
                    CommonActivity.launchWebView(mContext, config.getIndexSignEntry());
                }
                AnalyticsEvents.onEventWithParam("首页V3", "shouyeV8.0", "签到");
                break;
            case R.id.tv_calculate_pregnancy_rate:
                if (onPreparePregnancyClickListener != null) {
                    // The host decides what to open, based on the current state code passed to it.
                    onPreparePregnancyClickListener.onCalculatePregnancyRate(currentPlanType);
                }
                break;
            case R.id.iv_prepare_pregnancy:
                if (onPreparePregnancyClickListener != null) {
                    onPreparePregnancyClickListener.onPregnancyClick();
                }
                AnalyticsEvents.onEventWithParam("首页V3", "shouyeV8.0", "怀孕切换");
                break;
            case R.id.ll_not_set_up_pregnancy_plan:
                CommonActivity.launchWebView(mContext, UrlConfig.beiyunUrl);
                AnalyticsEvents.onEventWithParam("beiyunjihua_v8.0.0", "caozuo", "开启备孕卡片");
                break;
            case R.id.ll_pregnancy_rate_container:
                LuckPregnancyActivity.launch(view.getContext());
                AnalyticsEvents.onEventWithParam("首页V3", "首页", "好孕率");
                break;
            case R.id.tv_prepare_pregnancy_search:
                CommunitySearchActivity.launch(mContext, null, currentSearchAdKeyword);
                AnalyticsEvents.onEventWithParam("首页V3", "shouyeV8.0", "搜索框");
                break;
        }
    }

    /**
     * Opens a temperature input for the given day. A non-empty entry is parsed, with unparseable
     * text becoming -1.0, and saved. The plan rows are then refetched even if saving was refused.
     * The context must be a FragmentActivity.
     */
    private void showTempInputDialog(final DateTime dt) {
        DialogInputFragment dialogFragment = DialogInputFragment.newInstance(R.layout.food_save_temperature)
                .setTemperature(true)
                .setHideBatch(true)
                .setInitContent("")
                .setTextWatcher(new TemperatureTextWatcher())
                .setTitle(DateUtils.formatChineseDate(dt))
                .setOnValueSetListener((fragment, value) -> {
                    if (!TextUtils.isEmpty(value)) {
                        saveTemperature(dt, NumberUtil.parseDouble(value, -1.0));
                        dealPlanData();
                    } else {
                        ToastUtils.showShort("请填写基础体温!");
                    }
                });
        Tools.showDialogFragment((FragmentActivity) getContext(), dialogFragment, "TemperatureDialog");
    }

    /**
     * Stores only values within 31–42 °C, after converting Fahrenheit input. Otherwise it shows a
     * toast with the same range in the user's unit; 87.8–107.6 °F is 31 and 42 °C converted. A
     * -1.0 from unparseable input falls below the range in either unit.
     */
    protected void saveTemperature(DateTime dt, double value) {
        if (!spUtil.isDegreesCelsius()) {
            // 华氏度转为真正的摄氏度
            value = Tools.fahrenheitToCelsius(value);
        }
        if (Tools.isInRange(value, 31, 42)) {
            dbNormalUtils.setTemperature(DateUtils.getDayStartSeconds(dt), value);
            PeriodStateManager.getInstance().refreshCache();
        } else {
            if (spUtil.isDegreesCelsius()) {
                ToastUtils.showShort(String.format(Locale.getDefault(), "体温必须在%.1f℃和%.1f℃之间!", 31.0f, 42.0f));
            } else {
                ToastUtils.showShort(String.format(Locale.getDefault(), "体温必须在%.1f℉和%.1f℉之间!", 87.8f, 107.6f));
            }
        }
    }

    /**
     * Host callbacks: one for the calculate button, which receives currentPlanType, and one for
     * the pregnancy switch icon.
     */
    public interface OnPreparePregnancyClickListener {
        void onCalculatePregnancyRate(int currentStatus);

        void onPregnancyClick();
    }

    public void setOnPreparePregnancyClickListener(OnPreparePregnancyClickListener onPreparePregnancyClickListener) {
        this.onPreparePregnancyClickListener = onPreparePregnancyClickListener;
    }

    /**
     * A null listener is ignored, so an existing listener cannot be cleared here. A non-null
     * listener is also passed on to the toolbar.
     */
    public void setOnJudgeClickListener(HorizontalCenterScrollView.OnJudgeClickListener onJudgeClickListener) {
        if (onJudgeClickListener != null) {
            this.onJudgeClickListener = onJudgeClickListener;
            preparePregnancyToolbarView.setOnJudgeClickListener(onJudgeClickListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
            if (currentPlanType != 0) {
                switchStatus(currentPlanType);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the bindings; onAttachedToWindow binds them again when the view returns.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
