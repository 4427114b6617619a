/*
 * Keeps typed references to the views of R.layout.vaccine_item_child_view: an ImageView, a
 * LinearLayout and four TextViews under a RelativeLayout root. inflate builds the tree, optionally
 * attaches it, and delegates to bind. bind resolves each child in a fixed order and builds the
 * binding only when all are found. rlContent is not a separate view but the root itself, so it and
 * getRoot return the same object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * 疫苗系统子项item
 */
public final class VaccineItemChildViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llNameAndOrderid;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvIntroduction;

  /**
   * 疫苗名字
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvUseful;

  private VaccineItemChildViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llNameAndOrderid, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvIntroduction, @NonNull TextView tvName, @NonNull TextView tvOrderId,
      @NonNull TextView tvUseful) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llNameAndOrderid = llNameAndOrderid;
    this.rlContent = rlContent;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvOrderId = tvOrderId;
    this.tvUseful = tvUseful;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaccineItemChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaccineItemChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent provide LayoutParams without adding
    // the view. The explicit addView below then attaches it, and throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.vaccine_item_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaccineItemChildViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's resource id,
    // and the first missing view ends the search. For example, if iv_icon is present but
    // ll_name_and_orderid is not, the message names ll_name_and_orderid and the later views are
    // never checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_name_and_orderid;
      LinearLayout llNameAndOrderid = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndOrderid == null) {
        break missingId;
      }

      // rlContent needs no lookup because it is the root. This cast and the one in the constructor
      // call both throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_useful;
      TextView tvUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUseful == null) {
        break missingId;
      }

      return new VaccineItemChildViewBinding((RelativeLayout) rootView, ivIcon, llNameAndOrderid,
          rlContent, tvIntroduction, tvName, tvOrderId, tvUseful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
