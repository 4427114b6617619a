/*
 * Connects an AdvertiseView to child views under a source view and sends clicks on the
 * iv_ad_delete view to the target's onEventClick. The constructor resolves each id, checks its
 * type and writes it into the target's fields. unbind undoes this exactly once by nulling those
 * fields and detaching the click listener.
 */
package com.evnotra.crazy.views.listcells;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.RatioImageView;

public class AdvertiseView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind, so null here means the bindings were
   * already cleared.
   */
  public AdvertiseView target;

  /**
   * Held by the binding, not the target, so unbind can still reach it to remove the listener.
   */
  public View deleteButton;

  @UiThread
  public AdvertiseView_ViewBinding(final AdvertiseView target, View source) {
    this.target = target;

    // An id missing under source, or a view of another class, throws IllegalStateException whose
    // message names the quoted field.
    target.rl_head_contain = Utils.findRequiredViewAsType(source, R.id.rl_head_contain, "field 'rl_head_contain'", RelativeLayout.class);
    target.author_avatar = Utils.findRequiredViewAsType(source, R.id.author_avatar, "field 'author_avatar'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.post_title = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'post_title'", TextView.class);
    target.post_content = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'post_content'", TextView.class);
    target.fl_pic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'fl_pic'", FrameLayout.class);
    target.riv_pic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'riv_pic'", RatioImageView.class);
    deleteButton = Utils.findRequiredView(source, R.id.iv_ad_delete, "method 'onEventClick'");
    // The debouncing listener drops clicks that arrive in quick succession, and passes the clicked
    // view through to onEventClick.
    deleteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_head_contain = null;
    target.author_avatar = null;
    target.tv_user_name = null;
    target.post_title = null;
    target.post_content = null;
    target.fl_pic = null;
    target.riv_pic = null;

    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
