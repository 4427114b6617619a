/*
 * Lists lesson entries and advertisements from the LESSON_LIST endpoint, and serves them from a
 * file cache while that cache is less than a day old. requestData checks the cache age first. A
 * fresh, non-empty cache is shown straight away and no request is sent; otherwise the request runs
 * with limit and the user id, and the response is saved and shown. In onFinally, TASK_CACHE_DONE
 * and TASK_REQUEST_DONE decide whether the list or the no-network layout is visible, and tapping
 * that layout runs requestData again. A row of type "book" opens its detail screen, and a row of
 * type "advertisement" opens a thread or a web page.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.adapter.LessonListBuilder;
import com.evnotra.crazy.daoimpl.FileCacheUtil;
import com.evnotra.crazy.cache.dao.CacheDao;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.ui.communitys.CommonAdapter;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.ui.other.activity.LessonDetailActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.QueryBuilder;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

@Deprecated
public class LessonListActivity extends BaseFragmentActivity {
	private static final String BOOK_LIST_CACHE = "LessonListCache";
	private ListView listView = null;
	private CommonAdapter<Books> adapter = null;
	private DefineProgressDialog dialog = null;
	/**
	 * The limit sent with the list request.
	 */
	private int limit = 100;

	/**
	 * Both flags start true; requestData sets TASK_CACHE_DONE to false whenever it falls through
	 * to the network.
	 */
	private boolean TASK_CACHE_DONE = true;
	private boolean TASK_REQUEST_DONE = true;
	private RelativeLayout rlNoNetwork = null;// 没有网络的布局

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_lesson_list);

		setTopBar();
		setTopBarTitle(getString(R.string.menu_lesson));
		setBackBtnToIndexStyle();

		initUI();
		requestData();
	}

	@Override
	public void initUI() {
		dialog = DialogUtils.createProgressDialog(this, null);
		listView = (ListView) findViewById(R.id.mListView);
		rlNoNetwork = (RelativeLayout) findViewById(R.id.ll_no_network);
		rlNoNetwork.setOnClickListener(this);

		adapter = new CommonAdapter<Books>(getLayoutInflater(), new LessonListBuilder(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// No header views are added to this list, so position indexes the adapter's data
				// set directly.
				Books book = adapter.getDataSet().get(position);
				if ("book".equals(book.type)) { // 课堂
					Intent i = new Intent(getContext(), LessonDetailActivity.class);
					AnalyticsEvents.onEvent("好孕课堂", "课堂列表", book.getTitle()); // 好孕课堂
																			// - 课堂
																			// - book
																			// title
					i.putExtra("Book", book);
					startActivity(i);
				} else if ("advertisement".equals(book.type)) { // 广告
					// A positive tid opens the thread inside the app; otherwise the ad's title and
					// link open as a web page.
					if (book.tid > 0) {
						AdJumpUtils.openThread(LessonListActivity.this, book.tid);
					} else {
						AdJumpUtils.openWeb((Context) getContext(), book.title, book.link);
					}
				}
			}
		});
	}

	private void requestData() {
		// The progress dialog is dismissed by responseData on the cache path, or in onFinally on
		// the network path.
		dialog.show();

		FileCacheUtil cacheStore = FileCacheUtil.getInstance();
		File cacheFile = cacheStore.getCacheFile(BOOK_LIST_CACHE);
		// 缓存有效期为一天
		if (System.currentTimeMillis() - cacheFile.lastModified() < 86400000L) {
			String jsonString = cacheStore.getJson(BOOK_LIST_CACHE);
			if (!TextUtils.isEmpty(jsonString)) {
				TASK_CACHE_DONE = true;
				responseData(jsonString);
				// Returning here skips the request, so onFinally does not run and the list keeps
				// its layout visibility.
				return;
			} else {
				TASK_CACHE_DONE = false;
			}
		} else { // 文件不存在或者没有效
			TASK_CACHE_DONE = false;
		}

		HttpRequestTask mRequestTask = new HttpRequestTask(null);
		mRequestTask.execute(this, new HttpCallback2() {
			@Override
			public String requestHttp() {
				return HttpClientUtils.getInstance(LessonListActivity.this).doGet(ApiUrls.LESSON_LIST,
						QueryBuilder.build(limit, spfUtil.getUserId()));
			}

			@Override
			public void onSuccess(String response) {
				// The raw response is saved before parsing, so it is cached even when it parses to
				// no rows.
				CacheFactory.getInstance().saveJson(BOOK_LIST_CACHE, response);
				responseData(response);
				TASK_REQUEST_DONE = true;
			}

			@Override
			public boolean onError(int errType, String errMessage) {
				// A failed request makes onFinally show the no-network layout and hide the list.
				TASK_REQUEST_DONE = false;
				return super.onError(errType, errMessage);
			}

			@Override
			public void onFinally() {
				DialogUtils.dismissDialog((Dialog) dialog);
				if (TASK_CACHE_DONE) {
					rlNoNetwork.setVisibility(View.INVISIBLE);
					listView.setVisibility(View.VISIBLE);
				} else {
					rlNoNetwork.setVisibility(TASK_REQUEST_DONE ? View.INVISIBLE : View.VISIBLE);
					listView.setVisibility(TASK_REQUEST_DONE ? View.VISIBLE : View.GONE);
				}
				super.onFinally();
			}
		});
	}

	private void responseData(String result) {
		dialog.dismiss();
		// When the parsed list is empty, the rows already in the adapter stay and only a toast is
		// shown.
		if (Books.fromJson(result).size() > 0) {
			adapter.updateData(Books.fromJson(result));
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(getContext(), "没有数据...", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_no_network:
			// Retrying goes through the full path again, including the cache check.
			requestData();
			break;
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
