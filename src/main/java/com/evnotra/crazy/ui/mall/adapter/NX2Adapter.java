/*
 * Binds mall sell items to rows of the adapter_i_mall_nx2 layout, using the data list and context
 * kept by SimpleRecyclerviewAdapter and fetching each child view by id on every bind. A row click
 * opens the item's url through CommonActivity. Items flagged to count down get an
 * NX2CountDownTimer, which is tracked twice: in countDownTimers so cancelAllTimer can stop them
 * all, and in holderTimers so a recycled holder's earlier timer is cancelled before a new one
 * starts. Detaching from the RecyclerView cancels every timer and empties both collections.
 */
package com.evnotra.crazy.ui.mall.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.ui.mall.TimerCanceler;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.views.MallProgressBar;

import core.common.app.ui.mall.adapter.NX2CountDownTimer;
import com.evnotra.crazy.ui.mall.ServerTime;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NX2Adapter extends SimpleRecyclerviewAdapter<TelmeRioStore.StoreBean.SellItemBean> implements TimerCanceler{

	public ArrayList<CountDownTimer> countDownTimers = new ArrayList<>();

	/**
	 * Maps each holder to its one live timer; rebinding the holder replaces its entry.
	 */
	private final Map<CustomViewHolder, CountDownTimer> holderTimers = new HashMap<>();

	public NX2Adapter(Context context, List<TelmeRioStore.StoreBean.SellItemBean> nxDatas2) {
		super(context, nxDatas2);
	}

	@Override
	public int getItemViewType(int position) {
		// Every position reports the same view type, and getItemResource returns one layout for
		// any type.
		return 2;
	}

	@Override
	public int getItemResource(int viewType) {
		return R.layout.adapter_i_mall_nx2;
	}

	@Override
	public void onBindHolder(final CustomViewHolder holder, int position) {

		ImageView ivIcon = (ImageView) holder.getView(R.id.iv);
		ImageView ivPoint = (ImageView) holder.getView(R.id.iv_point);
		TextView tvSoon = (TextView) holder.getView(R.id.tv_soon);
		MallProgressBar pb = (MallProgressBar) holder.getView(R.id.pb);
		TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
		TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
		TextView tvExchange = (TextView) holder.getView(R.id.tv_exchange);
		// 倒计时的时、分、秒TextView
		TextView tvHour = (TextView) holder.getView(R.id.tv_hour);
		TextView tvMinute = (TextView) holder.getView(R.id.tv_minute);
		TextView tvSecond = (TextView) holder.getView(R.id.tv_second);
		final TelmeRioStore.StoreBean.SellItemBean data = this.data.get(position);

		holder.getView(R.id.ll).setOnClickListener(v -> {
			Tools.onViewClicked(v);
			String url = data.getUrl();
			// A null or empty url makes the click do nothing beyond Tools.onViewClicked.
			if (!TextUtils.isEmpty(url)) {
				CommonActivity.openUrl(context, url);
			}
		});

		pb.setVisibility(data.isShowKedoubuyProgressbar() ? View.VISIBLE : View.INVISIBLE);
		pb.setMax(data.getKedoubuy_count());
		pb.setProgress(data.getExchange_count());
		ImageLoader.getInstance().loadImage(context, data.getImg(), ivIcon);
		tvTitle.setText(data.getName());
		tvPrice.setText(String.valueOf(data.getTelmerio()));
		String yugao_time = data.getYugao_time();
		// tvSoon is shown only when yugao_time has text; the countdown branch below may hide it
		// again.
		if (!TextUtils.isEmpty(yugao_time)) {
			tvSoon.setVisibility(View.VISIBLE);
			tvSoon.setText(yugao_time);
		} else {
			tvSoon.setVisibility(View.GONE);
		}
		tvExchange.setText(data.getBtn_text());
		// Status 2 enables the button in orange and gives tvSoon one background color; 0 enables
		// it in pink and keeps tvSoon's color; any other status disables the button and gives
		// tvSoon a second color.
		if (data.getStatus() == 2) {
			tvExchange.setEnabled(true);
			tvSoon.setBackgroundColor(0xbbfcb332);
			tvExchange.setBackgroundResource(R.drawable.bg_btn_imall_orange);
		} else if (data.getStatus() == 0) {
			tvExchange.setBackgroundResource(R.drawable.bg_btn_imall_pink);
			tvExchange.setEnabled(true);
		} else {
			tvSoon.setBackgroundColor(0xbba0a0a0);
			tvExchange.setEnabled(false);
		}

		// Taking the holder's earlier timer out of both collections and cancelling it means a
		// recycled row never runs two timers and the list keeps no cancelled ones for this holder.
		CountDownTimer oldTimer = holderTimers.remove(holder);
		if (oldTimer != null) {
			oldTimer.cancel();
			countDownTimers.remove(oldTimer);
		}

		if (data.isEndDown()) {
			// 结束时间
			long endTime = ServerTime.getMillisUntil(data.getEnd_time());
			// The countdown takes the place of the pre-buy text, so tvSoon is hidden even when
			// yugao_time is set.
			tvSoon.setVisibility(View.GONE);
			holder.getView(R.id.ll_tick).setVisibility(View.VISIBLE);

			// Each bind starts one timer for this holder; the previous one was cancelled above.
			NX2CountDownTimer nx2CountDownTimer = new NX2CountDownTimer(this, endTime,1000,tvHour, tvMinute, tvSecond, tvSoon,holder);
			nx2CountDownTimer.start();
            countDownTimers.add(nx2CountDownTimer);
			// Recording the timer under its holder is what lets the next bind of this holder find
			// and cancel it.
			holderTimers.put(holder, nx2CountDownTimer);
		} else {
			holder.getView(R.id.ll_tick).setVisibility(View.GONE);
		}
		// The point icon shows only when show_kedoubuy_icon is exactly 1.
		ivPoint.setVisibility(data.getShow_kedoubuy_icon() == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		cancelAllTimer();
		countDownTimers.clear();
		// Clearing holderTimers too means later binds find no entries for timers that were already
		// cancelled.
		holderTimers.clear();
	}

	@Override
	public void cancelAllTimer() {
		// Cancels without removing, so the timers stay in countDownTimers until
		// onDetachedFromRecyclerView clears it.
		for (CountDownTimer countDownTimer : countDownTimers) {
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		}
	}
}
