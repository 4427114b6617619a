/*
 * Binds the popup_store_menu layout, whose root is a ScrollView holding seven text views.
 * Inflating and binding follow one path: inflate produces the root view, and bind resolves each
 * child in order. bind returns a binding only if all seven children exist; otherwise it throws
 * with the resource name of the first ID it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PopupStoreMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvShopCart;

  @NonNull
  public final TextView tvShopDeclare;

  @NonNull
  public final TextView tvShopFeedback;

  @NonNull
  public final TextView tvShopOrder;

  @NonNull
  public final TextView tvShopRefresh;

  @NonNull
  public final TextView tvShopSwitch;

  private PopupStoreMenuBinding(@NonNull ScrollView rootView, @NonNull TextView tvCode,
      @NonNull TextView tvShopCart, @NonNull TextView tvShopDeclare,
      @NonNull TextView tvShopFeedback, @NonNull TextView tvShopOrder,
      @NonNull TextView tvShopRefresh, @NonNull TextView tvShopSwitch) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvShopCart = tvShopCart;
    this.tvShopDeclare = tvShopDeclare;
    this.tvShopFeedback = tvShopFeedback;
    this.tvShopOrder = tvShopOrder;
    this.tvShopRefresh = tvShopRefresh;
    this.tvShopSwitch = tvShopSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back unattached and without parent layout parameters; callers attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attachment is deferred to the explicit addView below.
    // A true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.popup_store_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStoreMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order of the checks decides the message. For example, if tv_shop_cart and
      // tv_shop_switch are both absent, tv_shop_cart is reported because it is checked first.
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_shop_cart;
      TextView tvShopCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCart == null) {
        break missingId;
      }

      id = R.id.tv_shop_declare;
      TextView tvShopDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDeclare == null) {
        break missingId;
      }

      id = R.id.tv_shop_feedback;
      TextView tvShopFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvShopFeedback == null) {
        break missingId;
      }

      id = R.id.tv_shop_order;
      TextView tvShopOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvShopOrder == null) {
        break missingId;
      }

      id = R.id.tv_shop_refresh;
      TextView tvShopRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvShopRefresh == null) {
        break missingId;
      }

      id = R.id.tv_shop_switch;
      TextView tvShopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvShopSwitch == null) {
        break missingId;
      }

      // Casting requires the root to be a ScrollView; a root of another type throws
      // ClassCastException here.
      return new PopupStoreMenuBinding((ScrollView) rootView, tvCode, tvShopCart, tvShopDeclare,
          tvShopFeedback, tvShopOrder, tvShopRefresh, tvShopSwitch);
    }
    // The resource name is resolved from id, which was left pointing at the failed lookup, for
    // example a name ending in id/tv_shop_cart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
