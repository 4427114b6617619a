/*
 * Gives typed access to the fifteen views of the album layout, whose root must be a
 * ConstraintLayout. Unlike the two parent-merging bindings, this layout is inflated as its own
 * view tree: inflate builds it, optionally adds it to a parent, and hands the root to bind. bind
 * finds each required descendant by id, stopping at the first one absent, and only then casts the
 * root and builds the binding, so a caller gets either every view or an exception.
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

public final class TestkitAlbumBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout so that getRoot can return the layout type directly,
   * without a cast at each call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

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

  private TestkitAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnTitleRight, @NonNull ConstraintLayout ctlBottom,
      @NonNull ConstraintLayout ctlTop, @NonNull ImageView ivAnalyWindow,
      @NonNull ImageView ivOvulationDemo, @NonNull OvulationTouchImageView ovTouchImageView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestkitAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not turned into layout
    // params and nothing is attached; the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestkitAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not parent, is returned. When
    // parent is non-null, it still supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.testkit_album, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestkitAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Fifteen lookups run in field order, and the first null breaks here with id naming that view.
    // For example, a missing ctl_top leaves id at R.id.ctl_top after three views were already
    // found.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      // The view comes through findChildViewById's generic return type, so if the view with this
      // id is not an OvulationTouchImageView, the assignment fails with a ClassCastException
      // rather than yielding null.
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

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException here, never the missing-view error.
      return new TestkitAlbumBinding((ConstraintLayout) rootView, btnBack, btnTitleRight, ctlBottom,
          ctlTop, ivAnalyWindow, ivOvulationDemo, ovTouchImageView, rlTitle, tv1, tv2, tv3, tv5,
          tv6, tv7, tvTitle);
    }
    // This line is reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
