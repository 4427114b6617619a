/*
 * Locks the app behind a 4-digit PIN entered on an on-screen keypad, in one of three modes. With
 * no stored password, the user sets one by typing it twice. When opened with the isFromSetting
 * extra, a correct entry clears the stored password. Otherwise a correct entry dismisses the lock.
 * Digits are kept in passWord, and each time it reaches four characters, inputTimes is incremented
 * and the digits are judged. A short delayed clear resets the entry and blocks input meanwhile.
 * Too many failures, or the help dialog, log the user out on a background thread and restart at
 * GuideActivity.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.CustomerExection;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 数字键盘Activity
 */
public class LockActivity extends BaseFragmentActivity {

	private static final int MAX_LENGTH = 4;//密码最大长度
	private static final int MAX_TRY_TIMES = 5;//密码最大尝试次数
	public static final int MODE_SETUP = 1;//设置密码模式
	public static final int MODE_CLEAN = 2;//清空密码模式
	public static final int MODE_VALIDATE = 3;//验证密码模式
	
	/**
	 * Stays MODE_VALIDATE unless onCreate finds no stored password (setup) or a stored password
	 * plus isFromSetting (clean).
	 */
	private int currentMode = MODE_VALIDATE;

	
	private StringBuilder passWord = null;//当前密码
	private SPUtil spfUtil = null;
	/**
	 * Counts completed 4-digit entries, not single key presses. In setup mode it tells the first
	 * entry from the confirming one; in the other modes it counts attempts against MAX_TRY_TIMES.
	 */
	private int inputTimes = 0;
	private LinearLayout llInputed;
	private TextView tvForget;
	private TextView tvRetryTimes;
	private ApiClient apiClient;
	/**
	 * In setup mode, holds the first entry until the second entry is compared with it.
	 */
	private String lastInputPwd = "";
	/**
	 * True during the 400 ms before the entry is cleared; doInput and doClear ignore presses while
	 * it is set.
	 */
	private boolean isDelayClearing = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_lock_keypad);
		spfUtil = new SPUtil(this);
		apiClient = new ApiClient(LockActivity.this);
		passWord = new StringBuilder();
		boolean isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
		if(TextUtils.isEmpty(spfUtil.getPassword())){
			currentMode = MODE_SETUP;
		}else{
			if(isFromSetting){
				currentMode = MODE_CLEAN;
			}
		}
		init();
	}

	private void init(){
		setTopBar();
		ImageButton btnGoBack = (ImageButton)findViewById(R.id.btn_back);
		// The back button is hidden only when validating, so the lock cannot be left without the
		// password.
		btnGoBack.setVisibility(currentMode == MODE_VALIDATE ? LinearLayout.INVISIBLE : LinearLayout.VISIBLE);
		btnGoBack.setOnClickListener(this);
		llInputed = (LinearLayout)findViewById(R.id.llInputed);
		tvForget = (TextView)findViewById(R.id.tvForget);
		tvRetryTimes = (TextView) findViewById(R.id.tvRetryTimes);
		setTopBarTitle("输入密码");
		if(currentMode != MODE_SETUP){
			setTopBarTitle(R.string.app_name);
			tvRetryTimes.setText("您最大有"+MAX_TRY_TIMES+"次密码输入机会!");
			tvForget.setText("忘记密码?");
			tvForget.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					doGetHelpe(v);
				}
			});
		}
	}
	
	
	
	@Override
	public void initUI() {
	}

	public void doInput(View v){
		if(isDelayClearing){
			return ;
		}
		// The digit comes from the pressed button's label, so each keypad button's text must be
		// the digit it enters.
		String str = ((Button)v).getText().toString();
		if(passWord.length()<MAX_LENGTH){
			passWord.append(str);
			reflashInputed();
		}
		if(passWord.length() == MAX_LENGTH){
			inputTimes++;
			if(currentMode == MODE_SETUP){
				setUpPwd();
			}else{
				checkPsw();
			}

		}
	}
	/**
	 * 安装密码
	 */
	private void setUpPwd(){
		if(inputTimes < 2){
			Toast.makeText(this, "请再输入一次密码!", Toast.LENGTH_SHORT).show();
			lastInputPwd = passWord.toString();
			delayClear();
		}else{
			// Only the hash of the confirmed password is stored, and checkPsw compares hashes in
			// the same way.
			if(lastInputPwd.equals(passWord.toString())){
				MobclickAgent.onEvent(getContext(), "开启密码锁");
				spfUtil.setPassword(FileHashUtil.hash(lastInputPwd));
				finish();
			}else{
				Toast.makeText(this, "两次密码不相同,请重新输入!", Toast.LENGTH_SHORT).show();
				delayClear();
				// After a mismatch the count and the first entry are reset, so the next entry is
				// treated as a new first entry.
				inputTimes = 0;
				lastInputPwd = "";
			}
		}
	}
	/**
	 * 延时清空已输入的密码
	 */
	private void delayClear(){
		isDelayClearing = true;
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				passWord.setLength(0);
				reflashInputed();	
				isDelayClearing = false;
			}
		}, 400);
	}
	
	/**
	 * 检测密码是否正确
	 */
	private void checkPsw(){
		String checkCode = spfUtil.getPassword();
		if(inputTimes > MAX_TRY_TIMES || !FileHashUtil.hash(passWord.toString()).equals(checkCode)){
			// On the fifth wrong entry, and on every entry after it, the account is logged out;
			// before that, the remaining tries are shown, e.g. 5 - 2 = 3 after two misses.
			if(inputTimes >= MAX_TRY_TIMES){
				Toast.makeText(this, "密码输入错误次数超过最大限制!", Toast.LENGTH_SHORT).show();
				exitAccount();
				delayClear();
			}else{
				Toast.makeText(this, "密码错误,请重新输入!", Toast.LENGTH_SHORT).show();
				tvRetryTimes.setText("您输入的密码有误,还有"+(MAX_TRY_TIMES-inputTimes)+"次机会!");
				delayClear();
			}
		}else{
			if(currentMode == MODE_CLEAN){
				// Storing an empty password makes the next onCreate choose setup mode.
				spfUtil.setPassword("");
				finish();
				Toast.makeText(this, "密码已清空!", Toast.LENGTH_SHORT).show();
			}else if(currentMode == MODE_VALIDATE){
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		
	}

	public void doClear(View v){
		if(isDelayClearing){
			return ;
		}
		// Removes the last digit only; with nothing entered, nothing happens.
		if(!TextUtils.isEmpty(passWord)){
			passWord.setLength(passWord.length() - 1);
			reflashInputed();
		}
	}

	/**
	 * 重置已输入密码显示
	 */
	private void reflashInputed(){
		int len = passWord.length();
		// The dot count is capped at the number of indicator views, and the first len dots are
		// marked selected.
		if(len>llInputed.getChildCount()){
			len = llInputed.getChildCount();
		}
		for (int i = 0; i < llInputed.getChildCount(); i++) {
			((TextView) llInputed.getChildAt(i)).setSelected(i<len);
		}
	}

	public void doGetHelpe(View v){
		CommonDialogFragment fragment = new CommonDialogFragment();
		fragment.setTitle("提示")
		.setMessage("退出当前帐号重新登录即可重置密码.").setCartoonPic(0);
		fragment.setOnDialogButtonClickListener(new CommonDialogFragment.onDialogButtonClickListener() {
			
			@Override
			public void onButtonClick(CommonDialogFragment dialogFragment, boolean isOk) {
				// The logout is triggered when the dialog reports its non-OK button, not the OK
				// one.
				if(!isOk){
					exitAccount();
				}
			}
		});
		fragment.show(getSupportFragmentManager(), "HelpDialog");
	}
	private void exitAccount(){
		// The Handler is created on the UI thread, so its messages can show toasts and start
		// activities; what 0 means the logout succeeded, and any other value carries the error
		// text in obj.
		final Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {//成功
					Tools.clearUserData(getContext());
					String info = "";
					// Local user data is cleared first, and the toast adds a warning when
					// checkSync reports unsynced records.
					if (application.checkSync() >0) {
						info = "您还有数据未同步。建议您立即重新登录，以同步您的本地数据。";
					}
					Toast.makeText(getContext(), "您已成功退出!"+info, Toast.LENGTH_SHORT).show();
					goLoginActivity(false);
				}else{
					String errMsg = (String) msg.obj;
					if (errMsg != null) {
						Toast.makeText(getContext(), errMsg, Toast.LENGTH_SHORT).show();
					}
				}
				super.handleMessage(msg);
			}
		};
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				try {
					// Runs the network logout off the main thread; failures become handler
					// messages instead of propagating.
					apiClient.logout(spfUtil.getToken());
					handler.sendEmptyMessage(0);
				} catch (JSONException e) {
					Message message = handler.obtainMessage(Constant.JSONEXCEPTION_ERROR_CODE, "数据解析出错!");
					handler.sendMessage(message);
					e.printStackTrace();
				} catch (CustomerExection e) {
					Message msg = handler.obtainMessage(e.errorCode, e.errorString);
					handler.sendMessage(msg);
					e.printStackTrace();
				}
			}
		};
		new Thread(runnable).start();
	}

	@SuppressLint("InlinedApi")
	public void goLoginActivity(boolean skipGestureActivity) {
		Intent intent = new Intent(getContext(), GuideActivity.class);
		// Clearing the task and starting a new one makes GuideActivity the only activity left, so
		// back cannot return to the lock or to screens behind it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (skipGestureActivity) {
			intent.putExtra("hideLoginBar", true);
		}
		startActivity(intent);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
		default:
			break;
		}
	}
}
