/*
 * Binds ServiceDetailActivity's views and click handlers, then removes both. The constructor fills
 * six fields by id and gives four views debounced click listeners, each calling a matching method
 * on the activity. Two of those clickable views are also activity fields and two are not. All four
 * are kept in this binding's *View fields so unbind can detach their listeners after nulling the
 * activity's fields. unbind may run once, and a second call throws IllegalStateException.
 */
package com.evnotra.crazy.ui.moreservice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceDetailActivity_ViewBinding implements Unbinder {
  public ServiceDetailActivity target;

  public View ibBackView;

  public View tvShareView;

  public View tvKefuView;

  public View tvJoinView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target, View source) {
    this.target = target;

    target.vBg = Utils.findRequiredView(source, R.id.v_title_bg, "field 'vBg'");
    // findRequiredView returns the untyped view that gets the listener. castView then checks that
    // it is an ImageButton before it is stored on the activity. If the id is missing, the
    // description string reports both the field and the method.
    View ibBack = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onIbBackClicked'");
    target.ibBack = Utils.castView(ibBack, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = ibBack;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap reaches onIbBackClicked once.
    ibBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIbBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View tvShare = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onTvShareClicked'");
    target.tvShare = Utils.castView(tvShare, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = tvShare;
    tvShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvShareClicked();
      }
    });
    target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv_1, "field 'lrv1'", LRecyclerView.class);
    target.gline1 = Utils.findRequiredViewAsType(source, R.id.gline_1, "field 'gline1'", Guideline.class);
    // This view has no field on the activity. The description therefore names only the method, and
    // tvKefuView is the only reference to it.
    View tvKefu = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onTvKefuClicked'");
    tvKefuView = tvKefu;
    tvKefu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvKefuClicked();
      }
    });
    View tvJoin = Utils.findRequiredView(source, R.id.tv_join, "method 'onTvJoinClicked'");
    tvJoinView = tvJoin;
    tvJoin.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvJoinClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBg = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.tvShare = null;
    target.lrv1 = null;
    target.gline1 = null;

    // The listeners capture the activity, so clearing them stops the views from keeping the
    // activity reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
