package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The main screen's three panes: a left and a right menu lying under the center view, which
 * slides aside to show one of them. showLeftView and showRightView open their menu, or close it
 * again when it is open; hasClickLeft and hasClickRight tell which menu is open. A horizontal
 * swipe opens or closes the menus where setCanSliding allows it.
 */
public class SlidingMenu extends FrameLayout {

	/** Share of the width that the center view moves aside to show a menu. */
	private static final float MENU_WIDTH_RATIO = 0.8f;

	public boolean hasClickLeft = false;
	public boolean hasClickRight = false;

	private View leftView;
	private View rightView;
	private View centerView;
	private boolean canSlideLeft = true;
	private boolean canSlideRight = true;
	private float downX;
	private final int touchSlop;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Whether a swipe may open the left menu and the right menu. */
	public void setCanSliding(boolean canSlideLeft, boolean canSlideRight) {
		this.canSlideLeft = canSlideLeft;
		this.canSlideRight = canSlideRight;
	}

	public void setLeftView(View view) {
		leftView = replace(leftView, view, 0);
		leftView.setVisibility(View.INVISIBLE);
	}

	public void setRightView(View view) {
		rightView = replace(rightView, view, leftView == null ? 0 : 1);
		rightView.setVisibility(View.INVISIBLE);
	}

	public void setCenterView(View view) {
		centerView = replace(centerView, view, getChildCount());
	}

	private View replace(View old, View view, int index) {
		if (old != null) {
			removeView(old);
		}
		addView(view, Math.min(index, getChildCount()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return view;
	}

	/** Opens the left menu, or closes it when it is open. */
	public void showLeftView() {
		slideTo(hasClickLeft ? 0 : 1);
	}

	/** Opens the right menu, or closes it when it is open. */
	public void showRightView() {
		slideTo(hasClickRight ? 0 : -1);
	}

	/** side 1 shows the left menu, -1 the right one, 0 only the center view. */
	private void slideTo(int side) {
		hasClickLeft = side > 0;
		hasClickRight = side < 0;
		if (leftView != null) {
			leftView.setVisibility(hasClickLeft ? View.VISIBLE : View.INVISIBLE);
		}
		if (rightView != null) {
			rightView.setVisibility(hasClickRight ? View.VISIBLE : View.INVISIBLE);
		}
		if (centerView != null) {
			centerView.setTranslationX(side * getWidth() * MENU_WIDTH_RATIO);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			return swipeSide(ev.getX() - downX) != 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			return true;
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			int side = swipeSide(ev.getX() - downX);
			if (side > 0) {
				slideTo(hasClickRight ? 0 : 1);
			} else if (side < 0) {
				slideTo(hasClickLeft ? 0 : -1);
			}
			return side != 0;
		}
		return super.onTouchEvent(ev);
	}

	/** 1 for a swipe to the right that may act, -1 for one to the left, else 0. */
	private int swipeSide(float dx) {
		if (dx > touchSlop && (hasClickRight || canSlideLeft)) {
			return 1;
		}
		if (dx < -touchSlop && (hasClickLeft || canSlideRight)) {
			return -1;
		}
		return 0;
	}
}
