/*
 * Binds the views of the l_service_detail_header layout to typed fields, so callers reach each
 * child without repeated lookups. inflate adds the layout's contents straight into a
 * caller-supplied parent and then binds that parent, so the parent becomes the root. bind can also
 * be called on any view that already holds these children. bind looks up every child by ID in a
 * fixed order and either returns a binding with every field set or throws, so a binding is never
 * left with an empty field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LServiceDetailHeaderBinding implements ViewBinding {
  /**
   * The view the children were found under. For inflate this is the parent passed in, not a new
   * view, because the layout's contents are added directly into it.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group refers to other views by ID rather than holding them as children.
   */
  @NonNull
  public final Group groupCopyCode;

  @NonNull
  public final Group groupCopyTips;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLabelCode;

  @NonNull
  public final TextView tvLabelTips;

  @NonNull
  public final TextView tvOrginPrice;

  @NonNull
  public final TextView tvParter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider2;

  /**
   * Private, so instances come only from bind, which has already found every argument. All fields
   * are final and assigned once here.
   */
  private LServiceDetailHeaderBinding(@NonNull View rootView, @NonNull Group groupCopyCode,
      @NonNull Group groupCopyTips, @NonNull ImageView ivCover, @NonNull TextView tvCode,
      @NonNull TextView tvCopy, @NonNull TextView tvLabelCode, @NonNull TextView tvLabelTips,
      @NonNull TextView tvOrginPrice, @NonNull TextView tvParter, @NonNull TextView tvPrice,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull View vDivider2) {
    this.rootView = rootView;
    this.groupCopyCode = groupCopyCode;
    this.groupCopyTips = groupCopyTips;
    this.ivCover = ivCover;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvLabelCode = tvLabelCode;
    this.tvLabelTips = tvLabelTips;
    this.tvOrginPrice = tvOrginPrice;
    this.tvParter = tvParter;
    this.tvPrice = tvPrice;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both arguments are required. The layout is always attached to parent, and this class has no
   * overload that inflates without a parent.
   */
  @NonNull
  public static LServiceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the parameter name as the message, because a null parent cannot serve as
    // the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent. Its return value is
    // ignored because parent itself is then passed to bind.
    inflater.inflate(R.layout.l_service_detail_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LServiceDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when one returns null the break leaves id naming exactly
    // that view. For example, if tv_code is absent, group_copy_code, group_copy_tips and iv_cover
    // are found, then the block is left with id still holding R.id.tv_code.
    missingId: {
      id = R.id.group_copy_code;
      Group groupCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (groupCopyCode == null) {
        break missingId;
      }

      id = R.id.group_copy_tips;
      Group groupCopyTips = ViewBindings.findChildViewById(rootView, id);
      if (groupCopyTips == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_label_code;
      TextView tvLabelCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCode == null) {
        break missingId;
      }

      id = R.id.tv_label_tips;
      TextView tvLabelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTips == null) {
        break missingId;
      }

      id = R.id.tv_orgin_price;
      TextView tvOrginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrginPrice == null) {
        break missingId;
      }

      id = R.id.tv_parter;
      TextView tvParter = ViewBindings.findChildViewById(rootView, id);
      if (tvParter == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found.
      return new LServiceDetailHeaderBinding(rootView, groupCopyCode, groupCopyTips,
          ivCover, tvCode, tvCopy, tvLabelCode, tvLabelTips, tvOrginPrice, tvParter, tvPrice,
          tvTips, tvTitle, vDivider, vDivider2);
    }
    // Converts the numeric ID to its resource name so the message says which view the layout
    // lacks. Only the first missing ID in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
