/*
 * Manages the user's menstrual period records in two tabs that a RadioGroup switches between: a
 * calendar of ranges (PeroidManageView) and a report list (PeriodInfoAdapter). Both tabs read the
 * shared periodInfoList, which is a reversed copy of the records held in PoMenses. Edits from
 * either tab set isEditMode and swap the title bar. A save or delete builds a JSON array of day
 * changes and PUTs it through submitTask. Only when that request succeeds are the matching
 * Calendar rows written to the local DB and PoMenses reloaded. Both views are rebuilt after every
 * request, whether it succeeded or failed.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.PeriodInfoAdapter;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.SimpleAnimationListener;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.NetworkUtil;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.crazy.views.CalDayItem;
import com.evnotra.crazy.views.DateRange;
import com.evnotra.crazy.views.Range;
import com.evnotra.crazy.views.PeroidManageView;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经期管理
 */
public class PeriodManagerActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener,
		PeriodInfoAdapter.onButtonClickListener, PeroidManageView.OnCellClickListener {
	/**
	 * Local calendar table, one row per day, looked up by the day formatted with
	 * DateUtils.formatDbDate; the rows changed here are written back only after a successful
	 * submit.
	 */
	private DbNormalUtils dbUtils;
	/**
	 * Snapshot taken from the application; it may be null, and submitTask replaces it with
	 * application.updatePoMenses() after a successful request.
	 */
	private PoMenses poMenses;
	private View rlTitleBar, rlEditModeTitleBar;
	private TextView tvEditTitle;

	// ----
	private RadioGroup rgSelect;
	/**
	 * onCheckedChanged keeps exactly one of these two containers visible.
	 */
	private View llCal, llListReport;
	// ----
	private boolean isEditMode = false;
	/**
	 * Calendar view; it reports insert, edit and delete through the OnCellClickListener callbacks
	 * below and holds the range being edited.
	 */
	private PeroidManageView peroidManageView;
	private TextView txtOverlay;// 用于生成popupwindow的字符串容器
	/**
	 * Holds txtOverlay from initUI until onDestroy removes it.
	 */
	private WindowManager windowManager;

	// ----
	private ListView lvReport;

	/**
	 * Backs listAdapter and feeds reflashPeroidManageView. It is cleared and refilled in place,
	 * never reassigned, so the adapter keeps seeing the same list.
	 */
	private ArrayList<PeriodInfo> periodInfoList = null;
	private PeriodInfoAdapter listAdapter;

	// ----
	private View tvUseGuide;
	private static final long START_ANIM_DELAY = 1000;// 动画延迟1秒播放
	/**
	 * Cleared on the first click of the calendar tab, so the automatic scroll to today happens
	 * once.
	 */
	private boolean isFirstInCalPage = true;// 首次进行日历活动则自动滚动到当天页面
	// ----
	private boolean hasAnimationPlayed = false;// 是否播放过动画

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_peroidmanager);
		// poMenses and dbUtils are set before initUI because initUI reads poMenses.bloodDays.
		poMenses = application.getPoMenses();
		dbUtils = DbNormalUtils.getInstance(application);
		initUI();

		// Runs after initUI because its success path calls listAdapter.notifyDataSetChanged(), and
		// initUI creates listAdapter.
		loadExceptionSetting();
	}

	/**
	 * 加载经期异常范围设置
	 */
	private void loadExceptionSetting() {
		// GETs the exception-range settings and stores the four limits in SPUtil. Any key missing
		// from the data object reads as 0 through optInt and is stored as 0.
		HttpRequestTask task = new HttpRequestTask(null);
		task.execute(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(getContext()).doGet(ApiUrls.EXCEPTION_SETTING);
			}

			@Override
			public void onSuccess(String response) {
				String data = JsonUtil.getData(response);
				if (!TextUtils.isEmpty(data)) {
					try {
						JSONObject dObject = new JSONObject(data);
						int period_min = dObject.optInt("period_min");
						int period_max = dObject.optInt("period_max");
						int days_min = dObject.optInt("days_min");
						int days_max = dObject.optInt("days_max");
						spfUtil.setPeriodMax(period_max);
						spfUtil.setPeriodMin(period_min);
						spfUtil.setBloodDaysMax(days_max);
						spfUtil.setBloodDaysMin(days_min);
						// The report list is redrawn once all four values are stored.
						listAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public boolean onError(int rc, String errMsg) {
				// An error code of -9998 is consumed here and skips the base error handling; every
				// other code goes to super.
				if (rc == -9998) {
					return true;
				}
				return super.onError(rc, errMsg);
			}

		});
	}

	@SuppressLint("InflateParams")
	@Override
	public void initUI() {
		setTopBar();

		rlTitleBar = findViewById(R.id.rl_title);
		rlEditModeTitleBar = findViewById(R.id.rl_edit_title_bar);
		tvEditTitle = (TextView) findViewById(R.id.tv_edit_title);
		llCal = findViewById(R.id.ll_cal);
		llListReport = findViewById(R.id.ll_list_report);

		ViewUtils.findViewOnClick(this, R.id.btn_back, this);
		ViewUtils.findViewOnClick(this, R.id.btn_add, this);
		ViewUtils.findViewOnClick(this, R.id.btn_cancel, this);
		ViewUtils.findViewOnClick(this, R.id.btn_save, this);
		tvUseGuide = findViewById(R.id.tv_use_guide);

		peroidManageView = (PeroidManageView) findViewById(R.id.peroidManageView1);
		peroidManageView.setOnCellClickListener(this);
		peroidManageView.setFragmentManage(getSupportFragmentManager());
		// Only the female role may edit ranges; every other user type gets a read-only calendar.
		peroidManageView.setReadOnly(spfUtil.getUserType() != SPUtil.ROLE_FEMALE);

		// Falls back to 5 days when poMenses is null or its bloodDays is 0 or less. For example, a
		// null poMenses gives a default range length of 5.
		int bloodDays = poMenses != null ? poMenses.bloodDays : 0;
		if (bloodDays <= 0) {
			bloodDays = DEFAULT_BLOODDAYS_LEN;
		}
		peroidManageView.setDefaultBloodDaysLen(bloodDays);
		// Inflated without a parent and added straight to the window as a translucent overlay that
		// takes neither touch nor focus. PeroidManageView writes its scroll hint text into it, and
		// it starts invisible.
		txtOverlay = (TextView) LayoutInflater.from(this).inflate(R.layout.popup_char_hint, null);
		txtOverlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowManager.addView(txtOverlay, lp);
		peroidManageView.setScrollNotifyText(txtOverlay);

		rgSelect = (RadioGroup) findViewById(R.id.rg_select);
		rgSelect.setOnCheckedChangeListener(this);
		ViewUtils.findViewOnClick(this, R.id.rb_cal, this);
		periodInfoList = new ArrayList<PeriodInfo>();
		listAdapter = new PeriodInfoAdapter(this, periodInfoList);
		listAdapter.setClickListener(this);
		// The header is added before setAdapter.
		View headerView = View.inflate(this, R.layout.header_common_bg10dp, null);
		lvReport = (ListView) findViewById(R.id.lv_report);
		lvReport.addHeaderView(headerView);
		lvReport.setAdapter(listAdapter);
	}

	private static final int DEFAULT_BLOODDAYS_LEN = 5;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_add:
			// Checked in this order: the husband check, then the network check. If the calendar
			// tab is hidden, it is selected and scrolled to today before the fast insert starts.
			if (checkHusbandVersion()) {
				return;
			}
			if (!NetworkUtil.isNetworkAvailable(application)) {
				DialogUtils.showDialog(getSupportFragmentManager(), "信息提示", "记录月经周期需要连接网络，请检查您的网络连接后重试");
				return;
			}
			if (llCal.getVisibility() != View.VISIBLE) {
				rgSelect.check(R.id.rb_cal);
				peroidManageView.scrollTo(DateUtils.getToday());
			}
			peroidManageView.doFastInsert();
			isEditMode = true;
			setTitleBarLooklike("选择新经期起始日");
			AnalyticsEvents.onEvent("经期管理", "经期管理", "添加");

			break;
		case R.id.btn_save:
			// Both ranges come from the view; toDateRange turns a null Range into a null
			// DateRange.
			DateRange newRange = toDateRange(peroidManageView.getEditedRange());
			DateRange oldRange = toDateRange(peroidManageView.getOldRange());
			// Ranges count as the same when both their start and end days match.
			if (isSameRange(newRange, oldRange)) {// 如果没改动则判定为取消编辑
				isEditMode = false;
				setTitleBarLooklike("");
				peroidManageView.setEditRange(null);
				return;
			}

			// Set when the start day is unchanged and the old end lies after today. In that case
			// the old range's cancel entries are left out. Example: today is the 10th, the old
			// range is 8th–11th and the new one 8th–10th, so only the new start and end entries
			// are sent.
			boolean neesHitPreDayLastDay = false;
			if (oldRange != null && newRange.getStart().isSameDayAs(oldRange.getStart())
					&& oldRange.getEnd().gt(DateUtils.getToday())) {
				neesHitPreDayLastDay = true;
			}
			JSONArray popManageJson = new JSONArray();
			try {
				// The first two entries of the old range's cancel array are carried over.
				if (!neesHitPreDayLastDay && oldRange != null && oldRange.toJsonArray(true) != null) {
					// 取消旧记录
					JSONArray mPreDayLastDayJson = oldRange.toJsonArray(true);
					popManageJson.put(mPreDayLastDayJson.get(0));
					popManageJson.put(mPreDayLastDayJson.get(1));
				}
				if (newRange != null && newRange.toJsonArray(false) != null) {
					JSONArray mHitJson = newRange.toJsonArray(false);
					popManageJson.put(mHitJson.get(0));// hit新记录
					// The end entry is sent only when the new end is today or earlier.
					if (!newRange.getEnd().gt(DateUtils.getToday())) {
						popManageJson.put(mHitJson.get(1));// hit新截止日
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The local Calendar changes mirror the JSON. The old start is cleared only if its
			// status is still 1 (start), and the old end only if its status is 2 (end). The new
			// start gets status 1, and the new end gets 2 only when it is not after today.
			if (popManageJson.length() > 0) {
				ArrayList<Calendar> newCalendars = new ArrayList<Calendar>();// 要hit的日历
				if (oldRange != null) {
					Calendar oldStart = dbUtils.getCalendar(DateUtils.formatDbDate(oldRange.getStart()));
					if (oldStart.getStatus() == 1) {// 如果是起始日
						oldStart.setStatus(0);
						newCalendars.add(oldStart);
					}
					Calendar oldEnd = dbUtils.getCalendar(DateUtils.formatDbDate(oldRange.getEnd()));
					if (oldEnd.getStatus() == 2) {// 如果是截止日
						oldEnd.setStatus(0);
						newCalendars.add(oldEnd);
					}
				}
				Calendar newStart = dbUtils.getCalendar(DateUtils.formatDbDate(newRange.getStart()));
				newStart.setStatus(1);
				newCalendars.add(newStart);
				// 判定结束是否要hit
				if (newRange.getEnd().lteq(DateUtils.getToday())) {
					Calendar newEnd = dbUtils.getCalendar(DateUtils.formatDbDate(newRange.getEnd()));
					newEnd.setStatus(2);
					newCalendars.add(newEnd);
				}
				submitTask(popManageJson.toString(), newCalendars);
			}
			// Edit mode is left even when nothing was sent; the ranges are rebuilt later in
			// submitTask's onFinally.
			isEditMode = false;
			setTitleBarLooklike("");
			peroidManageView.setEditRange(null);
			break;
		case R.id.btn_cancel:
			isEditMode = false;
			setTitleBarLooklike("");
			peroidManageView.setEditRange(null);
			// Rebuilds the ranges from periodInfoList, dropping whatever was changed in the view
			// but not saved.
			reflashPeroidManageView();
			break;
		case R.id.rb_cal:
			if (isFirstInCalPage) {
				peroidManageView.scrollTo(DateUtils.getToday());
				isFirstInCalPage = false;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Copies only the start and end into a DateRange and passes null through unchanged.
	 */
	private static DateRange toDateRange(Range range) {
		return range != null ? new DateRange(range.getStart(), range.getEnd()) : null;
	}

	private boolean isSameRange(DateRange newRange, DateRange oldRange) {
		if (newRange != null && oldRange != null
				&& newRange.getStart().isSameDayAs(oldRange.getStart())
				&& newRange.getEnd().isSameDayAs(oldRange.getEnd())) {
			return true;
		}
		return false;
	}

	/**
	 * 设置标题地方的内容
	 * 
	 * @param title
	 */
	private void setTitleBarLooklike(String title) {
		// Visibility follows isEditMode, so callers set the flag before calling this.
		tvEditTitle.setText(title);
		rlEditModeTitleBar.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
		rlTitleBar.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than rb_report shows the calendar.
		llListReport.setVisibility(checkedId == R.id.rb_report ? View.VISIBLE : View.GONE);
		llCal.setVisibility(checkedId != R.id.rb_report ? View.VISIBLE : View.GONE);
		// The guide animation plays once per activity instance, on the first tab change.
		if (!hasAnimationPlayed) {
			startUseGuideAnima();
			hasAnimationPlayed = true;
		}
		AnalyticsEvents.onEvent("经期管理", "经期管理", checkedId == R.id.rb_report ? "经期报表" : "经期日历");
	}

	private void startUseGuideAnima() {
		final Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.view_sile_up_down);
		anim.setAnimationListener(new SimpleAnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				tvUseGuide.setVisibility(View.GONE);
			}
		});
		// The guide appears after START_ANIM_DELAY (1 s) and is hidden again when its animation
		// ends.
		tvUseGuide.postDelayed(new Runnable() {

			@Override
			public void run() {
				tvUseGuide.setVisibility(View.VISIBLE);
				tvUseGuide.startAnimation(anim);
			}
		}, START_ANIM_DELAY);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is rebuilt first because reflashPeroidManageView reads periodInfoList.
		reflashList();
		// Skipped while editing, so a range still being edited is not replaced.
		if (!isEditMode) {
			reflashPeroidManageView();
		}
		MobclickAgent.onResume(this);
	}

	private void reflashPeroidManageView() {
		List<Range> rangeList = new ArrayList<Range>();

		DebugLog.logDebugWithTag("test", "period list:" + periodInfoList.size());
		for (PeriodInfo periodInfo : periodInfoList) {
			// Each record becomes one Range. For the last period whose end day does not have
			// status 2, the end is moved to tomorrow; for example, with today the 10th the range
			// ends on the 11th.
			DateTime bloodEndDate = periodInfo.optBloodEndDate();
			// 最后一次经期未记录截止日时，结束日设为明天
			DateTime nowStart = DateUtils.getToday();
			Calendar endCal = dbUtils.getCalendar(DateUtils.formatDbDate(bloodEndDate));
			if (periodInfo.isLastPeriod && endCal.getStatus() != 2) {
				bloodEndDate = nowStart.plusDays(1);
			}
			Range rang = new Range(periodInfo.firstDate, bloodEndDate);
			DebugLog.logDebugWithTag("test", "rang:" + rang.toString());
			rangeList.add(rang);
		}
		peroidManageView.setRangeList(rangeList);
	}

	private void reflashList() {
		// Copies the records in reverse order, so [A, B, C] becomes [C, B, A]. The list view is
		// hidden when there are no records.
		periodInfoList.clear();
		if (poMenses != null && poMenses.periodInfoList != null) {
			periodInfoList.addAll(poMenses.periodInfoList);
			DebugLog.logDebugWithTag("test", "size:" + periodInfoList.size());
			Collections.reverse(periodInfoList);
		}
		listAdapter.notifyDataSetChanged();
		lvReport.setVisibility(periodInfoList.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		// 隐藏popupwindow 并且从windowmgr里面移除
		txtOverlay.setVisibility(View.INVISIBLE);
		// Undoes the windowManager.addView done in initUI.
		windowManager.removeViewImmediate(txtOverlay);
		super.onDestroy();
	}

	@Override
	public void onButtonClick(final PeriodInfo infoData, final boolean isDelete) {
		if (checkHusbandVersion()) {
			return;
		}
		if (!NetworkUtil.isNetworkAvailable(application)) {
			DialogUtils.showDialog(getSupportFragmentManager(), "信息提示", "修改月经周期需要连接网络，请检查您的网络连接后重试");
			return;
		}
		// 提示是否修改
		CommonDialogFragment df = new CommonDialogFragment();
		// When endDate is null the text is only the start date followed by "-".
		String dateRang = DateUtils.formatDate(infoData.firstDate) + "-";
		if (infoData.endDate != null) {
			dateRang += DateUtils.formatDate(infoData.endDate);
		}
		String title = "删除记录";
		String msg = "是否删除(" + dateRang + ")的记录吗?";
		if (!isDelete) {
			title = "修改记录";
			msg = "是否修改(" + dateRang + ")的记录吗?";
		}
		df.setTitle(title).setMessage(msg)
				.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

			@Override
			public void onButtonClick(CommonDialogFragment df, boolean isOk) {
				// isOk is the dialog's left-button flag: true for the left 取消, false for 确定.
				if (isOk)
					return;
				if (isDelete) {
					// -------删除-------------------
					doDelRecord(infoData);
				} else {// -------修改-------------------
					rgSelect.check(R.id.rb_cal);
					// The edit range ends bloodDays after the start; for example, a start on the
					// 3rd with 5 blood days gives an end on the 8th.
					Range rang = new Range(infoData.firstDate, infoData.firstDate.plusDays(infoData.bloodDays));// 结束日设置为开始日+行经天数
					peroidManageView.setEditRange(rang);
					peroidManageView.scrollTo(infoData.firstDate);
					isEditMode = true;
					setTitleBarLooklike("经期编辑");
				}
			}
		});
		Tools.showDialogFragment(getSupportFragmentManager(), df, "DEL_EDIT_DIALOG");
		AnalyticsEvents.onEvent("经期管理", "经期报表", isDelete ? "删除" : "编辑");
	}

	@Override
	public void onInsert(CalDayItem event) {
		// Called by the calendar view when a new range is being inserted; it only switches the
		// title bar into edit mode.
		isEditMode = true;
		setTitleBarLooklike("确定月经范围");
	}

	@Override
	public void onEdit(CalDayItem event) {
		isEditMode = true;
		setTitleBarLooklike("经期编辑");
		AnalyticsEvents.onEvent("经期管理", "经期日历", "编辑");
	}

	@Override
	public void onDel(Range rang) {
		// 删除
		PeriodInfo periodInfo = getPeriodWithRange(rang);
		if (periodInfo != null) {
			doDelRecord(periodInfo);
			AnalyticsEvents.onEvent("经期管理", "经期日历", "删除");
		}
	}

	/**
	 * Matches on the start day alone and returns the first record that matches, or null when none
	 * does.
	 */
	private PeriodInfo getPeriodWithRange(Range rang) {
		for (PeriodInfo info : periodInfoList) {
			if (info.firstDate.isSameDayAs(rang.getStart())) {
				return info;
			}
		}
		return null;
	}

	private void doDelRecord(final PeriodInfo infoData) {
		if (!NetworkUtil.isNetworkAvailable(application)) {
			DialogUtils.showDialog(getSupportFragmentManager(), "信息提示", "删除月经周期需要连接网络，请检查您的网络连接后重试");
			return;
		}
		// The server payload is the record's cancel array, plus an entry with ovulate 0 when
		// getOvlDate() is not null.
		JSONArray popContent = infoData.toJinQiJsonArray(true);
		DateTime ovlDate = infoData.getOvlDate();
		if (ovlDate != null) {// 同时取消排卵日
			JSONObject json = new JSONObject();
			try {
				json.put("date", DateUtils.formatJsonDate(ovlDate));
				json.put("ovulate", 0);// 0为未排卵
				popContent.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (popContent != null) {// 清除记录
			ArrayList<Calendar> newCalendars = new ArrayList<Calendar>();// 要hit的日历
			// The local rows cleared are the start day and start + bloodDays. The ovulation row is
			// reset only when the ovalute field is set, which is checked separately from
			// getOvlDate().
			Calendar oldStart = dbUtils.getCalendar(DateUtils.formatDbDate(infoData.firstDate));
			oldStart.setStatus(0);
			newCalendars.add(oldStart);
			Calendar oldEnd = dbUtils.getCalendar(DateUtils.formatDbDate(infoData.firstDate
					.plusDays(infoData.bloodDays)));
			oldEnd.setStatus(0);
			newCalendars.add(oldEnd);
			if (infoData.ovalute != null) {// 取消排卵日
				Calendar oldOvl = dbUtils.getCalendar(DateUtils.formatDbDate(infoData.ovalute));
				oldOvl.setOvulate(0);// 0为未排卵
				newCalendars.add(oldOvl);
			}
			submitTask(popContent.toString(), newCalendars);
		}
	}

	/**
	 * Sends the JSON string as the single form field "params" in a PUT. The local calendar rows
	 * and PoMenses are updated only in onSuccess.
	 */
	private void submitTask(final String params, final List<Calendar> calendars) {
		DebugLog.logDebugWithTag("test", "jstr:" + params);
		new HttpRequestTask(null).execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
				requestParams.add(new BasicNameValuePair("params", params));
				return HttpClientUtils.getInstance(getContext()).doPut(ApiUrls.PERIOD_RECORD, requestParams);
			}

			@Override
			public void onSuccess(String response) {
				dbUtils.updateCalendars(calendars);// 经期记录成功后同步更新本地的日历日期数据
				poMenses = application.updatePoMenses();
			}

			@Override
			public void onFinally() {
				// Runs after success or failure, so both views always reflect the current
				// poMenses.
				reflashList();
				reflashPeroidManageView();
				super.onFinally();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this);
	}
}
