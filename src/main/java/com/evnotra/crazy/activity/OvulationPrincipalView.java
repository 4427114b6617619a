/*
 * Shows ovulation test-paper records as a scrolling list grouped by menstrual period: one header
 * row per period, then one row per record that is not hidden, with the current period at the
 * bottom. getData rebuilds the full row list from the period infos and database queries, but only
 * a tail window of it is handed to the adapter, and each pull-down prepends up to 20 earlier rows.
 * Refreshes, deletions and photo export are driven by messages to ovHandler, so they run later on
 * the handler's looper rather than inside the calling callback. The bar buttons open reminders,
 * help, a purchase page, colour inversion, an LH-value toggle and a sheet for camera or album
 * entry; a one-time guide is shown before the first entry.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.ovulation.OvulationAlbumActivity;
import com.evnotra.crazy.ui.ovulation.OvulationHelpActivity;
import com.evnotra.crazy.ui.ovulation.OvulationTakePicActivity;
import com.evnotra.crazy.ui.other.activity.RemindActivity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.ovulation.OvulationPincipalAdapter;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.OvulationItem;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.TestPaperConfig;
import com.evnotra.crazy.ui.dialog.CommonSheetDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.utils.Tools;
import app.util.ViewUtils;
import app.util.BitmapUtil;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.LuaFunApi;
import com.evnotra.crazy.views.OvulationExportPage;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 排卵测试主界面
 *
 */
