/*
 * Closing onboarding screen, reached after the settings are uploaded and saved. It shows today's
 * cycle stage and a chance score computed by PeriodManager and PoMensesUtil, plus a chart, then
 * leads to MainActivity. On one manufacturer's phones it shows an auto-start settings entry
 * instead of the confirm button. From there, going to the main screen first reminds the user to
 * open that setting, unless a stored status or an earlier tap shows it was handled. Back
 * navigation is blocked, so only the buttons leave this screen.
 */
package com.evnotra.crazy.ui.initdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.activity.AddWhiteListGuideActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AutoStartUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.PregnancyRateChart;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

public class InitialFinishActivity extends BaseFragmentActivity {

	private TextView tvStage, tvPrentRange, tvPrentLeve;

	/**
	 * Set once the user has opened the auto-start guide, from either the page or the dialog, so
	 * later doGoMain calls skip the reminder.
	 */
	private boolean isClickGoToSet;

	public static void launch(Context context) {
		Intent intent = new Intent(context, InitialFinishActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_initialfinish);
		setTopBar();
		initUI();
		fillContent();
	}

	@Override
	public void initUI() {
		tvStage = ViewUtils.findView(this, R.id.tvStage);
		tvPrentRange = ViewUtils.findView(this, R.id.tvPrentRange);
		tvPrentLeve = ViewUtils.findView(this, R.id.tvPrentLeve);

		LinearLayout llInitialFinishConfirm = ViewUtils.findView(this, R.id.ll_initial_finish_confirm);
		LinearLayout llWhiteList = ViewUtils.findView(this, R.id.ll_white_list);

		PregnancyRateChart pregRateChart = ViewUtils.findView(this, R.id.pregRateChart);
		pregRateChart.initViewPage(DateUtils.today(), getAppPoMenses(), true);

		//小米手机显示自启动设置入口，其余显示确认按钮
		if ("Xiaomi".equals(AutoStartUtils.getManufacturer())) {
			llWhiteList.setVisibility(View.VISIBLE);
			llInitialFinishConfirm.setVisibility(View.GONE);
		} else {
			llInitialFinishConfirm.setVisibility(View.VISIBLE);
			llWhiteList.setVisibility(View.GONE);
		}
	}

	private void fillContent() {
		tvStage.setText("今天处在" + PeriodStateManager.getInstance().getState().getProStage().getName() + ",好孕率为");
		// The cast truncates, so a score of 72.9 is shown as 72. The same whole number picks the
		// level text.
		int roundInt = (int) getPrentRange();
		tvPrentRange.setText(roundInt + "");
		tvPrentLeve.setText(PoMensesUtil.getLevelLabel(roundInt));
	}

	private double getPrentRange() {
		DateTime today = DateUtils.today();
		PoMenses poMenses = CrazyApplication.getInstance().updatePoMenses();

		PeriodStateManager pm = PeriodStateManager.getInstance();
		PeriodInfo info = pm.getPeriodInfoAt(DateUtils.startOfDayEpochSecondsOf(today));
		// Without period info for today, the score falls back to 1.
		if (info != null) {
			return PoMensesUtil.calcDayScore(info.optOvlDate(poMenses), today, info.firstDate, info.bloodDays, info.optPeriodLength(poMenses));
		}

		return 1d;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 显示“推荐理由”对话框
	 */
	public void doGetHelp(View v) {
		MobclickAgent.onEvent(getContext(), "推荐理由-初步推算");
		FragmentManager fm = getSupportFragmentManager();
		ConfirmDialogFragment dialognew = ConfirmDialogFragment.newInstance();
		dialognew.setDialogTitle(getString(R.string.recomand_resune));
		dialognew.setDialogMessage(getString(R.string.initial_hlep));
		dialognew.show(fm, "help_dialog");
	}

	public void doNextStep(View v) {
		startActivity(new Intent(getContext(), MainActivity.class));
		AnalyticsEvents.reportEvent("自启动", "好孕率", "进入首页");
	}

	//主动点击去设置
	public void doGoToWhiteListSetting(View v) {
		isClickGoToSet = true;
		AnalyticsEvents.reportEvent("自启动", "好孕率", "去设置");
		AddWhiteListGuideActivity.start(v.getContext());
	}

	//前往首页
	public void doGoMain(View v) {
		// Either condition takes the user straight to the main screen. Otherwise a dialog offers a
		// choice between the main screen and the settings guide.
		if (34 == SPUtil.getInstance().getShowMainDialogStatus() || isClickGoToSet) {
			this.doNextStep(v);
		} else {
			CommonDialogFragment fragment = new CommonDialogFragment();
			fragment.setMessage(Html.fromHtml("没有打开" + "\"<font color=\"#FF668c\">自启动</font>\"" + "开关，造造的好孕率提醒将无法给您送达。为了更快迎接宝宝到来，快去打开吧~"))
					.setCartoonPic(1)
					.setLeftButtonText("进入首页")
					.setLeftTextColor(Color.parseColor("#666666"))
					.setRightButtonText("去设置")
					.setOnDialogButtonClickListener((dialogFragment, isLeft) -> {
						// The right button is the settings one; choosing it also sets
						// isClickGoToSet.
						if (!isLeft) {
							AnalyticsEvents.reportEvent("自启动", "好孕率", "弹窗去设置");
							isClickGoToSet = true;
							AddWhiteListGuideActivity.start(getContext());
						} else {
							AnalyticsEvents.reportEvent("自启动", "好孕率", "弹窗进入首页");
							// The left button opens the main screen directly, without the extra
							// event that doNextStep logs.
							startActivity(new Intent(getContext(), MainActivity.class));
						}
					});
			DialogUtils.addFragment(getSupportFragmentManager(), fragment, CommonDialogFragment.class.getSimpleName());
		}
	}

	@Override
	protected boolean isGestureBackEnable() {
		return false;
	}

	@Override
	public void onBackPressed() {
	}
}
