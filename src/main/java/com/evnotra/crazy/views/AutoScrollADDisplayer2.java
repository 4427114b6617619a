/*
 * Shows advertisement images, optionally mixed with custom views supplied by the caller, in an
 * endlessly wrapping pager that advances on a timer. setAdvertise builds one ImageView per URL
 * into the views list, which the inner adapter reads by index modulo its size. It inserts custom
 * views at the registered positions and repeats the whole set until there are at least four views.
 * applyViews then jumps the pager deep into its range and starts the autoScroll timer. Custom
 * positions and the listener must be registered before setAdvertise, because insertion happens
 * while the views are built. Views are only ever appended, so reset has to run before a different
 * advertisement is loaded.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AdStatistics;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AdJumpUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.AppInfoUtil;
import com.evnotra.lib.utilandview.view.CirclePageIndicator;
import com.evnotra.crazy.views.ViewPagerWithListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有自动轮播功能的万能广告控件
 * <br/>
 * 使用方法：<br/>
 * 1、直接使用代码创建本控件的实例，或者 在xml布局中写好本控件并通过findbyId获得实例 2、setAdvertise方法设置广告，滚动显示
 */
public class AutoScrollADDisplayer2 extends RelativeLayout {

    /**
     * Hidden in init and shown only once setCloseBtnClickListener installs a listener.
     */
    private ImageView mIvClose;

    /**
     * 自定义View监听器
     */
    public interface OnAddCustomViewListener {
        View onAddCustomView(int position);
    }

    private ViewPagerWithListView vp;
    public CirclePageIndicator cpi; // 指示器
    /**
     * The same list object is handed to MaxAdapter, and every page index maps into it modulo its
     * size, so it may hold repeated copies of the same advertisement.
     */
    private ArrayList<View> views;
    private MaxAdapter maxAdapter;

    private Context context;

    private Advertise mAdvertise;
    /**
     * Checked on every autoScroll tick; while it is true the timer keeps reposting but the page
     * stays put.
     */
    private boolean isPause = false;// 轮播是否暂停

    private boolean isFromStore;//是否来自母婴店的广告banner
    public static final int TAG_HAS_AD = 1;
    public static final int TAG_NO_AD = 2;

    private static final String TAG = "AutoScrollADDisplayer";

    private long displayTime = 5000;// 默认5秒间隔

