/*
 * Binds a_modify_mobile: sixteen views under a LinearLayout root, namely six Buttons, six
 * EditTexts, two ImageViews and the LinearLayout containers llNew and llOriginal. Twelve of them
 * form pairs, a field and its New twin, each bound to a distinct id. bind looks every id up in
 * declaration order and breaks to the error path at the first one absent. Only a full set reaches
 * the private constructor, which stores the views in public final fields.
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

public final class AModifyMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePic;

  @NonNull
  public final Button btnChangePicNew;

  /**
   * btnConfirm and btnNextStep have no New twin, unlike the other four Buttons.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnGetVerifyCodeNew;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etImgCodeNew;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etPhoneNumNew;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final EditText etVerifyCodeNew;

  @NonNull
  public final ImageView ivValidateCode;

  @NonNull
  public final ImageView ivValidateCodeNew;

  /**
   * llNew and llOriginal are the last two lookups, so a layout missing either fails only after all
   * fourteen earlier views were found.
   */
  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llOriginal;

  /**
   * Parameter order matches the field order and the lookup order in bind; with six Buttons and six
   * EditTexts, any reorder here must be mirrored in the call at the end of bind.
   */
  private AModifyMobileBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePic,
      @NonNull Button btnChangePicNew, @NonNull Button btnConfirm,
      @NonNull Button btnGetVerifyCode, @NonNull Button btnGetVerifyCodeNew,
      @NonNull Button btnNextStep, @NonNull EditText etImgCode, @NonNull EditText etImgCodeNew,
      @NonNull EditText etPhoneNum, @NonNull EditText etPhoneNumNew, @NonNull EditText etVerifyCode,
      @NonNull EditText etVerifyCodeNew, @NonNull ImageView ivValidateCode,
      @NonNull ImageView ivValidateCodeNew, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llOriginal) {
    this.rootView = rootView;
    this.btnChangePic = btnChangePic;
    this.btnChangePicNew = btnChangePicNew;
    this.btnConfirm = btnConfirm;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnGetVerifyCodeNew = btnGetVerifyCodeNew;
    this.btnNextStep = btnNextStep;
    this.etImgCode = etImgCode;
    this.etImgCodeNew = etImgCodeNew;
    this.etPhoneNum = etPhoneNum;
    this.etPhoneNumNew = etPhoneNumNew;
    this.etVerifyCode = etVerifyCode;
    this.etVerifyCodeNew = etVerifyCodeNew;
    this.ivValidateCode = ivValidateCode;
    this.ivValidateCodeNew = ivValidateCodeNew;
    this.llNew = llNew;
    this.llOriginal = llOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout root rather than parent; attachToParent then controls the
    // separate addView.
    View root = inflater.inflate(R.layout.a_modify_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AModifyMobileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If et_phone_num is absent, the six Buttons and both image code fields have already been
    // found, id holds R.id.et_phone_num at the break, and the exception names it; et_phone_num_new
    // and later ids are not searched.
    missingId: {
      id = R.id.btnChangePic;
      Button btnChangePic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePic == null) {
        break missingId;
      }

      id = R.id.btnChangePicNew;
      Button btnChangePicNew = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePicNew == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code_new;
      Button btnGetVerifyCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCodeNew == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.et_img_code;
      EditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.et_img_code_new;
      EditText etImgCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (etImgCodeNew == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_phone_num_new;
      EditText etPhoneNumNew = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumNew == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code_new;
      EditText etVerifyCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeNew == null) {
        break missingId;
      }

      // The two ImageViews follow the six EditTexts in the lookup order.
      id = R.id.ivValidateCode;
      ImageView ivValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (ivValidateCode == null) {
        break missingId;
      }

      id = R.id.ivValidateCodeNew;
      ImageView ivValidateCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivValidateCodeNew == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llOriginal == null) {
        break missingId;
      }

      // A swapped pair of same-typed arguments here would still compile but attach each field to
      // the other view, so keep the constructor's order.
      return new AModifyMobileBinding((LinearLayout) rootView, btnChangePic, btnChangePicNew,
          btnConfirm, btnGetVerifyCode, btnGetVerifyCodeNew, btnNextStep, etImgCode, etImgCodeNew,
          etPhoneNum, etPhoneNumNew, etVerifyCode, etVerifyCodeNew, ivValidateCode,
          ivValidateCodeNew, llNew, llOriginal);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
