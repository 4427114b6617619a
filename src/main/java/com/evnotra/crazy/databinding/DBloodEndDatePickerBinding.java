/*
 * Binds the d_blood_end_date_picker layout: two ImageButtons and six TextViews under a
 * LinearLayout root. They are published as final fields, so callers reach each view without their
 * own id lookups. Control runs from inflate to bind to the private constructor. bind looks up the
 * eight children in a fixed order and builds the binding only once all are found. The first absent
 * id ends the search and is reported in a NullPointerException, so no field is left null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DBloodEndDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibReduce;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvYiMaLai;

  @NonNull
  public final TextView tvYiMaZou;

  private DBloodEndDatePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibAdd,
      @NonNull ImageButton ibReduce, @NonNull TextView tvDay, @NonNull TextView tvDes,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvYiMaLai,
      @NonNull TextView tvYiMaZou) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.ibReduce = ibReduce;
    this.tvDay = tvDay;
    this.tvDes = tvDes;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvYiMaLai = tvYiMaLai;
    this.tvYiMaZou = tvYiMaZou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DBloodEndDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so root carries no layout params from a container
    // until some caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DBloodEndDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_blood_end_date_picker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, and root is
      // appended as parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DBloodEndDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_reduce;
      ImageButton ibReduce = ViewBindings.findChildViewById(rootView, id);
      if (ibReduce == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvYiMaLai;
      TextView tvYiMaLai = ViewBindings.findChildViewById(rootView, id);
      if (tvYiMaLai == null) {
        break missingId;
      }

      id = R.id.tvYiMaZou;
      TextView tvYiMaZou = ViewBindings.findChildViewById(rootView, id);
      if (tvYiMaZou == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every @NonNull field holds
      // a real view.
      return new DBloodEndDatePickerBinding((LinearLayout) rootView, ibAdd, ibReduce, tvDay, tvDes,
          tvLeft, tvRight, tvYiMaLai, tvYiMaZou);
    }
    // For a tree lacking tv_right, id is R.id.tv_right here, and tvYiMaLai and tvYiMaZou were
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
