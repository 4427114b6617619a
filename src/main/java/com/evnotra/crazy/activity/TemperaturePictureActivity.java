/*
 * Shows a 30-day basal temperature chart for one recorded cycle start, plus a set of fixed
 * reference legends with explanatory text. onCreate first runs initData, which collects cycle
 * start keys from the shared Main.allPeriod map. It then runs initUI, which reads that list to set
 * the arrow buttons and builds the first chart. The arrow buttons move currentStartIndex. Each
 * move runs setData to refill pointList, then swaps the chart view kept at child index 1 of
 * ll_graph. The reference radio buttons only change the image and the texts.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Period;
import util.DateUtils;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class TemperaturePictureActivity extends BaseFragmentActivity {

	private LinearLayout ll_graph;
	private TextView tvTip;
	private ImageView iv_reference;
	private TextView tvStander,tvCharDate;
	/**
	 * Keys from Main.allPeriod whose Period has status 1, in the map's key order;
	 * currentStartIndex indexes into this list.
	 */
	private LinkedList<String> peroidStartDateList = null;
	private int currentStartIndex = 0;
	private ImageButton ibLeft , ibRight;
	/**
	 * Points for the chart: x is the day offset from the selected start (0 to 29) and y is the
	 * temperature. setData clears and refills this list.
	 */
	private ArrayList<PointF> pointList = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_temperature_pictures);
		setTopBarTitle("参考图例");
		setLeftButtonAsBack();
		peroidStartDateList = new LinkedList<String>();
		pointList = new ArrayList<PointF>();
		
		// initData must run before initUI, because initUI reads peroidStartDateList for the button
		// states and draws the first chart from it.
		initData();
		initUI();
		
	}
	@Override
	public void initUI() {
		tvCharDate = (TextView) findViewById(R.id.tvCharDate);
		tvTip = (TextView) findViewById(R.id.tvTip);
		iv_reference = (ImageView) findViewById(R.id.iv_reference);
		ll_graph = (LinearLayout) findViewById(R.id.ll_graph);
		ibLeft = (ImageButton) findViewById(R.id.ibLeft);
		ibRight = (ImageButton) findViewById(R.id.ibRight);
		tvStander = (TextView) findViewById(R.id.tvStander);
		setLiftRightBtnStatus();
		initClick();
	}

	private void initClick() {
		findViewById(R.id.rb_normal).setOnClickListener(this);
		findViewById(R.id.rb_pregnancy).setOnClickListener(this);
		findViewById(R.id.rb_ovelation).setOnClickListener(this);
		findViewById(R.id.rb_inadequate).setOnClickListener(this);

		// pointList is empty until setData fills it, so the first chart needs this call before
		// getLineView.
		setData();//组装数据
		GraphicalView graphView = getLineView(getContext(), pointList);
		// Inserting at index 1 makes the chart the layout's second child. The arrow handlers
		// depend on this when they remove and re-add the view at index 1.
		ll_graph.addView(graphView, 1);
		ibLeft.setOnClickListener(this);
		ibRight.setOnClickListener(this);
		// Selecting the normal legend on start fills the reference image and texts, which are
		// otherwise left as the layout sets them.
		findViewById(R.id.rb_normal).performClick();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ibLeft:
			// The guard keeps the index at 0 or above. The rest of this branch rebuilds the data,
			// then replaces the chart at index 1.
			if (currentStartIndex >= 1) {
				currentStartIndex--;
				MobclickAgent.onEvent(getContext(), "切换我的曲线图-参考图例");
				setData();
				ll_graph.removeViewAt(1);
				GraphicalView graphView = getLineView(getContext(), pointList);
				ll_graph.addView(graphView, 1);
				setLiftRightBtnStatus();
			}
			break;
		case R.id.ibRight:
			// With an empty list, size()-1 is -1, so this test fails and nothing happens.
			if (currentStartIndex < (peroidStartDateList.size()-1)) {
				currentStartIndex++;
				MobclickAgent.onEvent(getContext(), "切换我的曲线图-参考图例");
				setData();
				ll_graph.removeViewAt(1);
				GraphicalView graphView = getLineView(getContext(), pointList);
				ll_graph.addView(graphView, 1);
				setLiftRightBtnStatus();
			}
			break;
		case R.id.rb_normal:
			iv_reference.setImageResource(R.drawable.iv_bbt_legend_normal);
			tvStander.setText("【参考】正常曲线");
			tvTip.setText("提示：上图表示正常月经周期28天，基础体温曲线呈现标准的高低温两相变化。从月经开始到排卵日，低温期14天；" +
					"排卵后持续高温14天，其中第14天为排卵日。" +
					"\n准备怀孕的未准妈妈们，在第14天的排卵日同房是比较好的受孕时机。" +
					"\n每个未准妈妈的月经周期不一定是28天，所以观察到的基础体温曲线图和图示会有差异，关键是在清楚自己的低温期、高温期，找准排卵日，合理安排自己的同房日期，成功怀孕!");
			break;
		case R.id.rb_pregnancy:
			iv_reference.setImageResource(R.drawable.iv_bbt_legend_pregnancy);
			tvStander.setText("【参考】怀孕曲线");
			tvTip.setText("提示：上图示为已经怀孕的基础体温曲线图，高温从第15天持续到第34天，已经持续20天。一般来说高温持续超过16天就是怀孕的征兆。");
			break;
		case R.id.rb_ovelation:
			iv_reference.setImageResource(R.drawable.iv_bbt_legend_ovelation);
			tvStander.setText("【参考】没有排卵");
			tvTip.setText("提示：上图示为没有排卵的基础体温曲线图，持续低温，没有高温期，没有形成高低温双相变化，如果是测量发现有如图示的姐妹需要到医院就诊，检查是什么原因造成没有排卵，以便对症下药，及早治愈！");
			break;
		case R.id.rb_inadequate:
			iv_reference.setImageResource(R.drawable.iv_bbt_legend_inadequate);
			tvStander.setText("【参考】黄体不足");
			tvTip.setText("提示：上图示为黄体功能不良导致体温缓慢下降的基础体温曲线图，一般而言，当没有受孕的状态下，黄体素的浓度会因子宫内膜即将脱落而急速下降。如果体温下降速度缓慢，表示说黄体功能不良，也不利于怀孕，建议可向医生进行咨询，通过合适的手段对黄体/黄体素进行调理，改善备孕环境。");
			break;
		default:
			break;
		}
	}
	
	private void setLiftRightBtnStatus(){
		// With an empty list, the index stays 0. The left button is then disabled, and the right
		// button is enabled because 0 differs from -1, but the onClick guard makes it do nothing.
		ibLeft.setEnabled(currentStartIndex != 0);
		ibRight.setEnabled(currentStartIndex != peroidStartDateList.size()-1);
	}

	/**
	 * 初始化记录，月经开始时间
	 */
	private void initData() {
		TreeMap<String, Period> allPeriod = Main.allPeriod;
		Iterator<String> keyIt = allPeriod.keySet().iterator();
		while (keyIt.hasNext()) {
			String key = keyIt.next();
			Period po = allPeriod.get(key);
			// Only entries with status 1 count as cycle starts. Null values are skipped.
			if(po != null && po.getStatus() == 1){
				peroidStartDateList.add(key);
			}
		}
		// Selects the last key in TreeMap order. If the list is empty, the index stays 0.
		if(!peroidStartDateList.isEmpty()) currentStartIndex = peroidStartDateList.size()-1;
	}

	
	private void setData() {
		TreeMap<String, Period> allPeriod = Main.allPeriod;
		// Clearing first means an empty start list produces an empty chart rather than the
		// previous cycle's points.
		pointList.clear();
		if(!peroidStartDateList.isEmpty()) {
			//currentStartIndex必须不小于0，小于peroidStartDateList.size
			if (currentStartIndex >= peroidStartDateList.size() || currentStartIndex < 0) {
				currentStartIndex = 0;
			}
			String startDate =  peroidStartDateList.get(currentStartIndex);
			DateTime start = new DateTime(startDate);
			// The label shows start to start+29, matching the loop over offsets 0..29. For a start
			// on the 1st, the label ends on the 30th, the last plotted day.
			tvCharDate.setText(DateUtils.getPaperListDisplayDateStr(start)+"-"+DateUtils.getPaperListDisplayDateStr(start.plusDays(29)));
			for (int i = 0; i < 30; i++) {
				DateTime recordTime = start.plusDays(i);
				// The map is keyed by the JSON date string, so each day's record is found by
				// formatting the date the same way. Days with no record, or with a temperature of
				// 0 or less, are left out, which leaves gaps in the line. Example: a reading of
				// 36.5 on offset 3 becomes the point (3, 36.5).
				Period po = allPeriod.get(DateUtils.getJsonDate(recordTime));
				if (po != null && po.getTemperature() > 0) {
					PointF point = new PointF(i, (float) po.getTemperature());// 周期天
					pointList.add(point);
				}
			}
		}
		
		
	}

	/**
	 * 折线图
	 * 
	 * @param context
	 *            上下文
	 */
	public GraphicalView getLineView(Context context, List<PointF> listXvalue) {
		List<List<PointF>> listXvalues = new ArrayList<List<PointF>>();
		listXvalues.add(listXvalue);

		int[] colors = new int[1];
		colors[0] = getContext().getResources().getColor(R.color.temperature_line);
		int[] display_colors = new int[1];
		display_colors[0] = getContext().getResources().getColor(R.color.temperature_Display);
		String[] titles = new String[1];
		titles[0] = "";
		int axes_color = getResources().getColor(R.color.axes);
		XYMultipleSeriesRenderer renderer = buildGridRenderer(colors, display_colors);// 创建一个图形的渲染器
		// buildGridRenderer adds one series renderer per line colour, so this loop runs once here.
		int length = renderer.getSeriesRendererCount();
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer seriesRenderer = (XYSeriesRenderer) renderer.getSeriesRendererAt(i);
			seriesRenderer.setFillPoints(true);
		}

		// 设置纵坐标范围
		double ymax = 38.0;
		double ymin = 35.0;

		// The X axis spans 0.0 to 30, so the point at offset 0 lies inside the visible range.
		setChartSettings(renderer, "", "", "", 0.0, 30, ymin, ymax, axes_color, axes_color);// 设置渲染器的参数

		XYMultipleSeriesDataset dataSet = buildLineDataSet(titles, listXvalues, renderer);
		// The single series is drawn as a smoothed cubic line, and the last argument sets the
		// curve smoothness.
		return ChartFactory.getCubeLineChartView(context, dataSet, renderer, 0.3f);
	}

	/**
	 * 创建渲染器
	 * 
	 * @param colors_line
	 *            折线颜色值
	 * @param colors_display
	 *            显示点颜色值
	 * @return 渲染器
	 */
	protected XYMultipleSeriesRenderer buildGridRenderer(int[] colors_line, int[] colors_display) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();

		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		// Margins are given in achartengine's top, left, bottom, right order.
		renderer.setMargins(new int[] { 40, 40, 30, 20 });
		renderer.setShowGrid(true);
		renderer.setShowGridX(true);
		renderer.setShowGridY(true);
		renderer.setGridColor(getResources().getColor(R.color.axes));
		renderer.setShowLegend(false);
		// Zoom and pan are switched off, so the fixed axis ranges set later stay as they are.
		renderer.setZoomEnabled(false);
		renderer.setZoomEnabled(false, false);
		renderer.setPanEnabled(false, false);
		renderer.setYLabels(3);
		// Zero numeric X labels means the only X labels shown are the day-of-month text labels
		// added in buildLineDataSet.
		renderer.setXLabels(0);
		renderer.setMarginsColor(0x888888);
		renderer.setLabelsTextSize(15);
		setXyRenderer(renderer, colors_line, colors_display);

		return renderer;
	}

	/**
	 * 设置折线属性
	 * 
	 * @param renderer
	 *            渲染器
	 * @param colors_line
	 *            折线颜色值
	 * @param colors_display
	 *            显示点颜色值
	 */
	protected void setXyRenderer(XYMultipleSeriesRenderer renderer, int[] colors_line, int[] colors_display) {

		// One XYSeriesRenderer is added per line colour. Only colors_line is read here, so the
		// number of series renderers equals its length.
		for (int i = 0; i < colors_line.length; i++) {

			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors_line[i]);
			r.setDisplayChartValues(false);
			r.setLineWidth(3);
			renderer.addSeriesRenderer(r);
		}
	}

	/**
	 * 设置渲染器参数
	 * 
	 * @param renderer
	 *            渲染器
	 * @param title
	 *            标题
	 * @param xTitle
	 *            横轴标题
	 * @param yTitle
	 *            竖轴标题
	 * @param xMin
	 *            横轴最小值
	 * @param xMax
	 *            横轴最大值
	 * @param yMin
	 *            竖轴最小值
	 * @param yMax
	 *            竖轴最大值
	 * @param axesColor
	 *            坐标轴颜色
	 * @param labelsColor
	 *            标签颜色
	 */
	protected void setChartSettings(XYMultipleSeriesRenderer renderer, String title, String xTitle, String yTitle, double xMin, double xMax, double yMin,
			double yMax, int axesColor, int labelsColor) {

		// Only the X labels receive labelsColor. The Y label colour is left at the renderer's
		// default.
		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);
		renderer.setAxesColor(axesColor);
		renderer.setXLabelsColor(labelsColor);
	}

	/**
	 * 获得折线图的点数据集
	 * 
	 * @param titles
	 *            数据线标题集合
	 * @param values
	 *            数据集合
	 * @param renderer
	 *            渲染器，用于添加横轴日期标签
	 * @return 数据集
	 */
	protected XYMultipleSeriesDataset buildLineDataSet(String[] titles, List<List<PointF>> values, XYMultipleSeriesRenderer renderer) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		int length = titles.length;
		for (int i = 0; i < length; i++) {
			// The series index i must match a renderer from setXyRenderer. Both sides have one
			// entry here, so series 0 pairs with renderer 0.
			XYSeries series = new XYSeries(titles[i]);

			List<PointF> xValue = values.get(i);
			int seriesLength = xValue.size();
			for (int k = 0; k < seriesLength; k++) {
				PointF point = xValue.get(k);
				series.add(point.x, point.y);
			}
			
			// The labels come from the activity's current start, not from the method's parameters,
			// so setData and this call must use the same currentStartIndex.
			String date = Tools.safeListGet(peroidStartDateList, currentStartIndex);
			// When the start string can't be parsed, the chart is drawn without X text labels.
			if(DateTime.isParseable(date)){
				DateTime startDate = new DateTime(date);
				// Labels go at offsets 0, 5, 10, 15, 20 and 25, six in all. Each shows the day of
				// the month, so the numbers restart after a month boundary. Each getLineView call
				// builds a new renderer, so labels don't pile up across redraws.
				for (int j = 0; j < 30; j+=5) {
					DateTime day = startDate.plusDays(j);
					renderer.addXTextLabel(j, ""+day.getDay());
				}

			}
			
			
			dataset.addSeries(series);
		}
		return dataset;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This pairs with MobclickAgent.onPause so the analytics SDK can record this screen's
		// visible time.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
