/*
 * Base for the main screen's fragments: it creates SPUtil on attach, wires the optional left and
 * right top buttons to the host's side-view toggles, and on every resume shows or hides ivPoint
 * from the stored new-message flag. Subclasses assign ivPoint and override onClick and
 * onDataReady, which do nothing here.
 */
package com.evnotra.crazy.fragments;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.utils.SPUtil;

public class BaseMainFragment extends Fragment implements View.OnClickListener {
	protected ImageView ivPoint;
	protected SPUtil spfUtil;

	@Override
	public void onAttach(Activity activity) {
		// Created on attach so that onResume, which reads the new-message flag from it, always
		// finds it set.
		spfUtil = new SPUtil(getActivity());
		super.onAttach(activity);
	}

	/**
	 * Buttons missing from the layout are skipped. A click casts the host to Main, so any other
	 * host activity throws ClassCastException.
	 */
	protected void setTopButtonClickListener(View v) {
		View left = v.findViewById(R.id.btn_left);

		if (left != null) {
			left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((Main) getActivity()).switchLeftView();
				}
			});
		}

		View right = v.findViewById(R.id.btn_right);
		if (right != null) {
			right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((Main) getActivity()).switchRightView();
				}
			});
		}
	}

	/**
	 * 有消息时通知
	 * 
	 * @param hasNewMsg
	 */
	public void onHasNewMsg(boolean hasNewMsg) {
		Log.d("test", "onHasNewMsg has new:" + hasNewMsg);
		// ivPoint is null unless a subclass assigns it; then the call only logs.
		if (ivPoint != null) {
			ivPoint.setVisibility(hasNewMsg ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	public void onResume() {
		onHasNewMsg(spfUtil.hasNewMsg());
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {

	}

	public void onDataReady() {

	}
}
