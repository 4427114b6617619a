/*
 * A menu item that inflates a layout holding a title text view and a count text view into this
 * ConstraintLayout. It fills them from XML attributes when those are given, and code can change
 * either text later.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;

public class PersonMenuView extends ConstraintLayout {
	private TextView mTvCount;
	private TextView mTvTitle;
	private String menuTitle;
	private String menuCount;
	private Context mContext;
	public PersonMenuView(Context context) {
		this(context, null);
	}

	public PersonMenuView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PersonMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		// The attributes are read by index, with index 1 holding the title and index 0 the count;
		// the strings are copied out before the array is recycled.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonMenuView);
		menuTitle = ta.getString(1);
		menuCount = ta.getString(0);
		ta.recycle();
		init();
	}

	private void init() {
		View view = inflate(mContext, R.layout.layout_person_menu_view, this);
		mTvCount = view.findViewById(R.id.tv_menu_count);
		mTvTitle = view.findViewById(R.id.tv_menu_title);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		// inflate with this as the root returns this view, so these parameters size the menu item
		// itself: full width, centred vertically in a LinearLayout parent.
		view.setLayoutParams(params);
		// Missing or empty attributes leave the layout's own text.
		if (!TextUtils.isEmpty(menuTitle)) {
			mTvTitle.setText(menuTitle);
		}
		if (!TextUtils.isEmpty(menuCount)) {
			mTvCount.setText(menuCount);
		}
	}

	/**
	 * Both setters replace the text as given, with no empty check.
	 */
	public void setMenuCount(String count) {
		mTvCount.setText(count);
	}

	public void setMenuTitle(String title) {
		mTvTitle.setText(title);
	}


}
