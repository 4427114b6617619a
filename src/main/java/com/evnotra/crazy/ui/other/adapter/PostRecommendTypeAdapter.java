/*
 * Shows recommend types as checkable rows labelled "f_name-type_name", with exactly one row
 * checked. `chosenPosition` is that row's index, and it starts at 0, so the first type is selected
 * by default. `setChosenType` moves it and redraws, and `getChosenPostType` returns the matching
 * item.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostRecommendType;

import java.util.List;

public class PostRecommendTypeAdapter extends AbsListAdapter<PostRecommendType.Item> {
	private int chosenPosition = 0;

	public PostRecommendTypeAdapter(Context context,
			List<PostRecommendType.Item> listData) {
		super(context, listData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		boolean isChosen = position == chosenPosition;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.post_type_list_item, parent,false);
		}

		// The inflated layout's root must itself be a `CheckedTextView`, or this cast throws.
		CheckedTextView ctv = (CheckedTextView) convertView;

		ctv.setText(
				listData.get(position).f_name + "-" + listData.get(position).type_name);
		ctv.setChecked(isChosen);

		return convertView;
	}

	/**
	 * 设置选中的版块
	 *
	 * @param position
	 */
	public void setChosenType(int position) {
		// Passing a negative value clears the check on every row and makes `getChosenPostType`
		// return null.
		chosenPosition = position;
		notifyDataSetChanged();
	}

	public PostRecommendType.Item getChosenPostType() {
		return chosenPosition >= 0 ? getItem(chosenPosition) : null;
	}

}
