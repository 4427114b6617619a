/*
 * Holds typed references to the thirteen required views of layout
 * init_pre_pregnancy_problem_activity, with a RelativeLayout as the root. The inflate overloads
 * create the tree and call bind. bind looks up each child by id in field order and stops at the
 * first one absent; otherwise it casts the root and builds the instance through the private
 * constructor. A failed lookup becomes a NullPointerException naming the missing id, so a layout
 * that drops or renames any of these views fails as soon as it is bound rather than later at use.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class InitPrePregnancyProblemActivityBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final CheckBox cbHealth;

  @NonNull
  public final CheckBox cbInternalSecretion;

  @NonNull
  public final CheckBox cbNoChecked;

  @NonNull
  public final CheckBox cbOvarian;

  @NonNull
  public final CheckBox cbOviduct;

  @NonNull
  public final CheckBox cbSperm;

  @NonNull
  public final CheckBox cbUterus;

  @NonNull
  public final ConstraintLayout ctlCheckedGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has checked each argument for null first.
   */
  private InitPrePregnancyProblemActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnNextStep, @NonNull CheckBox cbHealth,
      @NonNull CheckBox cbInternalSecretion, @NonNull CheckBox cbNoChecked,
      @NonNull CheckBox cbOvarian, @NonNull CheckBox cbOviduct, @NonNull CheckBox cbSperm,
      @NonNull CheckBox cbUterus, @NonNull ConstraintLayout ctlCheckedGroup,
      @NonNull Guideline guideline, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.cbHealth = cbHealth;
    this.cbInternalSecretion = cbInternalSecretion;
    this.cbNoChecked = cbNoChecked;
    this.cbOvarian = cbOvarian;
    this.cbOviduct = cbOviduct;
    this.cbSperm = cbSperm;
    this.cbUterus = cbUterus;
    this.ctlCheckedGroup = ctlCheckedGroup;
    this.guideline = guideline;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitPrePregnancyProblemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout params,
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitPrePregnancyProblemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it while still returning the layout root.
    View root = inflater.inflate(R.layout.init_pre_pregnancy_problem_activity, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPrePregnancyProblemActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The layout id here is btn_back while the field is btnBack, so search the layout for
      // btn_back when tracing this view.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.cbHealth;
      CheckBox cbHealth = ViewBindings.findChildViewById(rootView, id);
      if (cbHealth == null) {
        break missingId;
      }

      id = R.id.cbInternalSecretion;
      CheckBox cbInternalSecretion = ViewBindings.findChildViewById(rootView, id);
      if (cbInternalSecretion == null) {
        break missingId;
      }

      id = R.id.cbNoChecked;
      CheckBox cbNoChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbNoChecked == null) {
        break missingId;
      }

      id = R.id.cbOvarian;
      CheckBox cbOvarian = ViewBindings.findChildViewById(rootView, id);
      if (cbOvarian == null) {
        break missingId;
      }

      id = R.id.cbOviduct;
      CheckBox cbOviduct = ViewBindings.findChildViewById(rootView, id);
      if (cbOviduct == null) {
        break missingId;
      }

      id = R.id.cbSperm;
      CheckBox cbSperm = ViewBindings.findChildViewById(rootView, id);
      if (cbSperm == null) {
        break missingId;
      }

      id = R.id.cbUterus;
      CheckBox cbUterus = ViewBindings.findChildViewById(rootView, id);
      if (cbUterus == null) {
        break missingId;
      }

      id = R.id.ctlCheckedGroup;
      ConstraintLayout ctlCheckedGroup = ViewBindings.findChildViewById(rootView, id);
      if (ctlCheckedGroup == null) {
        break missingId;
      }

      // The Guideline is required like the visible views, so removing it from the layout makes
      // bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new InitPrePregnancyProblemActivityBinding((RelativeLayout) rootView, btnBack,
          btnNextStep, cbHealth, cbInternalSecretion, cbNoChecked, cbOvarian, cbOviduct, cbSperm,
          cbUterus, ctlCheckedGroup, guideline, rlTitle, tvTitle);
    }
    // For a missing cbOviduct, id still holds its value, and the message ends with the
    // package:id/cbOviduct name returned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
