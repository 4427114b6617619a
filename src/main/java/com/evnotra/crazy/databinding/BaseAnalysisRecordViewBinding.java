/*
 * Binds the views of the base_analysis_record_view layout into typed fields, so callers reach the
 * record grid, chart container, cover and text views without their own lookups. inflate adds the
 * layout's views into a parent the caller supplies and then hands that parent to bind, so the
 * parent itself becomes the root. bind looks up each required child in a fixed order and builds
 * the binding only when all seven are found. Otherwise it throws, naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.recordanalysis.AnalysisCoverView;

public final class BaseAnalysisRecordViewBinding implements ViewBinding {
  /**
   * The view the children were found under; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView allRecordGrid;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final AnalysisCoverView llNoVipCover;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayCompare;

  @NonNull
  public final TextView tvMyRecord;

  @NonNull
  public final TextView tvTitle;

  private BaseAnalysisRecordViewBinding(@NonNull View rootView, @NonNull RecyclerView allRecordGrid,
      @NonNull FrameLayout flChart, @NonNull AnalysisCoverView llNoVipCover,
      @NonNull TextView tvDate, @NonNull TextView tvDayCompare, @NonNull TextView tvMyRecord,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allRecordGrid = allRecordGrid;
    this.flChart = flChart;
    this.llNoVipCover = llNoVipCover;
    this.tvDate = tvDate;
    this.tvDayCompare = tvDayCompare;
    this.tvMyRecord = tvMyRecord;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAnalysisRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is always attached to it and then bound through it; a
    // null fails at once with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is not
    // kept because bind takes parent directly.
    inflater.inflate(R.layout.base_analysis_record_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseAnalysisRecordViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the view
    // that was not found; the constructor is reached only if all seven views exist.
    missingId: {
      id = R.id.allRecordGrid;
      RecyclerView allRecordGrid = ViewBindings.findChildViewById(rootView, id);
      if (allRecordGrid == null) {
        break missingId;
      }

      id = R.id.flChart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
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

      id = R.id.tvDayCompare;
      TextView tvDayCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCompare == null) {
        break missingId;
      }

      id = R.id.tvMyRecord;
      TextView tvMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BaseAnalysisRecordViewBinding(rootView, allRecordGrid, flChart, llNoVipCover,
          tvDate, tvDayCompare, tvMyRecord, tvTitle);
    }
    // Example: if tvDate is absent, id still holds R.id.tvDate, getResourceName yields a name
    // ending in id/tvDate, and the message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
