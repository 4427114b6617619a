/*
 * Binds the chart, the cover view and four TextViews of the analysis_emotion_view layout. The
 * layout is inflated directly into a caller-supplied parent, which becomes the root. inflate adds
 * the layout's views to parent and runs bind on parent. bind finds the six views by ID in a fixed
 * order and throws on the first missing one, so a returned binding has every field set.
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

public final class AnalysisEmotionViewBinding implements ViewBinding {
    /**
     * The root is the parent passed to inflate, or whatever view was given to bind. It is typed
     * only as View, so no cast is applied.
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
    public final TextView tvMyRecord;

    @NonNull
    public final TextView tvRecordCount;

    @NonNull
    public final TextView tvRecordEmotion;

    private AnalysisEmotionViewBinding(@NonNull View rootView,
            @NonNull AnalysisDoughnutChartView adchartView,
            @NonNull AnalysisCoverView llNoVipCover, @NonNull TextView tvDate,
            @NonNull TextView tvMyRecord, @NonNull TextView tvRecordCount,
            @NonNull TextView tvRecordEmotion) {
        this.rootView = rootView;
        this.adchartView = adchartView;
        this.llNoVipCover = llNoVipCover;
        this.tvDate = tvDate;
        this.tvMyRecord = tvMyRecord;
        this.tvRecordCount = tvRecordCount;
        this.tvRecordEmotion = tvRecordEmotion;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnalysisEmotionViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations are not checked at run time, so this fails fast before anything is added to
        // parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views to parent. Calling inflate again on the same parent adds
        // them a second time.
        inflater.inflate(R.layout.analysis_emotion_view, parent);
        // Views are searched inside parent, because that is where the inflated children now live.
        return bind(parent);
    }

    @NonNull
    public static AnalysisEmotionViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adchartView;
            // findChildViewById returns null when no descendant has this ID. A view of a different
            // class under the ID raises ClassCastException instead.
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

            id = R.id.tvMyRecord;
            TextView tvMyRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvMyRecord == null) {
                break missingId;
            }

            id = R.id.tvRecordCount;
            TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordCount == null) {
                break missingId;
            }

            id = R.id.tvRecordEmotion;
            TextView tvRecordEmotion = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordEmotion == null) {
                break missingId;
            }

            // Reached only when all six views were found.
            return new AnalysisEmotionViewBinding(rootView, adchartView, llNoVipCover, tvDate,
                    tvMyRecord, tvRecordCount, tvRecordEmotion);
        }
        // id still holds the ID of the failed lookup, turned here into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
