/*
 * Shows a fertility bar chart and the next recommended intercourse time. onCreate builds the
 * views, then starts two independent background loads. loadChartData computes one bar per day from
 * PeriodStateManager and the sex records in the database, then hands the finished list to the
 * chart on the UI thread. loadSexPlan builds the plan map and fills the two text views below the
 * chart. Panning the chart copies the DayInfo attached to the reported bar into the header labels,
 * and sexPlanType, taken from the chosen plan, is forwarded to the help screen when the help
 * button is tapped.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PeriodStateManager;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PoMensesUtil;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.luckbarchartview.LuckBarChart;
import com.evnotra.crazy.views.luckbarchartview.LuckBarChartView;
import com.evnotra.crazy.views.luckbarchartview.LuckBarData;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** 普通 - 好孕率 **/

public class LuckPregnancyActivity extends BaseFragmentActivity {

	private TextView tvDistr;
	private TextView tvSexDatetime;
	/**
	 * Dates are stored as the strings from DateUtils.timestampToDateStr and later looked up with
	 * DateUtils.toDateStr, so both must give the same format or no day will ever be marked as done.
	 * This set is filled on a background thread.
	 */
	private HashSet<String> sexSet = new HashSet<>(28); // 记录哪天有过性生活

	/**
	 * Per-day values worked out on the worker thread and attached to each bar as its extra, so a
	 * pan only copies strings into views.
	 */
	static class DayInfo {
		int date;
		String rate; // 几个 %
		String pregnNum; // 好孕 几个
		int cycleDay;
		String phaseName;
		String tip; // 提示语，如：推荐今天同房
	}

	private LuckBarChartView lbcv;

