/*
 * Binds one candidate reading as a grid cell showing its temperature with a styled unit, its time
 * of day and a local-record tag, and marks at most one cell as selected. selectedPosition, which
 * is -1 when nothing is picked, is compared with each holder's layout position during binding.
 * setSelectedPosition changes it and rebinds every cell, so the old highlight clears and the new
 * one appears.
 */
package com.evnotra.crazy.ui.temperature.hardware.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ThermometerConflictEntity;
import com.evnotra.crazy.utils.Tools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import util.DateUtils;

import java.util.List;

public class SyncDataTemperatureAdapter extends BaseQuickAdapter<ThermometerConflictEntity.ConflictEntity, BaseViewHolder> {
    public int selectedPosition = -1;

    public SyncDataTemperatureAdapter(@Nullable List<ThermometerConflictEntity.ConflictEntity> data) {
        super(R.layout.item_sync_data_temperature, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ThermometerConflictEntity.ConflictEntity item) {
        int position = helper.getLayoutPosition();
        // The unit preference read here is passed to getTemperatureInC for the displayed number,
        // while Tools.getTemperatureUnit supplies the suffix text.
        boolean f = SPUtil.getInstance().isDegreesCelsius();
        // The unit suffix is drawn at size 16 with the true flag (dip units) in grey, and it is
        // appended after the plain number.
        SpannableString cSpan = NumberUtil.withSpans(Tools.getTemperatureUnit(), new AbsoluteSizeSpan(16, true),
                new ForegroundColorSpan(Color.parseColor("#666666")));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(NumberUtil.toDisplayString(item.getTemperatureInC(f)));
        builder.append(cSpan);
        // realRecordTime is multiplied by 1000L, a long that avoids int overflow, to get the
        // millisecond value that formatTime turns into HH:mm.
        helper.setText(R.id.tv_item_sync_data_temperature, builder)
                .setText(R.id.tv_item_sync_data_time, DateUtils.formatTime(item.realRecordTime * 1000L, "HH:mm"))
                .setVisible(R.id.tv_item_sync_data_local_record, item.isLocal);
        //设置选中状态
        helper.itemView.setSelected(position == selectedPosition);
        helper.setVisible(R.id.iv_item_sync_data_selected, position == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        // Repeating the current position returns early and skips a full rebind. Otherwise
        // notifyDataSetChanged rebinds every cell: moving from 0 to 2, for example, clears cell
        // 0's icon and shows cell 2's.
        if (selectedPosition == position) return;
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
