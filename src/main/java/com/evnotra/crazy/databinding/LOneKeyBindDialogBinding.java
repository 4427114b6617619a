/*
 * Binds the l_one_key_bind_dialog layout: a ConstraintLayout root with a BZRoundTextView
 * tvLoginOther and a plain View vAuthBtnBottom. Both inflate overloads end in bind, which looks up
 * these two children by id and throws a NullPointerException naming the first one absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LOneKeyBindDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView tvLoginOther;

  @NonNull
  public final View vAuthBtnBottom;

  /**
   * Private, so bind is the only way to get an instance, and all three references are non-null
   * once it returns.
   */
  private LOneKeyBindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView tvLoginOther, @NonNull View vAuthBtnBottom) {
    this.rootView = rootView;
    this.tvLoginOther = tvLoginOther;
    this.vAuthBtnBottom = vAuthBtnBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LOneKeyBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LOneKeyBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // adding it. The next branch does the adding and needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.l_one_key_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LOneKeyBindDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LOneKeyBindDialogBinding((ConstraintLayout) rootView, tvLoginOther,
          vAuthBtnBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
