/*
 * Binds the record_track_view_empty layout, whose root is a LinearLayout holding one required
 * TextView, tvGoRecord. It can be inflated on its own or bound to an existing view, as
 * RecordTrackViewBinding does for its llEmpty section.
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

public final class RecordTrackViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoRecord;

  private RecordTrackViewEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoRecord) {
    this.rootView = rootView;
    this.tvGoRecord = tvGoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTrackViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTrackViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.record_track_view_empty, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTrackViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGoRecord;
      TextView tvGoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecord == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new RecordTrackViewEmptyBinding((LinearLayout) rootView, tvGoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
