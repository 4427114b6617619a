/*
 * Gives typed access to layout a_bind_mobile: a LinearLayout root with three EditTexts, three
 * Buttons and an ImageView. inflate creates the view tree, and bind resolves its seven children
 * into final fields, checked in the order they are declared. A missing child aborts binding with a
 * NullPointerException naming its resource. A root that is not a LinearLayout fails the cast at
 * the end.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ABindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnChangePic;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivValidateCode;

  private ABindMobileBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull Button btnChangePic, @NonNull Button btnGetVerifyCode, @NonNull EditText etImgCode,
      @NonNull EditText etPhoneNum, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivValidateCode) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnChangePic = btnChangePic;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.etImgCode = etImgCode;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.ivValidateCode = ivValidateCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_bind_mobile, parent, false);
    // Attaching happens after inflation rather than inside inflate, so the root is added to parent
    // once; parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABindMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      // This ID is spelled btnChangePic, not in underscore form, so an error for it reports
      // btnChangePic.
      id = R.id.btnChangePic;
      Button btnChangePic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePic == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_img_code;
      EditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // Like btnChangePic, this ID keeps its camel-case spelling in R.id and in any error message.
      id = R.id.ivValidateCode;
      ImageView ivValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (ivValidateCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the argument order must match the
      // constructor's parameters, since several share a type and a swap would still compile.
      return new ABindMobileBinding((LinearLayout) rootView, btnBind, btnChangePic,
          btnGetVerifyCode, etImgCode, etPhoneNum, etVerifyCode, ivValidateCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
