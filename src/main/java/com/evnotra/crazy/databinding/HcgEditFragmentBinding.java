/*
 * Holds typed references to the views of the hcg_edit_fragment layout, so callers reach them
 * without casts or repeated lookups. The inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds each required child by ID in a fixed order. It either
 * builds the binding or throws, naming the first ID it could not find. Every reference is final
 * and set at construction, so a binding stays tied to the one tree it was built from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.hcgtrend.views.HcgRecordItemInputView;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class HcgEditFragmentBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BZRoundConstraintLayout clDataTable;

  @NonNull
  public final EditText etDoctorAdvice;

  /**
   * The three HcgRecordItemInputView fields are separate children with their own IDs: hiivE2,
   * hiivHcg and hiivP. Each is checked on its own, and bind throws if any of them is absent.
   */
  @NonNull
  public final HcgRecordItemInputView hiivE2;

  @NonNull
  public final HcgRecordItemInputView hiivHcg;

  @NonNull
  public final HcgRecordItemInputView hiivP;

  @NonNull
  public final ImageView ivUseHelp;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BZRoundTextView tvSave;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * The constructor is private, so an instance can only come from bind, which has already checked
   * every argument for null.
   */
  private HcgEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundConstraintLayout clDataTable, @NonNull EditText etDoctorAdvice,
      @NonNull HcgRecordItemInputView hiivE2, @NonNull HcgRecordItemInputView hiivHcg,
      @NonNull HcgRecordItemInputView hiivP, @NonNull ImageView ivUseHelp,
      @NonNull TitleBarView tbvTitleBar, @NonNull TextView tvDate,
      @NonNull BZRoundTextView tvSave, @NonNull TextView tvState, @NonNull TextView tvStateLabel,
      @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.clDataTable = clDataTable;
    this.etDoctorAdvice = etDoctorAdvice;
    this.hiivE2 = hiivE2;
    this.hiivHcg = hiivHcg;
    this.hiivP = hiivP;
    this.ivUseHelp = ivUseHelp;
    this.tbvTitleBar = tbvTitleBar;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is attached
    // nowhere. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcgEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params here; the addView call below does the attaching. With attachToParent true and
    // a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hcg_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcgEditFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up. After a break it therefore names exactly the view
    // that was missing.
    int id;
    // Lookups run in field order and stop at the first failure, which breaks out of this labelled
    // block to the throw below. Reaching the return means all thirteen children were found.
    missingId: {
      id = R.id.clDataTable;
      BZRoundConstraintLayout clDataTable = ViewBindings.findChildViewById(rootView, id);
      if (clDataTable == null) {
        break missingId;
      }

      id = R.id.etDoctorAdvice;
      EditText etDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.hiivE2;
      HcgRecordItemInputView hiivE2 = ViewBindings.findChildViewById(rootView, id);
      if (hiivE2 == null) {
        break missingId;
      }

      id = R.id.hiivHcg;
      HcgRecordItemInputView hiivHcg = ViewBindings.findChildViewById(rootView, id);
      if (hiivHcg == null) {
        break missingId;
      }

      id = R.id.hiivP;
      HcgRecordItemInputView hiivP = ViewBindings.findChildViewById(rootView, id);
      if (hiivP == null) {
        break missingId;
      }

      id = R.id.ivUseHelp;
      ImageView ivUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivUseHelp == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      BZRoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateLabel;
      TextView tvStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.vDivider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.vDivider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      return new HcgEditFragmentBinding((ConstraintLayout) rootView, clDataTable, etDoctorAdvice,
          hiivE2, hiivHcg, hiivP, ivUseHelp, tbvTitleBar, tvDate, tvSave, tvState, tvStateLabel,
          vDivider1, vDivider2);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. For example, if
    // tvDate is absent after the first seven lookups succeed, id is R.id.tvDate and the message
    // ends with id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
