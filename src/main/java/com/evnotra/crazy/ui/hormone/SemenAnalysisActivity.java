/*
 * Shows the user's semen-analysis reports one per page in a swipeable pager, with an empty state,
 * a guide overlay and an ad slot. onCreate reads an optional report id from the launching intent
 * and builds the list-backed adapter. initUI then attaches the adapter to the pager, and
 * selectPage reloads the list from the local database and moves to a page. Adding, editing or
 * opening an original report sets needRefresh, so onActivityResult and onResume re-run selectPage
 * and the pager reflects the change. Reports are marked read as their pages are selected, while a
 * hormone book and a ChatLauncher entry arrive asynchronously into the adapter.
 */
package com.evnotra.crazy.ui.hormone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarUtil;
import app.util.ViewUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.entity.Advertise;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.HormoneBook;
import com.evnotra.crazy.entity.WeChatKefuEntity;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AdvertiseManager;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.ChatLauncher;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.crazy.views.ViewPagerWithListView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * 精液分析列表
 */

public class SemenAnalysisActivity extends BaseFragmentActivity implements SemenReportAdapter.SemenPageListener {
    /**
     * One request code serves both the add and edit launches, and onActivityResult reacts only to
     * this code.
     */
    public static final int REQUEST_EDIT = 1024;
    /**
     * A result without EXTRA_EDIT_TYPE counts as a modify, because this value is the default read
     * in onActivityResult.
     */
    public static final int EDIT_TYPE_MODIFY = 1;
    public static final int EDIT_TYPE_DELETE = 2;
    public static final String EXTRA_EDIT_TYPE = "editType";
    public static final String EXTRA_KEY_ITEM = "key_item";
    /**
     * The page index is sent out with each add or edit and read back to choose which page to show
     * after the result.
     */
    public static final String EXTRA_ITEM_POSITION = "item_position";

    /**
     * Consumed once in onResume; it is set before every launch of the edit screen or the original
     * report.
     */
    public boolean needRefresh = false; //当编辑过数据后，立刻刷新，返回为true
    //滚动View
    public ViewPagerWithListView viewPager;
    public ImageView guideImage;
    /**
     * Stays 0 when the intent has no "sid" extra; only a positive value moves the first page
     * shown.
     */
    public int sid; // 精液报告id

