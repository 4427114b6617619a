/*
 * Binds a SendPostImgDialog: the image view becomes its ivView field. The close and delete views
 * call onIvCloseClicked and onTvDelClicked, which take no View, so each view has its own handler.
 * unbind clears the field and both listeners and throws if called twice.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class SendPostImgDialog_ViewBinding implements Unbinder {
  public SendPostImgDialog target;

  public View ivCloseView;

  public View tvDelView;

  @UiThread
  public SendPostImgDialog_ViewBinding(final SendPostImgDialog target, View source) {
    this.target = target;

    View view;
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    // iv_close and tv_del are kept only in this binding so unbind can remove their listeners; the
    // dialog has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onTvDelClicked'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvDelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendPostImgDialog target = this.target;
    // A second unbind stops here, because the view fields it would touch are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
