/*
 * Pages a list of prebuilt GridViews, attaching each one to the pager container when it is shown
 * and removing it when it is destroyed.
 */
package com.alibaba.mobileim.kit.chat.adapter;

import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * GridView 分页适配器
 *
 */
public class ExpandPagerAdapter extends BasePagerAdapter<GridView> {

	public ExpandPagerAdapter(List<GridView> data) {
		super(data);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(data.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView currentGridView = data.get(position);
		// A view can have only one parent, so a grid still attached elsewhere is detached first;
		// only this grid is removed from that old parent.
		if (currentGridView.getParent() != null) {
			((ViewGroup) currentGridView.getParent()).removeView(currentGridView);
		}
		container.addView(currentGridView);
		return data.get(position);
	}

}
