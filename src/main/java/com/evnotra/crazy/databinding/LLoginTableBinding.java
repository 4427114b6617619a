/*
 * Binds the l_login_table layout, whose views are inflated straight into a caller-supplied parent,
 * and that parent serves as the binding's root. The only inflate overload therefore demands a
 * parent, inflates into it and binds the parent, so getRoot returns the container rather than a
 * view taken from the layout. bind collects two ClearEditText inputs, six text views and three
 * divider views, and returns a binding only when all eleven are found. Because the root is stored
 * as a plain View, bind needs no cast and accepts any container.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ClearEditText;

public final class LLoginTableBinding implements ViewBinding {
  /**
   * Holds the parent container from inflate or whatever view was given to bind; no cast narrows
   * its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ClearEditText etInput2;

  @NonNull
  public final ClearEditText etInput3;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvLabelRow1;

  @NonNull
  public final TextView tvLabelRow2;

  @NonNull
  public final TextView tvLabelRow3;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  private LLoginTableBinding(@NonNull View rootView, @NonNull ClearEditText etInput2,
      @NonNull ClearEditText etInput3, @NonNull TextView tvContent1, @NonNull TextView tvFunction,
      @NonNull TextView tvLabelRow1, @NonNull TextView tvLabelRow2, @NonNull TextView tvLabelRow3,
      @NonNull TextView tvLabelTitle, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull View vDivider3) {
    this.rootView = rootView;
    this.etInput2 = etInput2;
    this.etInput3 = etInput3;
    this.tvContent1 = tvContent1;
    this.tvFunction = tvFunction;
    this.tvLabelRow1 = tvLabelRow1;
    this.tvLabelRow2 = tvLabelRow2;
    this.tvLabelRow3 = tvLabelRow3;
    this.tvLabelTitle = tvLabelTitle;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LLoginTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check fails fast with the parameter's
    // name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become part of
    // the parent right here; calling inflate twice on one parent adds a second set of them.
    inflater.inflate(R.layout.l_login_table, parent);
    // bind receives the parent, not a view from the layout, because the lookups start from the
    // parent and the parent is what getRoot will return.
    return bind(parent);
  }

  @NonNull
  public static LLoginTableBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Eleven lookups run in the order below; when more than one id is absent, only the earliest,
    // starting from et_input2, appears in the exception.
    missingId: {
      id = R.id.et_input2;
      ClearEditText etInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etInput2 == null) {
        break missingId;
      }

      id = R.id.et_input3;
      ClearEditText etInput3 = ViewBindings.findChildViewById(rootView, id);
      if (etInput3 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_label_row1;
      TextView tvLabelRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRow1 == null) {
        break missingId;
      }

      id = R.id.tv_label_row2;
      TextView tvLabelRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRow2 == null) {
        break missingId;
      }

      id = R.id.tv_label_row3;
      TextView tvLabelRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRow3 == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider_3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      // rootView is passed through uncast, so bind succeeds on any View as long as all eleven ids
      // resolve beneath it.
      return new LLoginTableBinding(rootView, etInput2, etInput3, tvContent1, tvFunction,
          tvLabelRow1, tvLabelRow2, tvLabelRow3, tvLabelTitle, vDivider1, vDivider2, vDivider3);
    }
    // id is the one whose lookup broke out of the block, so if only the last divider is absent the
    // message names v_divider_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
