/*
 * Holds typed references to the 22 views of the discount dialog layout, whose root is a
 * ConstraintLayout. Either inflate overload creates the layout and passes its root to bind. bind
 * looks each view up by id in a fixed order and builds the binding only once every one is found;
 * otherwise it throws a NullPointerException naming the first missing resource. Callers then reach
 * the views through the public fields and the whole tree through getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TimeCountDownView;
import com.evnotra.crazy.views.VerticalMarqueeTextView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class VipDiscountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null because bind reaches the constructor only after every lookup
   * has returned a view.
   */
  @NonNull
  public final BZRoundTextView btnBuy;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clyMain;

  @NonNull
  public final ConstraintLayout clyPrice;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to each view it references in the
   * layout rather than to a view of its own.
   */
  @NonNull
  public final Group groupRight;

  /**
   * A ConstraintLayout Guideline, which other views can be constrained to but which is not drawn.
   */
  @NonNull
  public final Guideline guidePrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivXB;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvAgreementLink;

  @NonNull
  public final TimeCountDownView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final VerticalMarqueeTextView tvFlip;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  @NonNull
  public final BZRoundTextView viewTop;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private VipDiscountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView btnBuy, @NonNull CheckBox cbAgreement,
      @NonNull ConstraintLayout clyMain, @NonNull ConstraintLayout clyPrice,
      @NonNull Group groupRight, @NonNull Guideline guidePrice, @NonNull ImageView ivClose,
      @NonNull ImageView ivXB, @NonNull RecyclerView rvRight, @NonNull TextView tvAgreementLink,
      @NonNull TimeCountDownView tvCountDown, @NonNull TextView tvDesc,
      @NonNull VerticalMarqueeTextView tvFlip, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRight, @NonNull TextView tvSubDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull View viewLeft,
      @NonNull View viewRight, @NonNull BZRoundTextView viewTop) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbAgreement = cbAgreement;
    this.clyMain = clyMain;
    this.clyPrice = clyPrice;
    this.groupRight = groupRight;
    this.guidePrice = guidePrice;
    this.ivClose = ivClose;
    this.ivXB = ivXB;
    this.rvRight = rvRight;
    this.tvAgreementLink = tvAgreementLink;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
    this.tvFlip = tvFlip;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvRight = tvRight;
    this.tvSubDesc = tvSubDesc;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewTop = viewTop;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout; this is the view to add to a window or
   * container when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no
    // container to turn them into LayoutParams and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, when given, only supplies LayoutParams for the
    // root. Attaching is done separately below, so the returned view is the layout root rather
    // than parent.
    View root = inflater.inflate(R.layout.vip_discount_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the view as inflated, whether or not it has just been added to parent.
    return bind(root);
  }

  @NonNull
  public static VipDiscountDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Lookups run in field order, so if several ids are absent the exception names the earliest;
    // for example, a layout missing both cbAgreement and tvTitle reports cbAgreement.
    missingId: {
      id = R.id.btnBuy;
      BZRoundTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.clyMain;
      ConstraintLayout clyMain = ViewBindings.findChildViewById(rootView, id);
      if (clyMain == null) {
        break missingId;
      }

      id = R.id.clyPrice;
      ConstraintLayout clyPrice = ViewBindings.findChildViewById(rootView, id);
      if (clyPrice == null) {
        break missingId;
      }

      id = R.id.groupRight;
      Group groupRight = ViewBindings.findChildViewById(rootView, id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.guidePrice;
      Guideline guidePrice = ViewBindings.findChildViewById(rootView, id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivXB;
      ImageView ivXB = ViewBindings.findChildViewById(rootView, id);
      if (ivXB == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tvAgreementLink;
      TextView tvAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLink == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TimeCountDownView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFlip;
      VerticalMarqueeTextView tvFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlip == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSubDesc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewTop;
      BZRoundTextView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the views are passed in the constructor's
      // parameter order, which matches the lookup order above.
      return new VipDiscountDialogBinding((ConstraintLayout) rootView, btnBuy, cbAgreement, clyMain,
          clyPrice, groupRight, guidePrice, ivClose, ivXB, rvRight, tvAgreementLink, tvCountDown,
          tvDesc, tvFlip, tvOriginPrice, tvPrice, tvRight, tvSubDesc, tvTitle, tvUnit, viewLeft,
          viewRight, viewTop);
    }
    // id still holds the resource id of the lookup that failed, so its full resource name, in
    // package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
