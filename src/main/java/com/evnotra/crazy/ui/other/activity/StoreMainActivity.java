/*
 * Runs the store home screen: a product list whose two header views hold a search box, an ad, a
 * brand zone and a row of category buttons, with a footer that shows loading state. onCreate reads
 * an optional ztid, builds the views, then loadTopData fetches brands and categories. Building the
 * categories clicks the first button, which sets zc_id and starts a fresh, paged product load
 * through loadFlashDealData. The fields pageIndex, hasLoadAllMsg and isLoadingFlashDeal carry
 * paging state between scroll-triggered loads. A scroll listener toggles the back-to-top button,
 * the title search box and a copy of the category bar pinned under the title.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FlashDeals;
import com.evnotra.crazy.entity.StoreHomeItem;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.receiver.StorePaySuccessReceiver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.StoreFlashDealAdapter;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SimpleAnimationListener;
import com.evnotra.crazy.views.StoreBrand;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreMainActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * Status codes held in oldStatus and newStatus; a back-to-top animation starts only when these
	 * two differ.
	 */
	public static final int BACKTOP_HIDE = 1;
	public static final int BACKTOP_SHOW = 2;

	private static final String TAG = "StoreMainActivity";
	public static final String ZTID_EXTRA = "ztid";
	private EditText et_store_head_search;
	private EditText et_store_title_search;
	private ListView lv_flash_deal;
	private StorePaySuccessReceiver storePaySuccessReceiver;
	private List<FlashDeals.FlashDeal> storeDataList;
	private Context context;
	private StoreFlashDealAdapter storeFlashAdapter;
	private LinearLayout ll_brand_container;
	private boolean isNeedHide;
	private ImageButton ib_store_back_top;
	private LinearLayout llBrand;
	private RadioGroup rg_flash_category;
	private RadioGroup rg_top_flash_category;
	private LinearLayout ll_store_title_search;
	private TextView tv_title;
	private HorizontalScrollView hsv_top_flash_category;
	/**
	 * True only while the finger drives the scroll, so the back-to-top animation never runs during
	 * a fling or at rest.
	 */
	private boolean scrollFlag;
	/**
	 * Starts at 0, which matches neither status, so the first touch scroll always animates; it is
	 * updated only when an animation ends.
	 */
	private int oldStatus;
	private int newStatus;
	private View footerView;
	private int pageSize = 10;
	/**
	 * 1-based page number sent with each product request; a fresh load resets it to 1 and every
	 * non-empty page advances it.
	 */
	private int pageIndex = 1;
	/**
	 * Set when a page comes back empty; further load-more calls then return at once until a fresh
	 * load clears it.
	 */
	private boolean hasLoadAllMsg = false;
	private View headerView;
	private View headerSearchView;
	/**
	 * Guards against overlapping product requests; it is cleared only in restoreFooterViewHeight,
	 * after a response or an error.
	 */
	private boolean isLoadingFlashDeal = false;
	private int flashDealRequestId = 0;
	private int mPregnacyStatus = 0; //怀孕状态：1.备孕,2.怀孕
	private RelativeLayout rlNoNetwork;
	private ImageButton mBtnMenu;
	private LinearLayout mLlTitle;

	/**
	 * An empty value requests products from all categories, and the parameter is then left out of
	 * the request.
	 */
	private String zc_id = ""; //分类ID
	/**
	 * Sent only with page 1 and, when set, makes the first fresh load scroll down past one screen
	 * of items.
	 */
	private String ztid = ""; //品牌ID
	/**
	 * Becomes true after the first non-empty page, so the ztid jump can happen at most once per
	 * activity.
	 */
	private boolean isSetToTop=false;
	private PopupWindow mPopupStore;
	private int fullScreenItemSize = 0;

	/**
	 * ztid may be null; getIntentData then leaves the field as an empty string.
	 */
	public static void launch(Context context, @Nullable String ztid) {
		Intent intent = new Intent(context, StoreMainActivity.class);
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an activity, such as an application or service context.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra(ZTID_EXTRA, ztid);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.info("OnCreate()...");
		setContentView(R.layout.a_store_main);
		context = this;
		// Must run before loadTopData, so that the first product request can include ztid.
		getIntentData();

		setTopBarTitle("商城");
		initUI();
		initData();
		loadData();
	}

	private void getIntentData() {
		String ztid = getIntent().getStringExtra(ZTID_EXTRA);
		if (!TextUtils.isEmpty(ztid)) {
			this.ztid = ztid;
		}
	}

	@Override
	public void initUI() {
		setTopBar();
		mLlTitle = ViewUtils.findView(this, R.id.rl_title);
		ViewUtils.findViewOnClick(this, R.id.btn_back, this);
		mBtnMenu = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		mBtnMenu.setVisibility(View.VISIBLE);
		// A badge variant of the menu icon is shown while the stored flag is set; onMenuClicked
		// clears both the flag and the badge.
		mBtnMenu.setImageResource(spfUtil.hasStoreMenuNews() ? R.drawable.common_btn_more_news : R.drawable.common_btn_more);

		ib_store_back_top = ViewUtils.findViewOnClick(this, R.id.ib_store_back_top, this);

		headerSearchView = LayoutInflater.from(this).inflate(R.layout.a_store_main_head_search, lv_flash_deal, false);
		headerView = LayoutInflater.from(this).inflate(R.layout.a_store_main_head, lv_flash_deal, false);
		showAdvertise(ViewUtils.findView(headerView, R.id.ad_displayer), "mall_home");
		llBrand = ViewUtils.findView(headerView, R.id.ll_brand);
		ll_brand_container = ViewUtils.findView(headerView, R.id.ll_brand_container);

		et_store_title_search = ViewUtils.findView(this, R.id.et_store_title_search);
		tv_title = ViewUtils.findView(this, R.id.tv_title);
		ll_store_title_search = ViewUtils.findView(this, R.id.ll_store_title_search);
		hsv_top_flash_category = ViewUtils.findView(this, R.id.hsv_top_flash_category);
		rg_top_flash_category = ViewUtils.findView(this, R.id.rg_top_flash_category);
		et_store_head_search = ViewUtils.findView(headerSearchView, R.id.et_store_head_search);

		rg_flash_category = ViewUtils.findView(headerView, R.id.rg_flash_category);

		lv_flash_deal = ViewUtils.findView(this, R.id.lv_flash_deal);

		footerView = LayoutInflater.from(this).inflate(R.layout.l_item_upgradepaper_footer, lv_flash_deal, false);

		// Replaces the menu button's layout params, right-aligning it and centring it vertically
		// with a 5dp right margin; this assumes its parent is a RelativeLayout.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, DensityUtil.dip2px(5), 0);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		mBtnMenu.setLayoutParams(lp);

		rlNoNetwork = (RelativeLayout) findViewById(R.id.ll_no_network);
		rlNoNetwork.setOnClickListener(this);
		// The no-network panel is decided once here; clicking it calls refreshView, which hides it
		// again when the network has come back.
		rlNoNetwork.setVisibility(AppInfoUtil.isNetworkConnected(this) ? View.GONE : View.VISIBLE);

		setBackBtnToIndexStyle();
	}

	private void initData() {
		//一屏可显示的商品数量
		fullScreenItemSize = (DensityUtil.getScreenHeight() - DensityUtil.dip2px(48)) / DensityUtil.dip2px(128);
		mPregnacyStatus = PeriodStateManager.getInstance().getState().isPregnant() ? 2 : 1;
		et_store_title_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return doSearch(actionId, true);
			}
		});
		et_store_head_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				return doSearch(actionId, false);
			}
		});

		storeDataList = new ArrayList<>();
		storeFlashAdapter = new StoreFlashDealAdapter(context, storeDataList, "mall");
		// Order matters: the search header becomes list position 0 and the category header
		// position 1, so products start at 2. The scroll thresholds of 1 and 2 below rely on this.
		lv_flash_deal.addHeaderView(headerSearchView);
		lv_flash_deal.addHeaderView(headerView);
		lv_flash_deal.addFooterView(footerView);
		lv_flash_deal.setAdapter(storeFlashAdapter);

		lv_flash_deal.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					scrollFlag = true;// 标记是否滑动
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					scrollFlag = false;
					//滚动到底部时加载更多商品
					if (lv_flash_deal.getLastVisiblePosition() == lv_flash_deal.getCount() - 1) {
						loadFlashDealData(false);
					}

					if (lv_flash_deal.getFirstVisiblePosition() == 0) {
						ib_store_back_top.setVisibility(View.GONE);
					}
					hsv_top_flash_category.setVisibility(lv_flash_deal.getFirstVisiblePosition() >= 2 ? View.VISIBLE
							: View.GONE); // 滑动一段距离后分类头显示
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					scrollFlag = false;
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (scrollFlag) {
					int ANIMATION_ID;
					// Position 0 means the search header is still on screen, which hides the
					// back-to-top button; any other first position shows it.
					if (firstVisibleItem == 0) {
						isNeedHide = true;
						ANIMATION_ID = R.anim.flping_down;
						newStatus = BACKTOP_HIDE;
					} else {
						isNeedHide = false;
						ANIMATION_ID = R.anim.flping_up;
						newStatus = BACKTOP_SHOW;
					}
					// When the status has not changed, visibility is set directly and no new
					// animation is started.
					if (oldStatus == newStatus) {
						if (oldStatus == BACKTOP_SHOW) {
							ib_store_back_top.setVisibility(View.VISIBLE);
						} else {
							ib_store_back_top.setVisibility(View.GONE);
						}
						return;
					}
					Animation animation = AnimationUtils.loadAnimation(StoreMainActivity.this, ANIMATION_ID);
					animation.setAnimationListener(new SimpleAnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							if (isNeedHide) {
								ib_store_back_top.setVisibility(View.GONE);
							} else {
								ib_store_back_top.setVisibility(View.VISIBLE);
							}
							oldStatus = newStatus;
							super.onAnimationEnd(animation);
						}
					});
					ib_store_back_top.startAnimation(animation);
				}
				// Once the search header scrolls off (first item 1 or more), the title text gives
				// way to the title search box. Once the category header scrolls off too (2 or
				// more), the pinned category bar appears.
				tv_title.setVisibility(firstVisibleItem >= 1 ? View.GONE : View.VISIBLE);
				ll_store_title_search.setVisibility(firstVisibleItem >= 1 ? View.VISIBLE : View.GONE);
				hsv_top_flash_category.setVisibility(firstVisibleItem >= 2 ? View.VISIBLE : View.GONE); // 滑动一段距离后分类头显示
			}
		});
	}

	/**
	 * The search action is consumed even when the keyword is empty; in that case nothing opens.
	 * The keyword is URL-encoded and appended to the search URL. Other editor actions return false, so
	 * the default handling still runs.
	 */
	private boolean doSearch(int actionId, boolean isTitle) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			EditText et = isTitle ? et_store_title_search : et_store_head_search;
			String keyword = et.getText().toString();
			if (!TextUtils.isEmpty(keyword)) {
				CommonActivity.launchWebView(context, StoreWebUtil.searchUrl + "apiParam_keyword=" + Uri.encode(keyword));
			}
			return true;
		}
		return false;
	}

	private void loadData() {
		loadTopData();
	}

	/** 请求品牌专区及分类数据 */
	private void loadTopData() {
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("__s", "mall");
		params.put("cid", String.valueOf(mPregnacyStatus));

		HttpApi.fetchStoreTopData(context, params)
				.subscribe(new ProgressSingleObserver<StoreHomeItem>() {
					@Override
					public void onNext(StoreHomeItem storeHomeItem) {
						if (storeHomeItem != null) {
							// Both category groups are built from the same list, so a given index
							// refers to the same category in each.
							setBrandZone(storeHomeItem);
							setFlashCategory(rg_flash_category, storeHomeItem);
							setFlashCategory(rg_top_flash_category, storeHomeItem);
							// Clicking the first button loads its category's products. If zc_id
							// already holds that id, as on a refresh from the menu, no product
							// reload happens.
							View firstCategory = rg_flash_category.getChildAt(0);
							if (firstCategory != null) {
								firstCategory.performClick(); //默认执行第一个RadioButton的点击事件
							}
						}
					}
				});
	}

	/** 设置品牌专区 */
	private void setBrandZone(final StoreHomeItem storeHomeItem) {
		// With no brand entries the whole brand zone is hidden; otherwise previous brand views are
		// removed before new ones are added, so a refresh does not duplicate them.
		if (storeHomeItem != null && storeHomeItem.getZhuanti_list() != null &&
				storeHomeItem.getZhuanti_list().size() != 0) {
			llBrand.setVisibility(View.VISIBLE);
			ll_brand_container.removeAllViews();
			for (final StoreHomeItem.ZhuantiListEntity entity : storeHomeItem.getZhuanti_list()) {
				StoreBrand brand = new StoreBrand(context);
				brand.setImg(entity.getImgurl());
				brand.setText(entity.getName());
				brand.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A non-empty link takes priority. Otherwise the product detail opens when
						// a product id exists, and with neither present the click does nothing.
						if (TextUtils.isEmpty(entity.getLink())) {
							if (!TextUtils.isEmpty(entity.getProductid())) {
								StoreWebUtil.getInstance((Activity) context).showItemDetail(entity.getProductid(),
										"", "", entity.getIs_tbk(), 0, "mall");
							}
						} else {
							AppNavigator.openStoreUrl(context, entity.getLink());
						}
					}
				});
				ll_brand_container.addView(brand);
			}
		} else {
			llBrand.setVisibility(View.GONE);
		}
	}

	/** 设置分类按钮组 */
	private void setFlashCategory(final RadioGroup rg, StoreHomeItem storeHomeItem) {
		// With no categories the group keeps whatever buttons it already had.
		if (storeHomeItem == null || storeHomeItem.getCategory() == null ||
				storeHomeItem.getCategory().size() == 0) {
			return;
		}
		rg.removeAllViews();
		for (int i = 0; i < storeHomeItem.getCategory().size(); i++) {
			rg.addView(getCategoryButton(storeHomeItem.getCategory().get(i), i));
		}
		((RadioButton) rg.getChildAt(0)).setChecked(true);
	}

	private RadioButton getCategoryButton(final StoreHomeItem.CategoryEntity category, final int position) {
		RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.i_diet_category_radio_btn,
				rg_flash_category, false);
		rb.setText(category.getName());
		rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((RadioButton) rg_flash_category.getChildAt(position)).setChecked(true);
				((RadioButton) rg_top_flash_category.getChildAt(position)).setChecked(true);
				// Re-tapping the current category does not reload.
				if (!zc_id.equals(category.getId())) {
					zc_id = category.getId();
					loadFlashDealData(true);
				}
			}
		});
		return rb;
	}

	/** 用于生成全部分类的按钮 */
	private RadioButton getCategoryButton(final String name, final int position) {
		RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.i_diet_category_radio_btn,
				rg_flash_category, false);
		rb.setText(name);
		rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((RadioButton) rg_flash_category.getChildAt(position)).setChecked(true);
				((RadioButton) rg_top_flash_category.getChildAt(position)).setChecked(true);
				if (name.equals(context.getString(R.string.store_flash_category_all))) {
					if (!TextUtils.isEmpty(zc_id)) {
						zc_id = "";
						loadFlashDealData(true);
					}
				}
			}
		});
		return rb;
	}

	private void loadFlashDealData(final boolean isFresh) {
		// A load-more call made while a request is in flight is dropped; a fresh call replaces
		// the request in flight, whose response is then ignored.
		if (isLoadingFlashDeal && !isFresh) {
			return;
		}
		if (isFresh) {
			storeDataList.clear();
			storeFlashAdapter.notifyDataSetChanged();
			pageIndex = 1;
			hasLoadAllMsg = false;
			((TextView) footerView.findViewById(R.id.tv_footer)).setText("努力加载中");
			ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.VISIBLE);
			// Clearing the list would shrink it, so the footer is first padded to fill the space
			// below the category group; restoreFooterViewHeight sets it back to wrap_content once
			// a response arrives.
			holderPosition();
		}

		if (hasLoadAllMsg) {
			return;
		}

		isLoadingFlashDeal = true;
		final int requestId = ++flashDealRequestId;
		ArrayMap<String, String> params = new ArrayMap<>();
		params.put("page", String.valueOf(pageIndex));
		params.put("page_size", String.valueOf(pageSize));
		params.put("__s", "mall");
		params.put("cid", String.valueOf(mPregnacyStatus));

		if (!TextUtils.isEmpty(zc_id)) {
			params.put("zc_id", zc_id);
		}
		if (!TextUtils.isEmpty(ztid) && pageIndex == 1) {
			params.put("ztid", ztid);
		}

		//跳转至品牌页面指定区域,此方法只允许上拉一次
		HttpApi.fetchKillingGoods(context, params)
				.subscribe(new ProgressSingleObserver<List<FlashDeals.FlashDeal>>() {
					@Override
					public void onNext(List<FlashDeals.FlashDeal> result) {
						if (requestId != flashDealRequestId) {
							return;
						}
						if (result != null) {
							if (result.size() > 0) {
								// filterData drops items without a picture, so a page can add
								// fewer than pageSize rows. Such a page still advances pageIndex,
								// because only a response that is empty before filtering marks the
								// end.
								storeDataList.addAll(filterData(result));
								storeFlashAdapter.notifyDataSetChanged();
								pageIndex++;
								//处理跳转至品牌页面指定区域
								if (isFresh&& !isSetToTop&&storeDataList.size()>fullScreenItemSize && !TextUtils.isEmpty
										(ztid)) {
									//滚动到HeaderView + R.layout.a_store_main_head_search +一排Img
									lv_flash_deal.smoothScrollToPosition(fullScreenItemSize + 1);
								}
								isSetToTop = true;
								((TextView) footerView.findViewById(R.id.tv_footer)).setText("加载完成");
								ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.INVISIBLE);
							} else {
								// An empty page ends paging; later scrolls to the bottom return
								// early until a fresh load.
								hasLoadAllMsg = true;
								((TextView) footerView.findViewById(R.id.tv_footer)).setText("没有更多内容");
								ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.INVISIBLE);
							}
							// Runs for both non-empty and empty pages, clearing the loading flag
							// so the next scroll can request more.
							restoreFooterViewHeight();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (requestId != flashDealRequestId) {
							return;
						}
						// On failure pageIndex is unchanged, so the next scroll to the bottom
						// retries the same page.
						restoreFooterViewHeight();
					}
				});
	}

	private void restoreFooterViewHeight() {
		isLoadingFlashDeal = false;
		ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		footerView.setLayoutParams(layoutParams);
	}

	/**
	 * Uses the category group's on-screen top when it has one, otherwise an estimate of screen
	 * minus status bar, title bar and group height. For example, with the group's top at y 800 on
	 * a 1920 px screen, the footer becomes 1120 px tall.
	 */
	private void holderPosition() {
		int[] loc = new int[2];
		int footerHeight;
		rg_flash_category.getLocationOnScreen(loc);
		footerHeight = DensityUtil.getScreenHeight() - DensityUtil.getStatusBarHeight() - getResources().getDimensionPixelSize(R.dimen
				.title_bar_height)
				- rg_flash_category.getHeight();
		if (loc[1] > 0) {
			footerHeight = DensityUtil.getScreenHeight() - loc[1];
		}

		ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
		layoutParams.height = footerHeight;
		footerView.setLayoutParams(layoutParams);
	}

	/** 过滤无图片的商品 */
	private List<FlashDeals.FlashDeal> filterData(List<FlashDeals.FlashDeal> data) {
		// Collects the items first and removes them afterwards, because removing inside the
		// for-each loop would throw ConcurrentModificationException. The passed list itself is
		// modified and returned.
		List<FlashDeals.FlashDeal> deleteObjects = new ArrayList<>();
		for (FlashDeals.FlashDeal flashDeal : data) {
			if (TextUtils.isEmpty(flashDeal.pic_url)) {
				deleteObjects.add(flashDeal);
			}
		}
		data.removeAll(deleteObjects);
		return data;
	}

	private void dismissPopStore() {
		if (mPopupStore != null && mPopupStore.isShowing()) {
			mPopupStore.dismiss();
		}
	}

	private void showStoreMenuPopupWindow(View viewAnchor) {
		// Each menu tap builds and shows a new popup; the field keeps only the latest one for
		// dismissPopStore.
		mPopupStore = getStoreMenuPopupWindow(viewAnchor, mOnShopMenuClick);
	}

	/**
	 * Every action dismisses the popup before it acts; the declare entry only dismisses.
	 */
	OnShopMenuClick mOnShopMenuClick = new OnShopMenuClick() {
		@Override
		public void onRefreshClick() {
			dismissPopStore();
			refreshView();
		}

		@Override
		public void onSwitchClick() {
			dismissPopStore();
			StoreWebUtil.getInstance(StoreMainActivity.this).switchAccount();
		}

		@Override
		public void onCodeClick() {
			dismissPopStore();
			ExchangeCouponsActivity.start(getContext());
		}

		@Override
		public void onOrderClick() {
			dismissPopStore();
			StoreWebUtil.getInstance(StoreMainActivity.this).openMyOrders(0, 1);
		}

		@Override
		public void onFeedBackClick() {
			dismissPopStore();
			CommonActivity.launchWebView(StoreMainActivity.this, UrlConfig.feedbackUrl);
		}

		@Override
		public void onDeclareClick() {
			dismissPopStore();
		}

		@Override
		public void onCartClick() {
			dismissPopStore();
			StoreWebUtil.getInstance(StoreMainActivity.this).openCart();
		}
	};

	private PopupWindow getStoreMenuPopupWindow(View parent, final OnShopMenuClick listener) {
		// Clicks on the seven rows are routed by view id to the matching listener method.
		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_store_menu, null);
		View.OnClickListener l = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_shop_refresh:
					if (listener != null) listener.onRefreshClick();
					break;
				case R.id.tv_shop_cart:
					if (listener != null) listener.onCartClick();
					break;
				case R.id.tv_shop_order:
					if (listener != null) listener.onOrderClick();
					break;
				case R.id.tv_shop_switch:
					if (listener != null) listener.onSwitchClick();
					break;
				case R.id.tv_shop_declare:
					if (listener != null) listener.onDeclareClick();
					break;
				case R.id.tv_shop_feedback:
					if (listener != null) listener.onFeedBackClick();
					break;
				case R.id.tv_code:
					if (listener != null) listener.onCodeClick();
					break;
				default:
					break;
				}
			}
		};
		ViewUtils.findViewOnClick(contentView, R.id.tv_shop_order, l);
		ViewUtils.findViewOnClick(contentView, R.id.tv_shop_cart, l);
		ViewUtils.findViewOnClick(contentView, R.id.tv_shop_switch, l);
		ViewUtils.findViewOnClick(contentView, R.id.tv_shop_declare, l);
		ViewUtils.findViewOnClick(contentView, R.id.tv_shop_refresh, l);
		ViewUtils.findViewOnClick(contentView, R.id.tv_shop_feedback, l);
		ViewUtils.findViewOnClick(contentView, R.id.tv_code, l);

		PopupWindow popupCalendarMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
				.LayoutParams.WRAP_CONTENT);
		// A background drawable is set because, on older Android releases, outside touches and the
		// back key dismiss a popup only when it has a background.
		popupCalendarMenu.setBackgroundDrawable(new BitmapDrawable());
		popupCalendarMenu.setOutsideTouchable(true);
		popupCalendarMenu.setFocusable(true);

		// The x offset is measured from the anchor's left edge. With a 1080 px screen, a 400 px
		// popup and dip2px(10) of 30, the offset is 650, which puts the popup's right edge 30 px
		// from the screen edge when the anchor starts at x 0.
		popupCalendarMenu.showAsDropDown(parent, DensityUtil.getScreenWidth() - getViewWidth(popupCalendarMenu.getContentView()) -
				DensityUtil.dip2px(10), DensityUtil.dip2px(0));
		return popupCalendarMenu;
	}

	interface OnShopMenuClick {

		void onRefreshClick();

		void onSwitchClick();

		void onCodeClick();

		void onOrderClick();

		void onFeedBackClick();

		void onDeclareClick();

		void onCartClick();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			onBackClicked();
			break;
		case R.id.btn_title_right:
			onMenuClicked();
			break;
		case R.id.ll_no_network:
			refreshView();
			break;
		case R.id.ib_store_back_top:
			// Scrolls back to the search header. On reaching position 0, the idle handler hides
			// the back-to-top button.
			lv_flash_deal.smoothScrollToPosition(0);
			break;
		default:
			break;
		}
	}

	private void refreshView() {
		// Does nothing while offline; otherwise it hides the no-network panel and reloads the
		// brands and categories.
		if (!AppInfoUtil.isNetworkConnected(context)) {
			return;
		} else {
			rlNoNetwork.setVisibility(AppInfoUtil.isNetworkConnected(this) ? View.GONE : View.VISIBLE);
			loadData();
		}
	}

	private void onMenuClicked() {
		if (spfUtil.hasStoreMenuNews()) {
			spfUtil.setStoreMenuNews(false);
			mBtnMenu.setImageResource(R.drawable.common_btn_more);
		}
		showStoreMenuPopupWindow(mLlTitle);
	}

	private void onBackClicked() {
		finish();
	}

	public static int getViewWidth(View v) {
		// Measuring with UNSPECIFIED specs gives the popup content's natural width before it is
		// shown, when it has no laid-out size yet.
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		v.measure(w, h);
		return v.getMeasuredWidth();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards results to the CallbackContext of the com.ali.auth library used for third-party
		// login.
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		// A new receiver is created and registered on each start and unregistered in onStop, so
		// the two calls stay paired across the visible lifecycle.
		storePaySuccessReceiver = new StorePaySuccessReceiver(this);
		storePaySuccessReceiver.registerPayAction("action_pay_success");
		super.onStart();
	}

	@Override
	public void onStop() {
		if (storePaySuccessReceiver != null) {
			unregisterReceiver(storePaySuccessReceiver);
		}
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records a page view on every resume, including returns from other screens.
		BuryTracker.trackPage(this, "商城");
	}
}
