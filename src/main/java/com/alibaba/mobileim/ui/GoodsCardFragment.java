/*
 * Shows a dialog that pages through goods cards, one GoodsItemBean per page, with a title, a
 * position-of-count label and a close button. newInstance packs the title, list and user context
 * into arguments, onCreate unpacks them and builds a Volley image loader, and onCreateView wires
 * the pager, its scale-and-fade transformer and the touch handling. Page views are kept in a
 * five-entry LRU cache keyed by position, which both the adapter and updatePage read, so a caller
 * that finishes loading an item can refresh its page in place. Callers register listeners for page
 * selection and card clicks, and may set a window background before the view is created.
 */
package com.alibaba.mobileim.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.volley.RequestQueue;
import com.alibaba.android.volley.toolbox.ImageLoader;
import com.alibaba.android.volley.toolbox.Volley;
import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.fundamental.widget.WXNetworkImageView;
import com.alibaba.mobileim.kit.PriceTextView;
import com.alibaba.mobileim.kit.widget.WrapContentHeightViewPager;
import com.alibaba.mobileim.lib.model.selfhelpmenu.GoodsItemBean;
import com.alibaba.mobileim.utility.IMImageCache;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;
import com.alibaba.wxlib.config.StorageConstant;
import com.alibaba.wxlib.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsCardFragment extends DialogFragment {

	private static final String TAG = "GoodsCardFragment";
	private static final String ARG_PARAM_ITEMS = "items";
	private static final String ARG_PARAM_TITLE = "title";
	private static final String ARG_PARAM_USER_CONTEXT = "userContext";

	private TextView description;

	private TextView index;

	private RelativeLayout relativeLayout;

	private ImageView closeBtn;

	private ViewPagerAdapter adapter;

	private ArrayList<GoodsItemBean> items;

	private String title;

	private UserContext userContext;

	private String indexFormatStr;

	private OnPageSelectListener onPageSelectListener;

	private OnPageItemClickListener onPageItemClickListener;

	private Bitmap background;

	/**
	 * Holds up to five inflated page views keyed by position. instantiateItem reuses a cached
	 * view, and because destroyItem only detaches it from the pager, it can be added again later.
	 * A position evicted from the cache gets a newly inflated view; while its page is still
	 * attached, updatePage finds it through attachedViews instead.
	 */
	private final LruCache<Integer, View> viewLRUCache = new LruCache<Integer, View>(
			5);

	/**
	 * Page views currently added to the pager, keyed by position.
	 */
	private final SparseArray<View> attachedViews = new SparseArray<View>();

	/**
	 * Largest width and height, 210dp in pixels, given to the main image view of each page.
	 */
	private final int MAX_MAIN_IMG_SIZE = DensityUtil.dip2px(IMChannel.getApplication(), 210);

	/**
	 * Set in onCreateView to 192dp in pixels; updatePageContent compares the measured info text
	 * against it to decide whether to pad a short line.
	 */
	private int maxGoodsInfoWidth;

	private WrapContentHeightViewPager viewPager;

	private ImageLoader imageLoader;

	private RequestQueue requestQueue;

	/**
	 * Arguments go through a Bundle so the fragment can be re-created with them; the list must not
	 * be null, since onCreateView and the adapter call size() on it.
	 */
	public static GoodsCardFragment newInstance(String title,
			ArrayList<GoodsItemBean> items, UserContext userContext) {
		GoodsCardFragment goodsFragment = new GoodsCardFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PARAM_ITEMS, items);
		args.putSerializable(ARG_PARAM_TITLE, title);
		args.putSerializable(ARG_PARAM_USER_CONTEXT, userContext);
		goodsFragment.setArguments(args);
		return goodsFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE,
				android.R.style.Theme_Light_NoTitleBar);
		if (getArguments() != null) {
			items = (ArrayList<GoodsItemBean>) getArguments().getSerializable(
					ARG_PARAM_ITEMS);
			title = getArguments().getString(ARG_PARAM_TITLE);
			userContext = (UserContext) getArguments().getSerializable(
					ARG_PARAM_USER_CONTEXT);
		}
		requestQueue = Volley.newRequestQueue(IMChannel.getApplication());
		IMImageCache cache = IMImageCache.findOrCreateCache(getContext(),
				StorageConstant.getFilePath());
		imageLoader = new ImageLoader(requestQueue, cache);
		// A zero delay hands each batched image response to its view at once instead of holding it
		// back.
		imageLoader.setBatchedResponseDelay(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_card, container,
				false);
		// Only a bitmap given through setBackground before the view is created is applied to this
		// window.
		if (background != null) {
			getDialog().getWindow().setBackgroundDrawable(
					new BitmapDrawable(background));
		}
		viewPager = (WrapContentHeightViewPager) view
				.findViewById(R.id.viewpager);
		description = (TextView) view.findViewById(R.id.description);
		description.setText(title);
		index = (TextView) view.findViewById(R.id.index);
		indexFormatStr = getResources().getString(R.string.goods_item_index);
		// Starts at page 1 of the list size; the page listener below keeps it current with the
		// same format string.
		index.setText(String.format(indexFormatStr, 1, items.size()));
		relativeLayout = (RelativeLayout) view
				.findViewById(R.id.viewpager_container);
		closeBtn = (ImageView) view.findViewById(R.id.close_btn);
		closeBtn.setImageResource(R.drawable.goods_fragment_close);
		// Touches that land on the container rather than the pager are handed to the pager, so a
		// swipe that starts beside the pager still turns pages.
		relativeLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return viewPager.onTouchEvent(event);
			}
		});
		// Keeps up to three pages on each side of the current one instantiated.
		viewPager.setOffscreenPageLimit(3);
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(mDisplayMetrics);
		// A 15dp gap between pages, converted with the density of the activity's display.
		viewPager.setPageMargin((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 15, mDisplayMetrics));
		viewPager.setPageTransformer(true, new MyPageTransform());

		adapter = new ViewPagerAdapter(items);
		viewPager.setAdapter(adapter);

		viewPager
				.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						// Positions are zero-based, so position 0 shows as 1.
						index.setText(String.format(indexFormatStr,
								position + 1, items.size()));
						if (onPageSelectListener != null) {
							onPageSelectListener.onPageSelect(items, position);
						}
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});

		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		maxGoodsInfoWidth = DensityUtil.dip2px(getContext(), 192);

		// One Rect reused for every touch event instead of a new one per event.
		final Rect rect = new Rect();
		// 点击卡片区域（上下各扩展半个top距离）以外时关闭
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				relativeLayout.getHitRect(rect);
				// For a hit rect with top 200 and bottom 800 the accepted area runs from 100 to
				// 900, so the margin depends on how far the card sits from the top, not on its
				// height.
				rect.set(rect.left, rect.top - rect.top / 2, rect.right,
						rect.bottom + rect.top / 2);
				if (rect.contains((int) event.getX(), (int) event.getY())) {
					return viewPager.onTouchEvent(event);
				} else {
					// Any touch outside that area, whatever its action, closes the dialog and is
					// consumed.
					dismiss();
					return true;
				}
			}
		});
		return view;
	}

	/**
	 * Shrinks and fades pages linearly with distance from the centre, pivoting on the edge nearest
	 * the current page so neighbours shrink toward it. At position 0 scale and alpha are 1; at ±1
	 * scale is 0.83 and alpha 0.35; at -0.5 scale is 1 - 0.17*0.5 = 0.915 and alpha 1 - 0.65*0.5 =
	 * 0.675.
	 */
	class MyPageTransform implements ViewPager.PageTransformer {
		final float SCALE_MAX = 0.83f;
		final float ALPHA_MAX = 0.35f;

		@Override
		public void transformPage(View page, float position) {
			float scale = position < 0 ? 1 + (1 - SCALE_MAX) * position : 1
					- (1 - SCALE_MAX) * position;
			float alpha = position < 0 ? 1 + (1 - ALPHA_MAX) * position : 1
					- (1 - ALPHA_MAX) * position;
			if (position < 0) {
				page.setPivotX(page.getWidth());
				page.setPivotY(page.getHeight() / 2);
			} else {
				page.setPivotX(0.0f);
				page.setPivotY(page.getHeight() / 2);
			}
			page.setScaleX(scale);
			page.setScaleY(scale);
			// More than one page away alpha goes negative, for example 1 - 0.65*2 = -0.3 at
			// position 2, so its absolute value is used.
			page.setAlpha(Math.abs(alpha));
		}

	}

	/**
	 * Adapter over the same list reference the fragment holds, so getCount reflects that list
	 * whenever the pager asks.
	 */
	class ViewPagerAdapter extends PagerAdapter {

		private ArrayList<GoodsItemBean> items;

		public ViewPagerAdapter(final ArrayList<GoodsItemBean> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Only detaches the view; it stays in viewLRUCache for instantiateItem to reuse.
			attachedViews.remove(position);
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A cached view is reused, but it is always refilled from items below, so it shows the
			// data currently in the list.
			View view = viewLRUCache.get(position);
			if (view == null) {
				// Inflated without a parent; it is added to the container at the end of this
				// method.
				view = LayoutInflater.from(getContext()).inflate(
						R.layout.goods_item_layout, null);
				viewLRUCache.put(position, view);
			}
			updatePageContent(view, position, false);
			// The bean is stored as the tag so the click listener reports the item of this
			// position even on a reused view.
			view.setTag(items.get(position));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (onPageItemClickListener != null) {
						GoodsItemBean bean = (GoodsItemBean) view.getTag();
						onPageItemClickListener.onPageItemClick(bean);
					}
				}
			});
			attachedViews.put(position, view);
			container.addView(view);
			return view;
		}

	}

	public void setOnPageSelectListener(
			OnPageSelectListener onPageSelectListener) {
		this.onPageSelectListener = onPageSelectListener;
	}

	public void setOnPageItemClickListener(
			OnPageItemClickListener onPageItemClickListener) {
		this.onPageItemClickListener = onPageItemClickListener;
	}

	public void updatePage(int position, boolean isFail) {
		// Locks the cache while reading and refreshing. A page that is neither cached nor
		// attached is left alone and is filled when the pager next instantiates it. With isFail
		// true, an empty item shows the failure label instead of the spinner.
		synchronized (viewLRUCache) {
			View view = viewLRUCache.get(position);
			if (view == null) {
				view = attachedViews.get(position);
			}
			if (view != null) {
				updatePageContent(view, position, isFail);
			}
		}
	}

	/**
	 * Refreshes the pager at most once: if newDataSet holds any item that items does not contain
	 * by equals, the adapter is notified and the scan stops. The list itself is not changed here.
	 * Off the main thread the same scan is posted to the main looper, because notifyDataSetChanged
	 * must run on the UI thread.
	 */
	public void updateDataSet(final List<GoodsItemBean> newDataSet) {
		if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {// 是否是主线程
			for (GoodsItemBean item : newDataSet) {
				if (!items.contains(item)) {//如果有一条更新，刷新一次界面，退出循环
					adapter.notifyDataSetChanged();
					break;
				}
			}
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					for (GoodsItemBean item : newDataSet) {
						if (!items.contains(item)) {//如果有一条更新，刷新一次界面，退出循环
							adapter.notifyDataSetChanged();
							break;
						}
					}

				}
			});
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Marks the fragment as shown to the user while resumed; onPause clears the hint again.
		setUserVisibleHint(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		setUserVisibleHint(false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		requestQueue.stop();
	}

	/**
	 * Fills one page from items[position] in one of two states: an empty bean shows the loading
	 * layout over the default image, and a filled bean shows images, text, prices and the collect
	 * icon. A null bean leaves the view unchanged.
	 */
	private void updatePageContent(View view, final int position, boolean isFail) {
		GoodsItemBean bean = items.get(position);
		if (bean == null) {
			return;
		}
		WXNetworkImageView goods_main_image = (WXNetworkImageView) view
				.findViewById(R.id.goods_main_image);
		WXNetworkImageView goods_icon_image = (WXNetworkImageView) view
				.findViewById(R.id.goods_icon_image);
		goods_main_image.setDefaultImageResId(R.drawable.aliwx_shopcard_def_img);
		goods_main_image.setErrorImageResId(R.drawable.aliwx_shopcard_def_img);
		goods_main_image.setMaxHeight(MAX_MAIN_IMG_SIZE);
		goods_main_image.setMaxWidth(MAX_MAIN_IMG_SIZE);
		View goods_loading_layout = view
				.findViewById(R.id.goods_loading_layout);
		View goods_info_layout = view.findViewById(R.id.goods_info_layout);
		if (bean.isEmpty()) {
			goods_icon_image.setVisibility(View.GONE);
			goods_info_layout.setVisibility(View.INVISIBLE);
			goods_loading_layout.setVisibility(View.VISIBLE);
			goods_main_image.setImageResource(R.drawable.aliwx_shopcard_def_img);
			ProgressBar probar = (ProgressBar) goods_loading_layout
					.findViewById(R.id.goods_item_load_progress);
			TextView load_label = (TextView) goods_loading_layout
					.findViewById(R.id.goods_item_load_label);
			// The failure wording appears when the caller reports failure or no network is
			// available, rather than a spinner.
			if (isFail
					|| !NetworkUtil.isNetworkAvailable(this
							.getContext())) { // 加载失败
				probar.setVisibility(View.INVISIBLE);
				load_label.setText(R.string.wx_goods_item_load_failed);
			} else {
				probar.setVisibility(View.VISIBLE);
				load_label.setText(R.string.wx_goods_item_loading);
			}
		} else {
			ImageView goods_collect_icon = (ImageView) view
					.findViewById(R.id.goods_collect_icon);
			goods_info_layout.setVisibility(View.VISIBLE);
			goods_main_image.setBackgroundColor(Color.TRANSPARENT);
			goods_loading_layout.setVisibility(View.GONE);
			TextView goods_info = (TextView) view.findViewById(R.id.goods_info);
			goods_main_image.setEnable(true);
			goods_icon_image.setEnable(true);
			goods_main_image.setImageUrl(bean.getMainImageUrl(), imageLoader);
			goods_icon_image.setImageUrl(bean.getIconImageUrl(), imageLoader);
			// Recommend text takes priority over the item title when present.
			if (TextUtils.isEmpty(bean.getRecommendInfo())) {
				goods_info.setText(bean.getGoodsItemTitle());
			} else {
				goods_info.setText(bean.getRecommendInfo());
			}
			if (!TextUtils.isEmpty(bean.getIconImageUrl())) {
				goods_icon_image.setVisibility(View.VISIBLE);
				goods_info.setSingleLine(true);
			} else {
				goods_icon_image.setVisibility(View.GONE);
				// Without an icon the text may take two lines; a text narrower than
				// maxGoodsInfoWidth gets a trailing newline so it still fills two lines, like a
				// wrapped title.
				if (goods_info.getPaint().measureText(
						goods_info.getText().toString()) < maxGoodsInfoWidth) {
					goods_info.setText(goods_info.getText() + "\n");
				}
				goods_info.setMaxLines(2);
			}
			goods_info.setEllipsize(TextUtils.TruncateAt.END);
			PriceTextView goods_now_price = (PriceTextView) view
					.findViewById(R.id.goods_now_price);
			PriceTextView goods_origin_price = (PriceTextView) view
					.findViewById(R.id.goods_origin_price);
			goods_now_price.setPrice(bean.getNowPrice());
			// The origin price is shown only when it is present and the formatted current price is
			// short enough, as needShowOriginPrice decides.
			if (!TextUtils.isEmpty(bean.getOriginPrice())) {
				goods_origin_price.setPrice(bean.getOriginPrice());
				if (needShowOriginPrice(goods_now_price.getText().toString())) {
					goods_origin_price.setVisibility(View.VISIBLE);
				} else {
					goods_origin_price.setVisibility(View.GONE);
				}
			} else {
				goods_origin_price.setVisibility(View.GONE);
			}

			if (bean.isCollected()) {
				goods_collect_icon
						.setImageResource(R.drawable.icon_goods_collected);
			} else {
				goods_collect_icon
						.setImageResource(R.drawable.icon_goods_uncollected);
			}
		}
	}

	/**
	 * Receives the bean of the tapped card, read from the page view's tag.
	 */
	public interface OnPageItemClickListener {
		public void onPageItemClick(GoodsItemBean item);
	}

	/**
	 * Called on every page change with the whole list and the zero-based position.
	 */
	public interface OnPageSelectListener {
		public void onPageSelect(List<GoodsItemBean> items, int position);
	}

	public void setBackground(Bitmap background) {
		this.background = background;
	}

	/**
	 * Decides from the displayed text of the current price: up to 7 characters with a decimal
	 * point, up to 6 without one. "199.00" (6, with a point) and "999999" (6) pass, while
	 * "12345.67" (8) and "1234567" (7) do not.
	 */
	private boolean needShowOriginPrice(String price) {
		boolean result = false;
		if (price.contains(".")) {// 现价包含小数点
			if (price.length() <= 7) {// 长度不超过7时才显示原价
				result = true;
			}
		} else {// 现价未包含小数
			if (price.length() <= 6) {// 长度不超过6时才显示原价
				result = true;
			}
		}
		return result;
	}

}
