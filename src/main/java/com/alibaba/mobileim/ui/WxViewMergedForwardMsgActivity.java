/*
 * Opens a chat screen that hosts a ChattingFragment in wx_chat_container. onCreate may rewrite
 * extraUserId to a main account id, refuses a chat with the current user, then calls
 * createFragment. createFragment checks that the intent names a conversation and replaces the
 * container's fragment. onNewIntent reuses the running activity and rebuilds the fragment when a
 * different conversation is asked for. Back presses and activity results go to the fragment first.
 * isVisible combines the resume/pause flag with the fragment's running state.
 */
package com.alibaba.mobileim.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.conversation.YWConversationConfig;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.chat.ChattingFragment;
import com.alibaba.mobileim.kit.common.IMBaseActivity;
import com.alibaba.mobileim.kit.common.IMBaseFragment;
import com.alibaba.mobileim.kit.common.IMUtility;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.track.Tracker;
import com.alibaba.wxlib.util.SysUtil;

import java.util.HashMap;
import java.util.Map;

public class WxViewMergedForwardMsgActivity extends IMBaseActivity {

	private static final String TAG = "WxChattingActvity";
	/**
	 * Extra key checked in onNewIntent; when it is present and the fragment has not handled the
	 * intent, the intent becomes current.
	 */
	public static final String AT_MSG = "atMsg";
	/**
	 * Key under which createFragment stores the message read from the "atMsgId" extra.
	 */
	public static final String UNREAD_AT_MSG = "unReadAtMsg";
	private IMBaseFragment mCurrentFrontFragment;
	/**
	 * True between onResume and onPause.
	 */
	private boolean visible;
	
	private View mWxChatContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Tracker.startSession(toString());
		// The token is passed to endStep, which runs only on the path that creates the fragment.
		Object start = Tracker.beginStep("openChattingActivity", "onCreate");
		// On this path super.onCreate gets null and the activity finishes before any layout is
		// set.
		if (IMUtility.isTrip(this) && null != savedInstanceState) {
			super.onCreate(null);
			if (SysUtil.isDebug()) {
				IMNotificationUtils.getInstance().showToast("trip workaround", this);
			}
			finish();
			WxLog.d(TAG, "trip workaround");
			return;
		}
		// The extra defaults to true. The rewrite happens before super.onCreate, so every later
		// read of extraUserId, including createFragment's, sees the main account id. An empty uid
		// is left alone.
		if (YWConversationConfig.isChangeToMainAccount() && getIntent().getBooleanExtra("extra_change_to_mainaccount", true)) {
			String uid = getIntent().getStringExtra("extraUserId");
			if (!TextUtils.isEmpty(uid)) {
				getIntent().putExtra("extraUserId",
						AccountUtils.getMainAccouintId(uid));
			}
		}
		super.onCreate(savedInstanceState);
		setNeedTBS(true);
		createPage("Chat");
		if (Build.VERSION.SDK_INT >= 11) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		// If the layout cannot be inflated, the activity finishes; the toast appears only in debug
		// builds.
		try {
			setContentView(R.layout.aliwx_chatting);
		} catch (Throwable e) {
			if (SysUtil.isDebug()) {
				IMNotificationUtils.getInstance().showToast("setContentView 失败,", this);
			}
			finish();
			return;
		}
		mWxChatContainer = findViewById(R.id.wx_chat_container);
		final View progress = findViewById(R.id.progress);
		progress.setVisibility(View.VISIBLE);
		String uid = getIntent().getStringExtra("extraUserId");
		String appkey = getIntent().getStringExtra("extraAppKey");
		// Unless extraMyComputer is set, the activity finishes when both the uid and the appkey
		// match the user context's own short id and appkey.
		if (!getIntent().getBooleanExtra("extraMyComputer", false)) {
			UserContext userContext = (UserContext) getIntent().getSerializableExtra("user_context");
			if (TextUtils.equals(uid, userContext.getShortUserId()) && TextUtils.equals(appkey, userContext.getAppkey())) {
				if (SysUtil.isDebug()) {
					IMNotificationUtils.getInstance().showToast("不支持跟自己聊天", this);
				}
				finish();
				WxLog.i(TAG, "不支持跟自己聊天");
				return;
			}
		}
		progress.setVisibility(View.GONE);
			
		createFragment(getIntent());

