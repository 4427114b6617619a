/*
 * Binds a RemarkListActivity to its layout. It stores the list view and two text views in the
 * activity's fields and routes clicks from four views to the activity's single onClick. unbind
 * clears those fields and detaches every listener. A second call to unbind throws.
 */
package com.evnotra.crazy.ui.remark;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RemarkListActivity_ViewBinding implements Unbinder {
  public RemarkListActivity target;

  /**
   * Each view field below is kept so unbind can remove that view's click listener later.
   */
  public View viewTvRight;

  public View viewTvCancel;

  public View viewBtnLeft;

  public View viewBtnAdd;

  @UiThread
  public RemarkListActivity_ViewBinding(final RemarkListActivity target, View source) {
    this.target = target;

    View view;
    target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv1, "field 'lrv1'", LRecyclerView.class);
    // One lookup serves both the field and the click listener; the message names both uses so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // castView checks that the view already found is a TextView and fails with the given name if
    // it is not.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // Debounced so a burst of taps on this view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The left and add buttons get only listeners; the activity has no fields for them, so these
    // holders are the only references kept.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    viewBtnAdd = view;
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
    RemarkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.lrv1 = null;
    target.tvRight = null;
    target.tvCancel = null;

    // Each listener is detached before its holder is nulled, because the holder is the only route
    // back to that view.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
