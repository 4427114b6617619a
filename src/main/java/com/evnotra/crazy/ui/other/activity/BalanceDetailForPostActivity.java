/*
 * Shows the reward income of a single post, identified by the tid extra, as a paged list under a
 * header. The header shows the post's subject, a total taken from at_amount, and a withheld
 * figure. Pull-to-refresh reloads from page 1 and replaces the list, while load-more appends
 * further pages. The page and noMoreData fields are shared between requests, so a short page stops
 * further loading until the next refresh. If the tid extra is missing or zero, readTidFromIntent
 * finishes the screen.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RewardThreadEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.adapter.BalanceDetailForPostAdapter;
import com.evnotra.crazy.views.OvulationPullDownView;

import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailForPostActivity extends BaseFragmentActivity {
    
    public static final String EXTRA_TID = "tid";
    /**
     * A page whose row count differs from this marks the end of the data.
     */
    public static final int PAGE_SIZE = 30;
    
    public static void start(Context context, int tid) {
        Intent intent = new Intent(context, BalanceDetailForPostActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_TID, tid);
        context.startActivity(intent);
    }
    
    public int page = 1;
    public boolean noMoreData = false;
    
    /**
     * The post id sent with every request, where 0 means the intent carried none.
     */
    public int tid = 0;
    
    public TextView withholdView;
    public TextView rewardSpendView;
    public TextView totalAmountView;
    public TextView subjectView;
    
    public OvulationPullDownView pullDownView;
    public BalanceDetailForPostAdapter adapter;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_common_listview);
        readTidFromIntent();
        initUI();
        pullDownView.autoRefresh();
    }
    
    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("帖子收益");
        // findViewOnClick routes taps on the title button to this activity's onClick.
        Button btnRight = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("查看原帖");
        pullDownView = ViewUtils.findView(this, R.id.lvContent);
        ListView listView = pullDownView.getListView();
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        // The adapter is created while the list is wired up, so it exists before any request
        // callback calls appendItems.
        listView.setAdapter(adapter = new BalanceDetailForPostAdapter(this));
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
        
        // Inflating against the list with attachToRoot false gives the header its layout params
        // without attaching it, and addHeaderView attaches it below.
        View header = LayoutInflater.from(this).inflate(R.layout.balance_detail_header, listView, false);
        withholdView = ViewUtils.findView(header, R.id.tv_balance_withhold);
        totalAmountView = ViewUtils.findView(header, R.id.tv_total_mount);
        rewardSpendView = ViewUtils.findViewOnClick(header, R.id.tv_reward_spend, this);
        ViewUtils.findViewOnClick(header, R.id.tv_balance_details, this);
        subjectView = ViewUtils.findView(header, R.id.tv_balance_title);
        // The withheld line is shown and the reward-spend link hidden, so the details link is the
        // only header tap that onClick handles.
        setupWithholdHeader();
        listView.addHeaderView(header);
    }
    
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_balance_details) {
            showIllustrationDialog();
        }
    }
    
    private void readTidFromIntent() {
        tid = getIntent().getIntExtra(EXTRA_TID, 0);
        if (tid == 0) {
            finish();
        }
    }
    
    private void setupWithholdHeader() {
        withholdView.setVisibility(View.VISIBLE);
        rewardSpendView.setVisibility(View.GONE);
    }
    
    /**
     * A refresh resets paging. Once the last page is known, load-more only clears its indicator
     * and makes no request.
     */
    private void requestRecords(boolean fromTop) {
        if (fromTop) {
            page = 1;
            noMoreData = false;
        }
        if (noMoreData) {
            pullDownView.notifyDidMore();
            return;
        }
    
        // The request passes type 2 together with this post's tid and the current page.
        TServerImpl.getRewardThreads(this, 2, tid, page, PAGE_SIZE).subscribe(new DialogErrorObserver<RewardThreadEntity>() {
            @Override
            public void onNext(@NonNull RewardThreadEntity entity) {
                List<RewardThreadEntity.RewardItem> list;
                String amount;
                // A null entity is treated as an empty page with a "0.00" total, and the empty
                // list then sets noMoreData.
                if (entity != null) {
                    list = entity.optList();
                    // The withheld figure is amount minus at_amount in the same unit, so values of
                    // 1000 and 800 pass 200 to the formatter.
                    amount = StringUtils.formatCentsWithCommas(entity.at_amount);
                    withholdView.setText(getResources().getString(R.string.reward_with_hold,
                            StringUtils.formatCentsWithCommas(entity.amount - entity.at_amount)));
                    subjectView.setText(entity.subject);
                } else {
                    list = new ArrayList<>();
                    amount = "0.00";
                }
                // The header total is updated on every page, then rows are added and the indicator
                // for this request is stopped.
                setAmountText(totalAmountView, amount);
                appendItems(list, fromTop);
                stopRefreshing(fromTop);
                super.onNext(entity);
            }
        
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // A failed request still stops the refresh or load-more indicator that started it.
                stopRefreshing(fromTop);
            }
        });
    }
    
    private void stopRefreshing(boolean fromTop) {
        if (fromTop) {
            pullDownView.refreshComplete();
        } else {
            pullDownView.notifyDidMore();
        }
    }
    
    /**
     * clearOld replaces the list on refresh. page advances after every load, and any row count
     * other than 30, including 0, ends paging.
     */
    private void appendItems(List<RewardThreadEntity.RewardItem> data, boolean clearOld) {
        adapter.addAll(data, clearOld);
        page++;
        if (data.size() != PAGE_SIZE) {
            noMoreData = true;
        }
    }
    
    /**
     * A null or empty amount is shown as "0.00". Otherwise the text is split at the dot, so "2.50"
     * shows "2" at 36dp and ".50" at 20dp.
     */
    private void setAmountText(TextView totalAmountView, String amount) {
        if (amount == null || TextUtils.isEmpty(amount)) amount = "0.00";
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
    
    /**
     * The dialog has only the confirm button, with its message taken from the
     * reward_balance_illustration string resource.
     */
    private void showIllustrationDialog() {
        CommonDialogStyle2Fragment commonDialogStyle2Dialog = new CommonDialogStyle2Fragment();
        commonDialogStyle2Dialog.setTitle("").setMessage(getResources().getString(R.string.reward_balance_illustration))
                .setShowLeftButton(false).setShowRightButton(true).setLeftButtonText("").setRightButtonText("确定")
                .show(getSupportFragmentManager(), "illustration");
    }

}
