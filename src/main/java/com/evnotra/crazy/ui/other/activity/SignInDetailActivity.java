/*
 * Shows a three-tab screen: tasks, a paged history of telmerio entries, and a paged exchange list,
 * with the first tab chosen from the launch extras. onCreate binds views and click handlers in
 * initUI, then initData attaches adapters to the two pull-down lists and starts loading the
 * avatar, and getData fires the count, detail and exchange requests. Each list has its own page
 * counter and backing list, shared by the pull-down refresh and load-more callbacks and by the
 * request observer, which either replaces or appends results. A failed request swaps the list for
 * a retry view, and an empty first page shows an empty-state view.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ExchangeInfo;
import com.evnotra.crazy.entity.ExchangeItem;
import com.evnotra.crazy.entity.TelmerioCountInfo;
import com.evnotra.crazy.entity.TelmerioInfo;
import com.evnotra.crazy.entity.TelmerioItem;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.mall.IMallFragment;
import com.evnotra.crazy.ui.other.adapter.ExchangeItemAdapter;
import com.evnotra.crazy.ui.other.adapter.TelmerioItemAdapter;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ViewUtils;
import com.evnotra.crazy.widget.CircleImageView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself is the click listener for every view bound with findViewWithClick, so all
 * taps on this screen are dispatched through onClick below.
 */