    //数据
    public List<Semen> semenList;
    /**
     * The adapter holds the same semenList instance, so the list is changed in place
     * (clear/addAll) and never reassigned.
     */
    public SemenReportAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, SemenAnalysisActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.semen_analysis_activity);
        // Order matters: initUI hands the adapter to the pager, so initAdapter must run first, and
        // selectPage needs the pager created by initUI.
        readSidFromIntent();
        initAdapter();
        initUI();
        // With fromSid true and a positive sid, this opens the report with that sid instead of
        // page 0, provided the list is not empty.
        selectPage(0, true);//初始

        // 异步
        loadHormoneBooks();
        loadKefuEntry();
    }

    @Override
    public void onPause() {
        super.onPause();
        markCurrentReadOnPause();
    }

    private void startAddSemen() {
        // The current page goes out as the position, so the result can reselect a page near it.
        int currenitem = viewPager.getCurrentItem();
        Intent intent = new Intent();
        intent.setClass(this, SemenModifyActivity.class);
        intent.putExtra(EXTRA_ITEM_POSITION, currenitem);
        intent.putExtra("hormone_from", true);
        startActivityForResult(intent, REQUEST_EDIT);
        if (!TextUtils.isEmpty("精液常规-添加")) {
            AnalyticsEvents.reportEvent("化验单", "入口", "精液常规-添加");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading, so a single edit causes only one refresh.
        if (needRefresh) {
            needRefresh = false;
            // Keeps the page the user is on; fromSid is false so the intent's sid is not applied
            // again.
            selectPage(viewPager.getCurrentItem(), false);
        }
    }

    /**
     * Returns the first book whose sort equals 3. Returns null when Tools.isNotEmpty rejects the
     * list or no book matches, and that null is passed on to the adapter.
     */
    private HormoneBook pickMainHormoneBook(List<HormoneBook> hormoneBooks) {
        if (!Tools.isNotEmpty(hormoneBooks)) {
            return null;
        }
        HormoneBook main = null;
        for (HormoneBook hormoneBook : hormoneBooks) {
            if (hormoneBook.sort == 3) {
                main = hormoneBook;
                break;
            }
        }
        return main;
    }

    private void readSidFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            sid = intent.getIntExtra("sid", 0);
        }
    }

    /**
     * Linear scan by sid; when no report matches, position stays 0, the first page. Example: sid
     * 42 held by the third report gives 2.
     */
    private int findPositionOfSid() {
        int position = 0;
        if (sid == 0 && !Tools.isNotEmpty(semenList)) {
            return 0;
        }
        for (ISyncData syncData : semenList) {
            if (((IDSyncDataInterface) syncData).getSid() == sid) {
                position = semenList.indexOf(syncData);
                break;
            }
        }
        return position;
    }

    private void initAdapter() {
        //初始化数据
        semenList = new ArrayList<>();
        //初始化适配器
        adapter = new SemenReportAdapter(this, semenList);
        adapter.setListener(this);
    }

    private void loadSemenList() {
        // The order returned here is the page order of the pager.
        List<Semen> semenOrdered = DbNormalUtils.getInstance(this).getSemenOrdered();
        // The list is refilled even when the database returns no rows, so a report deleted last
        // leaves the pager too; then the empty-state views are shown.
        semenList.clear();
        semenList.addAll(semenOrdered);
        adapter.notifyDataSetChanged();
        // With reports, the empty view is hidden. Without reports, btn_add and btnConfig route
        // clicks to onClick, and btnConfig is shown only when the config has guide_btn content.
        if (semenOrdered.size() != 0) {
            ViewUtils.findView(this, R.id.sv_empty).setVisibility(View.GONE);
        } else {
            Button btnConfig = ViewUtils.findViewOnClick(this, R.id.btnConfig, this);
            ConfigEntry config = CrazyApplication.getInstance().getConfigEntry();
            if (null != config && null != config.guide_btn && !TextUtils.isEmpty(config.guide_btn.content)) {
                btnConfig.setText(config.guide_btn.content);
                btnConfig.setVisibility(View.VISIBLE);
            }
            ViewUtils.findViewOnClick(this, R.id.btn_add, this);
            ViewUtils.findView(this, R.id.sv_empty).setVisibility(View.VISIBLE);
        }
        // The guide overlay needs at least two reports and the preference flag; tapping it clears
        // the flag in onClick.
        if (null != semenList && semenList.size() >= 2 && spfUtil.isShowSemenGuide()) {
            guideImage.setVisibility(View.VISIBLE);
        }
    }

    private void loadHormoneBooks() {
        // The chosen book reaches the adapter only after the request emits; super.onNext keeps the
        // base observer's handling.
        TServerImpl.getHormoneBooks(this).subscribe(new ErrorHandlerObserver<List<HormoneBook>>() {
            @Override
            public void onNext(@NonNull List<HormoneBook> hormoneBooks) {
                HormoneBook hormoneBook = pickMainHormoneBook(hormoneBooks);
                adapter.setHormoneBook(hormoneBook);
                super.onNext(hormoneBooks);
            }
        });
    }

    private void loadKefuEntry() {
        ChatLauncher.loadKefuEntity("semen", new Function1<WeChatKefuEntity, Unit>() {
            @Override
            public Unit invoke(WeChatKefuEntity chatKefuEntry) {
                adapter.setKefuEntity(chatKefuEntry);
                return null;
            }
        });
    }

    /**
     * The list is reloaded before the range check, so the check uses the new size. An out-of-range
     * position leaves the pager where it is. Example: deleting the report at position 0 yields -1
     * and no page change.
     */
    private void selectPage(int position, boolean fromSid) {
        loadSemenList();
        if (position >= 0 && position < semenList.size()) {
            int currentItem = position;
            // A positive sid overrides the requested position, but only on the initial call.
            if (fromSid && sid > 0) {
                currentItem = findPositionOfSid();
            }
            viewPager.setCurrentItem(currentItem);
        }
    }

    private void initTopBarStyle() {
        setTopBarTitle("精液分析");
        // Same color as getTopColor, so status bar and top bar match.
        int bgColor = ContextCompat.getColor(this, R.color.semen_modify_bg);
        StatusBarUtil.setStatusBarColors(this, bgColor, bgColor, false);
    }

    @Override
    public void initUI() {
        setTopBar();
        setBottomLineInvisible();
        initTopBarStyle();
        setTopBarTitleColor(Color.WHITE);
        ImageButton btnBack = ViewUtils.findView(this, R.id.btn_back);
        // findViewOnClick registers this activity as the click listener, and onClick then
        // dispatches on the view id.
        guideImage = ViewUtils.findViewOnClick(this, R.id.iv_guide, this);
        Button btnHelp = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);

        btnHelp.setText("");
        btnHelp.setVisibility(View.VISIBLE);
        btnHelp.setBackgroundResource(R.drawable.sl_hormone_help);
        Tools.setCompactLayoutParams(btnHelp);
        btnBack.setBackgroundResource(R.drawable.common_btn_back_white);
        //初始化ViewPager
        viewPager = (ViewPagerWithListView) ViewUtils.findView(this, R.id.rest_report_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The adapter is backed by semenList, so the selected position indexes straight
                // into it.
                ISyncData syncData = semenList.get(position);
                markReportRead(syncData);
            }
        });
        ViewUtils.findViewOnClick(this, R.id.btn_add_hormone, this);
        AnalyticsEvents.reportEvent("Semen", "首页", "访问");
        // 广告位
        AutoScrollADDisplayer autoScrollADDisplayer = (AutoScrollADDisplayer) ViewUtils.findView(this, R.id.ad_display);
        autoScrollADDisplayer.setRoundCorner(true);
        // Only the first advertise is shown, and the slot is hidden when none are configured.
        List<Advertise> advertises = AdvertiseManager.getInstance().getAdvertises("semen_analysis_ad", 0);
        if (advertises.isEmpty()) {
            autoScrollADDisplayer.setVisibility(View.GONE);
        } else {
            autoScrollADDisplayer.setVisibility(View.VISIBLE);
            autoScrollADDisplayer.setAdvertise(advertises.get(0));
        }
    }

    /**
     * Marks the report at index 0 read, whatever page is currently shown.
     */
    private void markCurrentReadOnPause() {
        if (semenList != null && semenList.size() > 0) {
            markReportRead(semenList.get(0));
        }
    }

    private void markReportRead(ISyncData syncData) {
        Semen semen = (Semen) syncData;
        // The database is written only while the report is still flagged new, so reselecting a
        // page causes no further writes.
        if (semen.isNewReport()) {
            //更新报告为已读
            semen.setIs_new(0);
            DbNormalUtils.getInstance(this).updateSemenSync(semen);
        }
    }

    @Override
    public void onEditClick(ISyncData iSyncData, int position, boolean open) {
        // “修改”或“原始报告”
        needRefresh = true;//设置为编辑状态，当再次resume是，则会重新刷新
        if (open) { //原始报告
            openOriginalReport(iSyncData);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SemenModifyActivity.class);
        intent.putExtra(EXTRA_KEY_ITEM, iSyncData);
        intent.putExtra(EXTRA_ITEM_POSITION, position);
        intent.putExtra("hormone_from", true);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    public final void openOriginalReport(ISyncData iSyncData) {
        Semen semen = (Semen) iSyncData;
        String link = semen.getOriginal_report();
        CommonActivity.openUrl(this, link);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or data-less results skip this. needRefresh still reloads in onResume, which
        // also runs after a handled result and reselects the current page.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT&&data!=null) {
            int type = data.getIntExtra(EXTRA_EDIT_TYPE, EDIT_TYPE_MODIFY);
            int itemPos = data.getIntExtra(EXTRA_ITEM_POSITION, -1);
            if (type == EDIT_TYPE_DELETE) {
                // After a delete the preceding page is shown. Example: deleting the report at
                // position 3 selects page 2.
                selectPage(itemPos - 1, false);//定位，之前一个
            } else {
                selectPage(itemPos, false);//定位
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPrevClick(int position) {
        // ViewPager clamps an out-of-range index, so the first page stays put.
        viewPager.setCurrentItem(position - 1);
    }

    @Override
    public void onNextClick(int position) {
        // ViewPager clamps an index past the last page.
        viewPager.setCurrentItem(position + 1);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_add_hormone || id == R.id.btn_add) {
            needRefresh = true;
            startAddSemen();
            AnalyticsEvents.reportEvent("化验单", "列表", "添加新单");
        } else if (id == R.id.btn_title_right) {
            HormoneHelpActivity.launch(this, 4);
            AnalyticsEvents.reportEvent("化验单", "列表", "帮助");
        } else if (id == R.id.iv_guide) {
            guideImage.setVisibility(View.GONE);
            spfUtil.setShowSemenGuide(false);
        } else if (id == R.id.btnConfig) {
            // This relies on the check in loadSemenList, which shows btnConfig only when config
            // and guide_btn are present.
            CommonActivity.openUrl(this, CrazyApplication.getInstance().getConfigEntry().guide_btn.jump_link);
        }
    }

    @Override
    public int getTopColor() {
        // Matches the status bar color set in initTopBarStyle.
        return ContextCompat.getColor(this, R.color.semen_modify_bg);
    }

}
