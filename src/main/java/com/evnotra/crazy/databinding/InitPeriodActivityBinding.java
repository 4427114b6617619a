/*
 * Holds typed references to the views of the init_period_activity layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which builds the layout from
 * R.layout.init_period_activity and hands its root to bind, or from bind on a view tree that
 * already exists. bind finds each required view by ID, stops at the first one absent, and only
 * then builds the object, so every public field of a returned instance refers to a view inside the
 * tree that getRoot returns.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class InitPeriodActivityBinding implements ViewBinding {
  /**
   * The top of the bound tree, exposed only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ImageButton ibBloodDaysAdd;

  @NonNull
  public final ImageButton ibBloodDaysReduce;

  @NonNull
  public final ImageButton ibMaxPeriodLengthAdd;

  @NonNull
  public final ImageButton ibMaxPeriodLengthReduce;

  @NonNull
  public final ImageButton ibMinPeriodLengthAdd;

  @NonNull
  public final ImageButton ibMinPeriodLengthReduce;

  @NonNull
  public final ImageButton ibPeriodLengthAdd;

  @NonNull
  public final ImageButton ibPeriodLengthReduce;

  @NonNull
  public final RelativeLayout llRulePeriodLength;

  @NonNull
  public final RelativeLayout llUnRuleMaxPeriodLength;

  @NonNull
  public final RelativeLayout llUnRuleMinPeriodLength;

  @NonNull
  public final RadioButton rbRule;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBloodDays;

  @NonNull
  public final TextView tvMaxPeriodLength;

  @NonNull
  public final TextView tvMinPeriodLength;

  @NonNull
  public final TextView tvPeriodLength;

  /**
   * Private so instances come only from bind, which passes the root and nineteen views that were
   * all found non-null; every field is final and never reassigned.
   */
  private InitPeriodActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnNextStep,
      @NonNull ImageButton ibBloodDaysAdd, @NonNull ImageButton ibBloodDaysReduce,
      @NonNull ImageButton ibMaxPeriodLengthAdd, @NonNull ImageButton ibMaxPeriodLengthReduce,
      @NonNull ImageButton ibMinPeriodLengthAdd, @NonNull ImageButton ibMinPeriodLengthReduce,
      @NonNull ImageButton ibPeriodLengthAdd, @NonNull ImageButton ibPeriodLengthReduce,
      @NonNull RelativeLayout llRulePeriodLength,
      @NonNull RelativeLayout llUnRuleMaxPeriodLength,
      @NonNull RelativeLayout llUnRuleMinPeriodLength, @NonNull RadioButton rbRule,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBloodDays,
      @NonNull TextView tvMaxPeriodLength, @NonNull TextView tvMinPeriodLength,
      @NonNull TextView tvPeriodLength) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNextStep = btnNextStep;
    this.ibBloodDaysAdd = ibBloodDaysAdd;
    this.ibBloodDaysReduce = ibBloodDaysReduce;
    this.ibMaxPeriodLengthAdd = ibMaxPeriodLengthAdd;
    this.ibMaxPeriodLengthReduce = ibMaxPeriodLengthReduce;
    this.ibMinPeriodLengthAdd = ibMinPeriodLengthAdd;
    this.ibMinPeriodLengthReduce = ibMinPeriodLengthReduce;
    this.ibPeriodLengthAdd = ibPeriodLengthAdd;
    this.ibPeriodLengthReduce = ibPeriodLengthReduce;
    this.llRulePeriodLength = llRulePeriodLength;
    this.llUnRuleMaxPeriodLength = llUnRuleMaxPeriodLength;
    this.llUnRuleMinPeriodLength = llUnRuleMinPeriodLength;
    this.rbRule = rbRule;
    this.rlTitle = rlTitle;
    this.tvBloodDays = tvBloodDays;
    this.tvMaxPeriodLength = tvMaxPeriodLength;
    this.tvMinPeriodLength = tvMinPeriodLength;
    this.tvPeriodLength = tvPeriodLength;
  }

  /**
   * Returns the exact view bind received, so it is the top of the tree the public fields point
   * into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * LayoutParams from a parent.
   */
  @NonNull
  public static InitPeriodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitPeriodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because inflate would
    // otherwise return the parent instead of the layout root that bind needs; a given parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.init_period_activity, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPeriodActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Each step sets id before searching, and a null result breaks out of the block, skipping the
    // constructor and falling through to the throw. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      // The field btnBack is matched by the resource ID btn_back, not by its own name.
      id = R.id.btn_back;
      // findChildViewById returns a generic type, so a view with this ID but of another class
      // fails with ClassCastException on assignment instead of being reported as missing.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.ibBloodDaysAdd;
      ImageButton ibBloodDaysAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibBloodDaysAdd == null) {
        break missingId;
      }

      id = R.id.ibBloodDaysReduce;
      ImageButton ibBloodDaysReduce = ViewBindings.findChildViewById(rootView, id);
      if (ibBloodDaysReduce == null) {
        break missingId;
      }

      id = R.id.ibMaxPeriodLengthAdd;
      ImageButton ibMaxPeriodLengthAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibMaxPeriodLengthAdd == null) {
        break missingId;
      }

      id = R.id.ibMaxPeriodLengthReduce;
      ImageButton ibMaxPeriodLengthReduce = ViewBindings.findChildViewById(rootView, id);
      if (ibMaxPeriodLengthReduce == null) {
        break missingId;
      }

      id = R.id.ibMinPeriodLengthAdd;
      ImageButton ibMinPeriodLengthAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibMinPeriodLengthAdd == null) {
        break missingId;
      }

      id = R.id.ibMinPeriodLengthReduce;
      ImageButton ibMinPeriodLengthReduce = ViewBindings.findChildViewById(rootView, id);
      if (ibMinPeriodLengthReduce == null) {
        break missingId;
      }

      id = R.id.ibPeriodLengthAdd;
      ImageButton ibPeriodLengthAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibPeriodLengthAdd == null) {
        break missingId;
      }

      id = R.id.ibPeriodLengthReduce;
      ImageButton ibPeriodLengthReduce = ViewBindings.findChildViewById(rootView, id);
      if (ibPeriodLengthReduce == null) {
        break missingId;
      }

      id = R.id.llRulePeriodLength;
      RelativeLayout llRulePeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (llRulePeriodLength == null) {
        break missingId;
      }

      id = R.id.llUnRuleMaxPeriodLength;
      RelativeLayout llUnRuleMaxPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (llUnRuleMaxPeriodLength == null) {
        break missingId;
      }

      id = R.id.llUnRuleMinPeriodLength;
      RelativeLayout llUnRuleMinPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (llUnRuleMinPeriodLength == null) {
        break missingId;
      }

      id = R.id.rbRule;
      RadioButton rbRule = ViewBindings.findChildViewById(rootView, id);
      if (rbRule == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvBloodDays;
      TextView tvBloodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodDays == null) {
        break missingId;
      }

      id = R.id.tvMaxPeriodLength;
      TextView tvMaxPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPeriodLength == null) {
        break missingId;
      }

      id = R.id.tvMinPeriodLength;
      TextView tvMinPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPeriodLength == null) {
        break missingId;
      }

      id = R.id.tvPeriodLength;
      TextView tvPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodLength == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root of the tree
      // to be a RelativeLayout, otherwise ClassCastException is thrown here.
      return new InitPeriodActivityBinding((RelativeLayout) rootView, btnBack, btnNextStep,
          ibBloodDaysAdd, ibBloodDaysReduce, ibMaxPeriodLengthAdd, ibMaxPeriodLengthReduce,
          ibMinPeriodLengthAdd, ibMinPeriodLengthReduce, ibPeriodLengthAdd, ibPeriodLengthReduce,
          llRulePeriodLength, llUnRuleMaxPeriodLength, llUnRuleMinPeriodLength, rbRule, rlTitle,
          tvBloodDays, tvMaxPeriodLength, tvMinPeriodLength, tvPeriodLength);
    }
    // Example: if btn_back is found but btnNextStep is not, id still holds R.id.btnNextStep, so
    // the message ends with the entry id/btnNextStep in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind or inflate are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
