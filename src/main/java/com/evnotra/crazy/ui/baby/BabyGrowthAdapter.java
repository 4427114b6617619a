/*
 * Adapts the list of Baby items to rows, each a BabyItemView built in code. The two reference
 * tables are stored by their setters and copied into each row view only when that view is created.
 * onBindHolder then only assigns the row's Baby. The tables must therefore be set before rows are
 * created.
 */
package com.evnotra.crazy.ui.baby;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.List;

/**
 * @description 宝宝成长Adapter
 */

public class BabyGrowthAdapter extends SimpleRecyclerviewAdapter<Baby> {
	private List<BabyInfo> mBabyInfos;
	private List<BabyHeightWeight> mBabyHeightWeights;

	/**
	 * Only stores the reference; nothing is redrawn, so existing rows keep the list they received
	 * at creation.
	 */
	public void setBabyInfos(List<BabyInfo> babyInfos) {
		mBabyInfos = babyInfos;
	}

	public void setBabyHeightWeights(List<BabyHeightWeight> babyHeightWeights) {
		mBabyHeightWeights = babyHeightWeights;
	}

	public BabyGrowthAdapter(Context context, List<Baby> mBaby) {
		super(context, mBaby);
	}

	@Override
	protected void onBindHolder(CustomViewHolder holder, int position) {
		Baby baby = getItem(position);
		// When getItem yields null, the row is left as it was bound before.
		if (baby != null) {
			((BabyItemView) holder.itemView).setBaby(baby);
		}
	}

	@Override
	protected View getItemView(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
		BabyItemView itemView = new BabyItemView(parent.getContext());
		// The current table references are captured per view at creation; a recycled view keeps
		// the lists it was created with.
		itemView.setBabyHeightWeights(mBabyHeightWeights);
		itemView.setBabyInfos(mBabyInfos);
		return itemView;
	}

	@Override
	public int getItemResource(int viewType) {
		return 0;
	}
}
