/*
 * Looks up each child view of an NX1ViewHolder row by id and stores it in the matching holder
 * field, then clears those fields again on unbind.
 */
package com.evnotra.crazy.ui.mall.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.MallProgressBar;

public class NX1ViewHolder_ViewBinding implements Unbinder {
	public NX1ViewHolder target;

	@UiThread
	public NX1ViewHolder_ViewBinding(NX1ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception that names the quoted field if the id is
		// absent from the layout or the view is not of the given class.
		target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
		target.tvPreBuy = Utils.findRequiredViewAsType(source, R.id.tv_pre_buy, "field 'tvPreBuy'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
		target.ivOnebuy = Utils.findRequiredViewAsType(source, R.id.iv_onebuy, "field 'ivOnebuy'", ImageView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
		target.pb1 = Utils.findRequiredViewAsType(source, R.id.pb_1, "field 'pb1'", MallProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		NX1ViewHolder target = this.target;
		// A second unbind finds target already null and throws, so each binding can be cleared
		// only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field drops the holder's references to the row views.
		target.ivCover = null;
		target.tvPreBuy = null;
		target.tvTitle = null;
		target.tvCountDown = null;
		target.ivOnebuy = null;
		target.tvPrice = null;
		target.tvBtn = null;
		target.pb1 = null;
	}
}