    /**
     * Wait before the first automatic advance after startScroll; displayTime governs the ticks
     * after that.
     */
    private long delayTime = DEFAULT_DISPLAY_TIME; // 开启轮播的延时

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
        // Only acts when custom views are registered. The new index current + 1 - mod always
        // leaves a remainder of 1 when divided by getRealCount(), which must therefore be
        // non-zero: with a real count of 3 and current item 1502, mod is 2 and the pager moves
        // back to 1501.
        if (isPause && customViews != null && customViews.size() != 0) {
            int current = vp.getCurrentItem();
            int mod = current % getRealCount();
            vp.setCurrentItem(current + 1 - mod);
        }
    }

    public AutoScrollADDisplayer2(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollADDisplayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoScrollADDisplayer2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Number of distinct pages the indicator shows, which can be smaller than views.size() once
     * the set has been duplicated.
     */
    public int getRealCount() {
        return cpi.getRealCount();
    }

    public boolean isFromStore() {
        return isFromStore;
    }

    public void setIsFromStore(boolean isFromStore) {
        this.isFromStore = isFromStore;
    }

    public boolean isPageIndicatorRight() {
        return isPageIndicatorRight;
    }

    private boolean isPageIndicatorRight = false; // 页码指示器是否居右稍微缩进点

    /**
     * 自定义页码指示器的布局参数
     */
    public void setCpiLayoutParam(LayoutParams layoutParams) {
        cpi.setLayoutParams(layoutParams);
    }

    /**
     * 页码指示器是否居右稍微缩进
     */
    public void setIsPageIndicatorRight(boolean pageIndicatorRight) {
        isPageIndicatorRight = pageIndicatorRight;
        cpi.setmRight(pageIndicatorRight);
    }

    /**
     * 设置OnPageChangeListener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onDebouncingPageChangeListener) {
        cpi.setOnPageChangeListener(onDebouncingPageChangeListener);
    }

    /**
     * 获取banner圆角样式
     */
    public boolean isRoundCorner() {
        return isRoundCorner;
    }

    /**
     * 设置banner圆角样式
     * @param isRoundCorner 圆角样式
     *
     */
    public void setIsRoundCorner(boolean isRoundCorner) {
        this.isRoundCorner = isRoundCorner;
    }

    private boolean isRoundCorner = false; // banner图片是否是圆角样式

    /**
     * Each entry is both the insertion index and the argument passed to onAddCustomView; a
     * duplicate entry adds one more view. Null until addCustomeView(int) is first called, and
     * again after reset.
     */
    private List<Integer> customViews = null; // 自定义的view的位置

    /**
     * Number of images in one copy of the set; needAddCustomeView uses it to shift insertions into
     * later copies.
     */
    private int baseViewNo = 0; // 广告位已有的view的数目

    private static final float SCALE_AD_TYPE_GROUP_LIST = 2.4f;
    private static final float SCALE_AD_TYPE_FOOTER = 2.4f;
    private static final float SCALE_AD_TYPE_PERSONAL = 3.5555556f;
    private static final float SCALE_AD_TYPE_CATEGORY = 3.5555556f;
    private static final float SCALE_AD_TYPE_CLINIC = 3.5555556f;
    private static final float SCALE_AD_TYPE_POST_DETAIL = 3.5555556f;
    public static final float SCALE_AD_TYPE_HOME = 2.4f;
    public static final float SCALE_AD_TYPE_HOME_LUCKPREGNANCY = 1.8f;
    private static final float SCALE_AD_TYPE_COMMUNITY_HOME = 6.8f;
    private static final float SCALE_AD_TYPE_SLIDESHOW = 2.4f;
    private static final float SCALE_AD_TYPE_MALL_HOME = 2.4f;
    private static final float SCALE_AD_TYPE_DIET_DETAIL = 4f;
    private static final float SCALE_AD_TYPE_PREGNANCE_GIFT = 2.4f;

    private OnAddCustomViewListener onAddCustomViewListener = null;

    /**
     * Reposts itself whether or not it advanced, so once started it keeps ticking until stopScroll
     * or reset removes it; it only advances while the control is VISIBLE.
     */
    Runnable autoScroll = new Runnable() {

        @Override
        public void run() {

            if (AutoScrollADDisplayer2.this.getVisibility() == View.VISIBLE && !isPause) {
                int current = vp.getCurrentItem() + 1;
                vp.setCurrentItem(current);
            }
            AutoScrollADDisplayer2.this.postDelayed(autoScroll, displayTime);
        }
    };

    /**
     * 设置自定义View监听器
     */
    public void setOnAddCustomViewListener(OnAddCustomViewListener onAddCustomViewListener) {
        this.onAddCustomViewListener = onAddCustomViewListener;
    }

    /**
     * 初始化
     */
    private void init(Context context) {

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.l_auto_scroll_ad_displayer, this);

        vp = findViewById(R.id.vpAd);
        mIvClose = findViewById(R.id.iv_ad_close);
        mIvClose.setVisibility(View.GONE);

        cpi = findViewById(R.id.cpi1);

        views = new ArrayList<>();

        maxAdapter = new MaxAdapter(views);
        vp.setAdapter(maxAdapter);
        // Posted so it runs after the adapter is attached, and skipped in the layout editor
        // preview. views is normally still empty at this point, and applyViews binds the indicator
        // again with the real count.
        if (!isInEditMode()) {
            // 在setAdapter完成后再添加CirclePageIndicator
            post(new Runnable() {

                @Override
                public void run() {
                    cpi.setViewPagerAndRealCount(vp, views.size());
                }
            });
        }

    }

    /**
     * stopScroll must run before views is cleared: it only removes the callback while more than
     * one view exists, so clearing first would leave the timer running.
     */
    public void reset() {
        stopScroll();
        views.clear();
        maxAdapter.notifyDataSetChanged();
        mAdvertise = null;
        customViews = null;
    }

    /**
     * 设置图片
     */
    private void setImageUrls(Advertise advertise) {

        final List<String> urls = advertise.urls;
        final List<String> links = advertise.links;
        final List<Integer> tids = advertise.tid;
        // With no URLs nothing is built, and the previous views and timer are kept.
        if (urls == null || urls.isEmpty()) {
            return;
        }

        baseViewNo = urls.size();

        int m = 0;
        do {
            // Each pass appends one full copy of the images plus its custom views, and m counts
            // passes from 1. The loop repeats while there are two or three views, so 2 images
            // become 4 and 3 become 6. This leaves fewer pages backed by a View that
            // instantiateItem would have to pull away from a neighbouring page. A single image
            // stays a single view and never scrolls.
            m++;
            // 构建ImageView
            for (int i = 0, count = urls.size(); i < count; i++) {
                String imgurl = urls.get(i);
                ImageView imageview = getImageView();

                // An empty URL still adds a blank ImageView with no click handling, so indices
                // stay aligned with links and tid.
                if (!TextUtils.isEmpty(imgurl)) {

                    DebugLog.debug("test", "img url:" + imgurl);

                    ImageLoader.getInstance().loadImage(context, imgurl, imageview);

                    // position is the index within urls, not within views, so every copy of an
                    // image opens the same link.
                    final int position = i;
                    imageview.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // 构建监听
                            String linkurl = Tools.getItemOrNull(links, position);

                            DebugLog.debug("test", "img link:" + linkurl);
                            // A positive tid opens a post and wins over isFromStore. A missing or
                            // non-positive tid falls through to the store or web view handling,
                            // whose link is null when links is shorter than urls.
                            Integer tid = Tools.getItemOrNull(tids, position);
                            int tidint = tid != null ? tid : 0;
                            if (tidint > 0) {
                                AdJumpUtils.openPostDetail(context, tidint);
                            } else if (isFromStore) {
                                AdJumpUtils.openStoreUrl(context, linkurl);
                            } else {
                                CommonActivity.launchWebView(context, linkurl);
                            }
                            doAdClickStatistics();
                        }
                    });
                }
                views.add(imageview);
            }
            // 是否需要添加自定义的View view
            needAddCustomeView(m);

        } while (views.size() > 1 && views.size() < 4); // 不足4张，增加一倍

        // The applyViews call below gets the number of logical pages, images plus registered
        // custom positions, rather than views.size(): for 2 images and one custom position the
        // list holds 6 views but the indicator shows 3.
        baseViewNo = urls.size();

        // 如果需要增加自定义的View view
        applyViews(customViews == null ? urls.size() : customViews.size() + urls.size());
    }

    private void doAdClickStatistics() {
        // A click made without network is not recorded. Otherwise one AdStatistics entry with the
        // advertisement id and the current time in epoch seconds is saved; setAdvertise assigns
        // mAdvertise before the click listeners can run.
        if (context == null || AppInfoUtil.isNetworkUnavailable(context)) {
            return;
        }
        AdStatistics statistics = new AdStatistics(2, mAdvertise.id, DateUtils.toEpochSeconds(DateUtils.getNow()));
        DebugLog.debug("AdStatistics", "AutoScrollADDisplayer : " + statistics.toString());
        Tools.saveAdStatistics(statistics,SPUtil.getInstance());
    }



    /**
     * 设置广告
     */
    public void setAdvertise(@Nullable Advertise advertise) {

        // A null advertisement is ignored and leaves the current views in place.
        if (advertise != null) {
            mAdvertise = advertise;
            setImageUrls(mAdvertise);
            setViewHeight(mAdvertise.place);
        }
    }

    /**
     * 设置好孕时刻的广告
     */
    public void setLuckPregnancyAdvertise(@Nullable Advertise advertise) {
        // Without an advertisement the pager shows only the custom views, appended by the
        // no-argument overload, and every view of the first set counts as a page; the set is
        // repeated until there are at least four views.
        if (advertise == null) {
            addCustomeView();
            int count = views.size();
            int before = 0;
            while (views.size() > 1 && views.size() < 4 && views.size() > before) {
                before = views.size();
                addCustomeView();
            }
            applyViews(count);
            setViewHeight("home_topPregnancy");
        } else {
            setAdvertise(advertise);
        }
    }

    /**
     * Unlike needAddCustomeView, this appends at the end in registration order and skips null
     * views returned by the listener.
     */
    private void addCustomeView() {
        if(customViews==null || customViews.size()==0){
            return;
        }
        if(onAddCustomViewListener==null){
            return;
        }


        for (int viewType : customViews) {
            View view = onAddCustomViewListener.onAddCustomView(viewType);
            if (view != null) {
                views.add(view);
            }
        }


    }

    private static final long DEFAULT_DISPLAY_TIME = 5000;

    private void setViewHeight(final String place) {

        // Posted so it runs after layout, when getWidth() has been measured; every place name
        // reaches the same break, so the size is left as it is.
        post(new Runnable() {

            @Override
            public void run() {
                int height = getLayoutParams().height;
                DebugLog.debug(TAG, "广告控件图片宽度=" + getWidth());
                // 各广告位目前均保持布局高度不变
                switch (place) {
                    case "groupList":
                    case "forumHome":
                    case "personal":
                    case "threadDetail_ivf":
                    case "threadDetail":
                    case "footer":
                    case "slideshow":
                    case "category":
                    case "pregnancyGift":
                    case "home_topPregnancy":
                    case "clinic":
                    case "mall_home":
                    case "diet_detail":
                    case "fourm_home_tiny":
                    default:
                        break;
                }
            }
        });


    }

    /**
     * 获得广告
     */
    public Advertise getAdvertise() {

        return mAdvertise;
    }

    /**
     * 添加自定义View的位置
     */
    public void addCustomeView(int position) {

        if (customViews == null) {
            customViews = new ArrayList<>();
        }
        customViews.add(position);
    }

    /**
     * 通知是否需要填加自定义View
     */
    private void needAddCustomeView(int m) {
        if (customViews == null) {
            return;
        }
        // 自定义View数据
        int i = 0;

        // i counts entries from 1. In copy m an entry's index is shifted past the m - 1 earlier
        // copies, each holding baseViewNo images plus all of its custom views. With 2
        // images and customViews [1], copy 1 inserts at 1, giving image0, custom, image1. Copy 2
        // appends both images and inserts at 1 + (2 + 1) × 1 = 4, giving six views with custom
        // views at 1 and 4.
        for (int viewType : customViews) {

            i++;
            if (onAddCustomViewListener != null) {
                View view = onAddCustomViewListener.onAddCustomView(viewType);
                // The range check compares the registered index, not the shifted pos, with the
                // current size.
                boolean isLegal = viewType >= 0 && viewType <= views.size();
                if (isLegal) {
                    int pos = viewType + (baseViewNo + customViews.size()) * (m - 1);
                    views.add(pos, view);
                }
            }
        }
    }

    /**
     * 应用构建好的views
     */
    private void applyViews(int count) {

        // Notifying first lets the adapter report its new count before the indicator and the pager
        // position are set.
        maxAdapter.notifyDataSetChanged();

        cpi.setViewPagerAndRealCount(vp, count);
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        if (count == 1) {
            cpi.setVisibility(View.INVISIBLE);
        }

        // views.size() × 500 has remainder 0, so the pager starts on the first view, far from
        // index 0 so the user can also swipe backwards: 6 views start at item 3000.
        vp.setCurrentItem(views.size() * 500, false);
        // 自动滚动
        startScroll();
    }

    /**
     * 获取ImageView
     */
    private ImageView getImageView() {
        ImageView iv;
        // Rounded banners use an 8 dp corner radius; both kinds stretch the image to fill the
        // page.
        if (isRoundCorner) { // 圆角banner
            iv = new RoundedImageView(context);
            ((RoundedImageView) iv).setCornerRadius(DensityUtil.dip2px(8f));
        } else {
            iv = new ImageView(context);
        }
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    /**
     * 添加关闭按钮点击监听
     */
    public void setCloseBtnClickListener(OnClickListener listener) {

        mIvClose.setVisibility(View.VISIBLE);
        mIvClose.setOnClickListener(listener);

    }

    /**
     * 构造View适配器
     */
    private class MaxAdapter extends PagerAdapter {

        /**
         * The outer views list itself, so changes made there show up after notifyDataSetChanged.
         */
        private List<View> views;

        MaxAdapter(List<View> views) {

            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Pages wrap around the list, and the same modulo mapping as instantiateItem picks the
            // view to detach.
            container.removeView(views.get(position % views.size()));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = views.get(position % views.size());
            // A View can have only one parent and one View backs every page index that maps to it,
            // so it is detached from wherever it sits before being added here.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.addView(view, 0);

            return view;
        }

        @Override
        public int getCount() {

            // A single view yields one page with no wrapping; two or more yield Integer.MAX_VALUE
            // pages so the pager appears endless.
            if (views.isEmpty()) {
                return 0;
            } else if (views.size() == 1) {
                return 1;
            } else {
                return Integer.MAX_VALUE;
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    // ------------------------Auto Scroll --------------------
    // 是否启动定时器
    private boolean isScrolling = false;

    /**
     * 判断是否能够滚动
     */
    private boolean isCanScroll() {
        // Gates both startScroll and stopScroll: with zero or one view neither touches the timer
        // or isScrolling.
        return views.size() > 1;
    }

    public void startScroll() {
        if (isCanScroll()) {
            isScrolling = true;
            removeCallbacks(autoScroll);
            postDelayed(autoScroll, delayTime);
        }
    }

    public void stopScroll() {
        if (isCanScroll()) {
            removeCallbacks(autoScroll);
            isScrolling = false;
        }
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * 判断当前vp中的子view是否是HeaderContainerView
     */
    public boolean isHeaderContainerView() {
        // Maps the pager's endless index back into views, which must not be empty.
        int position = vp.getCurrentItem() % views.size();
        View view = views.get(position);
        return view instanceof HeaderContainerView;
    }

    /**
     * 设置当前子view为HeaderContainerView
     */
    public void setHeaderContainerView() {
        int position = vp.getCurrentItem() % views.size();
        View view = views.get(position);

        if (view instanceof HeaderContainerView) {
            return;
        }
        // Moves on just one page without checking what it lands on, then restarts the timer so the
        // next automatic advance waits the full delay.
        vp.setCurrentItem(vp.getCurrentItem() + 1);
        stopScroll();
        startScroll();
    }

}
