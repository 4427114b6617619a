/*
 * Abstract ViewPager adapter that keeps the default page width and exposes it as getPageSize.
 */
package com.evnotra.crazy.views;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}

	public float getPageSize(int position) {
		return getPageWidth(position);
	}
}
