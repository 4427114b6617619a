/*
 * Binds the advertisement layout, a LinearLayout root with twelve child views looked up by id,
 * into one object whose public fields callers use directly. Both inflate overloads create
 * R.layout.view_advertise without attaching it, add it to the parent only on request, and then
 * pass it to bind, which does every lookup. bind checks the ids in a fixed order and stops at the
 * first absent view, throwing an exception that names that id. A binding object therefore exists
 * only when all views were found.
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
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.RatioImageView;

public final class ViewAdvertiseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same LinearLayout object is also exposed as postDetailLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivAdDelete;

  @NonNull
  public final TextView postContent;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() refer to one
   * object.
   */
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
  public final TextView tvFid;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null.
   */
  private ViewAdvertiseBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView authorAvatar,
      @NonNull FrameLayout flPic, @NonNull ImageView ivAdDelete, @NonNull TextView postContent,
      @NonNull LinearLayout postDetailLayout, @NonNull TextView postSubTitle,
      @NonNull TextView postTitle, @NonNull RatioImageView rivPic, @NonNull RelativeLayout rlBottomInfo,
      @NonNull RelativeLayout rlHeadContain, @NonNull TextView tvFid, @NonNull TextView tvUserName,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.authorAvatar = authorAvatar;
    this.flPic = flPic;
    this.ivAdDelete = ivAdDelete;
    this.postContent = postContent;
    this.postDetailLayout = postDetailLayout;
    this.postSubTitle = postSubTitle;
    this.postTitle = postTitle;
    this.rivPic = rivPic;
    this.rlBottomInfo = rlBottomInfo;
    this.rlHeadContain = rlHeadContain;
    this.tvFid = tvFid;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind then casts to LinearLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_advertise, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be reached on an object.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdvertiseBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: any break skips the return and lands on the exception code, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.author_avatar;
      // findChildViewById searches the root's descendants but not the root itself, which is why
      // the root's own layout is not looked up this way.
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_ad_delete;
      ImageView ivAdDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAdDelete == null) {
        break missingId;
      }

      id = R.id.post_content;
      TextView postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }

      // The root is the post detail layout, so it is cast instead of searched; a root that is not
      // a LinearLayout throws ClassCastException here.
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

      id = R.id.tv_fid;
      TextView tvFid = ViewBindings.findChildViewById(rootView, id);
      if (tvFid == null) {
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

      // Reached only when all twelve lookups succeeded; the root is cast again for the rootView
      // field.
      return new ViewAdvertiseBinding((LinearLayout) rootView, authorAvatar, flPic, ivAdDelete,
          postContent, postDetailLayout, postSubTitle, postTitle, rivPic, rlBottomInfo, rlHeadContain,
          tvFid, tvUserName, tvViewCount);
    }
    // getResourceName converts the numeric id into its readable resource name for the message, so
    // a failed tv_fid lookup reports that entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
