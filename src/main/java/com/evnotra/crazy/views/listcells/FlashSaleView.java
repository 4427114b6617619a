/*
 * Shows a flash-sale strip. bind records the source type, then either hides the view for a null
 * list or has populate rebuild the container with one inflated card per entry plus a trailing more
 * card. Each card shows an image, an optional tag, a price and a struck-through cost price.
 * Tapping a card reports an analytics event chosen by the stored source type and opens the entry's
 * link, while the more card opens the store screen.
 */
package com.evnotra.crazy.views.listcells;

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
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.StoreMainActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;

import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.List;

public class FlashSaleView extends RelativeLayout {

    public LinearLayout container;
    public int sourceType;

    public FlashSaleView(Context context) {
        super(context);
        init(context);
    }

    public FlashSaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FlashSaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FlashSaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private View getViewMore() {

        // The view is inflated with no parent, so the container's addView supplies its layout
        // params.
        View view = View.inflate(getContext(), R.layout.wife_flash_sale_more_item, null);
        view.setOnClickListener(FlashSaleView::openStore);
        return view;
    }

    public final View createItemView(FeedFlowEntity1.Content.ListContent info, int position) {
        View view;

        view = View.inflate(getContext(), R.layout.wife_flash_sale_item, null);
        ImageView iv = (ImageView) ViewUtils.findView(view, R.id.iv_flash_sales);
        TextView tvTag = (TextView) ViewUtils.findView(view, R.id.tv_tag);
        // A null or empty tag hides the tag label entirely, so an empty label takes no space.
        if (TextUtils.isEmpty(info.tag)) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(info.tag);
        }
        TextView tvPrice = (TextView) ViewUtils.findView(view, R.id.tv_price);
        TextView tvCostPrice = (TextView) ViewUtils.findView(view, R.id.tv_cost_price);

        ImageLoader.getInstance().loadImageWithPlaceholder(getContext(), info.pic_url, iv, R.drawable.home_img_entrancedefault);
        tvPrice.setText(StringUtils.createYuanPriceText(info.price, 18, 11));
        tvCostPrice.setText(info.cost_price);
        // The strike-through flag is added to the paint's existing flags, such as anti-aliasing,
        // rather than replacing them.
        tvCostPrice.getPaint().setFlags(tvCostPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        view.setOnClickListener(v -> onItemClick(info, v));

        return view;
    }

    public final void init(Context context) {
        inflate(context, R.layout.wife_flash_sale, this);
        // AbsListView.LayoutParams are used, which suit a view placed as a row inside a list such
        // as ListView.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = (LinearLayout) ViewUtils.findView(this, R.id.ll_container);
    }

    public static void openStore(View view) {
        StoreMainActivity.launch(view.getContext(), null);
    }

    public final void onItemClick(FeedFlowEntity1.Content.ListContent info, View v) {
        //点击事件
        if (17 == sourceType) {
            AnalyticsEvents.reportEvent("首页信息流", "信息流配置内容", "商城购买");
        } else if (34 == sourceType) {
            AnalyticsEvents.reportEvent("quanzi_v8.1.0", "quanzi_shouye", "信息流点击");
        }
        CommonActivity.openUrl(v.getContext(), info.link);
    }

    public final void populate(List<FeedFlowEntity1.Content.ListContent> saleLike) {
        // Old cards are removed first so that repeated binds do not stack cards.
        container.removeAllViews();
        View view;
        int count = 0;
        for (FeedFlowEntity1.Content.ListContent each : saleLike) {
            // count is incremented before use, so the positions passed to createItemView start at
            // 1.
            count += 1;
            view = createItemView(each, count);
            container.addView(view);
        }
        // The more card is added last on every populate, even when the list is empty, so an empty
        // list still shows that card on its own.
        view = getViewMore();
        container.addView(view);
    }

    public void bind(List<FeedFlowEntity1.Content.ListContent> saleLike, int sourceType) {
        this.sourceType = sourceType;
        // Only null hides the view; an empty list stays visible.
        if (saleLike != null) {
            setVisibility(VISIBLE);
            populate(saleLike);
        } else {
            setVisibility(GONE);
        }
    }
}
