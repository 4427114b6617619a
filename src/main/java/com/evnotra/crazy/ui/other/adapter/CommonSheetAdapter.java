/*
 * Shows each string option as one text row of a sheet, using the layout supplied to
 * SimpleBaseAdapter.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.List;

public class CommonSheetAdapter extends SimpleBaseAdapter<String> {
    public CommonSheetAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int position) {
        // Uses the base class's getItem for the option at this position.
        String option = getItem(position);
        holder.getAsTextView(R.id.tv_option).setText(option);
    }

    @Override
    public int getItemResource(int position) {
        return R.layout.i_common_sheet;
    }
}
