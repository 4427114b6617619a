/*
 * Binds the views of the adapter_i_mall_n1x layout, which has a LinearLayout root, to typed final
 * fields: two ImageViews, two nested LinearLayouts and seven TextViews. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required view by id under that root
 * and either returns a filled binding or throws naming the first id it could not find. The fields
 * are set once, so a binding always reflects the tree it was built from.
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

public final class AdapterIMallN1xBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTick;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSoon;

  @NonNull
  public final TextView tvTitle;

  private AdapterIMallN1xBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPoint, @NonNull LinearLayout ll, @NonNull LinearLayout llTick,
      @NonNull TextView tvExchange, @NonNull TextView tvHour, @NonNull TextView tvMinute,
      @NonNull TextView tvPrice, @NonNull TextView tvSecond, @NonNull TextView tvSoon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPoint = ivPoint;
    this.ll = ll;
    this.llTick = llTick;
    this.tvExchange = tvExchange;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvSoon = tvSoon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIMallN1xBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can supply layout params for the root, because
   * the inflater is always told not to attach.
   */
  @NonNull
  public static AdapterIMallN1xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_i_mall_n1x, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first view that is absent. For example, if the iv
   * and iv_point views are found but ll is not, id still holds R.id.ll when the block is left, so
   * the message names ll and the nine later views are never searched.
   */
  @NonNull
  public static AdapterIMallN1xBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the code after the labelled block can report exactly which
    // view was absent.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_tick;
      LinearLayout llTick = ViewBindings.findChildViewById(rootView, id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_soon;
      TextView tvSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvSoon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException, not with the missing-view error.
      return new AdapterIMallN1xBinding((LinearLayout) rootView, iv, ivPoint, ll, llTick,
          tvExchange, tvHour, tvMinute, tvPrice, tvSecond, tvSoon, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
