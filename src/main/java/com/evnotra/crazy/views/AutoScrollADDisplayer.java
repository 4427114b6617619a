/*
 * Shows an advertisement as a looping image carousel with a page indicator and an optional close
 * button. setAdvertise turns the Advertise's URL, link and tid lists into AdItems and hands them
 * to MaxAdapter. It then sizes the view's height from the ad place's width-to-height ratio and
 * starts a timer that advances one page per tick. MaxAdapter fakes an endless loop: it reports
 * many more pages than ads, maps each page back to an ad by modulo, and starts in the middle. It
 * also reuses ImageViews removed by the pager. Clicking a page opens a post, a store URL or a web
 * view, and then records a click statistic.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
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
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.RxTimerUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.view.CirclePageIndicator;
import com.evnotra.crazy.views.ViewPagerWithListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 广告位自动轮播
 */

public class AutoScrollADDisplayer extends RelativeLayout {

    private static final String TAG = "AutoScrollADDisplayer";

    /**
     * Each SCALE value is a width-to-height ratio, so height = width / ratio. For example, a width
     * of 1080 with 2.4 gives a height of 450.
     */
    public static final float SCALE_AD_TYPE_HOME = 2.4f;
    private static final float SCALE_AD_TYPE_POST_DETAIL = 4.25f;
    private static final float SCALE_AD_TYPE_GROUP_LIST = 2.4f;
    private static final float SCALE_AD_TYPE_THREAD_AREA = 2.4f;

    private static final float SCALE_AD_TYPE_FOOTER = 2.4f;
    private static final float SCALE_AD_TYPE_CATEGORY = 4.25f;
    private static final float SCALE_AD_TYPE_SLIDESHOW = 2.4f;
    private static final float SCALE_AD_TYPE_PERSONAL = 4.25f;
    private static final float SCALE_AD_TYPE_PREGNANCE_GIFT = 2.4f;
    public static final float SCALE_AD_TYPE_HOME_LUCKPREGNANCY = 1.8f;
    private static final float SCALE_AD_TYPE_CLINIC = 3.5555556f;
    private static final float SCALE_AD_TYPE_MALL_HOME = 2.4f;
    private static final float SCALE_AD_TYPE_DIET_DETAIL = 4.0f;
    private static final float SCALE_AD_TYPE_COMMUNITY_HOME = 6.8f;
    private static final float SCALE_AD_TYPE_HOME_BANNER = 6.8f;

    private Context context;
    private ViewPagerWithListView vp;
    public CirclePageIndicator cpi;
    private ImageView mIvClose;
    private MaxAdapter maxAdapter;
    private long displayTime = 3000;//自动轮播时间间隔
    private long delayTime = 3000;//延迟多次时间执行自动轮播
    private int cornerRadius = 8;//图片圆角--半径 单位dp
    private boolean isRoundCorner = false;//图片默认不是圆角
    private boolean showIndicator = true;//是否显示轮播点，见setShowIndicator
    /**
     * Null until setAdvertise receives a new ad and again after reset. Click routing and click
     * statistics read it.
     */
    @Nullable
    private Advertise mAdvertise;
    /**
     * Zero means the measured view width is used for the height calculation.
     */
    private int manualWidth = 0;
    /**
     * 同城圈页面的广告按 SCALE_AD_TYPE_THREAD_AREA 定高。
     */
    private boolean isFromThreadArea = false;

    public AutoScrollADDisplayer(Context context) {
        super(context);
        init(context);
    }

    public AutoScrollADDisplayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoScrollADDisplayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Decides whether a click on a page without a tid opens the store URL instead of a web view.
     */
    public boolean isStoreAD() {
        return mAdvertise != null && "mall_home".equals(mAdvertise.place);
    }

