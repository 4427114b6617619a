/*
 * Binds the single list container of the invite-user view into its field and clears it on unbind.
 * Construction throws if the id is missing or the view is not an AdapterLinearLayout, and a
 * repeated unbind throws.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

import butterknife.internal.Utils;

public class PostDetailInviteUserView_ViewBinding implements Unbinder {
  public PostDetailInviteUserView target;

  @UiThread
  public PostDetailInviteUserView_ViewBinding(PostDetailInviteUserView target, View source) {
    this.target = target;

    // The cast requires the layout to declare AdapterLinearLayout itself, or a subclass, under
    // this id.
    target.mLlInviteUser =
        Utils.findRequiredViewAsType(source, R.id.ll_post_detail_header_invite_user, "field 'mLlInviteUser'", AdapterLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailInviteUserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlInviteUser = null;
  }
}
