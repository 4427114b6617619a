/*
 * Dialog for choosing a day count that starts from a given date: plus and minus buttons step the
 * count, and the view shows the resulting end date and the count itself. Chained setters set the
 * start date, initial count, maximum and button labels before the view is created. onCreateView
 * uses today as the start when none was given and makes the dialog non-cancelable. Both bottom
 * buttons dismiss and report a date built from the start and the current count, differing only in
 * the boolean flag they pass.
 */
package com.evnotra.crazy.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnotra.crazy.R;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

public class BloodEndDatePickerDialogFragment extends StyledDialogFragment implements View.OnClickListener {

	private onValueSetedListener clickListener;
	private String leftButtonText = "取消";
	private String rightButtonText = "确定";
	private int leftButtonTextRes = 0;
	private int rightButtonTextRes = 0;

	private DateTime yiMaLaiDateTime = null;
	/**
	 * Upper bound for the count; the add button is disabled once currentValue reaches it.
	 */
	private int maxDays = 14;

	/**
	 * Stays 0 until setInitValue gives another value; the button enabling in initUI is skipped
	 * while it is 0.
	 */
	private int currentValue = 0;

	private TextView tvDay, tvYiMaZou, tvDes;
	private ImageButton ibReduce, ibAdd;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.d_blood_end_date_picker, container, false);
		DateTime todayDateTime = DateUtils.today();
		if (yiMaLaiDateTime == null) {
			yiMaLaiDateTime = todayDateTime;
		}
		initUI(view);
		// Not cancelable, so back presses and outside taps do not close it; only the two buttons
		// do.
		setCancelable(false);
		return view;
	}

	private void initUI(View view) {
		TextView tvYiMaiLai = view.findViewById(R.id.tvYiMaLai);
		tvYiMaiLai.setText(DateUtils.formatDateWithWeekday(yiMaLaiDateTime));
		tvYiMaZou = view.findViewById(R.id.tvYiMaZou);
		tvDes = (TextView) ViewUtils.findView(view, R.id.tv_des);

		ibReduce = (ImageButton) ViewUtils.findViewOnClick(view, R.id.ib_reduce, this);
		ibAdd = (ImageButton) ViewUtils.findViewOnClick(view, R.id.ib_add, this);
		tvDay = (TextView) ViewUtils.findView(view, R.id.tv_day);

		//有初始值时，按当前值校正加减按钮的可用状态
		if (currentValue != 0) {
			if (currentValue == maxDays) {
				ibAdd.setEnabled(false);
			} else {
				ibAdd.setEnabled(true);
			}
			if (currentValue == 1) {
				ibReduce.setEnabled(false);
			} else {
				ibReduce.setEnabled(true);
			}
		}

		refreshUI();

		TextView tvLeft = view.findViewById(R.id.tv_left);
		tvLeft.setText(getText(leftButtonText, leftButtonTextRes));
		tvLeft.setOnClickListener(v -> {
			dismiss();
			if (clickListener != null) {
				// Left passes true as isEnd and right passes false; both send yiMaLaiDateTime
				// moved forward by currentValue days.
				clickListener.onValueSeted(BloodEndDatePickerDialogFragment.this, yiMaLaiDateTime.plusDays(currentValue), true);
			}
		});

		TextView tvRight = view.findViewById(R.id.tv_right);
		tvRight.setText(getText(rightButtonText, rightButtonTextRes));
		tvRight.setOnClickListener(v -> {
			dismiss();
			if (clickListener != null) {
				clickListener.onValueSeted(BloodEndDatePickerDialogFragment.this, yiMaLaiDateTime.plusDays(currentValue), false);
			}
		});
	}

	/**
	 * A nonzero resource id wins over the plain string; each setter below resets the other form so
	 * only one is in effect.
	 */
	private String getText(String str, int res) {
		return res != 0 ? getString(res) : str;
	}

	public BloodEndDatePickerDialogFragment setInitValue(int initValue) {
		this.currentValue = initValue;
		return this;
	}

	public BloodEndDatePickerDialogFragment setYueJinLaiDateStr(DateTime yiMaLaiDateTime) {
		this.yiMaLaiDateTime = yiMaLaiDateTime;
		return this;
	}

	public BloodEndDatePickerDialogFragment setLeftButtonText(String leftButtonText) {
		this.leftButtonTextRes = 0;
		this.leftButtonText = leftButtonText;
		return this;
	}

	public BloodEndDatePickerDialogFragment setLeftButtonText(int res) {
		this.leftButtonTextRes = res;
		this.leftButtonText = "";
		return this;
	}

	public BloodEndDatePickerDialogFragment setRightButtonText(String rightButtonText) {
		this.rightButtonTextRes = 0;
		this.rightButtonText = rightButtonText;
		return this;
	}

	public BloodEndDatePickerDialogFragment setRightButtonText(int res) {
		this.rightButtonTextRes = res;
		this.rightButtonText = "";
		return this;
	}

	public BloodEndDatePickerDialogFragment setOnValueSetedListener(onValueSetedListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}

	public BloodEndDatePickerDialogFragment setMaxValue(int maxValue) {
		this.maxDays = maxValue;
		return this;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_add: {
				// Steps stay within 1 to maxDays: add stops at maxDays and re-enables minus once
				// it has moved.
				if (currentValue < maxDays) {
					currentValue++;
					ibReduce.setEnabled(true);
				}
				ibAdd.setEnabled(currentValue < maxDays);
				refreshUI();
				break;
			}
			case R.id.ib_reduce: {
				// From 2, one tap gives 1 and disables this button; pressed at 1, the value is
				// left unchanged.
				if (currentValue > 1) {
					currentValue--;
					ibAdd.setEnabled(true);
				}
				ibReduce.setEnabled(currentValue > 1);
				refreshUI();
				break;
			}
		}
	}

	private void refreshUI() {
		// The shown end date counts the start as day one: a start on the 10th with a value of 5
		// shows the 14th.
		DateTime maxDateTime = yiMaLaiDateTime.plusDays(currentValue - 1);
		tvYiMaZou.setText(DateUtils.formatDateWithWeekday(maxDateTime));
		tvDes.setText("月经来潮持续了");
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// The count is drawn at 68sp and the unit text at 16sp, each in its own colour, joined in
		// one spannable set on tvDay.
		int textSize68 = DensityUtil.spToPx(68);
		ssb.append(NumberUtil.buildSpannable(String.valueOf(currentValue),
				new Object[]{new AbsoluteSizeSpan(textSize68),
						new ForegroundColorSpan(Color.parseColor("#FF6086"))}
		));

		int textSize16 = DensityUtil.spToPx(16);
		ssb.append(NumberUtil.buildSpannable("天",
				new Object[]{new AbsoluteSizeSpan(textSize16),
						new ForegroundColorSpan(Color.parseColor("#333333"))}
		));
		tvDay.setText(ssb);
	}

	public interface onValueSetedListener {
		void onValueSeted(BloodEndDatePickerDialogFragment dialog, DateTime selectedDate, boolean isEnd);
	}
}
