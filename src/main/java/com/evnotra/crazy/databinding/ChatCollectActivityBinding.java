/*
 * Binds the list and the included title bar of the chat_collect_activity layout, whose root is a
 * ConstraintLayout. inflate builds the views detached, attaches the root only when asked, and
 * hands it to bind. bind finds the LRecyclerView, then finds the included title bar's root and
 * wraps it in a TitleBackBinding, so callers reach the title bar's children through a nested
 * binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class ChatCollectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LRecyclerView from the com.github.jdsjlzx library, so its own API is available
   * without a cast.
   */
  @NonNull
  public final LRecyclerView rvData;

  /**
   * Holds a nested binding rather than a view, so the title bar's children are reached through
   * this object.
   */
  @NonNull
  public final TitleBackBinding titleBack;

  private ChatCollectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LRecyclerView rvData, @NonNull TitleBackBinding titleBack) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for activity use: no parent and no attach, with the root returned for the
   * caller to set as its content.
   */
  @NonNull
  public static ChatCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the result; parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.chat_collect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCollectActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvData;
      LRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.titleBack;
      View titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }
      // The lookup above only confirms that the included root exists; this call binds the title
      // bar's own children, and any failure it raises stops construction.
      TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ChatCollectActivityBinding((ConstraintLayout) rootView, rvData, binding_titleBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
