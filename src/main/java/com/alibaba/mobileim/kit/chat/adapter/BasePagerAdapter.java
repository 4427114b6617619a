/*
 * Base for ViewPager adapters whose pages are prebuilt views held in a list. The list supplies the
 * count and the positions, while subclasses attach and detach the views.
 */
package com.alibaba.mobileim.kit.chat.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 表情分页适配器的基类
 *
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
	List<T> data;

	public BasePagerAdapter(List<T> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// An identity match works because subclasses return the page view itself as the page key.
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		return data.indexOf(object);
	}

	@Override
	public abstract void destroyItem(ViewGroup container, int position,
			Object object);

	@Override
	public abstract Object instantiateItem(ViewGroup container, int position);

}
