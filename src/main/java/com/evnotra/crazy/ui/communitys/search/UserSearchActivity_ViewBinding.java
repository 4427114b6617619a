/*
 * Binds the search bar and result list of a UserSearchActivity to its fields by id, throwing if
 * either view is missing or has the wrong type, and clears both fields again on unbind.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TopBarSearchWidget;

public class UserSearchActivity_ViewBinding implements Unbinder {
  public UserSearchActivity target;

  @UiThread
  public UserSearchActivity_ViewBinding(UserSearchActivity target, View source) {
    this.target = target;

    target.tswTop = Utils.findRequiredViewAsType(source, R.id.tsw_top, "field 'tswTop'", TopBarSearchWidget.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSearchActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tswTop = null;
    target.rvList = null;
  }
}
