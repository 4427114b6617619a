/*
 * Binds the views of the adapter_i_mall_nx1 layout, whose root is a RelativeLayout, to typed final
 * fields: a nested RelativeLayout, two ImageViews, a MallProgressBar and five TextViews. The
 * inflate overloads create the tree and delegate to bind. bind resolves every required view by id
 * under the root, in declaration order, and throws a NullPointerException naming the first one
 * that is absent. The binding never changes the views; it only holds references for callers to
 * fill in.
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
import com.evnotra.crazy.views.MallProgressBar;

public final class AdapterIMallNx1Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the RelativeLayout that bind cast from its
   * argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivOnebuy;

  @NonNull
  public final MallProgressBar pb1;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvPreBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private AdapterIMallNx1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flCover,
      @NonNull ImageView ivCover, @NonNull ImageView ivOnebuy, @NonNull MallProgressBar pb1,
      @NonNull TextView tvBtn, @NonNull TextView tvCountDown, @NonNull TextView tvPreBuy,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.ivCover = ivCover;
    this.ivOnebuy = ivOnebuy;
    this.pb1 = pb1;
    this.tvBtn = tvBtn;
    this.tvCountDown = tvCountDown;
    this.tvPreBuy = tvPreBuy;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIMallNx1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is returned detached, even though the parent still shapes
   * its layout params during inflation.
   */
  @NonNull
  public static AdapterIMallNx1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_i_mall_nx1, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIMallNx1Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early always lands on the throw below, carrying the id of the failed
    // lookup.
    missingId: {
      id = R.id.fl_cover;
      RelativeLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_onebuy;
      ImageView ivOnebuy = ViewBindings.findChildViewById(rootView, id);
      if (ivOnebuy == null) {
        break missingId;
      }

      id = R.id.pb_1;
      // findChildViewById is generic, so a view with id pb_1 that is not a MallProgressBar fails
      // here with ClassCastException instead of returning null.
      MallProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
      if (pb1 == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_pre_buy;
      TextView tvPreBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBuy == null) {
        break missingId;
      }

      // For example, if only tv_price is absent, id is R.id.tv_price at the break, the tv_title
      // lookup is skipped, and the message names tv_price.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a root of another type is
      // reported as ClassCastException.
      return new AdapterIMallNx1Binding((RelativeLayout) rootView, flCover, ivCover, ivOnebuy, pb1,
          tvBtn, tvCountDown, tvPreBuy, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
