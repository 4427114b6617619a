/*
 * Binds the l_one_key_bind layout under a ConstraintLayout root. It exposes an agreement CheckBox,
 * a back ImageView, a BZRoundTextView tvLoginOther and two plain View references, vAuthBtnBottom
 * and vNumberTop. The inflate overloads create the tree and pass it to bind, which resolves those
 * five children in field order and builds the binding only if all are present. A missing child
 * ends in a NullPointerException naming its resource, never in a binding with null fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LOneKeyBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BZRoundTextView tvLoginOther;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View vAuthBtnBottom;

  @NonNull
  public final View vNumberTop;

  private LOneKeyBindBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivBack, @NonNull BZRoundTextView tvLoginOther,
      @NonNull View vAuthBtnBottom, @NonNull View vNumberTop) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivBack = ivBack;
    this.tvLoginOther = tvLoginOther;
    this.vAuthBtnBottom = vAuthBtnBottom;
    this.vNumberTop = vNumberTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LOneKeyBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LOneKeyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; adding the root to it is left to
    // the attachToParent branch.
    View root = inflater.inflate(R.layout.l_one_key_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LOneKeyBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvLoginOther;
      // The lookup's type comes from the assignment target. If the view with this id has another
      // class, the assignment throws ClassCastException instead of the missing-view error.
      BZRoundTextView tvLoginOther = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.vAuthBtnBottom;
      View vAuthBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (vAuthBtnBottom == null) {
        break missingId;
      }

      id = R.id.vNumberTop;
      View vNumberTop = ViewBindings.findChildViewById(rootView, id);
      if (vNumberTop == null) {
        break missingId;
      }

      // Only reached after all five lookups succeeded.
      return new LOneKeyBindBinding((ConstraintLayout) rootView, cbAgreement, ivBack, tvLoginOther,
          vAuthBtnBottom, vNumberTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
