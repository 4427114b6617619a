/*
 * Binds the init_period_activity_new layout, whose root is a ConstraintLayout, to eighteen typed
 * view fields. inflate builds the layout from R.layout.init_period_activity_new and passes the
 * root to bind; bind can also be called directly on a tree inflated elsewhere. bind checks the
 * views one by one in field order and constructs the object only when all are found, otherwise it
 * throws naming the first missing ID, so no field of a returned instance is null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

public final class InitPeriodActivityNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView rather than Button, so the lookup only requires a TextView or a subclass
   * of it under the btnNext ID.
   */
  @NonNull
  public final TextView btnNext;

  /**
   * Typed as BZRoundLinearLayout, so bind needs that class or a subclass at containerCycle,
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BZRoundLinearLayout containerCycle;

  @NonNull
  public final BZRoundLinearLayout containerDays;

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

  /**
   * Typed as ImageFilterView from the ConstraintLayout utils package; the same type rule applies
   * to the view found at ivAvatar.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llUnRuleMaxPeriodLength;

  @NonNull
  public final RelativeLayout llUnRuleMinPeriodLength;

  @NonNull
  public final TextView tvBloodDays;

  @NonNull
  public final TextView tvMaxPeriodLength;

  @NonNull
  public final TextView tvMinPeriodLength;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText1;

  /**
   * Private; bind is its only caller and passes the cast root plus eighteen views already checked
   * non-null.
   */
  private InitPeriodActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull BZRoundLinearLayout containerCycle,
      @NonNull BZRoundLinearLayout containerDays, @NonNull ImageButton ibBloodDaysAdd,
      @NonNull ImageButton ibBloodDaysReduce, @NonNull ImageButton ibMaxPeriodLengthAdd,
      @NonNull ImageButton ibMaxPeriodLengthReduce, @NonNull ImageButton ibMinPeriodLengthAdd,
      @NonNull ImageButton ibMinPeriodLengthReduce, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivBack, @NonNull RelativeLayout llUnRuleMaxPeriodLength,
      @NonNull RelativeLayout llUnRuleMinPeriodLength, @NonNull TextView tvBloodDays,
      @NonNull TextView tvMaxPeriodLength, @NonNull TextView tvMinPeriodLength,
      @NonNull TextView tvRight, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.containerCycle = containerCycle;
    this.containerDays = containerDays;
    this.ibBloodDaysAdd = ibBloodDaysAdd;
    this.ibBloodDaysReduce = ibBloodDaysReduce;
    this.ibMaxPeriodLengthAdd = ibMaxPeriodLengthAdd;
    this.ibMaxPeriodLengthReduce = ibMaxPeriodLengthReduce;
    this.ibMinPeriodLengthAdd = ibMinPeriodLengthAdd;
    this.ibMinPeriodLengthReduce = ibMinPeriodLengthReduce;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llUnRuleMaxPeriodLength = llUnRuleMaxPeriodLength;
    this.llUnRuleMinPeriodLength = llUnRuleMinPeriodLength;
    this.tvBloodDays = tvBloodDays;
    this.tvMaxPeriodLength = tvMaxPeriodLength;
    this.tvMinPeriodLength = tvMinPeriodLength;
    this.tvRight = tvRight;
    this.tvText1 = tvText1;
  }

  /**
   * Returns the ConstraintLayout bind received, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is detached and its root
   * gets no LayoutParams from a parent.
   */
  @NonNull
  public static InitPeriodActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitPeriodActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.init_period_activity_new, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent true ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPeriodActivityNewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can read the ID whose lookup failed.
    int id;
    // A labeled block used as an early exit: every null check breaks to the statement after the
    // block, so the constructor call at its end runs only when no break occurred.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.containerCycle;
      BZRoundLinearLayout containerCycle = ViewBindings.findChildViewById(rootView, id);
      if (containerCycle == null) {
        break missingId;
      }

      id = R.id.containerDays;
      BZRoundLinearLayout containerDays = ViewBindings.findChildViewById(rootView, id);
      if (containerDays == null) {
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

      // If ivAvatar is missing, views found before it such as btnNext and the two containers are
      // discarded; nothing is built from a partial set.
      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; a tree with another
      // root type fails here with ClassCastException even when every view was found.
      return new InitPeriodActivityNewBinding((ConstraintLayout) rootView, btnNext, containerCycle,
          containerDays, ibBloodDaysAdd, ibBloodDaysReduce, ibMaxPeriodLengthAdd,
          ibMaxPeriodLengthReduce, ibMinPeriodLengthAdd, ibMinPeriodLengthReduce, ivAvatar, ivBack,
          llUnRuleMaxPeriodLength, llUnRuleMinPeriodLength, tvBloodDays, tvMaxPeriodLength,
          tvMinPeriodLength, tvRight, tvText1);
    }
    // Example: a tree that has every view up to ivBack but lacks llUnRuleMaxPeriodLength leaves id
    // set to R.id.llUnRuleMaxPeriodLength, so the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
