/*
 * Shows a paged list of daily recommended messages in two tabs, a preparation list and a pregnancy
 * list, each with its own ListView, adapter, item list, page counter, no-more flag and footer.
 * onCreate builds the adapters and wires both lists, then tabDefault clicks a radio button whose
 * onClick shows one list and loads its page 1 the first time it is shown. Scrolling a list to its
 * footer while idle loads the next page. Each response appends to that tab's items and advances
 * its page; a short page stops further loads and shows a no-more footer. Only female users see the
 * tab switcher; other users get a plain title.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.entity.DailyPushMessage;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.ui.other.adapter.DailyPushAdapter;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.views.LoadingDialog;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日推荐
 */
public class DailyPushActivity extends BaseFragmentActivity {
    /**
     * Page length sent with every request and also the last-page test: a response with any other
     * count, such as 7 items or none, ends paging for that tab.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Built by initUrl in onCreate; the load methods only check that it is non-empty before
     * requesting, and the requests themselves do not read it.
     */
    public String mUrl;
    /**
     * Next page to request for each tab. It starts at 1, is reset on an initial load and goes up
     * by one after each response.
     */
    public int mPrepareCurPage = 1;
    public int mPregnantCurPage = 1;

    /**
     * Replaced by a new dialog on every load, so onDestroy only dismisses the most recent one.
     */
    public LoadingDialog loadingDialog;
    /**
     * Set once a short page arrives; while true, scroll-triggered loads return without requesting.
     * Only an initial load clears it.
     */
    public boolean pregnantNoMore = false;
    public boolean prepareNoMore = false;
    public AbsListAdapter<DailyPushMessage.Item> prepareAdapter;
    public ArrayList<DailyPushMessage.Item> prepareItems;
    public AbsListAdapter<DailyPushMessage.Item> pregnantAdapter;
    public ArrayList<DailyPushMessage.Item> pregnantItems;

    public CommonMessage mCommonMessage;

    public View footerView;
    private View pregnantFooterView;

    public RadioButton leftRadio;
    public RadioButton rightRadio;

    /**
     * True until the tab is first shown; that first showing triggers the initial load and clears
     * the flag.
     */
    public boolean prepareFirst = true;
    public boolean pregnantFirst = true;

    public ListView prepareListView = null;
    public ListView pregnantListView = null;

    private void initAdapter() {
        prepareItems = new ArrayList<>();
        prepareAdapter = new DailyPushAdapter(this, prepareItems);
        pregnantItems = new ArrayList<>();
        pregnantAdapter = new DailyPushAdapter(this, pregnantItems);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DailyPushActivity.class);
        // Outside an activity context, Android requires FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Female users get the radio group to switch tabs and no title. Every other sex value hides
     * the group and shows the title, leaving only the tab that tabDefault picks.
     */
    public final void updateDivderLine() {
        RadioGroup pregnancyGroup = ViewUtils.findView(this, R.id.rg_pregnancy);
        TextView titleView = ViewUtils.findView(this, R.id.tv_title);
        boolean iSshowPregnant = spfUtil.getSex() == SPUtil.SEX_FEMALE;
        pregnancyGroup.setVisibility(iSshowPregnant ? View.VISIBLE : View.GONE);
        titleView.setVisibility(iSshowPregnant ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initUI() {
        setTopBar();

        updateDivderLine();

        prepareListView = findViewById(R.id.lv_prepare_pregnant);
        pregnantListView = ViewUtils.findView(this, R.id.lv_pregnant_pepriod);

        // Each list gets its own footer view, so its text and progress bar state belong to one tab.
        footerView = LayoutInflater.from(this).inflate(R.layout.l_item_upgradepaper_footer, prepareListView, false);
        pregnantFooterView = LayoutInflater.from(this).inflate(R.layout.l_item_upgradepaper_footer, pregnantListView, false);
        leftRadio = ViewUtils.findViewOnClick(this, R.id.rb_left, this);
        rightRadio = ViewUtils.findViewOnClick(this, R.id.rb_right, this);


        prepareListView.addFooterView(footerView);
        // Each list gets its own footer and header view.
        pregnantListView.addFooterView(pregnantFooterView);

        View headView = LayoutInflater.from(this).inflate(R.layout.msg_daily_push_header, prepareListView, false);
        prepareListView.addHeaderView(headView);
        prepareListView.setAdapter(prepareAdapter);
        prepareListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header and footer, so this holds when the footer row is
                // visible. Example: with one header, ten items and the footer, count is 12 and the
                // last visible position must be 11.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    DebugLog.logVerboseWithTag("test", "LoadMoreTask");
                    requestLoadPrepare(DailyPushActivity.this, false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        pregnantListView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.msg_daily_push_header, pregnantListView, false));
        pregnantListView.setAdapter(pregnantAdapter);
        pregnantListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    DebugLog.logVerboseWithTag("test", "LoadMoreTask");
                    requestLoadPregnant(DailyPushActivity.this, false);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The title-bar button opens the post carried in the launching intent; without one it does
        // nothing.
        if (id == R.id.btn_title_right) {
            if (mCommonMessage != null) {
                CommonActivity.openPostDetail(this, mCommonMessage.tid);
            }
        } else if (id == R.id.rb_left) {
            showPrepareTab();
        } else if (id == R.id.rb_right) {
            showPregnantTab();
        }
    }

    /**
     * Order matters here: the adapters must exist before initUI sets them on the lists, and mUrl
     * must be set before tabDefault. A tab's first showing clears its first flag even when the
     * load returns early on an empty URL, which would leave that tab empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_daily_push);
        // Null when the intent carries no message; onClick then ignores the title-bar button.
        mCommonMessage = (CommonMessage) this.getIntent().getSerializableExtra("CommonMessage");
        // 初始化适配器以及相关
        this.initAdapter();
        // 初始化UI
        initUI();
        // 初始化Url
        mUrl = initUrl();
        // 选择默认的tab
        tabDefault();
    }


    @Override
    public void onDestroy() {
        DialogUtils.dismissSafely(loadingDialog);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        // Only the preparation list is refreshed here from its current items; the pregnancy list
        // is not touched.
        if (prepareItems != null && prepareAdapter != null) {
            prepareAdapter.notifyDataSetChanged();
        }
        // Selects the default tab only while neither tab has been shown yet.
        if (prepareFirst && pregnantFirst) {
            tabDefault();
        }
        super.onResume();
    }


    /**
     * Gives ApiUrls.OMNIBUS_URL followed by page_size=10.
     */
    public final String initUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append(ApiUrls.OMNIBUS_URL);
        sb.append("page_size=");
        sb.append(PAGE_SIZE);
        return sb.toString();
    }