public class SignInDetailActivity extends BaseFragmentActivity implements
        CommonDialogStyle2Fragment.onDialogButtonClickListener {

    /**
     * The three tab indices are matched against the "indicator" extra in initUI; any other value
     * performs no tab click.
     */
    public static final int TAB_TASK = 0;
    public static final int TAB_DETAIL = 1;
    public static final int TAB_EXCHANGE = 2;

    private ImageButton btn_back;
    private View ll_task;
    private RadioButton rbTask;
    private RadioButton rbDetail;
    private RadioButton rbExchange;
    /**
     * tvToDocContent shows a string in which only the part between the brackets is a tappable
     * link.
     */
    private TextView tvJoin, tvJoinDoc, tvToDocContent,tvToDownload;

    private RelativeLayout rl_detail;
    private RelativeLayout rl_exchange;
    private LinearLayout ivRefreshDetail;
    private Button btnExchange;
    private LinearLayout ivRefreshExchange;

    private CircleImageView ivHead;
    private TextView tvUserName;
    private TextView tv_telmerio_count;
    /**
     * Holds the gender-based default avatar until the remote avatar loads, then the drawable taken
     * from ivHead.
     */
    private Drawable headDrawable;
    private TextView tvEmptyDetail;


    /******************
     * 蝌蚪详情start
     *********************/
    private TelmerioItemAdapter mTelmerioAdapter = null;
    /**
     * The adapter keeps this same list instance, so it is only changed in place (clear and addAll)
     * and never reassigned, or the adapter would stop seeing updates.
     */
    private List<TelmerioItem> mTelmerioList = new ArrayList<>();

    private OvulationPullDownView pull_refresh_view_detail;
    private ListView lv_detail_list;


    /******************
     * 兑换中心start
     *********************/
    private RelativeLayout rlEmptyExchange;
    private OvulationPullDownView pull_refresh_view_exchange;
    private ListView lv_exchange_list;
    private ExchangeItemAdapter mExchangeAdapter = null;
    private List<ExchangeItem> mExchangeList = new ArrayList<>();

    /**
     * Sent as the page size with every detail and exchange request.
     */
    private int PAGE_SIZE = 20;
    /**
     * The detail page starts at 1, grows by one before each load-more, and goes back to 1 on
     * pull-down refresh.
     */
    private int mPage = 1;
    /**
     * Same paging rules as mPage, but for the exchange list only.
     */
    private int mPageExchange = 1;
    private boolean isFromSignInIndex;

    /**
     * index picks the starting tab (TAB_TASK, TAB_DETAIL or TAB_EXCHANGE); isFromSignInIndex only
     * changes what btnExchange does.
     */
    public static void launch(Context ctx, int index, boolean isFromSignInIndex) {
        Intent intent = new Intent();
        intent.setClass(ctx, SignInDetailActivity.class);
        intent.putExtra("indicator", index);
        intent.putExtra("isFromSignInIndex", isFromSignInIndex);
        // Starting an activity from a non-Activity context such as an application context needs
        // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_signin_detail);
        // initUI must run before initData, which uses the list views it binds, and getData runs
        // last so the adapters exist before any response arrives.
        initUI();
        initData();
        getData();
    }

    private final static int CAN_WATCH = 1;

    @Override
    public void initUI() {
        btn_back = ViewUtils.findViewOnClick(this, R.id.btn_back, this);
        rbTask = ViewUtils.findViewOnClick(this, R.id.rb_task, this);
        rbDetail = ViewUtils.findViewOnClick(this, R.id.rb_detail, this);
        rbExchange = ViewUtils.findViewOnClick(this, R.id.rb_exchange, this);

        tvJoin = ViewUtils.findViewOnClick(this, R.id.tv_join, this);
        tvJoinDoc = ViewUtils.findViewOnClick(this, R.id.tv_join_doc, this);
        tvToDocContent = ViewUtils.findViewOnClick(this, R.id.tv_todoc_content, this);
        tvToDownload = ViewUtils.findViewOnClick(this, R.id.tv_join_download, this);
        ll_task = ViewUtils.findView(this, R.id.ll_task);
        rl_detail = ViewUtils.findView(this, R.id.rl_detail);
        rl_exchange = ViewUtils.findView(this, R.id.rl_exchange);

        ivHead = ViewUtils.findView(this, R.id.ivHead);
        tvUserName = ViewUtils.findView(this, R.id.tvUserName);
        tv_telmerio_count = ViewUtils.findView(this, R.id.tv_telmerio_count);
        tvEmptyDetail = ViewUtils.findView(this, R.id.tvEmptyDetail);
        pull_refresh_view_detail = ViewUtils.findView(this, R.id.pull_refresh_view_detail);
        pull_refresh_view_detail.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                onTelmerioRefresh();
            }

            @Override
            public void onMore() {
                onTelmerioMore();
            }
        });
        lv_detail_list = pull_refresh_view_detail.getListView();
        lv_detail_list.setDivider(new ColorDrawable(Color.TRANSPARENT));
        lv_detail_list.setDividerHeight(1);
        lv_detail_list.setCacheColorHint(Color.TRANSPARENT);

        rlEmptyExchange = ViewUtils.findView(this, R.id.rlEmptyExchange);
        btnExchange = ViewUtils.findViewOnClick(this, R.id.btnExchange, this);
        ivRefreshDetail = ViewUtils.findViewOnClick(this, R.id.ivRefreshDetail, this);
        pull_refresh_view_exchange = ViewUtils.findView(this, R.id.pull_refresh_view_exchange);
        pull_refresh_view_exchange.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                onExchangeRefresh();
            }

            @Override
            public void onMore() {
                onExchangeMore();
            }
        });
        lv_exchange_list = pull_refresh_view_exchange.getListView();
        lv_exchange_list.setDivider(new ColorDrawable(Color.TRANSPARENT));
        lv_exchange_list.setDividerHeight(1);
        lv_exchange_list.setCacheColorHint(Color.TRANSPARENT);
        ivRefreshExchange = ViewUtils.findViewOnClick(this, R.id.ivRefreshExchange, this);

        // performClick goes through onClick, so the starting tab gets both its panel shown and its
        // analytics event sent, just as a user tap would.
        int indicator = getIntent().getIntExtra("indicator", 0);
        switch (indicator) {
            case TAB_TASK:
                rbTask.performClick();
                break;
            case TAB_DETAIL:
                rbDetail.performClick();
                break;
            case TAB_EXCHANGE:
                rbExchange.performClick();
                break;
        }
        // Read after the tab is picked, because it only matters later when btnExchange is tapped.
        isFromSignInIndex = getIntent().getBooleanExtra("isFromSignInIndex", false);

        String tvContent = getResources().getString(R.string.sign_in_p5);
        SpannableString spannableString = new SpannableString(
                tvContent);
        // The link covers the text strictly between the brackets: in "ab【cd】" the 【 is at index 2
        // and the 】 at index 5, so the span runs from 3 to 5 over "cd". The string resource must
        // contain both brackets, with 【 first, or the span range is invalid.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toDoctorSay();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the link colour comes from the
                // ForegroundColorSpan set over the same range.
                ds.setUnderlineText(false);
            }
        }, tvContent.indexOf("【") + 1, tvContent.indexOf("】"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8ca9")),
                tvContent.indexOf("【") + 1, tvContent.indexOf("】"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToDocContent.setText(spannableString);
        // Returning true consumes the long press, so holding the text does not start selection
        // over the link.
        tvToDocContent.setOnLongClickListener(v -> true);
        // ClickableSpan only gets taps when the TextView uses LinkMovementMethod.
        tvToDocContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 跳转到医生说
     */
    private void toDoctorSay() {
        // Closes this screen and any stacked screens named CommonActivity before opening the
        // doctor chat, so going back from the chat skips them.
        finish();
        ActivityStack.getInstance().finishByName("CommonActivity");
        AppNavigator.openDoctorChat(this);
    }


    private CommonDialogStyle2Fragment mAdDialog;

    /**
     * The three requests are independent and may finish in any order; each updates only its own
     * views.
     */
    private void getData() {
        getTelmerioCountData();
        getTelmerioData(false);
        getExchangeData(false);
    }

    private void initData() {
        int def_img;
        // The gender sets both the loader's placeholder image and the initial headDrawable.
        if (spfUtil.getSex() == SPUtil.SEX_WOMAN) {
            def_img = R.drawable.head_default_woman;
        } else {
            def_img = R.drawable.head_default_man;
        }
        headDrawable = getResources().getDrawable(def_img);
        //用户头像
        String strImageUrl = ImagePicUtils.getAvatarUrl(spfUtil.getUid())+"?t="+System.currentTimeMillis();
        ImageLoader.getInstance().loadBitmapNoCacheSized(this, strImageUrl, def_img,
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        ivHead.setImageBitmap(bitmap);
                        // headDrawable follows the image actually shown once the bitmap arrives.
                        headDrawable = ivHead.getDrawable();
                    }
                });

        tvUserName.setText(spfUtil.getUserName());

        /******************
         * 蝌蚪详情start
         *********************/
        mTelmerioAdapter = new TelmerioItemAdapter(this, mTelmerioList);
        // A fixed 36dp header sits above the detail rows. It is added before setAdapter because
        // older Android versions reject addHeaderView after an adapter is set.
        View telmerioHeaderView = View.inflate(this, R.layout.l_telmerio_header, null);
        telmerioHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(36)));
        lv_detail_list.addHeaderView(telmerioHeaderView);
        lv_detail_list.setAdapter(mTelmerioAdapter);
        // Both lists turn on auto-loading at the bottom, in addition to the pull-down refresh
        // wired in initUI.
        pull_refresh_view_detail.setAutoLoadAtButtom(true);


        /******************
         * 积分兑换start
         *********************/
        mExchangeAdapter = new ExchangeItemAdapter(this, mExchangeList);
        lv_exchange_list.setAdapter(mExchangeAdapter);
        pull_refresh_view_exchange.setAutoLoadAtButtom(true);
    }

    //测试数据
    private void initExchangeList() {
        // Builds 20 sample items: odd i are marked ended, and i where i % 3 == 1 get an empty
        // tracking number. For example i = 1 is ended with no number, and i = 4 is not ended and
        // has a number.
        for (int i = 0; i < 20; i++) {
            ExchangeItem item = new ExchangeItem();
            ExchangeItem.Express express = new ExchangeItem.Express();
            express.companies = "顺丰快递";
            item.express = express;

            item.status = 1;

            if (i % 2 == 1) {
                item.is_end = 1;
            }

            if (i % 3 == 1) {
                express.number = "";
            } else {
                express.number = "99993883883883";
            }
            item.item_name = "测试测试测试测试测试测试测试测试";
            mExchangeList.add(item);

        }
    }

    @Override
    public void onClick(View v) {
        // Tab taps switch panels and log an analytics event; the refresh views retry the current
        // page of their list, appending it when it is past the first page.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rb_task:
                showTask();
                AnalyticsEvents.reportEvent("商城", "签到页面", "蝌蚪币任务Tab");
                break;
            case R.id.rb_detail:
                showDetail();
                AnalyticsEvents.reportEvent("商城", "签到页面", "蝌蚪币明细Tab");
                break;
            case R.id.rb_exchange:
                showExchange();
                AnalyticsEvents.reportEvent("商城", "签到页面", "蝌蚪币兑换Tab");
                break;
            case R.id.tv_join:
                CommonActivity.launchWebView(
                        SignInDetailActivity.this, "https://m.site.example/event/silian/fund/index.html");
                AnalyticsEvents.reportEvent("商城", "蝌蚪币任务", "公益助力");
                break;
            case R.id.tv_join_doc:
                toDoctorSay();
                break;
            case R.id.tv_join_download:
                //调转云记
                joinDownLoad();
                break;
            case R.id.ivRefreshDetail:
                // Reloads with the current mPage, not page 1, because mPage is not reset here.
                getTelmerioData(mPage > 1);
                break;
            case R.id.ivRefreshExchange:
                getExchangeData(mPageExchange > 1);
                break;
            case R.id.btnExchange:
                // When opened from the sign-in index, finishing returns there; otherwise the mall
                // screen is opened first and this one is closed.
                if (isFromSignInIndex) {
                    finish();
                } else {
                    CommonActivity.start(this, IMallFragment.class);
                    finish();
                }
                break;
        }
    }

    private void joinDownLoad() {
        // Logs the task with the server first, and the web page opens only from onNext, so a
        // failed log call opens nothing.
        HttpApi.postTelmeRioStoreLog(this, "crazy_reg_mission").subscribe(new ProgressSingleObserver<JsonElement>() {
            @Override
            public void onNext(JsonElement jsonElement) {
                CommonActivity.launchWebView(SignInDetailActivity.this,
                        "https://www.site.example/app/yunji?from=crazyrenwu");
            }
        });
    }

    @Override
    public void onButtonClick(CommonDialogStyle2Fragment dialog, boolean isPositive) {

    }

    /**
     * Each of the three show methods leaves exactly one panel visible.
     */
    private void showTask() {
        ll_task.setVisibility(View.VISIBLE);
        rl_detail.setVisibility(View.GONE);
        rl_exchange.setVisibility(View.GONE);
    }

    private void showDetail() {
        rl_detail.setVisibility(View.VISIBLE);
        ll_task.setVisibility(View.GONE);
        rl_exchange.setVisibility(View.GONE);
    }

    private void showExchange() {
        rl_exchange.setVisibility(View.VISIBLE);
        ll_task.setVisibility(View.GONE);
        rl_detail.setVisibility(View.GONE);
    }


    /***************
     * 获取蝌蚪详情
     **************/
    private void getTelmerioCountData() {
        HttpApi.fetchTelmerioCount(this)
                .subscribe(new ProgressSingleObserver<TelmerioCountInfo>() {
                    @Override
                    public void onNext(TelmerioCountInfo info) {
                        // Shows the count field from the response as plain text.
                        tv_telmerio_count.setText(String.valueOf(info.telmerio));
                    }
                });
    }

    private void getTelmerioData(final boolean isLoadMore) {
        // Before each request the list is shown and the retry and empty views are hidden, so a
        // previous error or empty state does not stay on screen.
        pull_refresh_view_detail.setVisibility(View.VISIBLE);
        ivRefreshDetail.setVisibility(View.GONE);
        tvEmptyDetail.setVisibility(View.GONE);
        HttpApi.fetchTelmerioDetail(this, mPage, PAGE_SIZE)
                .subscribe(new ProgressSingleObserver<TelmerioInfo>() {
                    @Override
                    public void onNext(TelmerioInfo info) {
                        // A non-empty page is appended on load-more; on refresh it replaces the
                        // list, so the list then holds only this page.
                        if (info.list != null && info.list.size() > 0) {
                            if (isLoadMore) {
                                mTelmerioList.addAll(info.list);
                            } else {
                                mTelmerioList.clear();
                                mTelmerioList.addAll(info.list);
                            }
                            mTelmerioAdapter.notifyDataSetChanged();
                        } else {
                            // An empty load-more only shows a toast. An empty first load shows the
                            // empty view only if nothing is cached, so a refresh that returns
                            // nothing keeps the old rows.
                            if (isLoadMore) {
                                showToast("无更多数据");
                            } else {
                                if (mTelmerioList == null || mTelmerioList.size() == 0) {
                                    tvEmptyDetail.setVisibility(View.VISIBLE);
                                    pull_refresh_view_detail.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String errorMsg) {
                        super.onError(status, errorMsg);
                        // On failure the list is hidden and the retry view is shown; its tap
                        // requests the same page again.
                        ivRefreshDetail.setVisibility(View.VISIBLE);
                        pull_refresh_view_detail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // Stops whichever indicator this request started, the bottom load-more or
                        // the pull-down refresh, chosen by the same isLoadMore flag.
                        if (isLoadMore) {
                            pull_refresh_view_detail.notifyDidMore();
                        } else {
                            pull_refresh_view_detail.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Refresh resets to page 1 and replaces the list contents.
     */
    private void onTelmerioRefresh() {
        mPage = 1;
        getTelmerioData(false);
    }

    private void onTelmerioMore() {
        // After a refresh and two load-mores, mPage is 3, so the request asks for page 3 with
        // PAGE_SIZE 20 and appends the result.
        mPage = mPage + 1;
        getTelmerioData(true);
    }

    /***************
     * 获取兑换中心数据
     **************/
    private void getExchangeData(final boolean isLoadMore) {
        pull_refresh_view_exchange.setVisibility(View.VISIBLE);
        ivRefreshExchange.setVisibility(View.GONE);
        rlEmptyExchange.setVisibility(View.GONE);
        HttpApi.fetchTelmerioExchangeList(this, mPageExchange, PAGE_SIZE)
                .subscribe(new ProgressSingleObserver<ExchangeInfo>() {
                    @Override
                    public void onNext(ExchangeInfo info) {
                        // Same replace-or-append rule as the detail list, then the exchange
                        // adapter is told to redraw.
                        if (info.list != null && info.list.size() > 0) {
                            if (isLoadMore) {
                                mExchangeList.addAll(info.list);
                            } else {
                                mExchangeList.clear();
                                mExchangeList.addAll(info.list);
                            }
                            mExchangeAdapter.notifyDataSetChanged();
                        } else {
                            if (isLoadMore) {
                                showToast("无更多数据");
                            } else {
                                // The empty view appears only when a first load returns nothing
                                // and no exchange items are already shown.
                                if (mExchangeList == null || mExchangeList.size() == 0) {
                                    rlEmptyExchange.setVisibility(View.VISIBLE);
                                    pull_refresh_view_exchange.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String errorMsg) {
                        super.onError(status, errorMsg);
                        // On failure the exchange list is swapped for its retry view, whose tap
                        // requests mPageExchange again.
                        ivRefreshExchange.setVisibility(View.VISIBLE);
                        pull_refresh_view_exchange.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the load-more or refresh indicator that matches this request.
                        if (isLoadMore) {
                            pull_refresh_view_exchange.notifyDidMore();
                        } else {
                            pull_refresh_view_exchange.refreshComplete();
                        }
                    }
                });
    }

    private void onExchangeRefresh() {
        // Going back to page 1 makes the next response replace the exchange list.
        mPageExchange = 1;
        getExchangeData(false);
    }

    private void onExchangeMore() {
        // Moves to the next exchange page; results are appended to what is already shown.
        mPageExchange = mPageExchange + 1;
        getExchangeData(true);
    }
}
