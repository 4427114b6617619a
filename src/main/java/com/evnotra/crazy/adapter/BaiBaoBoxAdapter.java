/*
 * Renders toolbox entries as rows with an icon and a title, reusing rows through a holder kept in
 * the view tag. Decorations depend on position: the top divider appears only on the first row.
 * Every row except the last shows a short separator, and the last row shows a long one instead.
 * Each tap logs an analytics event with the item title, then opens either a dedicated screen for
 * one specific title or the item's URL.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BaiBaoBoxEntity.BaiBaoItem;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;

import java.util.List;

/**
 * 百宝箱Adapter
 *
 */
public class BaiBaoBoxAdapter extends AbsListAdapter<BaiBaoItem> {

    private Context mContext = null;

    public BaiBaoBoxAdapter(Context context, List<BaiBaoItem> list) {
        super(context, list);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaiBaoItem item = listData.get(position);
        BaiBaoViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.baibao_list_item, parent, false);
            holder = new BaiBaoViewHolder();
            holder.lineDivider = ViewUtils.findView(convertView, R.id.line_divider);
            holder.headImage = (ImageView)convertView.findViewById(R.id.ivHead);
            holder.titleView = (TextView)convertView.findViewById(R.id.tvTitle);
            holder.shortLine = ViewUtils.findView(convertView, R.id.v_short_line);
            holder.longLine = ViewUtils.findView(convertView, R.id.v_long_line);
            convertView.setTag(holder);
        } else {
            holder = (BaiBaoViewHolder) convertView.getTag();
        }
        // Reset on every bind, since a recycled row may previously have been row 0.
        holder.lineDivider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        setHeadImage(holder.headImage, item);
        holder.titleView.setText(item.title);
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.onEvent("首页V3plus", "百宝箱", item.title);

                // Exact string match on the title; every other title goes through the generic URL
                // jump.
                if (item.title.equals("送子灵庙")) {// 送子灵庙

                    AdJumpUtils.jumpToTemple(context);

                } else {

                    AdJumpUtils.jump(context, item.url);
                }
            }
        });

        // With 4 rows, only position 3 shows the long line; on each row the short and long lines
        // take opposite visibility.
        boolean isLast = position == getCount()-1;
        holder.shortLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        holder.longLine.setVisibility(isLast ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private void setHeadImage(ImageView view, BaiBaoItem item){
        // With an empty picurl nothing is loaded and the default image is shown instead.
        if(TextUtils.isEmpty(item.picurl)) {
            view.setImageResource(R.drawable.head_default_woman);
            return;
        }
        // The default drawable is set as placeholder, error and fallback image, so it shows while
        // loading, after a failed load and for a null source.
        ImageLoader.getInstance().load(item.picurl)
                .placeholder(R.drawable.head_default_woman)
                .error(R.drawable.head_default_woman)
                .fallback(R.drawable.head_default_woman).into(view);
    }

    private static class BaiBaoViewHolder{
        View lineDivider;
        ImageView headImage;
        TextView titleView;
        View shortLine;
        View longLine;
    }
}
