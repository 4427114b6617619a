/*
 * Binds the row layout l_item_doctor to typed references for its checkbox, circular head image and
 * two text views, all of them required. Callers either let inflate build the view tree, optionally
 * adding it to a parent, or pass an existing root to bind. Both routes end in bind, which finds
 * each child by id and hands the results to the private constructor.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class LItemDoctorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private LItemDoctorBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull CircleImageView ivHead, @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivHead = ivHead;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can still use it for the root's layout
    // params without attaching the root. Attaching happens below only when asked, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.l_item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LItemDoctorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left early it holds the first missing
    // view. For example, a layout with cb_checked but no iv_head exits with id equal to
    // R.id.iv_head.
    missingId: {
      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LItemDoctorBinding((RelativeLayout) rootView, cbChecked, ivHead, tvDes, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
