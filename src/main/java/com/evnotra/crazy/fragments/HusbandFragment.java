/*
 * Drives the partner-side home screen: it binds the husband_main layout and shows the partner's
 * cycle state, a 30-day record count with an estimated rate, upcoming plan suggestions with a
 * countdown, entry tiles and ads. onCreateView wires the views through initUI, starts a background
 * thread that fetches the partner's sync time, and fires several network requests. onResume
 * re-reads local records and the period state, then schedules sexPlanDisplay 25 seconds later. One
 * main-thread Handler carries the thread's result and drives the countdown, which re-posts itself
 * every 500 ms while time remains and calls shakingCircle when the remaining time moves into
 * another six-hour band. Flags that sexPlanDisplay sets, such as isNeedToRemind, isTimeToSex and
 * targetTimeStampp, are read by click handling and by the countdown.
 */
package com.evnotra.crazy.fragments;

import com.evnotra.crazy.ui.main.MainFragment;
import com.evnotra.crazy.utils.OnScrollDirectionChangeListener;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.animation.RotationAnimation;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.activity.InviteCodeActivity;
import com.evnotra.crazy.activity.LessonListActivity;
import com.evnotra.crazy.activity.LuckPregnancyActivity;
import com.evnotra.crazy.activity.MainActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.activity.SignInActivity;
import com.evnotra.crazy.activity.UpgradePaperActivity;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.entity.AccumulateWallAd;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.HomeEnter;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.SexPlan;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.openim.LoginHelper;
import com.evnotra.crazy.openim.OpenImUtil;
import com.evnotra.crazy.push.PushRegistrar;
import com.evnotra.crazy.utils.ActivityHelper;
import com.evnotra.crazy.utils.ActivityJumpUtil;
import com.evnotra.crazy.utils.AdDisplayUtil;
import com.evnotra.crazy.utils.AlbumUtil;
import com.evnotra.crazy.utils.AnimationEndListener;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.LoginUtil;
import app.util.NetworkUtil;
import com.evnotra.crazy.utils.OnViewsReadied;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.TextUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.ExtensionDialog;
import com.evnotra.crazy.views.ViewPagerScrollView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import hirondelle.date4j.DateTime;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class HusbandFragment extends MainFragment implements View.OnClickListener, OnViewsReadied {
	/**
	 * onResume sums the first n entries for n records in the last 30 days. For example, 3 records
	 * give 24.9 + 20.8 + 17.0 = 62.7, which is shown as 62%. More than 11 records skips the table
	 * and shows 99%.
	 */
	private static final float[] SEX_TIMES = {24.9f, 20.8f, 17.0f, 12.7f, 9.1f, 5.8f, 3.8f, 2.2f, 1.3f, 0.7f, 1.3f}; // 同房次数与成功率公式

	private static final String TAG = "HusbandFragment";

	/**
	 * Message codes for the handler below. WHAT_SHOW_BIND_BTN schedules WHAT_HIDE_BIND_BTN itself,
	 * and WHAT_UPDATE_COUNT_DOWN re-posts itself to form the countdown loop.
	 */
	private static final int WHAT_SHOW_BIND_BTN = 10;
	private static final int WHAT_HIDE_BIND_BTN = 20;
	private static final int WHAT_SYNC_TIME_GETED = 30;
	private static final int WHAT_UPDATE_COUNT_DOWN = 40;
	private static final int WHAT_SEX_PLAN_DISPLAY = 50;

	private static final long START_ANIM_DELAY = 1000; // 开启动画延迟

	/**
	 * Seconds timestamp written by WifeSyncTimeThread on its background thread and read on the
	 * main thread by startUseGuideAnima once the handler message arrives. A value of zero posts
	 * nothing.
	 */
	private int syncTime = 0;
	/**
	 * Set by sexPlanDisplay: true when at least one upcoming plan day remains. Clicks on the plan
	 * circle and its background open showSexRemindDialog only while it is true.
	 */
	private boolean isNeedToRemind = false;

	// 首页View
	private View husbandBindBtn1, husbandBindBtn2;
	private ImageView husbandWifeImg, husbandSexImg, husbandSexImgArrow;
	private TextView husbandSexPercent, husbandSexTimes, tvUseGuide, husbandSexText11, husbandSexText12, husbandSexText21, husbandSexText22;
	private DefineProgressDialog pDialog2;
	private LinearLayout husbandLPpost, lHusbandMiddle, lHusbandText1, lHusbandText2;
	private ImageView husbandIvTop, homePlanHsbRound, homePlanHsbBg, husbandRedPoint;
	private TextView husbandSexText31, husbandSexText32;
	private TextView husbandText11, husbandText12, husbandText21;
	private View husbandL1Up;
	private LinearLayout husbandSuggest1, husbandSuggest2, husbandSuggest3;
	private TextView husbandTextTop1, husbandTextTop2, husbandTextTop3, commonViewpagerMore, hushandText4;
	private FrameLayout husbandFirstF;
	private LinearLayout husbandLTop;
	private Button btnHusbandRemindWife;
	private TextView husbandTextL1T1;
	private LinearLayout lhusbandsexPercent;
	/**
	 * Rebuilt on each sexPlanDisplay call. Keys are the date strings from DateUtils.formatDate,
	 * and higherKey walks them in TreeMap string order.
	 */
	private TreeMap<String, DaySexPlans> daySexPlanMap;

	private LinearLayout llSignIn;
	private ImageView ivSignIn;
	private Button btnPregShare;

	private ImageView ivXQ;
	private ImageView ivStore, ivExpert, ivBenefit, ivLesson;
	private TextView tvXQ, tvStoreDesc, tvExpertDesc, tvBenefitDesc, tvLessonDesc;

	/**
	 * The current alpha animation on homePlanHsbRound. It survives across shakingCircle calls and
	 * is set to null only by the stop case there.
	 */
	private Animation am = null;
	private SpannableString spSex = null; // 同房记录的提示文字
	/**
	 * Reset to false on each bound onResume and set to true when the period state is the pregnancy
	 * state. Together with PoMensesUtil.isPregnant, it blocks the husband_l_top click.
	 */
	private boolean isPregant = false;
	private RotationAnimation signInRotation; // 签到旋转动画


	private AutoScrollADDisplayer adDisplayer = null; //  底部广告栏

	/**
	 * Created on the main thread, so every message runs there. Both the sync thread and the
	 * countdown loop update views only through this handler.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Shows the first bind button for 2.5 seconds and then swaps back to the second
				// one through WHAT_HIDE_BIND_BTN.
				case WHAT_SHOW_BIND_BTN:
					husbandBindBtn1.setVisibility(View.VISIBLE);
					husbandBindBtn2.setVisibility(View.GONE);
					handler.sendEmptyMessageDelayed(WHAT_HIDE_BIND_BTN, 2500);
					break;

				case WHAT_HIDE_BIND_BTN:
					husbandBindBtn1.setVisibility(View.GONE);
					husbandBindBtn2.setVisibility(View.VISIBLE);
					break;

				case WHAT_SYNC_TIME_GETED:
					startUseGuideAnima();
					break;

				case WHAT_UPDATE_COUNT_DOWN:
					// Remaining seconds until the target. For example, 3725 gives H = 1, M = (3725
					// % 3600) / 60 = 2 and S = 5, which is shown as 01:02:05 with zero padding
					// below 10.
					timeStampDValue = targetTimeStampp - DateUtils.toTimestamp(DateUtils.now());
					int H = timeStampDValue / 3600;
					int M = (timeStampDValue % 3600) / 60;
					int S = (timeStampDValue % 3600) % 60;
					husbandText12.setText((H >= 10 ? H : ("0" + H)) + ":" + (M >= 10 ? M : ("0" + M)) + ":" + (S >= 10 ? S : ("0" + S)) + "");
					// Maps the remaining time to a six-hour band: 4 for (18h, 24h], 3 for (12h,
					// 18h], 2 for (6h, 12h] and 1 for (0, 6h]. Values outside these ranges leave
					// shake1 unchanged.
					if (timeStampDValue > 64800 && timeStampDValue <= 86400) {
						shake1 = 4;
					} else if (timeStampDValue > 43200 && timeStampDValue <= 64800) {
						shake1 = 3;
					} else if (timeStampDValue > 21600 && timeStampDValue <= 43200) {
						shake1 = 2;
					} else if (timeStampDValue <= 21600 && timeStampDValue > 0) {
						shake1 = 1;
					}
					// shakingCircle restarts the animation, so it runs only when the band changes.
					// Because shake2 starts at 0, the first tick always triggers it.
					if (shake1 != shake2) {
						shake2 = shake1;
						shakingCircle(timeStampDValue); // 轻微摇晃椭圆
					}
					// The loop keeps ticking through zero, and only the first negative value stops
					// it. sexPlanDisplay then rebuilds the state, which may start a new countdown
					// for the next plan.
					if (timeStampDValue >= 0) {
						sendEmptyMessageDelayed(WHAT_UPDATE_COUNT_DOWN, 500);
					} else {
						sexPlanDisplay();
					}
					break;

				case WHAT_SEX_PLAN_DISPLAY:
					sexPlanDisplay();
					break;
			}
			// The switch handles the known codes, and any other code is passed on to Handler's
			// default handling.
			super.handleMessage(msg);
		}
	};
	/**
	 * Kept so that onResume can check Thread.State and start a fresh instance only after the
	 * previous run has finished.
	 */
	private WifeSyncTimeThread mGetWifeSyncTime;
	private ViewPagerScrollView svContent;

	/**
	 * Fetches the partner's latest sync time off the main thread, reads data.synctime from the
	 * JSON reply, and posts WHAT_SYNC_TIME_GETED when the value is nonzero. An empty reply, a
	 * missing "data" object or an empty synctime ends the run without a message.
	 */
	public class WifeSyncTimeThread extends Thread {
		@Override
		public void run() {
			String result = HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.WIFE_SYNC_TIME); // 获取伴侣最新同步时间
			if (!TextUtils.isEmpty(result)) {
				try {
					JSONObject jb = new JSONObject(result);
					jb = jb.getJSONObject("data");
					String syncTimeStr = jb.optString("synctime");
					DebugLog.logDebugWithTag("HusbandFragment", "getWifeSyncTime-->" + syncTimeStr);
					if (!TextUtils.isEmpty(syncTimeStr)) {
						// Written here on the worker thread. The handler message sent just after
						// is what makes the main thread read it.
						syncTime = Integer.parseInt(syncTimeStr);
						if (syncTime != 0) {
							handler.sendEmptyMessage(WHAT_SYNC_TIME_GETED);
						}
					}
				} catch (JSONException e) {
					DebugLog.logDebugWithTag("HusbandFragment", "getWifeSyncTime-->" + e.toString());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * timeStampDValue is the remaining seconds computed on each countdown tick. targetTimeStampp
	 * is the plan time in seconds, and it is set to 0 whenever sexPlanDisplay chooses a static
	 * display.
	 */
	private int timeStampDValue;
	private int targetTimeStampp;

	/**
	 * Current and last-applied countdown bands. They differ at start so that the first countdown
	 * tick always animates the circle.
	 */
	private int shake1 = 4;
	private int shake2 = 0;
	/**
	 * True only when today's timed plan has passed with no record since its time. It switches
	 * showSexRemindDialog to its second variant.
	 */
	private boolean isTimeToSex = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Setup order matters: initUI assigns every field that the later calls and callbacks
		// touch.
		View root = inflater.inflate(R.layout.husband_main, container, false);

		initUI(root);

		// Requests prepared views. They arrive later through onViewsReadied, which fills
		// husbandLPpost.
		ActivityHelper.requestViews(getActivity(), 0, this); // onViewsReadied callback

		// The first sync-time fetch. onResume starts another one only after this thread has
		// terminated.
		mGetWifeSyncTime = new WifeSyncTimeThread();
		mGetWifeSyncTime.start();
		PushRegistrar.register();
		uploadAdStatistics();

		loadAccumulateWallAd();

		LoginHelper.getInstance().autoLogin();

		// Posting to the root view defers the dialog until after the view is attached, and
		// showSwitchHusbandDialog re-checks the activity before showing it.
		root.post(new Runnable() {
			@Override
			public void run() {
				// 显示男人切换弹框
				showSwitchHusbandDialog();
			}
		});

		return root;
	}

	/**
	 * Looks up every view and, through findViewOnClick, registers this fragment as the click
	 * listener for the views that onClick handles. It then applies the sign-in animation, the
	 * footer ad and the entrance tiles.
	 */
	public void initUI(View view) {
		((BaseFragmentActivity) getActivity()).setTopBar(view, false);
		((MainActivity) getActivity()).setMiui6Color(view, getResources().getColor(R.color.white));
		// The scroll view is kept for scrollToTop and gets a listener that hides or shows the
		// activity's floating button.
		svContent = ViewUtils.findView(view, R.id.sv_content);
		initScrollView(svContent);
		llSignIn = ViewUtils.findViewOnClick(view, R.id.ll_sign_in, this);
		ivSignIn = ViewUtils.findView(view, R.id.iv_sign_in);
		// Must run after ivSignIn is assigned, because it reads that view's size for the pivot.
		initSignInRotation();
		btnPregShare = ViewUtils.findViewOnClick(view, R.id.btn_home_preg_share, this);
		husbandBindBtn1 = ViewUtils.findViewOnClick(view, R.id.husband_bind_btn_1, this);
		husbandBindBtn2 = ViewUtils.findViewOnClick(view, R.id.husband_bind_btn_2, this);
		husbandWifeImg = (ImageView) view.findViewById(R.id.husband_wife_img);
		husbandSexPercent = (TextView) view.findViewById(R.id.husband_sex_percent);
		husbandSexTimes = (TextView) view.findViewById(R.id.husband_sex_times);
		tvUseGuide = (TextView) view.findViewById(R.id.tv_use_guide);
		husbandSexImg = (ImageView) view.findViewById(R.id.husband_sex_img);
		// The single progress dialog handed to HttpRequestTask by both loadData and
		// uploadAdStatistics.
		pDialog2 = DialogUtils.createProgressDialog(getActivity(), null);
		husbandLPpost = (LinearLayout) view.findViewById(R.id.husband_l_post);
		lHusbandMiddle = (LinearLayout) view.findViewById(R.id.l_husband_middle);
		lHusbandText1 = (LinearLayout) view.findViewById(R.id.l_husband_text_1);
		lHusbandText2 = (LinearLayout) view.findViewById(R.id.l_husband_text_2);
		homePlanHsbRound = ViewUtils.findViewOnClick(view, R.id.home_plan_hsb_round, this);
		husbandText11 = (TextView) view.findViewById(R.id.husband_text_1_1);
		husbandText12 = (TextView) view.findViewById(R.id.husband_text_1_2);
		husbandText21 = (TextView) view.findViewById(R.id.husband_text_2_1);
		husbandL1Up = view.findViewById(R.id.husband_l1_up);
		husbandSexText11 = (TextView) view.findViewById(R.id.husband_sex_text_1_1);
		husbandSexText12 = (TextView) view.findViewById(R.id.husband_sex_text_1_2);
		husbandSexText21 = (TextView) view.findViewById(R.id.husband_sex_text_2_1);
		husbandSexText22 = (TextView) view.findViewById(R.id.husband_sex_text_2_2);
		husbandSexText31 = (TextView) view.findViewById(R.id.husband_sex_text_3_1);
		husbandSexText32 = (TextView) view.findViewById(R.id.husband_sex_text_3_2);
		husbandSuggest1 = (LinearLayout) view.findViewById(R.id.husband_suggest_1);
		husbandSuggest2 = (LinearLayout) view.findViewById(R.id.husband_suggest_2);
		husbandSuggest3 = (LinearLayout) view.findViewById(R.id.husband_suggest_3);
		husbandIvTop = (ImageView) view.findViewById(R.id.husband_iv_top);
		husbandTextTop1 = (TextView) view.findViewById(R.id.husband_text_top_1);
		husbandTextTop2 = (TextView) view.findViewById(R.id.husband_text_top_2);
		husbandTextTop3 = (TextView) view.findViewById(R.id.husband_text_top_3);
		husbandFirstF = ViewUtils.findViewOnClick(view, R.id.husband_first_f, this);
		husbandLTop = ViewUtils.findViewOnClick(view, R.id.husband_l_top, this);
		homePlanHsbBg = ViewUtils.findViewOnClick(view, R.id.home_plan_hsb_bg, this);
		commonViewpagerMore = ViewUtils.findViewOnClick(view, R.id.common_viewpager_more, this);
		hushandText4 = ViewUtils.findViewOnClick(view, R.id.hushand_text_4, this);
		btnHusbandRemindWife = ViewUtils.findViewOnClick(view, R.id.btn_husband_remind_wife, this);
		husbandTextL1T1 = (TextView) view.findViewById(R.id.husband_text_l1_t1);
		lhusbandsexPercent = (LinearLayout) view.findViewById(R.id.l_husband_sex_percent);
		husbandSexImgArrow = ViewUtils.findViewOnClick(view, R.id.husband_sex_img_arrow, this);
		husbandRedPoint = (ImageView) view.findViewById(R.id.husband_red_point);
		tvXQ = ViewUtils.findView(view, R.id.tv_xq);
		ivXQ = ViewUtils.findView(view, R.id.iv_xq);

		ViewUtils.findViewOnClick(view, R.id.rl_store, this);
		ivStore = ViewUtils.findView(view, R.id.iv_store);
		tvStoreDesc = ViewUtils.findView(view, R.id.tv_store_desc);

		ViewUtils.findViewOnClick(view, R.id.rl_expert, this);
		ivExpert = ViewUtils.findView(view, R.id.iv_expert);
		tvExpertDesc = ViewUtils.findView(view, R.id.tv_expert_desc);

		ViewUtils.findViewOnClick(view, R.id.rl_benefit, this);
		ivBenefit = ViewUtils.findView(view, R.id.iv_benefit);
		tvBenefitDesc = ViewUtils.findView(view, R.id.tv_benefit_desc);

		ViewUtils.findViewOnClick(view, R.id.rl_lesson, this);
		ivLesson = ViewUtils.findView(view, R.id.iv_lesson);
		tvLessonDesc = ViewUtils.findView(view, R.id.tv_lesson_desc);

		// Only the click listener is needed for this tile, so the view is not stored.
		ViewUtils.findViewOnClick(view, R.id.rl_eat_scrianen, this);
		//底部广告
		adDisplayer = ViewUtils.findView(view, R.id.husband_footer_add);

		// Both calls depend on views found above: showFooterAd on adDisplayer, and setHomeEntrance
		// on the tile icons and texts.
		showFooterAd();

		setHomeEntrance();

	}

	/**
	 * 初始化签到动画
	 */
	private void initSignInRotation() {
		// The pivot is half the width and height that DensityUtil reports for the icon, so it
		// rotates about its centre.
		float x = DensityUtil.getViewWidth(ivSignIn) / 2f;
		float y = DensityUtil.getViewHeight(ivSignIn) / 2f;
		// Rotates 0 to 359 degrees. onResume and onRefresh start it, and onPause clears it.
		signInRotation = new RotationAnimation(getActivity(), 0, +359, x, y, 1, true);
		signInRotation.setDuration(1500);
		// -1 is Animation.INFINITE, so the spin repeats until clearAnimation.
		signInRotation.setRepeatCount(-1);
		signInRotation.setStartOffset(1500);
		signInRotation.setFillAfter(true);
		signInRotation.setInterpolator(new AccelerateInterpolator());
	}

	private void initScrollView(ViewPagerScrollView vps) {
		vps.setOnScrollDirectionChangeListener(new ViewPagerScrollView.OnScrollDirectionChangeListener() {
			@Override
			public void onScrollDirectionChange(final int direction) {
				int id = 0;
				// Direction 2 plays the flping_down animation and hides the activity's floating
				// button when it ends. Direction 1 plays flping_up and shows the button.
				if (direction == 2) {
					id = R.anim.flping_down;
				} else if (direction == 1) {
					id = R.anim.flping_up;
				}

				Animation anim = AnimationUtils.loadAnimation(getActivity(), id);
				// Visibility changes only when the animation ends, so the button stays visible
				// while it slides out.
				anim.setAnimationListener(new AnimationEndListener() {
					@Override
					public void onAnimationEnd(Animation animation) {
						if (direction == 2) {
							((MainActivity) getActivity()).getIbHuoDong().setVisibility(View.GONE);
						} else if (direction == 1) {
							((MainActivity) getActivity()).getIbHuoDong().setVisibility(View.VISIBLE);
						}

						super.onAnimationEnd(animation);
					}
				});

				((MainActivity) getActivity()).getIbHuoDong().startAnimation(anim);
			}
		});
	}

	/**
	 * Builds the plan panel from the plan days that PoMensesUtil derives for the stored cycle. It
	 * collects today and all later days into tmap, fills the first card with a countdown or a
	 * static display, fills up to two more cards, and sets isNeedToRemind, isTimeToSex and
	 * targetTimeStampp for the other handlers.
	 */
	private void sexPlanDisplay() {
		daySexPlanMap = PoMensesUtil.getDaySexPlans(CrazyApplication.mApplication.getPoMenses(), mDbUtils);
		// No plan days at all: the whole middle section is hidden and none of the flags change.
		if (daySexPlanMap.size() == 0) {
			// 未获取有效方案，不显示
			lHusbandMiddle.setVisibility(View.GONE);
		} else {
			lHusbandMiddle.setVisibility(View.VISIBLE);
			TreeMap<String, DaySexPlans> tmap = new TreeMap<String, DaySexPlans>(); // 根据时间从小到大显示
			DaySexPlans mDaySexPlans = null;
			DateTime now = DateUtils.now();
			PoMenses pp = CrazyApplication.mApplication.getPoMenses();
			// Today's day timestamp. It is used both as the formatted map key and as the day
			// argument for today's record lookup.
			int today = DateUtils.toDayTimestamp(DateUtils.today());
			int nowStamp = DateUtils.toTimestamp(now);
			String todayTimeStr = DateUtils.formatDate((long) today);
			PeriodInfo info = PoMensesUtil.getPeriodInfo(DateUtils.toTimestamp(DateUtils.today()));
			// Today's rate, used at the end to pick out any suggestion whose rate equals it.
			double ovlNowP = PoMensesUtil.getTodayPregnancyRate(info.getOvlDate(), info.firstDate, info.bloodDays, info.periodDays);
			if (daySexPlanMap.get(todayTimeStr) != null) {
				mDaySexPlans = daySexPlanMap.get(todayTimeStr);
				tmap.put(todayTimeStr, mDaySexPlans);
			}
			husbandL1Up.setVisibility(View.GONE);
			String nextTimeStr = todayTimeStr;
			// Walks every key after today in string order, so tmap ends up holding today (if
			// planned) plus all later plan days.
			while (!TextUtils.isEmpty(daySexPlanMap.higherKey(nextTimeStr))) {
				nextTimeStr = daySexPlanMap.higherKey(nextTimeStr);
				mDaySexPlans = daySexPlanMap.get(nextTimeStr);
				tmap.put(nextTimeStr, mDaySexPlans);
			}
			// A record already logged today drops today's plan. The first card then shows the next
			// day.
			if (tmap.containsKey(todayTimeStr) && mDbUtils.getSexRecordsOfDay(today).size() > 0) {
				tmap.remove(todayTimeStr); // 已经有过同房记录，首页不显示当天的同房方案
			}
			// Non-empty tmap means an upcoming plan exists. Otherwise the last branch shows the
			// latest past plan day.
			if (tmap.size() != 0) {
				isNeedToRemind = true;
				// The first card uses the earliest remaining day and its best plan.
				String dateStr1 = tmap.firstKey();
				SexPlan best1 = null;
				if (daySexPlanMap.get(dateStr1) != null) {
					best1 = daySexPlanMap.get(dateStr1).getBestPlan();
				} else {
					dateStr1 = daySexPlanMap.higherKey(dateStr1);
					best1 = daySexPlanMap.get(dateStr1).getBestPlan();
				}
				PeriodInfo info1 = PoMensesUtil.getPeriodInfo(best1.getPlanTimestamp());
				DateTime time1 = DateUtils.fromTimestamp(best1.getPlanTimestamp());
				// The first card's rate uses the plan time passed through toDayTimestamp. The
				// other cards pass the plan time itself.
				double ovl1 = PoMensesUtil.getPregnancyRate(info1.optOvlDate(pp), DateUtils.fromTimestamp(DateUtils.toDayTimestamp(time1)), info1.firstDate, info1.bloodDays,
						info1.periodDays);
				husbandSuggest1.setBackgroundResource(getPregnancyDescribeResId(ovl1));
				lHusbandText1.setVisibility(View.VISIBLE);
				lHusbandText2.setVisibility(View.GONE);
				// Whole days from today to the plan: 0 for today, 1 for tomorrow, and so on.
				int dValue = DateUtils.today().numDaysFrom(time1);
				// Date-only plans have no time of day, so the card shows a day count and no
				// countdown.
				if (best1.isOnlyDatePart) {
					husbandText11.setText("距离下次推荐");
					// A date-only plan for today shows "1" day rather than 0.
					husbandText12.setText((dValue == 0 ? 1 : dValue) + "天");
					husbandSexText11.setText(getDayDescribe(best1.getPlanTimestamp()));
					husbandSexText12.setText("好孕率" + ovl1 + "%");
					shakingCircle(0); // 静止
					isTimeToSex = false;
					targetTimeStampp = 0;
				} else {
					// Today, with a plan time: count down if the time is still ahead. Otherwise
					// check whether a record exists since that time.
					if (dValue == 0) {
						// 今天
						husbandSexText11.setText("今天好孕率" + ovl1 + "%");
						SpannableString sp1 = new SpannableString("推荐时间" + time1.format("hh:mm"));
						// The span covers the last 5 characters, which are the hh:mm time, and
						// colours them.
						sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#f65b82")), sp1.length() - 5, sp1.length(),
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						husbandSexText12.setText(sp1);
						// A future plan time starts the countdown. The handler message runs on the
						// next loop pass and reads targetTimeStampp set just before.
						if (best1.getPlanTimestamp() > nowStamp) {
							// 倒计时
							husbandText11.setText("距离下次推荐");
							targetTimeStampp = best1.getPlanTimestamp(); // 目标时间
							handler.sendEmptyMessage(WHAT_UPDATE_COUNT_DOWN);
							isTimeToSex = false;
						} else {
							// A record between the plan time and now counts as done, so the first
							// card advances to the next tmap day.
							if (mDbUtils.getSexRecords(best1.getPlanTimestamp(), nowStamp).size() > 0) {
								// 已经同房
								dateStr1 = tmap.higherKey(dateStr1);
								// If no later day exists, the first card keeps the texts already
								// set for today's plan.
								if (!TextUtils.isEmpty(dateStr1)) {
									best1 = daySexPlanMap.get(dateStr1).getBestPlan();
									info1 = PoMensesUtil.getPeriodInfo(best1.getPlanTimestamp());
									time1 = DateUtils.fromTimestamp(best1.getPlanTimestamp());
									ovl1 = PoMensesUtil.getPregnancyRate(info1.optOvlDate(pp), time1, info1.firstDate, info1.bloodDays, info1.periodDays);
									husbandSuggest1.setBackgroundResource(getPregnancyDescribeResId(ovl1));
									int dValue1 = DateUtils.today().numDaysFrom(time1);
									if (best1.isOnlyDatePart) {
										husbandText11.setText("距离下次推荐");
										husbandText12.setText((dValue1 == 0 ? 1 : dValue1) + "天");
										husbandSexText11.setText(getDayDescribe(best1.getPlanTimestamp()));
										husbandSexText12.setText("好孕率" + ovl1 + "%");
										shakingCircle(0); // 静止
										isTimeToSex = false;
										targetTimeStampp = 0;
									} else {
										husbandSexText11.setText(getDayDescribe(best1.getPlanTimestamp()) + "好孕率" + ovl1 + "%");
										husbandSexText12.setText("推荐时间" + time1.format("hh:mm"));
										// A timed next plan less than 86400 s away gets a live
										// countdown. A plan further away shows a static day count.
										boolean isNeedDownt = (best1.getPlanTimestamp() - nowStamp < 86400) ? true : false;
										if (isNeedDownt) {
											husbandText11.setText("距离下次推荐");
											targetTimeStampp = best1.getPlanTimestamp();
											handler.sendEmptyMessage(WHAT_UPDATE_COUNT_DOWN);
											isTimeToSex = false;
										} else {
											husbandText11.setText("距离下次推荐");
											husbandText12.setText(dValue1 + "天");
											shakingCircle(0); // 静止
											targetTimeStampp = 0;
											isTimeToSex = false;
										}
									}
								}
							} else {
								// The plan time has passed with no record. The stopped, visible
								// circle and isTimeToSex = true switch the reminder dialog to its
								// second variant.
								DebugLog.logDebugWithTag(TAG, "sexPlanDisplay：超时没同房");
								husbandText11.setText("到时间啦!");
								husbandText12.setText("快干活去");
								shakingCircle(-1);
								targetTimeStampp = 0;
								isTimeToSex = true;
							}
						}
					} else if (dValue == 1) {
						// 明天
						isTimeToSex = false;
						husbandText11.setText("距离下次推荐");
						// Tomorrow's plan counts down only when its time is at most 86400 s from
						// now. For example, a plan at 08:00 tomorrow seen at 20:00 today is 43200
						// s away, which is within a day.
						boolean isNeedDownt = (best1.getPlanTimestamp() - nowStamp > 86400) ? false : true;
						if (isNeedDownt) {
							// 倒计时
							targetTimeStampp = best1.getPlanTimestamp(); // 目标时间
							handler.sendEmptyMessage(WHAT_UPDATE_COUNT_DOWN);
							husbandSexText11.setText("明天好孕率" + ovl1 + "%");
							SpannableString sp1 = new SpannableString("推荐时间" + time1.format("hh:mm"));
							sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#f65b82")), sp1.length() - 5, sp1.length(),
									Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
							husbandSexText12.setText(sp1);
						} else {
							// 静止
							targetTimeStampp = 0;
							// Static case: the day count is taken from the current instant instead
							// of the start of today.
							husbandText12.setText(now.numDaysFrom(time1) + "天");
							husbandSexText11.setText("明天");
							husbandSexText12.setText("好孕率" + ovl1 + "%");
						}
					} else {
						// 其它时间
						targetTimeStampp = 0;
						isTimeToSex = false;
						husbandSexText11.setText(getDayDescribe(best1.getPlanTimestamp()));
						husbandSexText12.setText("好孕率" + ovl1 + "%");
						husbandText11.setText("距离下次推荐");
						husbandText12.setText(dValue + "天");

						shakingCircle(0); // 静止
					}
				}
				// 第2，3建议
				String dateStr2 = null, dateStr3 = null;
				PeriodInfo info2, info3;
				DateTime time2, time3;
				double pregProb2, pregProb3;
				SexPlan best2, best3;
				// Cards 2 and 3 follow the first card's day in tmap. If the first card advanced
				// after a record, they start after that new day.
				dateStr2 = tmap.higherKey(dateStr1);
				if (!TextUtils.isEmpty(dateStr2)) {
					husbandSuggest2.setVisibility(View.VISIBLE);
					best2 = tmap.get(dateStr2).getBestPlan();
					info2 = PoMensesUtil.getPeriodInfo(best2.getPlanTimestamp());
					time2 = DateUtils.fromTimestamp(best2.getPlanTimestamp());
					pregProb2 = PoMensesUtil.getPregnancyRate(info2.optOvlDate(pp), time2, info2.firstDate, info2.bloodDays, info2.periodDays);
					husbandSuggest2.setBackgroundResource(getPregnancyDescribeResId(pregProb2));
					if (best2.isOnlyDatePart) {
						husbandSexText21.setText(getDayDescribe(best2.getPlanTimestamp()));
						husbandSexText22.setText("好孕率" + pregProb2 + "%");
					} else {
						husbandSexText21.setText(getDayDescribe(best2.getPlanTimestamp()) + "好孕率" + pregProb2 + "%");
						SpannableString sp2 = new SpannableString("推荐时间" + time2.format("hh:mm"));
						sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#f65b82")), sp2.length() - 5, sp2.length(),
								Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
						husbandSexText22.setText(sp2);
					}
					// 第3.
					dateStr3 = tmap.higherKey(dateStr2);
					DebugLog.logDebugWithTag(TAG, "sexPlanDisplay-->thirdDate : " + dateStr3);
					if (!TextUtils.isEmpty(dateStr3)) {
						husbandSuggest3.setVisibility(View.VISIBLE);
						best3 = tmap.get(dateStr3).getBestPlan();
						info3 = PoMensesUtil.getPeriodInfo(best3.getPlanTimestamp());
						time3 = DateUtils.fromTimestamp(best3.getPlanTimestamp());
						pregProb3 = PoMensesUtil.getPregnancyRate(info3.optOvlDate(pp), time3, info3.firstDate, info3.bloodDays, info3.periodDays);
						husbandSuggest3.setBackgroundResource(getPregnancyDescribeResId(pregProb3));
						if (best3.isOnlyDatePart) {
							husbandSexText31.setText(getDayDescribe(best3.getPlanTimestamp()));
							husbandSexText32.setText("好孕率" + pregProb3 + "%");
						} else {
							husbandSexText31.setText(getDayDescribe(best3.getPlanTimestamp()) + "好孕率" + pregProb3 + "%");
							SpannableString sp3 = new SpannableString("推荐时间" + time3.format("hh:mm"));
							sp3.setSpan(new ForegroundColorSpan(Color.parseColor("#f65b82")), sp3.length() - 5, sp3.length(),
									Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
							husbandSexText32.setText(sp3);
						}
					} else {
						husbandSuggest3.setVisibility(View.GONE);
						// Zeroed together with the null times so that the highlight check below
						// skips the hidden cards.
						pregProb3 = 0.0;
						time3 = null;
					}
				} else {
					husbandSuggest2.setVisibility(View.GONE);
					husbandSuggest3.setVisibility(View.GONE);
					pregProb2 = 0.0;
					pregProb3 = 0.0;
					time2 = null;
					time3 = null;
				}
				// 今日好孕率>0.0，图标使用和最高概率建议一致
				if (ovlNowP > 0.0) {
					if (ovlNowP == ovl1) {
						husbandSuggest1.setBackgroundResource(R.drawable.home_plan_hsb_box_top);
					}
					if (time2 != null && ovlNowP == pregProb2) {
						husbandSuggest2.setBackgroundResource(R.drawable.home_plan_hsb_box_top);
					}
					if (time3 != null && ovlNowP == pregProb3) {
						husbandSuggest3.setBackgroundResource(R.drawable.home_plan_hsb_box_top);
					}
				}
			} else {
				// 第1建议是最近一天最高概率建议
				isNeedToRemind = false;
				lHusbandText1.setVisibility(View.GONE);
				lHusbandText2.setVisibility(View.VISIBLE);
				husbandL1Up.setVisibility(View.VISIBLE);
				DaySexPlans daySexPlans = daySexPlanMap.lastEntry().getValue();
				SexPlan best1 = daySexPlans.getBestPlan();
				PeriodInfo info1 = PoMensesUtil.getPeriodInfo(best1.getPlanTimestamp());
				DateTime time1 = DateUtils.fromTimestamp(best1.getPlanTimestamp());

				double ovl1 = PoMensesUtil.getPregnancyRate(info1.optOvlDate(pp), time1, info1.firstDate, info1.bloodDays, info1.periodDays);

				husbandSuggest1.setBackgroundResource(R.drawable.home_plan_hsb_box_high);
				husbandSexText11.setText(getDayDescribe(best1.getPlanTimestamp()));
				husbandSexText12.setText("好孕率" + ovl1 + "%");
				husbandSuggest2.setVisibility(View.GONE);
				husbandSuggest3.setVisibility(View.GONE);
				isTimeToSex = false;
			}
		}
	}

	/**
	 * Maps a rate in percent to a card background: below 15 is low, 15 up to 25 is mid, and 25 or
	 * more is high. NaN fails every comparison and keeps the mid default.
	 */
	private int getPregnancyDescribeResId(double pregnancy) {
		int resId = R.drawable.home_plan_hsb_box_mid;
		if (pregnancy < 15.0) {
			resId = R.drawable.home_plan_hsb_box01_low;
		} else if (pregnancy >= 15.0 && pregnancy < 25.0) {
			resId = R.drawable.home_plan_hsb_box_mid;
		} else if (pregnancy >= 25.0) {
			resId = R.drawable.home_plan_hsb_box_high;
		}
		return resId;
	}

	// 获取时间描述
	private String getDayDescribe(int timestamp) {
		// Labels offsets of 0, 1 and 2 days with fixed words. Any other offset, including past
		// days, falls back to the formatted date.
		int dValue = DateUtils.today().numDaysFrom(DateUtils.fromTimestamp(timestamp));
		String dayStr = null;
		if (dValue == 0) {
			dayStr = "今天";
		} else if (dValue == 1) {
			dayStr = "明天";
		} else if (dValue == 2) {
			dayStr = "后天";
		} else {
			dayStr = DateUtils.formatDate((long) timestamp);
		}
		return dayStr;
	}

	/**
	 * Sets the circle's pulse from the remaining seconds: the closer the time, the shorter and
	 * fainter-to-full the fade. For example, 30000 s falls in (21600, 43200] and fades 0.25 to 1
	 * over 1600 ms.
	 */
	private void shakingCircle(int dValue) {
		homePlanHsbRound.setVisibility(View.VISIBLE);
		if (dValue > 64800 && dValue <= 86400) {
			am = new AlphaAnimation(0, 1);
			am.setDuration(4000);
		} else if (dValue > 43200 && dValue <= 64800) {
			am = new AlphaAnimation(0, 1);
			am.setDuration(2600);
		} else if (dValue > 21600 && dValue <= 43200) {
			am = new AlphaAnimation(0.25f, 1);
			am.setDuration(1600);
		} else if (dValue <= 21600 && dValue > 0) {
			am = new AlphaAnimation(0.5f, 1);
			am.setDuration(800);
		} else if (dValue == 0) {
			homePlanHsbRound.setVisibility(View.INVISIBLE);
		} else {
			// 静止
			homePlanHsbRound.setVisibility(View.VISIBLE);
			homePlanHsbRound.clearAnimation();
			if (am != null) {
				am = null;
			}
		}
		if (am != null) {
			DebugLog.logDebugWithTag("HusbandFragment", "shakingCircle.start");
			// Infinite repeat. setAnimation together with startNow begins the pulse at once.
			am.setRepeatCount(-1);
			am.setRepeatCount(-1);
			homePlanHsbRound.setAnimation(am);
			am.startNow();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.common_viewpager_more:
				AnalyticsEvents.onEvent("首页", "首页", "好孕课堂");
				startActivity(new Intent(getActivity(), LessonListActivity.class));
				break;
			case R.id.ll_sign_in:
				startActivity(new Intent(getActivity(), SignInActivity.class));
				break;
			case R.id.btn_home_preg_share:
				AnalyticsEvents.onEvent("首页V2plus", "其他", "好孕分享");
				startActivity(new Intent(getActivity(), UpgradePaperActivity.class));
				break;
			case R.id.rl_lesson:
				AnalyticsEvents.onEvent("首页V2plus", "首页", "好孕课堂");
				startActivity(new Intent(getActivity(), LessonListActivity.class));
				break;
			case R.id.husband_first_f:
				AnalyticsEvents.onEvent("首页V2plus", "首页", "呼叫老婆");
				startActivity(new Intent(getActivity(), InviteCodeActivity.class));
				break;
			case R.id.husband_l_top:
				// The fertility screen opens only when neither the local flag nor PoMensesUtil
				// reports pregnancy.
				if (!isPregant && !PoMensesUtil.isPregnant()) {
					startActivity(new Intent(getActivity(), LuckPregnancyActivity.class));
				}
				break;
			case R.id.home_plan_hsb_bg:
				// Both the circle and its background open the reminder only while an upcoming plan
				// exists.
				if (isNeedToRemind) {
					showSexRemindDialog();
				}
				break;
			case R.id.home_plan_hsb_round:
				if (isNeedToRemind) {
					showSexRemindDialog();
				}
				break;
			case R.id.btn_husband_remind_wife:
				startActivity(new Intent(getActivity(), InviteCodeActivity.class));
				break;
			case R.id.husband_sex_img_arrow:
				AnalyticsEvents.onEvent("首页V2plus", "首页", "老公版同房战绩");
				startActivity(new Intent(getActivity(), RecodeActivityNew.class));
				break;
			case R.id.rl_eat_scrianen:
				// Without a bound partner, the tap flashes the bind button instead of opening the
				// page.
				if (TextUtils.isEmpty(spfUtil.getPartnerUid())) {
					handler.sendEmptyMessage(WHAT_SHOW_BIND_BTN);
				} else {
					ActivityJumpUtil.openUrl(getActivity(), ApiUrls.EAT_SCREEN);
				}
				break;
			case R.id.husband_bind_btn_1:
				// Binding needs a logged-in user, so a pending login is handled first.
				if (spfUtil.needLogin()) {
					LoginUtil.login(getActivity(), true);
				} else {
					startActivity(new Intent(getActivity(), InviteCodeActivity.class)); // 绑定老婆
				}
				break;
			case R.id.husband_bind_btn_2:
				handler.sendEmptyMessage(WHAT_SHOW_BIND_BTN);
				break;
			case R.id.rl_store:
				AnalyticsEvents.onEvent("首页V2plus", "首页", "商城");
				onStoreClick();
				break;
			case R.id.rl_expert:
				// Opens a fixed web page with its own title.
				ActivityJumpUtil.openWebPage(getActivity(), "专家在线", "http://m.app-maker.example/zhuanjia/?x-page=fkzr");
				AnalyticsEvents.onEvent("首页V2plus", "首页", "专家在线");
				break;
			case R.id.rl_benefit:
				ActivityJumpUtil.openWebPage(getActivity(), "0元抢福利", "http://huodong.app-maker.example/shiyong/?x-page=fkzr&x-block=personal");
				AnalyticsEvents.onEvent("首页V2plus", "首页", "免费福利");
				break;
			case R.id.hushand_text_4:
				((MainActivity) getActivity()).turnToTheTab(2);
				break;
		}
	}

	/**
	 * 设置首页入口图标
	 *
	 */
	private void setHomeEntrance() {
		// One set of options for all four tiles: the same default image while loading, for an
		// empty URL and on failure, cached in memory and on disk.
		final DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.home_img_entrancedefault)
				.showImageForEmptyUri(R.drawable.home_img_entrancedefault)
				.showImageOnFail(R.drawable.home_img_entrancedefault)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();

		// Each text and icon is replaced only when the config holds a non-empty value. Otherwise
		// the layout's own content stays.
		ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
		if (crazyConfig != null) {
			HomeEnter home_enter = crazyConfig.getHome_enter();
			if (home_enter != null) {
				if (!TextUtils.isEmpty(home_enter.getShangcheng())) {
					tvStoreDesc.setText(TextUtil.toDisplayText(home_enter.getShangcheng()));
				}
				if (!TextUtils.isEmpty(home_enter.getSc_thumb())) {
					com.evnotra.crazy.https.ImageLoader.getInstance().displayImage(home_enter.getSc_thumb(), ivStore, options);
				}
				if (!TextUtils.isEmpty(home_enter.getZhuangjia())) {
					tvExpertDesc.setText(TextUtil.toDisplayText(home_enter.getZhuangjia()));
				}
				if (!TextUtils.isEmpty(home_enter.getZj_thumb())) {
					com.evnotra.crazy.https.ImageLoader.getInstance().displayImage(home_enter.getZj_thumb(), ivExpert, options);
				}
				if (!TextUtils.isEmpty(home_enter.getFuli())) {
					tvBenefitDesc.setText(TextUtil.toDisplayText(home_enter.getFuli()));
				}
				if (!TextUtils.isEmpty(home_enter.getFl_thumb())) {
					com.evnotra.crazy.https.ImageLoader.getInstance().displayImage(home_enter.getFl_thumb(), ivBenefit, options);
				}
				if (!TextUtils.isEmpty(home_enter.getKetang())) {
					tvLessonDesc.setText(TextUtil.toDisplayText(home_enter.getKetang()));
				}
				if (!TextUtils.isEmpty(home_enter.getKt_thumb())) {
					com.evnotra.crazy.https.ImageLoader.getInstance().displayImage(home_enter.getKt_thumb(), ivLesson, options);
				}
			}
		}
	}

	/**
	 * 打开商城
	 */
	public void onStoreClick() {
		// Delegates to ActivityJumpUtil with the host activity.
		ActivityJumpUtil.openStore(getActivity());
	}

	/**
	 * Shows one of two dialogs depending on isTimeToSex, which sexPlanDisplay last set.
	 */
	private void showSexRemindDialog() {
		AnalyticsEvents.onEvent("首页V2plus", "首页", "老公版倒计时");
		final ExtensionDialog dialog = new ExtensionDialog(getActivity());
		final Intent intent = new Intent();
		// Before the plan time: the left button opens the lesson list and the right button opens
		// the invite screen.
		if (!isTimeToSex) {
			dialog.setDialogTitle("老公，别急嘛")
					.setRemind("还没到最佳的同房时间哦!不如先看看同房技能吧,秘籍来的哦,不外传呢!")
					.setBtnLeftText("学习新技能").setBtnRightText("预约老婆")
					.setOnDialogLeftButtonClickListener(
							new ExtensionDialog.onDialogLeftButtonClickListener() {
								@Override
								public void onLeftButtonClick(Dialog d) {
									intent.setClass(getActivity(), LessonListActivity.class);
									getActivity().startActivity(intent);
									d.dismiss();
								}
							})
					.setOnDialogRightButtonClickListener(
							new ExtensionDialog.onDialogRightButtonClickListener() {
								@Override
								public void onRightButtonClick(Dialog d) {
									getActivity().startActivity(new Intent(getActivity(), InviteCodeActivity.class));
									d.dismiss();
								}
							}).show();
		} else {
			// Time's-up variant: a single button opens the invite screen.
			dialog.setRemind("看什么看，快干活去！")
					.setBtnSyncText("干完了，提醒老婆记录")
					.setOnDialogButtonClickListener(
							new ExtensionDialog.onDialogButtonClickListener() {
								@Override
								public void onButtonClick(Dialog d) {
									getActivity().startActivity(new Intent(getActivity(), InviteCodeActivity.class));
									d.dismiss();
								}
							}).show();
		}
	}

	@Override
	public void onDestroy() {
		// Drops every pending message, so the countdown loop, the delayed plan display and the
		// bind-button swap stop touching views once the fragment is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// Refreshes everything that can change while the screen is away: partner avatar, 30-day
		// records, mood, cycle header and ads. It also schedules sexPlanDisplay and restarts the
		// sync-time fetch when the previous one has finished.
		super.onResume();
		OpenImUtil.refresh(getActivity());

		if (ivSignIn != null && signInRotation != null) {
			ivSignIn.startAnimation(signInRotation);
		}
		// The partner-bound path. Without a partner uid, only the bind button is flashed.
		if (!TextUtils.isEmpty(spfUtil.getPartnerUid())) {
			// 绑定老婆
			husbandBindBtn2.setVisibility(View.GONE);
			// 头像
			DateTime dateTime = DateUtils.now();
			// Memory and disk caching are off, so a changed partner avatar shows on the next
			// resume.
			ImageLoader.with(getActivity())
					.load(AlbumUtil.getAvatarUrl(spfUtil.getPartnerUid()))
					.cacheInMemory(false)
					.cacheOnDisk(false)
					.placeholder(R.drawable.head_default_woman)
					.error(R.drawable.head_default_woman)
					.into(husbandWifeImg);
			// 同房
			List<Calendar> sexs = mDbUtils.getSexRecords(
					DateUtils.toTimestamp(dateTime.minusDays(30)),
					DateUtils.toTimestamp(dateTime));
			// Records in the 30 days up to now drive the rate text and image. See SEX_TIMES for
			// the sum.
			DebugLog.logDebugWithTag("HusbandFragment", "sexs.size : " + sexs.size());
			if (sexs.size() > 0) {
				lhusbandsexPercent.setVisibility(View.VISIBLE);
				btnHusbandRemindWife.setVisibility(View.GONE);
				spSex = new SpannableString("您30天内同房");
				spSex.setSpan(new ForegroundColorSpan(Color.parseColor("#0e5490")), 0, spSex.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				husbandTextL1T1.setText(spSex);
				husbandSexTimes.setText(sexs.size() + "次");
				float f = 0.0f;
				// Up to 11 records use the table. The sum is truncated to an int for display, so
				// 45.7 shows as 45%.
				if (sexs.size() <= SEX_TIMES.length) {
					for (int i = 0; i < sexs.size(); i++) {
						f += SEX_TIMES[i];
					}
					husbandSexPercent.setText((int) f + "%");
				} else {
					f = 99;
					husbandSexPercent.setText("99%");
				}
				// The image depends on the sum: below 50 gives img02, and 50 or more (including
				// the 99 cap) gives img01.
				if (f < 50) {
					husbandSexImg.setImageResource(R.drawable.home_record_hsb_img02);
				} else {
					husbandSexImg.setImageResource(R.drawable.home_record_hsb_img01);
				}
			} else {
				lhusbandsexPercent.setVisibility(View.GONE);
				btnHusbandRemindWife.setVisibility(View.VISIBLE);
				spSex = new SpannableString("您30天内还没有同房数据哦");
				spSex.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, spSex.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				husbandTextL1T1.setText(spSex);
				husbandSexTimes.setText("");
				husbandSexPercent.setText(" 0 %");
				husbandSexImg.setImageResource(R.drawable.home_record_hsb_img03);
			}
			// 伴侣心情
			tvXQ.setVisibility(View.INVISIBLE);
			ivXQ.setVisibility(View.INVISIBLE);
			// Mood comes from the first calendar row for today. A mood of 0 or no row keeps the
			// icon and label hidden.
			int today = DateUtils.toTimestamp(DateUtils.today());
			List<com.evnotra.crazy.db.Calendar> calendars = mDbUtils.getCalendars(today);
			if (!calendars.isEmpty()) {
				com.evnotra.crazy.db.Calendar mc = calendars.get(0);
				if (mc.getMood() != 0) {
					tvXQ.setVisibility(View.VISIBLE);
					ivXQ.setVisibility(View.VISIBLE);
					ivXQ.setImageResource(getMoodImg(mc.getMood()));
				}
			}
			// Reset here and set again only in the pregnancy branch below.
			isPregant = false;

			// 顶部数据
			husbandTextTop1.setText("今天" + dateTime.getMonth() + "月" + dateTime.getDay() + "日");
			// The header needs stored cycle data. Without it, only the date line is updated.
			PoMenses menses = CrazyApplication.mApplication.getPoMenses();
			if (menses != null) {
				husbandTextTop2.setText("老婆处于" + PeriodStateManager.getInstance().getState().period.getName());
				PeriodInfo pinfo = PoMensesUtil.getPeriodInfo(DateUtils.toTimestamp(dateTime));
				DebugLog.logDebugWithTag("HusbandFragment", "1 : " + (pinfo == null));
				// In the ovulation or menstrual period, the rate is computed for today. The
				// menstrual period still shows a fixed "< 1%" text, but both use the arrow.
				if (pinfo != null && (PeriodStateManager.getInstance().getState().period.getName().equals("排卵期") || PeriodStateManager.getInstance().getState().period.getName().equals("月经期"))) {
					double pregProb = PoMensesUtil.getPregnancyRate(pinfo.optOvlDate(menses), dateTime, pinfo.firstDate, pinfo.bloodDays, pinfo.periodDays);
					// 好孕率建议
					if (PeriodStateManager.getInstance().getState().period.getName().equals("月经期")) {
						husbandTextTop3.setText("好孕率 < 1%");
					} else {
						husbandTextTop3.setText("好孕率" + pregProb + "%");
					}
					// The arrow compares today's rate with tomorrow's: down if tomorrow is lower,
					// up if higher, and hidden if they are equal.
					PeriodInfo pinfo2 = PoMensesUtil.getPeriodInfo(DateUtils.toTimestamp(dateTime.plusDays(1)));
					double pregProb2 = PoMensesUtil.getPregnancyRate(pinfo2.optOvlDate(menses), dateTime.plusDays(1), pinfo2.firstDate, pinfo2.bloodDays,
							pinfo2.periodDays);
					husbandIvTop.setVisibility(View.VISIBLE);
					if (pregProb > pregProb2) {
						husbandIvTop.setImageResource(R.drawable.home_arrow_down);
					} else if (pregProb < pregProb2) {
						husbandIvTop.setImageResource(R.drawable.home_arrow_up);
					} else { // 不显示箭头
						husbandIvTop.setVisibility(View.GONE);
					}
				} else if (PeriodStateManager.getInstance().getState().period.getName().equals("怀孕期")) {
					husbandTextTop3.setText("好孕率 --");
					husbandIvTop.setVisibility(View.GONE);
					isPregant = true;
				} else if (PeriodStateManager.getInstance().getState().period.getName().equals("安全期")) {
					husbandTextTop3.setText("好孕率 5%");
					husbandIvTop.setVisibility(View.GONE);
				} else {
					// 未知周期
					husbandTextTop3.setText("无周期数据");
					husbandIvTop.setVisibility(View.GONE);
				}
			}
			// The plan panel is built 25 seconds after each bound resume.
			handler.sendMessageDelayed(handler.obtainMessage(WHAT_SEX_PLAN_DISPLAY), 25 * 1000);
		} else {
			// 未绑定老婆
			handler.sendEmptyMessage(WHAT_SHOW_BIND_BTN);
		}

		// Runs on every resume, bound or not, to refresh the share count.
		loadData();

		if (mGetWifeSyncTime.getState() == Thread.State.TERMINATED) { // 线程不能重复启动，结束后新建
			mGetWifeSyncTime = new WifeSyncTimeThread();
			mGetWifeSyncTime.start(); // 每次onResume都会获取同步时间

		} else {
			DebugLog.logDebugWithTag(TAG, "mGetWifeSyncTime already started.");
		}
		// Shown when spfUtil reports a red point.
		husbandRedPoint.setVisibility(spfUtil.hasRedPoint() ? View.VISIBLE : View.GONE);

		// 更新广告
		AdDisplayUtil.refresh(adDisplayer, spfUtil);
	}

	/**
	 * Moods 1 to 5 map to the five icons. Any other value returns 0.
	 */
	private int getMoodImg(int mood) {
		int id = 0;
		switch (mood) {
			case 1:
				id = R.drawable.cld_icon_mood01_d;
				break;
			case 2:
				id = R.drawable.cld_icon_mood02_d;
				break;
			case 3:
				id = R.drawable.cld_icon_mood03_d;
				break;
			case 4:
				id = R.drawable.cld_icon_mood04_d;
				break;
			case 5:
				id = R.drawable.cld_icon_mood05_d;
				break;
		}
		return id;
	}

	@Override
	public void onActivityFocusChanged(boolean b) {
	}

	@Override
	public void onRefresh() {
		// Restarts the sign-in spin whenever the host asks for a refresh.
		if (ivSignIn != null && signInRotation != null) {
			ivSignIn.startAnimation(signInRotation);
		}
	}

	/**
	 * Shows a line with the partner's sync time formatted from syncTime, then plays a slide
	 * animation and hides the line when it ends.
	 */
	private void startUseGuideAnima() {
		final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.view_sile_up_down);
		String time = DateUtils.fromTimestamp(syncTime).format("YYYY-MM-DD hh:mm:ss");
		String guideStr = "老婆于 " + time + " 同步了数据";
		tvUseGuide.setText(guideStr);
		anim.setAnimationListener(new AnimationEndListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				tvUseGuide.setVisibility(View.GONE);
			}

		});
		// Visibility is set just before the animation starts, after the fixed delay.
		tvUseGuide.postDelayed(new Runnable() {

			@Override
			public void run() {

				tvUseGuide.setVisibility(View.VISIBLE);
				tvUseGuide.startAnimation(anim);
			}
		}, START_ANIM_DELAY); // 延迟一秒播放动画
	}

	// 加载首页数据并更新分享人数
	private void loadData() {
		String cache = CacheFactory.getInstance().getJson(ApiUrls.HOME_INDEX);
		if (!TextUtils.isEmpty(cache))
		{
		}
		// Requests the home index with the channel appended. On success the reply is cached under
		// the same key before parsing.
		HttpCallback2 mHttpCallback = new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.HOME_INDEX + "&qudao=" + NetworkUtil.getChannel(getActivity()));
			}

			@Override
			public void onSuccess(String result) {
				CacheFactory.getInstance().saveJson(ApiUrls.HOME_INDEX, result);
				super.onSuccess(result);
				// Only the share count is taken from the reply.
				handlerResult(result);
			}

			@Override
			public boolean onError(int code, final String msg) {
				DebugLog.logDebugWithTag(TAG, "result-->" + code);
				// Codes -9998 and 1005 return true without calling the base error handling.
				if (code == -9998 || code == 1005) {
					return true;
				} else {
					return super.onError(code, msg);
				}
			}

			@Override
			public void onFinally() {
				super.onFinally();
			}
		};

		// The shared progress dialog is passed to the task.
		HttpRequestTask mRequestTask = new HttpRequestTask(pDialog2);
		mRequestTask.execute(getActivity(), mHttpCallback);
	}

	// 上传广告统计数据
	private void uploadAdStatistics() {
		// Sends only when statistics are stored, and posts them under the single "params" field.
		if (!TextUtils.isEmpty(spfUtil.getAdStatistics())) {
			HttpCallback2 mHttpCallback = new HttpCallback2() {
				@Override
				public String requestHttp() {

					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("params", HusbandFragment.this.spfUtil.getAdStatistics()));
					DebugLog.logDebugWithTag(TAG, "uploadAdStatistics.param：" + HusbandFragment.this.spfUtil.getAdStatistics());
					return HttpClientUtils.getInstance(getActivity()).doPost(ApiUrls.AD_STATISTICS, params);
				}

				@Override
				public void onSuccess(String result) {
					DebugLog.logDebugWithTag(TAG, "uploadAdStatistics.result：" + result);
					// Clearing after success stops the same statistics from being sent again on
					// the next start.
					spfUtil.setAdStatistics("");
					super.onSuccess(result);
				}

				@Override
				public boolean onError(int code, final String msg) {
					DebugLog.logDebugWithTag(TAG, "uploadAdStatistics.error：" + code);
					// Code -9998 returns true without calling the base error handling.
					if (code == -9998) {
						return true;
					} else {
						return super.onError(code, msg);
					}
				}
			};

			HttpRequestTask mRequestTask = new HttpRequestTask(pDialog2);
			mRequestTask.execute(getActivity(), mHttpCallback);
		}
	}

	/**
	 * Extracts the content part of the reply. A missing "shares" object makes getJSONObject throw,
	 * which is caught, so the button text stays unchanged.
	 */
	private void handlerResult(String result) {

		String content = JsonUtil.getContent(result);

		try {
			JSONObject object = new JSONObject(content);
			JSONObject sharesObject = object.getJSONObject("shares");
			handlerShareNums(sharesObject);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void handlerShareNums(JSONObject sharesObject) {
		int total = sharesObject.optInt("total");
		spfUtil.setShareTotal(total);
		// Converts to units of ten thousand with one decimal, rounding half up. For example,
		// 123456 gives 12.3456, shown as 12.3, and 125000 gives 12.5. The total is also stored
		// through spfUtil.
		BigDecimal num = BigDecimal.valueOf(total / 10000d);
		BigDecimal finalNum = num.setScale(1, RoundingMode.HALF_UP);
		btnPregShare.setText(finalNum.toString() + "万人");
	}

	@Override
	public void onViewsReadied(String key, List<View> views) {
		// Only "HotPost" is handled. Old posts are removed only when new views arrive, so an empty
		// delivery keeps what is shown.
		if ("HotPost".equals(key)) {
			if (!views.isEmpty()) {
				husbandLPpost.removeAllViews();
			}
			for (View v : views) {
				husbandLPpost.addView(v);
			}
		}
	}

	/**
	 * 底部广告条加载
	 */
	private void showFooterAd() {
		// Loads the footer ads into adDisplayer under the "slideshow" key. onResume refreshes them
		// through AdDisplayUtil.
		showAdvertise(adDisplayer, "slideshow");
	}


	/**
	 * Set to true in onPause and never cleared in this class, so the ad page opens only if the
	 * reply arrives before the first pause.
	 */
	private boolean isPageSwitch;

	/**
	 * Asks for an ad and, on a reply with data, opens it right away: type 3 opens its value as a
	 * URL, and any other type parses the value as an integer page id.
	 */
	private void loadAccumulateWallAd() {
		HttpRequestTask rt = new HttpRequestTask(null);
		rt.execute(getActivity(), new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getActivity()).doGet(ApiUrls.ACCUMULATE_WALL_AD + "qudao=" + NetworkUtil.getChannel(getActivity()).toLowerCase());
			}

			@Override
			public void onSuccess(String result) {
				// Parse failures, including a non-numeric value for a page id, are caught here so
				// the reply is ignored.
				try {
					BaseFiled<AccumulateWallAd> accumulateWallAd = (BaseFiled<AccumulateWallAd>) JsonUtil.fromJson(result,
							new TypeToken<BaseFiled<AccumulateWallAd>>() {
							}.getType());
					if (accumulateWallAd != null && accumulateWallAd.data != null) {
						if (isPageSwitch) {
							return;
						}
						if (accumulateWallAd.data.types == 3) {
							ActivityJumpUtil.openUrl(getActivity(), accumulateWallAd.data.val);
						} else {
							ActivityJumpUtil.openAdPage(getActivity(), Integer.valueOf(accumulateWallAd.data.val));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public boolean onError(int code, String msg) {
				return super.onError(code, msg);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		isPageSwitch = true;

		// Stops the spin while the screen is away. onResume starts it again.
		if (ivSignIn != null && signInRotation != null) {
			ivSignIn.clearAnimation();
		}
	}

	@Override
	public void scrollToTop() {
		super.scrollToTop();
		// Guards against a call before initUI has assigned the scroll view.
		if (svContent != null) {
			svContent.smoothScrollTo(0, 0);
		}
	}

	private void showSwitchHusbandDialog() {
		// The call is posted from onCreateView, so the activity may have gone or be finishing by
		// the time it runs.
		if (getActivity() == null || getActivity().isFinishing()) {
			return;
		}

		CommonDialogStyle2Fragment dialog = new CommonDialogStyle2Fragment();
		// The message comes from a string resource with one fixed argument, parsed as HTML. The
		// left button text is empty and the exit button is shown.
		dialog.setMessage(Html.fromHtml(getString(R.string.husband_switch_dialog_mans_txt, "8月20日")))
				.setRightButtonText("去绑定")
				.setLeftButtonText("")
				.setShowExitBtn(true)
				.setOnDialogButtonClickListener(new CommonDialogStyle2Fragment.onDialogButtonClickListener() {
					@Override
					public void onButtonClick(CommonDialogStyle2Fragment dialog, boolean isLeft) {

						// Only the right button acts: it records an analytics event and opens the
						// invite screen.
						if (!isLeft) {
							AnalyticsEvents.onEvent("个人V2","邀请老公","老公版转移通知-去绑定微信账号");
							Intent intent = new Intent(getActivity(), InviteCodeActivity.class);
							startActivity(intent);
						}
					}
				});
		DialogUtils.showDialog(getChildFragmentManager(), dialog, "SwitchDialog");
	}

}
