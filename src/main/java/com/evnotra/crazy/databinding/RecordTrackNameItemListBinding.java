/*
 * Binds the record_track_name_item_list layout, whose root is a LinearLayout holding the list
 * container allList and the text view tvMajorName. Inflation builds the view tree detached and
 * adds it to a parent only on request, then bind finds both children and throws a
 * NullPointerException naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class RecordTrackNameItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdapterLinearLayout allList;

  @NonNull
  public final TextView tvMajorName;

  private RecordTrackNameItemListBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterLinearLayout allList, @NonNull TextView tvMajorName) {
    this.rootView = rootView;
    this.allList = allList;
    this.tvMajorName = tvMajorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTrackNameItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTrackNameItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params suited to that
    // parent without adding the root; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.record_track_name_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTrackNameItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allList;
      AdapterLinearLayout allList = ViewBindings.findChildViewById(rootView, id);
      if (allList == null) {
        break missingId;
      }

      id = R.id.tvMajorName;
      TextView tvMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorName == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other view type raises
      // ClassCastException here.
      return new RecordTrackNameItemListBinding((LinearLayout) rootView, allList, tvMajorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
