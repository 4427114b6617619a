/*
 * Binds the post_detail_bottom_lz layout into a given container. It holds a ConstraintLayout
 * Barrier, a FlowAvatarLayout, an icon and two text views. inflate attaches the layout's views to
 * parent and then binds parent as the root. bind checks five children in a fixed order, and
 * creates the binding only when all five exist.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.communitys.post.detail.FlowAvatarLayout;

public final class PostDetailBottomLzBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Barrier is a ConstraintLayout helper, so it is resolved and checked like any other child even
   * though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlowAvatarLayout flowAvatarLayout;

  @NonNull
  public final ImageView ivGropChatIcon;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvGroupChatNum;

  private PostDetailBottomLzBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull FlowAvatarLayout flowAvatarLayout, @NonNull ImageView ivGropChatIcon,
      @NonNull TextView tvEnter, @NonNull TextView tvGroupChatNum) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flowAvatarLayout = flowAvatarLayout;
    this.ivGropChatIcon = ivGropChatIcon;
    this.tvEnter = tvEnter;
    this.tvGroupChatNum = tvGroupChatNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container passed to inflate, or the view given to bind; no view is created for
    // the root.
    return rootView;
  }

  @NonNull
  public static PostDetailBottomLzBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so that a null from a caller ignoring @NonNull fails with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload attaches the inflated views directly, which is why
    // parent is bound next.
    inflater.inflate(R.layout.post_detail_bottom_lz, parent);
    return bind(parent);
  }

  @NonNull
  public static PostDetailBottomLzBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Check order decides the reported ID. For example, if flowAvatarLayout and tvEnter are both
      // missing, flowAvatarLayout is named.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flowAvatarLayout;
      FlowAvatarLayout flowAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowAvatarLayout == null) {
        break missingId;
      }

      id = R.id.ivGropChatIcon;
      ImageView ivGropChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGropChatIcon == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvGroupChatNum;
      TextView tvGroupChatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChatNum == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type can act as the root.
      return new PostDetailBottomLzBinding(rootView, barrier, flowAvatarLayout, ivGropChatIcon,
          tvEnter, tvGroupChatNum);
    }
    // id is left at the failed lookup, for example giving a name ending in id/tvEnter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
