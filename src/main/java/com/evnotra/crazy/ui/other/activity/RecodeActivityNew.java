/*
 * Shows one month of a period calendar in an infinite pager, with the records for the selected day
 * listed below it. jumpDate builds the month on a background thread: getSpecifyMonthData loads one
 * Calendar per day, clears its flags and overlays each period that touches the month through
 * fillingPeriodinfoIntoCalendar. The result then goes to the grid adapter, and refreshTaskUI and
 * refreshSexList redraw the header, the day badge and the record list. year, month, selectDate,
 * currentCalendar and monthCalendarMap are written by that background step and read on the main
 * thread. isDataLoadingFinished lets one page swipe start only one month load at a time.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.adapter.SexRecordCalendarGridAdapter;
import com.evnotra.crazy.ui.other.adapter.SexRecordPagerAdapter;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.InfiniteViewPager;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.ApiUrls;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import app.util.ToastUtils;
import app.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import hirondelle.date4j.DateTime;

import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

public class RecodeActivityNew extends BaseFragmentActivity {
	public ImageView mIvLeft;
	public TextView mTvRight;
	public TextView mTvTitle;
	public ImageView mIvNext;
	public ImageView mIvPrevious;
	public ImageView mIvGotoToday;
	public TextView mTvCurrentDate;
	public InfiniteViewPager dateViewPager;
	public LinearLayout llList;
	public SexRecordPagerAdapter infinitePagerAdapter;
	public SexRecordCalendarGridAdapter mAdapterCalendar;
	public DbNormalUtils mDbUtils;
	public DateTime todayDate;
	public DateTime selectDate;
	public Calendar currentCalendar;
	/**
	 * Keyed by the decimal string of DateUtils.toDateInt for each day of the loaded month;
	 * replaced on every jumpDate.
	 */
	public	TreeMap<String,Calendar > monthCalendarMap;
	public DatePageChangeListener pageChangeListener;
	/**
	 * -1 means no month has been loaded yet; nextMonth, prevMonth and the outside-cell click
	 * handler show a toast and do nothing in that state.
	 */
	public int month = -1;
	public int year = -1;
	/**
	 * A working copy of the app's period list, rebuilt by getSpecifyMonthData and read by
	 * getMonthPeriodInfoList.
	 */
	public LinkedList<PeriodInfo> periodInfoList;
	/**
	 * Set false by onPageSelected before a month load and back to true when jumpDate's main-thread
	 * step finishes.
	 */
	public boolean isDataLoadingFinished = true;
	public DefineProgressDialog pd;

	public static void launch(Context context) {
		Intent intent = new Intent(context, RecodeActivityNew.class);
		// Android needs NEW_TASK to start an activity from a context that is not an Activity, such
		// as an application context.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		context.startActivity(intent);
	}

	/**
	 * Walks the days firstDate through firstDate+period inclusive and mutates the matching
	 * Calendar objects in place, so the returned map is the same instance that was passed in.
	 */
	private TreeMap<String,Calendar>fillingPeriodinfoIntoCalendar(PeriodInfo periodInfo,TreeMap<String,Calendar> monthCalendarMap){

		int period = periodInfo.optPeriodLength(getAppPoMenses());
		DateTime ovlDateTime = periodInfo.optOvlDate(getAppPoMenses());
		// Whether the ovulation date's stored Calendar is a forecast decides the forecast marking
		// of ovulation-cycle days below.
		boolean isMensesForecast = mDbUtils.getCalendar(DateUtils.toDateInt(ovlDateTime)).getForecast();

		Calendar startCalendar = mDbUtils.getCalendar(DateUtils.toDateInt(periodInfo.firstDate));
		DateTime endTime = periodInfo.optBloodEndDate();
		Calendar endCalendar = mDbUtils.getCalendar(DateUtils.toDateInt(endTime));

		boolean mensesHasLast = true;
		boolean ovulateHasLast = true;
		// With status 1 on the first day, mensesHasLast stays true unless an end date exists whose
		// Calendar has status 2; ovulateHasLast then becomes false. Any other status leaves both
		// true.
		if(startCalendar.getStatus()==1){
			if(endTime==null|| endCalendar.getStatus()!=2){//无实际经期结束日期，或者只有第一天
				mensesHasLast = true;
			}else{
				mensesHasLast = false;
			}
			ovulateHasLast = false;
		}
		// Inclusive bound, so a period value of 28 visits 29 days, index 1 through 29.
		for(int i = 0;i<= period;i++){
			DateTime currentDate = periodInfo.firstDate.plusDays(i);
			Calendar calendar = monthCalendarMap.get(""+DateUtils.toDateInt(currentDate));
			// Days outside the loaded month are absent from the map, so a period crossing a month
			// boundary only changes this month's days.
			if(null!=calendar){//只处理有数据的日期
				calendar.setIndex(i+1);
				// Pregnant days clear both cycle flags and are marked by trimester instead.
				if (PeriodStateManager.getInstance().isPregnant(DateUtils.toDateInt(currentDate))) {
					calendar.setYueJing(false);
					calendar.setOvulateCycle(false);
					calendar.isInPregnancyPeriod = true;
					calendar.isInPregnancyMiddlePeriod = PoMensesUtil.isSecondTrimester(calendar.getDate());
				} else {
					calendar.setYueJing(currentDate.lt(endTime));
					calendar.setOvulateCycle(periodInfo.getOvulaPeriodRange() != null && periodInfo.getOvulaPeriodRange().containsDateInclusive(currentDate));
					boolean isSafePeriod = PoMensesUtil.isFertileDay(periodInfo.optOvlDate(getAppPoMenses()), period, currentDate);
					calendar.setSuggestSexDay(isSafePeriod);
					calendar.setOvulateDay(currentDate.isSameDayAs(periodInfo.optOvlDate(getAppPoMenses())));
					// The forecast rules run in order and later ones win: the first-day rule and
					// the today rule can clear a forecast set just above.
					if (calendar.isovulateCycle() && isMensesForecast && !calendar.isYueJing()) {
						calendar.setForecast(true);
					}
					if (calendar.isYueJing() && mensesHasLast) {
						calendar.setForecast(true);
					}
					if(i==0&&ovulateHasLast==false){
						calendar.setForecast(false);
					}
					// Today is never a forecast when it has status 1 or 2, or an ovulation value
					// of 1 that is not itself forecast.
					if(todayDate.isSameDayAs(currentDate)&&
							(calendar.getStatus() ==  1||
									calendar.getStatus() ==  2||
									(calendar.getOvulate() ==  1&&!isMensesForecast))){
						calendar.setForecast(false);
					}
				}
				monthCalendarMap.put(""+calendar.getDate(),calendar);
			}
		}

		return monthCalendarMap;
	}
	public ArrayList<PeriodInfo>monthCalPeriodList = new ArrayList<>();



	@Override
	public void initUI() {
		setTopBar();
		// findViewOnClick registers this activity as the listener, so these views are handled in
		// onClick.
		mIvLeft = (ImageView) ViewUtils.findViewOnClick(this, R.id.btn_left, this);
		mIvLeft.setBackgroundResource(R.drawable.sl_title_back_crazy);

		mTvRight = (TextView) ViewUtils.findViewOnClick(this, R.id.btn_right, this);
		mIvNext = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_next, this);
		mIvPrevious = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_previous, this);

		mTvTitle = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_title, this);
		mIvGotoToday = (ImageView) ViewUtils.findViewOnClick(this, R.id.btn_today, this);

		llList = (LinearLayout) ViewUtils.findView(this, R.id.ll_list);
		mTvCurrentDate = (TextView) ViewUtils.findView(this, R.id.tv_current_date);

		dateViewPager = (InfiniteViewPager) findViewById(R.id.months_infinite_pager);
		pageChangeListener = new DatePageChangeListener();
		dateViewPager.addOnPageChangeListener(pageChangeListener);
	}

	/**
	 * Needs mDbUtils, todayDate and dateViewPager to be set first, because it loads today's month
	 * at once through jumpDate.
	 */
	private void initData() {

		mAdapterCalendar = new SexRecordCalendarGridAdapter(getContext(), mDbUtils);
		infinitePagerAdapter = new SexRecordPagerAdapter(mAdapterCalendar, getContext());
		dateViewPager.setAdapter(infinitePagerAdapter);
		jumpDate(todayDate);
		//点击日历事件
		infinitePagerAdapter.setOnCalendarItemClickListener((adapterView, view, position, id) -> {
			// A non-null item is a day of the loaded month, so it becomes the selection and both
			// the grid and the list are redrawn.
			currentCalendar = mAdapterCalendar.getItem(position);
			if (currentCalendar != null) {
				 selectDate = DateUtils.toDateTime(currentCalendar.getDate());
				 refreshTaskUI(currentCalendar, selectDate);
				refreshSexList(selectDate,currentCalendar);
			}else{
				// A null item is a blank cell outside the month. For leading cells the blanks
				// before the first day are counted to map the tapped cell to a day of the previous
				// month.
				int nullPosition=0;
				if(position<6){//点击的是上个月
					for(int i=0;i<6;i++){
						if(mAdapterCalendar.getItem(i)==null){
							nullPosition++;
						}else{
							break;
						}
					}
					if(year==-1||month==-1){
						showToast("");
						return;
					}
					DateTime dateTime = DateTime.forDateOnly(year,month,1);
					DateTime lastMothDateTime = dateTime.minusDays(1);
					DateTime startOfMonth = lastMothDateTime.getStartOfMonth();
					// Example: two leading blanks and a 30-day previous month; cell 0 gives day 1
					// plus 30-2+0 days, the 29th, and cell 1 gives the 30th.
					DateTime dateTimePosition = startOfMonth.plusDays(startOfMonth.getNumDaysInMonth()-nullPosition+position);

					jumpDate(DateTime.forDateOnly(dateTimePosition.getYear(),dateTimePosition.getMonth(),dateTimePosition.getDay()));
				}else if(position>28){//点击的是下个月
					if(year==-1||month==-1){
						showToast("");
						return;
					}
					DateTime thisMonthEndDateTime = DateTime.forDateOnly(year, month, 1).getEndOfMonth();
					DateTime nexMonthStartDateTime = thisMonthEndDateTime.plusDays(1);
					// Counts the blank cells from index 29 to the end of the grid.
					for(int i=29;i<mAdapterCalendar.getCount();i++){
						if(mAdapterCalendar.getItem(i)==null){
							nullPosition++;
						}
					}
					// Example: a 35-cell grid whose last two cells are blank gives a count of 2;
					// cell 33 gives 2-(7-5)=0, the next month's 1st, and cell 34 gives 2-(7-6)=1,
					// the 2nd.
					DateTime dateTimePosition = nexMonthStartDateTime.plusDays(nullPosition-(7-position%7));
					jumpDate(DateTime.forDateOnly(dateTimePosition.getYear(),dateTimePosition.getMonth(),dateTimePosition.getDay()));
				}
			}
		});
	}

	@SuppressLint("CheckResult")
	private void jumpDate(DateTime dateTime) {
		// This runs on the computation scheduler; the loading dialog is shown when the chain is
		// subscribed, and the block below runs on the main thread.
		io.reactivex.Completable.fromAction(() -> {
			month = dateTime.getMonth();
			year = dateTime.getYear();
			selectDate = dateTime;
			monthCalendarMap = getSpecifyMonthData(year,month);
			// Stays null when the date is not in the loaded month's map.
			currentCalendar = monthCalendarMap.get("" + DateUtils.toDateInt(selectDate));
		}).subscribeOn(Schedulers.computation())
		.observeOn(AndroidSchedulers.mainThread())
		.doOnSubscribe(disposable -> pd.show())
		.subscribe(()->{
			// Hands the new map to the adapter before the redraw, then dismisses the dialog and
			// re-enables swipe handling.
			mAdapterCalendar.setMonthPeriod(monthCalendarMap);
			mAdapterCalendar.setAdapterDateTime(dateTime);
			refreshTaskUI(currentCalendar, selectDate);
			refreshSexList(selectDate,currentCalendar);
			DialogUtils.dismissSafely(pd);
			isDataLoadingFinished = true;
		});

	}
	/**
	 * position is a 1-based day of the following month. The day after this month's last day is the
	 * next month's 1st, so date arithmetic also handles the change of year.
	 */
	private void nextMonth(int position) {
		if(year==-1||month==-1){
			showToast("");
			return;
		}
		DateTime dateTime = DateTime.forDateOnly(year,month,1);
		DateTime endOfMonth = dateTime.getEndOfMonth();
		DateTime nextMonthStart = endOfMonth.plusDays(1);
		DateTime dateTimePosition = nextMonthStart.plusDays(position-1);
		jumpDate(DateTime.forDateOnly(dateTimePosition.getYear(),dateTimePosition.getMonth(),dateTimePosition.getDay()));
	}
	/**
	 * The day before the 1st is the previous month's last day; its start of month plus position-1
	 * picks the wanted day.
	 */
	private void prevMonth(int position) {
		if(year==-1||month==-1){
			showToast("");
			return;
		}
		DateTime dateTime = DateTime.forDateOnly(year,month, 1);
		DateTime lastMothDateTime = dateTime.minusDays(1);
		DateTime startOfMonth = lastMothDateTime.getStartOfMonth();
		DateTime dateTimePosition = startOfMonth.plusDays(position-1);
		jumpDate(DateTime.forDateOnly(dateTimePosition.getYear(),dateTimePosition.getMonth(),dateTimePosition.getDay()));

	}
	private class DatePageChangeListener implements ViewPager.OnPageChangeListener {
		/**
		 * The last handled page index; a new position is compared against it to tell the swipe
		 * direction.
		 */
		public int currentPage = 1000;

		public DatePageChangeListener() {
		}

		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset,
								   int positionOffsetPixels) {

		}

		public int getCurrentPage() {
			return currentPage;
		}

		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}

		/**
		 * Posting defers the month change until after this callback. While a load is running, only
		 * the position is recorded, so that swipe changes no month.
		 */
		public void onPageSelected(final int position) {
			if(isDataLoadingFinished){
				isDataLoadingFinished = false;
				new Handler().post(() -> refreshAdapters(position));
			} else {
				currentPage = position;
			}
		}

		/**
		 * Moves exactly one month per call, however far the position moved.
		 */
		public void refreshAdapters(int position){
			if (position != currentPage){
				if (position > currentPage) {
					nextMonth(1);
				} else {
					prevMonth(1);
				}
			}
			currentPage = position;
		}
	}
	/**
	 * Returns early until a day and its Calendar exist, for example when onResume runs before the
	 * first jumpDate has finished.
	 */
	private void refreshSexList(DateTime dateTime,Calendar calendar) {
		if(dateTime==null||calendar==null){
			return;
		}
		int mDate;
		int colorResId;
		int backgroundResId;
		// Badge priority: pregnancy outside the middle trimester, the flag or status 1 come first,
		// then ovulation day, then ovulation cycle, then the default style.
		if((calendar.isInPregnancyPeriod&&!calendar.isInPregnancyMiddlePeriod)||(calendar.isYueJing()||calendar.getStatus()==1)){
			backgroundResId = R.drawable.itcrc_bg_periodmens;
			colorResId = R.color.white;
		}else if(calendar.isOvulateDay()){
			//排卵日期
			backgroundResId = R.drawable.itcrc_bg_dayovulation;
			colorResId = R.color.white;
		}else if (calendar.isovulateCycle()) {
			backgroundResId = R.drawable.itcrc_bg_periodovulation;
			colorResId = R.color.white;
		} else {
			backgroundResId = R.drawable.itcrc_bg_periodsafe;
			colorResId = R.color.sex_calender_txt_safe;
		}
		// Today's badge shows an empty text; any other day shows its day-of-month number.
		if(DateUtils.today().isSameDayAs(dateTime)){
			mDate = -1;
		}else{
			mDate = dateTime.getDay();
		}
		if(mDate==-1){
			mTvCurrentDate.setText("");
		}else{
			mTvCurrentDate.setText(""+mDate);
		}
		mTvCurrentDate.setBackgroundResource(backgroundResId);
		mTvCurrentDate.setTextColor(ContextCompat.getColor(getContext(), colorResId));

		// Records are read on the io scheduler. The list is cleared when the chain is subscribed,
		// and each item view is added on the main thread.
		Observable.create((ObservableOnSubscribe<List<Sex>>) emitter -> {
			emitter.onNext(mDbUtils.getSexList(DateUtils.toDateInt(dateTime)));
			emitter.onComplete();
		}).flatMap(sexList -> {
			// A Sex built with -1 is appended as a marker, so the add-record view is always the
			// last item after the real records.
			sexList.add(new Sex(-1));
			return Observable.fromIterable(sexList);
		}).map(sex -> {
			if (sex.getDate() == -1) {
				// Gets whether llList already has children at that moment, which hides the
				// description when record views are present.
				return getAddRecordItemView(llList.getChildCount() > 0, calendar);
			} else {
				return getRecordItemView(sex);
			}
		}).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.doOnSubscribe(disposable -> llList.removeAllViews())
		.subscribe(view -> {
			llList.addView(view);
		});

		// The delete hint shows at most once, because its flag is stored right after it is shown.
		if(spfUtil.isSexRecordTipEnabled()&&!spfUtil.isDeleteTipShown()){
			ToastUtils.showShort(R.string.alert_delete_sex_record);
			spfUtil.setDeleteTipShown(true);
		}
	}

	private View getAddRecordItemView(boolean isList, Calendar calendar) {
		if (calendar == null)
			return null;

		// Future days still get the view, but the add button then does nothing beyond logging the
		// event.
		boolean isFuture = DateUtils.toDateTime(calendar.getDate()).isInTheFuture(TimeZone.getDefault());//是否是未来
		View headView = LayoutInflater.from(getContext()).inflate(R.layout.items_sex_record_add, llList, false);
		RelativeLayout rlDesc = (RelativeLayout) headView.findViewById(R.id.rl_desc);
		TextView tvDesc = (TextView) headView.findViewById(R.id.tv_desc);
		Button btnAdd = (Button) headView.findViewById(R.id.btn_add);
		btnAdd.setOnClickListener(v -> {
			AnalyticsEvents.onEvent(this,"","");
			if (isFuture) {
				return;
			}
			RecordSexActivityNew.launch(getContext(), DateUtils.toDateInt(selectDate));
			AnalyticsEvents.onEvent("", "", "");
		});
		// INVISIBLE hides the description but keeps its space in the layout.
		if (isList) {
			rlDesc.setVisibility(View.INVISIBLE);
		} else {
			rlDesc.setVisibility(View.VISIBLE);
			String descStr = "";
			if (isFuture)
				descStr = "你穿越了！不能选择未来时间";
			else {
				// Pregnant days get a tappable description that opens a web page, with text chosen
				// by trimester.
				if (calendar.isInPregnancyPeriod) {
					tvDesc.setCompoundDrawablePadding(DensityUtil.dip2px(8.0F));
					tvDesc.setOnClickListener(v -> CommonActivity.launchWebView(RecodeActivityNew.this, ApiUrls.PREGNANCY_SEX_URL, "", null));
					if (PoMensesUtil.isSecondTrimester(calendar.getDate())) {
						tvDesc.setCompoundDrawablesWithIntrinsicBounds(
								null, null,
								ContextCompat.getDrawable(RecodeActivityNew.this, R.drawable.common_arrow_pink), null);

						descStr = "孕中期同房姿势很重要";
					} else {
						tvDesc.setCompoundDrawablesWithIntrinsicBounds(
								ContextCompat.getDrawable(RecodeActivityNew.this, R.drawable.help_icon_attentionred), null,
								ContextCompat.getDrawable(RecodeActivityNew.this, R.drawable.common_arrow_pink), null);

						if (PoMensesUtil.isFirstTrimester(calendar.getDate())) {
							descStr = "孕早期不建议同房";
						} else if (PoMensesUtil.isThirdTrimester(calendar.getDate())) {
							descStr = "孕晚期不建议同房";
						}
					}
				} else {
					if (calendar.isYueJing() || calendar.getStatus() == 1) {
						descStr = "";
					} else if (calendar.isOvulateDay() || calendar.isovulateCycle()) {
						descStr = "生命从美妙的AA开始";
					} else {
						descStr = "现在AA太“安全”了";
					}
				}
			}

			tvDesc.setText(descStr);
		}
		return headView;
	}

	private View getRecordItemView(Sex sex) {
		if (sex == null)
			return null;

		View headView = LayoutInflater.from(getContext()).inflate(R.layout.items_sex_record, llList, false);
		TextView tvTime = (TextView) headView.findViewById(R.id.tv_time);
		TextView tvPosition = (TextView) headView.findViewById(R.id.tv_position_name);
		ImageView ivPosition = (ImageView) headView.findViewById(R.id.iv_position);
		ImageView ivLocation = (ImageView) headView.findViewById(R.id.iv_location);
		tvTime.setText(DateUtils.format("", sex.getDate()));
		tvPosition.setText(sex.getSexPostionName());
		// A picture id of 0 means there is no picture, so the view is hidden.
		if (sex.getSexPositionPic() != 0) {
			ivPosition.setImageResource(sex.getSexPositionPic());
			ivPosition.setVisibility(View.VISIBLE);
		} else
			ivPosition.setVisibility(View.INVISIBLE);
		if (sex.getSexPlacePic() != 0) {
			ivLocation.setImageResource(sex.getSexPlacePic());
			ivLocation.setVisibility(View.VISIBLE);
		} else {
			ivLocation.setVisibility(View.INVISIBLE);
		}
		// A long press opens the delete confirmation.
		headView.setOnLongClickListener(v -> {
			showDeleteDlg(sex);
			return true;
		});

		headView.setOnClickListener(v -> {
			// The view's tag holds the time of the last click; a second click within 1000 ms shows
			// the delete hint.
			Long lastTime = (Long) v.getTag();
			if (lastTime == null)
				lastTime = 0L;
			long nowTime = System.currentTimeMillis();
			if (lastTime != 0 && nowTime - lastTime < 1 * 1000) {
				Toast.makeText(RecodeActivityNew.this, R.string.alert_delete_sex_record, Toast.LENGTH_LONG).show();
			}
			v.setTag(System.currentTimeMillis());
		});
		return headView;
	}
	private void showDeleteDlg(final Sex sex) {
		if (sex == null)
			return;
		final CommonDialogFragment deleteDlg = new CommonDialogFragment();
		deleteDlg.setTitle("");
		deleteDlg.setMessage("是否删除该记录?");
		// On confirm, the record is deleted and both the list and the calendar are redrawn for the
		// current selection; cancel changes nothing.
		deleteDlg.setOnDialogButtonClickListener((dialog, isCancel) -> {
			if (isCancel)
				return; // 取消删除
			mDbUtils.deleteSex(sex);
			refreshSexList(selectDate,currentCalendar);
			refreshTaskUI(currentCalendar, selectDate);
			AnalyticsEvents.onEvent("", "", "");
		});
		deleteDlg.show(getSupportFragmentManager(), "DeleteDialog");
	}

	@SuppressLint({"",
			"DefaultLocale"})
	public void refreshTaskUI(Calendar selectCalendar, DateTime selectDate) {
		mAdapterCalendar.setSelectDate(selectDate);
		mAdapterCalendar.notifyDataSetChanged();
		// The title comes from the activity's year and month fields, not from the parameters.
		mTvTitle.setText(year + "" + String.format("", month));
		// Reads the field this.selectDate rather than the parameter; the go-to-today button is
		// hidden when today is selected.
		mIvGotoToday.setVisibility(this.selectDate != null && todayDate.isSameDayAs(this.selectDate) ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_recode_new);
		// Must run before initUI and initData, because initData loads the month through jumpDate,
		// which uses the database and the dialog.
		mDbUtils = DbNormalUtils.getInstance(this);
		pd = DialogUtils.createLoadingDialog((Activity)this,null);
		todayDate = DateUtils.today();
		initUI();
		initData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left://返回
				AnalyticsEvents.onEvent(this,"","");
				finish();
				break;
			case R.id.btn_right://右侧按钮
				CommonActivity.launchWebView(this, ApiUrls.SEX_RECORD_URL, "", null);
				AnalyticsEvents.onEvent("", "", "");
				AnalyticsEvents.onEvent(this,"","");
				break;
			case R.id.btn_today:
				jumpDate(todayDate);
				AnalyticsEvents.onEvent("", "", "");
				break;
			case R.id.iv_next:
				nextMonth(1);
				break;
			case R.id.iv_previous:
				prevMonth(1);
				break;
			case R.id.tv_title:
				jumpDate(todayDate);
				break;
			default:
				break;
		}
	}
	/**
	 * Runs on the computation thread from jumpDate and reads one Calendar per day of the month
	 * from the database.
	 */
	public TreeMap<String,Calendar> getSpecifyMonthData(int year,int month){

		int numDaysInMonth = DateTime.forDateOnly(year,month,1).getNumDaysInMonth();

		List<Calendar> dataList = new ArrayList<>();
		for(int i = 1;i<=numDaysInMonth;i++){
			DateTime startDateTime = DateTime.forDateOnly(year,month,i);
			int dateKey = DateUtils.toDateInt(startDateTime);
			Calendar calendar = mDbUtils.getCalendar(dateKey);
			dataList.add(calendar);
		}
		TreeMap<String,Calendar> monthMap = new TreeMap<>();
		for(Calendar calendar:dataList){
			// Clears the flags the overlay sets, so each fill starts without marks from earlier
			// fills.
			calendar.setYueJing(false);
			calendar.setOvulateCycle(false);
			calendar.setSuggestSexDay(false);
			calendar.setOvulateDay(false);
			calendar.isInPregnancyPeriod = false;
			monthMap.put(""+calendar.getDate(),calendar);
		}
		periodInfoList = new LinkedList<PeriodInfo>();
		periodInfoList.addAll(getAppPoMenses().periodInfoList);
		// 如果有需要，用一条临时周期替代掉最后一次周期
		if (PeriodStateManager.getPregnancyStartDate() != null){
			PeriodInfo lastPeriodInfo = periodInfoList.getLast();
			periodInfoList.remove(lastPeriodInfo);
			PeriodInfo temp = new PeriodInfo(lastPeriodInfo.number, lastPeriodInfo.firstDate, lastPeriodInfo.ovalute, lastPeriodInfo.endDate, lastPeriodInfo.bloodDays,
					lastPeriodInfo.isLastPeriod);
			temp.periodDays = lastPeriodInfo.periodDays;
			temp.isForecastMens = lastPeriodInfo.isForecastMens;
			temp.isForecastOvulateDay = lastPeriodInfo.isForecastOvulateDay;
			DateTime fixedStartDate = PeriodStateManager.getPregnancyStartDate();
			// date4j numDaysFrom counts from the receiver to the argument, so a positive value
			// means the period starts after the pregnancy start.
			if (fixedStartDate != null && fixedStartDate.numDaysFrom(temp.firstDate) > 0) {
				temp.firstDate = fixedStartDate;// 更早时间覆盖周期开始日期
			}
			periodInfoList.add(temp);
		}
		monthCalPeriodList = getMonthPeriodInfoList(year, month);//返回应显示周期数据

		for(PeriodInfo info:monthCalPeriodList){
			fillingPeriodinfoIntoCalendar(info,monthMap);
			monthMap.putAll(monthMap);
		}

		return monthMap;
	}

	/**
	 * 获取该月显示的周期信息
	 */
	private ArrayList<PeriodInfo> getMonthPeriodInfoList(int printYear, int printMonth) {
		// Finds the last period starting on or before the 1st and keeps it if it ends on or after
		// the 1st. It then steps to the day after each period's end, taking a listed period that
		// starts there or a default one, until a period ends after the month's last day. The break
		// in the loop relies on the list being ordered by firstDate.
		ArrayList<PeriodInfo> monthCalendarPeriodInfoList = new ArrayList<>();

		// An empty list or a first period that starts after the month ends gives an empty result.
		if (periodInfoList.isEmpty()){
			return monthCalendarPeriodInfoList;
		}

		DateTime monthStartDate = DateTime.forDateOnly(printYear, printMonth, 1);
		DateTime monthEndDate = monthStartDate.getEndOfMonth();

		PeriodInfo fistPeriod = periodInfoList.getFirst();
		if (fistPeriod.firstDate.gt(monthEndDate)){
			// 最早一次周期晚于当月结束时间
			return monthCalendarPeriodInfoList;
		}
		PeriodInfo monthStartPeriod = fistPeriod;
		for (int i = 0, size = periodInfoList.size(); i < size; i++) {
			PeriodInfo temp = periodInfoList.get(i);
			if (temp.firstDate.gt(monthStartDate)) {
				break;
			}
			monthStartPeriod = temp;
		}
		// 如果最后一天不早于1号，那么该周期计入该月
		if (monthStartPeriod.optEndDate(getAppPoMenses()).gteq(monthStartDate)) {
			monthCalendarPeriodInfoList.add(monthStartPeriod);
		}
		PeriodInfo temp = monthStartPeriod;
		// The loop adds at least one period after the starting one, and the last one added may run
		// past the month's end.
		do {
			DateTime nextPeriodFirstDate = temp.optEndDate(getAppPoMenses()).plusDays(1);
			temp = optPeriodInfo(nextPeriodFirstDate, periodInfoList);
			if (temp.optEndDate(getAppPoMenses()).gteq(monthStartDate)) {
				monthCalendarPeriodInfoList.add(temp);
			}
		} while (temp.optEndDate(getAppPoMenses()).lteq(monthEndDate));

		return monthCalendarPeriodInfoList;
	}


	/**
	 * Returns the first non-null entry starting on the same day, or null when there is none.
	 */
	private PeriodInfo getPeriodInfoFromList(DateTime period, List<PeriodInfo> periodInfoList) {
		for (PeriodInfo pi : periodInfoList) {
			if (pi!=null&&period.isSameDayAs(pi.firstDate)) {
				return pi;
			}
		}
		return null;
	}
	private PeriodInfo optPeriodInfo(DateTime dateTime, List<PeriodInfo> periodInfoList) {
		PeriodInfo periodInfo = periodInfoList != null ? getPeriodInfoFromList(dateTime, periodInfoList) : null;
		// With no listed period starting that day, builds one of the app's cycle length: with a
		// 28-day cycle starting on day D, it ends on D+27.
		if (periodInfo == null) {
			DateTime endDate = dateTime.plusDays(getAppPoMenses().getPeriod());
			periodInfo = new PeriodInfo(0, dateTime, null, endDate.minusDays(1), getAppPoMenses().bloodDays, false);
		}
		return periodInfo;
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AnalyticsEvents.onEvent(this,"","");
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsEvents.onPageEnd(this,"");
	}



	@Override
	public void onResume() {
		super.onResume();
		// Redraws when the screen returns, for example after a record is added on another screen.
		refreshTaskUI(currentCalendar, selectDate);
		refreshSexList(selectDate,currentCalendar);
		AnalyticsEvents.onPageStart(this,"");
	}


}
