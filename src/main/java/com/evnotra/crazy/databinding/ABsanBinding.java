/*
 * Binds the a_bsan layout to typed references: inflate builds the view tree from R.layout.a_bsan
 * and hands its root to bind, which looks up each required child by id, wraps the rl_maturity
 * child in its own LBscanBallBinding, and only then calls the private constructor. Callers read
 * the public final fields or getRoot afterwards, and nothing is looked up again later, so the
 * references stay tied to the one tree that was bound. If any required id is absent, bind throws
 * before a binding object exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

public final class ABsanBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it was given to RelativeLayout, so a layout with
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final Button btnVipEntrance;

  @NonNull
  public final CheckedTextView ctvRemind;

  @NonNull
  public final ImageView ivOldRecord;

  @NonNull
  public final ImageView ivOvulaitonOutside;

  @NonNull
  public final ImageView ivToAdd;

  /**
   * Declared as DrawableCenterTextView, so the ll_all_record element in the layout must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView llAllRecord;

  @NonNull
  public final LinearLayout llUterusData;

  @NonNull
  public final RelativeLayout rlFollicle;

  @NonNull
  public final RelativeLayout rlFollicleData;

  /**
   * Holds a nested binding, not a View: bind finds the rl_maturity view and passes it to
   * LBscanBallBinding.bind, so that subtree's children are reached through this object.
   */
  @NonNull
  public final LBscanBallBinding rlMaturity;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Typed as plain View, so the layout may use any widget for rl_title_view without breaking bind.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final TextView tvFollicleAdvice;

  @NonNull
  public final TextView tvTagAdvice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUterusStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * checking that it is non-null.
   */
  private ABsanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull ImageView btnBack, @NonNull Button btnTitleRight, @NonNull Button btnVipEntrance,
      @NonNull CheckedTextView ctvRemind, @NonNull ImageView ivOldRecord,
      @NonNull ImageView ivOvulaitonOutside, @NonNull ImageView ivToAdd,
      @NonNull DrawableCenterTextView llAllRecord, @NonNull LinearLayout llUterusData,
      @NonNull RelativeLayout rlFollicle, @NonNull RelativeLayout rlFollicleData,
      @NonNull LBscanBallBinding rlMaturity, @NonNull LinearLayout rlTitle,
      @NonNull View rlTitleView, @NonNull ScrollView slContent, @NonNull TextView tvFollicleAdvice,
      @NonNull TextView tvTagAdvice, @NonNull TextView tvTitle, @NonNull TextView tvUterusStatus) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnTitleRight = btnTitleRight;
    this.btnVipEntrance = btnVipEntrance;
    this.ctvRemind = ctvRemind;
    this.ivOldRecord = ivOldRecord;
    this.ivOvulaitonOutside = ivOvulaitonOutside;
    this.ivToAdd = ivToAdd;
    this.llAllRecord = llAllRecord;
    this.llUterusData = llUterusData;
    this.rlFollicle = rlFollicle;
    this.rlFollicleData = rlFollicleData;
    this.rlMaturity = rlMaturity;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.slContent = slContent;
    this.tvFollicleAdvice = tvFollicleAdvice;
    this.tvTagAdvice = tvTagAdvice;
    this.tvTitle = tvTitle;
    this.tvUterusStatus = tvUterusStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived layout
   * params and is left unattached.
   */
  @NonNull
  public static ABsanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABsanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build the root's layout
    // params from it, and leaves attachment to the branch below; when attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.a_bsan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a lookup fails, the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ABsanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and each one writes its id into id before searching, so a break
    // leaves id holding the first missing one; if btn_add is found but btn_back is not, the
    // message names btn_back and no later id is searched.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so a
      // view nested at any depth below the root satisfies the lookup.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.btn_vip_entrance;
      Button btnVipEntrance = ViewBindings.findChildViewById(rootView, id);
      if (btnVipEntrance == null) {
        break missingId;
      }

      id = R.id.ctv_remind;
      CheckedTextView ctvRemind = ViewBindings.findChildViewById(rootView, id);
      if (ctvRemind == null) {
        break missingId;
      }

      id = R.id.iv_old_record;
      ImageView ivOldRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivOldRecord == null) {
        break missingId;
      }

      id = R.id.iv_ovulaiton_outside;
      ImageView ivOvulaitonOutside = ViewBindings.findChildViewById(rootView, id);
      if (ivOvulaitonOutside == null) {
        break missingId;
      }

      id = R.id.iv_to_add;
      ImageView ivToAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivToAdd == null) {
        break missingId;
      }

      id = R.id.ll_all_record;
      DrawableCenterTextView llAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (llAllRecord == null) {
        break missingId;
      }

      id = R.id.ll_uterus_data;
      LinearLayout llUterusData = ViewBindings.findChildViewById(rootView, id);
      if (llUterusData == null) {
        break missingId;
      }

      id = R.id.rl_follicle;
      RelativeLayout rlFollicle = ViewBindings.findChildViewById(rootView, id);
      if (rlFollicle == null) {
        break missingId;
      }

      id = R.id.rl_follicle_data;
      RelativeLayout rlFollicleData = ViewBindings.findChildViewById(rootView, id);
      if (rlFollicleData == null) {
        break missingId;
      }

      id = R.id.rl_maturity;
      // Looked up as a plain View because only its subtree is used here; anything
      // LBscanBallBinding.bind throws propagates out of this method unchanged instead of reaching
      // the shared handler below.
      View rlMaturity = ViewBindings.findChildViewById(rootView, id);
      if (rlMaturity == null) {
        break missingId;
      }
      LBscanBallBinding binding_rlMaturity = LBscanBallBinding.bind(rlMaturity);

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_follicle_advice;
      TextView tvFollicleAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvFollicleAdvice == null) {
        break missingId;
      }

      id = R.id.tv_tag_advice;
      TextView tvTagAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTagAdvice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_uterus_status;
      TextView tvUterusStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUterusStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameters, since several arguments share a type and a swap would still compile.
      return new ABsanBinding((RelativeLayout) rootView, btnAdd, btnBack, btnTitleRight,
          btnVipEntrance, ctvRemind, ivOldRecord, ivOvulaitonOutside, ivToAdd, llAllRecord,
          llUterusData, rlFollicle, rlFollicleData, binding_rlMaturity, rlTitle, rlTitleView,
          slContent, tvFollicleAdvice, tvTagAdvice, tvTitle, tvUterusStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
