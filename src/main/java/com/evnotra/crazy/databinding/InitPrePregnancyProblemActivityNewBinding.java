/*
 * Holds typed references to the eighteen required views of layout
 * init_pre_pregnancy_problem_activity_new, rooted at a ConstraintLayout: eleven check boxes, a
 * Flow helper, a FrameLayout named btnGo, and image and text views. inflate creates the tree and
 * delegates to bind. bind checks each child by id in field order and throws a NullPointerException
 * naming the first one absent; otherwise it builds the instance through the private constructor.
 * Fields are final, so the binding reflects one inflated tree for its whole life.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class InitPrePregnancyProblemActivityNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; declared as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a FrameLayout, not a Button, so only View and FrameLayout methods are available on
   * it.
   */
  @NonNull
  public final FrameLayout btnGo;

  @NonNull
  public final CheckBox cbBT;

  @NonNull
  public final CheckBox cbDN;

  @NonNull
  public final CheckBox cbJZ;

  @NonNull
  public final CheckBox cbLC;

  @NonNull
  public final CheckBox cbNFM;

  @NonNull
  public final CheckBox cbPLR;

  @NonNull
  public final CheckBox cbSG;

  @NonNull
  public final CheckBox cbSLG;

  @NonNull
  public final CheckBox cbYJ;

  @NonNull
  public final CheckBox cbZG;

  @NonNull
  public final CheckBox cbZS;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references; here it is just
   * another required view, and bind does not read its references.
   */
  @NonNull
  public final Flow flowProblem;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Parameter order matches the lookup order in bind; swapping two same-typed CheckBox arguments
   * would still compile but bind the wrong views.
   */
  private InitPrePregnancyProblemActivityNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnGo, @NonNull CheckBox cbBT, @NonNull CheckBox cbDN,
      @NonNull CheckBox cbJZ, @NonNull CheckBox cbLC, @NonNull CheckBox cbNFM,
      @NonNull CheckBox cbPLR, @NonNull CheckBox cbSG, @NonNull CheckBox cbSLG,
      @NonNull CheckBox cbYJ, @NonNull CheckBox cbZG, @NonNull CheckBox cbZS,
      @NonNull Flow flowProblem, @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack,
      @NonNull TextView tvRight, @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.cbBT = cbBT;
    this.cbDN = cbDN;
    this.cbJZ = cbJZ;
    this.cbLC = cbLC;
    this.cbNFM = cbNFM;
    this.cbPLR = cbPLR;
    this.cbSG = cbSG;
    this.cbSLG = cbSLG;
    this.cbYJ = cbYJ;
    this.cbZG = cbZG;
    this.cbZS = cbZS;
    this.flowProblem = flowProblem;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitPrePregnancyProblemActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitPrePregnancyProblemActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build the root's layout params, while attachToRoot false keeps
    // the return value the layout root instead of the parent.
    View root = inflater.inflate(R.layout.init_pre_pregnancy_problem_activity_new, parent, false);
    // True requires a non-null parent, since addView is called on it directly; adding happens only
    // after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitPrePregnancyProblemActivityNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.btnGo;
      FrameLayout btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // The eleven CheckBox lookups below share one pattern; adding or removing one needs matching
      // changes to the field list, the constructor and the final call.
      id = R.id.cbBT;
      CheckBox cbBT = ViewBindings.findChildViewById(rootView, id);
      if (cbBT == null) {
        break missingId;
      }

      id = R.id.cbDN;
      CheckBox cbDN = ViewBindings.findChildViewById(rootView, id);
      if (cbDN == null) {
        break missingId;
      }

      id = R.id.cbJZ;
      CheckBox cbJZ = ViewBindings.findChildViewById(rootView, id);
      if (cbJZ == null) {
        break missingId;
      }

      id = R.id.cbLC;
      CheckBox cbLC = ViewBindings.findChildViewById(rootView, id);
      if (cbLC == null) {
        break missingId;
      }

      id = R.id.cbNFM;
      CheckBox cbNFM = ViewBindings.findChildViewById(rootView, id);
      if (cbNFM == null) {
        break missingId;
      }

      id = R.id.cbPLR;
      CheckBox cbPLR = ViewBindings.findChildViewById(rootView, id);
      if (cbPLR == null) {
        break missingId;
      }

      id = R.id.cbSG;
      CheckBox cbSG = ViewBindings.findChildViewById(rootView, id);
      if (cbSG == null) {
        break missingId;
      }

      id = R.id.cbSLG;
      CheckBox cbSLG = ViewBindings.findChildViewById(rootView, id);
      if (cbSLG == null) {
        break missingId;
      }

      id = R.id.cbYJ;
      CheckBox cbYJ = ViewBindings.findChildViewById(rootView, id);
      if (cbYJ == null) {
        break missingId;
      }

      id = R.id.cbZG;
      CheckBox cbZG = ViewBindings.findChildViewById(rootView, id);
      if (cbZG == null) {
        break missingId;
      }

      id = R.id.cbZS;
      CheckBox cbZS = ViewBindings.findChildViewById(rootView, id);
      if (cbZS == null) {
        break missingId;
      }

      id = R.id.flowProblem;
      Flow flowProblem = ViewBindings.findChildViewById(rootView, id);
      if (flowProblem == null) {
        break missingId;
      }

      // ivAvatar, ivBack, tvRight and tvText1 use the same ids as in the other bindings here; each
      // lookup only searches this rootView, so the shared names do not clash.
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

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new InitPrePregnancyProblemActivityNewBinding((ConstraintLayout) rootView, btnGo,
          cbBT, cbDN, cbJZ, cbLC, cbNFM, cbPLR, cbSG, cbSLG, cbYJ, cbZG, cbZS, flowProblem,
          ivAvatar, ivBack, tvRight, tvText1, tvText2);
    }
    // If btnGo and cbZS are both missing, id still holds btnGo's value, so the message names only
    // package:id/btnGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
