/*
 * Gives typed access to a ConstraintLayout item holding an ImageFilterView and a status TextView.
 * bind finds both children by ID and fails with a NullPointerException naming the first missing
 * one. Only after both lookups succeed does it cast the root and build the binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class HospitailIndexLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The IDs for this item are camelCase, so the layout must declare exactly ifvLive and tvStatus
   * for bind to find them.
   */
  @NonNull
  public final ImageFilterView ifvLive;

  @NonNull
  public final TextView tvStatus;

  private HospitailIndexLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvLive, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ifvLive = ifvLive;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitailIndexLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitailIndexLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; the root joins the parent solely through the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.hospitail_index_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitailIndexLiveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ifvLive is looked up first, so when both children are absent the error names ifvLive, not
      // tvStatus.
      id = R.id.ifvLive;
      ImageFilterView ifvLive = ViewBindings.findChildViewById(rootView, id);
      if (ifvLive == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast after both
      // children were found.
      return new HospitailIndexLiveItemBinding((ConstraintLayout) rootView, ifvLive, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
