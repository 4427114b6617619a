/*
 * Shows a web banner above a gift address form with name, phone, QQ, address and postcode.
 * WebViewCrazyClient loads the banner and reports the load state to GiftHandler; a loaded page
 * reveals the form and fetches the stored address through RequestCallback, whose parsed data goes
 * to CommitCallback to fill the fields. Commit validates the five inputs and posts them through
 * SubmitCallback, which on success switches to the read-only view. The editing flag is true when
 * the saved info is shown read-only and false when the form is open. picUrl and time come from the
 * launching intent and ride along with the submission.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.HttpRequestTask;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.StringUtils;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.crazy.widget.WebViewCrazyClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Silences lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class GiftActivity extends BaseFragmentActivity implements
		DownloadListener {
	ScrollView scrollView;
	RelativeLayout noNetworkLayout;
	WebViewCrazyClient webClient;
	private WebView webView;

	EditText etName;
	EditText etPhone;
	EditText etPostcode;
	EditText etAddress;
	EditText etQq;
	String name;
	String phone;
	String address;
	private String time;
	private String picUrl;
	String postcode;
	String qq;

	private LinearLayout showLayout;
	private LinearLayout editLayout;
	private Button btnFriend;
	private Button btnEdit;
	private Button btnCommit;
	private TextView tvName;
	private TextView tvPhone;
	private TextView tvPostcode;
	private TextView tvAddress;
	private TextView tvQq;
	/**
	 * True means the read-only showLayout is visible; it also decides whether back returns
	 * RESULT_OK.
	 */
	boolean editing;

	/**
	 * Created with the activity so the web client can post load-state messages to it from
	 * initWebView on.
	 */
	Handler handler = new GiftHandler(this);
	private LoadingDialog submitDialog;
	private LoadingDialog loadingDialog;
	
	public GiftActivity() {
		// Starts false so the form stays editable until the fetched data says otherwise.
		editing = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_gift);
		// initUI must run first because initWebView uses the web view found there.
		initUI();
		initWebView();
		readExtras();
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("我怀孕了");
		scrollView = (ScrollView) findViewById(R.id.sv_a_gift);
		noNetworkLayout = (RelativeLayout) findViewById(R.id.ll_no_network);
		noNetworkLayout.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.webview);
		int screenHeight = DensityUtil.getScreenHeight();
		// The banner takes 1/5.4 of the screen height; 1920 px gives 355 after the int cast
		// truncates 355.5.
		int webHeight = (int) (screenHeight / 5.4);
		// LinearLayout params assume the web view's parent is a LinearLayout.
		LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, webHeight);
		webView.setLayoutParams(webParams);
		etName = (EditText) findViewById(R.id.et_name);
		etPhone = (EditText) findViewById(R.id.et_phone);
		etQq = (EditText) findViewById(R.id.et_qq);
		etPostcode = (EditText) findViewById(R.id.et_postcode);
		etAddress = (EditText) findViewById(R.id.et_address);
		btnCommit = (Button) findViewById(R.id.btn_commit);

		showLayout = (LinearLayout) findViewById(R.id.ll_show);
		editLayout = (LinearLayout) findViewById(R.id.ll_edit);
		btnFriend = (Button) findViewById(R.id.btn_friend);
		btnEdit = (Button) findViewById(R.id.btn_edit);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvQq = (TextView) findViewById(R.id.tv_qq);
		tvPostcode = (TextView) findViewById(R.id.tv_postcode);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		btnCommit.setOnClickListener(this);
		btnFriend.setOnClickListener(this);
		btnEdit.setOnClickListener(this);

	}

	private void readExtras() {
		// Either extra is null when the launcher did not supply it.
		picUrl = getIntent().getStringExtra("picUrl");
		time = getIntent().getStringExtra("time");
	}

	private void initWebView() {
		// Passing the handler routes the page's load state to GiftHandler.
		webClient = new WebViewCrazyClient(this, webView,
				"http://cms.example/cms/content.html?type=page&id=527b3342a3c3b1fd5d000002",
				null, handler, "");
		webView.setDownloadListener(this);
	}

	final void refreshButtons() {

		AppInfoUtil.noOp(btnCommit);
		// Saved info shown: hide the form and the commit button; otherwise the reverse.
		if (editing) {
			showLayout.setVisibility(View.VISIBLE);
			editLayout.setVisibility(View.GONE);
			btnCommit.setVisibility(View.GONE);
		} else {
			showLayout.setVisibility(View.GONE);
			editLayout.setVisibility(View.VISIBLE);
			btnCommit.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Called only after the fields are set, by a fetch with a non-empty name or by a validated
	 * submit.
	 */
	final void showInfo() {
		tvName.setText("姓  名：" + name);
		tvPhone.setText("手  机：" + phone);
		tvQq.setText("Q Q：" + qq);
		tvAddress.setText("地  址：" + address);
		tvPostcode.setText("邮  编：" + postcode);
	}

	private void submitGift() {
		// Field values are those read in onClick; picture is sent only when picUrl is non-empty.
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("address", address));
		params.add(new BasicNameValuePair("postalcode", postcode));
		params.add(new BasicNameValuePair("phone", phone));
		params.add(new BasicNameValuePair("qq", qq));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("time", time));
		Log.d("GiftActivity", "是否有上传图片：" + picUrl);
		if (!TextUtils.isEmpty(picUrl)) {
			params.add(new BasicNameValuePair("picture", picUrl));
		}
		// Kept in a field so onDestroy can dismiss it if the activity dies mid-request.
		submitDialog = DialogUtils.showLoading(getContext(), null);
		new HttpRequestTask(submitDialog).execute(
				GiftActivity.this, new SubmitCallback(this, params));
	}

	/**
	 * Runs every time the handler reports a loaded page, so a retry from the no-network view
	 * fetches again.
	 */
	final void fetchGiftInfo() {
		CommitCallback callback = new CommitCallback(this);
		loadingDialog = DialogUtils.showLoading(getContext(), null);
		new HttpRequestTask(loadingDialog).execute(
				this, new RequestCallback(this, callback));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// RESULT_OK is set only while saved info is on screen.
			if (editing) {
				setResult(RESULT_OK);
			}
			finish();
			break;
		case R.id.btn_edit:
			// Switches back to the form, whose fields still hold the last fetched or typed values.
			editing = false;
			refreshButtons();
			break;
		case R.id.btn_commit:
			// All five fields are read before any check; checks stop at the first failure, and
			// emptiness comes before the phone format check, so a blank phone reports "empty".
			name = etName.getText().toString();
			phone = etPhone.getText().toString();
			address = etAddress.getText().toString();
			postcode = etPostcode.getText().toString();
			qq = etQq.getText().toString();
			if (TextUtils.isEmpty(name)) {
				Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (TextUtils.isEmpty(phone)) {
				Toast.makeText(getContext(), "电话号码不能为空",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(qq)) {
				Toast.makeText(getContext(), "QQ号码不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (TextUtils.isEmpty(address)) {
				Toast.makeText(getContext(), "地址不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (TextUtils.isEmpty(postcode)) {
				Toast.makeText(getContext(), "邮编不能为空", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (!StringUtils.isMobilePhone(phone)) {
				Toast.makeText(getContext(), "手机号码格式有误", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			submitGift();
			break;
		case R.id.ll_no_network:
			// Sets the shared static flag before reloading the same banner page.
			WebViewCrazyClient.TASK_SITIATION = true;
			webView.loadUrl("http://cms.example/cms/content.html?type=page&id=527b3342a3c3b1fd5d000002");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy; either may still be null if no request ran.
		DialogUtils.dismiss(submitDialog);
		DialogUtils.dismiss(loadingDialog);
		
		super.onDestroy();
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The download URL goes to whatever app handles ACTION_VIEW; when none does, the exception
		// is swallowed and nothing happens.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Gets the web banner's load state from the web client: a loaded page shows the form and
	 * fetches the stored gift address, a failed one shows the no-network view.
	 */
	static class GiftHandler extends Handler {
		/**
		 * A weak reference lets a finished activity be collected even while a message is still
		 * queued.
		 */
		private final java.lang.ref.WeakReference<GiftActivity> ref;

		GiftHandler(GiftActivity activity) {
			// Bound to the main looper, so handleMessage may touch views.
			super(android.os.Looper.getMainLooper());
			ref = new java.lang.ref.WeakReference<GiftActivity>(activity);
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			GiftActivity activity = ref.get();
			// Drops messages for a gone or finishing activity and any message with another what
			// code.
			if (activity == null || activity.isFinishing()
					|| msg.what != WebViewCrazyClient.HANDLER_WHAT_WEBSTATUS) {
				return;
			}
			// Only Boolean.TRUE counts as loaded; null or any other object shows the no-network
			// view.
			boolean loaded = Boolean.TRUE.equals(msg.obj);
			activity.scrollView.setVisibility(loaded ? View.VISIBLE : View.GONE);
			activity.noNetworkLayout.setVisibility(loaded ? View.GONE : View.VISIBLE);
			if (loaded) {
				activity.fetchGiftInfo();
			}
		}
	}

	/** Sends the filled-in address; on success the form turns into the read-only info. */
	static class SubmitCallback extends com.evnotra.crazy.https.HttpCallback2 {
		private final GiftActivity activity;
		private final ArrayList<NameValuePair> params;

		SubmitCallback(GiftActivity activity, ArrayList<NameValuePair> params) {
			this.activity = activity;
			this.params = params;
		}

		@Override
		public String requestHttp() {
			// Posts the collected params to the gift address path.
			return com.evnotra.crazy.https.HttpClientUtils.getInstance(activity)
					.doPost(com.evnotra.crazy.https.UrlPaths.GIFT_INFORMATION, params);
		}

		@Override
		public void onSuccess(String result) {
			super.onSuccess(result);
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			// The submitted fields are already in the activity from onClick, so showInfo can
			// display them right away.
			activity.editing = true;
			activity.showInfo();
			activity.refreshButtons();
		}
	}

	/**
	 * Takes the stored gift address into the screen: with a name on record the read-only info is
	 * shown, otherwise the empty form.
	 */
	static class CommitCallback {
		private final GiftActivity activity;

		CommitCallback(GiftActivity activity) {
			this.activity = activity;
		}

		/**
		 * optString yields an empty string for a missing key. With null data the fields keep their
		 * values and the form stays open.
		 */
		void onInfo(@androidx.annotation.Nullable org.json.JSONObject data) {
			if (data != null) {
				activity.name = data.optString("name");
				activity.phone = data.optString("phone");
				activity.qq = data.optString("qq");
				activity.address = data.optString("address");
				activity.postcode = data.optString("postalcode");
				activity.etName.setText(activity.name);
				activity.etPhone.setText(activity.phone);
				activity.etQq.setText(activity.qq);
				activity.etAddress.setText(activity.address);
				activity.etPostcode.setText(activity.postcode);
			}
			// Read-only mode only when data arrived and it holds a non-empty name.
			activity.editing = data != null && !TextUtils.isEmpty(activity.name);
			if (activity.editing) {
				activity.showInfo();
			}
			activity.refreshButtons();
		}
	}

	/** Fetches the stored gift address and hands its "data" to the CommitCallback. */
	static class RequestCallback extends com.evnotra.crazy.https.HttpCallback2 {
		private final GiftActivity activity;
		private final CommitCallback callback;

		RequestCallback(GiftActivity activity, CommitCallback callback) {
			this.activity = activity;
			this.callback = callback;
		}

		@Override
		public String requestHttp() {
			// A plain GET on the same path the submit posts to.
			return com.evnotra.crazy.https.HttpClientUtils.getInstance(activity)
					.doGet(com.evnotra.crazy.https.UrlPaths.GIFT_INFORMATION);
		}

		@Override
		public void onSuccess(String result) {
			super.onSuccess(result);
			org.json.JSONObject data = null;
			try {
				// optJSONObject yields null when "data" is absent or not an object, and a parse
				// error also leaves data null, so onInfo then shows the empty form.
				data = new org.json.JSONObject(result).optJSONObject("data");
			} catch (org.json.JSONException e) {
				e.printStackTrace();
			}
			callback.onInfo(data);
		}
	}
}
