/*
 * Shows a dialog where the user picks up to three integers (left, right, middle) on a CustomPicker
 * and hands them to the hosting activity. The setters only store values and raise flags. initUI
 * applies them to the picker when the view is built, so the setters must be called before
 * onCreateView to have any effect. The title comes from the "title" argument, which onCreate
 * reads. Confirm reads the three picker values, reports them to the listener and dismisses; Cancel
 * only dismisses.
 */
package com.evnotra.crazy.fragments.dialog;

import com.evnotra.crazy.ui.dialog.StyledDialogFragment;
import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.CustomPicker;

public class DialogSelectValueFragment extends StyledDialogFragment {
	private CustomPicker mySelectPicker;
	private TextView tvConfig, tvCancel;
	/**
	 * The maxima reach the picker only when isMaxValueSeted is true, so the default zeros are
	 * never pushed.
	 */
	private int maxLeft, maxRight, maxMiddle;
	private int initLeftValue, initRightValue, initMiddleValue;
	private onValuesSetListener valueSetListener;

	private String title = "";
	private boolean isMaxValueSeted = false;
	private boolean isInitValueSeted = false;
	/**
	 * 单项选择
	 */
	boolean isSingle = false;
	/**
	 * 是否显示两列
	 */
	boolean isShowDouble = false;

	public interface onValuesSetListener {
		void onValueSet(DialogSelectValueFragment dialog, int leftValue, int rightValue, int middleValue);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement onValuesSetListener, or this cast throws
		// ClassCastException during attach.
		valueSetListener = ((onValuesSetListener) activity);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_select, container, false);
		initUI(view);
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must have been supplied before this runs. A missing "title" yields null, which
		// initUI treats as empty, so the layout's own title text stays.
		title = getArguments().getString("title");
	}

	public void setSingle() {
		isSingle = true;
	}

	public void setShowDouble() {
		isShowDouble = true;
	}

	/**
	 * This only stores the values. They are applied in initUI, so a call after the view exists
	 * does not change the picker.
	 */
	public void setMaxVaule(int left, int right, int middle) {
		maxLeft = left;
		maxRight = right;
		maxMiddle = middle;
		isMaxValueSeted = true;
	}

	public void setInitValue(int leftValue, int rightValue, int middleValue) {
		initLeftValue = leftValue;
		initRightValue = rightValue;
		initMiddleValue = middleValue;
		isInitValueSeted = true;
	}

	private void initUI(View view) {
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);

		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}

		tvConfig = (TextView) view.findViewById(R.id.tv_config);
		mySelectPicker = (CustomPicker) view.findViewById(R.id.my_selectpicker);

		// Each block runs only if its setter was called earlier; initial values are pushed before
		// the maxima.
		if (isInitValueSeted) {
			mySelectPicker.setInitValue(initLeftValue, initRightValue, initMiddleValue);
		}

		if (isMaxValueSeted) {
			mySelectPicker.setMaxVaule(maxLeft, maxRight, maxMiddle);
		}

		if (isSingle) {
			mySelectPicker.setSingle();
		}

		if (isShowDouble) {
			mySelectPicker.setShowDouble();
		}

		tvConfig.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mySelectPicker.clearFocus();
				int selectValue1 = mySelectPicker.getLeftValue();
				int selectValue2 = mySelectPicker.getRightValue();
				int selectValue3 = mySelectPicker.getMiddleValue();

				// onAttach assigns the listener, and the values are read before dismiss() so they
				// come from the live picker.
				if (valueSetListener != null) {
					valueSetListener.onValueSet(DialogSelectValueFragment.this, selectValue1, selectValue2, selectValue3);
				}

				dismiss();
			}
		});

		tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