    /**
     * All three constructors end here, so the views and adapter exist before any setter is called.
     * The close button stays hidden until setCloseBtnClickListener is called.
     */
    private void init(Context context) {
        this.context = context;
        // 初始化控件
        LayoutInflater.from(context).inflate(R.layout.l_auto_scroll_ad_displayer, this);
        vp = (ViewPagerWithListView) findViewById(R.id.vpAd);
        mIvClose = (ImageView) findViewById(R.id.iv_ad_close);
        mIvClose.setVisibility(GONE);
        cpi = (CirclePageIndicator) findViewById(R.id.cpi1);

        maxAdapter = new MaxAdapter();
        vp.setAdapter(maxAdapter);

        // 如果正在编辑预览，则不执行下列初始化
        if (isInEditMode()) {
            return;
        }

        // indicator显示需要View显示后才能进行
        post(() -> cpi.setViewPagerAndRealCount(vp, maxAdapter.getActSize()));
    }

    /**
     * 设置广告图片圆角
     */
    public void setRoundCorner(boolean isRoundCorner) {
        this.isRoundCorner = isRoundCorner;
    }

    /**
     * @param cornerRadius 圆角半径--dp
     */
    public void setImageCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * 设置广告内容，触发View刷新
     * 相同的数据不会刷新
     */
    public void setAdvertise(@Nullable Advertise advertise) {
        // A null ad clears the pages and the timer. An ad equal to the current one, as decided by
        // Advertise.equals, leaves everything as it is.
        if (advertise == null) {
            reset();
        } else if (!advertise.equals(this.mAdvertise)) {
            // Reset runs before the new ad is stored, so the old timer and pages are gone before
            // the new ones are set up.
            reset();
            mAdvertise = advertise;
            applyAdvDateToView(mAdvertise);
            setViewHeight(mAdvertise.place);
            startScroll();
        }
    }

    private void reset() {
        // The timer is stopped before the adapter is cleared, so no tick advances a pager that is
        // being emptied.
        stopScroll();
        maxAdapter.clear();
        mAdvertise = null;
    }

    private void applyAdvDateToView(@NonNull Advertise advertise) {
        List<AdItem> advDatas = new ArrayList<>();
        // The urls list drives the loop. A link or tid missing at the same index comes back as
        // null, and a null tid becomes 0. Entries with an empty URL are skipped, so fewer pages
        // than URLs can result.
        for (int i = 0; i < advertise.urls.size(); i++) {
            String url = Tools.getItemOrNull(advertise.urls, i);
            String link = Tools.getItemOrNull(advertise.links, i);
            Integer tid = Tools.getItemOrNull(advertise.tid, i);
            if (!TextUtils.isEmpty(url)) {
                AdItem item = new AdItem(tid == null ? 0 : tid, url, link);
                advDatas.add(item);
            }
        }
        maxAdapter.addData(advDatas, true);
        cpi.setViewPagerAndRealCount(vp, maxAdapter.getActSize());
        // With zero or one ad there is nothing to page through, so the indicator is hidden while
        // keeping its space; otherwise it is shown unless setShowIndicator(false) hid it.
        if (!isCanScroll()) {
            cpi.setVisibility(View.INVISIBLE);
        } else if (showIndicator) {
            cpi.setVisibility(View.VISIBLE);
        }
        //设置从一半开始
        vp.setCurrentItem(maxAdapter.getActSize() * 500, false);
    }

