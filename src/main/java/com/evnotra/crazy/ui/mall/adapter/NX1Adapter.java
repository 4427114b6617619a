/*
 * Shows mall sell items, one row per SellItemBean, in the adapter_i_mall_nx1 layout held by
 * NX1ViewHolder. Each bind fills the row's image, texts, progress bar and button from the bean.
 * For items flagged to count down, the bind also starts an NX1CountDownTimer and records it in
 * countDownTimers. Row clicks go to the listener set through setOnItemClickListener. The recorded
 * timers are cancelled by cancelAllTimer, and again when the adapter is detached from its
 * RecyclerView, which then empties the list.
 */
package com.evnotra.crazy.ui.mall.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.ui.mall.OnSellItemClickListener;
import com.evnotra.crazy.ui.mall.TimerCanceler;

import core.common.app.ui.mall.adapter.NX1CountDownTimer;
import com.evnotra.crazy.ui.mall.ServerTime;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class NX1Adapter extends RecyclerView.Adapter<NX1ViewHolder> implements TimerCanceler{
	/**
	 * The adapter's own list, filled from the one passed in, so later changes to the caller's list
	 * do not change the rows; a null list gives zero rows.
	 */
	public ArrayList<TelmeRioStore.StoreBean.SellItemBean> datas;
	public OnSellItemClickListener itemClickListener;
	/**
	 * Every timer started by onBindViewHolder, kept so they can all be cancelled together.
	 */
	public ArrayList<CountDownTimer> countDownTimers;
	public Context mContext;

	public NX1Adapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> nxDatas1) {
		mContext = context;
		countDownTimers = new ArrayList<>();
		datas = new ArrayList<>();
		if (nxDatas1 != null) {
			datas.addAll(nxDatas1);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Every position reports the same view type, so onCreateViewHolder never needs to read
		// viewType.
		return 4;
	}

	@Override
	@NonNull
	public NX1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_i_mall_nx1, parent, false);
		return new NX1ViewHolder(view);
	}

	/**
	 * Status 1 disables the button and keeps its current background; 0 and 2 enable it with the
	 * pink or orange background; any other value leaves the button as the previous bind set it.
	 */
	private void setBtnByStatus(NX1ViewHolder holder,int type) {
		switch (type) {
			case 1:
				holder.tvBtn.setEnabled(false);
				break;
			case 0:
				holder.tvBtn.setEnabled(true);
				holder.tvBtn.setBackgroundResource(R.drawable.bg_btn_imall_pink);
				break;
			case 2:
				holder.tvBtn.setEnabled(true);
				holder.tvBtn.setBackgroundResource(R.drawable.bg_btn_imall_orange);
				break;

		}
	}

	@Override
	public void onBindViewHolder(final NX1ViewHolder holder, int position) {
		final TelmeRioStore.StoreBean.SellItemBean data = datas.get(position);
		ImageLoader.getInstance().loadImage(mContext,data.getImg(),holder.ivCover);
		holder.tvTitle.setText(data.getName());
		holder.tvPrice.setText(String.valueOf(data.getTelmerio()));
		holder.tvPreBuy.setVisibility(TextUtils.isEmpty(data.getYugao_time()) ? View.INVISIBLE : View.VISIBLE);
		holder.tvPreBuy.setText(data.getYugao_time());
		holder.ivOnebuy.setVisibility("1kedoubuy".equals(data.getType()) ? View.VISIBLE : View.INVISIBLE);
		holder.pb1.setVisibility(data.isShowKedoubuyProgressbar() ? View.VISIBLE : View.INVISIBLE);
		holder.pb1.setMax(data.getKedoubuy_count());
		holder.pb1.setProgress(data.getExchange_count());
		holder.tvBtn.setText(data.getBtn_text());
		setBtnByStatus(holder, data.getStatus());
		holder.tvCountDown.setVisibility(data.isEndDown() ? View.VISIBLE : View.INVISIBLE);
		if (data.isEndDown()) {
			long endTime = ServerTime.getMillisUntil(data.getEnd_time());
			NX1CountDownTimer nx1CountDownTimer = new NX1CountDownTimer(this,endTime,1000,holder);
			nx1CountDownTimer.start();
			// Added after start so cancelAllTimer can stop it; binding the same holder again adds
			// a new timer and leaves the earlier one in the list.
			countDownTimers.add(nx1CountDownTimer);
		}
		// The listener field is read at click time, so a listener set after binding still applies;
		// with none set, only Tools.onViewClicked runs.
		holder.itemView.setOnClickListener(v -> {
			Tools.onViewClicked(v);
			if(itemClickListener!=null) {
				itemClickListener.onSellItemClick(holder, data);
			}
		});
	}

	@Override
	public void cancelAllTimer() {
		// Cancels without removing, so the timers stay in countDownTimers until
		// onDetachedFromRecyclerView clears the list.
		for (CountDownTimer countDownTimer : countDownTimers) {
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		}
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	@Override
	public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		// Cancelling comes before clearing, so no started timer is dropped from the list without
		// being stopped.
		cancelAllTimer();
		countDownTimers.clear();
	}

	public void setOnItemClickListener(OnSellItemClickListener onItemClickListener) {
		this.itemClickListener = onItemClickListener;
	}
}
