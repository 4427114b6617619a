/*
 * Draws one place tile: the background for whichitem from the selected or normal table, plus a
 * done mark in the bottom-right corner when checked. Only the two-argument constructor reads the
 * whichitem and stateable layout attributes; the other constructors start at item 0, unchecked.
 * setChecked redraws only on a change, and setState redraws on every call.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.evnotra.crazy.R;


public class SexPlaceView extends View {

	public static final String TAG = "SexPlaceView";
	public int whichitem = 0;
	public boolean isChecked = false;



	/**
	 * Both tables are indexed by whichitem in the same order and hold 13 entries each, so
	 * whichitem must be 0..12.
	 */
	public static final int[] BACK_RES_SELECTED = new int[]{R.drawable.itcrc_btn_bedroom_selected,
			R.drawable.itcrc_btn_livingroom_selected,
			R.drawable.itcrc_btn_bathroom_selected,
			R.drawable.itcrc_btn_kitchen_selected,
			R.drawable.itcrc_btn_study_selected,
			R.drawable.itcrc_btn_car_selected,
			R.drawable.itcrc_btn_ship_selected,
			R.drawable.itcrc_btn_subway_selected,
			R.drawable.itcrc_btn_aircraft_selected,
			R.drawable.itcrc_btn_bicycle_selected,
			R.drawable.itcrc_btn_hotel_selected,
			R.drawable.itcrc_btn_office_selected,
			R.drawable.itcrc_btn_field_selected};

	public static final int[] BACK_RES_NORMAL = new int[]{R.drawable.itcrc_btn_bedroom_normal,
			R.drawable.itcrc_btn_livingroom_normal,
			R.drawable.itcrc_btn_bathroom_normal,
			R.drawable.itcrc_btn_kitchen_normal,
			R.drawable.itcrc_btn_study_normal,
			R.drawable.itcrc_btn_car_normal,
			R.drawable.itcrc_btn_ship_normal, R.drawable.itcrc_btn_subway_normal,
			R.drawable.itcrc_btn_aircraft_normal, R.drawable.itcrc_btn_bicycle_normal,
			R.drawable.itcrc_btn_hotel_normal,
			R.drawable.itcrc_btn_office_normal,
			R.drawable.itcrc_btn_field_normal};


	public SexPlaceView(Context context) {
		super(context);
	}

	public SexPlaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public SexPlaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// attrs is used here without a null check, so this constructor needs a non-null set.
		whichitem = attrs.getAttributeIntValue(null, "whichitem", 0);
		isChecked = attrs.getAttributeBooleanValue(null, "stateable", false);
	}

	public boolean isChecked() {
		return isChecked;
	}

	@Override
	public void onDraw(Canvas canvas) {
		int backRes = isChecked ? BACK_RES_SELECTED[whichitem] : BACK_RES_NORMAL[whichitem];
		Bitmap backBmp = BitmapFactory.decodeResource(getResources(), backRes);
		// A null paint draws the bitmap unmodified. The bitmaps are decoded on every draw, and the
		// done mark is placed against the background's size.
		canvas.drawBitmap(backBmp, 0, 0, null);

		Bitmap tmpBmp;
		if(isChecked) {
			int hh = backBmp.getHeight();
			int ww = backBmp.getWidth();
			tmpBmp = BitmapFactory.decodeResource(getResources(), R.drawable.home_todolist_icon_done);
			canvas.drawBitmap(tmpBmp, ww - tmpBmp.getWidth(), hh - tmpBmp.getHeight(), null);

		}


		super.onDraw(canvas);
	}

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
