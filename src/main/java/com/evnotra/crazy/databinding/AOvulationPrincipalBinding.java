/*
 * Wraps the a_ovulation_principal layout in typed, final references to its FrameLayout root and
 * twenty-three child views. These include a ViewPager2, a ConstraintLayout Group, a ViewStub and a
 * BZRoundTextView. inflate builds the tree and delegates to bind, which looks up each child by id
 * in declaration order. bind calls the private constructor only when all twenty-three lookups
 * succeed. Otherwise it throws NullPointerException carrying the resource name of the first
 * missing id, so a layout edit that drops or renames any of these ids fails at bind time, not
 * later in use.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AOvulationPrincipalBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout; getRoot returns it with that concrete
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnBuy;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final Button btnVipEntrance;

  @NonNull
  public final CheckedTextView ctvRemind;

  /**
   * A ConstraintLayout Group is a helper view whose visibility applies to the views it references.
   * It is looked up by id like any other child and must exist even though it draws nothing itself.
   */
  @NonNull
  public final Group groupEmptyDemo;

  @NonNull
  public final ImageView ivEmptyDemo;

  @NonNull
  public final ImageView ivInverse;

  @NonNull
  public final ImageView ivJiantou;

  @NonNull
  public final ConstraintLayout rlPopWindow;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as ImageView despite its name. A view of another type at tv_close fails with
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvExportPhoto;

  @NonNull
  public final TextView tvJiantou;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BZRoundTextView tvUnlock;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * This field keeps the ViewStub object itself. Once the stub is inflated it removes itself from
   * its parent, so this field then points to a detached view, not to the inflated content.
   */
  @NonNull
  public final ViewStub vsGuide;

  /**
   * Private, so every instance comes from bind with all twenty-three references confirmed
   * non-null.
   */
  private AOvulationPrincipalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnBuy, @NonNull Button btnRecord,
      @NonNull Button btnTitleRight, @NonNull Button btnVipEntrance,
      @NonNull CheckedTextView ctvRemind, @NonNull Group groupEmptyDemo,
      @NonNull ImageView ivEmptyDemo, @NonNull ImageView ivInverse, @NonNull ImageView ivJiantou,
      @NonNull ConstraintLayout rlPopWindow, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView tvClose, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvExportPhoto, @NonNull TextView tvJiantou, @NonNull TextView tvPeriod,
      @NonNull TextView tvPeriodDay, @NonNull TextView tvTitle, @NonNull BZRoundTextView tvUnlock,
      @NonNull ViewPager2 vpContent, @NonNull ViewStub vsGuide) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnRecord = btnRecord;
    this.btnTitleRight = btnTitleRight;
    this.btnVipEntrance = btnVipEntrance;
    this.ctvRemind = ctvRemind;
    this.groupEmptyDemo = groupEmptyDemo;
    this.ivEmptyDemo = ivEmptyDemo;
    this.ivInverse = ivInverse;
    this.ivJiantou = ivJiantou;
    this.rlPopWindow = rlPopWindow;
    this.rlTitle = rlTitle;
    this.tvClose = tvClose;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvExportPhoto = tvExportPhoto;
    this.tvJiantou = tvJiantou;
    this.tvPeriod = tvPeriod;
    this.tvPeriodDay = tvPeriodDay;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.vpContent = vpContent;
    this.vsGuide = vsGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AOvulationPrincipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AOvulationPrincipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent. Attaching is done separately below only on request, so a null parent with
    // attachToParent set to true throws NullPointerException.
    View root = inflater.inflate(R.layout.a_ovulation_principal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AOvulationPrincipalBinding bind(@NonNull View rootView) {
    // Each step assigns this before its lookup, so after any break it holds the id that could not
    // be found.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below. Because lookups run in
    // a fixed order, when btn_buy and vs_guide are both missing, only btn_buy is reported.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      ImageButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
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

      id = R.id.group_empty_demo;
      // The Group is required like the visible widgets; a layout without group_empty_demo stops
      // binding at this step.
      Group groupEmptyDemo = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyDemo == null) {
        break missingId;
      }

      id = R.id.iv_empty_demo;
      ImageView ivEmptyDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyDemo == null) {
        break missingId;
      }

      id = R.id.iv_inverse;
      ImageView ivInverse = ViewBindings.findChildViewById(rootView, id);
      if (ivInverse == null) {
        break missingId;
      }

      id = R.id.iv_jiantou;
      ImageView ivJiantou = ViewBindings.findChildViewById(rootView, id);
      if (ivJiantou == null) {
        break missingId;
      }

      id = R.id.rl_pop_window;
      ConstraintLayout rlPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlPopWindow == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_export_photo;
      TextView tvExportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvExportPhoto == null) {
        break missingId;
      }

      id = R.id.tv_jiantou;
      TextView tvJiantou = ViewBindings.findChildViewById(rootView, id);
      if (tvJiantou == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_day;
      TextView tvPeriodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      // Declared as the library's BZRoundTextView, so a plain TextView at tv_unlock would fail the
      // assignment with ClassCastException.
      BZRoundTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vs_guide;
      // bind should run before the stub is inflated. An inflated ViewStub removes itself from its
      // parent, so a later bind on the same tree may fail to find it at vs_guide.
      ViewStub vsGuide = ViewBindings.findChildViewById(rootView, id);
      if (vsGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, even when every child
      // lookup succeeded.
      return new AOvulationPrincipalBinding((FrameLayout) rootView, btnBack, btnBuy, btnRecord,
          btnTitleRight, btnVipEntrance, ctvRemind, groupEmptyDemo, ivEmptyDemo, ivInverse,
          ivJiantou, rlPopWindow, rlTitle, tvClose, tvContent1, tvContent2, tvExportPhoto,
          tvJiantou, tvPeriod, tvPeriodDay, tvTitle, tvUnlock, vpContent, vsGuide);
    }
    // Converts the numeric id into its full resource name, in the form package:id/name, so the
    // message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
