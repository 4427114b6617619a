/*
 * Gives typed access to the views of the a_test_tube_order layout, whose root must be a
 * LinearLayout. The inflate overloads build the view tree from that layout and pass its root to
 * bind. bind looks up eleven child views by id in a fixed order and gives them to the private
 * constructor, so bind is the only way an instance is created. If any id is absent, the lookup
 * stops and a NullPointerException naming that resource is thrown. All fields are final and set
 * once, so a binding always points into the one tree it was bound to.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ATestTubeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llHasphone;

  @NonNull
  public final LinearLayout llNophone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDisplayInfo;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvReturnBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ATestTubeOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnPhone,
      @NonNull Button btnSubmit, @NonNull Button btnWechat, @NonNull EditText etPhone,
      @NonNull LinearLayout llHasphone, @NonNull LinearLayout llNophone, @NonNull TextView tvCancel,
      @NonNull TextView tvDisplayInfo, @NonNull TextView tvHeadTitle, @NonNull TextView tvReturnBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.btnSubmit = btnSubmit;
    this.btnWechat = btnWechat;
    this.etPhone = etPhone;
    this.llHasphone = llHasphone;
    this.llNophone = llNophone;
    this.tvCancel = tvCancel;
    this.tvDisplayInfo = tvDisplayInfo;
    this.tvHeadTitle = tvHeadTitle;
    this.tvReturnBack = tvReturnBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATestTubeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestTubeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below; a non-null parent
    // still lets the inflater build layout params for the root. When attachToParent is true,
    // parent must be non-null, or addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.a_test_tube_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestTubeOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end; reaching the
    // return means every view was found.
    missingId: {
      id = R.id.btn_phone;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      Button btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_hasphone;
      LinearLayout llHasphone = ViewBindings.findChildViewById(rootView, id);
      if (llHasphone == null) {
        break missingId;
      }

      id = R.id.ll_nophone;
      LinearLayout llNophone = ViewBindings.findChildViewById(rootView, id);
      if (llNophone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_display_info;
      TextView tvDisplayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayInfo == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_back;
      TextView tvReturnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ATestTubeOrderBinding((LinearLayout) rootView, btnPhone, btnSubmit, btnWechat,
          etPhone, llHasphone, llNophone, tvCancel, tvDisplayInfo, tvHeadTitle, tvReturnBack,
          tvTitle);
    }
    // Example: if btn_phone is found but btn_submit is not, id still holds R.id.btn_submit, and
    // getResourceName turns it into its full "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
