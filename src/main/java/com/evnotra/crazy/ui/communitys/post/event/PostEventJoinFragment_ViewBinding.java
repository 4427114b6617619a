/*
 * Finds the back button, title text, list and join button of the event-join screen within a root
 * view, assigns them to a PostEventJoinFragment, and sends clicks on both buttons to the
 * fragment's onViewClicked. unbind undoes this by nulling the four fields and detaching both
 * listeners, and it throws if it has already run.
 */
package com.evnotra.crazy.ui.communitys.post.event;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostEventJoinFragment_ViewBinding implements Unbinder {
  public PostEventJoinFragment target;

  /**
   * Held apart from the fragment's fields so unbind can still detach the listeners after those
   * fields are nulled.
   */
  public View btnBackView;
  public View btnJoinView;

  @UiThread
  public PostEventJoinFragment_ViewBinding(final PostEventJoinFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", AdapterLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    // Both buttons call the same method, so onViewClicked has to branch on which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PostEventJoinFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields means any later unbind throws the IllegalStateException
    // above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lv = null;
    target.btnJoin = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
  }
}
