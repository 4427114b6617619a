/*
 * Lists each day of one month up to today with that day's stored weight, and lets the user add,
 * edit or, in edit mode, clear a value per day. Month changes load the day list on a computation
 * thread and post the month, year and list back to the UI thread, which updates the title, adapter
 * and next-month arrow. Row taps open WeightInputDialogFragment; its callbacks parse the text,
 * convert from pounds when needed, round to one decimal and write the Calendar record, and in
 * batch mode reopen the dialog for the following day. Rows read each day's weight from the
 * database on every bind, so a refresh only needs to notify the adapter.
 */
package com.evnotra.crazy.ui.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.WeightInputDialogFragment;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.ui.calendar.CalendarUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.WeightInputHandler;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import util.DateUtils;
import app.util.ViewUtils;

import io.reactivex.schedulers.Schedulers;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 体重批量录入
 */
public class WeightBatchRecordActivity extends BaseFragmentActivity {

	private DbNormalUtils dbUtils = null;
	public final String TAG = "TemperatureBatchRecordActivity";
	private ImageView ivPrevious, ivNext;
	private Button btnEdit;
	/**
	 * month and year stay -1 until the first background load posts its result; prevMonth and
	 * nextMonth refuse to move while either is still -1.
	 */
	public int month = -1;
	public int year = -1;
	/**
	 * Days of the shown month on or before today; this is the same list object that is handed to
	 * the adapter.
	 */
	public ArrayList<DateTime> datetimeList;
	private BatchRecodeAdapter mAdapter;
	private ListView mListView;
	private View btnBack;
	private TextView tvTitle;

	/**
	 * Fixed when the activity is built: the title tap and checkDate use this value, while
	 * isLastRecord and the row taps call DateUtils.today() again.
	 */
	private final DateTime todayDate = DateUtils.today();

	/**
	 * 是否支持手动删除时间范围内的体重
	 */
	private boolean isEditModel = false;

	/**
	 * Caches the four child views of a row so a recycled row skips findViewById; temperatureText
	 * holds the weight text.
	 */
	public static class WeightBatchViewHolder {
		public TextView dateText;
		public View addView;
		public Button deleteButton;
		public TextView temperatureText;
	}

	/**
	 * A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added only in
	 * that case.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, WeightBatchRecordActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_temperature_batch_recode);
		dbUtils = DbNormalUtils.getInstance(this);
		setTopBar();
		// initUI must run before jumpDate, because the posted load result writes into tvTitle and
		// mAdapter, which initUI creates.
		initUI();
		// An optional "date" extra opens that date's month and immediately shows the batch-mode
		// dialog prefilled with the weight stored for that day.
		String date = getIntent().getStringExtra("date");

		if(DateTime.isParseable(date)){
			DateTime parse = new DateTime(date);
			jumpDate(parse);
			showWeightInputDialog(parse,Tools.formatWeight(dbUtils.getCalendar(DateUtils.getDayTime(parse,true)).getWeight()),isLastRecord(parse),true);
		}else{
			jumpDate(todayDate);
		}

	}

	private boolean isLastRecord(DateTime dateTime){
		// numDaysFrom counts days from this date to today, so it gives 0 for today and a negative
		// number for later days; the check is true for today or any later date.
		return dateTime.numDaysFrom(DateUtils.today())<=0;
	}

	/**
	 * 弹出体重输录入框
	 */
	private void showWeightInputDialog(DateTime temperatureDateTime, String temperature, boolean todayNotRecord, boolean isMore) {
		WeightInputDialogFragment dialog = WeightInputDialogFragment.newInstance();
		dialog.setInitContent(temperature);
		dialog.setTextWatcher(new WeightInputHandler());
		dialog.setInBatch(isMore);
		dialog.setTitle(temperatureDateTime.getYear() + "年" + temperatureDateTime.getMonth() + "月" + temperatureDateTime.getDay() + "日");
		dialog.setLastRecord(todayNotRecord);
		// Confirming saves the value for this date only, without moving on to the next day.
		dialog.setOnValueSetListener((dialog1, text) -> saveInputWeight(temperatureDateTime, dialog1, text));
		dialog.setDialogRecordCallBack(new WeightInputDialogFragment.DialogRecordCallBack() {
			@Override
			public void cancel(DialogFragment dialog, String text) {
                // In batch mode a non-empty value typed before cancelling is still saved for this
                // date without advancing; the list is refreshed in either case.
                if (isMore && !TextUtils.isEmpty(text)) {
                    doSthAboutSave(dialog, text, temperatureDateTime, false);
                    DebugLog.debug("@@", "cancel --- >" + text);
                }
                dialog.dismiss();
                mAdapter.notifyDataSetChanged();
            }

			@Override
			public void saveAndNext(DialogFragment dialog, String text) {
                // Saves the value and then, through doSaveBatch, reopens the dialog for the
                // following day.
                doSthAboutSave(dialog, text, temperatureDateTime, true);
            }
		});
		Tools.showDialog(this, dialog, "weight");
	}

