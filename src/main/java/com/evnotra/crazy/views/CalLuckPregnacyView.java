/*
 * Shows the home-screen card with today's cycle description, the pregnancy-chance figure with its
 * level styling, and an optional sex-plan hint. refreshView(stage) first computes the peak chance
 * and fills the card synchronously. Then, except for UNKNOW and YueJin, it loads today's
 * DaySexPlans on an io thread and posts the result to setSexPlan(DaySexPlans) on the UI thread.
 * The listener is told after the synchronous fill and again when the plan arrives, so it can fire
 * twice per refresh. isDateLineReflashing makes refreshView skip while a previous fill is still
 * marked as running.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.i;
import com.evnotra.crazy.utils.j;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.n;

import hirondelle.date4j.DateTime;

import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 幸运受孕率view
 */

public class CalLuckPregnacyView extends RelativeLayout {
    private static final float SCALE_AD_TYPE_HOME_LUCKPREGNANCY = 1.8f;
    private static final int DEFAULT_LUCK_PRE=5;
    protected CrazyApplication application;
    private Context context;
    public com.evnotra.crazy.db.c mDbUtils;
    private ImageView ivPregRateChanceLevel;
    private TextView tvPrgratePercent;
    private TextView tvDayNew,tvDayPregnacyRateNew,tvSexPlan;
    private ProStage mStage;
    /**
     * Whether the sex-plan hint is showing. setDefaultHeadUI clears it on each refresh,
     * setSexPlan(DaySexPlans) sets it, and the listener is given its value.
     */
    private boolean isSexPlan=false;
    /**
     * Level text last shown ("低", "中", "高", "最高" or empty), reported to the listener together with
     * the rate text.
     */
    private String ovalteChanceLeve="";
    private boolean isDateLineReflashing = false;
    private OnReflashUIFinishedLister mOnReflashUIFinishedLister;

    public OnReflashUIFinishedLister getOnReflashUIFinishedLister() {
        return mOnReflashUIFinishedLister;
    }

    public void setOnReflashUIFinishedLister(OnReflashUIFinishedLister mOnReflashUIFinishedLister) {
        this.mOnReflashUIFinishedLister = mOnReflashUIFinishedLister;
    }
    public interface OnReflashUIFinishedLister{
        /**
         * Receives the stage, the rate text as currently displayed, the level and whether a sex
         * plan is shown.
         */
        void onReflashUIFinish(ProStage mStage,String pregnacyRate, String chanceLevel, boolean isSexPlan);
    }
    private String getPregnacyRate() {
        return tvDayPregnacyRateNew.getText().toString();
    }
    private void setPregnacyRate(String pregnacyRate) {
        this.tvDayPregnacyRateNew.setText(pregnacyRate);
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

    public CalLuckPregnacyView(Context context) {
        super(context);
        init(context);
    }
    public CalLuckPregnacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public CalLuckPregnacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public CalLuckPregnacyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        application = CrazyApplication.getInstance();
        this.context = context;
        mDbUtils = com.evnotra.crazy.db.c.a(context);
        int screenW = DensityUtil.getScreenWidth();
        // The card is as wide as the screen and its height is the width divided by 1.8. On a
        // 1080-pixel-wide screen the inflated layout gets 1080 × 600.
        RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams (
                screenW, (int) (screenW / SCALE_AD_TYPE_HOME_LUCKPREGNANCY));
        View view = inflate(context, R.layout.luck_pregnacy_viewpage, this);
        view.setLayoutParams(layoutParams);
        tvDayPregnacyRateNew = (TextView) n.a(this, R.id.tv_day_pregnacyRate_new);
        ivPregRateChanceLevel = (ImageView) n.a(this, R.id.iv_pregnacyRate_chance_level);
        tvPrgratePercent = (TextView) n.a(this, R.id.tv_prgrate_percent);
        tvDayNew = (TextView) n.a(this, R.id.tv_day_new);
        tvSexPlan = (TextView) n.a(this,R.id.tv_sex_plan);
    }
    /**
     * The stage must be non-null. HuaiYun also starts the sex-plan lookup, because only UNKNOW and
     * YueJin are excluded.
     */
    public void refreshView(@NonNull ProStage stage) {
        double highestPregnancyChance = getHighestPregnancyChance(stage);
        refreshView(stage, highestPregnancyChance);
        //无周期数据及月经期不显示同房推荐
        if (stage != ProStage.UNKNOW && stage != ProStage.YueJin) {
            setSexPlan();
        }
    }

