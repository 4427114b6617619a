/*
 * Shows one row per conflicting date and, inside each row, a three-column grid of candidate
 * thermometer readings from which the user picks one. The outer adapter binds the date and builds
 * a fresh SyncDataTemperatureAdapter for that date's entries. selectedConflictMap, keyed by date,
 * is the state both levels share. Binding seeds the map with the first candidate and restores the
 * child highlight from the map, and a tap in the grid writes the new choice back, so callers read
 * the final picks through getSelectedConflictMap.
 */
package com.evnotra.crazy.ui.temperature.hardware.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ThermometerConflictEntity;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.Map;

public class NewSyncThermometerDataAdapter extends BaseQuickAdapter<ThermometerConflictEntity, BaseViewHolder> {
    //用户选中的数据集合
    public final Map<String, ThermometerConflictEntity.ConflictEntity> selectedConflictMap = new HashMap<>();

    public NewSyncThermometerDataAdapter() {
        super(R.layout.item_sync_thermometer_data);
    }

    /**
     * Runs on a tap inside a date's grid: it highlights position p in the child adapter and
     * records the entry at the same index as that date's choice, so the map and the highlight stay
     * in step.
     */
    private void onConflictItemClick(SyncDataTemperatureAdapter adapter, ThermometerConflictEntity item, BaseQuickAdapter ba, View v, int p) {
        adapter.setSelectedPosition(p);
        ThermometerConflictEntity.ConflictEntity selectedItem = item.conflictEntityList.get(p);
        selectedConflictMap.put(item.date, selectedItem);
    }

    @Override
    public void convert(BaseViewHolder helper, ThermometerConflictEntity item) {
        helper.setText(R.id.tv_sync_thermometer_data_date, item.date);
        RecyclerView rv = helper.getView(R.id.rv_item_sync_thermometer_data);
        int spanCount = 3;
        rv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        // Decorations pile up on a recycled RecyclerView, so the spacing (three columns, 15dp
        // converted to pixels) is added only on the first bind of this view.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(15), true));
        }
        // A new child adapter is made on every bind, so its selectedPosition starts at -1 and must
        // be restored from the map below.
        SyncDataTemperatureAdapter adapter = new SyncDataTemperatureAdapter(item.conflictEntityList);
        rv.setAdapter(adapter);
        // Only dates not yet in the map get a default, so a user's choice survives rebinding;
        // get(0) needs at least one candidate and throws IndexOutOfBoundsException on an empty
        // list.
        if (!selectedConflictMap.containsKey(item.date)) {
            selectedConflictMap.put(item.date, item.conflictEntityList.get(0));//默认选中第一个
        }
        ThermometerConflictEntity.ConflictEntity selectedItem = selectedConflictMap.get(item.date);
        if (selectedItem != null) {
            // indexOf matches by equals; if the stored entry is not in this list it returns -1 and
            // the grid shows no highlight.
            int currentPosition = item.conflictEntityList.indexOf(selectedItem);
            if (currentPosition != -1) {
                adapter.setSelectedPosition(currentPosition);
            }
        }
        adapter.setOnItemClickListener((baseQuickAdapter, view, position)
                -> onConflictItemClick(adapter, item, baseQuickAdapter, view, position));
    }

    public Map<String, ThermometerConflictEntity.ConflictEntity> getSelectedConflictMap() {
        return selectedConflictMap;
    }
}
