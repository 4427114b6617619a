/*
 * Binds the l_exchange_item layout, whose root is a LinearLayout, to eleven typed child views: two
 * buttons, an image, a plain view, two LinearLayouts and five TextViews. inflate creates the
 * layout, optionally attaches it to parent, and calls bind. bind finds every view by id in
 * declaration order and stops at the first one missing, reporting its resource name. Callers then
 * reach the views through the public final fields, which never change after construction.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LExchangeItemBinding implements ViewBinding {
  /**
   * The LinearLayout the layout was inflated into as its root. It is set once, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCopyOrder;

  @NonNull
  public final Button btnHuodongStatus;

  @NonNull
  public final ImageView ivImg;

  /**
   * Declared as plain View, so any view class under line_top is accepted without a cast failure.
   */
  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as LinearLayout, so bind requires the view under rl_order_info to be a LinearLayout
   * whatever its id prefix suggests.
   */
  @NonNull
  public final LinearLayout rlOrderInfo;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private LExchangeItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopyOrder,
      @NonNull Button btnHuodongStatus, @NonNull ImageView ivImg, @NonNull View lineTop,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rlOrderInfo,
      @NonNull TextView tvExpressName, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCopyOrder = btnCopyOrder;
    this.btnHuodongStatus = btnHuodongStatus;
    this.ivImg = ivImg;
    this.lineTop = lineTop;
    this.llContent = llContent;
    this.rlOrderInfo = rlOrderInfo;
    this.tvExpressName = tvExpressName;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached during inflation. addView below
    // attaches only if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.l_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LExchangeItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups share one id variable. Whichever lookup returns null breaks out with its own
    // id still stored, so if btn_copy_order is missing nothing after it is searched and the
    // message names btn_copy_order.
    missingId: {
      id = R.id.btn_copy_order;
      Button btnCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOrder == null) {
        break missingId;
      }

      id = R.id.btn_huodong_status;
      Button btnHuodongStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnHuodongStatus == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // findChildViewById returns null when no view with this id is found under rootView, which
      // triggers the break.
      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The found view is cast to LinearLayout on assignment, so a different class here throws
      // ClassCastException, not the missing-id error.
      id = R.id.rl_order_info;
      LinearLayout rlOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all children have been found.
      return new LExchangeItemBinding((LinearLayout) rootView, btnCopyOrder, btnHuodongStatus,
          ivImg, lineTop, llContent, rlOrderInfo, tvExpressName, tvName, tvStatus, tvSubtitle,
          tvTime);
    }
    // Turns the numeric id of the first missing view into its resource name, so the error can be
    // read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
