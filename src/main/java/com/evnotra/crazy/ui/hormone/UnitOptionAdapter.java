/*
 * Lists unit strings in the unit-selection popup, one row each. The adapter is built with a
 * hormone index, and each row click sends the row's unit text together with that index to the
 * registered listener.
 */
package com.evnotra.crazy.ui.hormone;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.List;

public class UnitOptionAdapter extends SimpleBaseAdapter<String> {

    public final int unitIndex;
    public OnUnitSelectedListener listener;

    public UnitOptionAdapter(Context context, List<String> objects, int unitIndex) {
        super(context, objects);
        this.unitIndex = unitIndex;
    }

    /**
     * Row clicks are ignored until a listener has been set.
     */
    public final void onItemClick(String unit, View v) {
        if (listener != null) {
            listener.onUnitSelected(unit, unitIndex);
        }
    }

    public interface OnUnitSelectedListener {
        void onUnitSelected(String unit, int unitIndex);
    }

    public void setOnUnitSelectedListener(OnUnitSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
        String unit = data.get(position);

        holder.getAsTextView(R.id.tv_item).setText(unit);
        // Each row's click handler captures the unit text bound at this position, so the listener
        // receives the text shown on the row.
        holder.itemView.setOnClickListener(v -> onItemClick(unit, v));
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.l_unit_item;
    }
}
