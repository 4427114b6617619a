/*
 * Shows one forum thread as a paged list of posts, 20 per page, fetched over HTTP by thread id
 * `tid`, page and a `see` filter. Background threads download and parse a page into `po` and
 * `postList`, then post a numeric message to `handler`, which runs on the main thread, hands the
 * data to `PostDetailAdapter`, fills the header and page button, and stops the loading animation
 * 500 ms later. Tabs, paging buttons, the refresh area and the page dialog change `page`, `see`
 * and `isPostContent`, then call `changeListview`. Collecting goes through `CollectTask`, and a
 * reply result of 115 reloads page 1.
 */
package com.evnotra.crazy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.PostDetailAdapter;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.entity.PoPost;
import com.evnotra.crazy.entity.PoPostData;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.LoginUtil;
import com.evnotra.crazy.utils.cache.EvnoTraAsyncImageLoader;
import com.evnotra.crazy.utils.cache.FileCache;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子详情Activity
 */
public class PostDetailActivity extends Activity implements View.OnClickListener {

	private final static String TAG = "PostDetailActivity";
	private ListView listview;
	private TextView tv_subject;
	private TextView tv_author;
	private ImageButton btn_back;
	public ImageButton btn_next;
	public ImageButton btn_up;
	public ImageButton btn_collect;
	public ImageButton btn_reply;
	public Button btn_page;

	/**
	 * Filter tabs: the click handlers set `see` to 1 for `rl_all`, 2 for `rl_original` and 3 for
	 * `rl_useful`, always starting again from page 1.
	 */
	private ImageView rl_all;
	private ImageView rl_original;
	private ImageView rl_useful;

	/**
	 * Clicking here reloads page 1 with `see` 1, but only while `isRefresh` is true.
	 */
	private RelativeLayout rl_refresh;
	/**
	 * Loading indicator; the animation starts in `initUI` and `changeListview` and is cleared by
	 * message 26.
	 */
	private ImageView pb_refresh;
	/**
	 * Sent as the favorite's title; it stays null until `setUIContent` runs after a successful
	 * first load.
	 */
	private String collectTitle;
	public PostDetailAdapter mAdapter;
	private RoundedImageView iv_author;

	private FileCache fileCache;

	// 非0时标示 加载该楼层所在页的帖子
	private int floor;

	// 每页20条帖子
	// 当前页
	public int page;
	// 总页数
	public int pageSize;

	LinearLayout ll_paging_footer;
	
	LinearLayout ll_post_content;

