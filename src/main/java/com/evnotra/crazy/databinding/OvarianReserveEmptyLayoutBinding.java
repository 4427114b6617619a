/*
 * Binds the ovarian_reserve_empty_layout layout, rooted in a ConstraintLayout, to six child views:
 * an add button, a top image, a text container and three text views. Either inflate overload
 * produces the root and passes it to bind. bind resolves every child by id and either returns a
 * fully populated binding or throws. OvarianReserveIndexBinding also calls bind on its clEmpty
 * view, so the same checks guard that nested layout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class OvarianReserveEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibAddBtn;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTxts;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  /**
   * Private; instances come only from bind once all six lookups have succeeded.
   */
  private OvarianReserveEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibAddBtn, @NonNull ImageView ivTop, @NonNull LinearLayout llTxts,
      @NonNull TextView tvDemo, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2) {
    this.rootView = rootView;
    this.ibAddBtn = ibAddBtn;
    this.ivTop = ivTop;
    this.llTxts = llTxts;
    this.tvDemo = tvDemo;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvarianReserveEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvarianReserveEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ovarian_reserve_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvarianReserveEmptyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each step stores its id before searching, so the throw after the block can name whichever
    // view was missing; the first absent id in lookup order is the one reported.
    missingId: {
      id = R.id.ibAddBtn;
      ImageButton ibAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibAddBtn == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llTxts;
      LinearLayout llTxts = ViewBindings.findChildViewById(rootView, id);
      if (llTxts == null) {
        break missingId;
      }

      id = R.id.tvDemo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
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

      return new OvarianReserveEmptyLayoutBinding((ConstraintLayout) rootView, ibAddBtn, ivTop,
          llTxts, tvDemo, tvLabel1, tvLabel2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/tvDemo when
    // tvDemo is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
