/*
 * Binds the views of a LuckFragment layout to the fragment's fields and sends clicks from three
 * views to its onClick(View) handler; unbind undoes both. The constructor must run against the
 * inflated layout before the fragment reads any bound field. unbind must run once, when those
 * views go away; after it the fields are null and clicks no longer reach the fragment.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

import org.apmem.tools.layouts.FlowLayout;

public class LuckFragment_ViewBinding implements Unbinder {
  public LuckFragment target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the other two view fields
   * below.
   */
  public View ibAddView;

  public View ibJumpWebView;

  public View btnFoldView;

  @UiThread
  public LuckFragment_ViewBinding(final LuckFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or, for typed lookups, if the view is of
    // another class; the quoted text only names the member in that error.
    target.flWomenView = Utils.findRequiredViewAsType(source, R.id.fl_women_view, "field 'flWomenView'", FlowLayout.class);
    target.flManView = Utils.findRequiredViewAsType(source, R.id.fl_man_view, "field 'flManView'", FlowLayout.class);
    target.rlPostlist = Utils.findRequiredViewAsType(source, R.id.rl_postlist, "field 'rlPostlist'", RelativeLayout.class);
    target.svZZ = Utils.findRequiredViewAsType(source, R.id.sv_zz, "field 'svZZ'", ScrollView.class);
    target.opdList = Utils.findRequiredViewAsType(source, R.id.opd_list, "field 'opdList'", OvulationPullDownView.class);
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onClick'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_jump_web, "field 'ibJumpWeb' and method 'onClick'");
    target.ibJumpWeb = Utils.castView(view, R.id.ib_jump_web, "field 'ibJumpWeb'", ImageView.class);
    ibJumpWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_fold has no field in the fragment; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.btn_fold, "method 'onClick'");
    btnFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckFragment target = this.target;
    // A second unbind fails here, before it can touch the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flWomenView = null;
    target.flManView = null;
    target.rlPostlist = null;
    target.svZZ = null;
    target.opdList = null;
    target.ibAdd = null;
    target.ibJumpWeb = null;

    // Each listener holds the fragment, so a view that outlives it would keep it reachable and
    // could still call onClick.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    ibJumpWebView.setOnClickListener(null);
    ibJumpWebView = null;
    btnFoldView.setOnClickListener(null);
    btnFoldView = null;
  }
}
