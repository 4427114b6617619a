/*
 * Lists the history of pregnancy date changes, one row per Pregnancy.DateHistory, showing its
 * modify date and expected birth date as yyyy-MM-dd. setLastYuejing supplies a value that is
 * compared against each modify date, and the matching row gets an extra annotation. For that
 * reason it should be set before the list is drawn.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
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
import app.util.StringUtils;

import java.util.List;

public class ModifyPregnacyHistoryAdapter extends AbsListAdapter<Pregnancy.DateHistory>{

    /**
     * Stays 0 until setLastYuejing is called. Until then, only an entry whose modifyDate is 0
     * would match.
     */
    private int mLastYuejing;
	public ModifyPregnacyHistoryAdapter(Context context,
			List<Pregnancy.DateHistory> listData) {
		super(context, listData);
	}
	

	public void setLastYuejing(int mLastYuejing) {
		this.mLastYuejing = mLastYuejing;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Pregnancy.DateHistory dateHistory = listData.get(position);
		ModifyPregnacyHistoryViewHolder holder = null;
		if(null == convertView){
			convertView = LayoutInflater.from(context).inflate(R.layout.modify_pregnacy_history_item, null);
			holder = new ModifyPregnacyHistoryViewHolder();
			holder.modifyDateView= (TextView) convertView.findViewById(R.id.tv_modify_date);
			holder.expectBirthDateView = (TextView) convertView.findViewById(R.id.tv_pregnacy_date);
			convertView.setTag(holder);
		}else{
			holder = (ModifyPregnacyHistoryViewHolder) convertView.getTag();
		}
        //如果时间等于最新的月经时间，则在日期后加上浅色的末次月经标注
        if(dateHistory.modifyDate == mLastYuejing){
            // The two colours pair with the two texts by index: the date is drawn in darker grey
            // and the label in lighter grey.
            int colors [] = {Color.parseColor("#666666"),Color.parseColor("#999999")};
            String texts [] = {DateUtils.formatMillis(Long.valueOf(dateHistory.modifyDate*1000L),"yyyy-MM-dd"),"(末次月经)" };
            SpannableStringBuilder builder = StringUtils.multiColorText(colors, texts);
            holder.modifyDateView.setText(builder);
        }else {
            holder.modifyDateView.setText(DateUtils.formatMillis(Long.valueOf(dateHistory.modifyDate*1000L),"yyyy-MM-dd"));
        }
		// expectBirthDate, like modifyDate, is in seconds and is scaled to milliseconds with long
		// arithmetic before formatting.
		holder.expectBirthDateView.setText(DateUtils.formatMillis(Long.valueOf(dateHistory.expectBirthDate*1000L),"yyyy-MM-dd"));
		return convertView;
	}
	
	private static class ModifyPregnacyHistoryViewHolder{
		TextView modifyDateView;
		TextView expectBirthDateView;
	}

}
