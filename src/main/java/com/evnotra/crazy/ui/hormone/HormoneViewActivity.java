/*
 * Shows the saved lab reports of one type as swipeable pages and lets the user open, add or edit
 * them. The type comes from the hormone_type extra and drives every switch: which DAO query fills
 * the shared reports list, the title and colours, which editor opens and which chat scene is
 * requested. reports is filled in place and read by HormonePagerAdapter, and each page selection
 * marks the shown report as read in the database. Editors are started with REQUEST_CODE_EDIT, and
 * their result reloads the list and jumps to the returned position. onCreate must read the intent
 * before building the adapter, and build the adapter before initUI binds it to the pager.
 */
package com.evnotra.crazy.ui.hormone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.ISyncData;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.entity.HormoneBook;
import com.evnotra.crazy.entity.HormoneSuggestionEntity;
import com.evnotra.crazy.entity.WeChatKefuEntity;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.periodanalysis.PeriodAnalysisActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.ChatLauncher;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.crazy.views.ViewPagerWithListView;

import app.util.StatusBarUtil;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Also acts as the adapter's click callback, receiving paging, edit and period actions from the
 * pages.
 */
public class HormoneViewActivity extends BaseFragmentActivity implements HormonePagerAdapter.OnHormonePagerAdapterClick {
    public static final String TAG = "HormoneViewActivity";

    public ViewPagerWithListView viewPager;
    public ImageView guideImage;

    /**
     * The same list instance is handed to the adapter in initAdapter and is later only cleared and
     * refilled, so it must not be reassigned; page positions from the pager index straight into
     * it.
     */
    public List<ISyncData> reports;
    public HormonePagerAdapter adapter;
    public DbNormalUtils dao;

    // params
    public static final String KEY_ITEM_EXTRA = "key_item";
    public static final String ITEM_POSITION_EXTRA = "item_position";
    public static final String SID_EXTRA = "sid";
    /**
     * Used for both add and edit launches; onActivityResult ignores results that carry any other
     * request code.
     */
    public static final int REQUEST_CODE_EDIT = 1024;

    /**
     * Compared with the editType extra in onActivityResult, where a missing extra counts as this
     * value, and with the adapter's editType in onEditClick.
     */
    public static final int TYPE_RESERVED = 1;
    /**
     * In onActivityResult this value makes the returned position step back by one;
     * RestReportModifyActivity sends 2 after deleting its report.
     */
    public static final int TYPE_REST_REPORT = 2;
    public static final int TYPE_SEMEN = 3;
    public static final String EDIT_TYPE_EXTRA = "editType";

    /**
     * Type codes used throughout: 1 ovarian reserve, 2 general report, 3 semen, 4 thyroid, 5 sex
     * hormone, 6 early pregnancy. Each switch must handle the same set.
     */
    public int hormoneType = 2;
    public int sid;
    /**
     * Set by onModifyPeriod and cleared by onResume, which then reloads the list once on return
     * from the period screen.
     */
    public boolean needsRefresh = false;
    public final HashMap<Integer, HormoneSuggestionEntity> suggestions = new HashMap<>();

    //<editor-fold desc="功能实现">

    private void readIntent() {
        // A missing hormone_type extra yields 0, which is rejected below, while a null intent
        // keeps the field default of 2. A missing sid stays 0, meaning there is no report to jump
        // to.
        Intent intent = getIntent();
        if (intent != null) {
            hormoneType = intent.getIntExtra("hormone_type", 0);
            sid = intent.getIntExtra(SID_EXTRA, 0);
        }

        if (hormoneType == 0) {
            throw new IllegalArgumentException("化验单类型参数是必须的!");
        }
    }

