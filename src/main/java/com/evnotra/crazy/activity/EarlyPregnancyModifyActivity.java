/*
 * Edits one early pregnancy report: a date, an HCG value and a progesterone (P) value, each value
 * with a unit. onCreate reads the list position, builds the views and gets the database helper. It
 * then takes the record passed as "extra_data" (edit mode) or makes a new one dated today, and
 * only then fills the views. Picked units and dates are written into the record at once, but typed
 * numbers are copied in only when saving. Save checks the input, stores the record, then either
 * returns a result to the caller (edit) or opens the report list (add). Delete sets the isdelete
 * flag and saves instead of removing the row. It then returns, or opens the add screen if no
 * reports of either kind are left.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.hormone.BaseHormoneActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.hormone.UnitAdapter;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.StringUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.Arrays;

public class EarlyPregnancyModifyActivity extends BaseHormoneActivity{
	
	/**
	 * Set in onCreate after initUI; only the save and delete handlers use it.
	 */
	private DbNormalUtils dbUtils;
	
	/**
	 * Never null once onCreate has finished: it is either the record passed in or a new one.
	 */
	private EarlyPregnancy currentEarlyPregnancy;
	
	private Button btnDel;	//删除按钮
	private TextView tvPickDate;	//选择日期的按钮
	
	private TextView tvPeriodDay; //经期信息
	private EditText etHcg; //hcg数据
	private TextView tvHcgUnit;	//hcg数据上面的单位
	private EditText etP;	//P数据
	private TextView tvPUnit;	//P数据上面的单位
	private TextView tvIsRight;	//是否准确
	
	/**
	 * Used both as the dialog message and as the fragment tag for the future-date warning.
	 */
	private String remind = "亲，您不小心选择了未来的时间哦~~";
	private boolean isEditMode = false;
	/**
	 * -1 when the caller sent no position; it is passed back unchanged under "extra_data" in the
	 * result.
	 */
	private int mPosition = -1;	//传递过来的position
	
	private static final String[] UNIT_HCG = { "IU/L", "mIU/mL"};
	private static final String[] UNIT_P = { "nmol/L", "ng/mL", "\u03bcg/L"};
	/**
	 * These codes are matched as the literals 2 and 1 in the unit callback, so the constants and
	 * those literals must change together.
	 */
	private static final int UNIT_TYPE_HCG = 2;
	private static final int UNIT_TYPE_P = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_earlypregnancymodify);
		getIntentData();
		initUI();
		dbUtils = DbNormalUtils.getInstance(getApplicationContext());
		currentEarlyPregnancy = (EarlyPregnancy) getIntent().getSerializableExtra(
				"extra_data");
		// Edit mode depends only on whether a record came in the intent.
		if(currentEarlyPregnancy != null) {
			isEditMode = true;
		} else {
			//新建一条记录
			DateTime today = DateUtils.today();
			currentEarlyPregnancy = new EarlyPregnancy(DateUtils.toTimestamp(today));
		}
		// Must come after both initUI and the record setup, since it reads the views and the
		// record.
		fillValues();
	}
	
	private void getIntentData() {
		Intent intent = getIntent();
		mPosition = intent.getIntExtra("extra_data_2", -1);	//传递过来的position
	}
	
	/** The layout this screen sets itself in onCreate (the base frame is replaced by it). */
	@Override
	protected int getContentView() {
		return R.layout.a_earlypregnancymodify;
	}

	@Override
	protected int getBgResource() {
		return R.color.pregancy_modify_bg;
	}

	@Override
	public int getClazzType(){
		return 3;
	}

	@Override
	public void initUI() {
		
		ViewUtils.findViewOnClick(this, R.id.btn_back, this);
		setTopBarTitle("孕早期检查");
		Button btnSave = ViewUtils.findViewOnClick(EarlyPregnancyModifyActivity.this, R.id.btn_title_right, this);
		btnSave.setText("保存");
		btnSave.setBackgroundResource(0);
		btnSave.setVisibility(View.VISIBLE);
		
		btnDel = ViewUtils.findViewOnClick(EarlyPregnancyModifyActivity.this, R.id.btn_del, this);
		
		tvPickDate = ViewUtils.findViewOnClick(this, R.id.tv_pick_date, this);
		tvPeriodDay = ViewUtils.findViewOnClick(this, R.id.tv_period_day, this);
		etHcg = ViewUtils.findView(this, R.id.et_hcg);
		etHcg.setFilters(new InputFilter[]{ StringUtils.getDecimalFilter(2, 6)});
		tvHcgUnit = ViewUtils.findViewOnClick(this, R.id.tv_hcg_unit, this);
		etP = ViewUtils.findView(this, R.id.et_p);
		etP.setFilters(new InputFilter[]{ StringUtils.getDecimalFilter(2, 5)});
		tvPUnit = ViewUtils.findViewOnClick(this, R.id.tv_p_unit, this);
		
		tvIsRight = ViewUtils.findViewOnClick(this, R.id.tv_is_right, this);
	}
	
	
	private void fillValues(){
		// INVISIBLE keeps the button's space in the layout; an invisible button also gets no
		// clicks, so delete can only happen in edit mode.
		btnDel.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);

		tvPickDate.setText(DateUtils.formatDate(DateUtils.toDateTime(currentEarlyPregnancy.getDate())));
		
		setPeriodDayInfo();
		
		// A value of 0 or less leaves the field empty and the layout's unit label as it is, so a
		// stored unit is shown only when its value is positive.
		if(currentEarlyPregnancy.getHcg() > 0){
			etHcg.setText(StringUtils.formatFloat(currentEarlyPregnancy.getHcg()));
			tvHcgUnit.setText(currentEarlyPregnancy.getHcg_unit());
		}
		
		if(currentEarlyPregnancy.getProg() > 0){
			etP.setText(StringUtils.formatFloat(currentEarlyPregnancy.getProg()));
			tvPUnit.setText(currentEarlyPregnancy.getProg_unit());
		}
	}
	//查询经期信息的工具方法
	private void setPeriodDayInfo(){
		// Both views start hidden; they are shown together only when one of the two lookups below
		// gives some text.
		tvPeriodDay.setVisibility(View.GONE);	//默认隐藏是否准确这个选项
		tvIsRight.setVisibility(View.GONE);
		//先按照记录中的信息搜索一遍
		String periodDay = PeriodStateManager.getInstance().formatPregnancyWeeks(currentEarlyPregnancy.getDate());
		// First tries the pregnancy-week text for the record date; an empty result falls back to
		// the cycle day.
		if(! TextUtils.isEmpty(periodDay)) {
			tvPeriodDay.setVisibility(View.VISIBLE);
			tvIsRight.setVisibility(View.VISIBLE);
			tvPeriodDay.setText("在" + periodDay);
		} else {
			//若上面没找到，则搜索周期的推算（尽量）
			int cycleDay = PeriodStateManager.getInstance().getPeriodDayIndex(
					currentEarlyPregnancy.getDate());
			// Only positive cycle days are shown; for example day 12 gives "在本周期第12天。".
			if (cycleDay > 0) {
				tvPeriodDay.setText("在本周期第" + cycleDay + "天。");
				tvPeriodDay.setVisibility(View.VISIBLE);
				tvIsRight.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
			
		case R.id.btn_title_right:	//保存按钮
			// Typed values are copied into the record only here; 0 is passed as the second
			// argument, which validateInput treats as "not filled".
			String hcgData = etHcg.getText().toString();
			currentEarlyPregnancy.setHcg(NumberUtil.parseFloat(hcgData, 0));
			
			String pData = etP.getText().toString();
			currentEarlyPregnancy.setProg(NumberUtil.parseFloat(pData, 0));
			
			// If the check fails the screen stays open; the record keeps the parsed values in
			// memory but nothing is saved.
			if(validateInput()) {
				dbUtils.saveEarlyPregnancy(currentEarlyPregnancy);
				showToast("保存成功!");
				
				if(isEditMode) {
					Intent intent = new Intent();
					intent.putExtra("extra_data", mPosition);
					intent.putExtra("editType", 1);
					// -1 is the value of RESULT_OK; editType 1 tells the caller the item at
					// mPosition was edited (delete sends 2).
					setResult(-1, intent);
					finish();
				} else {	//添加模式的情况下，跳出去的时候直接跳转到该类型化验单的列表上去
					// In add mode there is no list position to return, so the list screen is
					// opened with hormone_from 3 instead.
					Intent intent = new Intent(EarlyPregnancyModifyActivity.this, HormoneListActivity.class);
					intent.putExtra("hormone_from", 3);
					startActivity(intent);
					finish();
				}
			}
			break;
			
		case R.id.btn_del://删除按钮
			// Soft delete: the record is saved with isdelete = 1.
			currentEarlyPregnancy.setIsdelete(1);
			dbUtils.saveEarlyPregnancy(currentEarlyPregnancy);
			showToast("删除成功!");
			
			// Counted after the delete is saved, so the deleted record is expected to be left out
			// of the total. If the total is zero, the add screen is opened instead of returning to
			// the list.
			long totalHormoneReports = dbUtils.getSexHormoneCount() + dbUtils.getEarlyPregnancyCount(); //总的化验单 
			if(totalHormoneReports > 0) { //还有化验单
				Intent intent = new Intent();
				intent.putExtra("editType", 2);
				intent.putExtra("extra_data", mPosition);	//返回要更新的View的位置
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Intent intent = new Intent(EarlyPregnancyModifyActivity.this, AddHormoneReportActivity.class);
				intent.putExtra("hormone_from", 3);	//返回状态码
				startActivity(intent);
				finish();
			}
			break;
			
		case R.id.tv_pick_date:	//点击弹出选择日期的Dialog
			showDatePickerDialog();
			break;
			
		case R.id.tv_is_right:
			AnalyticsEvents.onEvent("化验单", "添加页" , "跳转经期");
			startActivity(new Intent(this, PeriodManagerActivity.class));
			break;
			
		case R.id.tv_hcg_unit:
			AnalyticsEvents.onEvent("化验单", "添加页" , "选择单位");
			
			// Both unit labels share one popup builder; the type code says which record field the
			// choice updates.
			showPickUnitPopupWin((TextView)v, UNIT_TYPE_HCG, UNIT_HCG);
			break;
			
		case R.id.tv_p_unit:
			AnalyticsEvents.onEvent("化验单", "添加页" , "选择单位");
			
			showPickUnitPopupWin((TextView)v, UNIT_TYPE_P, UNIT_P);
			break;
		}
	}
	
	/**
	 * 选择“单位”Popup
	 * @param anchor	被点击的那个文本View
	 * @param type  单位类型（hcg数据或P数据）
	 * @param items	单位数组
	 * @return 显示出来的弹窗
	 */
	@SuppressLint("InflateParams")
	private PopupWindow showPickUnitPopupWin(final TextView anchor, final int type, String[] items){
		// Builds a 180dp-wide list of units under the anchor, shifted 105dp left. A picked item
		// updates the label, closes the popup and writes the unit into the record by type: 2 for
		// HCG, 1 for P.
		View menuView = LayoutInflater.from(this).inflate(R.layout.popup_unit_select,
				null);
		final PopupWindow popupWindow = new PopupWindow(
				menuView, DensityUtil.dipToPx(this, 180),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置背景后，点击弹窗外才能解散弹窗
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// 作用为点击弹窗外能解散弹窗
		popupWindow.setOutsideTouchable(true);
		popupWindow
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						DebugLog.logDebug("onDismiss()----------------------");
					}
				});
			ListView lvUnitType = (ListView) ViewUtils.findView(menuView,
					R.id.lv_list_sort);
			final UnitAdapter adapter = new UnitAdapter(
					EarlyPregnancyModifyActivity.this, Arrays.asList(items), type);
			lvUnitType.setAdapter(adapter);
			adapter.setOnQueryItemClick(new UnitAdapter.OnQueryClick() {
				@Override
				public void onQueryItemClick(String value, int type) {
					// The label is changed before the popup closes, so the new unit shows even if
					// the record type matches neither branch.
					anchor.setText(value);
					popupWindow.dismiss();
					
					//更新类对象中，化验的单位的值
					if(type == 2){	//Hcg的单位
						currentEarlyPregnancy.setHcg_unit(value);
					} else if(type == 1){	//P的单位
						currentEarlyPregnancy.setProg_unit(value);
					}
				}
			});
			popupWindow.showAsDropDown(anchor,
					-DensityUtil.dipToPx(EarlyPregnancyModifyActivity.this, 105), 
					DensityUtil.dipToPx(EarlyPregnancyModifyActivity.this, 0));
		return popupWindow;

	}
	
	/**
	 * Opens a date picker starting at the record's date. A future date only shows a warning, and
	 * the record is left as it was. Example: picking tomorrow makes gt(today) true, so the method
	 * returns before the timestamp changes.
	 */
	private void showDatePickerDialog(){
		DialogDatePickerFragment fragment = new DialogDatePickerFragment("选择日期");
		//设置初始的日期
		fragment.setInitDate(DateUtils.toDateTime(currentEarlyPregnancy.getDate()));
		fragment.setOnDateSetListener(new DialogDatePickerFragment.onDateSetListener() {
			@Override
			public void onDateSet(DialogFragment dialog, int year, int monthOfYear,
					int dayOfMonth) {
				DateTime dateTime = DateTime.forDateOnly(year, monthOfYear, dayOfMonth) ;
				if(dateTime.gt(DateUtils.today())) {
					new ConfirmDialogFragment().setDialogMessage(remind)
						.setCartoonPic(1)
						.show(getSupportFragmentManager(), remind);
					return;
				}
				// The timestamp, the label and the period info are updated together, so the cycle
				// text always matches the picked date.
				currentEarlyPregnancy.setDate(DateUtils.toTimestamp(dateTime));	//更新TimeStamp
				tvPickDate.setText(DateUtils.formatDate(dateTime));
				setPeriodDayInfo();
			}
		});
		fragment.show(getSupportFragmentManager(), "DatePicker");
	}
	
	/**
	 * Checks run in order and only the first failure shows a message. Example: HCG 5.2, P 0 and no
	 * HCG unit passes the first two checks and shows "请选择HCG的单位!".
	 */
	private boolean validateInput() {
		boolean isValidate = false;
		
		if(currentEarlyPregnancy.getDate() == 0) {
			showToast("请选择时间!");
		} else if(currentEarlyPregnancy.getHcg() == 0 && currentEarlyPregnancy.getProg() == 0) {
			showToast("请至少填写一项数据!");
		} else if(currentEarlyPregnancy.getHcg() > 0 && TextUtils.isEmpty(currentEarlyPregnancy.getHcg_unit())) {
			showToast("请选择HCG的单位!");
		} else if(currentEarlyPregnancy.getProg() > 0 && TextUtils.isEmpty(currentEarlyPregnancy.getProg_unit())) {
			showToast("请选择P的单位!");
		} else {
			isValidate = true;
		}
		
		return isValidate;
	}
}
