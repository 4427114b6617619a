/*
 * Shows ovulation test-strip readings as a list grouped by period, and is the entry point for
 * adding, exporting and reading about them. Each resume posts MSG_REFRESH_ALL_DATA to ovHandler.
 * refreshData then runs getData, which builds a new full list from the period list and the
 * database, keeps it as allOvulationItemsList on the main thread, and copies its newest tail into
 * ovulationItemsList, the list the adapter displays.
 * Pulling down (onRefresh) prepends older pages from allOvulationItemsList into that window.
 * ovHandler is also handed to the adapter, and isActive gates every delayed popup so nothing is
 * shown after onPause.
 */
package com.evnotra.crazy.ui.ovulation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evnotra.bury.BuryTracker;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.OvulationItem;
import com.evnotra.crazy.entity.PeriodInfo;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.entity.TestPaperConfig;
import com.evnotra.crazy.entity.ToolsRecommend;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.dialog.CommonSheetDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.RemindActivity;
import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.Constant;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.LuaFunApi;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.OvulationExportPage;
import com.evnotra.crazy.views.OvulationPullDownView;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.google.gson.JsonElement;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OvulationMainActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener, OvulationPullDownView.OnPullDownListener {
    /**
     * Page size: the first refresh shows this many newest items, and each pull-down prepends up to
     * this many older ones.
     */
    private static final int PER_FRESH_ITEM_NUMS = 20;

    public static final String TAG = "OvulationPrincipalView";
    public static final int MSG_REFRESH_ALL_DATA = 0;
    public static final int MSG_REFRESH_SCROLL_TO_BUTTOM = 3;
    public static final int MSG_EXPORT_PHOTO = 4;

    public static final int TAKE_PHOTO_AUTO = 0;
    public static final int TAKE_PHOTO_MAUAL = 1;
    public static final int FROM_ALBUM = 2;

    private ImageView ivInverse;
    private OvulationPincipalAdapter mOvulationPincipalAdapter;
    private PopupWindow popupEditWindow1;
    private Button btnRecommend;
    private Button btnRecord;
    private ImageView ivEmptyDemo;
    private ListView mListView;
    /**
     * Visible window backing the adapter: always a contiguous tail of allOvulationItemsList, grown
     * at the front by onRefresh.
     */
    private List<OvulationItem> ovulationItemsList = new ArrayList<>();
    /**
     * Full record list built by getData on every refresh and set here on the main thread, oldest
     * period first; onRefresh slices older pages from it.
     */
    private List<OvulationItem> allOvulationItemsList = new ArrayList<>();//所有的OvulationItem记录
    private Button btnCancelHidden;
    private CheckedTextView ctvRemind;
    private DbNormalUtils mDbUtils;
    /**
     * Single reusable analytics parameter map; setUmeng clears it each time so every event carries
     * exactly one key.
     */
    private HashMap<String, String> map = new HashMap<>(1);
    /**
     * One ConfirmDialogFragment shared by the first-launch camera notice and the first-capture
     * notice; each use resets its text and shows it under its own tag.
     */
    private ConfirmDialogFragment cdf = ConfirmDialogFragment.newInstance();

    /**
     * True between onResume and onPause; the delayed popup runnables check it so they never show
     * on a page that has left the foreground.
     */
    private boolean isActive;
    /**
     * Set while the inflated guide overlay is on screen; onKeyDown uses it to swallow the back
     * key.
     */
    private boolean isGuidePageVisable = false;
    private DefineProgressDialog pdialog;
    private OvulationPullDownView mPullDownView;
    /**
     * Lets refreshData size the first load as PER_FRESH_ITEM_NUMS; later refreshes keep whatever
     * count is already shown.
     */
    boolean isFirstRefresh = true;
    private RxPermissions rxPermissions;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OvulationMainActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
        // Android, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * initUI must run before anything that touches the views or the adapter. rxPermissions is
     * created last; click handlers and handler messages that use it can only arrive once the
     * activity is running. The permission notice is shown once, because the preference flag is
     * cleared right after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_ovulation_principal);

        mDbUtils = DbNormalUtils.getInstance(this);
        pdialog = DialogUtils.createProgressDialog(this, "");

        initUI();

        showRecommendPop();
        if (spfUtil.isFirstInOvPoint()) {
            cdf.setDialogMessage("亲~为保证排卵试纸拍照正常使用，请让系统或安全软件允许拍照的权限。").setDialogTitle("造造提示");
            Tools.showDialogFragment(OvulationMainActivity.this, cdf, "isFirstInPlsz");
            spfUtil.setFirstInOvPoint(false);
        }
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("排卵试纸");
        setBackBtnToIndexStyle();

        Button btnHelp = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btnHelp.setVisibility(View.VISIBLE);
        btnHelp.setText("");
        // The help button shows its red-dot variant until the user opens the help page, which
        // clears the preference in onClick.
        btnHelp.setBackgroundResource(spfUtil.isShowOvulationHelpPoint() ? R.drawable.sl_common_help_point : R.drawable.sl_common_help);
        Tools.setCompactLayoutParams(btnHelp);

        ivInverse = (ImageView) ViewUtils.findViewOnClick(this, R.id.iv_inverse, this);
        CheckBox cbSetting = (CheckBox) ViewUtils.findViewOnClick(this, R.id.cb_title_sec_right, this);
        ivInverse.setVisibility(View.VISIBLE);
        cbSetting.setVisibility(View.VISIBLE);
        cbSetting.setChecked(spfUtil.isShowLhValue());

        ctvRemind = (CheckedTextView) ViewUtils.findViewOnClick(this, R.id.ctv_remind, this);
        btnRecommend = (Button) ViewUtils.findViewOnClick(this, R.id.btn_recommend, this);
        btnRecord = (Button) ViewUtils.findViewOnClick(this, R.id.btn_record, this);
        ImageButton btnBuy = (ImageButton) ViewUtils.findViewOnClick(this, R.id.btn_buy, this);

        TestPaperConfig testPaperConfig = getTestPaperConfig();
        // The buy button is shown only when the remote config has a test-paper topic marked to
        // show; a custom icon is loaded only when the config supplies one, otherwise the layout's
        // drawable stays.
        btnBuy.setVisibility(testPaperConfig != null && testPaperConfig.isShow() ? View.VISIBLE : View.GONE);
        if (testPaperConfig != null && !TextUtils.isEmpty(testPaperConfig.icon_url)) {
            DebugLog.d("icon_url: " + testPaperConfig.icon_url);
            ImageLoader.getInstance().loadImagePlaceholder(this, testPaperConfig.icon_url, btnBuy, R.drawable.ov_btn_buy);
        }

        ivEmptyDemo = (ImageView) ViewUtils.findView(this, R.id.iv_empty_demo);
        btnCancelHidden = (Button) ViewUtils.findViewOnClick(this, R.id.btn_no_hidden, this);

        mPullDownView = (OvulationPullDownView) findViewById(R.id.list);
        mPullDownView.setOnPullDownListener(this);
        mListView = mPullDownView.getListView();
        mListView.setDivider(new ColorDrawable(Color.WHITE));
        mListView.setDividerHeight(1);
        mListView.setCacheColorHint(0);
        mListView.setOnItemClickListener(this);
        // The adapter shares ovulationItemsList by reference, so refreshData and onRefresh change
        // what it shows just by editing that list and calling notifyDataSetInvalidated.
        mOvulationPincipalAdapter = new OvulationPincipalAdapter(this, ovulationItemsList, ovHandler);
        mListView.setAdapter(mOvulationPincipalAdapter);
        initPullDownView();
    }

    /*工具推荐气泡*/
    public void showRecommendPop() {

        // Fetches a recommendation and, if it has a non-empty title, builds a bubble anchored
        // above btnRecommend; a null result or blank title shows nothing.
        HttpApi.toolsRecommend2(this, 2).subscribe(new ProgressSingleObserver<ToolsRecommend>() {
            @Override
            public void onNext(final ToolsRecommend recommend) {
                super.onNext(recommend);

                if (recommend == null || TextUtils.isEmpty(recommend.getTitle())) {
                    return;
                }

                View view = LayoutInflater.from(OvulationMainActivity.this)
                        .inflate(R.layout.pop_ovula_recommend, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);

                tvContent.setText(recommend.getTitle());

                // measure(0, 0) measures with unspecified specs, giving the bubble's natural size
                // before it is shown so it can be placed by hand.
                view.measure(0, 0);
                final int popupWidth = view.getMeasuredWidth();
                final int popupHeight = view.getMeasuredHeight();
                final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setBackgroundDrawable(new BitmapDrawable());
                popup.setTouchable(true);
                popup.setOutsideTouchable(true);

                // The show is delayed 1000 ms so btnRecommend has been laid out and has a screen
                // position; it is skipped if the activity is finishing or paused by then.
                btnRecommend.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        btnRecommend.getLocationOnScreen(location);
                        if (!isFinishing() && isActive) {
                            // Centres the bubble over the button and sets its bottom edge on the
                            // button's top: with the button at x=100, width 80 and a bubble 200
                            // wide, x = 100 - 100 + 40 = 40.
                            popup.showAtLocation(btnRecommend, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + btnRecommend.getWidth() / 2, location[1] - popupHeight);
                        }
                    }
                }, 1000);

                ivDelete.setOnClickListener(new View.OnClickListener() { //气泡提示删除
                    @Override
                    public void onClick(View v) {
                        if (popup.isShowing()) popup.dismiss();
                    }
                });
                tvContent.setOnClickListener(new View.OnClickListener() {  //直接跳入帖子
                    @Override
                    public void onClick(View v) {
                        if (popup.isShowing()) popup.dismiss();
                        // The click is reported first, and the post detail opens only when that
                        // report call delivers a result in onNext.
                        HttpApi.toolsRecommendStatis2(OvulationMainActivity.this, recommend.getId(), 1).subscribe(new ProgressSingleObserver<JsonElement>() {
                            @Override
                            public void onNext(JsonElement jsonElement) {
                                super.onNext(jsonElement);
                                CommonActivity.launchPostDetail(OvulationMainActivity.this, recommend.getTid(), 0, false, false);
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Returns the test-paper topic from the application's remote config, or null when either the
     * config or the topic is missing; callers must handle null.
     */
    @Nullable
    private TestPaperConfig getTestPaperConfig() {
        ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        return crazyConfig != null ? crazyConfig.getTestPaperTopic() : null;
    }

    @Override
    protected void onResume() {
        isActive = true;
        setBtnRemindState();
        // arg1 = 1 asks the handler to jump to the bottom after refreshing, so returning from a
        // capture screen lands on the newest readings.
        ovHandler.obtainMessage(MSG_REFRESH_ALL_DATA, 1, 0).sendToTarget();
        BuryTracker.onPageStart(this, "排卵试纸");
        super.onResume();
    }

    /**
     * The remind label shows the saved remind text followed by a suffix, or a fixed closed label
     * when reminders are off; the checked state mirrors the closed state.
     */
    private void setBtnRemindState() {
        boolean isClosed = !spfUtil.isOvulationPaperAlarmEnabled();
        ctvRemind.setText(isClosed ? " 已关提醒 " : spfUtil.getOvulationPaperClockTime() + "提醒");
        ctvRemind.setChecked(isClosed);
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
        BuryTracker.onPageEnd(this, "排卵试纸");

        // The strong-positive tip popup is dismissed here so it does not stay on screen after the
        // page leaves the foreground.
        if (popupEditWindow1 != null && popupEditWindow1.isShowing()) {
            popupEditWindow1.dismiss();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The progress dialog covers the first load; 500 ms later the list is scrolled to its last
        // item and the dialog is dismissed.
        pdialog.show();
        if (mListView != null && mListView.getAdapter() != null) {
            mListView.setSelection(0);
        }
        ovHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListView.getCount() > 0) {
                    // On one device brand the code jumps straight to the last row instead of
                    // smooth scrolling.
                    if (Build.BRAND.equals("Meizu")) {//针对魅族Flyme
                        mListView.setSelection(mListView.getCount() - 1);
                    } else {
                        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        mListView.smoothScrollToPosition(mListView.getAdapter().getCount() - 1);
                    }
                }
                DialogUtils.dismissDialog((Dialog) pdialog);
            }

        }, 500);
        super.onPostCreate(savedInstanceState);

    }

    /**
     * Main-thread message hub for this screen, also passed to the adapter, so list rows can ask
     * for a refresh, a scroll to the bottom or a photo export.
     */
    public Handler ovHandler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            DebugLog.d(TAG, "ovHandler-->" + msg.what);
            switch (msg.what) {
                case MSG_REFRESH_ALL_DATA:
                    // The show-hidden button appears only while at least one reading id is stored
                    // as hidden.
                    btnCancelHidden.setVisibility(spfUtil.getHiddenOvulationIds().isEmpty() ? View.GONE : View.VISIBLE);
                    // Passing the current adapter count keeps the loaded window the same size
                    // across refreshes; only the first refresh overrides it.
                    refreshData(mOvulationPincipalAdapter.getCount());

                    // The scroll uses the adapter's count as it stands now; the refreshed items
                    // are applied later, on the main thread, by refreshData's subscriber.
                    if (msg.arg1 == 1 && mListView != null && mOvulationPincipalAdapter.getCount() > 0) {
                        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                        mListView.setSelection(mOvulationPincipalAdapter.getCount() - 1);
                    }
                    break;
                case MSG_REFRESH_SCROLL_TO_BUTTOM:
                    if (mListView != null) {
                        DebugLog.d(TAG, "MSG_REFRESH_SCROLL_TO_BUTTOM");
                        mListView.setSelection(mListView.getCount() - 1);
                    }
                    break;
                case MSG_EXPORT_PHOTO:
                    // arg1 carries the period index; it is read now, because the message is
                    // recycled once this method returns, before a permission answer arrives. Both
                    // storage permissions are requested before exporting, and a denial shows one
                    // of two toasts, depending on whether the system will still show the
                    // permission prompt.
                    int period = msg.arg1;
                    rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    exportToPhoto(period);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort("需要允许存储、读取权限才能正常保存相册！");
                                } else {
                                    ToastUtils.showShort("需要允许存储、读取权限才能正常保存相册，您已设置不再提醒，需前往设置手动打开权限！");
                                }
                            });
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Rebuilds all data and fills the visible window with the newest showcount items. Example: 50
     * records with showcount 20 gives subList(30, 50). When either showcount or
     * PER_FRESH_ITEM_NUMS covers the whole record list, everything is shown.
     */
    @SuppressLint("CheckResult")
    private void refreshData(int currentCount) {
        int showcount = currentCount;  //返回刷新后应该显示的个数
        if (isFirstRefresh) {
            isFirstRefresh = false;
            showcount = PER_FRESH_ITEM_NUMS;       //首次打开显示最后20条记录
        }
        int finalShowcount = showcount;
        // getData is wrapped in a Single, and its result is applied to the list on
        // AndroidSchedulers.mainThread(), because views and the adapter may only be touched there.
        Single.create((SingleOnSubscribe<Object>) e -> e.onSuccess(getData()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    List<OvulationItem> allRrcord = (List<OvulationItem>) o;
                    allOvulationItemsList = allRrcord;
                    // The window is rebuilt from scratch each time instead of merged, so items
                    // removed or hidden since the last refresh disappear.
                    ovulationItemsList.clear();

                    if (finalShowcount >= allRrcord.size())
                        ovulationItemsList.addAll(allRrcord);                   //应该显示的个数大于总记录个数，那么全部显示
                    else if (PER_FRESH_ITEM_NUMS >= allRrcord.size())
                        ovulationItemsList.addAll(allRrcord);                       //默认应该显示的个数大于总记录个数，那么全部显示，否则只显示后面的记录
                    else
                        ovulationItemsList.addAll(allRrcord.subList(allRrcord.size() - finalShowcount, allRrcord.size()));

                    long recordCount = mDbUtils.countOvulations();
                    // The empty-state image depends on the database count from
                    // countOvulations, not on the size of the list just built.
                    ivEmptyDemo.setVisibility(recordCount == 0 ? View.VISIBLE : View.INVISIBLE);

                    if (ivEmptyDemo.getVisibility() == View.VISIBLE) {
                        ivEmptyDemo.setImageResource(R.drawable.ovulation_img_unadd);
                    }

                    mOvulationPincipalAdapter.notifyDataSetInvalidated();
                });
    }


    /**
     * Walks periods from the last index down to 0 and prepends each period's block at index 0, so
     * the result runs oldest period first. Each block is a header item (date range, label, period
     * index i) followed by that period's non-hidden readings, day by day, in the order the
     * database returns them.
     */
    private List<OvulationItem> getData() {                   //组装数据模型
        // A new list on each run: this runs on an io thread, while the main thread reads the one
        // shown, and two refreshes may overlap.
        List<OvulationItem> allItems = new ArrayList<OvulationItem>();
        ArrayList<PeriodInfoEx> periodInfoList = PeriodStateManager.getInstance().getPeriodInfos();
        int periodCount = periodInfoList.size();
        List<OvulationItem> temPOvulationItemsList = new ArrayList<OvulationItem>();
        HashMap<String, Integer> paperNotifyResult = new HashMap<String, Integer>();
        Set<String> set = spfUtil.getHiddenOvulationIds();
        for (int i = periodCount - 1; i >= 0; i--) { //降序
            temPOvulationItemsList.clear();
            paperNotifyResult.clear();
            PeriodInfo periodInfo = periodInfoList.get(i);
            DateTime startDate = periodInfo.firstDate;
            // An open period, with no end date, runs up to today.
            DateTime endDate = periodInfo.endDate != null ? periodInfo.endDate : DateUtils.today();

            // The range ends at the start of the end day plus 86399 seconds, so readings taken
            // anywhere on the last day are included.
            List<Ovulation> ovulationsList = mDbUtils.getOvulationsBetween(DateUtils.getDayStartSeconds(startDate), DateUtils.getDayStartSeconds(endDate) + 24 * 60 * 60 - 1);
            paperNotifyResult = LuaFunApi.INSTANCE.countPaperNotify(ovulationsList);
            // Only the period at the last index, the one walked first, gets strong-positive
            // handling: the tip popup and the strongest and weakening markers.
            boolean returnLastItem = (i == periodCount - 1);

            if (paperNotifyResult.get("QiangYang").intValue() != 0 && returnLastItem) {
                // getData runs on an io thread; the popup is built and kept on the main thread.
                runOnUiThread(this::showTips);
            }

            String startdate = periodInfo.firstDate.format("YYYY.MM.DD");
            String enddate = periodInfo.endDate != null ? periodInfo.endDate.format("YYYY.MM.DD") : "至今";
            String dateDuration = startdate + "～" + enddate;

            int count = ovulationsList.size();
            // The header label is based on every reading in the range, counted before hidden ids
            // are filtered out, so a period whose readings are all hidden still shows the
            // save-to-album label.
            String remeberPicture = count == 0 ? "无记录" : "保存到相册";
            // The header keeps period index i; the export message later uses it to pick the
            // period.
            temPOvulationItemsList.add(new OvulationItem(dateDuration, remeberPicture, i));

            int startbetweenend = startDate.numDaysFrom(endDate);
            for (int t = 0; t <= startbetweenend; t++) {
                DateTime date = startDate.plusDays(t);
                List<Ovulation> result = mDbUtils.getOvulationsOnDay(DateUtils.getDayStartSeconds(date));

                // Readings whose id is in the hidden set are removed before items are built, so
                // they never appear as rows.
                Iterator<Ovulation> iterator = result.iterator();
                while (iterator.hasNext()) {
                    if (set.contains(String.valueOf(iterator.next().getId()))) {
                        iterator.remove();
                    }
                }

                for (int k = 0, len = result.size(); k < len; k++) {
                    int qiangRuoSetting = 0;
                    if (returnLastItem) {
                        // Marker 1 goes to the reading whose id matches the strongest-positive id,
                        // and marker 2 to the one matching the turning-weak id; all others get 0.
                        if (paperNotifyResult.get("ZuiQiangYang").intValue() == result.get(k).getId().intValue()) {
                            qiangRuoSetting = 1;  //最强
                        } else if (paperNotifyResult.get("ZhuanRuo").intValue() == result.get(k).getId().intValue()) {
                            qiangRuoSetting = 2;  //转弱
                        }
                    }
                    // Only a day's first reading carries the date and the cycle-day label, so rows
                    // on the same day group under one heading. The first day of a period gives
                    // numDaysFrom 0, labelled day 1.
                    DateTime date1 = (k == 0) ? date : null;
                    String cycleDay = (k == 0) ? "第" + (periodInfo.firstDate.numDaysFrom(date) + 1) + "天" : "";
                    String lh = result.get(k).getLh() + "";
                    String time = DateUtils.fromEpochSeconds(result.get(k).getDate()).format("hh:mm");

                    OvulationItem item = new OvulationItem(result.get(k), date1, cycleDay, lh, time, qiangRuoSetting);
                    temPOvulationItemsList.add(item);
                }
            }
            // Prepending each block, while periods are walked newest first, puts the oldest period
            // at the front and the current one at the end.
            allItems.addAll(0, temPOvulationItemsList);
        }
        return allItems;
    }

    private void initPullDownView() {
        // Fetching more at the bottom is turned off; older history is loaded only by pulling down
        // from the top, in onRefresh.
        mPullDownView.enableFetchMore(false, 1);
        mPullDownView.setHideFooter();
        mPullDownView.setShowHeader();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    /**
     * Exports the readings of one period to the album. period indexes the application's period
     * list, and hidden readings are left out the same way getData leaves them out. The page is
     * drawn at screen size, with the adapter's current inverse-colour setting.
     */
    private void exportToPhoto(int period) {

        PeriodInfo periodInfo = CrazyApplication.getInstance().getPoMenses().periodInfoList.get(period);
        DateTime startDate = periodInfo.firstDate;
        DateTime endDate = periodInfo.endDate != null ? periodInfo.endDate : DateUtils.today();
        List<Ovulation> ovulations = mDbUtils.getOvulationsBetween(DateUtils.getDayStartSeconds(startDate),
                DateUtils.getDayStartSeconds(endDate) + 24 * 60 * 60 - 1);
        Set<String> set = spfUtil.getHiddenOvulationIds();

        Iterator<Ovulation> iterator = ovulations.iterator();
        while (iterator.hasNext()) {
            if (set.contains(String.valueOf(iterator.next().getId()))) {
                iterator.remove();
            }
        }

        Point point = DensityUtil.getScreenSize();

        OvulationExportPage page = new OvulationExportPage(getContext(), point.x, point.y, mOvulationPincipalAdapter.isFanSe());
        page.loadData(ovulations, periodInfo.firstDate, periodInfo.endDate, periodInfo.bloodDays);
    }

    private void bzBuryPoinit(String eventId) {
        // Tracking events with an empty id are dropped.
        if (TextUtils.isEmpty(eventId)) return;

        BuryTracker.onEvent(this, "排卵试纸", eventId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_remind:
                bzBuryPoinit("设置提醒");
                startActivity(new Intent(this, RemindActivity.class));
                break;
            case R.id.btn_record:           //拍照录入
                // Camera permission is checked first. The very first capture shows a must-read
                // dialog whose confirm button opens the guide overlay; every later capture goes
                // straight to the capture options sheet.
                rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                if (spfUtil.isFirstTakeOvPic()) {
                                    cdf.setDialogMessage("由于试纸的录入会影响分析结果，故要求在使用前仔细阅读相关说明。")
                                            .setDialogTitle("使用必读").setButtonText("前往")
                                            .setOnComfirmClickListener(new ConfirmDialogFragment.OnComfirmClickListener() {
                                                @Override
                                                public void onComfirmed(Fragment fragment) {
                                                    showGuide();
                                                }
                                            });
                                    Tools.showDialogFragment(this, cdf, "isFirstTakeOvPic");
                                    // The flag is cleared as soon as the dialog is shown, so the
                                    // notice appears once even if it is dismissed without
                                    // confirming.
                                    spfUtil.setFirstTakeOvPic(false);
                                } else {
                                    setTakePhoto();
                                }
                            } else {
                                if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.showShort("需要允许相机权限才能正常使用！");
                                } else {
                                    ToastUtils.showShort("需要允许相机权限才能正常使用，您已设置不再提醒，需前往设置手动打开权限！");
                                }
                            }
                        });
                break;
            case R.id.btn_buy:              //排卵试纸购买
                TestPaperConfig testPaperConfig = getTestPaperConfig();
                // The buy link comes from remote config and falls back to a fixed store page when
                // the config or its url is empty.
                String url = testPaperConfig != null && !TextUtils.isEmpty(testPaperConfig.url)
                        ? testPaperConfig.url
                        : "https://source.store.example/shop/topic.html?id=59";
                AdJumpUtils.openStoreUrl((Context) this, url);
                break;
            case R.id.btn_recommend:        //排卵试纸相关帖子
                CommunityPostListActivity.startByFidAndType(getContext(), 24, 139);
                break;
            case R.id.btn_title_right:      //排卵试纸说明书
                bzBuryPoinit("新手TIPS");
                spfUtil.setShowOvulationHelpPoint(false);//新手指导红点
                v.setBackgroundResource(R.drawable.sl_common_help);
                OvulationHelpActivity.launch(v.getContext());
                break;
            case R.id.iv_inverse:            //排卵试纸反色
                bzBuryPoinit("反色");
                // Toggles the adapter's inverse-colour mode; exportToPhoto reads the same flag, so
                // exports match what is on screen.
                mOvulationPincipalAdapter.setIsFanSe(!mOvulationPincipalAdapter.isFanSe());
                ivInverse.setImageResource(mOvulationPincipalAdapter.isFanSe() ? R.drawable.icon_cancel_inverse : R.drawable.icon_inverse);
                mOvulationPincipalAdapter.notifyDataSetInvalidated();
                break;
            case R.id.btn_no_hidden:
                // Clears every hidden reading id and refreshes, so all readings show again; the
                // button hides itself right away.
                spfUtil.clearHiddenOvulationIds();
                ovHandler.obtainMessage(OvulationMainActivity.MSG_REFRESH_ALL_DATA).sendToTarget();
                btnCancelHidden.setVisibility(View.GONE);
                break;
            case R.id.cb_title_sec_right:            //排排卵试纸LH值开关
                bzBuryPoinit("LH");
                // Saves the checkbox's new state, then refreshes so the rows redraw with or
                // without LH values.
                spfUtil.setShowLhValue(((CheckBox) v).isChecked());
                ovHandler.sendEmptyMessage(MSG_REFRESH_ALL_DATA);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the guide overlay from its ViewStub. A stub can be inflated only once; this runs
     * only on the first-capture path, whose flag is cleared when its dialog is shown. The posture
     * images alternate every second as a looping animation until Go is pressed. Go hides the
     * overlay, recycles the bitmaps and opens the capture options.
     */
    final void showGuide() {
        isGuidePageVisable = true;
        View view = ((ViewStub) findViewById(R.id.vs_guide)).inflate();

        ImageView skillImg1 = (ImageView) ViewUtils.findView(view, R.id.skillImg1);
        skillImg1.setImageResource(R.drawable.ovuhelp_img_envm);

        ImageView skillImg3 = (ImageView) ViewUtils.findView(view, R.id.skillImg3);
        final Bitmap bm3 = getSmallerGuideImage(R.drawable.ovulation_imgandr_need2read03);
        skillImg3.setImageBitmap(bm3);


        final ImageView ivHelpPic = (ImageView) view.findViewById(R.id.iv_help_pic);
        final AnimationDrawable ad = new AnimationDrawable();
        final Bitmap bm1 = getSmallerGuideImage(R.drawable.ovuhelp_img_posture01);
        final Bitmap bm2 = getSmallerGuideImage(R.drawable.ovuhelp_img_posture02);
        ad.addFrame(new BitmapDrawable(getResources(), bm1), 1000);
        ad.addFrame(new BitmapDrawable(getResources(), bm2), 1000);
        ad.setOneShot(false);
        ivHelpPic.setImageDrawable(ad);
        ad.start();

        ViewUtils.findViewOnClick(view, R.id.btnGo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setVisibility(View.GONE);
                isGuidePageVisable = false;
                bm3.recycle();
                if (bm1 != null && !bm1.isRecycled()) bm1.recycle();
                if (bm2 != null && !bm2.isRecycled()) bm2.recycle();
                setTakePhoto();
            }
        });
    }

    /**
     * Decodes a guide drawable downsampled against a 300dp bound, with the other bound left at
     * Integer.MAX_VALUE, to keep the large guide images small in memory.
     */
    private Bitmap getSmallerGuideImage(int resId) {
        return BitmapUtil.decodeResourceScaled(this, resId, DensityUtil.dip2px(300), Integer.MAX_VALUE);
    }

    /**
     * Pull-down handler: prepends the next older page from allOvulationItemsList and keeps the
     * first visible item in place. Example with 50 records: 20 shown gives subList(10, 30) and 40
     * shown; the next pull gives subList(0, 10) and 50 shown; a further pull toasts that there is
     * no more history.
     */
    @Override
    public void onRefresh() {//下拉
        if (ovulationItemsList == null || ovulationItemsList.size() == 0)
            return;

        DebugLog.d(TAG, "onRefresh :  o.size:" + ovulationItemsList.size() + "   a.size: " + allOvulationItemsList.size());
        int currentFirstPosition = mListView.getFirstVisiblePosition();
        // The first visible item is captured before prepending, so its new index can be found with
        // indexOf afterwards.
        final OvulationItem firstvisibleItem = ovulationItemsList.get(currentFirstPosition);

        if (ovulationItemsList.size() < allOvulationItemsList.size()) {
            if (ovulationItemsList.size() + PER_FRESH_ITEM_NUMS <= allOvulationItemsList.size()) {
                ovulationItemsList.addAll(0, allOvulationItemsList.subList(allOvulationItemsList.size() - ovulationItemsList.size() - PER_FRESH_ITEM_NUMS, allOvulationItemsList.size() - ovulationItemsList.size()));
            } else {
                ovulationItemsList.addAll(0, allOvulationItemsList.subList(0, allOvulationItemsList.size() - ovulationItemsList.size()));
            }
            mOvulationPincipalAdapter.notifyDataSetInvalidated();

            final int lastVisibleIndex = ovulationItemsList.indexOf(firstvisibleItem);
            mListView.clearFocus();
            // Selection is posted so it runs after the list has processed the invalidated data;
            // setting it now would use stale positions.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    mListView.setSelection(lastVisibleIndex);
                }
            });
        } else {
            mListView.setSelection(0);
            Toast.makeText(this, "没有更多的历史记录～", Toast.LENGTH_LONG).show();
        }

        mPullDownView.refreshComplete();
        // The footer is hidden again 200 ms after refreshComplete.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPullDownView.setHideFooter();
            }
        }, 200);
    }

    @Override
    public void onMore() {
        DebugLog.d(TAG, "onMore");
    }

    /**
     * Shows the capture options sheet: automatic capture, manual capture, or picking from the
     * album. The two camera routes open only while Constant.EDITSTATE is false; the album route
     * ignores it. Each choice sends both an analytics event and a tracking event.
     */
    private void setTakePhoto() {
        CommonSheetDialogFragment fragment = new CommonSheetDialogFragment();
        fragment.setOptionList(getResources().getStringArray(R.array.ovulation_options_array))
                .setOnSheetItemClickListener(new CommonSheetDialogFragment.OnSheetItemClickListener() {

                    @Override
                    public void onSheetItemClick(int position) {

                        switch (position) {

                            case 0:
                                setUmeng("首页", "进入自动拍照");
                                bzBuryPoinit("录入-自动");
                                if (!Constant.EDITSTATE) {
                                    OvulationTakePicActivityNew.launch(OvulationMainActivity.this, 0);
                                }
                                break;
                            case 1:
                                setUmeng("首页", "进入手动拍照");
                                bzBuryPoinit("录入-手动");
                                if (!Constant.EDITSTATE) {
                                    OvulationTakePicActivity.launch(OvulationMainActivity.this, false, 0);
                                }
                                break;
                            case 2:
                                setUmeng("首页", "从相册选取");
                                bzBuryPoinit("录入-相册");
                                OvulationAlbumActivity.launch(OvulationMainActivity.this, false, 0);
                                break;
                            default:
                                break;
                        }
                    }
                });

        Tools.showDialogFragment(OvulationMainActivity.this, fragment, "chooseTakePhotoOption");
    }

    /**
     * 上部工具提示控件
     */
    public void showTips() {
        TextView tipTv = new TextView(this);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(12);
        tipTv.setGravity(Gravity.CENTER);
        tipTv.setText("进入强阳期间，建议每４个小时测一次");
        tipTv.setBackgroundResource(R.drawable.bbt_img_tipspink_1);


        tipTv.measure(0, 0);
        final int popupWidth = tipTv.getMeasuredWidth();
        final int popupHeight = tipTv.getMeasuredHeight();

        // A tip still shown from an earlier refresh is dismissed before the field takes the new one.
        if (popupEditWindow1 != null && popupEditWindow1.isShowing()) {
            popupEditWindow1.dismiss();
        }
        popupEditWindow1 = new PopupWindow(tipTv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupEditWindow1.setBackgroundDrawable(new BitmapDrawable());
        //设置可触摸
        popupEditWindow1.setTouchable(true);
        //点击popupWindow以外不触发
        popupEditWindow1.setOutsideTouchable(false);

        tipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupEditWindow1 != null && popupEditWindow1.isShowing()) {
                    popupEditWindow1.dismiss();
                }
            }
        });


        btnRecord.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                btnRecord.getLocationOnScreen(location);
                if (!isFinishing() && isActive) {
                    popupEditWindow1.showAtLocation(btnRecord, Gravity.NO_GRAVITY, location[0] - popupWidth / 2 + btnRecord.getWidth() / 2, location[1] - popupHeight);
                }
            }
        }, 1000);
    }

    /**
     * While the guide overlay is visible, the back key is consumed, so the overlay can only be
     * left with its Go button.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isGuidePageVisable && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Sends one key/value pair under a fixed event id through MobclickAgent, reusing the shared
     * map.
     */
    public void setUmeng(String key, String value) {
        map.clear();
        map.put(key, value);
        MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back event is tracked after super.onBackPressed, which has already started finishing
        // the activity.
        bzBuryPoinit("返回");
    }
}
