/*
 * Binds service entries from a science column into rows showing a picture, a name, a discount
 * price and a struck-through original price. Price fields are filled only when their text parses
 * to a non-zero number. A tap records an analytics event and opens the service link in the in-app
 * web view, but only when a link exists.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ScienceColumnEntity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import java.util.List;

public class ColumnServiceAdapter extends SimpleBaseAdapter<ScienceColumnEntity.Service> {
    public ColumnServiceAdapter(Context context, List<ScienceColumnEntity.Service> list) {
        super(context, list);
    }

    /**
     * The original price is built by joining strings, so the lint warning about concatenated
     * setText is suppressed.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int position) {
        ScienceColumnEntity.Service service = data.get(position);
        ImageLoader.getInstance().loadImagePlaceholder(context, service.pic,
                holder.getAsImageView(R.id.iv_pic),
                R.drawable.icon_default_paper_user);
        holder.getAsTextView(R.id.tv_title).setText(service.name);

        // Skips empty text and any text that parses to zero, including a failed parse that returns
        // the 0.0f default. In that case the view is cleared.
        if (!TextUtils.isEmpty(service.special_price) && NumberUtil.parseFloat(service.special_price, 0.0f) != 0) {
            holder.getAsTextView(R.id.tv_discount_price)
                    .setText(NumberUtil.formatPrice(service.special_price, 20, 12));
        } else {
            holder.getAsTextView(R.id.tv_discount_price).setText("");
        }

        // The original price is checked in the same way, then shown with a currency sign prefix.
        if (!TextUtils.isEmpty(service.cost_price) && NumberUtil.parseFloat(service.cost_price, 0.0f) != 0) {
            holder.getAsTextView(R.id.tv_original_price).setText("￥" + service.cost_price);
            // The strike-through flag is added to the paint's existing flags. A skipped price
            // clears the text.
            holder.getAsTextView(R.id.tv_original_price).getPaint().setFlags(holder.getAsTextView(R.id.tv_original_price).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.getAsTextView(R.id.tv_original_price).setText("");
        }

        // A tap on a row with an empty link does nothing, so no event is recorded.
        holder.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(service.link)) {
                AnalyticsEvents.reportEvent("首页V3", "科学大讲堂入口", "相关服务");
                CommonActivity.launchWebView(v.getContext(), service.link);
            }
        });
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.column_service_item;
    }
}
