/*
 * Shows a pannable bar chart of daily pregnancy rate taken from PeriodStateManager. Each bar
 * carries an icon for recorded sex or recommended days, and panning fills detail labels from the
 * bar's BarItemInfo tag. onCreate sets up the views and proStage, then builds the chart data on a
 * computation thread and starts SexPlanLoadTask. The remaining methods read the same
 * PeriodStateManager, DbNormalUtils and proStage state to build plan and forecast texts for
 * tvDistr and tvSexDatetime.
 */
package com.evnotra.crazy.ui.luck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.luckbarchartview.LuckBarChartView;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.db.DbNormalUtils;
import app.common.main.ui.luck.SexPlanLoadTask;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.views.luckbarchartview.LuckBarData;
import app.util.StringUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LuckPregnancyActivity extends BaseFragmentActivity {
	
	public LuckBarChartView lbcv;
	
	/**
	 * Holds the date strings of recorded sex inside the chart range. loadChartData fills it off
	 * the main thread and uses it to choose the green icon.
	 */
	public HashSet<String> sexSet = new HashSet<String>(28);
	/**
	 * Set in initUI from the period state; RECOVERY replaces the stage whenever the state reports
	 * recovery. setPredictDesc and checkMensesTime branch on it.
	 */
	public ProStage proStage;
	/**
	 * Passed to the help screen. getDistr treats any value other than 2, 3 or 4 like 1.
	 */
	public int sexPlanType = 1;
	public TextView tvDistr;
	public TextView tvSexDatetime;
	/**
	 * Detail data attached as the tag of each bar, read back by the pan listener.
	 */
	static class BarItemInfo{
		public int date;
		public String numText;
		public String rate;
		public int cycleDay;
		public String stageName;
		public String hint;

		public BarItemInfo() {}
	}
	
	public static void launch(Context context){
		Intent intent = new Intent(context, LuckPregnancyActivity.class);
		if(!(context instanceof Activity)){
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_luck_pregnancy_new);
		setTopBar();
		setTopBarTitle("好孕率");
		
		initUI();
		loadChartData();
		loadSexPlan();
	}


	@Override
	public void initUI() {
		setTopBarTitle("好孕周期");
		setTopBar();
		setBackBtnToIndexStyle();
		
		final TextView tvDate = (TextView) ViewUtils.findView(this, R.id.tv_date);
		final TextView tvPregnRate = (TextView) ViewUtils.findView(this, R.id.tv_pregn_rate);
		final TextView tvMensesDate = (TextView) ViewUtils.findView(this, R.id.tv_menss_date);
		final TextView tvPregnNum = (TextView) ViewUtils.findView(this, R.id.tv_pregn_num);
		final TextView tvHaveSex = (TextView) ViewUtils.findView(this, R.id.tv_have_sex);
		tvDistr = (TextView) ViewUtils.findView(this, R.id.tv_distr);
		tvSexDatetime = (TextView) ViewUtils.findView(this, R.id.tv_sex_datetime);
		ViewUtils.findViewOnClick(this, R.id.ib_help, this);
		
		lbcv = (LuckBarChartView) ViewUtils.findView(this, R.id.chart_view);
		lbcv.getBarChart().setyMax(50);
		lbcv.getBarChart().setXLabelSecTextSize(10);
		lbcv.getBarChart().setXLabelTextSize(14);
		// Bars without a tag are ignored. The hint label is hidden when the bar has no hint, which
		// covers every day that is not recommended.
		lbcv.setOnPanListener(barData -> {
			if (barData == null || barData.getTag() == null) {
				return;
			}
			BarItemInfo barItemInfo = (BarItemInfo)barData.getTag();
			tvDate.setText(DateUtils.formatDate(DateUtils.fromTimestamp(barItemInfo.date)));
			tvPregnRate.setText("好孕率 " + barItemInfo.rate);
			tvMensesDate.setText("周期第"+barItemInfo.cycleDay+"天 "+barItemInfo.stageName);
			tvPregnNum.setText(barItemInfo.numText);
			tvHaveSex.setVisibility(TextUtils.isEmpty(barItemInfo.hint) ? View.GONE : View.VISIBLE);
			tvHaveSex.setText(barItemInfo.hint);
		});
		
		
		// Touches on ll_drag are forwarded to the chart, so dragging that area also pans it.
		ViewUtils.findView(LuckPregnancyActivity.this, R.id.ll_drag).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return lbcv.onTouchEvent(event);
			}
		});
		
		proStage = PeriodStateManager.getInstance().getState().getProStage();
		proStage = PeriodStateManager.getInstance().getState().isRecoveryState() ? ProStage.RECOVERY : proStage;
		
	}

	private void loadChartData() {
		// The dialog is shown before the background work and dismissed inside the runOnUiThread
		// block, after the data is built.
		final DefineProgressDialog progressDialog = DialogUtils.createLoadingDialog((Activity)getContext(), null);
		DialogUtils.showDialog(progressDialog);
		io.reactivex.Completable.fromAction(() -> {
			// 查询真实数据
			ArrayList<LuckBarData> dataMapList = new ArrayList<LuckBarData>();
			int todayPos = 0;
			DateTime dateToday = DateUtils.today();
			int barCountPerScreen = lbcv.getBarCountPerScreen();
			// offset is the number of extra bars on each side of the 28-day window. For example, 7
			// bars per screen gives offset 3.
			int offset = (barCountPerScreen - 1) / 2;       //两侧虚化的天数
			int interval = 28;                              //好孕周期的天数
			// The window starts startX days before today. For example, offset 3 and a getWeekDay()
			// of 4 give 6 + 3 + 4 = 13 days back.
			int startX = 6 + offset + dateToday.getWeekDay();
			DateTime datePre = dateToday.minusDays(startX);
			DbNormalUtils db = DbNormalUtils.getInstance(getContext());
			// Total bars: with offset 3 this is 28 + 6 = 34. The sex records for that whole span
			// are fetched in one query.
			int const28DaysLater = interval + offset * 2;
			List<Sex> sexs = db.getSexesInRange(DateUtils.toDayTimestamp(datePre), DateUtils.toDayTimestamp(datePre.plusDays(const28DaysLater)));
			for (Sex sex : sexs) {
				sexSet.add(DateUtils.timestampToDateStr(sex.getDate()));
			}
			
			Resources resources = getResources();
			final Bitmap pink_bbt = BitmapFactory.decodeResource(resources, R.drawable.bbt_icon_itcrcm, null);
			final Bitmap green_bbt = BitmapFactory.decodeResource(resources, R.drawable.bbt_icon_itcdone, null);
			
			for (int i = 0; i < const28DaysLater; i++) {
				DateTime dateTime = datePre.plusDays(i);
				int datestr = DateUtils.toDayTimestamp(dateTime);
				int rate = PeriodStateManager.getInstance().getPregnancyRate(datestr);
				boolean isGood = PeriodStateManager.getInstance().isSexRecommended(datestr);
				LuckBarData item = new LuckBarData(rate, i);
				// The first and last offset bars get translucent colours. With 34 bars and offset
				// 3, these are indices 0–2 and 31–33.
				if (i < offset || i >= const28DaysLater - offset) {
					item.setBarColor(Color.parseColor("#3DFF8CA9"));
					item.setShadowColor(Color.parseColor("#3DFFB3C4"));
				}
				// A rate of 1 is shown as "<1%", and other rates are formatted with no decimals.
				String numTxt = rate == 1 ? "<1%" : Tools.formatNumber((double) rate, 0);
				item.setYLabel(numTxt + "");
				
				// Today's bar gets a fixed label, and its index is kept so the chart can pan to it
				// afterwards.
				if (dateTime.isSameDayAs(dateToday)) {
					item.setXLabel("今天");
					todayPos = i;
					DebugLog.logDebugWithTag("test4", "today: "+i);
				}else{
					item.setXLabel(DateUtils.formatDayLabel(dateTime));
					item.setXLabelSec(DateUtils.formatSubLabel(dateTime));
				}
				// A recorded sex day takes the green icon even when it is also recommended.
				if (sexSet.contains(DateUtils.toDateStr(dateTime))) {
					item.setIcon(green_bbt);
				} else if(isGood) {
					item.setIcon(pink_bbt);
				}
				BarItemInfo info = new BarItemInfo();
				info.date = datestr;
				info.rate = PoMensesUtil.formatRate((double) rate);
				info.numText = rate == 1 ? "<1" : (rate+"");
				info.cycleDay = PeriodStateManager.getInstance().getPeriodDayIndex(datestr);
				info.stageName = PeriodStateManager.getInstance().getProStage(datestr).getName();
				// Only recommended days get a hint; its wording depends on whether the day is
				// today.
				if (isGood) {
					info.hint = (dateTime.isSameDayAs(dateToday))?"推荐今天同房":"推荐当天同房";
				}
				item.setTag(info);
				dataMapList.add(item);
			}
			
			// todayPos changes inside the loop, so it is copied to a final variable for the
			// Runnable.
			final int tp = todayPos;
			runOnUiThread(new Runnable() {
				public void run() {
					DialogUtils.dismissSafely((Dialog) progressDialog);
					lbcv.setDataList(dataMapList);
					lbcv.panTo(tp, false);
				}
			});
		}).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe();
		
	}


	@Override
	public void onResume() {
		super.onResume();
		AnalyticsEvents.onEvent(this, "今日好孕");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.ib_help:
				LuckPregnancyHelpActivity.launch(getContext(), sexPlanType);
				
			break;
		}
		
	}
	
	/**
	 * 加载计划
	 * */
	@SuppressLint("StaticFieldLeak")
	private void loadSexPlan() {
		new SexPlanLoadTask(this).execute();
	}
	
	/**
	 * 按时间顺序找到下一个好孕时间点
	 */
	public final SexPlan getNextSexPlan(TreeMap<String, DaySexPlans> data, DateTime startDate) {
		// higherEntry on the day before startDate returns the first key after yesterday, which is
		// startDate or later when keys share the toDateStr format. It returns null when no such
		// day exists.
		String startDateStr = DateUtils.toDateStr(startDate.minusDays(1));
		Map.Entry<String, DaySexPlans> entry = data.higherEntry(startDateStr);
		if (entry != null) {
			return entry.getValue().getBestPlan();
		}
		return null;
	}

	public final String getSexPlanDateTimeStr(SexPlan plan) {
		DateTime planDate = DateUtils.fromTimestamp(plan.getPlanTimestamp());
		String planDateStr = "";

		// A gap of 0, 1 or 2 days gets a relative word; any other gap, including a past plan,
		// shows the formatted date.
		int days = DateUtils.today().numDaysFrom(planDate);
		switch (days) {
		case 0:
			planDateStr = "今天";
			break;
		case 1:
			planDateStr = "明天";
			break;
		case 2:
			planDateStr = "后天";
			break;
		default:
			planDateStr = DateUtils.formatDate(planDate);
		}

		if (!plan.isOnlyDatePart) {
			planDateStr += " " + DateUtils.formatTime(planDate) + "前";
		}
		return planDateStr;
	}

	public final boolean isRecordSameRoom(){
		boolean isRecordSameRoom = false;	//是否有记同房
		// Without period info or a first date the result stays false. Otherwise it is true when
		// any sex record lies between that period's first day and now.
		PeriodInfo pinfo = PeriodStateManager.getInstance().getPeriodInfoAt(DateUtils.toTimestamp(DateUtils.today()));
		if (pinfo != null && pinfo.firstDate != null) {
			int lastMensesDate = DateUtils.toDayTimestamp(pinfo.firstDate);
			isRecordSameRoom = DbNormalUtils.getInstance(getContext()).getSexesInRange(lastMensesDate, DateUtils.currentTimestamp()).size() > 0;
		}
		return isRecordSameRoom;
	}
	
	public final CharSequence getDistr(int sexPlanType){
		int resFontColor = Color.parseColor("#666666");
		int dreamColor = Color.parseColor("#FF738A");
		int ovulationTestColor = Color.parseColor("#4DC4FF");
		int temperatureColor = Color.parseColor("#69E069");
		int bscanColor = Color.parseColor("#CB89D9");
		
		// Type 1 and any unmatched type use the menstrual-cycle key and the pink colour.
		int color = dreamColor;
		String key = "月经周期";
		switch (sexPlanType) {
			case 2:
				color = temperatureColor;
				key = "基础体温";
				break;
			case 3:
				color = ovulationTestColor;
				key = "排卵试纸";
				break;
			case 4:
				color = bscanColor;
				key = "B超侧排";
				break;
		}
		
		return StringUtils.buildColoredText(new int[]{resFontColor, color, resFontColor}, 
				new String[]{"根据 ", key, " ,推荐下次同房时间"});
	}
	
	public final void setZZY(DateTime date){
		// The forecast text replaces the plan line: tvDistr is hidden, and tvSexDatetime shows a
		// large date followed by a smaller tip, centred vertically.
		tvDistr.setVisibility(View.GONE);

		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String dateText = DateUtils.formatDate(date) + "后";
		ssb.append(StringUtils.buildSpan(dateText, 
				new Object[]{new ForegroundColorSpan(Color.parseColor("#FF668C")), new AbsoluteSizeSpan(DensityUtil.sp2px(24.0F))}));
		String tipText = "测早早孕试纸";
		ssb.append(StringUtils.buildSpan(tipText, 
				new Object[]{new ForegroundColorSpan(Color.parseColor("#666666")), new AbsoluteSizeSpan(DensityUtil.sp2px(14.0F))}));
		tvSexDatetime.setText(ssb);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		tvSexDatetime.setLayoutParams(params);
	}
	
	public final void setPredictDesc(TextView tvDistr, TextView tvSexDatetime){
		// Starting from today's status, each stage steps forward one day at a time until it
		// reaches a stage-specific status. increment is the number of days to that day, and 0 or 1
		// gets a relative word.
		int status = PeriodStateManager.getInstance().getDayStatus(DateUtils.toDayTimestamp(DateUtils.today()));
		tvSexDatetime.setVisibility(View.VISIBLE);
		String strStatus = "预计姨妈到访时间";
		String plandate = "";
		switch (proStage) {
			case PaiLuan: {
				int increment = 0;
				// 从今天起逐日向后查找，直到状态为 2
				while (status != 2) {
					increment++;
					status = PeriodStateManager.getInstance().getDayStatus(DateUtils.toDayTimestamp(DateUtils.today().plusDays(increment)));
				}
				
				if (0 == increment) {
					plandate = "今天";
				} else if (1 == increment) {
					plandate = "明天";
				} else {
					plandate = DateUtils.formatDate(DateUtils.today().plusDays(increment));
				}
				break;
			}
			case AnQuan: {
				int increment = 0;
				// 从今天起逐日向后查找，直到状态为 16 或 2
				while (status != 16 && status != 2) {
					increment++;
					status = PeriodStateManager.getInstance().getDayStatus(DateUtils.toDayTimestamp(DateUtils.today().plusDays(increment)));
				}
				if(status == 16){
					strStatus = "预计排卵期到访时间";
				}else{
					int days = checkMensesTime();
					if(days>0){
						strStatus = String.format("预计姨妈晚来了%s天", days);
						tvSexDatetime.setVisibility(View.GONE);
					}
				}
				
				if (0 == increment) {
					plandate = "今天";
				} else if (1 == increment) {
					plandate = "明天";
				} else {
					plandate = DateUtils.formatDate(DateUtils.today().plusDays(increment));
				}
				
				break;
			}
			case YueJin: {
				int increment = 0;
				// 从今天起逐日向后查找，直到状态为 8
				while (status != 8) {
					increment++;
					status = PeriodStateManager.getInstance().getDayStatus(DateUtils.toDayTimestamp(DateUtils.today().plusDays(increment)));
				}
				
				if (0 == increment) {
					plandate = "今天";
				} else if (1 == increment) {
					plandate = "明天";
				} else {
					plandate = DateUtils.formatDate(DateUtils.today().plusDays(increment));
				}
				strStatus = "预计姨妈结束时间";
				break;
			}
			// For any other stage both strStatus and plandate stay empty.
			default:
				strStatus = "";
		}
		
		tvDistr.setText(StringUtils.buildColoredText(new int[]{Color.parseColor("#666666"), Color.parseColor("#FF738A"),
				Color.parseColor("#666666")}, new String[]{"根据 ", "月经周期", " ," + strStatus}));
		tvSexDatetime.setText(plandate);
	}
	
	private int checkMensesTime(){
		// A delay is reported only in normal user mode, outside HuaiYun, and when the last entry
		// of periodInfoList exists; it then comes from mensesDelay.
		if(SPUtil.getInstance().getUserMode() != SPUtil.MODE_NORMAL){
			return 0;
		}
		if(proStage == ProStage.HuaiYun){
			return 0;
		}
		
		DateTime currentDate = DateUtils.today();
		PeriodInfo pinfo = null;
		PoMenses pm = application.getPoMenses();
		if (pm != null && !pm.periodInfoList.isEmpty()) {
			int lastid = pm.periodInfoList.size() - 1;
			pinfo = pm.periodInfoList.get(lastid);
		}
		return (pinfo == null)?0:pm.mensesDelay;
	}
	
}
