/*
 * Binds the l_doctor_detail layout, which is inflated straight into a caller-supplied parent
 * instead of getting a root of its own. That parent then becomes the binding's root. inflate adds
 * the layout's views to parent and hands parent to bind. bind looks up seven views by id in a
 * fixed order and throws on the first one that is absent. The fields give callers direct, typed
 * access to those seven views without further lookups.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LDoctorDetailBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was given to bind. It is the container the
   * layout's views were added to, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private LDoctorDetailBinding(@NonNull View rootView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llName, @NonNull TextView tvDes, @NonNull TextView tvHospital,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvDes = tvDes;
    this.tvHospital = tvHospital;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because the layout's views must be added to an existing parent, so
   * parent cannot be null and there is no detached inflate.
   */
  @NonNull
  public static LDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so parent is the view that
    // bind searches next.
    inflater.inflate(R.layout.l_doctor_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static LDoctorDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found.
    // For example, if iv_avatar and ll_name exist but tv_des does not, the block exits with id
    // equal to R.id.tv_des, and any views already found are dropped.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LDoctorDetailBinding(rootView, ivAvatar, llName, tvDes, tvHospital, tvName, tvTitle,
          vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
