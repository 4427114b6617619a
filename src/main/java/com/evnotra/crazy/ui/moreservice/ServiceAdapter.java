/*
 * Binds MoreServiceBean rows that show a cover, title, description and price, and opens the item's
 * url in a web view when a row is tapped. The layout is chosen once in the constructor from
 * isAskDoctor, and every row uses it. The data list starts as null and is filled later through the
 * base adapter.
 */
package com.evnotra.crazy.ui.moreservice;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MoreServiceBean;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import com.bumptech.glide.Glide;

public class ServiceAdapter extends SimpleRecyclerviewAdapter<MoreServiceBean> {


    public int layoutRes;

    public ServiceAdapter(@NonNull Context context, boolean isAskDoctor) {
        super(context, null);
        // true selects the ask-doctor row layout and false the more-service one. Both layouts must
        // contain every id read in onBindHolder.
        layoutRes = isAskDoctor ? R.layout.l_item_ask_doctor_service : R.layout.l_item_more_service;
    }

    @Override
    public int getItemResource(int position) {
        return layoutRes;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
        MoreServiceBean data = getItem(position);

        // A null item leaves the row's views as they were last bound.
        if (data == null) return;

        Glide.with(holder.itemView)
                .load(data.pic)
                .into(((ImageView) holder.getView(R.id.iv_cover)));

        ((TextView) holder.getView(R.id.tv_title)).setText(data.title);
        ((TextView) holder.getView(R.id.tv_desc)).setText(data.desc);
        ((TextView) holder.getView(R.id.tv_price)).setText(data.price);
        // The url is passed as it is, with no check for null or empty.
        holder.itemView.setOnClickListener(v -> CommonActivity.openUrl(v.getContext(), data.url));
    }
}
