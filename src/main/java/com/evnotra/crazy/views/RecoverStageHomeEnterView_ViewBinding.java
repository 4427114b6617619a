/*
 * Fills the fifteen view fields of RecoverStageHomeEnterView (five icons, five labels and five
 * containers) by id from source, and clears them again in unbind. No listeners are attached here;
 * the click actions come from the view's own setup code.
 */
package com.evnotra.crazy.views;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

public class RecoverStageHomeEnterView_ViewBinding implements Unbinder {
  public RecoverStageHomeEnterView target;

  @UiThread
  public RecoverStageHomeEnterView_ViewBinding(RecoverStageHomeEnterView target, View source) {
    this.target = target;

    target.iv_shiguan = Utils.findRequiredViewAsType(source, R.id.iv_shiguan, "field 'iv_shiguan'", ImageView.class);
    target.tv_shiguan = Utils.findRequiredViewAsType(source, R.id.tv_shiguan, "field 'tv_shiguan'", TextView.class);
    target.iv_expert = Utils.findRequiredViewAsType(source, R.id.iv_expert, "field 'iv_expert'", ImageView.class);
    target.tv_expert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'tv_expert'", TextView.class);
    target.iv_birth_exam = Utils.findRequiredViewAsType(source, R.id.iv_birth_exam, "field 'iv_birth_exam'", ImageView.class);
    target.tv_birth_exam = Utils.findRequiredViewAsType(source, R.id.tv_birth_exam, "field 'tv_birth_exam'", TextView.class);
    target.iv_store = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'iv_store'", ImageView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.iv_calendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    target.tv_calendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
    target.rl_shiguan = Utils.findRequiredViewAsType(source, R.id.rl_shiguan, "field 'rl_shiguan'", RelativeLayout.class);
    target.rl_expert = Utils.findRequiredViewAsType(source, R.id.rl_expert, "field 'rl_expert'", RelativeLayout.class);
    target.rl_birth_exam = Utils.findRequiredViewAsType(source, R.id.rl_birth_exam, "field 'rl_birth_exam'", RelativeLayout.class);
    target.rl_store = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rl_store'", RelativeLayout.class);
    target.rl_calendar = Utils.findRequiredViewAsType(source, R.id.rl_calendar, "field 'rl_calendar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverStageHomeEnterView target = this.target;
    // The first unbind nulls this.target, so a second call throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the target's fields are null, so a later loadHomeEnter that reaches
    // setHomeEnter would throw NullPointerException on the first icon it touches.
    target.iv_shiguan = null;
    target.tv_shiguan = null;
    target.iv_expert = null;
    target.tv_expert = null;
    target.iv_birth_exam = null;
    target.tv_birth_exam = null;
    target.iv_store = null;
    target.tv_store = null;
    target.iv_calendar = null;
    target.tv_calendar = null;
    target.rl_shiguan = null;
    target.rl_expert = null;
    target.rl_birth_exam = null;
    target.rl_store = null;
    target.rl_calendar = null;
  }
}
