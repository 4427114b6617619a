/*
 * Offers the login choices and hands each one to a child screen started for a result. The two
 * OAuth buttons open LoginOtherActivity with a provider URL, a title and is_return set, the
 * account button opens LoginEvnoTraActivity, and the register button opens RegisterActivity. When
 * any of the three login children comes back with RESULT_OK, this screen records a success event,
 * passes RESULT_OK on to its own caller and closes, so that caller only has to watch this one
 * result.
 */
package com.evnotra.crazy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录主页
 */
public class LoginActivity extends BaseActivity {
	
	private Button btn_back;//后退
	private Button btn_qq;//QQ登录
	private Button btn_weibo;//新浪微博
	private Button btn_evnotra;//播种帐户登录
	private Button btn_register;//注册
	
    private TextView tv_quick;//快速登录
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// initUI must run after setContentView, because the findViewById calls in it return null
		// until the layout is inflated.
		initUI();
	}

	@Override
	public void initUI() {
		btn_back = (Button)findViewById(R.id.btn_back);
		btn_qq = (Button)findViewById(R.id.btn_qq);
		btn_weibo = (Button)findViewById(R.id.btn_weibo);
		btn_evnotra = (Button)findViewById(R.id.btn_evnotra);
		btn_register = (Button)findViewById(R.id.btn_register);
		tv_quick = (TextView)findViewById(R.id.tv_quick);
		btn_back.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
		btn_weibo.setOnClickListener(this);
		btn_evnotra.setOnClickListener(this);
		tv_quick.setOnClickListener(this);
		btn_register.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// One Intent per click, filled and used only by the cases that start a child screen; the
		// back button and any view with no matching case leave it unused.
		Intent intent = new Intent();
		switch( view.getId() ) {
			case R.id.btn_back://退出
				finish();
				break;
			case R.id.btn_qq://QQ登录
				MobclickAgent.onEvent(getContext(), "QQ登录");
				intent.setClass(getContext(), LoginOtherActivity.class);
				intent.putExtra("url", "https://account.vendor.example/oauth/qq/device/mobile");
				intent.putExtra("title", "QQ登录");
				intent.putExtra("is_return", true);
				startActivityForResult(intent, REQUEST_LOGIN_QQ);
				break;
			case R.id.btn_weibo://微博登录
				MobclickAgent.onEvent(getContext(), "微博登录");
				intent.setClass(getContext(), LoginOtherActivity.class);
				intent.putExtra("url", "https://account.vendor.example/oauth/sina/device/mobile");
				intent.putExtra("title", "新浪微博登录");
				intent.putExtra("is_return", true);
				startActivityForResult(intent, REQUEST_LOGIN_WEIBO);
				break;
			case R.id.btn_evnotra://播种帐号登录
				MobclickAgent.onEvent(getContext(), "播种帐号登录");
				intent.setClass(getContext(), LoginEvnoTraActivity.class);
				// With is_return true, LoginEvnoTraActivity answers success with RESULT_OK and
				// finish instead of opening MainActivity, which is what lets onActivityResult
				// below close this screen.
				intent.putExtra("is_return", true);
				startActivityForResult(intent, REQUEST_LOGIN_EVNOTRA);
				break;
			case R.id.btn_register://新用户注册
				MobclickAgent.onEvent(getContext(), "注册");
				intent.setClass(getContext(), RegisterActivity.class);
				// REQUEST_REGISTER has no case in onActivityResult, so this screen stays open
				// whatever the registration screen returns.
				startActivityForResult(intent, REQUEST_REGISTER);
				break;
		}
	}
	
    /**
     * The four request codes must stay distinct, since onActivityResult tells the child screens
     * apart only by this number.
     */
    private static final int REQUEST_LOGIN_EVNOTRA = 0x81;//播种帐号登录
    private static final int REQUEST_LOGIN_QQ = 0x82;//qq登录
    private static final int REQUEST_LOGIN_WEIBO = 0x83;//微博登录
    private static final int REQUEST_REGISTER = 0x84;//注册
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child that ends with any result other than RESULT_OK, such as RESULT_CANCELED after
		// the user backs out, leaves this screen open for another choice.
		switch(requestCode) {
			case REQUEST_LOGIN_EVNOTRA:
				if(resultCode == RESULT_OK) {
					MobclickAgent.onEvent(getContext(), "登录成功");
					setResult(RESULT_OK);
					finish();
				}
				break;
			case REQUEST_LOGIN_QQ:
				if(resultCode == RESULT_OK) {
					MobclickAgent.onEvent(getContext(), "登录成功");
					setResult(RESULT_OK);
					finish();
				}
				break;
			case REQUEST_LOGIN_WEIBO:
				if(resultCode == RESULT_OK) {
					MobclickAgent.onEvent(getContext(), "登录成功");
					setResult(RESULT_OK);
					finish();
				}
				break;
		}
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
	
}
