/*
 * Binds ClinicTop entries into grid cells that open their URL when tapped. It hides divider views
 * on the grid's right column and last row, assuming two columns.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ClinicTop;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class DrugStoreTopAdapter extends SimpleRecyclerviewAdapter<ClinicTop> {

    public DrugStoreTopAdapter(Context context, List<ClinicTop> list) {
        super(context, list);
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_drug_store_top;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        ImageView ivLeftIcon = holder.getView(R.id.iv_left_icon);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
        View viewRight = holder.getView(R.id.view_right);
        View viewBottom = holder.getView(R.id.view_bottom);

        ClinicTop drugStoreTop = getItem(position);
        // The lambda captures this position's item, so a recycled holder gets a fresh listener on
        // each bind.
        rlContent.setOnClickListener(v -> CommonActivity.openUrl(context, drugStoreTop.getUrl()));
        Glide.with(context).load(drugStoreTop.getIcon()).into(ivLeftIcon);
        tvTitle.setText(drugStoreTop.getTitle());
        tvSubTitle.setText(drugStoreTop.getSub_title());

        // With two columns, even positions sit in the left column, so only they show the
        // right-hand divider.
        if (position % 2 == 0) {
            viewRight.setVisibility(View.VISIBLE);
        } else {
            viewRight.setVisibility(View.GONE);
        }
        // Hides the bottom divider on the last row. With an even count such as 6, positions 4 and
        // 5 form that row; with an odd count such as 5, only position 4 does.
        if ((getItemCount() % 2 == 0 && position >= getItemCount() - 2)
                || (getItemCount() % 2 != 0 && position == getItemCount() - 1)) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
    }
}
