/*
 * Lets the user pick a three-digit value on three side-by-side wheels and hands the raw wheel
 * indexes to a listener. ButterKnife binds the views in onCreateView before initUI sets ranges,
 * labels and the two buttons, and onDestroyView releases that binding. Set the listener through
 * setOnSelectListener; confirm reads the three wheels only at the moment of the tap.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class BabyWeightSelectPickerFragment extends StyledDialogFragment {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_cancel)
	TextView tvCancel;
	@BindView(R.id.tv_config)
	TextView tvConfig;
	@BindView(R.id.sexWheel)
	NumberPicker sexWheel;
	@BindView(R.id.sexWheel2)
	NumberPicker sexWheel2;
	@BindView(R.id.sexWheel3)
	NumberPicker sexWheel3;

	private OnSelected sexSetListener;
	String title;
	/**
	 * The first wheel starts at one and the others at zero, so index i on the first wheel shows
	 * i+1 while the other two show i.
	 */
	String[] selectItems1 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"};
	String[] selectItems2 = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

	Unbinder unbinder;

	public static BabyWeightSelectPickerFragment newInstance() {
		return new BabyWeightSelectPickerFragment();
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.dialog_baby_weight, container, false);
		unbinder = ButterKnife.bind(this, view);
		initUI();
		return view;
	}

	private void initUI() {
		sexWheel.setMinValue(0);
		sexWheel.setMaxValue(selectItems1.length - 1);
		// Preselects index 2, which displays "3".
		sexWheel.setValue(2);
		sexWheel.setDisplayedValues(selectItems1);

		sexWheel2.setMinValue(0);
		sexWheel2.setMaxValue(selectItems2.length - 1);
		sexWheel2.setDisplayedValues(selectItems2);

		sexWheel3.setMinValue(0);
		sexWheel3.setMaxValue(selectItems2.length - 1);
		sexWheel3.setDisplayedValues(selectItems2);

		tvCancel.setOnClickListener(view -> dismiss());

		tvConfig.setOnClickListener(view -> {
			int selectedIndex = sexWheel.getValue();
			int selectedIndex2 = sexWheel2.getValue();
			int selectedIndex3 = sexWheel3.getValue();
			// Dismissal happens only inside this check, so with no listener set a confirm tap
			// leaves the dialog open. Example: wheels showing 3, 5 and 0 report indexes (2, 5, 0).
			if (sexSetListener != null) {
				// 回调的是各滚轮的下标
				sexSetListener.onSelect(this, selectedIndex, selectedIndex2, selectedIndex3);
				dismiss();
			}
		});
	}

	public void setOnSelectListener(OnSelected sexSetListener) {
		this.sexSetListener = sexSetListener;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields so they do not outlive the destroyed view.
		unbinder.unbind();
	}

	public interface OnSelected {
		void onSelect(DialogFragment dialog, int selectedIndex, int selectedIndex2, int selectedIndex3);
	}
}
