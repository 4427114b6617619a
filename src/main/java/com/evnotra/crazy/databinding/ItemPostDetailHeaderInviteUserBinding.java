/*
 * Binds a RelativeLayout row that holds a CircleImageView and three TextViews, looked up by id.
 * The one-argument inflate delegates with no parent; the three-argument form inflates, optionally
 * attaches, then calls bind. bind searches for the four views in a fixed order and stops at the
 * first one missing, so a successful return means every public field is non-null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ItemPostDetailHeaderInviteUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civPostDetailHeaderAvatar;

  @NonNull
  public final TextView tvPostDetailHeaderDesc;

  @NonNull
  public final TextView tvPostDetailHeaderInvite;

  @NonNull
  public final TextView tvPostDetailHeaderName;

  private ItemPostDetailHeaderInviteUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civPostDetailHeaderAvatar,
      @NonNull TextView tvPostDetailHeaderDesc, @NonNull TextView tvPostDetailHeaderInvite,
      @NonNull TextView tvPostDetailHeaderName) {
    this.rootView = rootView;
    this.civPostDetailHeaderAvatar = civPostDetailHeaderAvatar;
    this.tvPostDetailHeaderDesc = tvPostDetailHeaderDesc;
    this.tvPostDetailHeaderInvite = tvPostDetailHeaderInvite;
    this.tvPostDetailHeaderName = tvPostDetailHeaderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailHeaderInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailHeaderInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params. The
    // explicit addView below then attaches it only on request, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_post_detail_header_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailHeaderInviteUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run avatar, desc, invite, name. With avatar and desc present but invite absent,
    // id stays at tv_post_detail_header_invite, the name lookup never runs, and that id's resource
    // name goes into the exception.
    missingId: {
      id = R.id.civ_post_detail_header_avatar;
      // The generic lookup result is assigned as CircleImageView, so a view of another class under
      // this id fails with ClassCastException rather than returning null.
      CircleImageView civPostDetailHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civPostDetailHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_desc;
      TextView tvPostDetailHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderDesc == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_invite;
      TextView tvPostDetailHeaderInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderInvite == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_name;
      TextView tvPostDetailHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast ties this binding to a
      // RelativeLayout root.
      return new ItemPostDetailHeaderInviteUserBinding((RelativeLayout) rootView,
          civPostDetailHeaderAvatar, tvPostDetailHeaderDesc, tvPostDetailHeaderInvite,
          tvPostDetailHeaderName);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
