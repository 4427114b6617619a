/*
 * Gives typed access to the button, custom weight input, three image views and three text views of
 * one layout whose root is a ConstraintLayout. The two inflate methods create the layout and pass
 * its root to bind. bind looks each child up by ID and builds the binding only when all eight are
 * present; otherwise it throws, naming the first missing ID. Callers then use the public final
 * fields and getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.module.weight.presentation.views.InputWeightEditText;

public final class InputWeightDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final InputWeightEditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNextDay;

  @NonNull
  public final ImageView ivPreDay;

  @NonNull
  public final TextView tvChangeUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMore;

  private InputWeightDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull InputWeightEditText etInput, @NonNull ImageView ivClose,
      @NonNull ImageView ivNextDay, @NonNull ImageView ivPreDay, @NonNull TextView tvChangeUnit,
      @NonNull TextView tvDate, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivNextDay = ivNextDay;
    this.ivPreDay = ivPreDay;
    this.tvChangeUnit = tvChangeUnit;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputWeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputWeightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent to build the root's
    // layout parameters without adding it; attaching is done separately below. When attachToParent
    // is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.input_weight_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputWeightDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the first ID that was not found,
    // and lookups stop there.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etInput;
      InputWeightEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNextDay;
      ImageView ivNextDay = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDay == null) {
        break missingId;
      }

      id = R.id.ivPreDay;
      ImageView ivPreDay = ViewBindings.findChildViewById(rootView, id);
      if (ivPreDay == null) {
        break missingId;
      }

      id = R.id.tvChangeUnit;
      TextView tvChangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUnit == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another type passed to bind ends in
      // ClassCastException even when every child is found.
      return new InputWeightDialogBinding((ConstraintLayout) rootView, btnConfirm, etInput, ivClose,
          ivNextDay, ivPreDay, tvChangeUnit, tvDate, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
