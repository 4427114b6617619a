/*
 * Drug store page: a ListView of flash deals under a header and above a footer. The header holds a
 * two-column top grid, a brand strip and a category radio group; the footer acts as a loading
 * indicator and a spacer. onViewCreated runs initUI, initData and loadData in that order, because
 * initData attaches the header and footer that initUI inflates. Flash deals are paged by pageIndex
 * and filtered by zc_id. Category buttons are mirrored in rg_flash_category and
 * rg_top_flash_category; the latter's scroll container appears once the list has scrolled past the
 * header. Network results go to subscriber objects that are given this fragment.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FlashDeals;
import com.evnotra.crazy.entity.StoreHomeItem;
import com.evnotra.crazy.ui.base.SimpleBaseFragment;
import com.evnotra.crazy.ui.clinic.adapter.DrugStoreTopAdapter;
import com.evnotra.crazy.ui.other.activity.StoreMainActivity;
import com.evnotra.crazy.ui.other.adapter.StoreFlashDealAdapter;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.views.StoreBrand;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.HttpApi;
import shared.core.app.ui.clinic.listener.FlingAnimationListener;
import shared.core.app.ui.clinic.listener.FlashDealSubscriber;
import shared.core.app.ui.clinic.listener.StoreTopSubscriber;
import shared.core.app.ui.clinic.listener.StoreHomeSubscriber;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AppNavigator;
import app.util.NetworkUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugStoreFragment extends SimpleBaseFragment {

    public static final String TAG = StoreMainActivity.class.getSimpleName();
    public ListView lv_flash_deal;

    public View headerView;
    public View footerView;
    public View llNoNetwork;


    public ImageButton ib_store_back_top;

    /**
     * Paging state for flash deals. pageIndex is the page number sent with the next request, and
     * hasLoadAllMsg blocks further non-refresh requests. A refresh resets both.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    public boolean hasLoadAllMsg = false;
    /**
     * While true, loadFlashDealData returns at once, refreshes included; restoreFooterViewHeight
     * clears it.
     */
    public boolean isLoadingFlashDeal = false;

    public boolean scrollFlag = false;// 标记是否滑动
    /**
     * Back-to-top button states. newStatus is what the current drag wants; oldStatus is compared
     * with it to skip repeat animations.
     */
    public static final int BACKTOP_HIDE = 1;
    public static final int BACKTOP_SHOW = 2;
    public int oldStatus;
    public int newStatus;
    public boolean isNeedHide;// 是否应该隐藏
    public StoreFlashDealAdapter storeFlashAdapter;
    public List<FlashDeals.FlashDeal> storeDataList;
    /**
     * Sent as "cid". initData sets it to 2 when the period state is pregnant, otherwise 1; 0 holds
     * only before that.
     */
    public int mPregnacyStatus = 0;
    public HorizontalScrollView hsv_top_flash_category;
    public RadioGroup rg_top_flash_category;
    public RadioGroup rg_flash_category;
    /**
     * Selected category id. When empty, no zc_id filter is sent.
     */
    public String zc_id = "";
    /**
     * Sent as "ztid" only with page 1 and only when non-empty.
     */
    public String ztid = "";

    public boolean isSetToTop = false;

    public static final String ZTID_EXTRA = "ztid";

    /**
     * Removes every deal whose pic_url is empty. It mutates and returns the same list, so the
     * caller's list shrinks too; for example, 10 deals with 3 lacking pictures leaves 7.
     */
    public final List<FlashDeals.FlashDeal> filterData(List<FlashDeals.FlashDeal> dataList) {
        List<FlashDeals.FlashDeal> needRemoveList = new ArrayList<>();
        for (FlashDeals.FlashDeal flashDeal : dataList) {
            if (TextUtils.isEmpty(flashDeal.pic_url)) {
                needRemoveList.add(flashDeal);
            }
        }
        dataList.removeAll(needRemoveList);
        return dataList;
    }

    public RecyclerView rlTop;
    public DrugStoreTopAdapter mDrugStoreTopAdapter;
    public LinearLayout llBrand;
    public LinearLayout ll_brand_container;

    /**
     * Builds the button for category position index. A tap checks that index in both radio groups
     * so they stay in step. It reloads from page 1 only when the id differs from zc_id, so tapping
     * the current category does nothing more.
     */
    private RadioButton getCategoryButton(final StoreHomeItem.CategoryEntity ce, final int index) {
        RadioButton button = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.i_diet_category_radio_btn_green, rg_flash_category, false);
        button.setText(ce.getName());
        button.setOnClickListener(view -> {
            ((RadioButton) rg_flash_category.getChildAt(index)).setChecked(true);
            ((RadioButton) rg_top_flash_category.getChildAt(index)).setChecked(true);
            if (!zc_id.equals(ce.getId())) {
                zc_id = ce.getId();
                loadFlashDealData(true);
            }
        });
        return button;
    }

    /**
     * Integer count of 128dp rows that fit below a 48dp strip. For example, with a 1920 px screen
     * and dip2px giving 144 and 384, (1920 - 144) / 384 = 4.
     */
    public int fullScreenItemSize = 0;

    /**
     * Stretches the footer so the category group can scroll up to the screen top even when few
     * deals are loaded. The height is the screen height minus the group's on-screen top, e.g. 1920
     * - 800 = 1120. When that top is not positive, the group is not placed yet, so it falls back
     * to screen minus status bar, title bar and group height.
     */
    private void holderPosition() {
        //确定footer view 的 Height
        int[] rgFlashCategoryLocationProp = new int[2];
        rg_flash_category.getLocationOnScreen(rgFlashCategoryLocationProp);
        int defaultHeight = DensityUtil.getScreenHeight()
                - DensityUtil.getStatusBarHeight()
                - getResources().getDimensionPixelSize(R.dimen.title_bar_height)
                - rg_flash_category.getHeight();
        int footerHeight = rgFlashCategoryLocationProp[1] > 0
                ? DensityUtil.getScreenHeight() - rgFlashCategoryLocationProp[1] : defaultHeight;

        // restoreFooterViewHeight later sets this back to WRAP_CONTENT.
        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
        lp.height = footerHeight;
        footerView.setLayoutParams(lp);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_drug_store;
    }

    private void initData() {
        fullScreenItemSize = (DensityUtil.getScreenHeight()
                - DensityUtil.dip2px(48)) / DensityUtil.dip2px(128);

        mPregnacyStatus = PeriodStateManager.getInstance().getState().isPregnant() ? 2 : 1;
        storeDataList = new ArrayList<>();
        storeFlashAdapter = new StoreFlashDealAdapter(context, storeDataList, "mall");
        // Header and footer are added before setAdapter, as older ListView versions require.
        lv_flash_deal.addHeaderView(headerView);
        lv_flash_deal.addFooterView(footerView);
        lv_flash_deal.setAdapter(storeFlashAdapter);

        lv_flash_deal.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView arg0, int state) {
                switch (state) {
                    // Only a finger drag sets scrollFlag, so onScroll animates the back-to-top
                    // button for drags but not for flings or smooth scrolls.
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // getCount includes header and footer, so this fires when the footer row
                        // is visible as scrolling stops, and requests the next page.
                        if (lv_flash_deal.getLastVisiblePosition() == lv_flash_deal.getCount() - 1) {
                            loadFlashDealData(false);
                        }
                        if (lv_flash_deal.getFirstVisiblePosition() == 0) {
                            ib_store_back_top.setVisibility(View.GONE);
                        }
                        // Row 0 is the header, so the mirrored category strip shows once the
                        // header and the row after it have scrolled off.
                        hsv_top_flash_category.setVisibility(
                                lv_flash_deal.getFirstVisiblePosition() >= 2 ?
                                        View.VISIBLE : View.GONE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // 上滑和下滑动画
                if (scrollFlag) {
                    int anim;
                    // At the top the button animates out; anywhere else it animates in.
                    if (firstVisibleItem == 0) {
                        isNeedHide = true;
                        anim = R.anim.flping_down;
                        newStatus = BACKTOP_HIDE;
                    } else {
                        anim = R.anim.flping_up;
                        isNeedHide = false;
                        newStatus = BACKTOP_SHOW;
                    }
                    // ListView 滑动重复
                    if (oldStatus == newStatus) {
                        if (oldStatus == BACKTOP_SHOW) {
                            ib_store_back_top.setVisibility(View.VISIBLE);
                        } else {
                            ib_store_back_top.setVisibility(View.GONE);
                        }
                        return;
                    }
                    Animation translate = AnimationUtils.loadAnimation(getActivity(), anim);
                    translate.setAnimationListener(new FlingAnimationListener(DrugStoreFragment.this));
                    ib_store_back_top.startAnimation(translate);
                }
                // Also evaluated on every scroll, not just when scrolling stops.
                hsv_top_flash_category.setVisibility(firstVisibleItem >= 2 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void loadData() {
        loadTopData();
    }

    /**
     * Requests one page of flash deals. A refresh first empties the list, returns to page 1,
     * clears the end flag, shows the loading footer and stretches it via holderPosition. Even a
     * refresh is skipped while isLoadingFlashDeal is true. Non-refresh calls stop once
     * hasLoadAllMsg is set.
     */
    private void loadFlashDealData(final boolean isRefresh) {
        if (isLoadingFlashDeal) {
            return;
        }
        if (isRefresh) {
            storeDataList.clear();
            storeFlashAdapter.notifyDataSetChanged();
            pageIndex = 1;
            hasLoadAllMsg = false;
            ((TextView) footerView.findViewById(R.id.tv_footer)).setText("努力加载中");
            ViewUtils.findView(footerView, R.id.progressBar1).setVisibility(View.VISIBLE);
            holderPosition();
        }
        if (hasLoadAllMsg) {
            return;
        }

        // Always sends page, page_size, "__s" and cid; zc_id and ztid are added only when set, as
        // noted on their fields.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("page", String.valueOf(pageIndex));
        arrayMap.put("page_size", String.valueOf(pageSize));
        arrayMap.put("__s", "mall");
        arrayMap.put("cid", String.valueOf(mPregnacyStatus));
        if (!TextUtils.isEmpty(zc_id)) {
            arrayMap.put("zc_id", zc_id);
        }
        if (!TextUtils.isEmpty(ztid) && pageIndex == 1) {
            arrayMap.put("ztid", ztid);
        }

        // The response goes to a FlashDealSubscriber holding this fragment and the isRefresh flag.
        HttpApi.fetchKillingGoods(context, arrayMap).subscribe(new FlashDealSubscriber(this, isRefresh));
    }

    /**
     * Sends two requests with no ordering between them. Each has its own subscriber that holds
     * this fragment.
     */
    private void loadTopData() {
        AccountApi.getDrugStoreTop(context).subscribe(new StoreTopSubscriber(this));

        ArrayMap<String, String> arrayMap = new ArrayMap<>();

        arrayMap.put("__s", "mall");
        arrayMap.put("cid", String.valueOf(mPregnacyStatus));
        HttpApi.fetchStoreTopData(context, arrayMap).subscribe(new StoreHomeSubscriber(this));
    }

    /**
     * Must run before initData, which attaches headerView and footerView to the list. Both are
     * inflated with the list as parent but not attached, so they get list layout params.
     */
    public void initUI() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.a_store_main_head_new,
                lv_flash_deal, false);
        rlTop = ViewUtils.findView(headerView, R.id.rl_top);
        // The grid has two columns, matching the divider logic in DrugStoreTopAdapter. It starts
        // with an empty list.
        rlTop.setLayoutManager(new GridLayoutManager(context, 2));
        mDrugStoreTopAdapter = new DrugStoreTopAdapter(context, new ArrayList<>());
        rlTop.setAdapter(mDrugStoreTopAdapter);
        llBrand = ViewUtils.findView(headerView, R.id.ll_brand);
        ll_brand_container = ViewUtils.findView(headerView, R.id.ll_brand_container);
        rg_flash_category = ViewUtils.findView(headerView, R.id.rg_flash_category);

        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.l_item_upgradepaper_footer,
                lv_flash_deal, false);

        // Shows the no-network view only if the device is offline when the page is built.
        llNoNetwork.setVisibility(NetworkUtil.isNetworkAvailable(getActivity()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The no-network view retries loading; the back-to-top button smoothly scrolls to row 0.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_no_network:
                refreshView();
                break;
            case R.id.ib_store_back_top:
                lv_flash_deal.smoothScrollToPosition(0);
                break;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
        initData();
        loadData();
    }

    /**
     * Does nothing while offline. Otherwise it hides the no-network view and reruns loadData,
     * which reloads only the top data, not the flash deals.
     */
    private void refreshView() {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return;
        }
        llNoNetwork.setVisibility(NetworkUtil.isNetworkAvailable(getActivity()) ? View.GONE : View.VISIBLE);
        loadData();
    }

    /**
     * Clears the loading flag and lets the footer shrink back to its content after holderPosition
     * stretched it.
     */
    public final void restoreFooterViewHeight() {
        isLoadingFlashDeal = false;
        ViewGroup.LayoutParams lp = footerView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        footerView.setLayoutParams(lp);

    }

    /**
     * Hides the brand area when the data or its list is null or empty. Otherwise it rebuilds the
     * row from scratch, so repeated calls don't stack views. Each brand opens its link if it has
     * one, else the product detail if it has a product id, else nothing.
     */
    public final void setBrandZone(StoreHomeItem home) {
        if (home == null || home.getZhuanti_list() == null || home.getZhuanti_list().size() == 0) {
            llBrand.setVisibility(View.GONE);
            return;
        }
        llBrand.setVisibility(View.VISIBLE);
        ll_brand_container.removeAllViews();
        for (final StoreHomeItem.ZhuantiListEntity item : home.getZhuanti_list()) {
            StoreBrand brand = new StoreBrand(context);
            brand.setImg(item.getImgurl());
            brand.setText(item.getName());
            brand.setOnClickListener(v -> {
                if (TextUtils.isEmpty(item.getLink())) {
                    if (!TextUtils.isEmpty(item.getProductid())) {
                        // Casts context to Activity, so this fragment's context must be an
                        // Activity.
                        StoreWebUtil.getInstance((Activity) context)
                                .showItemDetail(item.getProductid(), "", "", item.getIs_tbk(), 0, "mall");
                    }

                } else {
                    AppNavigator.openStoreUrl(context, item.getLink());
                }
            });
            ll_brand_container.addView(brand);
        }
    }

    /**
     * Fills the given group with one button per category and checks the first. setChecked does not
     * fire the click listener, so nothing loads here. Null or empty categories leave the group
     * untouched. Both groups must be filled from the same list, since a tap checks each by index.
     */
    public final void setFlashCategory(RadioGroup rgCategory, StoreHomeItem home) {
        if (home == null || home.getCategory() == null || home.getCategory().size() == 0) {
            return;
        }
        rgCategory.removeAllViews();
        for (int i = 0; i < home.getCategory().size(); i++) {
            rgCategory.addView(getCategoryButton(home.getCategory().get(i), i));
        }
        ((RadioButton) rgCategory.getChildAt(0)).setChecked(true);
    }


}
