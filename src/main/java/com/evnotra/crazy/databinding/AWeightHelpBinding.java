/*
 * Binds the a_weight_help layout, whose root is a RelativeLayout, to fourteen typed child fields
 * including two RadioButtons, two ScrollViews and a PlayVideoHelpFooter. inflate builds the tree
 * and delegates to bind. bind resolves each id in declaration order and passes the views to the
 * private constructor only when all fourteen are found. A missing child aborts binding with a
 * NullPointerException that names it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PlayVideoHelpFooter;

public final class AWeightHelpBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the incoming root to that class; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llFetus;

  @NonNull
  public final LinearLayout llWeigthBefore;

  @NonNull
  public final PlayVideoHelpFooter pvf1;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final View rlTitleView;

  @NonNull
  public final ScrollView svLeft;

  @NonNull
  public final ScrollView svRight;

  @NonNull
  public final TextView tvFetus;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvPregHeight;

  @NonNull
  public final TextView tvWeigthBefore;

  private AWeightHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout llFetus, @NonNull LinearLayout llWeigthBefore,
      @NonNull PlayVideoHelpFooter pvf1, @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight,
      @NonNull LinearLayout rlTitle, @NonNull View rlTitleView, @NonNull ScrollView svLeft,
      @NonNull ScrollView svRight, @NonNull TextView tvFetus, @NonNull TextView tvHeight,
      @NonNull TextView tvPregHeight, @NonNull TextView tvWeigthBefore) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llFetus = llFetus;
    this.llWeigthBefore = llWeigthBefore;
    this.pvf1 = pvf1;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.svLeft = svLeft;
    this.svRight = svRight;
    this.tvFetus = tvFetus;
    this.tvHeight = tvHeight;
    this.tvPregHeight = tvPregHeight;
    this.tvWeigthBefore = tvWeigthBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the result is detached and has no container layout params.
   */
  @NonNull
  public static AWeightHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AWeightHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the returned view is the layout's root even when a
    // parent is passed; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.a_weight_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AWeightHelpBinding bind(@NonNull View rootView) {
    // Updated before each lookup; the value left here when a break fires is the id reported in the
    // exception.
    int id;
    // Fourteen lookups, each ending the block on null; reaching the constructor call proves all
    // were found.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_fetus;
      LinearLayout llFetus = ViewBindings.findChildViewById(rootView, id);
      if (llFetus == null) {
        break missingId;
      }

      id = R.id.ll_weigth_before;
      LinearLayout llWeigthBefore = ViewBindings.findChildViewById(rootView, id);
      if (llWeigthBefore == null) {
        break missingId;
      }

      id = R.id.pvf_1;
      PlayVideoHelpFooter pvf1 = ViewBindings.findChildViewById(rootView, id);
      if (pvf1 == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Bound as LinearLayout; findChildViewById's generic result is cast on assignment, so a
      // layout whose rl_title has another type throws ClassCastException here in bind.
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.sv_left;
      ScrollView svLeft = ViewBindings.findChildViewById(rootView, id);
      if (svLeft == null) {
        break missingId;
      }

      id = R.id.sv_right;
      ScrollView svRight = ViewBindings.findChildViewById(rootView, id);
      if (svRight == null) {
        break missingId;
      }

      id = R.id.tv_fetus;
      TextView tvFetus = ViewBindings.findChildViewById(rootView, id);
      if (tvFetus == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_preg_height;
      TextView tvPregHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPregHeight == null) {
        break missingId;
      }

      id = R.id.tv_weigth_before;
      TextView tvWeigthBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvWeigthBefore == null) {
        break missingId;
      }

      // ClassCastException results here if the bound root is not a RelativeLayout, even when every
      // child was found.
      return new AWeightHelpBinding((RelativeLayout) rootView, btnBack, llFetus, llWeigthBefore,
          pvf1, rbLeft, rbRight, rlTitle, rlTitleView, svLeft, svRight, tvFetus, tvHeight,
          tvPregHeight, tvWeigthBefore);
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
