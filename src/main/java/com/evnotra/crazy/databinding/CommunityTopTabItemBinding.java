/*
 * Holds typed references to a ConstraintLayout root and two children of
 * R.layout.community_top_tab_item, a CircleImageView and a TextView. Both inflate methods build
 * the tree and pass it to bind, which checks the two ids in order and either returns a holder with
 * final fields or throws naming the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommunityTopTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTabIcon;

  @NonNull
  public final TextView tvTabName;

  private CommunityTopTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTabIcon, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTopTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityTopTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the returned view the inflated root;
    // attachment follows by hand, and then parent must be non-null.
    View root = inflater.inflate(R.layout.community_top_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTopTabItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_tab_icon is absent the error names it even when tv_tab_name is absent too, because id
    // still holds the first failed lookup.
    missingId: {
      id = R.id.iv_tab_icon;
      CircleImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new CommunityTopTabItemBinding((ConstraintLayout) rootView, ivTabIcon, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
