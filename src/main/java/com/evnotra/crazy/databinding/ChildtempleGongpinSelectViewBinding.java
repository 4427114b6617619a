/*
 * Binds the children of the goods selection view, whose layout is inflated straight into a
 * caller-given parent rather than under a root of its own. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that parent. bind looks up the seven
 * required children by id and throws on the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

public final class ChildtempleGongpinSelectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final AppCompatImageView ivGongpin;

  @NonNull
  public final BZRoundLinearLayout llNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemain;

  private ChildtempleGongpinSelectViewBinding(@NonNull View rootView,
      @NonNull ImageView btnMinus, @NonNull ImageView btnPlus,
      @NonNull AppCompatImageView ivGongpin, @NonNull BZRoundLinearLayout llNumber,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvRemain) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.ivGongpin = ivGongpin;
    this.llNumber = llNumber;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRemain = tvRemain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload and no attach flag, because the two-argument
   * LayoutInflater.inflate always attaches to parent, which makes a parent mandatory.
   */
  @NonNull
  public static ChildtempleGongpinSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at runtime, failing with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.childtemple_gongpin_select_view, parent);
    // Binds parent, not the inflater's return value, so the lookups in bind search the parent's
    // subtree, where the inflated views now live.
    return bind(parent);
  }

  @NonNull
  public static ChildtempleGongpinSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the first missing view.
    // Example: if ll_number is absent, the fourth check breaks with id set to R.id.ll_number, and
    // tv_name, tv_number and tv_remain are never searched.
    missingId: {
      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.iv_gongpin;
      AppCompatImageView ivGongpin = ViewBindings.findChildViewById(rootView, id);
      if (ivGongpin == null) {
        break missingId;
      }

      id = R.id.ll_number;
      BZRoundLinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      return new ChildtempleGongpinSelectViewBinding(rootView, btnMinus, btnPlus, ivGongpin, llNumber,
          tvName, tvNumber, tvRemain);
    }
    // Throws instead of returning null, so a mismatch between layout and binding shows up at bind
    // time rather than as a later null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
