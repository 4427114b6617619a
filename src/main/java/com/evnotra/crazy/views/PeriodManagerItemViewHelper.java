/*
 * Binds one period record to a list item view: text fields, a ring chart with bleeding and
 * ovulation arcs, an edit button and a second button that either exports or deletes. The
 * constructor looks up every child view once and must run before bindData, which stores the record
 * in periodInfo; the click listeners read that field and buttonText when tapped rather than when
 * bound. Validity rules are read from the shared SPUtil instance. After each non-null bind,
 * errorTipsShown records whether the warning text is visible.
 */
package com.evnotra.crazy.views;

import android.annotation.SuppressLint;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PeriodInfo;

import com.evnotra.crazy.utils.SPUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

public class PeriodManagerItemViewHelper {

    public final SPUtil config;

    public interface OnButtonClickListener {
        void onButtonClick(PeriodInfo periodInfo, boolean isEdit);
    }

    public final View chartContainer;
    public RingChart ringChart;
    public TextView bloodLengthText;
    public TextView periodLengthText;
    public TextView ovulationIndexText;
    public TextView startDateText;
    public TextView endDateText;
    public TextView bloodEndDateText;
    public TextView ovulateDateText;
    public TextView editButton;
    public TextView rightButton;
    public TextView errorTipsText;

    public View itemView;

    public String buttonText;
    public PeriodInfo periodInfo;
    public boolean errorTipsShown = false;
    public OnButtonClickListener buttonClickListener;

    /**
     * Fixed when the helper is built, so a helper kept past midnight still compares against the
     * earlier day.
     */
    public final DateTime oneYearAgo;

    public PeriodManagerItemViewHelper(@NonNull View itemView){
        // Steps back one year; FirstDay overflow means a day missing from that year, such as Feb
        // 29, rolls to the first of the next month.
        oneYearAgo = DateUtils.normalize(DateUtils.today()
                .minus(1, 0, 0, 0,
                       0, 0, 0, DateTime.DayOverflow.FirstDay));

        config = SPUtil.getInstance();
        this.itemView = itemView;
        // Stores the helper as the view's tag so it can be fetched back from the view.
        this.itemView.setTag(this);

        chartContainer = ViewUtils.findView(itemView, R.id.rl_chartView);
        ringChart = ViewUtils.findView(itemView, R.id.rc_1);
        bloodLengthText = ViewUtils.findView(itemView, R.id.tv_blood_length);
        periodLengthText = ViewUtils.findView(itemView, R.id.tv_period_length);
        ovulationIndexText = ViewUtils.findView(itemView, R.id.tv_ovlualte_index);
        startDateText = ViewUtils.findView(itemView, R.id.tv_startdate);
        endDateText = ViewUtils.findView(itemView, R.id.tv_enddate);
        bloodEndDateText = ViewUtils.findView(itemView, R.id.tv_bloodend_date);
        ovulateDateText = ViewUtils.findView(itemView, R.id.tv_ovluate_date);
        editButton = ViewUtils.findView(itemView, R.id.tv_edit);
        rightButton = ViewUtils.findView(itemView, R.id.tv_right);
        errorTipsText = ViewUtils.findView(itemView, R.id.tv_err_tips);
    }

    public void setButtonClickListener(@Nullable OnButtonClickListener listener){
        this.buttonClickListener = listener;
    }

    /**
     * 更新Ring组件中间的文字
     */
    public void updateRingCenter(){
        if (periodInfo != null) {
            // getPeriodStatus returns only these three values, so no default branch is needed; a
            // null periodInfo leaves the center unchanged.
            switch (getPeriodStatus(periodInfo)) {
                case STATUS_NORMAL:
                    ringChart.setCenterText("正常");
                    ringChart.setCenterColor(Color.parseColor("#69E069"));

                    break;
                case STATUS_PEROID_ABNORMAL:
                    ringChart.setCenterText("异常");
                    ringChart.setCenterColor(Color.parseColor("#FF738A"));
                    break;
                case STATUS_UNKNOWN:
                    ringChart.setCenterText("未知");
                    ringChart.setCenterColor(Color.parseColor("#FFC926"));
                    break;
            }
        }
    }

