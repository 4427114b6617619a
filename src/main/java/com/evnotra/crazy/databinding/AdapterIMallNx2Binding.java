/*
 * Binds the views of the adapter_i_mall_nx2 layout, whose root is a LinearLayout, to typed final
 * fields: two ImageViews, the root plus one nested LinearLayout, a MallProgressBar and seven
 * TextViews. The inflate overloads build the tree and hand its root to bind. bind looks up each
 * child by id in declaration order and throws a NullPointerException naming the first absent id.
 * The ll field is not looked up, because it is the root itself, so ll and getRoot return the same
 * object.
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
import com.evnotra.crazy.views.MallProgressBar;

public final class AdapterIMallNx2Binding implements ViewBinding {
  /**
   * Shares its object with ll, so changing either one changes the root of the row.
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
  public final MallProgressBar pb;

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

  private AdapterIMallNx2Binding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPoint, @NonNull LinearLayout ll, @NonNull LinearLayout llTick,
      @NonNull MallProgressBar pb, @NonNull TextView tvExchange, @NonNull TextView tvHour,
      @NonNull TextView tvMinute, @NonNull TextView tvPrice, @NonNull TextView tvSecond,
      @NonNull TextView tvSoon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPoint = ivPoint;
    this.ll = ll;
    this.llTick = llTick;
    this.pb = pb;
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
  public static AdapterIMallNx2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only to resolve layout params; attaching happens solely through the
   * explicit addView call.
   */
  @NonNull
  public static AdapterIMallNx2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_i_mall_nx2, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIMallNx2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a failure can be reported by name.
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

      // The root view itself is the "ll" layout.
      LinearLayout ll = (LinearLayout) rootView;

      // No id was recorded for ll, so if this lookup fails id moves straight from R.id.iv_point to
      // R.id.ll_tick and the message names ll_tick.
      id = R.id.ll_tick;
      LinearLayout llTick = ViewBindings.findChildViewById(rootView, id);
      if (llTick == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view with id pb that is not a MallProgressBar
      // throws ClassCastException here rather than breaking out.
      id = R.id.pb;
      MallProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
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

      // The root is passed twice, once as the private root and once as ll; both casts already
      // succeeded at the ll line above.
      return new AdapterIMallNx2Binding((LinearLayout) rootView, iv, ivPoint, ll, llTick, pb,
          tvExchange, tvHour, tvMinute, tvPrice, tvSecond, tvSoon, tvTitle);
    }
    // Reached only through a break, with id naming the first missing view in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
