/*
 * Shows a flash-sale strip: one row per item plus a closing "more" row, each opening a link when
 * tapped. init inflates the layout, finds ll_container and calls loadData, which first renders any
 * reply stored under cacheKey and then requests the same URL. A successful reply is stored under
 * that key and rendered again. handRequestResult decides visibility, and refreshView rebuilds the
 * rows from scratch, so the cached and fresh renders never stack.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FlashSaleEntity;
import com.evnotra.crazy.https.a;
import com.evnotra.crazy.https.i;
import com.evnotra.crazy.https.o;
import com.evnotra.crazy.utils.al;
import com.evnotra.crazy.utils.n;
import com.evnotra.crazy.utils.v;
import com.evnotra.lib.utilandview.utils.k;
import com.evnotra.lib.utilandview.utils.m;

import java.util.List;

/**
 * 限时抢购
 */
public class FlashSaleView extends RelativeLayout {

    private Context context;
    private LinearLayout ll_container;

    public FlashSaleView(Context context) {
        super(context);
        init(context);
    }

    public FlashSaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlashSaleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FlashSaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.wife_flash_sale, this);
        // AbsListView.LayoutParams with full width and wrapped height are the kind a ListView
        // requires of its rows and header views.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        ll_container = m.a(this, R.id.ll_container);
        loadData();
    }

    public void loadData() {
        boolean preganant = n.a().d().a();
        // type is 2 when preganant is true and 1 otherwise; it ends both the cache key and the
        // request URL, for example o.aX followed by "type=2".
        final int type = preganant ? 2 : 1;
        final String cacheKey = o.aX + "type=" + type;
        String json = com.evnotra.crazy.cache.a.a.a().getJson(cacheKey);
        // A stored reply renders at once; when none is stored this step is skipped and the view
        // keeps its state until the network reply arrives.
        if (!TextUtils.isEmpty(json)) {
            handRequestResult(json);
        }
        new com.evnotra.crazy.https.a(null).a(context, new i() {

            @Override
            public String requestHttp() {
                // The cache key is the full URL, including the type, so each type has its own
                // cached reply.
                String url = o.aX + "type=" + type;
                return com.evnotra.crazy.https.f.a(context).doGet(url, null);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                com.evnotra.crazy.cache.a.a.a().saveJson(cacheKey, json);
                handRequestResult(json);
            }

            @Override
            public boolean onError(int error_code, String msg) {
                // Errors change nothing, so whatever the stored reply rendered stays on screen.
                return true;
            }
        });
    }

    private void handRequestResult(String json) {
        // The view is hidden for an empty reply, unparseable JSON, missing data or any non-zero
        // error_code; only a usable reply makes it visible.
        if (TextUtils.isEmpty(json)) {
            setVisibility(GONE);
        } else {
            FlashSaleEntity entity = com.evnotra.crazy.utils.o.a(json, FlashSaleEntity.class);
            if (entity == null || entity.data == null || entity.error_code != 0) {
                setVisibility(GONE);
            } else {
                List<FlashSaleEntity.Item> items = entity.optList();
                setVisibility(VISIBLE);
                refreshView(items);
            }
        }
    }

    private void refreshView(List<FlashSaleEntity.Item> items) {
        // Clearing first matters because loadData can render twice, once from the stored reply and
        // once from the network.
        ll_container.removeAllViews();
        int i = 0;
        for (FlashSaleEntity.Item item : items) {
            // i is incremented before use, so the first item gets position 1 and the analytics
            // label "限时抢购位置1".
            i++;
            View view = getFlashSaleView(item, i);
            ll_container.addView(view);
        }
        View view = getViewMore();
        ll_container.addView(view);
    }

    private View getFlashSaleView(final FlashSaleEntity.Item item, final int position) {
        View view = inflate(context, R.layout.wife_flash_sale_item, null);

        ImageView iv_flash_sales = m.a(view, R.id.iv_flash_sales);
        TextView tv_tag = m.a(view, R.id.tv_tag);
        if (TextUtils.isEmpty(item.tag)) {
            tv_tag.setVisibility(GONE);
        } else {
            tv_tag.setVisibility(VISIBLE);
            tv_tag.setText(item.tag);
        }
        TextView tv_price = m.a(view, R.id.tv_price);
        TextView tv_cost_price = m.a(view, R.id.tv_cost_price);
        com.evnotra.crazy.https.c.a().a(item.pic_url).c(R.drawable.home_img_entrancedefault).d(R.drawable.home_img_entrancedefault)
                .b(R.drawable.home_img_entrancedefault).a(iv_flash_sales);

        tv_price.setText(k.a(item.price, 18, 11));

        tv_cost_price.setText(item.cost_price);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while crossing out the
        // original price.
        tv_cost_price.getPaint().setFlags(tv_cost_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clicked) {
                // A tap passes a label with this item's 1-based position to al.a, then item.link
                // to v.a.
                al.a("首页V3", "首页", "限时抢购位置" + position);
                v.a(context, item.link);
            }
        });
        return view;
    }

    private View getViewMore() {
        View view = inflate(context, R.layout.wife_flash_sale_more_item, null);
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View clicked) {
                // The "more" row passes only the context to v.a, with no link.
                v.a(context);
            }
        });
        return view;
    }
}
