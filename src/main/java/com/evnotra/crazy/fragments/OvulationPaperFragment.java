/*
 * Draws an ovulation-test chart with AChartEngine from shared Main data and offers buttons that
 * open the editor, history, reminder and help screens. The chart is rebuilt on resume once Main
 * reports data ready, and again whenever onDataReady arrives. getLineView configures the renderer,
 * getPeroidValue gathers day values for up to three cycles, and buildLineDataSet turns them into
 * series while adding date labels and heart icons along the X axis. getPeroidValue must run first
 * because it sets currentPeroidStartDate, which the labelling reads. A null Main.poMenses raises
 * CustomerExection, shown as a toast.
 */
package com.evnotra.crazy.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.InitialMethodActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.OvulationPaperHistoryActivity;
import com.evnotra.crazy.activity.PlszEditorActivity;
import com.evnotra.crazy.ui.other.activity.RemindActivity;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.utils.CustomerExection;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.Tools;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Iterator;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class OvulationPaperFragment extends BaseMainFragment{
	/**
	 * Set by getPeroidValue to the first date of the latest cycle.
	 */
	private DateTime currentPeroidStartDate;
	private LinearLayout ll_graph;
	private GraphicalView chartView;
	private Button btn_record;
	private Button btn_history;
	private Button btn_remind;
	private Button btn_help;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_ovulation, container, false);
		setTopButtonClickListener(view);
		initUI(view);
		return view;
	}


	private void initUI(View childView){
		ll_graph=(LinearLayout)childView.findViewById(R.id.ll_graph);
		btn_record=(Button)childView.findViewById(R.id.btn_record);
		btn_history=(Button)childView.findViewById(R.id.btn_history);
		btn_remind=(Button)childView.findViewById(R.id.btn_remind);
		btn_help=(Button)childView.findViewById(R.id.btn_help);
		btn_record.setOnClickListener(this);
		btn_history.setOnClickListener(this);
		btn_remind.setOnClickListener(this);
		btn_help.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Lets the base class handle its own clicks before the cases here.
		super.onClick(v);
		switch(v.getId()){
			case R.id.btn_record:
				startActivity(new Intent(getActivity(),PlszEditorActivity.class));
				break;
			case R.id.btn_history:
				startActivity(new Intent(getActivity(),OvulationPaperHistoryActivity.class));
				break;
			case R.id.btn_remind:
				startActivity(new Intent(getActivity(),RemindActivity.class));
				break;
			case R.id.btn_help:
				Intent intent = new Intent(getActivity(), InitialMethodActivity.class);
				intent.putExtra("Method", 3);
				intent.putExtra(InitialMethodActivity.ACTION_EXTRE, InitialMethodActivity.ACTION_HELP);
				startActivity(intent);
				break;
		}
	}
	
	@Override
	public void onResume() {
		// Without data the chart waits for onDataReady to draw it.
		if(Main.isDataReady())
			setGraphView();
		super.onResume();
	}

	@Override
	public void onDataReady() {
		setGraphView();
		super.onDataReady();
	}
	
	private void setGraphView(){
		// Removing the old chart first keeps repeated resumes from stacking charts.
		ll_graph.removeAllViews();
		chartView=null;
		try {
			chartView = getLineView(getActivity());
			ll_graph.addView(chartView);
			chartView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Once clicked, the chart gets a touch listener returning false, so touches
					// still pass to the chart's own handling.
					chartView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}
					});
				}
			});
		} catch (CustomerExection e) {
			// On failure the graph container stays empty and the exception's message is shown.
			DialogUtils.showToast(getActivity(), e.errorString);
			e.printStackTrace();
		}
	}
	
	public GraphicalView getLineView(Context context) throws CustomerExection {
		int[] colors = new int[] {
				getResources().getColor(R.color.temperature_line),
				getResources().getColor(R.color.line_yellow),
				getResources().getColor(R.color.line_green) };
		int[] display_colors = new int[]{getResources().getColor(R.color.temperature_Display)};
		int axes_color=getResources().getColor(R.color.axes);
		XYMultipleSeriesRenderer renderer = buildGridRenderer(colors,
				display_colors);
		// Three line colours produce three series renderers, each with filled points.
		int length = renderer.getSeriesRendererCount();
		for (int i = 0; i < length; i++) {
			((XYSeriesRenderer) renderer.getSeriesRendererAt(i))
					.setFillPoints(true);
		}
		double yMin=0d;
		// Y spans 0 to 80 to match the bitmap labels placed at 0, 10 … 70; X starts showing 1 to
		// 40.
		double yMax=40d*2d;
		setChartSettings(renderer, 1, 40, yMin, yMax,
				axes_color, axes_color);
		if(Main.poMenses==null)
			throw new CustomerExection(9010, "缺少必要的数据,曲线图无法显示!");
		ArrayList<ArrayList<Double>> listXvalue=getPeroidValue();
		XYMultipleSeriesDataset dataSet = buildLineDataSet(listXvalue,renderer);
		return ChartFactory.getCubeLineChartView(context, dataSet, renderer,0.3f);
	}

	protected XYMultipleSeriesRenderer buildGridRenderer(int[] colors,
			int[] display_colors) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setMargins(new int[]{40, 40, 30, 20});
		renderer.setShowGrid(true);
		renderer.setGridColor(getResources().getColor(R.color.axes));
		renderer.setShowLegend(false);
		renderer.setZoomEnabled(false);
		renderer.setPanEnabled(true, false);
		renderer.setShowLabels(true);
		renderer.setYLabels(9);
		// Numeric X labels are off; only the text and bitmap labels added in buildLineDataSet
		// appear.
		renderer.setXLabels(0);
		// X may pan from 0 to 80; vertical panning is already off.
		renderer.setPanLimits(new double[]{0d,40*2,0,40});
		
		renderer.setMarginsColor(0x888888);
		renderer.setLabelsTextSize(18);
		setXyRenderer(renderer, colors, display_colors);
		return renderer;
	}

	protected void setXyRenderer(XYMultipleSeriesRenderer renderer,
			int[] colors_line, int[] colors_display) {
		for (int i = 0; i < colors_line.length; i++) {
			XYSeriesRenderer rSeries = new XYSeriesRenderer();
			rSeries.setColor(colors_line[i]);
			rSeries.setDisplayChartValues(false);
			rSeries.setLineWidth(5f);
			// Only the first series, the current cycle, is filled below the line, so
			// colors_display needs at least one entry.
			if(i==0){
				rSeries.setFillBelowLine(true);
				rSeries.setFillBelowLineColor(colors_display[i]);
				rSeries.setDisplayChartValues(false);
			}
			renderer.addSeriesRenderer(rSeries);
		}
	}

	protected void setChartSettings(XYMultipleSeriesRenderer renderer,
			double xMin, double xMax, double yMin, double yMax, int axesColor,
			int labelsColor) {
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setXLabelsColor(labelsColor);
	}

	protected XYMultipleSeriesDataset buildLineDataSet(
			ArrayList<ArrayList<Double>> values,XYMultipleSeriesRenderer renderer) {
		int []drawableIds=new int[]{
				R.drawable.ovulation_test_colour1,
				R.drawable.ovulation_test_colour2,
				R.drawable.ovulation_test_colour3,
				R.drawable.ovulation_test_colour4,
				R.drawable.ovulation_test_colour5,
				R.drawable.ovulation_test_colour6,
				R.drawable.ovulation_test_colour7,
				R.drawable.ovulation_test_colour8,
				R.drawable.ovulation_test_colour9,
		};
		// f runs 0, 10 … 70: eight steps using drawableIds indexes 0 to 7, each bitmap placed at Y
		// value f.
		for(int f=0;f<40d*2;f+=10){
			Drawable drawble=getResources().getDrawable(drawableIds[f/10]);
			BitmapDrawable bd = (BitmapDrawable) drawble;
			Bitmap bitmap = bd.getBitmap();
			renderer.addYBitmapLabel(f, bitmap);
		}
		renderer.setYLabelsPadding(40f);
		renderer.setYbpLabels(true);
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length = values.size();
		int lastMonth=0;
		DateTime ovulaDate=null;
		if(Main.poMenses!=null){
			String ovulaStr=Main.poMenses.getResult();
			// An unparseable or missing result leaves ovulaDate null, so addSexIcon adds no
			// fertile-day hearts.
			if(DateTime.isParseable(ovulaStr)){
				ovulaDate=new DateTime(ovulaStr);
			}
		}
		for (int i = 0; i < length; i++) {
			XYSeries series = new XYSeries("");
			ArrayList<Double> xValue = values.get(i);
			int seriesLength = xValue.size();
			/**
			 * 遍历周期记录获得其分别信息的value
			 */
			for (int k = 0; k < seriesLength; k++) {
				// Zero values are left out, leaving gaps, while k still advances the X position.
				if (xValue.get(k) != 0)
					series.add(k, xValue.get(k));
				// Each day holds four slots (see getRecordValues), so x % 4 == 1 marks a day's
				// first slot: k = 4 gives x = 5, day offset (int)(5/4) = 1.
				double x=k+1;
				// Only series 0 labels the axis, so labels follow currentPeroidStartDate.
				if(i==0&&x%4d==1){
					DateTime d=currentPeroidStartDate.plusDays((int)(x/4d));
					String xLabel;
					// lastMonth starts at 0, so the first label always shows the month; later
					// labels show only the day until the month changes.
					if(lastMonth!=d.getMonth()){
						xLabel=d.getMonth()+"月";
						lastMonth=d.getMonth();
					}else
						xLabel=d.getDay()+"";
					renderer.addXTextLabel(x, xLabel);
					//初始化小心形图示
					addSexIcon(ovulaDate,d,Main.poMenses.getPeriod(),renderer,x);
				}
			}
			dataset.addSeries(series);
		}
		return dataset;
	}
	
	private void addSexIcon(DateTime ovulateDate,DateTime d,int periodLength,XYMultipleSeriesRenderer renderer,double postion){
		Drawable drawble=null;
		// A recorded sex day gets the clicked heart; otherwise a fertile day, per PoMensesUtil,
		// gets the normal heart; other days get no icon.
		if(Tools.hasSexRecord(Main.allPeriod, d)){
			drawble=getResources().getDrawable(R.drawable.icon_heart_click);
		}else if(ovulateDate!=null&&com.evnotra.crazy.utils.PoMensesUtil.isFertileDay(ovulateDate, periodLength, d)){
			drawble=getResources().getDrawable(R.drawable.icon_heart_normal);
		}
		if(drawble!=null){
			BitmapDrawable bd = (BitmapDrawable) drawble;
			Bitmap bitmap = bd.getBitmap();
			renderer.addXBitmapLabel(postion, bitmap);
		}
	}

	/**
	 * 获得曲线信息的Y轴value的方法
	 */
	public ArrayList<ArrayList<Double>> getPeroidValue() {
		ArrayList<ArrayList<Double>> valuesList = new ArrayList<ArrayList<Double>>();
		// A null Main.poMenses gives an empty list.
		if (Main.poMenses != null) {
			int periodInfolistSize = Main.poMenses.periodInfoList.size();
			if (periodInfolistSize > 0) {
				// 当前周期
				PeriodInfo currentPeriod = Main.poMenses.periodInfoList.get(periodInfolistSize - 1);
				currentPeroidStartDate = currentPeriod.firstDate;
				// The current cycle runs to the last key of Main.allPeriod, parsed as a date.
				DateTime currentPeriodEndDate=new DateTime(Main.allPeriod.lastKey());
						
				ArrayList<Double> currentValues =getRecordValues(currentPeroidStartDate,currentPeriodEndDate);
				valuesList.add(currentValues);
			}else{
				// Empty placeholders keep the list at three entries, so index 0 is always the
				// current cycle.
				valuesList.add(new ArrayList<Double>());
			}
			if (periodInfolistSize > 1) {
				// 上个周期
				PeriodInfo lastPeriod = Main.poMenses.periodInfoList.get(periodInfolistSize - 2);
				DateTime lastPeriodStartDate = lastPeriod.firstDate;
				DateTime lastPeriodEndDate = lastPeriod.endDate;
				ArrayList<Double> lastValues=getRecordValues(lastPeriodStartDate,lastPeriodEndDate);
				valuesList.add(lastValues);
			}else{
				valuesList.add(new ArrayList<Double>());
			}
			if (periodInfolistSize > 2) {
				// 上上个周期
				PeriodInfo lastLastPeriod = Main.poMenses.periodInfoList.get(periodInfolistSize - 3);
				DateTime lastLastPeriodStartDate = lastLastPeriod.firstDate;
				DateTime lastLastPeriodEndDate = lastLastPeriod.endDate;
				ArrayList<Double> lastLastValues=getRecordValues(lastLastPeriodStartDate,lastLastPeriodEndDate);
				valuesList.add(lastLastValues);
			}else{
				valuesList.add(new ArrayList<Double>());
			}
		}
		return valuesList;
	}
	public ArrayList<Double> getRecordValues(DateTime start,DateTime end){
		ArrayList<Double> values = new ArrayList<Double>();
		// Both ends count: start equal to end gives one day, and three days apart gives four days,
		// 16 values.
		int daysBeteewn=start.numDaysFrom(end);
		for(int i=0;i<=daysBeteewn;i++){
			String dateStr=DateUtils.getJsonDate(start.plusDays(i));
			Period po=Main.allPeriod.get(dateStr);
			int p=0;
			if(po!=null){
				// Takes the colour of up to four pageMap entries in the map's iteration order; p
				// ends as the number taken.
				for(Iterator<String> keyIt=po.pageMap.keySet().iterator();keyIt.hasNext()&&p<4;p++){
					String key=keyIt.next();
					values.add(Double.valueOf(po.pageMap.get(key).color));
				}
			}
			// Zeros pad every day to exactly four values, so each day spans four X positions.
			for(int j=p;j<4;j++){
				values.add(Double.valueOf(0));
			}
		}
		return values;
	}
}
