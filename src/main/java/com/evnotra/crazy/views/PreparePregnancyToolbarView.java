/*
 * Builds a five-column grid of home toolbar entries for the trying-to-conceive stage and turns
 * taps into screen launches. provideData stores the stage and then requests toolbar data.
 * dealPreparePregnancyStage fills resultDatas with a fixed entry order, at most one
 * server-supplied beiyun entry and a trailing "all" entry, then hands the list to the adapter.
 * Several entries are refreshed through HomeEnterRefresher, which is given proStage, so the stage
 * must be stored before the list is built. Taps come back through onItemClick, which prefers an
 * entry's link, otherwise dispatches on its field, and consults the optional onJudgeClickListener
 * to block incomplete or visitor users. loadSkin separately replaces entry icons with images from
 * the skin folder.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.HomeEnterEntity;
import com.evnotra.crazy.entity.ProStage;
import com.evnotra.crazy.fragments.HomeToolbarAdapter;
import com.evnotra.crazy.ui.bscan.BscanActivityNew;
import com.evnotra.crazy.ui.calendar.CalendarNewActivity;
import com.evnotra.crazy.ui.diet.PregnancyDietListActivity;
import com.evnotra.crazy.ui.hormone.HormoneIndexActivity;
import com.evnotra.crazy.ui.main.BaiBaoBoxActivity;
import com.evnotra.crazy.ui.main.HorizontalCenterAdapter;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.PeriodManagerNewActivity;
import com.evnotra.crazy.ui.other.activity.RecodeActivityNew;
import com.evnotra.crazy.ui.ovulation.OvulationMainActivity;
import com.evnotra.crazy.ui.prenatalchart.PrenatalChartFragment;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.utils.SkinUtil;

import com.evnotra.crazy.fragments.HomeEnterRefresher;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.utils.AnalyticsEvents;
import modules.shared.app.widget.ToolbarDataSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 备孕阶段的宫格view
 */
public class PreparePregnancyToolbarView extends RelativeLayout implements HorizontalCenterAdapter.OnHorizontalCenterScrollItemClickListener {

    /**
     * Filled by the ButterKnife binding in init, so it is null until ButterKnife.bind has run.
     */
    public RecyclerView rvToolbar;

    public Context mContext;
    /**
     * Created once in initRecyclerView, handed to the adapter and rebuilt by
     * dealPreparePregnancyStage. Its size also serves as the divisor in onItemClick.
     */
    public List<HomeEnterEntity.HomeEnterBean> resultDatas;
    public HomeToolbarAdapter homeToolbarAdapter;
    /**
     * Optional gatekeeper. When it is null, most guarded entries launch with no checks, while
     * "jingqi" and "all" do nothing.
     */
    public HorizontalCenterScrollView.OnJudgeClickListener onJudgeClickListener;
    /**
     * Passed by refreshDataByField to the ovulation-strip and B-scan refreshers; a null value is
     * passed through as is.
     */
    public @Nullable ProStage proStage;

    public PreparePregnancyToolbarView(Context context) {
        this(context, null);
    }

