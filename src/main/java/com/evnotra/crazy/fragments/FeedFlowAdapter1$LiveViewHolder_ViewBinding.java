/*
 * Binds the ten view fields of a LiveViewHolder from the row's view and later releases them. The
 * constructor looks up each field by id; each view must exist, and every field except vDiver must
 * also have the stated class. Unbind sets each field back to null and drops the target, so each
 * binder can be unbound only once.
 */
package com.evnotra.crazy.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TranslateAvatarsLayout;
import com.evnotra.lib.utilandview.view.RatioImageView;

public class FeedFlowAdapter1$LiveViewHolder_ViewBinding<T extends FeedFlowAdapter1.LiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedFlowAdapter1$LiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHeadContain = Utils.findRequiredViewAsType(source, R.id.rl_head_contain, "field 'rlHeadContain'", RelativeLayout.class);
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", RatioImageView.class);
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.translateAvatarsLayout = Utils.findRequiredViewAsType(source, R.id.tal_views_avatars, "field 'translateAvatarsLayout'", TranslateAvatarsLayout.class);
    target.rlBottomInfo = Utils.findRequiredViewAsType(source, R.id.rl_bottom_info, "field 'rlBottomInfo'", LinearLayout.class);
    // vDiver is declared as a plain View, so it is fetched without a class check.
    target.vDiver = Utils.findRequiredView(source, R.id.v_diver, "field 'vDiver'");
    target.postDetailLayout = Utils.findRequiredViewAsType(source, R.id.post_detail_layout, "field 'postDetailLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of passing silently, which works only because this.target
    // is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAuthorAvatar = null;
    target.tvTitle = null;
    target.rlHeadContain = null;
    target.rivPic = null;
    target.tvLiving = null;
    target.tvViewCount = null;
    target.translateAvatarsLayout = null;
    target.rlBottomInfo = null;
    target.vDiver = null;
    target.postDetailLayout = null;

    // Dropping the reference means this binder no longer holds on to the holder or, through it,
    // the row's views.
    this.target = null;
  }
}
