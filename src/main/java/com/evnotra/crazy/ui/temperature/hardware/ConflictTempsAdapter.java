/*
 * Lists conflicting temperature records. Each row shows a date and two radio buttons, one labelled
 * with the local value and one with the hardware value. A click stores the user's pick in the
 * item's isHardwareTempChecked flag.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConflictTemp;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;

import util.DateUtils;
import com.evnotra.crazy.utils.Tools;
import app.util.ViewUtils;

import java.util.List;

public class ConflictTempsAdapter extends AbsListAdapter<ConflictTemp>{
	
	public ConflictTempsAdapter(Context context, List<ConflictTemp> listData) {
		super(context, listData);
	}
	
	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Views are looked up once, when a row is inflated, and cached in a ViewHolder on the
		// row's tag. A recycled row takes them back from the tag instead of searching again.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.l_resolve_temp_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.dateView = ViewUtils.findView(convertView, R.id.tv_date);
			viewHolder.localRadio = ViewUtils.findView(convertView, R.id.rb_local);
			viewHolder.hardwareRadio = ViewUtils.findView(convertView, R.id.rb_hardware);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Declared final so that the two click lambdas capture this row's item.
		final ConflictTemp conflictTemp = listData.get(position);
		viewHolder.dateView.setText(DateUtils.formatDate(conflictTemp.timestamp));
		viewHolder.localRadio.setText(Tools.formatDecimal(2, conflictTemp.localTemp));
		// Ticks and listeners are re-set on every bind so a recycled row shows and updates its current
		// item. The choice is stored on the item itself, with true meaning the hardware value is kept.
		viewHolder.localRadio.setChecked(!conflictTemp.isHardwareTempChecked);
		viewHolder.hardwareRadio.setChecked(conflictTemp.isHardwareTempChecked);
		viewHolder.localRadio.setOnClickListener(v -> conflictTemp.isHardwareTempChecked = false);
		viewHolder.hardwareRadio.setText(Tools.formatDecimal(2, conflictTemp.hardwareTemp));
		viewHolder.hardwareRadio.setOnClickListener(v -> conflictTemp.isHardwareTempChecked = true);
		return convertView;
	}
	
	/**
	 * Holds the three views of one row so getView can rebind them without findView calls.
	 */
	private class ViewHolder{
		public TextView dateView;
		public RadioButton localRadio;
		public RadioButton hardwareRadio;
	}

}
