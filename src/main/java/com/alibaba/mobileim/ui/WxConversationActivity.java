/*
 * Hosts a conversation-list fragment for the account type passed in the launching intent. onCreate
 * sets the theme and window, inflates aliwx_message_layout and, unless restored state says
 * otherwise, hands the intent extras to createFragment. createFragment picks the fragment class
 * and adds it to wx_conversation_container. A Tracker session opened at the start of onCreate is
 * closed in onResume under the same toString() key.
 */
package com.alibaba.mobileim.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.mobileim.YWAccountType;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.kit.OpenConversationFragment;
import com.alibaba.mobileim.kit.TBConversationFragment;
import com.alibaba.mobileim.kit.common.IMBaseActivity;
import com.alibaba.mobileim.kit.common.IMBaseFragment;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.track.Tracker;

public class WxConversationActivity extends IMBaseActivity {
	private static final String TAG = "WxConversationActivity";

	/**
	 * The fragment added by createFragment.
	 */
	private IMBaseFragment mCurrentFrontFragment;
	private View mWxConversationContainer;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Tracker.startSession(toString());
		// With saved state present this branch finishes at once; super.onCreate still runs first,
		// with null, so no saved state reaches the base class.
		if(IMUtility.isTrip(WxConversationActivity.this)&&null!=savedInstanceState){
			super.onCreate(null);
			finish();
			WxLog.d(TAG, "trip workaround");
			return;
		}
		// Set before super.onCreate so the theme is in place before any views are built.
		setTheme(R.style.Aliwx_ConverationStyle_default);
		super.onCreate(savedInstanceState);
		WxLog.d(TAG, "onCreate");
		setNeedTBS(true);
		createPage("MessageTab");
		// FLAG_HARDWARE_ACCELERATED exists from API level 11 on.
		if(Build.VERSION.SDK_INT>=11){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		// If the layout cannot be inflated, the activity finishes.
		try {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			setContentView(R.layout.aliwx_message_layout);
		} catch (Throwable e) {
			finish();
			return;
		}
		final View progress = findViewById(R.id.progress);
		//获取分栏的容器
		mWxConversationContainer = findViewById(R.id.wx_conversation_container);
		progress.setVisibility(View.VISIBLE);
		
		// A restored state whose "onSaveInstanceState" flag is true ends the activity rather than
		// adding another fragment.
		if(savedInstanceState != null && savedInstanceState.getBoolean("onSaveInstanceState", false)){
			finish();
			return;
		}else{
			// The account type is read under the simple class name of YWAccountType; it defaults
			// to 0 when the extra is absent.
			int intExtra = getIntent().getIntExtra(YWAccountType.class.getSimpleName(), 0);
			progress.setVisibility(View.GONE);
			createFragment(getIntent(), intExtra);
		}
		WxLog.i(TAG, "oncreate");
	}
	
	/**
	 * 根据账号类型显示相应界面
	 * @param intent
	 */
	private void createFragment(Intent intent, int intExtra) {
		mWxConversationContainer.setVisibility(View.VISIBLE);
		// Only the open account value gets OpenConversationFragment; every other value, including
		// the default 0, gets TBConversationFragment.
		if (intExtra == YWAccountType.open.getValue()) {
			mCurrentFrontFragment = new OpenConversationFragment();
		} else {
			mCurrentFrontFragment = new TBConversationFragment();
		}
		Bundle bundle = getIntent().getExtras();
		if(bundle==null){
			bundle = new Bundle();
		}
		// The resolved type is written back, so the fragment sees it even when the intent had no
		// such extra.
		bundle.putInt(YWAccountType.class.getSimpleName(), intExtra);
		mCurrentFrontFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.wx_conversation_container, mCurrentFrontFragment)
				.commit();
		WxLog.d(TAG, "createFragment");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		WxLog.d(TAG, "onWindowFocusChanged");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes the session opened in onCreate.
		Tracker.endSession(toString(), 0);

	}

}
