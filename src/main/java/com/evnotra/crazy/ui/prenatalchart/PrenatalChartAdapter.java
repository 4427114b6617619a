/*
 * Binds each PrenatalChart to a row of the adapter_prenatal_chart layout, filling in its order
 * number, formatted pregnancy week, key point and a fixed "查看" label. onBindHolder looks up the
 * item by position and tells bindItem whether it is the final row. That flag alone decides whether
 * tvMZSM is shown.
 */
package com.evnotra.crazy.ui.prenatalchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PrenatalChart;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import java.util.List;

public class PrenatalChartAdapter extends SimpleBaseAdapter<PrenatalChart> {
    public PrenatalChartAdapter(Context context, List<PrenatalChart> list) {
        super(context, list);
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void bindItem(SimpleBaseAdapter.ViewHolder holder, PrenatalChart data, boolean isTheLast) {
        // Appending "" makes a String, so the setText overload that takes text is chosen instead
        // of one that expects a resource id.
        holder.getAsTextView(R.id.tv_order).setText(data.getOrderby() + "");
        holder.getAsTextView(R.id.tv_pregnancy_week).setText(String.format("孕%d周", data.getGravidity_week()));
        TextView pointView = holder.getAsTextView(R.id.tv_point);
        pointView.setText("重点:  " + data.getPoint());
        holder.getAsTextView(R.id.tv_record).setText("查看");
        // Only the final row shows tvMZSM; with five items, only position 4 does.
        holder.getView2(R.id.tvMZSM).setVisibility(isTheLast ? View.VISIBLE : View.GONE);
        holder.getView2(R.id.tvMZSM)
            .setOnClickListener(PrenatalChartAdapter::onMoreClick);
    }

    @Override
    public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
        PrenatalChart item = data.get(position);
        // An empty list binds no rows, so size() - 1 is never compared while it is -1.
        boolean isLastIndex = position == (data.size() - 1);
        bindItem(holder, item, isLastIndex);
    }

    @Override
    public int getItemResource(int position) {
        // Every position uses the same layout.
        return R.layout.adapter_prenatal_chart;
    }

    private static void onMoreClick(View view) {
    }
}
