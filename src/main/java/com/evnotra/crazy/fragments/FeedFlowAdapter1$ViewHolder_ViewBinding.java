/*
 * Binds the nine view fields of FeedFlowAdapter1.ViewHolder, the holder used by both the post and
 * the advertise rows. Each id is looked up in the source view with a class check, so a layout that
 * lacks any of these ids cannot be bound. Unbind nulls the fields and the stored target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.evnotra.crazy.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.RatioImageView;

public class FeedFlowAdapter1$ViewHolder_ViewBinding<T extends FeedFlowAdapter1.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedFlowAdapter1$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The holder's own constructor resizes riv_pic right after ButterKnife.bind returns, so
    // riv_pic must already be set by the time this constructor finishes.
    target.rl_head_contain = Utils.findRequiredViewAsType(source, R.id.rl_head_contain, "field 'rl_head_contain'", RelativeLayout.class);
    target.author_avatar = Utils.findRequiredViewAsType(source, R.id.author_avatar, "field 'author_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", TextView.class);
    target.riv_pic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'riv_pic'", RatioImageView.class);
    target.post_sub_title = Utils.findRequiredViewAsType(source, R.id.post_sub_title, "field 'post_sub_title'", TextView.class);
    target.rl_bottom_info = Utils.findRequiredViewAsType(source, R.id.rl_bottom_info, "field 'rl_bottom_info'", RelativeLayout.class);
    target.tv_fid = Utils.findRequiredViewAsType(source, R.id.tv_fid, "field 'tv_fid'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the row's views be released even while the holder object is still
    // referenced as a view tag.
    target.rl_head_contain = null;
    target.author_avatar = null;
    target.tv_user_name = null;
    target.post_title = null;
    target.riv_pic = null;
    target.post_sub_title = null;
    target.rl_bottom_info = null;
    target.tv_fid = null;
    target.tv_view_count = null;

    this.target = null;
  }
}
