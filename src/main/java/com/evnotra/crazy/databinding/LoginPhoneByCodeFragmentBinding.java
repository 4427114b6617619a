/*
 * Binds the login_phone_by_code_fragment layout into twenty-three typed view fields plus its
 * ConstraintLayout root. Several fields use the app's TitleBarView or the library's round-view
 * classes. Either inflate overload produces the tree and passes it to bind. bind checks each id in
 * turn and builds the binding only when every view is present, otherwise it throws with the first
 * missing id. All fields are final and assigned only in the private constructor, so callers get a
 * fixed set of references to one inflated tree.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LoginPhoneByCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final CheckedTextView ctvLoginQq;

  @NonNull
  public final CheckedTextView ctvLoginWechat;

  @NonNull
  public final CheckedTextView ctvLoginWeibo;

  /**
   * etCode and etPhone are EditText fields; a view of another class under etCode or etPhone makes
   * the typed lookup in bind throw a cast error.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDelete;

  /**
   * llCode and llPhone require the library's BZRoundLinearLayout under their ids, not a plain
   * LinearLayout, or bind fails on the cast.
   */
  @NonNull
  public final BZRoundLinearLayout llCode;

  @NonNull
  public final BZRoundLinearLayout llPhone;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvCountDown;

  /**
   * tvGetCode and tvLoginByEvnotra need BZRoundTextView, while tvGetCodeBig and tvCountDown accept
   * any TextView.
   */
  @NonNull
  public final BZRoundTextView tvGetCode;

  @NonNull
  public final TextView tvGetCodeBig;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final BZRoundTextView tvLoginByEvnotra;

  /**
   * vTopGap through vTopGap4 are typed as plain View, so any view class under those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View vTopGap;

  @NonNull
  public final View vTopGap2;

  @NonNull
  public final View vTopGap3;

  @NonNull
  public final View vTopGap4;

  /**
   * Private so instances come only from bind, after every view has been confirmed present. Order
   * matters: eleven parameters are TextView or View, and swapping two of them would compile but
   * wire the wrong widget.
   */
  private LoginPhoneByCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull CheckedTextView ctvLoginQq,
      @NonNull CheckedTextView ctvLoginWechat, @NonNull CheckedTextView ctvLoginWeibo,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivDelete,
      @NonNull BZRoundLinearLayout llCode, @NonNull BZRoundLinearLayout llPhone,
      @NonNull LinearLayout llThird, @NonNull TitleBarView tbvTitleBar,
      @NonNull TextView tvAreaCode, @NonNull TextView tvCountDown, @NonNull BZRoundTextView tvGetCode,
      @NonNull TextView tvGetCodeBig, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLogin, @NonNull BZRoundTextView tvLoginByEvnotra, @NonNull View vTopGap,
      @NonNull View vTopGap2, @NonNull View vTopGap3, @NonNull View vTopGap4) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ctvLoginQq = ctvLoginQq;
    this.ctvLoginWechat = ctvLoginWechat;
    this.ctvLoginWeibo = ctvLoginWeibo;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivDelete = ivDelete;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.llThird = llThird;
    this.tbvTitleBar = tbvTitleBar;
    this.tvAreaCode = tvAreaCode;
    this.tvCountDown = tvCountDown;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeBig = tvGetCodeBig;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLogin = tvLogin;
    this.tvLoginByEvnotra = tvLoginByEvnotra;
    this.vTopGap = vTopGap;
    this.vTopGap2 = vTopGap2;
    this.vTopGap3 = vTopGap3;
    this.vTopGap4 = vTopGap4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LoginPhoneByCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPhoneByCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, so the root
    // can still be added by addView below or by the caller.
    View root = inflater.inflate(R.layout.login_phone_by_code_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneByCodeFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    missingId: {
      // Storing the id before each search keeps it pointing at the view being looked for, so
      // breaking out reports exactly that one; later ids are then never checked.
      id = R.id.cbAgreement;
      // findChildViewById returns null when no descendant of the root carries the id. A view of a
      // different class is not null and instead raises ClassCastException on this assignment.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ctv_login_qq;
      CheckedTextView ctvLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginQq == null) {
        break missingId;
      }

      id = R.id.ctv_login_wechat;
      CheckedTextView ctvLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginWechat == null) {
        break missingId;
      }

      id = R.id.ctv_login_weibo;
      CheckedTextView ctvLoginWeibo = ViewBindings.findChildViewById(rootView, id);
      if (ctvLoginWeibo == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llCode;
      BZRoundLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPhone;
      BZRoundLinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llThird;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      // TitleBarView is the app's own class; the layout must use it or a subclass for tbvTitleBar.
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      BZRoundTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvGetCodeBig;
      TextView tvGetCodeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeBig == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginByEvnotra;
      BZRoundTextView tvLoginByEvnotra = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByEvnotra == null) {
        break missingId;
      }

      id = R.id.vTopGap;
      // Being a plain View, this lookup can fail only when the id is absent, never because of the
      // view's class.
      View vTopGap = ViewBindings.findChildViewById(rootView, id);
      if (vTopGap == null) {
        break missingId;
      }

      id = R.id.vTopGap2;
      View vTopGap2 = ViewBindings.findChildViewById(rootView, id);
      if (vTopGap2 == null) {
        break missingId;
      }

      id = R.id.vTopGap3;
      View vTopGap3 = ViewBindings.findChildViewById(rootView, id);
      if (vTopGap3 == null) {
        break missingId;
      }

      id = R.id.vTopGap4;
      View vTopGap4 = ViewBindings.findChildViewById(rootView, id);
      if (vTopGap4 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root cast throws
      // ClassCastException when the layout's top view is not a ConstraintLayout.
      return new LoginPhoneByCodeFragmentBinding((ConstraintLayout) rootView, cbAgreement,
          ctvLoginQq, ctvLoginWechat, ctvLoginWeibo, etCode, etPhone, ivDelete, llCode, llPhone,
          llThird, tbvTitleBar, tvAreaCode, tvCountDown, tvGetCode, tvGetCodeBig, tvLabel1, tvLabel2,
          tvLogin, tvLoginByEvnotra, vTopGap, vTopGap2, vTopGap3, vTopGap4);
    }
    // The numeric id is turned back into its package:type/entry name; an id the resources do not
    // know makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. If etCode and vTopGap4 are both absent, the message
    // ends in id/etCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
