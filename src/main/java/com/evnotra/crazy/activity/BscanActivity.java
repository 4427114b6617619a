/*
 * Shows the user's scan records and the cycle state drawn from them. On create it sets up the
 * views, starts a spinning ring and a water frame animation, and loads every active Bscan row from
 * the database into a date-keyed map, rebuilding the list newest first. On each resume it
 * refreshes the PoMenses from the application, reloads the records and calls refreshInfo.
 * refreshInfo derives the cycle day, the days left to the predicted date, a water height from
 * getMaturity and an advice text. getAdvice and isRecordMissing read the records map, so
 * loadRecords must run before them.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.bscan.BscanInitActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hirondelle.date4j.DateTime;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PoMenses;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

/**
 * B超的主页面
 */
public class BscanActivity extends BaseFragmentActivity{
	private DisplayMetrics metrics;
	private TextView tvDays,tvOvulation,tvGuideDays;
	private LinearLayout listContainer;
	private ImageView ivCircles;
	private ImageView ivWater;
	private TextView tvNotify;
	private View emptyView;
	/**
	 * Overwritten by each addRecordView call, so after a load it points at the image of the last
	 * row added, which is the oldest record.
	 */
	ImageView recordPic;
	/** 所有记录，按日期升序排列 :yyyy-MM-dd -》记录对象*/
	private TreeMap<String, Bscan> records = null;
	private PoMenses menses = null;
	private DisplayImageOptions imageOptions;

