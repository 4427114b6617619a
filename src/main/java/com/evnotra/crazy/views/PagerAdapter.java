package com.evnotra.crazy.views;

public abstract class PagerAdapter extends android.support.v4.view.PagerAdapter {
	@Override
	public float getPageWidth(int position) {
		return super.getPageWidth(position);
	}

	/**
	 * Delegates to getPageWidth, so a subclass overriding getPageWidth changes both values.
	 */
	public float getPageSize(int position) {
		return getPageWidth(position);
	}
}
