/*
 * Draws a horizontally scrolling bar chart with one bar per item, placed in the column given by
 * its xValue. Each bar has labels and optional icons, and the chart can add a dashed average line
 * and a pinned Y axis. setDataList loads the items, fixes the Y scale and sizes the view to hold
 * every column. The enclosing scroll view reports each offset through onScroll, which moves the
 * viewPort that limits drawing and picks the bar under the screen centre. Stopping snaps that bar
 * to the centre, and performClick maps a touch back to a bar. getBarLeft, getXValueBypiex and
 * getBarTop share barWidth, barSpace and fixLength and must stay consistent.
 */
package com.evnotra.crazy.views.luckbarchartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class LuckBarChart extends View implements ScrollListenableHorizontalScrollView.OnScrollListener{
	public interface OnItemClickListener{
		public void onItemClick(LuckBarData data);
	}
	public interface OnPanListener{
		public void onPan(LuckBarData data);
	}
	private static final int BAR_WIDTH_DEFAULT = 48;
	private static final int BAR_SPACE_DEFAULT = 2;
	private static final int LABEL_SIZE_DEFAULT = 14;
	private static final int AXIS_COLOR_DEFAULT = Color.WHITE;
	
	
	
	/**基准数据*/
	private ArrayList<LuckBarData> dataList;
	/**按x值索引的数据*/
	private SparseArray<LuckBarData> dataSparseArray;
	
	
	private int barWidth;
	private int halfBarWidth;
	private int barSpace;

	private int yMax = 0;
	private int xLabelSize;
	private int xLabelHeight;
	private int yLabelSize;
	private int yLabelHeight;
	/**顶部图片高度*/
	private int yImageHeight;
	private Paint mPaint;
	/**平均线的虚线效果*/
	private PathEffect dashPathEffect;
	/**坐标轴颜色*/
	private int axisColor = AXIS_COLOR_DEFAULT;
	/**是否显示y轴及标签*/
	boolean showYAxis = false;
	/**Y轴标签字体颜色*/
	private int yAxisLabelcolor = Color.parseColor("#333333");
	/**Y轴标签键值对*/
	private SparseArray<String> yAxisLabels = new SparseArray<String>();
	/**Y轴标签宽度最宽的标签*/
	private String maxWidthYLabel = "";
	private OnItemClickListener onItemClickListener;

	private void init(){
		dataList = new ArrayList<LuckBarData>();
		dataSparseArray = new SparseArray<LuckBarData>();
		barWidth = dip2px(BAR_WIDTH_DEFAULT);
		halfBarWidth = barWidth/2;
		barSpace = dip2px(BAR_SPACE_DEFAULT);
		setXLabelTextSize(LABEL_SIZE_DEFAULT);
		setXLabelSecTextSize(LABEL_SIZE_DEFAULT/2);
		setYlabelTextSize(LABEL_SIZE_DEFAULT);
		mPaint = new Paint();
		mPaint.setColor(axisColor);
		mPaint.setAntiAlias(true);				//设置抗锯齿
		mPaint.setStrokeWidth(1);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		//初始化屏幕参数
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		halfScreenWidth = screenWidth/2;
		
		// Example with density 2 and a 1080 px screen: barWidth 96, barSpace 4 and a half screen
		// of 540 give fixLength (540 - 48) % 100 = 92. Bar 4 then starts at 492, and its centre
		// 540 sits at the screen centre at scroll offset 0. Only this line and setFixLength set
		// fixLength, so setBarWidth and setBarSpace leave it unchanged.
		fixLength = (halfScreenWidth - halfBarWidth)%(barWidth+barSpace);	//修正一下，因为数据是从0开始的，所以默认状态时0点应该在屏幕中间，因为0显示在中间，因此右边应该要能显示被截断的一个bar的左半部分，所以设定了这个长度
		
		//可视矩形区域(一个半屏幕宽)
		viewPort = new Rect(0, 0, screenWidth + halfScreenWidth, mHeight);
		dashPathEffect = new DashPathEffect(new float[]{16,8}, 1);
	}
	public LuckBarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public LuckBarChart(Context context) {
		super(context);
		init();
	}
	public LuckBarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public LuckBarChart(Context context, AttributeSet attrs, int defStyle,
                        int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init();
	}
	private double piexPerY = 0.0f;
	
	/**
	 * Takes dp and replaces the value derived in init. setDataList uses fixLength for the view
	 * width, so set it before that call.
	 */
	public void setFixLength(int fixLength) {
		this.fixLength = dip2px(fixLength);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		mPaint.setColor(axisColor);
		//x轴
		int xAxisY = mHeight-xLabelHeight;
		canvas.drawLine(viewPort.left,xAxisY, viewPort.right, xAxisY, mPaint);
		
		// The highlighted column is the chosen xValue in selectable mode, otherwise the column
		// whose slot holds the screen centre.
		int indecatedLeft;
		if(selectable){
			indecatedLeft = selectedxValue;
		}else{
			indecatedLeft = getXValueBypiex(getIndecatedValue());
		}
		int size = dataList.size();
		for(int i = 0;i<size;i++){
			LuckBarData data = dataList.get(i);
			int left = getBarLeft(data.xValue);
			// viewPort reaches half a screen beyond each side of the visible range, so bars
			// outside it cannot show and are skipped.
			if(left<viewPort.left||left>viewPort.right){
				continue;
			}
			drawBar(canvas,data,indecatedLeft == data.xValue);
		}
		
		if(!selectable){
			drawSj(canvas);
		}
		if(showAvgLine){
			drawAvgLine(canvas);
		}
		if(showYAxis){
			drawYAxisAndLabel(canvas, xAxisY);
		}
		
		
		super.onDraw(canvas);
	}
	
	/**
	 * 画平均线
	 * @param canvas
	 */
	private void drawAvgLine(Canvas canvas) {
		int top = getBarTop(avgYvalue);
		mPaint.setColor(avgLineColor);
		mPaint.setPathEffect(dashPathEffect);
		Path path = new Path();
		path.moveTo(viewPort.left, top);
		path.lineTo(viewPort.right, top);
		canvas.drawPath(path, mPaint);
		// The dash effect is removed because every other draw call shares mPaint.
		mPaint.setPathEffect(null);
	}
	/**
	 * 画Y轴和Y轴标签
	 * @param canvas
	 * @param xAxisY
	 */
	private void drawYAxisAndLabel(Canvas canvas,int xAxisY){
		// viewPort.right is the scroll offset plus one and a half screens, so left is the offset
		// itself. The axis therefore stays at the visible left edge while bars scroll under it.
		int left = viewPort.right - screenWidth - halfScreenWidth;
		if(TextUtils.isEmpty(maxWidthYLabel)){
			maxWidthYLabel = String.valueOf(yMax); 
		}
		float maxWidth = mPaint.measureText(maxWidthYLabel);
		float yAxisX = left + maxWidth + dip2px(10);
		mPaint.setColor(Color.WHITE);
		// A white strip behind the labels hides bars passing beneath the axis.
		canvas.drawRect(left, 0, yAxisX, mHeight, mPaint);
		mPaint.setColor(axisColor);
		canvas.drawLine(yAxisX, 0, yAxisX, xAxisY, mPaint);
		Paint.Align aligin = mPaint.getTextAlign();
		mPaint.setTextAlign(Paint.Align.RIGHT);
		// Default labels run 0, 5, 10 and so on while they stay below yMax, so yMax 12 gives 0, 5
		// and 10.
		if(yAxisLabels.size()==0){
			for(int i = 0;i<yMax;i+=5){
				drawYAxisLabel(canvas, yAxisX, i, String.valueOf(i));
			}
		}else{
			int size = yAxisLabels.size();			
			for(int i = 0;i<size;i++){
				drawYAxisLabel(canvas, yAxisX, yAxisLabels.keyAt(i), yAxisLabels.valueAt(i));
			}
		}		
		// Restores the alignment, since bar labels rely on CENTER.
		mPaint.setTextAlign(aligin);
	}
	/**
	 * 画Y轴标签
	 * @param canvas
	 * @param left
	 * @param value
	 * @param label
	 */
	private void drawYAxisLabel(Canvas canvas,float left,int value,String label){
		// The label is right-aligned 3 dp left of the axis with its baseline at the value's
		// height. A 2 dp tick marks the same height.
		int top = getBarTop(value);
		mPaint.setColor(yAxisLabelcolor);
		canvas.drawText(label, left - dip2px(3), top, mPaint);
		
		mPaint.setColor(axisColor);
		canvas.drawLine(left, top, left - dip2px(2), top, mPaint);
	}
	
	public void setShowYAxis(boolean showYAxis) {
		this.showYAxis = showYAxis;
	}
	/**
	 * 添加Y轴标签，借用SparseArray
	 * @param value
	 * @param label
	 */
	public void addYAxisLabel(int value,String label){
		yAxisLabels.put(value, label);
		// Keeps the label with the most characters for width measuring. On a tie the earlier label
		// stays, and replacing a value's label never shrinks it.
		maxWidthYLabel = maxWidthYLabel.length() > label.length() ? maxWidthYLabel : label;
	}
	/**
	 *  中间的三角形
	 * @param canvas
	 */
	private void drawSj(Canvas canvas){
		Path path = new Path();
		// The apex sits 6 dp above the X axis at the screen centre, and the two relative lines
		// form a 12 dp base on the axis.
		path.moveTo(getIndecatedValue(), mHeight - xLabelHeight - dip2px(6)); 
		path.rLineTo(-dip2px(6), dip2px(6));
		path.rLineTo(dip2px(12), 0);
		path.close();
		mPaint.setColor(Color.WHITE);
		canvas.drawPath(path, mPaint); 
	}
	private void drawBar(Canvas canvas,LuckBarData data,boolean indecated){
		int left = getBarLeft(data.xValue);
		//x标签
		mPaint.setColor(data.getXLabelColor());
		drawXlabel(canvas, left, data, indecated);
		//柱形
		int barTop = getBarTop(data.yValue);
		if(indecated){
			mPaint.setColor(data.barColorHighLight);
		}else{
			mPaint.setColor(data.barColor);
		}
		canvas.drawRect(left,barTop, left+barWidth, mHeight - xLabelHeight,mPaint);
		//y标签
		mPaint.setColor(data.getYLabelColor());
		mPaint.setTextSize(yLabelSize);
		// Baseline is barTop - yLabelHeight + yLabelSize, which is 4 dp above the bar top.
		canvas.drawText(data.yLabel, left+halfBarWidth, barTop-yLabelHeight+yLabelSize, mPaint);
		//图标
		if(data.icon!=null){
			if(data.showIcon){
				//绘制在柱形顶端
				canvas.drawBitmap(data.icon, left+halfBarWidth - data.icon.getWidth()/2, barTop-yLabelHeight-yImageHeight, mPaint);
			}else{
				//否则绘制在底部
				canvas.drawBitmap(data.icon, left+halfBarWidth - data.icon.getWidth()/2, mHeight - xLabelHeight - data.icon.getHeight()-20, mPaint);
			}
		}
		//底部图标
		if(data.bottomIcon!=null){
			// The bottom icon is centred on the bar 20 px above the axis. When a main icon exists
			// it moves up by that icon's height plus 10 px, wherever the main icon is drawn.
			float iconLeft = left+halfBarWidth - data.bottomIcon.getWidth()/2;
			float iconTop = mHeight - xLabelHeight - data.bottomIcon.getHeight()-20;
			if(data.icon!=null){
				iconTop = iconTop - (data.icon.getHeight() + 10);
			}
			canvas.drawBitmap(data.bottomIcon, iconLeft, iconTop, mPaint);
		}
	}
	
	/**
	 * barIndex receives the bar's left pixel from drawBar. Two-row labels split xLabelHeight in
	 * half: with height 44 and second size 14 the margin is (22 - 14) / 2 = 4. Both rows use the
	 * smaller size, with baselines at mHeight - 26 and mHeight - 4.
	 */
	private void drawXlabel(Canvas canvas,int barIndex,LuckBarData data,boolean indecated){
		int color;
		if(indecated){
			color = data.getXLabelColorHighlight();
		}else{
			color = data.getXLabelColor();
		}
		if(data.isTwoRow()){
			mPaint.setColor(color);
			mPaint.setTextSize(xLabelSecSize);
			int xLabelMargin = (xLabelHeight/2 - xLabelSecSize)/2;
			canvas.drawText(data.xLabel, barIndex+halfBarWidth, mHeight - xLabelHeight/2 - xLabelMargin, mPaint);
			int colorAdv;
			if(indecated){
				colorAdv = data.getXLabelSecColorHighlight();
			}else{
				colorAdv = data.getXLabelSecColor();
			}
			mPaint.setColor(colorAdv);
			canvas.drawText(data.xLabelSec, barIndex+halfBarWidth, mHeight - xLabelMargin, mPaint);
		}else{
			mPaint.setColor(color);
			mPaint.setTextSize(xLabelSize);
			// With xLabelHeight 44 and xLabelSize 28 the margin is 8, so the baseline sits at
			// mHeight - 8.
			int xLabelMargin = (xLabelHeight - xLabelSize)/2;
			canvas.drawText(data.xLabel, barIndex+halfBarWidth, mHeight - xLabelMargin, mPaint);
		}
	}
	
	private int mWidth;
	private int mHeight;
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without an exact spec each dimension falls back to 400 px. mHeight drives every vertical
		// position, and it must be final before getpiexPerY first runs.
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);	//得到模式-->判断为何种模式
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);	//得到尺寸
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
				
		//处理宽度
		if (widthMode == MeasureSpec.EXACTLY) 					//如果match_parent或者具体的值，直接赋值
			mWidth = widthSize;
		else{													//默认大小
			mWidth = 400;
		}
		
		//测量高度
		if (heightMode == MeasureSpec.EXACTLY) 
			mHeight = heightSize;
		else{
			mHeight = 400;
		}

		setMeasuredDimension(mWidth, mHeight); 
	}
	
	/**
	 * 设置X轴标签字体大小，单位sp
	 * @param size
	 */
	public void setXLabelTextSize(int size){
		xLabelSize = sp2px(size);
		//除了参数上设置的高度外，还要多出4dp上间距
		int height = xLabelSize + dip2px(4);
		// xLabelHeight only grows, so the taller of the one-row and two-row needs wins. At density
		// 2 the defaults give 28 + 8 = 36 here and (14 + 8) * 2 = 44 below, leaving 44.
		xLabelHeight = Math.max(xLabelHeight, height);
	}
	/**
	 * 第二个X轴标签大小
	 * @param size
	 */
	public void setXLabelSecTextSize(int size){
		xLabelSecSize = sp2px(size);
		//除了设置的高度同时还要翻倍；
		int height = (xLabelSecSize + dip2px(4) )*2;
		xLabelHeight = Math.max(xLabelHeight, height);
	}
	public void setYlabelTextSize(int size){
		yLabelSize = sp2px(size);
		yLabelHeight = yLabelSize + dip2px(4);
	}
	public void setAxisColor(int axisColor) {
		this.axisColor = axisColor;
	}
	/**
	 * 获取当前指向位置(中间)
	 * @return
	 */
	private int getIndecatedValue(){
		// This is the content x under the screen centre: the scroll offset plus half a screen, so
		// 540 at offset 0.
		return viewPort.right-screenWidth;
	}
	private int avgLineColor = Color.parseColor("#F46F5A");
	private boolean showAvgLine = false;
	private int avgYvalue;
	/**
	 * 设置是否显示平均线
	 * @param showAvgLine
	 */
	public void setShowAvgLine(boolean showAvgLine) {
		this.showAvgLine = showAvgLine;
	}
	
	private int xLabelSecSize = 0;
	private int sp2px(float spVal)
	{
	    return (int) (spVal * getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/**
	 * 设置Y轴最大值
	 * @param yMax
	 */
	public void setyMax(int yMax) {
		this.yMax = yMax;
		piexPerY = 0.0f;
	}

	public void setBarSpace(int barSpace) {
		this.barSpace = dip2px(barSpace);
	}
	
	public void setBarWidth(int barWidth) {
		this.barWidth = dip2px(barWidth);
		this.halfBarWidth = this.barWidth/2;
	}
	private int fixLength;
	public void setDataList(List<LuckBarData> dataList) {
		// Items are copied and indexed by xValue. A later item with the same xValue replaces the
		// earlier one in the index, but both are drawn.
		this.dataList.clear();
		dataSparseArray.clear();
		int size = dataList.size();
		int maxY = 0;
		int sum = 0;
		int maxX = 0;
		yImageHeight = 0;
		piexPerY = 0.0f;
		for(int i = 0;i<size;i++){
			LuckBarData data = dataList.get(i);
			this.dataList.add(data);
			dataSparseArray.put(data.xValue, data);
			maxY = Math.max(maxY, data.yValue);
			maxX = Math.max(maxX, data.xValue);
			if(data.icon!=null&&data.showIcon){
				yImageHeight = Math.max(yImageHeight, data.icon.getHeight());
			}
			sum += data.yValue;
		}
		// The average is truncated: values 3, 4, 4 give 11 / 3 = 3, and an empty list gives 0.
		avgYvalue = dataList.isEmpty() ? 0 : sum/dataList.size();
		// yMax comes from the data only while it is 0, so an explicit setyMax or an earlier load
		// keeps the scale.
		if(yMax == 0){
			setyMax(maxY);
		}
		// Width covers the last column plus a trailing fixLength. maxX 29 with the example sizes
		// gives 2992 + 96 + 92 = 3180 px, and never less than one screen. These params expect a
		// FrameLayout parent, as LuckBarChartView supplies.
		mWidth = getBarLeft(maxX) + barWidth+fixLength;
		if(mWidth<screenWidth)
			mWidth = screenWidth;
		setLayoutParams(new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.MATCH_PARENT));
		postInvalidate();
	}

	
	/**
	 * 根据数值获取顶端位置
	 * @param yValue
	 * @return
	 */
	private int getBarTop(int yValue){
		// With mHeight 400, xLabelHeight 44, yLabelHeight 36, no icons and yMax 10, each unit is
		// 32 px. A value of 5 therefore tops at 400 - 160 - 44 = 196.
		return mHeight - (int) (yValue*getpiexPerY()) - xLabelHeight;
	}
	/**可视区域*/
	private Rect viewPort;
	/**半个屏幕宽度*/
	private int halfScreenWidth;
	/**屏幕宽度*/
	private int screenWidth;
	
	private int getXValueBypiex(int pix){
		// Inverse of getBarLeft by integer division, so each column owns its bar plus the gap
		// after it. With fixLength 92 and step 100, pixels 492 to 591 give 4, and pixels below 92
		// truncate to 0.
		return (pix - fixLength)/(barWidth+barSpace);
	}
	/**
	 * 每个y轴占用了多少像素
	 * @return
	 */
	private double getpiexPerY(){
		// Computed on the first call after a reset and reused until setyMax or setDataList clears
		// it, so it reflects mHeight and yMax at that moment.
		if(piexPerY==0.0f){
			double validHeight = mHeight-xLabelHeight-yLabelHeight-yImageHeight;
			piexPerY = validHeight/(yMax*1.0);
		}
		return piexPerY;
	}
	private int getBarLeft(int barIndex){
		return fixLength + barWidth*barIndex+barIndex*barSpace;
	}
	

	@Override
	public void onScrolled(ScrollListenableHorizontalScrollView scrollView, int x) {
		int left = (x-halfScreenWidth);
		// x is the scroll offset. The left edge is clamped at 0, and the right edge lies half a
		// screen past the visible range.
		viewPort.left = left>0?left:0;						//更新可视左侧位置
		viewPort.right = x+screenWidth+halfScreenWidth;	//更新可视右侧位置
		invalidate();							//显示刷新
		int indecatedValue = getIndecatedValue();							//得到指向位置的点的值(根据像素)
		int centerDataIndex = getXValueBypiex(indecatedValue);										//获取像素对应的下标值
		if(onPanListener!=null)
			onPanListener.onPan(dataSparseArray.get(centerDataIndex));
		// Distance from the screen centre to the centre bar's centre, used when scrolling stops.
		// Offset 80 gives centre 620, column 5 and bar centre 640, so 20.
		discens = getBarLeft(centerDataIndex) + halfBarWidth - indecatedValue;
	}
	
	
	private int discens;
	@Override
	public void onScrollSettled(final ScrollListenableHorizontalScrollView scrollView) {
		//可选中模式下不自动居中
		if(!selectable)
			postDelayed(new Runnable() {
				@Override
				public void run() {			
					scrollView.smoothScrollBy(discens, 0);
				}
			}, 100);
	}
	/**
	 * 滚动到第几个Bar的位置
	 * @param scrollView
	 * @param index
	 * @param smooth
	 */
	public void panTo(ScrollListenableHorizontalScrollView scrollView,int index,boolean smooth) {
		int left= getBarLeft(index);
		// This is the offset that centres the bar from scroll position 0, capped at mWidth -
		// halfScreenWidth. Index 10 gives 1092 + 48 - 540 = 600, less the current scroll offset.
		int dis = left + halfBarWidth - halfScreenWidth;
		if(dis>mWidth -halfScreenWidth)
			dis = mWidth -halfScreenWidth;
		dis -= scrollView.getScrollX();
		if(smooth)
			scrollView.smoothScrollBy(dis, 0);
		else
			scrollView.scrollBy(dis, 0);
	}
	
	
	
	private OnPanListener onPanListener;
	public void setOnPanListener(OnPanListener onPanListener) {
		this.onPanListener = onPanListener;
	}
	private int dip2px(float dp){
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}
	public int getBarCountPerScreen() {
		return screenWidth/(barWidth+barSpace);
	}
	
	private boolean selectable = false;
	private int selectedxValue = 0;
	public void setSelectAble(boolean selectable) {
		this.selectable = selectable;
	}
	public void setSelectedxValue(int selectedxValue) {
		this.selectedxValue = selectedxValue;
	}

	public void performClick(float x,float y){
		// Adding the touch x to the scroll offset gives the content pixel. A touch at 300 with
		// offset 200 hits pixel 500, column 4.
		int value0 = (int) ((viewPort.right-screenWidth-halfScreenWidth)+x);
		int value = getXValueBypiex(value0);
		LuckBarData dataClick =  dataSparseArray.get(value);
		if(onItemClickListener != null && dataClick!=null){
			int barTop = getBarTop(dataClick.yValue);
			// A touch counts only at or below the bar's top, which includes the label area beneath
			// it. The new selectedxValue changes the highlight only in selectable mode.
			if(barTop<=y){
				selectedxValue = value;
				postInvalidate();
				onItemClickListener.onItemClick(dataClick);
			}
			
		}
	}

	/**
	 * 添加条目点击监听
	 * @param onItemClickListener
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
}
