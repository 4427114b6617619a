/*
 * Connects a test-tube order screen's layout to its activity. The constructor finds each required
 * view by resource id and stores it in the activity's fields. Clicks on four views go to activity
 * methods through debounced listeners, and those four views are also kept here so unbind can
 * detach their listeners. unbind must follow the constructor exactly once; it nulls the activity's
 * view fields and this object's own references.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TestTubeOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, and a null here marks the
   * bindings as already cleared.
   */
  public TestTubeOrderActivity target;

  public View viewBtnSubmit;

  public View viewBtnWechat;

  public View viewBtnPhone;

  public View viewTvReturnBack;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class throws
   * IllegalStateException, and the description string names the field in the message.
   */
  @UiThread
  public TestTubeOrderActivity_ViewBinding(final TestTubeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is first fetched untyped because the same object both fills btnSubmit and receives
    // a listener; viewBtnSubmit keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitOrderInfo'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Debounced: a second tap that arrives before the listener re-enables itself on the main
    // thread is dropped, so a quick double tap calls submitOrderInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrderInfo();
      }
    });
    target.llHasphone = Utils.findRequiredViewAsType(source, R.id.ll_hasphone, "field 'llHasphone'", LinearLayout.class);
    target.tvDisplayInfo = Utils.findRequiredViewAsType(source, R.id.tv_display_info, "field 'tvDisplayInfo'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llNophone = Utils.findRequiredViewAsType(source, R.id.ll_nophone, "field 'llNophone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onBtnWechatClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", Button.class);
    viewBtnWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnWechatClicked(v);
      }
    });
    // btn_phone and tv_return_back have no activity field, so the references kept here are the
    // only ones.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onBtnPhoneClicked'");
    viewBtnPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_back, "method 'onBtnReturnBackClicked'");
    viewTvReturnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnReturnBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestTubeOrderActivity target = this.target;
    // A second call throws here, before any view reference below is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.btnSubmit = null;
    target.llHasphone = null;
    target.tvDisplayInfo = null;
    target.tvCancel = null;
    target.llNophone = null;
    target.btnWechat = null;

    // Each anonymous listener captures the activity, so it is removed before the reference is
    // dropped.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnWechat.setOnClickListener(null);
    viewBtnWechat = null;
    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
    viewTvReturnBack.setOnClickListener(null);
    viewTvReturnBack = null;
  }
}
