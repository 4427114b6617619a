/*
 * Binds the l_simple_ovalute_item layout, rooted at a RelativeLayout, to typed fields for a
 * button, a FrameLayout, two images and two text views. Both inflate overloads create the root
 * detached, add it to a parent only when asked, and then call bind. bind looks up all six children
 * by ID and either returns a complete binding or throws an exception for the first child that is
 * absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LSimpleOvaluteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFanse;

  @NonNull
  public final FrameLayout flLh;

  @NonNull
  public final ImageView ivOvImg;

  /**
   * Typed as ImageView, so only ImageView and View members can be reached through this field.
   */
  @NonNull
  public final ImageView rlLh;

  @NonNull
  public final TextView tvLhData;

  @NonNull
  public final TextView tvOvTime;

  private LSimpleOvaluteItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFanse,
      @NonNull FrameLayout flLh, @NonNull ImageView ivOvImg, @NonNull ImageView rlLh,
      @NonNull TextView tvLhData, @NonNull TextView tvOvTime) {
    this.rootView = rootView;
    this.btnFanse = btnFanse;
    this.flLh = flLh;
    this.ivOvImg = ivOvImg;
    this.rlLh = rlLh;
    this.tvLhData = tvLhData;
    this.tvOvTime = tvOvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LSimpleOvaluteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static LSimpleOvaluteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only shapes the root's layout params. Attaching is left to addView, so
    // the same call serves both flag values.
    View root = inflater.inflate(R.layout.l_simple_ovalute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LSimpleOvaluteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, from btn_fanse to tv_ov_time. For example, if fl_lh is
    // missing, btn_fanse is found, then the block is left with id holding R.id.fl_lh, and that
    // name goes into the exception message.
    missingId: {
      id = R.id.btn_fanse;
      Button btnFanse = ViewBindings.findChildViewById(rootView, id);
      if (btnFanse == null) {
        break missingId;
      }

      id = R.id.fl_lh;
      FrameLayout flLh = ViewBindings.findChildViewById(rootView, id);
      if (flLh == null) {
        break missingId;
      }

      id = R.id.iv_ov_img;
      ImageView ivOvImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOvImg == null) {
        break missingId;
      }

      id = R.id.rl_lh;
      ImageView rlLh = ViewBindings.findChildViewById(rootView, id);
      if (rlLh == null) {
        break missingId;
      }

      id = R.id.tv_lh_data;
      TextView tvLhData = ViewBindings.findChildViewById(rootView, id);
      if (tvLhData == null) {
        break missingId;
      }

      id = R.id.tv_ov_time;
      TextView tvOvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new LSimpleOvaluteItemBinding((RelativeLayout) rootView, btnFanse, flLh, ivOvImg, rlLh,
          tvLhData, tvOvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
