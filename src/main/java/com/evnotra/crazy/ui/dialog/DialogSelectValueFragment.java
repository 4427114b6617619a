/*
 * Shows a CustomPicker dialog with up to three integer columns (left, right, middle) and reports
 * the chosen values on confirm. The setters only store values and flags; initUI copies them into
 * the picker once, when the view is inflated, so they must be called before the dialog is shown.
 * The listener comes from setOnValuesSetListener, or from the host activity when it implements
 * onValuesSetListener.
 */
package com.evnotra.crazy.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.CustomPicker;

public class DialogSelectValueFragment extends StyledDialogFragment {

	private String title = "";
	private CustomPicker mySelectPicker;

	/**
	 * Each flag records whether its group of values was given, so an unset group never sends zeros
	 * to the picker.
	 */
	private boolean isMaxValueSeted = false;
	private boolean isInitValueSeted = false;

	private int maxLeft, maxRight, maxMiddle;
	private int initLeftValue, initRightValue, initMiddleValue;

	private String unit = ""; // 单位（可为空）

	private int minLeft, minRight, minMiddle;
	private boolean isMiniValueSeted = false;// 是否设置了最小值

	private onValuesSetListener valueSetListener;

	// 标志位，true 时只显示1个选择器
	boolean isSingle = false;
	/**
	 * Set by setShowDouble and forwarded to the picker's setShowDouble when the view is built.
	 */
	boolean isShowDouble = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Runs on attach, so a listener set earlier is replaced when the activity implements the
		// interface; a listener set after attach takes effect.
		if (activity instanceof onValuesSetListener)
			valueSetListener = (onValuesSetListener) activity;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_select, container, false);
		initUI(view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		// A title in the arguments replaces one given to setDialogTitle before onCreate. A missing
		// key keeps the title already stored.
		if (b != null)
			title = b.getString("title", title);
	}

	public void setDialogTitle(String t) {
		title = t;
	}

	public void setSingle() {
		isSingle = true;
	}

	public void setShowDouble() {
		isShowDouble = true;
	}

	public void setMaxVaule(int left, int right, int middle) {
		maxLeft = left;
		maxRight = right;
		maxMiddle = middle;
		isMaxValueSeted = true;
	}

	public void setInitValue(int initLeft, int initRight, int initMiddle) {
		this.initLeftValue = initLeft;
		this.initRightValue = initRight;
		this.initMiddleValue = initMiddle;
		this.isInitValueSeted = true;
	}

	public void setMinValue(int left, int right, int middle) {
		minLeft = left;
		minRight = right;
		minMiddle = middle;
		this.isMiniValueSeted = true;
	}

	private void initUI(View v) {
		TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
		if (!TextUtils.isEmpty(title))
			tvTitle.setText(title);

		TextView tvConfig = (TextView) v.findViewById(R.id.tv_config);
		mySelectPicker = (CustomPicker) v.findViewById(R.id.my_selectpicker);
		mySelectPicker.setUnit(unit);
		// Values go to the picker in this order: initial, then maximum, then minimum.
		if (this.isInitValueSeted)
			mySelectPicker.setInitValue(initLeftValue, initRightValue, initMiddleValue);

		if (this.isMaxValueSeted)
			mySelectPicker.setMaxVaule(maxLeft, maxRight, maxMiddle);

		if (this.isMiniValueSeted)
			mySelectPicker.setMinValue(minLeft, minRight, minMiddle);

		if (this.isSingle)
			mySelectPicker.setSingle();

		if (this.isShowDouble)
			mySelectPicker.setShowDouble();

		// Confirm reads all three columns even in single mode; the listener receives them as
		// value1, value2 and value3 in left, right, middle order.
		tvConfig.setOnClickListener((view) -> {
			mySelectPicker.clearFocus();
			int valueLeft = mySelectPicker.getLeftValue();
			int valueRight = mySelectPicker.getRightValue();
			int valueMiddle = mySelectPicker.getMiddleValue();

			if (valueSetListener != null)
				valueSetListener.onValueSet(this, valueLeft, valueRight, valueMiddle);
			// The dialog closes on confirm whether or not a listener is set.
			dismiss();
		});

		TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener((view -> dismiss()));
	}

	public void setOnValuesSetListener(onValuesSetListener valueSetListener) {
		this.valueSetListener = valueSetListener;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public interface onValuesSetListener {
		public void onValueSet(DialogSelectValueFragment fragment, int value1, int value2, int value3);
	}
}
