/*
 * Binds the hcg_record_item_input_view layout, whose children are inflated straight into a
 * caller-supplied parent. inflate adds the layout's contents to that parent and then binds against
 * the parent, so getRoot returns the parent itself. bind looks up an EditText, an ImageView, four
 * TextViews and two plain Views by ID. It throws, naming the first one that is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class HcgRecordItemInputViewBinding implements ViewBinding {
  /**
   * The root is typed as a plain View because it is whatever parent the children were inflated
   * into, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etItemValue;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvItemUnit;

  @NonNull
  public final TextView tvItemUnitHint;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAnchor;

  @NonNull
  public final View vBottomLine;

  private HcgRecordItemInputViewBinding(@NonNull View rootView, @NonNull EditText etItemValue,
      @NonNull ImageView ivTriangle, @NonNull TextView tvItemUnit,
      @NonNull TextView tvItemUnitHint, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vAnchor, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.etItemValue = etItemValue;
    this.ivTriangle = ivTriangle;
    this.tvItemUnit = tvItemUnit;
    this.tvItemUnitHint = tvItemUnitHint;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vAnchor = vAnchor;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgRecordItemInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // null is rejected before inflating, so no views are created when there is nothing to attach
    // them to. The exception message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is
    // ignored. bind then looks the children up under parent, so calling this twice on one parent
    // adds the children twice.
    inflater.inflate(R.layout.hcg_record_item_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HcgRecordItemInputViewBinding bind(@NonNull View rootView) {
    int id;
    // The same pattern as the other bindings: eight lookups in order from etItemValue to
    // vBottomLine. The first null breaks out with id naming that view, and the return is reached
    // only when all eight exist.
    missingId: {
      id = R.id.etItemValue;
      EditText etItemValue = ViewBindings.findChildViewById(rootView, id);
      if (etItemValue == null) {
        break missingId;
      }

      id = R.id.ivTriangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tvItemUnit;
      TextView tvItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit == null) {
        break missingId;
      }

      id = R.id.tvItemUnitHint;
      TextView tvItemUnitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnitHint == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAnchor;
      View vAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAnchor == null) {
        break missingId;
      }

      id = R.id.vBottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View can serve as root, including the parent
      // handed over by inflate.
      return new HcgRecordItemInputViewBinding(rootView, etItemValue, ivTriangle, tvItemUnit,
          tvItemUnitHint, tvSubTitle, tvTitle, vAnchor, vBottomLine);
    }
    // The resource name has the form package:id/entry. For example, a layout lacking only
    // ivTriangle yields a message ending in id/ivTriangle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