	/**
	 * 日期切换
	 *
	 * @param newDate 日期切换，加载UI
	 */
	@SuppressLint({"SetTextI18n", "DefaultLocale"})
	private void jumpDate(DateTime newDate) {
		// The Completable is subscribed without handlers, and the UI fields change only inside the
		// runOnUiThread block of loadMonthDates.
		io.reactivex.Completable.fromAction(() -> {
			loadMonthDates(newDate);
		}).subscribeOn(Schedulers.computation()).subscribe();
	}

	private void loadMonthDates(DateTime newDate) throws Exception {
		int newMonth = newDate.getMonth();
		int newYear = newDate.getYear();
		ArrayList<DateTime> list = CalendarUtils.monthDays(newMonth, newYear);
		ArrayList<DateTime> dates = new ArrayList<>();
		DateTime today = DateUtils.today();
		for (DateTime dateTime : list){
			// Keeps only days not after today, so the current month ends at today and a future
			// month yields an empty list.
			if(today.gteq(dateTime)){
				dates.add(dateTime);
			}
		}
		// month, year and the list are assigned together on the UI thread, so getView and the
		// arrows never see a half-updated month.
		runOnUiThread(()-> {
			month = newMonth;
			year = newYear;
			datetimeList = dates;
			updateTitleAndList();
		});
	}

	private void updateTitleAndList() {
		// The month is zero-padded to two digits; month 3, for example, shows as 03月.
		tvTitle.setText(year+"年" +String.format("%02d月",month));
		mAdapter.setList(datetimeList);
		mAdapter.notifyDataSetChanged();
		checkDate();
	}

	private void prevMonth() {
		if(year == -1 || month == -1){
			showToast("日期错误!");
			return;
		}
		// Stepping back one day from the first of the month lands in the previous month, whose
		// start is then taken; for month 1 this gives month 12 of the year before.
		DateTime prevMonthStart = DateTime.forDateOnly(year, month, 1).minusDays(1).getStartOfMonth();
		jumpDate(prevMonthStart);
	}

	private void nextMonth() {
		if(year == -1 || month == -1){
			showToast("日期错误!");
			return;
		}
		// The last day of this month plus one day is the first of the next month, which also rolls
		// the year forward after month 12.
		DateTime firstDayOfNextMonth = DateTime.forDateOnly(year, month, 1).getEndOfMonth().plusDays(1);
		jumpDate(firstDayOfNextMonth);
	}

	// 以下是弹出输入体重框响应事件
	private void saveInputWeight(DateTime temperatureDateTime,
								 DialogFragment fragment, String text) {
		doSthAboutSave(fragment, text, temperatureDateTime, false);
	}

