/*
 * Gives callers typed, final fields for the views of the ovulation_album layout, so they need no
 * repeated ID lookups. Either inflate call builds the view tree and passes its root to bind. bind
 * finds sixteen child views by ID, checks each for null and passes them all to the private
 * constructor. After that the holder's fields never change, and getRoot returns the top
 * ConstraintLayout for the caller to place in its own hierarchy.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.views.OvulationTouchImageView;

public final class OvulationAlbumBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final ImageView ivAnalyWindow;

  @NonNull
  public final ImageView ivOvulationDemo;

  /**
   * Typed as the app's own view class. The view found under ov_touch_image_view is cast to this
   * type on assignment in bind, so a layout that declares a different class there fails with
   * ClassCastException.
   */
  @NonNull
  public final OvulationTouchImageView ovTouchImageView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private OvulationAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnExport, @NonNull Button btnTitleRight, @NonNull ConstraintLayout ctlBottom,
      @NonNull ConstraintLayout ctlTop, @NonNull ImageView ivAnalyWindow,
      @NonNull ImageView ivOvulationDemo, @NonNull OvulationTouchImageView ovTouchImageView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.btnTitleRight = btnTitleRight;
    this.ctlBottom = ctlBottom;
    this.ctlTop = ctlTop;
    this.ivAnalyWindow = ivAnalyWindow;
    this.ivOvulationDemo = ivOvulationDemo;
    this.ovTouchImageView = ovTouchImageView;
    this.rlTitle = rlTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind produced by casting the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not resolved against
   * any container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static OvulationAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ovulation_album and binds it. The parent supplies layout params and, when
   * attachToParent is true, also receives the root through addView, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static OvulationAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView by hand keeps the returned view as the layout's own root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.ovulation_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in declaration order. It returns a binding only if every
   * lookup succeeds; otherwise it throws a NullPointerException naming the first ID that was not
   * found.
   */
  @NonNull
  public static OvulationAlbumBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: any failed lookup breaks out of it, skips the constructor call and falls
    // through to the error path below.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = ViewBindings.findChildViewById(rootView, id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.iv_analy_window;
      ImageView ivAnalyWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyWindow == null) {
        break missingId;
      }

      id = R.id.iv_ovulation_demo;
      ImageView ivOvulationDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivOvulationDemo == null) {
        break missingId;
      }

      id = R.id.ov_touch_image_view;
      OvulationTouchImageView ovTouchImageView = ViewBindings.findChildViewById(rootView, id);
      if (ovTouchImageView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of some other layout.
      return new OvulationAlbumBinding((ConstraintLayout) rootView, btnBack, btnExport,
          btnTitleRight, ctlBottom, ctlTop, ivAnalyWindow, ivOvulationDemo, ovTouchImageView,
          rlTitle, tv1, tv2, tv3, tv5, tv6, tv7, tvTitle);
    }
    // Turns the int ID into its package:id/name resource name. For example, if tv_5 is absent, the
    // lookups from btn_back through tv_3 succeed, id holds R.id.tv_5 at the break, and the message
    // names tv_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
