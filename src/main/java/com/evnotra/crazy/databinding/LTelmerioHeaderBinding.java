/*
 * Gives typed access to the date and detail text views of the l_telmerio_header layout. Either
 * inflate overload produces the root and passes it to bind, which checks tv_date before tv_detail
 * and returns a binding only when both are present, keeping the root for getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * Binding for l_telmerio_header; both tv_date and tv_detail must exist under a RelativeLayout root.
 */
public final class LTelmerioHeaderBinding implements ViewBinding {
  /**
   * Kept so getRoot returns the exact view bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  private LTelmerioHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LTelmerioHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the header is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LTelmerioHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the header root; attaching happens below and
    // throws NullPointerException when the parent is null.
    View root = inflater.inflate(R.layout.l_telmerio_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LTelmerioHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // bind throws ClassCastException here if the view is not a RelativeLayout.
      return new LTelmerioHeaderBinding((RelativeLayout) rootView, tvDate, tvDetail);
    }
    // If tv_date was found but tv_detail was not, id still holds the tv_detail id and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
