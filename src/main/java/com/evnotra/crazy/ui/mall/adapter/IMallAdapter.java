/*
 * Lists store areas, each with a title, an optional rule link, an ad image, a view-all button and
 * a nested RecyclerView of sell items. The area's makeup type chooses the nested layout and
 * adapter. Every nested adapter is recorded so cancelAllTimer can stop all their timers together.
 * All nested lists share the first nested list's recycled view pool, and the item decoration on
 * each nested list is kept in its tag so a rebind can replace it.
 */
package com.evnotra.crazy.ui.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmeRioStore;
import com.evnotra.crazy.ui.mall.TimerCanceler;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.NX3ItemDecoration;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class IMallAdapter extends SimpleBaseAdapter<TelmeRioStore.StoreBean> implements TimerCanceler {
	private RecyclerView.RecycledViewPool viewPool;
	/**
	 * Holds the nested adapter currently set on each bound nested list; an adapter is removed, and
	 * its timers cancelled, when a rebind replaces it.
	 */
	private ArrayList<TimerCanceler> timerCancelers = new ArrayList<>();
	public IMallAdapter(Context context, List<TelmeRioStore.StoreBean> list) {
		super(context, list);
	}

	@Override
	protected void onBindHolder(@NonNull ViewHolder holder, int position) {
		final TelmeRioStore.StoreBean item = getItem(position);
		holder.getAsTextView(R.id.tv_title).setText(item.getArea_name());
		// rule
		holder.getView2(R.id.tv_rule).setVisibility(TextUtils.isEmpty(item.getRule_url()) ? View.INVISIBLE : View.VISIBLE);
		holder.getView2(R.id.tv_rule).setOnClickListener(v -> {
			CommonActivity.openUrl(v.getContext(), item.getRule_url());
			AnalyticsEvents.reportEvent("商城", "签到页面", "专区规则点击");
		});
		// ad
		final ImageView ivAd = (ImageView) holder.getView2(R.id.iv_ad);
		if (!TextUtils.isEmpty(item.getArea_ad_pic())) {
			ImageLoader.getInstance().loadImage(context, item.getArea_ad_pic(), ivAd);
			ivAd.setOnClickListener(v -> CommonActivity.openUrl(v.getContext(), item.getArea_ad_link()));
		} else {
			ivAd.setImageDrawable(null);
			ivAd.setOnClickListener(null);
		}
		// all
		holder.getView2(R.id.btn_view_all).setVisibility(TextUtils.isEmpty(item.getAll_url()) ? View.GONE : View.VISIBLE);
		holder.getView2(R.id.btn_view_all).setOnClickListener(v -> {
			CommonActivity.openUrl(v.getContext(), item.getAll_url());
			AnalyticsEvents.reportEvent("商城", "签到页面", "查看全部点击");
		});
		// sell items
		final RecyclerView recyclerView = (RecyclerView) holder.getView2(R.id.all_items);
		// The first nested list to be bound gives its pool, and later ones adopt it, so sell item
		// views can be reused across areas.
		if (viewPool == null) {
			viewPool = recyclerView.getRecycledViewPool();
		} else {
			recyclerView.setRecycledViewPool(viewPool);
		}
		setupSellItems(recyclerView, item);
	}

	private void setupSellItems(RecyclerView recyclerView, TelmeRioStore.StoreBean item) {
		// Types 1 to 4 pick a horizontal list, a two-column grid, a three-column grid and a
		// vertical list; any other value leaves the nested list as it was.
		if (item.getMakeupType() >= 1 && item.getMakeupType() <= 4) releaseOldAdapter(recyclerView);
		switch (item.getMakeupType()) {
			case 1:
				setup1XNSellItems(recyclerView, item);
				break;
			case 2:
				setupXN2SellItems(recyclerView, item);
				break;
			case 3:
				setupNX3SellItems(recyclerView, item);
				break;
			case 4:
				setupNX1SellItems(recyclerView, item);
				break;
		}
	}

	private void setupNX3SellItems(RecyclerView recyclerView, TelmeRioStore.StoreBean data) {
		// An existing GridLayoutManager is reused with its span reset to 3, because one may remain
		// from a two-column bind; otherwise a new non-scrolling grid is installed.
		if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
			GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
				@Override
				public boolean canScrollVertically() {
					return false;
				}
			};
			layoutManager.setAutoMeasureEnabled(true);
			recyclerView.setLayoutManager(layoutManager);
		} else {
			((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(3);
		}
		// Shows at most six items, two rows of three: 10 items give the sublist 0 to 6, and 4
		// items give all 4.
		int size = Math.min(data.getSellItems().size(), 6);
		NX3Adapter adapter = new NX3Adapter(context, data.getSellItems().subList(0, size > 0 ? size : 0 ));
		timerCancelers.add(adapter);
		adapter.setOnItemClickListener((holder, item) -> CommonActivity.openUrl(holder.itemView.getContext(), item.getUrl()));
		// Passing true removes and recycles the old adapter's views before the new adapter binds.
		recyclerView.swapAdapter(adapter,true);

		replaceItemDecoration(recyclerView, new NX3ItemDecoration(context, 3, DensityUtil.dip2px(16f), DensityUtil.dip2px(109f)));
	}

	private void setupXN2SellItems(RecyclerView recyclerView, TelmeRioStore.StoreBean item) {
		GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		layoutManager.setAutoMeasureEnabled(true);
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(layoutManager);
		NX2Adapter adapter = new NX2Adapter(context, item.getSellItems());
		timerCancelers.add(adapter);
		recyclerView.swapAdapter(adapter, true);

		// A one-pixel light grey PaintDrawable gives GridDecoration a line one pixel thick in each
		// direction.
		PaintDrawable paintDrawable = new PaintDrawable(Color.parseColor("#DCDCDC"));
		paintDrawable.setIntrinsicHeight(1);
		paintDrawable.setIntrinsicWidth(1);
		replaceItemDecoration(recyclerView, new GridDecoration(context, paintDrawable));
	}

	private void setup1XNSellItems(RecyclerView recyclerView, TelmeRioStore.StoreBean item) {
		// This row scrolls sideways only; vertical scrolling is turned off as in the other
		// layouts.
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		layoutManager.setAutoMeasureEnabled(true);
		recyclerView.setLayoutManager(layoutManager);
		NX4Adapter adapter = new NX4Adapter(context, item.getSellItems());
		timerCancelers.add(adapter);
		recyclerView.swapAdapter(adapter, true);
		recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
		recyclerView.setTag(null);
	}

	private void releaseOldAdapter(RecyclerView recyclerView) {
		RecyclerView.Adapter<?> old = recyclerView.getAdapter();
		if (old instanceof TimerCanceler) {
			((TimerCanceler) old).cancelAllTimer();
			timerCancelers.remove(old);
		}
	}

	private void setupNX1SellItems(RecyclerView recyclerView, TelmeRioStore.StoreBean item) {
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		layoutManager.setAutoMeasureEnabled(true);
		recyclerView.setLayoutManager(layoutManager);
		NX1Adapter adapter = new NX1Adapter(context, item.getSellItems());
		timerCancelers.add(adapter);
		adapter.setOnItemClickListener((holder, item2) -> CommonActivity.openUrl(holder.itemView.getContext(), item2.getUrl()));
		recyclerView.swapAdapter(adapter, true);

		replaceItemDecoration(recyclerView, Tools.createDivider(context, Color.parseColor("#DCDCDC"), 1, 1));
	}

	@Override
	public void cancelAllTimer() {
		// Null entries are skipped.
		for (TimerCanceler canceler : timerCancelers) {
			if (canceler != null) canceler.cancelAllTimer();
		}
	}

	// The current decoration is kept in the view's tag so it can be swapped out on rebind
	private void replaceItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
		// Removing before adding keeps at most one decoration from this method on each list, so
		// rebinding does not stack dividers; the tag must hold nothing but an ItemDecoration, or
		// the cast fails.
		recyclerView.removeItemDecoration((RecyclerView.ItemDecoration) recyclerView.getTag());
		recyclerView.addItemDecoration(itemDecoration);
		recyclerView.setTag(itemDecoration);
	}

	@Override
	public int getItemResource(int viewType) {
		return R.layout.adapter_i_mall_item;
	}
}
