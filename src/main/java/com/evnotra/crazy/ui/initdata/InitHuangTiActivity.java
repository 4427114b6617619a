/*
 * Collects two day counts in an initialisation step, htDays and yuejin, and saves them. Each count
 * has its own minus and plus button, and each press updates its label and enables or disables
 * buttons at the limits. doNextStep checks the sum against the InitPersonal passed in under
 * "extra_data", writes both values into it, and sends it with TServerImpl.updateInitPersonal. A
 * loading dialog shows during the request and InitSaveSubscriber receives the result. saveDataToDB
 * stores the record locally and marks the period's start and end days in the calendar.
 */
package com.evnotra.crazy.ui.initdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.DefineProgressDialog;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.TServerImpl;
import app.common.main.ui.initdata.InitSaveSubscriber;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.ViewUtils;

public class InitHuangTiActivity extends BaseFragmentActivity {
	
	
	/**
	 * htDays starts at 14 and stays within 9 to 16 through its buttons; yuejin starts at 6 and
	 * stays within 1 to 14.
	 */
	public int htDays = 14;
	public int yuejin = 6;
	public TextView tvHuangTiLength;
	public TextView tvYueJinLength;
	public ImageButton ibYueJinReduce, ibYueJinAdd, ibHuanTiReduce, ibHuanTiAdd;
	public ImageView ivTips1;
	public DefineProgressDialog pdialog;
	
	public static void launch(Context context, @NonNull InitPersonal initPersonal){
		Intent intent = new Intent(context, InitHuangTiActivity.class);
		if(!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_data", initPersonal);
		context.startActivity(intent);
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_inithuangti);
		setTopBar();
		initUI();
	}	

	@Override
	public void initUI() {
		((ImageView)ViewUtils.findView(this, R.id.iv_title)).setImageResource(R.drawable.initial_icon_page4);
		tvHuangTiLength = (TextView) findViewById(R.id.tv_huangti_length);
		tvYueJinLength = (TextView) ViewUtils.findView(this, R.id.tv_yuejin_length);
		
		ibYueJinReduce = (ImageButton) ViewUtils.findViewOnClick(this, R.id.ibYueJinReduce, this);
		ibYueJinAdd = (ImageButton)ViewUtils.findViewOnClick(this, R.id.ibYueJinAdd, this);
		ibHuanTiReduce = (ImageButton)ViewUtils.findViewOnClick(this, R.id.ibHuanTiReduce, this);
		ibHuanTiAdd = (ImageButton)ViewUtils.findViewOnClick(this, R.id.ibHuanTiAdd, this);
		
		ivTips1 = (ImageView)ViewUtils.findViewOnClick(this, R.id.iv_tips, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each branch changes the count first and then sets the buttons from the new value. For
		// example, yuejin going from 2 to 1 disables its minus button, and the opposite button is
		// always re-enabled.
		case R.id.ibYueJinReduce:
			yuejin--;
			tvYueJinLength.setText(yuejin+"");
			ibYueJinReduce.setEnabled(yuejin > 1);
			ibYueJinAdd.setEnabled(true);
			break;
		case R.id.ibYueJinAdd:
			yuejin++;
			tvYueJinLength.setText(yuejin+"");
			ibYueJinAdd.setEnabled(yuejin < 14);
			ibYueJinReduce.setEnabled(true);
			break;
		case R.id.ibHuanTiReduce:
			htDays--;
			tvHuangTiLength.setText(htDays+"");
			ibHuanTiReduce.setEnabled(htDays > 9);
			ibHuanTiAdd.setEnabled(true);
			break;
		case R.id.ibHuanTiAdd:
			htDays++;
			tvHuangTiLength.setText(htDays+"");
			ibHuanTiAdd.setEnabled(htDays < 16);
			ibHuanTiReduce.setEnabled(true);
			break;
		case R.id.iv_tips:
			doShowTips();
			break;
		}
		
	}

	public void doShowTips() {
		ImageView iv = new ImageView(this);
		iv.setImageResource(R.drawable.initial_icon_lutealexplane);
		
		PopupWindow popupWindow=new PopupWindow(iv, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);  
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
        popupWindow.setOutsideTouchable(true);
        
        // The popup is shifted left by four fifths of the image width, so it opens mostly to the
        // left of the tips icon. A 200 px wide image gives an offset of -160.
        int width = iv.getDrawable().getIntrinsicWidth()*4/5;
        popupWindow.showAsDropDown(ivTips1, -width, 0);
        
	}
	
	public void doNextStep(View view){
		InitPersonal p = (InitPersonal) getIntent().getSerializableExtra("extra_data");
		
		// The check runs before p is changed, so a rejected sum leaves the record as it arrived.
		if (!isDataOK(p)) {
			showToast("您的月经来潮和黄体期天数之和，超过了平均月经周期。请确认填写是否正确");
			return;
		}
		
		p.setLuteal_phase(htDays);
		p.setDays(yuejin);
		
		// The dialog is kept in a field so that onDestroy can dismiss it if the activity closes
		// during the request.
		pdialog = DialogUtils.createLoadingDialog(this, (String)null);
		TServerImpl.updateInitPersonal(this, p.toParamList()).subscribe(new InitSaveSubscriber(this, pdialog, p));
	}

	private boolean isDataOK(@NonNull InitPersonal p){
		// With getLaw() true the limit is getCycle(), otherwise getShortest(). For example, 14 + 6
		// = 20 passes a cycle of 28 but fails a shortest cycle of 18.
		int mensesDuration = htDays + yuejin;
		if(p.getLaw()){
			return mensesDuration <= p.getCycle();
		}else{
			return mensesDuration <= p.getShortest();
		}
	}


	
	@Override
	public void onDestroy() {
		DialogUtils.dismissSafely(pdialog);
		super.onDestroy();
	}
	
	/**
	 * 保存初始化数据，并在日历上标记经期
	 */
	public void saveDataToDB(InitPersonal initPersonal) {
		DbNormalUtils db = DbNormalUtils.getInstance(application);
		// The stored record is cleared before saving, so only the new one remains.
		db.clearInitPersonal();
		db.saveInitPersonal(initPersonal);
		
		int lastday = (int) initPersonal.getLastday();
		Calendar daylocal=db.getCalendar(lastday);
		// The first period day, lastday, gets status 1.
		daylocal.setStatus(1);
		db.updateCalendar(daylocal);
		
		// Timestamps are in seconds, so the day count is multiplied by 86400. For example, 6 days
		// adds 518400.
		int mensesEndDate = lastday + initPersonal.getDays() * 86400;
		if(mensesEndDate < DateUtils.toTimestamp(DateUtils.today())){//经期结束标注不超过今天
			Calendar daylocal2 = db.getCalendar(mensesEndDate);
			daylocal2.setStatus(2);
			db.updateCalendar(daylocal2);
		}
	}
	
}
