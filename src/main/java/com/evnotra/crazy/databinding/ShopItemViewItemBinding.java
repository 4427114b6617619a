/*
 * Binds the shop_item_view_item layout to typed references for its cover image, price text and
 * title text under a LinearLayout root. Both inflate methods end in bind, which resolves each
 * child once by id so callers can read the fields instead of searching the tree. If any child is
 * absent, bind throws rather than return a partial binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ShopItemViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivShoppingCover;

  @NonNull
  public final TextView tvShoppingPrice;

  @NonNull
  public final TextView tvShoppingTitle;

  private ShopItemViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivShoppingCover, @NonNull TextView tvShoppingPrice,
      @NonNull TextView tvShoppingTitle) {
    this.rootView = rootView;
    this.ivShoppingCover = ivShoppingCover;
    this.tvShoppingPrice = tvShoppingPrice;
    this.tvShoppingTitle = tvShoppingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopItemViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent and still return the root itself. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.shop_item_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopItemViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivShoppingCover;
      RoundedImageView ivShoppingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCover == null) {
        break missingId;
      }

      id = R.id.tvShoppingPrice;
      TextView tvShoppingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingPrice == null) {
        break missingId;
      }

      id = R.id.tvShoppingTitle;
      TextView tvShoppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ShopItemViewItemBinding((LinearLayout) rootView, ivShoppingCover, tvShoppingPrice,
          tvShoppingTitle);
    }
    // getResourceName needs the id to exist in the view's resources, which holds for ids taken
    // from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tvShoppingPrice absent, id still holds R.id.tvShoppingPrice, so the message
    // names that view and tvShoppingTitle is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
