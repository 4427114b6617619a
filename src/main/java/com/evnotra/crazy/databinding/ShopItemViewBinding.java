/*
 * Binds the shop_item_view layout by inflating its content straight into a container the caller
 * supplies, rather than under a root of its own. inflate therefore requires a parent, adds the
 * layout's content to it and binds against that same parent, so getRoot returns the container
 * passed in. bind then resolves five ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class ShopItemViewBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, so it may hold children besides the
   * ones this layout added.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewScrollBarBg;

  @NonNull
  public final View viewScrollBarThumb;

  private ShopItemViewBinding(@NonNull View rootView, @NonNull RecyclerView rvShop,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull View viewScrollBarBg,
      @NonNull View viewScrollBarThumb) {
    this.rootView = rootView;
    this.rvShop = rvShop;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewScrollBarBg = viewScrollBarBg;
    this.viewScrollBarThumb = viewScrollBarThumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the content is attached to it and it becomes the root. A null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument overload attaches because parent is non-null. Its return value is ignored
    // because parent is already known.
    inflater.inflate(R.layout.shop_item_view, parent);
    // Lookups run across all of parent's children, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ShopItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id is set before each search, so a break leaves in id the one view that was missing.
    missingId: {
      id = R.id.rvShop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewScrollBarBg;
      View viewScrollBarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollBarBg == null) {
        break missingId;
      }

      id = R.id.viewScrollBarThumb;
      View viewScrollBarThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewScrollBarThumb == null) {
        break missingId;
      }

      return new ShopItemViewBinding(rootView, rvShop, tvMore, tvTitle, viewScrollBarBg,
          viewScrollBarThumb);
    }
    // Turns the failing id into its resource name, for example com.evnotra.crazy:id/rvShop, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
