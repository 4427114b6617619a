/*
 * Lists the history of due-date changes, one row per DateHistory, showing the change date and the
 * due date it produced. Both are stored as seconds, scaled by 1000 and formatted as yyyy-MM-dd.
 * The row whose change date equals the value given to setLastYuejing gets a two-tone label with a
 * "(末次月经)" suffix.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Pregnancy;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.List;

public class ModifyPregnacyHistoryAdapter extends AbsListAdapter<Pregnancy.DateHistory> {

    private int mLastYuejing;

    /**
     * This setter does not redraw the list, so set it before the rows are drawn or call
     * notifyDataSetChanged afterwards. Until it is set the value is 0, so only a change date of 0
     * would match.
     */
    public void setLastYuejing(int lastYuejing) {
        this.mLastYuejing = lastYuejing;
    }

    public ModifyPregnacyHistoryAdapter(Context context, List<Pregnancy.DateHistory> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Pregnancy.DateHistory dateHistory = listData.get(position);
        ModifyHistoryViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.modify_pregnacy_history_item, null);
            holder = new ModifyHistoryViewHolder();
            holder.modifyDateView = (TextView) view.findViewById(R.id.tv_modify_date);
            holder.expectBirthDateView = (TextView) view.findViewById(R.id.tv_pregnacy_date);
            view.setTag(holder);
        } else {
            holder = (ModifyHistoryViewHolder) view.getTag();
        }

        // The raw second values must be equal, not just fall on the same day, so a different time
        // on the same date is not marked.
        if (dateHistory.modifyDate == mLastYuejing) {
            SpannableStringBuilder builder = NumberUtil.colorSpans(
                    new int[]{Color.parseColor("#666666"), Color.parseColor("#999999")},
                    new String[]{DateUtils.formatDate(dateHistory.modifyDate * 1000L, "yyyy-MM-dd"),
                    "(末次月经)"});
            holder.modifyDateView.setText(builder);
        } else {
            holder.modifyDateView.setText(DateUtils.formatDate(dateHistory.modifyDate * 1000L, "yyyy-MM-dd"));
        }
        holder.expectBirthDateView.setText(DateUtils.formatDate(dateHistory.expectBirthDate * 1000L, "yyyy-MM-dd"));

        return view;
    }

    private static class ModifyHistoryViewHolder {
        TextView modifyDateView;
        TextView expectBirthDateView;
    }
}