    private void setSexPlan() {
        // The lookup reads the database off the UI thread. post hands the result back because the
        // views may only be touched on the UI thread.
        io.reactivex.Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                j.d("fromAction");
                DateTime now = i.b();
                String today = i.e(now);
                // A lookup miss gives null, which setSexPlan treats as no plan and uses to hide
                // the hint.
                DaySexPlans today_data = (DaySexPlans) PoMensesUtil.a(com.evnotra.crazy.utils.n.a().i(), mDbUtils).get(today);
                post(new Runnable() {
                    @Override
                    public void run() {
                        setSexPlan(today_data);
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).subscribe();	//不需要获得结果
    }

    /**
     * Gives a nonzero peak only on PaiLuan days whose level for the current rate is "高". The peak
     * is computed from lastCurrentPeriod's getOvlDate, firstDate, bloodDays and periodDays; in
     * every other case it returns 0.
     */
    private double getHighestPregnancyChance(ProStage stage) {
        double highestPregChance = 0;
        String pregLevel = PoMensesUtil.a((double) com.evnotra.crazy.utils.n.a().d().g);
        if (stage == ProStage.PaiLuan && "高".equals(pregLevel)) {
            PeriodInfo lastCurrentPeriod = com.evnotra.crazy.utils.n.a().d().c;
            highestPregChance = PoMensesUtil.a(lastCurrentPeriod.getOvlDate(), lastCurrentPeriod.firstDate, lastCurrentPeriod.bloodDays, lastCurrentPeriod.periodDays);
        }
        return highestPregChance;
    }

    private void refreshView(ProStage stage, double highestPregChance) {
        // Re-entrant calls are dropped. Every branch of the switch clears the flag before the
        // listener runs.
        if (isDateLineReflashing) {
            j.c("test4", "reflashDateLine is running skip...");
            return;
        }
        isDateLineReflashing = true;
        this.mStage = stage;
        ovalteChanceLeve="";
        tvDayNew.setText(getTodayDescription(stage));//设置今天描述 周期 第X天
        String pregLeve = "";
        // Resetting visibility first undoes the UNKNOW branch's hiding of the percent sign and
        // level icon from an earlier refresh. It also hides any previous sex-plan hint until the
        // new lookup posts.
        setDefaultHeadUI();
        switch (stage) {
            // HuaiYun leaves the rate text and its color as they were.
            case HuaiYun:
                // 孕期日期栏上不需要显示任何内容
                isDateLineReflashing = false;
                break;
            case YueJin: {
                tvDayPregnacyRateNew.setText("<1");
                ovalteChanceLeve="低";
                pregLeve = ovalteChanceLeve;
                setLuckPregRateStyle(pregLeve);
                isDateLineReflashing = false;
            }
            break;
            // The color is set directly here, because this branch does not go through
            // setLuckPregRateStyle.
            case UNKNOW: {//值还未填写完全的情况下
                tvDayPregnacyRateNew.setText("无周期数据");
                tvDayPregnacyRateNew.setTextColor(Color.parseColor("#FF5975"));
                tvPrgratePercent.setVisibility(View.GONE);
                ivPregRateChanceLevel.setVisibility(View.GONE);
                ovalteChanceLeve = "";
                isDateLineReflashing = false;
            }
            break;
            default: {
                int pregRate = com.evnotra.crazy.utils.n.a().d().g;
                tvDayPregnacyRateNew.setText(pregRate + "");
                ovalteChanceLeve = PoMensesUtil.a((double) pregRate);
                // For example, with a current rate of 30 and a peak of 30.0 the level becomes
                // "最高"; at 28 it stays "高".
                if (stage == ProStage.PaiLuan && "高".equals(ovalteChanceLeve)) {//只有高的时候，当前值等于最大值，才需要展示出最高
                    if (pregRate >= highestPregChance) {
                        ovalteChanceLeve = "最高";
                    }
                }
                pregLeve = ovalteChanceLeve;
                setLuckPregRateStyle(pregLeve);
                isDateLineReflashing = false;
            }
            break;
        }
        if (mOnReflashUIFinishedLister != null) {
            mOnReflashUIFinishedLister.onReflashUIFinish(this.mStage,getPregnacyRate(), ovalteChanceLeve, isSexPlan);
        }
    }

    private void setDefaultHeadUI() {
        isSexPlan=false;
        tvSexPlan.setVisibility(View.GONE);
        tvPrgratePercent.setVisibility(View.VISIBLE);
        ivPregRateChanceLevel.setVisibility(View.VISIBLE);
    }
    /**
     * Builds, for example, "周期第12天   " followed by the stage name when the cycle-day value read
     * through n.a().d().d is 12. UNKNOW puts a literal X in place of the day, and HuaiYun uses
     * PoMensesUtil.a(today, true) alone.
     */
    private String getTodayDescription(ProStage stage) {
        DateTime today = i.b();
        StringBuilder todayDescription = new StringBuilder();

        if (stage == ProStage.HuaiYun) {
            todayDescription.append(PoMensesUtil.a(today, true));
        } else {
            if (stage == ProStage.UNKNOW) {
                todayDescription.append("周期第X天").append("   ");
            } else {
                todayDescription.append("周期第").append(com.evnotra.crazy.utils.n.a().d().d).append("天").append("   ");
            }
            todayDescription.append(stage.getName());
        }
        return todayDescription.toString();
    }


    /**
     * Any level outside the four cases, such as the empty string, keeps the defaults, which are
     * the same as for "高".
     */
    private void setLuckPregRateStyle(String level) {
        int color = Color.parseColor("#FF5975");
        int iconRes = R.drawable.home_img_pregrate_high;

        switch (level) {
            case "低":
                color = Color.parseColor("#40BFFF");
                iconRes = R.drawable.home_img_pregrate_low;
                break;
            case "中":
                color = Color.parseColor("#FFA666");
                iconRes = R.drawable.home_img_pregrate_mid;
                break;
            case "高":
                color = Color.parseColor("#FF5975");
                iconRes = R.drawable.home_img_pregrate_high;
                break;
            case "最高":
                color = Color.parseColor("#FF5975");
                iconRes = R.drawable.home_img_pregrate_highest;
                break;
        }
        tvDayPregnacyRateNew.setTextColor(color);
        tvPrgratePercent.setTextColor(color);
        ivPregRateChanceLevel.setBackgroundResource(iconRes);
    }

    /**
     * Public, so a plan can also be pushed in directly; a null plan hides the hint. It notifies
     * the listener again with the updated isSexPlan and then clears the refresh guard.
     */
    public void setSexPlan(@Nullable DaySexPlans today_data) {
        if (today_data != null) {
            String timeStr = getTimeStr(today_data.getBestPlan());
            // Without a time, the hint just recommends today; with one, the formatted time is
            // placed before "前同房".
            String sexPlanStr = TextUtils.isEmpty(timeStr) ? "推荐\n今天同房" : "推荐今天\n" + timeStr + "前同房";
            tvSexPlan.setVisibility(View.VISIBLE);
            tvSexPlan.setText(sexPlanStr);
            isSexPlan = true;
        } else {
            tvSexPlan.setVisibility(View.GONE);
            isSexPlan = false;
        }
        if (mOnReflashUIFinishedLister != null) {
            mOnReflashUIFinishedLister.onReflashUIFinish(mStage, getPregnacyRate(), ovalteChanceLeve, isSexPlan);
        }
        isDateLineReflashing = false;
    }
    /**
     * The result is empty when there is no plan or the plan carries only a date. In that case
     * setSexPlan shows the wording without a time.
     */
    private String getTimeStr(@Nullable SexPlan sexPlan) {
        String timeStr = "";
        if (sexPlan != null && !sexPlan.isOnlyDatePart) {
            timeStr = i.b((long) sexPlan.planTimestamp);
        }
        return timeStr;
    }
}
