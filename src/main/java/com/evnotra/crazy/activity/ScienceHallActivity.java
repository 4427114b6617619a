/*
 * Shows a three-tab lesson screen: two paged article lists fetched by type, and a book list read
 * from a day-old file cache or fetched from the network. onCreate builds the lists and adapters,
 * binds them to three pull-down views, then clicks the tab that matches the current period state.
 * onClick changes which view is visible and loads a tab only the first time it is shown. Each
 * paged tab keeps its own page counter and all-loaded flag; a pull-down refresh resets them and
 * load-more reads them. Request callbacks append to the backing list, notify its adapter and end
 * the pull indicator.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.mobileim.utility.ToastHelper;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.adapter.LessonListBuilder;
import com.evnotra.crazy.ui.other.adapter.ScienceHallAdapter;
import com.evnotra.crazy.daoimpl.FileCacheUtil;
import com.evnotra.crazy.daoimpl.CacheFactory;
import com.evnotra.crazy.ui.communitys.CommonAdapter;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.entity.ScienceHallEntity;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import app.util.JsonUtil;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.QueryBuilder;
import app.util.ViewUtils;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScienceHallActivity extends BaseFragmentActivity {

	/**
	 * Key under which the book list JSON is saved after a fetch and read back on a later load.
	 */
	private static final String BOOK_LIST_CACHE = "LessonListCache";

	private RadioButton rb_prepare_pregnacy;
	private RadioButton rb_pregnacy;
	private RadioButton rb_book;
	private OvulationPullDownView opdv_prepare_preg_list;
	private OvulationPullDownView opdv_Pregnacy_list;
	private OvulationPullDownView opdv_preg_lesson_list;

	/**
	 * Next page to request for the type=1 tab; it starts at 1, a refresh resets it to 1, and it
	 * grows by one after each successful response.
	 */
	private int pageIndexForPreparePre = 1;
	/**
	 * Sent as limit and also used to spot the last page: a response with any other item count
	 * marks its tab as fully loaded.
	 */
	private static final int PAGESIZE = 5;
	private String baseUrl;

	private AbsListAdapter<ScienceHallEntity.Item> preparePregnantAdapter;
	private ArrayList<ScienceHallEntity.Item> preparePregnantList;

	private int pageIndexForPeriod = 1;
	private AbsListAdapter<ScienceHallEntity.Item> periodPregnantAdapter;
	private ArrayList<ScienceHallEntity.Item> periodPregnantList;

	/**
	 * Set once a page comes back short. While it is true, load-more ends at once without a
	 * request, until a refresh clears it.
	 */
	private boolean hasLoadAllPeriod = false;
	private boolean hasLoadAllPrepare = false;
	/**
	 * Guards each tab's first automatic load, so switching back to a tab keeps its current list
	 * instead of reloading it.
	 */
	private boolean firstClickPreparePre = true;
	private boolean firstClickPreriod = true;

	private CommonAdapter<Books> mBookAdapter = null;

	/**
	 * Number of books asked for in the single book request.
	 */
	private int limit = 100;
	private boolean firstClickBooks = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_science_hall);
		// Adapters and lists must exist before initUI hands them to the list views, and the tab
		// buttons must be bound before initMenuTabUI clicks one, so these three calls keep this
		// order.
		initData();
		initUI();
		initMenuTabUI();
	}

	private void initData() {
		mBookAdapter = new CommonAdapter<Books>(this.getLayoutInflater(),
				new LessonListBuilder(this));

		baseUrl = getUrlWithOutPageIndex();
		preparePregnantList = new ArrayList<ScienceHallEntity.Item>();
		preparePregnantAdapter = new ScienceHallAdapter(this,
				preparePregnantList);
		periodPregnantList = new ArrayList<ScienceHallEntity.Item>();
		periodPregnantAdapter = new ScienceHallAdapter(this, periodPregnantList);
	}

	

	/**
	 * Base query without the page. With PAGESIZE 5 it is the list endpoint followed by limit=5,
	 * and the loaders append &page and &type to it.
	 */
	private String getUrlWithOutPageIndex() {
		return ApiUrls.SCIENCE_HALL_LIST + "limit=" + PAGESIZE;
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("科学大讲堂");
		setBackBtnToIndexStyle();
		// Registers the activity as click listener, so each tab button reaches onClick.
		rb_prepare_pregnacy = (RadioButton) ViewUtils.findViewOnClick(this,
				R.id.rb_prepare_pregnacy, this);
		rb_pregnacy = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_pregnacy, this);

		rb_book = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_book, this);

		initListView();
	}

	private void initListView() {
		opdv_prepare_preg_list = (OvulationPullDownView) ViewUtils.findView(this,
				R.id.lv_prepare_preg_list);

		ListView listView = opdv_prepare_preg_list.getListView();
		listView.setDivider(new ColorDrawable(0));
		listView.setAdapter(preparePregnantAdapter);
		// Refresh reloads from page 1; load-more, which also fires automatically at the bottom,
		// asks for the next page.
		opdv_prepare_preg_list.setAutoLoadAtButtom(true);
		opdv_prepare_preg_list
				.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {

					@Override
					public void onRefresh() {
						loadPreparePregnantData(true);
					}

					@Override
					public void onMore() {
						loadPreparePregnantData(false);
					}
				});

		opdv_Pregnacy_list = (OvulationPullDownView) ViewUtils.findView(this,
				R.id.lv_Pregnacy_list);
		ListView listView2 = opdv_Pregnacy_list.getListView();
		listView2.setDivider(new ColorDrawable(0));
		listView2.setAdapter(periodPregnantAdapter);
		opdv_Pregnacy_list.setAutoLoadAtButtom(true);
		opdv_Pregnacy_list.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {

			@Override
			public void onRefresh() {
				loadPregnantData(true);
			}

			@Override
			public void onMore() {
				loadPregnantData(false);
			}
		});

		// 图书
		opdv_preg_lesson_list = (OvulationPullDownView) ViewUtils.findView(this,
				R.id.lv_preg_lesson_list);
		ListView listview_preg_lesson = opdv_preg_lesson_list.getListView();
		listview_preg_lesson.setDivider(new ColorDrawable(0));
		listview_preg_lesson.setAdapter(mBookAdapter);
		opdv_preg_lesson_list.setAutoLoadAtButtom(true);
		opdv_preg_lesson_list.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {

			@Override
			public void onRefresh() {
				loadBooksData();
			}

			@Override
			public void onMore() {
				// All books come in one request, so there is no next page and only the load-more
				// indicator is ended.
				opdv_preg_lesson_list.notifyDidMore();
			}
		});

	}

	/**
	 * Fetches one page of the type=1 list into preparePregnantList. A refresh restarts at page 1
	 * and replaces the list; otherwise the page is appended.
	 */
	private void loadPreparePregnantData(final boolean refresh) {
		if (TextUtils.isEmpty(baseUrl)) {
			return;
		}
		if (refresh) {
			pageIndexForPreparePre = 1;
			hasLoadAllPrepare = false;
		}
		// Once the list is finished, load-more only closes its indicator and sends no request.
		if (hasLoadAllPrepare) {
			opdv_prepare_preg_list.notifyDidMore();
			return;
		}

		HttpRequestTask task = new HttpRequestTask(null);
		task.execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				HttpClientUtils httpUtil = HttpClientUtils
						.getInstance(ScienceHallActivity.this.getApplicationContext());
				// Example: a refresh requests page=1&type=1, and after a full page of 5 items the
				// next load-more requests page=2.
				return httpUtil.doGet(baseUrl + "&page=" + pageIndexForPreparePre + "&type=1");
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(String json) {
				BaseFiled<ScienceHallEntity> hallList = (BaseFiled<ScienceHallEntity>) JsonUtil
						.fromJson(json,
								new TypeToken<BaseFiled<ScienceHallEntity>>() {
								}.getType());
				List<ScienceHallEntity.Item> list;
				// A body that fails to parse or has no data becomes an empty list, which counts as
				// a short page and marks the tab fully loaded.
				if (hallList != null && hallList.data != null) {
					list = hallList.data.optList();
				} else {
					list = new ArrayList<ScienceHallEntity.Item>();
				}
				// Old items are cleared only when the new page arrives, so they stay on screen
				// while a refresh is pending.
				if (refresh) {
					preparePregnantList.clear();
				}
				preparePregnantList.addAll(list);
				preparePregnantAdapter.notifyDataSetChanged();
				pageIndexForPreparePre += 1;// 增加页数
				if (list.size() != PAGESIZE) {// 不够一页，就是这加载完了
					// Example: a page of 3 items, or 0 after a failed parse, sets this flag; a
					// page of exactly 5 leaves more to load.
					hasLoadAllPrepare = true;
				}
			}

			@Override
			public void onFinally() {
				super.onFinally();
				// Ends the indicator that matches the kind of request that started this load,
				// after success or failure.
				if (refresh) {
					opdv_prepare_preg_list.refreshComplete();
				} else {
					opdv_prepare_preg_list.notifyDidMore();
				}

			}

		});

	}

	/**
	 * Same paging flow as loadPreparePregnantData but for type=2, with its own counter, flag and
	 * list, so the two tabs page independently.
	 */
	private void loadPregnantData(final boolean refresh) {
		if (TextUtils.isEmpty(baseUrl)) {
			return;
		}
		if (refresh) {
			pageIndexForPeriod = 1;
			hasLoadAllPeriod = false;
		}
		if (hasLoadAllPeriod) {
			opdv_Pregnacy_list.notifyDidMore();
			return;
		}

		HttpRequestTask task = new HttpRequestTask(null);
		task.execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				HttpClientUtils httpUtil = HttpClientUtils
						.getInstance(ScienceHallActivity.this.getApplicationContext());
				return httpUtil.doGet(baseUrl + "&page=" + pageIndexForPeriod + "&type=2");
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(String json) {
				// Any exception here is shown to the user in a dialog. An exception thrown before
				// the increment leaves the page counter as it was.
				try {
					BaseFiled<ScienceHallEntity> hallList = (BaseFiled<ScienceHallEntity>) JsonUtil
							.fromJson(json,
									new TypeToken<BaseFiled<ScienceHallEntity>>() {
									}.getType());
					List<ScienceHallEntity.Item> list;
					if (hallList != null && hallList.data != null) {
						list = hallList.data.optList();
					} else {
						list = new ArrayList<ScienceHallEntity.Item>();
					}

					if (refresh) {
						periodPregnantList.clear();
					}
					periodPregnantList.addAll(list);
					periodPregnantAdapter.notifyDataSetChanged();
					pageIndexForPeriod += 1;// 增加页数
					if (list.size() != PAGESIZE) {// 不够一页，就是这加载完了
						hasLoadAllPeriod = true;
					}
				} catch (Exception ex) {
					ToastHelper.showDialog(ScienceHallActivity.this,
							ex.getMessage());
				}
			}

			@Override
			public void onFinally() {
				super.onFinally();
				if (refresh) {
					opdv_Pregnacy_list.refreshComplete();
				} else {
					opdv_Pregnacy_list.notifyDidMore();
				}

			}

		});
	}

	//加载图书
	private void loadBooksData() {
		// Serves the book list from the cache file when that file was written less than 24 hours
		// ago and holds text; otherwise it fetches the list and saves the response.
		FileCacheUtil cfs = FileCacheUtil.getInstance();
		File cf = cfs.getCacheFile(BOOK_LIST_CACHE);
		// A missing file reports lastModified 0, so its age is huge and the request path is taken.
		// 1000*60*60*24L is 86,400,000 ms, one day.
		if (System.currentTimeMillis() - cf.lastModified() < 1000 * 60 * 60 * 24L) {
			// 缓存时间距此不足24小时使用缓存
			String cacheJson = cfs.getJson(BOOK_LIST_CACHE);
			// An empty cached body falls through to the network request.
			if (!TextUtils.isEmpty(cacheJson)) {
				handleBooksResult(cacheJson);
				opdv_preg_lesson_list.refreshComplete();
				return;
			}
		}

		HttpRequestTask task = new HttpRequestTask(null);
		task.execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				HttpClientUtils httpUtil = HttpClientUtils
						.getInstance(ScienceHallActivity.this);
				// The query carries limit (100) and the user id.
				return httpUtil.doGet(
						ApiUrls.BOOK_LIST,
						QueryBuilder.build(limit,
								spfUtil.getUid()));
			}

			@Override
			public void onSuccess(String json) {
				// The raw response is saved before parsing, so a load within the next day can
				// reuse it.
				CacheFactory.getInstance().saveJson(BOOK_LIST_CACHE, json);
				handleBooksResult(json);
			}

			@Override
			public boolean onError(int code, String msg) {
				return super.onError(code, msg);
			}

			@Override
			public void onFinally() {
				// Ends the pull on both success and error; a cache hit returns before this point
				// and ends it there.
				opdv_preg_lesson_list.refreshComplete();
				super.onFinally();
			}

		});
	}

	/**
	 * Parses the JSON into books. A non-empty result replaces the adapter's data; an empty one
	 * keeps the current list and shows a toast.
	 */
	private void handleBooksResult(String json) {
		if (Books.fromJson(json).size() > 0) {
			mBookAdapter.updateData(Books.fromJson(json));
			mBookAdapter.notifyDataSetChanged();
		} else {
			Toast.makeText(getContext(), "没有数据...", Toast.LENGTH_SHORT).show();
		}
	}

	private void initMenuTabUI() {
		// The period check takes seconds, so the millisecond clock is divided by 1000.
		// performClick goes through onClick, which shows that tab and runs its first load.
		if (PeriodStateManager.getInstance().isPregnant(System.currentTimeMillis() / 1000)) {
			// 怀孕中
			rb_pregnacy.performClick();
		} else {
			// 备孕中
			rb_prepare_pregnacy.performClick();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause to report this screen's sessions to the analytics agent.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_prepare_pregnacy:
			showPreparePregnant();
			break;
		case R.id.rb_pregnacy:
			showPregnantPeriod();
			break;
		case R.id.rb_book:
			showPregnantLesson();
			break;
		}
	}

	/**
	 * Only one of the three list views is visible at a time, because each show method hides the
	 * other two.
	 */
	private void showPreparePregnant() {
		opdv_Pregnacy_list.setVisibility(View.GONE);
		opdv_prepare_preg_list.setVisibility(View.VISIBLE);

		opdv_preg_lesson_list.setVisibility(View.GONE);

		if (firstClickPreparePre) {
			loadPreparePregnantData(true);
			firstClickPreparePre = false;
		}
	}

	private void showPregnantPeriod() {
		opdv_Pregnacy_list.setVisibility(View.VISIBLE);
		opdv_prepare_preg_list.setVisibility(View.GONE);

		opdv_preg_lesson_list.setVisibility(View.GONE);

		if (firstClickPreriod) {
			loadPregnantData(true);
			firstClickPreriod = false;
		}
	}

	private void showPregnantLesson() {
		opdv_Pregnacy_list.setVisibility(View.GONE);
		opdv_prepare_preg_list.setVisibility(View.GONE);

		opdv_preg_lesson_list.setVisibility(View.VISIBLE);

		if (firstClickBooks) {
			loadBooksData();
			firstClickBooks = false;
		}
	}

}
