/*
 * Draws one selectable tile: a background chosen by item number and checked state, a centred icon
 * from SRC_RES that is dimmed when unchecked, and a done mark in the bottom-right corner when
 * checked. The item number and initial state come from the unprefixed whichitem and stateable
 * layout attributes. setChecked and setState change the state and redraw.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evnotra.crazy.R;


public class SexItemView extends View {

	public static final String TAG = "SexItemView";
	public static final int[] SRC_RES = new int[]{R.drawable.itcrc_icon_m01,
			R.drawable.itcrc_icon_m02,
			R.drawable.itcrc_icon_m03,
			R.drawable.itcrc_icon_m04, R.drawable.itcrc_icon_m05,
			R.drawable.itcrc_icon_m06, R.drawable.itcrc_icon_m07, R.drawable.itcrc_icon_m08,
			R.drawable.itcrc_icon_m09, R.drawable.itcrc_icon_m10, R.drawable.itcrc_icon_m11, R.drawable.itcrc_icon_m12};

	/**
	 * Indexes SRC_RES, so it must be 0..11 or onDraw throws.
	 */
	public int whichitem = 0;
	public boolean isChecked = false;

	public Paint backPaint;
	public Paint srcPaint;

	public SexItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	private int getSrcRes(int index) {
		return SRC_RES[index];
	}

	public void init(AttributeSet attrs) {
		if (attrs != null) {
			whichitem = attrs.getAttributeIntValue(null, "whichitem", 0);
			isChecked = attrs.getAttributeBooleanValue(null, "stateable", false);
		}
		backPaint = new Paint();
		srcPaint = new Paint();
	}


	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// All three bitmaps are decoded from resources on every draw and placed against the
		// background's size, not the view's size.
		int backRes = getBackGround(whichitem, isChecked);
		Bitmap backBmp = BitmapFactory.decodeResource(getResources(), backRes);
		canvas.drawBitmap(backBmp, 0, 0, backPaint);

		int hh = backBmp.getHeight();
		int ww = backBmp.getWidth();

		Bitmap tmpBmp;
		if (isChecked) {
			tmpBmp = BitmapFactory.decodeResource(getResources(), R.drawable.home_todolist_icon_done);
			canvas.drawBitmap(tmpBmp, ww - tmpBmp.getWidth(), hh - tmpBmp.getHeight(), backPaint);
			srcPaint.setAlpha(255);
		} else {
			srcPaint.setAlpha(80);
		}

		int srcRes = getSrcRes(whichitem);
		tmpBmp = BitmapFactory.decodeResource(getResources(), srcRes);
		// The icon is centred horizontally and set a tenth of the way down. On a 200 px background
		// with an 80 px icon, it lands at x 60, y 20.
		canvas.drawBitmap(tmpBmp, (ww - tmpBmp.getWidth()) / 2, hh / 10, srcPaint);

		super.onDraw(canvas);
	}

	public SexItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public SexItemView(Context context) {
		super(context);
		init(null);
	}

	private int getBackGround(int which, boolean checked) {
		if (checked) {
			// Items 0 and 1 share one background pair, and every other item uses the other pair.
			switch (which) {
				case 0:
				case 1:
					return R.drawable.itcrc_bg_rcmposture_slted;
				default:
					return R.drawable.itcrc_bg_recordposture_slted;
			}
		} else {
			switch (which) {
				case 0:
				case 1:
					return R.drawable.itcrc_bg_rcmposture_nor;
				default:
					return R.drawable.itcrc_bg_recordposture_nor;
			}
		}
	}


	/**
	 * Redraws only when the state changes, whereas setState redraws on every call.
	 */
	public void setChecked(boolean isChecked) {
		if (this.isChecked != isChecked) {
			this.isChecked = isChecked;
			invalidate();
		}

	}

	public void setState(boolean checked) {
		isChecked = checked;
		invalidate();
	}
}
