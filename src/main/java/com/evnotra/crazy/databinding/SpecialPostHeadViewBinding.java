/*
 * Binds the special_post_head_view layout to its header background image, solved-marker image, top
 * RelativeLayout, and description and title texts. The layout is only inflated into a caller's
 * parent, so the binding's root is that parent. bind searches beneath it for the five children and
 * throws on the first one that is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class SpecialPostHeadViewBinding implements ViewBinding {
  /**
   * When created through inflate, this is the parent passed in rather than a view created by this
   * layout, so getRoot returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivSolved;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvHeaderDes;

  @NonNull
  public final TextView tvHeaderTitle;

  private SpecialPostHeadViewBinding(@NonNull View rootView, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivSolved, @NonNull RelativeLayout rlTop, @NonNull TextView tvHeaderDes,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivHeadBg = ivHeadBg;
    this.ivSolved = ivSolved;
    this.rlTop = rlTop;
    this.tvHeaderDes = tvHeaderDes;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialPostHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Annotations are not checked at run time; this check turns a null parent into an immediate
    // NullPointerException named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind is given parent, where the
    // new children now live.
    inflater.inflate(R.layout.special_post_head_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SpecialPostHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_solved;
      ImageView ivSolved = ViewBindings.findChildViewById(rootView, id);
      if (ivSolved == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_header_des;
      TextView tvHeaderDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDes == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new SpecialPostHeadViewBinding(rootView, ivHeadBg, ivSolved, rlTop, tvHeaderDes,
          tvHeaderTitle);
    }
    // For example, if only rl_top is missing, the first two lookups succeed, id is R.id.rl_top at
    // the break, and the header texts are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