public class OvulationPrincipalView extends BaseFragmentActivity implements AdapterView.OnItemClickListener,
        OvulationPullDownView.OnPullDownListener {

    public static final String TAG = "OvulationPrincipalView";

    private ListView mListView;
    private OvulationPincipalAdapter mOvulationPincipalAdapter;
    private DbNormalUtils mDbUtils;
    /**
     * The three entry-mode values equal the positions of the options in the sheet built by
     * setTakePhoto, so the sheet's click position is switched on them directly.
     */
    public static final int TAKE_PHOTO_AUTO = 0;
    public static final int TAKE_PHOTO_MAUAL = 1;
    /**
     *  0:自动拍照,1:手动拍照,2:从相册中选取
     */
    public static final int FROM_ALBUM = 2;
    private OvulationPullDownView mPullDownView;
    /**
     * Reused buffer for each period header's date-range text; getData resets its length before
     * every use.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Visible window: a tail slice of allOvulationItemsList. It is cleared and refilled in place
     * rather than reassigned, and this same object is the one passed to the adapter.
     */
    private List<OvulationItem> ovulationItemsList = new ArrayList<OvulationItem>();
    /**
     * Every row of every period, in display order, rebuilt from scratch by each getData call.
     */
    private List<OvulationItem> allOvulationItemsList = new ArrayList<OvulationItem>();
    private DefineProgressDialog pdialog;
    private PopupWindow tipsPopupWindow;

    /**
     * Shared map for analytics events; setUmeng clears it first, so each event carries exactly one
     * key/value pair.
     */
    HashMap<String, String> map = new HashMap<String, String>();
    private Button btnRemind;
    private Button btnInverse;
    private Button btnRecord;

    /**
     * Page size: the number of rows shown at first and the number added by each pull-down refresh.
     */
    private final static int perFreshItemNums = 20;
    /**
     * One confirm dialog instance serves both the first-entry camera-permission note and the
     * first-record instructions, with its message and title reset before each show.
     */
    private ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance();
    /**
     * While true, onKeyDown swallows the back key so the guide can only be left through its own
     * button.
     */
    private boolean isGuidePageVisable = false;
    private Button btnBuy;

    public static final int INTENT_FLAG_ALBUM = 10;
    public static final int INTENT_FLAG_CAMERA = 20;
    public static final int INTENT_FLAG_TIME = 30;
    private Button btnCancelHidden;
    private View ivEmptyDemo;

    //handler中的消息处理的状态表
    public static final int MSG_REFRESH_ALL_DATA = 0;
    public static final int MSG_REFRESH_DEL = 2;
    public static final int MSG_REFRESH_SCROLL_TO_BUTTOM = 3;
    public static final int MSG_EXPORT_PHOTO = 4;

    /**
     * Created on the main thread with the activity, so every message case may touch views
     * directly.
     */
    public Handler ovHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DebugLog.logDebugWithTag(TAG, "ovHandler-->" + msg.what);
            switch (msg.what) {
                // arg1 == 1 (sent by onResume) means jump to the newest row; any other value
                // restores a held list state, if there is one.
                case MSG_REFRESH_ALL_DATA:
                    // 刷新数据
                    btnCancelHidden.setVisibility(spfUtil.getHiddenOvulationIds().isEmpty() ? View.GONE : View.VISIBLE);
                    // The current adapter count is passed so the refreshed window keeps its size.
                    // For example, if 40 rows are shown and a new record makes 56 in total, rows
                    // 16 to 55 are shown.
                    refreshData(mOvulationPincipalAdapter.getCount());
                    if (msg.arg1 == 1 && mListView != null && mOvulationPincipalAdapter.getCount() > 0) {
                        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        mListView.setSelection(mOvulationPincipalAdapter.getCount() - 1);
                    } else if (listState != null && mListView != null) {
                        mListView.onRestoreInstanceState((Parcelable) listState);
                    }
                    break;
                case MSG_REFRESH_SCROLL_TO_BUTTOM:
                    if (mListView != null) {
                        DebugLog.logDebugWithTag(TAG, "MSG_REFRESH_SCROLL_TO_BUTTOM");
                        mListView.setSelection(mListView.getCount() - 1);
                    }
                    break;
                // arg1 is a position in ovulationItemsList. The record is soft-deleted by setting
                // its delete flag and saving it, then the window is rebuilt from the database, and
                // the first visible position from before is selected again so the view does not
                // jump.
                case MSG_REFRESH_DEL:
                    int index = mListView.getFirstVisiblePosition();
                    Ovulation mOvulation = ovulationItemsList.get(msg.arg1).getOvulation();
                    mOvulation.setIsdelete(1);
                    mDbUtils.updateOvulationSync(mOvulation);
                    ovulationItemsList.remove(msg.arg1);
                    mOvulationPincipalAdapter.notifyDataSetChanged();
                    refreshData(mOvulationPincipalAdapter.getCount());
                    mListView.setSelection(index);
                    break;
                // arg1 is used as an index into the application's periodInfoList. That period's
                // records are fetched up to the last second of its end day, hidden ids are
                // dropped, and the result is drawn into an export page sized to the screen that
                // uses the adapter's current inversion setting.
                case MSG_EXPORT_PHOTO:
                    int infoIndex = msg.arg1;
                    PeriodInfo info = CrazyApplication.getInstance().getPoMenses().periodInfoList.get(infoIndex);
                    DateTime startDate = info.firstDate;
                    // An open period (no end date) is exported up to DateUtils.today().
                    DateTime endDate = info.endDate != null ? info.endDate : DateUtils.today();
                    List<Ovulation> ovulationList = mDbUtils.getOvulationsBetween(DateUtils.toDayTimestamp(startDate), DateUtils.toDayTimestamp(endDate) + 86399);
                    Set<String> hideInSpf = spfUtil.getHiddenOvulationIds();
                    Iterator<Ovulation> iterator = ovulationList.iterator();
                    while (iterator.hasNext()) {
                        if (hideInSpf.contains(String.valueOf(iterator.next().getId()))) {
                            iterator.remove();
                        }
                    }

                    Point screenSize = DensityUtil.getScreenSize(OvulationPrincipalView.this);
                    OvulationExportPage export = new OvulationExportPage(getContext(), screenSize.x, screenSize.y, mOvulationPincipalAdapter.isFanSe());
                    // The raw info.endDate is passed here, so an open period reaches the export
                    // page as null even though the query above ran up to today.
                    export.loadData(ovulationList, info.firstDate, info.endDate, info.bloodDays);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_ovulation_principal);
        // The database helper must exist before initUI, because initUI calls getData, which
        // queries it.
        mDbUtils = DbNormalUtils.getInstance(this);
        pdialog = DialogUtils.createProgressDialog(this, "");
        initUI();
        // The camera-permission note is shown only on the first visit, and the flag is cleared
        // straight away, whatever the user does with the dialog.
        if (spfUtil.isFirstInOvPoint()) {
            cdf.setDialogMessage("亲~为保证排卵试纸拍照正常使用，请让系统或安全软件允许拍照的权限。")
                    .setDialogTitle("造造提示");
            Tools.showDialogFragment(this, cdf, "isFirstInPlsz");
            spfUtil.setFirstInOvPoint(false);
        }
    }

    @Override
    protected void onResume() {
        // The reminder button is restyled on every resume, so changes made in RemindActivity show
        // up when the user returns.
        if (spfUtil.isOvulationPaperAlarmEnabled()) {
            btnRemind.setText(spfUtil.getOvulationPaperClockTime() + "提醒");
            btnRemind.setTextColor(Color.parseColor("#666666"));
            btnRemind.setBackgroundResource(R.drawable.sl_temp_index_remind);
        } else {
            btnRemind.setText("已关提醒");
            btnRemind.setTextColor(Color.WHITE);
            btnRemind.setBackgroundResource(R.drawable.sl_temp_index_remind_offed);
        }
        // The full refresh is queued rather than run inline, so it picks up records added by the
        // capture screens and then scrolls to the bottom.
        Message message = ovHandler.obtainMessage(MSG_REFRESH_ALL_DATA);
        message.arg1 = 1;
        message.sendToTarget();
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // The tip bubble is dismissed here so it does not stay attached after the activity leaves
        // the foreground.
        if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
            tipsPopupWindow.dismiss();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The progress dialog covers the initial scroll: the list first jumps to the top, then 500
        // ms later scrolls to the last row and the dialog is dismissed.
        pdialog.show();
        if (mListView != null && mListView.getAdapter() != null) {
            mListView.setSelection(0);
        }
        ovHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListView.getCount() > 0) {
                    // Devices reporting the one checked brand jump straight to the last row; all
                    // others get an always-scroll transcript mode and a smooth scroll.
                    if (Build.BRAND.toString().equals("Meizu")) {
                        mListView.setSelection(mListView.getCount() - 1);
                    } else {
                        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        mListView.smoothScrollToPosition(mListView.getAdapter().getCount() - 1);
                    }
                }
                DialogUtils.dismissSafely((Dialog) pdialog);
            }
        }, 500);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("排卵试纸");

        setBackBtnToIndexStyle();
        Button btnHelp = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btnHelp.setVisibility(View.VISIBLE);
        btnHelp.setText("");
        btnHelp.setBackgroundResource(spfUtil.isShowOvulationHelpPoint() ? R.drawable.sl_common_help_point : R.drawable.sl_common_help);
        CheckBox cbTotoalBbt = (CheckBox) ViewUtils.findViewOnClick(this, R.id.cb_title_sec_right, this);
        cbTotoalBbt.setVisibility(View.VISIBLE);
        cbTotoalBbt.setChecked(spfUtil.isShowLhValue());
        btnRemind = (Button) ViewUtils.findViewOnClick(this, R.id.btn_remind, this);
        btnInverse = (Button) ViewUtils.findViewOnClick(this, R.id.btn_inverse, this);
        // The inverted-colour state belongs to the adapter, which is created below, so the
        // button starts in the normal state.
        btnInverse.setBackgroundResource(mOvulationPincipalAdapter != null && mOvulationPincipalAdapter.isFanSe() ? R.drawable.ov_btn_no_inverse : R.drawable.ov_btn_inverse);
        btnRecord = (Button) ViewUtils.findViewOnClick(this, R.id.btn_record, this);
        btnBuy = (Button) ViewUtils.findViewOnClick(this, R.id.btn_buy, this);

        TestPaperConfig config = CrazyApplication.getInstance().getCrazyConfig().getTestPaperTopic();
        if (config != null && config.isShow()) {
            btnBuy.setVisibility(View.VISIBLE);
        } else {
            btnBuy.setVisibility(View.GONE);
        }

        // These views must be found before getData runs: getData sets ivEmptyDemo's visibility,
        // and ovHandler toggles btnCancelHidden.
        ivEmptyDemo = ViewUtils.findView(this, R.id.iv_empty_demo);
        btnCancelHidden = (Button) ViewUtils.findViewOnClick(this, R.id.btn_no_hidden, this);

        mPullDownView = (OvulationPullDownView) findViewById(R.id.list);
        mPullDownView.setOnPullDownListener(this);
        mListView = mPullDownView.getListView();
        mListView.setDivider(new ColorDrawable(Color.WHITE));
        mListView.setDividerHeight(1);
        mListView.setCacheColorHint(0);
        mListView.setOnItemClickListener(this);

        // getData fills allOvulationItemsList. At most the last 20 rows go into the window; for
        // example, with 55 rows, rows 35 to 54 are shown.
        getData();
        //加载底部最新一组数据
        if (perFreshItemNums >= allOvulationItemsList.size()) {
            ovulationItemsList.addAll(allOvulationItemsList);
        } else {
            ovulationItemsList.addAll(allOvulationItemsList.subList(allOvulationItemsList.size() - perFreshItemNums, allOvulationItemsList.size()));
        }
        mOvulationPincipalAdapter = new OvulationPincipalAdapter(this, ovulationItemsList, ovHandler);
        mListView.setAdapter(mOvulationPincipalAdapter);

        initPullDownView();
    }

    /**
     * Rebuilds all rows, then refills the window. It shows everything when totalItems already
     * covers all rows or when there are 20 rows or fewer; otherwise it shows the last totalItems
     * rows.
     */
    private void refreshData(int totalItems) {
        getData();
        ovulationItemsList.clear();
        if (totalItems >= allOvulationItemsList.size()) {
            ovulationItemsList.addAll(allOvulationItemsList);
        } else if (perFreshItemNums >= allOvulationItemsList.size()) {
            ovulationItemsList.addAll(allOvulationItemsList);
        } else {
            ovulationItemsList.addAll(allOvulationItemsList.subList(allOvulationItemsList.size() - totalItems, allOvulationItemsList.size()));
        }
        mOvulationPincipalAdapter.notifyDataSetInvalidated();
    }

    /**
     * Periods are walked from last to first, and each period's rows are inserted at the front, so
     * the final order matches infoList order and the current period (index size - 1) ends up last.
     */
    private List<OvulationItem> getData() {
        allOvulationItemsList.clear();
        ArrayList<PeriodInfoEx> infoList = PeriodStateManager.getInstance().getPeriodInfos();
        int size = infoList.size();
        List<OvulationItem> sonList = new ArrayList<OvulationItem>();
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

        List<Ovulation> ovulationList;
        DateTime startDate, endDate;
        //判断排卵试纸的日期属于当前的经期哪一天?
        PeriodInfo periodInfoParent;

        final Set<String> hideIds = spfUtil.getHiddenOvulationIds();

        //获取经期周期
        for (int i = size - 1; i >= 0; i--) {
            sonList.clear();
            hashMap.clear();
            periodInfoParent = infoList.get(i);
            startDate = periodInfoParent.firstDate;
            // A period still in progress (no end date) runs up to DateUtils.today().
            endDate = periodInfoParent.endDate != null ? periodInfoParent.endDate : DateUtils.today();

            ovulationList = mDbUtils.getOvulationsBetween(DateUtils.toDayTimestamp(startDate),
                    //endDate用日末的绝对时间表示
                    DateUtils.toDayTimestamp(endDate) + 86399);
            // The counts map is computed from the period's records before hidden ones are removed.
            // Its QiangYang entry triggers the tip bubble, and its ZuiQiangYang and ZhuanRuo
            // entries hold the record ids to flag; they are used only for the current period.
            hashMap = LuaFunApi.INSTANCE.countPaperNotify(ovulationList);
            boolean isCurrent = i == size - 1;
            if (hashMap.get("QiangYang") != 0 && isCurrent) {
                showTips();
            }
            sb.setLength(0);
            sb.append(periodInfoParent.firstDate.format("YYYY.MM.DD"));
            sb.append("～");
            sb.append(periodInfoParent.endDate != null ? periodInfoParent.endDate.format("YYYY.MM.DD") : "至今");

            // The header row carries the period index i, and its label depends on whether the
            // period has any record at all, hidden ones included.
            sonList.add(new OvulationItem(sb.toString(), ovulationList.size() == 0 ? "无记录" : "保存到相册", i));
            // Each day is queried on its own; the first record of a day carries the date and a day
            // label counted from 1, for example the third day after firstDate is labelled day 4,
            // while later records on the same day get no date and an empty label.
            int days = startDate.numDaysFrom(endDate);
            DateTime nDate;
            for (int j = 0; j <= days; j++) {
                nDate = startDate.plusDays(j);
                ovulationList = mDbUtils.getOvulationsOnDay(DateUtils.toDayTimestamp(nDate));
                //隐藏限制
                Iterator<Ovulation> iter = ovulationList.iterator();
                while (iter.hasNext()) {
                    if (hideIds.contains(String.valueOf(iter.next().getId()))) {
                        iter.remove();
                    }
                }

                int nsize = ovulationList.size();

                for (int k = 0; k < nsize; k++) {
                    //0:普通试纸,1:最强阳,2:渐弱
                    int flag = 0;

                    if (isCurrent) {
                        // The record id is narrowed to int before being compared with the stored
                        // value, so a flag applies only when the ids match exactly as ints.
                        if (hashMap.get("ZuiQiangYang") == Long.valueOf(ovulationList.get(k).getId()).intValue()) {
                            flag = 1;
                        } else if (hashMap.get("ZhuanRuo") == Long.valueOf(ovulationList.get(k).getId()).intValue()) {
                            flag = 2;
                        }
                    }

                    if (k == 0) {
                        sonList.add(new OvulationItem(ovulationList.get(k), nDate, "第" + (startDate.numDaysFrom(nDate) + 1) + "天", ovulationList.get(k).getLh() + "", DateUtils.timestamp2DateTime(ovulationList.get(k).getDate()).format("hh:mm"), flag));
                    } else {
                        sonList.add(new OvulationItem(ovulationList.get(k), null, "", ovulationList.get(k).getLh() + "", DateUtils.timestamp2DateTime(ovulationList.get(k).getDate()).format("hh:mm"), flag));
                    }
                }
            }
            allOvulationItemsList.addAll(0, sonList);
        }
        // The empty-state demo depends on the total record count in the database, not on the rows
        // built above, so it stays hidden when records exist even if all of them are hidden.
        long recordCount = mDbUtils.countOvulations();
        //内容为空，则显示demo
        DebugLog.logDebugWithTag("test", "recordCount:" + recordCount);
        ivEmptyDemo.setVisibility(recordCount == 0 ? View.VISIBLE : View.INVISIBLE);
        return allOvulationItemsList;
    }

    private void initPullDownView() {
        // Fetching more is disabled and the footer is hidden, so only the pull-down header, which
        // loads earlier rows, is active.
        mPullDownView.enableFetchMore(false, 1);
        mPullDownView.setHideFooter();
        mPullDownView.setShowHeader();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:
                // Opening help clears the help dot for good and switches the button to the plain
                // help icon.
                spfUtil.setShowOvulationHelpPoint(false);
                view.setBackgroundResource(R.drawable.sl_common_help);
                startActivity(new Intent(this, OvulationHelpActivity.class));
                break;
            case R.id.btn_remind:
                Intent intent = new Intent(this, RemindActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_no_hidden:
                // Clearing the hidden ids and then queuing a full refresh brings every previously
                // hidden record back into the rows.
                spfUtil.clearHiddenOvulationIds();
                ovHandler.obtainMessage(MSG_REFRESH_ALL_DATA).sendToTarget();
                btnCancelHidden.setVisibility(View.GONE);
                break;
            case R.id.btn_inverse:
                //反色
                mOvulationPincipalAdapter.setIsFanSe(!mOvulationPincipalAdapter.isFanSe());
                btnInverse.setBackgroundResource(mOvulationPincipalAdapter.isFanSe() ? R.drawable.ov_btn_no_inverse : R.drawable.ov_btn_inverse);
                mOvulationPincipalAdapter.notifyDataSetInvalidated();
                break;
            case R.id.btn_record:
                // The first tap shows the instructions dialog and clears the flag at once.
                // Confirming opens the guide, whose own button then opens the entry sheet;
                // dismissing the dialog skips both.
                if (spfUtil.isFirstTakeOvPic()) {
                    //使用说明
                    cdf.setDialogMessage("由于试纸的录入会影响分析结果，故要求在使用前仔细阅读相关说明。").setDialogTitle("使用必读")
                            .setButtonText("前往")
                            .setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {
                                @Override
                                public void onComfirmed(Fragment dialog) {
                                    showGuide();
                                }
                            });
                    Tools.showDialogFragment(this, cdf, "isFirstTakeOvPic");
                    spfUtil.setFirstTakeOvPic(false);
                } else {
                    //拍照录入
                    setTakePhoto();
                }
                break;
            case R.id.btn_buy:
                TestPaperConfig config = CrazyApplication.getInstance().getCrazyConfig().getTestPaperTopic();
                AdJumpUtils.openStoreUrl(this, config != null && !TextUtils.isEmpty(config.url) ? config.url : "http://source.example/shop/topic.html?id=59");
                break;
            case R.id.cb_title_sec_right:
                // The LH-value display setting is saved from the checkbox state, and a full
                // refresh redraws the rows with it.
                spfUtil.setShowLhValue(((CheckBox) view).isChecked());
                ovHandler.sendEmptyMessage(MSG_REFRESH_ALL_DATA);
                break;
        }
    }

    /**
     * 展示示例图,需要注意图片显示的引用
     */
    private void showGuide() {
        // The stub is inflated to show the guide. Its four scaled bitmaps stay referenced by the
        // views and the animation until the guide's button hides the guide and recycles them.
        isGuidePageVisable = true;
        //查找到需要显示的vs
        ViewStub viewStub = (ViewStub) findViewById(R.id.vs_guide);
        //显示vs,并显示view
        final View guideView = viewStub.inflate();
        ImageView img1 = (ImageView) ViewUtils.findView(guideView, R.id.skillImg1);
        //读说明
        final Bitmap smaller1 = getSmallerGuideImage(R.drawable.ovulation_imgandr_need2read01);
        img1.setImageBitmap(smaller1);
        ImageView img3 = (ImageView) ViewUtils.findView(guideView, R.id.skillImg3);
        final Bitmap smaller3 = getSmallerGuideImage(R.drawable.ovulation_imgandr_need2read03);
        img3.setImageBitmap(smaller3);
        //动画
        ImageView iv_help_pic = (ImageView) guideView.findViewById(R.id.iv_help_pic);
        AnimationDrawable animationDrawable = new AnimationDrawable();
        final Bitmap smaller5 = getSmallerGuideImage(R.drawable.ovuhelp_img_posture01);
        final Bitmap smaller6 = getSmallerGuideImage(R.drawable.ovuhelp_img_posture02);
        Drawable drawable1 = new BitmapDrawable(getResources(), smaller5);
        // Two frames of 1000 ms each, looped, alternate between the two posture images.
        animationDrawable.addFrame(drawable1, 1000);
        Drawable drawable2 = new BitmapDrawable(getResources(), smaller6);
        animationDrawable.addFrame(drawable2, 1000);
        animationDrawable.setOneShot(false); // 是否只播放一次，或是循环播放
        iv_help_pic.setImageDrawable(animationDrawable);
        animationDrawable.start();
        //手动点击
        ViewUtils.findViewOnClick(guideView, R.id.btnGo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView.setVisibility(View.GONE);
                isGuidePageVisable = false;
                smaller1.recycle();
                smaller3.recycle();
                smaller5.recycle();
                smaller6.recycle();
                //跳转设置拍照选项
                setTakePhoto();
            }
        });
    }

    private Bitmap getSmallerGuideImage(int resId) {
        // Decodes the resource scaled, with a 300 dp bound converted to pixels and
        // Integer.MAX_VALUE leaving the other bound open, which keeps the guide images small.
        return BitmapUtil.decodeResourceScaled(this, resId, DensityUtil.dip2px(this, 300.0F), Integer.MAX_VALUE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    /**
     * Passed to onRestoreInstanceState when MSG_REFRESH_ALL_DATA is handled without arg1 == 1 and
     * this field is non-null.
     */
    private Object listState;

    @Override
    public void onRefresh() {
        if (ovulationItemsList == null || ovulationItemsList.size() == 0) {
            return;
        }
        DebugLog.logDebugWithTag(TAG, "onRefresh :  o.size:" + ovulationItemsList.size() + "   a.size: " + allOvulationItemsList.size());

        // The first visible row is kept as an anchor; after earlier rows are prepended, its new
        // index is found and selected in a posted runnable, after the invalidated list has been
        // laid out again, so the view stays on the same row.
        int firstItem = mListView.getFirstVisiblePosition();
        OvulationItem oItem = ovulationItemsList.get(firstItem);
        if (ovulationItemsList.size() < allOvulationItemsList.size()) {
            // A worked case with 55 rows in total: a window of 20 gets rows 15 to 34 prepended,
            // giving 40; the next pull finds 40 + 20 > 55 and prepends rows 0 to 14, giving 55; a
            // further pull shows the no-more-history toast.
            if (ovulationItemsList.size() + perFreshItemNums <= allOvulationItemsList.size()) {
                ovulationItemsList.addAll(0, allOvulationItemsList.subList(
                        allOvulationItemsList.size() - ovulationItemsList.size()
                                - perFreshItemNums, allOvulationItemsList.size()
                                - ovulationItemsList.size()));
            } else {
                ovulationItemsList.addAll(0, allOvulationItemsList.subList(0,
                        allOvulationItemsList.size() - ovulationItemsList.size()));
            }
            mOvulationPincipalAdapter.notifyDataSetInvalidated();
            final int index = ovulationItemsList.indexOf(oItem);
            mListView.clearFocus();
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelection(index);
                }
            });
        } else {
            mListView.setSelection(0);
            Toast.makeText(this, "没有更多的历史记录～", Toast.LENGTH_LONG).show();
        }
        mPullDownView.refreshComplete();

        // The footer is hidden again 200 ms after the refresh completes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullDownView.setHideFooter();
            }
        }, 200);
    }

    @Override
    public void onMore() {
        DebugLog.logDebugWithTag(TAG, "onMore");
    }

    private void setTakePhoto() {
        // This local sheet dialog shadows the shared confirm dialog field of the same name.
        CommonSheetDialogFragment cdf = new CommonSheetDialogFragment();
        cdf.setOptionList(getResources().getStringArray(R.array.ovulation_options_array))
                .setOnSheetItemClickListener(new CommonSheetDialogFragment.OnSheetItemClickListener() {
                    @Override
                    public void onSheetItemClick(int position) {
                        switch (position) {
                            case TAKE_PHOTO_AUTO:
                                setUmeng("首页", "进入自动拍照");
                                // Both camera options open only when checkHusbandVersion() returns
                                // false and Constant.EDITSTATE is off; the album option has no
                                // such check.
                                if (!checkHusbandVersion() && !Constant.EDITSTATE) {
                                    startActivity(new Intent(OvulationPrincipalView.this, OvulationTakePicActivityNew.class));
                                }
                                break;
                            case TAKE_PHOTO_MAUAL:
                                setUmeng("首页", "进入手动拍照");
                                if (!checkHusbandVersion() && !Constant.EDITSTATE) {
                                    startActivity(new Intent(OvulationPrincipalView.this,
                                            OvulationTakePicActivity.class));
                                }
                                break;
                            case FROM_ALBUM:
                                setUmeng("首页", "从相册选取");
                                Intent intent = new Intent();
                                intent.setClass(OvulationPrincipalView.this, OvulationAlbumActivity.class);
                                startActivity(intent);
                                break;
                        }

                    }
                });
        Tools.showDialogFragment(this, cdf, "chooseTakePhotoOption");
    }

    /**
     * getData calls this during each rebuild in which the current period's QiangYang count is
     * non-zero, so the bubble can reappear on every refresh; any bubble already showing is
     * dismissed first.
     */
    public void showTips() {
        //其实这里没有任何逻辑表达含义，所拼凑一个气泡
        final TextView vTips = new TextView(this);
        vTips.setTextColor(Color.WHITE);
        vTips.setTextSize(12);
        vTips.setGravity(Gravity.CENTER);
        vTips.setText("进入强阳期间，建议每４个小时测一次");
        vTips.setBackgroundResource(R.drawable.bbt_img_tipspink_1);

        // Measuring UNSPECIFIED in both directions gives the text's
        // natural size for placing the popup.
        vTips.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The bubble is placed centred above the record button. For example, with the button at x
        // = 100 and 200 px wide and the bubble 300 px wide, it shows at x = 100 + 100 - 150 = 50,
        // and its top is one bubble height above the button's top.
        final int width = vTips.getMeasuredWidth();
        final int height = vTips.getMeasuredHeight();

        if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
            tipsPopupWindow.dismiss();
        }
        tipsPopupWindow = new PopupWindow(vTips, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        tipsPopupWindow.setTouchable(true);
        tipsPopupWindow.setOutsideTouchable(false);

        vTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsPopupWindow != null && tipsPopupWindow.isShowing()) {
                    tipsPopupWindow.dismiss();
                }
            }
        });
        //延迟一段时间在显示气泡
        btnRecord.postDelayed(new Runnable() {
            @Override
            public void run() {
                final int location[] = new int[2];
                btnRecord.getLocationOnScreen(location);
                tipsPopupWindow.showAtLocation(btnRecord, Gravity.NO_GRAVITY, location[0] - width / 2
                        + btnRecord.getWidth() / 2, location[1] - height
                );
            }
        }, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //禁止返回键
        if (isGuidePageVisable && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setUmeng(String key, String value) {
        map.clear();
        map.put(key, value);
        // Every event is sent under the same fixed event id; only the key/value pair changes.
        MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
    }
}
