/*
 * Turns the a_contactinformation layout into a holder of thirteen typed child views plus its
 * LinearLayout root. inflate creates the tree and hands it to bind. bind finds the children one id
 * at a time in a fixed order and returns a binding only when every one of them exists; otherwise
 * it throws, naming the first absent id. All fields are final and set once in the private
 * constructor, so each binding keeps the view references it was built with.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AContactinformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as a plain View, so the rl_title_view lookup accepts a widget of any class for that id.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCancel;

  /**
   * Holds a TableLayout, and bind looks the view up with that same type, so a view of another
   * class under this id cannot be bound here.
   */
  @NonNull
  public final TableLayout tvContact;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private AContactinformationBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etPostCode, @NonNull ImageButton ibBack, @NonNull RelativeLayout rlTitle,
      @NonNull View rlTitleView, @NonNull TextView tvArea, @NonNull TextView tvCancel,
      @NonNull TableLayout tvContact, @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPostCode = etPostCode;
    this.ibBack = ibBack;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvContact = tvContact;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AContactinformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AContactinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the explicit addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.a_contactinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AContactinformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etAddress;
      // findChildViewById is generic and takes its result type from the assignment. A view with
      // this id but of another class fails with a ClassCastException rather than coming back null.
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      EditText etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TableLayout tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new AContactinformationBinding((LinearLayout) rootView, etAddress, etEmail, etName,
          etPhone, etPostCode, ibBack, rlTitle, rlTitleView, tvArea, tvCancel, tvContact, tvEdit,
          tvTitle);
    }
    // Example: if both etEmail and tvTitle are absent, the lookups stop at etEmail, so id still
    // holds R.id.etEmail and the message names that resource, not tvTitle's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
