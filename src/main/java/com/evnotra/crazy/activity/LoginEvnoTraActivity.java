/*
 * Signs in with account name and password, then either binds the account or loads the user
 * profile. A tap on the login button validates both fields and runs LoginTask, which posts them
 * off the main thread; on error_code 0 it saves the uid, auth cookie and access token and marks
 * the app as logged in. If a cuid was already stored when the screen was created, a bind request
 * follows; otherwise the user profile is fetched and saved. Both run on a worker thread and report
 * to a main-thread Handler. Success either returns RESULT_OK to a caller that passed is_return or
 * opens MainActivity, and a bind answer of 3010 leads to a dialog that can repeat the bind by
 * force.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.CustomerExection;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.Loger;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.cache.CachePreferences;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.ui.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginEvnoTraActivity extends BaseFragmentActivity implements CommonDialogFragment.onDialogButtonClickListener{
	
	public static final String TAG = "LoginEvnoTraActivity";
	
	private Button btn_back,btn_login;
	private EditText et_username, et_pwd;
	private String username;
	private DefineProgressDialog pd;
	
	/**
	 * Set once in onCreate from whether a cuid is stored, and read after login to choose between
	 * binding and fetching the profile.
	 */
	private boolean isBind = false;//是否已经绑定
	private boolean is_return = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if( !TextUtils.isEmpty(spfUtil.getCuid()) ) {
			isBind = true;
		}
		Loger.d(TAG, "cuid:" + spfUtil.getCuid() + "isBind:" + isBind);
		setContentView(R.layout.login_evnotra);
		initUI();
		// Defaults to false when the extra is missing, as with launch below, so success then opens
		// MainActivity instead of returning a result.
		is_return = getIntent().getBooleanExtra("is_return", false);
	}

	@Override
	public void initUI() {
		btn_back=(Button)findViewById(R.id.btn_back);
		et_username = (EditText)findViewById(R.id.et_username);
		et_pwd = (EditText)findViewById(R.id.et_pwd);
		btn_login = (Button) findViewById(R.id.btn_login);
		pd = new DefineProgressDialog(getContext(),"登录中..");
		btn_back.setOnClickListener(this);
		btn_login.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch( view.getId() ) {
			case R.id.btn_back:
				AppInfoUtil.hideSoftInputIfActive(btn_back, getContext());
				finish();
				break;
			case R.id.btn_login:
				this.checkLogin();
				break;
		}
	}
	
	private void checkLogin() {
		boolean isInputOk = true;
		// Both fields are trimmed, so input of only spaces counts as empty; the user name is
		// checked first, so at most one toast appears per tap.
		username =  et_username.getText().toString().trim();
		String password= et_pwd.getText().toString().trim();
		if (("").equals(username)) {
			DialogUtils.showToast(getContext(), "用户名不能为空");
			isInputOk = false;
		} else if (("").equals(password)) {
			DialogUtils.showToast(getContext(), "密码不能为空");
			isInputOk = false;
		}
		if(isInputOk) {//输入正确，做登录操作
			LoginTask loginTask =  new LoginTask(username,password);
			loginTask.execute();
		}
	}
	
	private class LoginTask extends AsyncTask<Void, String, String> {
		/**
		 * Filled in onPreExecute on the main thread before doInBackground reads it, so each task
		 * instance posts exactly one user name and password pair.
		 */
		ArrayList<NameValuePair> httpParams = new ArrayList<NameValuePair>();
		private String user;
		private String pwd;
		public LoginTask(String user, String pwd) {
			this.user = user;
			this.pwd = pwd;
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(pd !=null) {
				pd.show();
			}
			httpParams.add(new BasicNameValuePair("username", user));
			httpParams.add(new BasicNameValuePair("password", pwd));
		}
		@Override
		protected String doInBackground(Void... params) {
			// The raw response body goes back to onPostExecute, where null is treated as a send
			// failure and a non-null body is judged by its error code.
			String result=HttpFactory.getHttp(getContext()).doPost("https://common.vendor.example/ucenter/login.json?", httpParams);
			Log.d(TAG, "LoginTask result received:" + (result != null));
			return result;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The progress dialog closes here, before the bind or profile request starts, so the
			// later dismissDialog calls in those Handlers find it no longer showing.
			dismissDialog();
			if(result != null) {
				if( JsonUtils.getErrorCode(result) == 0 ) {
					MobclickAgent.onEvent(getContext(), "绑定播种帐号成功");
					spfUtil.setUserName(user);//保存用户名
					// Credentials are stored before either follow-up request is started.
					saveEvnotraUserInfo(result);
					if(isBind) {
						doBingEvnotra(false);
					} else {
						reCheckUserExists();
					}
				} else {
					String error_message = JsonUtils.getErrorMessage(result);
					DialogUtils.showToast(getContext(), error_message);
				}
			} else {
				DialogUtils.showToast(getContext(), getResources().getString(R.string.send_error));
			}
		}
	}
	
	/**
	 * 重新检测用户是否存在
	 */
	public void reCheckUserExists() {
		//通知主线程关闭进度框
		final Handler myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissDialog();
				if(msg.what == 0) {//成功
					if(is_return) {
						setResult(RESULT_OK);
						finish();
					} else {
						startActivity(new Intent(getContext(), MainActivity.class));
					}
				} else if(msg.what == 1000) {//用户不存在
					Intent mIntent = new Intent(getContext(),LoginEntranceActivity.class);
					mIntent.putExtra("hideLoginBar", true);
					startActivity(mIntent);
				} else {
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
					User user = com.evnotra.crazy.https.ApiClient.getInstance(getContext()).getUser();
					// The profile is saved on the worker thread before the success message is
					// posted, so it is already stored when the Handler finishes or opens
					// MainActivity.
					spfUtil.saveUser(user);//保存用户信息
					myHandler.sendEmptyMessage(0);
				} catch (JSONException e) {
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
	
	/**
	 * 关闭进度框
	 */
	private void dismissDialog() {
		// The checks make it harmless to call more than once, as happens when onPostExecute and a
		// follow-up Handler both call it.
		if(getContext()!=null&&pd!=null&&pd.isShowing()) {
			pd.dismiss();
		}
	}
	
	/**
	 * 保存播种用户信息
	 */
	private void saveEvnotraUserInfo(String result) {
		try {
			// The response must hold a data object with uid, seedit_auth and access_token. A
			// missing field throws and is only logged, while fields stored before it stay stored;
			// for example, a missing access_token leaves uid and cookie saved while the login flag
			// is not set.
			JSONObject object = new JSONObject(result).getJSONObject("data");
			int uid = object.getInt("uid");
			String seedit_auth = object.getString("seedit_auth");
			spfUtil.setUID(uid);
			spfUtil.setCookie(seedit_auth);
			HttpClientUtils.setCookie(seedit_auth);
			spfUtil.setAccessToken(object.getString("access_token"));
			CachePreferences.saveIsLogin(getContext(), true);//保存登录信息
			Log.d(TAG, "保存登录信息 uid:" + uid);
		} catch(Exception e) {
			Log.e(TAG, e.getMessage());
		}
	}
	
	/**
	 * 绑定播种帐号
	 */
	private void doBingEvnotra(final boolean isForce) {
		final ArrayList<NameValuePair> httpParams = new ArrayList<NameValuePair>();
		// isConver is 1 for a forced bind from the dialog and 0 for the first attempt.
		httpParams.add(new BasicNameValuePair("isConver", isForce ? "1" : "0"));
		//通知主线程关闭进度框
		final Handler myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissDialog();
				if(msg.what == 0) {//成功
					if(is_return) {
						setResult(RESULT_OK);
						finish();
					} else {
						startActivity(new Intent(getContext(), MainActivity.class));
					}
				} else if(msg.what == 3010) {//已被绑定
					showForceBindDialog();//强制绑定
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
				String result=HttpFactory.getHttp(getContext()).doPut("https://api.vendor.example/api/login.json?", httpParams);
				try {
					// An empty or null body is turned into a JSONException so the user sees the
					// parse-error toast.
					if(TextUtils.isEmpty(result)) {
						throw new JSONException("empty content");
					}
					JSONObject jo = new JSONObject(result);
					int errorCode = jo.getInt("error_code");
					switch(errorCode) {
						case 0:
							myHandler.sendEmptyMessage(0);//绑定成功
							break;
						case 3010:
							myHandler.sendEmptyMessage(3010);//已被绑定
							break;
						default:
							// Any other code is rethrown as CustomerExection and caught below, so
							// the Handler receives it as msg.what with the server message; if
							// error_message is missing, getString throws and the parse-error text
							// is shown instead.
							String errorString = jo.getString("error_message");
							throw new CustomerExection(errorCode,errorString);
					}
				} catch (JSONException e) {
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
	
	/**
	 * 强行绑定弹出框
	 */
	private void showForceBindDialog() {
		CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.setTitle("强制绑定");
		dialog.setMessage("帐号已被绑定过，继续绑定将覆盖原有数据!");
		dialog.setOnDialogButtonClickListener(this);
		dialog.show(getSupportFragmentManager(), "Force");
	}
	
	@Override
	public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
		// The right button repeats the bind with isConver=1, which can again end in this dialog if
		// the server answers 3010.
		if(!isLeftButton) {//右键，强制绑定
			doBingEvnotra(true);
		} else {//左键
			// The left button drops the new login: uid, user name and both copies of the cookie
			// are cleared and the login flag reset, then MainActivity opens without finishing this
			// screen.
			spfUtil.setUID(0);
			spfUtil.setUserName("");
			spfUtil.setCookie("");
			HttpClientUtils.setCookie("");
			CachePreferences.saveIsLogin(getContext(), false);//保存登录信息
			startActivity(new Intent(getContext(), MainActivity.class));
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

	/**
	 * Opens the account-and-password login from the phone login screen, which hands on whether it
	 * showed its skip button.
	 */
	public static void launch(android.content.Context context, boolean isShowJump) {
		Intent intent = new Intent(context, LoginEvnoTraActivity.class);
		intent.putExtra("key_is_show_jump", isShowJump);
		// A context that is not an Activity has no task to join, so FLAG_ACTIVITY_NEW_TASK is
		// required for startActivity to succeed.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
