/*
 * Binds the ten views of the analysis_pressure_view layout: a doughnut chart, a cover view and
 * eight TextViews. inflate adds the layout's views into a non-null parent and binds parent itself,
 * so getRoot returns the caller's container rather than a new view. bind looks each view up by ID
 * in a fixed order. It either builds the binding with all ten references or throws, naming the
 * first ID that is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.recordanalysis.AnalysisCoverView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisDoughnutChartView;

public final class AnalysisPressureViewBinding implements ViewBinding {
    /**
     * Typed as View because the root is whatever container the views were bound in, so no cast is
     * needed.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AnalysisDoughnutChartView adchartView;

    @NonNull
    public final AnalysisCoverView llNoVipCover;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvDaysLabel;

    @NonNull
    public final TextView tvLabel1;

    @NonNull
    public final TextView tvLabel4;

    @NonNull
    public final TextView tvMyRecord;

    @NonNull
    public final TextView tvRecordPercent;

    @NonNull
    public final TextView tvRecordType;

    /**
     * Private, so only bind constructs instances, after checking each argument for null.
     */
    private AnalysisPressureViewBinding(@NonNull View rootView,
            @NonNull AnalysisDoughnutChartView adchartView,
            @NonNull AnalysisCoverView llNoVipCover, @NonNull TextView tvDate,
            @NonNull TextView tvDays, @NonNull TextView tvDaysLabel, @NonNull TextView tvLabel1,
            @NonNull TextView tvLabel4, @NonNull TextView tvMyRecord,
            @NonNull TextView tvRecordPercent, @NonNull TextView tvRecordType) {
        this.rootView = rootView;
        this.adchartView = adchartView;
        this.llNoVipCover = llNoVipCover;
        this.tvDate = tvDate;
        this.tvDays = tvDays;
        this.tvDaysLabel = tvDaysLabel;
        this.tvLabel1 = tvLabel1;
        this.tvLabel4 = tvLabel4;
        this.tvMyRecord = tvMyRecord;
        this.tvRecordPercent = tvRecordPercent;
        this.tvRecordType = tvRecordType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalysisPressureViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null at run time. This check raises a
        // NullPointerException naming parent before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so a second call on the same parent adds a
        // second set of views.
        inflater.inflate(R.layout.analysis_pressure_view, parent);
        // bind searches parent's descendants, which now include the inflated views.
        return bind(parent);
    }

    @NonNull
    public static AnalysisPressureViewBinding bind(@NonNull View rootView) {
        // id records the lookup in progress. break leaves the labeled block with id set to the
        // missing view's ID.
        int id;
        missingId: {
            // Lookups run from adchartView first to tvRecordType last. If both tvDays and tvLabel4
            // are absent, only tvDays is reported.
            id = R.id.adchartView;
            AnalysisDoughnutChartView adchartView = ViewBindings.findChildViewById(rootView, id);
            if (adchartView == null) {
                break missingId;
            }

            id = R.id.llNoVipCover;
            AnalysisCoverView llNoVipCover = ViewBindings.findChildViewById(rootView, id);
            if (llNoVipCover == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDays;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tvDaysLabel;
            TextView tvDaysLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDaysLabel == null) {
                break missingId;
            }

            id = R.id.tvLabel1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tvLabel4;
            TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel4 == null) {
                break missingId;
            }

            id = R.id.tvMyRecord;
            TextView tvMyRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvMyRecord == null) {
                break missingId;
            }

            id = R.id.tvRecordPercent;
            TextView tvRecordPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordPercent == null) {
                break missingId;
            }

            id = R.id.tvRecordType;
            TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordType == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new AnalysisPressureViewBinding(rootView, adchartView, llNoVipCover, tvDate,
                    tvDays, tvDaysLabel, tvLabel1, tvLabel4, tvMyRecord, tvRecordPercent,
                    tvRecordType);
        }
        // Converts the numeric ID to its resource name, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view fails here, at bind time, instead of surfacing later as an
        // unusable field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