    public PreparePregnancyToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs exactly once whichever constructor is
     * used.
     */
    public PreparePregnancyToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * 重新加载对应的业务数据
     */
    public void refreshSpecialData() {
        // Walks the adapter's current entries and re-runs the per-field refresh. Only the five
        // fields handled in refreshDataByField are affected.
        List<HomeEnterEntity.HomeEnterBean> data = homeToolbarAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            HomeEnterEntity.HomeEnterBean homeEnterBean = data.get(i);
            refreshDataByField(homeEnterBean.getField(), homeEnterBean);
        }
    }

    /**
     * 准备接入数据
     * @param proStage 阶段
     */
    public void provideData(@Nullable ProStage proStage) {
        // Stored before loading so entries built afterwards see the current stage.
        this.proStage = proStage;
        loadToolbarData();
    }

    @Override
    public void onItemClick(int itemClickPosition) {
        // 跳转到对应的功能界面
        HomeEnterEntity.HomeEnterBean homeEnterBean = homeToolbarAdapter.getData().get(itemClickPosition % resultDatas.size());
        if (homeEnterBean != null) {
            // A non-empty link takes precedence over the field, so an entry with a link always
            // opens a web view.
            if (!TextUtils.isEmpty(homeEnterBean.getLink())) {
                CommonActivity.launchWebView(mContext, homeEnterBean.getLink());
            }else if (homeEnterBean.getField() != null) {
                switch (homeEnterBean.getField()) {
                    case "jingqi": {
                        //  如果是访客，游客不允许填
                        if (onJudgeClickListener != null) {
                            // Checks run in order, and the first one returning true ends the tap,
                            // so earlier prompts win. Here the calendar opens only when a listener
                            // exists.
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) return;
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) return;
                            CalendarNewActivity.launch(getContext());
                            AnalyticsEvents.trackEvent("首页V3", "首页", "经期管理");
                        }
                    }
                    break;
                    case "tiwen": {
                        //  非法用户 统一都拦截
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) return;
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                            // Temperature, ovulation strip and B-scan also require a recorded
                            // period, checked before the cycle-length check.
                            if (onJudgeClickListener.onNotifyIfEmptyPeriod()) return;
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) return;
                        }
                        AnalyticsEvents.trackEvent("首页V3", "首页", "基础体温");
                        TemperatureChartActivity.launch(mContext);
                    }
                    break;
                    case "shizhi": {
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) return;
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                            if (onJudgeClickListener.onNotifyIfEmptyPeriod()) return;
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) return;
                        }
                        AnalyticsEvents.trackEvent("首页V3", "首页", "排卵试纸");
                        OvulationMainActivity.launch(mContext);
                    }
                    break;
                    case "Bchao": {
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) return;
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                            if (onJudgeClickListener.onNotifyIfEmptyPeriod()) return;
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) return;
                        }
                        AnalyticsEvents.trackEvent("首页V3", "首页", "B超测排");
                        BscanActivityNew.launch(mContext);
                    }
                    break;
                    // Lab reports and the prenatal chart are checked only for visitor users.
                    case "huayan": {
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                        }
                        mContext.startActivity(new Intent(mContext, HormoneIndexActivity.class));
                    }
                    break;
                    case "tongfang": {
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onJudgeNotifyIfNoInitPersonalData()) return;
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                            if (onJudgeClickListener.onNotifyIfNoCycleDays()) return;
                        }
                        AnalyticsEvents.trackEvent("首页V3", "首页", "同房记录");
                        RecodeActivityNew.launch(mContext);
                    }
                    break;
                    case "box":{
                        AnalyticsEvents.trackEvent("首页V3", "首页", "百宝箱");
                        BaiBaoBoxActivity.launch(mContext);
                    }
                    break;
                    // Opens a fixed web page without any user checks or analytics event.
                    case "hyketang": {
                        String websiteUrl = "https://YOUR_APP_ID.sdk.valvoza-tech.com";
                        CommonActivity.launchWebView(mContext, websiteUrl);
                    }
                    break;
                    case "chanjianbiao": {
                        if (onJudgeClickListener != null) {
                            if (onJudgeClickListener.onCheckVisitorData()) return;
                        }
                        CommonActivity.launch(mContext, PrenatalChartFragment.class, "产检时间表");
                    }
                    break;
                    case "foodzhushou": {
                        AnalyticsEvents.trackEvent("首页V3", "首页", "饮食助手");
                        PregnancyDietListActivity.launch(getContext());
                    }
                    break;
                    // Relies on the listener to show the more-functions dialog, so with no
                    // listener the tap is ignored.
                    case "all": {
                        if (onJudgeClickListener != null) {
                            onJudgeClickListener.onShowMoreFunctionDialog();
                        }
                    }
                    break;
                    case "period_report": {
                        PeriodManagerNewActivity.launch(mContext);
                    }
                    break;
                    // Fields not listed here, such as a server entry without a link, do nothing on
                    // tap.
                    default:break;
                }
            }
        }
    }

    private void init() {
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View rootView = inflate.inflate(R.layout.home_prepare_pregnancy_toolbar_layout, this);
        // Binding must come before initRecyclerView, which uses rvToolbar.
        ButterKnife.bind(this, rootView);
        initRecyclerView();
    }

    private void initRecyclerView() {
        //    横排5个
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        rvToolbar.setLayoutManager(gridLayoutManager);
        resultDatas = new ArrayList<>();
        homeToolbarAdapter = new HomeToolbarAdapter(mContext, resultDatas);
        rvToolbar.setAdapter(homeToolbarAdapter);
        // Item clicks come back to this view's onItemClick.
        homeToolbarAdapter.setOnHorizontalCenterScrollItemClickListener(this);
    }

    public final void loadSkin() {
        SkinUtil skinUtil = new SkinUtil();
        // The callback runs after skinUtil.fetchSkin below. Fields with no mapped image keep their
        // current drawable.
        skinUtil.setSkinChangeListener(() -> {
            // Each field with a name here receives the skin-folder file of that name. If the file
            // is absent, getDrawable returns null, and null is stored on the entry. Fields with no
            // name here, such as "period_report", are skipped.
            List<HomeEnterEntity.HomeEnterBean> data = homeToolbarAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                HomeEnterEntity.HomeEnterBean bean = data.get(i);
                if (bean.getField() != null) {
                    String imgName = "";
                    switch (bean.getField()) {
                        case "jingqi":
                            imgName = "rili_icon.jpg";
                            break;
                        case "tizhong":
                            imgName = "weight_icon.jpg";
                            break;
                        case "tiwen":
                            imgName = "temperature_icon.jpg";
                            break;
                        case "shizhi":
                            imgName = "page_icon.jpg";
                            break;
                        case "Bchao":
                            imgName = "bchao_icon.jpg";
                            break;
                        case "huayan":
                            imgName = "paper_icon.jpg";
                            break;
                        case "tongfang":
                            imgName = "aa_icon.jpg";
                            break;
                        case "hyketang":
                            imgName = "class_icon.jpg";
                            break;
                        // 百宝箱工具模块
                        case "box":
                            imgName = "tool_icon.jpg";
                            break;
                        case "foodzhushou":
                            imgName = "food_icon.jpg";
                            break;
                        case "chanjianbiao":
                            imgName = "antenatal_icon.jpg";
                            break;
                        case "ivfzhushou":
                            imgName = "shiguan_icon.jpg";
                            break;
                        case "all":
                            imgName = "all_icon.jpg";
                            break;
                        default:break;
                    }
                    //  使用皮肤目录中的图片
                    if (!TextUtils.isEmpty(imgName)) {
                        BitmapDrawable drawable = getDrawable(getResources(), imgName);
                        bean.setBitmapDrawable(drawable);
                        // The adapter is notified after every replaced icon, not once after the
                        // loop.
                        homeToolbarAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        skinUtil.fetchSkin(mContext);
    }

    @Nullable
    public static BitmapDrawable getDrawable(@Nullable Resources resources, @NonNull String fileName) {
        // A drawable is built only from a file that exists in the skin image folder; otherwise null is
        // returned.
        File skinFile = new File(new SkinUtil().imageDir, fileName);
        if (skinFile.exists()) {
            return new BitmapDrawable(resources, skinFile.getAbsolutePath());
        }
        return null;
    }

    /**
     * 获取工具栏数据
     */
    private void loadToolbarData() {
        AccountApi.getHomeToolbar(mContext)
                .subscribe(new ToolbarDataSubscriber(this));
    }

    /**
     * 拼接备孕阶段的工具栏数据
     * @param homeEnterEntity 首页入口数据
     */
    public final void dealPreparePregnancyStage(@NonNull HomeEnterEntity homeEnterEntity) {
        // Clearing first makes each call replace the list instead of appending, so repeated
        // responses do not duplicate entries.
        resultDatas.clear();
        //  拼接数据
        //    经期日历
        resultDatas.add(constructHomeEnterBean("经期日历", "jingqi", R.drawable.home_btn_calendar_default_selector));
        //    经期报表
        resultDatas.add(constructHomeEnterBean("经期报表", "period_report", R.drawable.home_btn_menstrual_selector));
        //    基础体温
        resultDatas.add(constructHomeEnterBean("基础体温", "tiwen", R.drawable.home_btn_bbt_selector));
        //    排卵试纸
        resultDatas.add(constructHomeEnterBean("排卵试纸", "shizhi", R.drawable.home_btn_ovulation_selector));
        //    B超测排
        resultDatas.add(constructHomeEnterBean("B超测排", "Bchao", R.drawable.home_btn_bscan_selector));
        //    化验单
        resultDatas.add(constructHomeEnterBean("化验单", "huayan", R.drawable.home_btn_testreport_selector));
        //    同房记录
        resultDatas.add(constructHomeEnterBean("同房记录", "tongfang", R.drawable.home_btn_intercourse_selector));
        //    好孕课堂
        resultDatas.add(constructHomeEnterBean("好孕课堂", "hyketang", R.drawable.home_btn_class_selector));
        //    备孕阶段添加一个条目
        List<HomeEnterEntity.HomeEnterBean> supply = homeEnterEntity.getBeiyun();
        // Only the first beiyun entry is used, and a null or empty list adds nothing.
        if (supply != null && supply.size() > 0) {
            HomeEnterEntity.HomeEnterBean homeEnterBean = supply.get(0);
            // This entry is added as supplied and does not go through refreshDataByField here.
            // refreshSpecialData can still update it by its field later.
            resultDatas.add(homeEnterBean);
        }
        //  更多
        resultDatas.add(constructHomeEnterBean("更多", "all", R.drawable.home_btn_funs_selector));
        // The whole rebuilt list, always ending with "all", is handed to the adapter in one call.
        homeToolbarAdapter.addAll(resultDatas, true);
    }

    @NonNull
    private HomeEnterEntity.HomeEnterBean constructHomeEnterBean(@NonNull String title, @NonNull String filed,  int drawable) {
        HomeEnterEntity.HomeEnterBean homeEnterBean = new HomeEnterEntity.HomeEnterBean();
        homeEnterBean.setTitle(title);
        homeEnterBean.setResId(drawable);
        homeEnterBean.setField(filed);
        // Refreshes the new entry immediately. The adapter passed along was created during
        // construction, so it is non-null here.
        refreshDataByField(filed, homeEnterBean);
        return homeEnterBean;
    }

    /**
     * 根据关键字去处理数据
     * @param fildKey 关键字
     * @param homeEnterBean  数据实体
     */
    private void refreshDataByField(@Nullable String fildKey, @NonNull HomeEnterEntity.HomeEnterBean homeEnterBean) {
        // Comparing with the literal first means a null key matches nothing and leaves the entry
        // unchanged. Only "shizhi" and "Bchao" receive proStage.
        if ("shizhi".equals(fildKey)) {
            HomeEnterRefresher.refreshDipstickEntry(mContext, proStage, homeEnterBean, homeToolbarAdapter);
        }else if ("Bchao".equals(fildKey)) {
            HomeEnterRefresher.refreshBchaoEntry(mContext, proStage, homeEnterBean, homeToolbarAdapter);
        }else if ("tongfang".equals(fildKey)) {
            HomeEnterRefresher.refreshRecordEntry(mContext, homeEnterBean, homeToolbarAdapter);
        }else if ("huayan".equals(fildKey)) {
            HomeEnterRefresher.refreshNoteEntry(mContext, homeEnterBean, homeToolbarAdapter);
        }else if ("tiwen".equals(fildKey)) {
            HomeEnterRefresher.refreshAlertEntry(mContext, homeEnterBean, homeToolbarAdapter);
        }
    }

    /**
     * Passing null removes the gatekeeper, with the effects described on the field.
     */
    public void setOnJudgeClickListener(@Nullable HorizontalCenterScrollView.OnJudgeClickListener onJudgeClickListener) {
        this.onJudgeClickListener = onJudgeClickListener;
    }
}