    /**
     * Maps hormone_type to the code HormoneHelpActivity takes: 5 gives 1, 6 gives 2, 1 gives 3,
     * 3 gives 4, 4 gives 5, and 2 or anything unknown gives 0.
     */
    private int getTypeCode() {
        switch (hormoneType) {
            case 5:
                return 1;
            case 2:
                return 0;
            case 3:
                return 4;
            case 4:
                return 5;
            case 1:
                return 3;
            case 6:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Must run after readIntent so the adapter gets the real type, and before initUI, which binds
     * this adapter to the pager.
     */
    private void initAdapter() {
        reports = new ArrayList<>();
        adapter = new HormonePagerAdapter(this, reports);
        adapter.setOnHormoneAdapterClick(this);
        adapter.setHormoneType(hormoneType);
        dao = DbNormalUtils.getInstance(this);
    }

    /**
     * Opens the list at its first page, since sid stays 0.
     */
    public static void start(final Context context, int hormoneType) {
        Intent intent = new Intent(context, HormoneViewActivity.class);
        intent.putExtra("hormone_type", hormoneType);
        context.startActivity(intent);
    }

    /**
     * Opens the list on the report whose sid matches. The lookup happens only on the first
     * selectPage call from onCreate, and a sid with no match falls back to page 0.
     */
    public static void startWithSid(final Context context, int hormoneType, int sid) {
        Intent intent = new Intent(context, HormoneViewActivity.class);
        intent.putExtra("hormone_type", hormoneType);
        intent.putExtra(SID_EXTRA, sid);
        context.startActivity(intent);
    }

    /**
     * Queries the DAO method for the current type, swaps its rows into reports and notifies the
     * adapter. A null result, or a type outside 1 to 6, leaves the previous contents in place.
     * Afterwards the swipe guide image is shown when at least two reports exist and the stored
     * flag still allows it; tapping the image clears that flag in onClick.
     */
    @SuppressWarnings("unchecked")
    private void loadReports() {
        // switch相当于对不同类型的Dao对象不同的操作
        switch (hormoneType) { // 对需要加载化验记录列表和进行化验记录列表初始化
            case 2:
                List<RestReport> data = dao.getRestReportsOrdered();
                // The list is replaced on every load, so an empty query also empties reports and
                // the screen.
                if (data != null) {
                    reports.clear();
                    reports.addAll(data);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                DebugLog.logVerboseWithTag(TAG, "加载了数据库");
                List<Semen> semenData = dao.getSemenOrdered();
                if (semenData != null) {
                    reports.clear();
                    reports.addAll(semenData);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 5:
                List<Hormone> hormoneData = dao.getHormonesOrdered();
                // Each Hormone's cached result is reset to null before the rows reach the adapter;
                // the call does nothing for a null or empty list.
                clearCachedResults(hormoneData);
                if (hormoneData != null) {
                    reports.clear();
                    reports.addAll(hormoneData);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 4:
                List<Thyroid> thyroidData = dao.getThyroidsOrdered();
                if (thyroidData != null) {
                    reports.clear();
                    reports.addAll(thyroidData);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                List<OvarianReserve> ovarianData = dao.getOvarianReservesOrdered();
                if (ovarianData != null) {
                    reports.clear();
                    reports.addAll(ovarianData);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 6:
                List<EarlyPregnancy> earlyData = dao.getEarlyPregnanciesOrdered(true);
                if (earlyData != null) {
                    reports.clear();
                    reports.addAll(earlyData);
                    adapter.notifyDataSetChanged();
                }
                break;
        }

        if (reports != null && reports.size() >= 2) {
            if (spfUtil.isShowHormoneGuide()) {
                guideImage.setVisibility(View.VISIBLE);
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="界面实现">

    public final void applyTheme() {
        // Title text and bar colour come from the same type table as getTopColor, so a colour
        // change must be made in both places. Unknown types get a fallback title with the type 2
        // colour.
        RelativeLayout titleBar = (RelativeLayout) ViewUtils.findView(this, R.id.rl_sex_and_age);
        int topBarColor;

        String titleText;
        switch (hormoneType) {
            case 2:
                titleText = "化验单备份";
                topBarColor = Color.parseColor("#9575CD");
                break;
            case 5:
                titleText = "性激素六项";
                topBarColor = Color.parseColor("#8A3D99");
                break;
            case 3:
                titleText = "精液常规";
                topBarColor = Color.parseColor("#FAC832");
                break;
            case 4:
                titleText = "甲状腺分析";
                topBarColor = Color.parseColor("#F28E6D");
                break;
            case 1:
                titleText = "卵巢功能";
                topBarColor = Color.parseColor("#F285AA");
                break;
            case 6:
                titleText = "早孕检查";
                topBarColor = Color.parseColor("#F26D83");
                break;
            default:
                titleText = "未知类型";
                topBarColor = Color.parseColor("#9575CD");
                break;
        }
        setTopBarTitle(titleText);
        titleBar.setBackgroundColor(topBarColor);
        StatusBarUtil.setStatusBarColors(this, topBarColor, topBarColor, false);
    }

    /**
     * Marks the report on the newly selected page as read; scroll callbacks are ignored.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            ISyncData report = reports.get(position);
            markReportRead(report);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    };

    /**
     * Runs from onPause and always targets index 0, whichever page is showing; an empty list is
     * skipped.
     */
    public final void markFirstRead() {
        if (reports != null && reports.size() > 0) {
            markReportRead(reports.get(0));
        }
    }

    /**
     * Casts the report to the entity class of the current type, so the list must hold only that
     * type. The database write happens only while the report is flagged new, so selecting the same
     * page again costs no write. Types outside 1 to 6 do nothing.
     */
    public final void markReportRead(ISyncData rr) {
        switch (hormoneType) {
            case 2: {

                RestReport report = (RestReport) rr;
                if (report.isNewReport()) {
                    report.setIs_new(0);
                    dao.updateRestReportSync(report);
                }
                break;
            }
            case 3: {
                Semen semen = (Semen) rr;
                DebugLog.logVerboseWithTag(TAG, "更新了数据库");
                if (semen.isNewReport()) {
                    semen.setIs_new(0);
                    dao.updateSemenSync(semen);
                }
                break;
            }
            case 4: {
                Thyroid thyroid = (Thyroid) rr;
                if (thyroid.isNewReport()) {
                    thyroid.setIs_new(0);
                    dao.updateThyroidSync(thyroid);
                }
                break;
            }
            case 5: {
                Hormone hormone = (Hormone) rr;
                if (hormone.isNewReport()) {
                    hormone.setIs_new(0);
                    dao.updateHormoneSync(hormone);
                }
                break;
            }
            case 1: {
                OvarianReserve ovarianReserve = (OvarianReserve) rr;
                if (ovarianReserve.isNewReport()) {
                    ovarianReserve.setIs_new(0);
                    dao.updateOvarianReserveSync(ovarianReserve);
                }
                break;
            }
            case 6: {
                EarlyPregnancy earlyPregnancy = (EarlyPregnancy) rr;
                if (earlyPregnancy.isNewReport()) {
                    earlyPregnancy.setIs_new(0);
                    dao.updateEarlyPregnancySync(earlyPregnancy);
                }
                break;
            }
        }
    }

    /**
     * Any reportType outside 1 to 6 opens CommonActivity with an empty link.
     */
    public final void openOriginalReport(ISyncData data, int reportType) {
        // reportType is the editType passed by the adapter, not hormoneType; its case picks the
        // entity class to cast to before the stored link is read.
        String link = "";
        switch (reportType) {
            case 2:
                RestReport restReport = (RestReport) data;
                link = restReport.getOriginal_report();
                break;
            case 3:
                Semen semen = (Semen) data;
                link = semen.getOriginal_report();
                break;
            case 4:
                Thyroid thyroid = (Thyroid) data;
                link = thyroid.getOriginal_report();
                break;
            case 5:
                Hormone hormone = (Hormone) data;
                link = hormone.getOriginal_report();
                break;
            case 1:
                link = ((OvarianReserve) data).getOriginal_report();
                break;
            case 6:
                link = ((EarlyPregnancy) data).getOriginal_report();
                break;
        }

        CommonActivity.launch(this, link);
    }

    /**
     * There is no bounds check here; ViewPager clamps an item past either end to the first or last
     * page.
     */
    @Override
    public void onNextPage(int currentPosition) {
        viewPager.setCurrentItem(currentPosition + 1);
    }

    @Override
    public void onPrePage(int currentPosition) {
        viewPager.setCurrentItem(currentPosition - 1);
    }

    /**
     * The title-right button is reused as a help icon with its text cleared. Clicks on it, the
     * guide image and the add button are routed to onClick, and the page listener is attached only
     * after the adapter is set.
     */
    @Override
    public void initUI() {
        setTopBar();
        setBottomLineInvisible();
        applyTheme();
        setTopBarTitleColor(Color.WHITE);

        Button button;
        ImageButton backBtn = (ImageButton) ViewUtils.findView(this, R.id.btn_back);
        guideImage = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_guide, this);
        button = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        button.setText("");
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(R.drawable.sl_hormone_help);
        Tools.setCompactLayoutParams(button);
        backBtn.setBackgroundResource(R.drawable.common_btn_back_white);

        viewPager = (ViewPagerWithListView) ViewUtils.findView(this, R.id.rest_report_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        ViewUtils.findViewOnClick(this, R.id.btn_add_hormone, this);
    }

    /**
     * Starts the editor for the current type with the current page as item_position and no
     * key_item, which RestReportModifyActivity treats as a new report. Only types 2 to 5 set an
     * analytics label; types 1 and 6 start the editor without reporting an event.
     */
    public final void addNewReport() {
        int pos = viewPager.getCurrentItem();

        Intent intent = new Intent();
        String typeString = null;
        switch (hormoneType) {
            case 2:
                intent.setClass(this, RestReportModifyActivity.class);
                intent.putExtra(ITEM_POSITION_EXTRA, pos);
                typeString = "其他-添加";
                break;
            case 3:
                intent.setClass(this, SemenModifyActivity.class);
                intent.putExtra(ITEM_POSITION_EXTRA, pos);
                typeString = "精液常规-添加";
                break;
            case 4:
                intent.setClass(this, ThyroidModifyActivity.class);
                intent.putExtra(ITEM_POSITION_EXTRA, pos);
                typeString = "甲状腺功能-添加";
                break;
            case 5:
                intent.setClass(this, SexHormoneModifyActivity.class);
                intent.putExtra(ITEM_POSITION_EXTRA, pos);
                typeString = "激素六项-添加";
                break;
            case 1:
                intent.setClass(this, OvarianReserveModifyActivity.class);
                intent.putExtra(ITEM_POSITION_EXTRA, pos);
                break;
            case 6:
                intent.setClass(this, EarlyPregnancyModifyNewActivity.class);
                intent.putExtra(ITEM_POSITION_EXTRA, pos);
                break;
            default:
                break;
        }
        // This flag makes RestReportModifyActivity hand back a result here instead of starting a
        // new list screen.
        intent.putExtra("hormone_from", true);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
        if (!TextUtils.isEmpty(typeString)) AnalyticsEvents.reportEvent("化验单", "入口", typeString);
    }

    //</editor-fold>

    //<editor-fold desc="流程处理">

    public final void clearCachedResults(List<Hormone> hormoneData) {
        // Null or empty input is skipped; otherwise each element's cached result is set to null in
        // place.
        if (hormoneData != null && hormoneData.size() > 0) {
            for (Hormone hormone : hormoneData) {
                hormone.setcachedResult(null);
            }
        }
    }

    /**
     * Returns the first book whose sort equals hormoneType, or null when the list is empty or
     * nothing matches; the adapter receives that null as well.
     */
    public final HormoneBook findBookByType(List<HormoneBook> hormoneBooks) {
        if (!Tools.isNotEmpty(hormoneBooks)) return null;

        for (HormoneBook book : hormoneBooks) {
            if (book.sort == hormoneType) return book;
        }
        return null;
    }

    //</editor-fold>

    //<editor-fold desc="Activity override">

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful edit results that carry data are handled. The list is reloaded through
        // selectPage, and the pager moves to the returned position, less one for editType 2. For
        // example, deleting the report at position 3 returns editType 2 and position 3, so page 2
        // is shown. A missing position gives -1, which still reloads the list but leaves the page
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            if (data != null) {
                int editType = data.getIntExtra(EDIT_TYPE_EXTRA, TYPE_RESERVED);
                int position = data.getIntExtra(ITEM_POSITION_EXTRA, -1);
                if (editType == TYPE_REST_REPORT) {
                    position--;
                }
                selectPage(position, false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_add_hormone) {
            addNewReport();
            AnalyticsEvents.reportEvent("化验单", "列表", "添加新单");
        } else if (id == R.id.btn_title_right) {
            HormoneHelpActivity.launch(this, getTypeCode());
            AnalyticsEvents.reportEvent("化验单", "列表", "帮助");
        } else if (id == R.id.iv_guide) {
            guideImage.setVisibility(View.GONE);
            spfUtil.setShowHormoneGuide(false);
        }
    }

    /**
     * Order matters here. readIntent sets the type used by everything after it, initAdapter must
     * come before initUI, and selectPage(0, true) needs the pager that initUI creates. The book
     * and chat requests run last and fill in adapter data when they complete.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rest_report_view);

        //1-解析数据
        readIntent();

        //2-初始化UI
        initAdapter();
        initUI();

        //3-读取数据,初始化数据
        selectPage(0, true);
        loadHormoneBooks();
        loadKefu();
    }

    @Override
    public void onPause() {
        super.onPause();
        markFirstRead();
        DebugLog.logVerboseWithTag(TAG, "onPause 执行了");
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            needsRefresh = false;
            selectPage(viewPager.getCurrentItem(), false);
        }
    }

    //</editor-fold>

    public final void selectPage(int position, boolean initialize) {
        // The reload happens before the bounds check, so even a rejected position refreshes the
        // list. A position outside the list returns without paging, which covers every position
        // when the list is empty. On the first call with a sid, the position becomes that sid's
        // index. ViewPager does not report selecting the page already shown, so that case calls
        // onPageSelected directly to mark the report read.
        loadReports();
        if (position < 0 || position >= reports.size()) return;

        if (initialize && sid > 0) {
            position = findPositionBySid();
        }

        if (position == viewPager.getCurrentItem()) {
            this.pageChangeListener.onPageSelected(position);
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Scans reports in order, casting each one to IDSyncDataInterface, and returns the index of
     * the first report whose sid matches, or 0 if none does. For example, with sid 42 stored in
     * the fourth report, the result is 3. The early return fires only when sid is 0 and the list
     * is empty.
     */
    public final int findPositionBySid() {
        if (sid == 0 && !Tools.isNotEmpty(reports)) return 0;

        int position = 0;
        for (ISyncData syncData : reports) {
            if (((IDSyncDataInterface) syncData).getSid() == sid) {
                position = reports.indexOf(syncData);
                break;
            }
        }
        return position;
    }

    @Override
    public void onModifyPeriod(int actionType, ISyncData data) {
        switch (actionType) {
            case 5:
                needsRefresh = true;
                clearCachedResult((Hormone) data);
                PeriodAnalysisActivity.launch(this);
                break;
        }
    }

    public final void clearCachedResult(Hormone data) {
        data.setcachedResult(null);
    }

    @Override
    public void onEditClick(ISyncData dataClicked, int positionClicked, int editType, boolean originalClicked) {
        // 有原图查看直接打开原图
        if (originalClicked) {
            openOriginalReport(dataClicked, editType);
            return;
        }

        //2 其它分情况
        Intent intent = new Intent();
        switch (editType) {
            case TYPE_REST_REPORT:
                intent.setClass(this, RestReportModifyActivity.class);
                break;
            case TYPE_SEMEN:
                intent.setClass(this, SemenModifyActivity.class);
                break;
            case 4:
                intent.setClass(this, ThyroidModifyActivity.class);
                break;
            case 5:
                intent.setClass(this, SexHormoneModifyActivity.class);
                clearCachedResult((Hormone) dataClicked);
                break;
            case 1:
                intent.setClass(this, OvarianReserveModifyActivity.class);
                break;
            case 6:
                intent.setClass(this, EarlyPregnancyModifyNewActivity.class);
                break;
        }

        intent.putExtra(KEY_ITEM_EXTRA, dataClicked);
        intent.putExtra(ITEM_POSITION_EXTRA, positionClicked);
        intent.putExtra("hormone_from", true);
        startActivityForResult(intent, REQUEST_CODE_EDIT);
    }

    @Override
    public int getTopColor() {
        int topBarColor;
        switch (hormoneType) {
            case 2:
                topBarColor = Color.parseColor("#9575CD");
                break;
            case 5:
                topBarColor = Color.parseColor("#8A3D99");
                break;
            case 3:
                topBarColor = Color.parseColor("#FAC832");
                break;
            case 4:
                topBarColor = Color.parseColor("#F28E6D");
                break;
            case 1:
                topBarColor = Color.parseColor("#F285AA");
                break;
            case 6:
                topBarColor = Color.parseColor("#F26D83");
                break;
            default:
                topBarColor = Color.parseColor("#9575CD");
                break;
        }
        return topBarColor;
    }

    /**
     * Shaped as a function returning kotlin.Unit so it can be passed to ChatLauncher.requestKefu
     * as a method reference.
     */
    public final Unit setKefuEntity(WeChatKefuEntity weChatKefuEntity) {
        adapter.setWeChatKefu(weChatKefuEntity);
        return null;
    }

    /**
     * Picks the book for this type from the server list and hands it to the adapter, then passes
     * the list on to the base observer.
     */
    public final void loadHormoneBooks() {
        TServerImpl.getHormoneBooks(this).subscribe(new ErrorHandlerObserver<List<HormoneBook>>() {
            @Override
            public void onNext(@NonNull List<HormoneBook> books) {
                HormoneBook book = findBookByType(books);
                adapter.setHormonBook(book);
                super.onNext(books);
            }
        });
    }

    /**
     * Only types 4, 5 and 3 have a chat scene. Every other type returns early, so its adapter
     * never receives a kefu entity.
     */
    public final void loadKefu() {
        String scene;
        switch (hormoneType) {
            case 4:
                scene = "thyroid";
                break;
            case 5:
                scene = "hormone";
                break;
            case TYPE_SEMEN:
                scene = "semen";
                break;
            default:
                scene = "";
                break;
        }
        if (scene.isEmpty()) {
            return;
        }
        ChatLauncher.requestKefu(scene, this::setKefuEntity);
    }
}
