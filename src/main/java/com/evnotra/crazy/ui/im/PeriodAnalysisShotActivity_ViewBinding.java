/*
 * Binds the period analysis screen's views by resource id into fields of a
 * PeriodAnalysisShotActivity and wires the tips icon so that a tap calls the activity's
 * onIvTipsClicked. The constructor resolves every view and fails fast if one is missing or of the
 * wrong type. Unbind then nulls all those fields and detaches the tips click listener. Only one
 * unbind is allowed per instance.
 */
package com.evnotra.crazy.ui.im;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.luckbarchartview.LuckBarChartView;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PeriodAnalysisShotActivity_ViewBinding implements Unbinder {
    public PeriodAnalysisShotActivity target;

    /**
     * Holds the tips view apart from target.ivTips so unbind can still reach it to remove the
     * listener after the activity's fields are cleared.
     */
    public View ivTipsView;

    @UiThread
    public PeriodAnalysisShotActivity_ViewBinding(final PeriodAnalysisShotActivity target,
                                                  View source) {
        this.target = target;

        target.tvYuejinLabel = Utils.findRequiredViewAsType(source, R.id.tv_yuejin_label,
                "field 'tvYuejinLabel'", TextView.class);
        View view;
        // Fetched untyped first because the same view is both stored as a field and given a click
        // listener; the message names both uses for the missing-view error.
        view = Utils.findRequiredView(source, R.id.iv_tips, "field 'ivTips' and method 'onIvTipsClicked'");
        target.ivTips = Utils.castView(view, R.id.iv_tips,
                "field 'ivTips'", ImageView.class);
        ivTipsView = view;
        // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a quick
        // double tap calls onIvTipsClicked once; the anonymous class captures the final target
        // parameter, not the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIvTipsClicked(view);
            }
        });
        target.tvYuejinLaw = Utils.findRequiredViewAsType(source, R.id.tv_yuejin_law,
                "field 'tvYuejinLaw'", TextView.class);
        target.tvAvgPeriodDaysLabel = Utils.findRequiredViewAsType(source, R.id.tv_avg_period_days_label,
                "field 'tvAvgPeriodDaysLabel'", TextView.class);
        target.tvAvgPeriodDays = Utils.findRequiredViewAsType(source, R.id.tv_avg_period_days,
                "field 'tvAvgPeriodDays'", TextView.class);
        target.tvAvgYuejinDaysLabel = Utils.findRequiredViewAsType(source, R.id.tv_avg_yuejin_days_label,
                "field 'tvAvgYuejinDaysLabel'", TextView.class);
        target.tvAvgYuejinDays = Utils.findRequiredViewAsType(source, R.id.tv_avg_yuejin_days,
                "field 'tvAvgYuejinDays'", TextView.class);
        target.tabPeriod = Utils.findRequiredViewAsType(source, R.id.tab_period,
                "field 'tabPeriod'", XTabLayout.class);
        target.tvYuejinStartDate = Utils.findRequiredViewAsType(source, R.id.tv_yuejin_start_date,
                "field 'tvYuejinStartDate'", TextView.class);
        target.tvYuejinDays = Utils.findRequiredViewAsType(source, R.id.tv_yuejin_days,
                "field 'tvYuejinDays'", TextView.class);
        target.luckBarChartView = Utils.findRequiredViewAsType(source, R.id.bcv_1, "field 'luckBarChartView'",
                LuckBarChartView.class);
        // Stored as a plain View with no cast, so any view type under this id is accepted.
        target.clExportArea = Utils.findRequiredView(source, R.id.cl_export_area, "field 'clExportArea'");
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right,
                "field 'btnTitleRight'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeriodAnalysisShotActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvYuejinLabel = null;
        target.ivTips = null;
        target.tvYuejinLaw = null;
        target.tvAvgPeriodDaysLabel = null;
        target.tvAvgPeriodDays = null;
        target.tvAvgYuejinDaysLabel = null;
        target.tvAvgYuejinDays = null;
        target.tabPeriod = null;
        target.tvYuejinStartDate = null;
        target.tvYuejinDays = null;
        target.luckBarChartView = null;
        target.clExportArea = null;
        target.btnTitleRight = null;

        // Removing the listener is what releases the activity held by the listener's captured
        // target; clearing this.target above does not.
        ivTipsView.setOnClickListener(null);
        ivTipsView = null;
    }
}
