/*
 * Binds the l_simple_bscan_item layout, whose root is a RelativeLayout, to typed fields for one
 * image and six text views. Callers either inflate a new copy, optionally adding it to a parent,
 * or pass an already inflated root to bind. Both paths end in bind, which looks up every child by
 * ID. It either returns a complete binding or throws an exception naming the first missing view.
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

public final class LSimpleBscanItemBinding implements ViewBinding {
  /**
   * getRoot returns this field with its concrete type, so callers can use RelativeLayout methods
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivReportImg;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLeftValue;

  @NonNull
  public final TextView tvNeim;

  @NonNull
  public final TextView tvNeimoValue;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRightValue;

  private LSimpleBscanItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivReportImg,
      @NonNull TextView tvLeft, @NonNull TextView tvLeftValue, @NonNull TextView tvNeim,
      @NonNull TextView tvNeimoValue, @NonNull TextView tvRight, @NonNull TextView tvRightValue) {
    this.rootView = rootView;
    this.ivReportImg = ivReportImg;
    this.tvLeft = tvLeft;
    this.tvLeftValue = tvLeftValue;
    this.tvNeim = tvNeim;
    this.tvNeimoValue = tvNeimoValue;
    this.tvRight = tvRight;
    this.tvRightValue = tvRightValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static LSimpleBscanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LSimpleBscanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for that
    // parent. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.l_simple_bscan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LSimpleBscanItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the failure path below can name the view that was not
    // found.
    missingId: {
      id = R.id.iv_report_img;
      ImageView ivReportImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReportImg == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      TextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_neim;
      TextView tvNeim = ViewBindings.findChildViewById(rootView, id);
      if (tvNeim == null) {
        break missingId;
      }

      id = R.id.tv_neimo_value;
      TextView tvNeimoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNeimoValue == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      TextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Binding any other view type throws
      // ClassCastException, even when every child exists.
      return new LSimpleBscanItemBinding((RelativeLayout) rootView, ivReportImg, tvLeft,
          tvLeftValue, tvNeim, tvNeimoValue, tvRight, tvRightValue);
    }
    // Only the first missing ID in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
