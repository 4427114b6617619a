/*
 * Fills a ScreenShotShareWidget's five view fields from the inflated layout by resource id. Clicks
 * on ll_small go to doClickSmall and clicks on btn_cancel go to doCancel. The two clicked views
 * are kept so that unbind can remove their listeners after nulling the widget's fields; a second
 * unbind throws IllegalStateException.
 */
package com.evnotra.crazy.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScreenShotShareWidget_ViewBinding implements Unbinder {
  public ScreenShotShareWidget target;

  public View smallClickView;
  public View cancelView;

  @UiThread
  public ScreenShotShareWidget_ViewBinding(ScreenShotShareWidget target, View source) {
    this.target = target;

    target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
    target.llShareBox = Utils.findRequiredViewAsType(source, R.id.ll_share_box, "field 'llShareBox'", LinearLayout.class);
    target.llBig = Utils.findRequiredViewAsType(source, R.id.ll_big, "field 'llBig'", LinearLayout.class);
    target.ivSmall = Utils.findRequiredViewAsType(source, R.id.iv_small, "field 'ivSmall'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.ll_small, "field 'llSmall' and method 'doClickSmall'");
    target.llSmall = Utils.castView(view, R.id.ll_small, "field 'llSmall'", CardView.class);
    // The same view object backs both llSmall and this click reference, which unbind needs in
    // order to detach the doClickSmall listener.
    smallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickSmall();
      }
    });
    // btn_cancel has no field on the widget, so only its click handler is bound and this reference
    // is the only one kept.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'doCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doCancel();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShotShareWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBig = null;
    target.llShareBox = null;
    target.llBig = null;
    target.ivSmall = null;
    target.llSmall = null;

    // Both listeners capture target, so they are removed here; otherwise clicks would still call
    // into the widget after its fields were nulled.
    smallClickView.setOnClickListener(null);
    smallClickView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
