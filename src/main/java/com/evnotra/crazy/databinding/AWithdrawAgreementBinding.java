/*
 * Binds the a_withdraw_agreement layout to its root LinearLayout, a Button and a WebView: inflate
 * builds the tree, and bind finds both children by id or fails with a NullPointerException naming
 * the first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AWithdrawAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final WebView webview;

  private AWithdrawAgreementBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AWithdrawAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AWithdrawAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root comes back; a given parent only sets its layout
    // params, and attaching is done next.
    View root = inflater.inflate(R.layout.a_withdraw_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AWithdrawAgreementBinding bind(@NonNull View rootView) {
    int id;
    // btn_agree is checked before webview, so if both are absent the message names btn_agree.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AWithdrawAgreementBinding((LinearLayout) rootView, btnAgree, webview);
    }
    // Converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
