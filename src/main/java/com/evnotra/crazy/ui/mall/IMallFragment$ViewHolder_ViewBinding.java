/*
 * Binds each IMallFragment.ViewHolder view field from a source view by resource id and clears them
 * again on unbind. The constructor assigns every field with Utils.a, passing the view, the id, a
 * field description and the expected class. unbind nulls the same fields and can run only once per
 * instance.
 */
package com.evnotra.crazy.ui.mall;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FlipTextView;

/**
 * Keeps the holder so unbind can reach the same fields the constructor filled.
 */
public class IMallFragment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which doubles as the already-unbound marker.
   */
  private IMallFragment.ViewHolder target;

  @UiThread
  public IMallFragment$ViewHolder_ViewBinding(IMallFragment.ViewHolder target, View source) {
    this.target = target;

    // Each call passes the source view, the resource id, a field description string and the class
    // the field expects.
    target.tvTadpoleNum = Utils.findRequiredViewAsType(source, R.id.tv_tadpole_num, "field \'tvTadpoleNum\'", TextView.class);
    target.tvRewardDetail = Utils.findRequiredViewAsType(source, R.id.tv_reward_detail, "field \'tvRewardDetail\'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field \'tvSign\'", TextView.class);
    target.ivWave = Utils.findRequiredViewAsType(source, R.id.iv_wave, "field \'ivWave\'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field \'ivDown\'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field \'ivUp\'", ImageView.class);
    target.ivWave2 = Utils.findRequiredViewAsType(source, R.id.iv_wave_2, "field \'ivWave2\'", ImageView.class);
    target.btnSign1 = Utils.findRequiredViewAsType(source, R.id.btn_sign_1, "field \'btnSign1\'", Button.class);
    target.btnSign2 = Utils.findRequiredViewAsType(source, R.id.btn_sign_2, "field \'btnSign2\'", Button.class);
    target.btnSign3 = Utils.findRequiredViewAsType(source, R.id.btn_sign_3, "field \'btnSign3\'", Button.class);
    target.btnSign4 = Utils.findRequiredViewAsType(source, R.id.btn_sign_4, "field \'btnSign4\'", Button.class);
    target.btnSign5 = Utils.findRequiredViewAsType(source, R.id.btn_sign_5, "field \'btnSign5\'", Button.class);
    target.btnSign6 = Utils.findRequiredViewAsType(source, R.id.btn_sign_6, "field \'btnSign6\'", Button.class);
    target.btnSign7 = Utils.findRequiredViewAsType(source, R.id.btn_sign_7, "field \'btnSign7\'", Button.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field \'llProgress\'", LinearLayout.class);
    target.llSale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field \'llSale\'", LinearLayout.class);
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field \'ivSale\'", ImageView.class);
    target.llTadpoleTask = Utils.findRequiredViewAsType(source, R.id.ll_tadpole_task, "field \'llTadpoleTask\'", LinearLayout.class);
    target.ivTadpoleTask = Utils.findRequiredViewAsType(source, R.id.iv_tadpole_task, "field \'ivTadpoleTask\'", ImageView.class);
    target.tvDoubleDay = Utils.findRequiredViewAsType(source, R.id.tv_double_day, "field \'tvDoubleDay\'", TextView.class);
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field \'llOpen\'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field \'llDetail\'", LinearLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field \'rlClose\'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field \'rlTop\'", RelativeLayout.class);
    target.tvSpiritTemple = Utils.findRequiredViewAsType(source, R.id.tv_spirit_temple, "field \'tvSpiritTemple\'", TextView.class);
    target.ivSpiritTemple = Utils.findRequiredViewAsType(source, R.id.iv_spirit_temple, "field \'ivSpiritTemple\'", ImageView.class);
    target.tvTadpoleTask = Utils.findRequiredViewAsType(source, R.id.tv_tadpole_task, "field \'tvTadpoleTask\'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field \'tvSale\'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field \'tvAd\'", FlipTextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field \'pb\'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IMallFragment.ViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field clears, so the holder is no longer reachable from
    // this binding.
    this.target = null;

    // Every view reference the constructor set is cleared, so the holder keeps no views after
    // unbind.
    target.tvTadpoleNum = null;
    target.tvRewardDetail = null;
    target.tvSign = null;
    target.ivWave = null;
    target.ivDown = null;
    target.ivUp = null;
    target.ivWave2 = null;
    target.btnSign1 = null;
    target.btnSign2 = null;
    target.btnSign3 = null;
    target.btnSign4 = null;
    target.btnSign5 = null;
    target.btnSign6 = null;
    target.btnSign7 = null;
    target.llProgress = null;
    target.llSale = null;
    target.ivSale = null;
    target.llTadpoleTask = null;
    target.ivTadpoleTask = null;
    target.tvDoubleDay = null;
    target.llOpen = null;
    target.llDetail = null;
    target.rlClose = null;
    target.rlTop = null;
    target.tvSpiritTemple = null;
    target.ivSpiritTemple = null;
    target.tvTadpoleTask = null;
    target.tvSale = null;
    target.tvAd = null;
    target.pb = null;
  }
}
