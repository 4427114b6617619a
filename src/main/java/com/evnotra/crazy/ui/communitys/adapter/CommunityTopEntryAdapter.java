/*
 * Binds a horizontal row of community tab entries, each showing a circular icon loaded through
 * ImageLoader and its column name. Taps are forwarded as the item position to one shared click
 * listener. The last item gets an extra right margin so the row ends with a gap.
 */
package com.evnotra.crazy.ui.communitys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommunityTopEntryAdapter extends SimpleRecyclerviewAdapter<ConfigEntry.BBSTab2> {
    public OnTopEntryClickListener clickListener;

    public CommunityTopEntryAdapter(Context context, List<ConfigEntry.BBSTab2> entries) {
        super(context, entries);
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.community_top_tab_item;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        // The item view's layout params are cast to RecyclerView.LayoutParams, so the view must
        // live in a RecyclerView. Recycled views keep their old margins, which is why the else
        // branch resets to 0. With 5 items, only position 4 gets 15dp on the right.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == data.size() - 1) {
            lp.rightMargin = DensityUtil.dip2px(15.0f);
        } else {
            lp.rightMargin = 0;
        }
        holder.itemView.setLayoutParams(lp);

        CircleImageView ivIcon = holder.getView(R.id.iv_tab_icon);
        TextView tvName = holder.getView(R.id.tv_tab_name);

        ConfigEntry.BBSTab2 item = data.get(position);
        tvName.setText(item.column_name);
        ImageLoader.getInstance().loadImageFade(context, item.icon, ivIcon, true);

        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onClick(position);
        }
    }

    public interface OnTopEntryClickListener {
        void onClick(int position);
    }

    /**
     * This and setOnCommunityTabClickListener write the same field, so whichever is called last
     * wins. Passing null turns tap handling off, because onItemClick checks for null.
     */
    public void setOnTopEntryClickListener(OnTopEntryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnCommunityTabClickListener(OnTopEntryClickListener listener) {
        this.clickListener = listener;
    }
}
