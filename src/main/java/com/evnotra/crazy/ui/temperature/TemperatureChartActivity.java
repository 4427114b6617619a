/*
 * Shows a basal body temperature chart that scrolls sideways, and its indicator picks a day. A
 * panel lets the user record or edit that day's value, beside buttons for reminders, the smart
 * thermometer, and popups for analysis tips and a recommended post. onResume rebuilds the chart
 * from the database and period data and registers the sync receiver; the period analysis runs on
 * the first resume only, and onPause stops the animation and unregisters the receiver. Panning
 * sets indicatedDate, which the record panel and edit menu read. Saving goes through an input
 * dialog that stores Celsius, then redraws the chart and reruns the analysis, whose tip popup
 * comes before the recommendation popup.
 */
package com.evnotra.crazy.ui.temperature;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.entity.ToolsRecommend;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.service.HardwareDataDownloadService;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.ui.dialog.DialogInputFragment.DialogBatchRecord;
import com.evnotra.crazy.ui.dialog.OnDialogDismissListener;
import com.evnotra.crazy.ui.dialog.onValueSetListener;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.NewHelpActivity;
import com.evnotra.crazy.ui.other.activity.RemindActivity;
import com.evnotra.crazy.ui.temperature.hardware.SyncThermometerDataActivity;
import com.evnotra.crazy.ui.temperature.hardware.SyncThermometerResultActivity;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerBindListActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.TemperatureTextWatcher;
import com.evnotra.crazy.utils.LuaFunApi;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.PoMensesUtil.INTELLIGENT_ANALYSIS;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.bbtchart.BBTChartView;
import com.evnotra.crazy.views.bbtchart.BBTChartView.OnPanListener;
import app.chart.MarkerStyle;
import app.chart.LineDataEntry;
import app.chart.LineDataSet;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.google.gson.JsonElement;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Also acts as click listener for every view wired with ViewFinder's click variants in initUI and
 * showEditMenu, so onClick dispatches on the view id.
 */
public class TemperatureChartActivity extends BaseFragmentActivity {
	private ImageButton btnTitleRight;
	private TextView tvTitle;
	private RelativeLayout llRecordPanel;
	private TextView tvRecord;
	private ImageView ivArrow;
	private CheckedTextView ctvRemind;
	private ImageButton ibToday, ibRecommend, ibAnalyze;
	private ScrollListenableHorizontalScrollView hsvChart;
	private BBTChartView bbtChartView;
	private DbNormalUtils dbManager;
	/**
	 * indicatedDate stays null until the chart reports its first pan, which is why the record
	 * panel ignores clicks before then; todayDate is refreshed on every resume so a screen left
	 * open past midnight compares against the new day.
	 */
	private DateTime indicatedDate, todayDate; // indicatedDate为拖动指定的日期
	private PopupWindow mRecommendPop, popupEditWindow;
	/**
	 * True on the first resume and again after a batch record is started; while set, refreshChart
	 * jumps to the right end and onResume reruns the period analysis, after which onResume clears
	 * it.
	 */
	private boolean isInitFlash = true;
	/**
	 * True only between onResume and onPause; the delayed popup runnables check it so they never
	 * show a window on a paused screen.
	 */
	private boolean isActive;

	/**
	 * Number of day columns the chart fits into one screen width.
	 */
	private static final int LABELS_PER_SCREEN = 28;

	/**
	 * Held in seconds, compared against DateUtils.getNowSeconds in the pan listener.
	 */
	private long lastPanTimestamp = 0;// 上一次拖动时间，初始值为0，便于第一次可以调用
	private View btnHard;
	private ImageView ivHardwareIcon;
	private View ivConflict;
	private HardwareSyncReceiver syncReceiver;

	public static void launch(Context context) {
		Intent intent = new Intent(context, TemperatureChartActivity.class);
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
		// otherwise startActivity throws.
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_temp_chart);
		dbManager = DbNormalUtils.getInstance(this);
		initUI();
		// The whole flag value of the launching intent is compared with 12003; on a match the
		// input dialog opens at once for today, prefilled with any stored value.
		if (getIntent().getFlags() == 12003) {
			double temp = dbManager.getTemperatureValue(DateUtils.startOfDayEpochSecondsOf(DateUtils.today()));
			showTempInputDialog(DateUtils.today(), temp);
		}

