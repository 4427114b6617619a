/*
 * Lists the services the user has bought, page by page. An empty view shows while the list has no
 * rows, and a button opens a support conversation. initUI sets the empty text, wraps
 * MyServiceAdapter in an LRecyclerViewAdapter, adds a divider, a layout manager, load-more and the
 * empty view, then requests the first page. Results go to a MyServiceObserver built on this
 * activity. Tapping a row opens ServiceDetailActivity for that service's id.
 */
package com.evnotra.crazy.ui.moreservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.MyServiceBean;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.https.AccountApi;
import app.core.main.ui.service.MyServiceObserver;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.utils.ActionKeyUtil;
import app.util.ToastUtils;

/**
 * <pre>
 *     desc   : 我购买的服务列表
 * </pre>
 */
public class MyServiceListActivity extends SimpleBaseActivity {

    /**
     * Twenty rows per request, twice the page size used by MoreServiceListActivity.
     */
    public static final int PAGE_SIZE = 20;
    public LRecyclerView lrv1;

    public int page = 1;

    public MyServiceAdapter mAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MyServiceListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a_my_service_list;
    }

    private void loadData() {
        AccountApi.getMyServiceList(this, page, PAGE_SIZE).subscribe(new MyServiceObserver(this));
    }

    public TextView tvEmpty;
    public FrameLayout flEmpty;

    @Override
    public void initUI() {
        // tvEmpty and flEmpty must already be assigned here, just like lrv1.
        tvEmpty.setText("还没有购买任何服务哦");
        mAdapter = new MyServiceAdapter(this);
        lrv1.setAdapter(new LRecyclerViewAdapter(mAdapter));
        // The divider builder chain is used as written, with 1.0F and the divider color resource.
        lrv1.addItemDecoration(new DividerDecoration.Builder(this)
                .setPadding(1.0F)
                .setColor(ContextCompat.getColor(this, R.color.lin_dividers_gray))
                .build());
        lrv1.setLayoutManager(new LinearLayoutManager(this));
        lrv1.setPullRefreshEnabled(false);
        lrv1.setLoadMoreEnabled(true);
        lrv1.setOnLoadMoreListener(() -> loadData());
        // flEmpty is shown in place of the list while the adapter has no rows.
        lrv1.setEmptyView(flEmpty);

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void onClick(@NonNull View view) {

    }

    public void onIbBackClicked() {
        finish();
    }

    /**
     * A null config or an empty support id shows a toast and returns without opening a
     * conversation. Otherwise a conversation is built from that id and started from this activity.
     */
    public void onIbKefuClicked() {
        ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        if (crazyConfig == null || TextUtils.isEmpty(crazyConfig.getServiceGlobalKefuId())) {
            ToastUtils.showShort("没有客服id!");
            return;
        }
        ConversationHelper.startChat(this, ConversationHelper.buildContact(crazyConfig.getServiceGlobalKefuId()));
    }

    /**
     * A non-static inner class, so each instance holds a reference to the enclosing activity. It
     * starts with a null data list, and rows arrive later through the adapter's data methods.
     */
    public class MyServiceAdapter extends SimpleRecyclerviewAdapter<MyServiceBean> {

        public MyServiceAdapter(Context context) {
            super(context, null);
        }

        @Override
        public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
            MyServiceBean data = getItem(position);
            // A null item leaves the row showing whatever was bound to it before.
            if (data == null) return;

            ImageLoader.with(holder.itemView)
                    .load(data.pic)
                    .into(((ImageView) holder.getView(R.id.iv_cover)));

            ((TextView) holder.getView(R.id.tv_title)).setText(data.title);
            // A refunded item shows a label in place of the price. Otherwise the price is cast to
            // long, which drops any fractional part, and formatted after a yen sign. A refunded
            // row is grey and any other row is pink.
            String price = data.isRefund() ? "已退款" : "¥ " + ActionKeyUtil.formatPrice((long) data.price);
            ((TextView) holder.getView(R.id.tv_price)).setText(price);
            ((TextView) holder.getView(R.id.tv_price)).setTextColor(Color.parseColor(data.isRefund() ? "#999999" : "#FF668C"));
            // data is effectively final, so each row's listener keeps the service_id that was
            // bound here.
            holder.itemView.setOnClickListener(v -> ServiceDetailActivity.start(v.getContext(), data.service_id));
        }

        @Override
        public int getItemResource(int position) {
            return R.layout.l_item_my_service;
        }

    }

}
