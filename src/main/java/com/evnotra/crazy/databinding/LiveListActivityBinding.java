/*
 * Binds the live_list_activity layout: inflate builds the tree and bind looks up three children by
 * id, then a fourth. The root view is stored twice, privately as rootLayout for getRoot and
 * publicly as rootView. Because the root itself needs no lookup, it is taken between the third and
 * fourth searches without touching the id used for error reports.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ClearEditText;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class LiveListActivityBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public rootView field, because bind passes the one
   * root view to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final Flow flow;

  @NonNull
  public final LRecyclerView lrv1;

  /**
   * Same object as rootLayout, made public so callers can use the root as a plain field; changes
   * made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLiveClassify;

  private LiveListActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ClearEditText etSearch, @NonNull Flow flow, @NonNull LRecyclerView lrv1,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvLiveClassify) {
    this.rootLayout = rootLayout;
    this.etSearch = etSearch;
    this.flow = flow;
    this.lrv1 = lrv1;
    this.rootView = rootView;
    this.tvLiveClassify = tvLiveClassify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LiveListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveListActivityBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etSearch;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.lrv1;
      LRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // No lookup and no id update happen here; if the cast fails, the ClassCastException is
      // thrown directly and does not go through the missing-id report.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvLiveClassify;
      TextView tvLiveClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveClassify == null) {
        break missingId;
      }

      // The first argument fills the private rootLayout field and the local rootLayout fills the
      // public rootView field, so the two fields end up pointing at the same object.
      return new LiveListActivityBinding((ConstraintLayout) rootView, etSearch, flow, lrv1,
          rootLayout, tvLiveClassify);
    }
    // Example: if only tvLiveClassify is absent, id still holds R.id.tvLiveClassify when the block
    // is left, and the message ends in id/tvLiveClassify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
