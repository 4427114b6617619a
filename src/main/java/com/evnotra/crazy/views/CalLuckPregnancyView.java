/*
 * Displays today's pregnancy-rate panel: the rate value, a level icon and color, a cycle-day/stage
 * line, and an optional sex-plan badge. refreshView(stage) fills the rate and style synchronously
 * from UserManager's today data. For stages other than UNKNOW and YueJin, it then reads today's
 * plan on an io thread and posts the result back to setSexPlan(DaySexPlans) on the UI thread. Both
 * refreshView and setSexPlan report the current stage, rate text, level and plan flag to the
 * listener, so one refresh can notify it twice. isDateLineRefreshing skips a refresh that starts
 * while the previous one is still flagged.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.SexPlan;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.UserManager;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 日历首页觉得更安全，难度高的受孕率视图
 */

public class CalLuckPregnancyView extends RelativeLayout {
    private static final int DEFAULT_LUCK_PRE = 5;
    /**
     * Panel height is screen width / 1.8, e.g. 1080 px wide → 600 px tall.
     */
    private static final float SCALE_AD_TYPE_HOME_LUCK_PREGNANCY = 1.8f;

    private TextView tvDayPregnancyRateNew;
    private ImageView ivPregnancyRateChanceLevel;
    private TextView tvPrgratePercent;
    private TextView tvDayNew;
    private TextView tvSexPlan;


    private Context context;
    public DbNormalUtils mDbUtils;
    protected CrazyApplication application;

    // 最新一次刷新结果的周期阶段名称
    private ProStage mStage;
    // 判断最新一次刷新结果是否有同房计划的 Flag
    private boolean isSexPlan = false;
    // 最新一次刷新结果的卵泡详情
    private String ovalteChanceLeve = "";
    // 页面刷新完毕后的回调
    private OnRefreshUIFinishedLister mOnRefreshUIFinishedLister;
    // 标识页面是否处于刷新中的状态
    private boolean isDateLineRefreshing = false;

    /**
     * Called at the end of refreshView and again at the end of setSexPlan; the first call always
     * reports isSexPlan false.
     */
    public interface OnRefreshUIFinishedLister {
        /**
         * @param stage             刷新结果的周期阶段名称
         * @param pregnancyRate     刷新结果的受孕率
         * @param ovalteChanceLeve  刷新结果的卵泡详情
         * @param isSexPlan         刷新结果是否有同房计划
         */
        void onRefreshUIFinish(ProStage stage, String pregnancyRate, String ovalteChanceLeve, boolean isSexPlan);
    }

    public CalLuckPregnancyView(Context context) {
        super(context);
        init(context);
    }

    public CalLuckPregnancyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalLuckPregnancyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CalLuckPregnancyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public OnRefreshUIFinishedLister getOnRefreshUIFinishedLister() {
        return mOnRefreshUIFinishedLister;
    }

    public void setOnRefreshUIFinishedLister(OnRefreshUIFinishedLister onRefreshUIFinishedLister) {
        this.mOnRefreshUIFinishedLister = onRefreshUIFinishedLister;
    }

    private String getPregnacyRate() {
        return tvDayPregnancyRateNew.getText().toString();
    }

    private void setPregnacyRate(String rate) {
        tvDayPregnancyRateNew.setText(rate);
    }

    public ProStage getmStage() {
        return mStage;
    }

    public String getOvalteChanceLeve() {
        return ovalteChanceLeve;
    }

    public void setOvalteChanceLeve(String ovalteChanceLeve) {
        this.ovalteChanceLeve = ovalteChanceLeve;
    }

