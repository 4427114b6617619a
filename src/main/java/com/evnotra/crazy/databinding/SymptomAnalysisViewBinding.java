/*
 * Binds the symptom_analysis_view layout, whose views are inflated straight into a caller-supplied
 * parent, so that parent becomes the binding's root. inflate adds the layout's content to parent
 * and then hands parent, not a new view, to bind. bind looks up six required children under that
 * root: an analysis cover, three symptom panels, a line view and a period-length text view. It
 * throws NullPointerException naming the first one it cannot find. bind can also be called on any
 * view that already contains these children.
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
import com.evnotra.crazy.ui.periodanalysis.SymptomComparedWithLastPeriodView;
import com.evnotra.crazy.ui.periodanalysis.SymptomLastPeriodTop3View;
import com.evnotra.crazy.ui.periodanalysis.SymptomPass3PeriodTop3View;
import com.evnotra.crazy.ui.recordanalysis.AnalysisCoverView;

public final class SymptomAnalysisViewBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the views were inflated into, not an
   * element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnalysisCoverView analysisCoverView;

  @NonNull
  public final SymptomComparedWithLastPeriodView comparedWithLastPeriodView;

  @NonNull
  public final SymptomLastPeriodTop3View lastPeriodTop3View;

  @NonNull
  public final View line;

  @NonNull
  public final SymptomPass3PeriodTop3View symptomPass3PeriodTop3View;

  @NonNull
  public final TextView tvPeriodLength;

  private SymptomAnalysisViewBinding(@NonNull View rootView,
      @NonNull AnalysisCoverView analysisCoverView,
      @NonNull SymptomComparedWithLastPeriodView comparedWithLastPeriodView,
      @NonNull SymptomLastPeriodTop3View lastPeriodTop3View, @NonNull View line,
      @NonNull SymptomPass3PeriodTop3View symptomPass3PeriodTop3View,
      @NonNull TextView tvPeriodLength) {
    this.rootView = rootView;
    this.analysisCoverView = analysisCoverView;
    this.comparedWithLastPeriodView = comparedWithLastPeriodView;
    this.lastPeriodTop3View = lastPeriodTop3View;
    this.line = line;
    this.symptomPass3PeriodTop3View = symptomPass3PeriodTop3View;
    this.tvPeriodLength = tvPeriodLength;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached option here, unlike the three-argument inflate of other bindings in this
   * package. parent is required and the layout's views always end up attached to it.
   */
  @NonNull
  public static SymptomAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails with the message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. Its
    // return value is ignored, and bind is given parent so the child lookups start from the
    // container that now holds them.
    inflater.inflate(R.layout.symptom_analysis_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SymptomAnalysisViewBinding bind(@NonNull View rootView) {
    // id is set only when a lookup fails. The labeled break then skips the constructor and falls
    // through to build the error. Because checks run in field order, a layout missing both
    // analysisCoverView and line reports only analysisCoverView.
    int id;
    missingId: {
      AnalysisCoverView analysisCoverView = ViewBindings.findChildViewById(rootView, R.id.analysisCoverView);
      if (analysisCoverView == null) {
        id = R.id.analysisCoverView;
        break missingId;
      }
      SymptomComparedWithLastPeriodView comparedWithLastPeriodView = ViewBindings.findChildViewById(rootView, R.id.comparedWithLastPeriodView);
      if (comparedWithLastPeriodView == null) {
        id = R.id.comparedWithLastPeriodView;
        break missingId;
      }
      SymptomLastPeriodTop3View lastPeriodTop3View = ViewBindings.findChildViewById(rootView, R.id.lastPeriodTop3View);
      if (lastPeriodTop3View == null) {
        id = R.id.lastPeriodTop3View;
        break missingId;
      }
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }
      SymptomPass3PeriodTop3View symptomPass3PeriodTop3View = ViewBindings.findChildViewById(rootView, R.id.symptomPass3PeriodTop3View);
      if (symptomPass3PeriodTop3View == null) {
        id = R.id.symptomPass3PeriodTop3View;
        break missingId;
      }
      TextView tvPeriodLength = ViewBindings.findChildViewById(rootView, R.id.tvPeriodLength);
      if (tvPeriodLength == null) {
        id = R.id.tvPeriodLength;
        break missingId;
      }
      // Reached only when all six lookups returned non-null, so the NonNull fields hold.
      return new SymptomAnalysisViewBinding(rootView, analysisCoverView, comparedWithLastPeriodView,
          lastPeriodTop3View, line, symptomPass3PeriodTop3View, tvPeriodLength);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
