/*
 * Binds the views of one wish-again list item layout to typed fields. Callers get an instance
 * either from an inflate overload, which loads the layout and hands its root to bind, or by
 * passing an already inflated item view straight to bind. bind checks the seven required children
 * in a fixed order and throws on the first one missing. The finished object only holds final
 * references and gives back the ConstraintLayout root through getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChildtempleWishAgainListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llyGoodsContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BZRoundTextView tvWish;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances exist only after bind has found every child view.
   */
  private ChildtempleWishAgainListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull RoundedImageView ivAvatar,
      @NonNull LinearLayout llyGoodsContainer, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull BZRoundTextView tvWish, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.ivAvatar = ivAvatar;
    this.llyGoodsContainer = llyGoodsContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvWish = tvWish;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildtempleWishAgainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildtempleWishAgainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and attaching, when asked for, happens through addView, so the
    // view is never added twice; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.childtemple_wish_again_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildtempleWishAgainListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id tracks the current one, so a break reports the first
    // absent view. Example: with barrier_bottom and iv_avatar present but lly_goods_container
    // missing, the third check breaks and the message names lly_goods_container. barrier_bottom is
    // a ConstraintLayout Barrier, a View subclass, so it is found by id like the rest.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lly_goods_container;
      LinearLayout llyGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llyGoodsContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      BZRoundTextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any kind of view carrying view_line satisfies this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ChildtempleWishAgainListItemBinding((ConstraintLayout) rootView, barrierBottom,
          ivAvatar, llyGoodsContainer, tvContent, tvTitle, tvWish, viewLine);
    }
    // Only a failed lookup reaches here; the resource name makes the NullPointerException message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
