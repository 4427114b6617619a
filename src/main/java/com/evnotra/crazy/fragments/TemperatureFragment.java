/*
 * Draws a basal body temperature chart for one calendar period, chosen by currentPeriodIndex, from
 * the static period data held on Main (allCalList, poMenses, allPeriod). onResume and the
 * previous/next arrows call reflashChartView. That calls setGraphView, then getLineView, which
 * builds four point lists in setNewData and pairs them with series renderers from
 * builderChartRenderer. buildChartDataSet turns those lists into chart series and fills dataMap,
 * which maps each x position to its data object. When the chart is panned, panApplied looks up the
 * object under the chart's middle point and shows its date, temperature and markers in the info
 * panel; tapping that panel opens the record screen for the shown date.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.InitialMethodActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.ui.other.activity.RemindActivity;
import com.evnotra.crazy.activity.TemperaturePictureActivity;
import com.evnotra.crazy.activity.TemperatureRecordActivity;
import com.evnotra.crazy.entity.CalPeriod;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.utils.CustomerExection;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.Loger;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TimeZone;

import org.achartengine.GraphicalView;
import org.achartengine.chart.CubicLineChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;
import org.achartengine.tools.PanListener;

public class TemperatureFragment extends BaseMainFragment implements PanListener {

	private String tag = TemperatureFragment.class.getSimpleName();
	/**
	 * Keys are the integer x positions assigned in buildChartDataSet; the map is cleared and
	 * refilled on every redraw and read by setGraphView's selection loop and by panApplied.
	 */
	private SparseArray<ChartDataObject> dataMap = null;
	private TextView tv_temperature, tvDate, tvTempDate;
	private View llCC;
	private LinearLayout ll_graph;
	/**
	 * Used only by the four filled series of the shown period; the two earlier-period overlay
	 * lines use width 2.
	 */
	private static final int CHARTLINE_WIDTH = 10;
	private XYMultipleSeriesRenderer renderer;
	private XYMultipleSeriesDataset dataSet;
	private ImageView ivPrevious, ivNext, ivSick;
	/**
	 * Set from the shown CalPeriod's start in setNewData; while it is null, reflashChartView
	 * leaves the header date label untouched.
	 */
	private DateTime currentStartDate = null; 
	//number of periods before this
	private int currentPeriodIndex = 0;
	
	/**
	 * Passed when launching the record screen; onActivityResult does not check it.
	 */
	public static final int RECORD_REQUEST_CODE = 431;

	/**
	 * Replaced by Main.allCalList whenever Main.poMenses is set; entries at currentPeriodIndex + 1
	 * and + 2 feed the two overlay lines drawn by addLastData.
	 */
	private LinkedList<CalPeriod> calPeroidList;
	/**
	 * The day the chart centres on. It is reset to today when switching periods, set from a
	 * returned "date" extra, and moved to the period start by setNewData when it falls outside the
	 * shown period.
	 */
	private DateTime selectedDate;
	/**
	 * Date currently shown in the info panel; tapping the panel records for this date, and dates
	 * after today are refused with a toast.
	 */
	private DateTime indcatedDate;
	private GraphicalView chartView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Fresh collections are created every time the view is inflated, so nothing carries over
		// from an earlier view except currentPeriodIndex.
		dataMap = new SparseArray<ChartDataObject>();	
		calPeroidList = new LinkedList<CalPeriod>();
		selectedDate = DateTime.today(TimeZone.getDefault());
		indcatedDate = selectedDate;
		View view = inflater.inflate(R.layout.main_temperature, container, false);
		setTopButtonClickListener(view);
		initUI(view);
		return view;
	}

	private void initUI(View childView) {
		childView.findViewById(R.id.btn_record).setOnClickListener(this);
		childView.findViewById(R.id.btn_graph).setOnClickListener(this);
		childView.findViewById(R.id.btn_remind).setOnClickListener(this);
		childView.findViewById(R.id.btn_help).setOnClickListener(this);

		ivPrevious = (ImageView) childView.findViewById(R.id.iv_previous);
		tvTempDate = (TextView) childView.findViewById(R.id.tvTempDate);
		ivPrevious.setOnClickListener(this);
		ivNext = (ImageView) childView.findViewById(R.id.iv_next);
		ivNext.setOnClickListener(this);

		ivPoint = (ImageView) childView.findViewById(R.id.iv_point);
		ll_graph = (LinearLayout) childView.findViewById(R.id.ll_graph);
		tvDate = (TextView) childView.findViewById(R.id.tvDate);
		tv_temperature = (TextView) childView.findViewById(R.id.tv_temperature);
		llCC = childView.findViewById(R.id.ll_cc);
		llCC.setOnClickListener(this);
		ivSick = (ImageView) childView.findViewById(R.id.ivSick);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_next:
			MobclickAgent.onEvent(getActivity(), "切换周期-基础体温");
			// Next moves toward index 0 and previous moves away from it; reflashChartView then
			// hides whichever arrow has reached its end of the list.
			currentPeriodIndex--;
			// Resetting to today makes setNewData centre on today when it lies in the new period,
			// and on that period's first day otherwise.
			selectedDate = DateTime.today(TimeZone.getDefault());
			reflashChartView();
			break;
		case R.id.iv_previous:
			MobclickAgent.onEvent(getActivity(), "切换周期-基础体温");
			currentPeriodIndex++;
			selectedDate = DateTime.today(TimeZone.getDefault());
			reflashChartView();
			break;
		case R.id.btn_record:
			// Recording, reminders and panel taps only proceed when checkHusbandVersion returns
			// false.
			if(!((Main) getActivity()).checkHusbandVersion()){
				intent.setClass(getActivity(), TemperatureRecordActivity.class);
				intent.putExtra("id_edit", false);
				startActivityForResult(intent, RECORD_REQUEST_CODE);
			}
			break;
		case R.id.btn_remind:
			if(!((Main) getActivity()).checkHusbandVersion()){
				intent.setClass(getActivity(), RemindActivity.class);
				intent.putExtra("is_temperature", true);
				startActivity(intent);
			}
			break;
		case R.id.btn_help:
			intent.setClass(getActivity(), InitialMethodActivity.class);
			intent.putExtra("Method", 2);
			intent.putExtra(InitialMethodActivity.ACTION_EXTRE, InitialMethodActivity.ACTION_HELP);
			startActivity(intent);
			break;
		case R.id.ll_cc:
			if(!((Main) getActivity()).checkHusbandVersion()){
				// A null indcatedDate also falls through to the toast.
				if (indcatedDate != null
						&& indcatedDate.lteq(DateTime.today(TimeZone.getDefault()))) {
					intent.setClass(getActivity(), TemperatureRecordActivity.class);
					intent.putExtra("date", indcatedDate);
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "不能记录未来数据", Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		case R.id.btn_graph:
			MobclickAgent.onEvent(getActivity(), "参考图例");
			intent.setClass(getActivity(), TemperaturePictureActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any returning screen with a parseable "date" string moves selectedDate, whatever the
		// request or result code. Android delivers this before onResume, so the redraw there
		// centres on the returned day.
		if (data != null) {
			String returnDate = data.getStringExtra("date");
			if (DateTime.isParseable(returnDate)) {
				selectedDate = new DateTime(returnDate);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		reflashChartView();
	}

	private void reflashChartView() {
		// If poMenses is null, the previous list is kept; on first show that is the empty list
		// from onCreateView.
		if (Main.poMenses != null) {
			calPeroidList = Main.allCalList;
		}
		Loger.d(tag, "calPeroidListSize:" + calPeroidList.size());
		// The previous arrow is hidden on the last list entry. Example: size 3 and index 2 give 2
		// >= 2, so it is hidden. With an empty list, 0 >= -1 also hides it.
		ivPrevious.setVisibility(currentPeriodIndex >= calPeroidList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
		ivNext.setVisibility(currentPeriodIndex != 0 ? View.VISIBLE  : View.INVISIBLE);
		// setGraphView throws when the period, ovulation date or length is unknown; the message is
		// shown as a toast and the header still shows any earlier currentStartDate.
		try {
			setGraphView();
		} catch (CustomerExection e) {
			DialogUtils.showToast(getActivity(), e.errorString);
			e.printStackTrace();
		}
		if (currentStartDate != null) {
			tvTempDate.setText(DateUtils.getPaperListDisplayDateStr(currentStartDate));
		}
	}

	private void setGraphView() throws CustomerExection {
		// The old chart is removed before building starts, so if building throws, the chart area
		// is left empty.
		ll_graph.removeAllViews(); 
		chartView = getLineView(getActivity());
		ll_graph.addView(chartView);
		// The initial indicator uses the highlighted style; showDataInPan switches it to grey for
		// entries that have no real reading.
		BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(R.drawable.temperature_point_click);
		chartView.setLineIndicate(2, Color.parseColor("#AF2C7B"), d.getBitmap());
		chartView.addPanListener(this);
		chartView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chartView.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
			}
		});
		// SparseArray iterates in ascending key order, so the first x position whose date equals
		// selectedDate is shown. If none match, the panel keeps its earlier contents.
		int len = dataMap.size();
		for (int i = 0; i < len; i++) {
			ChartDataObject obj = dataMap.valueAt(i);
			if (selectedDate.equals(obj.date)) {
				showDataInPan(obj);
				break;
			}
		}
	}
	
	public GraphicalView getLineView(Context context) throws CustomerExection {
		ArrayList<LinkedList<ChartDataObject>> datalist = setNewData();
		renderer = builderChartRenderer();
		dataSet = buildChartDataSet(datalist, renderer);
        // Allows panning seven positions before x = 0 and six past the last key; with 30 entries,
        // x ranges from -7 to 36.
        renderer.setPanLimits(new double[]{-7, dataMap.size() + 6, 0, 40});
		CubicLineChart cubicLine = new CubicLineChart(dataSet,
				renderer, 0.3f);
		// Dataset series 0 and 1 are the earlier-period overlays added by addLastData, so indices
		// 2 to 5 are the before, real, bridge and after lists from setNewData.
		cubicLine.addIndicate(2);
		cubicLine.addIndicate(3);
		cubicLine.addIndicate(4);
		cubicLine.addIndicate(5);
		return new GraphicalView(context, cubicLine);
	}

	private ArrayList<LinkedList<ChartDataObject>> setNewData()
			throws CustomerExection {
		ArrayList<LinkedList<ChartDataObject>> dataListArray = new ArrayList<LinkedList<ChartDataObject>>();

		LinkedList<ChartDataObject> realDataList = new LinkedList<ChartDataObject>();
		DateTime lastPeriodStartDate = null;
		int periodLength = 0;
		DateTime ovluaDate = null;

		// A null result leaves lastPeriodStartDate null, which ends in the 913 exception below.
		CalPeriod calPo = Tools.safeListGet(calPeroidList, currentPeriodIndex);
		int bloodDays = 0;
		if (calPo != null) {
			lastPeriodStartDate = calPo.getStartDate();
			periodLength = calPo.getPeriodDays(Main.poMenses);
			ovluaDate = calPo.optOvulationDate(Main.poMenses);
			// bloodDays is the number of days from the period start to its blood end date; it
			// bounds the isYueJinQi flag.
			bloodDays = calPo.getStartDate().numDaysFrom(calPo.optBloodEndDate(Main.poMenses));
			currentStartDate = lastPeriodStartDate;
			// Keeps the chart centred inside the shown period: a selected day outside it falls
			// back to the period's first day.
			if (!calPo.isInPeriod(selectedDate, Main.poMenses)) {
				selectedDate = currentStartDate;
			}
		}
		
		// The checks run in this order, so a missing start date is reported before a missing
		// ovulation date or length; reflashChartView shows the message as a toast.
		if (lastPeriodStartDate == null) {
			throw new CustomerExection(913, "周期开始时间未知!");
		}
		if (ovluaDate == null) {
			throw new CustomerExection(912, "排卵日未知!");
		}
		if (periodLength <= 0) {
			throw new CustomerExection(911, "生理周期未知!");
		}
		Loger.d(tag, "lastPeriodStartDate:" + lastPeriodStartDate);
		Loger.d(tag, "ovluaDate:" + ovluaDate);
		Loger.d(tag, "periodLength:" + periodLength);
		
		// add real data list
		for (int i = 0; i < periodLength; i++) {
			DateTime itemDate = lastPeriodStartDate.plusDays(i);
			ChartDataObject obj;
			Period p = Main.allPeriod.get(DateUtils.getJsonDate(itemDate));
			if (p != null) {
				obj = ChartDataObject.fromPeroid(p);
				if (p.getTemperature() < 35.6f || p.getTemperature() > 38f) {
					obj.isNull = true;
				}
			} else {
				obj = ChartDataObject.getNullObj(itemDate);
			}
			//排落期
			DateTime ovulatStar = ovluaDate.minusDays(5);
			// The window runs from five days before the ovulation date for ten days. Example:
			// ovulation on the 14th flags the 9th through the 18th.
			int ovulatdays = ovulatStar.numDaysFrom(obj.date);
			obj.isPaiLuoQi = (ovulatdays < 10 && ovulatdays >= 0) ;
			//月经期
			int days = lastPeriodStartDate.numDaysFrom(obj.date);
			obj.isYueJinQi = (days >= 0 && days < bloodDays);
			realDataList.add(obj);
		}
		// Only leading and trailing days without a plottable reading are trimmed; gaps in the
		// middle stay as isNull entries that get an x label but no point.
		while (!realDataList.isEmpty() && realDataList.getFirst().isNull) {
			realDataList.removeFirst();
		}
		while (!realDataList.isEmpty() && realDataList.getLast().isNull) {
			realDataList.removeLast();
		}

		// When no day has a reading, these stay null. The before list then covers the whole period
		// with the standard curve, and the after list is empty because its start is null. Example:
		// a 28-day period with readings on days 3 to 20 gives before = days 0 to 3 (endDate is
		// inclusive), real = days 3 to 20, bridge = days 20 and 21, and after = days 21 to 28.
		DateTime realStart = null;
		DateTime realEnd = null;
		DateTime realEnd_plus1 = null;
		if (!realDataList.isEmpty()) {
			realStart = realDataList.getFirst().date;
			realEnd = realDataList.getLast().date;
			realEnd_plus1 = realEnd.plusDays(1);
		}
		
		//add before standard data list
		LinkedList<ChartDataObject> beforeList = generateStanderRecord(
				periodLength, ovluaDate, lastPeriodStartDate, realStart,bloodDays);

		//add after standard data list
		LinkedList<ChartDataObject> afterList = generateStanderRecord(
				periodLength, ovluaDate, realEnd_plus1,
				lastPeriodStartDate.plusDays(periodLength),bloodDays);
		
		LinkedList<ChartDataObject> midderList = new LinkedList<ChartDataObject>();
		// The bridge list holds the same objects as the last real entry and the first after entry,
		// so the real line and the after line are joined by a separately coloured segment.
		if (!realDataList.isEmpty() && !afterList.isEmpty()) {
			ChartDataObject first = realDataList.getLast();
			first.date = realEnd;
			midderList.add(first);
			ChartDataObject end = afterList.getFirst();
			end.date = realEnd_plus1;
			midderList.add(end);
		}
		
		if (!realDataList.isEmpty() && !beforeList.isEmpty()) {
			// Overwrites the template temperature of the before list's last day, which has the
			// same date as the first real day, so the grey line ends exactly on the first real
			// reading.
			beforeList.getLast().temp = realDataList.getFirst().temp;
		}
		
		dataListArray.add(beforeList);
		dataListArray.add(realDataList);
		dataListArray.add(midderList);
		dataListArray.add(afterList);
		return dataListArray;
	}
	
	
	/**
	 * Builds the standard curve: 36.2 before ovulation, 36.0 on the ovulation day, 36.3 and 36.6
	 * on the next two days, and 36.8 from the third day on. A day with a stored Period keeps its
	 * other fields but still gets the template temperature. Days after endDate are dropped (a null
	 * endDate keeps all periodLength days), and a null StartDate gives an empty list.
	 */
	public LinkedList<ChartDataObject> generateStanderRecord(int periodLength,
			DateTime ovulateDate, DateTime StartDate, DateTime endDate, int bloodDays) {

		LinkedList<ChartDataObject> recordlist = new LinkedList<ChartDataObject>();

		if (StartDate == null) {
			return recordlist; 
		}
		for (int i = 0; i < periodLength; i++) {
			DateTime recordDate = StartDate.plusDays(i);
			float temp = 36.2f;
			final int daysbetween = ovulateDate.numDaysFrom(recordDate);
			if (daysbetween == 0) {
				temp = 36.0f;
			} else if (daysbetween == 1) {
				temp = 36.3f;
			} else if (daysbetween == 2) {
				temp = 36.6f;
			} else if (daysbetween >= 3) {
				temp = 36.8f;
			}

			Period po = Main.allPeriod.get(DateUtils.getJsonDate(recordDate));
			ChartDataObject obj;
			if (po != null) {
				obj = ChartDataObject.fromPeroid(po);
			} else {
				obj = new ChartDataObject(recordDate, temp);
			}
			obj.temp = temp;// standard temperature
			obj.suggestSex = com.evnotra.crazy.utils.PoMensesUtil.isFertileDay(ovulateDate,
					periodLength, recordDate);
			//排落期
			DateTime ovulatStar = ovulateDate.minusDays(5);
			int ovulatdays = ovulatStar.numDaysFrom(obj.date);
			obj.isPaiLuoQi = (ovulatdays < 10 && ovulatdays >= 0) ;
			//月经期
			int days = StartDate.numDaysFrom(obj.date);
			obj.isYueJinQi = (days >= 0 && days < bloodDays);
			obj.isStander = true;
			if (endDate == null || !recordDate.gt(endDate)) {
				recordlist.add(obj);
			}
		}
		return recordlist;
	}

	/**
	 * The six series renderers must stay in dataset order: series 0 (the period at index + 1) is
	 * green and series 1 (index + 2) is yellow, both unfilled because fillColor is 0. They are
	 * followed by before grey, real, bridge pink and after grey.
	 */
	public XYMultipleSeriesRenderer builderChartRenderer() {

		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		renderer.setAxesColor(getResColor(R.color.axes));
		renderer.setXLabelsColor(getResColor(R.color.axes_label));
		renderer.setYLabelsColor(0, getResColor(R.color.axes_label));

		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);

		renderer.setMargins(new int[] { 40, 40, 30, 20 });
		renderer.setShowGrid(true);
		renderer.setGridColor(getResources().getColor(R.color.axes));
		renderer.setShowLegend(false);
		renderer.setZoomEnabled(false);

		renderer.setPanEnabled(true, false);

		renderer.setShowLabels(true);
		renderer.setYLabels(18);
		// Zero automatic X labels leaves only the per-day text and bitmap labels added in
		// addXLabel.
		renderer.setXLabels(0);
		renderer.setMarginsColor(0x888888);
		renderer.setLabelsTextSize(15);
		renderer.setXAxisMin(0);
		// The initial window spans x positions 0 to 14; buildChartDataSet moves it to a
		// 15-position window around selectedDate when that day is found.
		renderer.setXAxisMax(14);
		renderer.setYAxisMin(35.6f);
		renderer.setYAxisMax(38);

		XYSeriesRenderer lastlastRecordRenderer = createLineRenderer(getResColor(R.color.temperature_line_green), 0, 2);
		renderer.addSeriesRenderer(lastlastRecordRenderer);

		XYSeriesRenderer lastRecordRenderer = createLineRenderer(getResColor(R.color.temperature_line_yellow), 0, 2);
		renderer.addSeriesRenderer(lastRecordRenderer);

		XYSeriesRenderer standerRecordRendererB = createLineRenderer(getResColor(R.color.temperature_line_gary),
						getResColor(R.color.temperature_Display_gary),CHARTLINE_WIDTH);
		renderer.addSeriesRenderer(standerRecordRendererB);

		XYSeriesRenderer realRecordRenderer = createLineRenderer(getResColor(R.color.temperature_line),
				getResColor(R.color.temperature_Display),CHARTLINE_WIDTH);
		renderer.addSeriesRenderer(realRecordRenderer);

		XYSeriesRenderer transitionRecordRenderer = createLineRenderer(getResColor(R.color.temperature_midder_line_pink),
						getResColor(R.color.temperature_midder_Display), CHARTLINE_WIDTH);
		renderer.addSeriesRenderer(transitionRecordRenderer);
		
		XYSeriesRenderer standerRecordRendererA = createLineRenderer(getResColor(R.color.temperature_line_gary),
						getResColor(R.color.temperature_Display_gary), CHARTLINE_WIDTH);
		renderer.addSeriesRenderer(standerRecordRendererA);

		return renderer;
	}
	
	public XYSeriesRenderer createLineRenderer(int color, int fillColor,
			int lineWidth) {
		XYSeriesRenderer rSeries = new XYSeriesRenderer();
		rSeries.setColor(color);
		rSeries.setLineWidth(lineWidth);
		// A fillColor of 0 means no fill, so a colour resource whose value is 0 would also draw
		// unfilled.
		if (fillColor != 0) {
			rSeries.setFillBelowLine(true);
			rSeries.setFillBelowLineColor(fillColor);
		}

		return rSeries;
	}

	public int getResColor(int res) {
		return getResources().getColor(res);
	}
	
	@Override
	public void panApplied() {
		// The chart's middle x value is truncated to an int key. Keys exist from 0 up to the last
		// entry, and the lookup can be null when the pan limits put the middle outside that range.
		double[] midder =chartView.getRealMidderPoint();
		if (midder != null) {
			ChartDataObject obj = dataMap.get((int)midder[0]);
			showDataInPan(obj);
		}
	}

	private void showDataInPan(ChartDataObject obj) {
		indcatedDate = obj.date;
		int bgRes = R.drawable.temperature_circle_glay_bg;
		// isPaiLuoQi takes priority over isYueJinQi, and both over a real reading; standard or
		// null entries otherwise get the grey circle.
		if (obj.isPaiLuoQi) {
			bgRes = R.drawable.temperature_circle_green_bg;
		} else if (obj.isYueJinQi) {
			bgRes = R.drawable.temperature_circle_red_bg;
		} else if (!obj.isNull && !obj.isStander) {
			bgRes = R.drawable.temperature_circle_bg;
		}
		llCC.setBackgroundResource(bgRes);
		if (obj.isNull || obj.isStander) {
			BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(R.drawable.temperature_point_normal);
			chartView.setLineIndicate(2, Color.parseColor("#909090"), d.getBitmap());
			tv_temperature.setText("--  --");
		} else {
			BitmapDrawable d = (BitmapDrawable) getResources().getDrawable(R.drawable.temperature_point_click);
			chartView.setLineIndicate(2, Color.parseColor("#AF2C7B"), d.getBitmap());
			tv_temperature.setText(obj.temp + "℃");
		}
		boolean sickOrNight = obj.hasSick || obj.hasNight;
		ivSick.setVisibility(sickOrNight ? View.VISIBLE : View.INVISIBLE);
		tvDate.setText(obj.getMonth() + "/" + obj.getDay());
	}

	protected XYMultipleSeriesDataset buildChartDataSet(
			ArrayList<LinkedList<ChartDataObject>> datas,
			XYMultipleSeriesRenderer renderer) {
		// Clearing first keeps keys in step with the chart being built, since dataMap is shared
		// with panApplied.
		dataMap.clear();
		XYMultipleSeriesDataset dataSet = new XYMultipleSeriesDataset();
		// The two overlay series go first and use the day offset as x, so they line up with the
		// shown period by day number starting at x = 0.
		addLastData(dataSet);
		double index = 0;
		int lastMonth = -1;
		for (LinkedList<ChartDataObject> linkedList : datas) {
			XYSeries series = new XYSeries("");
			for (ChartDataObject chartDataObject : linkedList) {
				if (!chartDataObject.isNull) {
					series.add(index, chartDataObject.temp);
				}
				// Shows the day number, except on the first entry and the first entry of each new
				// month, which show the month followed by 月.
				String xLable = chartDataObject.getDay() + "";
				if (lastMonth != chartDataObject.getMonth()) {
					xLable = chartDataObject.getMonth() + "月";
					lastMonth = chartDataObject.getMonth();
				}
				addXLabel(renderer, (int) index, xLable,
						chartDataObject);
				if (selectedDate != null
						&& selectedDate.equals(chartDataObject.date)
						&& renderer != null) {
					// Sets a 15-position window from six positions before the selected point to
					// eight after it; when duplicate dates match, the last match decides.
					renderer.setXAxisMax(index + 9 - 1,
							0);
					renderer.setXAxisMin(index - 6,
							0);
				}
				dataMap.put((int) index, chartDataObject);
				index++;
			}
			// Steps back so the next list's first point sits 0.001 after this list's last point
			// and the lines join. Example: 4 entries end at index 4, minus 0.999 gives 3.001,
			// whose int key 3 replaces the previous list's last entry, which has the same date.
			index -= 0.999;
			dataSet.addSeries(series);
		}
		return dataSet;
	}

	private void addLastData(XYMultipleSeriesDataset dataSet) {
		CalPeriod lastCalPo = Tools.safeListGet(calPeroidList, currentPeriodIndex + 1);
		dataSet.addSeries(getSeris(lastCalPo));
		CalPeriod lastlastCalPo = Tools.safeListGet(calPeroidList, currentPeriodIndex + 2);
		dataSet.addSeries(getSeris(lastlastCalPo));
	}

	/**
	 * Returns an empty series for a missing period or a non-positive length, so the dataset still
	 * has six series and stays paired with the six renderers.
	 */
	private XYSeries getSeris(CalPeriod calPo) {
		DateTime startDate = calPo != null ? calPo.getStartDate() : null;
		int periodDay = calPo != null ? calPo.getPeriodDays(Main.poMenses) : 0;
		XYSeries series = new XYSeries("");
		if (startDate == null || periodDay <= 0) {
			return series;
		}
		for (int i = 0; i < periodDay; i++) {
			DateTime date = startDate.plusDays(i);
			Period po = Main.allPeriod.get(DateUtils.getJsonDate(date));
			// Only positive stored temperatures are plotted; unlike the shown period, there is no
			// 35.6 to 38 range check.
			if (po != null && po.getTemperature() > 0) {
				series.add(i, po.getTemperature());
			}
		}
		return series;
	}

	private void addXLabel(XYMultipleSeriesRenderer renderer, int position,
			String xTextLable, ChartDataObject obj) {
		Resources res = getResources();
		Drawable drawble = null;
		// A recorded hasSex day shows the filled heart and takes priority over a suggested fertile
		// day, which shows the outline heart.
		if (obj.hasSex) {
			drawble = res.getDrawable(R.drawable.icon_heart_click);
		} else if (obj.suggestSex) {
			drawble = res.getDrawable(R.drawable.icon_heart_normal);
		}

		if (drawble != null) {
			BitmapDrawable bd = (BitmapDrawable) drawble;
			Bitmap bitmap = bd.getBitmap();
			renderer.addXBitmapLabel(position, bitmap);
		}
		renderer.addXTextLabel(position, xTextLable);
	}
}
