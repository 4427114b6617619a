/*
 * Binds DevModeFragment's two labels and eleven clickable views to an inflated layout, and undoes
 * the binding later. The constructor looks up each view by id. Only tvChangeEnvironment and
 * tvTitle are stored on the fragment, while every clickable view is kept in a field here and gets
 * a listener built from this binding and the fragment. unbind clears the two fragment fields and
 * detaches all eleven listeners, and it may run only once.
 */
package com.evnotra.crazy.ui.other.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import lib.shared.app.ui.other.listener.UpdateSidClickListener;
import lib.shared.app.ui.other.listener.DelSameSidClickListener;
import lib.shared.app.ui.other.listener.ChangeEnvironmentClickListener;
import lib.shared.app.ui.other.listener.DevModeBackClickListener;
import lib.shared.app.ui.other.listener.ErrorInfoClickListener;
import lib.shared.app.ui.other.listener.TuiliuClickListener;
import lib.shared.app.ui.other.listener.TestPayClickListener;
import lib.shared.app.ui.other.listener.TestServiceClickListener;
import lib.shared.app.ui.other.listener.TestSelectClickListener;
import lib.shared.app.ui.other.listener.TestQrStoreClickListener;
import lib.shared.app.ui.other.listener.TestQrClickListener;

public class DevModeFragment_ViewBinding implements Unbinder {
  public DevModeFragment target;

  /**
   * Each View field below exists only so unbind can detach its listener, and none is read
   * elsewhere in this class.
   */
  public View viewTvChangeEnvironment;

  public View viewBtnBack;

  public View viewTvError;

  public View viewTvTestQr;

  public View viewTvTestQrStore;

  public View viewTvTestSelect;

  public View viewTvDelSameSid;

  public View viewTvTestPay;

  public View viewTvUpdateSid;

  public View viewTvTestService;

  public View viewTvTuiliu;

  /**
   * Runs on the UI thread. findRequiredView throws if an id is missing from source and names the
   * field or method from the quoted description. The layout must therefore contain every id used
   * here.
   */
  @UiThread
  public DevModeFragment_ViewBinding(final DevModeFragment target, View source) {
    this.target = target;

    View view;
    // tv_change_environment is the only view that is both a fragment field and a click target, so
    // one instance is cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_change_environment, "field 'tvChangeEnvironment' and method 'onTvChangeEnvironmentClicked'");
    target.tvChangeEnvironment = Utils.castView(view, R.id.tv_change_environment, "field 'tvChangeEnvironment'", TextView.class);
    viewTvChangeEnvironment = view;
    view.setOnClickListener(new ChangeEnvironmentClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on, views are bound only for clicks and get no fragment field. The quoted method
    // names appear only in lookup error messages.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DevModeBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onTvErrorClicked'");
    viewTvError = view;
    view.setOnClickListener(new ErrorInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_tuiliu, "method 'onTvTuiliuClicked'");
    viewTvTuiliu = view;
    view.setOnClickListener(new TuiliuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_test_pay, "method 'onTvTestPayClicked'");
    viewTvTestPay = view;
    view.setOnClickListener(new TestPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_test_service, "method 'onTvTestServiceClicked'");
    viewTvTestService = view;
    view.setOnClickListener(new TestServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_test_select, "method 'onTvSelectClicked'");
    viewTvTestSelect = view;
    view.setOnClickListener(new TestSelectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_test_qr_store, "method 'onTvTestQrStoreClicked'");
    viewTvTestQrStore = view;
    view.setOnClickListener(new TestQrStoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_test_qr, "method 'onTvTestQrClicked'");
    viewTvTestQr = view;
    view.setOnClickListener(new TestQrClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_update_sid, "method 'onTvUpdateSidClicked'");
    viewTvUpdateSid = view;
    view.setOnClickListener(new UpdateSidClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_del_same_sid, "method 'onTvDelSameSidClicked'");
    viewTvDelSameSid = view;
    view.setOnClickListener(new DelSameSidClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DevModeFragment target = this.target;
    // A second call fails here, because the first call set target to null before clearing any
    // other field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeEnvironment = null;
    target.tvTitle = null;

    // Each listener is removed before its reference is dropped, so the views stop holding objects
    // that reference this binding and the fragment.
    viewTvChangeEnvironment.setOnClickListener(null);
    viewTvChangeEnvironment = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvError.setOnClickListener(null);
    viewTvError = null;
    viewTvTuiliu.setOnClickListener(null);
    viewTvTuiliu = null;
    viewTvTestPay.setOnClickListener(null);
    viewTvTestPay = null;
    viewTvTestService.setOnClickListener(null);
    viewTvTestService = null;
    viewTvTestSelect.setOnClickListener(null);
    viewTvTestSelect = null;
    viewTvTestQrStore.setOnClickListener(null);
    viewTvTestQrStore = null;
    viewTvTestQr.setOnClickListener(null);
    viewTvTestQr = null;
    viewTvUpdateSid.setOnClickListener(null);
    viewTvUpdateSid = null;
    viewTvDelSameSid.setOnClickListener(null);
    viewTvDelSameSid = null;
  }
}
