/*
 * Screen listing pregnancy diet items by category: a row of category radio buttons sits above a
 * pull-to-refresh list. onCreate checks connectivity once. When online, categories and item pages
 * come from BlessApi. When offline, the bundled database is copied from assets on an io thread,
 * and categories and items are read locally. Both paths end in setTopCategoryView, which builds
 * the buttons, picks currentCategory and loads the first page. A refresh resets mPage to 1 and
 * replaces the list, while "more" increments mPage and appends. currentCategory and mPage are the
 * state shared by every loader.
 */
package com.evnotra.crazy.ui.diet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CategoryItem;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.entity.DietItemModel;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.DietItemAdapter;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.ui.diet.DietCategoryLoader;
import com.evnotra.crazy.ui.diet.DietItemQuery;
import com.evnotra.crazy.ui.diet.DietDatabaseManager;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PregnancyDietListActivity extends BaseFragmentActivity{

	/**
	 * Page size used by both the network request and the local query.
	 */
	private static final int PAGE_SIZE = 10;

	private List<CategoryItem> categoryList = new ArrayList<>();




	private RadioGroup rgCategory;
	private ListView mListView;
	private OvulationPullDownView dietListPullView;
	
	private DietItemAdapter itemAdapter;

	/** 列表页数 */
	private int mPage = 1;
	/** 当前选中的分类 */
	private CategoryItem currentCategory = null;


	/** 网络是否可用 */
	private boolean isNetworkAva = true;

	/**
	 * A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK, so the flag
	 * is added only in that case.
	 */
	public static void launch(Context c){
		Intent intent = new Intent();
		intent.setClass(c, PregnancyDietListActivity.class);
		if (!(c instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(intent);
	}
	
	/**
	 * 分类点击
	 */
	private void onCategoryClicked(CategoryItem categoryItem, View view){
		// Switching happens only once a category has already been chosen and the clicked one has a
		// different cid. Clicks before setTopCategoryView has run, and clicks on the current
		// category, do nothing.
		if(currentCategory!=null && !currentCategory.cid.equals(categoryItem.cid)){
			currentCategory = categoryItem;
			mPage = 1;
			getDietList(false);
		}
	}
	
	/**
	 * 初始化界面
	 */
	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("孕期饮食");
		setBackBtnToIndexStyle();

		rgCategory = (RadioGroup) ViewUtils.findView(this, R.id.rg_category);
		dietListPullView = (OvulationPullDownView) ViewUtils.findView(this, R.id.diet_list);
		mListView = dietListPullView.getListView();

		ViewUtils.findViewOnClick(this, R.id.diet_search, this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.diet_search:
				PregnancyDietSearchActivity.launch(v.getContext());
				break;
			default:
				break;
		}
	}


	/**
	 * Runs on the io thread from getLocalCategoryList: the asset copy finishes first, then
	 * category loading is posted to the UI thread because it builds views.
	 */
	private void initLocalData(Context context) throws Exception{
		initDietDatabase(getContext());
		runOnUiThread(()->loadLocalCategories(context));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_pregnancy_diet_list);
		// Checked only here, so the source chosen for this screen stays the same even if
		// connectivity changes later.
		isNetworkAva = AppInfoUtil.isNetworkConnected(this);
		initUI();
		initData();
		// Must follow initUI and initData, because loading categories ends up using rgCategory,
		// mListView and itemAdapter.
		getCategoryList();

		if(isNetworkAva){
			BlessApi.preloadDietData(this).subscribe(new ErrorHandlerObserver<>());
		}
	}

	private void loadLocalCategories(Context context) {
		List<CategoryItem> localCache = DietCategoryLoader.loadCategories(context);
		// An empty local result leaves the screen with no category buttons and no list load.
		if(localCache.size()>0){
			categoryList = localCache;
			setTopCategoryView(true);
		}
	}


	@Override
	public void onBackPressed() {
		finish();
	}
	
	/**
	 * 点击获得更多
	 */
	private void onGetDietMore() {
		mPage++;
		getDietList(true);
	}
	/**
	 * 点击刷新
	 */
	private void onGetDietRefresh() {
		mPage=1;
		getDietList(false);
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		itemAdapter = new DietItemAdapter(this);
		mListView.setAdapter(itemAdapter);
		mListView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		mListView.setDividerHeight(2);
		mListView.setCacheColorHint(0);
		
		//刷新和加载更多设置
		dietListPullView.setAutoLoadAtButtom(true);
		dietListPullView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
			
			@Override
			public void onRefresh() {
				onGetDietRefresh();
			}
			
			@Override
			public void onMore() {
				onGetDietMore();
			}
		});
		//点击item
		mListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
	}


	/**
	 * 初始化数据库
	 */
	private void initDietDatabase(Context context){
		// The database is copied from assets only when offline; online runs read nothing locally.
		if(!isNetworkAva){//没有网络的话
			DietDatabaseManager.getInstance(context).copyDatabaseFromAssets();
		}
	}

	/**
	 * 点击item
	 */
	private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's items are cast to DietItem and passed to the detail screen.
		DietItem dietItem = (DietItem) parent.getItemAtPosition(position);
		PregnancyDietDetailActivity.launch(getContext(),dietItem);
	}

	private void getCategoryList() {
		if(isNetworkAva){
			getNetCategoryList();
		}else {
			getLocalCategoryList(this);
		}
	}

	private RadioButton getCategoryButton(CategoryItem categoryItem,Animation animation){
		RadioButton rb = (RadioButton) LayoutInflater.from(this)
				.inflate(R.layout.i_diet_category_radio_btn, rgCategory, false);
		rb.setText(categoryItem.category_name);
		rb.startAnimation(animation);
		rb.setOnClickListener(view->onCategoryClicked(categoryItem,view));
		return rb;
	}

	/**
	 * 设置顶部分类
	 */
	private void setTopCategoryView(boolean isLocal) {
		// A null or empty list keeps whatever buttons were there and loads nothing.
		if(categoryList != null && categoryList.size() != 0){
			rgCategory.removeAllViews();
			// Network lists get a "recent" entry with an empty cid inserted at index 0, which
			// changes the list returned by the API. The first real category at index 1 is then
			// selected by default. For example, 3 fetched categories give 4 buttons, with the
			// second one checked. Local lists, or a list holding only the inserted entry, select
			// index 0.
			if(!isLocal){
				CategoryItem recentItem = new CategoryItem();
				recentItem.category_name = "最近浏览";
				recentItem.cid = "";
				categoryList.add(0,recentItem);//添加【最近浏览】按钮
			}

			Animation tl = AnimationUtils.loadAnimation(PregnancyDietListActivity.this, R.anim.translate_left);
			for (CategoryItem item : categoryList) {
				RadioButton rb = getCategoryButton(item,tl);
				rgCategory.addView(rb);
			}
			if(isLocal || categoryList.size()<=1){
				((RadioButton)rgCategory.getChildAt(0)).setChecked(true);
				currentCategory = categoryList.get(0);
			}else {
				((RadioButton)rgCategory.getChildAt(1)).setChecked(true);
				currentCategory = categoryList.get(1);
			}
			// mPage is not reset here; it is still 1 on the first build.
			getDietList(false);
		}
	}

	/**
	 * 设置当前分类的列表
	 */
	private void getDietList(boolean isMore){
		if(isNetworkAva){
			getNetDietList(isMore);
		}else {
			getLocalDietList(currentCategory,isMore);
		}
	}

	private void getLocalCategoryList(Context context) {
		// LoadingTransformer shows the loading state while the copy and the initLocalData work run
		// on Schedulers.io.
		io.reactivex.Completable.fromAction(() -> initLocalData(context))
				.subscribeOn(Schedulers.io())
				.toObservable().compose(new LoadingTransformer<>(this)).subscribe();
	}

	private void getLocalDietList(CategoryItem currentCategory, boolean isMore) {
		if(currentCategory==null){
			return;
		}
		// If rows come back, a refresh replaces the list and "more" appends to it. If none come
		// back, "more" shows a toast and a refresh clears the list.
		List<DietItem> dietItemModel = DietItemQuery.queryDietItems(this,currentCategory,mPage,PAGE_SIZE);
		if(dietItemModel.size()>0){
			itemAdapter.addAll(dietItemModel, !isMore);
		}else{
			if(isMore){
				showToast("无更多数据");
			}else {
				itemAdapter.removeAll();
			}
		}
		// The pull view's indicator is finished after 500 ms on the calling thread's looper, which
		// is the UI thread on every path that reaches here.
		new Handler().postDelayed(() -> finishRefresh(isMore),500);
	}

	private void finishRefresh(boolean isMore) {
		if(isMore){
			dietListPullView.notifyDidMore();
		}else{
			dietListPullView.refreshComplete();
		}
	}

	private void getNetCategoryList() {
		BlessApi.getDietCategories(this)
				.compose(new LoadingTransformer<>(this, "加载中..."))
				.subscribe(new BlessAppEntityObserver<List<CategoryItem>>() {
					@Override
					public void onNext(@NonNull List<CategoryItem> categoryItemList) {
						categoryList = categoryItemList;
						// 添加【最近浏览】按钮
						setTopCategoryView(false);
						super.onNext(categoryItemList);
					}
				});
	}

	public void getNetDietList(final boolean isMore){
		if(currentCategory==null){
			return ;
		}
		// The "recent" entry, which has an empty cid, is requested as type 0 with an empty zid.
		// Any real category is requested as type 1, with its cid sent as zid. code is always
		// empty.
		final int type = TextUtils.isEmpty(currentCategory.cid) ? 0 : 1;
		final String code = "";
		final String zid = TextUtils.isEmpty(currentCategory.cid) ? "" : currentCategory.cid;
		BlessApi.getDietList(this,type,code,zid,mPage,PAGE_SIZE)
				.subscribe(new BlessAppEntityObserver<DietItemModel>() {
					@Override
					public void onNext(@NonNull DietItemModel dietItemModel) {
						// A null or empty page is handled as on the local path: a toast for
						// "more", and a cleared list for a refresh.
						if(dietItemModel.list != null && dietItemModel.list.size()>0){
							itemAdapter.addAll(dietItemModel.list, !isMore);
						}else{
							if(isMore){
								showToast("无更多数据");
							}else {
								itemAdapter.removeAll();
							}
						}
						super.onNext(dietItemModel);
					}

					@Override
					public void onComplete() {
						if(isMore){
							dietListPullView.notifyDidMore();
						}else {
							dietListPullView.refreshComplete();
						}
					}
				});
	}
}
