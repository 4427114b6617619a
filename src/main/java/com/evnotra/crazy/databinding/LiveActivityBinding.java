/*
 * Binds the live_activity layout: a ConstraintLayout root and 25 views found under it by id,
 * exposed as final fields for direct use. inflate builds the hierarchy detached, adds it to a
 * parent only when asked, and hands the root to bind. bind looks the views up one at a time in
 * alphabetical field order and stops at the first one absent, throwing a NullPointerException that
 * names its resource id. A binding is built only when all 25 are present.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.ui.live.view.VideoPlayer;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

public final class LiveActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReminder;

  /**
   * Looked up by id, unlike crlRoot, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clyTop;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final ConstraintLayout crlRoot;

  @NonNull
  public final FragmentContainerView fcv1;

  /**
   * The Group fields are found by id like any other view, so a missing group also aborts bind.
   */
  @NonNull
  public final Group groupLiveTitle;

  @NonNull
  public final Group groupPlayback;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageFilterView ivBanner;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView ivLiveShopping;

  /**
   * The three CircleImageView fields are looked up separately, and bind succeeds only if all three
   * exist.
   */
  @NonNull
  public final CircleImageView ivPopularity1;

  @NonNull
  public final CircleImageView ivPopularity2;

  @NonNull
  public final CircleImageView ivPopularity3;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final LinearLayout llPopularity;

  /**
   * If the view with id llState is not a BZRoundLinearLayout, its assignment in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final BZRoundLinearLayout llState;

  @NonNull
  public final LinearLayout llWaitLive;

  /**
   * Declared as plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View rootBg;

  @NonNull
  public final TextView tvEmptyPlayback;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTimeLabel;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last lookup in bind, reached only after all 24 earlier views were found.
   */
  @NonNull
  public final VideoPlayer videoPlayer;

  private LiveActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReminder,
      @NonNull ConstraintLayout clyTop, @NonNull ConstraintLayout crlRoot,
      @NonNull FragmentContainerView fcv1, @NonNull Group groupLiveTitle,
      @NonNull Group groupPlayback, @NonNull ImageButton ibBack, @NonNull ImageFilterView ivBanner,
      @NonNull ImageView ivConfig, @NonNull ImageView ivLiveShopping,
      @NonNull CircleImageView ivPopularity1, @NonNull CircleImageView ivPopularity2,
      @NonNull CircleImageView ivPopularity3, @NonNull ImageView ivStateIcon,
      @NonNull LinearLayout llPopularity, @NonNull BZRoundLinearLayout llState,
      @NonNull LinearLayout llWaitLive, @NonNull View rootBg, @NonNull TextView tvEmptyPlayback,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTimeLabel,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvPopularity, @NonNull TextView tvState,
      @NonNull TextView tvTitle, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.btnReminder = btnReminder;
    this.clyTop = clyTop;
    this.crlRoot = crlRoot;
    this.fcv1 = fcv1;
    this.groupLiveTitle = groupLiveTitle;
    this.groupPlayback = groupPlayback;
    this.ibBack = ibBack;
    this.ivBanner = ivBanner;
    this.ivConfig = ivConfig;
    this.ivLiveShopping = ivLiveShopping;
    this.ivPopularity1 = ivPopularity1;
    this.ivPopularity2 = ivPopularity2;
    this.ivPopularity3 = ivPopularity3;
    this.ivStateIcon = ivStateIcon;
    this.llPopularity = llPopularity;
    this.llState = llState;
    this.llWaitLive = llWaitLive;
    this.rootBg = rootBg;
    this.tvEmptyPlayback = tvEmptyPlayback;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTimeLabel = tvLiveTimeLabel;
    this.tvLiveTitle = tvLiveTitle;
    this.tvPopularity = tvPopularity;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is updated before each search, so after a break it holds the first missing view's id;
    // e.g. if ivPopularity2 and ivPopularity3 are both absent, only ivPopularity2 is named because
    // the block exits there.
    missingId: {
      id = R.id.btnReminder;
      // If the view with this id is not a Button, this assignment throws ClassCastException rather
      // than reaching the missing-view error.
      Button btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.clyTop;
      ConstraintLayout clyTop = ViewBindings.findChildViewById(rootView, id);
      if (clyTop == null) {
        break missingId;
      }

      // This cast comes after btnReminder and clyTop are found, so if either is missing it is
      // reported before a root that is not a ConstraintLayout could throw ClassCastException. No
      // id is assigned because nothing is searched.
      ConstraintLayout crlRoot = (ConstraintLayout) rootView;

      // The resource id is fcv_1 while the field is fcv1, so an error here shows fcv_1.
      id = R.id.fcv_1;
      FragmentContainerView fcv1 = ViewBindings.findChildViewById(rootView, id);
      if (fcv1 == null) {
        break missingId;
      }

      id = R.id.groupLiveTitle;
      Group groupLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupLiveTitle == null) {
        break missingId;
      }

      id = R.id.groupPlayback;
      Group groupPlayback = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayback == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageFilterView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivConfig;
      ImageView ivConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.ivLiveShopping;
      ImageView ivLiveShopping = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveShopping == null) {
        break missingId;
      }

      id = R.id.ivPopularity1;
      CircleImageView ivPopularity1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularity1 == null) {
        break missingId;
      }

      id = R.id.ivPopularity2;
      CircleImageView ivPopularity2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularity2 == null) {
        break missingId;
      }

      id = R.id.ivPopularity3;
      CircleImageView ivPopularity3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularity3 == null) {
        break missingId;
      }

      id = R.id.ivStateIcon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.llPopularity;
      LinearLayout llPopularity = ViewBindings.findChildViewById(rootView, id);
      if (llPopularity == null) {
        break missingId;
      }

      id = R.id.llState;
      BZRoundLinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.llWaitLive;
      LinearLayout llWaitLive = ViewBindings.findChildViewById(rootView, id);
      if (llWaitLive == null) {
        break missingId;
      }

      id = R.id.rootBg;
      View rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.tvEmptyPlayback;
      TextView tvEmptyPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlayback == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvLiveTimeLabel;
      TextView tvLiveTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvLiveTitle;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the root is cast again here for the private
      // rootView field.
      return new LiveActivityBinding((ConstraintLayout) rootView, btnReminder, clyTop, crlRoot,
          fcv1, groupLiveTitle, groupPlayback, ibBack, ivBanner, ivConfig, ivLiveShopping,
          ivPopularity1, ivPopularity2, ivPopularity3, ivStateIcon, llPopularity, llState,
          llWaitLive, rootBg, tvEmptyPlayback, tvLiveTime, tvLiveTimeLabel, tvLiveTitle,
          tvPopularity, tvState, tvTitle, videoPlayer);
    }
    // Reached only through a break, and each break follows an id assignment, so id always names
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind needs. With
    // attachToParent true and a null parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.live_activity, parent, false);
    if (attachToParent) {
      // addView here uses the layout params that inflate generated from parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