		// Created here but registered only in onResume and unregistered in onPause, so broadcasts
		// are handled only while the screen is in front.
		syncReceiver = new HardwareSyncReceiver();
		showHarewareSyncResult();
	}

	public void showRecommendPop(INTELLIGENT_ANALYSIS analysis) {
		String analyseDes = TemperatureChartActivity.getCurrentAnalysisDes(analysis);
		// The recommendation appears only when there is no analysis text; when a tip exists,
		// showBaseTips shows it first and calls back here after it is dismissed.
		if (!TextUtils.isEmpty(analyseDes)) return;
		HttpApi.toolsRecommend2(this, 1).subscribe(new ProgressSingleObserver<ToolsRecommend>() {
			@Override
			public void onNext(final ToolsRecommend recommend) {
				super.onNext(recommend);
				if (recommend == null || TextUtils.isEmpty(recommend.getTitle())) return;

				View contentView = LayoutInflater.from(TemperatureChartActivity.this).inflate(R.layout.pop_temp_recommend, null);
				TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
				ImageView ivDelete = (ImageView) contentView.findViewById(R.id.iv_delete);
				tvContent.setText(recommend.getTitle());
				// Measuring with unspecified specs gives the popup's natural size, needed to
				// centre it above the button before it is ever laid out.
				contentView.measure(0, 0);
				final int width = contentView.getMeasuredWidth();
				final int height = contentView.getMeasuredHeight();
				mRecommendPop = new PopupWindow(contentView, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
				mRecommendPop.setBackgroundDrawable(new BitmapDrawable());
				mRecommendPop.setTouchable(true);
				mRecommendPop.setOutsideTouchable(true);
				// Delayed by one second so the button has been laid out and has real screen
				// coordinates.
				ibRecommend.postDelayed(new Runnable() {

					@Override
					public void run() {
						final int[] location = new int[2];
						ibRecommend.getLocationOnScreen(location);
						if (!isFinishing() && isActive) {// 当postDelay的时间执行后，Activity已经finish了调用showAtLocation会报错
							// Centres the popup over the button with its bottom edge on the
							// button's top; for a button at x 300, 60 wide, and a popup 200 wide,
							// x becomes 300 - 100 + 30 = 230.
							mRecommendPop.showAtLocation(ibRecommend, Gravity.NO_GRAVITY, location[0] - width / 2 + ibRecommend.getWidth() / 2, location[1] - height);
						}
					}
				}, 1000);
				ivDelete.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mRecommendPop.isShowing()) {
							mRecommendPop.dismiss();
						}

					}
				});
				tvContent.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mRecommendPop.isShowing()) {
							mRecommendPop.dismiss();
						}
						// The click is first reported to the server; the post opens only once that
						// request delivers onNext, so a failed request opens nothing.
						HttpApi.toolsRecommendStatis2(TemperatureChartActivity.this, recommend.getId(), 1).subscribe(new ProgressSingleObserver<JsonElement>() {
							@Override
							public void onNext(JsonElement jsonElement) {
								super.onNext(jsonElement);
								CommonActivity.launchPostDetail(TemperatureChartActivity.this,
										recommend.getTid(), 0, false, false);
							}
						});
					}
				});
			}
		});

	}

	private void showHarewareSyncResult() {
		int syncedRecord = spfUtil.getSyncedRecord();
		// The count is shown only after the download service has finished, then reset to 0 so the
		// same toast does not repeat on the next call.
		if (!HardwareDataDownloadService.isRunning() && syncedRecord > 0) {
			showToast("已从智能硬件获取" + syncedRecord + "天体温数据");
			spfUtil.setSyncedRecord(0);
		}
	}

	@Override
	public void initUI() {
		setTopBar();
		// Starts on today; the pan listener replaces it with the indicated date.
		setTopBarTitle(DateUtils.formatDateWithWeekdayDot(DateUtils.today()));
		setBottomLineInvisible();
		btnTitleRight = (ImageButton) ViewUtils.findView(this, R.id.btn_title_right);
		tvTitle = (TextView) ViewUtils.findView(this, R.id.tv_title);
		llRecordPanel = (RelativeLayout) ViewUtils.findViewOnClick(this, R.id.ll_record_panel, this);
		tvRecord = (TextView) ViewUtils.findView(this, R.id.tv_record);
		ivArrow = (ImageView) ViewUtils.findView(this, R.id.iv_arrow);
		ctvRemind = (CheckedTextView) ViewUtils.findViewOnClick(this, R.id.ctv_remind, this);
		ImageButton ibHorizontal = (ImageButton) ViewUtils.findViewOnClick(this, R.id.ib_horizontal, this);
		ibAnalyze = (ImageButton) ViewUtils.findViewOnClick(this, R.id.ib_analyze, this);
		ibRecommend = (ImageButton) ViewUtils.findViewOnClick(this, R.id.ib_recommend, this);
		ibToday = (ImageButton) ViewUtils.findViewOnClick(this, R.id.ib_today, this);
		btnHard = ViewUtils.findView(this, R.id.btn_hard);
		ivHardwareIcon = (ImageView) ViewUtils.findView(this, R.id.iv_hardware_icon);
		ivConflict = ViewUtils.findView(this, R.id.iv_conflict);
		hsvChart = (ScrollListenableHorizontalScrollView) ViewUtils.findView(this, R.id.hsv_chart);
		bbtChartView = (BBTChartView) ViewUtils.findView(this, R.id.bbt_chartview);
		initChart(hsvChart, bbtChartView);
	}

	private double avgTemp = 0;

	private void initChart(final ScrollListenableHorizontalScrollView hsvChart, final BBTChartView bbtChartView) {
		// The scroll view forwards its scroll changes to the chart, which turns them into onPaning
		// callbacks.
		hsvChart.setScrollListener(bbtChartView);
		bbtChartView.setXPointNumInOneScreen(LABELS_PER_SCREEN);
		bbtChartView.setGridWidths(1.0f, 0.1f);
		bbtChartView.setGridVisibility(true, true);
		bbtChartView.setShowXLabel(false);
		bbtChartView.setIndicateLine(2, Color.parseColor("#FF6186"), R.drawable.btn_img_tdcircle);
		bbtChartView.setIdecateX(50);

		bbtChartView.setOnPanListener(new OnPanListener() {

			@Override
			public void onIndicateChanged(int xDay, LineDataEntry lineEntity) {
				long currentSeconds = DateUtils.nowSeconds();
				// Throttles the tracking event: with pans at seconds 100, 101 and 102 only the
				// first is logged, and one at 103 is logged again because 103 - 100 = 3 exceeds 2.
				if (lastPanTimestamp == 0 || currentSeconds - lastPanTimestamp > 2) {// 超过两秒才重新统计一次
					BuryTracker.onEvent(TemperatureChartActivity.this, "基础体温", "查看曲线");
					lastPanTimestamp = currentSeconds;
				}

				// xDay is a day count since the epoch, the same unit as the setMinX and setMaxX
				// bounds.
				indicatedDate = DateUtils.epochPlusDays(xDay);
				tvTitle.setText(DateUtils.formatDateWithWeekdayDot(indicatedDate));
				// The today button only appears when the indicator has moved off today, since
				// tapping it scrolls back to the right end.
				ibToday.setVisibility(todayDate.isSameDayAs(indicatedDate) ? View.GONE : View.VISIBLE);

				// A point exists for this day, so the panel shows its value with the unit and the
				// arrow that opens the edit menu; without one the panel offers to record.
				if (lineEntity != null) {
					tvRecord.setText(NumberUtil.toDisplayString(lineEntity.y) + Tools.getTemperatureUnit());
					ivArrow.setVisibility(View.VISIBLE);
				} else {
					tvRecord.setText("点击记录");
					ivArrow.setVisibility(View.GONE);
				}

				// Update点icon
				if (lineEntity == null) {
					bbtChartView.setIndicateIcon(R.drawable.btn_img_tdcircle);
				} else if (lineEntity.iconRes == R.drawable.bbt_icon_itcdone) {
					bbtChartView.setIndicateIcon(R.drawable.bbt_icon_itcdone_sltday);
				} else if (lineEntity.iconRes == R.drawable.bbt_icon_itcrcm) {
					bbtChartView.setIndicateIcon(R.drawable.bbt_icon_itcrcm_sltday);
				} else {
					bbtChartView.setIndicateIcon(R.drawable.btn_img_tdcircle);
				}
			}
		});

	}

    @Override
    protected void onResume() {
        super.onResume();
        BuryTracker.onPageStart(this, "基础体温");
        regReceiver();
        // Refreshed before refreshChart so the chart's right end and the pan listener use the
        // current day.
        todayDate = DateUtils.today();
        // The help button shows its dot variant while the help flag is set; clicking it clears the
        // flag.
        btnTitleRight.setBackgroundResource(spfUtil.isTempHelp() ? R.drawable.sl_common_help_point : R.drawable.sl_common_help);
        setRemindBtn();
        setHardwareBtn();
        refreshChart();

        // The analysis, with its possible pregnancy dialog and popups, runs only when isInitFlash
        // is set, not on every return to the screen.
        if (isInitFlash) analysCurrentPeriod();
        isInitFlash = false;
        isActive = true;
    }
	
	private void setHardwareBtn() {
		// When the config hides hardware support the button is only made invisible, keeping its
		// space in the layout, and no listener is attached.
		if (!CrazyApplication.getInstance().getCrazyConfig().isShowBBTHardware(this)) {
			btnHard.setVisibility(View.INVISIBLE);
			return;
		}
		
		// With no default device the icon keeps whatever the layout sets; with one, its icon is
		// loaded over a placeholder.
		final SyncableHardware hardware = spfUtil.getDefaultHardware();
		if (hardware != null) {
			ImageLoader.getInstance().loadImagePlaceholder(this, hardware.icon, ivHardwareIcon, R.drawable.common_icon_smarthardware);
		}
		
		// A download already in progress, for example one started on another screen, is shown by
		// spinning the icon until the result broadcast arrives.
		if (HardwareDataDownloadService.isRunning()) {
			startSyncAnimation();
		}

		final boolean hasConflict = !TextUtils.isEmpty(spfUtil.getConflictTemps());
		boolean hasTokenIssue = hardware != null && spfUtil.isHardwareTokenFailed(hardware.id);
		// The warning mark shows if conflicting temperatures are stored or the default device's
		// token is flagged as failed.
		ivConflict.setVisibility(hasConflict || hasTokenIssue == true ? View.VISIBLE : View.INVISIBLE);
		
		// The listener captures hardware and hasConflict as they were at this call; setHardwareBtn
		// runs again on each resume and after each sync broadcast, so the captured values are
		// replaced. Order: running download shows a toast, conflicts open the result screen, a
		// known device opens sync, otherwise the bind list.
		btnHard.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BuryTracker.onEvent(TemperatureChartActivity.this, "基础体温", "智能硬件");
				if (HardwareDataDownloadService.isRunning()) {
					showToast("造造正在拿数据，姐姐别急...");
				} else {
					if (hasConflict) {
						SyncThermometerResultActivity.launch(v.getContext());
					} else {
						if (hardware != null) {
							SyncThermometerDataActivity.launch(v.getContext(), hardware, false);
						} else {
							ThermometerBindListActivity.launch(v.getContext());
						}
					}
				}
			}
		});
	}
	
	private void setRemindBtn() {
		boolean isTempAlarmStatus = spfUtil.isTempAlarmStatus();
		// Label shows the alarm text when reminders are on; checked state means reminders are off.
		ctvRemind.setText(isTempAlarmStatus ? spfUtil.getTempAlarm() + "提醒" : " 已关提醒 ");
		ctvRemind.setChecked(!spfUtil.isTempAlarmStatus());
	}

	/**
	 * 刷新数据
	 */
	protected void refreshChart() {
		// The chart is rebuilt from scratch each time, so unit switches and new records simply
		// call this again.
		bbtChartView.clearData();

		if (spfUtil.isDegreesCelsius()) {
			// Both ranges pair with their label count so each step is 0.1: 3.0 / 30 for Celsius
			// and 5.4 / 54 for Fahrenheit.
			bbtChartView.setYRange(35.0f, 38.0f);
			bbtChartView.setyLabels(30);
		} else {
			bbtChartView.setYRange(95.0f, 100.4f);
			bbtChartView.setyLabels(54);
		}

		bbtChartView.setYUnit(Tools.getTemperatureUnit());

		// 以周期中最早/体温中最早/初扫描最早 日期为起点
		PeriodInfo periodInfo = null;
		DateTime periodEarlestDay = null;

		PoMenses po = getAppPoMenses();
		// The first entry in periodInfoList supplies the period-based start date when period info
		// exists.
		if (!PeriodStateManager.getInstance().hasNoPeriodInfo()) {
			periodEarlestDay = po.periodInfoList.get(0).firstDate;
		}

		DateTime dbEarlestDay = null;
		// The date of the record returned by getFirstTemperature is the database candidate for
		// the start date.
		Temperature latestTemperature = dbManager.getFirstTemperature();
		if (latestTemperature != null) {
			dbEarlestDay = DateUtils.fromEpochSeconds(latestTemperature.getDate());
		}

		DateTime earliestDay;
		// The earlier of the two candidates wins; with neither, the stored initial personal data
		// supplies a date, and failing that the start is left null.
		if (periodEarlestDay != null && dbEarlestDay != null) {
			earliestDay = periodEarlestDay.lt(dbEarlestDay) ? periodEarlestDay : dbEarlestDay;
		} else if (periodEarlestDay != null) {
			earliestDay = periodEarlestDay;
		} else if (dbEarlestDay != null) {
			earliestDay = dbEarlestDay;
		} else {
			InitPersonal person = dbManager.getValidInitPersonal();
			if (person != null) {
				earliestDay = DateUtils.fromEpochSeconds(person.getLastday());
			} else {
				earliestDay = null;
			}
		}

		DateTime latestDay = DateUtils.today();
		DateTime leftEdgeDay = latestDay.minusDays(730);
		// The start is at least 730 days back: if today is day 20000 and the earliest record is
		// day 19800, 19800 is later than 19270, so the chart starts at 19270; an earlier day such
		// as 19000 is kept.
		if (earliestDay == null || earliestDay.gt(leftEdgeDay)) earliestDay = leftEdgeDay;

		bbtChartView.setMinX(DateUtils.daysSinceEpoch(earliestDay));
		bbtChartView.setMaxX(DateUtils.daysSinceEpoch(DateUtils.today()));

		// Days with a sex record, keyed as formatted year-month-day strings so they match by
		// calendar day rather than by exact seconds.
		Set<String> doneDays = new HashSet<String>();
		List<Sex> sex = dbManager.getSexesOrdered();
		for (Sex tempSex : sex) {
			doneDays.add(DateUtils.formatDateYmd(DateUtils.fromEpochSeconds(tempSex.getDate())));
		}
		List<Temperature> temperatures = dbManager.getTemperaturesOrdered();
		ArrayList<LineDataEntry> lineDataEntities = new ArrayList<LineDataEntry>();
		for (Temperature temperature : temperatures) {
			// Rows with zero or negative values are not plotted, so they neither draw a point nor
			// make the panel show a value.
			if (temperature.getTemperature() > 0) {
				// Temperatures are walked in list order and the period lookup is repeated only
				// when a date falls outside the cached period, saving a lookup for each day of the
				// same period.
				if (periodInfo == null || !periodInfo.contain(temperature.getDate())) {
					periodInfo = PeriodStateManager.getInstance().getPeriodInfoAt(temperature.getDate());
				}

				boolean isSuggestSex = periodInfo != null ? LuaFunApi.INSTANCE.isSuggestSexDay(temperature.getDate(), periodInfo) : false;
				int resBBt = 0;
				// A recorded sex day takes precedence over a suggested day when choosing the point
				// icon; 0 means no icon.
				if (doneDays.contains(DateUtils.formatDateYmd(DateUtils.fromEpochSeconds(temperature.getDate())))) {
					resBBt = R.drawable.bbt_icon_itcdone;
				} else if (isSuggestSex) {
					resBBt = R.drawable.bbt_icon_itcrcm;
				}

				// Values are stored in Celsius and converted only for display, so switching units
				// never rewrites the database.
				double display = spfUtil.isDegreesCelsius() ? temperature.getTemperature() : Tools.celsiusToFahrenheit(temperature.getTemperature());
				LineDataEntry entity = new LineDataEntry(DateUtils.toDayIndex(temperature.getDate()), (float) display, resBBt);
				lineDataEntities.add(entity);
			}
		}
		LineDataSet lineEntry = new LineDataSet(lineDataEntities);
		bbtChartView.appendDataSet(lineEntry);
		// The average is computed once per activity and reused; it is recomputed only while the
		// cached value is still 0.
		if (avgTemp == 0) {
			avgTemp = PoMensesUtil.getBaseTemperature();
			DebugLog.debug("test5", "avg Temp: " + avgTemp);
		}
		double display = SPUtil.getInstance().isDegreesCelsius() ? avgTemp : Tools.celsiusToFahrenheit(avgTemp);
		// Draws the average as a labelled horizontal reference line in the current unit.
		bbtChartView.addMarkLine((float) display, Color.parseColor("#F46F5A"), "高温", Color.parseColor("#999999"), true);

		// 在BGView上加周期背景
		ArrayList<MarkerStyle> bgDatas = new ArrayList<MarkerStyle>();
		// Each period contributes its own background entries, shaded behind the temperature line.
		if (po != null) {
			for (PeriodInfo info : po.periodInfoList) {
				bgDatas.addAll(info.toBgEntry());
			}
		}
		bbtChartView.setBgData(bgDatas);

		// On the first build the view jumps to today at the right end; later rebuilds keep the
		// position and the one-pixel nudge makes the chart redraw.
		if (isInitFlash) {
			// 一进入直接滚到最右边
			scrollToEnd(false);
		} else {
			// 稍微移动一下以刷新图表
			hsvChart.scrollBy(-1, 0);
		}
	}
	
	private void scrollToEnd(final boolean smooth){
	    // Posted so the scroll happens after layout, when the chart's width is known; scrolling to
	    // that width clamps to the right end.
	    hsvChart.post(new Runnable() {
			@Override
			public void run() {
				if (smooth) {
					hsvChart.smoothScrollTo(bbtChartView.getWidth(), 0);
				} else {
			        hsvChart.scrollTo(bbtChartView.getWidth(), 0);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_title_right:
			// Clearing the flag means the next onResume shows the help button without its dot.
			spfUtil.setTempHelp(false);
			NewHelpActivity.launchTempHelp(this, true);
			AnalyticsEvents.reportEvent("基础体温V2plus", "帮助", "点击进入");
			BuryTracker.onEvent(this, "基础体温", "新手TIPS");
			break;
		case R.id.ctv_remind:
			Intent intent = new Intent(this, RemindActivity.class);
			intent.putExtra("is_temperature", true);
			startActivity(intent);
			AnalyticsEvents.reportEvent("基础体温V2plus", " 提醒", "点击进入");
			BuryTracker.onEvent(this, "基础体温", "设置提醒");
			break;
		case R.id.ib_horizontal:
			// The landscape chart and the analysis both need period data, so both are refused with
			// a toast when there is none.
			if (PeriodStateManager.getInstance().hasNoPeriodInfo()) {
				showToast("请先添加周期数据!");
			} else {
				BigTempChartActivity.launch(v.getContext());
				AnalyticsEvents.reportEvent("基础体温V2plus", "横屏/导出", "点击进入");
			
				BuryTracker.onEvent(this, "基础体温", "横屏/导出");
			}

			break;
		case R.id.ib_analyze:
			if (PeriodStateManager.getInstance().hasNoPeriodInfo()) {
				showToast("请先添加周期数据!");
			} else {
				AnalyticsEvents.reportEvent("基础体温V2plus", "智能分析", "点击进入");
				BuryTracker.onEvent(this, "基础体温", "智能分析");
				TemperatureAnalyser.startDefault(this, null);
			}

			break;
		case R.id.ib_recommend:
			CommunityPostListActivity.startByFidAndType(getContext(), 24, 156);
			break;
		case R.id.ib_today:
			// 滚回最右边的今天
			scrollToEnd(true);
			AnalyticsEvents.reportEvent("基础体温V2plus", "其他", "今天");
			break;
		case R.id.ll_record_panel:
			// Before the first pan there is no indicated day to record for.
			if (indicatedDate == null) return;
			double temp = dbManager.getTemperatureValue(DateUtils.startOfDayEpochSecondsOf(indicatedDate));

			// A stored value above 0 means the day already has a record, so the edit menu opens
			// instead of an empty input dialog.
			if (temp > 0) {
				showEditMenu();
				AnalyticsEvents.reportEvent("基础体温V2plus", "下拉选项", "点击");
			} else {
				showTempInputDialog(indicatedDate, 0.0);
				AnalyticsEvents.reportEvent("基础体温V2plus", "点击记录", "点击弹出");
			}
			BuryTracker.onEvent(this, "基础体温", "记录");
			break;
		case R.id.tv_pop_edit:
			final PopupWindow lastPop = popupEditWindow;
			lastPop.dismiss();

			// The stored value is read again so the dialog is prefilled with the current record
			// for the indicated day.
			temp = dbManager.getTemperatureValue(DateUtils.startOfDayEpochSecondsOf(indicatedDate));
			showTempInputDialog(indicatedDate, temp);

			AnalyticsEvents.reportEvent("基础体温V2plus", "下拉选项", "修改体温");
			break;

		case R.id.tv_pop_batch:
			popupEditWindow.dismiss();
			// Set so that when this screen resumes after the batch screen it scrolls to the end
			// and reruns the analysis.
			isInitFlash = true;

			TemperatureBatchRecordActivity.launch(this, null);
			AnalyticsEvents.reportEvent("基础体温V2plus", "下拉选项", "批量记录");
			break;
		case R.id.tv_pop_change:
			popupEditWindow.dismiss();

			// Only the display preference flips; refreshChart then converts the stored Celsius
			// values to the new unit.
			spfUtil.setDegreesCelsius(!spfUtil.isDegreesCelsius());
			refreshChart();

			AnalyticsEvents.reportEvent("基础体温V2plus", "下拉选项", "切换单位");
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BuryTracker.onEvent(this, "基础体温", "返回");
	}

	@SuppressLint("InflateParams")
	private void showEditMenu() {
		// Tapping the panel again while the menu is open closes it; otherwise a new menu is built
		// each time.
		if (popupEditWindow != null && popupEditWindow.isShowing()) {
			popupEditWindow.dismiss();
		} else {
			View viewEdit = LayoutInflater.from(this).inflate(R.layout.popupwin_temp_index_edit, null);
			ViewUtils.findViewOnClick(viewEdit, R.id.tv_pop_edit, this);
			ViewUtils.findViewOnClick(viewEdit, R.id.tv_pop_batch, this);
			TextView tvChange = (TextView) ViewUtils.findViewOnClick(viewEdit, R.id.tv_pop_change, this);
			// The option names the unit the user would switch to, the opposite of the current one.
			tvChange.setText("切换单位: " + (spfUtil.isDegreesCelsius() ? "℉" : "℃"));

			popupEditWindow = new PopupWindow(viewEdit, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			popupEditWindow.setBackgroundDrawable(new BitmapDrawable());
			popupEditWindow.setTouchable(true);
			popupEditWindow.setOutsideTouchable(true);
			popupEditWindow.showAsDropDown(ivArrow, -DensityUtil.dip2px(20), DensityUtil.dip2px(20));

			// The arrow turns to 180 degrees while the menu is open and the dismiss listener turns
			// it on to 360, back to its resting look.
			ivArrow.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_0_180));
			popupEditWindow.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss() {
					ivArrow.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate_180_360));
				}
			});
		}
	}

	private void showTempInputDialog(final DateTime date, final double dbTemp) {
		DialogInputFragment dialogFragment = DialogInputFragment.newInstance(R.layout.food_save_temperature).setTemperature(true)
				.setTextWatcher(new TemperatureTextWatcher()).setTitle(DateUtils.formatChineseDate(date))
				.setOnValueSetListener(new onValueSetListener() {
					@Override
					public void onValueSet(DialogFragment dialog, String value) {
						if (!TextUtils.isEmpty(value)) {
							// Unparsable input becomes -1, which saveTemperature rejects as out of
							// range in either unit.
							double temp = NumberUtil.parseDouble(value, -1);
							saveTemperature(date, temp);
						} else {
							showToast("请填写基础体温!");
						}
					}
				});
		dialogFragment.setOnDialogBacthRecord(new DialogBatchRecord() {

			@Override
			public void onBatchRecord(DialogFragment dialog) {
				// Marks that the next resume should scroll to the end and rerun the analysis.
				isInitFlash = true;
			}
		});

		double display = spfUtil.isDegreesCelsius() ? dbTemp : Tools.celsiusToFahrenheit(dbTemp);

		// A stored 0 means no record, so the field starts empty instead of showing 0 or its
		// Fahrenheit conversion.
		dialogFragment.setInitContent(dbTemp > 0 ? NumberUtil.toDisplayString(display) : "");
		dialogFragment.setOnDialogDismissListener(new OnDialogDismissListener() {

			@Override
			public void onDialogDismiss(DialogFragment dialog) {// Dialog关闭后刷新图表
				// Every dismissal redraws the chart, whether or not a value was saved.
				refreshChart();
			}
		});
		Tools.showDialogFragment(getContext(), dialogFragment, "TemperatureDialog");
	}

	protected void saveTemperature(DateTime date, double temp) {
		// Input in Fahrenheit is converted first so the range check and the database always work
		// in Celsius.
		if (!spfUtil.isDegreesCelsius()) {
			temp = Tools.fahrenheitToCelsius(temp);
		}

		// The stored value is keyed by the start of the day; for example 98.6 entered in
		// Fahrenheit becomes 37.0, which lies within 31 to 42 and is saved.
		if (Tools.isInRange(temp, 31f, 42f)) {
			dbManager.setTemperature(DateUtils.getDayStartSeconds(date), temp);
			refreshChart();
			analysCurrentPeriod();
			PeriodStateManager.getInstance().refreshCache();
		} else {
			if (spfUtil.isDegreesCelsius()) {
				showToast("体温必须在" + String.format("%.1f", 31f) + "℃和" + String.format("%.1f", 42f) + "℃之间!");
			} else {
				// These are the same limits converted: 31 × 1.8 + 32 = 87.8 and 42 × 1.8 + 32 =
				// 107.6.
				showToast("体温必须在" + String.format("%.1f", 87.8f) + "℉和" + String.format("%.1f", 107.6f) + "℉之间!");
			}
		}
	}

	private void analysCurrentPeriod() {
		INTELLIGENT_ANALYSIS analysis = PoMensesUtil.getCurrentIntelligentAnalysis();

		// A possible pregnancy also opens the dialog to change the pregnancy status.
		if (analysis == INTELLIGENT_ANALYSIS.CHANCE_OF_PREGNANT) {
			DialogUtils.showModifyPregnancyStatusDialog(this, spfUtil, "基础体温V2plus"); 
		}
		// Both are called with the same result; only one popup appears at first, because
		// showRecommendPop returns when there is analysis text and showBaseTips returns when there
		// is none.
		showRecommendPop(analysis);
		showBaseTips(analysis);
	}

	/**
	 * 显示分析结果的气泡，关闭后显示推荐
	 * 
	 * @param analysis
	 */
	public void showBaseTips(INTELLIGENT_ANALYSIS analysis) {
		String analyseDes = TemperatureChartActivity.getCurrentAnalysisDes(analysis);
		if (TextUtils.isEmpty(analyseDes)) return;
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_base_tips, null);
		TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
		ImageView ivDelete = (ImageView) contentView.findViewById(R.id.iv_delete);
		RelativeLayout rlContent = (RelativeLayout) contentView.findViewById(R.id.rl_content);
		tvContent.setText(analyseDes);

		// High temperature gets the yellow background, every other tip the pink one.
		rlContent.setBackgroundResource(analysis == INTELLIGENT_ANALYSIS.HIGH_OF_TEMPERATURE ? R.drawable.bbt_img_tipsyellow_new : R.drawable.bbt_img_tipspink_new);
		contentView.measure(0, 0);
		final int width = contentView.getMeasuredWidth();
		final int height = contentView.getMeasuredHeight();

		final PopupWindow popupWindow = new PopupWindow(contentView, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ibAnalyze.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (!isFinishing() && isActive) {// 当postDelay的时间执行后，Activity已经finish了调用showAtLocation会报错
					final int[] location = new int[2];
					ibAnalyze.getLocationOnScreen(location);
					// Same centring over the button as the recommendation popup, taken after the
					// one-second delay once layout is done.
					popupWindow.showAtLocation(ibAnalyze, Gravity.NO_GRAVITY, location[0] - width / 2 + ibAnalyze.getWidth() / 2, location[1] - height);
				}
			}
		}, 1000);
		ivDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}

			}
		});
		popupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				AnalyticsEvents.reportEvent("基础体温V2plus", "其他", "关闭分析信息");
				// OVULATION_NORMAL has no analysis text, so this always lets the recommendation
				// request go ahead once the tip is closed.
				showRecommendPop(INTELLIGENT_ANALYSIS.OVULATION_NORMAL);
			}
		});
	}

	public static String getCurrentAnalysisDes(INTELLIGENT_ANALYSIS analysis) {
		String analyseDes = "";
		// Any value not listed, such as OVULATION_NORMAL, leaves the text empty, meaning no tip.
		switch (analysis) {
			case SUGGESTIONS_OF_SEX:
				analyseDes = "建议12小时内同房";
			break;
			case COMING_OF_MENSTRUATION:
				analyseDes = "您可能姨妈来了";
			break;
			case HIGH_OF_TEMPERATURE:
				// A high-temperature text appears only from three days on: 4 gives a four-day
				// message, 2 gives no tip.
				if (PoMensesUtil.analysisNumber >= 3) {
					analyseDes = "已高温" + PoMensesUtil.analysisNumber + "天";
				}
			break;
			case CHANCE_OF_PREGNANT:
				analyseDes = "可能怀孕了";
			break;
		}
		return analyseDes;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AnalyticsEvents.reportEvent("基础体温V2plus", "其他", "退出");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared first so delayed popup runnables that fire after this point do nothing.
		isActive = false;
		BuryTracker.onPageEnd(this, "基础体温");
		
		stopSyncAnimation();
		
		// Pairs with regReceiver in onResume, so no sync result is handled while the screen is in
		// the background.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
	}

	private void startSyncAnimation() {
		// One full turn about the icon's centre every 500 ms, repeating until stopSyncAnimation
		// clears it.
		RotateAnimation anim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setRepeatCount(Animation.INFINITE);
		ivHardwareIcon.startAnimation(anim);
	}

	private void stopSyncAnimation() {
		ivHardwareIcon.clearAnimation();
	}

	private void regReceiver() {
		// Local broadcasts only, matching the action the download service's result is sent under.
		IntentFilter filter = new IntentFilter("com.evnotra.crazy.service.HardwareDataDownloadService.action.RESULT");
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, filter);
	}
	
	class HardwareSyncReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			stopSyncAnimation();
			
			// A missing code defaults to -999, so only an explicit 0 counts as success; any other
			// code shows the message sent with it.
			int retCode = intent.getIntExtra("extra_data", -999);
			if (retCode == 0) {
                showHarewareSyncResult();
			} else {
				String msg = intent.getStringExtra("extra_data_2");
				showToast(msg);
			}
			
			// Rebuilds the hardware button so the icon, warning mark and click target reflect the
			// new sync state.
			setHardwareBtn();
		}
		
	}
}
