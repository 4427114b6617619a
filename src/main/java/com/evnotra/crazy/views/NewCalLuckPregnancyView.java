/*
 * Shows today's chance of conception for the current cycle stage, plus a rolling pair of stage
 * tips, in a header whose height is fixed from the screen width. Callers pass a ProStage to
 * refreshView. It fills the rate text, level label and badge color. It then either builds
 * predictive tips at once, or loads today's sex plan on an IO thread and finishes on the main
 * thread in setSexPlan(DaySexPlans). Data comes from PeriodStateManager, PoMensesUtil, the
 * database helper and the application's PoMenses. The stage, level label and isSexPlan fields are
 * shared by both paths and passed to the refresh listener. switchTips briefly swaps the rate panel
 * for a tip line, and a posted Runnable swaps it back.
 */
package com.evnotra.crazy.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import hirondelle.date4j.DateTime;

import io.reactivex.SingleOnSubscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class NewCalLuckPregnancyView extends LinearLayout {

    public static final int DEFAULT_LUCK_PRE = 5;
    /**
     * Width-to-height ratio of the inflated header: on a 1080 px wide screen the layout is 1080 ×
     * 600 px.
     */
    public static final float SCALE_AD_TYPE_HOME_LUCK_PREGNANCY = 1.8f;

    public TextView tvDayPregnancyRateNew, tvPregnancyRateLevel;
    public TextView tvPrgratePercent;
    public TextView mTvCurrentPeriod;

    public ProStage mStage;
    public TextView mTvTipsLight;
    public RelativeLayout mRlTipsLight;
    public ScrollTextSwitch<SpannableStringBuilder> mTsPregnancyTip;
    public RelativeLayout mRlPregnancyRateRoot;
    /**
     * Source of the latest PoMenses read in the menses-stage tips and in checkMensesTime.
     */
    public CrazyApplication application;
    public Context context;
    public DbNormalUtils mDbUtils;
    /**
     * Set to true only when setSexPlan receives a plan flagged as present for today;
     * setDefaultHeadUI clears it at the start of each refresh.
     */
    public boolean isSexPlan = false;
    public TextView mTvPregnancyTip;
    /**
     * Level label chosen by the last refresh and passed to the listener; it stays empty for the
     * UNKNOW and HuaiYun stages.
     */
    public String ovalteChanceLeve = "";

    public NewCalLuckPregnancyView(Context context) {
        super(context);
        init(context);

    }

    public NewCalLuckPregnancyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewCalLuckPregnancyView(Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NewCalLuckPregnancyView(Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor funnels here, so all view references are bound before any refresh method
     * can run.
     */
    private void init(Context context) {
        application = CrazyApplication.getInstance();
        this.context = context;
        mDbUtils = DbNormalUtils.getInstance(context);

        int sW = DensityUtil.getScreenWidth();
        // Height is derived from width, e.g. 720 / 1.8 = 400 px; the cast truncates any fraction.
        LinearLayout.LayoutParams lp = new LayoutParams(sW, (int) (sW / SCALE_AD_TYPE_HOME_LUCK_PREGNANCY));
        LinearLayout.inflate(context, R.layout.new_luck_pregnacy_viewpage, this).setLayoutParams(lp);
        setOrientation(VERTICAL);

        tvDayPregnancyRateNew = (TextView) ViewUtils.findView(this, R.id.tv_day_pregnacyRate_new);
        tvPregnancyRateLevel = (TextView) ViewUtils.findView(this, R.id.tv_pregnancy_rate_level);
        tvPrgratePercent = (TextView) ViewUtils.findView(this, R.id.tv_prgrate_percent);
        mTvCurrentPeriod = (TextView) ViewUtils.findView(this, R.id.tv_pregnancy_current_period);
        mRlPregnancyRateRoot = (RelativeLayout) ViewUtils.findView(this, R.id.rl_pregnancy_rate_root);

        mRlTipsLight = (RelativeLayout) ViewUtils.findView(this, R.id.rl_tips_light);
        mTvTipsLight = (TextView) ViewUtils.findView(this, R.id.tv_tips_light);
        mTvPregnancyTip = (TextView) ViewUtils.findView(this, R.id.tv_pregnancy_tip);
        mTsPregnancyTip = (ScrollTextSwitch) ViewUtils.findView(this, R.id.sts_pregnancy_tip);
    }

    /**
     * 刷新整个view
     *
     * @param mStage
     */
    public void refreshView(@NonNull ProStage mStage) {
        // The head area (rate, level, badge) is filled first, so the tip logic below sees the
        // updated mStage and level label.
        refreshView(mStage, getHighestPregnancyChance(mStage));

        // Default layout shows only the rolling tips; the tip builders re-show the static views
        // where they need them.
        mTvCurrentPeriod.setVisibility(GONE);
        mTvPregnancyTip.setVisibility(GONE);
        mTsPregnancyTip.setVisibility(VISIBLE);
        // UNKNOW and YueJin go straight to the synchronous predictive tips. Every other stage
        // first checks today's sex plan asynchronously, and that check may fall back to
        // setPredictTips.
        if (mStage == ProStage.UNKNOW || mStage == ProStage.YueJin) {
            setPredictTips();
        } else {
            setSexPlan();
        }

    }

    /**
     * Set when a head refresh starts and cleared by each branch of the stage switch and again in
     * setSexPlan, so it only blocks a nested call made while a refresh is still running.
     */
    public boolean isDateLineRefreshing = false;  //  防止重复刷新

    /**
     * 刷新受孕几率及其等级
     *
     * @param highestPregnancyChance
     */
    @SuppressLint("SetTextI18n")
    private void refreshView(@NonNull ProStage stage, double highestPregnancyChance) {
        if (isDateLineRefreshing) {
            DebugLog.logDebugWithTag("test4", "reflashDateLine is running skip...");
            return;
        }
        // A call that arrives while the flag is set returns here without touching the UI or
        // notifying the listener.
        isDateLineRefreshing = true;
        mStage = stage;
        ovalteChanceLeve = "";
        mTvCurrentPeriod.setText(stage.getName());

        // Also resets isSexPlan, so a stage without a plan for today reports false to the
        // listener.
        setDefaultHeadUI();

        switch (stage) {
            case UNKNOW:
                // No cycle data: the rate text becomes a fixed message, and the percent sign and
                // level badge are hidden.
                tvDayPregnancyRateNew.setText("\u65e0\u5468\u671f\u6570\u636e");
                tvDayPregnancyRateNew.setTextColor(Color.parseColor("#FF5975"));
                tvPrgratePercent.setVisibility(GONE);
                tvPregnancyRateLevel.setVisibility(GONE);
                ovalteChanceLeve = "";
                isDateLineRefreshing = false;
                break;
            // Pregnancy stage leaves the rate text as it was and does not restyle the badge; the
            // listener still gets the current text with an empty level.
            case HuaiYun:
                isDateLineRefreshing = false;
                break;
            case YueJin:
                // During menses the rate is fixed to "<1" and styled with the label handled by the
                // fourth case of setLuckPregnancyRateStyle.
                tvDayPregnancyRateNew.setText("<1");
                ovalteChanceLeve = "\u4f4e";
                setLuckPregnancyRateStyle(ovalteChanceLeve);
                isDateLineRefreshing = false;
                break;
            default:
                // Other stages read today's rate, keyed by the start of today in epoch seconds,
                // and map it to a label through PoMensesUtil.getLevelLabel.
                int rate = PeriodStateManager.getInstance().getPregnancyRate(todaySeconds());
                tvDayPregnancyRateNew.setText(rate + "");
                ovalteChanceLeve = PoMensesUtil.getLevelLabel((double) rate);
                // 排卵期中几率达到本周期最高值时显示为最高等级
                if (stage == ProStage.PaiLuan && "\u9ad8".equals(ovalteChanceLeve)
                        && rate >= highestPregnancyChance) {
                    ovalteChanceLeve = "\u6700\u9ad8";
                }
                setLuckPregnancyRateStyle(ovalteChanceLeve);
                isDateLineRefreshing = false;
                break;
        }

        // The listener fires here with the head values. For stages routed to setSexPlan it fires
        // again once the plan lookup has finished, then with the final isSexPlan.
        if (mOnRefreshUIFinishedLister != null) {
            mOnRefreshUIFinishedLister.onRefreshUIFinish(mStage, tvDayPregnancyRateNew.getText().toString(), ovalteChanceLeve, isSexPlan);
        }
    }

    /**
     * 根据几率等级设置颜色和等级文字
     *
     * @param luckRate
     */
    private void setLuckPregnancyRateStyle(@NonNull String luckRate) {
        // The color starts at the first case's color, so an unmatched label keeps it.
        String lRateLevel;
        int color = Color.parseColor("#FF5975");
        switch (luckRate) {
            case "\u6700\u9ad8":
                lRateLevel = "\u6700\u9ad8";
                color = Color.parseColor("#FF5975");
                break;
            case "\u9ad8":
                lRateLevel = "\u9ad8";
                color = Color.parseColor("#FF5975");
                break;
            case "\u4e2d":
                lRateLevel = "\u4e2d";
                color = Color.parseColor("#FFA666");
                break;
            case "\u4f4e":
                lRateLevel = "\u4f4e";
                color = Color.parseColor("#40BFFF");
                break;
            // An unrecognised label falls back to the same text and color as the second case.
            default:
                lRateLevel = "\u9ad8";
                break;
        }

        tvDayPregnancyRateNew.setTextColor(color);
        tvPrgratePercent.setTextColor(color);
        tvPregnancyRateLevel.setText(lRateLevel);
        // The badge background is a rounded rectangle in the level color with a 4 sp corner radius
        // converted to pixels.
        tvPregnancyRateLevel.setBackground(getDrawable(color, DensityUtil.sp2px(4)));
    }

    @NonNull
    private String getPregnacyRate() {
        return tvDayPregnancyRateNew.getText().toString();
    }

    private void setPregnacyRate(@Nullable String rate) {
        tvDayPregnancyRateNew.setText(rate);
    }

    private void setDefaultHeadUI() {
        isSexPlan = false;
        tvPrgratePercent.setVisibility(VISIBLE);
        tvPregnancyRateLevel.setVisibility(VISIBLE);
    }

    /**
     * 根据当前阶段设置预测提示
     */
    private void setPredictTips() {
        // The starting day status is read once for today; the YueJin and AnQuan loops below
        // advance it one day at a time.
        DateTime today = DateUtils.getToday();
        int dayStatus = PeriodStateManager.getInstance().getDayStatus(DateUtils.toTimestamp(today));
        String todayTips = getTodayDescription(mStage);
        String stageName = mStage.getName();

        List<SpannableStringBuilder> datas = new ArrayList<>();
        SpannableStringBuilder s1;
        SpannableStringBuilder s2;
        // Plans come back in a TreeMap keyed by date strings, so lookups and the lastKey call
        // below depend on the key format.
        TreeMap<String, DaySexPlans> sexPlans = PoMensesUtil.getSexPlans(PeriodStateManager.getInstance().menses, mDbUtils);
        // The period containing today is looked up by local timestamp; it decides whether a
        // test-date tip can be built.
        PeriodInfo pi = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.toLocalTimestamp(DateUtils.getToday()));

        // 本周期有记录且有同房计划时，以最后一次同房计划后第10天作为验孕日期
        String pregnancyTestTime = "";
        // A test date is only produced when today's period has a first day, at least one record
        // exists from that day to now, and at least one plan key parses as a date.
        if (pi != null && pi.firstDate != null) {
            if (DbNormalUtils.getInstance(getContext()).getRecordsBetween(DateUtils.toTimestamp(pi.firstDate),
                    DateUtils.getCurrentTimestamp()).size() > 0) {
                if (!sexPlans.isEmpty()) {
                    // TreeMap.lastKey returns the greatest key in string order, which is the
                    // latest plan date when keys share one zero-padded date format.
                    String lastTime = sexPlans.lastKey();
                    if (DateTime.isParseable(lastTime)) {
                        pregnancyTestTime = DateUtils.formatShortDate(new DateTime(lastTime).plusDays(10));
                    }
                }
            }
        }
        // Only YueJin, UNKNOW, PaiLuan and AnQuan have cases; any other stage leaves the tip views
        // as refreshView set them.
        switch (mStage) {
            case YueJin:
                // Counts days ahead until the status reaches 8. A count of 0 means today already
                // has that status, 1 means tomorrow, and a larger count is written into the
                // message as is.
                int day = 0;
                // 逐天往后查找经期结束的日子
                while (dayStatus != 8) {
                    day++;
                    dayStatus = PeriodStateManager.getInstance().getDayStatus(DateUtils.toTimestamp(today.plusDays(day)));
                }
                if (day == 0) {
                    mTvPregnancyTip.setText("\u9884\u8ba1\u4eca\u5929\u59e8\u5988\u7ed3\u675f");
                } else if (1 == day) {
                    mTvPregnancyTip.setText("\u9884\u8ba1\u660e\u5929\u59e8\u5988\u7ed3\u675f");
                } else {
                    mTvPregnancyTip.setText(String.format("\u9884\u8ba1%s\u5929\u540e\u59e8\u5988\u7ed3\u675f", day));
                }

                // The rest of this branch only applies in the menses-tip user mode. Otherwise only
                // the message above is shown, in the static text view instead of the rolling tips.
                if (SPUtil.getInstance().getUserMode() != SPUtil.MENSES_TIP_MODE) {
                    mTvCurrentPeriod.setVisibility(VISIBLE);
                    mTvPregnancyTip.setVisibility(VISIBLE);
                    mTsPregnancyTip.setVisibility(GONE);
                    mTsPregnancyTip.clearDatas();
                    return;
                }
                if (mStage == ProStage.HuaiYun) {
                    return;
                }
                // Checks the latest period in the application's PoMenses, not the one from
                // PeriodStateManager used for the test date.
                DateTime now = DateUtils.getToday();
                PeriodInfo periodInfo = null;
                PoMenses poMenses = this.application.getPoMenses();
                if (poMenses != null && !poMenses.periodInfoList.isEmpty()) {
                    int lastestIndex = poMenses.periodInfoList.size() - 1;
                    periodInfo = poMenses.periodInfoList.get(lastestIndex);
                }
                if (periodInfo != null) {
                    boolean isMarkedDay = hasMarkedDayInPeriod(periodInfo);

                    // Only when no day of that period has a record does the day count replace the
                    // end-of-menses message.
                    if (!isMarkedDay && periodInfo.firstDate != null) {
                        // Counts the first day as day 1: a first day ten days before today gives
                        // 11, which falls in the shown 7 to 14 range.
                        int dayInterval = periodInfo.firstDate.numDaysFrom(now) + 1;
                        if (dayInterval > 6 && dayInterval <= 14) {
                            mTvPregnancyTip.setText(String.format("\u59e8\u5988\u6765\u4e86%s\u5929", dayInterval));
                        }
                    }
                }
                // Set last, so a non-empty test date overrides both earlier messages for this
                // stage.
                if (!TextUtils.isEmpty(pregnancyTestTime)) {
                    mTvPregnancyTip.setText(String.format("%s\u540e\u6d4b\u65e9\u65e9\u5b55\u8bd5\u7eb8", pregnancyTestTime));
                }

                // Each rolling entry is "stage name, two spaces, message", matching the layout
                // dealStringBuild expects when it colors the two ends.
                String s = String.format("%s  %s", stageName, mTvPregnancyTip.getText().toString());
                String s0 = String.format("%s  %s", stageName, todayTips);
                s1 = dealStringBuild(stageName, mTvPregnancyTip.getText().toString(), s, Color.parseColor("#CB89D9"),
                        Color.parseColor("#333333"));
                s2 = dealStringBuild(stageName, todayTips, s0, Color.parseColor("#CB89D9"),
                        Color.parseColor("#333333"));
                datas.add(s1);
                datas.add(s2);

                mTsPregnancyTip.setDatas(datas);
                break;
            // UNKNOW only shows a fixed placeholder in the static tip view and sets no rolling
            // entries.
            case UNKNOW:
                mTvPregnancyTip.setVisibility(VISIBLE);
                mTvPregnancyTip.setText("\u5468\u671f\u7b2cn\u5929");
                break;
            case PaiLuan:
                // Today and every plan key are parsed with the same yyyy-MM-dd pattern, so the
                // comparison below works on whole days.
                String todayDate = DateUtils.formatDate(DateUtils.getToday());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date eDate = null;
                try {
                    eDate = sdf.parse(todayDate);
                    boolean isAfter = false;
                    // isAfter turns true as soon as any plan date is strictly later than today; a
                    // plan dated today alone does not set it.
                    Set<String> sexPlanDates = sexPlans.keySet();
                    for (String sexPlanDate : sexPlanDates) {
                        Date date = sdf.parse(sexPlanDate);
                        if (eDate.before(date)) {
                            isAfter = true;
                            break;
                        }
                    }

                    // Because a later key exists, the forward scan below always ends at or before
                    // that date.
                    if (isAfter) { //  今天之后还有同房计划
                        DaySexPlans todaySexPlan = sexPlans.get(todayDate);
                        int days = 0;
                        // Example: no plan today but one in two days gives days = 2, and the third
                        // message format is used with 2.
                        while (todaySexPlan == null) {
                            days++;
                            todaySexPlan = sexPlans.get(DateUtils.formatDate(today.plusDays(days)));
                        }

                        String recommendSex;
                        if (days == 0) {
                            recommendSex = "\u63a8\u8350\u4eca\u5929\u540c\u623f";
                        } else if (1 == days) {
                            recommendSex = "\u63a8\u8350\u660e\u5929\u540c\u623f";
                        } else {
                            // Keys are looked up with DateUtils.formatDate. This lookup must use
                            // the same format as the keys from buildSexPlanMap, or the scan cannot
                            // find them.
                            recommendSex = String.format("\u63a8\u8350%s\u5929\u540e\u540c\u623f", days);
                        }

                        s = String.format("%s  %s", stageName, recommendSex);
                        s0 = String.format("%s  %s", stageName, todayTips);
                        s1 = dealStringBuild(stageName, recommendSex, s, Color.parseColor("#CB89D9"),
                                Color.parseColor("#333333"));
                        s2 = dealStringBuild(stageName, todayTips, s0, Color.parseColor("#CB89D9"),
                                Color.parseColor("#333333"));
                        datas.add(s1);
                        datas.add(s2);
                        mTsPregnancyTip.setDatas(datas);
                    } else {
                        // With no later plan, the rolling tips are the test date and today's cycle
                        // description, but only when a test date was found.
                        if (!TextUtils.isEmpty(pregnancyTestTime)) {
                            mTvPregnancyTip.setText(String.format("%s\u540e\u6d4b\u65e9\u65e9\u5b55\u8bd5\u7eb8", pregnancyTestTime));
                            s = String.format("%s  %s", stageName, mTvPregnancyTip.getText().toString());
                            s1 = dealStringBuild(stageName, mTvPregnancyTip.getText().toString(), s, Color.parseColor("#CB89D9"),
                                    Color.parseColor("#333333"));
                            datas.add(s1);

                            s0 = String.format("%s  %s", stageName, todayTips);
                            s2 = dealStringBuild(stageName, todayTips, s0, Color.parseColor("#CB89D9"),
                                    Color.parseColor("#333333"));
                            datas.add(s2);
                            mTsPregnancyTip.setDatas(datas);

                        } else {  //  没有可滚动的提示，只显示今天的周期描述
                            // Nothing to roll: show the stage name and today's description in the
                            // static views and empty the switcher.
                            mTvCurrentPeriod.setVisibility(VISIBLE);
                            mTvPregnancyTip.setVisibility(VISIBLE);
                            mTsPregnancyTip.setVisibility(GONE);
                            mTsPregnancyTip.clearDatas();
                            mTvPregnancyTip.setText(todayTips);
                        }
                    }

                } catch (ParseException e) {
                    // A key that fails to parse ends the branch here, after any tips already set,
                    // and leaves the rolling entries as they were.
                    e.printStackTrace();
                }
                break;

            case AnQuan:
                // Walks forward until the status becomes 16 or 2; the matched status picks the
                // ovulation or menses wording.
                int antiDays = 0;
                SpannableStringBuilder s1An;
                SpannableStringBuilder s2An;

                // 逐天往后查找进入排卵期或经期的日子
                while (dayStatus != 16 && dayStatus != 2) {
                    antiDays++;
                    dayStatus = PeriodStateManager.getInstance().getDayStatus(DateUtils.toTimestamp(today.plusDays(antiDays)));
                }
                // Zero and one days use fixed wording. From two days on, the shown count is
                // antiDays minus one, so a match three days ahead prints 2.
                if (antiDays == 0) {
                    if (dayStatus == 16)
                        mTvPregnancyTip.setText("\u9884\u8ba1\u4eca\u5929\u8fdb\u5165\u6392\u5375\u671f");
                    else {
                        mTvPregnancyTip.setText("\u9884\u8ba1\u4eca\u5929\u59e8\u5988\u5230\u8bbf");
                        checkMensesTime();
                    }
                } else {
                    if (1 == antiDays) {
                        if (dayStatus == 16)
                            mTvPregnancyTip.setText("\u9884\u8ba1\u660e\u5929\u8fdb\u5165\u6392\u5375\u671f");
                        else {
                            mTvPregnancyTip.setText("\u9884\u8ba1\u660e\u5929\u59e8\u5988\u5230\u8bbf");
                            checkMensesTime();
                        }
                    } else {
                        // Each menses-arrival message is followed by checkMensesTime, which may
                        // replace it with a delay message.
                        if (dayStatus == 16) {
                            mTvPregnancyTip.setText(String.format("\u9884\u8ba1%s\u5929\u540e\u8fdb\u5165\u6392\u5375\u671f", antiDays - 1));
                        } else {
                            mTvPregnancyTip.setText(String.format("\u9884\u8ba1%s\u5929\u540e\u59e8\u5988\u5230\u8bbf", antiDays - 1));
                            checkMensesTime();
                        }

                    }
                }

                // As in the menses branch, a test date overrides whatever arrival message was set
                // above.
                if (!TextUtils.isEmpty(pregnancyTestTime)) {
                    mTvPregnancyTip.setText(String.format("%s\u540e\u6d4b\u65e9\u65e9\u5b55\u8bd5\u7eb8", pregnancyTestTime));
                }

                String sAn = String.format("%s  %s", stageName, mTvPregnancyTip.getText().toString());
                String sAn0 = String.format("%s  %s", stageName, todayTips);
                s1An = dealStringBuild(stageName, mTvPregnancyTip.getText().toString(), sAn, Color.parseColor("#CB89D9"),
                        Color.parseColor("#333333"));
                s2An = dealStringBuild(stageName, todayTips, sAn0, Color.parseColor("#CB89D9"),
                        Color.parseColor("#333333"));
                datas.add(s1An);
                datas.add(s2An);

                mTsPregnancyTip.setDatas(datas);
                break;
        }
    }

    /**
     * 在后台线程读取今天的同房计划，再回到主线程刷新提示
     */
    private void setSexPlan() {
        // The plan lookup reads the database, so it runs on the IO scheduler and hands its result
        // to setSexPlan(DaySexPlans) on the main thread.
        Single.create((SingleOnSubscribe<DaySexPlans>) e -> {
            DebugLog.logError("fromAction");
            DaySexPlans todaySexPlan;

            String todayDate = DateUtils.formatDate(DateUtils.getToday());
            TreeMap<String, DaySexPlans> sexPlans = PoMensesUtil.getSexPlans(PeriodStateManager.getInstance().menses, mDbUtils);

            todaySexPlan = sexPlans.get(todayDate);

            // A plan found for today is flagged so the main-thread handler knows to show the
            // recommendation.
            if (todaySexPlan != null) {
                todaySexPlan.setHasSexPlay(true);
            } else {
                // No plan for today yields an empty DaySexPlans, which the handler treats as the
                // no-plan case when its flag is not set.
                todaySexPlan = new DaySexPlans();
            }
            e.onSuccess(todaySexPlan);
        }).subscribeOn(Schedulers.io()) //
                .observeOn(AndroidSchedulers.mainThread()) //
                .subscribe(this::setSexPlan);
    }

    /**
     * 月经推迟时改为显示推迟天数
     */
    private void checkMensesTime() {
        // Delay text is only used in the menses-tip user mode and never during pregnancy.
        if (SPUtil.getInstance().getUserMode() != SPUtil.MENSES_TIP_MODE) {
            return;
        }
        if (mStage == ProStage.HuaiYun) {
            return;
        }

        PeriodInfo periodInfo = null;
        PoMenses poMenses = this.application.getPoMenses();
        if (poMenses != null && !poMenses.periodInfoList.isEmpty()) {
            int lastestIndex = poMenses.periodInfoList.size() - 1;
            periodInfo = poMenses.periodInfoList.get(lastestIndex);
        }
        if (periodInfo != null) {
            // A positive mensesDelay replaces the arrival message with the number of days late.
            if (poMenses.mensesDelay > 0) {
                mTvPregnancyTip.setText(String.format("\u59e8\u5988\u665a\u6765\u4e86%s\u5929", poMenses.mensesDelay));
            }
        }
    }

    /**
     * 今天在周期中的描述
     *
     * @return
     */
    @NonNull
    private String getTodayDescription(@Nullable ProStage proStage) {

        // The string is used as the second rolling entry in every tip builder, next to the stage
        // name.
        DateTime today = DateUtils.getToday();
        StringBuilder todayDesBuilder = new StringBuilder();

        // Pregnancy returns a week-based text from PeriodStateManager. UNKNOW returns a fixed
        // placeholder. Other stages put the cycle day index between a fixed prefix and suffix.
        if (proStage == ProStage.HuaiYun) {
            return PeriodStateManager.getInstance().formatPregnancyWeeks(DateUtils.epochSecondsOf(today, true));
        } else if (proStage == ProStage.UNKNOW) {
            todayDesBuilder.append("\u5468\u671f\u7b2cX\u5929");
        } else {
            todayDesBuilder.append("\u5468\u671f\u7b2c");
            todayDesBuilder.append(PeriodStateManager.getInstance().getPeriodDayIndex(todaySeconds()));
            todayDesBuilder.append("\u5929");
        }

        return todayDesBuilder.toString();
    }

    /**
     * 阶段名和提示文字分别着色
     *
     * @return
     */
    @NonNull
    private SpannableStringBuilder dealStringBuild(@NonNull String stageName, @NonNull String title,
                                                   @NonNull String sumStages, int colorTag, int colorTxt) {
        // Expects sumStages to start with stageName and end with title, as the callers' "%s  %s"
        // format ensures.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sumStages);
        // The stage name gets colorTag over [0, stageName.length()).
        stringBuilder.setSpan(new ForegroundColorSpan(colorTag), 0, stageName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The title gets colorTxt over its last title.length() characters. For "AB  XYZ" with
        // stage "AB" and title "XYZ", the spans are [0,2) and [4,7), and the two spaces stay
        // uncolored.
        stringBuilder.setSpan(new ForegroundColorSpan(colorTxt), sumStages.length() - title.length(), sumStages.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * 排卵期中本周期最高的受孕几率
     *
     * @param mStage
     * @return
     */
    private double getHighestPregnancyChance(@Nullable ProStage mStage) {
        // Returns 0.0 unless today is in the ovulation stage, today's rate maps to the compared
        // label, and a period exists for today.
        double highestPregnancyChance = 0.0d;
        String mHighestLuckLevel = PoMensesUtil.getLevelLabel((double) PeriodStateManager.getInstance().getPregnancyRate(todaySeconds()));
        if (mStage == ProStage.PaiLuan && "\u9ad8".equals(mHighestLuckLevel)
                && PeriodStateManager.getInstance().getPeriodInfoAt(todaySeconds()) != null) {
            PeriodInfo cp = PeriodStateManager.getInstance().getPeriodInfoAt(todaySeconds());
            // The cycle maximum comes from the period's ovulation date, first day, bleeding days
            // and period length, and refreshView compares today's rate against it.
            highestPregnancyChance = PoMensesUtil.getMaxOvulationScore(cp.getOvlDate(), cp.firstDate, cp.bloodDays, cp.periodDays);
        }
        return highestPregnancyChance;
    }

    @NonNull
    public GradientDrawable getDrawable(int textColor, float radius) {
        // Builds a new drawable on each call, so every badge restyle gets its own instance.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(textColor);
        drawable.setCornerRadius(radius);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }

    /**
     * 提示显示结束后切回受孕几率
     */
    public Runnable tipsRunnable = () -> {
        // Restores the rate panel and hides the tip line; switchTips posts this after its delay.
        mRlPregnancyRateRoot.setVisibility(VISIBLE);
        mRlTipsLight.setVisibility(GONE);
    };

    public void showPregnancyRateView() {
        // Cancels a pending restore first, so the explicit switch back is not followed by a late
        // duplicate.
        removeCallbacks(tipsRunnable);
        mRlPregnancyRateRoot.setVisibility(VISIBLE);
        mRlTipsLight.setVisibility(GONE);
    }

    /**
     * 暂时显示提示文字
     *
     * @param tips
     */
    public void switchTips(@Nullable String tips) {
        // Removing the earlier callback restarts the timer, so repeated tips each stay visible for
        // the full delay.
        removeCallbacks(tipsRunnable);
        mRlPregnancyRateRoot.setVisibility(GONE);
        mRlTipsLight.setVisibility(VISIBLE);
        mTvTipsLight.setText(tips);
        // After 1500 ms the rate panel comes back unless another call has reset the timer.
        postDelayed(tipsRunnable, 1500);
    }

    /**
     * 今天有同房计划时显示推荐同房，否则显示预测提示
     */
    public void setSexPlan(@NonNull DaySexPlans sexPlan) {

        // A flagged plan produces two rolling entries, the recommendation and today's description.
        // Otherwise the predictive tips for the current stage are built instead.
        if (sexPlan.isHasSexPlay()) {
            String todayTips = getTodayDescription(mStage);
            String stageName = mStage.getName();
            String bestPlanTime = getTimeStr(sexPlan.getBestPlan());
            // The time part is only added when getTimeStr returns non-empty text, i.e. when the
            // best plan has a time of day.
            String sexPlanTips = TextUtils.isEmpty(bestPlanTime) ? "\u63a8\u8350\u4eca\u5929\u540c\u623f" : "\u63a8\u8350\u4eca\u5929" + bestPlanTime + "\u524d\u540c\u623f";
            String s = String.format("%s  %s", stageName, sexPlanTips);
            String s0 = String.format("%s  %s", stageName, todayTips);
            List<SpannableStringBuilder> datas = new ArrayList<>();
            datas.add(dealStringBuild(stageName, sexPlanTips, s, Color.parseColor("#CB89D9"),
                    Color.parseColor("#333333")));
            datas.add(dealStringBuild(stageName, todayTips, s0, Color.parseColor("#CB89D9"), Color.parseColor("#333333")));
            mTsPregnancyTip.setDatas(datas);
            // Set after the entries are in place, so the listener call below reports that today
            // has a plan.
            isSexPlan = true;
        } else {
            isSexPlan = false;
            setPredictTips();
        }

        if (mOnRefreshUIFinishedLister != null) {
            mOnRefreshUIFinishedLister.onRefreshUIFinish(mStage, tvDayPregnancyRateNew.getText().toString(), ovalteChanceLeve, isSexPlan);
        }
        // Clears the guard again after the asynchronous part of the refresh has finished.
        isDateLineRefreshing = false;
    }

    @NonNull
    private String getTimeStr(@Nullable SexPlan sp) {
        // No best plan, or a plan stored with only its date, gives an empty string, and the caller
        // then uses the wording without a time.
        if (sp == null) return "";
        return !sp.isOnlyDatePart ? DateUtils.formatTime(sp.planTimestamp) : "";
    }

    public OnRefreshUIFinishedLister getOnRefreshUIFinishedLister() {
        return mOnRefreshUIFinishedLister;
    }

    public void setOnRefreshUIFinishedLister(@Nullable OnRefreshUIFinishedLister onRefreshUIFinishedLister) {
        this.mOnRefreshUIFinishedLister = onRefreshUIFinishedLister;
    }

    public OnRefreshUIFinishedLister mOnRefreshUIFinishedLister;

    public interface OnRefreshUIFinishedLister {
        /**
         * Receives the stage, the shown rate text, the level label and whether today has a plan,
         * once from the head refresh and possibly again after the plan lookup.
         */
        void onRefreshUIFinish(ProStage isPeriod, String lucknyPregnancyRate, String mGoodRate, boolean isarrPlan);
    }

    public String getOvalteChanceLeve() {
        return ovalteChanceLeve;
    }

    public void setOvalteChanceLeve(String ovalteChanceLeve) {
        this.ovalteChanceLeve = ovalteChanceLeve;
    }


    @NonNull
    public ProStage getmStage() {
        return mStage;
    }


    /** Start of today in epoch seconds, the key PeriodStateManager lookups use. */
    private static long todaySeconds() {
        return DateUtils.epochSecondsOf(DateUtils.today(), true);
    }

    /** Whether any day from the period's first day up to its end (or today) has a record. */
    private boolean hasMarkedDayInPeriod(@NonNull PeriodInfo periodInfo) {
        // A period without a first day has no range to check and counts as having no records.
        if (periodInfo.firstDate == null) return false;
        long start = DateUtils.epochSecondsOf(periodInfo.firstDate, true);
        // The range ends at the earlier of the period's end day and today, so future days of a
        // current period are not queried.
        DateTime end = periodInfo.endDate != null && periodInfo.endDate.lt(DateUtils.today())
                ? periodInfo.endDate : DateUtils.today();
        // The stop bound is the start of the day after the end, so the end day is included: first
        // day 1 and end day 5 query from day 1 up to the start of day 6.
        long stop = DateUtils.epochSecondsOf(end.plusDays(1), true);
        return !DbNormalUtils.getInstance(getContext()).getRecordsBetween(start, stop).isEmpty();
    }
}
