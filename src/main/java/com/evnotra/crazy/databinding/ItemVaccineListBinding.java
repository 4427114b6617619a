/*
 * Binds one vaccine-list row. inflate turns the row layout into a view tree and passes it to bind,
 * which finds five required children and checks each in turn. bind then wraps them, with the root,
 * in an immutable holder. Callers reach the widgets through the public final fields instead of
 * repeated lookups, and getRoot returns the view to place in a parent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemVaccineListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextView tvMZSM;

  @NonNull
  public final TextView tvMonthDesc;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View viewLine;

  private ItemVaccineListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemRoot,
      @NonNull TextView tvMZSM, @NonNull TextView tvMonthDesc, @NonNull View vLeft,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llItemRoot = llItemRoot;
    this.tvMZSM = tvMZSM;
    this.tvMonthDesc = tvMonthDesc;
    this.vLeft = vLeft;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVaccineListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVaccineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it; attaching happens separately below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_vaccine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVaccineListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ll_item_root;
      LinearLayout llItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (llItemRoot == null) {
        break missingId;
      }

      id = R.id.tvMZSM;
      TextView tvMZSM = ViewBindings.findChildViewById(rootView, id);
      if (tvMZSM == null) {
        break missingId;
      }

      id = R.id.tv_month_desc;
      TextView tvMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDesc == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the cast requires the layout's top view to be a
      // LinearLayout, or a ClassCastException follows.
      return new ItemVaccineListBinding((LinearLayout) rootView, llItemRoot, tvMZSM, tvMonthDesc,
          vLeft, viewLine);
    }
    // id still holds the lookup that failed, so a missing tvMZSM yields a message naming tvMZSM
    // rather than ll_item_root, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
