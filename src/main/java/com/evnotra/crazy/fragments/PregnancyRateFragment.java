/*
 * Shows a fertility chart and a to-do list on one screen. The chart is four swipeable pages of
 * seven daily pregnancy-chance bars, one week per page. The to-do list sits below it. Data comes
 * from static holders on Main (poMenses, allCalList, allPeriod) once Main reports it is ready,
 * either when the view is created or later through onDataReady. applyData checks the ovulation
 * date and cached config before building pages with initViewPage and getBarView. reflashToDoList
 * fetches the remote task list, then builds task IDs with getToDoList and renders rows with
 * generateTodoListView and addItem. getToDoList fills todayCustomerToDoStack and addItem drains
 * it, so within a refresh they must run in that order.
 */
package com.evnotra.crazy.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.activity.BscanAddRecordsActivity;
import com.evnotra.crazy.ui.todo.CustomTodoActivity;
import com.evnotra.crazy.activity.LoginActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.PlszEditorActivity;
import com.evnotra.crazy.activity.RecodeSexActivity;
import com.evnotra.crazy.activity.TemperatureRecordActivity;
import com.evnotra.crazy.adapter.DefaultViewPagerAdapter;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.entity.CalPeriod;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.CustomerToDoTask;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.entity.ToDoTask;
import com.evnotra.crazy.entity.TodoEx;
import com.evnotra.crazy.https.AsyncHttpRequest;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.RequestCallBackAdapter;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.CustermBarView;
import com.evnotra.crazy.views.FixedSpeedScroller;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 显示好孕率
 * */

public class PregnancyRateFragment extends BaseMainFragment {

