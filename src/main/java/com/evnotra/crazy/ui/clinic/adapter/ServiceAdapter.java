/*
 * Binds each service card: title, special price formatted by NumberUtil.formatPrice, an optional
 * struck-through cost price and a picture, with a click on ll opening the entry's link through
 * CommonActivity.openUrl.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.utils.ImageOptions;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ServiceAdapter extends SimpleRecyclerviewAdapter<Clinic.ServiceEntity> {
	public ServiceAdapter(Context context, List<Clinic.ServiceEntity> data) {
		super(context, data);
	}

	@Override
	protected void onBindHolder(CustomViewHolder holder, final int position) {
		TextView tvSpecialPrice = holder.getView(R.id.tv_special_price);
		TextView tvPrice = holder.getView(R.id.tv_price);
		TextView tvTitle = holder.getView(R.id.tv_title);
		holder.getView(R.id.space).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
		tvTitle.setText(data.get(position).getTitle());
		tvSpecialPrice.setText(NumberUtil.formatPrice(data.get(position).getSpecial_price(), 20, 12));
		// OR-ing the flag keeps the paint's other flags, and setting it again on a reused view
		// changes nothing.
		tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间删除线的文字效果
		// The cost string is parsed with 0.0 given as the fallback value.
		double cost = NumberUtil.parseDouble(data.get(position).getCost_price(), 0.0);
		tvPrice.setText("¥" + NumberUtil.toDisplayString(cost));
		// The cost price shows only above zero: a cost of "199" shows ¥ plus its display form,
		// while "0" or anything that yields the fallback hides it.
		tvPrice.setVisibility(cost > 0 ? View.VISIBLE : View.GONE);

		ImageView iv = holder.getView(R.id.iv);
		ImageLoader.getInstance().displayImage(data.get(position).getPic(), iv, ImageOptions.defaultOptions);
		holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CommonActivity.openUrl(context, data.get(position).getLink());
			}
		});
	}

	@Override
	public int getItemResource(int i) {
		return R.layout.adapter_service;
	}
}
