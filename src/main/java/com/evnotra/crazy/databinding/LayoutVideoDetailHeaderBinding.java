/*
 * Binds the video detail header layout. Each inflate path loads the layout without letting the
 * inflater attach it, adds it to the parent if asked, then hands the root to bind. bind looks up
 * sixteen required descendants in a fixed order, stops at the first that is absent and throws with
 * that view's resource name, so an instance exists only when every field holds a view. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DealEventRecyclerView;
import com.evnotra.crazy.views.SpannableTextView;

public final class LayoutVideoDetailHeaderBinding implements ViewBinding {
  /**
   * The root of the inflated tree. getRoot returns it, and the cast in bind fixes its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGuessYoulikeSpace;

  @NonNull
  public final ImageView ivSofa;

  @NonNull
  public final ImageView ivVideoDetailArrow;

  @NonNull
  public final ImageView ivVideoDetailAvatar;

  @NonNull
  public final LinearLayout llVideoDetailInfo;

  @NonNull
  public final RelativeLayout rlVideoDetailInfo;

  @NonNull
  public final DealEventRecyclerView rvVideoDetailSelections;

  @NonNull
  public final TextView tvSofa;

  @NonNull
  public final TextView tvVideoDetailBrowseNum;

  @NonNull
  public final SpannableTextView tvVideoDetailDesc;

  @NonNull
  public final TextView tvVideoDetailFans;

  @NonNull
  public final TextView tvVideoDetailFollow;

  @NonNull
  public final TextView tvVideoDetailName;

  @NonNull
  public final TextView tvVideoDetailTitle;

  /**
   * This field and vLineSofa are typed only as View, so the lookup in bind accepts a view of any
   * class that carries the ID.
   */
  @NonNull
  public final View vLineGuessLike;

  @NonNull
  public final View vLineSofa;

  /**
   * The constructor is private, so bind is its only caller and every argument has already passed a
   * null check there. The parameter order must match the argument order in the call inside bind.
   */
  private LayoutVideoDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGuessYoulikeSpace, @NonNull ImageView ivSofa,
      @NonNull ImageView ivVideoDetailArrow, @NonNull ImageView ivVideoDetailAvatar,
      @NonNull LinearLayout llVideoDetailInfo, @NonNull RelativeLayout rlVideoDetailInfo,
      @NonNull DealEventRecyclerView rvVideoDetailSelections, @NonNull TextView tvSofa,
      @NonNull TextView tvVideoDetailBrowseNum, @NonNull SpannableTextView tvVideoDetailDesc,
      @NonNull TextView tvVideoDetailFans, @NonNull TextView tvVideoDetailFollow,
      @NonNull TextView tvVideoDetailName, @NonNull TextView tvVideoDetailTitle,
      @NonNull View vLineGuessLike, @NonNull View vLineSofa) {
    this.rootView = rootView;
    this.flGuessYoulikeSpace = flGuessYoulikeSpace;
    this.ivSofa = ivSofa;
    this.ivVideoDetailArrow = ivVideoDetailArrow;
    this.ivVideoDetailAvatar = ivVideoDetailAvatar;
    this.llVideoDetailInfo = llVideoDetailInfo;
    this.rlVideoDetailInfo = rlVideoDetailInfo;
    this.rvVideoDetailSelections = rvVideoDetailSelections;
    this.tvSofa = tvSofa;
    this.tvVideoDetailBrowseNum = tvVideoDetailBrowseNum;
    this.tvVideoDetailDesc = tvVideoDetailDesc;
    this.tvVideoDetailFans = tvVideoDetailFans;
    this.tvVideoDetailFollow = tvVideoDetailFollow;
    this.tvVideoDetailName = tvVideoDetailName;
    this.tvVideoDetailTitle = tvVideoDetailTitle;
    this.vLineGuessLike = vLineGuessLike;
    this.vLineSofa = vLineSofa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // In the parentless form the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so the view is added only once, by the explicit addView
    // below. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_video_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it identifies exactly the view that
      // was not found. If several views are missing, only the first in this order is reported.
      id = R.id.fl_guess_youlike_space;
      // findChildViewById is generic, so a view that carries this ID but is of another class fails
      // with ClassCastException at this assignment and never reaches the null check.
      FrameLayout flGuessYoulikeSpace = ViewBindings.findChildViewById(rootView, id);
      if (flGuessYoulikeSpace == null) {
        break missingId;
      }

      id = R.id.iv_sofa;
      ImageView ivSofa = ViewBindings.findChildViewById(rootView, id);
      if (ivSofa == null) {
        break missingId;
      }

      id = R.id.iv_video_detail_arrow;
      ImageView ivVideoDetailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDetailArrow == null) {
        break missingId;
      }

      id = R.id.iv_video_detail_avatar;
      ImageView ivVideoDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoDetailAvatar == null) {
        break missingId;
      }

      id = R.id.ll_video_detail_info;
      LinearLayout llVideoDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVideoDetailInfo == null) {
        break missingId;
      }

      id = R.id.rl_video_detail_info;
      RelativeLayout rlVideoDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoDetailInfo == null) {
        break missingId;
      }

      id = R.id.rv_video_detail_selections;
      // The view under this ID must be a DealEventRecyclerView or a subclass of it, or the
      // assignment cast throws as described above.
      DealEventRecyclerView rvVideoDetailSelections = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDetailSelections == null) {
        break missingId;
      }

      id = R.id.tv_sofa;
      TextView tvSofa = ViewBindings.findChildViewById(rootView, id);
      if (tvSofa == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_browse_num;
      TextView tvVideoDetailBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_desc;
      // The declared type is SpannableTextView, so a plain TextView under this ID fails the same
      // assignment cast.
      SpannableTextView tvVideoDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_fans;
      TextView tvVideoDetailFans = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailFans == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_follow;
      TextView tvVideoDetailFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailFollow == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_name;
      TextView tvVideoDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailName == null) {
        break missingId;
      }

      id = R.id.tv_video_detail_title;
      TextView tvVideoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailTitle == null) {
        break missingId;
      }

      id = R.id.v_line_guess_like;
      View vLineGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (vLineGuessLike == null) {
        break missingId;
      }

      id = R.id.v_line_sofa;
      View vLineSofa = ViewBindings.findChildViewById(rootView, id);
      if (vLineSofa == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException, even after all sixteen lookups have succeeded.
      return new LayoutVideoDetailHeaderBinding((LinearLayout) rootView, flGuessYoulikeSpace,
          ivSofa, ivVideoDetailArrow, ivVideoDetailAvatar, llVideoDetailInfo, rlVideoDetailInfo,
          rvVideoDetailSelections, tvSofa, tvVideoDetailBrowseNum, tvVideoDetailDesc,
          tvVideoDetailFans, tvVideoDetailFollow, tvVideoDetailName, tvVideoDetailTitle,
          vLineGuessLike, vLineSofa);
    }
    // Reached only through a break. For example, a missing tv_sofa gives a message ending in
    // :id/tv_sofa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