    /**
     * 周期天数超出设定范围（最后一次经期除外）
     *
     * @param periodInfo 经期信息
     * @return true if [该经期]周期天数不正常
     */
    public static boolean isPeriodDaysAbnormal(@Nullable PeriodInfo periodInfo, @NonNull SPUtil config) {
        // The last period is never flagged because its cycle is still open. The check uses
        // getPeriodActDays, and both bounds are exclusive: with limits 21 to 35, 40 days is
        // abnormal and 35 is not.
        return periodInfo != null &&
                !periodInfo.isLastPeriod &&
                (periodInfo.getPeriodActDays() < config.getMinPeriodDays() || periodInfo.getPeriodActDays()
                                                                         > config.getMaxPeriodDays());
    }

    /**
     * 更新PeriodInfo
     * @param periodInfo 经期data
     */
    @SuppressLint("SetTextI18n")
    public void bindData(@Nullable PeriodInfo periodInfo, boolean forDelete) {
        this.periodInfo = periodInfo;

        if(this.periodInfo == null){
            // Only the fields that showEmptyState touches are reset; dates, button visibility and
            // the warning keep whatever an earlier bind set.
            showEmptyState(forDelete);
            return;
        }

        //经期天数
        bloodLengthText.setText("经期天数:" + periodInfo.bloodDays + "天");

        //周期天数
        String periodDaysStr = periodInfo.isLastPeriod ? "?" : "" + periodInfo.periodDays;
        periodLengthText.setText("周期天数:" + periodDaysStr + "天");

        //排卵日在周期第几天
        String ovulateIndex = periodInfo.ovalute != null ? String.valueOf(periodInfo.firstDate.numDaysFrom(periodInfo.ovalute) + 1) : "?";
        ovulationIndexText.setText("排卵日在周期第:" + ovulateIndex + "天");

        //开始日期
        startDateText.setText(DateUtils.formatDate(periodInfo.firstDate));
        //结束日期
        endDateText.setText(DateUtils.formatDate(periodInfo.endDate));
        //经期结束日期
        bloodEndDateText.setText(DateUtils.formatDate(periodInfo.firstDate
                                                      .plusDays(periodInfo.bloodDays - 1)));


        ovulateDateText.setText("排卵日:" + DateUtils.formatDate(periodInfo.getOvlDate()));

        chartContainer.setVisibility(View.VISIBLE);
        // Both arcs are sized against the same cycle length, so they share one scale on the ring.
        ringChart.setAngle(calcRingAngle(periodInfo.periodDays, periodInfo.firstDate, periodInfo.optBloodEndDate()));
        ringChart.setOvulateAngle(calcRingAngle(periodInfo.periodDays, periodInfo.firstDate, periodInfo.getOvlDate()));
        updateRingCenter();

        boolean isStart1YearAgo = isStartTooEarly(periodInfo);

        // Records that start before oneYearAgo lose the edit button, and that visibility also
        // feeds the warning check below.
        editButton.setVisibility(isStart1YearAgo ? View.GONE : View.VISIBLE);
        editButton.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                // Reads the field at tap time, so the callback gets whatever record was bound
                // last; analytics are tracked only when a listener is set.
                buttonClickListener.onButtonClick(PeriodManagerItemViewHelper.this.periodInfo, true);
                AnalyticsEvents.track("经期管理", "经期报表", "编辑");
            }
        });

        if (!forDelete) {
            rightButton.setText("导出到相册");
            rightButton.setTextColor(Color.parseColor("#FF668C"));
            // Kept in a field because the right button's click handler reads it later to label the
            // analytics event.
            buttonText = "导出到相册";
        }else{
            rightButton.setText("删除");
            rightButton.setTextColor(Color.parseColor("#666666"));
            buttonText = "删除";
        }
        rightButton.setOnClickListener(v -> {
            if(buttonClickListener != null) {
                buttonClickListener.onButtonClick(PeriodManagerItemViewHelper.this.periodInfo, false);
                AnalyticsEvents.track("经期管理", "经期报表", buttonText);
            }
        });

        // All four conditions must hold: delete mode, a record that is still editable, a closed
        // cycle longer than the allowed maximum, and a start date whose key is absent from the
        // stored date keys.
        errorTipsShown = forDelete && editButton.getVisibility() == View.VISIBLE && isPeriodTooLong(
                periodInfo.isLastPeriod,
                periodInfo.periodDays) && isDateOutOfRange(periodInfo.firstDate);

        errorTipsText.setVisibility(errorTipsShown ? View.VISIBLE : View.GONE);

    }

    public final boolean isStartTooEarly(@Nullable PeriodInfo periodInfo){
        //开始日期在一年前的不允许编辑
        return periodInfo != null && periodInfo.firstDate.lt(oneYearAgo);
    }

    public final void showEmptyState(boolean forDelete){
        bloodLengthText.setText("经期天数: ? 天");
        periodLengthText.setText("周期天数: ? 天");
        ovulationIndexText.setText("排卵日在周期第: ? 天");
        // INVISIBLE rather than GONE keeps the chart's space, so the row height does not change.
        // Clearing both listeners below makes taps do nothing.
        chartContainer.setVisibility(View.INVISIBLE);
        rightButton.setText(forDelete ? "删除" : "导出到相册");
        rightButton.setOnClickListener(null);
        editButton.setOnClickListener(null);
    }

    public final boolean isPeriodTooLong(boolean isLatested, int periodDays) {
        // The limit never drops below 56 days: with a configured maximum of 35, a 60-day cycle
        // counts as too long; with a maximum of 70, it does not.
        int periodMax = Math.max(config.getMaxPeriodDays(), 56);
        if(isLatested) {
            return false;
        } else {
            return periodDays > periodMax;
        }
    }

    public final boolean isDateOutOfRange(@NonNull DateTime date) {
        DateTime period2 = date;
        // Returns true when the date's key is not among the stored keys.
        return !config.getDateKeys().contains(DateUtils.toDateKey(period2));
    }

    private static final int STATUS_NORMAL = 1;
    private static final int STATUS_PEROID_ABNORMAL = 3;
    private static final int STATUS_UNKNOWN = 2;
    /**
     * 经期状态
     * @return <li> {@link #STATUS_NORMAL}:{@value #STATUS_NORMAL} 正常 </li>
     * <li> {@link #STATUS_PEROID_ABNORMAL}:{@value #STATUS_PEROID_ABNORMAL} 经期不正常 </li>
     * <li> {@link #STATUS_UNKNOWN}:{@value #STATUS_UNKNOWN} 未知</li>
     */
    public final int getPeriodStatus(@NonNull PeriodInfo periodInfo){
        // The last period returns before the range checks, so its open cycle and bleeding days
        // never mark it abnormal.
        if(periodInfo.isLastPeriod) return STATUS_UNKNOWN;
        if(isPeriodDaysAbnormal(periodInfo, config) || isBloodDaysAbnormal(periodInfo, config))
            return STATUS_PEROID_ABNORMAL;
        else
            return STATUS_NORMAL;
    }

    /**
     * 经期天数不正常：经期<${minDays} 或  经期>${maxDays}
     */
    public final boolean isBloodDaysAbnormal(@Nullable PeriodInfo periodInfo, @NonNull SPUtil config) {
        // Unlike isPeriodDaysAbnormal, this check does not exempt the last period; bounds are
        // exclusive, so with limits 2 to 7, 8 days is abnormal.
        return periodInfo != null &&
                (periodInfo.bloodDays < config.getMinBloodDays()
                        || periodInfo.bloodDays > config.getMaxBloodDays());
    }

    /**
     * 计算经期Ring的角度
     */
    public final int calcRingAngle(int periodDays, @NonNull DateTime startDay, @NonNull DateTime endDay) {
        int periodLast = startDay.numDaysFrom(endDay);
        // Integer math that multiplies before dividing: 28 cycle days and an end 4 days after the
        // start give 1440 / 28 = 51 degrees, truncated. A cycle length of zero or less gives 0
        // instead of dividing by zero.
        return periodDays > 0 ? 360 * periodLast / periodDays : 0;
    }

    public boolean isErrorTipsShown(){
        // Holds the value from the most recent non-null bind, since a null bind returns before
        // updating it.
        return errorTipsShown;
    }
}
