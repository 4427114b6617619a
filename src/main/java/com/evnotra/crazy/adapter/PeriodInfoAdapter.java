/*
 * Builds one list row per menstrual period record: period number, date range, ovulation day, cycle
 * length, bleeding days and a status icon. getView reuses recycled rows through a holder that
 * getViewHolder fills once. It then colors the lengths using isPeroidLenghtErr and isBloodDaysErr,
 * which compare against bounds read from SPUtil on each call. The record flagged isLastPeriod is
 * treated as still open, so it has no end date, no cycle length and an unknown status. Edit and
 * delete taps go to the listener set through setClickListener, with a flag telling them apart.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.PeriodExceptionSettingActivity;
import com.evnotra.crazy.entity.PeriodInfo;
import util.DateUtils;
import com.evnotra.crazy.utils.SPUtil;
import app.util.StringUtils;

import java.util.List;

public class PeriodInfoAdapter extends AbsListAdapter<PeriodInfo> {

    private static final int ERROR_COLOR = Color.parseColor("#e30000");
    private static final int NORMAL_COLOR = Color.parseColor("#828282");
    /**
     * Supplies the minimum and maximum cycle and bleeding lengths used by the two range checks.
     */
    private SPUtil spfUtil;

    private onButtonClickListener clickListener;

    /**
     * Called for both row buttons; deleted is true for the delete button and false for the edit
     * button.
     */
    public interface onButtonClickListener {
        void onButtonClick(PeriodInfo model, boolean deleted);
    }

    public PeriodInfoAdapter(Context context, List<PeriodInfo> list) {
        super(context, list);
        spfUtil = new SPUtil(context);
    }

    public void setClickListener(onButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PeriodViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_period_report, parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PeriodViewHolder) convertView.getTag();
        }

        final PeriodInfo periodInfo = listData.get(position);
        // A null entry returns the row unchanged, so a recycled row keeps whatever it was last
        // bound to.
        if (periodInfo == null) {
            return convertView;
        }

        holder.periodIndexText.setText("第" + periodInfo.number + "周期");
        // The open last period shows only its start date followed by "~"; closed periods show
        // start~end.
        String dateText = DateUtils.formatDate(periodInfo.firstDate) + "~";
        if (!periodInfo.isLastPeriod) {
            dateText += DateUtils.formatDate(periodInfo.endDate);
        }

        holder.periodDateText.setText(dateText);
        // Ovulation text is only written when a date exists; otherwise it is cleared.
        if (periodInfo.ovalute != null) {
            // The day count is 1-based: a first date on the 1st and ovulation on the 14th are 13
            // days apart, plus 1, so day 14.
            holder.ovulationDateText.setText("排卵日:第" + (periodInfo.firstDate.numDaysFrom(periodInfo.ovalute) + 1) + "天");
        } else {
            holder.ovulationDateText.setText("");
        }

        // isPeroidLenghtErr returns false for the last period, so its "--" is always drawn in the
        // normal color.
        String days = periodInfo.isLastPeriod ? "--" : periodInfo.getPeriodActDays() + "";
        int color = isPeroidLenghtErr(periodInfo) ? ERROR_COLOR : NORMAL_COLOR;
        SpannableStringBuilder periodLengthSpa = StringUtils.twoColorText(NORMAL_COLOR, "周期天数:", color, days + "天");
        holder.periodLengthText.setText(periodLengthSpa);

        // Unlike cycle length, bleeding days are range-checked even for the last period.
        color = isBloodDaysErr(periodInfo) ? ERROR_COLOR : NORMAL_COLOR;
        SpannableStringBuilder bloodDays = StringUtils.twoColorText(NORMAL_COLOR, "经期天数:", color, periodInfo.bloodDays + "天");
        holder.bloodLengthText.setText(bloodDays);

        // Status starts as unknown and stays so for the last period; otherwise either range error
        // gives the error icon, and only when both checks pass is it the OK icon.
        int drawableRes = R.drawable.icon_report_unknow;
        if (!periodInfo.isLastPeriod) {
            drawableRes = isPeroidLenghtErr(periodInfo) ? R.drawable.icon_report_err : R.drawable.icon_report_ok;
            if (isBloodDaysErr(periodInfo)) {
                drawableRes = R.drawable.icon_report_err;
            }
        }
        holder.resultImage.setImageResource(drawableRes);

        // Listeners are set again on every bind, so a recycled row's buttons act on the record it
        // now shows rather than the one it was created for.
        holder.resultImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PeriodExceptionSettingActivity.class));
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onButtonClick(periodInfo, false);
                }
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onButtonClick(periodInfo, true);
                }
            }
        });
        return convertView;
    }

    private PeriodViewHolder getViewHolder(View convertView) {
        PeriodViewHolder viewHolder = new PeriodViewHolder();
        viewHolder.periodIndexText = (TextView) convertView.findViewById(R.id.tv_period_index);
        viewHolder.resultImage = (ImageView) convertView.findViewById(R.id.iv_result);
        viewHolder.bloodLengthText = (TextView) convertView.findViewById(R.id.tv_blood_length);
        viewHolder.deleteButton = (TextView) convertView.findViewById(R.id.tv_del);
        viewHolder.editButton = (TextView) convertView.findViewById(R.id.tv_edit);
        viewHolder.periodDateText = (TextView) convertView.findViewById(R.id.tv_period_date);
        viewHolder.periodLengthText = (TextView) convertView.findViewById(R.id.tv_period_length);
        viewHolder.bloodLengthText = (TextView) convertView.findViewById(R.id.tv_blood_length);
        viewHolder.ovulationDateText = (TextView) convertView.findViewById(R.id.tv_ovalut_date);
        viewHolder.resultImage = (ImageView) convertView.findViewById(R.id.iv_result);
        return viewHolder;
    }

    /**
     * True when bleeding days fall outside the inclusive min..max range from SPUtil; a null record
     * is not an error.
     */
    private boolean isBloodDaysErr(PeriodInfo progressDateModel) {
        return progressDateModel != null && (progressDateModel.bloodDays < spfUtil.getMinBloodDays()
                || progressDateModel.bloodDays > spfUtil.getMaxBloodDays());
    }

    /**
     * False for null or for the last period; otherwise true when getPeriodActDays lies outside
     * min..max, e.g. 40 days with a maximum of 35.
     */
    private boolean isPeroidLenghtErr(PeriodInfo progressDateModel) {
        return !(progressDateModel == null || progressDateModel.isLastPeriod) &&
                (progressDateModel.getPeriodActDays() < spfUtil.getMinPeriodLength()
                        || progressDateModel.getPeriodActDays() > spfUtil.getMaxPeriodLength());
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    static class PeriodViewHolder {
        TextView periodIndexText;
        TextView periodDateText;
        TextView ovulationDateText;
        TextView periodLengthText;
        TextView bloodLengthText;
        TextView editButton;
        TextView deleteButton;
        ImageView resultImage;
    }
}
