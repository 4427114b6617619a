/*
 * Shows the screen for choosing which kind of lab report to add: sex hormone or early pregnancy.
 * Each add handler opens its editor, and each info handler logs an event and shows a tip popup
 * under its row, with the arrow lined up under that row's icon. The title-bar help button opens
 * the help screen and saves a flag in spfUtil. That flag decides which help background initUI
 * picks, so the button looks different until help has been opened once. onCreate must set the
 * layout before initUI runs, because initUI looks up the views.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.hormone.BaseHormoneActivity;
import com.evnotra.crazy.ui.hormone.HormoneHelpActivity;
import com.evnotra.crazy.ui.hormone.SexHormoneModifyActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

/**
 * 化验报告添加记录界面
 */
public class AddHormoneReportActivity extends BaseHormoneActivity{

	/**
	 * Set to this in onCreate; showTips uses it to turn dp into pixels.
	 */
	private Context context;
	private RelativeLayout ll_sex_hormone;
	private TextView tv_sex_hormone;
	private ImageView iv_tip_sex_hormone;
	private RelativeLayout ll_early_preg;
	private TextView tv_early_preg;
	private ImageView iv_tip_early_preg;
	
	/**
	 * Thread id handed to AdJumpUtils.openThread when "更多报告" is tapped; changing it
	 * changes which thread opens.
	 */
	private static final int MORE_REPORT_TID = 38365098;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_addhormonereport);
		
		context = this;
		// Runs after setContentView, since every lookup in initUI needs the inflated layout.
		initUI();
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("添加报告");
		setBackBtnToIndexStyle();
		
		ll_sex_hormone = (RelativeLayout) ViewUtils.findView(this, R.id.ll_sex_hormone);
		tv_sex_hormone = (TextView) ViewUtils.findView(this, R.id.tv_sex_hormone);
		iv_tip_sex_hormone = (ImageView) ViewUtils.findView(this, R.id.iv_tip_sex_hormone);
		
		ll_early_preg = (RelativeLayout) ViewUtils.findView(this, R.id.ll_early_preg);
		tv_early_preg = (TextView) ViewUtils.findView(this, R.id.tv_early_preg);
		iv_tip_early_preg = (ImageView) ViewUtils.findView(this, R.id.iv_tip_early_preg);
		
		Button btnHelp = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		btnHelp.setText("");
		btnHelp.setVisibility(View.VISIBLE);
		// If the flag is already true, the plain help background is used; otherwise the _point
		// variant is shown until the first tap.
		boolean isFirstClickHelp = spfUtil.isHormoneHelpShown();
		btnHelp.setBackgroundResource(isFirstClickHelp ? R.drawable.sl_common_help : R.drawable.sl_common_help_point);
	}
	
	/** The layout this screen sets itself in onCreate (the base frame is replaced by it). */
	@Override
	protected int getContentView() {
		return R.layout.a_addhormonereport;
	}

	@Override
	protected int getBgResource() {
		return R.color.white;
	}

	@Override
	public int getClazzType(){
		// Type code reported to the base class; this screen returns 2, while the early pregnancy
		// editor returns 3.
		return 2;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_right:
			AnalyticsEvents.onEvent("化验单", "展示页" , "右上角帮助");
			
			startActivity(new Intent(this, HormoneHelpActivity.class));
			// The flag is saved and the background is swapped right away, so the button changes
			// without reopening the screen.
			spfUtil.setHormoneHelpShown(true);
			v.setBackgroundResource(R.drawable.sl_common_help);
			break;
		}
	}
	
	/**
	 * 点击“性激素6项"的i图标
	 * @param v
	 */
	public void doShowHormoneTips(View v){
		// Public handler taking a View; it logs the tap and shows the sex hormone tip under
		// ll_sex_hormone.
		AnalyticsEvents.onEvent("化验单", "添加页" , "帮助i");
		
		String content = "作用：用于了解身体在周期中各个阶段的情况。\n" +
				"\n" +
				"时间：周期内任意一天\n" +
				"\n" +
				"特点：可以根据每项情况作出病症的初步判断，\n" +
				"部分需要多周期复查，每个时期有不同的正常\n" +
				"范围，需要与医生沟通和跟进。";
		showTips(ll_sex_hormone,content,tv_sex_hormone,iv_tip_sex_hormone);
	}
	
	/**
	 * 在rootView下方弹窗显示提示内容，箭头指向i图标
	 */
	@SuppressLint("InflateParams")
	private void showTips(View rootView,String content,View tvSexHormone, View ivTipSexHormone){
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(this).inflate(R.layout.l_hormone_tips, null);
		TextView tvContent = (TextView) contentView.findViewById(R.id.tv_content);
		tvContent.setText(content);
		final ImageView ivArrow = (ImageView) contentView.findViewById(R.id.iv_arrow);
		
		// 获得箭头整体距离头标题container左边距离
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 头标题container距离屏幕的左边距离（为了平分减去的“left”）
		int widthTvSexHormone = DensityUtil.getViewWidth(tvSexHormone);
		int widthTvIconHormone = DensityUtil.getViewWidth(ivTipSexHormone);
		// The title and the tip are both assumed centred on the screen, so each left edge is
		// (screen width - own width) / 2.
		int leftTitle =  (DensityUtil.getScreenWidth(this) - widthTvSexHormone)/2;
		
		int leftTip = (DensityUtil.getScreenWidth(this) - DensityUtil.getViewWidth(tvContent))/2;
		int leftArrow = DensityUtil.getViewWidth(ivArrow);
		// The arrow's left margin puts its centre at the icon's centre, measured from the tip's
		// left edge. Example: screen 1080, title 300, icon 40, tip 800, arrow 20 gives 390 + 300 +
		// 20 - 140 - 10 = 560.
		layoutParams.setMargins(leftTitle + widthTvSexHormone + widthTvIconHormone/2 - leftTip - leftArrow/2, 
				0, 0, 0);
		ivArrow.setLayoutParams(layoutParams);
		// 创建弹窗
		final PopupWindow popupWindow = new PopupWindow(contentView, 
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true); // 设置可触摸
		popupWindow.setOutsideTouchable(true); // 设置点击外部可取消
		// Tapping the tip text also closes the popup, as well as a touch outside it.
		tvContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					popupWindow.dismiss();
			}
		});
		// The x offset centres the tip within the screen width less 20dp; the y offset of -5dp
		// lifts it to overlap the row. Example: 1080px wide at 3x density with an 800px tip gives
		// (1080 - 60) / 2 - 400 = 110.
		popupWindow.showAsDropDown(rootView, 
				(DensityUtil.getScreenWidth(this) - DensityUtil.dipToPx(context, 20))/2 - DensityUtil.getViewWidth(tvContent)/2, 
				-DensityUtil.dipToPx(context, 5)); 
	}
	/***
	 * 点击早孕检查的i图标
	 * @param v
	 */
	public void doShowEarlyPregnancyTips(View v){
		// Logs the same event as the sex hormone tip, so the two info icons cannot be told apart
		// in analytics.
		AnalyticsEvents.onEvent("化验单", "添加页" , "帮助i");
		
		String content = "作用：适用于已孕用户，观察最易发生流产的\n" +
				"怀孕初期的身体情况。\n" +
				"\n" +
				"时间：怀孕后7周内\n" +
				"\n" +
				"特点：HCG增速可查看处胎盘发育情况，孕酮\n" +
				"可看出宫外孕几率。";
		showTips(ll_early_preg,content,tv_early_preg,iv_tip_early_preg);
	}
	
	/***
	 * 点击"添加记录"按钮,进入记录界面
	 * @param v
	 */
	public void doAddHormoneReport(View v){
		Intent intent = new Intent(this, SexHormoneModifyActivity.class);
		// Sends no "extra_data" record, so the editor starts in add mode.
		intent.putExtra("hormone_from", 4);
		startActivity(intent);
	}
	
	/***
	 * 点击"添加记录"按钮,进入记录界面
	 * @param v
	 */
	public void doAddEarlyPregnancyRecord(View v){
		// With no "extra_data" record, EarlyPregnancyModifyActivity creates a new record dated
		// today and hides its delete button.
		Intent intent = new Intent(this, EarlyPregnancyModifyActivity.class);
		intent.putExtra("hormone_from", 4);
		startActivity(intent);
	}
	
	/**
	 * 点击"更多报告"
	 * @param v
	 */
	public void doNeedMoreReport(View v){
		AnalyticsEvents.onEvent("化验单", "添加页" , "更多报告");
		
		// Logs the tap first, then hands MORE_REPORT_TID to AdJumpUtils.
		AdJumpUtils.openThread(this, MORE_REPORT_TID);
	}
}
