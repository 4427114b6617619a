/*
 * Runs the account sign-up screen. Input filters on the four fields check each edit as it happens
 * and set the pass flags. Focus changes ask the server whether the username or email is already
 * taken, through RegisterTask in check mode. Submit runs checkRegister, and only when every flag
 * holds does it send the registration. A successful registration stores uid, cookie and token,
 * then either binds the existing cuid through doBingEvnotra or opens the login entrance screen.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.CustomerExection;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.cache.CachePreferences;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.ui.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseFragmentActivity implements CommonDialogFragment.onDialogButtonClickListener{
	
	private static final String TAG="RegisterActivity";
	private Button btn_back, btn_submit;
	private RadioButton cb_lady, cb_man;
	private RadioGroup rg_group;
	/**
	 * Set by checkRegister on each submit; it covers only the empty, length and match rules, while
	 * format and availability come from the pass flags below.
	 */
	private boolean regiserPass=false;
	private EditText et_username, et_pwd, et_config_pwd, et_email;
	private ImageView stat_iv_username, stat_iv_pwd, stat_iv_config_pwd, stat_iv_email;
	private TextView tv_username, tv_email, tv_pwd, tv_config_pwd;
	private int gender=0;
	private DefineProgressDialog pd;
	private String email, pwd, config_pwd, username;
	/**
	 * The four pass flags are written by the input filters and by checkUsername, and all of them
	 * must be true for submit to send. user_isset and email_isser keep the last "isset" answer
	 * from the server.
	 */
	private boolean user_isset=false, email_isser=false, passName=false, passPwd=false, passConfig=false, passEmail=false;
	/**
	 * isCheckName and isCheckEmail turn true only when the server reports the value free. Any edit
	 * of that field resets them in the filter, so the next focus change asks the server again.
	 */
	private boolean isBind=false,isCheckName=false,isCheckEmail=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A stored cuid marks this as a binding flow, so a successful registration calls
		// doBingEvnotra instead of opening the login entrance.
		if(!TextUtils.isEmpty(spfUtil.getCuid())){
			isBind=true;
		}
		setContentView(R.layout.register);
		initUI();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				AppInfoUtil.hideSoftInputIfActive(btn_back, this);
				finish();
				break;
			case R.id.btn_submit:
				// Must run first: it refreshes regiserPass and fills username, pwd and email,
				// which RegisterTask.onPreExecute copies into the PUT parameters.
				checkRegister();
				if(passName&&passPwd&&passConfig&&passEmail&&regiserPass){
					RegisterTask task=new RegisterTask(false, "");
					task.execute();
				}
				break;
		}
	}

	@Override
	public void initUI() {
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		cb_lady = (RadioButton) findViewById(R.id.cb_lady);
		cb_man = (RadioButton) findViewById(R.id.cb_man);
		rg_group = (RadioGroup) findViewById(R.id.rg_group);
		et_username = (EditText) findViewById(R.id.et_username);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_config_pwd = (EditText) findViewById(R.id.et_config_pwd);
		et_email = (EditText) findViewById(R.id.et_email);
		stat_iv_username = (ImageView) findViewById(R.id.stat_iv_username);
		stat_iv_pwd = (ImageView) findViewById(R.id.stat_iv_pwd);
		stat_iv_config_pwd = (ImageView) findViewById(R.id.stat_iv_config_pwd);
		stat_iv_email = (ImageView) findViewById(R.id.stat_iv_email);
		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_pwd = (TextView) findViewById(R.id.tv_pwd);
		tv_config_pwd = (TextView) findViewById(R.id.tv_config_pwd);
		tv_username.setVisibility(View.GONE);
		tv_email.setVisibility(View.GONE);
		tv_pwd.setVisibility(View.GONE);
		tv_config_pwd.setVisibility(View.GONE);
		stat_iv_username.setVisibility(View.GONE);
		stat_iv_pwd.setVisibility(View.GONE);
		stat_iv_config_pwd.setVisibility(View.GONE);
		stat_iv_email.setVisibility(View.GONE);
		
		// The filter never changes the typed text; it is used only to re-validate the field on
		// every edit, with a weighted length limit of 20.
		InputFilter[] namefilters = {new NameLengthFilter(20, tv_username, stat_iv_username, "username")};
		et_username.setFilters(namefilters);
		
		InputFilter[] emailfilters = {new NameLengthFilter(tv_email, stat_iv_email, true, "email")};
		et_email.setFilters(emailfilters);
		
		InputFilter[] pwdfilters = {new NameLengthFilter(20, tv_pwd, stat_iv_pwd, "pwd")};
		et_pwd.setFilters(pwdfilters);
		
		// Confirm mode compares against the live text of et_pwd, so the match is checked only when
		// this field itself changes.
		InputFilter[] conifpwdfilters = {new NameLengthFilter(true, et_pwd, tv_config_pwd, stat_iv_config_pwd, "config")};
		et_config_pwd.setFilters(conifpwdfilters);
		
		pd = new DefineProgressDialog(getContext(), "注册中..");
		initClick();
	}

	private void initClick() {
		btn_submit.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		rg_group.setOnCheckedChangeListener(CHANGE_LSN);
		et_username.setOnFocusChangeListener(FOCUS_LSN);
		et_pwd.setOnFocusChangeListener(FOCUS_LSN);
		et_config_pwd.setOnFocusChangeListener(FOCUS_LSN);
		et_email.setOnFocusChangeListener(FOCUS_LSN);
	}

	/**
	 * hasFocus is ignored, so both gaining and losing focus start checks. Each check runs only for
	 * a non-empty field not yet confirmed free, and a field's own focus event checks the other
	 * field as well as, or instead of, itself.
	 */
	private View.OnFocusChangeListener FOCUS_LSN=new View.OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			switch (v.getId()) {
				case R.id.et_username:
					checkEE();
					break;
				case R.id.et_pwd:
					checkUU();
					checkEE();
					break;
				case R.id.et_email:
					checkUU();
					checkEE();
					break;
				case R.id.et_config_pwd:
					checkUU();					
					break;
			}
		}
	};
	
	/**
	 * Gender starts at 0 (lady) and changes only for the two known button ids; it is sent as a
	 * string in the registration parameters.
	 */
	private RadioGroup.OnCheckedChangeListener CHANGE_LSN=new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			if (cb_lady.getId() == checkedId) {
				gender = 0;
			} else if (cb_man.getId() == checkedId) {
				gender = 1;
			}
		}
	};

	/**
	 * Which constructor is used picks the mode: is_check_pwd selects confirm mode, is_email
	 * selects email mode, and otherwise a weighted length check between 6 and MAX_EN is used. type
	 * decides which pass flag the length mode writes.
	 */
	private class NameLengthFilter implements InputFilter {
		int MAX_EN;
		/**
		 * Matches one character in the common CJK ideograph range; getChineseCount uses it so that
		 * each such character counts twice toward the length.
		 */
		String regEx = "[\\u4e00-\\u9fa5]";
		TextView tv_warn;
		ImageView iv;
		EditText pwd;
		String type;
		boolean is_check_pwd=false, is_email=false;
		
		public NameLengthFilter(int mAX_EN, TextView tv_warn, ImageView iv, String type) {
			MAX_EN = mAX_EN;
			this.tv_warn=tv_warn;
			this.iv=iv;
			this.type=type;
		}
		
		public NameLengthFilter(TextView tv_warn, ImageView iv, boolean is_email, String type) {
			this.tv_warn=tv_warn;
			this.iv=iv;
			this.is_email=is_email;
			this.type=type;
		}
		
		public NameLengthFilter(boolean is_check_pwd, EditText pwd, TextView tv_warn, ImageView iv, String type) {
			this.is_check_pwd=is_check_pwd;
			this.pwd=pwd;
			this.tv_warn=tv_warn;
			this.iv=iv;
			this.type=type;
		}
		
		private void showSuccess(){
			iv.setVisibility(View.VISIBLE);
			tv_warn.setVisibility(View.GONE);
			iv.setBackgroundResource(R.drawable.icon_success);
		}
		
		private void showError(){
			iv.setVisibility(View.VISIBLE);
			tv_warn.setVisibility(View.VISIBLE);
			iv.setBackgroundResource(R.drawable.icon_error);
		}
		
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			String tempPwd="";
			// Rebuilds the text as it will be after this edit. Example: dest "abc", dstart 1, dend
			// 2, source "X" gives "a" + "X" + "c" = "aXc".
			String newText = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
			if(is_check_pwd){
				tempPwd = newText;
				if (tempPwd.equals(pwd.getText().toString())) {
					passConfig = true;
					showSuccess();
				}else
				{
					passConfig = false;
					showError();
				}
			}else if(is_email){
				isCheckEmail=false;
				String email = newText;
				if (app.util.StringUtils.isEmail(email)) {
					passEmail=true;
					showSuccess();
				}else
				{
					passEmail=false;
					showError();
					// Set after showError, so the warning text is replaced by the format message
					// each time the email fails.
					tv_warn.setText("请输入正确的邮箱格式");
				}
			}
			else {
				if(type.equals("username")){
					isCheckName=false;
				}
				// Every character counts 1, plus 1 more per CJK match. Example: two ideographs
				// followed by "abcd" give 6 + 2 = 8, which lies within 6..20 and passes.
				int destCount = newText.length() + getChineseCount(newText);
				if (destCount<=MAX_EN && destCount>=6) {
					if(type.equals("username")){
						passName=true;
					}else if(type.equals("pwd")){
						passPwd=true;
					}
					showSuccess();
				}else
				{
					if(type.equals("username")){
						passName=false;
					}else if(type.equals("pwd")){
						passPwd=false;
					}
					showError();
				}
			}
			// Returning source unchanged accepts the edit exactly as typed.
			return source;
		}

		private int getChineseCount(String str) {
			int count = 0;
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(str);
			while (m.find()) {
				// The pattern has no groups, so groupCount() is 0 and the loop adds exactly one
				// per match.
				for (int i = 0; i <= m.groupCount(); i++) {
					count = count + 1;
				}
			}
			return count;
		}
	}
	
	/**
	 * Checks run in order, and only the first failure shows a toast. The username must be 3 to 15
	 * raw characters here, on top of the filter's weighted 6..20, so both limits apply. The email
	 * format is not checked here; passEmail carries that.
	 */
	private void checkRegister(){
		regiserPass=true;
		username = et_username.getText().toString();
		pwd = et_pwd.getText().toString();
		email = et_email.getText().toString();
		config_pwd = et_config_pwd.getText().toString();
		if("".equals(username)){
			DialogUtils.showToast(getContext(), "用户名不能为空");
			regiserPass=false;
		}else if(username.length()<3 || username.length()>15){
			DialogUtils.showToast(getContext(), "用户名格式不正确");
			regiserPass=false;
		}else if("".equals(pwd) || "".equals(config_pwd)){
			DialogUtils.showToast(getContext(), "密码不能为空");
			regiserPass=false;
		}else if(!pwd.equals(config_pwd)){
			DialogUtils.showToast(getContext(), "两次输入密码不一致");
			regiserPass=false;
		}else if("".equals(email)){
			DialogUtils.showToast(getContext(), "邮箱不能为空");
			regiserPass=false;
		}
	}

	/**
	 * Starts an asynchronous GET for username availability; its answer arrives later in
	 * checkUsername through onPostExecute.
	 */
	private void checkUU(){
		if(!et_username.getText().toString().equals("") && !isCheckName){
			RegisterTask task=new RegisterTask(true, "username");
			task.execute();
		}
	}

	private void checkEE(){
		if(!et_email.getText().toString().equals("") && !isCheckEmail){
			RegisterTask task=new RegisterTask(true, "email");
			task.execute();
		}
	}
	
	/**
	 * is_check selects the mode: true sends a GET availability query for type, and false sends a
	 * PUT with the registration parameters.
	 */
	private class RegisterTask extends AsyncTask<Void, String, String>{
		ArrayList<NameValuePair> httpParams = new ArrayList<NameValuePair>();
		boolean is_check=false;
		String type="";
		
		public RegisterTask(boolean is_check, String type) {
			this.is_check=is_check;
			this.type=type;
		}
		
		@Override
		protected String doInBackground(Void... params) {
			String result = null;
			if(is_check){
				if(type.equals("username")){
					username = et_username.getText().toString();
					// The value is URI-encoded so that spaces or non-ASCII text in the field
					// survive the query string.
					String httpUrl="https://ucenter-host.example/ucenter/register.json?type=username&value="+Uri.encode(et_username.getText().toString());
					result = HttpFactory.getHttp(getContext()).doGet(httpUrl);
				}else
				{
					String httpUrl="https://ucenter-host.example/ucenter/register.json?type=email&value="+Uri.encode(et_email.getText().toString());
					result = HttpFactory.getHttp(getContext()).doGet(httpUrl);
				}
			}else
			{
				// The body is the httpParams list that onPreExecute has already filled on the UI
				// thread.
				result =  HttpFactory.getHttp(getContext()).doPut("https://ucenter-host.example/ucenter/register.json?", httpParams);
			}
			Log.v(TAG, "result :" + result);
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only registration shows the progress dialog; availability checks run without
			// blocking the screen.
			if(!is_check)
			{
				if (pd != null) {
					pd.show();
				}
			}
			
			// The parameters are added in check mode too, but only the PUT branch sends them.
			httpParams.add(new BasicNameValuePair("username", username));
			httpParams.add(new BasicNameValuePair("password", pwd));
			httpParams.add(new BasicNameValuePair("email", email));
			httpParams.add(new BasicNameValuePair("gender", String.valueOf(gender)));
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismisses only if showing, since check-mode tasks never open the dialog.
			if(pd!=null && pd.isShowing()){
				pd.dismiss();
			}
			if (result != null) {
				// error_code 0 means success. Check mode hands the body to checkUsername, and
				// registration parses "data" for uid, seedit_auth and access_token.
				if(JsonUtils.getErrorCode(result)==0){
					MobclickAgent.onEvent(getContext(), "注册成功");
					if(is_check){
						checkUsername(result);
					}else
					{
						try {
							JSONObject object = new JSONObject(result).getJSONObject("data");
							int uid = object.getInt("uid");
							String seedit_auth = object.getString("seedit_auth");
							spfUtil.setUID(uid);
							spfUtil.setUserName(username);
							spfUtil.setCookie(seedit_auth);
							spfUtil.setAccessToken(object.getString("access_token"));
							CachePreferences.saveIsLogin(getContext(), true);
							// The same seedit_auth is saved to preferences and set on the shared
							// HTTP client, so later requests carry the new session.
							HttpClientUtils.setCookie(seedit_auth);
							Log.v(TAG, "保存登录信息 uid:"+uid);
							setResult(RESULT_OK);
							
							if(isBind){
								doBingEvnotra(false);
							}else{
								Intent myIntent = new Intent(getContext(),LoginEntranceActivity.class);
								myIntent.putExtra("hideLoginBar", true);
								startActivity(myIntent);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}else
				{
					MobclickAgent.onEvent(getContext(), "注册失败");
					String error_message = JsonUtils.getErrorMessage(result);
					DialogUtils.showToast(getContext(), error_message);
				}
				
			}else
			{
				MobclickAgent.onEvent(getContext(), "注册失败");
				// A null result means the request returned nothing, and the generic send_error
				// text is shown.
				DialogUtils.showToast(getContext(), getResources().getString(R.string.send_error));
			}
			
		}
	}
	
	/**
	 * The "type" field echoed back in "data" decides which field the answer belongs to, so answers
	 * that arrive out of order still update the right row.
	 */
	private void checkUsername(String result){
		JSONObject jo = JsonUtils.getJson(result);
		JSONObject object = null;
		try {
			object = jo.getJSONObject("data");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String type = JsonUtils.getJsonString(object, "type");
		if(type.equals("username")){
			user_isset = JsonUtils.getJsonBol(object, "isset");
			stat_iv_username.setVisibility(View.VISIBLE);
			if (user_isset) {
				passName=false;
				stat_iv_username.setBackgroundResource(R.drawable.icon_error);
				tv_username.setVisibility(View.VISIBLE);
				tv_username.setText("用户名已注册");
			}
			else
			{
				// Only a free value sets isCheck*, which stops further server checks until the
				// field is edited again.
				passName=true;
				isCheckName=true;
				tv_username.setVisibility(View.GONE);
				stat_iv_username.setBackgroundResource(R.drawable.icon_success);
			}
		}
		else if(type.equals("email"))
		{
			email_isser = JsonUtils.getJsonBol(object, "isset");
			stat_iv_email.setVisibility(View.VISIBLE);
			if(email_isser)
			{
				passEmail=false;
				tv_email.setVisibility(View.VISIBLE);
				tv_email.setText("该邮箱已被激活");
				stat_iv_email.setBackgroundResource(R.drawable.icon_error);
			}
			else
			{
				passEmail=true;
				isCheckEmail=true;
				tv_email.setVisibility(View.GONE);
				stat_iv_email.setBackgroundResource(R.drawable.icon_success);
			}
		}
	}
	/**
	 * 绑定播种账号 isForce 是否强制绑定
	 */
	private void doBingEvnotra(final boolean isForce) {
		// isConver is "1" for a forced bind and "0" otherwise.
		final ArrayList<NameValuePair> httpParams = new ArrayList<>();
		httpParams.add(new BasicNameValuePair("isConver", isForce?"1":"0"));
		// The handler is created on the calling thread (onPostExecute or a dialog click, both on
		// the UI thread), so handleMessage can start activities and show toasts.
		final Handler myHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					startActivity(new Intent(getContext(), MainActivity.class));
				} else if (msg.what == 3010) {
					// 绑定过，强制绑定！
					showForceBindDialog();
				} else {
					String errorText = (String) msg.obj;
					if (errorText != null) {
						Toast.makeText(getContext(), errorText,
								Toast.LENGTH_SHORT).show();
					}
				}
				super.handleMessage(msg);
			}
		};
		// The network call runs on a plain thread, and all UI work goes back through myHandler.
		new Thread(new Runnable() {
			public void run() {
				String response = HttpFactory
						.getHttp(getContext())
						.doPut("https://app-host.example/api/login.json?",
								httpParams);
				if (response == null) {
					myHandler.sendMessage(myHandler.obtainMessage(
							Constant.JSONEXCEPTION_ERROR_CODE, getResources().getString(R.string.send_error)));
					return;
				}
				JSONObject jo;
				try {
					jo = new JSONObject(response);
					int errorCode = jo.getInt("error_code");
					switch (errorCode) {
					case 0:
						myHandler.sendEmptyMessage(0);
						break;
					case 3010:
						myHandler.sendEmptyMessage(3010);
						break;
					default:
						String errorString = jo.getString("error_message");
						// Unknown codes are thrown so the catch below can forward the server's
						// code and message to the handler.
						throw new CustomerExection(errorCode, errorString);
					}
				} catch (JSONException e) {
					Message errorMessage = myHandler.obtainMessage(
							Constant.JSONEXCEPTION_ERROR_CODE, "数据解析出错!");
					myHandler.sendMessage(errorMessage);
					e.printStackTrace();
				} catch (CustomerExection e) {
					Message errorMessage = myHandler.obtainMessage(
							e.errorCode, e.errorString);
					myHandler.sendMessage(errorMessage);
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * 显示强制绑定信息
	 */
	private void showForceBindDialog() {
		// The dialog reports to onButtonClick on this activity; it is tagged "Force" in the
		// support fragment manager.
		CommonDialogFragment dialog = new CommonDialogFragment();
		dialog.setTitle("强制绑定");
		dialog.setMessage("帐号已被绑定过，继续绑定将覆盖原有数据!");
		dialog.setOnDialogButtonClickListener(this);
		dialog.show(getSupportFragmentManager(), "Force");
	}

	@Override
	public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
		// The right button retries the bind with isForce true, which sends isConver "1"; the left
		// button only closes the dialog.
		if(!isLeftButton){//强制绑定
			doBingEvnotra(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause start and end the analytics session for this screen and must stay
		// paired.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
