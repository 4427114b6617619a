/*
 * Binds one video-list row of the community feed. inflate builds the row layout and passes it to
 * bind, which looks up fourteen required children in a fixed order: a cover video player, three
 * images, three relative layouts, six text views and a divider. The first child that is absent
 * stops the lookups and raises an exception naming it. Otherwise all fourteen children and the
 * root go into an immutable holder whose public fields give callers direct access to each widget.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.view.GsyCoverVideoPlayer;

public final class ItemVideoListCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GsyCoverVideoPlayer gcvpListVideoPlayer;

  @NonNull
  public final ImageView ivVideoListAvatar;

  @NonNull
  public final ImageView ivVideoListCover;

  @NonNull
  public final ImageView ivVideoListRealCover;

  @NonNull
  public final RelativeLayout rlItemVideoListVideoInfo;

  @NonNull
  public final RelativeLayout rlVideoListCover;

  @NonNull
  public final RelativeLayout rlVideoListDesc;

  @NonNull
  public final TextView tvVideoListBrowseNumber;

  @NonNull
  public final TextView tvVideoListDuration;

  @NonNull
  public final TextView tvVideoListFollow;

  @NonNull
  public final TextView tvVideoListName;

  @NonNull
  public final TextView tvVideoListReplyNumber;

  @NonNull
  public final TextView tvVideoListTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemVideoListCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull GsyCoverVideoPlayer gcvpListVideoPlayer, @NonNull ImageView ivVideoListAvatar,
      @NonNull ImageView ivVideoListCover, @NonNull ImageView ivVideoListRealCover,
      @NonNull RelativeLayout rlItemVideoListVideoInfo, @NonNull RelativeLayout rlVideoListCover,
      @NonNull RelativeLayout rlVideoListDesc, @NonNull TextView tvVideoListBrowseNumber,
      @NonNull TextView tvVideoListDuration, @NonNull TextView tvVideoListFollow,
      @NonNull TextView tvVideoListName, @NonNull TextView tvVideoListReplyNumber,
      @NonNull TextView tvVideoListTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.gcvpListVideoPlayer = gcvpListVideoPlayer;
    this.ivVideoListAvatar = ivVideoListAvatar;
    this.ivVideoListCover = ivVideoListCover;
    this.ivVideoListRealCover = ivVideoListRealCover;
    this.rlItemVideoListVideoInfo = rlItemVideoListVideoInfo;
    this.rlVideoListCover = rlVideoListCover;
    this.rlVideoListDesc = rlVideoListDesc;
    this.tvVideoListBrowseNumber = tvVideoListBrowseNumber;
    this.tvVideoListDuration = tvVideoListDuration;
    this.tvVideoListFollow = tvVideoListFollow;
    this.tvVideoListName = tvVideoListName;
    this.tvVideoListReplyNumber = tvVideoListReplyNumber;
    this.tvVideoListTitle = tvVideoListTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params without
    // adding the view; adding happens next, only when requested, and then parent must not be null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_video_list_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, so a layout missing a required id fails
    // here after addView has already put the root into parent.
    return bind(root);
  }

  @NonNull
  public static ItemVideoListCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.gcvp_list_video_player;
      // findChildViewById searches only the root's descendants, not the root itself, and casts the
      // result to the declared type, so a view with this id of another class fails here with
      // ClassCastException.
      GsyCoverVideoPlayer gcvpListVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (gcvpListVideoPlayer == null) {
        break missingId;
      }

      id = R.id.iv_video_list_avatar;
      ImageView ivVideoListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoListAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_list_cover;
      ImageView ivVideoListCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoListCover == null) {
        break missingId;
      }

      id = R.id.iv_video_list_real_cover;
      ImageView ivVideoListRealCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoListRealCover == null) {
        break missingId;
      }

      id = R.id.rl_item_video_list_video_info;
      RelativeLayout rlItemVideoListVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlItemVideoListVideoInfo == null) {
        break missingId;
      }

      id = R.id.rl_video_list_cover;
      RelativeLayout rlVideoListCover = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoListCover == null) {
        break missingId;
      }

      id = R.id.rl_video_list_desc;
      RelativeLayout rlVideoListDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoListDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_list_browse_number;
      TextView tvVideoListBrowseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListBrowseNumber == null) {
        break missingId;
      }

      // If this ninth lookup fails, the eight before it have passed and the five after it never
      // run; the exception then names tv_video_list_duration.
      id = R.id.tv_video_list_duration;
      TextView tvVideoListDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_list_follow;
      TextView tvVideoListFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListFollow == null) {
        break missingId;
      }

      id = R.id.tv_video_list_name;
      TextView tvVideoListName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListName == null) {
        break missingId;
      }

      id = R.id.tv_video_list_reply_number;
      TextView tvVideoListReplyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListReplyNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_list_title;
      TextView tvVideoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoListTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the root must be a LinearLayout
      // for this cast to succeed.
      return new ItemVideoListCommunityBinding((LinearLayout) rootView, gcvpListVideoPlayer,
          ivVideoListAvatar, ivVideoListCover, ivVideoListRealCover, rlItemVideoListVideoInfo,
          rlVideoListCover, rlVideoListDesc, tvVideoListBrowseNumber, tvVideoListDuration,
          tvVideoListFollow, tvVideoListName, tvVideoListReplyNumber, tvVideoListTitle, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
