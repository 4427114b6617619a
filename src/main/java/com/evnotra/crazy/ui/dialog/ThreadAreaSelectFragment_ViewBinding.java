/*
 * ButterKnife-style binding for ThreadAreaSelectFragment: it fills the fragment's picker field and
 * attaches click listeners to the cancel and sure buttons; unbind undoes all of this once.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import core.common.app.ui.dialog.CancelClickListener;
import core.common.app.ui.dialog.SureClickListener;

public class ThreadAreaSelectFragment_ViewBinding implements Unbinder {

	public ThreadAreaSelectFragment target;

	public View viewBtnCancel;
	public View viewBtnSure;

	@UiThread public ThreadAreaSelectFragment_ViewBinding(final ThreadAreaSelectFragment target, View source) {
		this.target = target;

		View view;
		target.mNpArea = Utils.findRequiredViewAsType(source, R.id.np_area, "field 'mNpArea'", NumberPicker.class);
		view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
		viewBtnCancel = view;
		view.setOnClickListener(new CancelClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
		viewBtnSure = view;
		view.setOnClickListener(new SureClickListener(this, target));
	}

	@Override
	@CallSuper public void unbind() {
		ThreadAreaSelectFragment target = this.target;
		// Clearing target first makes any second unbind call throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNpArea = null;

		viewBtnCancel.setOnClickListener(null);
		viewBtnCancel = null;
		viewBtnSure.setOnClickListener(null);
		viewBtnSure = null;
	}
}
