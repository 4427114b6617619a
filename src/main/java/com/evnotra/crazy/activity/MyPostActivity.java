/*
 * Lists the threads returned for a fixed uid ten at a time, with first, previous, next and last
 * buttons and a dialog for jumping to a typed page number. Each navigation step sets page and
 * calls startGetList. That shows the progress dialog, fetches JSON on a new thread and posts a
 * message code to handler. On the main thread, handler dismisses the dialog, swaps the parsed list
 * into the adapter and recomputes pageSize in setShowPage. The fields PoGroupPage and
 * error_message carry results from the worker thread to the handler, so they are set before the
 * message is sent.
 */
package com.evnotra.crazy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.GroupDetailsAdapter;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.PoGroupDetail;
import com.evnotra.crazy.entity.PoGroupPage;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyPostActivity extends BaseActivity {

	private ImageButton btn_back;

	private TextView tv_title;

	private ProgressDialog pd;

	private ListView mListView;
	private ImageButton btn_first;
	private ImageButton btn_last;
	private ImageButton btn_next;
	private ImageButton btn_up;
	private Button btn_page;

	/**
	 * Fixed at 1 and sent as the uid query parameter of every request.
	 */
	private int uid = 1;
	private PoGroupPage PoGroupPage;
	private String error_message = "";
	private ArrayList<PoGroupDetail> detailList = new ArrayList<PoGroupDetail>();

	/**
	 * Total page count, derived in setShowPage; it stays 0 until the first successful load, which
	 * keeps the next and last buttons inert.
	 */
	private int pageSize;

	/**
	 * One-based page to request; the handler overwrites it with the page number the parsed
	 * response reports.
	 */
	private int page = 1;

	private View mFootView;
	private View mLoadMoreView;
	public GroupDetailsAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_mypost);
		initUI();
		startGetList();
	}

	@Override
	public void initUI() {
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("我的帖子");

		mListView = (ListView) findViewById(R.id.listview);

		pd = new DefineProgressDialog(getContext());

		btn_page = (Button) findViewById(R.id.btn_page);

		btn_first = (ImageButton) findViewById(R.id.btn_first);
		btn_last = (ImageButton) findViewById(R.id.btn_last);
		btn_up = (ImageButton) findViewById(R.id.btn_up);
		btn_next = (ImageButton) findViewById(R.id.btn_next);

		btn_page.setOnClickListener(this);
		btn_first.setOnClickListener(this);
		btn_last.setOnClickListener(this);
		btn_up.setOnClickListener(this);
		btn_next.setOnClickListener(this);

		mFootView = getLayoutInflater().inflate(
				R.layout.drag_group_listview_footer, null);

		mLoadMoreView = mFootView.findViewById(R.id.load_more_view);

		mAdapter = new GroupDetailsAdapter(getContext());
		// After each load the adapter is handed a new list object, so detailList must be
		// reassigned and passed to setList together or item clicks would read a stale list.
		mAdapter.setList(detailList);

		mListView.addFooterView(mFootView);
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The footer view has no entry in the list
				if (position >= detailList.size()) {
					return;
				}

				Intent intent = new Intent(getContext(),
						PostDetailActivity.class);

				// Positions map straight to detailList because the list view has no header views.
				PoGroupDetail po = detailList.get(position);
				if (po != null) {
					intent.putExtra("tid", po.getTid());
				}
				startActivity(intent);
			}
		});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_next:
			// Before any load pageSize is 0, so next does nothing; on the last page it also stops.
			if (page < pageSize) {
				page = page + 1;
				startGetList();
			}
			break;
		case R.id.btn_up:
			if (page > 1) {
				page = page - 1;
				startGetList();
			}
			break;
		case R.id.btn_page:

			// For page 2 of 3 this reads 当前2/3页.
			String showPage = "当前" + page + "/" + pageSize + "页";

			GroupPageDialog dialog = new GroupPageDialog(getContext(),
					R.style.DialogFullScreen2, showPage);

			dialog.show();

			break;
		case R.id.btn_first:
			page = 1;
			startGetList();
			break;
		case R.id.btn_last:
			// If no load has finished yet, pageSize is 0 and there is no last page to request.
			if (pageSize > 0) {
				page = pageSize;
				startGetList();
			}
			break;
		}
	}

	/**
	 * Each call starts a new thread, and page is read when that thread builds the query, so the
	 * value the caller set just before is the one requested.
	 */
	public void startGetList() {
		pd.show();

		new Thread(new Runnable() {
			public void run() {
				String url = "http://common.forum.example/bbs2/thread_subject.json" + "?uid=" + uid
						+ "&page=" + page + "&limit=10";

				// A null result counts as a failed request and is reported as message 7.
				String httpResult = HttpFactory.getHttp(getContext()).doGet(url);

				if (httpResult != null) {
					if (JsonUtils.getErrorCode(httpResult) == 0) {
						// The parsed page is stored here and read in the handler, which replaces
						// the adapter's list on the main thread before notifyDataSetChanged.
						PoGroupPage = JsonUtils.getPagePo(httpResult);

						sendHandleMessage(0);

					} else {
						error_message = JsonUtils.getErrorMessage(httpResult);
						sendHandleMessage(4);
					}
				} else {
					sendHandleMessage(7);
				}
			}
		}).start();
	}

	public void sendHandleMessage(int msgwhat) {
		// obtainMessage binds the message to handler, so handleMessage runs on the looper of the
		// thread that created the handler, here the main thread.
		Message msg = handler.obtainMessage(msgwhat);
		handler.sendMessage(msg);
	}

	// 0: loaded, 4: server error, 5: loading more finished
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Every outcome dismisses the progress dialog first, including message 7, which falls
			// to the default branch.
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
			}

			switch (msg.what) {
			case 0:
				page = PoGroupPage.getPage();
				detailList = PoGroupPage.getDetailList();
				mAdapter.setList(detailList);
				setShowPage();
				mAdapter.notifyDataSetChanged();
				// The load-more footer shows only when more than one page exists and this is not
				// the last one; page 2 of 3 shows it, page 3 of 3 hides it.
				if (page != pageSize && pageSize > 1) {
					mLoadMoreView.setVisibility(View.VISIBLE);
				} else {
					mLoadMoreView.setVisibility(View.GONE);
				}
				break;
			case 4:
				DialogUtils.showToast(getContext(), error_message);
				if (page != pageSize && pageSize > 1) {
					mLoadMoreView.setVisibility(View.VISIBLE);
				} else {
					mLoadMoreView.setVisibility(View.GONE);
				}
				break;
			case 5:
				mLoadMoreView.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	public void setShowPage() {
		int allCount = PoGroupPage.getCount();
		int eachPage = 10;
		// Rounds up: a count of 23 gives (23 + 9) / 10 = 3 pages, and a count of 0 gives 0.
		pageSize = (allCount + eachPage - 1) / eachPage;
		// Navigation is limited to 200 pages, and a page number above that falls back to 1.
		if (pageSize > 200) {
			pageSize = 200;
		}
		if (page > 200) {
			page = 1;
		}
		btn_page.setText(new StringBuilder().append(page).append("/")
				.append(pageSize));
	}

	/**
	 * Page-jump dialog; it reads and writes the activity's page and pageSize and calls
	 * startGetList directly.
	 */
	class GroupPageDialog extends Dialog implements android.view.View.OnClickListener {
		public GroupPageDialog(Context context, int theme, String showPage) {
			super(context, theme);
			this.showPage = showPage;
		}

		private TextView tv_cancel;
		private TextView tv_config;
		private EditText et_page;

		public TextView tv_current;
		private String showPage;

		public void setTitle(CharSequence title) {
			super.setTitle(title);
		}

		/**
		 * Action 0 is MotionEvent.ACTION_DOWN, so a press that no view in the dialog consumes
		 * cancels the dialog.
		 */
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == 0) {
				cancel();
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// A printing key that the base class does not handle cancels the dialog; for keys the
			// base class handles, its result is returned.
			boolean handled = super.onKeyDown(keyCode, event);
			if (!handled)
				if (event.isPrintingKey()) {
					cancel();
					return true;
				} else {
					return false;
				}
			else {
				return handled;
			}
		}

		@Override
		public void onBackPressed() {
			cancel();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			initUI();
		}

		private void initUI() {
			setContentView(R.layout.dialog_page_edit);
			tv_cancel = (TextView) findViewById(R.id.tv_cancel);
			tv_config = (TextView) findViewById(R.id.tv_config);
			tv_current = (TextView) findViewById(R.id.tv_current);
			et_page = (EditText) findViewById(R.id.et_page);

			tv_cancel.setOnClickListener(this);
			tv_config.setOnClickListener(this);

			// Input type 2 is InputType.TYPE_CLASS_NUMBER, so a numeric keyboard is offered.
			et_page.setInputType(2);
			et_page.setFocusableInTouchMode(true);
			et_page.requestFocus();
			tv_current.setText((new StringBuilder()).append(showPage));
		}

		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_config:
				String strPage = et_page.getText().toString();
				// Empty or non-numeric text makes Integer.valueOf throw and leaves tempPage at 1,
				// so such input jumps to the first page whenever pageSize is at least 1.
				int tempPage = 1;
				try {
					tempPage = Integer.valueOf(strPage);
				} catch (Exception e) {
				}
				// The number must lie between 1 and pageSize. The list is reloaded even when the
				// number is rejected and the dialog stays open.
				if (tempPage >= 1 && tempPage <= pageSize) {
					page = tempPage;
					dismiss();
				} else {
					if (getContext() != null) {
						DialogUtils.showToast(getContext(), "请输入正确页码");
					}
				}
				startGetList();
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

}
