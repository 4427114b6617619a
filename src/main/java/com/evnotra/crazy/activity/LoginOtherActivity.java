/*
 * Shows a web login page in a WebView. When a page load ends on the welcome URL with no load
 * error, it injects script that passes the page body to a Java bridge. The bridge parses the body
 * as JSON, clears WebView cookies and stores the uid and auth cookie through saveEvnotraUserInfo.
 * It then binds the account if a cuid was already stored, or fetches the user profile if not. Both
 * network steps run on new threads and report back through Handlers, which dismiss the progress
 * dialog and then navigate or show a toast; a 3010 reply to binding opens a dialog that can retry
 * with the force flag.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.User;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.crazy.utils.CustomerExection;
import com.evnotra.crazy.utils.cache.CachePreferences;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.ui.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences the lint warning about enabling JavaScript, which LoginWebViewClient's constructor
 * does.
 */
@SuppressLint("SetJavaScriptEnabled")
public class LoginOtherActivity extends BaseFragmentActivity implements CommonDialogFragment.onDialogButtonClickListener {
	private static final String TAG = "LoginOtherActivity";
	/**
	 * Set in onCreate when a cuid is stored; after login it picks doBingEvnotra over
	 * reCheckUserExists.
	 */
	private boolean isBind = false;
	private DefineProgressDialog pd;
	/**
	 * Read from the "is_return" extra, default false; when true a successful bind returns
	 * RESULT_OK to the caller and finishes instead of opening MainActivity.
	 */
	private boolean is_return = false;
	private TextView tv_title;
	private ImageButton btn_back;
	private String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_about);

		// TextUtils.isEmpty treats null and "" alike, so either leaves isBind false.
		if(!TextUtils.isEmpty(spfUtil.getCuid())){
			isBind=true;
		}
		
		// Must run before initUI, which reads title and url.
		getIntentValues();
		initUI();
	}
	private WebView mWebView;
	private String url;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	private void getIntentValues() {
		url=getIntent().getStringExtra("url");
		title=getIntent().getStringExtra("title");
		Log.v(TAG, "html url:" + url);
		is_return = getIntent().getBooleanExtra("is_return", false);
	}	
	@Override
	public void initUI() {
		tv_title=(TextView)findViewById(R.id.tv_title);
		btn_back=(ImageButton)findViewById(R.id.btn_back);
		mWebView=(WebView)findViewById(R.id.webview);
		btn_back.setOnClickListener(this);
		// Concatenating with "" turns a missing title into the text "null" instead of passing null
		// to setText.
		tv_title.setText(""+title);
		pd=new DefineProgressDialog(getContext(), "loading..");
		// Any progress report shows the dialog if it is hidden, and 100 hides it, so each page
		// load shows and clears it once.
		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				if (pd != null&&!pd.isShowing()) {
					pd.show();
				}
				if (newProgress == 100) {
					dismissDialog();
				}
			}

		});
		// The constructor already installs itself, loads url and sets up the page, so this call
		// sets the same client a second time.
		mWebView.setWebViewClient(new LoginWebViewClient(mWebView, url));
	}
	

	class LoginWebViewClient extends WebViewClient {

		private boolean checkError = false;
		/**
		 * volatile because showSource runs on the WebView's JavaScript bridge thread, while
		 * onPageStarted and onPageFinished write it from the client callbacks.
		 */
		private volatile boolean awaitingSource = false;
		public WebView webView;
		public String loadUrl;

		public LoginWebViewClient() {
			super();
		}

		public LoginWebViewClient(WebView webView, String loadUrl) {
			this.webView = webView;
			this.loadUrl = loadUrl;
			WebSettings webSettings = webView.getSettings();
			webView.setWebViewClient(this);
			webView.loadUrl(loadUrl);
			webSettings.setJavaScriptEnabled(true);
			// "local_obj" is the name the injected script calls as window.local_obj in
			// onPageFinished.
			webView.addJavascriptInterface(new InJavaScriptLocalObj(),
					"local_obj");

			webSettings.setBuiltInZoomControls(true);
			webSettings.setSupportZoom(true);
			webSettings.setDomStorageEnabled(true);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.d(TAG, " onPageFinished URL:" + url);
			// Extraction needs an exact match on the welcome URL and no error reported since the
			// last onPageStarted.
			if (!checkError && url.equals("https://account.app.example/auth/welcome")) {
				// hand the page body (login result JSON) back to showSource
				awaitingSource = true;
				// The script passes the body's innerHTML as a string, so the body is expected to
				// hold the raw JSON login result.
				view.loadUrl("javascript:window.local_obj.showSource(''+"
						+ "document.getElementsByTagName('body')[0].innerHTML+'');");
			}

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Reset on every navigation so an error or pending extraction from an earlier page
			// does not carry over.
			awaitingSource = false;
			checkError = false;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Marks the current load as failed so onPageFinished skips extraction for it.
			checkError = true;
			if (Debug.isDebuggerConnected()) {
				Log.v(TAG, " onReceivedError " + errorCode);
				Log.d(TAG, " onPageFinished ");
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(TAG, " url :" + url);
			// Returning true cancels the WebView's own handling every time; https URLs are
			// reloaded by hand in the same view and any other scheme, such as a tel: link, is
			// dropped.
			if (url.startsWith("https://")) {
				view.loadUrl(url);
			}
			return true;
		}

		final class InJavaScriptLocalObj {
			@JavascriptInterface
			public void showSource(String html) {
				// Accepts one call per welcome page: a call from any other page, or a second call,
				// returns at once.
				if (!awaitingSource) {
					return;
				}
				awaitingSource = false;
				JSONObject jo = null;
				try {
					// If the body is not valid JSON, jo stays null: cookies are still cleared but
					// nothing is saved and no bind or profile fetch starts.
					jo = new JSONObject(html);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				CookieManager cookieManager = CookieManager.getInstance();
				// Clears the WebView's cookies after the result is read, so the next web login
				// starts with no session.
				cookieManager.removeAllCookie();
				cookieManager.removeSessionCookie();
				cookieManager.removeExpiredCookie();
				if (jo != null) {

					saveEvnotraUserInfo(jo.toString());

					if (isBind){
						doBingEvnotra(false);
					}
					else {
						reCheckUserExists();
					}
				}
			}
		}

		class MyJavaScriptInterface {

			private Context ctx;

			MyJavaScriptInterface(Context ctx) {
				this.ctx = ctx;
			}

			public void showHTML(String html) {
				new AlertDialog.Builder(ctx).setTitle("HTML").setMessage(html)
						.setPositiveButton(android.R.string.ok, null)
						.setCancelable(false).create().show();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first, on the first press only; repeats or an empty
		// history fall through to the default handling.
		if (mWebView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Blocking GET on the caller's thread. The loop repeats only while the response has no entity,
	 * and any protocol or I/O error breaks out and returns null.
	 */
	public String getHtml(String url) {
		HttpGet pageGet = new HttpGet(url);
		HttpClient client = new DefaultHttpClient();
		String pageHTML = null;
		ResponseHandler<String> handler = new ResponseHandler<String>() {

			@Override
			public String handleResponse(HttpResponse response)
					throws ClientProtocolException, IOException {
				HttpEntity entity = response.getEntity();
				return entity != null ? EntityUtils.toString(entity) : null;
			}
		};

		while (pageHTML == null) {
			try {
				pageHTML = client.execute(pageGet, handler);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				break;
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}

		return pageHTML;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics session follows the activity's visible time.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
/**
 * 保存登陆账号信息,并设置http-cookie 
 * @param result json
 */

	private void saveEvnotraUserInfo(String result) {
		try {
			// Expects {"data":{"uid":int,"seedit_auth":string}}. Both keys are read before
			// anything is written, so a missing key logs the error and stores nothing.
			JSONObject jo=new JSONObject(result).getJSONObject("data");
			int uid = jo.getInt("uid");
			String seedit_auth=jo.getString("seedit_auth");
			spfUtil.setUID(uid);
			spfUtil.setCookie(seedit_auth);
			// The same cookie goes to preferences and to the shared HTTP client, so later requests
			// carry the login.
			HttpClientUtils.getInstance(getContext()).setCookie(seedit_auth);
			CachePreferences.saveIsLogin(getContext(), true);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

	}
	
	private void doBingEvnotra(final boolean isForce) {
		final ArrayList<NameValuePair> httpParams=new ArrayList<NameValuePair>();
		// "1" asks the server to overwrite an existing binding, "0" to bind normally.
		httpParams.add(new BasicNameValuePair("isConver", isForce?"1":"0"));
		final Handler myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissDialog();
				// 0 means bound, 3010 means the account is already bound, and any other code
				// carries an error text in obj.
				if (msg.what == 0) {
					if (is_return){
						setResult(RESULT_OK);
						finish();
					}
					else
						startActivity(new Intent(getContext(), MainActivity.class));
					
				} else if (msg.what == 3010) {
					showForceBindDialog();
				} else {
					// A null obj falls back to a generic message, so errorText is never null here.
					String errorText = msg.obj == null ? "未知错误!" : msg.obj
							.toString();
					if (errorText != null) {
						Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT)
								.show();
					}
				}
				super.handleMessage(msg);
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				// error_code 0 and 3010 are passed on as they are; any other code is rethrown with
				// error_message and sent as message code and text. A missing key or bad JSON
				// becomes JSONEXCEPTION_ERROR_CODE.
				String result = HttpFactory.getHttp(getContext()).doPut(
						"https://crazy.app.example/api/login.json?", httpParams);
				try {
					JSONObject jo = new JSONObject(result);
					int errorCode = jo.getInt("error_code");
					String errorString;
					switch (errorCode) {
					case 0:
						myHandler.sendEmptyMessage(0);
						break;
					case 3010:
						myHandler.sendEmptyMessage(3010);
						break;
					default:
						errorString = jo.getString("error_message");
						throw new CustomerExection(errorCode, errorString);
					}
				} catch (JSONException e1) {
					Message errorMessage = myHandler.obtainMessage(
							Constant.JSONEXCEPTION_ERROR_CODE, "数据解析出错!");
					myHandler.sendMessage(errorMessage);
					e1.printStackTrace();
				} catch (CustomerExection e) {
					Message errorMessage = myHandler.obtainMessage(e.errorCode,
							e.errorString);
					myHandler.sendMessage(errorMessage);
					e.printStackTrace();
				}

			}
		}).start();

	}
	
	public void reCheckUserExists() {
		final Handler myHandler = new Handler() {
	
			@Override
			public void handleMessage(Message msg) {
				dismissDialog();
				// 0 opens MainActivity, 1000 opens LoginEntranceActivity with hideLoginBar set,
				// and other codes toast obj when it is non-null.
				if (msg.what == 0) {
					startActivity(new Intent(getContext(), MainActivity.class));
				} else if (msg.what == 1000) {
					Intent mIntent=new Intent(getContext(),LoginEntranceActivity.class);
					mIntent.putExtra("hideLoginBar", true);
					startActivity(mIntent);
				} else {
					String errorText = (String) msg.obj;
					if (errorText != null)
						Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT)
								.show();
				}
	
				super.handleMessage(msg);
			}
	
		};
	
		new Thread(new Runnable() {
			@Override
			public void run() {
	
				try {
					// The profile is saved before success is signalled, so MainActivity starts
					// with the user already stored.
					final User user = com.evnotra.crazy.https.ApiClient.getInstance(LoginOtherActivity.this).getUser();
					spfUtil.saveUser(user);
					myHandler.sendEmptyMessage(0);
				} catch (JSONException e1) {
					Message errorMessage = myHandler.obtainMessage(
							Constant.JSONEXCEPTION_ERROR_CODE, "数据解析出错!");
					myHandler.sendMessage(errorMessage);
					e1.printStackTrace();
				} catch (CustomerExection e) {
					Message errorMessage = myHandler.obtainMessage(e.errorCode,
							e.errorString);
					myHandler.sendMessage(errorMessage);
					e.printStackTrace();
				}
			}
		}).start();
	
	}
	
	 /**
	  * The right button of this dialog calls doBingEvnotra(true) through onButtonClick.
	  */
	 private void showForceBindDialog() {
			CommonDialogFragment dialog = new CommonDialogFragment();
			dialog.setTitle("强制绑定");
			dialog.setMessage("帐号已被绑定过，继续绑定将覆盖原有数据!");
			dialog.setOnDialogButtonClickListener(this);
			dialog.show(getSupportFragmentManager(), "Force");
		}
	 private void dismissDialog(){
			// Checks isShowing so that both handlers and onProgressChanged can call this without
			// dismissing twice.
			if(getContext()!=null&&(pd!=null&&pd.isShowing()))
				pd.dismiss();
		}

	@Override
	public void onButtonClick(CommonDialogFragment dialog, boolean isLeftButton) {
		// Only the right button forces the bind; the left button triggers nothing here.
		if (!isLeftButton) {
			doBingEvnotra(true);
		} 		
	}
}
