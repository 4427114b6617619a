/*
 * Inflates or wraps the a_prengnant_gift_data layout and keeps references to ten of its views: an
 * AutoScrollADDisplayer, five EditText fields, an image view and three text views. Both inflate
 * overloads return through bind. bind searches for each id in declared order and constructs the
 * holder only when all ten are found. A missing id stops the search and becomes a
 * NullPointerException with that resource's name. Callers then read or fill the fields directly on
 * the returned object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

public final class APrengnantGiftDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is not type-checked, so a view of another class under ad_displayer fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AutoScrollADDisplayer adDisplayer;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final ImageView ivReportImg;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYcq;

  /**
   * Five EditText parameters sit next to each other, so swapping two of them still compiles and
   * binds the wrong fields; keep this order in step with the call in bind.
   */
  private APrengnantGiftDataBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollADDisplayer adDisplayer, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etQq,
      @NonNull EditText etZip, @NonNull ImageView ivReportImg, @NonNull TextView tvArea,
      @NonNull TextView tvTips, @NonNull TextView tvYcq) {
    this.rootView = rootView;
    this.adDisplayer = adDisplayer;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.etZip = etZip;
    this.ivReportImg = ivReportImg;
    this.tvArea = tvArea;
    this.tvTips = tvTips;
    this.tvYcq = tvYcq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APrengnantGiftDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APrengnantGiftDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually, so the parent only supplies layout parameters; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.a_prengnant_gift_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APrengnantGiftDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every search. If et_phone is missing, ad_displayer, et_address and
    // et_name have been found, and the break leaves id on et_phone for the message.
    missingId: {
      id = R.id.ad_displayer;
      AutoScrollADDisplayer adDisplayer = ViewBindings.findChildViewById(rootView, id);
      if (adDisplayer == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_qq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.et_zip;
      EditText etZip = ViewBindings.findChildViewById(rootView, id);
      if (etZip == null) {
        break missingId;
      }

      id = R.id.iv_report_img;
      ImageView ivReportImg = ViewBindings.findChildViewById(rootView, id);
      if (ivReportImg == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_ycq;
      TextView tvYcq = ViewBindings.findChildViewById(rootView, id);
      if (tvYcq == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new APrengnantGiftDataBinding((LinearLayout) rootView, adDisplayer, etAddress, etName,
          etPhone, etQq, etZip, ivReportImg, tvArea, tvTips, tvYcq);
    }
    // Reached only through a break; the resource name makes the failing id readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
