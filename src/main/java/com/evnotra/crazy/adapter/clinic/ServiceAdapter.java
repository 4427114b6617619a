/*
 * Binds each clinic service entry to a card showing its title, special price, struck-through cost
 * price and image, and opens the entry's link when the card is tapped. The base adapter supplies
 * the context, the data list and the view holder. This class only names the item layout and fills
 * the views for each position.
 */
package com.evnotra.crazy.adapter.clinic;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ImageOptions;
import app.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ServiceAdapter extends SimpleRecyclerviewAdapter<Clinic.ServiceEntity> {

    public ServiceAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected void onBindHolder(CustomViewHolder holder, final int position) {


        TextView tv_special_price = holder.getView(R.id.tv_special_price);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_title = holder.getView(R.id.tv_title);

        View space = holder.getView(R.id.space);
        View space_vertical = holder.getView(R.id.space_vertical);

        // Only positions 0 and 1 show the top spacer, so the first two cards get a leading gap;
        // position 1 shows it and position 2 hides it.
        space.setVisibility(position == 0 || position == 1 ? View.VISIBLE : View.GONE);
        // Odd positions show the vertical spacer and even positions hide it: position 3 gets the
        // gap and position 4 does not.
        space_vertical.setVisibility(position % 2 == 0 ? View.GONE : View.VISIBLE);

        tv_title.setText(data.get(position).getTitle());

        tv_special_price.setText(StringUtils.createYuanPriceText(data.get(position).getSpecial_price(), 20, 12));
        // The strike-through bit is ORed into the existing paint flags, so other flags stay set,
        // and setting it again on a recycled view leaves the flags unchanged.
        tv_price.getPaint().setFlags(tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 0.0 is passed as the fallback value; a cost of 0 or less hides the price view below,
        // although its text is still set first.
        double cost_price = Tools.parseDouble(data.get(position).getCost_price(), 0.0);
        tv_price.setText("¥" + StringUtils.formatPrice(cost_price));
        if (cost_price > 0) {
            tv_price.setVisibility(View.VISIBLE);
        } else {
            tv_price.setVisibility(View.GONE);
        }

        ImageView iv = holder.getView(R.id.iv);
        ImageLoader.getInstance().displayImage(data.get(position).getPic(), iv, ImageOptions.defaultOptions);

        // The click listener captures the final position, so a tap opens the link of whichever
        // entry is at that index when the tap happens.
        holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdJumpUtils.openLink(context, data.get(position).getLink());
            }
        });
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_service;
    }
}