	// 处理保存录入体重事件，根据公斤和磅做处理，这里只取小数一位
	private void doSthAboutSave(DialogFragment dialogFragment, String text, DateTime temperatureDateTime, boolean isMore) {

		// 1 判断是否填写
		if (!TextUtils.isEmpty(text)) {

			// 2 解析输入的体重
			double weight = NumberUtil.parseDouble(text, -1.0);

			// 按照用户偏好，转化单位，处理数据
			boolean isWeight = spfUtil.isKgUnit();
			// When the kilogram unit is off, the entry goes through Tools.poundToKg first, so the
			// one-decimal rounding applies to the converted value.
			if (!isWeight) { // 如果是磅，则转换由磅转化成公斤
				weight = Tools.poundToKg(weight);
			}
			// 3 取小数后一位，四舍五入
			weight = Tools.round(1, weight);

			if (!isMore) { // 保存并退出
				doSave(temperatureDateTime, weight, false);
			} else { // 保存并且下一个
				doSaveBatch(dialogFragment, temperatureDateTime, weight);
			}
		} else {
			showToast("请填写体重!");
		}

	}

	// 具体动作，年月日、体重，以及是否删除,并更新List

	private void doSave(DateTime dateTime, double weight, boolean delete) {
		// Sends an analytics event with key 批量添加 and value 删除 or 保存 before writing.
		onTouchUmeng("批量添加", delete ? "删除" : "保存");
		Calendar calendar = dbUtils.getCalendar(DateUtils.getDayTime(dateTime, true));
		// Deleting stores 0.0 and ignores the weight argument.
		if (delete) {
			calendar.setWeight(0.0);
		} else {
			calendar.setWeight(weight);
		}
		dbUtils.saveCalendarAndSync(calendar);
		// Rows reread the database when they rebind, so the new value appears without changing
		// datetimeList.
		mAdapter.notifyDataSetChanged();

	}

	// 批量添加时保存事件，保存后日期递增一天
	private void doSaveBatch(DialogFragment fragment,
			DateTime dateTime, double weight) {
		Calendar calendar = dbUtils.getCalendar(DateUtils.getDayTime(dateTime, true));
		calendar.setWeight(weight);
		dbUtils.saveCalendarAndSync(calendar);
		DialogFragment dialog = fragment;
		dialog.dismiss();
		// The next dialog is prefilled with the following day's stored weight and keeps batch mode
		// on, so saveAndNext can repeat day after day.
		dateTime = dateTime.plusDays(1);
		String temperature = Tools.formatWeight(dbUtils.getCalendar(DateUtils.getDayTime(dateTime,true)).getWeight());
		showWeightInputDialog(dateTime,temperature,isLastRecord(dateTime),true);
	}

	// 数据更新

	/**
	 * 刷新界面和数据
	 */
	private void reflashList() {
		// Edit mode changes the button text to 完成 and hides the back button until editing ends.
		btnEdit.setText( isEditModel?"完成":"编辑");
		btnBack.setVisibility(isEditModel? View.GONE : View.VISIBLE);
		mAdapter.notifyDataSetChanged();
	}

