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
import com.evnotra.crazy.utils.ChannelUtils;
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
	 * Labels and messages are parallel arrays: the label at index i sends the message at index i,
	 * so both arrays must keep the same length and order.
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

	int pageNo = 1, pageSize = 20;
	boolean labelsVisible = false; // 快捷标签是否可见

	long lastRefreshTime = 0; // 最后一次刷新时间
	private Timer refreshTimer = new Timer(true); // 刷新timer

	int loadedCount = 0, totalCount = 0; // 记录当前已加载数目 与总数目
	int firstVisibleIndex = 0, lastVisibleIndex = 0; // 可见第一个/最后一个item
	int scrollState = 0;
	boolean autoScroll = true; // 是否自动滚动
	boolean isSending = false; // 消息是否正在发送

	/**
	 * Created at field init, before onCreate, so it exists before the timer or loader threads can
	 * post to it.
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
		initUI();
		// Both preference writes run before the history load starts, so the loader never sees the
		// values left over from an earlier session.
		spfUtil.a(0);
		spfUtil.g(false);

		loadingDialog = DialogUtils.createLoadingDialog(this, null);

		initLabelGrid();
		// The adapter holds chatList itself, not a copy; loaders must change chatList on the UI
		// thread and then notify the adapter.
		adapter = new PrivateChatAdapter(this.getContext(), chatList, spfUtil.getMateID());
		messageList.setAdapter(adapter);
		loadMessages();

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
		// The timer is cancelled before super.onDestroy so no refresh task fires against a
		// destroyed activity.
		stopRefreshTimer();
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

	private void sendClearPointBroadcast() {
		Intent intent = new Intent("com.evnotra.crazy.fragments.action_clear_point");
		intent.putExtra("extra_data", 3);
		sendBroadcast(intent);
	}

	private void initLabelGrid() {
		// The same comparison picks the title in initUI and the avatar defaults in the adapter, so
		// all three must change together.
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
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		// The history loads off the UI thread; the dialog shown here has to be dismissed by the
		// loader's result handling.
		new Thread(new HistoryLoader(this)).start();
	}

	public void sendMessage(String message) {
		if (TextUtils.isEmpty(message)) {
			Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(spfUtil.getMateID())) {
			finish();
		} else {
			postMessage(message, spfUtil.getMateID());
		}
	}

	public void postMessage(String content, String chatUserid) {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("message", content));
		params.add(new BasicNameValuePair("msgto", chatUserid));

		// A new dialog is made for each send, and the field keeps only the latest one.
		requestDialog = DialogUtils.createLoadingDialog(PrivateChatActivity.this, null);
		HttpRequestTask request = new HttpRequestTask(requestDialog);
		request.a(PrivateChatActivity.this, new SendCallback(this, params));
	}

	private void startRefreshTimer() {
		RefreshTask task = new RefreshTask(this);
		// The first refresh runs 60 s after start and then every 60 s. The daemon timer thread
		// does not keep the process alive.
		refreshTimer.schedule(task, 60000, 60000);
	}

	private void stopRefreshTimer() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}

	/**
	 * 功能: 加载更多 <br/>
	 */
	public void loadMoreMessages() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		new Thread(new MoreLoader(this)).start();
	}

	/**
	 * 功能: 发送按钮点击监听 <br/>
	 */
	public void doSendMsg(View view) {
		String message = inputEditText.getText().toString();
		inputEditText.clearFocus();
		sendMessage(message);
	}

	/**
	 * 功能: 快捷按钮点击监听 <br/>
	 */
	public void doShowLebal(View view) {
		ChannelUtils.a(view, getContext());
		// Each tap flips the label panel between VISIBLE and GONE; GONE frees its space in the
		// layout.
		labelsVisible = !labelsVisible;
		labelLayout.setVisibility(labelsVisible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void initUI() {
		titleView = (TextView) findViewById(R.id.tv_title);
		String target = (spfUtil.getSex() == SPUtil.SEX_MAN) ? "老公" : "老婆";
		titleView.setText("我的" + target);

		inputEditText = (EditText) findViewById(R.id.et_sent);
		messageList = (ListView) findViewById(R.id.lv_list);
		inputEditText = (EditText) findViewById(R.id.et_sent);
		loadMoreHead = LayoutInflater.from(getContext()).inflate(R.layout.loadmore_head, messageList, false);
		labelGrid = (MyGridView) findViewById(R.id.gridview_lebal);

		Button loadMoreBtn = (Button) loadMoreHead.findViewById(R.id.btn_loadmore);
		loadMoreBtn.setOnClickListener(new LoadMoreClickListener(this));
		// The header is added before the adapter is set in onCreate, so the list accepts it on
		// every API level. It starts INVISIBLE, keeping its height, until more pages are known to
		// exist.
		messageList.addHeaderView(loadMoreHead);
		loadMoreHead.setVisibility(View.INVISIBLE);
		labelLayout = (LinearLayout) findViewById(R.id.ll_lebal);
		inputEditText.setOnTouchListener(new InputTouchListener(this));
		messageList.setOnTouchListener(new ListTouchListener(this));

		inputMethodView = (InputMethodImageView) findViewById(R.id.transparet);
		bottomBar = (LinearLayout) ViewUtils.findView(this, R.id.ll_bar);
		titleBar = (LinearLayout) ViewUtils.findView(this, R.id.rl_title);
		contentLayout = (RelativeLayout) ViewUtils.findView(this, R.id.rl_content);

		uiHandler = new UiHandler(this);

		// The keyboard-change listener is attached only when ChannelUtils.f() is true; otherwise
		// inputMethodView gets no callback.
		if (ChannelUtils.f()) {
			inputMethodView.setOnInputMethodUIChangeListener(new InputMethodChangeListener(this));
		}
	}

}
