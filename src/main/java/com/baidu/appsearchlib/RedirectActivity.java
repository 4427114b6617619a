/*
 * Routes an incoming deep-link intent to an app screen and then closes itself, showing only a
 * loading text while it works. onCreate creates the preferences helper first, then calls
 * handleDeepLink, which reads the intent's scheme, host and query parameters. The home and forum
 * hosts open the main screen at a tab when a stored uid exists, and a web page otherwise. The
 * threadlist and threaddetail hosts parse integer ids and open the list or detail screen. A null
 * intent returns without calling finish.
 */
package com.baidu.appsearchlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.StringUtils;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.activity.WebMainActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;

/**
 * 跳转页
 */
public class RedirectActivity extends Activity {
	/**
	 * Created in onCreate before handleDeepLink runs, because isLoggedIn dereferences it and would
	 * fail if it were still null.
	 */
	private SPUtil sharedPrefsUtil;

	/**
	 * Treats the user as logged in when the stored uid is positive; zero or a negative uid becomes
	 * an empty string and so gives false.
	 */
	private boolean isLoggedIn() {
		String UID = sharedPrefsUtil.getUid() > 0 ? String.valueOf(sharedPrefsUtil.getUid()) : "";
		if (!TextUtils.isEmpty(UID)) {
			return true;
		} else {
			return false;
		}
	}

	private void handleDeepLink() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		String scheme = intent.getScheme();
		Uri uri = intent.getData();
		String host = "";
		if (uri != null) {
			host = uri.getHost();
			DebugLog.logDebug("dataString:" + intent.getDataString() + "uri.toString:" + uri.toString());
		}
		// Only the expected scheme with a non-empty host is routed; any other scheme, a missing
		// uri or an empty host just closes the activity.
		if (!TextUtils.isEmpty(scheme) && scheme.equals("baicrazy") && uri != null && !TextUtils.isEmpty(host)) {
			if (host.equals("home")) {
				Intent mIntentMainActivity = null;
				if (isLoggedIn()) { // 登陆了，跳转到首页
					mIntentMainActivity = new Intent(this, MainActivity.class);
					// The tab index is what distinguishes the two hosts: 1 here, 2 for the forum
					// host.
					mIntentMainActivity.putExtra("Tab", 1);
				} else { // 没登陆跳转到web页
					mIntentMainActivity = new Intent(this, WebMainActivity.class);
					mIntentMainActivity.putExtra("extra_data", "http://m.app.example");
				}
				startActivity(mIntentMainActivity);
				finish();
			} else if (host.equals("forum")) {
				Intent mIntentMainActivity = null;
				if (isLoggedIn()) { // 登陆了，跳转到社区
					mIntentMainActivity = new Intent(this, MainActivity.class);
					mIntentMainActivity.putExtra("Tab", 2);
				} else { // 没登陆跳转到web页
					mIntentMainActivity = new Intent(this, WebMainActivity.class);
					mIntentMainActivity.putExtra("extra_data", "http://m.app.example/forum.php");
				}
				startActivity(mIntentMainActivity);
				finish();
			} else if (host.equals("threadlist")) {// 跳入帖子列表
				// A missing or empty forum_id becomes fid 0. A value that is not an integer, or
				// too large for int, also becomes fid 0.
				String mFidStr = uri.getQueryParameter("forum_id");
				int fid = 0;
				if (!TextUtils.isEmpty(mFidStr)) {
					fid = StringUtils.toIntOrDefault(mFidStr, 0);
				}
				// A missing forum_name becomes an empty string, so the title extra is never null.
				String fName = uri.getQueryParameter("forum_name");
				if (TextUtils.isEmpty(fName)) {
					fName = "";
				}
				DebugLog.logDebug("fid:" + fid + "-fname:" + fName);
				Intent threadlistIntent = new Intent(this, CommunityPostListActivity.class);
				threadlistIntent.putExtra("fid", fid);
				threadlistIntent.putExtra("title", fName);
				startActivity(threadlistIntent);
				finish();
			} else if (host.equals("threaddetail")) { // 跳入帖子详情页
				// thread_id follows the same rule as forum_id: a missing value gives tid 0, and an
				// unparsable value also gives tid 0.
				String mTidStr = uri.getQueryParameter("thread_id");
				DebugLog.logDebug("mTidStr:" + (mTidStr == null ? "空" : mTidStr));
				int tid = 0;
				if (!TextUtils.isEmpty(mTidStr)) {
					tid = StringUtils.toIntOrDefault(mTidStr, 0);
				}
				// When thread_id is absent or unparsable, tid 0 is passed on unchanged.
				CommonActivity.launchPostDetail(this, tid);
				finish();
			} else {
				// An unrecognised host closes the activity without opening anything.
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sharedPrefsUtil = new SPUtil(this);
		TextView textView = new TextView(this);
		textView.setText("加载中,请稍候...");
		setContentView(textView);
		// Runs last so that the content view and sharedPrefsUtil are both set before any redirect
		// starts.
		handleDeepLink();
	}

}
