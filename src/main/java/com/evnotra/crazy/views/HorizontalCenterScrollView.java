/*
 * Shows the home screen's entry tiles in a horizontal RecyclerView that snaps the nearest tile to
 * the centre, enlarges tiles as they approach that point, and slides guide images in from either
 * edge when the list reaches its end. loadHomeEnterData fetches server data and builds resultDatas
 * as head blanks, then fixed tiles for the pregnant or preparing stage, then server beans placed
 * after anchor tiles, then tail blanks. The builders hand the list to the adapter and, 200 ms
 * later, measure leftOffset and scroll the default tile to the centre. The scroll listener uses
 * that offset for the edge images, keeps the scrollbar in step, and reports the centred item when
 * scrolling stops. Clicks go through gate checks on OnJudgeClickListener before opening the screen
 * for the tile's field.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.entity.HomeEnterEntity.HomeEnterBean;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.fragments.HomeEnterRefresher;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.hormone.HormoneIndexActivity;
import com.evnotra.crazy.ui.main.BaiBaoBoxActivity;
import com.evnotra.crazy.ui.main.HorizontalCenterAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.prenatalchart.PrenatalChartFragment;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.weight.WeightChartActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SkinUtil;
import com.evnotra.crazy.utils.TodayStatus;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 水平居中滚动recyclerview
 */
public class HorizontalCenterScrollView extends LinearLayout implements HorizontalCenterAdapter.OnHorizontalCenterScrollItemClickListener {

    /**
     * Bound by ButterKnife in init, so none of these views may be touched before the constructor
     * has run init.
     */
    @BindView(R.id.rv_horizontal_center_scroll) RecyclerView mRecyclerView;
    @BindView(R.id.iv_horizontal_center_scroll_left) ImageView mIvLeft;
    @BindView(R.id.iv_horizontal_center_scroll_right) ImageView mIvRight;
    @BindView(R.id.sbv_horizontal_center_scroll)
    ScrollbarView mScrollbarView;
    private Context mContext;
    private LinearLayoutManager layoutManager;
    /**
     * Set true only after a non-null response, and used with lastPregnancyStage to skip refetching
     * while the stage stays the same.
     */
    private boolean isLoad;
    /**
     * -1 means no stage is loaded, which forces the next loadHomeEnterData call to fetch again.
     */
    private int lastPregnancyStage = -1;
    /**
     * 1 when pregnant, 2 otherwise. It stays 0 until the first load, and while it is 0
     * refreshSpecialData picks no edge images.
     */
    private int currentPregnancyStage;
    private int touchSlop;
    /**
     * X of the previous touch event, so each move is compared with the last event, not with the
     * down point.
     */
    private float mLastX;
    /**
     * Number of blank padding items at each end of the list, letting the first and last real tiles
     * reach the centre. It is also the index of the first real tile, where position-1 and
     * position-12 server beans are inserted.
     */
    private int blankItemCount = 3;
    /**
     * Snap distance measured just after a load. While it is 0, both edge images stay hidden.
     * Otherwise it is the divisor for how far they slide.
     */
    private float leftOffset;
    /**
     * Rebuilt on every load, and its size is the modulus that turns adapter positions into list
     * indexes.
     */
    private List<HomeEnterBean> resultDatas = new ArrayList<>();
    private ProStage proStage;
    public OnJudgeClickListener onJudgeClickListener;
    private ConfigEntry config;
    /**
     * Time of the last idle-scroll report, used to drop idle events that arrive within 500 ms of
     * it.
     */
    private long lastTime;
    public OnCenterViewSelectedListener onCenterViewSelectedListener;
    private LimitPositionLinearSnapHelper mLinearSnapHelper;
    private HorizontalCenterAdapter horizontalCenterAdapter;

    public HorizontalCenterScrollView(Context context) {
        this(context, null);
    }

    public HorizontalCenterScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the layout is always inflated and bound whichever one the
     * framework uses.
     */
    public HorizontalCenterScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Inflates the layout into this view and binds it before initRecyclerView, which needs
     * mRecyclerView set. It also caches the touch slop and the app config read by the stage
     * builders, refreshSpecialData and onIvfClicked.
     */
    private void init() {
        View view = inflate(mContext, R.layout.layout_horizontal_center_scroll_view, this);
        ButterKnife.bind(this, view);
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        config = CrazyApplication.getInstance().getCrazyConfig();
        initRecyclerView();
    }

