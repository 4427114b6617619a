/*
 * Binds a header layout holding a CircleImageView and five TextViews, whose views are inflated
 * directly into a caller-supplied parent. inflate attaches the layout's children to parent and
 * then hands parent to bind, so the binding's root is the caller's container, not a view from this
 * layout. bind resolves the six children in field order and throws a NullPointerException naming
 * the first ID not found, so every public field is non-null once an instance exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class LPostDetailHeaderInviteDoctorBinding implements ViewBinding {
  /**
   * Set to the view bind was given; after inflate this is the parent, which can contain other
   * views besides this header's.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView civPostDetailHeaderDoctorAvatar;

  @NonNull
  public final TextView tvPostDetailHeaderDoctorCoupon;

  @NonNull
  public final TextView tvPostDetailHeaderDoctorName;

  @NonNull
  public final TextView tvPostDetailHeaderDoctorOriginalPrice;

  @NonNull
  public final TextView tvPostDetailHeaderDoctorRealPrice;

  @NonNull
  public final TextView tvPostDetailHeaderDoctorTip;

  private LPostDetailHeaderInviteDoctorBinding(@NonNull View rootView,
      @NonNull CircleImageView civPostDetailHeaderDoctorAvatar,
      @NonNull TextView tvPostDetailHeaderDoctorCoupon,
      @NonNull TextView tvPostDetailHeaderDoctorName,
      @NonNull TextView tvPostDetailHeaderDoctorOriginalPrice,
      @NonNull TextView tvPostDetailHeaderDoctorRealPrice,
      @NonNull TextView tvPostDetailHeaderDoctorTip) {
    this.rootView = rootView;
    this.civPostDetailHeaderDoctorAvatar = civPostDetailHeaderDoctorAvatar;
    this.tvPostDetailHeaderDoctorCoupon = tvPostDetailHeaderDoctorCoupon;
    this.tvPostDetailHeaderDoctorName = tvPostDetailHeaderDoctorName;
    this.tvPostDetailHeaderDoctorOriginalPrice = tvPostDetailHeaderDoctorOriginalPrice;
    this.tvPostDetailHeaderDoctorRealPrice = tvPostDetailHeaderDoctorRealPrice;
    this.tvPostDetailHeaderDoctorTip = tvPostDetailHeaderDoctorTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LPostDetailHeaderInviteDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforced at runtime because this inflate always attaches into parent and binds it, so there
    // is no path that works without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent because the two-argument inflate with a non-null root does so; the
    // returned view is ignored since bind then searches parent itself.
    inflater.inflate(R.layout.l_post_detail_header_invite_doctor, parent);
    return bind(parent);
  }

  @NonNull
  public static LPostDetailHeaderInviteDoctorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Order decides which ID the error names; if the avatar and the coupon TextView are present
      // but tv_post_detail_header_doctor_name is absent, id stays at that name's ID and the last
      // three lookups are skipped.
      id = R.id.civ_post_detail_header_doctor_avatar;
      CircleImageView civPostDetailHeaderDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civPostDetailHeaderDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_doctor_coupon;
      TextView tvPostDetailHeaderDoctorCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderDoctorCoupon == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_doctor_name;
      TextView tvPostDetailHeaderDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_doctor_original_price;
      TextView tvPostDetailHeaderDoctorOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderDoctorOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_doctor_real_price;
      TextView tvPostDetailHeaderDoctorRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderDoctorRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_post_detail_header_doctor_tip;
      TextView tvPostDetailHeaderDoctorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDetailHeaderDoctorTip == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View containing the six children is accepted;
      // the views are only referenced here, and findChildViewById does not detach them.
      return new LPostDetailHeaderInviteDoctorBinding(rootView, civPostDetailHeaderDoctorAvatar,
          tvPostDetailHeaderDoctorCoupon, tvPostDetailHeaderDoctorName,
          tvPostDetailHeaderDoctorOriginalPrice, tvPostDetailHeaderDoctorRealPrice,
          tvPostDetailHeaderDoctorTip);
    }
    // Only reachable via break; the ID is converted to its resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
