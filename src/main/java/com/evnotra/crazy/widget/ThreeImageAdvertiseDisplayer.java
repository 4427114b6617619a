/*
 * Shows a horizontally scrolling strip of image ads for one placement. showAdvertise fills mDatas
 * from the first Advertise of the place, padding or repeating the entries, then passes the list to
 * an AdvertiseAdapter and handles item taps. mDatas is shared by the adapter, the click listener
 * and the scroll logic. Attaching to a window schedules a first scroll and a Timer that posts
 * every 2 s to a Handler, which advances one ad width and jumps back near the start at the end.
 * Detaching cancels the timer.
 */
package com.evnotra.crazy.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.AdStatistics;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.AdvertiseModel;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.AdvertiseAdapter;
import com.evnotra.crazy.views.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ThreeImageAdvertiseDisplayer extends MyHorizontalScrollView {
	/**
	 * Each ad is 5/6 of the screen width, for example 900 px on a 1080 px screen.
	 */
	public static final float SCALE_FORUM_HOME_MAIN = 5f / 6;
	private static final float FORUM_HOME_SIDE = 0.1f;

	private Context context;
	private Timer timer;

	private int singleWidth;
	private int initScrollWidth;
	private SPUtil spfUtil;

	private List<AdvertiseModel> mDatas = new ArrayList<AdvertiseModel>();

	public ThreeImageAdvertiseDisplayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.spfUtil = new SPUtil(context);
		init();
	}

	private void init() {
		final LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		addView(linearLayout);
		// 初始化广告尺寸
		singleWidth = (int) (DensityUtil.getScreenWidth(context) * SCALE_FORUM_HOME_MAIN);
		// With 900 px ads this gives 810. Scrolling there leaves 90 px of the first ad on the
		// left, the second ad fully shown, and 90 px of the third on the right.
		initScrollWidth = (int) (singleWidth * (1 - FORUM_HOME_SIDE));
	}

	/**
	 * Shows the ads of the given place, or hides this view when there are none.
	 * 
	 * @param place
	 */
	public void showAdvertise(final String place) {
		getAdData(place);
		// getAdData leaves mDatas empty when the place has no ad or no image URLs, so the strip is
		// hidden.
		if (mDatas == null || mDatas.size() == 0) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			AdvertiseAdapter adapter = new AdvertiseAdapter(context,
					mDatas, place);
			setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onClick(View v, int position) {
					// The position indexes the padded list, so every repeat of an ad resolves to
					// that ad's own data.
					AdvertiseModel ad = mDatas.get(position);
					if (ad != null) {
						String link = ad.link;
						int tid = ad.tid;
						
						// A positive topic id takes precedence over the link. With neither, the
						// tap only records statistics.
						if(tid > 0) {
							AdJumpUtils.openTopic(context, tid);
						} else if (!TextUtils.isEmpty(link)) {
							AdJumpUtils.openLink(context, link);
						}
						
						// A statistics record of type 2, with the ad id and the current date, is
						// saved only when the device is not on Wi-Fi.
						if (!AppInfoUtil.isWifi(context)) {
							Tools.saveAdStatistics(
									new AdStatistics(2, ad.id,
											DateUtils.formatDate(DateUtils
													.getCurrentTime())),
									spfUtil);
						}

					}
				}
			});
			initDatas(adapter);
		}
	}

	/**
	 * Only the first Advertise of the place is used. Each of its image URLs becomes one
	 * AdvertiseModel that shares the ad's id, fid and title.
	 */
	private void getAdData(String place) {
		mDatas.clear();
		List<Advertise> adList = AdvertiseManager.getInstance()
				.getAdvertises(place, 0);
		if (adList == null || adList.size() == 0 || adList.get(0) == null)
			return;

		Advertise ad = adList.get(0);
		if (ad.urls == null || ad.urls.size() == 0)
			return;
		List<String> urls = ad.urls;
		int size = urls.size();
		for (int i = 0; i < size; i++) {
			AdvertiseModel am = new AdvertiseModel();

			am.fid = ad.fid;
			// links and tid are read at the same index as urls, so they need at least as many
			// entries as urls, or get(i) throws IndexOutOfBoundsException.
			am.link = ad.links.get(i);
			am.tid = ad.tid.get(i);
			am.title = ad.title;
			am.url = ad.urls.get(i);
			am.id = ad.id;
			mDatas.add(am);
		}
		if (mDatas == null || mDatas.size() == 0) {
			return;
		}
		// One ad becomes three copies and two ads become [a, b, a], which fills the three visible
		// slots. Since startTimer needs more than three items, these cases never auto-scroll.
		if (mDatas.size() == 1) {
			mDatas.add(mDatas.get(0));
			mDatas.add(mDatas.get(0));
		} else if (mDatas.size() == 2) {
			mDatas.add(mDatas.get(0));
		} else {
			// A snapshot is taken so each pass appends only the original n entries. For n = 3,
			// count is 33 and the list holds 99 items. When n exceeds 100, count is 0 and the list
			// stays as it is.
			List<AdvertiseModel> datas = new ArrayList<AdvertiseModel>();
			datas.addAll(mDatas);
			int count = 100 / mDatas.size();
			for (int i = 0; i < count - 1; i++) {
				mDatas.addAll(datas);
			}
		}
	}

	private void initAdPosition() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// A view detached before this ran starts no timer: onDetachedFromWindow has passed.
				if (!isAttachedToWindow()) return;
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
		// Lists of three or fewer items fit on one screen, so no timer is started.
		if (mDatas == null || mDatas.size() <= 3) {
			return;
		}
		// The null check stops a second Timer from being created when initAdPosition runs again.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new ScrollTimerTask(), 2000, 2000);
		}
	}

	/**
	 * The Timer fires on its own background thread, so it only sends a message. The Handler then
	 * scrolls the view on the thread it was created on.
	 */
	private class ScrollTimerTask extends TimerTask {
		public void run() {
			mScrollHandler.sendEmptyMessage(0);
		}
	}

	private Handler mScrollHandler = new Handler() {
		public void handleMessage(Message msg) {
			autoScrollHorizont();
		}
	};

	private void autoScrollHorizont() {
		if (mDatas == null || mDatas.size() <= 3) {
			return;
		}
		// With 99 items of 900 px, maxWidth is 96 × 900 + 810 = 87210. At that offset the last
		// item peeks in on the right, so the next tick returns to initScrollWidth.
		int maxWidth = (mDatas.size() - 3) * singleWidth + initScrollWidth;
		if (getScrollX() >= maxWidth) {
			smoothScrollTo(initScrollWidth, 0);
		} else {
			smoothScrollBy(singleWidth, 0);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling here stops ticks once the view leaves the window. A later attach starts a new
		// timer through initAdPosition.
		cancelTimer();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		initAdPosition();
	}
}
