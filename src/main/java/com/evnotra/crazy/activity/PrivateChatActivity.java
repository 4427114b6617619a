/*
 * Shows the private conversation with the user's mate: a ListView of PoPrivateChat rows backed by
 * one JSON file per mate in app storage, a text input, and a grid of preset quick messages.
 * History and older pages are read from that file on worker threads. Sending goes over HTTP, and a
 * one-minute timer fetches the mate's new messages. Each path stores its messages and hands them
 * to ChatHandler, which updates chatList and the counters on the main thread. loadedCount and
 * totalCount decide whether the load-more header shows, and autoScroll decides whether new
 * messages pull the list to the bottom.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.PrivateChatAdapter;
import com.evnotra.crazy.entity.PoPrivateChat;
import com.evnotra.crazy.https.HttpRequestTask;
import app.util.AppInfoUtil;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.SPUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.views.InputMethodImageView;
import com.evnotra.crazy.views.MyGridView;
import com.evnotra.crazy.views.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;

import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 类名: PrivateChatActivity <br/>
 * 功能: 私信对话 <br/>
 */
@SuppressLint("ClickableViewAccessibility")
public class PrivateChatActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * Labels and the messages they send are paired by index: the grid shows a label array, and a
	 * tap at position i sends the message at the same i, so each label array must stay as long as
	 * its message array (nine each here). The Male pair is used when the stored sex is SEX_MAN,
	 * and the Female pair otherwise.
	 */
	private static String[] presetLabelsMale = { "排卵啦", "想AA了", "爱你", "正在忙", "暖被窝去", "好棒哦", "买M巾去", "喝你妹", "肚子痛" };
	// 点击标签后快捷消息内容
	private static String[] presetMessagesMale = { "时辰已到，速来开搞", "伦家已经脱光在床上等你咯", "爱你，爱你，爱你~", "老公~好忙啊，求拯救",
			"老公~被窝好冷哦~", "o(≧v≦)o~~老公好棒，再来一次，Mua~", "老公~~亲戚来了，求Ｍ巾", "喝你妹的热水啊", "老公~肚子痛，需要你温暖的大手" };

	private static String[] presetLabelsFemale = { "喝点热水吧", "裤子都脱了", "女王我爱你", "有你真好", "女神", "Mua~", "正在忙", "人肉发条机", "遵命" };
	// 点击标签后快捷消息内容
	private static String[] presetMessagesFemale = { "喝点热水吧", "裤子都脱了，还让我等着？", "女王我爱你",
			"老婆~有你真好，我一定是上辈子拯救了银河系才娶能你", "老婆~你是我心中的女神", "Mua~", "老婆乖~正在忙，鞭长莫及啊", "人肉发条机已待命~！",
			"遵命！我的女王！" };

	LinearLayout titleBar, bottomBar; // 头部 底部
	RelativeLayout contentLayout; // 内容布局
	private InputMethodImageView inputMethodView; // 底部键盘变化 占位布局
	Handler uiHandler;
	private TextView titleView;
	EditText inputEditText; // 内容输入框
	ListView messageList; // 消息列表
	PrivateChatAdapter adapter; // 消息列表数据适配器
	LinearLayout labelLayout; // 快捷标签layout
	private MyGridView labelGrid; // 快捷标签 Grid
	LoadingDialog loadingDialog; // 正在往下加载的数据弹出框
	View loadMoreHead; // 加载更多按钮（ListView 顶部头布局）

	private LoadingDialog requestDialog;

	protected final String logTag = "PrivateChatActivity";

	ArrayList<PoPrivateChat> chatList = new ArrayList<PoPrivateChat>(); // 消息集合

	/**
	 * pageSize is how many stored messages each history or load-more read returns.
	 */
	int pageNo = 1, pageSize = 20;
	boolean labelsVisible = false; // 快捷标签是否可见

	/**
	 * Set by RefreshTask after each fetch attempt, whether or not the fetch succeeded.
	 */
	long lastRefreshTime = 0; // 最后一次刷新时间
	/**
	 * A daemon timer, so it does not keep the process alive; once it is cancelled in onDestroy it
	 * cannot be scheduled again.
	 */
	private Timer refreshTimer = new Timer(true); // 刷新timer

	/**
	 * loadedCount is the number of rows in chatList, and totalCount is the stored conversation
	 * size; the load-more header shows while loadedCount < totalCount.
	 */
	int loadedCount = 0, totalCount = 0; // 记录当前已加载数目 与总数目
	int firstVisibleIndex = 0, lastVisibleIndex = 0; // 可见第一个/最后一个item
	int scrollState = 0;
	/**
	 * Cleared by a touch on the list, and set again by a touch on the input or a successful send;
	 * while false, new messages and keyboard changes leave the scroll position alone.
	 */
	boolean autoScroll = true; // 是否自动滚动
	/**
	 * True from the moment a SendCallback is built until its onFinally runs.
	 */
	boolean isSending = false; // 消息是否正在发送

	/**
	 * Receives MSG_HISTORY, MSG_MORE and MSG_NEW from the loader threads, the refresh timer and
	 * SendCallback.
	 */
	public Handler chatHandler = new ChatHandler(this);

	@Override
	public void onClick(View arg0) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_private_chat);
		setTopBar();
		// initUI must run before initLabelGrid and the adapter setup below, which use the views it
		// looks up.
		initUI();
		// Opening the chat clears the stored unread count and the new-message flag.
		spfUtil.setMateUnreadCount(0);
		spfUtil.setHasNewMsg(false);

		// Created before loadMessages, which shows it while the history is read.
		loadingDialog = DialogUtils.createLoadingDialog(this, null);

		initLabelGrid();
		// The adapter gets the mate's id, not the user's: rows written by the mate are drawn on
		// the left and all others on the right. It shares chatList, so ChatHandler changes that
		// list in place and then notifies.
		adapter = new PrivateChatAdapter(this.getContext(), chatList, spfUtil.getMateID());
		messageList.setAdapter(adapter);
		loadMessages();

		// The first refresh runs one minute after opening, then once every minute.
		startRefreshTimer();
		sendClearPointBroadcast();

		// 特定启动标志时直接发送带入的消息
		if (getIntent() != null && getIntent().getFlags() == 110) {
			String message = (String) getIntent().getCharSequenceExtra("msg");
			sendMessage(message);
		}
	}

	@Override
	protected void onDestroy() {
		// Stops later refreshes before the dialog and the base class are torn down.
		stopRefreshTimer();
		DialogUtils.dismiss(loadingDialog);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(PrivateChatActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(PrivateChatActivity.this);
	}

	/**
	 * Broadcasts the clear-point action with extra_data 3 to any receivers registered for it.
	 */
	private void sendClearPointBroadcast() {
		Intent intent = new Intent("com.evnotra.crazy.fragments.action_clear_point");
		intent.putExtra("extra_data", 3);
		sendBroadcast(intent);
	}

	private void initLabelGrid() {
		boolean male = (spfUtil.getSex() == SPUtil.SEX_MAN);
		String[] presetLabels = male ? presetLabelsMale : presetLabelsFemale;
		final String[] presetMessages = male ? presetMessagesMale : presetMessagesFemale;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.gridview_items_pm_label, R.id.tv_content, presetLabels);
		labelGrid.setAdapter(adapter);
		labelGrid.setOnItemClickListener(new LabelClickListener(this, presetMessages));
	}

	/**
	 * 功能: 加载消息 <br/>
	 */
	public void loadMessages() {
		// Shows the dialog, then reads the newest page off the main thread; ChatHandler dismisses
		// the dialog once MSG_HISTORY arrives.
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		new Thread(new HistoryLoader(this)).start();
	}

	public void sendMessage(String message) {
		// Empty text only shows a toast; with no mate id stored there is no recipient, so the
		// activity closes; otherwise the text goes to postMessage.
		if (TextUtils.isEmpty(message)) {
			Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(spfUtil.getMateID())) {
			finish();
		} else {
			postMessage(message, spfUtil.getMateID());
		}
	}

	public void postMessage(String content, String chatUserid) {
		// The parameter order matters: SendCallback reads the message text from index 0 and the
		// recipient from index 1.
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("message", content));
		params.add(new BasicNameValuePair("msgto", chatUserid));

		// Each send gets a new dialog, which is handed to HttpRequestTask together with the
		// callback that performs the request and handles the result.
		requestDialog = DialogUtils.createLoadingDialog(PrivateChatActivity.this, null);
		HttpRequestTask request = new HttpRequestTask(requestDialog);
		request.execute(PrivateChatActivity.this, new SendCallback(this, params));
	}

	private void startRefreshTimer() {
		RefreshTask task = new RefreshTask(this);
		refreshTimer.schedule(task, 60000, 60000);
	}

	private void stopRefreshTimer() {
		if (refreshTimer != null) {
			// cancel stops later runs, but a run that is already executing still finishes.
			refreshTimer.cancel();
		}
	}

	/**
	 * 功能: 加载更多 <br/>
	 */
	public void loadMoreMessages() {
		// Shows the dialog and reads, on a worker thread, the page just older than the loaded
		// rows; MSG_MORE prepends that page.
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		new Thread(new MoreLoader(this)).start();
	}

	/**
	 * 功能: 发送按钮点击监听 <br/>
	 */
	public void doSendMsg(View view) {
		// The input is not cleared here; SendCallback.onSuccess clears it only after the request
		// succeeds, so a failed send keeps the typed text.
		String message = inputEditText.getText().toString();
		inputEditText.clearFocus();
		sendMessage(message);
	}

	/**
	 * 功能: 快捷按钮点击监听 <br/>
	 */
	public void doShowLebal(View view) {
		// Hides the keyboard, then toggles the quick-label panel; hideLabels and the touch
		// listeners close the panel again.
		AppInfoUtil.hideSoftInput(view, getContext());
		labelsVisible = !labelsVisible;
		labelLayout.setVisibility(labelsVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void initUI() {
		titleView = (TextView) findViewById(R.id.tv_title);
		// The title names the partner according to the stored sex setting.
		String target = (spfUtil.getSex() == SPUtil.SEX_MAN) ? "老公" : "老婆";
		titleView.setText("我的" + target);

		inputEditText = (EditText) findViewById(R.id.et_sent);
		messageList = (ListView) findViewById(R.id.lv_list);
		inputEditText = (EditText) findViewById(R.id.et_sent);
		// Inflated against the list to get layout params but not attached; addHeaderView then puts
		// it at list position 0, ahead of every message.
		loadMoreHead = LayoutInflater.from(getContext()).inflate(R.layout.loadmore_head, messageList, false);
		labelGrid = (MyGridView) findViewById(R.id.gridview_lebal);

		Button loadMoreBtn = (Button) loadMoreHead.findViewById(R.id.btn_loadmore);
		loadMoreBtn.setOnClickListener(new LoadMoreClickListener(this));
		messageList.addHeaderView(loadMoreHead);
		// INVISIBLE keeps the header's space; ChatHandler makes it VISIBLE while older stored
		// messages remain.
		loadMoreHead.setVisibility(View.INVISIBLE);
		labelLayout = (LinearLayout) findViewById(R.id.ll_lebal);
		// Touching the input or the list toggles autoScroll and closes the label panel; see the
		// listener classes below.
		inputEditText.setOnTouchListener(new InputTouchListener(this));
		messageList.setOnTouchListener(new ListTouchListener(this));

		inputMethodView = (InputMethodImageView) findViewById(R.id.transparet);
		bottomBar = (LinearLayout) ViewUtils.findView(this, R.id.ll_bar);
		titleBar = (LinearLayout) ViewUtils.findView(this, R.id.rl_title);
		contentLayout = (RelativeLayout) ViewUtils.findView(this, R.id.rl_content);

		// Created before the keyboard listener below, which posts to it.
		uiHandler = new UiHandler(this);

		// Scrolling on keyboard resize is wired only when AppInfoUtil.shouldAdjustForInputMethod()
		// returns true.
		if (AppInfoUtil.shouldAdjustForInputMethod()) {
			inputMethodView.setOnInputMethodUIChangeListener(new InputMethodChangeListener(this));
		}
	}


	// ---- messages: kept in a local store per mate, sent and fetched over the pm api ----

	static final int MSG_HISTORY = 1, MSG_MORE = 2, MSG_NEW = 3;

	private static java.io.File storeFile(android.content.Context context, String mateId) {
		// One file per mate in the app's private files directory, named pm_<mateId>.json.
		return new java.io.File(context.getFilesDir(), "pm_" + mateId + ".json");
	}

	/** The stored conversation with the mate, oldest first. */
	static synchronized ArrayList<PoPrivateChat> readStore(android.content.Context context, String mateId) {
		// Synchronized on the class, like appendStore, so a read never overlaps a rewrite made
		// from another thread.
		java.io.File file = storeFile(context, mateId);
		ArrayList<PoPrivateChat> list = null;
		if (file.isFile()) {
			try (java.io.Reader reader = new java.io.InputStreamReader(new java.io.FileInputStream(file), "UTF-8")) {
				list = new com.google.gson.Gson().fromJson(reader,
						new com.google.gson.reflect.TypeToken<ArrayList<PoPrivateChat>>() {}.getType());
			} catch (java.io.IOException | com.google.gson.JsonParseException e) {
				e.printStackTrace();
			}
		}
		// Gson yields null for an empty file, and a missing file or an I/O or JSON error leaves
		// list null; every one of these cases becomes an empty list.
		return list == null ? new ArrayList<PoPrivateChat>() : list;
	}

	static synchronized void appendStore(android.content.Context context, String mateId, java.util.List<PoPrivateChat> added) {
		// Reads the whole stored list, appends the new items and rewrites the file in full; the
		// class lock is reentrant, so calling readStore while holding it is fine.
		ArrayList<PoPrivateChat> list = readStore(context, mateId);
		list.addAll(added);
		try (java.io.Writer writer = new java.io.OutputStreamWriter(new java.io.FileOutputStream(storeFile(context, mateId)), "UTF-8")) {
			new com.google.gson.Gson().toJson(list, writer);
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	/** The messages before the last `skip` ones, at most pageSize of them. */
	static ArrayList<PoPrivateChat> page(ArrayList<PoPrivateChat> all, int skip, int pageSize) {
		// Counts back from the end. With 45 stored and pageSize 20: skip 0 gives indexes 25..44,
		// skip 20 gives 5..24, and skip 40 gives 0..4. A skip at or past the size gives an empty
		// list. The copy detaches the result from the stored list.
		int to = Math.max(0, all.size() - skip);
		int from = Math.max(0, to - pageSize);
		return new ArrayList<PoPrivateChat>(all.subList(from, to));
	}

	void scrollToBottom() {
		// getCount includes the header row, so count - 1 is the last message.
		messageList.setSelection(messageList.getCount() - 1);
	}

	void hideLabels() {
		labelsVisible = false;
		labelLayout.setVisibility(View.GONE);
	}

	/** Takes the loaders' and the refresh timer's results into the list on the UI thread. */
	static class ChatHandler extends Handler {
		/**
		 * A weak reference, so queued messages do not keep a closed activity in memory.
		 */
		private final java.lang.ref.WeakReference<PrivateChatActivity> ref;

		ChatHandler(PrivateChatActivity activity) {
			// Bound to the main looper, so posts from worker threads, the timer and the send
			// callback are handled on the UI thread.
			super(android.os.Looper.getMainLooper());
			ref = new java.lang.ref.WeakReference<PrivateChatActivity>(activity);
		}

		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(android.os.Message msg) {
			PrivateChatActivity a = ref.get();
			// Results that arrive after the activity is gone or finishing are dropped.
			if (a == null || a.isFinishing()) {
				return;
			}
			ArrayList<PoPrivateChat> items = (ArrayList<PoPrivateChat>) msg.obj;
			switch (msg.what) {
				case MSG_HISTORY:
					// History replaces the list, and arg1 carries the stored total: with 45
					// stored, loadedCount becomes 20 and totalCount 45, so the header shows.
					a.chatList.clear();
					a.chatList.addAll(items);
					a.loadedCount = items.size();
					a.totalCount = msg.arg1;
					a.adapter.notifyDataSetChanged();
					a.scrollToBottom();
					break;
				case MSG_MORE:
					// Older pages go in front of the rows already shown.
					a.chatList.addAll(0, items);
					a.loadedCount += items.size();
					a.totalCount = msg.arg1;
					a.adapter.notifyDataSetChanged();
					// Keeps the row that was on top in place (the header counts as position 0).
					a.messageList.setSelection(items.size() + 1);
					break;
				case MSG_NEW:
					// totalCount grows by the same amount as loadedCount, so the load-more test
					// gives the same answer as before.
					a.chatList.addAll(items);
					a.loadedCount += items.size();
					a.totalCount += items.size();
					a.adapter.notifyDataSetChanged();
					if (a.autoScroll) {
						a.scrollToBottom();
					}
					// Returns early: for new messages neither the header visibility nor the
					// loading dialog changes.
					return;
				default:
					return;
			}
			a.loadMoreHead.setVisibility(a.loadedCount < a.totalCount ? View.VISIBLE : View.INVISIBLE);
			DialogUtils.dismiss(a.loadingDialog);
		}
	}

	/** Loads the newest page of the stored conversation. */
	static class HistoryLoader implements Runnable {
		private final PrivateChatActivity activity;

		HistoryLoader(PrivateChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Resets the page counter before reading; arg1 takes the full stored size and obj the
			// newest page.
			activity.pageNo = 1;
			ArrayList<PoPrivateChat> all = readStore(activity, activity.spfUtil.getMateID());
			activity.chatHandler.obtainMessage(MSG_HISTORY, all.size(), 0, page(all, 0, activity.pageSize)).sendToTarget();
		}
	}

	/** Loads the page before the messages already shown. */
	static class MoreLoader implements Runnable {
		private final PrivateChatActivity activity;

		MoreLoader(PrivateChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.pageNo++;
			ArrayList<PoPrivateChat> all = readStore(activity, activity.spfUtil.getMateID());
			// Skips as many rows as are already loaded, so the page ends just before the oldest
			// row on screen.
			activity.chatHandler.obtainMessage(MSG_MORE, all.size(), 0,
					page(all, activity.loadedCount, activity.pageSize)).sendToTarget();
		}
	}

	/** Sends one message to the mate; once sent it is stored and shown. */
	static class SendCallback extends com.evnotra.crazy.https.HttpCallback2 {
		private final PrivateChatActivity activity;
		private final ArrayList<BasicNameValuePair> params;

		SendCallback(PrivateChatActivity activity, ArrayList<BasicNameValuePair> params) {
			this.activity = activity;
			this.params = params;
			// Marks a send in flight as soon as the callback is built; onFinally clears the mark.
			activity.isSending = true;
		}

		@Override
		public String requestHttp() {
			// Posts the message and recipient to the private-chat endpoint.
			return com.evnotra.crazy.https.HttpClientUtils.getInstance(activity).doPost(
					com.evnotra.crazy.https.UrlPaths.PRIVATE_CHAT,
					new ArrayList<org.apache.http.NameValuePair>(params));
		}

		@Override
		public void onSuccess(String result) {
			super.onSuccess(result);
			// The shown record is built locally from the sent text: the author is the user's uid
			// and the dateline is the current time in seconds, the same unit the adapter's
			// five-minute gap uses. The response text is not read here.
			com.google.gson.JsonObject json = new com.google.gson.JsonObject();
			json.addProperty("authorid", String.valueOf(activity.spfUtil.getUid()));
			json.addProperty("message", params.get(0).getValue());
			json.addProperty("dateline", (int) (System.currentTimeMillis() / 1000L));
			PoPrivateChat sent = new com.google.gson.Gson().fromJson(json, PoPrivateChat.class);
			ArrayList<PoPrivateChat> items = new ArrayList<PoPrivateChat>();
			items.add(sent);
			// Stored under the recipient id from params, then shown through MSG_NEW; a successful
			// send always brings the list back to the bottom.
			appendStore(activity, params.get(1).getValue(), items);
			activity.inputEditText.setText("");
			activity.autoScroll = true;
			activity.chatHandler.obtainMessage(MSG_NEW, items).sendToTarget();
		}

		@Override
		public void onFinally() {
			super.onFinally();
			activity.isSending = false;
		}
	}

	/** Every minute: fetches the mate's new messages, stores and shows them. */
	static class RefreshTask extends java.util.TimerTask {
		private final PrivateChatActivity activity;

		RefreshTask(PrivateChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// Runs on the timer's thread; without a mate id it does nothing.
			String mateId = activity.spfUtil.getMateID();
			if (TextUtils.isEmpty(mateId)) {
				return;
			}
			java.util.Map<String, String> params = new java.util.HashMap<String, String>();
			params.put("msgfrom", mateId);
			String result = com.evnotra.crazy.https.HttpClientUtils.getInstance(activity)
					.doGet(com.evnotra.crazy.https.UrlPaths.NEW_MESSAGE, params);
			// Recorded after every request, before the result is checked.
			activity.lastRefreshTime = System.currentTimeMillis();
			// Any non-zero error code ends this run with nothing stored or shown.
			if (app.util.JsonUtil.getErrorCode(result) != 0) {
				return;
			}
			String data = app.util.JsonUtil.getData(result);
			ArrayList<PoPrivateChat> items = null;
			try {
				// Missing or malformed data leaves items null, so nothing is stored or shown.
				items = data == null ? null : new com.google.gson.Gson().fromJson(data,
						new com.google.gson.reflect.TypeToken<ArrayList<PoPrivateChat>>() {}.getType());
			} catch (com.google.gson.JsonParseException e) {
				e.printStackTrace();
			}
			if (items != null && !items.isEmpty()) {
				// Stored before posting, so a later history or load-more read already includes
				// these rows.
				appendStore(activity, mateId, items);
				activity.chatHandler.obtainMessage(MSG_NEW, items).sendToTarget();
			}
		}
	}

	/** Message 1: the keyboard changed the layout, so the newest message is brought into view. */
	static class UiHandler extends Handler {
		private final java.lang.ref.WeakReference<PrivateChatActivity> ref;

		UiHandler(PrivateChatActivity activity) {
			super(android.os.Looper.getMainLooper());
			ref = new java.lang.ref.WeakReference<PrivateChatActivity>(activity);
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			PrivateChatActivity a = ref.get();
			// Only message 1 is handled, and only while autoScroll is on.
			if (a != null && msg.what == 1 && a.autoScroll) {
				a.scrollToBottom();
			}
		}
	}

	/** A tapped label sends its preset message and closes the label panel. */
	static class LabelClickListener implements android.widget.AdapterView.OnItemClickListener {
		private final PrivateChatActivity activity;
		private final String[] messages;

		LabelClickListener(PrivateChatActivity activity, String[] messages) {
			this.activity = activity;
			this.messages = messages;
		}

		@Override
		public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
			// The panel closes before sending; messages[position] relies on the grid's labels and
			// this array sharing the same order.
			activity.hideLabels();
			activity.sendMessage(messages[position]);
		}
	}

	static class LoadMoreClickListener implements View.OnClickListener {
		private final PrivateChatActivity activity;

		LoadMoreClickListener(PrivateChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.loadMoreMessages();
		}
	}

	/** Touching the input closes the label panel and follows new messages again. */
	static class InputTouchListener implements View.OnTouchListener {
		private final PrivateChatActivity activity;

		InputTouchListener(PrivateChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onTouch(View v, android.view.MotionEvent event) {
			activity.hideLabels();
			activity.autoScroll = true;
			// Returning false lets the EditText still take focus and handle the touch.
			return false;
		}
	}

	/** Touching the list hides the keyboard and the label panel; the list stops following new messages. */
	static class ListTouchListener implements View.OnTouchListener {
		private final PrivateChatActivity activity;

		ListTouchListener(PrivateChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onTouch(View v, android.view.MotionEvent event) {
			AppInfoUtil.hideSoftInput(v, v.getContext());
			activity.hideLabels();
			activity.autoScroll = false;
			// Returning false keeps the list's own scrolling.
			return false;
		}
	}

	static class InputMethodChangeListener implements InputMethodImageView.InputMethodUIChangeListener {
		private final PrivateChatActivity activity;

		InputMethodChangeListener(PrivateChatActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onInputMethodUIChange(int height) {
			// The new height is ignored; message 1 only asks UiHandler to scroll to the newest
			// row.
			activity.uiHandler.sendEmptyMessage(1);
		}
	}
}
