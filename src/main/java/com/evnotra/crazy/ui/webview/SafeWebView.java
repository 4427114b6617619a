/*
 * A web view that tells a pull-to-refresh container whether a downward pull may start: only when
 * pulling is enabled and the page sits at its top.
 */
package com.evnotra.crazy.ui.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.evnotra.crazy.views.webview.CustomWebView;

public class SafeWebView extends CustomWebView implements OnPullRefrehsIsAbleListener {
	private boolean isCanPullDown = true;

	public SafeWebView(final Context context) {
		super(context);
	}

	public SafeWebView(final Context context, final AttributeSet set) {
		super(context, set);
	}

	public SafeWebView(final Context context, final AttributeSet set, final int i) {
		super(context, set, i);
	}

	@Override
    public void setCanPullDown(final boolean isCanPullDown) {
		this.isCanPullDown = isCanPullDown;
	}

	@Override
    public boolean canPullDown() {
		// True only when the flag is set and getScrollY() is 0; a page scrolled down by 120 pixels
		// returns false even with the flag on.
		return isCanPullDown ? getScrollY() == 0 : false;
	}
}