	// 帖子数据准备
	private ArrayList<PoPostData> postList = new ArrayList<PoPostData>();
	/**
	 * Last parsed response, written by the loader threads and read by the handler, `setUIContent`
	 * and `onClick`.
	 */
	private PoPost po;
	/**
	 * True when the page shown holds the thread's opening post (page 1); it is pushed to the
	 * adapter with `setPostContent`.
	 */
	public boolean isPostContent = true;
	/**
	 * `see` is the filter value sent with every list request; see the tab handlers for its values.
	 */
	private int tid, see = 1;
	Animation hyperspaceJumpAnimation;
	/**
	 * Set from `po` in `setUIContent` and used to build the avatar URL.
	 */
	public int authorid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_post_detail);
		// Intent values must be read before `initUI`, because `initOnClick` passes `tid` to the
		// adapter.
		getIntentValues();
		initUI();
		// With no floor the first page loads; otherwise `getIntentValues` has already worked out
		// the page that holds the floor.
		if (floor == 0)
			startGetList(1);
		else
			startGetList(page);
	}

	private void getIntentValues() {
		tid = getIntent().getIntExtra("tid", 0);
		floor = getIntent().getIntExtra("floor", 0);
		if (floor != 0) {
			{
				// Example: floor 45 gives `floorInPage` 5 and 45 / 20 = 2, raised to page 3. Floor
				// 40 gives `floorInPage` 0 and stays on page 2.
				floorInPage = floor % 20;
				int floorPage = floor / 20;
				if (floorInPage != 0)
					floorPage++;
				page = floorPage;
			}
		}
	}

	private void initUI() {
		fileCache = FileCache.getInstance();// 文件缓存

		// Created once and shared: `changeListview` and `CollectTask` show it, and handler
		// messages 10, 4 and 7 or `onPostExecute` dismiss it.
		pd = new DefineProgressDialog(PostDetailActivity.this, "请求中...");

		hyperspaceJumpAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.loading_animation);
		btn_back = (ImageButton) findViewById(R.id.btn_back);
		rl_all = (ImageView) findViewById(R.id.rl_all);
		rl_original = (ImageView) findViewById(R.id.rl_original);
		rl_useful = (ImageView) findViewById(R.id.rl_useful);
		rl_refresh = (RelativeLayout) findViewById(R.id.rl_refresh);
		pb_refresh = (ImageView) findViewById(R.id.pb_refresh);
		btn_page = (Button) findViewById(R.id.btn_page);
		listview = (ListView) findViewById(R.id.listview);
		tv_subject = (TextView) findViewById(R.id.tv_subject);
		tv_author = (TextView) findViewById(R.id.tv_author);
		iv_author = (RoundedImageView) findViewById(R.id.iv_author);
		btn_up = (ImageButton) findViewById(R.id.btn_up);
		btn_next = (ImageButton) findViewById(R.id.btn_next);
		btn_collect = (ImageButton) findViewById(R.id.btn_collect);
		btn_reply = (ImageButton) findViewById(R.id.btn_reply);
		ll_paging_footer = (LinearLayout) findViewById(R.id.ll_paging_footer);
		initOnClick();
		ll_post_content=(LinearLayout) findViewById(R.id.ll_post_content);
		pb_refresh.startAnimation(hyperspaceJumpAnimation);// 开始动画
	}

	private void initOnClick() {
		btn_page.setOnClickListener(this);
		rl_refresh.setOnClickListener(this);
		rl_all.setOnClickListener(this);
		rl_original.setOnClickListener(this);
		rl_useful.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		btn_up.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		btn_collect.setOnClickListener(this);
		btn_reply.setOnClickListener(this);

		// The adapter receives the list object held now. Loader threads assign new lists, so the
		// handler passes each one again with `setPostList`.
		mAdapter = new PostDetailAdapter(getContext(), this, tid);
		mAdapter.setPostList(postList);
		mAdapter.setPostContent(isPostContent);
		listview.setAdapter(mAdapter);
	}

	// 楼层在所在页中的位置（floor % 20）
	int floorInPage = 0;
	/**
	 * Created during construction on the main thread, so messages from worker threads and the
	 * timer run here. Codes: 0 first load done, 10 reload done, 17 replies appended, 2 redraw, 4
	 * server error code, 7 no response, 5 no more replies, 24 empty extra page, 26 stop animation,
	 * 27 clear list.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 加载帖子完成
				if (po != null) {
					mAdapter.setPoPost(po);
					setUIContent();
				}
				if (postList != null && postList.size() > 0) {
					mAdapter.setPostList(postList);
					isRefresh = true;
					// `floorInPage` is the floor's 1-based place in its page, so the row index is
					// one less. Floor 45 selects row 4 on page 3.
					if (floorInPage != 0 && floor != 0) {
						if (page != 1) {
							isPostContent = false;
							mAdapter.setPostContent(isPostContent);
						} else {
							isPostContent = true;// 为1时 为帖子正文
							mAdapter.setPostContent(isPostContent);
						}
						listview.setSelection(floorInPage - 1);
					} else if (floor != 0 && postList != null && postList.size() > 18) {
						isPostContent = page == 1;
						mAdapter.setPostContent(isPostContent);
						listview.setSelection(19);
					}

				}
				// Schedules message 26, which stops the animation 500 ms from now.
				clearRefresh();
				break;
			case 24:
				clearRefresh();
				break;
			case 27:
				// Sent first by `changeListview`'s thread, so the old page is emptied before
				// message 10, 4 or 7 arrives.
				postList.clear();
				mAdapter.setPostList(postList);
				break;
			case 17:// 更新新加载的回复
				isPostContent = false;
				mAdapter.setPostContent(isPostContent);
				if (postList != null && postList.size() > 0) {
					mAdapter.notifyDataSetChanged();
				}
				setShowPage();
				clearRefresh();
				break;
			case 10:// 加载更新数据
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				if (po != null && postList != null && postList.size() > 0) {
					mAdapter.setPostContent(isPostContent);
					mAdapter.setPoPost(po);
					mAdapter.setPostList(postList);
					// The page and count in the response replace whatever page was requested.
					page = po.getPage();
					pageSize = po.getCount();
					setShowPage();

					mAdapter.notifyDataSetChanged();

					listview.setSelection(0);
				}
				// Re-enables the refresh area. Codes 4 and 7 do the same, so a failed request does
				// not lock it.
				isRefresh = true;
				clearRefresh();
				break;
			case 26:
				pb_refresh.clearAnimation();
				break;
			case 2:
				mAdapter.notifyDataSetChanged();
				clearRefresh();
				break;
			case 4:
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				isRefresh = true;
				clearRefresh();
				DialogUtils.showToast(getContext(), "获取数据错误");
				break;
			case 5:
				DialogUtils.showToast(getContext(), "没有更多的回复");
				clearRefresh();
				break;
			case 7:
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				isRefresh = true;
				clearRefresh();
				DialogUtils.showToast(getContext(), "连接失败");
				break;
			}
		}
	};

	// 动画更新状态是否完成标示
	boolean isRefresh = true;
	/**
	 * Fetches page 1 on the calling thread, resetting `page` to 1 and storing `po` as a side
	 * effect. It returns an empty list when there is no response or the error code is nonzero.
	 */
	public ArrayList<PoPostData> getListString() {
		ArrayList<PoPostData> list = new ArrayList<PoPostData>();
		page = 1;
		String listUrl = "http://bbs-api.example/bbs2/post_list.json?tid=" + tid + "&see=" + see + "&page=" + page;
		String result = HttpFactory.getHttp(getContext()).doGet(listUrl);
		if (result != null) {
			int error_code = JsonUtils.getErrorCode(result);
			if (error_code == 0) {
				po = PoPost.getPoPost(result);
				list = po.getListPostData();
			}
		}
		return list;
	}

	// 第一次启动加载数据
	// 用于第一次加载帖子处理（默认第一页），或者 是帖子所在页
	public void startGetList(final int pp) {
		// The request runs off the main thread, and results travel back only through the `po` and
		// `postList` fields plus a handler message.
		new Thread(new Runnable() {

			@Override
			public void run() {
				page = pp;
				String listUrl = "http://bbs-api.example/bbs2/post_list.json?tid=" + tid + "&see=" + see + "&page=" + page;
				String result = HttpFactory.getHttp(getContext()).doGet(listUrl);
				if (result != null) {
					int error_code = JsonUtils.getErrorCode(result);
					if (error_code == 0) {
						po = PoPost.getPoPost(result);
						// Replaces `postList` with a new list. Message 0 then gives that list to
						// the adapter.
						postList = po.getListPostData();
						sendHandleMessage(0);
					} else {
						sendHandleMessage(4);
					}
				} else {
					sendHandleMessage(7);
				}
			}
		}).start();
	}

	// 更改帖子列表
	private ProgressDialog pd;

	/**
	 * Reloads the current page, see and tid after the caller has changed them. The progress dialog
	 * shown here is dismissed when the request ends (message 10, 4 or 7).
	 */
	public void changeListview() {
		pb_refresh.startAnimation(hyperspaceJumpAnimation);// 开始动画
		pd.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Queued before the request starts, so the handler clears the list before it
				// processes the result message.
				sendHandleMessage(27);
				String listUrl = "http://bbs-api.example/bbs2/post_list.json?tid=" + tid + "&see=" + see + "&page=" + page;
				String result = HttpFactory.getHttp(getContext()).doGet(listUrl);

				if (result != null) {
					int error_code = JsonUtils.getErrorCode(result);
					if (error_code == 0) {
						po = PoPost.getPoPost(result);
						postList = po.getListPostData();
						sendHandleMessage(10);
					} else {
						sendHandleMessage(4);
					}
				} else {
					sendHandleMessage(7);
				}
			}
		}).start();
	}

	/**
	 * Fills the header from `po`: subject, author, avatar, page counts, collect state and the
	 * third tab. It runs only on message 0.
	 */
	private void setUIContent() {
		if (po != null) {
			tv_subject.setText("" + po.getSubject());
			tv_subject.setMovementMethod(ScrollingMovementMethod.getInstance());
			try {
				PoPostData data = po.getListPostData().get(0);
			} catch (Exception e) {
			}
			String tempAuthor = po.getAuthor();
			tv_author.setText("" + tempAuthor);

			authorid = po.getAuthorid();
			String picUrl = ImagePicUtils.getAvatarUrl(authorid);
			// The avatar is loaded only when a URL could be built. The view is tagged with that
			// URL before the loader is called.
			if (picUrl != null) {
				EvnoTraAsyncImageLoader asyncImageLoader = new EvnoTraAsyncImageLoader();
				iv_author.setTag(picUrl);
				ImagePicUtils.setPostDetailHead(iv_author, picUrl, asyncImageLoader, getContext(),
						R.drawable.post_item_head, true);
			}
			// Stores the current page and total count, which `setShowPage` then prints on the page
			// button.
			page = po.getPage();
			pageSize = po.getCount();

			collectTitle = po.getSubject();

			// 已收藏时禁用收藏按钮
			int favorite = po.getFavorite();
			// A nonzero favorite flag marks the thread as already collected, so the button is
			// greyed and made unclickable.
			if (favorite != 0) {
				btn_collect.setImageResource(R.drawable.paging_collect_noclick);
				btn_collect.setClickable(false);
			}
			// Special threads get the third tab, and the middle tab switches to its image with
			// three tabs.
			if (po.isIs_special()) {
				rl_useful.setVisibility(View.VISIBLE);
				rl_original.setImageResource(R.drawable.post_top_btn_middile_normal);
			} else {
				rl_useful.setVisibility(View.GONE);
			}

			setShowPage();
		}

	}

	/**
	 * 设置显示底部页面Button 页码
	 */
	public void setShowPage() {
		// Example: page 3 of 7 shows "3/7".
		btn_page.setText(new StringBuilder().append(page).append("/").append(pageSize).toString());
	}

	/**
	 * Can be called from any thread; the message is handled on the handler's main-thread looper.
	 */
	public void sendHandleMessage(int msgwhat) {
		Message msg = handler.obtainMessage(msgwhat);
		handler.sendMessage(msg);
	}

	/**
	 * Each call makes a new `Timer` whose task sends message 26 after 500 ms. Message 26 clears
	 * the animation on the main thread.
	 */
	private void clearRefresh() {
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				sendHandleMessage(26);
			}
		};
		timer.schedule(task, 500);// 500毫秒定时后启动
	}

	@Override
	public void onClick(View view) {
		// Chooses between the three-tab and two-tab images. It stays false until a response has
		// been parsed into `po`.
		boolean spe = false;
		if (po != null)
			spe = po.isIs_special();
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.rl_refresh:
			// `isRefresh` stays false until message 0, 10, 4 or 7 arrives, so a second tap during
			// a load does nothing.
			if (isRefresh) {
				isRefresh = false;
				page = 1;
				see = 1;
				isPostContent = true;
				// 加载顶部
				changeListview();
			}
			break;
		case R.id.btn_next:
			// On the last page only a toast is shown. Example of the wrap: before any load
			// `pageSize` is 0, so page 1 becomes 2, which is above 0 and resets to 1.
			if (page == pageSize) {
				DialogUtils.showToast(PostDetailActivity.this.getContext(), "已经最后一页");
				return;
			} else
				page++;
			if (page > pageSize) {
				page = 1;
			}
			isPostContent = false;
			changeListview();
			break;
		case R.id.rl_useful:
			isPostContent = true;
			mAdapter.setPostContent(isPostContent);

			rl_all.setImageResource(R.drawable.post_top_btn_left_normal);
			rl_original.setImageResource(R.drawable.post_top_btn_middile_normal);
			rl_useful.setImageResource(R.drawable.post_top_btn_right_click);

			page = 1;
			see = 3;
			changeListview();
			break;
		case R.id.btn_up:
			// Nothing happens on page 1. Landing on page 1 marks the opening post as shown.
			if (page > 1) {
				page--;
				if (page == 1) {
					isPostContent = true;
				} else
					isPostContent = false;
				changeListview();
			}
			break;
		case R.id.btn_page:
			String strPage = "当前" + page + "/" + pageSize + "页";
			PageDialog dialog = new PageDialog(PostDetailActivity.this, R.style.DialogFullScreen2, strPage);
			dialog.show();
			break;
		case R.id.btn_collect:
			CollectTask task = new CollectTask();
			task.execute();
			break;
		case R.id.btn_reply:
			Intent intent = new Intent();
			// Request code 114 opens the reply screen and 109 opens login. Only 114 is handled in
			// `onActivityResult`.
			if (LoginUtil.checkLogin(getContext())) {
				intent.setClass(PostDetailActivity.this, PostReplyActivity.class);
				intent.putExtra("is_quote", false);
				intent.putExtra("tid", tid);
				intent.putExtra("title", "发表回复");
				startActivityForResult(intent, 114);
			} else {
				DialogUtils.showToast(PostDetailActivity.this.getContext(), "请先登录再发表回复");
				intent.setClass(PostDetailActivity.this, LoginActivity.class);
				startActivityForResult(intent, 109);
			}
			break;
		case R.id.rl_all:
			isPostContent = true;
			mAdapter.setPostContent(isPostContent);
			if (spe) {
				rl_all.setImageResource(R.drawable.post_top_btn_left_click);
				rl_original.setImageResource(R.drawable.post_top_btn_middile_normal);
				rl_useful.setImageResource(R.drawable.post_top_btn_right_normal);
			} else {
				rl_all.setImageResource(R.drawable.post_top_btn_left_click);
				rl_original.setImageResource(R.drawable.post_top_btn_middile_normal2);
			}

			page = 1;
			see = 1;
			changeListview();
			break;
		case R.id.rl_original:
			isPostContent = true;
			mAdapter.setPostContent(isPostContent);
			if (spe) {
				rl_all.setImageResource(R.drawable.post_top_btn_left_normal);
				rl_original.setImageResource(R.drawable.post_top_btn_middile_click);
				rl_useful.setImageResource(R.drawable.post_top_btn_right_normal);
			} else {
				rl_all.setImageResource(R.drawable.post_top_btn_left_normal);
				rl_original.setImageResource(R.drawable.post_top_btn_middile_click2);
			}

			page = 1;
			see = 2;
			changeListview();
			break;
		}
	}

	/**
	 * `onPreExecute` shows the progress dialog and builds the form on the main thread,
	 * `doInBackground` sends the PUT, and `onPostExecute` dismisses the dialog and reports the
	 * result.
	 */
	private class CollectTask extends AsyncTask<Void, String, String> {
		ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// 关闭请求框
			if (pd != null && pd.isShowing())
				pd.dismiss();
			if (result != null) {
				int error_code = JsonUtils.getErrorCode(result);
				// On error code 0 the button is disabled, as `setUIContent` does for threads
				// already collected. Other codes show the server's message.
				if (error_code == 0) {
					btn_collect.setImageResource(R.drawable.paging_collect_noclick);
					btn_collect.setClickable(false);
					DialogUtils.showToast(PostDetailActivity.this.getContext(), "收藏成功");
				} else {
					String error_message = JsonUtils.getErrorMessage(result);
					DialogUtils.showToast(PostDetailActivity.this.getContext(), error_message);
				}
			} else {
				DialogUtils.showToast(PostDetailActivity.this.getContext(), "收藏失败");
			}
		}

		@Override
		protected void onPreExecute() {
			// 开始请求
			pd.show();
			para.add(new BasicNameValuePair("idtype", "tid"));
			para.add(new BasicNameValuePair("title", collectTitle));
			para.add(new BasicNameValuePair("id", String.valueOf(tid)));
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			String result = HttpFactory.getHttp(PostDetailActivity.this.getContext()).doPut("http://bbs-api.example/bbs2/home_favorite.json", para);
			Log.d(TAG, " 收藏请求 :" + result);
			return result;
		}

	}

	private Context getContext() {
		return this;
	}

	/**
	 * 设置是否为 帖子正文 false为楼中楼回复
	 * 
	 * @param isPostContent
	 */
	public void setPostContent(boolean isPostContent) {
		this.isPostContent = isPostContent;
	}

	/**
	 * 回复发表结果 返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 114:
			// Result code 115 from the reply screen reloads the first page through `startGetList`.
			if (resultCode == 115) {
				startGetList(1);
			}
			break;
		}

	}

	/**
	 * An inner dialog that writes the outer `page` directly and calls `changeListview` for the
	 * chosen page.
	 */
	class PageDialog extends Dialog implements View.OnClickListener {
		public PageDialog(Context context, int theme, String strPage) {
			super(context, theme);
			mContext = context;
			this.strPage = strPage;
		}

		private Context mContext;

		private String strPage;

		@Override
		public void setTitle(CharSequence title) {
			super.setTitle(title);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Any touch-down that reaches the dialog itself cancels it.
			boolean handled = false;
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				cancel();
				handled = true;
			}
			return handled;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// A printing key that the base dialog did not handle also cancels it.
			boolean handled = super.onKeyDown(keyCode, event);
			if (!handled) {
				if (event.isPrintingKey()) {
					cancel();
					handled = true;
				}
			}
			return handled;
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

		private TextView tv_cancel, tv_config, tv_current;
		private EditText et_page;

		private void initUI() {
			setContentView(R.layout.dialog_page_edit);
			tv_cancel = (TextView) findViewById(R.id.tv_cancel);
			tv_config = (TextView) findViewById(R.id.tv_config);
			tv_current = (TextView) findViewById(R.id.tv_current);
			et_page = (EditText) findViewById(R.id.et_page);

			tv_cancel.setOnClickListener(this);
			tv_config.setOnClickListener(this);

			et_page.setInputType(InputType.TYPE_CLASS_NUMBER);
			et_page.setFocusableInTouchMode(true);
			et_page.requestFocus();

			tv_current.setText("" + strPage);
		}

		/**
		 * Empty or non-numeric input leaves this value unchanged. A new dialog starts at 0, which
		 * fails the range check.
		 */
		private int tempPage = 0;

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_cancel:
				this.dismiss();
				break;
			case R.id.tv_config:
				String strPage = et_page.getText().toString();
				try {
					tempPage = Integer.valueOf(strPage);
				} catch (Exception e) {
				}

				// Only pages 1 through `pageSize` are accepted. With 5 pages, entering 6 shows a
				// toast and keeps the dialog open.
				if (tempPage >= 1 && tempPage <= pageSize) {
					page = tempPage;
					if (page == 1) {
						setPostContent(true);
						mAdapter.setPostContent(true);
						changeListview();
					} else {
						setPostContent(false);
						mAdapter.setPostContent(false);
						changeListview();
					}
					this.dismiss();
				} else {
					DialogUtils.showToast(mContext, "请输入正确页码");
				}
				break;
			}
		}
	}

	/**
	 * Fetches the current page and appends each post to the adapter, then sends 17 (or 24 when the
	 * array is empty, or 7 when there is no response). It does nothing when `islast` is true or
	 * the list is empty. A nonzero error code sends no message.
	 */
	private void loadMoreData(final boolean islast) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (postList != null && postList.size() > 0) {
					String listUrl = "http://bbs-api.example/bbs2/post_list.json?tid=" + tid + "&see=" + see + "&page=" + page;
					if (!islast) {
						String result = HttpFactory.getHttp(getContext()).doGet(listUrl);
						if (result != null) {
							int error_code = JsonUtils.getErrorCode(result);
							if (error_code == 0) {
								JSONArray array = null;
								try {
									// Posts are read from the `data` array nested inside the
									// top-level `data` object.
									JSONObject obj = (new JSONObject(result)).getJSONObject("data");
									array = obj.getJSONArray("data");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								if (array != null && array.length() > 0) {
									for (int i = 0; i < array.length(); i++) {
										JSONObject oo = JsonUtils.getJsonobject(array, i);
										PoPostData po = PoPostData.getPoPostData(oo.toString());
										mAdapter.addNewsItem(po);
									}
									sendHandleMessage(17);
								} else {
									sendHandleMessage(24);
								}
							}
						} else {
							sendHandleMessage(7);
						}
					}
				}
			}
		}).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics session tracking; `onPause` sends the matching call.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Closes the shared progress dialog before the activity's window goes away.
		if (pd != null && pd.isShowing())
			pd.dismiss();
		super.onDestroy();
	}

}
