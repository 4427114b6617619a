/*
 * Binds the group chat history layout, whose views are inflated straight into a caller's container
 * so that the container becomes the root. inflate attaches the layout's views to parent and binds
 * parent itself. bind resolves eleven children in a fixed order: two guidelines, the avatar
 * ConstraintLayout, four corner avatar images, a ToggleButton and three text views. The first
 * missing id stops the sequence and raises an exception with that id's resource name, so a binding
 * exists only when all eleven were found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewGroupChatHistoryBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate it is the caller's parent container, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Guideline is a View subclass, so it is found by id like the other children even though it only
   * positions siblings.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline centerGuideline2;

  @NonNull
  public final ConstraintLayout cstAvatar;

  @NonNull
  public final RoundedImageView ivAvatarBottomLeft;

  @NonNull
  public final RoundedImageView ivAvatarBottomRight;

  @NonNull
  public final RoundedImageView ivAvatarTopLeft;

  @NonNull
  public final RoundedImageView ivAvatarTopRight;

  @NonNull
  public final ToggleButton tbSubscribe;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvGroupChatTitle;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private so that objects come only from bind, once every lookup has returned non-null.
   */
  private ViewGroupChatHistoryBinding(@NonNull View rootView,
      @NonNull Guideline centerGuideline, @NonNull Guideline centerGuideline2,
      @NonNull ConstraintLayout cstAvatar, @NonNull RoundedImageView ivAvatarBottomLeft,
      @NonNull RoundedImageView ivAvatarBottomRight, @NonNull RoundedImageView ivAvatarTopLeft,
      @NonNull RoundedImageView ivAvatarTopRight, @NonNull ToggleButton tbSubscribe,
      @NonNull TextView tvEnter, @NonNull TextView tvGroupChatTitle, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.centerGuideline2 = centerGuideline2;
    this.cstAvatar = cstAvatar;
    this.ivAvatarBottomLeft = ivAvatarBottomLeft;
    this.ivAvatarBottomRight = ivAvatarBottomRight;
    this.ivAvatarTopLeft = ivAvatarTopLeft;
    this.ivAvatarTopRight = ivAvatarTopRight;
    this.tbSubscribe = tbSubscribe;
    this.tvEnter = tvEnter;
    this.tvGroupChatTitle = tvGroupChatTitle;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the inflated views must be added to an existing
   * container.
   */
  @NonNull
  public static ViewGroupChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked up front so a null container fails with a message naming parent before
    // any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children.
    inflater.inflate(R.layout.view_group_chat_history, parent);
    // The binding is built on parent because the inflated views now live directly in it.
    return bind(parent);
  }

  @NonNull
  public static ViewGroupChatHistoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: a break skips the return, and id still holds the lookup that failed when the
    // exception code runs.
    missingId: {
      id = R.id.centerGuideline;
      // findChildViewById searches the root's descendants but not the root, which matches this
      // layout, where all bound views sit inside the container.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.centerGuideline2;
      Guideline centerGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline2 == null) {
        break missingId;
      }

      id = R.id.cstAvatar;
      ConstraintLayout cstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cstAvatar == null) {
        break missingId;
      }

      // The four corner avatars are checked bottom-left, bottom-right, top-left, top-right; if
      // several are missing, the first in this order is reported.
      id = R.id.ivAvatarBottomLeft;
      RoundedImageView ivAvatarBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBottomLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarBottomRight;
      RoundedImageView ivAvatarBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBottomRight == null) {
        break missingId;
      }

      id = R.id.ivAvatarTopLeft;
      RoundedImageView ivAvatarTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTopLeft == null) {
        break missingId;
      }

      id = R.id.ivAvatarTopRight;
      RoundedImageView ivAvatarTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTopRight == null) {
        break missingId;
      }

      id = R.id.tbSubscribe;
      ToggleButton tbSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tbSubscribe == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvGroupChatTitle;
      TextView tvGroupChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatTitle == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; rootView is stored without a cast, so any
      // View type is accepted.
      return new ViewGroupChatHistoryBinding(rootView, centerGuideline, centerGuideline2, cstAvatar,
          ivAvatarBottomLeft, ivAvatarBottomRight, ivAvatarTopLeft, ivAvatarTopRight, tbSubscribe,
          tvEnter, tvGroupChatTitle, tvGroupName);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
