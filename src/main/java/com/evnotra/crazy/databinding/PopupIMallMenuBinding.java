/*
 * Binds the popup_i_mall_menu layout, which is a LinearLayout root holding six text views. Either
 * inflate overload ends in bind. bind resolves the six children in a fixed order and constructs
 * the binding only when every lookup succeeds; otherwise it throws an exception naming the first
 * missing ID. Each field is final and set once in the private constructor, so a binding keeps the
 * views that were found at bind time.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class PopupIMallMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFastMail;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTadpoleDetail;

  @NonNull
  public final TextView tvTadpoleTask;

  private PopupIMallMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCoupon,
      @NonNull TextView tvFastMail, @NonNull TextView tvFeedback, @NonNull TextView tvRecord,
      @NonNull TextView tvTadpoleDetail, @NonNull TextView tvTadpoleTask) {
    this.rootView = rootView;
    this.tvCoupon = tvCoupon;
    this.tvFastMail = tvFastMail;
    this.tvFeedback = tvFeedback;
    this.tvRecord = tvRecord;
    this.tvTadpoleDetail = tvTadpoleDetail;
    this.tvTadpoleTask = tvTadpoleTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIMallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIMallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so that its layout parameters apply. The view is
    // added by hand only if attachToParent is true; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_i_mall_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIMallMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so only the earliest absent ID is reported. For example, if
      // tv_record and tv_tadpole_task are both missing, the message names only tv_record.
      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_fast_mail;
      TextView tvFastMail = ViewBindings.findChildViewById(rootView, id);
      if (tvFastMail == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_tadpole_detail;
      TextView tvTadpoleDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTadpoleDetail == null) {
        break missingId;
      }

      id = R.id.tv_tadpole_task;
      TextView tvTadpoleTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTadpoleTask == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, as this layout's root is; any other root type throws
      // ClassCastException.
      return new PopupIMallMenuBinding((LinearLayout) rootView, tvCoupon, tvFastMail, tvFeedback,
          tvRecord, tvTadpoleDetail, tvTadpoleTask);
    }
    // getResourceName turns the int ID back into its qualified resource name for the exception
    // text, for example a name ending in id/tv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
