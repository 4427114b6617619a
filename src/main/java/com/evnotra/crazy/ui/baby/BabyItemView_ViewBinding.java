/*
 * Binds the views of BabyItemView, a custom view. It fills the view's fields with text views and a
 * CircleImageView avatar, and it wires debounced listeners to the previous-day, next-day, top-row
 * and save-to-photo controls. The held View fields let unbind detach those four listeners after it
 * has nulled the nine bound fields. Calling unbind twice throws IllegalStateException.
 */
package com.evnotra.crazy.ui.baby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BabyItemView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view while it is active; unbind sets it to null, and a later unbind then
   * fails.
   */
  public BabyItemView target;

  /**
   * Four held views, one for each click binding and each cleared in unbind.
   */
  public View rlBabyTopView;

  public View tvPreDayView;

  public View tvBabySaveToPhotoView;

  public View tvNextDayView;

  @UiThread
  public BabyItemView_ViewBinding(final BabyItemView target, View source) {
    this.target = target;

    View view;
    // The height, weight and description texts are display-only, so no listener is attached.
    target.tvBabyHeight = Utils.findRequiredViewAsType(source, R.id.tv_baby_height, "field 'tvBabyHeight'", TextView.class);
    target.tvBabyWeight = Utils.findRequiredViewAsType(source, R.id.tv_baby_weight, "field 'tvBabyWeight'", TextView.class);
    target.tvBabyDescription = Utils.findRequiredViewAsType(source, R.id.tv_baby_description, "field 'tvBabyDescription'", TextView.class);
    // The previous and next day controls are both stored in fields and clickable, so each goes
    // through findRequiredView, then castView, then listener setup.
    view = Utils.findRequiredView(source, R.id.tv_pre_day, "field 'tvPreDay' and method 'onTvPreDayClicked'");
    target.tvPreDay = Utils.castView(view, R.id.tv_pre_day, "field 'tvPreDay'", TextView.class);
    tvPreDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvPreDayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_day, "field 'tvNextDay' and method 'onTvNextDayClicked'");
    target.tvNextDay = Utils.castView(view, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    tvNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvNextDayClicked();
      }
    });
    target.tvBabyName = Utils.findRequiredViewAsType(source, R.id.tv_baby_name, "field 'tvBabyName'", TextView.class);
    // The avatar must be a CircleImageView in the layout, or the cast check throws.
    target.ivBabyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_baby_avatar, "field 'ivBabyAvatar'", CircleImageView.class);
    target.tvBabyDate = Utils.findRequiredViewAsType(source, R.id.tv_baby_date, "field 'tvBabyDate'", TextView.class);
    target.tvBabyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_baby_period, "field 'tvBabyPeriod'", TextView.class);
    // The top row and the save-to-photo text are bound for clicks only; the view has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_baby_top, "method 'onRlBabyTopClicked'");
    rlBabyTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlBabyTopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_save_to_photo, "method 'onTvBabySaveToPhotoClicked'");
    tvBabySaveToPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvBabySaveToPhotoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy of target, clears the field, then works through the copy.
    BabyItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBabyHeight = null;
    target.tvBabyWeight = null;
    target.tvBabyDescription = null;
    target.tvPreDay = null;
    target.tvNextDay = null;
    target.tvBabyName = null;
    target.ivBabyAvatar = null;
    target.tvBabyDate = null;
    target.tvBabyPeriod = null;

    // Order matters only in that each held view is used before it is set to null.
    tvPreDayView.setOnClickListener(null);
    tvPreDayView = null;
    tvNextDayView.setOnClickListener(null);
    tvNextDayView = null;
    rlBabyTopView.setOnClickListener(null);
    rlBabyTopView = null;
    tvBabySaveToPhotoView.setOnClickListener(null);
    tvBabySaveToPhotoView = null;
  }
}
