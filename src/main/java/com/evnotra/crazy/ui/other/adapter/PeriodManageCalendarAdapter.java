/*
 * Draws a month of CalDayItem cells for a grid. getView inflates or reuses a cell, writes the day
 * text, gives the cell root a divider background unless the item is empty, and tags the cell with
 * its CalDayItem. setCellDisPlay then maps the item's status code to the inner text view's
 * background drawable and text color. For today's date it replaces the text with 今天 at a different
 * size.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnotra.crazy.R;

import util.DateUtils;
import com.evnotra.crazy.views.CalDayItem;

import hirondelle.date4j.DateTime;

import java.util.List;

/**
 * 日历列表的adapter
 */

public class PeriodManageCalendarAdapter extends BaseAdapter {

    /**
     * Cell status codes read from CalDayItem.getStatus(); anything not listed falls into the
     * default branch and is drawn as a normal day.
     */
    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_EMPTY = 1;
    public static final int STATUS_DISABLE = 2;

    public static final int STATUS_SELECTED_HEAD = 3;
    public static final int STATUS_SELECTED_BODY = 4;
    public static final int STATUS_SELECTED_TAIL = 5;

    public static final int STATUS_SELECTED_BOTH = 6;

    public static final int STATUS_EDITED_HEAD = 7;
    public static final int STATUS_EDITED_BODY = 8;
    public static final int STATUS_EDITED_TAIL = 9;

    public static final int STATUS_EDITED_BOTH = 10;


    /**
     * Selected head, body and tail cells share one drawable, while edited cells get distinct head
     * and tail shapes.
     */
    public int bg_selected = R.drawable.period_manager_cal_cyc_bg;

    public int bg_edited_head = R.drawable.period_manager_cal_cyc_head_bg;
    public int bg_edited_body = R.drawable.period_manager_cal_cyc_bg;
    public int bg_edited_tail = R.drawable.period_manager_cal_cyc_tail_bg;

    public int bg_selected_both = R.drawable.period_manager_cal_cyc_bg;
    public int bg_edited_both = R.drawable.period_manager_cal_cyc_both_bg;

    public int bg_disable = R.drawable.period_manager_cal_cyc_dis_bg;

    public int text_selected_edited = Color.WHITE;//作为 被编辑或被选择 的画的字记得是白色的
    public int real_text_normal = Color.parseColor("#666666");

    /**
     * Passed to TextView.setTextSize(float), which reads them as sp.
     */
    public int textsize_today = 14;
    public int textsize_mormal = 20;

    public Context context;

    public List<CalDayItem> data;

    public PeriodManageCalendarAdapter(Context context, List<CalDayItem> calendarCellList) {
        this.context = context;
        this.data = calendarCellList;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CalDayItem getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cal_cell, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.tv1);

        CalDayItem calendarCell = data.get(i);

        // The day text must be set before setCellDisPlay, which overwrites it for today's cell.
        textView.setText(calendarCell.getDayText());
        view.setBackgroundResource(calendarCell.getStatus() == STATUS_EMPTY ? 0
                : R.drawable.common_bg_listdivider_menscal);

        DateTime today = DateUtils.today();
        // A null date never counts as today, so cells without a date keep their day text.
        boolean isToday = calendarCell.getDate() != null && today.isSameDayAs(calendarCell.getDate());//判断是否是今天
        setCellDisPlay(calendarCell.getStatus(), textView, isToday);

        // Lets any code holding the cell view read back the CalDayItem drawn in it.
        view.setTag(calendarCell);

        return view;
    }

    /**
     * 根据不同的type 对cell的背景调整
     */
    private void setCellDisPlay(int type, TextView view, boolean isToday) {
        // Zero means no background. It is the value left for STATUS_EMPTY and for unknown codes,
        // so setBackgroundResource(0) clears any drawable a reused view carried.
        int bgRes = 0;// 背景
        int textColor = 0;// 字色
        // Visibility is reset first because a reused view may have been hidden as an empty cell.
        view.setVisibility(View.VISIBLE);
        switch (type) {
            case STATUS_EMPTY:
                view.setVisibility(View.INVISIBLE);
                break;
            case STATUS_DISABLE:
                bgRes = bg_disable;
                textColor = Color.WHITE;
                break;

            case STATUS_SELECTED_HEAD:
            case STATUS_SELECTED_BODY:
            case STATUS_SELECTED_TAIL:
                bgRes = bg_selected;
                textColor = text_selected_edited;
                break;
            case STATUS_SELECTED_BOTH:
                bgRes = bg_selected_both;
                textColor = text_selected_edited;
                break;

            case STATUS_EDITED_HEAD:
                bgRes = bg_edited_head;
                textColor = text_selected_edited;
                break;
            case STATUS_EDITED_BODY:
                bgRes = bg_edited_body;
                textColor = text_selected_edited;
                break;
            case STATUS_EDITED_TAIL:
                bgRes = bg_edited_tail;
                textColor = text_selected_edited;
                break;

            case STATUS_EDITED_BOTH:
                bgRes = bg_edited_both;
                textColor = text_selected_edited;
                break;

            default:
                textColor = real_text_normal;
                break;
        }

        view.setBackgroundResource(bgRes);

        if (isToday) {
            // Size and text change together for today. Other cells get the normal size back, which
            // undoes an earlier today size on a reused view; getView has already restored the day
            // text.
            view.setTextSize(textsize_today);
            view.setText("今天");
        } else {
            view.setTextSize(textsize_mormal);
        }

        // Only STATUS_EMPTY leaves textColor at 0, so its hidden view keeps whatever color it had.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
    }
}
