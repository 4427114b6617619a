/*
 * Binds the views of the antenatal_archive_home_fragment layout to typed final fields, so a caller
 * can reach each view without repeated lookups. A caller gets an instance in one of two ways. An
 * inflate overload inflates the layout and hands its root to bind, or bind is called directly on a
 * view that is already inflated. bind resolves every required id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id that was
 * absent. The fields never change after construction, and getRoot returns the root view that bind
 * received, typed as a ConstraintLayout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.newpay.PayCodeView;
import com.evnotra.crazy.ui.pregnantcheckreport.AntenatalArchiveChartWrapView;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

/**
 * Holds one reference per required view plus the root; the private constructor leaves bind as the
 * only way to create one.
 */
public final class AntenatalArchiveHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it receives to that
   * class; other code reaches it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView bztSaveImg;

  @NonNull
  public final AntenatalArchiveChartWrapView chartView;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ConstraintLayout cstEmpty;

  @NonNull
  public final BZRoundConstraintLayout cstEmptyUserInfo;

  @NonNull
  public final ConstraintLayout cstUserInfo;

  @NonNull
  public final ImageView ivAddRecordGuide;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarEmpty;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareTip;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final BZRoundLinearLayout llUpload;

  /**
   * Bound from the id pay_code_view, the one field whose name differs from its layout id, so a
   * search of the layout for payCodeView will not find it.
   */
  @NonNull
  public final PayCodeView payCodeView;

  /**
   * Each of these five buttons is looked up separately from rgChartType, so each must carry its
   * own id in the layout, or bind fails.
   */
  @NonNull
  public final RadioButton rbAC;

  @NonNull
  public final RadioButton rbBPD;

  @NonNull
  public final RadioButton rbFL;

  @NonNull
  public final RadioButton rbHC;

  @NonNull
  public final RadioButton rbNICHD;

  @NonNull
  public final RadioGroup rgChartType;

  @NonNull
  public final RecyclerView rvAntenatal;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final BZRoundTextView tvGuide;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPregnancyWeek;

  @NonNull
  public final TextView tvSelectedArchive;

  private AntenatalArchiveHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView bztSaveImg, @NonNull AntenatalArchiveChartWrapView chartView,
      @NonNull ConstraintLayout clCover, @NonNull ConstraintLayout cstEmpty,
      @NonNull BZRoundConstraintLayout cstEmptyUserInfo, @NonNull ConstraintLayout cstUserInfo,
      @NonNull ImageView ivAddRecordGuide, @NonNull ImageView ivArrow,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarEmpty,
      @NonNull ImageView ivCover, @NonNull ImageView ivEmpty, @NonNull ImageView ivGou,
      @NonNull ImageView ivShare, @NonNull ImageView ivShareTip, @NonNull LinearLayout llMain,
      @NonNull BZRoundLinearLayout llUpload, @NonNull PayCodeView payCodeView,
      @NonNull RadioButton rbAC, @NonNull RadioButton rbBPD, @NonNull RadioButton rbFL,
      @NonNull RadioButton rbHC, @NonNull RadioButton rbNICHD, @NonNull RadioGroup rgChartType,
      @NonNull RecyclerView rvAntenatal, @NonNull NestedScrollView svRoot,
      @NonNull TitleBarView tbvTitleBar, @NonNull TextView tvCover,
      @NonNull BZRoundTextView tvGuide, @NonNull TextView tvHospital, @NonNull TextView tvNickName,
      @NonNull TextView tvPregnancyWeek, @NonNull TextView tvSelectedArchive) {
    this.rootView = rootView;
    this.bztSaveImg = bztSaveImg;
    this.chartView = chartView;
    this.clCover = clCover;
    this.cstEmpty = cstEmpty;
    this.cstEmptyUserInfo = cstEmptyUserInfo;
    this.cstUserInfo = cstUserInfo;
    this.ivAddRecordGuide = ivAddRecordGuide;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarEmpty = ivAvatarEmpty;
    this.ivCover = ivCover;
    this.ivEmpty = ivEmpty;
    this.ivGou = ivGou;
    this.ivShare = ivShare;
    this.ivShareTip = ivShareTip;
    this.llMain = llMain;
    this.llUpload = llUpload;
    this.payCodeView = payCodeView;
    this.rbAC = rbAC;
    this.rbBPD = rbBPD;
    this.rbFL = rbFL;
    this.rbHC = rbHC;
    this.rbNICHD = rbNICHD;
    this.rgChartType = rgChartType;
    this.rvAntenatal = rvAntenatal;
    this.svRoot = svRoot;
    this.tbvTitleBar = tbvTitleBar;
    this.tvCover = tvCover;
    this.tvGuide = tvGuide;
    this.tvHospital = tvHospital;
    this.tvNickName = tvNickName;
    this.tvPregnancyWeek = tvPregnancyWeek;
    this.tvSelectedArchive = tvSelectedArchive;
  }

  /**
   * Returns the same object bind was given, so code holding the binding can add or remove the
   * whole screen through it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root, and the caller
   * must add the root to a hierarchy itself.
   */
  @NonNull
  public static AntenatalArchiveHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the addView branch below never runs on this
    // path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntenatalArchiveHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root, which is what bind
    // needs to receive. A parent, when given, still supplies layout params for that root.
    // Attaching here instead would return the parent, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.antenatal_archive_home_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so a layout edit that drops or
    // renames an id fails here at run time rather than at compile time.
    return bind(root);
  }

  /**
   * Expects the root of this layout; each lookup goes through ViewBindings.findChildViewById
   * beneath rootView.
   */
  @NonNull
  public static AntenatalArchiveHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If both chartView and tvHospital
      // were absent, the block is left at chartView and the message names chartView.
      id = R.id.bztSaveImg;
      BZRoundTextView bztSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (bztSaveImg == null) {
        break missingId;
      }

      id = R.id.chartView;
      AntenatalArchiveChartWrapView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.clCover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.cstEmpty;
      ConstraintLayout cstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cstEmpty == null) {
        break missingId;
      }

      id = R.id.cstEmptyUserInfo;
      BZRoundConstraintLayout cstEmptyUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cstEmptyUserInfo == null) {
        break missingId;
      }

      id = R.id.cstUserInfo;
      ConstraintLayout cstUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cstUserInfo == null) {
        break missingId;
      }

      id = R.id.ivAddRecordGuide;
      ImageView ivAddRecordGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecordGuide == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarEmpty;
      CircleImageView ivAvatarEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarEmpty == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivGou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareTip;
      ImageView ivShareTip = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTip == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llUpload;
      BZRoundLinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      // This id is in snake case while the field is in camel case, so renaming either one means
      // keeping the other in step.
      id = R.id.pay_code_view;
      PayCodeView payCodeView = ViewBindings.findChildViewById(rootView, id);
      if (payCodeView == null) {
        break missingId;
      }

      id = R.id.rbAC;
      RadioButton rbAC = ViewBindings.findChildViewById(rootView, id);
      if (rbAC == null) {
        break missingId;
      }

      id = R.id.rbBPD;
      RadioButton rbBPD = ViewBindings.findChildViewById(rootView, id);
      if (rbBPD == null) {
        break missingId;
      }

      id = R.id.rbFL;
      RadioButton rbFL = ViewBindings.findChildViewById(rootView, id);
      if (rbFL == null) {
        break missingId;
      }

      id = R.id.rbHC;
      RadioButton rbHC = ViewBindings.findChildViewById(rootView, id);
      if (rbHC == null) {
        break missingId;
      }

      id = R.id.rbNICHD;
      RadioButton rbNICHD = ViewBindings.findChildViewById(rootView, id);
      if (rbNICHD == null) {
        break missingId;
      }

      id = R.id.rgChartType;
      RadioGroup rgChartType = ViewBindings.findChildViewById(rootView, id);
      if (rgChartType == null) {
        break missingId;
      }

      id = R.id.rvAntenatal;
      RecyclerView rvAntenatal = ViewBindings.findChildViewById(rootView, id);
      if (rvAntenatal == null) {
        break missingId;
      }

      id = R.id.svRoot;
      NestedScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      BZRoundTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPregnancyWeek;
      TextView tvPregnancyWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyWeek == null) {
        break missingId;
      }

      id = R.id.tvSelectedArchive;
      // tvSelectedArchive is the last required view. Binding a new view means adding a field, a
      // constructor parameter, an assignment, a lookup block here and a matching constructor
      // argument, each in corresponding order.
      TextView tvSelectedArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedArchive == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast throws ClassCastException
      // unless rootView is a ConstraintLayout or a subclass of it.
      return new AntenatalArchiveHomeFragmentBinding((ConstraintLayout) rootView, bztSaveImg,
          chartView, clCover, cstEmpty, cstEmptyUserInfo, cstUserInfo, ivAddRecordGuide, ivArrow,
          ivAvatar, ivAvatarEmpty, ivCover, ivEmpty, ivGou, ivShare, ivShareTip, llMain, llUpload,
          payCodeView, rbAC, rbBPD, rbFL, rbHC, rbNICHD, rgChartType, rvAntenatal, svRoot,
          tbvTitleBar, tvCover, tvGuide, tvHospital, tvNickName, tvPregnancyWeek,
          tvSelectedArchive);
    }
    // id still holds the value set just before the failed lookup; it is turned into its full
    // resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null result, so callers either get a
    // complete binding or fail at once, never with only some fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