	/**
	 * Suggestion level of the next plan; it stays 1 (menstrual cycle) until a plan is found, and
	 * is sent as "extra_data" to the help screen to pick its first tab.
	 */
	private int sexPlanType = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_luck_pregnancy_new);
		setTopBar();
		setTopBarTitle("好孕率");
		initUI();
		// The two loads run in parallel, each with its own progress dialog, and neither reads the
		// other's results.
		loadChartData();
		loadSexPlan();
	}

	@Override
	public void initUI() {
		setTopBarTitle("好孕周期");
		setTopBar();
		setBackBtnToIndexStyle();
		
		final TextView tvDate = ViewUtils.findView(this, R.id.tv_date);
		final TextView tvPregnRate = ViewUtils.findView(this, R.id.tv_pregn_rate); 
		final TextView tvMensesDate = ViewUtils.findView(this, R.id.tv_menss_date);// 月经周期
		final TextView tvPregnNum = ViewUtils.findView(this, R.id.tv_pregn_num); // 好孕数 
		final TextView tvHaveSex = ViewUtils.findView(this, R.id.tv_have_sex); // 已有爱爱
		
		tvDistr = ViewUtils.findView(this, R.id.tv_distr);
		tvSexDatetime = ViewUtils.findView(this, R.id.tv_sex_datetime);
		
		ViewUtils.findViewOnClick(this, R.id.ib_help, this);
		
		lbcv = ViewUtils.findView(this, R.id.chart_view);
		lbcv.getBarChart().setyMax(50);
		lbcv.getBarChart().setXLabelSecTextSize(10);
		lbcv.getBarChart().setXLabelTextSize(14);
		
		lbcv.setOnPanListener(new LuckBarChart.OnPanListener() {
			
			@Override
			public void onPan(LuckBarData d) {
				if (d != null) {
					// Bars without a DayInfo leave the header as it was.
					if(d.getExtra() == null) {
						return;
					}
					DayInfo di = (DayInfo) d.getExtra();
					DateTime dt = DateUtils.fromTimestamp(di.date);
					tvDate.setText(DateUtils.formatMonthDay(dt));
					tvPregnRate.setText("好孕率 " + di.rate);
					tvMensesDate.setText("周期第" + di.cycleDay + "天 " + di.phaseName);
					tvPregnNum.setText(di.pregnNum);
					
					// tip is set only on recommended days, so the label is hidden on all other
					// days.
					tvHaveSex.setVisibility(TextUtils.isEmpty(di.tip) ? View.GONE : View.VISIBLE);
					tvHaveSex.setText(di.tip);
				}
			}
		});
		
		// Touches on the drag strip are fed straight to the chart, so the user can pan it from
		// outside the chart's own bounds.
		ViewUtils.findView(this, R.id.ll_drag).setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return lbcv.onTouchEvent(event);
			}
		});
	}
	
	// 加载图表数据
	private void loadChartData() {
        final DefineProgressDialog dialog = DialogUtils.createProgressDialog(getContext(), null);
        DialogUtils.showDialog(dialog);
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				final List<LuckBarData> list = new ArrayList<LuckBarData>();
				
				DateTime today = DateUtils.today();
				// Number of bars on each side of the middle one; for example, 7 bars per screen
				// gives (7 - 1) / 2 = 3.
				int daysFix = (lbcv.getBarCountPerScreen() - 1) / 2;
				// date4j weekDay runs from 1 (Sunday) to 7, so today lands at index 6 + weekDay +
				// daysFix, between daysFix + 7 and daysFix + 13, which is always inside the solid
				// 28-day range.
				DateTime dt = today.minusDays(6 + today.getWeekDay() + daysFix);
				
				// 查询数据库
				List<Sex> sexList = DbNormalUtils.getInstance(getContext()).getSexList(DateUtils.toTimestamp(dt), 
						DateUtils.toTimestamp(dt.plusDays(28 + daysFix + daysFix)));
				
				// The set must be filled before the bar loop below reads it.
				for (int i = 0; i < sexList.size(); i++) {
					Sex sex = sexList.get(i);
					sexSet.add(DateUtils.timestampToDateStr(sex.getDate()));
				}
				
				Bitmap bmpRec = BitmapFactory.decodeResource(getResources(), 
						R.drawable.bbt_icon_itcrcm, null);					// 推荐同房
				Bitmap bmpDone = BitmapFactory.decodeResource(getResources(), 
						R.drawable.bbt_icon_itcdone, null);			        // 已经同房
				
				int today2 = 0;
				
				// 28 + 2 * daysFix bars; with daysFix 3 that is 34 bars, indices 0 to 33.
				for (int i = 0, end = 28 + (daysFix + daysFix) ; i < end; i++) {
					DateTime t = dt.plusDays(i);
					
					int date = DateUtils.toTimestamp(t);
					int n = PeriodStateManager.getInstance().getPregnancyRate(date);
					boolean showSex = PeriodStateManager.getInstance().isSexRecommended(date);
					
					LuckBarData data = new LuckBarData(n, i);
					
					// With daysFix 3, indices 0-2 and 31-33 are faded padding, so the first and
					// last real days can still be panned to the middle.
					if (i < daysFix || i >= daysFix + 28) { // 28 天范围之外的柱子用浅色
						data.setColor(Color.parseColor("#3DFF8CA9"));
						data.setSecondaryColor(Color.parseColor("#3DFFB3C4"));
					}
					
					// A rate of 1 is shown as "<1%", not as 1%.
					data.setValueText(n == 1 ? "<1%" : Tools.formatNumber(n, 0));
					
					if (t.isSameDayAs(today)) {
						data.setXLabel("今天");
						DebugLog.logDebugWithTag("test4", "today: " + i);
						
						// Bar index the chart pans to after the data is set.
						today2 = i;
					} else {
						data.setXLabel(DateUtils.formatDayLabel(t));
						data.setXLabelSec(DateUtils.formatSubLabel(t));
					}
					
					// A recorded day wins over a recommendation: the done icon takes the place of
					// the recommended icon.
					if (sexSet.contains(DateUtils.toDateStr(t))) {
						data.setIcon(bmpDone);
					} else if (showSex) {
						data.setIcon(bmpRec);
					}
					
					DayInfo di = new DayInfo();
					di.date = date;
					
					di.rate = PoMensesUtil.formatRate(n);
					di.pregnNum = n == 1 ? "<1" : "" + n;
					
					di.cycleDay = PeriodStateManager.getInstance().getCycleDay(date);
					di.phaseName = PeriodStateManager.getInstance().getPhase(date).getName();
					
					if (showSex) {
						di.tip = t.isSameDayAs(today) ? "推荐今天同房" : "推荐当天同房";
					}
					
					data.setExtra(di);
					
					list.add(data);
				}
				
				final int tg2 = today2;
				// Views may only be touched on the UI thread, so the list is handed over there
				// once it is complete.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						DialogUtils.dismissDialog((Dialog) dialog);
						
						lbcv.setDataList(list);
						// Panning comes after setDataList because the target index must refer to
						// bars already in the chart.
						lbcv.panTo(tg2, false);
					}
				});
			}
		}).start();
	}
	

	// 加载性生活计划
	private void loadSexPlan() {
		new AsyncTask<Void, Void, TreeMap<String, DaySexPlans>>() {
			
			private DefineProgressDialog progressDialog;
			
			protected void onPreExecute() {
        		progressDialog = DialogUtils.createProgressDialog(getContext(), null);
        		DialogUtils.showDialog(progressDialog);
        		super.onPreExecute();
        	}
			
			@Override
			protected TreeMap<String, DaySexPlans> doInBackground(Void... params) {
				TreeMap<String, DaySexPlans> map = PoMensesUtil.getSexPlans(
						CrazyApplication.getInstance().getPoMenses(), DbNormalUtils.getInstance(getContext()));
				return map;
			}
			
			protected void onPostExecute(TreeMap<String, DaySexPlans> result) {
				showPlans(result);
			}
			
			protected void onCancelled() {
				DialogUtils.dismissDialog((Dialog) progressDialog);
			}
			
			// The dialog is dismissed first, so it closes even when the activity is finishing and
			// nothing else is shown.
			protected void showPlans(TreeMap<String, DaySexPlans> map) {
				DialogUtils.dismissDialog((Dialog) progressDialog);
				if (getContext() == null || isFinishing()) {
					return;
				}
				
				DateTime today = DateUtils.today();
				SexPlan nextPlan = getNextSexPlan(map, today);
				
				// Fallback when no plan lies from today on: the latest key, if it parses as a
				// date, plus 10 days is shown as the test-strip date. An empty map leaves both
				// texts as they are.
				if (nextPlan != null) {
					sexPlanType = nextPlan.suggestLevel;
					
					CharSequence distr = getDistr(nextPlan.suggestLevel);
					tvDistr.setText(distr);
					
					String timeStr = getSexPlanDateTimeStr(nextPlan);
					tvSexDatetime.setText(timeStr);
				} else if (!map.isEmpty()) {
					String key = map.lastKey();
					if (DateTime.isParseable(key)) {
						DateTime dt = new DateTime(key);
						dt = dt.plusDays(10);
						
						setZZY(dt);
					}
				}
			}
		}.execute();
	}
	
	// 返回下一个性生活计划
	private SexPlan getNextSexPlan(TreeMap<String, DaySexPlans> map, DateTime today) {
		// higherEntry returns the first key strictly greater than yesterday's, so a plan for today
		// still counts. Keys must use the same format as toDateStr, so that string order matches
		// date order.
		String todayStr = DateUtils.toDateStr(today.minusDays(1)); // 少一天	
		
		Map.Entry<String, DaySexPlans> higher = map.higherEntry(todayStr);
		
		if (higher != null) {
			DaySexPlans dsp = higher.getValue();
			return dsp.getBestPlan();
		} else {
			return null;
		}
	}
	
	// 显示 Z.Z.Y. 说明日期为预计下次测试日期
	private void setZZY(DateTime date) {
		// The source line is hidden, and the date text is replaced by a pink 24dp date followed by
		// "后", then a grey 14dp label.
		tvDistr.setVisibility(View.GONE);
		
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		
		String dateStr = DateUtils.formatMonthDay(date) + "后";
		ssb.append(StringUtils.buildSpan(dateStr,
				new ForegroundColorSpan(Color.parseColor("#FF668C")), 
				new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 24.0f))
				));
		
		ssb.append(StringUtils.buildSpan("测早早孕试纸", 
				new ForegroundColorSpan(Color.parseColor("#666666")), 
				new AbsoluteSizeSpan(DensityUtil.dpToPx(this, 14.0f))));
		tvSexDatetime.setText(ssb);
		
		// The new params replace the ones from the layout as a whole, dropping any earlier rules
		// and centering the text vertically now that the line above is gone.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		tvSexDatetime.setLayoutParams(lp);
	}

	/*
	 * 计算出下次什么什么时间
	 * 例如：明天上午10:00前
	 * 纯日期例如：6月24日
	 */
	private String getSexPlanDateTimeStr(SexPlan plan) {
		String timeStr;
		DateTime d = DateUtils.fromTimestamp(plan.getPlanTimestamp());
		
		DateTime today = DateUtils.today();
		
		// Positive when the plan is after today. Only 0, 1 and 2 get words; negative or larger
		// values fall to the month-day form.
		int days = today.numDaysFrom(d);
		switch (days) {
		case 0:
			timeStr = "今天";
			break;
		case 1:
			timeStr = "明天";
			break;
		case 2:
			timeStr = "后天";
			break;
		default:
			timeStr = DateUtils.formatMonthDay(d);	//	6月24日
		}
		
		// Example: a plan tomorrow with a time gives "明天 " + the formatted time + "前"; a date-only
		// plan 5 days out gives just the month-day.
		if (plan.isOnlyDatePart) {
			return timeStr;
		} else {
			timeStr += " " + DateUtils.formatTime(d) + "前";
		}
		
		return timeStr;
	}
	
	@SuppressWarnings("deprecation")
	private CharSequence getDistr(int distribution) {
		String str1 = "根据 ";
		String str2;
		String str3 = " ,推荐下次同房时间";
		
		int color1 = Color.parseColor("#666666");
		int color2;
		
		// Codes 2, 3 and 4 match the help screen's tabs; any other value gets the menstrual-cycle
		// text and color.
		switch (distribution) {
		case 2:
			color2 = Color.parseColor("#69E069");
			str2 = "基础体温";
			break;
		case 3:
			color2 = Color.parseColor("#4DC4FF");
			str2 = "排卵试纸";
			break;
		case 4:
			color2 = Color.parseColor("#CB89D9");
			str2 = "B超侧排";
			break;
		default: // 1
			color2 = Color.parseColor("#FF738A");
			str2 = "月经周期";
		}
		
		// Three pieces, with the source name in its own color between two grey parts.
		return StringUtils.buildColoredText(new int[]{color1, color2, color1}, 	new String[]{str1, str2, str3});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_help: {
			Intent intent = new Intent();
			intent.setClass(this, LuckPregnancyHelpActivity.class);
			// The suggestion level makes the help screen open on the matching tab.
			intent.putExtra("extra_data", sexPlanType);
			startActivity(intent);
		}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Paired with MobclickAgent.onPause for session tracking, and each resume also logs the
		// screen-view event.
		AnalyticsEvents.trackEvent(this, "今日好孕"); // 统计
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
