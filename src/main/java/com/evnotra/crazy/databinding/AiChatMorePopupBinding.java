/*
 * Wraps the root of the ai_chat_more_popup layout, an AdapterLinearLayout, and binds no child
 * views. bind only null-checks and casts the given view, so a non-null view of any other class
 * fails with a ClassCastException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class AiChatMorePopupBinding implements ViewBinding {
  @NonNull
  private final AdapterLinearLayout rootView;

  private AiChatMorePopupBinding(@NonNull AdapterLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AdapterLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatMorePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatMorePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_chat_more_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatMorePopupBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. This check is the only early failure,
    // raising a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AiChatMorePopupBinding((AdapterLinearLayout) rootView);
  }
}
