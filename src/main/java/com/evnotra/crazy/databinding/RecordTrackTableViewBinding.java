/*
 * Binds the record_track_table_view layout: a RecordTrackNameView, two RecyclerViews, a
 * NestedScrollView and a label TextView. inflate adds the layout into a required parent and binds
 * that parent. bind checks the five ids in order and throws, naming the first one missing, so a
 * returned binding holds no null fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.calendar.recordtrack.RecordTrackNameView;

public final class RecordTrackTableViewBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, because inflate binds the parent it attached into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecordTrackNameView rtnvName;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvLabel1;

  private RecordTrackTableViewBinding(@NonNull View rootView,
      @NonNull RecordTrackNameView rtnvName, @NonNull RecyclerView rvDate,
      @NonNull RecyclerView rvRecord, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvLabel1) {
    this.rootView = rootView;
    this.rtnvName = rtnvName;
    this.rvDate = rvDate;
    this.rvRecord = rvRecord;
    this.scrollView = scrollView;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTrackTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check gives a named exception, since @NonNull alone does not stop a null
    // argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent and discards the returned view; bind then looks up
    // the ids under parent.
    inflater.inflate(R.layout.record_track_table_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordTrackTableViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; a view whose class differs from the declared type throws
      // ClassCastException at the assignment.
      id = R.id.rtnvName;
      RecordTrackNameView rtnvName = ViewBindings.findChildViewById(rootView, id);
      if (rtnvName == null) {
        break missingId;
      }

      id = R.id.rvDate;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      // Only reached once all five views were found.
      return new RecordTrackTableViewBinding(rootView, rtnvName, rvDate, rvRecord, scrollView,
          tvLabel1);
    }
    // id still holds the failed lookup's value here, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
