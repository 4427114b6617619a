/*
 * Binds one goods entry of the wish list, an icon and a count inside a LinearLayout root, to typed
 * fields. The inflate overloads load the layout and pass its root to bind, which finds both
 * children by id or throws, naming the first missing one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChildtempleWishListGoodsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; only bind builds instances, and only after both lookups succeed.
   */
  private ChildtempleWishListGoodsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildtempleWishListGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root, for example into a container
    // of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildtempleWishListGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false and addView attaches instead, so the view is added only once;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.childtemple_wish_list_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildtempleWishListGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // iv_icon is checked before tv_count, so id names iv_icon whenever it is absent, whatever the
    // state of tv_count.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ChildtempleWishListGoodsItemBinding((LinearLayout) rootView, ivIcon, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
