/*
 * Binds the store_flash_deal_list_item layout. Both inflate overloads turn the layout into a view
 * tree and pass its root to bind. bind looks up six required child views under that root and
 * passes them, with the root cast to RelativeLayout, to the private constructor. Callers then read
 * the views as typed, non-null public fields and do not call findViewById themselves. bind can
 * also be called directly on a view inflated elsewhere from the same layout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class StoreFlashDealListItemBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind gets it by casting the view it is given, so the
   * layout's top element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View flashDivider;

  @NonNull
  public final ImageView ivFlashDeal;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFlashTitle;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOriginalPrice;

  private StoreFlashDealListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View flashDivider, @NonNull ImageView ivFlashDeal,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFlashTitle,
      @NonNull TextView tvOperate, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.flashDivider = flashDivider;
    this.ivFlashDeal = ivFlashDeal;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFlashTitle = tvFlashTitle;
    this.tvOperate = tvOperate;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFlashDealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFlashDealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from it without adding it. The addView below does the attaching, and when
    // attachToParent is true a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.store_flash_deal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFlashDealListItemBinding bind(@NonNull View rootView) {
    // id is assigned only on a failure path. Lookups run in field order inside the labeled block,
    // and the first view not found records its id and breaks out, so only one missing view is ever
    // reported. For example, if flash_divider is found but iv_flash_deal is not, the error names
    // iv_flash_deal and the last four ids are never searched.
    int id;
    missingId: {
      View flashDivider = ViewBindings.findChildViewById(rootView, R.id.flash_divider);
      if (flashDivider == null) {
        id = R.id.flash_divider;
        break missingId;
      }
      ImageView ivFlashDeal = ViewBindings.findChildViewById(rootView, R.id.iv_flash_deal);
      if (ivFlashDeal == null) {
        id = R.id.iv_flash_deal;
        break missingId;
      }
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, R.id.tv_discount_price);
      if (tvDiscountPrice == null) {
        id = R.id.tv_discount_price;
        break missingId;
      }
      TextView tvFlashTitle = ViewBindings.findChildViewById(rootView, R.id.tv_flash_title);
      if (tvFlashTitle == null) {
        id = R.id.tv_flash_title;
        break missingId;
      }
      TextView tvOperate = ViewBindings.findChildViewById(rootView, R.id.tv_operate);
      if (tvOperate == null) {
        id = R.id.tv_operate;
        break missingId;
      }
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, R.id.tv_original_price);
      if (tvOriginalPrice == null) {
        id = R.id.tv_original_price;
        break missingId;
      }
      // Reached only when all six lookups returned non-null, which is what allows every field to
      // be declared NonNull.
      return new StoreFlashDealListItemBinding((RelativeLayout) rootView, flashDivider, ivFlashDeal,
          tvDiscountPrice, tvFlashTitle, tvOperate, tvOriginalPrice);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // id as written in the layout instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
