/*
 * Binds the record_track_history_item layout, a ConstraintLayout root holding two TextViews found
 * by id. inflate creates the views and passes the layout root to bind. bind throws a
 * NullPointerException naming the first id it cannot find, and otherwise returns an instance with
 * both fields set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class RecordTrackHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDates;

  @NonNull
  public final TextView tvItemTitle;

  private RecordTrackHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDates, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.tvDates = tvDates;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTrackHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false still yields LayoutParams for that parent while
    // leaving attachment to the caller. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.record_track_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTrackHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // tvDates is checked before tvItemTitle, so when both are missing the message names tvDates.
    missingId: {
      id = R.id.tvDates;
      TextView tvDates = ViewBindings.findChildViewById(rootView, id);
      if (tvDates == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new RecordTrackHistoryItemBinding((ConstraintLayout) rootView, tvDates, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