    //初始化子view
    private void init(Context context) {
        application = CrazyApplication.getInstance();
        this.context = context;
        this.mDbUtils = DbNormalUtils.getInstance(context);

        //设置view尺寸
        int screenWidth = DensityUtil.getScreenWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / SCALE_AD_TYPE_HOME_LUCK_PREGNANCY));
        // inflate with this view as root returns the root, so the width-based size is applied to
        // this view itself.
        inflate(context, R.layout.luck_pregnacy_viewpage, this).setLayoutParams(layoutParams);

        //初始化子view
        tvDayPregnancyRateNew = (TextView) ViewUtils.findView(this, R.id.tv_day_pregnacyRate_new);
        ivPregnancyRateChanceLevel = (ImageView) ViewUtils.findView(this, R.id.iv_pregnacyRate_chance_level);
        tvPrgratePercent = (TextView) ViewUtils.findView(this, R.id.tv_prgrate_percent);
        tvDayNew = (TextView) ViewUtils.findView(this, R.id.tv_day_new);
        tvSexPlan = (TextView) ViewUtils.findView(this, R.id.tv_sex_plan);
    }

    public void refreshView(@NonNull ProStage stage) {
        // The highest chance is computed before refreshView because refreshView needs it to decide
        // the "最高" level.
        refreshView(stage, getHighestPregnancyChance(stage));
        // 如果存在同房计划，需要更新
        if (stage != ProStage.UNKNOW && stage != ProStage.YueJin) {
            setSexPlan();
        }
    }

    // 在后台线程读取今天的同房计划,再回到主线程显示
    private void setSexPlan() {
        // The plan map is built from all period infos off the main thread; View.post brings the
        // lookup result back to the UI thread. A missing entry for today's key yields null, which
        // hides the badge.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                DebugLog.logDebug("fromAction");
                String todayKey = DateUtils.formatDate(DateUtils.getToday());
                final DaySexPlans daySexPlans =
                        (DaySexPlans) PoMensesUtil.getDaySexPlanMap(UserManager.getInstance().getPeriodInfos(), mDbUtils).get(todayKey);

                post(new Runnable() {
                    @Override
                    public void run() {
                        setSexPlan(daySexPlans);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private double getHighestPregnancyChance(ProStage stage) {
        // The maximum is computed only on a PaiLuan day whose level is "高"; every other case
        // returns 0.
        String todayLucklevel = PoMensesUtil.getChanceLevel((double) UserManager.getInstance().getTodayData().pregnancyRate);
        // 刷新至排卵期高概率日时，需要更新最高概率显示
        double maxChance = 0;
        if (stage == ProStage.PaiLuan && "高".equals(todayLucklevel)) {
            PeriodInfo info = UserManager.getInstance().getTodayData().periodInfo;
            maxChance = PoMensesUtil.getMaxPregnancyChance(info.getOvlDate(), info.firstDate, info.bloodDays, info.periodDays);
        }
        return maxChance;
    }

    private void refreshView(ProStage stage, double maxChance) {
        // 判断上一次刷新还没有完成的耗时操作
        if (isDateLineRefreshing) {
            DebugLog.logDebugWithTag("test4", "reflashDateLine is running skip...");
            return;
        }
        isDateLineRefreshing = true;
        // 重置默认信息
        this.mStage = stage;
        this.ovalteChanceLeve = "";

        tvDayNew.setText(getTodayDescription(stage));
        // Hides the badge and resets isSexPlan first, so a stale plan from an earlier refresh is
        // never shown.
        setDefaultHeadUI();
        switch (stage) {
            // Only the description line and default head UI change here, so the rate text and
            // colors keep their previous values.
            case HuaiYun:
                //refreshView方法中需要部分处理,在其他出口处理样式
                isDateLineRefreshing = false;
                break;
            case YueJin:
                tvDayPregnancyRateNew.setText("<1");
                ovalteChanceLeve = "低";
                setLuckPregRateStyle(ovalteChanceLeve);
                isDateLineRefreshing = false;
                break;
            case UNKNOW:
                // With no cycle data, only the message is shown; the percent sign and level icon
                // are hidden.
                tvDayPregnancyRateNew.setText("无周期数据");
                tvDayPregnancyRateNew.setTextColor(Color.parseColor("#FF5975"));
                tvPrgratePercent.setVisibility(GONE);
                ivPregnancyRateChanceLevel.setVisibility(GONE);
                ovalteChanceLeve = "";
                isDateLineRefreshing = false;
                break;
            default://涉及大量数值计算,暂时不异步
                // Reads today's integer rate, shows it as text, and maps it to a level string.
                int pregnancyRate = UserManager.getInstance().getTodayData().pregnancyRate;
                tvDayPregnancyRateNew.setText(pregnancyRate + "");
                double chance = pregnancyRate;
                ovalteChanceLeve = PoMensesUtil.getChanceLevel(chance);
                //受孕率为高时,设置最高标识
                if (stage == ProStage.PaiLuan && "高".equals(ovalteChanceLeve) && chance >= maxChance) {
                    ovalteChanceLeve = "最高";            //该处的逻辑在setLuckPregRateStyle方法中需要用到
                }

                setLuckPregRateStyle(ovalteChanceLeve);
                isDateLineRefreshing = false;
                break;
        }

        // 接口回调继续
        if (mOnRefreshUIFinishedLister != null) {
            // The rate is read back from the TextView, so it is whatever text the chosen branch
            // left there.
            mOnRefreshUIFinishedLister.onRefreshUIFinish(mStage, tvDayPregnancyRateNew.getText().toString(),
                    ovalteChanceLeve, isSexPlan);
        }
    }

    /**
     * 默认头部的显示和安全度(受孕率)的显示
     */
    private void setDefaultHeadUI() {
        isSexPlan = false;
        tvSexPlan.setVisibility(GONE);
        tvPrgratePercent.setVisibility(VISIBLE);
        ivPregnancyRateChanceLevel.setVisibility(VISIBLE);
    }

    /**
     * 获取今日的周期描述
     *
     * @param stage
     * @return
     */
    private String getTodayDescription(ProStage stage) {
        // HuaiYun delegates to PoMensesUtil. Otherwise the text is "周期第" + cycleDay + "天", three
        // spaces and the stage name; for example, day 14 gives "周期第14天   " + name. UNKNOW uses "X"
        // in place of the day.
        DateTime today = DateUtils.getToday();

        StringBuilder sBuffer = new StringBuilder();
        if (stage == ProStage.HuaiYun) {
            return PoMensesUtil.getPregnancyDescription(today, true);
        } else {
            if (stage == ProStage.UNKNOW) {
                sBuffer.append("周期第X天");
                sBuffer.append("   ");
            } else {
                sBuffer.append("周期第");
                sBuffer.append(UserManager.getInstance().getTodayData().cycleDay);//设置周期天数
                sBuffer.append("天");
                sBuffer.append("   ");
            }
            return sBuffer.append(stage.getName()).toString();
        }
    }

    /**
     * @param chanceLevel 安全度字段
     */
    private void setLuckPregRateStyle(String chanceLevel) {
        // These defaults are the "高" style, so any level not matched below, including "", gets it.
        int color = Color.parseColor("#FF5975");
        int imgId = R.drawable.home_img_pregrate_high;

        switch (chanceLevel) {
            case "低":
                color = Color.parseColor("#40BFFF");
                imgId = R.drawable.home_img_pregrate_low;
                break;
            case "中":
                color = Color.parseColor("#FFA666");
                imgId = R.drawable.home_img_pregrate_mid;
                break;
            case "高":
                color = Color.parseColor("#FF5975");
                imgId = R.drawable.home_img_pregrate_high;
                break;
            case "最高":
                color = Color.parseColor("#FF5975");
                imgId = R.drawable.home_img_pregrate_highest;
                break;
        }

        tvDayPregnancyRateNew.setTextColor(color);
        tvPrgratePercent.setTextColor(color);
        ivPregnancyRateChanceLevel.setBackgroundResource(imgId);
    }

    /**
     * 设置同房计划
     *
     * @param daySexPlans
     */
    public void setSexPlan(@Nullable DaySexPlans daySexPlans) {
        String timeStr = "";
        // A non-null plan always shows the badge. Without a best plan or a time of day, the badge
        // shows the generic two-line text; otherwise it includes the formatted time.
        if (daySexPlans != null) {
            SexPlan bestPlan = daySexPlans.getBestPlan();
            // 计算时间
            timeStr = getTimeStr(bestPlan);
            String sexPlanStr = TextUtils.isEmpty(timeStr) ? "推荐\n今天同房" : "推荐今天\n" + timeStr + "前同房";
            // 设置可见及文本
            tvSexPlan.setVisibility(VISIBLE);
            tvSexPlan.setText(sexPlanStr);
            isSexPlan = true;
        } else {
            tvSexPlan.setVisibility(GONE);
            isSexPlan = false;
        }

        // 接口回调继续
        if (mOnRefreshUIFinishedLister != null) {
            mOnRefreshUIFinishedLister.onRefreshUIFinish(mStage, tvDayPregnancyRateNew.getText().toString(),
                    ovalteChanceLeve, isSexPlan);
        }
        // Clears the flag again here because this method runs after the async plan lookup started
        // by refreshView.
        isDateLineRefreshing = false;
    }

    private String getTimeStr(@Nullable SexPlan plan) {
        if (plan == null) return "";

        // Date-only plans return an empty string, so the badge omits the time.
        return plan.isOnlyDatePart ? "" : DateUtils.formatTime((long) plan.planTimestamp);
    }

}
