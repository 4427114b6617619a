/*
 * Shows a pregnancy gift dialog. It hides the login hint and fills the auto-scrolling ad view
 * under the "pregnancyGift" key. It also routes the cancel and get-gift buttons to onClick. The
 * get-gift button is removed when the app config's showHaoyunlibao flag is false. A cancel of the
 * dialog is forwarded to the public onCancelListener, if one was set.
 */
package com.evnotra.crazy.fragments.dialog;

import com.evnotra.crazy.ui.dialog.CartoonStyledDialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.PregnantGiftDataActivity;
import app.util.ViewUtils;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.utils.AdvertiseManager;

public class GetPregnantBigGiftDialogFragment extends CartoonStyledDialogFragment implements View.OnClickListener {

	public DialogInterface.OnCancelListener onCancelListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.d_calendar_pregnant, container, false);

		// INVISIBLE rather than GONE, so the hint still takes its space in the layout.
		ViewUtils.findView(view, R.id.tv_login_suggest).setVisibility(View.INVISIBLE);

		AutoScrollADDisplayer ad_displayer = (AutoScrollADDisplayer) ViewUtils.findView(view, R.id.ad_displayer);
		AdvertiseManager.getInstance().showAdvertise(ad_displayer, "pregnancyGift", 0);
		ViewUtils.findViewOnClick(view, R.id.btn_login_cancle, this);
		View btn_getgift = ViewUtils.findViewOnClick(view, R.id.btn_getgift, this);
		if (!CrazyApplication.getInstance().getCrazyConfig().showHaoyunlibao()) {
			// GONE removes the button's space entirely, so the layout closes up around it.
			btn_getgift.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.btn_login_cancle:
				dismiss();
				break;
			case R.id.btn_getgift:
				// Needs the fragment to be attached, because getActivity() supplies both the
				// context and the starter. The dialog dismisses only after the activity has been
				// launched.
				intent = new Intent(getActivity(), PregnantGiftDataActivity.class);
				getActivity().startActivity(intent);
				dismiss();
				break;
		}
	}


	@Override
	public void onCancel(DialogInterface dialog) {
		// onCancelListener is a public field that callers assign directly; when it is null, a
		// cancel is silently ignored.
		if (onCancelListener != null) {
			onCancelListener.onCancel(dialog);
		}
	}
}
