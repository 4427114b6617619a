/*
 * Binds one feed item, a LinearLayout root containing an author avatar and user name, a title and
 * subtitle, a RatioImageView, a FlowLayout of tags, a view count, header and bottom
 * RelativeLayouts, and a view under the v_diver id. The root is also exposed as postDetailLayout.
 * inflate creates the view detached, adds it to a parent if asked, and passes it to bind. bind
 * resolves ten children by id in alphabetical order and throws naming the first one it cannot
 * find, so a returned binding always has every field set.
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
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.lib.utilandview.view.RatioImageView;

public final class LayoutFeedFlowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorAvatar;

  @NonNull
  public final FlowLayout flTags;

  @NonNull
  public final LinearLayout postDetailLayout;

  @NonNull
  public final TextView postSubTitle;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final RatioImageView rivPic;

  @NonNull
  public final RelativeLayout rlBottomInfo;

  @NonNull
  public final RelativeLayout rlHeadContain;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Typed as plain View, so any view type under v_diver is accepted without a cast failure.
   */
  @NonNull
  public final View vDiver;

  /**
   * The constructor is private and receives only arguments that bind has checked for null;
   * rootView and postDetailLayout are the same object.
   */
  private LayoutFeedFlowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authorAvatar, @NonNull FlowLayout flTags,
      @NonNull LinearLayout postDetailLayout, @NonNull TextView postSubTitle,
      @NonNull TextView postTitle, @NonNull RatioImageView rivPic,
      @NonNull RelativeLayout rlBottomInfo, @NonNull RelativeLayout rlHeadContain,
      @NonNull TextView tvUserName, @NonNull TextView tvViewCount, @NonNull View vDiver) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.flTags = flTags;
    this.postDetailLayout = postDetailLayout;
    this.postSubTitle = postSubTitle;
    this.postTitle = postTitle;
    this.rivPic = rivPic;
    this.rlBottomInfo = rlBottomInfo;
    this.rlHeadContain = rlHeadContain;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not turned into LayoutParams for any
    // container; use the three-argument form when the item will live in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_feed_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedFlowItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.author_avatar;
      ImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.fl_tags;
      // The generic lookup is cast to FlowLayout by the local's declared type, so a different view
      // type under fl_tags throws ClassCastException instead of reaching the missing-id path.
      FlowLayout flTags = ViewBindings.findChildViewById(rootView, id);
      if (flTags == null) {
        break missingId;
      }

      // postDetailLayout is the root cast to LinearLayout and is not looked up; it sits at its
      // alphabetical place but can never trigger the exception.
      LinearLayout postDetailLayout = (LinearLayout) rootView;

      id = R.id.post_sub_title;
      TextView postSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (postSubTitle == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.riv_pic;
      RatioImageView rivPic = ViewBindings.findChildViewById(rootView, id);
      if (rivPic == null) {
        break missingId;
      }

      id = R.id.rl_bottom_info;
      RelativeLayout rlBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomInfo == null) {
        break missingId;
      }

      id = R.id.rl_head_contain;
      RelativeLayout rlHeadContain = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadContain == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.v_diver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // Arguments must follow the constructor order; postSubTitle, postTitle, tvUserName and
      // tvViewCount are all TextViews, so swapping two of them would compile but bind the wrong
      // views.
      return new LayoutFeedFlowItemBinding((LinearLayout) rootView, authorAvatar, flTags,
          postDetailLayout, postSubTitle, postTitle, rivPic, rlBottomInfo, rlHeadContain,
          tvUserName, tvViewCount, vDiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if riv_pic is missing, authorAvatar, flTags, postSubTitle and postTitle are
    // found first, then id becomes R.id.riv_pic, the break lands here, and the message names
    // riv_pic while the later ids stay unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
