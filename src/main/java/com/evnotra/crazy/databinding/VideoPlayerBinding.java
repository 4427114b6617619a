/*
 * Binds R.layout.video_player, whose views are inflated straight into a caller-supplied parent
 * rather than into a root of their own. inflate attaches the layout to parent and then calls bind
 * on that parent, so the binding's root is the parent and getRoot returns it unchanged. bind
 * resolves twenty-one child views in a fixed order: a VideoView, a Button, a ConstraintLayout with
 * a Flow, three ImageViews, two LinearLayouts and a BZRoundLinearLayout, a RadioGroup, five
 * RadioButtons, a SeekBar and four TextViews. Any missing child aborts with a NullPointerException
 * that names it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoPlayerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent inflate received, or whatever view bind was
   * given, not a root the layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ConstraintLayout containerSeekBar;

  @NonNull
  public final Flow flowSeekBar;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivControlSmall;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNotNet;

  @NonNull
  public final BZRoundLinearLayout llSpeedBar;

  /**
   * The five RadioButtons and rgSpeed are each looked up separately; bind does not check that the
   * buttons are children of rgSpeed, only that each one exists somewhere under the root.
   */
  @NonNull
  public final RadioButton rb05x;

  @NonNull
  public final RadioButton rb125x;

  @NonNull
  public final RadioButton rb15x;

  @NonNull
  public final RadioButton rb1x;

  @NonNull
  public final RadioButton rb2x;

  @NonNull
  public final RadioGroup rgSpeed;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrTime;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Only stores the references; every null check happens in bind, and the constructor is private,
   * so in this class only bind creates an instance.
   */
  private VideoPlayerBinding(@NonNull View rootView, @NonNull Button btnRefresh,
      @NonNull ConstraintLayout containerSeekBar, @NonNull Flow flowSeekBar,
      @NonNull ImageView ivControl, @NonNull ImageView ivControlSmall, @NonNull ImageView ivCover,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNotNet,
      @NonNull BZRoundLinearLayout llSpeedBar, @NonNull RadioButton rb05x,
      @NonNull RadioButton rb125x, @NonNull RadioButton rb15x, @NonNull RadioButton rb1x,
      @NonNull RadioButton rb2x, @NonNull RadioGroup rgSpeed, @NonNull SeekBar seekBar,
      @NonNull TextView tvCurrTime, @NonNull TextView tvError, @NonNull TextView tvSpeed,
      @NonNull TextView tvTotalTime, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.containerSeekBar = containerSeekBar;
    this.flowSeekBar = flowSeekBar;
    this.ivControl = ivControl;
    this.ivControlSmall = ivControlSmall;
    this.ivCover = ivCover;
    this.llLoading = llLoading;
    this.llNotNet = llNotNet;
    this.llSpeedBar = llSpeedBar;
    this.rb05x = rb05x;
    this.rb125x = rb125x;
    this.rb15x = rb15x;
    this.rb1x = rb1x;
    this.rb2x = rb2x;
    this.rgSpeed = rgSpeed;
    this.seekBar = seekBar;
    this.tvCurrTime = tvCurrTime;
    this.tvError = tvError;
    this.tvSpeed = tvSpeed;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload or attachToParent flag here, because the layout must be
   * attached to a non-null parent.
   */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, with the parameter name as the message, since the views could
    // be neither attached nor found without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated views to parent. Its return
    // value is ignored because bind searches parent itself. Calling inflate twice on the same
    // parent adds a second copy of the views.
    inflater.inflate(R.layout.video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below, and id tracks the current one so a break reports it.
    // For example, a layout lacking only R.id.seekBar gets through the first fifteen checks and
    // fails naming seekBar.
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.containerSeekBar;
      ConstraintLayout containerSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (containerSeekBar == null) {
        break missingId;
      }

      id = R.id.flowSeekBar;
      Flow flowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (flowSeekBar == null) {
        break missingId;
      }

      id = R.id.ivControl;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.ivControlSmall;
      ImageView ivControlSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivControlSmall == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llNotNet;
      LinearLayout llNotNet = ViewBindings.findChildViewById(rootView, id);
      if (llNotNet == null) {
        break missingId;
      }

      id = R.id.llSpeedBar;
      BZRoundLinearLayout llSpeedBar = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedBar == null) {
        break missingId;
      }

      // The resource ids keep underscores (rb0_5x, rb1_25x, rb1_5x) while the fields drop them
      // (rb05x, rb125x, rb15x); search for the id form when editing the layout.
      id = R.id.rb0_5x;
      RadioButton rb05x = ViewBindings.findChildViewById(rootView, id);
      if (rb05x == null) {
        break missingId;
      }

      id = R.id.rb1_25x;
      RadioButton rb125x = ViewBindings.findChildViewById(rootView, id);
      if (rb125x == null) {
        break missingId;
      }

      id = R.id.rb1_5x;
      RadioButton rb15x = ViewBindings.findChildViewById(rootView, id);
      if (rb15x == null) {
        break missingId;
      }

      id = R.id.rb1x;
      RadioButton rb1x = ViewBindings.findChildViewById(rootView, id);
      if (rb1x == null) {
        break missingId;
      }

      id = R.id.rb2x;
      RadioButton rb2x = ViewBindings.findChildViewById(rootView, id);
      if (rb2x == null) {
        break missingId;
      }

      id = R.id.rgSpeed;
      RadioGroup rgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rgSpeed == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrTime;
      TextView tvCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // videoView is looked up last, so every other view is verified before a missing VideoView is
      // reported.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is passed through uncast, so bind accepts any View type as the root. Only the
      // children are typed, and a child of the wrong type throws ClassCastException at its own
      // lookup.
      return new VideoPlayerBinding(rootView, btnRefresh, containerSeekBar, flowSeekBar, ivControl,
          ivControlSmall, ivCover, llLoading, llNotNet, llSpeedBar, rb05x, rb125x, rb15x, rb1x, rb2x,
          rgSpeed, seekBar, tvCurrTime, tvError, tvSpeed, tvTotalTime, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
