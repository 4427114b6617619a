/*
 * Pull-to-refresh list that passes each scroll position change on to one optional listener after
 * the base class has handled it. The four constructors go straight to PullToRefreshListView;
 * setOnPlvScrollListener replaces any earlier listener, and null stops the forwarding.
 */
package com.evnotra.crazy.userinfo;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class Pull2RefreshListView extends PullToRefreshListView {
	public Pull2RefreshListView(Context context) {
		super(context);
	}

	public Pull2RefreshListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
		super(context, mode, style);
	}

	public Pull2RefreshListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}

	public Pull2RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The base class runs first, so the listener sees the change after the list has processed
		// it.
		super.onScrollChanged(l, t, oldl, oldt);
		if (onPlvScrollListener != null) {
			onPlvScrollListener.onScrollChanged(l, t, oldl, oldt);
		}
	}

	/**
	 * At most one listener is held; each set replaces the previous one.
	 */
	private OnPlvScrollListener onPlvScrollListener;

	/**
	 * @param onPlvScrollListener the onPlvScrollListener to set
	 */
	public void setOnPlvScrollListener(OnPlvScrollListener onPlvScrollListener) {
		this.onPlvScrollListener = onPlvScrollListener;
	}

	public interface OnPlvScrollListener {
		void onScrollChanged(int l, int t, int oldl, int oldt);
	}
}
