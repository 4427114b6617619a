/*
 * Adapts a list of label strings into grid cells, each inflated as a TextView with a selector
 * background chosen per label.
 */
package com.evnotra.crazy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnotra.crazy.R;

import java.util.ArrayList;

public class CalTaskButtonAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> buttonList;

	public CalTaskButtonAdapter(Context context, ArrayList<String> buttonList) {
		this.context = context;
		this.buttonList = buttonList;
	}

	@Override
	public int getCount() {
		return buttonList.size();
	}

	@Override
	public String getItem(int position) {
		return buttonList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports the same id, 0.
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_items_recode, null);
		}
		String item = buttonList.get(position);
		// The background is set on every bind because a recycled cell may still carry the other
		// style; only the exact text "基础体温" gets the green selector.
		convertView.setBackgroundResource((item.equals("基础体温")) ? R.drawable.calendar_btn_recode_green_selector
				: R.drawable.calendar_btn_recode_selector);
		((TextView) convertView).setText(item);
		return convertView;
	}

}