    /**
     * 手动设置是否显示广告位的轮播点
     */
    public void setShowIndicator(boolean show) {
        showIndicator = show;
        cpi.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 手动设置轮播图的宽度
     */
    public void setIsFromThreadArea(boolean isFromThreadArea) {
        this.isFromThreadArea = isFromThreadArea;
    }

    public void setManualWidth(int width) {
        manualWidth = width;
    }

    /**
     * The work is posted so that getWidth() returns the laid-out width. A place not listed in the
     * switch keeps its current height. For example, a width of 1080 on "threadDetail" gives a
     * height of 1080 / 4.25, or 254.
     */
    private void setViewHeight(String place) {//设置View高度
        post(() -> {
            ViewGroup.LayoutParams lp = getLayoutParams();
            int AdwidthHeight = (manualWidth > 0) ? manualWidth : getWidth();//如果设置了自定义的宽度,则按自定义宽度等比例缩放
            DebugLog.d("AutoScrollADDisplayer", "广告控件图片宽度=" + AdwidthHeight);
            switch (place) {
                case "groupList":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_GROUP_LIST);
                    break;
                case "forumHome":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_HOME);
                    break;
                case "personal":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_PERSONAL);
                    break;
                case "threadDetail_ivf":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_POST_DETAIL);
                    break;
                case "threadDetail":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_POST_DETAIL);
                    break;
                case "footer":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_FOOTER);
                    break;
                case "slideshow":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_SLIDESHOW);
                    break;
                case "category":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_CATEGORY);
                    break;
                case "pregnancyGift":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_PREGNANCE_GIFT);
                    break;
                case "home_topPregnancy":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_HOME_LUCKPREGNANCY);
                    break;
                case "clinic":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_CLINIC);
                    break;
                case "mall_home":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_MALL_HOME);
                    break;
                case "diet_detail":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_DIET_DETAIL);
                    break;
                case "city_group":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_GROUP_LIST);
                    break;
                case "fourm_home_tiny":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_COMMUNITY_HOME);
                    break;
                case "homeBanner":
                    lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_HOME_BANNER);
                    break;
            }
            if (isFromThreadArea) lp.height = (int) (AdwidthHeight / SCALE_AD_TYPE_THREAD_AREA);
            setLayoutParams(lp);
        });
    }

    /**
     * 获取申请广告时的配置
     *
     * @return 可能为null，表示没有设置Advertise
     */
    @Nullable
    public Advertise getAdvertise() {
        return mAdvertise;
    }

    /**
     * 设置广告位关闭按钮，调用后才会显示关闭按钮
     */
    public void setCloseBtnClickListener(OnClickListener listener) {
        // Once shown, the close button stays visible; reset does not hide it again.
        mIvClose.setVisibility(View.VISIBLE);
        mIvClose.setOnClickListener(listener);
    }

    private boolean isCanScroll() {
        // Auto-scroll and the indicator need at least two ads.
        return maxAdapter.getActSize() > 1;
    }

    /**
     * One carousel page. A positive typeId makes a click open a post, and null URLs become empty
     * strings so loading and navigation never get null.
     */
    private static class AdItem {
        int typeId;
        String imageUrl;
        String linkUrl;

        AdItem(int typeId, @Nullable String imageUrl, @Nullable String linkUrl) {
            this.typeId = typeId;
            this.imageUrl = imageUrl == null ? "" : imageUrl;
            this.linkUrl = linkUrl == null ? "" : linkUrl;
        }
    }

    /**
     * Reports a large virtual page count and maps each position to an ad by modulo. It keeps
     * removed ImageViews on a stack so they can be reused.
     */
    private class MaxAdapter extends PagerAdapter {

        private List<AdItem> advDatas; // 广告图片集合
        /**
         * The number of upcoming getItemPosition calls that should answer POSITION_NONE. It is set
         * on every data change.
         */
        private int mChildCount = 0;
        /**
         * Pages removed by destroyItem are pushed here and popped by getItemView.
         */
        private LinkedList<ImageView> recycledView;

        MaxAdapter() {
            advDatas = new ArrayList<>();
            recycledView = new LinkedList<>();
        }

        void addData(List<AdItem> data, boolean clear) {
            if (clear) advDatas.clear();
            advDatas.addAll(data);
            notifyDataSetChanged();
        }

        /**
         * Dropping cached views means later pages are created fresh. This matters because
         * isRoundCorner and cornerRadius are only applied when a view is created.
         */
        void clear() {
            addData(Collections.emptyList(), true);
            recycledView.clear();
            notifyDataSetChanged();
        }

        @Override
        public void notifyDataSetChanged() {
            // The count must be stored before super runs, because super makes the pager call
            // getItemPosition. That makes every existing page report POSITION_NONE and be rebuilt
            // with the new data.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        int getActSize() {
            return advDatas.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView view = (ImageView) object;
            container.removeView(view);
            recycledView.push(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = getItemView();
            // Turns the virtual position into an ad. For example, with 3 ads, position 1501 shows
            // ad 1.
            setView(advDatas.get(position % advDatas.size()), imageView);
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Zero ads give no pages, and one ad gives a single page that does not loop. Otherwise
            // the count is ads × 1000, which leaves room for the middle start.
            if (advDatas.isEmpty()) {
                return 0;
            }
            if (advDatas.size() == 1) {
                return 1;
            }
            return advDatas.size() * 1000;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Each call uses up one of the forced rebuilds. After they run out, the default answer
            // lets pages stay in place.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        private ImageView getItemView() {
            // A reused view keeps the corner style it was created with.
            if (!recycledView.isEmpty()) return recycledView.pop();
            ImageView item;
            if (isRoundCorner) {
                //圆角的情况
                RoundedImageView imageView = new RoundedImageView(context);
                // cornerRadius is stored in dp and converted to pixels here.
                imageView.setCornerRadius(DensityUtil.dpToPx(cornerRadius));
                item = imageView;
            } else {
                item = new ImageView(context);
            }
            // FIT_XY stretches the image to fill the page, whose height comes from the place
            // ratio.
            item.setScaleType(ImageView.ScaleType.FIT_XY);
            return item;
        }

        private void setView(AdItem item, ImageView imageView) {
            ImageLoader.getInstance().loadImage(context, item.imageUrl, imageView);
            // Clicks are routed in this order: a positive typeId opens that post, a store ad opens
            // the link as a store URL, and any other ad opens the link in a web view. The click
            // statistic is recorded after navigation.
            imageView.setOnClickListener((View v) -> {
                String link = item.linkUrl;
                DebugLog.d("test", "img link:" + link);
                if (item.typeId > 0) {
                    AdJumpUtils.openPostDetail(context, item.typeId);
                } else {
                    if (isStoreAD()) {
                        AdJumpUtils.openStoreUrl(context, link);
                    } else {
                        //打开广告链接页面
                        CommonActivity.launchWebView(context, link);
                    }
                }
                //统计广告点击量
                doAdClickStatistics();
            });
        }

        //统计广告：点击量
        private void doAdClickStatistics() {
            // Every click, online or not, is kept for the next sync to report. The record holds
            // type 2, the current ad id and the current time in epoch seconds, and is written to
            // SPUtil.
            AdStatistics adStatistics = new AdStatistics(2, mAdvertise.id, DateUtils.toEpochSeconds(DateUtils.getNow()));
            DebugLog.d("AdStatistics", "AutoScrollADDisplayer : " + adStatistics.toString());
            Tools.saveAdStatistics(adStatistics, SPUtil.getInstance());
        }

    }

    // 自动滚动相关

    public void startScroll() {
        // Cancels any running timer first so the view only ever has one scroll timer going. With
        // fewer than two ads, no timer is started.
        stopScroll();
        if (isCanScroll()) {
            RxTimerUtil.startTimer(delayTime, tick -> {
                // Ticks are ignored while the view is hidden or after the ads have been cleared
                // down to one or none.
                if (getVisibility() == VISIBLE && isCanScroll()) {
                    // Moves forward one page and wraps to 0 once the current item reaches the last
                    // page. For example, with 3000 pages, current item 1500 moves to 1501.
                    int nextPage = vp.getCurrentItem() >= maxAdapter.getCount() - 1 ? 0 : vp.getCurrentItem() + 1;
                    vp.setCurrentItem(nextPage);
                }
            });
        }
    }

    /**
     * Moves one page forward and posts itself again after displayTime, but only while the view is
     * visible and has more than one ad. When the current item reaches the page count, it jumps to
     * page 1.
     */
    private Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (getVisibility() == View.VISIBLE && isCanScroll()) {
                int index = 1;
                if (vp.getCurrentItem() < maxAdapter.getCount()) {
                    index = vp.getCurrentItem() + 1;
                }
                vp.setCurrentItem(index);
                postDelayed(autoScroll, displayTime);
            }
        }
    };

    public void stopScroll() {
        // Cancels the timer through RxTimerUtil. reset and startScroll both call this before
        // changing state.
        RxTimerUtil.cancelTimer();
    }

    public void setDisplayTime(long displayTime) {
        // Only the autoScroll runnable reads this value; the timer uses delayTime.
        this.displayTime = displayTime;
    }

    public void setDelayTime(long delayTime) {
        // The new value is used the next time startScroll runs.
        this.delayTime = delayTime;
    }


}