	/**
	 * Clicked from code by to-do rows that have no target activity.
	 */
	private ImageView btn_left;
	private LinearLayout llToDoList;
	private TextView tvWeek;
	private ViewPager vpChart;
	private ImageButton ibLeft;
	private ImageButton ibRight;
	private SPUtil spfUtil;
	private TextView tv_add_todo;
	/**
	 * Task IDs are kept in the list that setToDoList writes to local storage, and addItem and
	 * getTaskIcon switch on them. Changing a value would no longer match lists already saved.
	 */
	public static final int TASK_TEMP = 2001;//体温
	public static final int TASK_PAPER = 2002;//排卵试纸
	public static final int TASK_BSCAN = 2003;//B超排
	public static final int TASK_SEX = 2004;//同房
	public static final int TASK_HEADIMG = 2005;//设置头像
	public static final int TASK_BIND = 2006;//绑定账号
	public static final int TASK_INVITE = 2007;//邀请配偶
	public static final int TASK_UPDATE = 2008;//更新账号
	public static final int TASK_YJREMIND = 2009;//月经预提醒
	public static final int TASK_CUSTOMER = 2010;//自定义代办事情
	public static final int TASK_APP = 2011;//推荐App
	/**
	 * Selected chart page. It starts at 1 so the first build lands on the "this week" page.
	 * onPageSelected updates it and the arrow buttons read it.
	 */
	private int currentIndex = 1;
	/**
	 * Set from the remote list when an entry reports isAPPTodo; the last such entry wins. While it
	 * is null, TASK_APP is never added.
	 */
	private TodoEx todoApp = null;
	/**
	 * Makes the intro page sweep run once per fragment instance, even though applyData runs again
	 * on each onDataReady.
	 */
	private boolean hasPlayedAnim = false;// 已经播放过动画
	/**
	 * getToDoList pushes one custom task here for each TASK_CUSTOMER it adds, and addItem pops one
	 * per row. Rows therefore come out in reverse push order.
	 */
	private Stack<CustomerToDoTask> todayCustomerToDoStack = new Stack<CustomerToDoTask>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.main_pregnancy_rate, container, false);
		setTopButtonClickListener(v);
		initUI(v);
		// Must be set before applyData, which reads the cached config through it.
		spfUtil = new SPUtil(getActivity());
		// If Main has no data yet, the chart stays empty until onDataReady calls applyData.
		if (Main.isDataReady()) {
			applyData(Main.poMenses);
		}
		return v;
	}


	/* 初始化UI */
	private void initUI(View childView) {
		btn_left = (ImageView) childView.findViewById(R.id.btn_left);
		llToDoList = (LinearLayout) childView.findViewById(R.id.llToDoList);
		tvWeek = (TextView) childView.findViewById(R.id.tvWeek1);
		vpChart = (ViewPager) childView.findViewById(R.id.vpChart1);
		// The scroller is swapped in right after lookup, so every later page change on this pager
		// uses it.
		setViewPagerSpeed(vpChart);//设置滑动速度
		ibLeft = (ImageButton) childView.findViewById(R.id.ibLeft);
		ibRight = (ImageButton) childView.findViewById(R.id.ibRight);
		ivPoint = (ImageView) childView.findViewById(R.id.iv_point);
		// This fragment handles these clicks in onClick, dispatching on the view ID.
		ibRight.setOnClickListener(this);
		ibLeft.setOnClickListener(this);
		childView.findViewById(R.id.rl_record).setOnClickListener(this);
		tv_add_todo = (TextView) childView.findViewById(R.id.tv_add_todo);
		tv_add_todo.setOnClickListener(this);
	}

	private FixedSpeedScroller mScroller;

	/**
	 * 设置跳转速度
	 * @param vpChart
	 */
	private void setViewPagerSpeed(ViewPager vpChart) {
		try {
			// Reflection writes the pager's private mScroller field. If the lookup or write
			// throws, the trace is printed and the pager keeps its default scroll speed.
			Field mField = ViewPager.class.getDeclaredField("mScroller");
			mField.setAccessible(true);
			mScroller = new FixedSpeedScroller(getActivity(),
					new AccelerateInterpolator());
			mField.set(vpChart, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when Main's data arrives. It redraws the chart and then refreshes the to-do list.
	 */
	@Override
	public void onDataReady() {
		applyData(Main.poMenses);
		reflashToDoList();

	}

	/* 应用数据 */
	private void applyData(PoMenses data) {
		DateTime today = DateTime.today(TimeZone.getDefault());
		// The first page starts on the date getLastWeek returns for today. Pages two to four
		// follow in 7-day steps.
		DateTime showSunday = DateUtils.getLastWeek(today);
		// An unparseable result string gives null here, which blocks the chart below.
		DateTime ovulatDay = DateTime.isParseable(data.getResult()) ? new DateTime(data.getResult()) : null;
		String configCache = spfUtil.getConfig();
		ConfigEntry config = ConfigEntry.fromJsonStr(configCache);
		// The chart is built only when both the config and the ovulation date are present.
		// Otherwise a toast says there is no data to show the chart, and the pager keeps any
		// adapter it already had.
		if (config != null && ovulatDay != null) {
			initViewPage(showSunday, config, data);
		} else {
            DialogUtils.showToast(getActivity(), "没有必要的数据来显示图表!");
        }

		// The sweep is scheduled whether or not the chart was built above.
		if(!hasPlayedAnim) {
			initShow();
			hasPlayedAnim = true;
		}
	}

	private void initShow() {
		Handler myHandler = new Handler();

		// Jumps to page 3 after 50 ms, slides to page 2 at 600 ms and to page 1 at 1300 ms, ending
		// on "this week". The no-argument Handler uses the calling thread's looper, so this must
		// run on the UI thread.
		showdongh(myHandler, 3,50, false);
		showdongh(myHandler, 2,600, true);
		showdongh(myHandler, 1,1300, true);
	}

	private void showdongh(Handler handler, final int index, long delayMillis, final boolean smoothScroll) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// vpChart is read when the runnable fires, not when it is posted.
				vpChart.setCurrentItem(index, smoothScroll);
			}
		}, delayMillis);
	}

	public void initViewPage(DateTime showSunday, ConfigEntry config, PoMenses data) {
		//初始化数据源
		LinkedList<CalPeriod> calListCopy = new LinkedList<CalPeriod>();
		// Works on a copy so the padding cycles added below never enter Main.allCalList.
		calListCopy.addAll(Main.allCalList);//CalPeriod实体类整理成一周期一对象
		if (!calListCopy.isEmpty()) {
			// The list is treated as newest first: an extra earlier cycle goes at the end and an
			// extra next cycle at the front. For example, an oldest start of day 100 with a period
			// of 28 gives a padded cycle starting on day 72. getPeriod must be a numeric string,
			// or Integer.valueOf throws.
			CalPeriod preCal = new CalPeriod(calListCopy.getLast().getStartDate().minusDays(Integer.valueOf(data.getPeriod())));//补上更早一个周期
			calListCopy.addLast(preCal);
			CalPeriod nxtCal = new CalPeriod(calListCopy.getFirst().optEndDate(data));//补上下一个周期
			calListCopy.addFirst(nxtCal);
		}
		// Each page covers seven days, starting 0, 7, 14 and 21 days after showSunday.
		CustermBarView top1 = getBarView(showSunday, config, data, calListCopy);
		CustermBarView top2 = getBarView(showSunday.plusDays(7), config, data, calListCopy);
		CustermBarView top3 = getBarView(showSunday.plusDays(14), config, data, calListCopy);
		CustermBarView top4 = getBarView(showSunday.plusDays(21), config, data, calListCopy);
		ArrayList<View> viewPageList = new ArrayList<View>();
		viewPageList.add(top1);
		viewPageList.add(top2);
		viewPageList.add(top3);
		viewPageList.add(top4);
		DefaultViewPagerAdapter mAdapter = new DefaultViewPagerAdapter(viewPageList);

		vpChart.setAdapter(mAdapter);
		// This replaces any earlier listener, so rebuilding does not stack them. Arrows are
		// disabled at pages 0 and 3, and the label reads last week, this week, next week or the
		// week after.
		vpChart.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int position) {
				ibLeft.setEnabled(position != 0);
				ibRight.setEnabled(position != 3);
				String weekName;
				switch (position) {
					case 0:
						weekName = "上周";
						break;
					case 1:
						weekName = "本周";
						break;
					case 2:
						weekName = "下周";
						break;
					default:
						weekName = "下下周";
				}
				tvWeek.setText(weekName);
				currentIndex = position;
			}

			public void onPageScrolled(int position, float arg1, int arg2) {
			}

			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// Restores the last selected page after the adapter is replaced.
		vpChart.setCurrentItem(currentIndex);
	}

	/**
	 * 生成一周的好孕率柱状图
	 * @param startDate
	 * @param config
	 * @param data
	 * @return
	 */
	public CustermBarView getBarView(DateTime startDate, ConfigEntry config, PoMenses data, LinkedList<CalPeriod> calList) {
		CustermBarView barView = new CustermBarView(getActivity());
		for (int i = 0; i < 7; i++) {
			DateTime recordDate = startDate.plusDays(i);
			// A day that falls in no padded cycle keeps chance 0 and is not marked as a suggested
			// day.
			CalPeriod calpo = optCalPeriod(calList, recordDate, data);
			double chance = 0;
			boolean isSuggestSexDay = false;//是否是推荐性日
			if (calpo != null) {
				chance = PoMensesUtil.calcDayScore(calpo.optOvulationDate(data), recordDate, calpo.getStartDate(), calpo.getBloodDays(data), calpo.getPeriodDays(data));//计算当天的怀孕几率
				isSuggestSexDay = Tools.isSuggestSexDay(calpo.optOvulationDate(data), Main.poMenses.getPeriod(), recordDate);
			}
			int barColor = getResources().getColor(R.color.bar_color_light);
			// Color bands: above 35 is deep, above 20 up to 35 is middle, anything else is light.
			// So 36 is deep, 35 is middle and 20 is light.
			if (chance > 35) {
				barColor = getResources().getColor(R.color.bar_color_deep);
			} else if (chance <= 35 && chance > 20) {
				barColor = getResources().getColor(R.color.bar_color_middle);
			}
			boolean hasSex = Tools.hasSexRecord(Main.allPeriod, recordDate);
			// Icon 2 (a recorded sex day) takes precedence over 1 (a suggested day); 0 means no
			// icon.
			int showWitchIcon = 0;
			if (hasSex) {
				showWitchIcon = 2;
			} else if (isSuggestSexDay) {//推荐性日
				showWitchIcon = 1;
			}
			// The bar value drops the fraction (27.9 becomes 27). The flag argument is true only
			// when the chance exceeds 1.
			barView.addValues((int) chance, chance > 1, barColor, showWitchIcon, DateUtils.getMMDD(recordDate), DateUtils.getSimpleWeekName(recordDate));
		}
		return barView;
	}

	/**
	 * 判断recordDate属于哪一周期
	 * @param calLis
	 * @param recordDate
	 * @param data
	 * @return
	 */
	private CalPeriod optCalPeriod(LinkedList<CalPeriod> calLis, DateTime recordDate, PoMenses data) {
		// Returns the first cycle, in list order, whose isInPeriod accepts the date, skipping null
		// entries. Returns null when none match or the list is empty.
		if (calLis.isEmpty()) {
			return null;
		} else {
			for (CalPeriod calPeriod : calLis) {
				if (calPeriod != null && calPeriod.isInPeriod(recordDate, data)) {
					return calPeriod;
				}
			}
		}
		return null;
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_add_todo:
				MobclickAgent.onEvent(getActivity(), "添加待办-好孕率");
				Intent toTodo = new Intent(getActivity(), CustomTodoActivity.class);
				startActivity(toTodo);
				break;
			case R.id.ibLeft:
				// Steps from currentIndex. At the ends the arrow itself is already disabled by
				// onPageSelected.
				vpChart.setCurrentItem(currentIndex - 1);
				break;
			case R.id.ibRight:
				vpChart.setCurrentItem(currentIndex + 1);
				break;
			case R.id.rl_record: // 记录
				// The records tab opens only when checkHusbandVersion returns false; it switches
				// Main to fragment index 1.
				if (!((Main) getActivity()).checkHusbandVersion()) {
					MobclickAgent.onEvent(getActivity(), "每天记录-好孕率");
					((Main) getActivity()).onChangeFragment(1);
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume goes back to the "this week" page and fetches the to-do list again, but only
		// once Main's data is ready.
		if (Main.isDataReady()) {
			vpChart.setCurrentItem(1);
			reflashToDoList();
		}
	}

	// ---------------------------------------------------------------------------

	public static final int LIST_BODY = 0;
	/**
	 * Position codes for row connector margins. LIST_HEAD's value 1 also serves as the single-row
	 * length check in generateTodoListView.
	 */
	public static final int LIST_HEAD = 1;
	public static final int LIST_TAIL = 2;
	public static final int LIST_BOTH = 3;

	/** 获取ToDoList */
	public void reflashToDoList() {
		AsyncHttpRequest appRecoTask = new AsyncHttpRequest(false);
		appRecoTask.executeRequestTask(getActivity(),
				new RequestCallBackAdapter() {
					@Override
					public String requestHttp() {
						return HttpClientUtils.getInstance(getActivity())
								.doGet("http://api.example/api/todo.json?");
					}

					@Override
					public void onSuccess(String content) {
						String data = JsonUtils.getData(content);
						if (!TextUtils.isEmpty(data)) {
							try {
								JSONArray ja = new JSONArray(data);
								int len = ja.length();
								for (int i = 0; i < len; i++) {
									if (!ja.isNull(i)) {
										JSONObject todoExJo = ja
												.getJSONObject(i);
										TodoEx todoEx = TodoEx.fromJson(todoExJo);
										if (todoEx.isAPPTodo()) {
											todoApp = todoEx;
										}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						super.onSuccess(content);
					}

					@Override
					public void onFinally() {
						super.onFinally();
						generateTodoListView(getToDoList());// 生成整个ToDo列表
					}
				});
	}

	/** 获取ToDo列表 */
	public ArrayList<Integer> getToDoList() {
		// A cached list is filtered by the alarm switches; with no cache a fresh list is built.
		// Both paths then get today's custom tasks and the app recommendation appended.
		ArrayList<Integer> toDoList = spfUtil.getToDoList();// 获取本地缓存的事项
		if (toDoList == null) {// 本地无事项ID
			toDoList = generateNewTodoList();// 生成新的事项列表
		} else {
			toDoList = reCheckList(toDoList);// 重新确定待办事项的开关
		}
		// 自定义闹钟事件
		// 取得当前时间，判断哪些类型通知应显示
		if (Main.poMenses != null
				&& DateTime.isParseable(Main.poMenses.first_day)) {
			// 取得规则对象,与规则对比,属于当天的，添加进列表中
			String customerAlarm = spfUtil.getCustomerTODO();
			HashMap<String, CustomerToDoTask> map = Tools
					.jsonToMap(customerAlarm);
			Collection<CustomerToDoTask> collec = map.values();
			for (CustomerToDoTask customerToDoTask : collec) {
				// Only tasks with switcher equal to 1 are checked; any other value skips them.
				if (customerToDoTask.switcher == 1) {
					boolean hasTodayToDo = hasTodayToDo(new DateTime(
							Main.poMenses.first_day), customerToDoTask);
					if (hasTodayToDo) {
						toDoList.add(TASK_CUSTOMER);
						todayCustomerToDoStack.push(customerToDoTask);
                    }
                }
            }
		}
		if (todoApp != null && isNeedShowRecommendApp()) {
			toDoList.add(TASK_APP);
		}
		return toDoList;
	}

	/** 重新检查各个提醒开关,过滤掉已关闭的提醒 */
	private ArrayList<Integer> reCheckList(ArrayList<Integer> toDoList) {
		// Keeps temperature, test-strip and B-scan IDs only while their alarm is on; every other
		// ID passes through. For example, [2001, 2004] with the temperature alarm off becomes
		// [2004]. The stored list is not rewritten here.
		ArrayList<Integer> newList = new ArrayList<Integer>();
		for (Integer i : toDoList) {
			if (i == TASK_TEMP) {
				if (spfUtil.hasTempAlarmOpened()) {
					newList.add(i);
				}
			} else if (i == TASK_PAPER) {
				if (spfUtil.hasPaperAlarmOpened()) {
					newList.add(i);
				}
			} else if (i == TASK_BSCAN) {
				if (spfUtil.hasBscanAlarmOpened()) {
					newList.add(i);
				}
			} else {
				newList.add(i);
			}
		}
		return newList;
	}

	/** 生成一个新的ToDoList */
	private ArrayList<Integer> generateNewTodoList() {
		// 取得任务ID列表
		ArrayList<Integer> list = new ArrayList<Integer>();
		// 取得今日的任务列表
		if (Main.poMenses != null) {
			ArrayList<ToDoTask> planToDos = Main.poMenses.todoList;
			if (planToDos != null) {
				for (ToDoTask toDoTask : planToDos) {
					// 只需加入未过期的
					Log.d("test", "toDoTask.isExpired:" + toDoTask.isExpired());
					// Each unexpired plan task is listed, and enabling its alarm happens as a side
					// effect of building the list.
					if (!toDoTask.isExpired()) {
						list.add(toDoTask.getTaskID());
						AlarmNotifier.enableTaskAlarm(getActivity(),
								toDoTask.getTaskID());
					}
				}
			}
		}
		// 排卵期检查
		if (Main.poMenses != null) {
			String ovulateDateStr = Main.poMenses.getResult();
			if (DateTime.isParseable(ovulateDateStr)) {
				DateTime exp = new DateTime(ovulateDateStr);
				// TASK_SEX is added only when today is a suggested day for the parsed ovulation
				// date and period.
				boolean isSexDay = Tools.isSuggestSexDay(exp, Main.poMenses.getPeriod(), DateTime.today(TimeZone.getDefault()));
				if (isSexDay) {
					list.add(TASK_SEX);
				}
			}
		}

		// The profile tasks are added while their setup is still incomplete: no avatar path, no
		// UID above 0, or no mate ID.
		if (TextUtils.isEmpty(spfUtil.getHeadImgPath())) {
			list.add(TASK_HEADIMG);// 设置头像
		}
		if (spfUtil.getUID() <= 0) {// 还没注册
			list.add(TASK_BIND);// 绑定帐号
		}
		if (TextUtils.isEmpty(spfUtil.getMateID())) {// 还没邀请配偶
			list.add(TASK_INVITE);// 邀请配偶
		}
		// Saved only when an account exists. Without one, the list is rebuilt from scratch on
		// every refresh.
		if (spfUtil.isAccountExists()) {
			spfUtil.setToDoList(list);//写入本地
		}
		return list;
	}


	/**
	 * task.value holds comma-separated day numbers counted from the first day as day 1, so "14"
	 * matches the first day plus 13. Entries that convert to 0 or less are ignored, and the first
	 * match returns true.
	 */
	private boolean hasTodayToDo(DateTime yueJinRi, CustomerToDoTask task) {
		boolean result = false;
		DateTime today = DateTime.today(TimeZone.getDefault());
		String[] days = task.value.split(",");
		int len = days.length;
		for (int i = 0; i < len; i++) {
			int num = Tools.sefeConvert(days[i], 0);
			if (num > 0 && yueJinRi != null) {
				DateTime d = yueJinRi.plusDays(num - 1);
				if (today.isSameDayAs(d)) {
					result = true;
					return result;
				}
			}
		}
		return result;
	}

	/** 生成整个ToDo列表 */
	private void generateTodoListView(List<Integer> itemData) {
		// Old rows are removed first so a refresh does not duplicate them. Three items get HEAD,
		// BODY, TAIL; a single item gets BOTH.
		llToDoList.removeAllViews();
		int position;
		int len = itemData.size();
		for (int i = 0; i < len; i++) {
			position = LIST_BODY;
			if (len == LIST_HEAD) {
				position = LIST_BOTH;
			} else if (i == 0) {
				position = LIST_HEAD;
			} else if (i == len - 1) {
				position = LIST_TAIL;
			}
			addItem(itemData.get(i), position);
		}
	}

	/** 添加一项 */
	private void addItem(int taskid, int position) {
		// Each case sends an analytics event, works out whether the task is done today, and
		// appends its row.
		boolean isFinish = false;
		switch (taskid) {
			case TASK_TEMP:// 体温记录
				onTouchUmeng("日常事项", "记录体温");
				isFinish = hasTempRecordToady();// 是否已记录体温
				llToDoList.addView(getTodoItemView(TASK_TEMP,
						spfUtil.getTempAlarmTime(), "记录体温",
						TemperatureRecordActivity.class, isFinish, position));
				break;
			case TASK_PAPER:// 排卵试纸
				onTouchUmeng("日常事项", "记录排卵试纸");
				isFinish = hasPaperRecordToady();
				llToDoList.addView(getTodoItemView(TASK_PAPER,
						spfUtil.getPaperAlarmTime(), "记录排卵试纸",
						PlszEditorActivity.class, isFinish, position));
				break;
			case TASK_BSCAN:
				onTouchUmeng("日常事项", "B超测排");
				llToDoList.addView(getTodoItemView(TASK_BSCAN,
						spfUtil.getBscanAlarmTime(), "B超测排",
						BscanAddRecordsActivity.class, false, position));//B超提醒暂时不要小勾
				break;
			case TASK_SEX:// 建议同房
				onTouchUmeng("日常事项", "同房记录");
				isFinish = Tools.hasSexRecord(Main.allPeriod,
						DateUtils.getTodayDate());
				// Tasks with no alarm time show the fixed label "08:00".
				llToDoList.addView(getTodoItemView(TASK_SEX, "08:00", "建议安排同房",
						RecodeSexActivity.class, isFinish, position));
				break;
			case TASK_HEADIMG:// 设置头像
				onTouchUmeng("其它", "设置头像");
				isFinish = TextUtils.isEmpty(spfUtil.getHeadImgPath()) ? false
						: true;
				llToDoList.addView(getTodoItemView(TASK_HEADIMG, "08:00",
						"设置头像", null, isFinish, position));
				break;
			case TASK_BIND:// 绑定帐号
				onTouchUmeng("其它", "登录/注册");
				isFinish = (spfUtil.getUID() > 0) ? true : false;
				llToDoList.addView(getTodoItemView(TASK_BIND, "08:00", "登录/注册",
						LoginActivity.class, isFinish, position));
				break;
			case TASK_INVITE:// 邀请配偶
				onTouchUmeng("其它", "邀请老公");
				isFinish = TextUtils.isEmpty(spfUtil.getMateID()) ? false : true;
				String inviteWords = "邀请老公";
				if (spfUtil.getSex() == SPUtil.SEX_MAN) {
					inviteWords = "邀请老婆";
				}
				llToDoList.addView(getTodoItemView(TASK_INVITE, "08:00",
						inviteWords, BindMateActivity.class, isFinish, position));
				break;
			case TASK_CUSTOMER:
				// Each TASK_CUSTOMER pops one custom task. If the stack is empty, no row is added.
				if (!todayCustomerToDoStack.isEmpty()) {
					CustomerToDoTask task = todayCustomerToDoStack.pop();
					DateTime now = DateTime.now(TimeZone.getDefault());
					// A custom row counts as finished once the current time of day reaches its
					// clock time.
					isFinish = DateUtils.getTimePart(now).gteq(task.clockTime);
					llToDoList.addView(getTodoItemView(TASK_CUSTOMER,
							DateUtils.getJsonTime(task.clockTime), task.title,
							CustomTodoActivity.class, isFinish, position));
				}
				break;
			case TASK_APP:// 推荐App
				onTouchUmeng("应用推荐", todoApp.app_name);
				if (todoApp != null) {
					isFinish = hasClickAPPRecommend();// 是否点击推荐App
					llToDoList.addView(getTodoItemView(TASK_APP, "08:00",
							todoApp.desc, null, isFinish, position));
				}
				break;
		}
	}

	/* 判断今日是否点击APP推荐,已经点击，返回true */
	private boolean hasClickAPPRecommend() {
		String toDoAppRecInfo = spfUtil.getToDoAppRecInfo();
		DateTime today = DateTime.today(TimeZone.getDefault());
		// Matches only when the stored info equals this app's id joined by "@" to today's date,
		// meaning this app was clicked today.
		String currentInfo = todoApp.id + "@" + DateUtils.getJsonDate(today);//当前时间(currentInfo)与上次点击时间知否相等，相等返回true,今天显示打勾，否则，今日为未点击
		return toDoAppRecInfo.equals(currentInfo);
	}

	/** 是否需要显示推荐App任务项 */
	private boolean isNeedShowRecommendApp() {
		// Hidden only when the stored info names this same app id with a date other than today. A
		// click keeps the row shown, ticked, for the rest of that day. A different id or empty
		// info leaves it shown.
		boolean needShow = true;
		String toDoAppRecInfo = spfUtil.getToDoAppRecInfo();
		if (!TextUtils.isEmpty(toDoAppRecInfo)) {
			String[] appInfos = toDoAppRecInfo.split("@");
			if (appInfos.length >= 2 && appInfos[0].equals(todoApp.id)) {
				DateTime today = DateTime.today(TimeZone.getDefault());
				if (!DateUtils.getJsonDate(today).equals(appInfos[1])) {
					needShow = false;
				}
			}
		}
		return needShow;
	}

	/** 今日是否记录体温 */
	private boolean hasTempRecordToady() {
		// Done only when today's entry exists and its temperature is above 0.
		Period po = Main.allPeriod.get(DateUtils.getToday());
		return po == null ? false : po.getTemperature() > 0 ? true : false;
	}

	/** 今日是否记录排卵试纸 */
	private boolean hasPaperRecordToady() {
		Period po = Main.allPeriod.get(DateUtils.getToday());
		return po == null ? false : po.hasPaperRecord();
	}

	/** 加载一条待办事项 */
	private View getTodoItemView(final int taskid, String time, String content,
			final Class<?> target, final boolean isFinish, int position) {
		View items = LayoutInflater.from(getActivity()).inflate(
				R.layout.items_pregnancy_rate, null);
		ImageView ivLine = (ImageView) items.findViewById(R.id.ivLine);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		flp.gravity = Gravity.CENTER_HORIZONTAL;
		int margin = DensityUtil.dip2px(getActivity(), 15.0f);
		// The connector line gets a 15 dp inset at the top of the first row, the bottom of the
		// last, or both for a single row.
		switch (position) {
			case LIST_HEAD:
				flp.setMargins(0, margin, 0, 0);
				break;
			case LIST_TAIL:
				flp.setMargins(0, 0, 0, margin);
				break;
			case LIST_BOTH:
				flp.setMargins(0, margin, 0, margin);
				break;
			case LIST_BODY:
			default:
				flp.setMargins(0, 0, 0, 0);
		}
		ivLine.setLayoutParams(flp);
		TextView tvTime = (TextView) items.findViewById(R.id.tvTime);
		tvTime.setText(time);
		ImageView iv_items_icon = (ImageView) items.findViewById(R.id.iv_items_icon);
		iv_items_icon.setImageResource(getTaskIcon(taskid));//设置事项图标
		ImageView ivTaskState = (ImageView) items.findViewById(R.id.ivTaskState);//获取事项右侧图标
		ivTaskState.setBackgroundResource(isFinish ? R.drawable.todo_ok: R.drawable.rate_icon_next);
		TextView tv_list_item_content = (TextView) items
				.findViewById(R.id.tv_list_item_content);
		// The app recommendation text may wrap over several lines.
		if(taskid == TASK_APP){
			tv_list_item_content.setSingleLine(false);
			tv_list_item_content.setMaxWidth(40);
		}
		tv_list_item_content.setText(content);
		View items_content = items.findViewById(R.id.items_content);
		items_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isFinish is captured when the row is built, so a row stays as it is until the
				// list is rebuilt. A finished row does nothing on click. A row with no target
				// clicks btn_left instead of starting an activity.
				if (taskid == TASK_APP) {
					if (!isFinish) {
						doClickRecommendApp();// 执行点击推荐App
					}
				} else {
					if (target != null) {
						if (!isFinish) {
							startActivity(new Intent(getActivity(),target));// 未完成则跳转
						}
					} else {
						btn_left.performClick();
					}
				}
			}

		});
		return items;
	}

	/** 点击推荐APP */
	private void doClickRecommendApp() {
		// The click is stored before launching, so the next rebuild shows this row ticked. The
		// VIEW intent opens the download address, and startActivity throws if no installed app can
		// handle it.
		spfUtil.setToDoAppRecInfo(todoApp.id);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(todoApp.download);
		intent.setData(content_url);
		startActivity(intent);
	}

	// 获取事项图标
	private int getTaskIcon(int taskID) {
		// Any ID not listed below falls back to the note icon.
		int iconResId = R.drawable.icon_calendar_note;
		switch (taskID) {
			case TASK_TEMP:
				iconResId = R.drawable.icon_calendar_temperture;
				break;
			case TASK_PAPER:
				iconResId = R.drawable.icon_calendar_note;
				break;
			case TASK_BSCAN:
				iconResId = R.drawable.icon_calendar_note;
				break;
			case TASK_SEX:
				iconResId = R.drawable.icon_calendar_sex;
				break;
			case TASK_HEADIMG:
				iconResId = R.drawable.icon_calendar_note;
				break;
			case TASK_BIND:
				iconResId = R.drawable.icon_calendar_note;
				break;
			case TASK_INVITE:
				iconResId = R.drawable.icon_calendar_note;
				break;
			case TASK_UPDATE:
				iconResId = R.drawable.icon_calendar_note;
				break;
			case TASK_YJREMIND:
				iconResId = R.drawable.icon_calendar_yuejing;
				break;
			case TASK_CUSTOMER:
				iconResId = R.drawable.icon_calendar_note;
				break;
			case TASK_APP:
				iconResId = R.drawable.icon_app_recommend;
				break;
		}
		return iconResId;
	}

	// 统计分析
	public void onTouchUmeng(String k, String v) {
		// Sends one "今日待办" event whose map holds a single pair: the category as key and the item
		// name as value.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(k, v);
		MobclickAgent.onEvent(getActivity(), "今日待办", map);
	}
}
