/*
 * Wraps the pay_dialog_fragment layout so callers reach its thirteen child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which looks up
 * every id in field order and calls the private constructor only after all of them were found, so
 * an instance never holds a missing view. The first absent id stops bind and raises a
 * NullPointerException naming that id, and the root view itself must be a ConstraintLayout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class PayDialogFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows the View promised by
   * ViewBinding to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView btvCountDown;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbCode;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvInputCode;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final BZRoundTextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vCodeDivider;

  private PayDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView btvCountDown, @NonNull EditText etCode, @NonNull RadioGroup rGroup,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbCode, @NonNull RadioButton rbWechat,
      @NonNull TextView tvDes, @NonNull TextView tvInputCode, @NonNull TextView tvOriginalPrice,
      @NonNull BZRoundTextView tvPay, @NonNull TextView tvPrice, @NonNull View vBg,
      @NonNull View vCodeDivider) {
    this.rootView = rootView;
    this.btvCountDown = btvCountDown;
    this.etCode = etCode;
    this.rGroup = rGroup;
    this.rbAlipay = rbAlipay;
    this.rbCode = rbCode;
    this.rbWechat = rbWechat;
    this.tvDes = tvDes;
    this.tvInputCode = tvInputCode;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.vBg = vBg;
    this.vCodeDivider = vCodeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params for the root cannot be built against a parent ViewGroup, so the
   * root's layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always false here and is done separately below.
    View root = inflater.inflate(R.layout.pay_dialog_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still holding the
    // id that failed; for example, if btvCountDown is found but etCode is not, id equals
    // R.id.etCode when the break lands and no later id is looked up.
    missingId: {
      id = R.id.btvCountDown;
      // The generic lookup is cast to the declared type at this assignment, so a view of a
      // different class under this id throws ClassCastException rather than the missing-view
      // message.
      BZRoundTextView btvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btvCountDown == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.rGroup;
      RadioGroup rGroup = ViewBindings.findChildViewById(rootView, id);
      if (rGroup == null) {
        break missingId;
      }

      id = R.id.rbAlipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rbCode;
      RadioButton rbCode = ViewBindings.findChildViewById(rootView, id);
      if (rbCode == null) {
        break missingId;
      }

      id = R.id.rbWechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvInputCode;
      TextView tvInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCode == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPay;
      BZRoundTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vCodeDivider;
      View vCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCodeDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PayDialogFragmentBinding((ConstraintLayout) rootView, btvCountDown, etCode, rGroup,
          rbAlipay, rbCode, rbWechat, tvDes, tvInputCode, tvOriginalPrice, tvPay, tvPrice, vBg,
          vCodeDivider);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in something like id/etCode instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
