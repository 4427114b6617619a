/*
 * Entry screen where the user picks a role, enters an invite code or goes on to LoginActivity.
 * Every click first checks for a network connection and shows only a warning toast when there is
 * none. Choosing the woman role stores it and opens InitialSettingActivity, while the man role
 * stores it and opens the same InviteCodeActivity as the invite-code button. On each resume the
 * login panel is shown and the account panel hidden. doExitEvnoTra deletes the user on a worker
 * thread and hands the outcome to a main-thread Handler, which on success clears local data and
 * resets the panels.
 */
package com.evnotra.crazy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.CustomerExection;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.NetworkUtil;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;

/**
 * 登录入口
 */
public class LoginEntranceActivity extends BaseActivity {
	
	public static final String TAG = "LoginEntranceActivity";
	
	private Button btn_code;
	private ImageButton btn_wife,btn_husband;
    private TextView tv_login;
	
	private RelativeLayout rl_login;//登录模块一
	private LinearLayout rl_login_evnotra;//登录模块二
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_entrance);
		initUI();
	}

	@Override
	public void initUI() {
		btn_wife = (ImageButton)findViewById(R.id.btn_wife);
		btn_husband = (ImageButton)findViewById(R.id.btn_husband);
		btn_code = (Button)findViewById(R.id.btn_code);
		tv_login = (TextView)findViewById(R.id.tv_login);
		btn_wife.setOnClickListener(this);
		btn_husband.setOnClickListener(this);
		btn_code.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		rl_login = (RelativeLayout)findViewById(R.id.rl_login);
		rl_login_evnotra = (LinearLayout)findViewById(R.id.rl_login_evnotra);
	}

	@Override
	public void onClick(View view) {
		//检测是否有网络
		if( !NetworkUtil.isConnected(this) ) {
			// The network check covers every clickable view, so no role is stored and no screen is
			// opened while offline.
			DialogUtils.showToast(this, R.string.warn_cannot_net);
		} else {
			Intent intent = new Intent();
			switch( view.getId() ) {
				case R.id.btn_wife:
					//女人身份	
					spfUtil.setSex(SPUtil.SEX_WOMAN);
					startActivity(new Intent(this, InitialSettingActivity.class));
					break;
				case R.id.btn_husband://男人身份
					spfUtil.setSex(SPUtil.SEX_MAN);
					intent.setClass(getContext(), InviteCodeActivity.class);
					startActivity(intent);
					break;
				case R.id.btn_code://跳转到邀请码用户
					MobclickAgent.onEvent(getContext(), "邀请码用户");
					intent.setClass(getContext(), InviteCodeActivity.class);
					startActivity(intent);
					break;
				case R.id.tv_login://登录
					MobclickAgent.onEvent(getContext(), "登录");
					intent.setClass(getContext(), LoginActivity.class);
					startActivity(intent);
					break;
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		checkIsLogin();//检测是否已经登录
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 退出登录
	 */
	public void doExitEvnoTra(View v) {
		MobclickAgent.onEvent(getContext(), "退出登录");
		exitAccount();
	}
	
	/**
	 * 检测是否已经登录
	 */
    private void checkIsLogin() {
    	// Reads no login state: it always hides the account panel and shows the login panel, both
    	// after a resume and after a successful logout.
    	rl_login_evnotra.setVisibility(View.GONE);//播种帐号信息模块
    	rl_login.setVisibility(View.VISIBLE);
    }
    
	private void exitAccount() {
		// new Handler() binds to the looper of the thread that calls exitAccount, which is the
		// main thread when reached from a click, so the toasts and view changes in handleMessage
		// run there.
		final Handler myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// what 0 is sent only after deleteUser returns without an exception; every other
				// message carries its error text in obj, and a null obj shows nothing.
				if(msg.what == 0) {
					Tools.logout(getContext());//清空数据
					DialogUtils.showToast(getContext(), "您已成功退出!");
					checkIsLogin();//检测是否已经登录
				} else  {
					String errorText = (String)msg.obj;
					if(errorText != null) {
						Toast.makeText(getContext(), errorText,Toast.LENGTH_SHORT).show();
					}
				}
				super.handleMessage(msg);
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					apiClient.deleteUser();
					myHandler.sendEmptyMessage(0);//退出成功
				} catch (JSONException e) {
					// A parse failure is reported under Constant.JSONEXCEPTION_ERROR_CODE with
					// fixed text, while a CustomerExection passes on its own code and message.
					Message error = myHandler.obtainMessage(Constant.JSONEXCEPTION_ERROR_CODE, "数据解析出错!");
					myHandler.sendMessage(error);
					e.printStackTrace();
				} catch (CustomerExection e) {
					Message error = myHandler.obtainMessage(e.errorCode, e.errorString);
					myHandler.sendMessage(error);
					e.printStackTrace();
				}
			}
		}).start();
	}
	
}
