/*
 * Holds the inflated childtemple_wish_list_item layout, with its ConstraintLayout root and seven
 * required child views as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and builds the holder only when every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first missing id, so a caller never gets a partly
 * filled instance.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChildtempleWishListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the passed view to ConstraintLayout, so a layout with
   * another top element throws ClassCastException, and only after all seven lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final LinearLayout llyGoodsContainer;

  @NonNull
  public final TextView tvAlreadyWishAgain;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BZRoundTextView tvParentWishContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ChildtempleWishListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull LinearLayout llyGoodsContainer,
      @NonNull TextView tvAlreadyWishAgain, @NonNull TextView tvContent,
      @NonNull BZRoundTextView tvParentWishContent, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llyGoodsContainer = llyGoodsContainer;
    this.tvAlreadyWishAgain = tvAlreadyWishAgain;
    this.tvContent = tvContent;
    this.tvParentWishContent = tvParentWishContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildtempleWishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is attached to nothing and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildtempleWishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the inflater can build layout
    // parameters that suit it without adding the view. The addView below does the attaching, so
    // bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.childtemple_wish_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildtempleWishListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If iv_avatar is found but lly_goods_container is not, id still
      // holds R.id.lly_goods_container at the break, and only that id is reported even when later
      // views are missing too.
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

      id = R.id.tv_already_wish_again;
      TextView tvAlreadyWishAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyWishAgain == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_parent_wish_content;
      BZRoundTextView tvParentWishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvParentWishContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ChildtempleWishListItemBinding((ConstraintLayout) rootView, ivAvatar,
          llyGoodsContainer, tvAlreadyWishAgain, tvContent, tvParentWishContent, tvTitle,
          viewLine);
    }
    // Runs only after a break. It turns the numeric id into its full package:type/entry resource
    // name, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
