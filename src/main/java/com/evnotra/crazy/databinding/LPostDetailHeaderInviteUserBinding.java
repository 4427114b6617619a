/*
 * Binds a layout with one AdapterLinearLayout, inflating it into a required parent and then
 * binding that parent, so getRoot returns the caller's container rather than a view from the
 * layout; bind throws if the AdapterLinearLayout is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class LPostDetailHeaderInviteUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearLayout llPostDetailHeaderInviteUser;

  private LPostDetailHeaderInviteUserBinding(@NonNull View rootView,
      @NonNull AdapterLinearLayout llPostDetailHeaderInviteUser) {
    this.rootView = rootView;
    this.llPostDetailHeaderInviteUser = llPostDetailHeaderInviteUser;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LPostDetailHeaderInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.l_post_detail_header_invite_user, parent);
    return bind(parent);
  }

  @NonNull
  public static LPostDetailHeaderInviteUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure message names ll_post_detail_header_invite_user.
      id = R.id.ll_post_detail_header_invite_user;
      AdapterLinearLayout llPostDetailHeaderInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (llPostDetailHeaderInviteUser == null) {
        break missingId;
      }

      // rootView is kept without a cast, so any View holding the AdapterLinearLayout can serve as
      // root.
      return new LPostDetailHeaderInviteUserBinding(rootView, llPostDetailHeaderInviteUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
