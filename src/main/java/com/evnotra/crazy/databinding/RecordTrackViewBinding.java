/*
 * Binds the record_track_view layout, whose empty-state section is exposed as its own nested
 * binding rather than a bare view. inflate adds the layout into a required parent and binds that
 * parent. bind looks up six ids in order; for llEmpty it first finds the view, then delegates to
 * RecordTrackViewEmptyBinding.bind, which checks that section's own child. A missing view at
 * either level ends in a NullPointerException that names the resource.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.calendar.recordtrack.RecordTrackTableView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class RecordTrackViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnHistory;

  /**
   * A nested binding, so callers reach the empty section's child views through llEmpty instead of
   * by id.
   */
  @NonNull
  public final RecordTrackViewEmptyBinding llEmpty;

  @NonNull
  public final RecordTrackTableView rttvTable;

  @NonNull
  public final BZRoundTextView tvAnalysis;

  @NonNull
  public final TextView tvPeriodStartEndDate;

  @NonNull
  public final TextView tvTopTitle;

  private RecordTrackViewBinding(@NonNull View rootView, @NonNull Button btnHistory,
      @NonNull RecordTrackViewEmptyBinding llEmpty, @NonNull RecordTrackTableView rttvTable,
      @NonNull BZRoundTextView tvAnalysis, @NonNull TextView tvPeriodStartEndDate,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.llEmpty = llEmpty;
    this.rttvTable = rttvTable;
    this.tvAnalysis = tvAnalysis;
    this.tvPeriodStartEndDate = tvPeriodStartEndDate;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with a named exception before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent; bind(parent) then searches that parent, so getRoot returns
    // it.
    inflater.inflate(R.layout.record_track_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordTrackViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      // Looked up as a plain View because its type and children are checked by the nested bind
      // below.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before rttvTable and later ids are checked; if llEmpty is not a LinearLayout or lacks
      // tvGoRecord, the nested bind throws and this method's own error path is never reached.
      RecordTrackViewEmptyBinding binding_llEmpty = RecordTrackViewEmptyBinding.bind(llEmpty);

      id = R.id.rttvTable;
      RecordTrackTableView rttvTable = ViewBindings.findChildViewById(rootView, id);
      if (rttvTable == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      BZRoundTextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvPeriodStartEndDate;
      TextView tvPeriodStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodStartEndDate == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new RecordTrackViewBinding(rootView, btnHistory, binding_llEmpty, rttvTable,
          tvAnalysis, tvPeriodStartEndDate, tvTopTitle);
    }
    // Names whichever id was assigned last before the break, e.g. R.id.rttvTable when every view
    // before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
