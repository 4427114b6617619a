/*
 * Binds the song_zi_ling_miao_index_activity layout, rooted in a ConstraintLayout, to typed
 * references for its app bar, tab layout, ViewPager2 pager, image and text views, a WishLightView
 * and a nested title-bar binding. Callers inflate through one of the two inflate methods or pass
 * an existing root to bind. bind resolves all twenty-four children in a fixed order and hands the
 * title_back view to TitleBackBinding.bind. The constructor is reached only after every lookup has
 * returned a view; otherwise bind throws, naming the first id that failed.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evnotra.crazy.R;

import com.evnotra.crazy.module.songzilingmiao.presentation.views.WishLightView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class SongZiLingMiaoIndexActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCountertops;

  @NonNull
  public final ImageView ivCouplet;

  /**
   * ivGongpin1 to ivGongpin9 are nine separate fields, one per numbered id iv_gongpin_1 to
   * iv_gongpin_9. Adding a tenth needs a new field, a constructor parameter, a lookup and a
   * constructor argument.
   */
  @NonNull
  public final ImageView ivGongpin1;

  @NonNull
  public final ImageView ivGongpin2;

  @NonNull
  public final ImageView ivGongpin3;

  @NonNull
  public final ImageView ivGongpin4;

  @NonNull
  public final ImageView ivGongpin5;

  @NonNull
  public final ImageView ivGongpin6;

  @NonNull
  public final ImageView ivGongpin7;

  @NonNull
  public final ImageView ivGongpin8;

  @NonNull
  public final ImageView ivGongpin9;

  @NonNull
  public final ImageView ivGuanyin;

  @NonNull
  public final ImageView ivMaskLeft;

  @NonNull
  public final ImageView ivMaskRight;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Holds the nested binding rather than a plain View; bind builds it from the view found under
   * R.id.title_back.
   */
  @NonNull
  public final TitleBackBinding titleBack;

  /**
   * Typed as ImageView despite the tv prefix, matching how bind looks it up.
   */
  @NonNull
  public final ImageView tvLight;

  @NonNull
  public final TextView tvLightAuto;

  @NonNull
  public final BZRoundTextView tvWish;

  @NonNull
  public final WishLightView viewLight;

  /**
   * Parameter order must match the argument list at the end of bind exactly. Many neighbouring
   * parameters share the ImageView type, so a swapped pair would still compile and bind the wrong
   * views.
   */
  private SongZiLingMiaoIndexActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivAd, @NonNull ImageView ivCountertops,
      @NonNull ImageView ivCouplet, @NonNull ImageView ivGongpin1, @NonNull ImageView ivGongpin2,
      @NonNull ImageView ivGongpin3, @NonNull ImageView ivGongpin4, @NonNull ImageView ivGongpin5,
      @NonNull ImageView ivGongpin6, @NonNull ImageView ivGongpin7, @NonNull ImageView ivGongpin8,
      @NonNull ImageView ivGongpin9, @NonNull ImageView ivGuanyin, @NonNull ImageView ivMaskLeft,
      @NonNull ImageView ivMaskRight, @NonNull ImageView ivTitle, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull TitleBackBinding titleBack,
      @NonNull ImageView tvLight, @NonNull TextView tvLightAuto, @NonNull BZRoundTextView tvWish,
      @NonNull WishLightView viewLight) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAd = ivAd;
    this.ivCountertops = ivCountertops;
    this.ivCouplet = ivCouplet;
    this.ivGongpin1 = ivGongpin1;
    this.ivGongpin2 = ivGongpin2;
    this.ivGongpin3 = ivGongpin3;
    this.ivGongpin4 = ivGongpin4;
    this.ivGongpin5 = ivGongpin5;
    this.ivGongpin6 = ivGongpin6;
    this.ivGongpin7 = ivGongpin7;
    this.ivGongpin8 = ivGongpin8;
    this.ivGongpin9 = ivGongpin9;
    this.ivGuanyin = ivGuanyin;
    this.ivMaskLeft = ivMaskLeft;
    this.ivMaskRight = ivMaskRight;
    this.ivTitle = ivTitle;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.titleBack = titleBack;
    this.tvLight = tvLight;
    this.tvLightAuto = tvLightAuto;
    this.tvWish = tvWish;
    this.viewLight = viewLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SongZiLingMiaoIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongZiLingMiaoIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while returning the inflated ConstraintLayout. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.song_zi_ling_miao_index_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongZiLingMiaoIndexActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in this sequence, so when several children are absent only the first is
      // reported; for instance, app_bar_layout is reported before iv_ad.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_countertops;
      ImageView ivCountertops = ViewBindings.findChildViewById(rootView, id);
      if (ivCountertops == null) {
        break missingId;
      }

      id = R.id.iv_couplet;
      ImageView ivCouplet = ViewBindings.findChildViewById(rootView, id);
      if (ivCouplet == null) {
        break missingId;
      }

      // Each numbered id has its own check. A missing iv_gongpin_5 leaves id equal to
      // R.id.iv_gongpin_5 and skips gongpin 6 to 9 and every later view.
      id = R.id.iv_gongpin_1;
      ImageView ivGongpin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin1 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_2;
      ImageView ivGongpin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin2 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_3;
      ImageView ivGongpin3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin3 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_4;
      ImageView ivGongpin4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin4 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_5;
      ImageView ivGongpin5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin5 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_6;
      ImageView ivGongpin6 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin6 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_7;
      ImageView ivGongpin7 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin7 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_8;
      ImageView ivGongpin8 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin8 == null) {
        break missingId;
      }

      id = R.id.iv_gongpin_9;
      ImageView ivGongpin9 = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin9 == null) {
        break missingId;
      }

      id = R.id.iv_guanyin;
      ImageView ivGuanyin = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanyin == null) {
        break missingId;
      }

      id = R.id.iv_mask_left;
      ImageView ivMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskLeft == null) {
        break missingId;
      }

      id = R.id.iv_mask_right;
      ImageView ivMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskRight == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_back;
      // Looked up as a plain View because it serves as the root handed to TitleBackBinding.bind
      // below.
      View titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind propagates out of
      // this method before tv_light to view_light are checked. Such an error carries its own
      // message rather than one built from this method's id.
      TitleBackBinding binding_titleBack = TitleBackBinding.bind(titleBack);

      id = R.id.tv_light;
      // tv_light resolves to an ImageView. If the layout held a different view type under that id,
      // the assignment would fail with ClassCastException rather than the missing-view error.
      ImageView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_light_auto;
      TextView tvLightAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvLightAuto == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      BZRoundTextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      id = R.id.view_light;
      WishLightView viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      // Only reached when every lookup succeeds; the ConstraintLayout cast on the root fails with
      // ClassCastException if the layout root has another type.
      return new SongZiLingMiaoIndexActivityBinding((ConstraintLayout) rootView, appBarLayout, ivAd,
          ivCountertops, ivCouplet, ivGongpin1, ivGongpin2, ivGongpin3, ivGongpin4, ivGongpin5,
          ivGongpin6, ivGongpin7, ivGongpin8, ivGongpin9, ivGuanyin, ivMaskLeft, ivMaskRight,
          ivTitle, pager, tabLayout, binding_titleBack, tvLight, tvLightAuto, tvWish, viewLight);
    }
    // After a break, id names the failed view. For example, when only tv_wish is absent, its full
    // resource name in the form package:id/tv_wish is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
