/*
 * Binds the l_one_key_login layout under a ConstraintLayout root. It exposes an agreement
 * CheckBox, a back ImageView, a TextView tvJump, a BZRoundTextView tvLoginOther and two plain View
 * references. The inflate overloads build the tree and pass it to bind, which resolves the six
 * children in field order and only then constructs the binding. Compared with the one-key bind
 * layout, it adds tvJump and looks up vNumberBottom where that layout looks up vNumberTop.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final BZRoundTextView tvLoginOther;

  @NonNull
  public final View vAuthBtnBottom;

  @NonNull
  public final View vNumberBottom;

  private LOneKeyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivBack, @NonNull TextView tvJump, @NonNull BZRoundTextView tvLoginOther,
      @NonNull View vAuthBtnBottom, @NonNull View vNumberBottom) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivBack = ivBack;
    this.tvJump = tvJump;
    this.tvLoginOther = tvLoginOther;
    this.vAuthBtnBottom = vAuthBtnBottom;
    this.vNumberBottom = vNumberBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is left
    // unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.l_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LOneKeyLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cbAgreement;
      // First lookup: if it returns null, id stays at R.id.cbAgreement and the message after the
      // block names cbAgreement.
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvLoginOther;
      BZRoundTextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.vAuthBtnBottom;
      View vAuthBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (vAuthBtnBottom == null) {
        break missingId;
      }

      id = R.id.vNumberBottom;
      View vNumberBottom = ViewBindings.findChildViewById(rootView, id);
      if (vNumberBottom == null) {
        break missingId;
      }

      // Each argument was checked non-null before this point, matching the @NonNull fields.
      return new LOneKeyLoginBinding((ConstraintLayout) rootView, cbAgreement, ivBack, tvJump,
          tvLoginOther, vAuthBtnBottom, vNumberBottom);
    }
    // getResourceName throws its own Resources.NotFoundException if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
