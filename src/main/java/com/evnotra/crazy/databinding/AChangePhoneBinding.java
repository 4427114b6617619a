/*
 * Builds a typed holder for the a_change_phone layout: the LinearLayout root and six required
 * child views, one of them an HtmlTextView from a separate library package. The inflate overloads
 * create the layout and pass its root to bind. bind looks up each id in a fixed order and either
 * builds the holder through the private constructor or throws with the first missing id's name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class AChangePhoneBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It holds the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Requires the library HtmlTextView class, or a subclass of it, under tv_tip. A plain TextView
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final HtmlTextView tvTip;

  @NonNull
  public final TextView tvTips2;

  /**
   * Private, so every instance comes from bind, with all six views already checked for null.
   */
  private AChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetVerifyCode,
      @NonNull Button btnSubmit, @NonNull EditText etCode, @NonNull TextView tvPhone,
      @NonNull HtmlTextView tvTip, @NonNull TextView tvTips2) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and the
    // optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.a_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AChangePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups stop at the first failure. If btn_submit and tv_tips2 are both absent, the
      // exception names btn_submit, because it comes first.
      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      // The generic lookup casts on assignment, so a view of another class under tv_tip fails here
      // with ClassCastException rather than through the null branch.
      HtmlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // Runs only when all six views were found. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AChangePhoneBinding((LinearLayout) rootView, btnGetVerifyCode, btnSubmit, etCode,
          tvPhone, tvTip, tvTips2);
    }
    // Reached only through a break, so id is the first missing id. Its resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
