/*
 * Binds the login_check_phone_activity layout into fourteen typed view fields plus its
 * ConstraintLayout root. Either inflate overload builds the tree and passes it to bind. bind
 * resolves every id in a fixed order and constructs the binding only after all of them are found;
 * the first missing view aborts with an exception naming it. The fields are final and set once in
 * the private constructor, so a binding keeps pointing at the tree it was built from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.login.LoginTableView;

public final class LoginCheckPhoneActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLabelAgreement;

  /**
   * The three CheckedTextView fields use the same id names, ctv_login_qq, ctv_login_wechat and
   * ctv_login_weibo, as the code-login fragment binding.
   */
  @NonNull
  public final CheckedTextView ctvLoginQq;

  @NonNull
  public final CheckedTextView ctvLoginWechat;

  @NonNull
  public final CheckedTextView ctvLoginWeibo;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final TextView loginPrivacyAgreement;

  /**
   * ltv1 is typed as the app's LoginTableView, so the layout must put that class or a subclass
   * under ltv_1, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final LoginTableView ltv1;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLabelAnd;

  @NonNull
  public final TextView tvLoginType;

  /**
   * Parameter order must match the call at the end of bind; many parameters share TextView, so a
   * swapped pair would still compile and wire the wrong view.
   */
  private LoginCheckPhoneActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cbLabelAgreement,
      @NonNull CheckedTextView ctvLoginQq, @NonNull CheckedTextView ctvLoginWechat,
      @NonNull CheckedTextView ctvLoginWeibo, @NonNull ImageButton ibBack,
      @NonNull LinearLayout llAgreement, @NonNull TextView loginAgreement,
      @NonNull TextView loginPrivacyAgreement, @NonNull LoginTableView ltv1,
      @NonNull TextView tvHelp, @NonNull TextView tvJump, @NonNull TextView tvLabelAnd,
      @NonNull TextView tvLoginType) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLabelAgreement = cbLabelAgreement;
    this.ctvLoginQq = ctvLoginQq;
    this.ctvLoginWechat = ctvLoginWechat;
    this.ctvLoginWeibo = ctvLoginWeibo;
    this.ibBack = ibBack;
    this.llAgreement = llAgreement;
    this.loginAgreement = loginAgreement;
    this.loginPrivacyAgreement = loginPrivacyAgreement;
    this.ltv1 = ltv1;
    this.tvHelp = tvHelp;
    this.tvJump = tvJump;
    this.tvLabelAnd = tvLabelAnd;
    this.tvLoginType = tvLoginType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static LoginCheckPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use without a container: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCheckPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so a non-null parent only shapes layout params; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.login_check_phone_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCheckPhoneActivityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById returns null when no descendant of the root has this id. The result is
      // cast to the declared type, so a view of another class under the id throws
      // ClassCastException instead of breaking out.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported: with both btn_login and tv_help absent, the
      // loop breaks at btn_login and the message names only that one.
      id = R.id.cb_label_agreement;
      CheckBox cbLabelAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbLabelAgreement == null) {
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

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login_agreement;
      TextView loginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreement == null) {
        break missingId;
      }

      id = R.id.login_privacy_agreement;
      TextView loginPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ltv_1;
      LoginTableView ltv1 = ViewBindings.findChildViewById(rootView, id);
      if (ltv1 == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_label_and;
      TextView tvLabelAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAnd == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root cast throws ClassCastException
      // if the top view is not a ConstraintLayout.
      return new LoginCheckPhoneActivityBinding((ConstraintLayout) rootView, btnLogin,
          cbLabelAgreement, ctvLoginQq, ctvLoginWechat, ctvLoginWeibo, ibBack, llAgreement,
          loginAgreement, loginPrivacyAgreement, ltv1, tvHelp, tvJump, tvLabelAnd, tvLoginType);
    }
    // getResourceName turns the numeric id back into its package:type/entry form; for an id
    // unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name, so a missing button ends in
    // id/btn_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
