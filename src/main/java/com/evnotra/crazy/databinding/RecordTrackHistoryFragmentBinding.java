/*
 * Binds the record_track_history_fragment layout, whose root must be a LinearLayout. inflate
 * creates the views and passes the root to bind, which finds five descendants by id. One of them
 * is not stored as a raw view but wrapped in a TitleBackBinding. Any missing id stops bind with a
 * NullPointerException naming it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.calendar.VerticalDrawerLayout;
import com.evnotra.crazy.ui.calendar.recordtrack.RecordTrackView;

public final class RecordTrackHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RecordTrackView rtv1;

  /**
   * Holds a nested binding built from the view with id titleBackLayout, so that subtree is reached
   * through this field rather than as a view.
   */
  @NonNull
  public final TitleBackBinding titleBackLayout;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final VerticalDrawerLayout verticalDrawerLayout;

  private RecordTrackHistoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvList, @NonNull RecordTrackView rtv1,
      @NonNull TitleBackBinding titleBackLayout, @NonNull TextView tvEmpty,
      @NonNull VerticalDrawerLayout verticalDrawerLayout) {
    this.rootView = rootView;
    this.rlvList = rlvList;
    this.rtv1 = rtv1;
    this.titleBackLayout = titleBackLayout;
    this.tvEmpty = tvEmpty;
    this.verticalDrawerLayout = verticalDrawerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTrackHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTrackHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's LayoutParams.
    // attachToParent is honoured by the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.record_track_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTrackHistoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rlvList;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      id = R.id.rtv1;
      RecordTrackView rtv1 = ViewBindings.findChildViewById(rootView, id);
      if (rtv1 == null) {
        break missingId;
      }

      id = R.id.titleBackLayout;
      // Found as a plain View and handed to TitleBackBinding.bind right after the null check. That
      // call runs before tvEmpty and verticalDrawerLayout are searched for, so anything it throws
      // surfaces before those two lookups.
      View titleBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBackLayout == null) {
        break missingId;
      }
      TitleBackBinding binding_titleBackLayout = TitleBackBinding.bind(titleBackLayout);

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.verticalDrawerLayout;
      VerticalDrawerLayout verticalDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (verticalDrawerLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new RecordTrackHistoryFragmentBinding((LinearLayout) rootView, rlvList, rtv1,
          binding_titleBackLayout, tvEmpty, verticalDrawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