	@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_next:
			nextMonth();
			break;
		case R.id.iv_previous:
			prevMonth();
			break;
		case R.id.tv_title:
			// Tapping the title returns to the month of todayDate.
			jumpDate(todayDate);
			break;
		case R.id.btn_edit:
			isEditModel = !isEditModel;
			reflashList();
			break;
		default:
			break;
		}

	}

	// 类似表格的UI，这里使用ListView
	public class BatchRecodeAdapter extends BaseAdapter {

		/**
		 * setList replaces this by reference; getView indexes into it directly rather than going
		 * through getItem.
		 */
		private ArrayList<DateTime> list = new ArrayList<>();
		private final LayoutInflater mInflater;

		public BatchRecodeAdapter() {
			mInflater = LayoutInflater.from(getContext());
		}

		@Override
		public int getCount() {
			return list.size();
		}

		public ArrayList<DateTime> getList() {
			return list;
		}

		public void setList(ArrayList<DateTime> list) {
			this.list = list;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			WeightBatchViewHolder holder;
			DateTime date = list.get(position);
			if (convertView == null) {
				holder = new WeightBatchViewHolder();
				convertView = mInflater.inflate(R.layout.items_temperature_batch_recode, parent, false);
				holder.dateText = convertView.findViewById(R.id.tv_date);
				holder.addView = convertView.findViewById(R.id.iv_add);
				holder.temperatureText = convertView.findViewById(R.id.tv_temperature);
				holder.deleteButton = convertView.findViewById(R.id.btn_del);
				convertView.setTag(holder);
			} else {
				holder = (WeightBatchViewHolder) convertView.getTag();
			}

			// Each bind reads that day's record from the database, so rows reflect the latest
			// save.
			if (date != null) {
				// 1 获取当天体重
					String weight = Tools.formatWeight(dbUtils.getCalendar(DateUtils.getDayTime(date, true)).getWeight());
				String temperature;

				// An empty formatted weight means the day has no value: no unit is appended and
				// the text stays blank.
				if (spfUtil.isKgUnit()) { // 判断公斤还是磅,根据体重为空否决定是否添加单位
					if (!TextUtils.isEmpty(weight)) {
						temperature = weight + "kg";
					} else {
						temperature = "";
					}
				} else {
					if (!TextUtils.isEmpty(weight)) {
						temperature = weight + "lb";
					} else {
						temperature = "";
					}
				}

				holder.temperatureText.setText(temperature);
				// 2 添加日期
				holder.dateText.setText(date.getMonth()+"月"+date.getDay()+"日");
				// 3 判断删除和添加按钮的状态
				holder.deleteButton.setVisibility( (isEditModel && !TextUtils.isEmpty(weight))? View.VISIBLE : View.GONE);
				// The delete button shows only in edit mode on a day with a weight, and the add
				// icon only outside edit mode on a day without one, so a row never shows both.
				holder.addView.setVisibility((isEditModel || !TextUtils.isEmpty(weight) )? View.GONE : View.VISIBLE);


				// 处理编辑事件
				if (!isEditModel) {
					// Listeners are reset on every bind because rows are recycled; in edit mode
					// the text listener is removed so a listener left over from another day cannot
					// open the dialog.
					holder.temperatureText.setOnClickListener(temperatureV -> {
						onEditWeight(date, weight,temperatureV);
					});
				} else {
					holder.temperatureText.setOnClickListener(null);
				}

				holder.addView.setOnClickListener(v -> {
					onAddWeight(date,v);
                });
				// 处理 删除事件
				holder.deleteButton.setOnClickListener(v -> {
					onDeleteWeight(date,v);
                });
			}
			return convertView;
		}

		private void onDeleteWeight(DateTime date,View v){
			doSave(date, 0.0, true);
		}

		private void onAddWeight(DateTime date,View v){
			// Opens an empty dialog; here the last-record flag is true only for exactly today,
			// whereas isLastRecord also accepts later days.
			showWeightInputDialog(date, null, date.numDaysFrom(DateUtils.today()) == 0,true);

		}

		private void onEditWeight(DateTime date,String temperature,View v){
			showWeightInputDialog(date, temperature,date.numDaysFrom(DateUtils.today()) == 0,true);
		}
	}

	// 显示的是今年当月或以后时，隐藏下一月按钮
	public void checkDate() {
		// The next arrow hides when the shown month is the current month or later in the current
		// year, since month minus today's month is then 0 or more.
		if (month - todayDate.getMonth() >= 0 && year == todayDate.getYear()) {
			ivNext.setVisibility(View.INVISIBLE);
		} else {
			ivNext.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initUI() {
		// The title, both arrows and the edit button send their clicks to this activity's onClick.
		tvTitle = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_title, this);
		ivPrevious = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_previous, this);
		ivNext = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_next, this);
		btnEdit = (Button) ViewUtils.findViewOnClick(this, R.id.btn_edit, this);
		btnBack = ViewUtils.findView(this, R.id.btn_back);
		mListView = (ListView) ViewUtils.findView(this, R.id.mListView);
		mAdapter = new BatchRecodeAdapter();
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Sends one analytics event under "体重" whose attributes map key to value.
	 */
	public void onTouchUmeng(final String key, final String value) {
		HashMap<String, String> map = new HashMap<>();
		map.put(key, value);
		MobclickAgent.onEvent(getContext(), "体重", map);
	}

}
