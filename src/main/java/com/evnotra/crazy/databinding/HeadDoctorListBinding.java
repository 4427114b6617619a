/*
 * Gives typed access to the seven child views of the doctor list header, whose root is a
 * LinearLayout. inflate builds the layout, adds it to parent only when attachToParent is true, and
 * hands the new root to bind. bind resolves the seven ids one by one in a fixed order and, at the
 * first one it cannot find, throws a NullPointerException carrying that id's resource name, so a
 * returned binding has every field set.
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

public final class HeadDoctorListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDocIcon;

  @NonNull
  public final RelativeLayout rlAutoAllotDoctor;

  @NonNull
  public final TextView tvActualMoney;

  @NonNull
  public final TextView tvAutoAllotDoc;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final View vLeft;

  private HeadDoctorListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDocIcon,
      @NonNull RelativeLayout rlAutoAllotDoctor, @NonNull TextView tvActualMoney,
      @NonNull TextView tvAutoAllotDoc, @NonNull TextView tvCoupon, @NonNull TextView tvMoney,
      @NonNull View vLeft) {
    this.rootView = rootView;
    this.ivDocIcon = ivDocIcon;
    this.rlAutoAllotDoctor = rlAutoAllotDoctor;
    this.tvActualMoney = tvActualMoney;
    this.tvAutoAllotDoc = tvAutoAllotDoc;
    this.tvCoupon = tvCoupon;
    this.tvMoney = tvMoney;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size root for that parent without adding
    // it; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.head_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDoctorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every search so that, after a break, it still holds the id that failed;
    // e.g. if tv_coupon is missing, the first four views are found and the error names tv_coupon.
    missingId: {
      id = R.id.iv_doc_icon;
      ImageView ivDocIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocIcon == null) {
        break missingId;
      }

      id = R.id.rl_auto_allot_doctor;
      RelativeLayout rlAutoAllotDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoAllotDoctor == null) {
        break missingId;
      }

      id = R.id.tv_actual_money;
      TextView tvActualMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvActualMoney == null) {
        break missingId;
      }

      id = R.id.tv_auto_allot_doc;
      TextView tvAutoAllotDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAllotDoc == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new HeadDoctorListBinding((LinearLayout) rootView, ivDocIcon, rlAutoAllotDoctor,
          tvActualMoney, tvAutoAllotDoc, tvCoupon, tvMoney, vLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
