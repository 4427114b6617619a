/*
 * Shows the user's report categories as a column of cards, each with a record count and a red dot
 * for unseen changes, plus a row of circular entrance icons built from a remote report config.
 * onCreate sets the data-binding layout, then initData picks the card order from the pregnancy
 * state and requests the config, then initUI wires the title bar. Cards are rebuilt in every
 * onResume so counts follow records changed on other screens. Tapping a card with records opens
 * HormoneViewActivity for that type; tapping an empty card or any card's add button opens that
 * type's edit screen.
 */
package com.evnotra.crazy.ui.hormone;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ReportConfig;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import de.hdodenhof.circleimageview.CircleImageView;

import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import app.core.main.databinding.ActivityHormoneIndexBinding;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.AccountApi;
import app.core.main.ui.hormone.ConfigInfoSubscriber;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.DebugLog;

import java.util.List;

/**
 * 四大检查（主页）
 */
public class HormoneIndexActivity extends BaseFragmentActivity {
    public static final String TAG = "HormoneIndexActivity";
    /**
     * Assigned in onCreate before initData and initUI run; initUI, addItemView and setConfig all
     * dereference it.
     */
    public ActivityHormoneIndexBinding mViewBinding;
    public DbNormalUtils mDbUtils;
    /**
     * Maps display slot to card type: keys 0 to 5 fix the order, and the values are the type codes
     * that getItemView switches on.
     */
    public SparseIntArray views;

