/*
 * Binds history_period_list_fragment, a ConstraintLayout screen with a back button, a
 * RecyclerView, a title, a bottom view and an embedded empty-state layout. bind resolves five
 * children in order. The emptyView child is not stored as a plain view but wrapped in its own
 * PeriodHistoryEmptyLayoutBinding, so callers reach its inner views through emptyView. Any missing
 * child stops the lookup and throws NullPointerException with the resource name of that id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class HistoryPeriodListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Binding of the included empty-state layout, built from the child with id emptyView rather than
   * kept as a raw View.
   */
  @NonNull
  public final PeriodHistoryEmptyLayoutBinding emptyView;

  @NonNull
  public final RecyclerView rvHistoryPeriod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottom;

  private HistoryPeriodListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull PeriodHistoryEmptyLayoutBinding emptyView,
      @NonNull RecyclerView rvHistoryPeriod, @NonNull TextView tvTitle, @NonNull View vBottom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyView = emptyView;
    this.rvHistoryPeriod = rvHistoryPeriod;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPeriodListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPeriodListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_period_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPeriodListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as a plain View because it serves only as the root passed to the nested binding.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Anything the nested bind throws leaves this method directly, skipping the missing-id
      // report below. This nested bind runs before rvHistoryPeriod is looked up.
      PeriodHistoryEmptyLayoutBinding binding_emptyView = PeriodHistoryEmptyLayoutBinding.bind(emptyView);

      id = R.id.rvHistoryPeriod;
      RecyclerView rvHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryPeriod == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottom;
      // Kept as a plain View, so a view of any type with this id satisfies the lookup.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      return new HistoryPeriodListFragmentBinding((ConstraintLayout) rootView, btnBack,
          binding_emptyView, rvHistoryPeriod, tvTitle, vBottom);
    }
    // For example, if rvHistoryPeriod is absent, id still equals R.id.rvHistoryPeriod here and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
