/*
 * Shows a web page inside a video-capable WebView, taking the address, title, analytics key and
 * behavior flags from the launching Intent and falling back to a fixed address when none is given.
 * onCreate reads the extras, builds the views, applies address-specific setup and then wires the
 * page and chrome clients, which report title changes and load state back through uiHandler. A
 * top-right menu, enabled by ShareContent events, offers share, refresh, copy link and open in
 * browser. Results from other screens, share callbacks and local refresh broadcasts are passed
 * back into the page as reloads or JavaScript calls.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.ShareCrazy;

import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HomeEnter;
import com.evnotra.crazy.entity.LocalObject;
import com.evnotra.crazy.entity.ShareCallback;
import com.evnotra.crazy.entity.ShareContent;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.SPUtil;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.WebJsInjector;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageSelectHelper;
import com.evnotra.crazy.views.NewMenuDialog;
import com.evnotra.crazy.widget.VideoEnabledWebChromeClient;
import com.evnotra.crazy.widget.VideoEnabledWebView;
import com.evnotra.crazy.widget.WebChromeCrazyClient;
import com.evnotra.crazy.widget.WebViewCrazyClient;
import com.umeng.analytics.MobclickAgent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class AboutActivity extends BaseFragmentActivity implements DownloadListener,
		NewMenuDialog.OnMenuDialogItemClickListening {
	public static final String DEFUALT_WEBVIEW_TITLE = "正在加载……";
	public static final int REQUEST_CODE_REFLASH = 1874;

	private static final String TAG = "AboutActivity";
	/**
	 * Counts quick repeat taps on the title for the three-tap check; it is reset to 0 when a tap
	 * comes more than 500 ms after the previous one.
	 */
	private int clickTimes = 0;
	private long lastClickTime = 0;
	private Context context;
	private RelativeLayout rl_about;
	private RelativeLayout rlNoNetwork;
	WebViewCrazyClient mWebViewClient;
	private WebChromeCrazyClient mWebChromeCrazyClient;
	private VideoEnabledWebView mWebView;
	private String title;
	private String url;
	private LinearLayout rl_title;

	private ImageView iv_loading;

	private String umengKey;

	private Button btn_title_right;

	public static final String ACTION_REFLASH_BROADCASTRECEIVER = "com.evnotra.crazy.activity.AboutActivity.ReflashBroadcastReceiver";

	private ReflashBroadcastReceiver reflashBroadcastReceiver;

	private boolean isResumeLoad = false; // 是否在onResume获取焦点的时候重新加载网页。
	/**
	 * Menu button code; "0000" keeps the top-right button hidden until a ShareContent event brings
	 * another value.
	 */
	private String bzWebviewBtn = "0000";
	private String bzBuryCategory = "";  // 埋点需要用到的分类
	private ArrayList<String> imgs;

	/**
	 * 1：更新标题；2：根据加载状态切换网页与无网络提示
	 */
	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (msg.obj != null) {
						setActivityTitle(msg.obj.toString());
					}
					break;
				case 2:
					// WebViewCrazyClient.TASK_SITIATION is a static flag, so both panels follow
					// whatever load state was last written to it.
					rl_about.setVisibility(WebViewCrazyClient.TASK_SITIATION ? View.VISIBLE : View.GONE);
					rlNoNetwork.setVisibility(!WebViewCrazyClient.TASK_SITIATION ? View.VISIBLE : View.GONE);
					break;
				default:
					break;
			}
			// Both web clients are handed this handler in onCreate, so every title update and
			// load-state switch from the page arrives here on the main thread.
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_about);
		EventBus.getDefault().register(this);
		this.context = this;
		spfUtil = new SPUtil(this);

		title = getIntent().getStringExtra("TITLE");
		url = getIntent().getStringExtra("URL");
		// url must be set before initUI runs, because the KitKat check in
		// disableHardAccelerationIfNecessaryForKitKat reads it.
		url = TextUtils.isEmpty(url) ? "https://common.contentsite.example/cms/content.html?type=page&id=527b541ca3c3b1a16c000001" : url;

		isResumeLoad = getIntent().getBooleanExtra("is_resume_load", false);
		bzBuryCategory = getIntent().getStringExtra("Category");
		imgs = getIntent().getStringArrayListExtra("imgs");

		initUI();
		// Runs after initUI, since the three-tap branch looks up the title view.
		congfigSomethingByUrl(url);

		umengKey = getIntent().getStringExtra("UMENG");
		if (TextUtils.isEmpty(umengKey)) {
			umengKey = "WebView";
		}

		// The stored cookie is synced before the clients are built, so it is already present when
		// the page is loaded.
		if (AppInfoUtil.getSdkInt() >= 20) {
			Tools.syncCookie("appsite.example", context, spfUtil.getCookie());
		}

		// mWebView must come from initUI before this line; the client is built with the view, the
		// start address and uiHandler.
		mWebViewClient = new WebViewCrazyClient(this, mWebView, url, iv_loading, uiHandler, umengKey, isResumeLoad);

		View nonVideoLayout = findViewById(R.id.nonVideoLayout);
		ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);
		View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
		mWebChromeCrazyClient = new WebChromeCrazyClient(this, uiHandler, nonVideoLayout, videoLayout, loadingView,
				mWebView);
		mWebChromeCrazyClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
			@Override
			public void toggledFullscreen(boolean fullscreen) {
				// Entering fullscreen hides the title bar, forces landscape and sets the
				// fullscreen and keep-screen-on flags; leaving it undoes each step and returns to
				// portrait.
				if (fullscreen) {
					rl_title.setVisibility(View.GONE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					WindowManager.LayoutParams attrs = getWindow().getAttributes();
					attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
					attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					getWindow().setAttributes(attrs);
					if (android.os.Build.VERSION.SDK_INT >= 14) {
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
					}
				} else {
					rl_title.setVisibility(View.VISIBLE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					WindowManager.LayoutParams attrs = getWindow().getAttributes();
					attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
					attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					getWindow().setAttributes(attrs);
					if (android.os.Build.VERSION.SDK_INT >= 14) {
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
					}
				}
			}
		});

		mWebView.setWebChromeClient(mWebChromeCrazyClient);

		registerReflashReceiver();
	}

	/**
	 * 根据地址进行一些配置
	 */
	private void congfigSomethingByUrl(String url) {
		// Addresses are compared exactly, so query parameters that differ even slightly match no
		// branch. The default address set in onCreate turns on the three-tap listener.
		if ("https://huodong.appsite.example/shiyong/?x-page=fkzr&x-block=personal".equals(url)) {
			clearWelfareRedPoint();
		} else if ("https://source.appsite.example/fkzr/story.html".equals(url)) {
			setBackBtnToIndexStyle();
		} else if ("https://common.contentsite.example/cms/content.html?type=page&id=527b541ca3c3b1a16c000001".equals(url)) {
			threeClickListener();
		}
	}

	public void initUI() {
		setTopBar(false);
		rl_about = (RelativeLayout) findViewById(R.id.rl_about);
		rlNoNetwork = (RelativeLayout) findViewById(R.id.ll_no_network);
		rlNoNetwork.setOnClickListener(this);
		setTopBarTitle(TextUtils.isEmpty(title) ? DEFUALT_WEBVIEW_TITLE : title);

		rl_title = (LinearLayout) findViewById(R.id.rl_title);

		btn_title_right = (Button) findViewById(R.id.btn_title_right);
		iv_loading = (ImageView) findViewById(R.id.img_post_detail_refresh);
		btn_title_right.setVisibility(View.VISIBLE);
		btn_title_right.setText("");
		btn_title_right.setBackgroundResource(R.drawable.sl_common_btn_more);
		btn_title_right.setOnClickListener(this);
		// The button is set up here but stays invisible until a ShareContent event asks for it.
		btn_title_right.setVisibility(View.INVISIBLE);
		mWebView = (VideoEnabledWebView) findViewById(R.id.webview);
		mWebView.setDownloadListener(this);
		disableHardAccelerationIfNecessaryForKitKat(mWebView);
	}

	/**
	 * 注册页面刷新广播接受器
	 */
	private void registerReflashReceiver() {
		reflashBroadcastReceiver = new ReflashBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(ACTION_REFLASH_BROADCASTRECEIVER);
		LocalBroadcastManager.getInstance(this).registerReceiver(reflashBroadcastReceiver, intentFilter);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShareContent shareContent) {
		// An empty button code counts as "1111", so the button is shown; only an exact "0000"
		// hides it.
		if (!TextUtils.isEmpty(shareContent.getBzWebviewBtn())) {
			bzWebviewBtn = shareContent.getBzWebviewBtn();
		} else {
			bzWebviewBtn = "1111";
		}
		if (bzWebviewBtn.equals("0000")) {
			btn_title_right.setVisibility(View.INVISIBLE);
		} else {
			btn_title_right.setVisibility(View.VISIBLE);
		}

	}

	public void setActivityTitle(String title) {
		// this.title holds the caller's title from the Intent and is never overwritten, so page
		// titles replace the bar text only when the caller passed no title or passed the loading
		// placeholder.
		if (TextUtils.isEmpty(this.title) || this.title.equals(DEFUALT_WEBVIEW_TITLE)) {
			setTopBarTitle(TextUtils.isEmpty(title) ? DEFUALT_WEBVIEW_TITLE : title);
		}
	}

	/**
	 * 处理用户分享结果
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ShareCallback shareCallback) {
		if (mWebView != null) {
			Log.d(TAG, "onEventMainThread.ShareCallback.status  :" + shareCallback.getStatus());
			// Status and platform are inserted into the script as raw text, so each must already
			// be a valid JavaScript value.
			mWebView.loadUrl("javascript:setShareStatus(" + shareCallback.getStatus() + "," + shareCallback.getPlantform()
					+ ")");
		}
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(reflashBroadcastReceiver);
		super.onDestroy();
		// The WebView is hidden at once, but destroy() is posted with a delay equal to the
		// zoom-controls timeout.
		mWebView.setVisibility(View.GONE);
		long delay = ViewConfiguration.getZoomControlsTimeout();
		DebugLog.logDebugWithTag("time==", delay + "ms");
		mWebView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mWebView.destroy();
			}
		}, delay);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 清除福利兑换红点
	 */
	private void clearWelfareRedPoint() {
		new HttpRequestTask(null).execute(context, new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(context).doPost(ApiUrls.CLEAR_WELFARE_RED_POINT, (java.util.List<org.apache.http.NameValuePair>) null);
			}

			@Override
			public boolean onError(int errno, String msg) {
				return true;
			}

			@Override
			public void onSuccess(String retVal) {
				// The local red-dot flag is cleared only after the server call succeeds.
				spfUtil.setWelfareRedPoint(false);
				super.onSuccess(retVal);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_title_right:
				// The menu entries are built from bzWebviewBtn, the code most recently set by a
				// ShareContent event.
				NewMenuDialog.showCorpusSelectionDialog(this, this, com.evnotra.crazy.views.webview.BaseWebViewFragment.parseMenuItems(bzWebviewBtn));
				break;
			case R.id.ll_no_network:
				if (!TextUtils.isEmpty(url)) {
					// 点击重试时，WebViewClient加载标志设为true
					WebViewCrazyClient.TASK_SITIATION = true;
					mWebView.loadUrl(url);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 文件下载请求事件
	 */
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			// With no app able to view the address, the download request is dropped without any
			// message.
			startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
		}
	}

	/**
	 * 获取埋点分类
	 */
	private String getBzBuryCategory(String url) {
		// A category passed in the Intent wins; otherwise the page address is matched against the
		// assistant address from the app config and then the feedback address, and an empty result
		// means no event is tracked.
		if (!TextUtils.isEmpty(bzBuryCategory)) {
			return bzBuryCategory;
		} else {
			String bzBuryCategory = "";
			if (!TextUtils.isEmpty(url)) {
				if (!TextUtils.isEmpty(getIvfAssistantUrl()) && url.equals(getIvfAssistantUrl())) {
					bzBuryCategory = "试管助手";
				} else if (url.equals(ApiUrls.FEEDBACK_URL)) {
					bzBuryCategory = "反馈造造";
				}
			}
			return bzBuryCategory;
		}
	}

	/**
	 * 获取当前的试管助手地址
	 */
	private String getIvfAssistantUrl() {
		// Returns null when the config, its home entry or the assistant address is missing or
		// empty, and the caller checks for that before comparing.
		String assistantUrl = null;
		ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
		if (config != null) {
			HomeEnter home_enter = config.getHome_enter();
			if (home_enter != null) {
				if (!TextUtils.isEmpty(home_enter.getAssistant())) {
					assistantUrl = home_enter.getAssistant();
				}
			}
		}
		return assistantUrl;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		mWebView.onResume();
		// With is_resume_load set, the page reloads on every resume, including the first one right
		// after onCreate.
		if (isResumeLoad && !TextUtils.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
		if (!TextUtils.isEmpty(getBzBuryCategory(url))) {
			AnalyticsEvents.trackCategory(this, getBzBuryCategory(url));
		}
		// The image list from the Intent is injected again on each resume.
		WebJsInjector.injectImageList(mWebView, imgs);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		mWebView.onPause();
	}

	/**
	 * 3次点击监听
	 */
	private void threeClickListener() {
		View tv_title = findViewById(R.id.tv_title);
		tv_title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				long now = System.currentTimeMillis();
				// Three taps, each within 500 ms of the previous one, open the hidden info: the
				// first tap sets clickTimes to 0, the second to 1 and the third to 2.
				if (now - lastClickTime <= 500) {
					++clickTimes;
				} else {
					clickTimes = 0;
				}
				lastClickTime = now;
				if (clickTimes >= 2) {
					Tools.showHiddenInfo(getContext());
					clickTimes = 0;
				}
			}
		});
	}

	/**
	 * 右上角选项事件处理
	 */
	@Override
	public void onMenuItemClick(String corpus) {
		if ("分享".equals(corpus)) {
			if(!AppInfoUtil.isNetworkConnected(context)){
				showToast(R.string.error_get_data);
				return;
			}
			// The story page shares a fixed text, image and link instead of asking the page for
			// its content.
			if (WebViewCrazyClient.TASK_SITIATION && "https://source.appsite.example/fkzr/story.html".equals(url)) {
				ShareCrazy.showShareDialog(getContext(), "爱的故事 ", "我是暖芽社区的创始人晓禾阿姨，一名退休的妇产科医生。2003年，在儿子的帮助下，我创办了暖芽社区，帮助了无数的姐妹成功怀孕。下面，就是我和暖芽社区的故事。https://common.contentsite.example/cms/content.html?type=page&id=5397f310a3c3b1ed66000038", "https://imgshare.appsite.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg",
						"https://common.contentsite.example/cms/content.html?type=page&id=5397f310a3c3b1ed66000038", umengKey);
			} else {
				// For other pages, sharing is allowed only once the client reports FINISH; ERROR
				// shows a retry message and any other state shows a still-loading message.
				if (mWebView == null || mWebViewClient == null || mWebViewClient.mWebStauts != ShareContent.WebStauts.FINISH) {
					if (mWebViewClient != null && mWebViewClient.mWebStauts == ShareContent.WebStauts.ERROR) {
						Toast.makeText(this, "分享出错，请刷新后再试 ", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(this, "页面加载中，请稍后再试 ", Toast.LENGTH_LONG).show();
					}
				} else {
					// The flag is set before toShare is called.
					LocalObject.isShowShareDialog = true;
					mWebViewClient.toShare();
				}
			}

		} else if ("刷新".equals(corpus)) {
			mWebView.reload();
			// Refresh reloads the page and then injects the JavaScript variables again. The
			// refresh broadcast goes through this same branch.
			WebJsInjector.injectJsVariables(mWebView);
		} else if ("复制链接".equals(corpus)) {
			// Copying and opening both need the load flag set and a current address that contains
			// "http".
			if (WebViewCrazyClient.TASK_SITIATION && isWebViewSiteExist(mWebView)) {
				ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				clipboardManager.setText(mWebView.getUrl());
				showToast("已复制到剪贴板");
			} else {
				showToast(R.string.webview_error_data);
			}
		} else if ("在浏览器打开".equals(corpus)) {
			if (WebViewCrazyClient.TASK_SITIATION && isWebViewSiteExist(mWebView)) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse(mWebView.getUrl());
				intent.setData(content_url);
				startActivity(intent);
			} else {
				showToast(R.string.webview_error_data);
			}
		}
	}

	/**
	 * 判断当前网页是否存在
	 */
	private boolean isWebViewSiteExist(WebView webView) {
		boolean isSiteExist = false;
		String url = webView.getUrl();
		// Only checks that "http" appears somewhere in the address, so both http and https pages
		// pass.
		if (!TextUtils.isEmpty(url) && url.contains("http")) {
			isSiteExist = true;
		}
		return isSiteExist;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (ImageSelectHelper.isImageRequest(requestCode)) {
			// Image picker results go to the page's JavaScript object, which handles both the
			// image request codes and the result.
			mWebViewClient.getJsObject().handlerChooseImageResult(requestCode, resultCode, intent);
		} else if (requestCode == 2888) { // 网页选择文件上传回调
			// Below API 21 the chooser returns a single Uri; from API 21 it returns an array
			// parsed by FileChooserParams. The stored callback is cleared after it is used, so the
			// next file request starts with a new one.
			if (AppInfoUtil.getSdkInt() < 21) {
				Uri uri = mWebChromeCrazyClient.parseResult(this, resultCode, intent);
				mWebChromeCrazyClient.getUploadMessage().onReceiveValue(uri);
				mWebChromeCrazyClient.setUploadMessage(null);
			} else {
				mWebChromeCrazyClient.getUploadMessageApi21().onReceiveValue(
						WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
				mWebChromeCrazyClient.setUploadMessageApi21(null);
			}
		} else if (requestCode == 1274 && resultCode == Activity.RESULT_OK) {
			// A missing extra_data gives type 0. Both strings are escaped before being placed in
			// the script call.
			int type = intent.getIntExtra("extra_data", 0);
			String product = intent.getStringExtra("extra_data_2");
			String result = intent.getStringExtra("extra_data_3");
			mWebView.loadUrl("javascript:payResultWithType(" + type + "," + toJsStringLiteral(product) + ","
					+ toJsStringLiteral(result) + ")");
		} else if ((requestCode == REQUEST_CODE_REFLASH) && (resultCode == Activity.RESULT_OK)) {
			mWebView.reload();
		}
	}

	/**
	 * 将字符串转为单引号包裹的JavaScript字符串字面量
	 */
	private static String toJsStringLiteral(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length() + 2);
		sb.append('\'');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < 128 && Character.isLetterOrDigit(c)) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		sb.append('\'');
		return sb.toString();
	}

	/**
	 * 在安卓版本为4.4（K）且地址中不含HardAcceleration时，禁用硬件加速
	 * @param view ：指定的WebView
	 */
	@SuppressWarnings("deprecation")
	public void disableHardAccelerationIfNecessaryForKitKat(View view) {
		// Only exact API 19 is affected, and an address containing "HardAcceleration" keeps
		// hardware rendering.
		if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
			if (!url.contains("HardAcceleration")) {
				view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
	}

	/**
	 * 屏蔽掉返回键，返回键由WebView接管
	 */
	@Override
	public void onBackPressed() {
		// The back press goes first to the chrome client; if it does not take it, the WebView goes
		// back in its history, and only with no history does the activity close.
		if (!mWebChromeCrazyClient.onBackPressed()) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				super.onBackPressed();
			}
		}
	}

	/**
	 * 页面刷新广播接受者
	 */
	class ReflashBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A refresh broadcast behaves exactly like choosing refresh from the menu.
			onMenuItemClick("刷新");
		}
	}
}
