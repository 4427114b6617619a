/*
 * Lets the user add, edit or delete one intimacy record with a date and time, a position choice
 * and a "like" flag, stored inside the day's Period in the shared Main.allPeriod cache. onCreate
 * reads the edit flag, finds the views, wires the listeners and then fills the fields from the
 * intent, in that order. Save and delete both rebuild a SexRecord from the current widgets, apply
 * it to a clone of the matching Period, and send the resulting JSON through HttpTaskLoader. The
 * cache entry is swapped for the clone and the screen closed only from the loader's callback.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.entity.SexRecord;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDateTimePickerFragment;
import com.evnotra.crazy.https.HttpTaskLoader;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import org.json.JSONObject;

public class RecodeSexActivity extends BaseFragmentActivity implements DialogDateTimePickerFragment.onDateTimeSetListener {

	private ImageButton btn_back, btn_del, btn_save;
	private TextView tv_title, tv_time;
	private RelativeLayout rl_select_date;

	private CheckBox cBox1, cBox2, cBox3, cbLike;
	/**
	 * Read once in onCreate from the "id_edit" extra; it picks between doSaveModify and doSaveNew
	 * on save and sets up the title and delete button.
	 */
	private boolean isEditMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_sex_recode);

		isEditMode = getIntent().getBooleanExtra("id_edit", false);

		initUI();
		initClick();
		// Must run after initClick: edit mode clears the date row's listener, and fillContent
		// relies on the checkbox click handlers already being set.
		getIntentValues();
	}

	private void getIntentValues() {
		if (isEditMode) {
			// The date is locked in edit mode, so the date that getRecod reads back on save or
			// delete still finds the same Period key.
			rl_select_date.setOnClickListener(null);
			tv_title.setText("编辑记录");
			btn_del.setVisibility(View.VISIBLE);
			SexRecord mSR = (SexRecord) getIntent().getSerializableExtra("SexRecord");
			if (mSR != null) {
				fillContent(mSR);
			}
			
		} else {
			tv_title.setText("添加记录");
			btn_del.setVisibility(View.GONE);
			tv_time.setText(DateUtils.getJsonDateTime(DateTime.now(TimeZone.getDefault())));
		}
	}

	private void fillContent(SexRecord mSR) {
		// Written in the same date-space-time form that onDateTimeSet produces, so getRecod can
		// parse it back.
		tv_time.setText(mSR.getJsonDate()+" "+mSR.getJsonTime());
		switch (mSR.post) {
		case 1:
			// performClick runs onClick, which clears all three boxes and checks only this one,
			// keeping the single choice.
			cBox1.performClick();
			break;
		case 2:
			cBox2.performClick();
			break;
		default:
			cBox3.performClick();
			break;
		}
		// Setting the box fires the change listener, so a record with like == 1 and no bound mate
		// brings up the bind dialog straight away.
		cbLike.setChecked(mSR.like == 1 ? true : false);
	}
	
	protected void onResume() {
		// Clears "like" when the user returns without a mate ID, for example after leaving
		// BindMateActivity without binding.
		if (TextUtils.isEmpty(spfUtil.getMateID()))
			cbLike.setChecked(false);
		MobclickAgent.onResume(this);
		super.onResume();
	};

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void initUI() {
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		rl_select_date = (RelativeLayout) findViewById(R.id.rl_select_date);
		tv_time = (TextView) findViewById(R.id.tv_time);
		btn_save = (ImageButton) findViewById(R.id.btn_save);
		btn_del = (ImageButton) findViewById(R.id.btn_del);

		cBox1 = (CheckBox) findViewById(R.id.cb_1);
		cBox2 = (CheckBox) findViewById(R.id.cb_2);
		cBox3 = (CheckBox) findViewById(R.id.cb_3);
		cbLike = (CheckBox) findViewById(R.id.cb_like);
	}

	private void initClick() {
		btn_back.setOnClickListener(this);
		rl_select_date.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_del.setOnClickListener(this);

		cBox1.setOnClickListener(this);
		cBox2.setOnClickListener(this);
		cBox3.setOnClickListener(this);

		// Only checking the box prompts binding; unchecking never opens the dialog.
		cbLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked && TextUtils.isEmpty(spfUtil.getMateID()))
					showBindDialog();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		case R.id.rl_select_date:
			DialogDateTimePickerFragment dialog = new DialogDateTimePickerFragment();
			Tools.showDialogFragment(this, dialog, "sex_date_dialog", true);
			break;

		case R.id.btn_del:
			doDelete();// 删除
			break;

		case R.id.btn_save:
			SexRecord mSR = getRecod();
			// Rejects the record only when no dateTime was set; the position always has a value
			// because getRecod falls back to 0.
			if (!checkInput(mSR)) {
				DialogUtils.showToast(this, "请完整填写信息!");
				return;
			}
			if (isEditMode)
				doSaveModify(mSR);
			else
				doSaveNew(mSR);

			break;

		// The three boxes act as one radio group: each click clears all of them and then checks
		// the one clicked, so the clicked box ends checked even if the user tapped an already
		// checked box.
		case R.id.cb_1:
			cBox1.setChecked(false);
			cBox2.setChecked(false);
			cBox3.setChecked(false);
			((CheckBox) v).setChecked(true);
			break;
		case R.id.cb_2:
			cBox1.setChecked(false);
			cBox2.setChecked(false);
			cBox3.setChecked(false);
			((CheckBox) v).setChecked(true);
			break;
		case R.id.cb_3:
			cBox1.setChecked(false);
			cBox2.setChecked(false);
			cBox3.setChecked(false);
			((CheckBox) v).setChecked(true);
			break;
		default:
			break;
		}
	}

	private void doSaveNew(SexRecord mSR) {
		if(mSR.like==1)
			MobclickAgent.onEvent(getContext(), "赞老公");
		MobclickAgent.onEvent(getContext(), "同房添加记录成功");
		
		Period all = Main.allPeriod.get(mSR.getJsonDate());
		// When the day has no cached Period, a new one is built from the record's dateTime;
		// otherwise a clone is changed so the cache stays untouched until the server call returns.
		Period mPeriod = all == null ? new Period(mSR.dateTime) : all.getClone();

		JSONObject j = mPeriod.putSexRecord(mSR);

		submitOperation(mSR.getJsonDate(), j, mPeriod);
	}

	private void doSaveModify(SexRecord nsr) {
		Period old = Main.allPeriod.get(nsr.getJsonDate());
		// When no Period is cached for this date, nothing is sent and the screen stays open.
		if (old != null) {
			Period mPeriod = old.getClone();

			JSONObject j = mPeriod.putSexRecord(nsr);
			submitOperation(nsr.getJsonDate(), j, mPeriod);
		}
	}

	private void doDelete() {
		// The record is rebuilt from the widgets rather than taken from the intent, so the match
		// depends on what delSexRecord compares. The analytics event fires before the lookup, even
		// when nothing is deleted.
		SexRecord mSR = getRecod();
		MobclickAgent.onEvent(getContext(), "同房记录删除成功");
		Period all = Main.allPeriod.get(mSR.getJsonDate());
		if (all != null) {
			Period mPeriod = all.getClone();

			JSONObject j = mPeriod.delSexRecord(mSR);
			submitOperation(mSR.getJsonDate(), j, mPeriod);
		}
	}

	private void submitOperation(final String date, final JSONObject j, final Period mPeriod) {
		HttpTaskLoader loader = new HttpTaskLoader();
		loader.setPeriodTask(this, j, new HttpTaskLoader.TaskCallback() {
			@Override
			public void setResult(String data) {
				// The cache is updated here, in the loader's result callback, so the stored Period
				// changes only after a result arrives.
				Main.allPeriod.put(date, mPeriod);
				finish();
			}
		});
	}

	private boolean checkInput(SexRecord input) {
		if (input == null || input.dateTime == null)
			return false;

		return true;
	}

	private SexRecord getRecod() {
		SexRecord sr = new SexRecord();
		sr.setDateTime(tv_time.getText().toString());
		// Every record this screen builds has type 1.
		sr.type = 1;
		sr.like = cbLike.isChecked() ? 1 : 0;

		// post: 1 = knee-chest, 2 = supine, 0 = other
		if (cBox1.isChecked()) {
			sr.post = 1;
			// Each call logs one position event, so save and delete both log the current position
			// choice.
			MobclickAgent.onEvent(getContext(), "同房体位-胸膝位");
		} else if (cBox2.isChecked()) {
			sr.post = 2;
			MobclickAgent.onEvent(getContext(), "同房体位-仰卧位");
		} else {
			sr.post = 0;
			MobclickAgent.onEvent(getContext(), "同房体位-其它");
		}

		return sr;
	}

	@Override
	public void onDateTimeSet(int year, int month, int day, int hourOfDay, int min) {
		// The picked values are formatted into the time label, which getRecod later parses as the
		// record's dateTime.
		tv_time.setText(DateUtils.getJsonDateTime(year, month, day, hourOfDay, min));
	}

	private void showBindDialog() {

		CommonDialogFragment bindDialog = new CommonDialogFragment();
		bindDialog.setTitle("提示").setMessage("您还没有与老公绑定，快邀请老公进来，下次就可以悄悄告诉老公了").setLeftButtonText("暂不绑定")
				.setRightButtonText("立即绑定");
		bindDialog.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {

			@Override
			public void onButtonClick(CommonDialogFragment dialog, boolean isLeft) {
				// The right button opens the binding screen. The left one unchecks "like", because
				// a record can't be shared without a bound mate.
				if (!isLeft) {
					Intent intent = new Intent(getContext(), BindMateActivity.class);
					startActivity(intent);
				} else
					cbLike.setChecked(false);
			}
		});
		bindDialog.show(getSupportFragmentManager(), "MateBind");
	}
}