    /**
     * Skips the network call when the stage is unchanged and a load has already succeeded.
     * Otherwise it fetches entry data and rebuilds the whole list through the stage builder and
     * loadSkin.
     */
    public void loadHomeEnterData() {
        TodayStatus todayStatus = PeriodStateManager.getInstance().getState();
        // Returns without changing visibility. Resetting lastPregnancyStage makes the next call
        // fetch again even if the stage is the same.
        if (todayStatus.isRecoveryState()) {
            lastPregnancyStage = -1;
            return;
        }
        // The view is shown before the fetch and hidden again only when the response is null.
        setVisibility(View.VISIBLE);
        mScrollbarView.setVisibility(View.VISIBLE);
        if (todayStatus.isPregnant()) {
            currentPregnancyStage = 1;
        } else {
            currentPregnancyStage = 2;
        }
        // lastPregnancyStage is updated before the fetch, but isLoad changes only on a non-null
        // response. After a first fetch that fails, the next call still fetches.
        if (lastPregnancyStage == currentPregnancyStage && isLoad) {
            return;
        } else {
            lastPregnancyStage = currentPregnancyStage;
        }
        HttpApi.fetchHomeEnterData(mContext).subscribe(new ProgressSingleObserver<HomeEnterEntity>() {
            @Override
            public void onNext(HomeEnterEntity homeEnterEntity) {
                // A null entity hides the whole view. A non-null one clears both the list and the
                // adapter before rebuilding, so old tiles never mix with new ones.
                if (homeEnterEntity != null) {
                    isLoad = true;
                    resultDatas.clear();
                    horizontalCenterAdapter.removeAll();
                    // Starts from the list head, so the snap distance the delayed step measures
                    // later is taken from position 0.
                    mRecyclerView.scrollToPosition(0);
                    // Stays off while the list is rebuilt. The delayed step in the stage builders
                    // turns it back on.
                    horizontalCenterAdapter.setMoveToTargetPosition(false);
                    // 头部空白
                    for (int i = 0; i < blankItemCount; i++) {
                        HomeEnterBean blankBean = new HomeEnterBean();
                        blankBean.setBlankItem(true);
                        resultDatas.add(blankBean);
                    }
                    if (todayStatus.isPregnant()) {
                        dealPregnancyStage(homeEnterEntity);
                    } else {
                        dealPreparePregnancyStage(homeEnterEntity);
                    }
                    loadSkin();
                } else {
                    setVisibility(View.GONE);
                }
            }

            // Errors are ignored, so the view keeps whatever it showed before.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Registers a listener that, once the skin is fetched, maps each adapter item's field to an
     * image file name and sets that file as the item's drawable. Fields not listed, including
     * blank items with no field, keep their resource icon.
     */
    private void loadSkin() {
        SkinUtil skinUtil = new SkinUtil();
        skinUtil.setSkinChangeListener(() -> {
            List<HomeEnterBean> data = horizontalCenterAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                HomeEnterBean homeEnterBean = data.get(i);
                String drawablePath = "";
                if (homeEnterBean.getField() != null) {
                    switch (homeEnterBean.getField()) {
                        //孕期
                        case "foodzhushou":
                            drawablePath = "food_icon.jpg";
                            break;
                        case "tizhong":
                            drawablePath = "weight_icon.jpg";
                            break;
                        case "chanjianbiao":
                            drawablePath = "antenatal_icon.jpg";
                            break;
                        case "huayan":
                            drawablePath = "paper_icon.jpg";
                            break;
                        case "tongfang":
                            drawablePath = "aa_icon.jpg";
                            break;
                        case "jingqi":
                            drawablePath = "rili_icon.jpg";
                            break;
                        case "tiwen":
                            drawablePath = "temperature_icon.jpg";
                            break;
                        case "box":
                            drawablePath = "tool_icon.jpg";
                            break;
                        case "all":
                            drawablePath = "all_icon.jpg";
                            break;
                        //备孕
                        case "ivfzhushou":
                            drawablePath = "shiguan_icon.jpg";
                            break;
                        case "shizhi":
                            drawablePath = "page_icon.jpg";
                            break;
                        case "Bchao":
                            drawablePath = "bchao_icon.jpg";
                            break;
                    }
                }
                // An empty path means the field has no skin image, so the item is left alone. Each
                // matched item triggers its own notifyDataSetChanged.
                if (!TextUtils.isEmpty(drawablePath)) {
                    // getDrawable returns null when the file is missing, and that null is still
                    // stored on the bean.
                    homeEnterBean.setBitmapDrawable(getDrawable(getResources(), drawablePath));
                    horizontalCenterAdapter.notifyDataSetChanged();
                }
            }
        });
        skinUtil.fetchSkin(mContext);
    }

    /**
     * Looks for the named file under the skin image folder (SkinUtil.imageDir). It returns a BitmapDrawable decoded
     * from that path, or null when the file does not exist.
     */
    private static @Nullable
    BitmapDrawable getDrawable(Resources resources, String drawablePath) {
        File file = new File(new SkinUtil().imageDir, drawablePath);
        if (file.exists()) {
            return new BitmapDrawable(resources, file.getAbsolutePath());
        }
        return null;
    }

    /**
     * Sets up the horizontal layout, the centring snap helper and the adapter, then adds the
     * listener that does all scroll-driven effects.
     */
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // 关闭item刷新时的变化动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Every centring decision in this view (idle reports, scaling, default position, clicks)
        // goes through this helper's findSnapView and calculateDistanceToFinalSnap.
        mLinearSnapHelper = new LimitPositionLinearSnapHelper();
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
        // The adapter is created on resultDatas and reports clicks back to onItemClick.
        horizontalCenterAdapter = new HorizontalCenterAdapter(mContext, resultDatas);
        horizontalCenterAdapter.setOnHorizontalCenterScrollItemClickListener(this);
        mRecyclerView.setAdapter(horizontalCenterAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // state代表滚动停止
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Drops idle events within 500 ms of the last handled one. For example, with
                    // one handled at t=1000, an idle at 1300 is ignored and one at 1600 is
                    // handled.
                    if (System.currentTimeMillis() - lastTime > 500) {
                        lastTime = System.currentTimeMillis();

                        if (onCenterViewSelectedListener != null) {
                            View snapView = mLinearSnapHelper.findSnapView(layoutManager);
                            if (snapView != null) {
                                int position = layoutManager.getPosition(snapView);
                                // The modulo maps the adapter position into a list index. With 20
                                // items, position 23 becomes index 3. The same index becomes the
                                // adapter's selected position.
                                HomeEnterBean item = horizontalCenterAdapter.getItem(position % resultDatas.size());
                                horizontalCenterAdapter.setCurrentSelectedPosition(position % resultDatas.size());
                                onCenterViewSelectedListener.onCenterViewSelected(mLinearSnapHelper.findSnapView(layoutManager), item);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The width of the first attached child is the reference width for every tile, so
                // tiles are assumed to be equally wide.
                if (layoutManager.getChildAt(0) != null) {
                    float firstVisibleImageWidth = layoutManager.getChildAt(0).getWidth();
                    // 遍历可视范围内的View
                    for (int i = 0; i < horizontalCenterAdapter.getItemCount(); i++) {
                        View view = layoutManager.findViewByPosition(i);
                        if (view != null) {
                            // 获得carryView距离selectView的距离
                            int[] snapDistance = mLinearSnapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                            if (null != snapDistance) {
                                int disX = snapDistance[0];// x轴偏移的距离
                                float scaleX;
                                // A tile one full width or more from centre stays at 0.88. Closer
                                // tiles grow linearly. With width 200 and disX 50, factor 0.75
                                // gives 0.88+0.21=1.09, and at disX 0 the tile reaches 1.16.
                                if (Math.abs(disX) >= firstVisibleImageWidth) {
                                    view.setScaleX(0.88f);
                                    view.setScaleY(0.88f);
                                } else {
                                    // 最小0.88,最大1.16，最大值=0.88+0.28
                                    scaleX = 1 - Math.abs(disX) / firstVisibleImageWidth;
                                    view.setScaleX(0.88f + 0.28f * scaleX);
                                    view.setScaleY(0.88f + 0.28f * scaleX);
                                }
                            }
                        }
                    }
                }
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = horizontalCenterAdapter.getData().size();
                int offset = recyclerView.computeHorizontalScrollOffset();
                int extent = recyclerView.computeHorizontalScrollExtent();
                int range = recyclerView.computeHorizontalScrollRange();
                // The left image shows only while position 0 is visible and leftOffset has been
                // measured. per = min(offset/leftOffset, 1), so with leftOffset 100 and offset 50
                // the margin is half of -55dp. At offset 0 it is fully in view.
                if (firstItemPosition == 0 && leftOffset != 0) {
                    // 标识手指向右侧滑动到头的状态
                    mIvLeft.setVisibility(View.VISIBLE);
                    float per = Math.min(offset / leftOffset, 1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvLeft.getLayoutParams();
                    layoutParams.leftMargin = (int) (-DensityUtil.dip2px(55) * per);
                    mIvLeft.setLayoutParams(layoutParams);
                } else {
                    mIvLeft.setVisibility(View.GONE);
                }
                // Mirrors the left case at the other end, using the remaining scroll distance
                // range-(offset+extent). The image is fully in view once nothing is left to
                // scroll.
                if (totalItemCount - 1 == lastItemPosition && leftOffset != 0) {
                    // 标识手指向左侧滑动到头的状态
                    mIvRight.setVisibility(View.VISIBLE);
                    // 右侧引导沿用leftOffset作为偏移基准
                    float per = Math.min((range - (offset + extent)) / leftOffset, 1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvRight.getLayoutParams();
                    layoutParams.rightMargin = (int) (-DensityUtil.dip2px(55) * per);
                    mIvRight.setLayoutParams(layoutParams);
                } else {
                    mIvRight.setVisibility(View.GONE);
                }

                // Runs after every scroll, so the scrollbar follows both user drags and the
                // programmatic scrollBy calls.
                updateScrollbarPosition(recyclerView.computeHorizontalScrollOffset());
            }
        });
    }

    /**
     * Thumb width is extent²/range, capped at extent. The viewport centre is mapped onto the track
     * and turned into a 0..1 fraction. With range 2000 and extent 500, width is 125: offset 0
     * gives centre 62 and left 0 (per 0), and offset 1500 gives centre 437 and left 375 (per 1).
     * scrollbarWidth/2 is integer division.
     */
    private void updateScrollbarPosition(int offset) {
        int itemWidthTotal = mRecyclerView.computeHorizontalScrollRange();
        int itemWidthView = mRecyclerView.computeHorizontalScrollExtent();
        if (itemWidthTotal == 0) {
            return;
        }
        int scrollbarWidth = Math.min(itemWidthView, itemWidthView * itemWidthView / itemWidthTotal);
        float currCenterPx = offset + itemWidthView / 2f;
        int currScrollbarCenterPx = (int) (itemWidthView * currCenterPx / itemWidthTotal);
        float currScrollbarLeft = currScrollbarCenterPx - scrollbarWidth / 2;
        float per = currScrollbarLeft / (itemWidthView - scrollbarWidth);
        mScrollbarView.update(per);
    }

    /**
     * Builds the preparing-stage list. fieldMap gives each fixed tile its server text, or null for
     * fields the server omitted. If the server sends no function list, it returns before addAll,
     * so the adapter stays empty after the earlier removeAll.
     */
    private void dealPreparePregnancyStage(HomeEnterEntity homeEnterEntity) {
        List<HomeEnterEntity.InteractiveEntity> function_beiyun = homeEnterEntity.getFunction_beiyun();
        Map<String, String> fieldMap = new HashMap<>();
        if (function_beiyun == null) {
            return;
        }
        for (HomeEnterEntity.InteractiveEntity entity : function_beiyun) {
            fieldMap.put(entity.getField(), entity.getText());
        }

        resultDatas.add(constructHomeEnterBean(fieldMap, "体重管理", "tizhong", R.drawable.home_btn_weight_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "化验单", "huayan", R.drawable.home_btn_testreport_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "同房记录", "tongfang", R.drawable.home_btn_intercourse_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "经期日历", "jingqi", R.drawable.home_btn_calendar_default_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "基础体温", "tiwen", R.drawable.home_btn_bbt_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "排卵试纸", "shizhi", R.drawable.home_btn_ovulation_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "B超测排", "Bchao", R.drawable.home_btn_bscan_selector));
        // The IVF tile is added only when the config has an IVF URL. Without it, beans anchored to
        // "ivfzhushou" find no tile and are dropped.
        if (config != null && !TextUtils.isEmpty(config.getIvfAssistantUrl())) {
            resultDatas.add(constructHomeEnterBean(fieldMap, "试管助手", "ivfzhushou", R.drawable.home_btn_ivf_selector));
        }
        resultDatas.add(constructHomeEnterBean(fieldMap, "百宝箱", "box", R.drawable.home_btn_baibao_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "饮食助手", "foodzhushou", R.drawable.home_btn_diet_selector));

        // Beans are sorted by descending position. Position 1 goes right after the head blanks.
        // Any other position is looked up in the map and inserted just after the first tile with
        // that field, so 5 lands after the "jingqi" tile. An unmapped position, or one whose tile
        // is absent, drops the bean.
        Map<Integer, String> preparedPregnancySortMap = getPreparedPregnancySortMap();
        List<HomeEnterEntity.HomeEnterBean> beiyun = homeEnterEntity.getBeiyun();
        if (beiyun != null) {
            Collections.sort(beiyun, (bean1, bean2) -> bean2.getPosition() <= bean1.getPosition() ? -1 : 1);
            // 显示下发数据，根据position将相应的备孕模块显示在选择的方格后面
            if (beiyun.size() > 0) {
                for (int i = 0; i < beiyun.size(); i++) {
                    HomeEnterBean homeEnterBean = beiyun.get(i);
                    int position = homeEnterBean.getPosition();
                    if (1 != position) {
                        String field = preparedPregnancySortMap.get(position);
                        for (int j = 0; j < resultDatas.size(); j++) {
                            String tempField = resultDatas.get(j).getField();
                            if (!TextUtils.isEmpty(tempField) && tempField.equals(field)) {
                                resultDatas.add(j + 1, homeEnterBean);
                                break;
                            }
                        }
                    } else {
                        resultDatas.add(blankItemCount, homeEnterBean);
                    }
                }
            }
        }
        // Tail blanks are added last so that server inserts can never land after them.
        for (int i = 0; i < blankItemCount; i++) {
            HomeEnterBean blankBean = new HomeEnterBean();
            blankBean.setBlankItem(true);
            resultDatas.add(blankBean);
        }
        // The default tile is "jingqi". With no inserts its index is 6 (blanks 0–2, then tizhong,
        // huayan, tongfang). If it is missing, the adapter's selected position is not set here.
        int currentSelectedPosition = 0;
        for (int i = 0; i < resultDatas.size(); i++) {
            if ("jingqi".equals(resultDatas.get(i).getField())) {
                currentSelectedPosition = i;
                horizontalCenterAdapter.setCurrentSelectedPosition(currentSelectedPosition);
                break;
            }
        }
        horizontalCenterAdapter.addAll(resultDatas);
        // Waits 200 ms so the new items can be laid out, since findSnapView and the scroll steps
        // need attached children.
        new Handler().postDelayed(() -> {
            horizontalCenterAdapter.setMoveToTargetPosition(true);
            View snapView = mLinearSnapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                int[] snapDistance = mLinearSnapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                    // Records how far the first snapped tile is from centre as the basis for the
                    // edge images. A negative value is shifted by 62dp. A zero distance leaves
                    // leftOffset unchanged.
                    leftOffset = snapDistance[0];
                    if (leftOffset < 0) {
                        leftOffset += DensityUtil.dip2px(62);
                    }
                }
            }
            if (snapView != null) {
                int position = layoutManager.getPosition(snapView) % resultDatas.size();
                // Index 3 is the first real tile, which sits centred once snapped, so scrolling
                // happens only for targets beyond it. The loop moves one tile width at a time
                // until the snapped index equals the target.
                if (horizontalCenterAdapter.getCurrentSelectedPosition() > 3) {
                    // 定位到指定位置
                    while (position != horizontalCenterAdapter.getCurrentSelectedPosition()) {
                        if (layoutManager.getChildAt(0) != null) {
                            int width = layoutManager.getChildAt(0).getWidth();
                            mRecyclerView.scrollBy(width, 0);
                            snapView = mLinearSnapHelper.findSnapView(layoutManager);
                            if (snapView != null) {
                                position = layoutManager.getPosition(snapView) % resultDatas.size();
                            }
                        }
                    }
                }
                // A final scroll by the remaining snap distance centres the target exactly,
                // because whole-width steps can leave it slightly off.
                if (snapView != null) {
                    int[] snapDistance = mLinearSnapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                    if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                        mRecyclerView.scrollBy(snapDistance[0], 0);
                    }
                }
            }
        }, 200);
    }

    /**
     * Builds the pregnant-stage list the same way as the preparing-stage one. Here position 12 is
     * the front slot, positions 13–22 are anchors, and "chanjianbiao" (index 5 with no inserts) is
     * the default centred tile.
     */
    private void dealPregnancyStage(HomeEnterEntity homeEnterEntity) {
        List<HomeEnterEntity.InteractiveEntity> function_huaiyun = homeEnterEntity.getFunction_huaiyun();
        Map<String, String> fieldMap = new HashMap<>();
        if (function_huaiyun == null) {
            return;
        }
        for (HomeEnterEntity.InteractiveEntity entity : function_huaiyun) {
            fieldMap.put(entity.getField(), entity.getText());
        }
        resultDatas.add(constructHomeEnterBean(fieldMap, "饮食助手", "foodzhushou", R.drawable.home_btn_diet_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "体重", "tizhong", R.drawable.home_btn_weight_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "产检表", "chanjianbiao", R.drawable.home_btn_antenatel_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "化验单", "huayan", R.drawable.home_btn_testreport_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "经期日历", "jingqi", R.drawable.home_btn_calendar_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "同房记录", "tongfang", R.drawable.home_btn_intercourse_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "基础体温", "tiwen", R.drawable.home_btn_bbt_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "百宝箱", "box", R.drawable.home_btn_baibao_selector));
        resultDatas.add(constructHomeEnterBean(fieldMap, "全部功能", "all", R.drawable.home_btn_funs_selector));

        List<HomeEnterBean> huaiyun = homeEnterEntity.getHuaiyun();
        Map<Integer, String> pregnancySortMap = getPregnancySortMap();
        // A missing getHuaiyun list is skipped, like getBeiyun in the other builder.
        if (huaiyun != null) {
            Collections.sort(huaiyun, (bean1, bean2) -> bean2.getPosition() <= bean1.getPosition() ? -1 : 1);
        }

        if (huaiyun != null && huaiyun.size() > 0) {
            // 显示下发数据，根据position将相应的孕期模块显示在选择的方格后面
            for (int i = 0; i < huaiyun.size(); i++) {
                HomeEnterBean homeEnterBean = huaiyun.get(i);
                int position = homeEnterBean.getPosition();
                if (12 != position) {
                    // Position 13 maps to "shuogeibaobaoting", which no fixed tile carries, so
                    // such a bean lands only if an earlier inserted bean has that field.
                    String field = pregnancySortMap.get(position);
                    for (int j = 0; j < resultDatas.size(); j++) {
                        String tempField = resultDatas.get(j).getField();
                        if (!TextUtils.isEmpty(tempField) && tempField.equals(field)) {
                            resultDatas.add(j + 1, homeEnterBean);
                            break;
                        }
                    }
                } else {
                    resultDatas.add(blankItemCount, homeEnterBean);
                }
            }
        }
        for (int i = 0; i < blankItemCount; i++) {
            HomeEnterBean blankBean = new HomeEnterBean();
            blankBean.setBlankItem(true);
            resultDatas.add(blankBean);
        }

        int currentSelectedPosition = 0;
        for (int i = 0; i < resultDatas.size(); i++) {
            if ("chanjianbiao".equals(resultDatas.get(i).getField())) {
                currentSelectedPosition = i;
                horizontalCenterAdapter.setCurrentSelectedPosition(currentSelectedPosition);
                break;
            }
        }
        horizontalCenterAdapter.addAll(resultDatas);

        new Handler().postDelayed(() -> {
            horizontalCenterAdapter.setMoveToTargetPosition(true);
            View snapView = mLinearSnapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                int[] snapDistance = mLinearSnapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                    leftOffset = snapDistance[0];
                    if (leftOffset < 0) {
                        leftOffset += DensityUtil.dip2px(62);
                    }
                }
            }
            // Same centring sequence as the preparing stage: step one tile width at a time toward
            // the default index when it is past 3, then correct by the remaining snap distance.
            if (snapView != null) {
                int position = layoutManager.getPosition(snapView) % resultDatas.size();
                if (horizontalCenterAdapter.getCurrentSelectedPosition() > 3) {
                    // 定位到指定位置
                    while (position != horizontalCenterAdapter.getCurrentSelectedPosition()) {
                        if (layoutManager.getChildAt(0) != null) {
                            int width = layoutManager.getChildAt(0).getWidth();
                            mRecyclerView.scrollBy(width, 0);
                            snapView = mLinearSnapHelper.findSnapView(layoutManager);
                            if (snapView != null) {
                                position = layoutManager.getPosition(snapView) % resultDatas.size();
                            }
                        }
                    }
                }
                if (snapView != null) {
                    int[] snapDistance = mLinearSnapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
                    if (snapDistance != null && (snapDistance[0] != 0 || snapDistance[1] != 0)) {
                        mRecyclerView.scrollBy(snapDistance[0], 0);
                    }
                }
            }
        }, 200);
    }

    // position和字段名对应关系
    private Map<Integer, String> getPreparedPregnancySortMap() {
        // Position 1 is missing because the builder handles it separately as the front slot.
        HashMap<Integer, String> sortMap = new HashMap<>();
        sortMap.put(2, "tizhong");
        sortMap.put(3, "huayan");
        sortMap.put(4, "tongfang");
        sortMap.put(5, "jingqi");
        sortMap.put(6, "tiwen");
        sortMap.put(7, "shizhi");
        sortMap.put(8, "Bchao");
        sortMap.put(9, "ivfzhushou");
        sortMap.put(10, "box");
        sortMap.put(11, "foodzhushou");
        return sortMap;
    }

    /**
     * Position 12 is missing because the builder handles it separately as the front slot.
     */
    private Map<Integer, String> getPregnancySortMap() {
        HashMap<Integer, String> sortMap = new HashMap<>();
        sortMap.put(13, "shuogeibaobaoting");
        sortMap.put(14, "foodzhushou");
        sortMap.put(15, "tizhong");
        sortMap.put(16, "chanjianbiao");
        sortMap.put(17, "huayan");
        sortMap.put(18, "jingqi");
        sortMap.put(19, "tongfang");
        sortMap.put(20, "tiwen");
        sortMap.put(21, "box");
        sortMap.put(22, "all");
        return sortMap;
    }

    /**
     * Creates a fixed tile whose subtitle is the server text for its field, then lets
     * refreshDataByField fill in live data for the fields it knows.
     */
    private HomeEnterBean constructHomeEnterBean(Map<String, String> map, String title, String field, int resId) {
        HomeEnterBean homeEnterBean = new HomeEnterBean();
        homeEnterBean.setTitle(title);
        homeEnterBean.setText(map.get(field));
        homeEnterBean.setResId(resId);
        homeEnterBean.setField(field);
        refreshDataByField(field, homeEnterBean);
        return homeEnterBean;
    }

    /**
     * 刷新特殊数据
     */
    public void refreshSpecialData() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        List<HomeEnterEntity.HomeEnterBean> data = horizontalCenterAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            HomeEnterBean homeEnterBean = data.get(i);
            refreshDataByField(homeEnterBean.getField(), homeEnterBean);
        }
        String leftPicUrl = "";
        String rightPicUrl = "";
        ConfigEntry.HomeToolbarSlideImg home_toolbar_slide_end_picture = config.home_toolbar_slide_end_picture;
        if (home_toolbar_slide_end_picture != null) {
            // Stage 1 uses the _1 image variants and stage 2 the plain ones.
            if (1 == currentPregnancyStage) {
                leftPicUrl = home_toolbar_slide_end_picture.getLeft_pic_1();
                rightPicUrl = home_toolbar_slide_end_picture.getRight_pic_1();
            } else if (2 == currentPregnancyStage) {
                leftPicUrl = home_toolbar_slide_end_picture.getLeft_pic();
                rightPicUrl = home_toolbar_slide_end_picture.getRight_pic();
            }
        }
        if (!TextUtils.isEmpty(leftPicUrl) && !TextUtils.isEmpty(rightPicUrl)) {
            ImageLoader.getInstance().loadImage(mContext, leftPicUrl, mIvLeft);
            ImageLoader.getInstance().loadImage(mContext, rightPicUrl, mIvRight);
        }
    }

    /**
     * 根据field刷新数据
     * @param field
     * @param homeEnterBean
     */
    private void refreshDataByField(String field, HomeEnterBean homeEnterBean) {

        if ("shizhi".equals(field)) {
            // 排卵试纸
            HomeEnterRefresher.refreshDipstickEntry(mContext, proStage, homeEnterBean, horizontalCenterAdapter);
        } else if ("Bchao".equals(field)) {
            // B超测排
            HomeEnterRefresher.refreshBchaoEntry(mContext, proStage, homeEnterBean, horizontalCenterAdapter);
        } else if ("tongfang".equals(field)) {
            // 同房记录
            HomeEnterRefresher.refreshRecordEntry(mContext, homeEnterBean, horizontalCenterAdapter);
        } else if ("huayan".equals(field)) {
            // 化验单
            HomeEnterRefresher.refreshNoteEntry(mContext, homeEnterBean, horizontalCenterAdapter);
        } else if ("tiwen".equals(field)) {
            // 基础体温
            HomeEnterRefresher.refreshAlertEntry(mContext, homeEnterBean, horizontalCenterAdapter);
        }
    }

    /**
     * When one move event shifts horizontally by more than the touch slop since the previous
     * event, it asks the parent not to intercept, so a vertical parent does not take the swipe.
     * Because mLastX updates on every move, slow drags of 5px steps with slop 8 never trigger
     * this. The event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float gapX = ev.getX() - mLastX;
                if (Math.abs(gapX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = ev.getX();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 平滑滚动到指定位置
     * @param position
     */
    public void smoothToPosition(int position) {
        View targetView = layoutManager.findViewByPosition(position);
        if (targetView == null) {
            return;
        }
        // 计算目标view距离中心点的距离
        int[] snapDistance = mLinearSnapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
        if (snapDistance == null || (snapDistance[0] == 0 && snapDistance[1] == 0)) {
            return;
        }
        mRecyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
    }

    /**
     * Uses the first child's width as the tile width and scrolls by index widths at once, not
     * animated.
     */
    private void smoothToDistance(int index) {
        if (layoutManager.getChildAt(0) != null) {
            int width = layoutManager.getChildAt(0).getWidth();
            // 按item宽度滚动index个位置
            mRecyclerView.scrollBy(width * index, 0);
        }
    }

    /**
     * The tap position is reduced modulo the list size before lookup. A non-empty link always
     * opens a web view and bypasses the field switch. Otherwise each field runs its gate checks in
     * a fixed order and stops at the first one that returns true.
     */
    @Override
    public void onItemClick(int position) {
        HomeEnterBean homeEnterBean = horizontalCenterAdapter.getData().get(position % resultDatas.size());
        if (homeEnterBean != null) {
            if (!TextUtils.isEmpty(homeEnterBean.getLink())) {
                CommonActivity.launchWebView(mContext, homeEnterBean.getLink());
            } else if (homeEnterBean.getField() != null) {
                switch (homeEnterBean.getField()) {
                    case "tizhong":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) {
                                return;
                            }
                            // 游客弹窗提示
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                        }
                        WeightChartActivity.launch(mContext);
                        break;
                    case "chanjianbiao":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                        }
                        CommonActivity.launch(mContext, PrenatalChartFragment.class, "产检时间表");
                        break;
                    case "huayan":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                        }
                        mContext.startActivity(new Intent(mContext, HormoneIndexActivity.class));
                        break;
                    case "tongfang":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) {
                                return;
                            }
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                return;
                            }
                        }
                        AnalyticsEvents.onEventWithParam("首页V3", "首页", "同房记录");
                        RecodeActivityNew.launch(mContext);
                        break;
                    // Unlike the other gated cases, the calendar opens only when a listener is
                    // set.
                    case "jingqi":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) {
                                return;
                            }
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                return;
                            }
                            CalendarNewActivity.launch(mContext);
                            AnalyticsEvents.onEventWithParam("首页V3", "首页", "经期管理");
                        }
                        break;
                    case "tiwen":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) {
                                return;
                            }
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfEmptyPeriod()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                return;
                            }
                        }
                        AnalyticsEvents.onEventWithParam("首页V3", "首页", "基础体温");
                        TemperatureChartActivity.launch(mContext);
                        break;
                    case "shizhi":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) {
                                return;
                            }
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfEmptyPeriod()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                return;
                            }
                        }
                        AnalyticsEvents.onEventWithParam("首页V3", "首页", "排卵试纸");
                        OvulationMainActivity.launch(mContext);
                        break;
                    case "Bchao":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) {
                                return;
                            }
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfEmptyPeriod()) {
                                return;
                            }
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) {
                                return;
                            }
                        }
                        AnalyticsEvents.onEventWithParam("首页V3", "首页", "B超测排");
                        BscanActivityNew.launch(mContext);
                        break;
                    case "ivfzhushou":
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onCheckVisitorData()) {
                                return;
                            }
                        }
                        AnalyticsEvents.onEventWithParam("首页V3", "首页", "试管助手");
                        onIvfClicked();
                        break;
                    // The box and diet tiles have no gates and open directly.
                    case "box":
                        AnalyticsEvents.onEventWithParam("首页V3", "首页", "百宝箱");
                        BaiBaoBoxActivity.launch(mContext);
                        break;
                    case "foodzhushou":
                        AnalyticsEvents.onEventWithParam("首页V3", "首页", "饮食助手");
                        PregnancyDietListActivity.launch(getContext());
                        break;
                    case "all":
                        if (onJudgeClickListener != null) {
                            onJudgeClickListener.onShowAllFunctionPopWindow();
                        }
                        BuryTracker.trackEvent(mContext, "全部功能");
                        break;
                }
            }
        }
        // Reached only when no gate returned early, and it centres the tapped tile after its
        // screen is launched.
        smoothToPosition(position);
    }

    /**
     * Opens the configured IVF URL in a web view. Nothing happens without a config or a URL.
     */
    private void onIvfClicked() {
        if (config != null) {
            if (!TextUtils.isEmpty(config.getIvfAssistantUrl())) {
                CommonActivity.launchWebView(mContext, config.getIvfAssistantUrl());
            }
        }
    }

    /**
     * Takes effect at the next tile construction or refreshSpecialData call, since
     * refreshDataByField reads it then.
     */
    public void setProStage(ProStage proStage) {
        this.proStage = proStage;
    }

    /**
     * Each boolean check returns true to stop the click, and the gated cases call them in the
     * order personal data, visitor, empty period, cycle days.
     */
    public interface OnJudgeClickListener {
        boolean onJudgeNotifyIfNoInitPersonalData();

        boolean onCheckVisitorData();

        boolean onNotifyIfEmptyPeriod();

        boolean onNotifyIfNoCycleDays();

        /**
         * 全部功能（一级页面） 以pop方式展示
         */
        void onShowAllFunctionPopWindow();

        /**
         * 更多
         */
        void onShowMoreFunctionDialog();
    }

    /**
     * With no listener set, every gate is skipped and the "all" tile only records its tracking
     * event.
     */
    public void setOnJudgeClickListener(OnJudgeClickListener onJudgeClickListener) {
        this.onJudgeClickListener = onJudgeClickListener;
    }

    /**
     * Receives the snapped view and its item once scrolling settles, no more often than every 500
     * ms.
     */
    public interface OnCenterViewSelectedListener {
        void onCenterViewSelected(View selectView, HomeEnterEntity.HomeEnterBean homeEnterBean);
    }

    /**
     * Idle reports, and the adapter selection update that goes with them, happen only while this
     * listener is set.
     */
    public void setOnCenterViewSelectedListener(OnCenterViewSelectedListener onCenterViewSelectedListener) {
        this.onCenterViewSelectedListener = onCenterViewSelectedListener;
    }

}
