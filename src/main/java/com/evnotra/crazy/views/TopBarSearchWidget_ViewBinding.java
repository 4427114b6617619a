/*
 * Looks up each child view of a TopBarSearchWidget by id, stores it in the widget's public fields,
 * and routes four clicks to its doClick methods through debouncing listeners. The clickable views
 * are also kept here so that unbind can remove their listeners. unbind nulls every field it
 * touches and works only once.
 */
package com.evnotra.crazy.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class TopBarSearchWidget_ViewBinding implements Unbinder {
  public TopBarSearchWidget target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View tvFrontView;

  public View ibBackView;

  public View ibCleanView;

  public View btnSearchView;

  @UiThread
  public TopBarSearchWidget_ViewBinding(TopBarSearchWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; castView then checks the
    // view's type.
    view = Utils.findRequiredView(source, R.id.tv_front, "field 'tvFront' and method 'doClickFront'");
    target.tvFront = Utils.castView(view, R.id.tv_front, "field 'tvFront'", TextView.class);
    tvFrontView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a rapid double
    // tap calls doClickFront once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'doClickBack'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickBack();
      }
    });
    // The input field and its container get no click handler, so only their fields are set.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_clean, "field 'ibClean' and method 'doClickClean'");
    target.ibClean = Utils.castView(view, R.id.ib_clean, "field 'ibClean'", ImageButton.class);
    ibCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickClean();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'doClickSearch'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClickSearch();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBarSearchWidget target = this.target;
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFront = null;
    target.ibBack = null;
    target.etSearch = null;
    target.ibClean = null;
    target.btnSearch = null;
    target.llContent = null;

    // Detaching each listener drops its reference to the widget.
    tvFrontView.setOnClickListener(null);
    tvFrontView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibCleanView.setOnClickListener(null);
    ibCleanView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
