/*
 * Builds a horizontal strip of ad images from the first ad configuration for a position, and
 * scrolls it forward by one item width every two seconds. showAdvertise loads and pads the list,
 * hides the view when nothing is found, sets up click routing and passes an adapter to initDatas.
 * Attaching to a window schedules the first scroll and the timer 500 ms later, and detaching
 * cancels the timer. Timer ticks go through a Handler, so the scrolling runs on the thread that
 * built this view.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evnotra.crazy.entity.AdStatistics;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.AdvertiseModel;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.AdJumpUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @描述: 3个广告位轮播图，每隔一定的时间自动向右滑动
 */

public class ThreeImageAdvertiseDisplayer extends MyHorizontalScrollView {
	private List<AdvertiseModel> mDatas=new ArrayList<AdvertiseModel>();
	private Context context;
	private Timer timer;
	private int singleWidth;
	private int initScrollWidth;

	public static final float SCALE_FORUM_HOME_MAIN = 0.8333333f;
	private static final float FORUM_HOME_SIDE = 0.1f;

	public ThreeImageAdvertiseDisplayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}


	private void init() {
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(linearLayout);
		// Each item is 0.8333 of the screen width; for example, 1080 px gives 899, and
		// initScrollWidth is then 899 * 0.9 = 809.
		singleWidth = (int) (DensityUtil.getScreenWidth() * SCALE_FORUM_HOME_MAIN);
		initScrollWidth =(int) (singleWidth*(1-FORUM_HOME_SIDE));
	}

	public void showAdvertise(String position) {
		getAdData(position);
		// 如果查询不到广告设置gone
		if (mDatas == null || mDatas.size() == 0) {
			this.setVisibility(View.GONE);
			return;
		}else {
			this.setVisibility(View.VISIBLE);
			final String ads_id=position;
			AdvertiseAdapter mAdapter = new AdvertiseAdapter(context, mDatas,ads_id);
			this.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onClick(View itemView, int position) {
					// position indexes the padded list, so a tap on a repeated copy resolves to
					// the same model as the original.
					AdvertiseModel adModel=mDatas.get(position);
					if(adModel==null) return;

					int jumpTid = adModel.tid;
					String jumpLink = adModel.link;
					if (jumpTid > 0) {
						AdJumpUtils.routeToTopic(context, jumpTid);
					} else if (!TextUtils.isEmpty(jumpLink)) {
						AdJumpUtils.routeToLink(context, jumpLink);
					}

					// 没网时点击广告需要发送点击量统计
					if (!NetworkUtil.isNetworkAvailable(context)){
						AdStatistics adStatistics = new AdStatistics(2, adModel.id, DateUtils.formatDate(DateUtils.getNow()));
						Tools.saveAdStatistics(adStatistics, SPUtil.getInstance());
					}
				}
			});
			this.initDatas(mAdapter);
		}
	}

	// 根据position获取广告
	private void getAdData(String position) {
		// Cleared first so that repeated calls do not stack entries from earlier loads.
		mDatas.clear();
		AdvertiseManager helper = AdvertiseManager.getInstance();

		List<Advertise> configAds = helper.getAdvertises(position, 0);
		if (configAds.size() == 0) {
			return;
		} else {
			Advertise configAd = configAds.get(0);
			if (configAd == null)
				return;
			List<String> adImgs = configAd.urls;
			if (adImgs == null || adImgs.size() == 0)
				return;

			// links and tid are read at the same index as urls, so each must have at least as many
			// entries as urls, or get throws.
			int size = adImgs.size();
			for (int i = 0; i < size; i++) {
				AdvertiseModel model=new AdvertiseModel();
				model.fid=configAd.fid;
				model.link=configAd.links.get(i);
				model.tid=configAd.tid.get(i);
				model.title=configAd.title;
				model.url=configAd.urls.get(i);
				model.id=configAd.id;
				mDatas.add(model);
			}
			if (mDatas == null || mDatas.size() == 0) {
				return;
			} else {
				// One item is padded to three copies and two items to A, B, A; these three-item
				// lists never auto-scroll, because the timer needs more than three. With three or
				// more items, the whole set is repeated about 100 / n times: 3 items gives max 33
				// and 99 entries, and more than 100 items get no copies.
				if (mDatas.size() == 1) {
					mDatas.add(mDatas.get(0));
					mDatas.add(mDatas.get(0));
				} else if (mDatas.size() == 2) {
					mDatas.add(mDatas.get(0));
				}else {
					List<AdvertiseModel> mSourceDatas = new ArrayList<AdvertiseModel>();
					mSourceDatas.addAll(mDatas);
					int max=100/mDatas.size();
					for (int i = 0; i < max-1; i++) {
						mDatas.addAll(mSourceDatas);
					}
				}
			}
		}
	}

	private void initAdPosition() {
		this.postDelayed(new Runnable() {
			@Override
			public void run() {
				// A view detached before this ran starts no timer: onDetachedFromWindow has passed.
				if (!isAttachedToWindow()) return;
				// Runs only after the 500 ms delay, by which point the strip has presumably been
				// laid out.
				smoothScrollTo(initScrollWidth, 0);
				startTimer();
			}
		}, 500);
	}

	public void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void startTimer() {
		if (mDatas == null || mDatas.size() <= 3) {
			return;
		}
		// The null check stops a second attach from scheduling a second Timer while one is already
		// running.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new ScrollTimerTask(), 2000, 2000);
		}
	}

	private class ScrollTimerTask extends TimerTask {
		@Override
		public void run() {
			mScrollHandler.sendEmptyMessage(0);
		}
	}

	private Handler mScrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			autoScrollHorizont();
		}
	};

	private void autoScrollHorizont() {
		if (mDatas == null || mDatas.size() <= 3) {
			return;
		}
		// The scroll wraps back once it reaches the start offset plus one width for every item
		// past the last three; with 99 items at 899 px, that is 899 * 96 + 809 = 87113.
		if (this.getScrollX() >= (singleWidth * (mDatas.size()-3))+initScrollWidth ) {
			smoothScrollTo(initScrollWidth, 0);
		}else {
			smoothScrollBy(singleWidth, 0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The timer is cancelled before detaching, so no further ticks post scrolls to a detached
		// view.
		cancelTimer();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		initAdPosition();
	}
}
