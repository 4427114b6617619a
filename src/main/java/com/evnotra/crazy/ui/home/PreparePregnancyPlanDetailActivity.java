/*
 * Shows the detail screen of a pregnancy-preparation plan. On creation it reads the current cycle
 * state from PeriodStateManager and fills the conception-rate header. It asks the server for user
 * info when the cached plan is not open, and it listens for a sync broadcast that reloads plan
 * data through AccountApi. Clicks arrive through onEventClick from the view binding and through
 * onPlanClick from the plan adapter; they open other screens, quit the plan or mark a to-do done.
 * The pregnancy path runs dealPregnancy, then periodPregnantCallBack, then startPregnant, and each
 * step adds checks before the record is saved and the screen closes.
 */
package com.evnotra.crazy.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.CategoryPlanEntity;
import com.evnotra.crazy.entity.MoreServiceBean;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.PlanDataEntity;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.PregnancyStage;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.home.adapter.CategoryPlanAdapter;
import com.evnotra.crazy.ui.moreservice.ServiceAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.ExpectedBirthDateActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.other.activity.ThirdBindActivity;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.necer.calendar.WeekCalendar;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.ui.calendar.CalendarUtils;
import lib.common.app.ui.home.DealDataCallback;
import lib.common.app.ui.home.QuitPlanCallback;
import lib.common.app.ui.home.RecommendedServiceCallback;
import lib.common.app.ui.home.UserInfoCallback;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.PeriodStateManager;
import util.DateUtils;
import com.evnotra.crazy.utils.TodayStatus;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.NetworkUtil;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PreparePregnancyPlanDetailActivity extends SimpleBaseActivity implements CategoryPlanAdapter.OnPlanClickListener {

    /**
     * Header and container views are assigned by the view binding and cleared again by its unbind,
     * so they are null before binding and after unbinding.
     */
    public ImageView ivPlanBack;
    public TextView tvPregnancyRateLevel;
    public TextView tvPregnancyRate;
    public TextView tvPregnancyDesc;
    public LinearLayout llPlanTop;
    public LinearLayout llPlan;
    public WeekCalendar weekCalendar;

    public List<CategoryPlanEntity> categoryPlanEntityList;

    /**
     * Stage that drives the header text; preparePeriodInformation replaces it with RECOVERY
     * whenever the day's status is a recovery state.
     */
    public ProStage proStage;
    public DateTime currentDateTime;
    /**
     * Taken from the application singleton in onCreate; dealPregnancy and periodPregnantCallBack
     * read its periodInfoList to decide whether any period has been recorded.
     */
    public PoMenses poMenses;
    public TodayStatus statusByDate;

    public DbNormalUtils dbNormalUtils;
    /**
     * Created in registerSyncReceiver and unregistered in onDestroy; the two must stay paired, or
     * the broadcast keeps reaching a destroyed activity.
     */
    public SyncReceiver syncReceiver;


    @Override
    public int getLayoutResource() {
        return R.layout.home_prepare_pregnancy_plan_detail_activity;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Dereferences the bound header views through dealPregnancyRateData, so the views must already
     * be bound when this runs.
     */
    @Override
    public void initUI() {
        currentDateTime = DateUtils.today();
        preparePeriodInformation();
    }

    /**
     * Only request code 6 is handled; it is the code onPlanClick passes when opening the plan web
     * page, and on return a sync service is started. Results for request 1 from the due-date
     * screen are passed to the superclass only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6) {
            startService(new Intent(application, NewSyncService.class));
        }
    }

    /**
     * Reads shared state before initUI fills the header, then requests user info, and registers
     * the sync receiver last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        poMenses = CrazyApplication.getInstance().getPoMenses();
        dbNormalUtils = DbNormalUtils.getInstance(this);
        categoryPlanEntityList = new ArrayList<>();

        initUI();
        loadUserInfo();

        registerSyncReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(syncReceiver);
    }


    /**
     * Routes the five clicks wired in the view binding; quitting, the pregnancy switch and more
     * services each also report an analytics event under the same category.
     */
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.iv_plan_back:
                finish();
                break;
            case R.id.tv_quit_plan:
                quitPlan();
                AnalyticsEvents.reportEvent("beiyunjihua_v8.0.0", "xiangqing", "退出计划");
                break;
            case R.id.iv_add_custom_plan:
                CustomPlanDetailActivity.launch(PreparePregnancyPlanDetailActivity.this);
                break;
            case R.id.tv_pregnancy:
                dealPregnancy();
                AnalyticsEvents.reportEvent("beiyunjihua_v8.0.0", "xiangqing", "我怀孕了");
                break;
            case R.id.tv_more_service:
                CommonActivity.launchWebView(view.getContext(), "https://your-app-id.sdk.valvoza-tech.com");
                AnalyticsEvents.reportEvent("beiyunjihua_v8.0.0", "xiangqing", "更多服务");
                break;
            default:
                break;
        }
    }

    // 退出计划
    private void quitPlan() {
        // Only the left button posts the quit status; the right button just lets the dialog close,
        // so the plan stays active.
        CommonDialogFragment cdf = new CommonDialogFragment();
        cdf.setTitle("退出计划")
                .setTitleTextColorRes(R.color.black)
                .setMessageGravity(Gravity.START)
                .setMessageTextColorRes(R.color.main_common_color)
                .setMessage("退出后，将不再收到任何计划提醒哦。")
                .setLeftButtonText("狠心退出")
                .setLeftTextColor(Color.parseColor("#666666"))
                .setRightButtonText("我再想想")
                .setRightTextColor(Color.parseColor("#FF668C"))
                .setOnDialogButtonClickListener((dialog, isLeftClick) -> {
                    if (isLeftClick) {
                        HttpApi.postPreparePregnancyPlanStatus2(this, 2, "").subscribe(new QuitPlanCallback(PreparePregnancyPlanDetailActivity.this));
                    }
                });
        DialogUtils.showDialogFragment(getSupportFragmentManager(), cdf, PreparePregnancyPlanDetailActivity.class.getSimpleName());
    }


    /**
     * Appends a recommended-services section to llPlan: it reuses the plan section layout, drops
     * the list background and side margins, adds an item decoration built with a 10dp value, and
     * disables nested scrolling so the outer container scrolls the list. It then sets llPlan's
     * bottom margin to zero. Each call adds another section, so calling it twice shows the list
     * twice.
     */
    public final void addServiceToPlanView(List<MoreServiceBean> resultList) {
        View planServiceView = LayoutInflater.from(this).inflate(R.layout.home_prepare_pregnancy_plan_layout, llPlan, false);
        TextView tvPlanCategory = planServiceView.findViewById(R.id.tv_plan_category);
        tvPlanCategory.setText("推荐服务");

        RecyclerView rvPlan = planServiceView.findViewById(R.id.rv_plan);
        rvPlan.setBackground(null);

        ViewGroup.MarginLayoutParams marginLayoutParams1 = (ViewGroup.MarginLayoutParams) rvPlan.getLayoutParams();
        marginLayoutParams1.setMarginStart(0);
        marginLayoutParams1.setMarginEnd(0);
        rvPlan.addItemDecoration(Tools.createItemDecoration(this, 0, DensityUtil.dip2px(10), 1));
        SimpleRecyclerviewAdapter<MoreServiceBean> recyclerviewAdapter = new ServiceAdapter(this, false);
        recyclerviewAdapter.addAll(resultList);
        rvPlan.setAdapter(recyclerviewAdapter);
        rvPlan.setNestedScrollingEnabled(false);

        llPlan.addView(planServiceView);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) llPlan.getLayoutParams();
        marginLayoutParams.bottomMargin = DensityUtil.dip2px(0);
        llPlan.setLayoutParams(marginLayoutParams);
    }


    /**
     * Fetches recommended services asynchronously; the result is handled by
     * RecommendedServiceCallback holding this activity.
     */
    public final void addRecommendedService(){
        HttpApi.fetchRecommendedService(this).subscribe(new RecommendedServiceCallback(this));
    }


    // 处理我怀孕了，开启孕程弹窗
    private void dealPregnancy() {
        // 1.有末次月经记录，提醒根据末次月经推算出的预产期，预产期文字颜色FF668C
        // 2.没有末次月经记录，跳转到手动录入预产期
        DateTime selectDueDate = PoMensesUtil.getCurrentFirstDate();
        // The dialog is shown only for a logged-in user with at least one period record and a
        // computable due date; otherwise the user goes to manual entry, started with request code
        // 1.
        DateTime dueDate = PoMensesUtil.getDueDate(selectDueDate);
        if (!spfUtil.isLoggedIn() || dueDate == null || poMenses.periodInfoList.size() <= 0) {
            ExpectedBirthDateActivity.launchForResult(this, 1);
            return;
        }

        // The due date is inserted as an HTML font span so it shows in the highlight colour. For
        // example, a due date of 2 March gives its year, month and day in the Chinese date pattern
        // inside the coloured span.
        Spanned desStrings = Html.fromHtml("如果您已经成功怀孕，根据您的末次月经记录，造造已帮您推算预产期为<font color=\"#FF668C\">" +
                dueDate.format("YYYY年MM月DD日") + "</font>。");
        CommonDialogFragment cdf = new CommonDialogFragment();
        cdf.setTitle("切换怀孕状态").setTitleTextColorRes(R.color.black)
                .setMessageGravity(Gravity.START)
                .setMessageTextColorRes(R.color.main_common_color)
                .setMessage(desStrings)
                .setLeftButtonText("返回")
                .setLeftTextColor(Color.parseColor("#666666"))
                .setRightButtonText("确定怀孕")
                .setRightTextColor(Color.parseColor("#FF668C"))
                .setOnDialogButtonClickListener((dialog, isLeftClick) -> {
                    // The right-hand confirm button starts the pregnancy checks; the left button
                    // only closes.
                    if (!isLeftClick) {
                        periodPregnantCallBack();
                    }
                });
        DialogUtils.showDialogFragment(getSupportFragmentManager(), cdf, "PregnancyDialog");
    }

    /**
     * A server refresh happens only when cached user info exists and its plan is not marked open;
     * with no cached info nothing is requested.
     */
    private void loadUserInfo() {
        BBSUserInfo bbsUserInfo = spfUtil.getBbsUserInfo();
        if (bbsUserInfo != null && !bbsUserInfo.isOpenPlan()) {
            TServerImpl.getBbsUserInfo(this).subscribe(new UserInfoCallback(this));
        }
    }

    /**
     * Reads the day's state once and stores it for dealPregnancyRateData. A recovery state
     * overrides the reported stage, and RECOVERY then falls through to the default branch with an
     * empty cycle name.
     */
    private void preparePeriodInformation() {
        statusByDate = PeriodStateManager.getInstance().getState();
        proStage = statusByDate.getProStage();
        proStage = statusByDate.isRecoveryState() ? ProStage.RECOVERY : proStage;
        dealPregnancyRateData();
    }

    /**
     * Reloads plan data from the server; DealDataCallback receives the result. Both the sync
     * receiver and a completed to-do call this.
     */
    private void dealData() {
        AccountApi.getPlanData(this).subscribe(new DealDataCallback(this));
    }

    /**
     * Level labels compared with PoMensesUtil.getLevelLabel output and shown as the rate level.
     */
    private static final String LOW = "低";
    private static final String NORMAL = "中";
    private static final String HIGH = "高";
    private static final String HEIGHEST = "最高";

    /**
     * Fills level, rate and description from proStage. In the menstrual stage the level is LOW and
     * the rate "<1". UNKNOW hides the level and shows question marks for the rate and the cycle
     * day. Every other stage uses the day's rate score; only AnQuan and PaiLuan get a cycle name,
     * so other stages end the description with an empty name after the comma.
     */
    private void dealPregnancyRateData() {
        tvPregnancyRateLevel.setVisibility(View.VISIBLE);

        String periodStatus = "";
        String lucksString = "";
        String cycleString = "";
        switch (proStage) {
            case YueJin:
                cycleString = "月经期";
                periodStatus = setLuckPregnancyRateStyle(LOW);
                lucksString = "<1";
                break;
            case UNKNOW:
                periodStatus = "";
                tvPregnancyRateLevel.setVisibility(View.GONE);
                tvPregnancyRate.setText("？");
                break;
            default:
                if (proStage == ProStage.AnQuan) {
                    cycleString = "安全期";
                } else if (proStage == ProStage.PaiLuan) {
                    cycleString = "排卵期";
                }
                int lucks = statusByDate.getRateScore();
                lucksString = String.valueOf(lucks);

                String status = PoMensesUtil.getLevelLabel((double) lucks);
                // Upgrades HIGH to HEIGHEST only in PaiLuan and only when the score reaches the
                // cycle's maximum ovulation score. For example, if getLevelLabel returns HIGH for
                // a score of 30 and the maximum is 30, the label becomes HEIGHEST; with a maximum
                // of 32 it stays HIGH.
                if (proStage == ProStage.PaiLuan && HIGH.equals(status)) {
                    PeriodInfo periodInfo = statusByDate.getPeriodInfo();
                    double bestChance = PoMensesUtil.getMaxOvulationScore(periodInfo.getOvlDate(), periodInfo.firstDate, periodInfo.bloodDays, periodInfo.periodDays);
                    if (lucks >= bestChance) {
                        status = HEIGHEST;
                    }
                }
                periodStatus = setLuckPregnancyRateStyle(status);
                break;
        }
        if (proStage != ProStage.UNKNOW) {
            tvPregnancyRateLevel.setText(periodStatus);
            tvPregnancyRate.setText(lucksString);
            // For example, cycle day 14 in PaiLuan gives "周期第 14 天，排卵期".
            tvPregnancyDesc.setText(String.format("周期第 %s 天，%s", statusByDate.getPeriodDay(), cycleString));
        } else {
            tvPregnancyDesc.setText("周期第 ？ 天");
        }
    }

    /**
     * Passes the four known labels through unchanged and turns any other label into an empty
     * string, so an unexpected level from getLevelLabel shows a blank level text.
     */
    private String setLuckPregnancyRateStyle(String cycleString) {
        switch (cycleString) {
            case LOW:
                return LOW;
            case NORMAL:
                return NORMAL;
            case HIGH:
                return HIGH;
            case HEIGHEST:
                return HEIGHEST;
        }
        return "";
    }


    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, PreparePregnancyPlanDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * 检查是否游客
     */
    public boolean checkVisitorData() {
        if (spfUtil.isVisitor()) {
            CommonDialogFragment cdf = new CommonDialogFragment();
            cdf.setMessage("为避免忘记帐号造成数据丢失，游客体验版需要绑定帐号才能记录信息。")
                    .setLeftButtonText("稍后再说")
                    .setLeftTextColor(Color.parseColor("#333333"))
                    .setRightButtonText("去绑定")
                    .setOnDialogButtonClickListener((dialog, isLeftClick) -> {
                        if (isLeftClick) {
                            dialog.dismiss();
                        } else {
                            ThirdBindActivity.launch(this, null);
                        }
                    });
            cdf.show(getSupportFragmentManager(), "cdf");
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the plan item's type code. Most types require a non-visitor account before
     * another screen opens. Type 119 works only for today's item and only with a network
     * connection, and it opens the plan web page with request code 6. Type 136 marks today's
     * pending to-do done by stamping the current time in seconds, writes it to the local database
     * and reloads plan data. Unlisted types do nothing.
     */
    @Override
    public void onPlanClick(PlanDataEntity planDataEntity) {
        switch (planDataEntity.getType()) {
            case 51:
                if (checkVisitorData()) {
                    return;
                }
                TemperatureChartActivity.launch(PreparePregnancyPlanDetailActivity.this);
                break;
            case 17:
            case 34:
                if (checkVisitorData()) {
                    return;
                }
                CalendarNewActivity.launch(PreparePregnancyPlanDetailActivity.this);
                break;
            case 102:
                if (checkVisitorData()) {
                    return;
                }
                RecodeActivityNew.launch(this);
                break;
            case 119:
                if (!planDataEntity.isTodayData()) {
                    return;
                }
                String url = ApiUrls.PREPARE_PLAN_URL;
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    Toast.makeText(PreparePregnancyPlanDetailActivity.this, "造造提醒,请检查您的网络!", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonActivity.launchWebViewForActivityResult(this, url, "", null, 6);
                break;
            case 85:
                if (checkVisitorData()) {
                    return;
                }
                BscanActivityNew.launch(PreparePregnancyPlanDetailActivity.this);
                break;
            case 68:
                if (checkVisitorData()) {
                    return;
                }
                OvulationMainActivity.launch(this);
                break;
            case 136:
                Todo todo = planDataEntity.getToDoTask();
                if (!todo.isCompleted() && planDataEntity.isTodayData()) {
                    todo.setRecord_time(DateUtils.nowSeconds());
                    dbNormalUtils.updateTodo(todo);
                    dealData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 怀孕回调
     */
    private void periodPregnantCallBack() {
        // Repeats the login and period-record checks because the dialog that leads here may be
        // confirmed after state has changed.
        if (!spfUtil.isLoggedIn()) {
            return;
        }
        // 先检查是否有月经
        if (poMenses == null || poMenses.periodInfoList.size() <= 0) {
            return;
        }
        // 大周期>280弹确认框
        DateTime currentDate = DateUtils.today();
        PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getPeriodInfo();
        if (periodInfo != null) {
            DateTime firstDate = periodInfo.firstDate;
            //月经日期不能大于280天
            int i = firstDate.numDaysFrom(currentDate);
            if (i > 280) {
                showCommonDialog();
            } else {
                startPregnant();
            }
        } else {
            startPregnant();
        }
    }

    /**
     * Only the right button continues to startPregnant; the left button abandons the switch.
     */
    private void showCommonDialog() {
        CommonDialogFragment cdf = new CommonDialogFragment();
        cdf.setTitle("造造提示");
        cdf.setMessage("预产期已经过去，确认是否操作正确");
        cdf.setOnDialogButtonClickListener((dialog, isLeftClick) -> {
            if (!isLeftClick) {
                startPregnant();
            }
        });
        cdf.show(getSupportFragmentManager(), "confirmDialog");
    }

    /**
     * 确认怀孕
     */
    private void startPregnant() {
        // Offline use shows a reconnect dialog and stops, because saveRecords needs the network.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            DialogUtils.showReconnectDialog(this, "怀孕");
            return;
        }

        // Works on today's calendar row, refreshing its period status from the current cycle
        // before the checks, so the stored status is not used when a cycle exists.
        int date = DateUtils.toDayNumber(DateUtils.now());
        Calendar clickCalendar = dbNormalUtils.getCalendar(date);
        PeriodInfo periodInfo = PeriodStateManager.getInstance().getState().getPeriodInfo();
        if (periodInfo != null) {
            clickCalendar.luaPeriodStatus = periodInfo.getDayStatus(date);
        }
        // These four status codes make the save refuse with an in-period tip instead.
        if (clickCalendar.luaPeriodStatus == 2
                || clickCalendar.luaPeriodStatus == 4
                || clickCalendar.luaPeriodStatus == 8
                || clickCalendar.luaPeriodStatus == 512) {
            CalendarUtils.showInPeriodTip(this);
            return;
        }
        // Only the most recent cycle may be switched to pregnancy; an earlier cycle is refused
        // with a toast.
        if (periodInfo != null && !periodInfo.isLastPeriod) {
            ToastUtils.showShort("只有最后一个周期才能操作怀孕");
            return;
        }

        PeriodInfoEx duePeriodInfoEx = PeriodStateManager.getInstance().getPeriodInfoAt(clickCalendar.getDate());
        // The day counts as an ended pregnancy when cycle data exists for it and either the row's
        // pregnancy value is 2 or a recorded pregnancy stage ends on or before the start of that
        // day. In that case a toast names the earlier record date when one can be formatted.
        boolean isPregnancyDone = duePeriodInfoEx != null
                && (clickCalendar.getPregnancy() == 2
                || duePeriodInfoEx.pregnancyStage != null && duePeriodInfoEx.pregnancyStage.endDate.lteq(DateUtils.startOfDay(clickCalendar.getDate()))
        );
        if (isPregnancyDone) {
            PregnancyStage pregnancyStage = duePeriodInfoEx.pregnancyStage;
            String prevPregString = pregnancyStage != null ? DateUtils.formatRecordDate(pregnancyStage.recordDate) : "";
            if (!TextUtils.isEmpty(prevPregString)) {
                ToastUtils.showShort(getString(R.string.cancel_other_preg_day, prevPregString));
            } else {
                ToastUtils.showShort("当天是孕期结束了!");
            }
            return;
        }

        // The pregnancy JSON is built before confirmation and handed to CalendarUtils.saveRecords; on
        // success the period data is rebuilt there and this screen closes.
        JSONObject jsonObject = clickCalendar.setPregnancyJo(1);

        CalendarUtils.saveRecords(this, clickCalendar, null, () -> {
            finish();
        }, jsonObject);
    }

    /**
     * Reloads plan data only for broadcasts whose boolean extra is true; a null intent or a
     * missing or false extra is ignored.
     */
    private class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !intent.getBooleanExtra("extra_boolean", false)) {
                return;
            }
            dealData();
        }
    }

    /**
     * Listens for the sync action string on the activity's context; onDestroy unregisters the
     * receiver.
     */
    private void registerSyncReceiver() {
        syncReceiver = new SyncReceiver();
        IntentFilter mFilter = new IntentFilter("com.evnotra.crazy.sync.SyncActivity");
        registerReceiver(syncReceiver, mFilter);
    }
}
