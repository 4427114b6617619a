/*
 * Gives typed, final references to the views of the a_withdraw layout, whose root is a
 * LinearLayout. An instance comes from inflate, which builds the layout and passes the new root to
 * bind, or from calling bind on a tree that is already inflated. bind looks up all thirteen child
 * views by ID in a fixed order and builds the object only after every lookup succeeds. The first
 * absent ID ends the search with an exception, so a partly filled binding never exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class AWithdrawBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and reached through getRoot, which returns it
   * already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePic;

  @NonNull
  public final Button btnGetVerifyCode;

  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * Declared as HtmlTextView, so the view carrying this ID in the layout must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final HtmlTextView htvAvailableAmount;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivValidateCode;

  @NonNull
  public final TextView tvAmountTag;

  @NonNull
  public final TextView tvModifyPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechatName;

  private AWithdrawBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePic,
      @NonNull Button btnGetVerifyCode, @NonNull Button btnWithdraw, @NonNull EditText etAmount,
      @NonNull EditText etImgCode, @NonNull EditText etVerifyCode,
      @NonNull HtmlTextView htvAvailableAmount, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivValidateCode, @NonNull TextView tvAmountTag,
      @NonNull TextView tvModifyPhone, @NonNull TextView tvPhone, @NonNull TextView tvWechatName) {
    this.rootView = rootView;
    this.btnChangePic = btnChangePic;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.btnWithdraw = btnWithdraw;
    this.etAmount = etAmount;
    this.etImgCode = etImgCode;
    this.etVerifyCode = etVerifyCode;
    this.htvAvailableAmount = htvAvailableAmount;
    this.ivHead = ivHead;
    this.ivValidateCode = ivValidateCode;
    this.tvAmountTag = tvAmountTag;
    this.tvModifyPhone = tvModifyPhone;
    this.tvPhone = tvPhone;
    this.tvWechatName = tvWechatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. If it were true, the inflater would return the parent instead of
    // the layout root, and bind would search the wrong tree. The parent only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.a_withdraw, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose tree already contains the a_withdraw views and casts it to LinearLayout
   * at the end, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static AWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error path below, so
    // construction is skipped.
    missingId: {
      // id is written before every lookup, so at a break it still names the view that was not
      // found.
      id = R.id.btnChangePic;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when nothing matches.
      Button btnChangePic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePic == null) {
        break missingId;
      }

      id = R.id.btn_get_verify_code;
      Button btnGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      Button btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_img_code;
      EditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.htv_available_amount;
      HtmlTextView htvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (htvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivValidateCode;
      ImageView ivValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (ivValidateCode == null) {
        break missingId;
      }

      id = R.id.tv_amount_tag;
      TextView tvAmountTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTag == null) {
        break missingId;
      }

      id = R.id.tv_modify_phone;
      TextView tvModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, which meets the
      // constructor's non-null contract.
      return new AWithdrawBinding((LinearLayout) rootView, btnChangePic, btnGetVerifyCode,
          btnWithdraw, etAmount, etImgCode, etVerifyCode, htvAvailableAmount, ivHead,
          ivValidateCode, tvAmountTag, tvModifyPhone, tvPhone, tvWechatName);
    }
    // Turns the numeric ID into a readable name for the message. For example, if the three buttons
    // are present but et_amount is missing, id still holds R.id.et_amount, and the message ends
    // with a name of the form package:id/et_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