    @Override
    public void initUI() {
        setTopBarTitle("");
        setBackBtnToIndexStyle();
        mViewBinding.btnBack.setOnClickListener(this);
        // Tapping help opens the help page, stores that it has been shown and swaps to the plain
        // icon; the initial icon comes from that stored flag, so the dotted variant appears only
        // until the first tap.
        ViewUtils.findViewOnClick(this, R.id.btn_title_right, view -> {
            HormoneHelpActivity.launch(getContext(), 0);
            //更新help图标
            spfUtil.setHormoneHelpShown(true);
            view.setBackgroundResource(R.drawable.sl_common_help);

            AnalyticsEvents.onEvent(this, "", "");
        }).setBackgroundResource(spfUtil.isHormoneHelpShown() ? R.drawable.sl_common_help : R.drawable.sl_common_help_point);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsEvents.onEvent(this, "", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                AnalyticsEvents.onEvent(this, "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //viewbind处理
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.a_hormone_index);

        // The binding is set before these calls because initUI and the config callback's setConfig
        // both use mViewBinding.
        initData();
        initUI();
    }

    private void initData() {
        views = new SparseIntArray();
        mDbUtils = DbNormalUtils.getInstance(this);
        // In the pregnant state slots 0 to 5 hold types 6, 4, 5, 3, 1, 2 (early pregnancy first);
        // otherwise 5, 1, 3, 4, 6, 2 (sex hormone first). Type 2, the other-reports card, is last
        // in both orders.
        if (PeriodStateManager.getInstance().getState().isPregnant()) {
            views.put(0, 6);
            views.put(1, 4);
            views.put(2, 5);
            views.put(3, 3);
            views.put(4, 1);
            views.put(5, 2);
        } else {
            views.put(0, 5);
            views.put(1, 1);
            views.put(2, 3);
            views.put(3, 4);
            views.put(4, 6);
            views.put(5, 2);
        }
        // The request result is handled by ConfigInfoSubscriber, which is handed this activity.
        getConfigInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsEvents.onPageEnd(this, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsEvents.onPageStart(this, "");
        // Rebuilding here rather than once in onCreate refreshes counts and red dots whenever the
        // user comes back from an edit or view screen.
        addItemView();
    }

    private void addItemView() {
        // Clearing first keeps cards from piling up on each resume.
        mViewBinding.llReportContainer.removeAllViews();
        //四大报告列表View的布局参数
        LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A negative 20dp top margin makes every card after the first overlap the one above it;
        // the first card is added with default params and so has no overlap.
        itemLayoutParams.setMargins(0, -DensityUtil.dip2px(20), 0, 0);

        // SparseIntArray iterates keys in ascending order, so index i walks slots 0 to 5 and
        // valueAt(i) gives that slot's card type, e.g. i = 0 gives type 6 when pregnant.
        for (int i = 0, count = views.size(); i < count; i++) {
            int key = views.valueAt(i);
            View itemReportView = getItemView(key);
            if (itemReportView != null) {
                if (i != 0) {
                    mViewBinding.llReportContainer.addView(itemReportView, itemLayoutParams);
                } else {
                    mViewBinding.llReportContainer.addView(itemReportView);
                }
            }
        }
    }

    private View getItemView(int type) {
        View view;
        long reportCount;
        boolean isHaveRedIcon = false;
        Class clazz;
        String eventIdOnItem;
        String eventIdOnItemAdd;
        String eventIdOnItemDesc;
        // Any unlisted type falls through to the other-reports card, the same as type 2.
        switch (type) {
            case 1:
                //卵巢功能
                view = LayoutInflater.from(this).inflate(R.layout.a_ovarian_reserve_index, null);
                reportCount = mDbUtils.getOvarianReserveCount();
                isHaveRedIcon = mDbUtils.hasNewOvarianReserve();
                clazz = OvarianReserveModifyActivity.class;
                eventIdOnItem = "卵巢功能储备-查看";
                eventIdOnItemAdd = "";
                eventIdOnItemDesc = "记录卵巢储备功能";
                break;
            case 3:
                //精液常规
                view = LayoutInflater.from(this).inflate(R.layout.a_semen_index, null);
                reportCount = mDbUtils.getSemenCount();
                isHaveRedIcon = mDbUtils.hasNewSemen();
                clazz = SemenModifyActivity.class;
                eventIdOnItem = "精液常规-查看";
                eventIdOnItemAdd = "";
                eventIdOnItemDesc = "";
                break;
            case 4:
                //甲状腺报告
                view = LayoutInflater.from(this).inflate(R.layout.a_thyroid_index, null);
                reportCount = mDbUtils.countThyroids();
                isHaveRedIcon = mDbUtils.hasNewThyroid();
                clazz = ThyroidModifyActivity.class;
                eventIdOnItem = "甲状腺功能-查看";
                eventIdOnItemAdd = "";
                eventIdOnItemDesc = "记录甲状腺功能";
                break;
            case 5:
                //性激素
                view = LayoutInflater.from(this).inflate(R.layout.a_sex_hormone_index, null);
                reportCount = mDbUtils.getSexHormoneCount();
                isHaveRedIcon = mDbUtils.hasNewSexHormone();
                clazz = SexHormoneModifyActivity.class;
                eventIdOnItem = "激素六项-查看";
                eventIdOnItemAdd = "";
                eventIdOnItemDesc = "";
                break;
            case 6:
                //早孕
                view = LayoutInflater.from(this).inflate(R.layout.a_early_pregnancy_index, null);
                reportCount = mDbUtils.getEarlyPregnancyCount();
                isHaveRedIcon = mDbUtils.hasNewEarlyPregnancy();
                clazz = EarlyPregnancyModifyNewActivity.class;
                eventIdOnItem = "";
                eventIdOnItemAdd = "";
                eventIdOnItemDesc = "";
                break;
            case 2:
            default:
                //其他报告
                view = LayoutInflater.from(this).inflate(R.layout.a_rest_report_index, null);
                reportCount = mDbUtils.countRestReports();
                isHaveRedIcon = mDbUtils.hasNewRestReport();
                clazz = RestReportModifyActivity.class;
                eventIdOnItem = "";
                eventIdOnItemAdd = "";
                eventIdOnItemDesc = "";
                break;
        }
        DebugLog.logDebugWithTag(TAG, "" + type);
        TextView tvReportCount = (TextView) ViewUtils.findView(view, R.id.tv_report_count);
        TextView ivAdd = (TextView) ViewUtils.findView(view, R.id.btn_add_report);
        View vRedIcon = ViewUtils.findView(view, R.id.v_red_point);
        // The count and red dot show only when records exist; with zero records both stay hidden
        // even if the new-record flag is set.
        if (reportCount > 0) {
            tvReportCount.setVisibility(View.VISIBLE);
            tvReportCount.setText("" + reportCount + "");
            // 显示是否有新修改记录或添加记录，没看过就显示红点
            vRedIcon.setVisibility(isHaveRedIcon ? View.VISIBLE : View.GONE);
        } else {
            tvReportCount.setVisibility(View.GONE);
            vRedIcon.setVisibility(View.GONE);
        }
        // The add button always opens the type's edit screen, whatever the count.
        setOnivAddClick(ivAdd, clazz, eventIdOnItemAdd, eventIdOnItemDesc);
        //设置点击进入详情
        if (reportCount > 0) {
            setOnClick(view, type, eventIdOnItem);
        } else {//设置点击进入列表
            setOnivAddClick(view, clazz, eventIdOnItemAdd, eventIdOnItemDesc);
        }
        return view;
    }

    /**
     * getItemView passes the card's add-event id as eventIdOnItem, which goes to trackEvent, and
     * its description id as eventIdOnItemDesc, which goes to onEvent.
     */
    private void setOnivAddClick(View view, final Class<?> clazz, final String eventIdOnItem, final String eventIdOnItemDesc) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HormoneIndexActivity.this, clazz));
                AnalyticsEvents.trackEvent("", "", eventIdOnItem);
                AnalyticsEvents.onEvent(HormoneIndexActivity.this, "", eventIdOnItemDesc);
            }
        });
    }

    private void setOnClick(View view, final int type, final String eventIdOnItem) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer learns which report type to show from the int extra "hormone_type",
                // which holds the same codes as getItemView.
                intentToReportViewActivity(type);
                AnalyticsEvents.trackEvent("", "", eventIdOnItem);
            }
        });
    }

    private void intentToReportViewActivity(int type) {
        Intent intent = new Intent(this, HormoneViewActivity.class);
        intent.putExtra("hormone_type", type);
        startActivity(intent);
    }

    /**
     * Entrance entries from the report config; they must be non-null by the time setConfig runs,
     * since its loop iterates them directly.
     */
    public List<ReportConfig.EntranceBean> mEntrance;

    /**
     * 设置入口布局
     */
    public final void setConfig() {
        // Cleared first so that calling setConfig again replaces the icons instead of adding
        // duplicates.
        mViewBinding.llEntranceContainer.removeAllViews();
        for (ReportConfig.EntranceBean bean : mEntrance) {
            CircleImageView imageView = initEntranceImageView(bean);
            mViewBinding.llEntranceContainer.addView(imageView);
        }
    }

    private CircleImageView initEntranceImageView(ReportConfig.EntranceBean bean) {
        // Each icon is 60dp square with 12dp right spacing, shows the default avatar drawable as
        // placeholder while the image loads, and opens the entry's URL through CommonActivity when
        // tapped.
        CircleImageView imageView = new CircleImageView(this.getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(60), DensityUtil.dip2px(60));
        params.setMargins(0, 0, DensityUtil.dip2px(12), 0);
        imageView.setLayoutParams(params);
        ImageLoader.getInstance().loadImage(this, bean.getIcon(), imageView, R.drawable.head_default_woman);
        imageView.setOnClickListener(v -> CommonActivity.openUrl(this, bean.getUrl()));
        return imageView;
    }

    private void getConfigInfo() {
        AccountApi.getReportConfig(this).subscribe(new ConfigInfoSubscriber(this));
    }
}
