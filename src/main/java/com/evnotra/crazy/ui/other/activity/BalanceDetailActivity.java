/*
 * Shows a paged list of reward records under a header that displays a total amount, in one of two
 * modes chosen by a boolean extra. In balance mode the server is asked for type 2 and the header
 * shows remain_amount. In rewards-sent mode it asks for type 1, shows amount, retitles the header
 * and hides its right-hand panel. Pull-to-refresh reloads from page 1 and replaces the list, while
 * load-more appends the next page. The shared page counter and noMoreData flag carry paging state
 * between requests. Tapping the reward-spend link opens another instance of this screen in
 * rewards-sent mode.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardUserEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.adapter.BalanceDetailAdapter;
import com.evnotra.crazy.views.OvulationPullDownView;

import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailActivity extends BaseFragmentActivity {

    public static final String EXTRA_IS_REWARD_SPEND = "isRewardSpend";

    /**
     * The public entry always opens balance mode, and rewards-sent mode is reached only through
     * the header link that calls launch with true.
     */
    public static void start(Context context) {
        launch(context, false);
    }

    private static void launch(Context context, boolean isRewardSpend) {
        Intent intent = new Intent(context, BalanceDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_IS_REWARD_SPEND, isRewardSpend);
        context.startActivity(intent);
    }

    /**
     * A page with fewer or more rows than this is treated as the last one.
     */
    public static final int PAGE_SIZE = 30;
    /**
     * The 1-based page number for the next request, reset by refresh and advanced after each
     * successful load.
     */
    public int page = 1;

    public OvulationPullDownView pullDownView;
    public boolean isRewardSpend = false;
    public boolean noMoreData = false;

    public View headerView = null;
    public BalanceDetailAdapter adapter;
    public TextView totalAmountView;

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle(isRewardSpend ? "发出的打赏" : "余额明细");
        pullDownView = ViewUtils.findView(this, R.id.lvContent);
        ListView listView = pullDownView.getListView();
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(adapter);
        pullDownView.setAutoLoadAtButtom(true);

        pullDownView.setOnPullDownListener(new OvulationPullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                requestRecords(false);
            }

            @Override
            public void onRefresh() {
                requestRecords(true);
            }
        });

        // The header is inflated without a parent and is attached to the list only by
        // addHeaderView below.
        headerView = LayoutInflater.from(this).inflate(R.layout.balance_detail_header, null);
        totalAmountView = ViewUtils.findView(headerView, R.id.tv_total_mount);
        ViewUtils.findViewOnClick(headerView, R.id.tv_reward_spend, this);
        ViewUtils.findViewOnClick(headerView, R.id.tv_balance_details, this);
        // The header is adjusted before it is added so that rewards-sent mode never shows the
        // balance title or right panel.
        setupRewardSpendHeader();
        listView.addHeaderView(headerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_common_listview);
        // isRewardSpend must be read first, because setupAdapter, the title, the header and the
        // request type all depend on it.
        readIntentExtras();
        setupAdapter();
        initUI();
        pullDownView.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_reward_spend) {
            // Opens a new instance in rewards-sent mode on top of this one, rather than switching
            // the current screen's mode.
            launch(v.getContext(), true);
        } else if (viewId == R.id.tv_balance_details) {
            showIllustrationDialog();
        }
    }

    /**
     * A refresh resets paging. Once the last page is known, load-more only clears its indicator
     * and sends no request. The server type is 1 for rewards sent and 2 for balance.
     */
    public final void requestRecords(final boolean fromTop) {
        if (fromTop) {
            page = 1;
            noMoreData = false;
        }
        if (noMoreData) {
            pullDownView.notifyDidMore();
            return;
        }
        TServerImpl.getRewardUsers(this, isRewardSpend ? 1 : 2, page, PAGE_SIZE)
                .subscribe(new DialogErrorObserver<RewardUserEntity>() {
                    @Override
                    public void onNext(@NonNull RewardUserEntity rewardUserEntity) {
                        // The header total comes from amount in rewards-sent mode and from
                        // remain_amount in balance mode, and every page response overwrites it.
                        String amount = StringUtils.formatCentsWithCommas(isRewardSpend ?
                                rewardUserEntity.amount : rewardUserEntity.remain_amount);
                        setAmountText(totalAmountView, amount);
                        List<RewardUserEntity.RewardItem> pageDataList = rewardUserEntity.optList();
                        appendItems(pageDataList, fromTop);
                        // The pull indicator is stopped before the base observer handles the
                        // value, on the same refresh or load-more path that started it.
                        stopRefreshing(fromTop);
                        super.onNext(rewardUserEntity);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // A failed request still stops the indicator, so the list does not stay in
                        // its loading state.
                        stopRefreshing(fromTop);
                    }
                });

    }

    public final void stopRefreshing(boolean fromTop) {
        if (fromTop) {
            pullDownView.refreshComplete();
        } else {
            pullDownView.notifyDidMore();
        }
    }

    /**
     * A full page of 30 advances page and keeps loading enabled, while a short page such as 12
     * rows sets noMoreData. An empty list is also short, so it ends paging too.
     */
    public final void appendItems(List<RewardUserEntity.RewardItem> data, boolean clearFirst) {
        adapter.addAll(data, clearFirst);
        page++;
        if (data.size() != PAGE_SIZE) {
            noMoreData = true;
        }
    }

    private void readIntentExtras() {
        isRewardSpend = getIntent().getBooleanExtra(EXTRA_IS_REWARD_SPEND, false);
    }

    private void setupAdapter() {
        // The adapter's mode value is the reverse of the request type: 2 for rewards sent and 1
        // for balance.
        adapter = new BalanceDetailAdapter(this, new ArrayList<>(),
                isRewardSpend ? 2 : 1);
    }

    private void setupRewardSpendHeader() {
        if (isRewardSpend) {
            ViewUtils.findView(headerView, R.id.ll_right).setVisibility(View.GONE);
            TextView tvTitle = ViewUtils.findView(headerView, R.id.tv_balance_title);
            tvTitle.setText("我发出的打赏(元)");
        }
    }

    public final void setAmountText(TextView totalAmountView, String amount) {
        // A null or empty amount is shown as "0.00".
        if (amount == null || TextUtils.isEmpty(amount)) amount = "0.00";
        // The string is split on the literal dot, so "1,234.56" gives the integer part "1,234" at
        // 36dp and ".56" at 20dp.
        String[] amountArray = amount.split("\\.");
        SpannableStringBuilder style = new SpannableStringBuilder();
        if (amountArray.length != 0) {
            SpannableString spannableString = new SpannableString(amountArray[0]);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(36, true);
            spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(spannableString);
            SpannableString decimal = new SpannableString("." + amountArray[1]);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(20, true);
            decimal.setSpan(sizeSpan2, 0, decimal.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(decimal);
        }

        totalAmountView.setText(style);
    }

    public final void showIllustrationDialog() {
        CommonDialogStyle2Fragment commonDialogStyle2Dialog = new CommonDialogStyle2Fragment();
        // Only the right-hand confirm button is shown, and the message comes from the
        // reward_balance_illustration string resource.
        commonDialogStyle2Dialog.setTitle("").setMessage(getResources().getString(R.string.reward_balance_illustration))
                .setShowLeftButton(false).setShowRightButton(true).setLeftButtonText("").setRightButtonText("确定")
                .show(getSupportFragmentManager(), "illustration");
    }
}
