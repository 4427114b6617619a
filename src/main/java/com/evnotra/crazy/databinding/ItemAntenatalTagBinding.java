/*
 * Binds a small layout whose root is a BZRoundLinearLayout holding an ImageView and a TextView.
 * inflate creates the root and attaches it if asked. bind then finds both children by ID and casts
 * the root, throwing if either child is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

public final class ItemAntenatalTagBinding implements ViewBinding {
  @NonNull
  private final BZRoundLinearLayout rootView;

  @NonNull
  public final ImageView ivTagIcon;

  @NonNull
  public final TextView tvTagText;

  private ItemAntenatalTagBinding(@NonNull BZRoundLinearLayout rootView,
      @NonNull ImageView ivTagIcon, @NonNull TextView tvTagText) {
    this.rootView = rootView;
    this.ivTagIcon = ivTagIcon;
    this.tvTagText = tvTagText;
  }

  @Override
  @NonNull
  public BZRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntenatalTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntenatalTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.item_antenatal_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntenatalTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivTagIcon;
      ImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = R.id.tvTagText;
      TextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      // The root cast requires bind to receive a BZRoundLinearLayout; a root of any other class
      // throws ClassCastException.
      return new ItemAntenatalTagBinding((BZRoundLinearLayout) rootView, ivTagIcon, tvTagText);
    }
    // Reached only after a break, when id holds ivTagIcon or tvTagText, whichever lookup first
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
