/*
 * Dialog with one NumberPicker that lists area names and reports the chosen name. showDialog sets
 * the list and the current value before showing. onViewCreated restores both from saved state when
 * needed and fills the picker. The sure button reads the picker index back into the array.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import com.evnotra.crazy.utils.Tools;

public class ThreadAreaSelectFragment extends StyledDialogFragment {

	public static final String TAG_DIALOG_FRAGMENT = "ThreadAreaSelectFragment";
	public NumberPicker mNpArea;
	public Unbinder mUnbinder;
	public String[] areaList;
	public String currentArea;
	public OnValueChangeListener mListener;

	public interface OnValueChangeListener {
		void onValueChange(String newValue);
	}

	public ThreadAreaSelectFragment() {
	}

	/**
	 * Setters run before the dialog is shown, so onViewCreated already has the list when it builds
	 * the picker.
	 */
	public static ThreadAreaSelectFragment showDialog(@NonNull FragmentManager fragmentManager,
			@NonNull String[] areaList, @Nullable String currentArea) {
		ThreadAreaSelectFragment dialog = new ThreadAreaSelectFragment();
		dialog.setAreas(areaList);
		dialog.setCurrentArea(currentArea);
		Tools.showDialogFragment(fragmentManager, dialog, TAG_DIALOG_FRAGMENT);
		return dialog;
	}

	/**
	 * Either button dismisses the dialog; only the sure button reports a value first.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				break;
			case R.id.btn_sure:
				performResult();
				break;
		}
		dismiss();
	}

	private void performResult() {
		// The picker value is an index into areaList, kept in 0 to length-1 by initNumberPicker.
		String result = areaList[mNpArea.getValue()];
		if (mListener != null) mListener.onValueChange(result);
	}

	@Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_thread_area, container, false);
		mUnbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// mUnbinder comes from onCreateView and releases the view bindings.
		mUnbinder.unbind();
	}

	@Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Restores only when the fields are empty, as in an instance recreated by the system. An
		// instance from showDialog keeps the values given to its setters.
		if (savedInstanceState != null && areaList == null) {
			areaList = savedInstanceState.getStringArray("areaList");
			currentArea = savedInstanceState.getString("currentArea");
		}

		initNumberPicker();
	}

	@Override public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArray("areaList", areaList);
		outState.putString("currentArea", currentArea);
	}

	private void initNumberPicker() {
		mNpArea.setMaxValue(areaList.length - 1);
		mNpArea.setMinValue(0);
		// With {"A","B","C"} and current "B", showIndex becomes 1. With no match it stays 0, and a
		// duplicate name resolves to its last index.
		int showIndex = 0;
		for (int i = 0; i < areaList.length; i++) {
			if (areaList[i].equals(currentArea)) showIndex = i;
		}
		mNpArea.setValue(showIndex);
		mNpArea.setDisplayedValues(areaList);
	}

	public void setAreas(@NonNull String[] areaList) {
		this.areaList = areaList;
	}

	public void setCurrentArea(@Nullable String currentArea) {
		this.currentArea = currentArea;
	}

	public void setOnValueChangeListener(OnValueChangeListener listener) {
		mListener = listener;
	}
}
