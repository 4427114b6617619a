/*
 * Lets the user record or edit one day's basal temperature with three flags (stayed up late, took
 * medicine, period mark) and posts the entry through HttpTaskLoader. The day's existing entry is
 * looked up in the shared Main.allPeriod map, keyed by the date string. If an entry exists the
 * screen switches to edit mode and shows delete. Saving and deleting both pass through doSubmit
 * and submitTask. On success these update the shared map, reload cycle data when a period start
 * changes, return the date to the caller with RESULT_OK and close the screen.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.dialog.DialogInputFragment;
import com.evnotra.crazy.https.HttpTaskLoader;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureRecordActivity extends BaseFragmentActivity implements
		DialogDatePickerFragment.onDateSetListener,
		com.evnotra.crazy.ui.dialog.onValueSetListener {

	private ImageButton btn_back, btn_del, btn_save;
	private TextView tv_title, tvYueJin, tv_date, tv_temperature;
	private RelativeLayout rl_select_date, rl_temperature_select;
	private CheckBox cbStayNight, cbSick, cbMensesStatus;
	private boolean isEditMode = false;// 为true代表编辑,为false代表新加数据
	/**
	 * True when the shown day lies inside the current period, either from PoMensesUtil or from the
	 * day's stored record. It decides whether a checked period box is saved as status 2 or as the
	 * start status 1, and which label sits beside the box.
	 */
	private boolean isYueJinQi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_temperature_recode);
		initUI();
		// The caller may pass the day to open as a serialized DateTime under "date"; without it,
		// today in the device time zone is used.
		DateTime date = (DateTime) getIntent().getSerializableExtra("date");
		if (date == null)
			date = DateTime.today(TimeZone.getDefault());
		fillDefaultData(date);
	}

	/**
	 * Resets every field for the given day, so it is rerun whenever the date changes; checkboxes
	 * are cleared first and then set from the day's record.
	 */
	private void fillDefaultData(DateTime testDate) {
		String dateTimeStr = DateUtils.getJsonDate(testDate);
		tv_date.setText(dateTimeStr);
		tv_temperature.setText("体温");
		// The key is the string from DateUtils.getJsonDate, the same text shown in tv_date and
		// later sent as the record's date.
		Period po = Main.allPeriod.get(dateTimeStr);
		isYueJinQi = Main.poMenses == null ? false : PoMensesUtil.isYueJinQi(
				Main.poMenses, testDate);
		cbSick.setChecked(false);
		cbStayNight.setChecked(false);
		cbMensesStatus.setChecked(false);
		if (po != null) {
			isEditMode = true;
			// A stored temperature of 0 or less counts as none, so the placeholder stays and
			// doSave refuses to submit until a value is picked.
			if (po.getTemperature() > 0) {
				tv_temperature.setText(po.getTemperature() + "°C");
			}
			cbSick.setChecked((po.getDrup() == 1) ? true : false);
			cbStayNight.setChecked((po.getNight() == 1) ? true : false);
			// The stored mark overrides the computed period state so that the record saves back
			// unchanged. For example, status 1 sets isYueJinQi to false, and a still-checked box
			// maps back to status 1 in doSubmit.
			if (po.getStatus() == 1) {
				isYueJinQi = false;
				cbMensesStatus.setChecked(true);
			} else if (po.getStatus() == 2) {
				isYueJinQi = true;
				cbMensesStatus.setChecked(true);
			}
		} else {
			isEditMode = false;
		}
		tvYueJin.setText(isYueJinQi ? "大姨妈走了" :"大姨妈来了");
		if (isEditMode) {
			btn_del.setVisibility(View.VISIBLE);
			tv_title.setText("编辑体温");
		} else {
			btn_del.setVisibility(View.GONE);
			tv_title.setText("记录体温");
		}
	}

	@Override
	public void initUI() {
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tvYueJin = (TextView) findViewById(R.id.tvYueJin);
		btn_del = (ImageButton) findViewById(R.id.btn_del);
		btn_save = (ImageButton) findViewById(R.id.btn_save);
		rl_select_date = (RelativeLayout) findViewById(R.id.rl_select_date);
		rl_temperature_select = (RelativeLayout) findViewById(R.id.rl_temperature_select);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_temperature = (TextView) findViewById(R.id.tv_temperature);
		cbStayNight = (CheckBox) findViewById(R.id.cbStayNight);
		cbSick = (CheckBox) findViewById(R.id.cbSick);
		cbMensesStatus = (CheckBox) findViewById(R.id.cbMensesStatus);
		// Listeners are attached only after every lookup above, because initClick dereferences
		// these fields.
		initClick();
	}

	private void initClick() {
		btn_back.setOnClickListener(this);
		btn_del.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		rl_select_date.setOnClickListener(this);
		rl_temperature_select.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Choices made in the two dialogs come back later through onDateSet and onValueSet, not
		// here.
		switch (view.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.rl_select_date:
			DialogDatePickerFragment fragment = new DialogDatePickerFragment().setOnDateSetListener(this);
			Tools.showDialogFragment(this, fragment, "date_dialog", true);
			break;
		case R.id.btn_del:
			doDel();
			break;
		case R.id.btn_save:
			doSave();
			break;
		case R.id.rl_temperature_select:
			DialogInputFragment temperatureDialog=DialogInputFragment.newInstance(R.layout.food_save_temperature);
			temperatureDialog.setOnValueSetListener(this);
			Tools.showDialogFragment(this, temperatureDialog, "temperature_dialog", true);
			break;
		}

	}

	private void doDel() {
		// Deletion sends the shown date with every flag and the temperature zeroed; doSubmit
		// ignores the checkboxes when isDel is true.
		String dateStr = tv_date.getText().toString();
		doSubmit(dateStr, 0, true);
	}

	private void doSubmit(String dateStr, double temp, boolean isDel) {
		JSONObject jo = new JSONObject();
		int night = 0, drug = 0, status = 0;
		try {
			jo.put("date", dateStr);
			if (!isDel) {
				night = cbStayNight.isChecked() ? 1 : 0;
				drug = cbSick.isChecked() ? 1 : 0;
				if (cbMensesStatus.isChecked()) {
					// A checked box gives status 2 inside a period and 1 outside it; an unchecked
					// box keeps 0.
					status = isYueJinQi ? 2 : 1;
				}
			}
			jo.put("night", night);
			jo.put("drug", drug);
			jo.put("status", status);
			jo.put("temperature", isDel ? 0 : temp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// A start mark (status 1), or deleting a record that held one, triggers the cycle refresh.
		Period oldPo = isDel ? Main.allPeriod.get(dateStr) : null;
		submitTask(jo, dateStr, status == 1 || (oldPo != null && oldPo.getStatus() == 1), isDel);
	}

	private void submitTask(final JSONObject jo, final String dateStr,
			final boolean isYueJinStart, final boolean isDel) {
		HttpTaskLoader httpTaskLoader = new HttpTaskLoader();
		// The work in setResult runs only once the loader reports success.
		httpTaskLoader.setPeriodTask(this, jo, new HttpTaskLoader.TaskCallback() {
			@Override
			public void setResult(String result) {
				MobclickAgent.onEvent(getContext(), "体温记录成功");
				// The local cache is updated from the same JSON that was sent, so the day's record
				// matches without a refetch.
				Period.editTempRecord(Main.allPeriod, dateStr, jo);
				if (isYueJinStart) {
					// The cycle reload is started before finish() and is handled entirely in its
					// own callback.
					getPaiLuanRi(isDel);
				}
				// The date goes back to the caller so it knows which day changed.
				Intent data = new Intent();
				data.putExtra("date", dateStr);
				TemperatureRecordActivity.this.setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	/**
	 * Reloads cycle data after a period start is recorded or deleted and, if its first day moved, shifts the
	 * user's to-do reminders between the old and new first days.
	 */
	private void getPaiLuanRi(final boolean isDel) {
		HttpTaskLoader taskLoader = new HttpTaskLoader();
		// This follow-up request shows no progress dialog.
		taskLoader.setShowProgressDialog(false);
		taskLoader.setRequestTask(this, new HttpTaskLoader.RequestCallback() {

			@Override
			public void setResult(String result) {
				DateTime oldFirstTime=null,newFirstTime=null;
				// The old first day must be read before Main.poMenses is replaced just below.
				// Reading it afterwards would make both days equal and skip rescheduling.
				if(Main.poMenses != null && DateTime.isParseable(Main.poMenses.first_day)){
					oldFirstTime= new DateTime(Main.poMenses.first_day);
				}
				Main.poMenses = PoMenses.getPoMenses(result);
				if(Main.poMenses != null && DateTime.isParseable(Main.poMenses.first_day)){
					newFirstTime= new DateTime(Main.poMenses.first_day);
				}
				// There is nothing to move when either day is missing or both fall on the same
				// day.
				if(oldFirstTime==null || newFirstTime==null || oldFirstTime.isSameDayAs(newFirstTime))
					return;
				// The two days are passed in opposite order for a deletion and for a new start
				// mark.
				if(isDel)
					AlarmNotifier.rescheduleMensDayRemarks(getContext(),oldFirstTime,newFirstTime);
				else
					AlarmNotifier.rescheduleMensDayRemarks(getContext(),newFirstTime,oldFirstTime);
			}

			@Override
			public void setOnError(int errorCode) {
				// Only error 1005 for a female user is handled, by prompting and opening initial
				// settings; other errors are ignored here.
				if (errorCode == 1005
						&& spfUtil.getSex() == SPUtil.SEX_WOMAN) {
					DialogUtils.showToast(getContext(), "请先设置初始数据!");
					startActivity(new Intent(getContext(),
							InitialSettingActivity.class));
				}
			}

			@Override
			public String requestHttp() {
				return HttpFactory.getHttp(getContext()).doGet(
						"http://api.example/api/period/mens.json?");
			}

		});
	}

	/**
	 * The date is validated first, then the temperature. A future day such as tomorrow is
	 * rejected, while today passes because lt is strict.
	 */
	private void doSave() {
		String dateStr = tv_date.getText().toString();
		DateTime today = DateTime.today(TimeZone.getDefault());
		if (!DateTime.isParseable(dateStr)) {
			DialogUtils.showToast(this, "请输入正确的日期!");
		} else if (today.lt(new DateTime(dateStr))) {
			DialogUtils.showToast(this, "请输入正确的日期!");
		} else {
			double temp = 0;
			try {
				// Text such as "36.5°C" parses to 36.5. The untouched placeholder fails to parse,
				// shows a toast and aborts the save.
				temp = Double.parseDouble(tv_temperature.getText().toString()
						.replace("°C", ""));
			} catch (NumberFormatException e) {
				e.printStackTrace();
				DialogUtils.showToast(this, "请输入正确的体温值!");
				return;
			}
			doSubmit(dateStr, temp, false);
		}
	}

	@Override
	public void onValueSet(androidx.fragment.app.DialogFragment dialog, String value) {
		// Empty input from the dialog leaves the previous temperature in place.
		if(!TextUtils.isEmpty(value))
			tv_temperature.setText(value + "°C");
	}

	@Override
	public void onDateSet(androidx.fragment.app.DialogFragment dialog, int year, int month, int day) {
		tv_date.setText(DateUtils.getJsonDate(year, month, day));
		// Every field is reloaded for the new day, so unsaved edits made for the previous day are
		// dropped.
		fillDefaultData(DateTime.forDateOnly(year, month, day));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
