/*
 * Holds the eight child views of one NX1Adapter row; the constructor's ButterKnife.bind call fills
 * these public fields from itemView so binding code can set them directly.
 */
package com.evnotra.crazy.ui.mall.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnotra.crazy.views.MallProgressBar;

public class NX1ViewHolder extends RecyclerView.ViewHolder {
	public ImageView ivCover;
	public TextView tvPreBuy;
	public TextView tvTitle;
	public TextView tvCountDown;
	public ImageView ivOnebuy;
	public TextView tvPrice;
	public TextView tvBtn;
	public MallProgressBar pb1;

	public NX1ViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
}
