/*
 * Binds a layout whose views are inflated straight into a caller-given parent, so the holder's
 * root is that parent rather than a view of its own. bind finds two RecyclerViews, an
 * AnalysisCoverView and two TextViews beneath the parent. There is no parentless inflate, because
 * the layout needs a container to land in.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.recordanalysis.AnalysisCoverView;

public final class AnalysisSymptomViewBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind; it is typed View, so
   * no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView allRecordGrid;

  @NonNull
  public final RecyclerView allRecordStatsGrid;

  @NonNull
  public final AnalysisCoverView llNoVipCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMyRecord;

  private AnalysisSymptomViewBinding(@NonNull View rootView, @NonNull RecyclerView allRecordGrid,
      @NonNull RecyclerView allRecordStatsGrid, @NonNull AnalysisCoverView llNoVipCover,
      @NonNull TextView tvDate, @NonNull TextView tvMyRecord) {
    this.rootView = rootView;
    this.allRecordGrid = allRecordGrid;
    this.allRecordStatsGrid = allRecordStatsGrid;
    this.llNoVipCover = llNoVipCover;
    this.tvDate = tvDate;
    this.tvMyRecord = tvMyRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisSymptomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent, so they are
    // already its children when bind searches it.
    inflater.inflate(R.layout.analysis_symptom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AnalysisSymptomViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the missing one.
    int id;
    // The five lookups run in field order, and the first null stops the rest.
    missingId: {
      id = R.id.allRecordGrid;
      RecyclerView allRecordGrid = ViewBindings.findChildViewById(rootView, id);
      if (allRecordGrid == null) {
        break missingId;
      }

      id = R.id.allRecordStatsGrid;
      RecyclerView allRecordStatsGrid = ViewBindings.findChildViewById(rootView, id);
      if (allRecordStatsGrid == null) {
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

      return new AnalysisSymptomViewBinding(rootView, allRecordGrid, allRecordStatsGrid,
          llNoVipCover, tvDate, tvMyRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
