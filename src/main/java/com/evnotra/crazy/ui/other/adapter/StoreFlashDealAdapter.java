/*
 * Shows flash-deal products in a list, one row per deal with an image, a title, a struck-through
 * original price and a discounted price. Each tap logs a statistics event for the row position,
 * then opens either the deal's link or the product detail page. Images load asynchronously, so
 * each row's ImageView is tagged with the URL it expects. A finished load is applied only when
 * that tag still matches.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FlashDeals;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

public class StoreFlashDealAdapter extends AbsListAdapter<FlashDeals.FlashDeal> {
    private String source;
    /**
     * Event labels for positions 0 to 9; the last entry covers every later position.
     */
    private String[] flashArray = {"秒杀一", "秒杀二", "秒杀三",
            "秒杀四", "秒杀五", "秒杀六", "秒杀七", "秒杀八", "秒杀九", "秒杀十","秒杀其它"};

    public StoreFlashDealAdapter(Context context, List<FlashDeals.FlashDeal> data, String source) {
        super(context, data);
        this.source = source;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final DealHolder holder;
        if (convertView == null) {
            holder = new DealHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // With a non-null root, inflate attaches the layout to the new RelativeLayout and
            // returns that wrapper, which becomes the row view.
            convertView = layoutInflater.inflate(R.layout.store_flash_deal_list_item, new RelativeLayout(context));
            holder.dealImage = convertView.findViewById(R.id.iv_flash_deal);
            holder.titleText = convertView.findViewById(R.id.tv_flash_title);
            holder.originalPriceText = convertView.findViewById(R.id.tv_original_price);
            holder.discountPriceText = convertView.findViewById(R.id.tv_discount_price);
            holder.operateText = convertView.findViewById(R.id.tv_operate);
            convertView.setTag(holder);
        } else {
            holder = (DealHolder)convertView.getTag();
        }
        final FlashDeals.FlashDeal deal = listData.get(position);
        // Records which URL this row wants now. A recycled row overwrites the tag, so an older
        // load that finishes late fails the check below.
        holder.dealImage.setTag(R.id.iv_flash_deal, deal.pic_url);

        ImageLoader.getInstance().loadBitmap(context, deal.pic_url, new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, Transition transition) {
                applyBitmap((Bitmap) resource,transition);
            }

            public void applyBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                Object tag = holder.dealImage.getTag(R.id.iv_flash_deal);
                if (tag != null && tag.equals(deal.pic_url)) {
                    holder.dealImage.setImageBitmap(bitmap);
                }
            }
        });
        holder.titleText.setText(deal.title);
        holder.originalPriceText.setText("原价￥" + deal.reserve_price);
        holder.originalPriceText.getPaint().setFlags(holder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.discountPriceText.setText(NumberUtil.formatPrice(deal.price_wap,20,12));

        holder.operateText.setText("马上抢购");
        holder.operateText.setBackgroundResource(R.drawable.store_flash_buying);
        // An empty link opens the product detail through StoreWebUtil, which needs the context to
        // be an Activity; otherwise the link is opened as a store URL.
        convertView.setOnClickListener(v -> {
            performUmeng(position);
            if (TextUtils.isEmpty(deal.link)) {
                StoreWebUtil.getInstance((Activity) context).showItemDetail(deal.productid, "", "", deal.is_tbk, deal.viewtype, source);
            } else {
                AppNavigator.openStoreUrl(context, deal.link);
            }
        });
        return convertView;
    }

    /**
     * 秒杀 统计
     */
    private void performUmeng(int pos) {
        // Negative positions log nothing. For example, pos 2 logs 秒杀三, and pos 10, 11 or any later
        // position logs 秒杀其它.
        if (pos < 0) {
            return;
        }
        AnalyticsEvents.reportEvent("商城", "商城首页", pos >= 11 ? flashArray[10] : flashArray[pos]);
    }

    private static class DealHolder {
        ImageView dealImage;
        TextView titleText;
        TextView originalPriceText;
        TextView discountPriceText;
        TextView operateText;
    }
}
