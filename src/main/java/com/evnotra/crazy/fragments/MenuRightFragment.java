/*
 * Drives the right side menu, whose entries each map to a method constant. Most entries pass their
 * constant to the host through `onFragmentListener` and then close the panel with
 * `Main.switchRightView`. Temperature, ovulation and bscan go through `goToFragment`, which shows
 * an introduction screen the first time each is used. The host must both implement
 * `onFragmentListener` and be `Main`.
 */
package com.evnotra.crazy.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.InitialMethodActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

public class MenuRightFragment extends Fragment implements View.OnClickListener {

	/**
	 * Set in `onAttach` and cleared in `onDetach`, so clicks rely on the fragment being attached.
	 */
	public onFragmentListener mCallback;// 上级容器Activity必须实现这个接口

	public View view;
	/*
	 * 右边栏
	 */
	private LinearLayout ll_rate, ll_bscan, ll_calendar, ll_recode,
			ll_temperature, ll_table, ll_ovulation;

	/*
	 * 只是常量
	 */
	public static final int RATE = 0;
	/**
	 * Codes handed to `onChangeFragment` and to SPUtil's first-use checks. `PAPER` is the code
	 * used by the ovulation entry.
	 */
	public static final int CALENDAR = 1;
	public static final int TEMPERATURE = 2;
	public static final int PAPER = 3;
	public static final int BSCAN = 4;
	public static final int RECODE = 5;
	public static final int TABLE = 6;

	private SPUtil spfUtil = null;
	public MenuRightFragment() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws `ClassCastException` if the host activity does not implement
		// `onFragmentListener`.
		mCallback = (onFragmentListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		spfUtil = new SPUtil(inflater.getContext());
		view = inflater.inflate(R.layout.menu_right, container, false);
		initUI(view);
		return view;
	}

	private void initUI(View childView) {
		ll_rate = (LinearLayout) childView.findViewById(R.id.ll_rate);
		ll_bscan = (LinearLayout) childView.findViewById(R.id.ll_bscan);
		ll_calendar = (LinearLayout) childView.findViewById(R.id.ll_calendar);
		ll_recode = (LinearLayout) childView.findViewById(R.id.ll_recode);
		ll_temperature = (LinearLayout) childView
				.findViewById(R.id.ll_temperature);
		ll_table = (LinearLayout) childView.findViewById(R.id.ll_table);
		ll_ovulation = (LinearLayout) childView.findViewById(R.id.ll_ovulation);

		ll_table.setOnClickListener(this);
		ll_rate.setOnClickListener(this);
		ll_bscan.setOnClickListener(this);
		ll_calendar.setOnClickListener(this);
		ll_recode.setOnClickListener(this);
		ll_temperature.setOnClickListener(this);
		ll_ovulation.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_rate:
			mCallback.onChangeFragment(RATE);
			((Main) getActivity()).switchRightView();
			break;
		case R.id.ll_calendar:
			mCallback.onChangeFragment(CALENDAR);
			((Main) getActivity()).switchRightView();
			break;
		case R.id.ll_temperature:
			// Temperature, ovulation and bscan are routed through the first-use check; the other
			// entries switch directly.
			goToFragment(TEMPERATURE);
			break;
		case R.id.ll_recode:
			mCallback.onChangeFragment(RECODE);
			((Main) getActivity()).switchRightView();
			break;
		case R.id.ll_table:
			MobclickAgent.onEvent(getActivity(), "经期报表");
			mCallback.onChangeFragment(TABLE);
			((Main) getActivity()).switchRightView();
			break;
		case R.id.ll_ovulation:
			goToFragment(PAPER);
			break;
		case R.id.ll_bscan:
			goToFragment(BSCAN);
			break;
		}

	}
	
	private void goToFragment(int method) {
		// On first use, opens `InitialMethodActivity` and marks the method as seen, without
		// switching fragments or closing the panel. For example, the first tap on temperature
		// starts the intro with Method 2, and the second tap calls `onChangeFragment(2)`.
		if(spfUtil.isFirstInMethod(method)){
			Intent intent = new Intent(getActivity(), InitialMethodActivity.class);
			intent.putExtra(InitialMethodActivity.ACTION_EXTRE, InitialMethodActivity.ACTION_FIRSTIN);
			intent.putExtra("Method", method);
			startActivity(intent);
			spfUtil.setFirstInMethod(method);
		} else {
			mCallback.onChangeFragment(method);
			((Main) getActivity()).switchRightView();
		}
	}

	public interface onFragmentListener {
		public void onChangeFragment(int position);
	}

	@Override
	public void onDetach() {
		// Dropped on detach so the fragment keeps no reference to a host it has left.
		mCallback = null;
		super.onDetach();
	}

}
