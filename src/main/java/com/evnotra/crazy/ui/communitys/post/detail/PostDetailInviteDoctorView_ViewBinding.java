/*
 * Binds the doctor-invite view's three price and coupon text views into its fields and clears them
 * again on unbind. A missing or wrongly typed view throws at construction. A second unbind throws,
 * since target is already null.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class PostDetailInviteDoctorView_ViewBinding implements Unbinder {
  public PostDetailInviteDoctorView target;

  @UiThread
  public PostDetailInviteDoctorView_ViewBinding(PostDetailInviteDoctorView target, View source) {
    this.target = target;

    // All three ids are required, so the layout must contain every one of them as a TextView (or a
    // subclass).
    target.mTvDoctorRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_doctor_real_price, "field 'mTvDoctorRealPrice'", TextView.class);
    target.mTvDoctorOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_doctor_original_price, "field 'mTvDoctorOriginalPrice'", TextView.class);
    target.mTvDoctorCoupon = Utils.findRequiredViewAsType(source, R.id.tv_post_detail_header_doctor_coupon, "field 'mTvDoctorCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailInviteDoctorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvDoctorRealPrice = null;
    target.mTvDoctorOriginalPrice = null;
    target.mTvDoctorCoupon = null;
  }
}
