/*
 * Screen to add or edit one PaperData record inside the Period map Main.allPeriod. A "paperdata"
 * extra selects edit mode, which fixes the date and shows the delete button; otherwise a new
 * record is made at the current time. The color picker and the date-time callback change
 * currentData in place. Save and delete ask the record's Period for a JSONObject and send it with
 * HttpTaskLoader; on a result the Period is written back into Main.allPeriod and the activity
 * finishes.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PaperData;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.ui.dialog.DialogDateTimePickerFragment;
import com.evnotra.crazy.https.HttpTaskLoader;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.MyColorPicker;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import org.json.JSONObject;

public class PlszEditorActivity extends BaseFragmentActivity implements MyColorPicker.OnColorChangedListener, 
		DialogDateTimePickerFragment.onDateTimeSetListener{
	
	private MyColorPicker myColorPicker1;
	private RelativeLayout rlColorPanel;
	private RelativeLayout rl_select_date;
	private TextView tv_time;
	private ImageView ivHelp;
	
	/**
	 * Non-null once fillData has run; both the color and date-time callbacks write into it.
	 */
	private PaperData currentData;
	
	private HttpTaskLoader httpTask = new HttpTaskLoader();	
	private boolean isEditMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_qlsz);
		setLeftButtonAsBack();	
		currentData = (PaperData) getIntent().getSerializableExtra("paperdata");
		isEditMode = currentData != null;
		setTopBarTitle(isEditMode? R.string.edit_record : R.string.insert_record);
		initUI();
	}

	@Override
	public void initUI() {
		myColorPicker1 = (MyColorPicker) findViewById(R.id.myColorPicker1);
		myColorPicker1.setColor(Constant.PAPER_COLOR);
		myColorPicker1.setOnColorChangedListenner(this);
		rlColorPanel = (RelativeLayout) findViewById(R.id.rl_color_panel);
		rl_select_date = (RelativeLayout) findViewById(R.id.rl_select_date);
		tv_time = (TextView) findViewById(R.id.tv_time);
		ivHelp = (ImageView) findViewById(R.id.ivHelp);
		ivHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.setVisibility(View.GONE);
			}
		});
		// In edit mode the date row gets no listener, so tapping it does nothing and the record's
		// time stays fixed.
		rl_select_date.setOnClickListener(isEditMode?null:this);//可编辑模式则不弹出时间选择框
		ImageButton ibHelp=(ImageButton)findViewById(R.id.ib_help);
		ibHelp.setVisibility(isEditMode?View.INVISIBLE:View.VISIBLE);
		Button btnDelete=(Button)findViewById(R.id.btn_delete);
		btnDelete.setVisibility(isEditMode?View.VISIBLE :View.GONE);
		fillData();
	}	
	
	private void fillData() {
		if(currentData == null){
			DateTime now = DateTime.now(TimeZone.getDefault());
			currentData = new PaperData(false, now, 0);
		}
		tv_time.setText(DateUtils.getJsonDateTime(currentData.dateTime));
		// The saved color position is applied 50 ms later through the view's message queue rather
		// than immediately.
		myColorPicker1.postDelayed(new Runnable() {
			public void run() {
				myColorPicker1.setPosition(currentData.color);
			}
		}, 50);
	}
	
	public void doGetHelp(View v) {
		ivHelp.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_select_date:
				// 显示时间输入框,弹出时间和日期输入框
				DialogDateTimePickerFragment fragment = new DialogDateTimePickerFragment();
				fragment.show(getSupportFragmentManager(), "DateInputDialog");
				break;
		}
	}

	public void doDelete(View v) {
		// Looks up the Period by the record's date key. If none exists, jo stays null and submit
		// sends nothing.
		Period po = Main.allPeriod.get(currentData.getDate());
		JSONObject jo = null;
		if(po != null){
			jo = po.delPaperRecord(currentData.getTime());
		}
		submit(po, jo);
	}
	
	public void doSave(View v) {
		// Accepts a time equal to or earlier than now; a null or future time shows the toast.
		if(currentData.dateTime != null && !currentData.dateTime.gt(DateTime.now(TimeZone.getDefault()))){
			Period po = Main.allPeriod.get(currentData.getDate());
			// A new Period is built only when the date parses. Otherwise po stays null, jo becomes
			// null, and nothing is sent or shown.
			if (po==null&&DateTime.isParseable(currentData.getDate()))
				po=new Period(new DateTime(currentData.getDate()));
			JSONObject jo = po == null ? null : po.putPaperRecord(currentData);
			submit(po, jo);
		}else{
			DialogUtils.showToast(this, "请输入正确的时间!");
		}
	}

	/**
	 * Does nothing when jo is null. On a result the Period is stored under its own date, either
	 * replacing or adding an entry, and the screen closes.
	 */
	private void submit(final Period po, JSONObject jo) {
		if(jo != null){
			httpTask.setPeriodTask(getContext(), jo, new HttpTaskLoader.TaskCallback() {
				@Override
				public void setResult(String result) {
					Main.allPeriod.put(po.getDate(),po);
					finish();
				}
			});
		}
	}

	@Override
	public void onColorChanged(int color, int position) {
		// Stores the picker position, not the color value; the color only tints the panel.
		currentData.color = position;
		rlColorPanel.setBackgroundColor(color);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDateTimeSet(int year, int month, int day, int hourOfDay,
			int min) {
		// Seconds and nanoseconds are zeroed, so the record is precise to the minute.
		currentData.dateTime = new DateTime(year,month,day,hourOfDay,min,0,0);
		tv_time.setText(DateUtils.getJsonDateTime(currentData.dateTime));
	}

}
