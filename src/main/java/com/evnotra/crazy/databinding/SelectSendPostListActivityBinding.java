/*
 * Binds select_send_post_list_activity, a FrameLayout screen with a FloatAppBarLRecyclerView lrv1
 * and a TextView tvEmpty. inflate builds the tree and passes the root to bind, which looks up lrv1
 * then tvEmpty; an instance exists only once both are found, and otherwise a NullPointerException
 * carries the missing ID's resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class SelectSendPostListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  @NonNull
  public final TextView tvEmpty;

  private SelectSendPostListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FloatAppBarLRecyclerView lrv1, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.lrv1 = lrv1;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSendPostListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSendPostListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params; it is added to
    // parent below only when attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.select_send_post_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSendPostListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lrv1 is checked first, so if both views are absent the error names lrv1.
      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new SelectSendPostListActivityBinding((FrameLayout) rootView, lrv1, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
