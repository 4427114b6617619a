/*
 * Wraps a LuckBarChart in a horizontal scroll view. init places the chart inside a FrameLayout
 * child, registers it as the scroll listener so it hears every offset, and hides the scroll bar.
 * Public methods forward data and listeners to the chart. Touches that move less than the touch
 * slop are passed on as item clicks, and every touch still reaches the scroll view.
 */
package com.evnotra.crazy.views.luckbarchartview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;

import java.util.List;

public class LuckBarChartView extends ScrollListenableHorizontalScrollView{
	private LuckBarChart lbc;
	private int minScrollDis;
	public LuckBarChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);	
		init(context);
	}

	public LuckBarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public LuckBarChartView(Context context) {
		super(context);
		init(context);
	}
	private void init(Context context){
		//首先默认用一个Framelayout来作为容器，之后把LuckBarChart添加进去
		FrameLayout fl = new FrameLayout(context);
		// The FrameLayout wraps its width, so it grows to the pixel width that setDataList later
		// gives the chart.
		fl.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		lbc = new LuckBarChart(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lbc.setLayoutParams(params);
		fl.addView(lbc);
		setScrollListener(lbc);
		setHorizontalScrollBarEnabled(false);
		this.addView(fl);
		ViewConfiguration conf = ViewConfiguration.get(getContext());
		// Touch slop is in pixels for this device. Movement below it on both axes counts as a
		// click.
		minScrollDis = conf.getScaledTouchSlop();
	}
	public LuckBarChart getBarChart(){
		return lbc;
	}

	public void setDataList(List<LuckBarData> dataList) {
		lbc.setDataList(dataList);
	}

	public void setOnPanListener(LuckBarChart.OnPanListener onPanListener) {
		lbc.setOnPanListener(onPanListener);
	}

	public void setOnItemClickListener(LuckBarChart.OnItemClickListener onItemClickListener) {
		lbc.setOnItemClickListener(onItemClickListener);
	}

	public void panTo(final int index,final boolean smooth) {	//通过post的方式让操作延后执行
		post(new Runnable() {
			@Override
			public void run() {
				// lbc.panTo caps by the chart's mWidth, so deferring lets a preceding setDataList
				// and layout apply first.
				lbc.panTo(LuckBarChartView.this, index, smooth);
			}
		});
	}
	public int getBarCountPerScreen() {
		return lbc.getBarCountPerScreen();
	}
	
	private float downX;
	private float downY;
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		// Coordinates are relative to this scroll view, and the chart converts them with its
		// viewPort. The case falls through to default, and super always receives the event so
		// scrolling and flinging keep working.
		case MotionEvent.ACTION_UP:
			float upX = ev.getX();
			float upY = ev.getY();
			if(isClick(downX, upX, downY, upY)){
				performItemClick(upX, upY);
			}
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
	/**处理子项点击事件*/
	private void performItemClick(float upX, float upY) {
		//将事件转移给LuckBarChart
		lbc.performClick(upX, upY);
	}
	/**判断是否是点击而不是滑动*/
	private boolean isClick(float downX, float upX, float downY, float upY) {
		boolean isClick = false;
		if(Math.abs(downX - upX)<minScrollDis && Math.abs(downY - upY)<minScrollDis){
			isClick = true;
		}
		return isClick;
	}
	
}
