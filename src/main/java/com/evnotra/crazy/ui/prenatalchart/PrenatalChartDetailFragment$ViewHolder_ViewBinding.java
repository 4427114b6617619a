/*
 * Binds and releases the fifteen views held by PrenatalChartDetailFragment.ViewHolder. The
 * constructor looks each view up by id in the given source view and stores it in the matching
 * holder field. unbind later clears those fields so the holder no longer refers to the view tree.
 * The binding is meant to be created on the UI thread, and unbind may run only once.
 */
package com.evnotra.crazy.ui.prenatalchart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class PrenatalChartDetailFragment$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private PrenatalChartDetailFragment.ViewHolder holder;

    @UiThread
    public PrenatalChartDetailFragment$ViewHolder_ViewBinding(PrenatalChartDetailFragment.ViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view has another type, so a layout change that drops one of these ids
        // breaks binding at once.
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        holder.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
        holder.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
        holder.ivChart = Utils.findRequiredViewAsType(source, R.id.iv_chart, "field 'ivChart'", ImageView.class);
        holder.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        holder.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
        holder.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        holder.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        holder.ivServiceA = Utils.findRequiredViewAsType(source, R.id.iv_service_a, "field 'ivServiceA'", ImageView.class);
        holder.ivServiceB = Utils.findRequiredViewAsType(source, R.id.iv_service_b, "field 'ivServiceB'", ImageView.class);
        holder.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
        holder.tvPregnancyWeek = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_week, "field 'tvPregnancyWeek'", TextView.class);
        holder.tvPregnancyDate = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_date, "field 'tvPregnancyDate'", TextView.class);
        holder.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrenatalChartDetailFragment.ViewHolder target = this.holder;
        // A second unbind finds holder already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this object can never unbind the same
        // holder twice.
        holder = null;

        // Each view field is set to null so the holder no longer keeps the layout's views.
        target.tvTime = null;
        target.llTime = null;
        target.llSuggest = null;
        target.tvSuggest = null;
        target.ivChart = null;
        target.llRecord = null;
        target.tvProject = null;
        target.tvTips = null;
        target.tvRecord = null;
        target.ivServiceA = null;
        target.ivServiceB = null;
        target.llSave = null;
        target.tvPregnancyWeek = null;
        target.tvPregnancyDate = null;
        target.llHeader = null;
    }
}
