/*
 * Shows unit strings as rows of a list. A tap on any row sends that row's unit to one listener.
 * With the unit, the adapter reports the type given to its constructor, not the tapped row's
 * index.
 */
package com.evnotra.crazy.ui.hormone;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.List;

public class UnitAdapter extends SimpleBaseAdapter<String> {
    private OnQueryClick mOnQueryClick;
    /**
     * Fixed for the adapter's lifetime; every click reports this value as the listener's position
     * argument.
     */
    private final int mType;

    public UnitAdapter(Context context, List<String> data, int type) {
        super(context, data);
        mType = type;
    }

    private void dispatchQueryClick(String unit, View v) {
        // Clicks before a listener is set are dropped.
        if (mOnQueryClick != null) {
            mOnQueryClick.onQueryItemClick(unit, mType);
        }
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.l_unit_item;
    }

    @Override
    public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
        final String unit = data.get(position);
        holder.getAsTextView(R.id.tv_item).setText(unit);

        // The unit is captured per bind, so a recycled row reports the unit it currently shows.
        holder.itemView.setOnClickListener(v -> dispatchQueryClick(unit, v));
    }

    public void setOnQueryItemClick(OnQueryClick onQueryItemClick) {
        this.mOnQueryClick = onQueryItemClick;
    }

    public interface OnQueryClick {
        /**
         * Despite its name, position receives the adapter's type rather than a row index.
         */
        void onQueryItemClick(String unit, int position);
    }
}
