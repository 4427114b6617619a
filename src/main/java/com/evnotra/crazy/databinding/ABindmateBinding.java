/*
 * Gives typed access to layout a_bindmate, whose LinearLayout root holds three Buttons, two
 * ImageViews, a CircleImageView, three LinearLayouts and a TextView. Both inflate overloads end in
 * bind, which checks the ten children in declaration order and throws a NullPointerException for
 * the first that is absent. Each field is final and set only by the private constructor, so a
 * binding exists only when all ten views were found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ABindmateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHowToUse;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ImageView ivQcode;

  @NonNull
  public final ImageView ivServiceNumber;

  /**
   * Typed as the app's CircleImageView, so the iv_unbind view in the layout must be that class or
   * a subclass.
   */
  @NonNull
  public final CircleImageView ivUnbind;

  @NonNull
  public final LinearLayout llBind;

  @NonNull
  public final LinearLayout llUnbind;

  /**
   * Declared as a LinearLayout; the layout's sv_bind view must be a LinearLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout svBind;

  @NonNull
  public final TextView tvBindName;

  private ABindmateBinding(@NonNull LinearLayout rootView, @NonNull Button btnHowToUse,
      @NonNull Button btnSendCode, @NonNull Button btnUnbind, @NonNull ImageView ivQcode,
      @NonNull ImageView ivServiceNumber, @NonNull CircleImageView ivUnbind,
      @NonNull LinearLayout llBind, @NonNull LinearLayout llUnbind, @NonNull LinearLayout svBind,
      @NonNull TextView tvBindName) {
    this.rootView = rootView;
    this.btnHowToUse = btnHowToUse;
    this.btnSendCode = btnSendCode;
    this.btnUnbind = btnUnbind;
    this.ivQcode = ivQcode;
    this.ivServiceNumber = ivServiceNumber;
    this.ivUnbind = ivUnbind;
    this.llBind = llBind;
    this.llUnbind = llUnbind;
    this.svBind = svBind;
    this.tvBindName = tvBindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABindmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABindmateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only by the
    // following check; a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.a_bindmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABindmateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to its own ID, so the message names exactly
    // one view. Example: with btn_how_to_use and btn_send_code present but btn_unbind absent, id
    // is R.id.btn_unbind and the remaining seven are not looked up.
    missingId: {
      id = R.id.btn_how_to_use;
      Button btnHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (btnHowToUse == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      Button btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      id = R.id.iv_qcode;
      ImageView ivQcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQcode == null) {
        break missingId;
      }

      id = R.id.iv_service_number;
      ImageView ivServiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceNumber == null) {
        break missingId;
      }

      id = R.id.iv_unbind;
      // A missing view gives null as for the others; a found view of another class throws
      // ClassCastException here instead of reaching the error message.
      CircleImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbind == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout llBind = ViewBindings.findChildViewById(rootView, id);
      if (llBind == null) {
        break missingId;
      }

      id = R.id.ll_unbind;
      LinearLayout llUnbind = ViewBindings.findChildViewById(rootView, id);
      if (llUnbind == null) {
        break missingId;
      }

      id = R.id.sv_bind;
      LinearLayout svBind = ViewBindings.findChildViewById(rootView, id);
      if (svBind == null) {
        break missingId;
      }

      id = R.id.tv_bind_name;
      TextView tvBindName = ViewBindings.findChildViewById(rootView, id);
      if (tvBindName == null) {
        break missingId;
      }

      return new ABindmateBinding((LinearLayout) rootView, btnHowToUse, btnSendCode, btnUnbind,
          ivQcode, ivServiceNumber, ivUnbind, llBind, llUnbind, svBind, tvBindName);
    }
    // getResourceName turns the int ID into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
