/*
 * Binds the password-input layout: a FrameLayout root with four CheckedTextViews and one EditText,
 * each resolved once and kept in a final field. Both inflate overloads end in bind, which either
 * builds the binding or throws naming the first child it could not find, so an instance never
 * holds a null view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LPasswordinputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView ctvSdk2PwdFour;

  @NonNull
  public final CheckedTextView ctvSdk2PwdOne;

  @NonNull
  public final CheckedTextView ctvSdk2PwdThree;

  @NonNull
  public final CheckedTextView ctvSdk2PwdTwo;

  @NonNull
  public final EditText sdk2PwdEditSimple;

  private LPasswordinputBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView ctvSdk2PwdFour, @NonNull CheckedTextView ctvSdk2PwdOne,
      @NonNull CheckedTextView ctvSdk2PwdThree, @NonNull CheckedTextView ctvSdk2PwdTwo,
      @NonNull EditText sdk2PwdEditSimple) {
    this.rootView = rootView;
    this.ctvSdk2PwdFour = ctvSdk2PwdFour;
    this.ctvSdk2PwdOne = ctvSdk2PwdOne;
    this.ctvSdk2PwdThree = ctvSdk2PwdThree;
    this.ctvSdk2PwdTwo = ctvSdk2PwdTwo;
    this.sdk2PwdEditSimple = sdk2PwdEditSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere;
   * the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static LPasswordinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LPasswordinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so parent only supplies layout params and
    // addView does the attach; with attachToParent true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.l_passwordinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LPasswordinputBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so a break out of the block still knows which view was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; if ctv_sdk2_pwd_four is found but
      // ctv_sdk2_pwd_one is not, id stays at R.id.ctv_sdk2_pwd_one and the last three are never
      // searched.
      id = R.id.ctv_sdk2_pwd_four;
      CheckedTextView ctvSdk2PwdFour = ViewBindings.findChildViewById(rootView, id);
      if (ctvSdk2PwdFour == null) {
        break missingId;
      }

      id = R.id.ctv_sdk2_pwd_one;
      CheckedTextView ctvSdk2PwdOne = ViewBindings.findChildViewById(rootView, id);
      if (ctvSdk2PwdOne == null) {
        break missingId;
      }

      id = R.id.ctv_sdk2_pwd_three;
      CheckedTextView ctvSdk2PwdThree = ViewBindings.findChildViewById(rootView, id);
      if (ctvSdk2PwdThree == null) {
        break missingId;
      }

      id = R.id.ctv_sdk2_pwd_two;
      CheckedTextView ctvSdk2PwdTwo = ViewBindings.findChildViewById(rootView, id);
      if (ctvSdk2PwdTwo == null) {
        break missingId;
      }

      id = R.id.sdk2_pwd_edit_simple;
      EditText sdk2PwdEditSimple = ViewBindings.findChildViewById(rootView, id);
      if (sdk2PwdEditSimple == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws a ClassCastException
      // here even when every child was found.
      return new LPasswordinputBinding((FrameLayout) rootView, ctvSdk2PwdFour, ctvSdk2PwdOne,
          ctvSdk2PwdThree, ctvSdk2PwdTwo, sdk2PwdEditSimple);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
