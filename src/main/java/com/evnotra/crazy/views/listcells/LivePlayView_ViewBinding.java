/*
 * Binds eight child views of the source into the target's fields by id. It fails with
 * IllegalStateException if any is missing or is of a class other than its field's. No click
 * handlers are set. unbind releases all eight once so the target no longer holds the views; a
 * second call throws.
 */
package com.evnotra.crazy.views.listcells;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TranslateAvatarsLayout;
import com.evnotra.lib.utilandview.view.RatioImageView;

public class LivePlayView_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind, and that null is the guard against clearing twice.
   */
  public LivePlayView target;

  @UiThread
  public LivePlayView_ViewBinding(LivePlayView target, View source) {
    this.target = target;

    target.ivAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlHeadContain = Utils.findRequiredViewAsType(source, R.id.rl_head_contain, "field 'rlHeadContain'", RelativeLayout.class);
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", RatioImageView.class);
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    // The layout must declare tal_views_avatars as a TranslateAvatarsLayout or the type check
    // throws.
    target.translateAvatarsLayout = Utils.findRequiredViewAsType(source, R.id.tal_views_avatars, "field 'translateAvatarsLayout'", TranslateAvatarsLayout.class);
    target.rlBottomInfo = Utils.findRequiredViewAsType(source, R.id.rl_bottom_info, "field 'rlBottomInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the clearing below still has the target after the field is
    // nulled.
    LivePlayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthorAvatar = null;
    target.tvTitle = null;
    target.rlHeadContain = null;
    target.rivPic = null;
    target.tvLiving = null;
    target.tvViewCount = null;
    target.translateAvatarsLayout = null;
    target.rlBottomInfo = null;
  }
}
