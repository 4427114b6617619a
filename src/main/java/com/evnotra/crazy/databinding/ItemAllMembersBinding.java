/*
 * Wraps one layout holding a checkbox, a CircleImageView and a text view under a ConstraintLayout
 * root. inflate builds the views and hands the root to bind, which finds the three children by ID
 * or throws, naming the first one absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ItemAllMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  private ItemAllMembersBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; parent only shapes layout parameters. The root
    // is added afterwards only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMembersBinding bind(@NonNull View rootView) {
    int id;
    // Checks run checkbox, then ivAvatar, then tvUserName. If, say, ivAvatar is absent, id holds
    // R.id.ivAvatar at the break and tvUserName is never looked up.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemAllMembersBinding((ConstraintLayout) rootView, checkbox, ivAvatar, tvUserName);
    }
    // The numeric ID is turned into its resource name so the message names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
