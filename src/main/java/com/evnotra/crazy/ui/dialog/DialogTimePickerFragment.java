/*
 * Shows a TimePicker dialog and passes the chosen hour and minute to onTimeSetListener on confirm.
 * setInitTime only stores the time, and initUI applies it when the view is inflated, so it must be
 * called before the view is created.
 */
package com.evnotra.crazy.ui.dialog;

import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.TimePicker;

public class DialogTimePickerFragment extends StyledDialogFragment {

	private int initHour, initMin;
	/**
	 * Guards the preset, so an unset time leaves the picker at its own starting time instead of
	 * pushing 0:00.
	 */
	private boolean hasInitValueSeted = false;
	private onTimeSetListener timeSetListener;
	private TimePicker timePicker;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_time, container, false);
		initUI(view);
		return view;
	}

	private void initUI(View view) {
		TextView tvConfig = ((TextView) view.findViewById(R.id.tv_config));
		timePicker = (TimePicker) view.findViewById(R.id.my_timepicker);
		if (hasInitValueSeted)
			timePicker.setInitTime(initHour, initMin);

		// The dialog closes on confirm even when no listener is set.
		tvConfig.setOnClickListener((v) -> {
			if (timeSetListener != null)
				timeSetListener.onTimeSet(timePicker.getHourOfDay(), timePicker.getMinute());
			dismiss();
		});

		((TextView) view.findViewById(R.id.tv_cancel)).setOnClickListener((v) -> dismiss());
	}

	public void setOnTimeSetListener(onTimeSetListener listener) {
		this.timeSetListener = listener;
	}

	public interface onTimeSetListener {
		public void onTimeSet(int hour, int min);
	}

	public void setInitTime(int hour, int min) {
		this.initHour = hour;
		this.initMin = min;
		hasInitValueSeted = true;
	}
}
