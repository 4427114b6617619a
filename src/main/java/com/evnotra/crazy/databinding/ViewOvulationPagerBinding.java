/*
 * Binds the views of the view_ovulation_pager layout into typed fields. inflate adds the layout's
 * contents straight into the given parent and then binds that parent, so the parent itself becomes
 * the root this binding reports. bind then looks up six required children beneath the root and
 * throws on the first one it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ViewOvulationPagerBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the caller's parent rather than a newly
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgProgressbar;

  @NonNull
  public final FrameLayout flAnimatorIcon;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTips;

  private ViewOvulationPagerBinding(@NonNull View rootView, @NonNull View bgProgressbar,
      @NonNull FrameLayout flAnimatorIcon, @NonNull Group groupEmpty, @NonNull ImageView ivHand,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgProgressbar = bgProgressbar;
    this.flAnimatorIcon = flAnimatorIcon;
    this.groupEmpty = groupEmpty;
    this.ivHand = ivHand;
    this.rvContent = rvContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOvulationPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, because the annotation is not enforced at run time; a null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not kept
    // because bind works on parent directly.
    inflater.inflate(R.layout.view_ovulation_pager, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOvulationPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; id holds the ID being searched, so the throw below can report
    // it.
    missingId: {
      id = R.id.bgProgressbar;
      View bgProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bgProgressbar == null) {
        break missingId;
      }

      id = R.id.flAnimatorIcon;
      FrameLayout flAnimatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (flAnimatorIcon == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.ivHand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // No cast here: the root is kept as a plain View, so a root of any view type can be bound.
      return new ViewOvulationPagerBinding(rootView, bgProgressbar, flAnimatorIcon, groupEmpty,
          ivHand, rvContent, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