		Map<String, String> args = new HashMap<String, String>();
		args.put("event", "OpenChatWindow");
		Tracker.endStep(start, 0, "openChattingActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		visible = true;

	}
	private void createFragment(Intent intent) {
		WxLog.i(TAG, "createFragment");
		// Defaults to -1 when absent, which matches neither Tribe nor HJTribe.
		int conversationType = intent.getIntExtra("conversationType", -1);
		String conversationId = intent.getStringExtra("conversationId");
		String uid = intent.getStringExtra("extraUserId");
		YWMessage atMsg = (YWMessage)getIntent().getSerializableExtra("atMsgId");
		// The intent is rejected only when it has no conversationId, no uid and is not a tribe
		// type. Example: type -1 with both ids empty finishes; Tribe with both ids empty goes on.
		if(TextUtils.isEmpty(conversationId)&&TextUtils.isEmpty(uid)&&conversationType != YWConversationType.Tribe.getValue()&&conversationType != YWConversationType.HJTribe.getValue()){
			if (SysUtil.isDebug()) {
				IMNotificationUtils.getInstance().showToast("打开聊天窗口的信息有误,", this);
			}
			finish();
			return;
		}
		mCurrentFrontFragment = new ChattingFragment();
		mWxChatContainer.setVisibility(View.VISIBLE);
		// Both branches store atMsg under UNREAD_AT_MSG, even when it is null.
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			bundle = new Bundle();
			bundle.putSerializable(UNREAD_AT_MSG, atMsg);
		}else{
			bundle.putSerializable(UNREAD_AT_MSG, atMsg);
		}
		
		mCurrentFrontFragment.setArguments(bundle);
		// replace rather than add, so a second call from onNewIntent swaps out the old fragment.
		// commitAllowingStateLoss does not throw if state was already saved.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.wx_chat_container, mCurrentFrontFragment).commitAllowingStateLoss();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		WxLog.i(TAG, "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so results of requests started by the fragment reach it.
		if (mCurrentFrontFragment != null) {
			mCurrentFrontFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment handles back first; a true return consumes the press.
		if (mCurrentFrontFragment != null && mCurrentFrontFragment.isVisible()) {
			if (mCurrentFrontFragment.onBackPressed()) {
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	@Override
	protected void onPause() {
		super.onPause();
		visible = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WxLog.i(TAG, "onDestroy");
	}

	/**
	 * Activity已经在运行时启动Activity的会调用
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null) {
			return;
		}

		final String originConversationId = getIntent().getStringExtra("conversationId");
		String conversationId = intent.getStringExtra("conversationId");
		
		// && binds tighter than ||. The fragment is rebuilt when none exists, or when the new
		// conversationId is non-empty and differs. Example: "a" then "b" rebuilds; "a" then empty
		// keeps the current fragment.
		if (mCurrentFrontFragment == null || !TextUtils.isEmpty(conversationId) && !conversationId.equals(originConversationId)) {
			if (YWConversationConfig.isChangeToMainAccount() && intent.getBooleanExtra("extra_change_to_mainaccount", true)) {
				String uid = intent.getStringExtra("extraUserId");
				if (!TextUtils.isEmpty(uid)) {
					intent.putExtra("extraUserId", AccountUtils.getMainAccouintId(uid));
				}
			}
			if (!intent.getBooleanExtra("extraMyComputer", false)) {
				UserContext userContext = (UserContext) intent.getSerializableExtra("user_context");
				if (userContext != null && TextUtils.equals(intent.getStringExtra("extraUserId"), userContext.getShortUserId())
						&& TextUtils.equals(intent.getStringExtra("extraAppKey"), userContext.getAppkey())) {
					WxLog.i(TAG, "不支持跟自己聊天");
					return;
				}
			}
			// setIntent must come first because createFragment reads the "atMsgId" extra from
			// getIntent(), not from its argument.
			setIntent(intent);
			createFragment(intent);
		}
		
		// A fragment that handles the intent ends processing here.
		if (mCurrentFrontFragment != null  && mCurrentFrontFragment.onNewIntent(intent)) {
			
			return;
		}
		
		Object atMsg = intent.getSerializableExtra(AT_MSG);
		if (atMsg != null) {
			setIntent(intent);
			return;
		}
		
		WxLog.d(TAG, "new intent");
	}

	/**
	 * With a ChattingFragment, both the flag and the fragment's isRunning must be true.
	 */
	public boolean isVisible() {
		if (mCurrentFrontFragment instanceof ChattingFragment) {
			return visible && ((ChattingFragment) mCurrentFrontFragment).isRunning();
		}
		return visible;
	}
}
