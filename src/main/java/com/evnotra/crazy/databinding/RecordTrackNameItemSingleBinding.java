/*
 * Binds the record_track_name_item_single layout, whose root is itself the TextView, so no child
 * lookup is needed and the root and tvMajorName refer to the same object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class RecordTrackNameItemSingleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMajorName;

  private RecordTrackNameItemSingleBinding(@NonNull TextView rootView,
      @NonNull TextView tvMajorName) {
    this.rootView = rootView;
    this.tvMajorName = tvMajorName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTrackNameItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTrackNameItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_track_name_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTrackNameItemSingleBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time; without this test a null would pass through both casts
    // and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a view that is not a TextView raises
    // ClassCastException here.
    TextView tvMajorName = (TextView) rootView;

    return new RecordTrackNameItemSingleBinding((TextView) rootView, tvMajorName);
  }
}
