/*
 * Wraps the wife_flash_sale_item layout: a RelativeLayout root holding one ImageView and three
 * TextViews, kept as final fields. Both inflate overloads end in bind. bind looks up each child by
 * id in a fixed order and builds the object only when all four are found. Callers can inflate
 * fresh views or hand an already inflated root to bind, and getRoot returns that root.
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

public final class WifeFlashSaleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlashSales;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  private WifeFlashSaleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlashSales, @NonNull TextView tvCostPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivFlashSales = ivFlashSales;
    this.tvCostPrice = tvCostPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifeFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifeFlashSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.wife_flash_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifeFlashSaleItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_flash_sales;
      ImageView ivFlashSales = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashSales == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The layout's top view must be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new WifeFlashSaleItemBinding((RelativeLayout) rootView, ivFlashSales, tvCostPrice,
          tvPrice, tvTag);
    }
    // id holds whichever lookup failed first. For example, if iv_flash_sales and tv_cost_price are
    // found but tv_price is not, the message carries tv_price's full resource name and tv_tag is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
