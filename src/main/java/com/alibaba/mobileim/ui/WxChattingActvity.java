/*
 * Hosts a single ChattingFragment in an activity and decides whether a chat may open at all.
 * onCreate can finish early for a restored trip context, a layout that fails to load, a target
 * that equals the current user, or an intent without a usable conversation. createFragment and
 * openChatFragment share mConversationId, mUserId and mCurrentFrontFragment, so a repeat open for
 * the same conversation and user keeps the existing fragment, while any other request replaces it
 * in the container. Back presses, activity results and new intents go to the front fragment, and
 * the first window focus after onCreate asks it to show the input.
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

/**
 * Activity嵌套的聊天窗口，聊天内容由ChattingFragment承载<br>
 */
public class WxChattingActvity extends IMBaseActivity {

	private static final String TAG = "WxChattingActvity";
	private View mWxChatContainer;
	/**
	 * True between onResume and onStop; read by isVisible.
	 */
	private boolean visible;
	private String mUserId;
	private String mConversationId;
	/**
	 * Set once the layout is in place, so that only the first window focus afterwards triggers
	 * showInputAfterSelect.
	 */
	private boolean mIsOnCreateGuard = false;
	private boolean mHasFocus;
	private IMBaseFragment mCurrentFrontFragment;
	/**
	 * in bundle
	 */
	public static final String UNREAD_AT_MSG = "unReadAtMsg";
	public static final String AT_MSG = "atMsg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The step begun here is ended at the end of onCreate.
		Tracker.startSession(this.toString());
		Object _trackerStepId = Tracker.beginStep("openChattingActivity",
				"onCreate");
		// fix trip bug
		if (IMUtility.isTrip(this) && savedInstanceState != null) {
			// Passing null stops the framework from restoring saved fragments from the old state;
			// super.onCreate must still be called before the activity finishes.
			super.onCreate(null);
			if (SysUtil.isDebug()) {
				IMNotificationUtils.getInstance().showToast(
						"trip workaround", this);
			}
			this.finish();
			WxLog.d(TAG, "trip workaround");
			return;
		}
		// Runs before super.onCreate so every later reader of the intent sees the main account id;
		// the per-intent flag defaults to true when it is absent.
		if (YWConversationConfig.isChangeToMainAccount()
				&& getIntent().getBooleanExtra(
						"extra_change_to_mainaccount", true)) { // 设置多后缀是否转成主账号
			String userId = getIntent()
					.getStringExtra("extraUserId");
			if (!TextUtils.isEmpty(userId)) {
				getIntent().putExtra("extraUserId",
						AccountUtils.getMainAccouintId(userId));
			}
		}
		super.onCreate(savedInstanceState);
		setStopActivityTrack(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		try {
			// A layout that fails to inflate ends the activity instead of letting the error
			// escape.
			this.setContentView(R.layout.aliwx_chatting);
		} catch (Throwable throwable) {
			if (SysUtil.isDebug()) {
				IMNotificationUtils.getInstance().showToast(
						"setContentView 失败," , this);
			}
			this.finish();
			return;
		}
		mWxChatContainer = this.findViewById(R.id.wx_chat_container);
		mIsOnCreateGuard = true;
		View progressBar = this.findViewById(R.id.progress);
		progressBar.setVisibility(View.VISIBLE);
		// 不允许自己跟自己的私聊
		String tribeId = getIntent().getStringExtra("extraUserId");
		String appkey = getIntent().getStringExtra("extraAppKey");
		if (!getIntent().getBooleanExtra("extraMyComputer", false)) {
			UserContext userContext = (UserContext) getIntent()
					.getSerializableExtra("user_context");
			// This check is skipped for the extraMyComputer chat; otherwise the open is refused
			// only when both extraUserId and the appkey match the intent's user_context.
			if (TextUtils.equals(tribeId, userContext.getShortUserId())
					&& TextUtils.equals(appkey, userContext.getAppkey())) {
				if (SysUtil.isDebug()) {
					IMNotificationUtils.getInstance().showToast(
							"不支持跟自己聊天", this);
				}
				this.finish();
				WxLog.i(TAG, "不支持跟自己聊天");
				return;
			}
		}
		progressBar.setVisibility(View.GONE);
		IMBaseFragment fragment = createFragment(getIntent());
		if (fragment == null) {
			if (SysUtil.isDebug()) {
				IMNotificationUtils.getInstance().showToast(
						"打开聊天窗口的信息有误," , this);
			}
			this.finish();
			return;
		}
		openChatFragment(fragment);
		HashMap<String, Object> properties = new HashMap<String, Object>();
		properties.put("event", "OpenChatWindow");
		Tracker.endStep(_trackerStepId, 0, "openChattingActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		visible = true;
	}

	private IMBaseFragment createFragment(Intent intent) {
		WxLog.i(TAG, "createFragment");
		int conversationType = intent.getIntExtra("conversationType", -1);
		String conversationId = intent.getStringExtra("conversationId");
		// The target user comes from the intent; the reuse check compares it with the one stored
		// when the current fragment was created.
		String userId = intent.getStringExtra("extraUserId");
		// The same conversation id and user give back the existing fragment, and openChatFragment
		// then leaves the container as it is.
		if (mCurrentFrontFragment != null
				&& TextUtils.equals(conversationId, mConversationId)
				&& TextUtils.equals(mUserId, userId)) {
			return mCurrentFrontFragment;
		}
		mConversationId = conversationId;
		mUserId = userId;
		// Read from getIntent() rather than the parameter; onNewIntent calls setIntent first, so
		// both refer to the same intent.
		YWMessage atMsg = (YWMessage) getIntent().getSerializableExtra(
				"atMsgId");
		// A chat opens when either id is non-empty or the type is Tribe or HJTribe; otherwise the
		// activity finishes and null is returned.
		if (!TextUtils.isEmpty(mConversationId) || !TextUtils.isEmpty(mUserId)
				|| conversationType == YWConversationType.Tribe.getValue()
				|| conversationType == YWConversationType.HJTribe.getValue()) {
			IMBaseFragment fragment = new ChattingFragment();
			mWxChatContainer.setVisibility(View.VISIBLE);
			// All intent extras become the fragment's arguments, with the unread at-message added
			// under UNREAD_AT_MSG.
			Bundle b = intent.getExtras();
			if (b == null) {
				b = new Bundle();
				b.putSerializable(UNREAD_AT_MSG, atMsg);
			} else {
				b.putSerializable(UNREAD_AT_MSG, atMsg);
			}
			fragment.setArguments(b);
			return fragment;
		} else {
			if (SysUtil.isDebug()) {
				IMNotificationUtils.getInstance().showToast(
						"打开聊天窗口的信息有误," , this);
			}
			this.finish();
			return null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		WxLog.i(TAG, "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		if (mCurrentFrontFragment != null) {
			mCurrentFrontFragment.onActivityResult(requestCode, resultCode,
					data);
		}
	}

	@Override
	public void onBackPressed() {
		// The fragment gets the first chance only while visible; it returns true when it has
		// handled the press.
		if (mCurrentFrontFragment != null
				&& mCurrentFrontFragment.isVisible()
				&& mCurrentFrontFragment.onBackPressed()) {
			// do nothing, 事件已经被fragment截获了
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onUserLeaveHint() {
		super.onUserLeaveHint();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only the first focus gain after onCreate with a front fragment in place shows the input;
		// the guard is cleared at that point, so later focus changes do nothing.
		if (hasFocus && mIsOnCreateGuard) {
			mHasFocus = true;
			if (mCurrentFrontFragment != null) {
				mIsOnCreateGuard = false;
				if (mCurrentFrontFragment instanceof ChattingFragment
						&& mCurrentFrontFragment != null) {
					((ChattingFragment) mCurrentFrontFragment)
							.showInputAfterSelect();
				}
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		visible = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WxLog.i(TAG, "onDestroy");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent == null) {
			return;
		}
		WxLog.d(TAG, "new intent");
		setIntent(intent);
		IMBaseFragment fragment = createFragment(intent);
		// A null result means createFragment has already finished the activity.
		if (fragment == null) {
			return;
		}
		openChatFragment(fragment);
		// Forwarded even when the existing fragment was kept, so it can react to the new extras.
		mCurrentFrontFragment.onNewIntent(intent);
	}

	public boolean isVisible() {
		// Visible only between onResume and onStop and, for a chat fragment, only while that
		// fragment reports that it is running.
		if (mCurrentFrontFragment instanceof ChattingFragment) {
			return visible
					&& ((ChattingFragment) mCurrentFrontFragment).isRunning();
		}
		return visible;
	}

	private void openChatFragment(IMBaseFragment fragment) {
		// Passing the same instance again does nothing. commitAllowingStateLoss lets the swap
		// happen even after state has been saved, and executePendingTransactions applies it at
		// once, so the fragment is attached before onNewIntent is forwarded to it.
		if (fragment != mCurrentFrontFragment) {
			mCurrentFrontFragment = fragment;
					getSupportFragmentManager().beginTransaction().replace(R.id.wx_chat_container, mCurrentFrontFragment).commitAllowingStateLoss();
			getSupportFragmentManager().executePendingTransactions();
		}
	}

}
