/*
 * Shows a four-week bar chart of daily chance scores in a swipeable pager, plus a list of tips
 * fetched over HTTP. onCreateView builds the views, then applyData builds the chart at once if
 * Main's data is ready; otherwise onDataReady builds it later. initViewPage copies
 * Main.allCalList, pads it with one period before and one after, and asks getBarView for one
 * CustermBarView per week. The first chart build also plays a timed page-switching animation.
 * loadTips fills the parallel titles and urls lists, which onItemClick reads by the same position.
 */
package com.evnotra.crazy.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.AboutActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.PrivateChatActivity;
import com.evnotra.crazy.adapter.DefaultViewPagerAdapter;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.CalPeriod;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.AsyncHttpRequest;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.RequestCallBackAdapter;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.FileUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.cache.AsyncBitmapLoader;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.CustermBarView;
import com.evnotra.crazy.views.FixedSpeedScroller;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PregnancyRateManFragment extends BaseMainFragment implements AdapterView.OnItemClickListener {

	/**
	 * Page index of the chart, starting on page 1 (this week); onPageSelected keeps it current and
	 * the left/right buttons step from it.
	 */
	private int currentIndex = 1;
	private TextView tvWeek;
	private ImageButton ibLeft, ibRight;
	private ViewPager vpChart;

	/**
	 * Backing list of tipsAdapter, parallel to urls: the same position holds the title and the
	 * link of one tip.
	 */
	private ArrayList<String> titles;
	private ArrayList<String> urls;
	private ArrayAdapter<String> tipsAdapter;
	private TextView tvDayIndex;
	private TextView tvPeriod;
	private TextView tvWord;
	private ListView lvTipsList;

	/**
	 * Replaces ViewPager's own private scroller so smooth page changes use this scroller's timing
	 * and interpolator.
	 */
	private FixedSpeedScroller mScroller;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_pregnancy_rate_man, container, false);
		setTopButtonClickListener(view);
		// Both lists must exist before initUI, because the tips adapter is built directly on
		// titles.
		titles = new ArrayList<String>();
		urls = new ArrayList<String>();
		initUI(view);
		// If data is not ready yet, the chart stays empty until onDataReady calls applyData.
		if (Main.isDataReady()) {
			applyData(Main.poMenses);
		}
		loadTips();
		return view;
	}

	private void initUI(View childView) {
		tvWeek = (TextView) childView.findViewById(R.id.tvWeek1);
		vpChart = (ViewPager) childView.findViewById(R.id.vpChart1);
		setViewPagerSpeed(vpChart);// 设置动画时间
		ibLeft = (ImageButton) childView.findViewById(R.id.ibLeft);
		ibRight = (ImageButton) childView.findViewById(R.id.ibRight);
		ivPoint = (ImageView) childView.findViewById(R.id.iv_point);// 总体消息提示，未读消息
		ibRight.setOnClickListener(this);
		ibLeft.setOnClickListener(this);
		RoundedImageView ivHead = (RoundedImageView) childView.findViewById(R.id.ivHead);
		setMetaHeadImg(ivHead);
		View ivCall = childView.findViewById(R.id.ibCall);
		ivCall.setOnClickListener(this);
		// 新的信息提示
		ivPoint2 = (ImageView) childView.findViewById(R.id.iv_point2);
		tvDayIndex = (TextView) childView.findViewById(R.id.tvDayIndex);
		tvPeriod = (TextView) childView.findViewById(R.id.tvPeriod);
		tvWord = (TextView) childView.findViewById(R.id.tvWord);
		lvTipsList = (ListView) childView.findViewById(R.id.lvTipsList);
		tipsAdapter = new ArrayAdapter<String>(getActivity(), R.layout.tips_item, R.id.tvItemTips,
				titles);
		lvTipsList.setAdapter(tipsAdapter);
		lvTipsList.setOnItemClickListener(this);
	}

	/**
	 * Writes the pager's private "mScroller" field by reflection; if the lookup or the write
	 * throws, the stack trace is printed and the pager keeps its default scroller.
	 */
	private void setViewPagerSpeed(ViewPager vpChart) {
		try {
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			mScroller = new FixedSpeedScroller(getActivity(), new AccelerateInterpolator());
			mField.set(vpChart, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Runs only when a mate ID is stored. With no cached path it downloads the avatar from a URL
	 * built from the ID, shows it, saves it to a file and stores that path, so later calls load
	 * from disk instead. With a cached path whose file is gone, the view keeps its current image
	 * and nothing is downloaded.
	 */
	private void setMetaHeadImg(final ImageView ivHead) {
		String mateid = spfUtil.getMateID();
		if (!TextUtils.isEmpty(mateid)) {
			if (TextUtils.isEmpty(spfUtil.getHeadOtherImgPath())) {
				String headUrl = "http://avatar.tipsapp.example/app_avatar/"
						+ ImagePicUtils.getCrazyAuthorForcename(mateid);
				AsyncBitmapLoader asyncBitmap = new AsyncBitmapLoader();
				asyncBitmap.loadBitmapDriect(headUrl, new AsyncBitmapLoader.ImgCallback() {

					@Override
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						if (bitmap != null) {
							ivHead.setImageBitmap(bitmap);
							String path =
									FileUtils.saveHeadImg(Constant.HEAD_OTHER_PATH, bitmap);
							spfUtil.setHeadOtherImgPath(path);
						}
					}
				});
			} else {
				File imgOtherFile = new File(spfUtil.getHeadOtherImgPath());
				if (imgOtherFile.exists()) {
					ivHead.setImageURI(Uri.fromFile(imgOtherFile));
				}
			}
		}
	}

	private void applyData(PoMenses poMenses) {
		// Start day of page 0 (last week); the other pages start 7, 14 and 21 days later.
		DateTime startDate = DateUtils.getLastWeek(DateTime.today(TimeZone.getDefault()));// 当地时间
		DateTime ovulatDay = new DateTime(poMenses.getResult());
		String configCache = spfUtil.getConfig();
		ConfigEntry config = ConfigEntry.fromJsonStr(configCache);
		if (config != null && ovulatDay != null) {
			initViewPage(startDate, config, poMenses);
		} else {
			// Without a cached config the chart is not built and only a toast is shown.
			DialogUtils.showToast(getActivity(), "没有必要的数据来显示图表!");
		}
		// 首次显示时依次切换页面，播放图表动画
		if (!hasPlayedAnim) {
			// The animation runs on the first call even when the chart was not built.
			initShow();
			hasPlayedAnim = true;
		}
	}

	/**
	 * Keeps initShow to a single run per fragment instance, so later data refreshes do not replay
	 * the animation.
	 */
	private boolean hasPlayedAnim = false;

	/**
	 * 控制图表显示的动画过程
	 */
	private void initShow() {
		// The Handler binds to the calling thread's looper, so the posted page changes run on the
		// UI thread.
		Handler myHandler = new Handler();
		// Jumps to page 3 at 50 ms without animation, then slides to page 2 at 600 ms and to page
		// 1 (this week) at 1300 ms.
		showdongh(myHandler, 3, 50, false);
		showdongh(myHandler, 2, 600, true);
		showdongh(myHandler, 1, 1300, true);
	}

	private void showdongh(Handler handler, final int index, final long time,
			final boolean smooth) {
		Log.d("test", " 动画" );
		// Smooth moves go through mScroller, so its timing sets the animation speed.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				vpChart.setCurrentItem(index, smooth);
			}
		}, time);

	}

	public void initViewPage(DateTime startDate, ConfigEntry config, PoMenses poMenses) {
		// 获取经期list
		LinkedList<CalPeriod> calListCopy = new LinkedList<CalPeriod>();
		calListCopy.addAll(Main.allCalList);
		// 复制一份，避免影响主界面的数据
		// 添加上一个经期和下一个经期的起始日，为后面排卵日期的运算
		if (!calListCopy.isEmpty()) {
			// The list is treated as newest first: the tail gets a period starting one cycle
			// length before the last entry's start, and the head gets one starting at the first
			// entry's optEndDate. This lets days just outside the recorded periods still find a
			// period.
			CalPeriod preCal =
					new CalPeriod(calListCopy.getLast().getStartDate()
							.minusDays(Integer.valueOf(poMenses.getPeriod())));
			calListCopy.addLast(preCal);
			CalPeriod nxtCal = new CalPeriod(calListCopy.getFirst().optEndDate(poMenses));
			calListCopy.addFirst(nxtCal);
		}
		CustermBarView lastWeekBar = getBarView(startDate, config, poMenses, calListCopy);// 上周
		CustermBarView thisWeekBar =
				getBarView(startDate.plusDays(7), config, poMenses, calListCopy);// 本周
		CustermBarView nextWeekBar =
				getBarView(startDate.plusDays(14), config, poMenses, calListCopy);// 下周
		CustermBarView nextNextWeekBar =
				getBarView(startDate.plusDays(21), config, poMenses, calListCopy);// 下下周
		ArrayList<View> chartViewList = new ArrayList<View>();
		chartViewList.add(lastWeekBar);
		chartViewList.add(thisWeekBar);
		chartViewList.add(nextWeekBar);
		chartViewList.add(nextNextWeekBar);
		DefaultViewPagerAdapter mAdapter = new DefaultViewPagerAdapter(chartViewList);
		vpChart.setAdapter(mAdapter);
		vpChart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


			@Override
			public void onPageSelected(int index) {
				// There are four pages, 0 to 3, so the left button is disabled on the first and
				// the right button on the last.
				ibLeft.setEnabled(index != 0);
				ibRight.setEnabled(index != 3);
				String weekName;
				switch (index) {
				case 0:
					weekName = "上周";
					break;
				case 1:
					weekName = "本周";
					break;
				case 2:
					weekName = "下周";
					break;
				default:
					weekName = "下下周";
					break;
				}
				tvWeek.setText(weekName);
				// onClick steps from this value, so it must follow every page change, including
				// swipes.
				currentIndex = index;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int index) {

			}
		});

	}

	/**
	 * Builds seven bars for the days from startDate onward. A day with no containing period scores
	 * 0 and is never a suggested day. The colour uses the double score: above 35 deep, above 20 up
	 * to 35 middle, otherwise light. For example, 20 is light, 35 is middle and 35.7 is deep,
	 * while the drawn value is truncated to 35.
	 */
	public CustermBarView getBarView(DateTime startDate, ConfigEntry config, PoMenses poMenses,
			LinkedList<CalPeriod> calList) {
		CustermBarView barView = new CustermBarView(getActivity());
		for (int i = 0; i < 7; i++) {// 一周7天
			DateTime recordDate = startDate.plusDays(i);
			// calPeriod对应包含当前recordDate的经期对象
			CalPeriod calpo = optCalPeriod(calList, recordDate, poMenses);
			double chance = 0;
			boolean isSuggestSexDay = false;
			if (calpo != null) {
				 chance = PoMensesUtil.calcDayScore(calpo.optOvulationDate(poMenses), recordDate,
				 calpo.getStartDate(), calpo.getBloodDays(poMenses),
				 calpo.getPeriodDays(poMenses));
				 isSuggestSexDay = Tools.isSuggestSexDay(calpo.optOvulationDate(poMenses),
				 Main.poMenses.getPeriod(), recordDate);
			}
			int barColor;// 判断bar对应颜色
			barColor = getResources().getColor(R.color.bar_color_light);
			if (chance > 35) {
				barColor = getResources().getColor(R.color.bar_color_deep);
			} else if (chance <= 35 && chance > 20) {
				barColor = getResources().getColor(R.color.bar_color_middle);
			}
			boolean hasSex = Tools.hasSexRecord(Main.allPeriod, recordDate);// 判断是否性交过
			// Icon code: 2 for a recorded sex day, which wins over 1 for a suggested day; 0 means
			// none.
			int showWitchIcon = 0;
			if (hasSex) {
				showWitchIcon = 2;
			} else if (isSuggestSexDay) {
				showWitchIcon = 1;
			}
			barView.addValues((int) chance, chance > 1, barColor, showWitchIcon,
					DateUtils.getMMDD(recordDate), DateUtils.getSimpleWeekName(recordDate));
		}
		return barView;
	}

	/**
	 * Returns the first period in list order that contains the date, skipping null entries; with
	 * overlapping periods the one nearer the head wins. An empty list or no match gives null.
	 */
	private CalPeriod optCalPeriod(LinkedList<CalPeriod> calLis, DateTime recordDate,
			PoMenses poMenses) {
		if (!calLis.isEmpty()) {
			for (CalPeriod calPeriod : calLis) {
				if (calPeriod != null && calPeriod.isInPeriod(recordDate, poMenses)) {
					// 若cal与recordDate相对应，则显示当前日bar
					return calPeriod;
				}
			}
		}
		return null;
	}

	@Override
	public void onDataReady() {
		applyData(Main.poMenses);
		vpChart.setCurrentItem(1);
	}

	@Override
	public void onClick(View v) {
		// The base class handles its own shared buttons before the ones handled here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ibLeft:
			// The end buttons are disabled at pages 0 and 3, so stepping stays within the four
			// pages.
			vpChart.setCurrentItem(currentIndex - 1);
			break;
		case R.id.ibRight:
			vpChart.setCurrentItem(currentIndex + 1);
			break;
		case R.id.ibCall:
			MobclickAgent.onEvent(getActivity(), "快捷互动-呼叫老公");
			Intent intent = new Intent(getActivity(), PrivateChatActivity.class);
			// Opens the chat screen with request code 8.
			startActivityForResult(intent, 8);
			break;
		}

	}

	public ImageView ivPoint2;// 新消息红点

	/** 获得更新的小知识 */
	private void loadTips() {
		// requestHttp performs the GET; onSuccess hands the body to handlerResult, where a JSON
		// error is only printed.
		AsyncHttpRequest asyncRequest = new AsyncHttpRequest(true);
		asyncRequest.executeRequestTask(getActivity(), new RequestCallBackAdapter() {

			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getActivity()).doGet(
						"http://api.tipsapp.example/api/tips.json?");
			}

			@Override
			public void onSuccess(String result) {
				try {
					handlerResult(result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Does nothing when the payload has no data part. A missing "menses" value shows day 0 through
	 * optInt's default. Tips are appended to any already loaded rather than replacing them. If an
	 * element is not an object, getJSONObject throws part way, leaving the earlier items in the
	 * lists without notifying the adapter.
	 */
	private void handlerResult(String result) throws JSONException {
		String dataStr = JsonUtils.getData(result);
		if (!TextUtils.isEmpty(dataStr)) {
			JSONObject dataObj = new JSONObject(dataStr);
			int mensesIndex = dataObj.optInt("menses");
			tvDayIndex.setText("月经第" + mensesIndex + "天");
			String period = dataObj.optString("period", "");
			tvPeriod.setText(period);
			String topic = dataObj.optString("topic", "");
			tvWord.setText(topic);
			JSONArray list = dataObj.optJSONArray("list");
			if (list != null) {
				int len = list.length();
				for (int i = 0; i < len; i++) {
					JSONObject item = list.getJSONObject(i);
					String title = item.optString("title");
					String url = item.optString("url");
					titles.add(title);
					urls.add(url);
				}
				tipsAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onHasNewMsg(boolean isNewMess) {
		// Shows the new-message dot for true and removes it from layout for false before the base
		// class reacts.
		ivPoint2.setVisibility(isNewMess ? View.VISIBLE : View.GONE);
		super.onHasNewMsg(isNewMess);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the screen resets the chart to this week, but only when data exists.
		if (Main.isDataReady()) {
			vpChart.setCurrentItem(1);
		}
	}

	/**
	 * A tip opens only when both its title and URL are non-empty; they are passed as the "TITLE"
	 * and "URL" extras.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long itemId) {
		MobclickAgent.onEvent(getActivity(), "小知识-好孕率");
		String title = Tools.safeListGet(titles, position);
		String url = Tools.safeListGet(urls, position);
		if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
			Intent i = new Intent(getActivity(), AboutActivity.class);
			i.putExtra("TITLE", title);
			i.putExtra("URL", url);
			startActivity(i);
		}

	}
}