    /**
     * Always targets the preparation footer; the pregnancy tab uses the overload with its own
     * footer view.
     */
    public final void showFooter(@NonNull String text, int visibility) {
        showFooter(footerView, text, visibility);
    }

    private void showFooter(View footer, @NonNull String text, int visibility) {
        ((TextView) footer.findViewById(R.id.tv_footer)).setText(text);
        // The progress bar takes the given visibility: VISIBLE while loading, and INVISIBLE once a
        // tab has no more pages, which keeps its space in the footer.
        View mFooterLoadingProgress = ViewUtils.findView(footer, R.id.progressBar1);
        mFooterLoadingProgress.setVisibility(visibility);
    }


    public final void loadPregnant(boolean isInitData) {
        if (TextUtils.isEmpty(mUrl)) return;
        // An initial load clears the old items and paging state first, so the no-more check below
        // cannot block it.
        if (isInitData) {
            pregnantItems.clear();
            mPregnantCurPage = 1;
            pregnantNoMore = false;
            showFooter(pregnantFooterView, "努力加载中", View.VISIBLE);
        }
        if (pregnantNoMore) return;
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中... ...");
        // The pregnancy list passes 1 as the second argument where the preparation list passes 0;
        // the page and page size come from this tab's state.
        TServerImpl.getDailyPushMessage(this, 1, mPregnantCurPage, PAGE_SIZE)
                .subscribe(new DialogErrorObserver<DailyPushMessage>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull DailyPushMessage dailyPushMessage) {
                        List<DailyPushMessage.Item> items = new ArrayList<>();
                        // A null response becomes an empty list, which then counts as a short page
                        // and ends paging.
                        if (dailyPushMessage != null) {
                            items.addAll(dailyPushMessage.optList());
                        }
                        getPregnantItems(DailyPushActivity.this).addAll(items);
                        getPregnantAdapter(DailyPushActivity.this).notifyDataSetChanged();
                        DailyPushActivity activity = DailyPushActivity.this;
                        // The page advances even on a short page; it only matters again after an
                        // initial load resets it to 1.
                        setPregnantCurPage(activity, getPregnantCurPage(activity) + 1);
                        // Example: 10 items leave paging open for the next scroll. 7 items, or an
                        // empty page after a full one, set no-more and hide the progress bar.
                        if (items.size() != PAGE_SIZE) {
                            setPregnantNoMore(DailyPushActivity.this, true);
                            DailyPushActivity.this.showFooter(pregnantFooterView, "没有更多内容", View.INVISIBLE);
                        }
                        super.onNext(dailyPushMessage);
                    }
                });
    }


    public static void showFooterStatus(DailyPushActivity activity, String noMoreContent, int visibility) {
        activity.showFooter(noMoreContent, visibility);
    }


    public final void loadPrepare(boolean isInitData) {
        if (TextUtils.isEmpty(mUrl)) return;
        // Mirrors loadPregnant, using the preparation items, page and flag and the default footer.
        if (isInitData) {
            prepareItems.clear();
            mPrepareCurPage = 1;
            prepareNoMore = false;
            showFooter("努力加载中", View.VISIBLE);
        }
        if (prepareNoMore) return;
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中... ...");
        TServerImpl.getDailyPushMessage(this, 0, mPrepareCurPage, PAGE_SIZE)
                .subscribe(new DialogErrorObserver<DailyPushMessage>(loadingDialog) {
                    @Override
                    public void onNext(@NonNull DailyPushMessage dailyPushMessage) {
                        List<DailyPushMessage.Item> items = new ArrayList<>();
                        if (dailyPushMessage != null) {
                            items.addAll(dailyPushMessage.optList());
                        }
                        getPrepareItems(DailyPushActivity.this).addAll(items);
                        getPrepareAdapter(DailyPushActivity.this).notifyDataSetChanged();
                        DailyPushActivity activity = DailyPushActivity.this;
                        setPrepareCurPage(activity, getPrepareCurPage(activity) + 1);
                        if (items.size() != PAGE_SIZE) {
                            setPrepareNoMore(DailyPushActivity.this, true);
                            showFooterStatus(DailyPushActivity.this, "没有更多内容", View.INVISIBLE);
                        }
                        super.onNext(dailyPushMessage);
                    }
                });
    }

    /**
     * performClick runs onClick for the chosen radio button, which shows that list and loads it on
     * its first showing. Males always get the preparation tab; any other value follows the
     * pregnancy state.
     */
    public final void tabDefault() {
        int sex = spfUtil.getSex();
        if (sex == SPUtil.SEX_MALE) {
            leftRadio.performClick();
            return;
        }
        if (PeriodStateManager.getInstance().getState().isPregnant()) {
            rightRadio.performClick();
        } else {
            leftRadio.performClick();
        }
    }

    /**
     * Only switches which list is visible. Data is fetched just on the first showing; later
     * showings keep the loaded items and page.
     */
    public final void showPregnantTab() {
        prepareListView.setVisibility(View.GONE);
        pregnantListView.setVisibility(View.VISIBLE);
        if(pregnantFirst){
            loadPregnant(true);
            pregnantFirst = false;
        }
    }

    private void showPrepareTab() {
        prepareListView.setVisibility(View.VISIBLE);
        pregnantListView.setVisibility(View.GONE);
        if(prepareFirst){
            loadPrepare(true);
            prepareFirst = false;
        }
    }

    /**
     * Static accessors that the observers use to read and change this activity's paging state
     * through an explicit instance.
     */
    public static int getPregnantCurPage(DailyPushActivity activity) {
        return activity.mPregnantCurPage;
    }

    public static int getPrepareCurPage(DailyPushActivity activity) {
        return activity.mPrepareCurPage;
    }

    public static AbsListAdapter<DailyPushMessage.Item> getPregnantAdapter(DailyPushActivity activity) {
        return activity.pregnantAdapter;
    }

    public static ArrayList<DailyPushMessage.Item> getPregnantItems(DailyPushActivity activity) {
        return activity.pregnantItems;
    }

    public static AbsListAdapter<DailyPushMessage.Item> getPrepareAdapter(DailyPushActivity activity) {
        return activity.prepareAdapter;
    }

    public static ArrayList<DailyPushMessage.Item> getPrepareItems(DailyPushActivity activity) {
        return activity.prepareItems;
    }

    public static void setPregnantNoMore(DailyPushActivity activity, boolean pregnantNoMore) {
        activity.pregnantNoMore = pregnantNoMore;
    }


    public static void setPrepareNoMore(DailyPushActivity activity, boolean prepareNoMore) {
        activity.prepareNoMore = prepareNoMore;
    }


    public static void setPregnantCurPage(DailyPushActivity activity, int pregnantCurPage) {
        activity.mPregnantCurPage = pregnantCurPage;
    }

    public static void setPrepareCurPage(DailyPushActivity activity, int prepareCurPage) {
        activity.mPrepareCurPage = prepareCurPage;
    }

    /**
     * Entry points for the scroll listeners. They pass false, so the next page is appended to the
     * existing items.
     */
    public static void requestLoadPregnant(DailyPushActivity activity, boolean isInitData) {
        activity.loadPregnant(isInitData);
    }

    public static void requestLoadPrepare(DailyPushActivity activity, boolean isInitData) {
        activity.loadPrepare(isInitData);
    }

}
