/*
 * Binds SettingActivity's views and click handlers, in the pattern ButterKnife uses for its
 * bindings. The constructor looks up required views in source, assigns five fields on the target
 * and attaches debounced click listeners to six views, each delegating to a target method. It
 * keeps its own references to the clicked views so unbind can detach their listeners later. unbind
 * clears the target's fields and those listeners, and it may run only once.
 */
package com.evnotra.crazy.ui.other.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;


public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Held only so unbind can remove the listener; tvSound, tvAbout and tvFriend have no matching
   * field on the target.
   */
  public View viewTvDevMode;

  public View viewTvUpgrade;

  public View viewLlClearCache;

  public View viewTvSound;

  public View viewTvAbout;

  public View viewTvFriend;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing or the view has the wrong type; the
    // description string names the field and method in that error.
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dev_mode, "field 'tvDevMode' and method 'onTvDevModeClicked'");
    target.tvDevMode = Utils.castView(view, R.id.tv_dev_mode, "field 'tvDevMode'", TextView.class);
    viewTvDevMode = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDevModeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpgrade, "field 'tvUpgrade' and method 'doCheckUpgrade'");
    target.tvUpgrade = Utils.castView(view, R.id.tvUpgrade, "field 'tvUpgrade'", TextView.class);
    viewTvUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCheckUpgrade();
      }
    });
    target.cbLock = Utils.findRequiredViewAsType(source, R.id.cbLock, "field 'cbLock'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onClickClearCache'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    viewLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearCache();
      }
    });
    // Only a click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tvSound, "method 'onTvSoundClicked'");
    viewTvSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSoundClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'doShowAbout'");
    viewTvAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShowAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFriend, "method 'doShareToFriend'");
    viewTvFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShareToFriend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCacheSize = null;
    target.tvDevMode = null;
    target.tvUpgrade = null;
    target.cbLock = null;
    target.llClearCache = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    viewTvDevMode.setOnClickListener(null);
    viewTvDevMode = null;
    viewTvUpgrade.setOnClickListener(null);
    viewTvUpgrade = null;
    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
    viewTvSound.setOnClickListener(null);
    viewTvSound = null;
    viewTvAbout.setOnClickListener(null);
    viewTvAbout = null;
    viewTvFriend.setOnClickListener(null);
    viewTvFriend = null;
  }
}
