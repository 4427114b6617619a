/*
 * Binds a horizontal strip of series episodes and highlights the one at selectedPosition by
 * marking its root selected and its title enabled. A tap is only reported to the listener with the
 * position and the episode id. The highlight moves only when the caller then passes the new
 * position to setSelectedPosition, which redraws the whole list.
 */
package com.evnotra.crazy.ui.communitys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.entity.VideoDetailDataEntity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

public class VideoDetailSelectionsAdapter extends SimpleRecyclerviewAdapter<VideoDetailDataEntity.SeriesBean> {

    /**
     * An int field starts at 0, so the first episode is highlighted until setSelectedPosition is
     * called.
     */
    public int selectedPosition;
    public OnSelectionClickListener selectionListener;

    public VideoDetailSelectionsAdapter(Context context, List<VideoDetailDataEntity.SeriesBean> list) {
        super(context, list);
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.item_video_detail_selections;
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        LinearLayout llRoot = holder.getView(R.id.ll_item_video_selections_root);
        TextView tvTitle = holder.getView(R.id.tv_item_video_selections_title);

        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) llRoot.getLayoutParams();
        // Margins give 15dp outer edges and 10dp gaps: the first item gets 15 on the left, middle
        // items get 10 on the left, and the last item gets 10 on the left and 15 on the right.
        // With a single item the first branch wins, so it gets no right margin.
        if (position == 0) {
            lp.leftMargin = DensityUtil.dip2px(15.0f);
            lp.rightMargin = 0;
        } else if (position == data.size() - 1) {
            lp.leftMargin = DensityUtil.dip2px(10.0f);
            lp.rightMargin = DensityUtil.dip2px(15.0f);
        } else {
            lp.leftMargin = DensityUtil.dip2px(10.0f);
            lp.rightMargin = 0;
        }
        llRoot.setLayoutParams(lp);

        VideoDetailDataEntity.SeriesBean item = data.get(position);
        tvTitle.setText(item.getTitle());
        if (selectedPosition == position) {
            llRoot.setSelected(true);
            tvTitle.setEnabled(true);
        } else {
            llRoot.setSelected(false);
            tvTitle.setEnabled(false);
        }

        holder.itemView.setOnClickListener(v -> onSelectionClick(position, item, v));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Leaves selectedPosition untouched and does nothing when no listener is set.
     */
    public final void onSelectionClick(int position, VideoDetailDataEntity.SeriesBean item, View view) {
        if (selectionListener != null) {
            selectionListener.onSelect(position, item.getId());
        }
    }

    /**
     * Skips the refresh when the position is unchanged. Otherwise every row rebinds, so both the
     * old and the new highlight are redrawn.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setSelectionListener(OnSelectionClickListener listener) {
        this.selectionListener = listener;
    }

    public interface OnSelectionClickListener {
        void onSelect(int position, int id);
    }
}
