/*
 * Binds the ovarian_reserve_demo_layout layout, rooted in a ConstraintLayout, to four typed child
 * views: an add button, a title bar and two labels. Both inflate overloads end in bind, which
 * looks the children up by id. It builds the binding only if all of them are found, and otherwise
 * throws with the missing view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;

public final class OvarianReserveDemoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAddBtn;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  /**
   * Private, so bind is the only path that produces an instance, and only with every view
   * non-null.
   */
  private OvarianReserveDemoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAddBtn, @NonNull TitleBarView tbvTitleBar, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.ibAddBtn = ibAddBtn;
    this.tbvTitleBar = tbvTitleBar;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvarianReserveDemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvarianReserveDemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when requested, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.ovarian_reserve_demo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvarianReserveDemoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A failed lookup leaves its id in id and breaks to the throw. Lookups run in field order, so
    // the first missing view in that order is the one reported.
    missingId: {
      id = R.id.ibAddBtn;
      ImageButton ibAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibAddBtn == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new OvarianReserveDemoLayoutBinding((ConstraintLayout) rootView, ibAddBtn, tbvTitleBar,
          tvLabel1, tvLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
