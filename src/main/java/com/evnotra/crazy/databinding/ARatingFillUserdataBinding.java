/*
 * Gives typed access to the views of the a_rating_fill_userdata layout: a submit button, four text
 * fields, an inner LinearLayout and a TextView under a LinearLayout root. Callers either inflate
 * the layout, which hands the new view to bind, or call bind on a view they already inflated. bind
 * looks up each child by id and builds one holder whose fields never change afterwards. If any
 * child is absent, bind throws instead of returning a partly filled holder.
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

public final class ARatingFillUserdataBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot. bind casts the view it is given to LinearLayout
   * without a check, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitUserdata;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView tvArea;

  private ARatingFillUserdataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitUserdata, @NonNull EditText etAddress, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etPostcode, @NonNull LinearLayout llBg,
      @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btnSubmitUserdata = btnSubmitUserdata;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPostcode = etPostcode;
    this.llBg = llBg;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARatingFillUserdataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARatingFillUserdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, because inflating with attach
    // set would return the parent and bind would then search the wrong view. Passing
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.a_rating_fill_userdata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARatingFillUserdataBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block. A full success returns from inside it,
    // so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_submit_userdata;
      Button btnSubmitUserdata = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitUserdata == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_postcode;
      EditText etPostcode = ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      return new ARatingFillUserdataBinding((LinearLayout) rootView, btnSubmitUserdata, etAddress,
          etName, etPhone, etPostcode, llBg, tvArea);
    }
    // Turns the numeric id into its resource name so the message names the view. If et_name is
    // absent, the lookups stop there and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
