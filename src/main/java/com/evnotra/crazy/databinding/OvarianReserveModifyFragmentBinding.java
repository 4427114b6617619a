/*
 * Gives typed, non-null access to the views of the ovarian_reserve_modify_fragment layout, whose
 * top-level view must be a ConstraintLayout. Both inflate overloads build a fresh view tree
 * without letting the inflater attach it, add it to a parent only on request, and pass the tree's
 * own root to bind. bind checks every required child id in a fixed order, reports the first one
 * missing through an exception, and casts the root when building the binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class OvarianReserveModifyFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the narrower type without a cast at each call
   * site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView btnSave;

  @NonNull
  public final ConstraintLayout clDataTable;

  @NonNull
  public final EditText etAMH;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final RadioButton rbNg;

  @NonNull
  public final RadioButton rbUg;

  @NonNull
  public final RadioGroup rgUnit;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvAMH;

  @NonNull
  public final BZRoundTextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final BZRoundTextView tvDelBtn;

  @NonNull
  public final TextView tvNoteLabel;

  private OvarianReserveModifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView btnSave, @NonNull ConstraintLayout clDataTable,
      @NonNull EditText etAMH, @NonNull EditText etNote, @NonNull RadioButton rbNg,
      @NonNull RadioButton rbUg, @NonNull RadioGroup rgUnit, @NonNull TitleBarView tbvTitleBar,
      @NonNull TextView tvAMH, @NonNull BZRoundTextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull BZRoundTextView tvDelBtn, @NonNull TextView tvNoteLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clDataTable = clDataTable;
    this.etAMH = etAMH;
    this.etNote = etNote;
    this.rbNg = rbNg;
    this.rbUg = rbUg;
    this.rgUnit = rgUnit;
    this.tbvTitleBar = tbvTitleBar;
    this.tvAMH = tvAMH;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDelBtn = tvDelBtn;
    this.tvNoteLabel = tvNoteLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvarianReserveModifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is neither attached nor given parent-specific LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvarianReserveModifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams that match
    // the parent's type while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.ovarian_reserve_modify_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new tree's root rather than the parent, so the lookups stay inside this
    // layout's views.
    return bind(root);
  }

  @NonNull
  public static OvarianReserveModifyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup so that a break leaves id naming the view
      // that was not found.
      id = R.id.btnSave;
      BZRoundTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clDataTable;
      ConstraintLayout clDataTable = ViewBindings.findChildViewById(rootView, id);
      if (clDataTable == null) {
        break missingId;
      }

      id = R.id.etAMH;
      EditText etAMH = ViewBindings.findChildViewById(rootView, id);
      if (etAMH == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.rbNg;
      RadioButton rbNg = ViewBindings.findChildViewById(rootView, id);
      if (rbNg == null) {
        break missingId;
      }

      id = R.id.rbUg;
      RadioButton rbUg = ViewBindings.findChildViewById(rootView, id);
      if (rbUg == null) {
        break missingId;
      }

      id = R.id.rgUnit;
      RadioGroup rgUnit = ViewBindings.findChildViewById(rootView, id);
      if (rgUnit == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAMH;
      TextView tvAMH = ViewBindings.findChildViewById(rootView, id);
      if (tvAMH == null) {
        break missingId;
      }

      id = R.id.tvDate;
      BZRoundTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDelBtn;
      BZRoundTextView tvDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDelBtn == null) {
        break missingId;
      }

      id = R.id.tvNoteLabel;
      TextView tvNoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteLabel == null) {
        break missingId;
      }

      // All lookups can succeed and this cast still throw a ClassCastException if bind was given a
      // root that is not a ConstraintLayout.
      return new OvarianReserveModifyFragmentBinding((ConstraintLayout) rootView, btnSave,
          clDataTable, etAMH, etNote, rbNg, rbUg, rgUnit, tbvTitleBar, tvAMH, tvDate, tvDateLabel,
          tvDelBtn, tvNoteLabel);
    }
    // Example: if rgUnit is missing, id still holds R.id.rgUnit, the message ends with its full
    // resource name, and the later lookups from tbvTitleBar to tvNoteLabel are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