	DbNormalUtils dbHelper = null;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_bscan);

		// A local placeholder image is shown while loading, for an empty URI and on failure;
		// RGB_565 uses 2 bytes per pixel instead of 4.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bscan_luanpao)
				.showImageForEmptyUri(R.drawable.bscan_luanpao)
				.showImageOnFail(R.drawable.bscan_luanpao).cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		dbHelper = DbNormalUtils.getInstance(this);

		initUI();
		startRotateAnimation();

		// The background must be set before getBackground is cast, and the cast only holds if the
		// water resource is a frame animation.
		ivWater.setBackgroundResource(R.drawable.water);
		AnimationDrawable animaTmp = (AnimationDrawable) ivWater
				.getBackground();
		animaTmp.start();
		loadRecords();

		// onResume runs right after this and replaces menses via updatePoMenses before refreshInfo
		// first reads it.
		menses = application.getPoMenses();// 判断月经状况
	}

	@Override
	public void onResume() {
		// Refreshed before loadRecords and refreshInfo so the advice reflects data changed on the
		// add or init screens.
		menses = application.updatePoMenses();// 判断月经状况

		loadRecords();
		refreshInfo();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle(R.string.menu_b);
		setBackBtnToIndexStyle();

		listContainer = (LinearLayout) findViewById(R.id.list_contener);
		ivCircles = (ImageView) findViewById(R.id.iv_circles);
		ivWater = (ImageView) findViewById(R.id.iv_water);
		tvDays = (TextView) findViewById(R.id.tvDays);
		tvGuideDays = (TextView) findViewById(R.id.tv_guide_days);
		tvOvulation = (TextView) findViewById(R.id.tvOvulation);
		tvNotify = (TextView) findViewById(R.id.tv_notify);

		findViewById(R.id.btn_help).setOnClickListener(this);
		findViewById(R.id.iv_add).setOnClickListener(this);
		findViewById(R.id.btn_initdata).setOnClickListener(this);
		
		emptyView = findViewById(R.id.ll_empty);
	}

	/**
	 * 更新周期信息、排卵进度和建议
	 */
	private void refreshInfo() {
		if (menses != null) {
			PoMenses pom = menses;

			// 处理排卵提天数
			int day = 0;
			String month = pom.first_day;
			if (DateTime.isParseable(month)) {
				DateTime first = new DateTime(month);
				DateTime today = DateUtils.getToday();
				// The +1 makes the period's first day count as day 1; a first_day two days ago
				// gives 3.
				day = first.numDaysFrom(today)+1;
				tvGuideDays.setText(Html.fromHtml(getString(
						R.string.num_days, day)));
			}

			month = pom.getBchao();
			if (DateTime.isParseable(month)) {
				DateTime first = new DateTime(month);
				DateTime today = DateUtils.getToday();
				// Days from today forward to the predicted date; only a future date shows a count,
				// and today or a past date clears the text.
				day = today.numDaysFrom(first);
				if (day > 0) {
					tvDays.setText(Html.fromHtml(getString(
							R.string.calculate_days, day)));
				} else {
					tvDays.setText("");
				}
			} else {
				tvDays.setText("无预估");
			}

			// 处理排卵进度
			double ovulation = pom.getMaturity() * 100; 
			// A NaN maturity is forced to 0 so neither the water height nor the percentage text
			// gets NaN.
			if (Double.isNaN(ovulation)) {
				ovulation = 0;
			}
			setWaterLevel(ovulation);
			// "%1.0f" rounds to a whole number, so 87.6 shows as "88%".
			tvOvulation.setText(String.format("%1.0f", ovulation) + "%");

			String advice = getAdvice(ovulation, pom);
			if (!TextUtils.isEmpty(advice)) {
				tvNotify.setText(advice);
				tvNotify.setVisibility(View.VISIBLE);
			} else {
				// 当前不显示建议
				tvNotify.setVisibility(View.INVISIBLE);
			}

		} else {// 尚未记录月经数据
			tvGuideDays.setText(Html.fromHtml(getString(R.string.num_days, "X")));
			tvDays.setText("无预估");
			tvNotify.setText("您还未记录当前周期的卵泡数据");
			tvNotify.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checks run in order: a missing record wins, then only the woman profile gets advice, then
	 * the predicted date (same day or past) returns early, and only otherwise does the ovulation
	 * percentage pick the text. Any other profile with records gets an empty string, which
	 * refreshInfo hides.
	 */
	private String getAdvice(double ovulation, PoMenses pom) {
		String advice = "";

		if (isRecordMissing(pom)) {
			advice = "您还未记录当前周期的卵泡数据";
		} else if(SPUtil.getInstance().getSex() == SPUtil.SEX_WOMAN){
			DateTime today = DateUtils.getNow();
			// 已排卵
			if (DateTime.isParseable(pom.getBchao())) {
				DateTime bchao = new DateTime(pom.getBchao());
				if (today.isSameDayAs(bchao)) {
					advice = "已排卵，请尽快安排同房";
					return advice;
				} else if (today.gt(bchao)) {
					// 7天后可早早孕检测
					DateTime earlyPreg = new DateTime(pom.first_day)
							.plusDays(pom.getPeriod() + 7);
					// 已排卵x天
					int ov = bchao.numDaysFrom(today);
					// The test day is first_day plus period plus 7 days; with a 28-day period that
					// is day 35 of the cycle, and day <= 0 means it has been reached.
					int day = today.numDaysFrom(earlyPreg);
					if (day <= 0) {
						advice = "可进行早早孕检测";
					} else {
						advice = "已排卵" + ov + "天，" + day + "天之后可以进行早早孕检测";
					}
					return advice;
				}
			}

			// Strictly above 100; exactly 100 falls into the above-80 branch.
			if (ovulation > 100) {
				// 此处判定当前有无收集过卵泡资料
				if (!records.isEmpty()) {
					// The TreeMap's last entry is the latest day because "yyyy-MM-dd" keys sort in
					// date order; the record date is in seconds, as the *1000L below shows.
					DateTime lastBscan = DateUtils.fromTimestamp(records
							.lastEntry().getValue().getDate());
					Log.d("test", "lastRecordDateTime:" + lastBscan.toString());
					// Adds six hours to the last record's time to form the deadline.
					advice = "建议"
							+ DateUtils.formatDateTime(lastBscan.plus(0, 0, 0, 6,
									0, 0, 0, DateTime.DayOverflow.FirstDay)) + "前安排同房";
				} else {
					advice = "建议6小时内安排同房";
				}
			}else if(ovulation>80){
				advice = "建议"+DateUtils.getSuggestTime(today)+"安排一次同房";
			}else {
				//排卵期之外
				advice = "建议卵泡大于17mm时每天监测一次 ";
			}
		}
		return advice;
	}

	/**
	 * Returns false only when pom exists, first_day parses, at least one record exists and the
	 * latest record falls between the cycle's first day at midnight and now.
	 */
	private boolean isRecordMissing(PoMenses pom) {
		if (pom == null) {
			return true;
		} else {
			String firstDay = pom.first_day;
			if (DateTime.isParseable(firstDay)) {
				// " 00:00" makes the range start at the beginning of the first day rather than at
				// an unspecified time.
				DateTime first = new DateTime(firstDay+" 00:00");
				DateTime today = DateUtils.getNow();
				// 最后一条记录落在本周期内才算已记录
				if (!records.isEmpty() && DateUtils.isBetween(
						DateUtils.fromTimestamp(records.lastEntry().getValue().getDate()),
						first, today)) {
					return false;
				}
			}
		}
		return true;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_add:
			// A true result from checkHusbandVersion stops the add screen from opening.
			if (checkHusbandVersion()) {
				return;
			}
			
			intent.setClass(BscanActivity.this, BscanAddRecordsActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_initdata:
			intent.setClass(BscanActivity.this, BscanInitActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_help:
			intent.setClass(BscanActivity.this, HelpActivity.class);
			// HelpActivity receives Method 4 for this screen.
			intent.putExtra("Method", 4);
			startActivity(intent);
			break;
		default:
			break;
		}
	};

	/**
	 * Rebuilds both the map and the list on every call; records sharing a day key keep only the
	 * one put last.
	 */
	private void loadRecords() {
		// 加载数据库中所有的记录
		records = new TreeMap<String, Bscan>();
		for (Bscan an : dbHelper.getActiveBscans()) {
			records.put(DateUtils.formatDay(an.getDate()), an);
		}

		// Cleared first so repeated calls from onCreate and onResume do not stack duplicate rows.
		listContainer.removeAllViews();

		ArrayList<Bscan> bscans = new ArrayList<Bscan>();

		Collection<Bscan> values = records.values();
		if (values.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		for (Bscan bs : values) {
			// Inserting at index 0 reverses the ascending map order, so days D1 < D2 < D3 are
			// shown D3, D2, D1.
			bscans.add(0, bs);
		}
		for (Bscan bs : bscans) {
			if (null != bs) {
				addRecordView(bs);
			}
		}
	}

	/** 添加视图到页面 */
	private void addRecordView(final Bscan record) {

		// Inflated with the container as parent so its layout params apply, but not attached;
		// addView at the end attaches it.
		LinearLayout listItem = (LinearLayout) getLayoutInflater().inflate(
				R.layout.items_bscan, listContainer, false);

		TextView dateView = (TextView) listItem.findViewById(R.id.tvDate);
		recordPic = (ImageView) listItem.findViewById(R.id.bscan_pic);
		// Image source order: remote picurl with the placeholder options, else the local file path
		// with default options, else the built-in drawable.
		if (!TextUtils.isEmpty(record.getPicurl())) {
			imageLoader.displayImage(record.getPicurl(), recordPic,
					imageOptions);
		}else if(!TextUtils.isEmpty(record.getLocation())){
			imageLoader.displayImage("file://" + record.getLocation(), recordPic);
		}else{
			recordPic.setImageResource(R.drawable.bscan_luanpao);
		}
		// getDate is seconds; multiplying by 1000L gives milliseconds in long arithmetic, avoiding
		// int overflow.
		String str = DateUtils.format(record.getDate() * 1000L, "yyyy-MM-dd")
				+ " "
				+ DateUtils.getWeekday(DateUtils.fromTimestamp(record.getDate()));
		dateView.setText(str);

		TextView tvLeft = (TextView) listItem.findViewById(R.id.tvLeft);
		tvLeft.setText(record.getLeft1() + "*" + record.getLeft2() + "*" + record.getLeft3()
				+ "mm");

		TextView tvRight = (TextView) listItem.findViewById(R.id.tvRight);
		tvRight.setText(record.getRight1() + "*" + record.getRight2() + "*" + record.getRight3()
				+ "mm");

		TextView tvInner = (TextView) listItem.findViewById(R.id.tvInner);
		tvInner.setText(record.getEndothelium()
				+ "mm");
		final Intent intent = new Intent();
		// The edit intent carries the record itself and is_edit set to true.
		intent.putExtra("is_edit", true);
		intent.putExtra("BscanRecord", record);
		intent.setClass(BscanActivity.this, BscanAddRecordsActivity.class);

		recordPic.setOnClickListener(new RecordClickListener(this, record, intent));
		((LinearLayout) listItem.findViewById(R.id.item_ll_data))
				.setOnClickListener(new ItemClickListener(this, intent));
		listContainer.addView(listItem);
	}

	/**
	 * 旋转动画
	 */
	private void startRotateAnimation() {
		LinearInterpolator lin = new LinearInterpolator();

		// Pivots at half the view's width and height, so the ring spins about its centre.
		RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);

		// One full turn every 2 seconds, repeated indefinitely at constant speed because of the
		// linear interpolator.
		rotateAnimation.setDuration(2000);
		rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
		rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
		rotateAnimation.setInterpolator(lin);

		ivCircles.setAnimation(rotateAnimation);
		rotateAnimation.startNow();
	}

	/**
	 * 设置水的高度
	 * 
	 * @param progress 排卵进度（百分比）
	 */
	private void setWaterLevel(double progress) {
		// 168 dip is the full height; progress 50 gives 84 dip, and anything above 100 is capped
		// at 168 before conversion to pixels.
		int water = (int) (168 * progress / 100);
		if (water > 168)
			water = 168;
		water = DensityUtil.dip2px(this, water);

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivWater
				.getLayoutParams();
		params.height = water;
		ivWater.setLayoutParams(params);
		// Requests a redraw after the height change.
		ivWater.postInvalidate();
	}

}
