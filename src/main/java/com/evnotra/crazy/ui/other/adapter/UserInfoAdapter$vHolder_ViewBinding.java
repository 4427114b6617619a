/*
 * Fills the five view fields of a post-row holder from a row view and clears them again on unbind.
 * The constructor looks up each id under the source view. findRequiredViewAsType throws when a
 * view is missing or has the wrong type, and its message names the field. unbind drops the target
 * reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.evnotra.crazy.ui.other.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.lib.utilandview.view.RatioImageView;

public class UserInfoAdapter$vHolder_ViewBinding implements Unbinder {
  private UserInfoAdapter.vHolder target;

  /**
   * Runs on the UI thread, because it reads views from the row.
   */
  @UiThread
  public UserInfoAdapter$vHolder_ViewBinding(UserInfoAdapter.vHolder target, View source) {
    this.target = target;

    target.postTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitle'", TextView.class);
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", RatioImageView.class);
    target.postSubTitle = Utils.findRequiredViewAsType(source, R.id.post_sub_title, "field 'postSubTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoAdapter.vHolder target = this.target;
    // A null target means unbind already ran. That makes a repeated unbind an error instead of a
    // silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postTitle = null;
    target.rivPic = null;
    target.postSubTitle = null;
    target.tvViewCount = null;
    target.flTags = null;
  }
}
