package com.evnotra.crazy.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Row of the NX3 store list: cover, title, price and buy button. Its fields are filled by
 * ButterKnife.bind through NX3ViewHolder_ViewBinding.
 */
public class NX3ViewHolder extends RecyclerView.ViewHolder {
	public ImageView ivCover;
	public TextView tvTitle;
	public TextView tvPrice;
	public TextView tvBuy;

	public NX3ViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
